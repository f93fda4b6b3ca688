/*
 * Guides the user through granting the overlay permission and enabling AutoClickService before the
 * main screen opens. Each permission button sends the user to the matching system settings page
 * and clears needVal. onResume then rechecks both grants, updates the buttons, and replaces this
 * screen with MainActivity once both are on. needVal is reset on every resume and reported through
 * needListener. On onReturnFromBackground, non-VIP users get a splash ad in splashContainer, and
 * every ad outcome except a successful load empties the container through close().
 */
package com.allevo.clicker.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.allevo.clicker.AutoClickService
import com.allevo.clicker.BackgroundReturnListener
import com.allevo.clicker.MyApplication
import com.allevo.clicker.R
import com.allevo.clicker.ad.AdInterface
import com.allevo.clicker.ad.LoadCSJAdsUtils
import com.allevo.clicker.ad.vip.VipActivity
import com.allevo.clicker.commons.ViewUtils
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.cyvonor.pay_center.UserController
import com.cyvonor.pay_center.model.isVip
import com.umeng.analytics.MobclickAgent

class GuideActivity : AppCompatActivity(), BackgroundReturnListener {
    /**
     * Request code passed with the overlay permission screen; the settings and VIP screens use 100
     * instead.
     */
    private val permissionCode = 110
    /**
     * False from a permission-button click until the next onResume, and returned by needListener.
     */
    private var needVal: Boolean = true
    private lateinit var overlayBtn: Button
    private lateinit var accessibilityBtn: Button
    private lateinit var mTopBar: QMUITopBarLayout
    private lateinit var loadCSJAdsUtils: LoadCSJAdsUtils
    /**
     * Nullable because findViewById may find no splash_container, in which case
     * onReturnFromBackground does nothing.
     */
    private var splashContainer: FrameLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_guide)
        loadCSJAdsUtils = LoadCSJAdsUtils()
        initView()
        initVersion()
    }

    private fun initVersion() {
        kotlin.runCatching {
            // Because runCatching is inline, this return leaves initVersion itself when the layout
            // has no tvVersion; any thrown exception is only printed.
            val tvVersion = findViewById<TextView?>(R.id.tvVersion) ?: return
            tvVersion.text = resources.getString(R.string.version_info, "3.6.3")
        }.onFailure {
            it.printStackTrace()
        }
    }

    private fun initView() {
        QMUIStatusBarHelper.translucent(this)
        val decor = window.decorView
        decor.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        mTopBar = findViewById(R.id.toolbar)
        mTopBar.setBottomDividerAlpha(0)
        mTopBar.setBackgroundColor(ContextCompat.getColor(this, R.color.windowBackground))
        // Both top-bar buttons open their screen for a result with request code 100.
        mTopBar.addRightImageButton(R.drawable.ic_baseline_settings_24, R.id.topbar_set_button).setOnClickListener {
            val intent = Intent()
            intent.setClass(this@GuideActivity, FunctionSettingActivity::class.java)
            startActivityForResult(intent, 100)
        }
        mTopBar.addRightImageButton(R.drawable.vip_icon, R.id.topbar_vip_button).setOnClickListener {
            val intent = Intent()
            intent.setClass(this@GuideActivity, VipActivity::class.java)
            startActivityForResult(intent, 100)
        }




        overlayBtn = findViewById(R.id.overlay_btn)
        accessibilityBtn = findViewById(R.id.accessibility_btn)
        splashContainer = findViewById<FrameLayout>(R.id.splash_container)
        // 悬浮窗权限按钮
        overlayBtn.setOnClickListener {
            // Cleared before leaving for system settings, so needListener reports false for this
            // trip until onResume sets it back.
            needVal = false
            MobclickAgent.onEvent(this@GuideActivity, "click_open_float_window")
            ViewUtils.onDelayClick(it, 50)
            // Opens the overlay permission page for this app through a package: URI; a null
            // packageName shows the generic error toast instead.
            if (packageName != null) {
                startActivityForResult(
                    Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:$packageName")
                    ), permissionCode
                )
            } else {
                showError()
            }
        }
        // 无障碍权限按钮
        accessibilityBtn.setOnClickListener {
            MobclickAgent.onEvent(this@GuideActivity, "clicker_open_service")
            needVal = false
            ViewUtils.onDelayClick(it, 50)
            // A device-specific accessibility screen is tried first and used whenever some
            // activity resolves it; otherwise the standard accessibility settings are opened.
            val accessibility = Intent("com.samsung.accessibility.installed_service")
            if (packageManager != null) {
                if (accessibility.resolveActivity(packageManager) != null) {
                    startActivity(accessibility)
                    return@setOnClickListener
                }
                val intent = Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)
                if (intent.resolveActivity(packageManager) != null) {
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    val bundle = Bundle()
                    // The package/class form naming AutoClickService, stored under the settings
                    // fragment-args key both as a direct extra and inside the show-fragment-args
                    // bundle.
                    val showArgs = "$packageName/${AutoClickService::class.java.name}"
                    bundle.putString(":settings:fragment_args_key", showArgs)
                    intent.putExtra(":settings:fragment_args_key", showArgs)
                    intent.putExtra(":settings:show_fragment_args", bundle)
                    startActivity(intent)
                } else {
                    // When no activity can show accessibility settings, a long toast tells the
                    // user instead.
                    Toast.makeText(
                        MyApplication.appContext,
                        R.string.missing_accessibility_settings_message,
                        Toast.LENGTH_LONG
                    ).show()
                }
            } else {
                showError()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        needVal = true
        // 判断悬浮是否已开启
        var checkCount = 0
        // Each granted permission adds one and each missing one subtracts one, so checkCount ends
        // at -2, 0 or 2.
        if (Settings.canDrawOverlays(this)) {
            checkCount++
            overlayBtn.isEnabled = false
            overlayBtn.text = "已打开"
        } else {
            checkCount--
            overlayBtn.isEnabled = true
            overlayBtn.setText(R.string.open)
        }
        // 判断开启无障碍是否已开启
        if (AutoClickService.isAccessibilitySettingsOn(this)) {
            checkCount++
            accessibilityBtn.isEnabled = false
            accessibilityBtn.text = "已打开"
        } else {
            checkCount--
            accessibilityBtn.isEnabled = true
            accessibilityBtn.setText(R.string.open)
        }
        // Reached only at 2, with both granted; for example, overlay on but service off gives 1 -
        // 1 = 0, and the guide stays.
        if (checkCount >= 2) { //计数 全部同意了
            val intentMain = Intent(this, MainActivity::class.java)
            // Starts MainActivity and finishes the guide, so back navigation does not return here.
            intentMain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intentMain)
            finish()
        }
    }

    private fun showError() {
        Toast.makeText(this, resources.getString(R.string.run_error), Toast.LENGTH_SHORT)
            .show()
    }

    /**
     * Empties the splash container, removing any ad view placed there; called from every ad
     * callback except onLoadSuccess.
     */
    fun close() {
        splashContainer?.removeAllViews()
    }

    override fun onReturnFromBackground() {
        val tmpSplashContainer = splashContainer ?: return
        // Posted to the container's queue so the ad loads after pending layout work; VIP users get
        // no ad.
        tmpSplashContainer.post {
            if (!UserController.getUserData().isVip()) {
                loadCSJAdsUtils.loadSplashAd(this, splashContainer, object :
                    AdInterface.GetCSJSplashCallback {
                    override fun onError() {
                        close()
                    }

                    override fun onTimeout() {
                        close()
                    }

                    override fun onAdSkip() {
                        close()
                    }

                    override fun onAdTimeOver() {
                        close()
                    }

                    // A loaded ad is left showing; the container is cleared only by the error,
                    // timeout, skip, time-over or switchNotOpen callbacks.
                    override fun onLoadSuccess() {
                    }

                    override fun switchNotOpen() {
                        close()
                    }
                })
            }
        }
    }

    override fun needListener(): Boolean = needVal
}
