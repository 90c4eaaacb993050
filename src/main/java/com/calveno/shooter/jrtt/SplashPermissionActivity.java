/*
 * Unity player activity that publishes itself through a static field when it is created. It can
 * check whether a named activity class is the root of a running task, forwards analytics events,
 * keeps the last user level and returns config versions unchanged.
 */
package com.calveno.shooter.jrtt;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;
import com.unity3d.player.UnityPlayerActivity;

import java.util.List;

public class SplashPermissionActivity extends UnityPlayerActivity{

    /**
     * Set in onCreate, so getInstance returns null before any instance has been created.
     */
    private static SplashPermissionActivity instance;
    private final static String TAG = "PermissionFragment";
    private static final int PERMISSIONS_REQUEST_CODE = 0x3e0f;
    private static final String firstRequestTAG = "firstRequested";
    public static final String PERMISSION_NAMES = "PermissionNames";
    private String[] permissions = null;
    private String gameActivityName = "com.unity3d.player.UnityPlayerActivity";
    private boolean isWaitForSettings = false;
    private boolean isRetry = false;

    private int app_id = 165708;
    private String app_name = "jsss";

    private int currentScore = 0;
    private String currentNickName = "";
    private int currentLevel = 0;

    public static SplashPermissionActivity getInstance() {
        return instance;
    }

    public SplashPermissionActivity() {
        // Storage and fine-location permissions, fixed for each instance at construction.
        permissions = new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.ACCESS_FINE_LOCATION};
    }

    /**
     * The delimiter goes before every element but the first, so ["a","b"] with "," gives "a,b".
     */
    private String getStringFromArray(Object[] array, String delimiter) {
        StringBuilder ret = new StringBuilder();
        for (int i = 0; i < array.length; i++) {
            if (i > 0) {
                ret.append(delimiter);
            }
            ret.append(array[i].toString());
        }
        return ret.toString();
    }

    private String getStringFromArray(int[] array, String delimiter) {
        StringBuilder ret = new StringBuilder();
        // The builder's length decides when to add a delimiter; each int appends at least one
        // character, so [1,2] with "-" gives "1-2".
        for (int s : array) {
            if (ret.length() > 0) {
                ret.append(delimiter);
            }
            ret.append(s);
        }
        return ret.toString();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Stores the new intent so that later getIntent calls see the latest launch.
        setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    //检查指定的 activity 是否是某个运行中任务的根 activity

    public boolean isExsitMianActivity(String className)
    {
        try{
            // An unknown class name throws here; the catch logs it and the method returns false.
            Intent intent = new Intent(this,Class.forName(className));
            // Null here means no activity matches the intent, so the method returns false.
            ComponentName cmpName = intent.resolveActivity(getPackageManager()); // 获取目标组件
            if (cmpName != null)  // 说明系统中存在这个activity
            {
                ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                // At most ten tasks are scanned, matching on each task's base activity.
                List<ActivityManager.RunningTaskInfo> taskInfoList = am.getRunningTasks(10);
                for (ActivityManager.RunningTaskInfo taskInfo : taskInfoList) {
                    if (taskInfo.baseActivity.equals(cmpName))  // 说明它已经启动了
                    {
                        return true;
                    }
                }
            }
        }
        catch(Exception e){
            Log.e("JRTT", e.getMessage());
        }

        return false;
    }

    public void logEvent(String event, String eventInfo) {
        // Passes eventInfo as the event's single value.
        MobclickAgent.onEvent(this, event, eventInfo);
    }

    public void setUserLevel(int level) {
        // The level is only stored; no code here reads it.
        currentLevel = level;
    }

    //直接返回传入的 versionCode
    public String getConfigVersion(String configName, String versionCode) {
        // configName is ignored, so ("x", "3") returns "3".
        return versionCode;
    }
}
