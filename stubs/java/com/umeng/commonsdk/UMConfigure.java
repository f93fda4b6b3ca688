// Stand-in for the Umeng common SDK: the served com.umeng.umsdk:common / asms classes fail the
// JVM's bytecode verifier (class version 51 without stack map frames), so they can't load under
// Robolectric. Sends nothing anywhere: it keeps the app key, channel and consent, and once init ran
// MobclickAgent logs the app's events.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static String appKey;
    private static String channel;
    private static boolean policyGranted;
    private static boolean initialized;

    private UMConfigure() {
    }

    public static void preInit(Context context, String appKey, String channel) {
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
    }

    public static void submitPolicyGrantResult(Context context, boolean granted) {
        policyGranted = granted;
    }

    /** Called only once the user agreed (now or on an earlier run); from then on events are kept. */
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        preInit(context, appKey, channel);
        initialized = true;
        Log.i("UMConfigure", "init " + UMConfigure.appKey + " channel " + UMConfigure.channel
                + (policyGranted ? ", consent given now" : ""));
    }

    public static boolean isInit() {
        return initialized;
    }
}
