package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.util.StubAdRequest;

import java.util.Map;

/**
 * Stand-in for the Tencent GDT ad SDK's banner view (the SDK is not served by any registry): an
 * empty view; loadAD answers onADReceive, or onNoAD when an id is empty.
 */
public class UnifiedBannerView extends FrameLayout {
    private final StubAdRequest request;
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String appId, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.request = new StubAdRequest(appId, posId);
        this.listener = listener;
    }

    /** Timed rotation is not simulated; the project always turns it off with 0. */
    public void setRefresh(int seconds) {
    }

    public void loadAD() {
        request.answer(listener::onADReceive, listener::onNoAD);
    }

    public Map<String, Object> getExt() {
        return request.getExt();
    }

    public void destroy() {
        request.cancel();
    }
}
