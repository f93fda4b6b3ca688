// Stand-in for the ByteDance ad SDK (not served by any registry): a loaded feed ad view (never served).
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTNativeExpressAd {
    View getExpressAdView();

    void destroy();
}
