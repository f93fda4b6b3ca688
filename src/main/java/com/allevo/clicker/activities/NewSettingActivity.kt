/*
 * Holds the settings hub screen. Each row opens another screen, copies a group number to the
 * clipboard, or logs an analytics event. Results from those screens come back through
 * onActivityResult, which may show a full-screen ad. When a saved config was picked, it also
 * restarts the auto-click service through onStartService. onStartService reuses the running
 * service when it finds one; otherwise it starts the service and checks again 200 ms later,
 * falling back to an accessibility-settings prompt.
 */
package com.allevo.clicker.activities

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.allevo.clicker.AutoClickService
import com.allevo.clicker.AutoClickServiceManager
import com.allevo.clicker.R
import com.allevo.clicker.ad.AdInterface
import com.allevo.clicker.ad.LoadCSJAdsUtils
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.umeng.analytics.MobclickAgent

/**
 * Every screen opened here is started for a result, so all returns pass through onActivityResult.
 */
class NewSettingActivity : AppCompatActivity() {

    /**
     * Request code for the overlay-permission screen; onActivityResult has no branch for it, so
     * only its RESULT_OK, through the last branch, has an effect (the ad).
     */
    private val PERMISSION_CODE = 110
    /**
     * Assigned in initView from onCreate; loadFullScreen reads it, so an ad request before
     * onCreate would throw UninitializedPropertyAccessException.
     */
    private lateinit var loadCSJAdsUtils: LoadCSJAdsUtils

    companion object {
        /**
         * Used as the request code for most screens. It is also compared as a result code for
         * request SavedConfigsActivity.SAVED_CONFIG_REQUEST_CODE.
         */
        const val REQUEST_CODE = 100
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_setting)
        initView()
    }

    private fun initView() {
        QMUIStatusBarHelper.translucent(this) // 沉浸式状态栏

        // Plain assignment replaces every visibility flag already on the decor view with just the
        // light-status-bar flag, so it must stay after the translucent call above.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        loadCSJAdsUtils = LoadCSJAdsUtils()

        findViewById<View>(R.id.app_setting).apply {
            setOnClickListener {
                MobclickAgent.onEvent(this@NewSettingActivity, "click_float_setting")
                val intent = Intent(this@NewSettingActivity, SettingsActivity::class.java)
                // REQUEST_CODE is shared by several screens, so onActivityResult cannot tell them
                // apart; any of them returning RESULT_OK leads to the ad.
                this@NewSettingActivity.startActivityForResult(intent, REQUEST_CODE)
            }
        }


        findViewById<View>(R.id.function_introduction).apply {
            setOnClickListener {
                MobclickAgent.onEvent(this@NewSettingActivity, "click_function_introduction")
                val intent = Intent(this@NewSettingActivity, HelpActivity::class.java)
                this@NewSettingActivity.startActivityForResult(intent, REQUEST_CODE)
            }
        }

        findViewById<View>(R.id.speed_test).setOnClickListener {
            MobclickAgent.onEvent(this@NewSettingActivity, "click_speed_test")
            val intent = Intent(this@NewSettingActivity, ClickSpeedTestActivity::class.java)
            startActivityForResult(intent, REQUEST_CODE)
        }

        findViewById<View>(R.id.saved_config).apply {
            setOnClickListener {
                MobclickAgent.onEvent(this@NewSettingActivity, "click_save_config")
                val intent = Intent(this@NewSettingActivity, SavedConfigsActivity::class.java)
                // Uses its own request code so onActivityResult can restart the service only when
                // a config was chosen here.
                this@NewSettingActivity.startActivityForResult(intent, SavedConfigsActivity.SAVED_CONFIG_REQUEST_CODE)
            }
        }

        findViewById<View>(R.id.trouble_shoot).apply {
            setOnClickListener {
                MobclickAgent.onEvent(
                    this@NewSettingActivity,
                    "click_trouble_shooting"
                )
                val intent =
                    Intent(this@NewSettingActivity, TroubleShootingActivity::class.java)
                this@NewSettingActivity.startActivityForResult(intent, REQUEST_CODE)
            }
        }


        findViewById<View>(R.id.qq_group).apply {
            setOnClickListener {
                addQQ()
            }
        }


        findViewById<View>(R.id.privacy).apply {
            setOnClickListener {
                MobclickAgent.onEvent(this@NewSettingActivity, "click_privacy")
                val intent = Intent(this@NewSettingActivity, WebActivity::class.java)
                intent.putExtra("EXTRA_TITLE", resources.getString(R.string.privacy))
                // The two string arguments fill the placeholders of privacy_url in order, app name
                // first and company second.
                val url = String.format(
                    resources.getString(R.string.privacy_url),
                    resources.getString(R.string.app_name),
                    resources.getString(R.string.company)
                )
                intent.putExtra("EXTRA_URL", url)
                this@NewSettingActivity.startActivityForResult(intent, REQUEST_CODE)
            }
        }


    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request SAVED_CONFIG_REQUEST_CODE is the saved-configs screen. RESULT_OK there means a
        // config was picked, so a running service is reset and stopped, then started again. A
        // result code equal to REQUEST_CODE only shows the ad. Any other screen returning RESULT_OK
        // also shows the ad.
        if (requestCode == SavedConfigsActivity.SAVED_CONFIG_REQUEST_CODE && resultCode == RESULT_OK) {
            // The running instance is read from the manager; null means no service is running and
            // there is nothing to tear down.
            val service: AutoClickService? =
                AutoClickServiceManager.getAutoClickService()
            if (service != null) {
                // Clears, tears down the clicker and stops the service before onStartService,
                // which then looks the service up again.
                service.clear()
                service.onClearAutoClicker()
                service.stopSelf()
            }
            onStartService()
            //添加全屏广告代码
            loadFullScreen()
        } else if (requestCode == SavedConfigsActivity.SAVED_CONFIG_REQUEST_CODE && resultCode == REQUEST_CODE) {
            //添加全屏广告代码
            loadFullScreen()
        } else if (resultCode == RESULT_OK) {
            //添加全屏广告代码
            loadFullScreen()
        }

    }

    /**
     * The input method manager acts as a gate: only when it is obtained does the method go on to
     * reuse or start the service. When it is null, the method asks for overlay permission instead.
     */
    private fun onStartService() {
        var systemService: InputMethodManager? = null

        // getSystemService is called twice, once to test for null and once to cast; a failed cast
        // only shows a toast and leaves systemService null.
        if (getSystemService(INPUT_METHOD_SERVICE) != null) {
            try {
                systemService =
                    getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            } catch (e: Exception) {
                Toast.makeText(
                    this, resources.getString(
                        R.string.service_start_error
                    ), Toast.LENGTH_LONG
                ).show()
            }
        } else {
            showError()
        }

        // A null manager, from either failure above, routes to the overlay-permission branch
        // below.
        if (systemService != null) {
            if (systemService.isAcceptingText()) {
                (systemService.hideSoftInputFromWindow(
                    window.decorView.windowToken,
                    0
                )) //hide keyboard if accepting text
            }

            try {
                // Unlike the order in onActivityResult, this teardown clears the clicker first and
                // the state second; any exception is only printed, so the start path continues.
                if (AutoClickServiceManager.getAutoClickService() != null) {
                    val service: AutoClickService =
                        AutoClickServiceManager.getAutoClickService()
                    service.onClearAutoClicker()
                    service.clear()
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            // After the teardown the same instance is still registered, so a live service is
            // reused and its clicker UI rebuilt rather than started again.
            if (AutoClickServiceManager.getAutoClickService() != null) {
                // accessibility service is already running, just init autoclicker UI
                AutoClickServiceManager.getAutoClickService().onInitAutoClickerUI()
                finish()
            } else {
                // The service is checked only once, 200 ms after the start request; if it
                // registers later than that, the user still gets the re-enable dialog.
                startService(Intent(this, AutoClickService::class.java))
                Handler(Looper.getMainLooper()).postDelayed({
                    if (AutoClickServiceManager.getAutoClickService() != null) {
                        // accessibility service is already running, just init autoclicker UI
                        AutoClickServiceManager.getAutoClickService().onInitAutoClickerUI()
                        finish()
                    } else {
                        // service did not start, ask the user to re-enable it
                        val dialogBuilder = AlertDialog.Builder(this)
                        dialogBuilder.setMessage(
                            resources.getString(R.string.your_device_requires_to_re_enable_accessibility_service)
                        )
                        dialogBuilder.setPositiveButton(
                            R.string.re_enable
                        ) { dialog, which ->
                            var intent =
                                Intent("com.samsung.accessibility.installed_service")
                            if (intent.resolveActivity(packageManager) == null) {
                                intent = Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)
                                if (intent.resolveActivity(packageManager) == null) {
                                    Toast.makeText(
                                        this@NewSettingActivity,
                                        R.string.missing_accessibility_settings_message,
                                        Toast.LENGTH_LONG
                                    ).show()
                                    // Returns only from the button lambda, so the dialog closes
                                    // without starting any activity.
                                    return@setPositiveButton
                                }
                            }
                            startActivity(intent)
                        }
                        dialogBuilder.show()
                    }
                }, 200)
            }
        } else {
            // built-in overlay permission screen
            askPermission()

            Toast.makeText(
                this, resources.getString(
                    R.string.you_need_system_alert_window_permission
                ), Toast.LENGTH_LONG
            ).show()
        }
    }


    //自定义权限的软件详情页面
    private fun askPermission() {
        try {
            // The URI names this app's package so the system opens its own overlay-permission
            // page; the result returns with PERMISSION_CODE.
            if (this.packageName != null) {
                startActivityForResult(
                    Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + this.packageName)
                    ), PERMISSION_CODE
                )
            } else {
                showError()
            }
        } catch (e: Exception) {
            Toast.makeText(
                this, resources.getString(
                    R.string.service_start_error
                ), Toast.LENGTH_LONG
            ).show()
        }
    }

    //复制QQ群号到剪贴板
    private fun addQQ() {
        // The clip has no label; only the text from qq_number is copied, and the toast confirms
        // it.
        val clipboard =
            getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(null, getResources().getString(R.string.qq_number))
        clipboard.setPrimaryClip(clip)
        Toast.makeText(
            this, resources.getString(
                R.string.copy_success
            ), Toast.LENGTH_LONG
        ).show()
        MobclickAgent.onEvent(this@NewSettingActivity, "click_copy_qq")
    }

    /**
     * Both ad callbacks are empty, so the ad's show and dismiss change nothing on this screen.
     */
    private fun loadFullScreen() {
        //添加全屏广告代码
        loadCSJAdsUtils.loadInteractionExpressAd(
            this,
            object : AdInterface.GetCSJInteractionAdCallback {
                override fun onAdDismiss() {}
                override fun onAdShow() {}
            })
    }

    private fun showError() {
        Toast.makeText(this, resources.getString(R.string.run_error), Toast.LENGTH_SHORT).show()
    }

    /**
     * Returning RESULT_OK tells the screen that opened this one that the user left by pressing
     * back.
     */
    override fun onBackPressed() {
        setResult(RESULT_OK)
        finish()
    }
}
