/*
 * Shows a modal AlertDialog built from the layout_confirm_cancel view. Its cancel and ok buttons
 * each close the dialog, pass the choice to the given callback and then log an analytics event.
 * Callers construct it and call show().
 */
package com.allevo.clicker.ad.vip

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import com.allevo.clicker.R
import com.umeng.analytics.MobclickAgent

class ConfirmCancelDialog(context: Context, callback: ConfirmCancelInterface) {
    private lateinit var dialog: AlertDialog

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_confirm_cancel, null, false)
        view.findViewById<TextView>(R.id.cancel).also {
            it.setOnClickListener {
                dismiss()
                callback.cancel()
                MobclickAgent.onEvent(context, "confirm_cancel_cancel")
            }
        }
        view.findViewById<TextView>(R.id.ok).also {
            it.setOnClickListener {
                // The dialog is dismissed before the callback runs, so any dialog or screen the
                // callback opens is not covered by this one.
                dismiss()
                callback.ok()
                MobclickAgent.onEvent(context, "confirm_cancel_ok")
            }
        }
        dialog = AlertDialog.Builder(context).setView(view).create()
        dialog.setCanceledOnTouchOutside(false)
        // Back presses and outside taps do nothing, so the user must close the dialog with one of
        // the two buttons.
        dialog.setCancelable(false)
    }

    fun show() {
        dialog.show()
    }

    private fun dismiss() {
        dialog.dismiss()
    }
}
