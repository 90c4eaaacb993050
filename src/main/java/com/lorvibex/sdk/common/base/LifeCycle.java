/*
 * Turns an event-name string into the matching ILifeCycle callback, so subclasses implement only
 * the six handlers.
 */
package com.lorvibex.sdk.common.base;

import android.app.Activity;
import android.util.Log;

import com.lorvibex.sdk.common.api.ILifeCycle;

public abstract class LifeCycle implements ILifeCycle {

    /**
     * SdkController and SdkLifeCycle pass these strings to go2LifeCycle.
     */
    public static final String ON_CREATE = "onCreate";
    public static final String ON_RESUME = "onResume";
    public static final String ON_PAUSE = "onPause";
    public static final String ON_DESTROY = "onDestroy";
    public static final String ON_CONFIGURATION_CHANGED = "onConfigurationChanged";
    public static final String DO_REFRESH = "doRefresh";
    public final String TAG = LifeCycle.class.getSimpleName();

    @Override
    public void go2LifeCycle(Activity ac, String cycle) {
        Log.i(TAG, ac.getClass().getSimpleName() + " " + cycle);
        // The switch compares with String.equals; an unknown name is only logged, and a null cycle
        // throws NullPointerException.
        switch (cycle) {
            case ON_CREATE:
                onCreate(ac);
                break;
            case ON_RESUME:
                onResume(ac);
                break;
            case ON_PAUSE:
                onPause(ac);
                break;
            case ON_DESTROY:
                onDestroy(ac);
                break;
            case ON_CONFIGURATION_CHANGED:
                onConfigurationChanged(ac);
                break;
            case DO_REFRESH:
                doRefresh(ac);
                break;
        }
    }
}
