/*
 * Routes app start. On the first launch it shows the privacy consent dialog: accepting initializes
 * the analytics, crash, ad and payment SDKs before opening GuideActivity, and refusing finishes
 * the activity. On later launches it loads a splash ad into the container, or skips the ad for VIP
 * users, and every ad outcome except a successful load moves on through goMain.
 */
package com.allevo.clicker.ad

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.allevo.clicker.R
import com.allevo.clicker.activities.GuideActivity
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.cyvonor.pay_center.UserController
import com.cyvonor.pay_center.model.isVip
import com.tencent.bugly.crashreport.CrashReport
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

class SplashActivity : AppCompatActivity() {
    private lateinit var container: ViewGroup
    /**
     * It is kept as a field because the button listener is created before the dialog exists and
     * reaches the dialog through this field to dismiss it.
     */
    var privacyPopupDialog: PrivacyPopupDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        QMUIStatusBarHelper.translucent(this@SplashActivity)
        initView()
    }

    private fun initView() {
        container = findViewById(R.id.container)
        if (Utils.isFirst(this)) {
            // Posting defers creating and showing the dialog until the container is attached and
            // the queued message runs, after onCreate has returned.
            container.post {
                // The listener dispatches on the clicked view's tag string, and any tag other than
                // disagree or agree does nothing.
                this.privacyPopupDialog = PrivacyPopupDialog(this, this) { v ->
                    when (v.tag as String) {
                        "disagree" -> {
                            this.privacyPopupDialog!!.dismiss()
                            this.finish()
                        }
                        "agree" -> {
                            // The first-launch flag is cleared before init, so the dialog is not
                            // shown again on the next start.
                            Utils.setFirst(this, false)
                            this.privacyPopupDialog!!.dismiss()
                            init()
                        }
                        else -> {}
                    }
                }
                this.privacyPopupDialog!!.show()
            }
        } else {
            loadCSJSplashAd()
        }
    }


    private fun loadCSJSplashAd() {
        // VIP users still trigger the switch fetch, with an empty callback, but go straight to
        // GuideActivity without waiting for it.
        if (UserController.getUserData().isVip()){
            AdConfig.getSwitch(applicationContext, false) {
            }
            goMain()
            return
        }
        AdConfig.getSwitch(applicationContext, false) {
            LoadCSJAdsUtils().loadSplashAd(
                this,
                container,
                object : AdInterface.GetCSJSplashCallback {
                    override fun onError() {
                        goMain()
                    }

                    override fun onTimeout() {
                        goMain()
                    }

                    // Nothing happens here because the ad is then on screen, and leaving waits for
                    // a skip or time-over callback.
                    override fun onLoadSuccess() {

                    }

                    override fun onAdSkip() {
                        goMain()
                    }

                    override fun onAdTimeOver() {
                        goMain()
                    }

                    override fun switchNotOpen() {
                        goMain()
                    }
                }
            )
        }
    }

    fun init() {
        // Consent is submitted before Umeng's init is called, and the crash reporter is given the
        // same channel string as Umeng.
        UMConfigure.submitPolicyGrantResult(this,true)
        UMConfigure.init(this, resources.getString(R.string.um_id),
            "yingyongbao", UMConfigure.DEVICE_TYPE_PHONE, null)
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        CrashReport.initCrashReport(applicationContext, resources.getString(R.string.bugly_id), true) //初始化SDK
        CrashReport.setAppChannel(this, "yingyongbao")//设置渠道
        TTAdSdk.init(this,
            TTAdConfig.Builder()
                .appId(resources.getString(R.string.csj_app_id))
                .appName(resources.getString(R.string.app_name))
                .titleBarTheme(1)
                .allowShowNotify(true)
                .supportMultiProcess(false)
                .build()
        )
        // The payment controller is set up with WeChat credentials, app info and the API domain,
        // all read from resources except the literal channel, package and version values.
        UserController.init(applicationContext,
            resources.getString(R.string.wxAppId),// 微信 AppID
            resources.getString(R.string.wxSecretKey),// 微信密码
            resources.getString(R.string.wxApiKey),// 微信 KEY
            resources.getString(R.string.wxPartnerId)// 微信 合作商 ID
        ).apply {
            this.setBaseAppInfo(
                resources.getString(R.string.qsmx_app_id),// AppID
                "yingyongbao", // 渠道 ID
                "com.allevo.auto.clicker", // 包名
                "3.6.3", // 版本号
                "24" // 数字版本号
            )
        }.apply {
            this.url = resources.getString(R.string.api_domain)
        }
        // 切换模式
        AdConfig.switchModel = AdConfig.switchModelFree
        // switchModel is assigned just above, before this fetch, and goMain below runs without
        // waiting for the callback.
        AdConfig.getSwitch(applicationContext, true) {

        }
        goMain()
    }

    fun goMain() {
        val intent = Intent(this, GuideActivity::class.java)
        startActivity(intent)
        // Finishing removes the splash screen from the back stack, so pressing back in
        // GuideActivity does not return here.
        finish()
    }
}
