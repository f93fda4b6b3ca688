/*
 * Declares the listener interfaces that LoadCSJAdsUtils uses to report splash, reward-video and
 * full-screen ad outcomes; the first two also report a disabled switch through switchNotOpen.
 */
package com.allevo.clicker.ad

class AdInterface {

    /** 开屏广告加载监听  */
    interface GetCSJSplashCallback {
        /** 广告跳过的回调监听  */
        fun onAdSkip()

        /** 广告倒计时结束  */
        fun onAdTimeOver()

        /** 开屏广告请求超时监听  */
        fun onTimeout()

        /** 广告请求错误监听  */
        fun onError()

        /** 开屏广告加载成功  */
        fun onLoadSuccess()

        /** 开屏开关没有打开的回调监听  */
        fun switchNotOpen()
    }

    /** 激励视频广告监听  */
    interface GetCSJRewardCallback {
        /** 奖励到达通知  */
        fun onRewardArrived()

        /** 广告关闭回调  */
        fun onAdClose()

        /** 激励广告请求错误监听  */
        fun onError()

        /** 获取广告请求网络错误  */
        fun onNetworkErr()

        /** 广告展示的回调  */
        fun onAdShow()

        /** 播放器完成视频的回调  */
        fun onVideoComplete()

        /** 激励开关没有打开的回调监听  */
        fun switchNotOpen()
    }

    /**
     * LoadCSJAdsUtils also calls onAdDismiss when the switch is off or loading fails, so it
     * signals the caller to continue.
     */
    interface GetCSJInteractionAdCallback {
        /** 全屏广告关闭回调  */
        fun onAdDismiss()

        fun onAdShow()
    }
}
