/*
 * Wraps the ad SDK's TTAdNative loaders for splash, reward-video, feed and full-screen ads and
 * turns their listeners into AdInterface callbacks or a plain lambda. Each public method builds an
 * AdSlot through slot, sized in dp, and hands the loaded ad straight to the screen or the caller.
 * The state kept between calls is the main-thread handler for the delayed splash skip and the
 * current feed ad; onDestroy releases both.
 */
package com.allevo.clicker.ad

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.ViewGroup
import com.allevo.clicker.R
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.TTSplashAd

/**
 * Loads the CSJ ads. Each load first checks its switch in AdConfig.switchModel; callers may be on
 * a worker thread (AdConfig.getSwitch), so every load and callback runs on the main thread.
 */
class LoadCSJAdsUtils {
    /**
     * Holds only the delayed splash skip; clearing all its callbacks is how end and onDestroy
     * cancel it.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * At most one feed ad is kept, so it can be destroyed when replaced or in onDestroy.
     */
    private var expressAd: TTNativeExpressAd? = null

    /**
     * A new loader is created for every request, bound to the given activity.
     */
    private fun adNative(activity: Activity): TTAdNative =
        TTAdSdk.getAdManager().createAdNative(activity)

    /** 广告位宽高(dp)，取屏幕大小  */
    private fun slot(activity: Activity, codeId: Int, width: Float = 0f, height: Float = 0f): AdSlot {
        // A width of 0 or less falls back to the screen width in dp, e.g. 1080 px at density 3.0
        // gives 360. Height is passed through, so it stays 0 unless given.
        val metrics = activity.resources.displayMetrics
        return AdSlot.Builder()
            .setCodeId(activity.resources.getString(codeId))
            .setExpressViewAcceptedSize(
                if (width > 0f) width else metrics.widthPixels.px2dip(activity),
                height
            )
            .build()
    }

    /** 开屏广告：加载成功后放入container，skipSplash时在skipSplashDelay秒后跳过  */
    fun loadSplashAd(activity: Activity, container: ViewGroup?, callback: AdInterface.GetCSJSplashCallback) {
        activity.runOnUiThread {
            if (!AdConfig.switchModel.splash) {
                callback.switchNotOpen()
                return@runOnUiThread
            }
            // Full screen height in dp, e.g. 2400 px at density 3.0 gives 800.
            val height = activity.resources.displayMetrics.heightPixels.px2dip(activity)
            adNative(activity).loadSplashAd(slot(activity, R.string.splash_id, height = height), object : TTAdNative.SplashAdListener {
                override fun onError(code: Int, message: String) {
                    Log.i(TAG, "splash: $code $message")
                    callback.onError()
                }

                override fun onTimeout() {
                    callback.onTimeout()
                }

                override fun onSplashAdLoad(ad: TTSplashAd) {
                    // A missing container or a finishing activity reports an error and leaves the
                    // loaded ad unshown.
                    if (container == null || activity.isFinishing) {
                        callback.onError()
                        return
                    }
                    // Only the first of skip / time over / the delayed skip ends the ad.
                    var showing = true
                    // Clears the pending delayed skip so it cannot fire after the ad has already
                    // ended.
                    fun end(skipped: Boolean) {
                        if (!showing) return
                        showing = false
                        handler.removeCallbacksAndMessages(null)
                        if (skipped) callback.onAdSkip() else callback.onAdTimeOver()
                    }
                    ad.setSplashInteractionListener(object : TTSplashAd.AdInteractionListener {
                        override fun onAdSkip() = end(true)
                        override fun onAdTimeOver() = end(false)
                    })
                    // Old children are removed so the container holds only this splash view.
                    container.removeAllViews()
                    container.addView(ad.splashView)
                    callback.onLoadSuccess()
                    if (AdConfig.switchModel.skipSplash) {
                        // The delay is in seconds, e.g. 1.5 becomes 1500 ms; if it fires first, it
                        // is reported as a skip.
                        handler.postDelayed({ end(true) }, (AdConfig.switchModel.skipSplashDelay * 1000).toLong())
                    }
                }
            }, SPLASH_TIMEOUT)
        }
    }

    /** 激励视频：加载成功后直接播放  */
    fun requestCSJRewardAd(activity: Activity, callback: AdInterface.GetCSJRewardCallback) {
        activity.runOnUiThread {
            if (!AdConfig.switchModel.reward) {
                callback.switchNotOpen()
                return@runOnUiThread
            }
            adNative(activity).loadRewardVideoAd(slot(activity, R.string.reward_id), object : TTAdNative.RewardVideoAdListener {
                override fun onError(code: Int, message: String) {
                    Log.i(TAG, "reward: $code $message")
                    // Only the SDK's network error code maps to onNetworkErr; every other code
                    // goes to onError.
                    if (code == TTAdNative.NETWORK_ERROR) callback.onNetworkErr() else callback.onError()
                }

                override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                    ad.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
                        override fun onAdShow() = callback.onAdShow()
                        override fun onAdClose() = callback.onAdClose()
                        override fun onVideoComplete() = callback.onVideoComplete()
                        // Playback errors are reported through the same onError as load failures.
                        override fun onVideoError() = callback.onError()
                        override fun onRewardVerify(rewardVerify: Boolean) {
                            // An unverified reward produces no callback, so onRewardArrived fires
                            // only for verified ones.
                            if (rewardVerify) callback.onRewardArrived()
                        }
                    })
                    // The ad is shown as soon as it loads, and no reference to it is kept.
                    ad.showRewardVideoAd(activity)
                }
            })
        }
    }

    /** 信息流：callback得到广告View，没有广告时得到null；width为dp，0取屏幕宽  */
    fun loadFeed(activity: Activity, callback: (Any?) -> Unit, width: Float) {
        activity.runOnUiThread {
            if (!AdConfig.switchModel.stream) {
                // A disabled switch reports null, the same as having no ad.
                callback(null)
                return@runOnUiThread
            }
            adNative(activity).loadNativeExpressAd(slot(activity, R.string.stream_id, width), object : TTAdNative.NativeExpressAdListener {
                override fun onError(code: Int, message: String) {
                    Log.i(TAG, "feed: $code $message")
                    callback(null)
                }

                override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
                    // The previous feed ad is destroyed even when the new list is empty; in that
                    // case expressAd and the callback value become null.
                    expressAd?.destroy()
                    expressAd = ads.firstOrNull()
                    callback(expressAd?.expressAdView)
                }
            })
        }
    }

    /** 全屏广告：加载成功后直接展示；开关关闭或出错时直接回调onAdDismiss  */
    fun loadInteractionExpressAd(activity: Activity, callback: AdInterface.GetCSJInteractionAdCallback) {
        activity.runOnUiThread {
            if (!AdConfig.switchModel.fullScreen) {
                // A disabled switch is reported as a dismissal, so the caller continues as if an
                // ad had closed.
                callback.onAdDismiss()
                return@runOnUiThread
            }
            adNative(activity).loadFullScreenVideoAd(slot(activity, R.string.interaction_id), object : TTAdNative.FullScreenVideoAdListener {
                override fun onError(code: Int, message: String) {
                    Log.i(TAG, "full screen: $code $message")
                    callback.onAdDismiss()
                }

                override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd) {
                    ad.setFullScreenVideoAdInteractionListener(object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
                        override fun onAdShow() = callback.onAdShow()
                        override fun onAdClose() = callback.onAdDismiss()
                    })
                    ad.showFullScreenVideoAd(activity)
                }
            })
        }
    }

    /** 释放信息流广告和未执行的开屏跳过  */
    fun onDestroy() {
        // Dropping the pending skip stops a splash callback from arriving after teardown.
        handler.removeCallbacksAndMessages(null)
        expressAd?.destroy()
        expressAd = null
    }

    companion object {
        private const val TAG = "LoadCSJAdsUtils"
        /**
         * Passed to the SDK as the splash load timeout.
         */
        private const val SPLASH_TIMEOUT = 3500
    }
}

/** px转dp  */
internal fun Int.px2dip(context: Context): Float {
    // Rounds to a whole dp before converting to Float, e.g. 1000 px at density 2.75 gives 363.64 +
    // 0.5, which becomes 364.0.
    return DisplayUtil.px2dip(context, this.toFloat()).toFloat()
}
