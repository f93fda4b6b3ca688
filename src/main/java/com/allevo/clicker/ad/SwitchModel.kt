/*
 * Holds switches and intervals with defaults; Utils reads openStar, fullScreenInterval (seconds,
 * multiplied by 1000) and qqGroup from AdConfig.switchModel, and qqGroup alone is a var.
 */
package com.allevo.clicker.ad

data class SwitchModel(
    val splash: Boolean = true,
    val reward: Boolean = true,
    val stream: Boolean = true,
    val fullScreen: Boolean = true,
    val openStar: Boolean = true,
    val rewardShowDialog: Boolean = false,
    val skipSplashDelay: Double = 2.0,
    val skipSplash: Boolean = false,
    val firstFree: Boolean = false,
    val splashInterval: Int = 30,//开屏间隔时间
    val fullScreenInterval: Int = 120,//全屏间隔时间
    val showFeedback: Boolean = false,//是否显示反馈
    var qqGroup: String = "123456789"//qq群
)
