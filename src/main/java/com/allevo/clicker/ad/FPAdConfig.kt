/*
 * Reads ad switches from a remote flag client and stores them in switchModel for the rest of the
 * app to read. init must run before switchModel is read, because reading an unset lateinit
 * property throws. If any step of the setup throws, a fixed set of default switches is stored
 * instead.
 */
package com.allevo.clicker.ad

import android.util.Log
import com.velrifen.mobile.VelriFen
import com.velrifen.mobile.FpConfig
import com.velrifen.mobile.FpUrlBuilder
import com.velrifen.mobile.FpUser

object FPAdConfig {

    /**
     * Only init sets this, and both of its branches assign it, so it is always initialized once
     * init returns.
     */
    lateinit var switchModel: SwitchModel

    fun init(key: String) {
        try {
            val fpURL = FpUrlBuilder("https://velrifen.example").build()
            val fpUser = FpUser()
            fpUser.with("pkg","com.allevo.auto.clicker")//丢相关参数进去
            fpUser.with("version_name","1.3.0")
            fpUser.with("version_code","10")
            fpUser.with("channel","yingyongbao")
            // If build returns null, the !! throws, and the catch then stores the default model.
            val fpConfig = FpConfig(fpURL!!, key, 10u, 0u)
            val fpClient = VelriFen(fpConfig, fpUser)
            // Each lookup's second argument is the fallback value handed to the client.
            val splash = fpClient.boolValue("splash", true)
            val reward = fpClient.boolValue("reward", true)
            val stream = fpClient.boolValue("stream", true)
            val fullScreen = fpClient.boolValue("full_screen", true)
            val openStar = fpClient.boolValue("open_star", true)
            val skipSplash = fpClient.boolValue("skip_splash", false)
            val skipDelay = fpClient.numberValue("skip_splash_delay", 1.5)
            val showRewardDialog = fpClient.boolValue("reward_show_dialog", false)
            val adConfig = fpClient.boolValue("ad_config", true)

            // These arguments are positional, so their order must match SwitchModel's constructor,
            // unlike the named fallback below.
            switchModel = SwitchModel(
                adConfig,
                splash,
                reward,
                stream,
                openStar,
                fullScreen,
                skipDelay,
                showRewardDialog,
                skipSplash
            )
            Log.i("switchModel=",switchModel.toString())
        } catch (e: Exception) {
            // These values repeat the fallbacks passed to each lookup above. The Log call is
            // skipped on this path.
            switchModel = SwitchModel(
                adConfig = true,
                splash =  true,
                reward = true,
                stream = true,
                openStar = true,
                fullScreen = true,
                skipDelay = 1.5,
                showRewardDialog = false,
                skipSplash = false
            )
        }
    }

}
