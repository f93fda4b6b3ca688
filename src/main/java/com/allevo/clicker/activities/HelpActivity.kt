package com.allevo.clicker.activities

import android.app.Activity
import android.os.Bundle
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.allevo.clicker.R
import com.qmuiteam.qmui.widget.QMUITopBarLayout

/**
 * How the clicker is used, with the app's version. Back returns RESULT_OK like the other screens
 * of the settings hub.
 */
class HelpActivity : BaseBackActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_help)
        val topbar = findViewById<QMUITopBarLayout>(R.id.topbar)
        topbar.setBottomDividerAlpha(0)
        topbar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorAccent))
        topbar.addLeftBackImageButton().setOnClickListener { onBackPressed() }
        topbar.setTitle(resources.getString(R.string.function_introduce))
        findViewById<TextView>(R.id.tvVersion).text = resources.getString(R.string.version_info, "3.6.3")
    }

    override fun onBackPressed() {
        setResult(Activity.RESULT_OK)
        finish()
    }
}
