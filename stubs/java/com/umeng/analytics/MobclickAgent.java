// Stand-in for Umeng analytics (see UMConfigure): logs each event once UMConfigure.init has run,
// drops it before (no consent yet); sends nothing.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;

public final class MobclickAgent {
    public enum PageMode {
        AUTO
    }

    private static PageMode pageMode;

    private MobclickAgent() {
    }

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public static void onEvent(Context context, String eventId) {
        if (!UMConfigure.isInit()) {
            return;
        }
        Log.i("MobclickAgent", "event " + eventId + " (pages: " + pageMode + ")");
    }
}
