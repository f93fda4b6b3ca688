/*
 * Shows a confirmation dialog that the back key and outside taps cannot close. Either button
 * dismisses it and logs an analytics event, and only the ok button also calls the callback's ok,
 * before its event is logged.
 */
package com.allevo.clicker.ad

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import com.allevo.clicker.R
import com.umeng.analytics.MobclickAgent

class RewardConfirmDialog constructor(context: Context, callback: RewardDialogInterface) {
    private var dialog: AlertDialog
    init {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_reward_confirm, null, false)
        // The !! makes a layout without these ids fail at construction instead of leaving a button
        // unwired.
        view.findViewById<TextView>(R.id.cancel)!!.apply {
            setOnClickListener {
                dismiss()
                MobclickAgent.onEvent(context, "click_reward_cancel")
            }
        }
        view.findViewById<TextView>(R.id.ok)!!.apply {
            setOnClickListener {
                dismiss()
                callback.ok()
                MobclickAgent.onEvent(context, "click_reward_ok")
            }
        }
        dialog = AlertDialog.Builder(context).setView(view).create()
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
    }

    fun show() {
        this.dialog.show()
    }

    /**
     * It is private, so the dialog closes only from its own buttons.
     */
    private fun dismiss() {
        this.dialog.dismiss()
    }
}
