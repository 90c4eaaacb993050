package com.qq.e.comm.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Tencent GDT ad SDK's request plumbing, shared by the stand-in ad classes: no
 * network, no ad content. A request whose app id and placement id are both non-empty is answered
 * as filled; any other gets a no-ad error. Answers arrive on the main looper, as the SDK's do.
 */
public class StubAdRequest {
    public static final int ERROR_INVALID_ID = 4001;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String appId;
    private final String posId;
    private final Map<String, Object> ext = new HashMap<>();

    public StubAdRequest(String appId, String posId) {
        this.appId = appId;
        this.posId = posId;
    }

    /** How a listener is told that no ad came. */
    public interface NoAdAnswer {
        void onNoAD(AdError error);
    }

    /** Answers a load on the main looper: filledAnswer when both ids are set, else noAdAnswer. */
    public void answer(final Runnable filledAnswer, final NoAdAnswer noAdAnswer) {
        post(() -> {
            if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(posId)) {
                filledAnswer.run();
            } else {
                noAdAnswer.onNoAD(new AdError(ERROR_INVALID_ID, "app id or placement id is empty"));
            }
        }, 0);
    }

    public void post(Runnable answer, long delayMillis) {
        handler.postDelayed(answer, delayMillis);
    }

    /** Drops every answer not yet delivered. */
    public void cancel() {
        handler.removeCallbacksAndMessages(null);
    }

    public Map<String, Object> getExt() {
        return ext;
    }
}
