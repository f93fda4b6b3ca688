/*
 * Stores small flags and timestamps in the private "INIT" preferences and uses them to decide when
 * prompts may appear. The rating prompt combines openStar from AdConfig.switchModel with the
 * stored install time, star count and prompt count, and both setFirst and setOpenStar move that
 * install time forward. Full-screen ads are spaced by comparing a stored timestamp with
 * fullScreenInterval. Other helpers open market pages, the battery-optimization request and
 * another app's launcher, and set the status bar color and icon tint.
 */
package com.allevo.clicker.ad

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
import android.util.Log
import android.view.View
import android.view.WindowInsetsController
import android.widget.Toast
import com.allevo.clicker.R
import java.util.Date

@SuppressLint("CommitPrefEdits", "ApplySharedPref")
object Utils {

    /**
     * Returns true until setFirst stores a value.
     */
    fun isFirst(context: Context): Boolean {
        return context.getSharedPreferences("INIT", Context.MODE_PRIVATE).getBoolean("isFirst", true)
    }

    /**
     * Also resets install_time to now, which restarts the one-day wait that isNextDay checks.
     */
    fun setFirst(context: Context, first: Boolean) {
        val edit = context.getSharedPreferences("INIT", Context.MODE_PRIVATE).edit()
        edit.putBoolean("isFirst", first)
        edit.apply()
        setInstallTime(context, System.currentTimeMillis())
    }

    /**
     * Allowed only when the switch is on, a day has passed since install_time, no rating of 5 or
     * more was saved, and fewer than 2 prompts were recorded, so a comment_count of 2 blocks it
     * for good.
     */
    fun isOpenStar(context: Context): Boolean {
        val switchModel: SwitchModel = AdConfig.switchModel
        return switchModel.openStar && isNextDay(context) && notStar(context) && getCommentCount(
            context
        ) < 2
    }

    /**
     * A rating of 5 or more is stored, which ends further prompts, and a lower rating restarts the
     * one-day wait instead. The count rises either way: ratings of 3 and then 4 leave
     * comment_count at 2, and isOpenStar stays false after that.
     */
    fun setOpenStar(context: Context, count: Int) {
        if (count >= 5) {
            setStarNumber(context, count)
        } else {
            setInstallTime(context, System.currentTimeMillis())
        }
        setCommentCount(context, getCommentCount(context) + 1)
    }

    private fun notStar(context: Context): Boolean {
        return getStarNumber(context) == 0
    }

    private fun setStarNumber(context: Context, count: Int) {
        val edit = context.getSharedPreferences("INIT", Context.MODE_PRIVATE).edit()
        edit.putInt("starCount", count)
        edit.apply()
    }

    private fun getStarNumber(context: Context): Int {
        return context.getSharedPreferences("INIT", Context.MODE_PRIVATE).getInt("starCount", 0)
    }

    private fun getInstallTime(context: Context): Long {
        return context.getSharedPreferences("INIT", Context.MODE_PRIVATE).getLong("install_time", 0L)
    }

    private fun setInstallTime(context: Context, installTime: Long) {
        val edit = context.getSharedPreferences("INIT", Context.MODE_PRIVATE).edit()
        edit.putLong("install_time", installTime)
        edit.apply()
    }

    private fun setCommentCount(context: Context, count: Int) {
        val edit = context.getSharedPreferences("INIT", Context.MODE_PRIVATE).edit()
        edit.putInt("comment_count", count)
        edit.apply()
    }

    private fun getCommentCount(context: Context): Int {
        return context.getSharedPreferences("INIT", Context.MODE_PRIVATE).getInt("comment_count", 0)
    }

    /**
     * Whole days are floored, so 23 hours gives 0 (false) and 25 hours gives 1 (true). With no
     * stored install_time, the default of 0 measures from the epoch and the check passes.
     */
    private fun isNextDay(context: Context): Boolean {
        val preDate = Date(getInstallTime(context))
        val nowDate: Date=Date(System.currentTimeMillis())
        val diff: Long = nowDate.time - preDate.time // 这样得到的差值是毫秒级别
        val days: Long = diff / (1000 * 60 * 60 * 24)
        return days >= 1
    }


    /**
     * NEW_TASK lets this start from a non-Activity context, and any failure to start the intent is
     * reported by a toast.
     */
    fun jumpToMarket(context: Context) {
        try {
            val uri = Uri.parse("market://details?id=${context.packageName}")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: Exception) {
            Toast.makeText(context, "您的手机没有安装Android应用市场", Toast.LENGTH_SHORT).show()
            e.printStackTrace()
        }
    }

    /**
     * Unlike requestIgnoreBattery, this asks on every call and tells the user when the exemption
     * is already granted.
     */
    fun ignoreBattery(context: Context) {
        @SuppressLint("HardwareIds") val packageName = context.packageName
        if (isNotIgnoreBatter(context)) {
            val intent = Intent().apply {
                action = ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
                data = Uri.parse("package:$packageName")
            }
            context.startActivity(intent)
        } else {
            Toast.makeText(context, context.resources.getString(R.string.already_opened), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Asks at most once, because the flag is saved right after the request starts, whatever the
     * user chooses.
     */
    fun requestIgnoreBattery(context: Context) {
        @SuppressLint("HardwareIds") val packageName = context.packageName
        if (isNotIgnoreBatter(context) && !getShowedIgnoreBatter(context)) {
            val intent = Intent().apply {
                action = ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
                data = Uri.parse("package:$packageName")
            }
            context.startActivity(intent)
            setShowedIgnoreBatter(context)
        }
    }

    private fun isNotIgnoreBatter(context: Context): Boolean {
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        return !powerManager.isIgnoringBatteryOptimizations(context.packageName)
    }

    private fun setShowedIgnoreBatter(context: Context) {
        val edit = context.getSharedPreferences("INIT", Context.MODE_PRIVATE).edit()
        edit.putBoolean("ignoreBatter", true)
        edit.apply()
    }

    private fun getShowedIgnoreBatter(context: Context): Boolean {
        return context.getSharedPreferences("INIT", Context.MODE_PRIVATE).getBoolean("ignoreBatter", false)
    }

    /**
     * The group number is copied first, so it is on the clipboard whether the app opens or its
     * market page is shown.
     */
    @SuppressLint("WrongConstant")
    fun jumpQQ(context: Context) {
        copyQQ(context)
        // A null launch intent means the package has no launchable entry, so its market page is
        // tried instead.
        val intent = context.packageManager.getLaunchIntentForPackage("com.tencent.mobileqq")
        if (intent != null) {
            context.startActivity(intent)
        } else {
            try {
                val uri = Uri.parse("market://details?id=com.tencent.mobileqq")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                context.startActivity(intent)
            } catch (e: Exception) {
                Toast.makeText(context, "您的手机没有安装Android应用市场", Toast.LENGTH_SHORT).show()
                e.printStackTrace()
            }
        }
    }

    private fun copyQQ(context: Context) {
        val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip has no label, and its text is read from qqGroup at call time.
        val clipData = ClipData.newPlainText(null, AdConfig.switchModel.qqGroup)
        cm.setPrimaryClip(clipData)
        Toast.makeText(context, context.resources.getString(R.string.copy_success), Toast.LENGTH_LONG).show()
    }

    @SuppressLint("ApplySharedPref")
    private fun getFullScreenTimestamp(context: Context): Long {
        return context.getSharedPreferences("INIT", Context.MODE_PRIVATE).getLong("FullScreenTimestamp", 0L)
    }

    /**
     * The stored value is the start point that canLoadFullScreen measures its interval from.
     */
    @SuppressLint("ApplySharedPref")
    fun setFullScreenTimestamp(context: Context, fullScreenTimestamp: Long) {
        Log.d("FullScreenSuccess", "渲染成功回调")
        val edit = context.getSharedPreferences("INIT", Context.MODE_PRIVATE).edit()
        edit.putLong("FullScreenTimestamp", fullScreenTimestamp)
        edit.apply()
    }

    /**
     * The L suffix makes the seconds-to-milliseconds product a Long. With the default of 120, a
     * timestamp 100 s old blocks loading and one 121 s old allows it. A missing timestamp defaults
     * to 0, so the first check passes.
     */
    fun canLoadFullScreen(context: Context): Boolean {
        return (System.currentTimeMillis() - getFullScreenTimestamp(context)) > AdConfig.switchModel.fullScreenInterval*1000L

    }

    fun setStatusBarColorAndIcons(activity: Activity, lightStatusBar: Boolean = false, statusBarColor: Int = Color.TRANSPARENT
    ) {
        val window = activity.window
        window.statusBarColor = statusBarColor
        // On API 30 and later, the mask limits the change to the light-status-bar bit, and a null
        // insetsController skips it. Older versions set or clear the same flag in
        // systemUiVisibility and keep its other bits.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.setSystemBarsAppearance(
                if (lightStatusBar) WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS else 0,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            )
        } else {
            window.decorView.let {
                it.systemUiVisibility = if (lightStatusBar) {
                    it.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                } else {
                    it.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                }
            }
        }
    }


}
