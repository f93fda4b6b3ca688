// Stand-in for the ByteDance ad SDK (not served by any registry): serves no ad.
// init keeps the config; every ad load answers with the no-ad error (see TTAdNative).
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

public final class TTAdSdk {
    private static volatile TTAdConfig config;

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig adConfig) {
        if (adConfig == null || TextUtils.isEmpty(adConfig.getAppId())) {
            Log.w("TTAdSdk", "init without an app id; ads stay off");
            return;
        }
        config = adConfig;
        Log.i("TTAdSdk", "init " + adConfig);
    }

    static boolean isInit() {
        return config != null;
    }

    public static TTAdManager getAdManager() {
        return TTAdManager.INSTANCE;
    }
}
