// Stand-in for the ByteDance ad SDK (not served by any registry): a loaded splash ad (never served).
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTSplashAd {
    View getSplashView();

    void setSplashInteractionListener(AdInteractionListener listener);

    interface AdInteractionListener {
        void onAdSkip();

        void onAdTimeOver();
    }
}
