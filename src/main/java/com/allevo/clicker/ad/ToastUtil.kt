/*
 * Keeps at most one toast of its own on screen by cancelling the previous toast before creating
 * and showing the next.
 */
package com.allevo.clicker.ad

import android.content.Context

object ToastUtil {

    private var mToast: android.widget.Toast? = null
    fun showToast(context: Context, message: String, duration: Int = android.widget.Toast.LENGTH_SHORT) {
        mToast?.cancel()
        mToast = android.widget.Toast.makeText(context, message, duration)
        mToast?.show()
    }
}
