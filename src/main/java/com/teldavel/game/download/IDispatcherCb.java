/*
 * Callback that receives a task's result as an integer type code plus a JSON payload.
 */
package com.teldavel.game.download;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 任务执行结果回调方法
 */
public interface IDispatcherCb extends Serializable {
	public void onFinished(int type,JSONObject obj);
}
