/*
 * Ad component driven by activity events, called per event or through go2LifeCycle with an event
 * name.
 */
package com.lorvibex.sdk.common.api;

import android.app.Activity;

public interface ILifeCycle {
    void onCreate(Activity ac);

    void onResume(Activity ac);

    void onPause(Activity ac);

    void onDestroy(Activity ac);

    void onConfigurationChanged(Activity ac);

    void doRefresh(Activity ac);

    void go2LifeCycle(Activity ac, String cycle);
}
