/*
 * Splash-ad callback for MainActivity that calls its close() on error, timeout, skip, time-over
 * and switchNotOpen, and does nothing on a successful load.
 */
package com.allevo.clicker.activities

import com.allevo.clicker.ad.AdInterface

class MainActivityBackgroundSplashCallback(private val activity: MainActivity) : AdInterface.GetCSJSplashCallback {
    override fun onError() {
        activity.close()
    }

    override fun onTimeout() {
        activity.close()
    }

    override fun onAdSkip() {
        activity.close()
    }

    override fun onAdTimeOver() {
        activity.close()
    }

    override fun onLoadSuccess() {

    }

    override fun switchNotOpen() {
        activity.close()
    }
}
