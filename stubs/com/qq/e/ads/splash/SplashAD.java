package com.qq.e.ads.splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.StubAdRequest;

import java.util.Map;

/**
 * Stand-in for the Tencent GDT ad SDK's splash ad (the SDK is not served by any registry): nothing
 * is drawn in the container. fetchAndShowIn answers onADPresent and onADExposure, then onADTick
 * once a second over the splash time, then onADDismissed; onNoAD when an id is empty.
 */
public class SplashAD {
    private static final long SPLASH_MILLIS = 5000;
    private static final long TICK_MILLIS = 1000;
    private final StubAdRequest request;
    private final SplashADListener listener;

    public SplashAD(Activity activity, View skipContainer, String appId, String posId, SplashADListener listener, int fetchDelay) {
        this.request = new StubAdRequest(appId, posId);
        this.listener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        request.answer(() -> {
            listener.onADPresent();
            listener.onADExposure();
            for (long left = SPLASH_MILLIS; left > 0; left -= TICK_MILLIS) {
                final long millisUntilFinished = left;
                request.post(() -> listener.onADTick(millisUntilFinished), SPLASH_MILLIS - left);
            }
            request.post(listener::onADDismissed, SPLASH_MILLIS);
        }, listener::onNoAD);
    }

    public Map<String, Object> getExt() {
        return request.getExt();
    }
}
