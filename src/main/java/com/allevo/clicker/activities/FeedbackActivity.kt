/*
 * Lets the user send free-text feedback through UserController.userFeedback, with a live character
 * count and a submit button that moves above the soft keyboard. onCreate installs an insets
 * listener and binds views in initView. It then sets the starting counter and button state through
 * updateUI and wires the listeners; the text watcher calls updateUI again on every change. A
 * companion timestamp shared by all instances throttles submissions, and it is set only after a
 * successful send, which also closes the screen.
 */
package com.allevo.clicker.activities

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.allevo.clicker.R
import com.allevo.clicker.ad.DisplayUtil
import com.allevo.clicker.ad.ToastUtil
import com.allevo.clicker.ad.Utils
import com.cyvonor.common_view_kit.DialogUtils
import com.cyvonor.pay_center.UserController
import com.cyvonor.pay_center.model.FeedbackBody

class FeedbackActivity : AppCompatActivity() {

    private lateinit var title: ViewGroup
    private lateinit var content: ViewGroup
    private lateinit var btnSubmit: Button
    lateinit var feedbackInput: EditText
    private lateinit var ivBack: ImageView
    private lateinit var tvLength: TextView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_feedback)
        // Pads the root by the system bar insets; because the listener reads btnSubmit, it relies
        // on initView having assigned it before insets are first delivered.
        ViewCompat.setOnApplyWindowInsetsListener(
            findViewById(R.id.main)
        ) { v: View, insets: WindowInsetsCompat ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(
                systemBars.left,
                systemBars.top,
                systemBars.right,
                systemBars.bottom
            )

            val showKeyboard = insets.isVisible(WindowInsetsCompat.Type.ime())
            val keyboardHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            // Example: at density 3, 16dp is 48px, so an 800px keyboard gives a bottom margin of
            // 848px, and with the keyboard hidden the margin falls back to 48px.
            val padding = DisplayUtil.dip2px(this@FeedbackActivity, 16f) + keyboardHeight

            val params: ViewGroup.MarginLayoutParams = btnSubmit.layoutParams as ViewGroup.MarginLayoutParams
            params.bottomMargin = if (!showKeyboard) DisplayUtil.dip2px(this@FeedbackActivity, 16f) else padding
            btnSubmit.layoutParams = params
            insets
        }
        Utils.setStatusBarColorAndIcons(this)
        initView()
        // Runs before initListener so the counter and button selection match the field's starting
        // contents.
        updateUI()
        initListener()
    }

    private fun initView() {
        title = findViewById(R.id.title)
        content = findViewById(R.id.content)
        btnSubmit = findViewById(R.id.btnSubmit)
        feedbackInput = findViewById(R.id.feedbackInput)
        ivBack = findViewById(R.id.ivBack)
        tvLength = findViewById(R.id.tvLength)
    }

    private fun initListener() {
        title.setOnClickListener {
            clearFocus()
        }
        content.setOnClickListener {
            clearFocus()
        }
        ivBack.setOnClickListener {
            this.finish()
        }
        feedbackInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateUI()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        btnSubmit.setOnClickListener {
            // Checked before the empty-text check, so a fast retap is rejected even when the input
            // is blank.
            if (!canFeedback()) {
                ToastUtil.showToast(this, "操作太快,请慢一些~")
                return@setOnClickListener
            }
            if (feedbackInput.text.trim().isEmpty()) {
                ToastUtil.showToast(this, "请输入反馈内容~")
                return@setOnClickListener
            }

            DialogUtils.showLoading(this)
            val body = FeedbackBody(
                UserController.getUserData()?.userId,
                feedbackInput.text.toString()
            )
            UserController.userFeedback(this, body, object : UserController.ResponseEmptyListener {
                override fun onSuccess() {
                    // The throttle starts only on success, so a failed send can be retried at
                    // once.
                    lastTime = System.currentTimeMillis()
                    clearFocus()
                    ToastUtil.showToast(this@FeedbackActivity, "反馈成功，你可以添加QQ群询问更多问题", Toast.LENGTH_SHORT)
                    feedbackInput.text.clear()

                    DialogUtils.hideLoading()
                    finish()
                }

                override fun onFailure(message: String) {
                    clearFocus()
                    ToastUtil.showToast(this@FeedbackActivity, message, Toast.LENGTH_SHORT)
                    DialogUtils.hideLoading()
                }
            })
        }
    }

    private fun updateUI() {
        // The count is the raw length including whitespace, while the button's selected state
        // ignores leading and trailing whitespace.
        tvLength.text = "${feedbackInput.length()}/500"
        btnSubmit.isSelected = feedbackInput.text.trim().isNotEmpty()
    }

    fun clearFocus() {
        feedbackInput.clearFocus() // 清除焦点
        val inputMethodManager = this@FeedbackActivity.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the input's window token; flags 0 hides the keyboard however it was shown.
        inputMethodManager.hideSoftInputFromWindow(feedbackInput.windowToken, 0) // 隐藏软键盘
    }

    companion object {
        /**
         * 60000 ms: a success at t=100000 blocks submits until t=160000, since canFeedback needs a
         * difference of at least 60000.
         */
        const val FEEDBACK_INTERVAL = 1000 * 60

        // Time of the last successful feedback, shared across activity instances
        private var lastTime: Long = 0
    }

    private fun canFeedback(): Boolean {
        return System.currentTimeMillis() - lastTime >= FEEDBACK_INTERVAL
    }
}
