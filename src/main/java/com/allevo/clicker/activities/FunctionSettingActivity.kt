/*
 * Settings screen of the auto-clicker app: each row logs an analytics event and opens a child
 * screen, and results from those screens decide what happens next. userInfo and
 * AdConfig.switchModel control whether the cancel-account and feedback rows are visible. When the
 * saved-config screen returns RESULT_OK, any running auto-click service is torn down and
 * onStartService brings it up again; this screen finishes once the service can be reached. Other
 * RESULT_OK returns may show a full-screen ad, gated by Utils.canLoadFullScreen. Sharing copies
 * the installed APK into app-specific external storage and sends it through a FileProvider URI.
 */
package com.allevo.clicker.activities

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import com.allevo.clicker.AutoClickService
import com.allevo.clicker.AutoClickServiceManager
import com.allevo.clicker.R
import com.allevo.clicker.ad.AdConfig
import com.allevo.clicker.ad.AdInterface
import com.allevo.clicker.ad.LoadCSJAdsUtils
import com.allevo.clicker.ad.ToastUtil
import com.allevo.clicker.ad.Utils
import com.allevo.clicker.ad.vip.ConfirmCancelDialog
import com.allevo.clicker.ad.vip.ConfirmCancelInterface
import com.allevo.clicker.ad.vip.LoginActivity
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.cyvonor.pay_center.UserController
import com.cyvonor.pay_center.model.UserInfo
import com.umeng.analytics.MobclickAgent
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

class FunctionSettingActivity : AppCompatActivity() {

    /**
     * Request code for the overlay-permission settings page. onActivityResult has no branch of its
     * own for it, so a RESULT_OK with this code goes to the generic branch and may load the ad.
     */
    private val PERMISSION_CODE = 110

    /**
     * Null means no logged-in user. It decides whether the cancel-account row shows and whether
     * feedback opens FeedbackActivity or LoginActivity. It is read in onCreate and replaced by the
     * user watcher.
     */
    private var userInfo: UserInfo? = null
    /**
     * Created in initView, so loadFullScreen may only run after initView has run.
     */
    private lateinit var loadCSJAdsUtils: LoadCSJAdsUtils

    /**
     * Both row views are lateinit and assigned in initView, so updateInfo touches them only after
     * initView.
     */
    private lateinit var cancelAccount: View
    private lateinit var feedback: View

    companion object {
        /**
         * Shared request code for most child screens. onActivityResult does not tell them apart;
         * only SavedConfigsActivity.SAVED_CONFIG_REQUEST_CODE gets its own handling.
         */
        const val REQUEST_CODE = 100
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_function_setting)
        userInfo = UserController.getUserData()
        // Keeps userInfo in step with UserController and refreshes row visibility each time it
        // reports a change.
        UserController.setUserWatcher(object : UserController.UserWatcher {
            override fun onChange(data: UserInfo?) {
                userInfo = data
                updateInfo()
            }

        })
        initView()
        // Runs after initView because updateInfo reads the lateinit rows that initView assigns.
        updateInfo()
        initVersion()
    }

    // 添加版本号
    private fun initVersion() {
        try {
            findViewById<TextView>(R.id.tvVersion)?.run {
                // Fills the version_info format string with a fixed literal rather than a value
                // read from the package manager.
                text = resources.getString(R.string.version_info, "3.6.3")
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }

    private fun initView() {
        // Makes the status bar translucent, then asks for dark status-bar icons. Assigning
        // systemUiVisibility replaces any flags that were set before.
        QMUIStatusBarHelper.translucent(this)
        val option =  View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        window.decorView.systemUiVisibility = option
        loadCSJAdsUtils = LoadCSJAdsUtils()
        findViewById<View>(R.id.app_setting).setOnClickListener {
            MobclickAgent.onEvent(this, "click_float_setting")
            val activityResultIntent = Intent(this, SettingsActivity::class.java)
            startActivityForResult(activityResultIntent, REQUEST_CODE)
        }

        findViewById<View>(R.id.function_introduction).setOnClickListener {
            MobclickAgent.onEvent(this, "click_function_introduction")
            val activityResultIntent = Intent(this, HelpActivity::class.java)
            startActivityForResult(activityResultIntent, REQUEST_CODE)
        }

        findViewById<View>(R.id.speed_test).setOnClickListener {
            MobclickAgent.onEvent(this, "click_speed_test")
            val activityResultIntent = Intent(this, ClickSpeedTestActivity::class.java)
            startActivityForResult(activityResultIntent, REQUEST_CODE)
        }

        findViewById<View>(R.id.saved_config).setOnClickListener {
            MobclickAgent.onEvent(this, "click_save_config")
            val activityResultIntent = Intent(this, SavedConfigsActivity::class.java)
            // SAVED_CONFIG_REQUEST_CODE marks the saved-config screen. When it returns RESULT_OK,
            // onActivityResult restarts the auto-click service.
            startActivityForResult(activityResultIntent, SavedConfigsActivity.SAVED_CONFIG_REQUEST_CODE)
        }

        findViewById<View>(R.id.trouble_shoot).setOnClickListener {
            MobclickAgent.onEvent(this, "click_trouble_shooting")
            val activityResultIntent = Intent(this, TroubleShootingActivity::class.java)
            startActivityForResult(activityResultIntent, REQUEST_CODE)
        }

        cancelAccount = findViewById<View>(R.id.cancelAccount)
        cancelAccount.setOnClickListener {
            onCancelAccount()
        }
        //添加QQ群
        val qqGroup = findViewById<View>(R.id.qq_group)
        qqGroup.setOnClickListener {
            addQQ()
        }

        //填充qq群号
        val qqGroupText = resources.getString(R.string.qq_group, AdConfig.switchModel.qqGroup)
        // The group number comes from AdConfig.switchModel and goes into the first TextView
        // inside the row. If the row holds no TextView, nothing is set.
        findTextView(qqGroup)?.text = qqGroupText

        feedback = findViewById<View>(R.id.feedback)
        feedback.setOnClickListener {
            MobclickAgent.onEvent(this, "feedback")
            // Feedback needs a logged-in user. Without one, a toast appears and LoginActivity
            // opens instead. This row uses startActivity, so coming back from it never reaches
            // onActivityResult or the ad.
            val activityResultIntent = if (userInfo != null) {
                Intent(this, FeedbackActivity::class.java)
            } else {
                val intent = Intent(this, LoginActivity::class.java)
                ToastUtil.showToast(this, "请先登录～")
                intent
            }
            startActivity(activityResultIntent)
        }

        findViewById<View>(R.id.privacy).setOnClickListener {
            MobclickAgent.onEvent(this, "click_privacy")
            val activityResultIntent = Intent(this, WebActivity::class.java)
            activityResultIntent.putExtra(
                "EXTRA_TITLE",
                resources.getString(R.string.privacy)
            )
            // The privacy_url format string gets the app name and the company as its two
            // arguments. WebActivity receives the page title and the URL as the EXTRA_TITLE and
            // EXTRA_URL extras.
            val url = String.format(
                resources.getString(R.string.privacy_url),
                resources.getString(R.string.app_name),
                resources.getString(R.string.company)
            )
            activityResultIntent.putExtra("EXTRA_URL", url)
            startActivityForResult(activityResultIntent, REQUEST_CODE)
        }

        findViewById<View>(R.id.agreement).setOnClickListener {
            MobclickAgent.onEvent(this, "click_agreement")
            val activityResultIntent = Intent(this, WebActivity::class.java)
            activityResultIntent.putExtra(
                "EXTRA_TITLE",
                resources.getString(R.string.user_agreement)
            )
            // Builds the agreement URL the same way as the privacy row, from the
            // user_agreement_url format string.
            val url = String.format(
                resources.getString(R.string.user_agreement_url),
                resources.getString(R.string.app_name),
                resources.getString(R.string.company)
            )
            activityResultIntent.putExtra("EXTRA_URL", url)
            startActivityForResult(activityResultIntent, REQUEST_CODE)
        }

        findViewById<View>(R.id.shareApp).setOnClickListener {
            share()
        }

        // Passes this activity to Utils.ignoreBattery; no analytics event is logged for this row.
        findViewById<View>(R.id.ignoreBatter).setOnClickListener {
            Utils.ignoreBattery(this)
        }
    }

    // Depth-first search for the first TextView inside the given view
    private fun findTextView(view: View): TextView? {
        // Example: for a row holding an ImageView and then a LinearLayout with a TextView, the
        // ImageView gives null and the search descends into the LinearLayout and returns its
        // TextView. An empty ViewGroup or a plain View gives null.
        if (view is TextView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val textView = findTextView(view.getChildAt(i))
                if (textView != null) return textView
            }
        }
        return null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The SAVED_CONFIG_REQUEST_CODE cases must stay above the generic RESULT_OK case.
        // Otherwise a saved-config RESULT_OK would only load the ad and never restart the service.
        when {
            // Clears and stops the current service instance, if there is one, before
            // onStartService looks it up again and starts or reinitializes the service. The ad
            // load follows either way.
            requestCode == SavedConfigsActivity.SAVED_CONFIG_REQUEST_CODE && resultCode == Activity.RESULT_OK -> {
                val autoClickService = AutoClickServiceManager.getAutoClickService()
                if (autoClickService != null) {
                    autoClickService.clear()
                    autoClickService.onClearAutoClicker()
                    autoClickService.stopSelf()
                }
                onStartService()
                loadFullScreen()
            }
            // A result code of 100 from the saved-config screen only loads the ad. This 100 is a
            // result code and is unrelated to REQUEST_CODE, even though the values match.
            requestCode == SavedConfigsActivity.SAVED_CONFIG_REQUEST_CODE && resultCode == 100 -> {
                loadFullScreen()
            }
            // Catches RESULT_OK for every other request code, including REQUEST_CODE and
            // PERMISSION_CODE. Any other result code does nothing.
            resultCode == Activity.RESULT_OK -> {
                loadFullScreen()
            }
        }
    }

    /**
     * Uses the input-method service as a precheck, resets any auto-click service that is already
     * running, then either reinitializes its UI or starts it. The activity finishes only when a
     * service instance is found.
     */
    private fun onStartService() {
        var systemService: Any? = null

        // If this lookup returns null, showError shows a toast. systemService then stays null, so
        // the final else branch also opens the overlay-permission page and shows a second toast.
        if (getSystemService(INPUT_METHOD_SERVICE) != null) {
            try {
                systemService = getSystemService(INPUT_METHOD_SERVICE)
            } catch (e: Exception) {
                Toast.makeText(
                    this,
                    resources.getString(R.string.service_start_error),
                    Toast.LENGTH_LONG
                ).show()
            }
        } else {
            showError()
        }
        if (systemService != null) {
            val inputManager = systemService as InputMethodManager
            // The soft keyboard is hidden only while an editor is accepting text.
            if (inputManager.isAcceptingText) inputManager.hideSoftInputFromWindow(window.decorView.windowToken, 0)
            try {
                // Clears old clicker state before reinitializing. Exceptions are only printed, so
                // startup carries on.
                if (AutoClickServiceManager.getAutoClickService() != null) {
                    val autoClickService = AutoClickServiceManager.getAutoClickService()
                    autoClickService!!.onClearAutoClicker()
                    autoClickService.clear()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // If the manager already holds a service, its UI is reinitialized right away.
            // Otherwise the service is started and checked later.
            val service = AutoClickServiceManager.getAutoClickService()
            if (service != null) {
                service.onInitAutoClickerUI()
                finish()
            } else {
                startService(Intent(this, AutoClickService::class.java))
                // Checks only once, 200 ms later on the main thread, with no retry. If the service
                // is still missing, a dialog asks the user to re-enable the accessibility service.
                Handler(Looper.getMainLooper()).postDelayed({
                    val service = AutoClickServiceManager.getAutoClickService()
                    if (service != null) {
                        service.onInitAutoClickerUI()
                        finish()
                    } else {
                        val alertDialogBuilder: AlertDialog.Builder =
                            AlertDialog.Builder(this@FunctionSettingActivity)
                        alertDialogBuilder.setMessage(resources.getString(
                            R.string.your_device_requires_to_re_enable_accessibility_service
                        ))
                        alertDialogBuilder.setPositiveButton(R.string.re_enable)
                        { _, _ ->
                            var intent: Intent
                            // Tries a vendor-specific accessibility action first and falls back to
                            // the standard accessibility settings. If neither resolves, a toast
                            // appears and nothing is opened.
                            intent = Intent("com.samsung.accessibility.installed_service")
                            if (intent.resolveActivity(packageManager) == null) {
                                intent = Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)
                                if (intent.resolveActivity(packageManager) == null) {
                                    Toast.makeText(
                                        this,
                                        R.string.missing_accessibility_settings_message,
                                        Toast.LENGTH_LONG
                                    ).show()
                                    return@setPositiveButton
                                }
                            }
                            startActivity(intent)
                        }
                        alertDialogBuilder.show()
                    }
                }, 200)
            }
        } else {
            askPermission()
            Toast.makeText(
                this,
                resources.getString(R.string.you_need_system_alert_window_permission),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Opens the overlay-permission page for this package. The result comes back with
     * PERMISSION_CODE. A failure to start it only shows the service_start_error toast.
     */
    private fun askPermission() {
        try {
            if (packageName != null) {
                val intent = Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:$packageName")
                )
                startActivityForResult(intent, PERMISSION_CODE)
            } else showError()
        } catch (e: Exception) {
            Toast.makeText(this, resources.getString(R.string.service_start_error), Toast.LENGTH_LONG)
                .show()
        }
    }

    private fun addQQ() {
        // Hands the jump to Utils first, then logs the copy event.
        Utils.jumpQQ(this)
        MobclickAgent.onEvent(this, "click_copy_qq")
    }

    /**
     * The timestamp is written before the ad request, so it is recorded whether or not the ad
     * shows. The dismiss and show callbacks do nothing.
     */
    private fun loadFullScreen() {
        if (Utils.canLoadFullScreen(this)) {
            Utils.setFullScreenTimestamp(this, System.currentTimeMillis())
            loadCSJAdsUtils.loadInteractionExpressAd(this,
                object : AdInterface.GetCSJInteractionAdCallback {
                    override fun onAdDismiss() {

                    }

                    override fun onAdShow() {

                    }

                })
        }
    }

    /**
     * Confirming calls UserController.userCancel. On success, the stored user data is set to null.
     * Failure and cancel do nothing and show no message.
     */
    private fun onCancelAccount() {
        val confirmCancelDialog = ConfirmCancelDialog(this,
            object : ConfirmCancelInterface {
                override fun ok() {
                    UserController.userCancel(this@FunctionSettingActivity,
                        object : UserController.ResponseEmptyListener {
                            override fun onSuccess() {
                                UserController.setUserData(null)
                            }

                            override fun onFailure(msg: String) {

                            }

                        })
                }

                override fun cancel() {

                }
            })
        confirmCancelDialog.show()
    }

    /**
     * Cancel-account shows only while userInfo is set. Feedback shows only while the remote switch
     * showFeedback is true, whatever the login state.
     */
    private fun updateInfo() {
        if (userInfo != null) {
            cancelAccount.visibility = View.VISIBLE
        } else {
            cancelAccount.visibility = View.GONE
        }
        if (AdConfig.switchModel.showFeedback) {
            feedback.visibility = View.VISIBLE
        } else {
            feedback.visibility = View.GONE
        }
    }

    private fun showError() {
        Toast.makeText(this, resources.getString(R.string.run_error), Toast.LENGTH_SHORT).show()
    }

    /**
     * Reports RESULT_OK to the caller before finishing, so a caller that checks the result sees a
     * normal back press as success.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Any exception is only printed. If the APK copy fails, copyApkToShare returns null and share
     * returns without showing anything.
     */
    private fun share() {
        try {
            MobclickAgent.onEvent(this, "share_app")
            val shareIntent: Intent = Intent(Intent.ACTION_SEND)

            // 设置分享内容的类型为 APK
            shareIntent.type = "application/vnd.android.package-archive"

            // 将安装包文件复制到外部存储目录
            val apkFile: File = copyApkToShare(this) ?: return

            // The authority string must match the FileProvider configured for the app, or
            // getUriForFile throws and the catch below swallows the error.
            val uri = FileProvider.getUriForFile(this, "com.allevo.clicker.fileprovider", apkFile)

            // 添加安装包文件到分享 Intent 中
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri)

            // 添加_GRANT_READ_URI_PERMISSION 标志，以授予接收方应用读取文件的权限
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

            startActivity(Intent.createChooser(shareIntent, resources.getString(R.string.share_app)))

        } catch (e: Exception) {
            println("share error:${e.message}")
        }
    }

    /**
     * Returns the path of the installed APK from ApplicationInfo.sourceDir, or null when the
     * package lookup fails.
     */
    private fun getApkPath(context: Context): String? {
        try {
            val packageManager = context.packageManager
            val applicationInfo = packageManager.getApplicationInfo(context.packageName, 0)
            return applicationInfo.sourceDir
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return null
    }

    private fun copyApkToShare(context: Context): File? {
        // 获取 APK 文件路径
        val apkPath = getApkPath(context) ?: return null

        // 创建目标 APK 文件
        val apkFile = File(apkPath)
        // Writes to the app-specific external Downloads folder under a name built from app_name,
        // so each share overwrites the previous copy.
        val targetFile = File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "${resources.getString(R.string.app_name)}.apk")

        try {
            // 读取 APK 文件内容并写入目标文件
            FileInputStream(apkFile).use { inputStream ->
                FileOutputStream(targetFile).use { outputStream ->
                    val buffer = ByteArray(1024)
                    var length: Int
                    // read returns -1 at end of stream, which ends the loop. Example: a 2500-byte
                    // APK is copied in chunks of 1024, 1024 and 452 bytes.
                    while (inputStream.read(buffer).also { length = it } > 0) {
                        outputStream.write(buffer, 0, length)
                    }
                }
            }

            // Both use blocks close their streams before this return. On an IOException the method
            // falls through and returns null.
            return targetFile

        } catch (e: IOException) {
            e.printStackTrace()
        }

        return null
    }
}
