/*
 * Tracks activities through Application lifecycle callbacks and forwards their create, resume,
 * pause and destroy events to a per-class SdkLifeCycle that drives the ad views. sdkInit stores
 * the application, registerActivityCallback installs the hooks, and adsTimer sends a refresh event
 * every 40 seconds to the activity last resumed or paused. The shared static state is sdkMap,
 * keyed by activity class name, and the current-activity weak reference. dontNeedAds keeps splash
 * and ad-library activities out of both. onEvent forwards custom analytics events to MobclickAgent
 * once sdkInit has set app.
 */
package com.lorvibex.sdk.common;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import static com.lorvibex.sdk.common.ActivityAds.startSplashAds;
import static com.lorvibex.sdk.common.base.LifeCycle.DO_REFRESH;
import static com.lorvibex.sdk.common.base.LifeCycle.ON_CREATE;
import static com.lorvibex.sdk.common.base.LifeCycle.ON_DESTROY;
import static com.lorvibex.sdk.common.base.LifeCycle.ON_PAUSE;
import static com.lorvibex.sdk.common.base.LifeCycle.ON_RESUME;

public class SdkController {

    private static final String TAG = SdkController.class.getSimpleName();
    /**
     * Set by sdkInit; until then onEvent returns without sending anything.
     */
    public static Application app;

    /*
     *  starActivityCount counts started activities,
     *  changed by onStart and onStop in activityLifeCycle
     */
    public static int starActivityCount = 0;
    /**
     * Stays null when the package has no launch intent.
     */
    private static ComponentName launchComponentName;
    public static String currentActivityClassPath;
    /**
     * Weak so this class does not keep a finished activity alive; the timer treats a cleared
     * reference the same as having no activity.
     */
    private static WeakReference<Activity> currentActivityWeakRef;
    /**
     * Keyed by class name, so a second onCreate of the same class replaces the entry, and the
     * first destroy of that class removes it.
     */
    private static Map<String, SdkLifeCycle> sdkMap = new HashMap<>();
    /**
     * Public and starts true; while it is true, every resume of an ad-eligible activity calls
     * startSplashAds.
     */
    public static boolean splashShowing = true;
    /**
     * Bound to the main looper, so timer runs happen on the same thread as the lifecycle callbacks
     * and share sdkMap without locking.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());
    private static final String GDT_SPLASHACTIVITY = "com.lorvibex.sdk.gdt.view.normal.GDTSplashAdsActivity";
    private static final String CSJ_SPLASHACTIVITY = "com.lorvibex.sdk.csj.view.CSJSplashAdsActivity";
    private static final String GDT_KEEP = "com.qq.e";
    private static final String CSJ_KEEP = "com.bytedance.sdk";
    /**
     * 40 * 1000 = 40000 ms, the period between adsTimer runs.
     */
    private static final int ADS_TIMER_TIME = 40 * 1000;

    /**
     * Call this before onEvent is used so that app is available.
     */
    public static void sdkInit(Application app) {
        SdkController.app = app;
        PackageManager pm = app.getPackageManager();
        Intent launchIntent = pm.getLaunchIntentForPackage(app.getPackageName());
        if (launchIntent != null) {
            launchComponentName = launchIntent.getComponent();
        }
    }


    /**
     * 注册页面生命周期回调
     */
    public static void registerActivityCallback(Application app) {
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                String className = activity.getClass().getName();
                Log.i(TAG, "Class " + className + " onCreate");
                // Splash and ad-library activities get no SdkLifeCycle, so later events for them
                // find no map entry and are ignored.
                if (dontNeedAds(className)) return;
                SdkLifeCycle lifeCycle = new SdkLifeCycle();
                lifeCycle.attachLifeCycle(activity, ON_CREATE);
                sdkMap.put(className, lifeCycle);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                starActivityCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
                String className = activity.getClass().getName();
                if (!dontNeedAds(className)) {
                    // The app here is this method's parameter, not the static field.
                    if (splashShowing) startSplashAds(app);
                }
                // Recorded for every activity, eligible or not, so the timer can see an excluded
                // activity and skip that run.
                currentActivityClassPath = className;
                currentActivityWeakRef = new WeakReference<>(activity);
                Log.i(TAG, "Class " + className + " onResume");
                if (sdkMap.containsKey(className)) {
                    sdkMap.get(className).attachLifeCycle(activity, ON_RESUME);
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                String className = activity.getClass().getName();
                // Pause also updates the reference, so the timer can target an activity that is no
                // longer in front.
                currentActivityWeakRef = new WeakReference<>(activity);
                Log.i(TAG, "Class " + className + " onPause");
                if (sdkMap.containsKey(className)) {
                    sdkMap.get(className).attachLifeCycle(activity, ON_PAUSE);
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // The guard keeps the count from going negative when a stop arrives without a
                // matching start, for example if registration happened after an activity had
                // already started.
                if (starActivityCount > 0) {
                    starActivityCount--;
                    Log.i(TAG, "starActivityCount -> " + starActivityCount);
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                String className = activity.getClass().getName();
                if (sdkMap.containsKey(className)) {
                    Log.i(TAG, "Class " + className + " destroy ads");
                    sdkMap.get(className).attachLifeCycle(activity, ON_DESTROY);
                    // Removing the entry after ON_DESTROY lets the next instance of the class
                    // create a fresh SdkLifeCycle.
                    sdkMap.remove(className);
                }
            }
        });
    }


    /**
     * 广告轮播, 40秒轮播一次
     */
    public static void adsTimer() {
        // Each run posts itself again, so one call starts an endless cycle; calling adsTimer twice
        // runs two cycles at once.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "Timer Timer Timer");
                Activity current = null;
                if (currentActivityWeakRef != null) {
                    current = currentActivityWeakRef.get();
                }
                // With no eligible activity known, this run does nothing but the cycle continues.
                if (current == null || dontNeedAds(current.getClass().getName())) {
                    handler.postDelayed(this, ADS_TIMER_TIME);
                    Log.i(TAG, "null null null");
                } else {
                    Log.i(TAG, "DO_REFRESH DO_REFRESH DO_REFRESH");
                    // the activity may already be destroyed and removed from the map
                    SdkLifeCycle lifeCycle = sdkMap.get(current.getClass().getName());
                    if (lifeCycle != null) lifeCycle.attachLifeCycle(current, DO_REFRESH);
                    handler.postDelayed(this, ADS_TIMER_TIME);
                }
            }
        }, ADS_TIMER_TIME);
    }

    private static boolean dontNeedAds(String className) {
        // The two splash classes need an exact match; any class whose name contains GDT_KEEP or
        // CSJ_KEEP matches as well.
        return className.equals(GDT_SPLASHACTIVITY) || className.equals(CSJ_SPLASHACTIVITY) || className.contains(CSJ_KEEP) || className.contains(GDT_KEEP);
    }

    public static void onEvent(String eventID, Map<String, String> maps) {
        // Only Error is caught, so a missing or broken analytics library, such as a
        // NoClassDefFoundError, is logged instead of crashing; exceptions still propagate.
        try {
            if (app == null) return;
            Log.i(TAG, "Umeng 自定义事件统计: " + eventID);
            MobclickAgent.onEvent(app, eventID, maps);
        } catch (Error e) {
            Log.e(TAG, "Umeng 自定义事件统计失败： " + e.getMessage());
            e.printStackTrace();
        }

    }
}
