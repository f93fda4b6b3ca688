/*
 * Builds a consent dialog whose body text holds two tappable links, to the user agreement and the
 * privacy policy, each opening WebActivity with a title and a URL formatted from string resources.
 * Both buttons share one listener supplied by the caller, which tells them apart and must call
 * dismiss itself, since the back key and outside taps are blocked.
 */
package com.allevo.clicker.ad

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.allevo.clicker.R
import com.allevo.clicker.activities.WebActivity

/**
 * context inflates the layout and builds the dialog, while activity supplies the resources and
 * starts WebActivity when a link is tapped.
 */
class PrivacyPopupDialog constructor(context: Context, activity: Activity, onClickListener: (v: View) -> Unit) {
    private val dialog: AlertDialog
    init {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_main_pop, null, false)
        // The safe calls skip a missing button instead of failing.
        view.findViewById<TextView>(R.id.disagree)?.setOnClickListener(onClickListener)
        view.findViewById<TextView>(R.id.agree)?.setOnClickListener(onClickListener)
        val content = "我们依据最新的法律，为了更好的为您提供服务，请仔细阅读我们的《用户协议》和《隐私政策》，未经您同意，我们不会从第三方处获取、共享或向其提供您的信息\n本应用在使用过程中需要您的设备信息等基础信息,详细内容请查看隐私政策。\n\n点击同意即表示您已阅读完毕并接受我们的服务。"
        val textView = view.findViewById<TextView>(R.id.content)
        // The spans below use fixed character indices with exclusive ends: 31 to 35 covers 用户协议
        // and 38 to 42 covers 隐私政策 inside their brackets, so any edit to the text before them must
        // move these numbers.
        val spaStr = SpannableString(content)
        // 用户协议
        spaStr.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                try {
                    val intent = Intent()
                    intent.putExtra("EXTRA_TITLE", activity.resources.getString(R.string.user_agreement))
                    // The template receives the app name and then the company name as its first
                    // and second format arguments.
                    val url = String.format(
                        activity.resources.getString(R.string.user_agreement_url),
                        activity.resources.getString(R.string.app_name),
                        activity.resources.getString(R.string.company)
                    )
                    intent.putExtra("EXTRA_URL", url)
                    intent.setClass(activity, WebActivity::class.java)
                    activity.startActivity(intent)
                } catch (e: Exception) {
                    // A failed start is only printed, so a tap cannot crash the dialog.
                    e.printStackTrace()
                }
            }
            // The red underline is drawn on top of the default span styling to mark the link.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                //设置文字颜色
                ds.color = Color.RED
                ds.isUnderlineText = true
            }
        }, 31, 35, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
        // 隐私政策
        spaStr.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                try {
                    val intent = Intent()
                    intent.putExtra("EXTRA_TITLE", activity.resources.getString(R.string.privacy))
                    val url = String.format(
                        activity.resources.getString(R.string.privacy_url),
                        activity.resources.getString(R.string.app_name),
                        activity.resources.getString(R.string.company)
                    )
                    intent.putExtra("EXTRA_URL", url)
                    intent.setClass(activity, WebActivity::class.java)
                    activity.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                //设置文字颜色
                ds.color = Color.RED
                ds.isUnderlineText = true
            }
        }, 38, 42, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView?.text = spaStr
        // Without LinkMovementMethod the spans would be drawn but would never receive taps.
        textView?.movementMethod = LinkMovementMethod.getInstance()
        dialog = AlertDialog.Builder(context).setView(view).create()
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
    }

    fun show() {
        this.dialog.show()
    }

    fun dismiss() {
        this.dialog.dismiss()
    }
}
