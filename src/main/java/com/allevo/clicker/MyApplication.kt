/*
 * Sets up storage, analytics, crash reporting, ads and the pay-center user SDK when the process
 * starts, then watches the activity lifecycle to tell when the app comes back from background. The
 * storage and analytics pre-init steps run on every launch, while the rest start only when
 * Utils.isFirst returns false. Three fields tie the lifecycle callbacks together: activityCount,
 * isAppInBackground and lastPauseTime. Starts and stops count the visible activities, and every
 * pause stamps the time. The first resume after the count reached zero decides whether to notify
 * the resumed activity.
 */
package com.allevo.clicker

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.WindowManager

import androidx.multidex.MultiDex

import com.allevo.clicker.ad.AdConfig
import com.allevo.clicker.ad.Utils
import com.allevo.clicker.commons.MMKManager
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.cyvonor.pay_center.UserController
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mmkv.MMKV
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

class MyApplication : Application() {
    /**
     * Counts activities that are started but not yet stopped; reaching zero in onActivityStopped
     * marks the app as backgrounded.
     */
    private var activityCount = 0 // 計數器

    fun getWindowManager(): WindowManager? {
        return windowManager
    }

    fun setWindowManager(windowManager: WindowManager?) {
        this.windowManager = windowManager
    }

    private var windowManager: WindowManager? = null
    /**
     * Starts at 0, so on the first resume after launch the elapsed time is the whole epoch time
     * and the interval check normally passes, as does the initially true isAppInBackground.
     */
    private var lastPauseTime: Long = 0
    private var isAppInBackground = true

    override fun onCreate() {
        super.onCreate()
        appContext = this
        MultiDex.install(this)
        MMKV.initialize(this)
        MMKManager.mmkvInit()
        UMConfigure.preInit(this, resources.getString(R.string.um_id), "yingyongbao")
        // Full SDK init runs only when Utils.isFirst returns false; otherwise only the MMKV setup
        // and the Umeng preInit above have run.
        if (!Utils.isFirst(this)) {
            UMConfigure.init(
                this,
                resources.getString(R.string.um_id),
                "yingyongbao",
                UMConfigure.DEVICE_TYPE_PHONE,
                null
            )
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
            CrashReport.initCrashReport(applicationContext, resources.getString(R.string.bugly_id), true)
            CrashReport.setAppChannel(this, "yingyongbao")

            TTAdSdk.init(
                this,
                TTAdConfig.Builder()
                    .appId(resources.getString(R.string.csj_app_id))
                    .appName(resources.getString(R.string.app_name))
                    .titleBarTheme(1)
                    .allowShowNotify(true)
                    .supportMultiProcess(false)
                    .build()
            )

            // 初始化 SDK
            UserController.init(
                applicationContext,
                resources.getString(R.string.wxAppId),
                resources.getString(R.string.wxSecretKey),
                resources.getString(R.string.wxApiKey),
                resources.getString(R.string.wxPartnerId),
            ).apply {
                setBaseAppInfo(
                    resources.getString(R.string.qsmx_app_id),
                    "yingyongbao",
                    "com.allevo.auto.clicker",
                    "3.6.3",
                    "24"
                )
                url = resources.getString(R.string.api_domain)
            }
        }
        // 注册 ActivityLifecycleCallbacks
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            }

            override fun onActivityStarted(activity: Activity) {
                if (activityCount == 0) {
                    // 所有活动均不可见，应用进入后台
                    isAppInBackground = true
                }
                activityCount++
            }

            override fun onActivityResumed(activity: Activity) {
                if (isAppInBackground) {
                    // splashInterval is scaled by 1000 to compare with millis: with splashInterval
                    // 30, a pause at t and a resume at t+45000 gives 45000 > 30000, so the
                    // activity is notified, while a resume at t+20000 is not.
                    if (System.currentTimeMillis() - lastPauseTime > (AdConfig.switchModel.splashInterval * 1000L)) {
                        // 检查当前 Activity 是否实现了 BackgroundReturnListener
                        if (activity is BackgroundReturnListener && activity.needListener()) {
                            activity.onReturnFromBackground()
                        }
                    }
                    // Cleared whether or not the listener fired, so later resumes in the same
                    // foreground session do nothing until activityCount drops to zero again.
                    isAppInBackground = false
                }
            }

            // Every pause updates the stamp, including pauses during in-app navigation, but only a
            // resume that follows a background transition reads it.
            override fun onActivityPaused(activity: Activity) {
                lastPauseTime = System.currentTimeMillis()
            }

            override fun onActivityStopped(activity: Activity) {
                activityCount--
                if (activityCount == 0) {
                    // 所有活动均不可见，应用进入后台
                    isAppInBackground = true
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {
            }
        })
    }

    companion object {
        /**
         * Holds the Application instance once onCreate runs and is null before that; only this
         * class can assign it.
         */
        @JvmStatic var appContext: MyApplication? = null
            private set
    }
}
