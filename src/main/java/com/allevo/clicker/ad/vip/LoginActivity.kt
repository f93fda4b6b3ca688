/*
 * Runs an SMS login screen. Text watchers copy the phone and code fields into phone and code, and
 * enable the get-code and login buttons based on input length. Getting a code asks UserController
 * to send an SMS. On success it starts a 60-second CountDownTimer, whose start moment is kept in
 * the companion lastTime, so a recreated screen resumes the remaining wait without sending again.
 * Login requires the agreement tick, then calls UserController.loginBySms behind a loading dialog
 * and closes the activity on success. The two link texts open WebActivity with a title and a
 * formatted URL.
 */
package com.allevo.clicker.ad.vip

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.allevo.clicker.R
import com.allevo.clicker.activities.WebActivity
import com.allevo.clicker.ad.Utils
import com.cyvonor.common_view_kit.DialogUtils
import com.cyvonor.pay_center.UserController
import com.cyvonor.pay_center.model.LoginSmsBody
import com.cyvonor.pay_center.model.UserInfo
import com.umeng.analytics.MobclickAgent

class LoginActivity : AppCompatActivity() {

    companion object {
        /**
         * Epoch millis stamped when a code send is requested and cleared to null when it fails; it
         * lives in the companion, so every instance of the screen shares it.
         */
        var lastTime: Long? = null
    }

    lateinit var btnGetCode: Button;
    private lateinit var btnLogin: Button;

    private lateinit var editPhoneInput: EditText;
    private lateinit var editCodeInput: EditText;

    private lateinit var ivClear: ImageView;
    private lateinit var ivCheck: ImageView;
    private lateinit var tvPrivacy: TextView;
    private lateinit var tvAgreement: TextView;

    private var phone = ""
    private var code = ""

    /**
     * Agreement tick state; each new instance starts unticked, and onLogin refuses to proceed
     * while it is false.
     */
    private var check = false;

    lateinit var tvNotAcceptCode: TextView

    /**
     * Non-null only while a countdown exists; onTextChanged and initCountDownTimer test it to tell
     * whether a wait is in progress.
     */
    var countDownTimer: CountDownTimer? = null;

    /**
     * Length of the resend wait in milliseconds, also the base for the remaining-time math in
     * initView and the 30-second check in onTick.
     */
    val totalDuration = 60000L
    private val interval = 1000L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_login)
        initView()
        initListener()
    }

    private fun initView() {
        btnGetCode = findViewById(R.id.btn_get_code)
        btnLogin = findViewById(R.id.btn_login)
        editPhoneInput = findViewById(R.id.phone_input)
        editCodeInput = findViewById(R.id.code_input)

        ivClear = findViewById(R.id.ivClear)
        ivCheck = findViewById(R.id.ivCheck)
        tvPrivacy = findViewById(R.id.tvPrivacy)
        tvAgreement = findViewById(R.id.tvAgreement)
        tvNotAcceptCode = findViewById(R.id.tvNotAcceptCode)

        // Example: if lastTime was 20 000 ms ago, 20 000 < 60 000, so a 40 000 ms countdown starts
        // with resetLastTime false, which sends no SMS and leaves lastTime unchanged.
        if (LoginActivity.lastTime != null && (System.currentTimeMillis() - LoginActivity.lastTime!!) < totalDuration) {
            val duration = totalDuration - (System.currentTimeMillis() - LoginActivity.lastTime!!)
            initCountDownTimer(
                duration,
                false
            )
        }
    }

    private fun initListener() {

        btnLogin.setOnClickListener { onLogin() }

        btnGetCode.setOnClickListener { onGetCode() }

        // Clearing the text fires the phone watcher, which hides this icon and updates both
        // buttons.
        ivClear.setOnClickListener { editPhoneInput.setText("") }

        ivCheck.setOnClickListener {
            check = !check
            if (check) {
                ivCheck.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.check))
            } else {
                ivCheck.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.uncheck))
            }
        }

        tvAgreement.setOnClickListener {
            try {
                val intent = Intent()
                intent.putExtra("EXTRA_TITLE", resources.getString(R.string.user_agreement))
                // The URL resource is used as a format string, with the app name and company name
                // passed as its format arguments.
                val url = String.format(
                    resources.getString(R.string.user_agreement_url),
                    resources.getString(R.string.app_name),
                    resources.getString(R.string.company)
                )
                intent.putExtra("EXTRA_URL", url)
                intent.setClass(this, WebActivity::class.java)
                startActivity(intent)
            } catch (e: Exception) {
                // Any failure while building or starting the intent is only printed, and the tap
                // has no other effect.
                e.printStackTrace()
            }
        }
        tvPrivacy.setOnClickListener {
            try {
                val intent = Intent()
                intent.putExtra("EXTRA_TITLE", resources.getString(R.string.privacy))
                val url = String.format(
                    resources.getString(R.string.privacy_url),
                    resources.getString(R.string.app_name),
                    resources.getString(R.string.company)
                )
                intent.putExtra("EXTRA_URL", url)

                intent.setClass(this, WebActivity::class.java)
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        editPhoneInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // phone keeps the trimmed text, while the length checks below use the untrimmed
                // text.
                phone = s.toString().trim()
                val length = s.toString().length
                if (length > 0) {
                    ivClear.visibility = View.VISIBLE
                    // Get-code looks enabled only with at least 11 characters and no running
                    // countdown; for example, typing 11 digits mid-countdown leaves it disabled
                    // until onFinish re-enables it.
                    if (editPhoneInput.text.length >= 11 && countDownTimer == null) {
                        btnGetCode.isSelected = true
                        btnGetCode.setTextColor(
                            ContextCompat.getColor(
                                this@LoginActivity,
                                R.color.textColorPrimary
                            )
                        )
                    } else {
                        btnGetCode.isSelected = false
                        btnGetCode.setTextColor(
                            ContextCompat.getColor(
                                this@LoginActivity,
                                R.color.disable_text_color
                            )
                        )
                    }

                } else {
                    // With empty text, the get-code button keeps whatever look it had before.
                    ivClear.visibility = View.INVISIBLE
                }
                updateUI()
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        editCodeInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // code is trimmed here, and onLogin only checks that it is non-empty.
                code = s.toString().trim();
                updateUI()
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        tvNotAcceptCode.setOnClickListener {
            Utils.jumpQQ(this);

            MobclickAgent.onEvent(this, "click_not_accept_code")
        }
    }

    private fun updateUI() {
        // The login button looks active with at least 11 phone characters and 4 code characters
        // after trimming; the agreement tick does not affect this look and is checked separately
        // in onLogin.
        if (editPhoneInput.text.trim().length >= 11 && editCodeInput.text.trim().length >= 4) {
            btnLogin.isSelected = true
            btnLogin.setTextColor(ContextCompat.getColor(this,R.color.white))
        } else {
            btnLogin.isSelected = false
            btnLogin.setTextColor(ContextCompat.getColor(this,R.color.disable_text_color))
        }
    }

    private fun onLogin() {
        // Checks run in the order agreement, empty phone, short phone, empty code, and the first
        // one that fails shows a toast and stops the login.
        if (!check) {
            Toast.makeText(this, "请阅读并勾选协议", Toast.LENGTH_SHORT).show()
            return
        }
        if (phone.trim().isEmpty()) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show()
            return
        } else if (phone.trim().length < 11) {
            Toast.makeText(this, "请输入正确手机号", Toast.LENGTH_SHORT).show()
            return
        } else if (code.trim().isEmpty()) {
            Toast.makeText(this, "请输入4位验证码", Toast.LENGTH_SHORT).show()
            return
        }

        val loginSmsBody = LoginSmsBody(phone, code)
        DialogUtils.showLoading(this)
        // The loading dialog is hidden in both callbacks; success finishes the activity, while
        // failure keeps it open for another attempt.
        UserController.loginBySms(this,loginSmsBody,object : UserController.LoginBySmsListener {
            override fun onSuccess(data: UserInfo) {
                DialogUtils.hideLoading()
                finish()
            }

            override fun onFailure(msg: String) {
                Toast.makeText(this@LoginActivity,msg,Toast.LENGTH_SHORT).show()
                DialogUtils.hideLoading()
            }
        })
    }

    private fun onGetCode() {
        // These phone checks match onLogin's, and the button's selected look is not consulted, so
        // a tap during a countdown still reaches initCountDownTimer, which ignores it while
        // countDownTimer is non-null.
        if (phone.trim().isEmpty()) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show()
            return
        } else if (phone.trim().length < 11) {
            Toast.makeText(this, "请输入正确手机号", Toast.LENGTH_SHORT).show()
            return
        }

        initCountDownTimer(totalDuration,true)
    }

    /**
     * totalTime is the countdown length. resetLastTime true means a fresh request that stamps
     * lastTime and sends the SMS, while false resumes a countdown for a code already sent. The
     * whole body is skipped while a timer exists.
     */
    private fun initCountDownTimer(totalTime:Long,resetLastTime:Boolean) {
        if (countDownTimer == null) {
            if (resetLastTime) {
                // Stamped before the send result arrives, and onFailure clears it again.
                LoginActivity.lastTime = System.currentTimeMillis()
            }
            countDownTimer = object : CountDownTimer(totalTime, interval) {
                override fun onTick(millisUntilFinished: Long) {
                    // Integer division floors the seconds, so 59 999 ms shows as 59s.
                    btnGetCode.text = "${millisUntilFinished / 1000}s"

                    // 倒计时已过30秒后显示“收不到验证码”入口
                    if ((totalDuration - millisUntilFinished) > 30000) {
                        // A fresh 60 000 ms timer shows the link once fewer than 30 000 ms remain;
                        // a resumed timer measures against the same full-length base, so the link
                        // appears at the same point of the original wait.
                        if (tvNotAcceptCode.visibility != View.VISIBLE) {
                            tvNotAcceptCode.visibility = View.VISIBLE
                        }
                    }
                }

                override fun onFinish() {
                    btnGetCode.text = "重新发送"
                    btnGetCode.setTextColor(
                        ContextCompat.getColor(
                            this@LoginActivity,
                            R.color.textColorPrimary
                        )
                    )
                    btnGetCode.isSelected = true
                    // Clearing the reference is what lets onTextChanged and initCountDownTimer
                    // treat the wait as over.
                    countDownTimer!!.cancel()
                    countDownTimer = null
                }
            }

            // Resuming a countdown: the code was sent already, so nothing is sent again.
            if (!resetLastTime) {
                countDownTimer!!.start()
                return
            }
            // The send request reuses LoginSmsBody with an empty code.
            val loginSmsBody = LoginSmsBody(phone,"")
            UserController.sendSms(this@LoginActivity,loginSmsBody,object : UserController.ResponseEmptyListener {
                override fun onSuccess() {
                    // The button is greyed only once the send succeeds, so it keeps its enabled
                    // look while the request is pending.
                    btnGetCode.isSelected = false
                    btnGetCode.setTextColor(
                        ContextCompat.getColor(
                            this@LoginActivity,
                            R.color.disable_text_color
                        )
                    )
                    // The countdown starts only after the send succeeds.
                    countDownTimer!!.start()
                }

                override fun onFailure(msg: String) {
                    Toast.makeText(this@LoginActivity,msg,Toast.LENGTH_SHORT).show()
                    // Nothing was sent, so "get code" works again at once.
                    countDownTimer = null
                    // With both values reset, a reopened screen will not resume a countdown for
                    // the failed send.
                    LoginActivity.lastTime = null
                }
            })
        }
    }

    override fun onDestroy() {
        // lastTime stays, so a reopened screen resumes the remaining wait.
        countDownTimer?.cancel()
        super.onDestroy()
    }
}
