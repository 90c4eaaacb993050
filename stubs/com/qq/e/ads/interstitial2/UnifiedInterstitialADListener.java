package com.qq.e.ads.interstitial2;

import com.qq.e.comm.util.AdError;

/**
 * Stand-in for the Tencent GDT ad SDK's interstitial listener (the SDK is not served by any
 * registry).
 */
public interface UnifiedInterstitialADListener {
    void onADReceive();

    void onNoAD(AdError error);

    void onADClicked();

    void onADClosed();

    void onADExposure();

    void onADOpened();

    void onADLeftApplication();
}
