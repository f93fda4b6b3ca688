// Stand-in for the ByteDance ad SDK (not served by any registry): serves no ad.
// Every load answers on the main thread with onError: NOT_INIT before TTAdSdk.init, NO_SLOT for a
// slot without a code id, else NO_AD. The ad-load callbacks are never called by this stand-in.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.util.List;

public final class TTAdNative {
    public static final int NO_AD = 1;
    public static final int NOT_INIT = 2;
    public static final int NO_SLOT = 3;
    /** The network could not be reached; this stand-in never uses the network. */
    public static final int NETWORK_ERROR = 4;

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface ErrorListener {
        void onError(int code, String message);
    }

    public interface SplashAdListener extends ErrorListener {
        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface RewardVideoAdListener extends ErrorListener {
        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }

    public interface NativeExpressAdListener extends ErrorListener {
        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FullScreenVideoAdListener extends ErrorListener {
        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
    }

    /** No ad comes, so the answer is always given before timeoutMs and onTimeout is never called. */
    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeoutMs) {
        answerNoAd(slot, listener);
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        answerNoAd(slot, listener);
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        answerNoAd(slot, listener);
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        answerNoAd(slot, listener);
    }

    private void answerNoAd(AdSlot slot, ErrorListener listener) {
        final int code;
        final String message;
        if (!TTAdSdk.isInit()) {
            code = NOT_INIT;
            message = "TTAdSdk.init was not called";
        } else if (slot == null || TextUtils.isEmpty(slot.getCodeId())) {
            code = NO_SLOT;
            message = "no code id in the ad slot";
        } else {
            code = NO_AD;
            message = "no ad for " + slot;
        }
        Log.i("TTAdNative", context.getPackageName() + ": " + message);
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(code, message));
    }
}
