package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.comm.util.StubAdRequest;

import java.util.Map;

/**
 * Stand-in for the Tencent GDT ad SDK's interstitial (the SDK is not served by any registry): no
 * popup is drawn. loadAD answers onADReceive, or onNoAD when an id is empty; showAsPopupWindow on a
 * received ad answers onADOpened and onADExposure; close answers onADClosed.
 */
public class UnifiedInterstitialAD {
    private final StubAdRequest request;
    private final UnifiedInterstitialADListener listener;
    private boolean received;
    private boolean showing;

    public UnifiedInterstitialAD(Activity activity, String appId, String posId, UnifiedInterstitialADListener listener) {
        this.request = new StubAdRequest(appId, posId);
        this.listener = listener;
    }

    public void loadAD() {
        request.answer(() -> {
            received = true;
            listener.onADReceive();
        }, error -> {
            received = false;
            listener.onNoAD(error);
        });
    }

    public void showAsPopupWindow() {
        if (!received || showing) return;
        showing = true;
        listener.onADOpened();
        listener.onADExposure();
    }

    public void close() {
        if (!showing) return;
        showing = false;
        listener.onADClosed();
    }

    public int getECPM() {
        return -1;
    }

    public String getECPMLevel() {
        return null;
    }

    public Map<String, Object> getExt() {
        return request.getExt();
    }

    public void destroy() {
        request.cancel();
        received = false;
        showing = false;
    }
}
