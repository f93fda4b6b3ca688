/*
 * Keeps one full-screen loading dialog for the whole process. showLoading builds, stores and shows
 * it, and hideLoading dismisses the stored one if it is showing.
 */
package com.cyvonor.common_view_kit

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog

object DialogUtils {

    /**
     * Holds the last dialog built. Dismissing does not clear it, so it keeps a reference to the
     * context it was built with until the next showLoading.
     */
    private var loadingDialog: AlertDialog? = null

    /**
     * 显示全屏加载框
     */
    fun  showLoading(context: Context) {
        // Not cancelable, so only hideLoading closes it; one still shown is closed first.
        hideLoading()
        val builder = AlertDialog.Builder(context,R.style.FullScreenDialog)
        builder.setCancelable(false)
        builder.setView(R.layout.dialog_loading)
        loadingDialog  = builder.create()
        loadingDialog!!.show()
        // A transparent background and no dimming mean only the dialog_loading layout itself is
        // drawn over the screen.
        loadingDialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }

    /**
     * 隐藏加载框
     */
    fun hideLoading() {
        loadingDialog?.let { if(it.isShowing) it.dismiss() }
    }
}
