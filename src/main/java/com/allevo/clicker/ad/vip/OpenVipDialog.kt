/*
 * Shows a modal AlertDialog built from the layout_open_vip view. Its cancel and ok buttons each
 * dismiss the dialog, report the choice to the OpenDialogInterface callback and then log a
 * MobclickAgent event. Callers construct it and call show().
 */
package com.allevo.clicker.ad.vip

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import com.allevo.clicker.R
import com.umeng.analytics.MobclickAgent

class OpenVipDialog(context: Context, callback: OpenDialogInterface) {
    private lateinit var dialog: AlertDialog

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_open_vip, null, false)
        view.findViewById<TextView>(R.id.cancel).also {
            it.setOnClickListener {
                dismiss()
                callback.cancel()
                MobclickAgent.onEvent(context, "open_vip_cancel")
            }
        }
        view.findViewById<TextView>(R.id.ok).also {
            it.setOnClickListener {
                // The dialog closes first, so whatever ok() opens is not covered by this dialog.
                dismiss()
                callback.ok()
                MobclickAgent.onEvent(context, "open_vip_ok")
            }
        }
        dialog = AlertDialog.Builder(context).setView(view).create()
        dialog.setCanceledOnTouchOutside(false)
        // The user cannot leave with the back key or an outside tap, so a button press is needed
        // to close it.
        dialog.setCancelable(false)
    }

    fun show() {
        dialog.show()
    }

    private fun dismiss() {
        dialog.dismiss()
    }
}
