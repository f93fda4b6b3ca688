/*
 * Builds the settings screen for the auto-click service and starts that service. Each field loads
 * its stored value from SharedPreference, and each edit is saved right away under a fixed key.
 * onCreate prepares the ad helper and SharedPreference, then initView binds the views and attaches
 * listeners. After that, initBeforeStart and initTaskRandom run, then onUpdateUI fills the fields,
 * and loadStream puts a feed ad into stream. Because onUpdateUI runs after the listeners are
 * attached, its setText and isChecked calls fire the watchers and write back the values just read.
 * The start button leads to onStartService, either directly for VIP users or through the VIP
 * offer, the reward dialog and the reward ad.
 */
package com.allevo.clicker.activities

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView
import android.widget.TextView.OnEditorActionListener
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat

import com.allevo.clicker.AutoClickService
import com.allevo.clicker.AutoClickServiceManager
import com.allevo.clicker.BackgroundReturnListener
import com.allevo.clicker.MainActivityManager
import com.allevo.clicker.MyApplication
import com.allevo.clicker.R
import com.allevo.clicker.ad.AdConfig
import com.allevo.clicker.ad.AdInterface
import com.allevo.clicker.ad.FiveStarsDialog
import com.allevo.clicker.ad.LoadCSJAdsUtils
import com.allevo.clicker.ad.RewardConfirmDialog
import com.allevo.clicker.ad.RewardDialogInterface
import com.allevo.clicker.ad.Utils
import com.allevo.clicker.ad.vip.OpenDialogInterface
import com.allevo.clicker.ad.vip.OpenVipDialog
import com.allevo.clicker.ad.vip.VipActivity
import com.allevo.clicker.commons.SharedPreference
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.cyvonor.pay_center.UserController
import com.cyvonor.pay_center.model.UserInfo
import com.cyvonor.pay_center.model.isVip
import com.umeng.analytics.MobclickAgent

/**
 * Registers as a BackgroundReturnListener. needListener returns needVal, which is only ever set to
 * true here, so onReturnFromBackground is always asked for.
 */
class MainActivity : AppCompatActivity(), BackgroundReturnListener {
    /**
     * Request code for the overlay-permission settings screen opened by askPermission. The top-bar
     * screens use 100 instead.
     */
    private val PERMISSION_CODE = 110
    private lateinit var start_container: View
    private lateinit var start_btn: Button
    private lateinit var animation: Animation
    private lateinit var edtIntervalValue: EditText
    private lateinit var edtSwipeIntervalValue: EditText
    private lateinit var edtNumberCycle: EditText
    private lateinit var spinnerIntervalUnit: Spinner
    private lateinit var tvLimitTime: TextView
    private lateinit var rd1: RadioButton
    private lateinit var rd2: RadioButton
    private lateinit var rd3: RadioButton
    private lateinit var cbShowOrderNumber: AppCompatCheckBox
    private lateinit var cbHideTargetedViews: AppCompatCheckBox
    private lateinit var sharedPreference: SharedPreference
    private lateinit var cbBeforeStartDelay: AppCompatCheckBox
    private lateinit var edtBeforeStartDelayValue: EditText
    private lateinit var spinnerBeforeStartDelayUnit: Spinner

    private lateinit var cbTaskRandomDelayDuration: AppCompatCheckBox
    private lateinit var edtTaskRandomDelayDuration: EditText
    private lateinit var spinnerTaskRandomDelayDuration: Spinner

    /**
     * Cached user state. The start button reads it, and the user watcher compares it with each new
     * value before replacing it.
     */
    private var userInfo: UserInfo? = null
    private lateinit var mTopBar: QMUITopBarLayout
    private var splashContainer: FrameLayout? = null
    private lateinit var ivVip: ImageView
    /**
     * Value returned by needListener. The shown code never reassigns it.
     */
    private var needVal: Boolean = true
    /**
     * loadCSJAdsUtils and sharedPreference are created before initView, because initView's
     * listeners, onUpdateUI and loadStream all use them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        loadCSJAdsUtils = LoadCSJAdsUtils()
        sharedPreference = SharedPreference(this)
        userInfo = UserController.getUserData()
        // The watcher reacts to changes in VIP status. Becoming VIP clears the feed ad. Going from
        // VIP to non-VIP reloads it. A non-VIP user who stays non-VIP triggers nothing.
        UserController.setUserWatcher(object : UserController.UserWatcher {
            override fun onChange(data: UserInfo?) {
                if (data.isVip()) {
                    this@MainActivity.stream.removeAllViews()
                } else {
                    // Tests the previous cached value, which is still old at this point because
                    // the assignment below comes after it.
                    if (this@MainActivity.userInfo.isVip()) {
                        this@MainActivity.handleStream()
                    }
                }
                // Must stay after the checks above. If it moved earlier, the VIP-to-non-VIP case
                // could not be detected.
                this@MainActivity.userInfo = data
            }
        })
        initView()

        // The rating dialog appears only when Utils.isOpenStar allows it and the freshly read user
        // data is VIP.
        if (Utils.isOpenStar(this) && UserController.getUserData().isVip()) {
            FiveStarsDialog(this).show()
        }
    }

    /**
     * Binds every view, attaches the save-on-change listeners, and ends with the helpers that fill
     * values and load ads. Every lateinit field is assigned here or in the init helpers it calls.
     */
    private fun initView() {
        QMUIStatusBarHelper.translucent(this)
        loadUserData()
        // Makes status-bar icons dark so they stay visible on the translucent bar set just above.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        mTopBar = findViewById<QMUITopBarLayout>(R.id.toolbar)
        mTopBar.setBottomDividerAlpha(0)
        mTopBar.setBackgroundColor(ContextCompat.getColor(this, R.color.windowBackground))
        // The settings and VIP buttons both use request code 100. Returning from either with
        // RESULT_OK can trigger the interstitial in onActivityResult.
        mTopBar.addRightImageButton(R.drawable.ic_baseline_settings_24, R.id.topbar_set_button).setOnClickListener {
            val intent = Intent()
            intent.setClass(this, FunctionSettingActivity::class.java)
            startActivityForResult(intent, 100)
        }
        mTopBar.addRightImageButton(R.drawable.vip_icon, R.id.topbar_vip_button).setOnClickListener {
            val intent = Intent()
            intent.setClass(this, VipActivity::class.java)
            startActivityForResult(intent, 100)
        }
        stream = findViewById(R.id.stream)
        start_container = findViewById<View>(R.id.start_container)
        animation = AnimationUtils.loadAnimation(this, R.anim.start_btn_scale)
        start_btn = start_container.findViewById(R.id.start)
        // VIP users start at once. Non-VIP users see the VIP offer only when the reward switch is
        // on. Otherwise they start at once too.
        start_btn.setOnClickListener {
            MobclickAgent.onEvent(this, "click_start_service")
            if (userInfo.isVip()) {
                onStartService()
                return@setOnClickListener
            }
            if (AdConfig.switchModel.reward) {
                showVipDialog()
                return@setOnClickListener
            }
            onStartService()
        }
        ivVip = findViewById(R.id.ivVip)
        // Opens the VIP screen without a request code, so returning from it never reaches the
        // interstitial path in onActivityResult.
        ivVip.setOnClickListener {
            val intent = Intent()
            intent.setClass(this, VipActivity::class.java)
            startActivity(intent)
        }

        edtIntervalValue = findViewById(R.id.edtIntervalValue)
        edtSwipeIntervalValue = findViewById(R.id.edtSwipeIntervalValue)
        edtNumberCycle = findViewById(R.id.edtNumberCycle)
        spinnerIntervalUnit = findViewById(R.id.spinnerIntervalUnit)
        tvLimitTime = findViewById(R.id.tvLimitTime)
        rd1 = findViewById(R.id.rd1)
        rd2 = findViewById(R.id.rd2)
        rd3 = findViewById(R.id.rd3)
        cbShowOrderNumber = findViewById(R.id.cbShowOrderNumber)
        cbHideTargetedViews = findViewById(R.id.cbHideTargetedViews)
        // Kept nullable. close and onReturnFromBackground use safe calls on it.
        splashContainer = findViewById(R.id.splash_container)

        // Each numeric field saves on every edit, so this screen has no separate save step. An
        // empty, non-digit or too large text saves nothing. A value under the minimum shows an
        // error and keeps the last stored value.
        edtIntervalValue.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // The current text is re-read from the field instead of using s. Both hold the
                // same content here.
                if (edtIntervalValue.text != null) {
                    val strValue = edtIntervalValue.text.toString()

                    //Because some clumsy Android keyboards don't honor the digit-only restriction
                    //make sure to prevent input of invalid chars
                    if (strValue.trim { it <= ' ' }.length > 0 && TextUtils.isDigitsOnly(
                            strValue)
                    ) {
                        // Only digits reach this point, so the value is never negative. A digit
                        // string above 2147483647, such as ten nines, saves nothing.
                        val value = strValue.toIntOrNull() ?: return
                        // The minimum depends on the stored unit: 10 for unit 0 and 1 for every
                        // other unit. Typing "100" under unit 0 fires three times. "1" shows the
                        // error, then "10" saves 10, then "100" saves 100.
                        if (sharedPreference.getValueInt(
                                "MULTIPLE_MODE_INTERVAL_UNIT",
                                0
                            ) == 0
                        ) {
                            //Minimum interval for unit 0 = 10
                            if (value >= 10) {
                                //we reach here if all is OK
                                sharedPreference.save(
                                    "MULTIPLE_MODE_INTERVAL_VALUE",
                                    value
                                )
                            } else {
                                // Only an error is shown. MULTIPLE_MODE_INTERVAL_VALUE keeps
                                // whatever was saved before.
                                edtIntervalValue.error =
                                    resources.getString(R.string.msg_should_be_bigger_than_or_equal_to) + " 10"
                            }
                        } else {
                            //Minimum interval for the other units = 1
                            if (value >= 1) {
                                //we reach here if all is OK
                                sharedPreference.save(
                                    "MULTIPLE_MODE_INTERVAL_VALUE",
                                    value
                                )
                            } else {
                                edtIntervalValue.error =
                                    resources.getString(R.string.msg_should_be_bigger_than_or_equal_to) + " 1"
                            }
                        }
                    }
                }
            }
        })
        // Swipe duration must be at least 300. Typing "500" passes through "5" and "50", which
        // both show the error, before 500 is saved. Clearing the field saves nothing.
        edtSwipeIntervalValue.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                if (edtSwipeIntervalValue.text != null) {
                    val strValue = edtSwipeIntervalValue.text.toString()

                    //Because some clumsy Android keyboards don't honor the digit-only restriction
                    //make sure to prevent input of invalid chars
                    if (strValue.trim { it <= ' ' }.length > 0 && TextUtils.isDigitsOnly(
                            strValue)
                    ) {
                        // Same overflow guard as the interval field: a digit string too large for
                        // Int leaves the stored value unchanged.
                        val value = strValue.toIntOrNull() ?: return

                        //Minimum swipe duration = 300
                        if (value >= 300) {
                            //we reach here if all is OK
                            sharedPreference.save(
                                "MULTIPLE_MODE_SWIPE_DURATION",
                                value
                            )
                        } else {
                            edtSwipeIntervalValue.error =
                                resources.getString(R.string.msg_should_be_bigger_than_or_equal_to) + " 300"
                        }
                    }
                }
            }
        })

        // The cycle count must be at least 1. "0" or "00" shows the error, and the last stored
        // count stays.
        edtNumberCycle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                if (edtNumberCycle.text != null) {
                    val strValue = edtNumberCycle.text.toString()

                    //Because some clumsy Android keyboards don't honor the digit-only restriction
                    //make sure to prevent input of invalid chars
                    if (strValue.trim { it <= ' ' }.length > 0 && TextUtils.isDigitsOnly(
                            strValue)
                    ) {
                        val value = strValue.toIntOrNull() ?: return

                        if (value >= 1) {
                            //we reach here if all is OK
                            sharedPreference.save(
                                "MULTIPLE_MODE_NUMBER_CIRCLE",
                                value
                            )
                        } else {
                            edtNumberCycle.error =
                                resources.getString(R.string.msg_should_be_bigger_than_or_equal_to) + " 1"
                        }
                    }
                }
            }
        })

        // Saves the new unit first, then re-checks the current text against that unit. Order
        // matters: the setText below re-enters the interval watcher, which reads the unit just
        // saved.
        spinnerIntervalUnit.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                sharedPreference.save("MULTIPLE_MODE_INTERVAL_UNIT", position)

                //We should reedit the value because of change of the units
                if (edtIntervalValue.text != null) {
                    val strValue = edtIntervalValue.text.toString()

                    //Because some clumsy Android keyboards don't honor the digit-only restriction
                    //make sure to prevent input of invalid chars
                    if (strValue.trim { it <= ' ' }.length > 0 && TextUtils.isDigitsOnly(
                            strValue)
                    ) {
                        val value = strValue.toIntOrNull() ?: return
                        // Switching to unit 0 with a stored value under 10 rewrites the field to
                        // "10". The interval watcher then saves 10, and the method returns.
                        // Example: stored 5 with unit 1, switch to unit 0, and 10 is stored.
                        if (position == 0) {
                            val intervalValue = sharedPreference.getValueInt(
                                "MULTIPLE_MODE_INTERVAL_VALUE",
                                100
                            )
                            if (intervalValue < 10) {
                                edtIntervalValue.setText("10")
                                // setText puts the cursor at the start, so this moves it to the
                                // end of "10".
                                if (edtIntervalValue.text != null) edtIntervalValue.setSelection(edtIntervalValue.text.length)
                                return
                            }
                        }

                        //Minimum interval for the other units = 1
                        if (position != 0 && value >= 1) {
                            edtIntervalValue.error = null
                            sharedPreference.save(
                                "MULTIPLE_MODE_INTERVAL_VALUE",
                                value
                            )
                        }
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // Acts only when the button is pressed, so the programmatic checks in onUpdateUI save
        // nothing. Each handler unchecks the other two, so one index among 0, 1 and 2 is stored.
        rd1.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView != null && buttonView.isPressed) {
                rd1.isChecked = true
                rd2.isChecked = false
                rd3.isChecked = false
                sharedPreference.save("MULTIPLE_MODE_STOP_CONDITION_INDEX", 0)
            }
        }
        rd2.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView != null && buttonView.isPressed) {
                rd1.isChecked = false
                rd2.isChecked = true
                rd3.isChecked = false
                sharedPreference.save("MULTIPLE_MODE_STOP_CONDITION_INDEX", 1)
            }
        }
        rd3.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView != null && buttonView.isPressed) {
                rd1.isChecked = false
                rd2.isChecked = false
                rd3.isChecked = true
                sharedPreference.save("MULTIPLE_MODE_STOP_CONDITION_INDEX", 2)
            }
        }
        // Unlike the radio buttons, this saves on any change, including the one onUpdateUI makes.
        // That write-back stores the same value it just read.
        cbShowOrderNumber.setOnCheckedChangeListener { buttonView, isChecked ->
            sharedPreference.save(
                "MULTIPLE_MODE_ACCORDING_TO_THE_ORDER_NUMBER",
                isChecked
            )
        }
        // Same save-on-any-change behaviour as the order-number box, under its own key.
        cbHideTargetedViews.setOnCheckedChangeListener { buttonView, isChecked ->
            sharedPreference.save(
                "MULTIPLE_HIDE_TARGETED_VIEWS_WHILE_AUTO_CLICKING",
                isChecked
            )
        }
        // Opens a dialog with hour, minute and second pickers limited to 0–23, 0–59 and 0–59. The
        // local selected values start from the stored limit, defaulting to 0h 5m 0s. The picker
        // listeners update them, and they are written only by the Save button.
        tvLimitTime.setOnClickListener {  //Show the picker limit duration
            val builder = AlertDialog.Builder(
                this
            )
            val inflater = LayoutInflater.from(this)
            val dialogView = inflater.inflate(R.layout.timer_picker_dialog, null, false)
            builder.setView(dialogView)
            val secondsPicker = dialogView.findViewById<NumberPicker>(R.id.secondsPicker)
            val minutesPicker = dialogView.findViewById<NumberPicker>(R.id.minutesPicker)
            val hoursPicker = dialogView.findViewById<NumberPicker>(R.id.hoursPicker)
            val timeTextView = dialogView.findViewById<TextView>(R.id.tvTimeDisplay)
            secondsPicker.maxValue = 59
            secondsPicker.minValue = 0
            minutesPicker.maxValue = 59
            minutesPicker.minValue = 0
            hoursPicker.maxValue = 23
            hoursPicker.minValue = 0
            var selectedHour =
                sharedPreference.getValueInt("MULTIPLE_MODE_HOUR_LIMIT", 0)
            var selectedMinute =
                sharedPreference.getValueInt("MULTIPLE_MODE_MINUTE_LIMIT", 5)
            var selectedSecond =
                sharedPreference.getValueInt("MULTIPLE_MODE_SECOND_LIMIT", 0)
            // %02d pads to two digits, so the defaults show as "00h 05m 00s". This is the same
            // format onUpdateUI uses for tvLimitTime.
            val strHour = String.format("%02d", selectedHour)
            val strMinute = String.format("%02d", selectedMinute)
            val strSecond = String.format("%02d", selectedSecond)
            timeTextView.text = strHour + "h " + strMinute + "m " + strSecond + "s"
            hoursPicker.value =
                sharedPreference.getValueInt("MULTIPLE_MODE_HOUR_LIMIT", 0)
            minutesPicker.value =
                sharedPreference.getValueInt("MULTIPLE_MODE_MINUTE_LIMIT", 5)
            secondsPicker.value =
                sharedPreference.getValueInt("MULTIPLE_MODE_SECOND_LIMIT", 0)
            // Null formatters make the pickers show plain numbers, such as 5 rather than 05.
            hoursPicker.setFormatter(null)
            minutesPicker.setFormatter(null)
            secondsPicker.setFormatter(null)
            // Each picker listener updates only its own value and then rebuilds the preview text
            // from all three.
            hoursPicker.setOnValueChangedListener { _, _, value ->
                selectedHour = value
                val strHourProcedure = String.format("%02d", selectedHour)
                val strMinuteProcedure = String.format("%02d", selectedMinute)
                val strSecondProcedure = String.format("%02d", selectedSecond)
                timeTextView.text =
                    strHourProcedure + "h " + strMinuteProcedure + "m " + strSecondProcedure + "s"
            }
            minutesPicker.setOnValueChangedListener { _, _, value ->
                selectedMinute = value
                val strHourProcedure = String.format("%02d", selectedHour)
                val strMinuteProcedure = String.format("%02d", selectedMinute)
                val strSecondProcedure = String.format("%02d", selectedSecond)
                timeTextView.text =
                    strHourProcedure + "h " + strMinuteProcedure + "m " + strSecondProcedure + "s"
            }
            secondsPicker.setOnValueChangedListener { _, _, value ->
                selectedSecond = value
                val strHourProcedure = String.format("%02d", selectedHour)
                val strMinuteProcedure = String.format("%02d", selectedMinute)
                val strSecondProcedure = String.format("%02d", selectedSecond)
                timeTextView.text =
                    strHourProcedure + "h " + strMinuteProcedure + "m " + strSecondProcedure + "s"
            }
            builder.setPositiveButton(R.string.save) { dialog, which ->
                if (selectedSecond < 10 && selectedMinute < 1 && selectedHour < 1) {
                    Toast.makeText(
                        this,
                        resources.getString(R.string.msg_should_be_bigger_than_or_equal_to) + " 10s",
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    sharedPreference.save(
                        "MULTIPLE_MODE_HOUR_LIMIT",
                        selectedHour
                    )
                    sharedPreference.save(
                        "MULTIPLE_MODE_MINUTE_LIMIT",
                        selectedMinute
                    )
                    sharedPreference.save(
                        "MULTIPLE_MODE_SECOND_LIMIT",
                        selectedSecond
                    )
                    //We should reedit the value because of change of the time limit
                    tvLimitTime.text = timeTextView.text.toString()
                }
                // Dismisses in both branches. After a rejected limit, the stored limit and the
                // label stay as they were.
                dialog.dismiss()
            }
            // Cancel discards the picker changes. Nothing was saved while the pickers moved.
            builder.setNegativeButton(
                R.string.cancel, null
            )
            builder.show()
        }
        // On Done the field loses focus. Returning false leaves the action unconsumed, so the
        // keyboard's default handling still runs.
        edtSwipeIntervalValue.setOnEditorActionListener(OnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                edtSwipeIntervalValue.clearFocus()
                return@OnEditorActionListener false
            }
            false
        })
        edtIntervalValue.setOnEditorActionListener(OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                edtIntervalValue.clearFocus()
                return@OnEditorActionListener false
            }
            false
        })
        edtNumberCycle.setOnEditorActionListener(OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                edtNumberCycle.clearFocus()
                return@OnEditorActionListener false
            }
            false
        })
        // Order matters. initBeforeStart and initTaskRandom assign the lateinit views that
        // onUpdateUI reads. Moving onUpdateUI above them would throw on first access.
        initBeforeStart()
        initTaskRandom()
        onUpdateUI()
        loadStream()
        initVersion()
    }

    /**
     * Writes a fixed version string into R.string.version_info. If the layout has no tvVersion
     * view, nothing is shown.
     */
    private fun initVersion() {
        try {
            val tvVersion = findViewById<TextView>(R.id.tvVersion) ?: return
            tvVersion.text = resources.getString(R.string.version_info, "3.6.3")
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * Binds the delay-before-start controls. Unlike the other settings, changes here are also
     * pushed to a running AutoClickService.
     */
    private fun initBeforeStart() {
        cbBeforeStartDelay = findViewById(R.id.cbBeforeStartDelay)
        edtBeforeStartDelayValue = findViewById(R.id.edtBeforeStartDelayValue)
        spinnerBeforeStartDelayUnit = findViewById(R.id.spinnerBeforeStartDelayUnit)
        // After saving, the running service is told only when AutoClickServiceManager has one and
        // its shared preference is present.
        cbBeforeStartDelay.setOnCheckedChangeListener { buttonView, isChecked ->
            sharedPreference.save(
                "MULTIPLE_MODE_BEFORE_START_DELAY",
                isChecked
            )
            //Update the change into the service
            if (AutoClickServiceManager.getAutoClickService() != null && AutoClickService.getSharedPreference(
                    AutoClickServiceManager.getAutoClickService()) != null
            ) {
                // Runs 100 ms later and fetches the service again at that time, instead of keeping
                // the instance checked above.
                cbBeforeStartDelay.postDelayed(
                    { AutoClickServiceManager.getAutoClickService()!!.updateBeforeStartDelayDuration() },
                    100
                )
            }
        }
        // The delay may be 0. Each accepted value is saved and then passed to a running service
        // the same way as the checkbox.
        edtBeforeStartDelayValue.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                if (edtBeforeStartDelayValue.text != null) {
                    val strValue = edtBeforeStartDelayValue.text.toString()

                    //Because some clumsy Android keyboards don't honor the digit-only restriction
                    //make sure to prevent input of invalid chars
                    if (strValue.trim { it <= ' ' }.length > 0 && TextUtils.isDigitsOnly(
                            strValue)
                    ) {
                        val value = strValue.toIntOrNull() ?: return

                        if (value >= 0) {
                            //we reach here if all is OK
                            sharedPreference.save(
                                "MULTIPLE_MODE_BEFORE_START_DELAY_DURATION",
                                value
                            )

                            //Update the change into the service
                            if (AutoClickServiceManager.getAutoClickService() != null && AutoClickService.getSharedPreference(
                                    AutoClickServiceManager.getAutoClickService()) != null
                            ) {
                                edtBeforeStartDelayValue.postDelayed({
                                    AutoClickServiceManager.getAutoClickService()!!
                                        .updateBeforeStartDelayDuration()
                                }, 100)
                            }
                        } else {
                            edtBeforeStartDelayValue.error =
                                resources.getString(R.string.before_start_delay_error) + " 0"
                        }
                    }
                }
            }
        })
        // Saves the unit, re-saves the typed value for non-zero units, and then notifies a running
        // service whenever the text is a valid number.
        spinnerBeforeStartDelayUnit.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                sharedPreference.save(
                    "MULTIPLE_MODE_BEFORE_START_DELAY_UNIT",
                    position
                )

                //We should reedit the value because of change of the units
                if (edtBeforeStartDelayValue.text != null) {
                    val strValue = edtBeforeStartDelayValue.text.toString()

                    //Because some clumsy Android keyboards don't honor the digit-only restriction
                    //make sure to prevent input of invalid chars
                    if (strValue.trim { it <= ' ' }.length > 0 && TextUtils.isDigitsOnly(
                            strValue)
                    ) {
                        val value = strValue.toIntOrNull() ?: return
                        // For unit 0, the typed value is not re-saved here. The field is rewritten
                        // to "0" only if the stored value is negative.
                        if (position == 0) {
                            val beforeStartDelayValue = sharedPreference.getValueInt(
                                "MULTIPLE_MODE_BEFORE_START_DELAY_DURATION",
                                0
                            )
                            if (beforeStartDelayValue < 0) {
                                edtBeforeStartDelayValue.setText("0")
                                if (edtBeforeStartDelayValue.text != null) edtBeforeStartDelayValue.setSelection(
                                    edtBeforeStartDelayValue.text.length
                                )
                            }
                        }

                        // Clears any error and stores the typed value under the new unit. For
                        // example, "3" with unit 1 stores 3.
                        if (position != 0 && value >= 0) {
                            edtBeforeStartDelayValue.error = null
                            sharedPreference.save(
                                "MULTIPLE_MODE_BEFORE_START_DELAY_DURATION",
                                value
                            )
                        }

                        //Update the change into the service
                        if (AutoClickServiceManager.getAutoClickService() != null && AutoClickService.getSharedPreference(
                                AutoClickServiceManager.getAutoClickService()) != null
                        ) {
                            spinnerBeforeStartDelayUnit.postDelayed(
                                { AutoClickServiceManager.getAutoClickService()!!.updateBeforeStartDelayDuration() },
                                100
                            )
                        }
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * Binds the random-delay controls. They save like the delay-before-start ones, but no running
     * service is notified.
     */
    private fun initTaskRandom() {
        cbTaskRandomDelayDuration = findViewById(R.id.cbTaskRandomDelayDuration)
        edtTaskRandomDelayDuration = findViewById(R.id.edtTaskRandomDelayDuration)
        spinnerTaskRandomDelayDuration = findViewById(R.id.spinnerTaskRandomDelayDuration)
        cbTaskRandomDelayDuration.setOnCheckedChangeListener { buttonView, isChecked ->
            sharedPreference.save(
                "MULTIPLE_MODE_TASK_RANDOM_DELAY",
                isChecked
            )
        }
        // Any digit string that fits in an Int is saved, 0 included. Clearing the field saves
        // nothing.
        edtTaskRandomDelayDuration.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                if (edtTaskRandomDelayDuration.text != null) {
                    val strValue = edtTaskRandomDelayDuration.text.toString()

                    //Because some clumsy Android keyboards don't honor the digit-only restriction
                    //make sure to prevent input of invalid chars
                    if (strValue.trim { it <= ' ' }.length > 0 && TextUtils.isDigitsOnly(
                            strValue)
                    ) {
                        val value = strValue.toIntOrNull() ?: return

                        if (value >= 0) {
                            //we reach here if all is OK
                            sharedPreference.save(
                                "MULTIPLE_MODE_TASK_RANDOM_DELAY_DURATION",
                                value
                            )
                        } else {
                            edtTaskRandomDelayDuration.error =
                                resources.getString(R.string.before_start_delay_error) + " 0"
                        }
                    }
                }
            }
        })
        // Saves the unit and then re-saves the typed value for non-zero units. For unit 0, only a
        // negative stored value is corrected, by rewriting the field to "0".
        spinnerTaskRandomDelayDuration.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                sharedPreference.save(
                    "MULTIPLE_MODE_TASK_RANDOM_DELAY_UNIT",
                    position
                )

                //We should reedit the value because of change of the units
                if (edtTaskRandomDelayDuration.text != null) {
                    val strValue = edtTaskRandomDelayDuration.text.toString()

                    //Because some clumsy Android keyboards don't honor the digit-only restriction
                    //make sure to prevent input of invalid chars
                    if (strValue.trim { it <= ' ' }.length > 0 && TextUtils.isDigitsOnly(
                            strValue)
                    ) {
                        val value = strValue.toIntOrNull() ?: return
                        if (position == 0) {
                            val taskRandomDurationValue = sharedPreference.getValueInt(
                                "MULTIPLE_MODE_TASK_RANDOM_DELAY_DURATION",
                                0
                            )
                            if (taskRandomDurationValue < 0) {
                                edtTaskRandomDelayDuration.setText("0")
                                if (edtTaskRandomDelayDuration.text != null) edtTaskRandomDelayDuration.setSelection(
                                    edtTaskRandomDelayDuration.text.length
                                )
                                return
                            }
                        }

                        if (position != 0 && value >= 0) {
                            edtTaskRandomDelayDuration.error = null
                            sharedPreference.save(
                                "MULTIPLE_MODE_TASK_RANDOM_DELAY_DURATION",
                                value
                            )
                        }
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * Fills every control from storage using these defaults: both delays 0 at unit 0, interval 100
     * at unit 0, swipe 500, cycles 10, stop index 0, order numbers on, hiding off, and a limit of
     * 0h 5m 0s. It must run after all views are bound.
     */
    private fun onUpdateUI() {
        edtBeforeStartDelayValue.setText(
            sharedPreference.getValueInt("MULTIPLE_MODE_BEFORE_START_DELAY_DURATION", 0).toString()
        )
        spinnerBeforeStartDelayUnit.setSelection(
            sharedPreference.getValueInt(
                "MULTIPLE_MODE_BEFORE_START_DELAY_UNIT",
                0
            )
        )
        cbBeforeStartDelay.isChecked =
            sharedPreference.getValueBoolean("MULTIPLE_MODE_BEFORE_START_DELAY", false)
        edtTaskRandomDelayDuration.setText(
            sharedPreference.getValueInt("MULTIPLE_MODE_TASK_RANDOM_DELAY_DURATION", 0).toString()
        )
        spinnerTaskRandomDelayDuration.setSelection(
            sharedPreference.getValueInt(
                "MULTIPLE_MODE_TASK_RANDOM_DELAY_UNIT",
                0
            )
        )
        cbTaskRandomDelayDuration.isChecked =
            sharedPreference.getValueBoolean("MULTIPLE_MODE_TASK_RANDOM_DELAY", false)
        // This setText fires the interval watcher. A stored value that passes the current unit's
        // minimum is written back unchanged.
        edtIntervalValue.setText(
            sharedPreference.getValueInt("MULTIPLE_MODE_INTERVAL_VALUE", 100).toString()
        )
        spinnerIntervalUnit.setSelection(
            sharedPreference.getValueInt(
                "MULTIPLE_MODE_INTERVAL_UNIT",
                0
            )
        )
        edtSwipeIntervalValue.setText(
            sharedPreference.getValueInt("MULTIPLE_MODE_SWIPE_DURATION", 500).toString()
        )
        // All three are cleared first, so a stored index other than 0, 1 or 2 leaves none checked.
        // The radio listeners ignore these calls because no button is pressed.
        rd1.isChecked = false
        rd2.isChecked = false
        rd3.isChecked = false
        val stopConditionIndex =
            sharedPreference.getValueInt("MULTIPLE_MODE_STOP_CONDITION_INDEX", 0)
        when (stopConditionIndex) {
            0 -> rd1.isChecked = true
            1 -> rd2.isChecked = true
            2 -> rd3.isChecked = true
        }
        edtNumberCycle.setText(
            sharedPreference.getValueInt("MULTIPLE_MODE_NUMBER_CIRCLE", 10).toString()
        )
        cbShowOrderNumber.isChecked = sharedPreference.getValueBoolean(
            "MULTIPLE_MODE_ACCORDING_TO_THE_ORDER_NUMBER",
            true
        )
        cbHideTargetedViews.isChecked = sharedPreference.getValueBoolean(
            "MULTIPLE_HIDE_TARGETED_VIEWS_WHILE_AUTO_CLICKING",
            false
        )
        // Builds the same "HHh MMm SSs" text as the limit dialog, so the label and the dialog
        // preview agree.
        var strTimeDisplay = ""
        val strHour = String.format(
            "%02d",
            sharedPreference.getValueInt("MULTIPLE_MODE_HOUR_LIMIT", 0)
        )
        strTimeDisplay += strHour + "h "
        val strMinute = String.format(
            "%02d",
            sharedPreference.getValueInt("MULTIPLE_MODE_MINUTE_LIMIT", 5)
        )
        strTimeDisplay += strMinute + "m "
        val strSecond = String.format(
            "%02d",
            sharedPreference.getValueInt("MULTIPLE_MODE_SECOND_LIMIT", 0)
        )
        strTimeDisplay += strSecond + "s"
        tvLimitTime.text = strTimeDisplay
    }

    /**
     * Closes the soft keyboard, clears any running click session, and either rebuilds the
     * service's UI or starts the service. If the input-method service can't be obtained, it opens
     * the overlay permission screen instead and stops.
     */
    fun onStartService() {
        var systemService: Any? = null
        // The service is looked up twice: once for this null test and again inside the try. Only
        // the second result is used.
        if (getSystemService(INPUT_METHOD_SERVICE) != null) {
            try {
                systemService = getSystemService(INPUT_METHOD_SERVICE)
            } catch (e: Exception) {
                systemService = null
                Toast.makeText(
                    MyApplication.appContext,
                    resources.getString(R.string.service_start_error),
                    Toast.LENGTH_LONG
                ).show()
            }
        } else {
            systemService = null
            showError()
        }
        if (systemService != null) {
            // The cast is made only after the null test, so it runs on the object returned by
            // getSystemService.
            val manager = systemService as InputMethodManager
            // The soft keyboard is hidden only while an editor is accepting text, so an open
            // keyboard is closed before leaving.
            if (manager.isAcceptingText) {
                manager.hideSoftInputFromWindow(window.decorView.windowToken, 0)
            }
        } else {
            // On this branch the method returns after the permission screen and the toast, without
            // touching AutoClickService.
            askPermission()
            Toast.makeText(
                MyApplication.appContext,
                resources.getString(R.string.you_need_system_alert_window_permission),
                Toast.LENGTH_LONG
            ).show()
            return
        }
        // Clears the running service's clicker and its state before reuse. Any exception is
        // swallowed, so the start flow continues either way.
        try {
            if (AutoClickServiceManager.getAutoClickService() != null) {
                val autoClickService = AutoClickServiceManager.getAutoClickService()!!
                autoClickService.onClearAutoClicker()
                autoClickService.clear()
            }
        } catch (e: Exception) {
        }
        // A service that is already running is reused. Its UI is rebuilt, and finish() closes this
        // screen.
        if (AutoClickServiceManager.getAutoClickService() != null) {
            AutoClickServiceManager.getAutoClickService()!!.onInitAutoClickerUI()
            finish()
        } else {
            val intent = Intent(this, AutoClickService::class.java)
            startService(intent)
            // After startService, the check waits 200 ms on the main looper for the service to
            // appear in AutoClickServiceManager. If it still hasn't appeared, the user is asked to
            // re-enable accessibility.
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                if (AutoClickServiceManager.getAutoClickService() != null) {
                    AutoClickServiceManager.getAutoClickService()!!.onInitAutoClickerUI()
                    finish()
                } else {
                    val builder = android.app.AlertDialog.Builder(
                        this@MainActivity
                    )
                    builder.setMessage(resources.getString(R.string.your_device_requires_to_re_enable_accessibility_service))
                    builder.setPositiveButton(R.string.re_enable) { dialog, which ->
                        var accessibilitySettingsIntent = Intent("com.samsung.accessibility.installed_service")
                        if (accessibilitySettingsIntent.resolveActivity(packageManager) == null) {
                            accessibilitySettingsIntent = Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)
                            if (accessibilitySettingsIntent.resolveActivity(packageManager) == null) {
                                Toast.makeText(
                                    MyApplication.appContext,
                                    R.string.missing_accessibility_settings_message,
                                    Toast.LENGTH_LONG
                                ).show()
                                return@setPositiveButton
                            }
                        }
                        startActivity(accessibilitySettingsIntent)
                    }
                    builder.show()
                }
            }, 200)
        }
    }

    /**
     * Opens the overlay permission page for this package under PERMISSION_CODE. Any failure to
     * launch it only shows a toast.
     */
    private fun askPermission() {
        try {
            if (packageName != null) {
                val intent = Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:$packageName")
                )
                startActivityForResult(intent, PERMISSION_CODE)
            } else {
                showError()
            }
        } catch (e: Exception) {
            Toast.makeText(
                MyApplication.appContext,
                resources.getString(R.string.service_start_error),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Empties the splash container. The safe call means nothing happens when the layout has no
     * splash_container.
     */
    internal fun close() {
        splashContainer?.removeAllViews();
    }

    /**
     * Marks the screen open in MainActivityManager and restarts the start button's scale animation
     * on each resume.
     */
    override fun onResume() {
        super.onResume()
        MainActivityManager.setMainActivityOpen(true)
        start_btn.startAnimation(animation)
    }

    /**
     * Reached from the VIP offer's cancel. With the reward switch off, it starts at once. With it
     * on, it either asks for confirmation first or goes straight to the reward ad, depending on
     * rewardShowDialog.
     */
    private fun startBefore() {
        if (AdConfig.switchModel.reward) {
            if (AdConfig.switchModel.rewardShowDialog) {
                showRewardDialog()
            } else {
                handleReward()
            }
        } else {
            onStartService()
        }
    }

    /**
     * Confirming the dialog leads to handleReward. The shown code adds no action for dismissing
     * it.
     */
    private fun showRewardDialog() {
        val dialog = RewardConfirmDialog(this, object : RewardDialogInterface {
            override fun ok() {
                this@MainActivity.handleReward()
            }
        })
        dialog.show()
    }

    /**
     * ok opens VipActivity and does not start the service. cancel continues through startBefore,
     * which can still reach onStartService.
     */
    private fun showVipDialog() {
        val openDialog = OpenVipDialog(this, object : OpenDialogInterface{
            override fun ok() {
                val intent = Intent(this@MainActivity, VipActivity::class.java)
                startActivity(intent)
            }

            override fun cancel() {
                this@MainActivity.startBefore()
            }
        })
        openDialog.show()
    }

    /**
     * The service starts on switchNotOpen, onError or onVideoComplete. A network error only shows
     * a toast and does not start it. onRewardArrived, onAdShow and onAdClose do nothing.
     */
    private fun handleReward() {
        loadCSJAdsUtils.requestCSJRewardAd(this, object : AdInterface.GetCSJRewardCallback {
            override fun switchNotOpen() {
                onStartService()
            }

            override fun onError() {
                onStartService()
            }

            override fun onRewardArrived() {
            }

            override fun onVideoComplete() {
                onStartService()
            }

            override fun onNetworkErr() {
                Toast.makeText(
                    this@MainActivity,
                    resources.getString(R.string.network_err),
                    Toast.LENGTH_SHORT
                ).show()
            }

            override fun onAdShow() {}
            override fun onAdClose() {
                //广告关闭
            }
        })
    }

    /**
     * Looks up stream again, although initView has already assigned it, and then loads the feed.
     */
    private fun loadStream() {
        stream = findViewById(R.id.stream)
        handleStream()
    }

    /**
     * Each loaded feed view replaces whatever stream held. A null result just empties stream.
     */
    private fun handleStream() {
        loadCSJAdsUtils.loadFeed(this, { csjExpressAd: Any? ->
            if (csjExpressAd != null) {
                stream.removeAllViews()
                stream.addView(csjExpressAd as View?)
            } else {
                stream.removeAllViews()
            }
        }, 0f)
    }

    /**
     * Declared here but assigned in onCreate and initView before any method above uses them.
     */
    private lateinit var stream: FrameLayout
    private lateinit var loadCSJAdsUtils: LoadCSJAdsUtils

    /**
     * Marks the screen closed in MainActivityManager and lets the ad helper release its resources.
     */
    override fun onDestroy() {
        super.onDestroy()
        MainActivityManager.setMainActivityOpen(false)
        loadCSJAdsUtils.onDestroy()
    }

    private fun showError() {
        Toast.makeText(
            this,
            resources.getString(R.string.run_error),
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Only request 100 with RESULT_OK can show an interstitial, and only when
     * Utils.canLoadFullScreen allows it. The timestamp is stored before the ad load starts.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100 && resultCode == Activity.RESULT_OK){
            if (Utils.canLoadFullScreen(this)){
                Utils.setFullScreenTimestamp(this, System.currentTimeMillis())
                loadCSJAdsUtils.loadInteractionExpressAd(this, MainActivityInteractionAdCallback())
            }
        }
    }

    /**
     * Asks UserController for user info. The result goes to MainActivityLoadUserDataListener.
     */
    private fun loadUserData() {
        UserController.userInfo(this, MainActivityLoadUserDataListener())
    }

    /**
     * Posting runs the check on the UI thread after pending work. VIP status is read when the post
     * runs, not when it is queued. With no splash container, nothing is posted.
     */
    override fun onReturnFromBackground() {
        splashContainer?.post {
            if (!UserController.getUserData().isVip()) {
                loadCSJAdsUtils.loadSplashAd(this, splashContainer, MainActivityBackgroundSplashCallback(this))
            }
        };

    }

    /**
     * Returns needVal, which stays true, so this screen keeps receiving background-return
     * callbacks.
     */
    override fun needListener(): Boolean {
        return needVal
    }
}
