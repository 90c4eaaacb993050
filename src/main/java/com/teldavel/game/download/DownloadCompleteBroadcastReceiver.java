/*
 * Installs the APK as soon as the system reports that a download finished successfully.
 */
package com.teldavel.game.download;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class DownloadCompleteBroadcastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// A missing id gives -1, which matches no row, and a failed download is removed by the
		// status query, so neither case installs.
		long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
		DownLoadUtil util = DownLoadUtil.getInstance(context);
		// 下载完成后直接安装
		if (util.queryDownloadStatus(context, id) == DownloadManager.STATUS_SUCCESSFUL) {
			util.installNewApkByApkName(context, util.getFileUri(id), util.getApkNameByDownloadId(context, id));
		}
	}

}
