package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.StubAdRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Tencent GDT ad SDK's native express ad loader (the SDK is not served by any
 * registry): loadAD(count) answers onADLoaded with that many empty views, or onNoAD when an id is
 * empty.
 */
public class NativeExpressAD {
    private final Context context;
    private final StubAdRequest request;
    private final NativeExpressADListener listener;

    public NativeExpressAD(Context context, ADSize adSize, String appId, String posId, NativeExpressADListener listener) {
        this.context = context;
        this.request = new StubAdRequest(appId, posId);
        this.listener = listener;
    }

    public void loadAD(final int count) {
        request.answer(() -> {
            List<NativeExpressADView> views = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                views.add(new NativeExpressADView(context));
            }
            listener.onADLoaded(views);
        }, listener::onNoAD);
    }

    public interface NativeExpressADListener {
        void onADLoaded(List<NativeExpressADView> list);

        void onADExposure(NativeExpressADView view);

        void onADClicked(NativeExpressADView view);

        void onADClosed(NativeExpressADView view);

        void onNoAD(AdError error);
    }
}
