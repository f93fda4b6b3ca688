/*
 * Edits the MULTIPLE_MODE preferences (tap interval and its unit, swipe duration, cycle count,
 * stop condition, time limit and two flags) and starts the clicker service. Each value is loaded
 * from SharedPreference into its widget, and each valid edit is written straight back, so the
 * preferences hold the state and the widgets only mirror it. The start button may go through a
 * reward dialog and an interstitial ad before onStartService runs. onStartService resets any
 * running AutoClickService and shows its clicker UI, or starts the service and checks again after
 * a delay. Listeners are attached in initView before onUpdateUI fills the widgets, so that filling
 * passes through them.
 */
package com.allevo.clicker.activities

import android.content.Context
import android.content.Intent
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
import android.widget.NumberPicker
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatCheckBox

import com.allevo.clicker.AutoClickService
import com.allevo.clicker.AutoClickServiceManager
import com.allevo.clicker.MainActivityManager
import com.allevo.clicker.MyApplication
import com.allevo.clicker.R
import com.allevo.clicker.ad.AdConfig
import com.allevo.clicker.ad.AdInterface
import com.allevo.clicker.ad.LoadCSJAdsUtils
import com.allevo.clicker.ad.RewardConfirmDialog
import com.allevo.clicker.ad.RewardDialogInterface
import com.allevo.clicker.commons.SharedPreference
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.umeng.analytics.MobclickAgent

class NewMainActivity : AppCompatActivity() {
    /**
     * Request code sent with the overlay-permission settings screen in askPermission;
     * onActivityResult here only reacts to code 100.
     */
    private val PERMISSION_CODE = 110
    private lateinit var mTopBar: QMUITopBarLayout

    private lateinit var stream: FrameLayout

    private lateinit var animation: Animation
    private lateinit var start_btn: Button
    private lateinit var start_container: View
    /**
     * Created in onCreate and used for the start-flow interstitial, the post-settings interstitial
     * and the feed ad; released in onDestroy.
     */
    private lateinit var loadCSJAdsUtils: LoadCSJAdsUtils
    /**
     * The backing store for every widget on the screen; all reads and writes go through string
     * keys, and read defaults are repeated at each call site.
     */
    private lateinit var sharedPreference: SharedPreference

    private lateinit var edtIntervalValue: EditText
    private lateinit var spinnerIntervalUnit: Spinner
    private lateinit var edtSwipeIntervalValue: EditText
    private lateinit var rd1: RadioButton
    private lateinit var rd2: RadioButton
    private lateinit var rd3: RadioButton
    private lateinit var edtNumberCycle: EditText
    private lateinit var cbShowOrderNumber: AppCompatCheckBox
    private lateinit var tvLimitTime: TextView
    private lateinit var cbHideTargetedViews:AppCompatCheckBox
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_new)

         // Both helpers must exist before initView, because initView ends by calling onUpdateUI
         // (reads sharedPreference) and loadStream (uses loadCSJAdsUtils).
         loadCSJAdsUtils = LoadCSJAdsUtils()

        sharedPreference = SharedPreference(this)
        initView()
    }

    private fun initView() {
        QMUIStatusBarHelper.translucent(this)
        val decorView = window.decorView
        val option: Int = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // This is an assignment, not a bitwise or, so any visibility flags already on the decor
        // view are replaced by the light-status-bar flag alone.
        decorView.systemUiVisibility = option

        mTopBar = this.findViewById<QMUITopBarLayout>(R.id.toolbar)

        mTopBar.addRightImageButton(R.drawable.ic_baseline_settings_24, R.id.topbar_set_button).setOnClickListener {
            val intent = Intent()
            intent.setClass(this, NewSettingActivity::class.java)
            // Request code 100 is matched in onActivityResult, where a RESULT_OK return loads an
            // interstitial.
            startActivityForResult(intent, 100)
        }

        stream = findViewById(R.id.stream)

        start_container = findViewById(R.id.start_container)

        animation = AnimationUtils.loadAnimation(this, R.anim.start_btn_scale)
        start_btn = start_container.findViewById(R.id.start)


        // Three routes to the same start. With rewards off, the service starts at once. With
        // rewards and the dialog both on, the path is dialog, then ok, then loadFullScreen. With
        // rewards on and the dialog off, it goes straight to loadFullScreen. In both ad routes the
        // service only starts from the ad's onAdDismiss callback.
        start_btn.setOnClickListener {
            MobclickAgent.onEvent(this, "click_start_service")
            if (AdConfig.switchModel.reward) {
                if (AdConfig.switchModel.rewardShowDialog) {
                    showDialog()
                } else {
                    loadFullScreen()
                }
            } else {
                onStartService()
            }
        }


        edtIntervalValue = findViewById(R.id.edtIntervalValue)
        edtSwipeIntervalValue = findViewById(R.id.edtSwipeIntervalValue)
        edtNumberCycle = findViewById(R.id.edtNumberCycle)
        spinnerIntervalUnit = findViewById(R.id.spinnerIntervalUnit)
        tvLimitTime = findViewById<TextView>(R.id.tvLimitTime)
        rd1 = findViewById(R.id.rd1)
        rd2 = findViewById(R.id.rd2)
        rd3 = findViewById(R.id.rd3)
        cbShowOrderNumber = findViewById<AppCompatCheckBox>(R.id.cbShowOrderNumber)
        cbHideTargetedViews = findViewById<AppCompatCheckBox>(R.id.cbHideTargetedViews)

        // Registered before onUpdateUI, so the setText there runs this watcher as well and saves
        // the loaded value again.
        edtIntervalValue.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (edtIntervalValue.getText() == null) return
                var strValue = edtIntervalValue.getText().toString()

                // Blank, non-digit or too large text leaves the stored value unchanged and shows no
                // error.
                if (strValue.trim { it <= ' ' }.length > 0) {
                    if (TextUtils.isDigitsOnly(strValue)) {
                        val value = strValue.toIntOrNull() ?: return
                        // The minimum depends on the stored unit, not on the spinner's on-screen
                        // state. Unit index 0 needs at least 10, and any other unit needs at least
                        // 1. For example, "5" under unit 0 shows the error and keeps the old
                        // value, while "5" under unit 1 is saved.
                        if (sharedPreference.getValueInt(
                                "MULTIPLE_MODE_INTERVAL_UNIT",
                                0
                            ) == 0
                        ) {
                            if (value >= 10) {
                                sharedPreference.save(
                                    "MULTIPLE_MODE_INTERVAL_VALUE",
                                    value
                                )
                            } else {
                                edtIntervalValue.setError(resources.getString(R.string.msg_should_be_bigger_than_or_equal_to) + " 10")
                            }
                        } else {
                            if (value >= 1) {
                                sharedPreference.save(
                                    "MULTIPLE_MODE_INTERVAL_VALUE",
                                    value
                                )
                            } else {
                                edtIntervalValue.setError(resources.getString(R.string.msg_should_be_bigger_than_or_equal_to) + " 1")
                            }
                        }
                    }
                }
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        // Swipe duration must be at least 300. For example, "250" shows the error and leaves
        // MULTIPLE_MODE_SWIPE_DURATION unchanged, while "300" is saved.
        edtSwipeIntervalValue.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (edtSwipeIntervalValue.getText() == null) return
                var strValue = edtSwipeIntervalValue.getText().toString()

                if (strValue.trim { it <= ' ' }.length > 0) {
                    if (TextUtils.isDigitsOnly(strValue)) {
                        val value = strValue.toIntOrNull() ?: return
                        if (value >= 300) {
                            sharedPreference.save(
                                "MULTIPLE_MODE_SWIPE_DURATION",
                                value
                            )
                        } else {
                            edtSwipeIntervalValue.setError(resources.getString(R.string.msg_should_be_bigger_than_or_equal_to) + " 300")
                        }
                    }
                }
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        // The cycle count must be at least 1, so "0" only shows an error and the stored count
        // stays as it was.
        edtNumberCycle.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (edtNumberCycle.getText() == null) return
                var strValue = edtNumberCycle.getText().toString()

                if (strValue.trim { it <= ' ' }.length > 0) {
                    if (TextUtils.isDigitsOnly(strValue)) {
                        val value = strValue.toIntOrNull() ?: return
                        if (value >= 1) {
                            sharedPreference.save(
                                "MULTIPLE_MODE_NUMBER_CIRCLE",
                                value
                            )
                        } else {
                            edtNumberCycle.setError(resources.getString(R.string.msg_should_be_bigger_than_or_equal_to) + " 1")
                        }
                    }
                }
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        spinnerIntervalUnit.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // The unit is saved first, so that the interval watcher, which reads this key,
                // checks against the new unit when setText below re-runs it.
                sharedPreference.save("MULTIPLE_MODE_INTERVAL_UNIT", position)
                if (edtIntervalValue.getText() == null) return
                var strValue = edtIntervalValue.getText().toString()

                if (strValue.trim { it <= ' ' }.length > 0) {
                    if (TextUtils.isDigitsOnly(strValue)) {
                        val value = strValue.toIntOrNull() ?: return
                        // Switching to unit 0 while the stored interval is under 10 rewrites the
                        // field to "10". For example, stored 5 with unit 1, then switching to unit
                        // 0, gives the text "10"; the watcher sees unit 0 and saves 10, and the
                        // cursor goes after the two characters.
                        if (position == 0) {
                            if (sharedPreference.getValueInt(
                                    "MULTIPLE_MODE_INTERVAL_VALUE",
                                    100
                                ) < 10
                            ) {
                                edtIntervalValue.setText("10")
                                edtIntervalValue.setSelection(2)
                                return
                            }
                        }
                        // Under unit 0 with a stored value of 10 or more, nothing needs saving.
                        // Under the other units, a value of 1 or more is valid, so any stale "at
                        // least 10" error is cleared and the field's value is saved.
                        if (position == 0 || value < 1) return
                        edtIntervalValue.setError(null)
                        sharedPreference.save(
                            "MULTIPLE_MODE_INTERVAL_VALUE",
                            value
                        )
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // The isPressed check means only a user tap saves the index. The programmatic setChecked
        // calls in onUpdateUI and in the sibling listeners therefore do not re-save. Each listener
        // unchecks the other two itself, so at most one stop condition stays checked.
        rd1.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView != null && buttonView.isPressed()) {
                rd2.setChecked(false)
                rd3.setChecked(false)
                sharedPreference.save(
                    "MULTIPLE_MODE_STOP_CONDITION_INDEX",
                    0
                )
            }
        }
        rd2.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView != null && buttonView.isPressed()) {
                rd1.setChecked(false)
                rd3.setChecked(false)
                sharedPreference.save(
                    "MULTIPLE_MODE_STOP_CONDITION_INDEX",
                    1
                )
            }
        }
        rd3.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView != null && buttonView.isPressed()) {
                rd1.setChecked(false)
                rd2.setChecked(false)
                sharedPreference.save(
                    "MULTIPLE_MODE_STOP_CONDITION_INDEX",
                    2
                )
            }
        }
        // Unlike the radio buttons, this has no isPressed guard, so the setChecked in onUpdateUI
        // also saves the value it just loaded.
        cbShowOrderNumber.setOnCheckedChangeListener { buttonView, isChecked ->
            sharedPreference.save(
                "MULTIPLE_MODE_ACCORDING_TO_THE_ORDER_NUMBER",
                isChecked
            )
        }
        cbHideTargetedViews.setOnCheckedChangeListener { buttonView, isChecked ->
            sharedPreference.save("MULTIPLE_HIDE_TARGETED_VIEWS_WHILE_AUTO_CLICKING", isChecked)
        }
        // The dialog edits local copies of hour, minute and second, which the picker listeners
        // capture and update. Nothing is stored until Save passes the minimum check; Cancel
        // discards the copies.
        tvLimitTime.setOnClickListener {
            val builder = AlertDialog.Builder(this)
            val dialogView: View =
                LayoutInflater.from(this).inflate(R.layout.timer_picker_dialog, null, false)

            builder.setView(dialogView)
            val numberPickerSecond: NumberPicker =
                dialogView.findViewById<NumberPicker>(R.id.secondsPicker)
            val numberPickerMinute: NumberPicker =
                dialogView.findViewById<NumberPicker>(R.id.minutesPicker)
            val numberPickerHour: NumberPicker =
                dialogView.findViewById<NumberPicker>(R.id.hoursPicker)
            val timeTextView = dialogView.findViewById<TextView>(R.id.tvTimeDisplay)
            numberPickerSecond.setMaxValue(59)
            numberPickerSecond.setMinValue(0)
            numberPickerMinute.setMaxValue(59)
            numberPickerMinute.setMinValue(0)
            numberPickerHour.setMaxValue(23)
            numberPickerHour.setMinValue(0)
            // Defaults of 0h 5m 0s must match the defaults used for the pickers below and in
            // onUpdateUI, or the dialog and the label would disagree for a fresh install.
            var hour = sharedPreference.getValueInt("MULTIPLE_MODE_HOUR_LIMIT", 0)
            var minute = sharedPreference.getValueInt("MULTIPLE_MODE_MINUTE_LIMIT", 5)
            var second = sharedPreference.getValueInt("MULTIPLE_MODE_SECOND_LIMIT", 0)
            timeTextView.setText(
                String.format(
                    "%02d",
                    hour
                ) + "h " + String.format("%02d", minute) + "m " + String.format(
                    "%02d",
                    second
                ) + "s"
            )
            numberPickerHour.setValue(
                sharedPreference.getValueInt(
                    "MULTIPLE_MODE_HOUR_LIMIT",
                    0
                )
            )
            numberPickerMinute.setValue(
                sharedPreference.getValueInt(
                    "MULTIPLE_MODE_MINUTE_LIMIT",
                    5
                )
            )
            numberPickerSecond.setValue(
                sharedPreference.getValueInt(
                    "MULTIPLE_MODE_SECOND_LIMIT",
                    0
                )
            )
            // With no formatter, the pickers show plain numbers, while the preview text pads each
            // part to two digits, for example 7 minutes as "07m".
            numberPickerHour.setFormatter(null)
            numberPickerMinute.setFormatter(null)
            numberPickerSecond.setFormatter(null)
            numberPickerHour.setOnValueChangedListener { numberPicker, oldVal, newVal ->
                hour = newVal
                timeTextView.setText(
                    String.format("%02d", hour) + "h " + String.format("%02d", minute) + "m " + String.format(
                        "%02d",
                        second
                    ) + "s"
                )
            }
            numberPickerMinute.setOnValueChangedListener { numberPicker, oldVal, newVal ->
                minute = newVal
                timeTextView.setText(
                    String.format("%02d", hour) + "h " + String.format("%02d", minute) + "m " + String.format(
                        "%02d",
                        second
                    ) + "s"
                )
            }
            numberPickerSecond.setOnValueChangedListener { numberPicker, oldVal, newVal ->
                second = newVal
                timeTextView.setText(
                    String.format("%02d", hour) + "h " + String.format("%02d", minute) + "m " + String.format(
                        "%02d",
                        second
                    ) + "s"
                )
            }
            builder.setPositiveButton(R.string.save) { dialogInterface, which ->
                if (second >= 10 || minute >= 1 || hour >= 1) {
                    sharedPreference.save("MULTIPLE_MODE_HOUR_LIMIT", hour)
                    sharedPreference.save("MULTIPLE_MODE_MINUTE_LIMIT", minute)
                    sharedPreference.save("MULTIPLE_MODE_SECOND_LIMIT", second)
                    // The label copies the dialog's preview text, so it uses the same "HHh MMm
                    // SSs" form that onUpdateUI builds from the stored parts.
                    tvLimitTime.setText(timeTextView.getText().toString())
                } else {
                    Toast.makeText(
                        this,
                        this.resources.getString(R.string.msg_should_be_bigger_than_or_equal_to) + " 10s",
                        1
                    ).show()
                }
                dialogInterface.dismiss()
            }
            builder.setNegativeButton(R.string.cancel, null)
            builder.show()
        }
        // On Done the field loses focus. Returning false leaves the action unconsumed, so the
        // default handling of the Done key still runs.
        edtSwipeIntervalValue.setOnEditorActionListener { textView, actionId, keyEvent ->
            if (actionId != EditorInfo.IME_ACTION_DONE) return@setOnEditorActionListener false
                edtSwipeIntervalValue.clearFocus()
            false
        }
        edtIntervalValue.setOnEditorActionListener { textView, actionId, keyEvent ->
            if (actionId != EditorInfo.IME_ACTION_DONE) return@setOnEditorActionListener false
                edtIntervalValue.clearFocus()
            false
        }
        edtNumberCycle.setOnEditorActionListener { textView, actionId, keyEvent ->
            if (actionId != EditorInfo.IME_ACTION_DONE) return@setOnEditorActionListener false
                edtNumberCycle.clearFocus()
            false
        }
        onUpdateUI()
        loadStream()

    }

    private fun onUpdateUI() {
        // Because the watchers are already attached, each setText here goes through the matching
        // validator. Defaults are: interval 100, unit 0, swipe 500, cycles 10.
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
            sharedPreference.getValueInt(
                "MULTIPLE_MODE_SWIPE_DURATION",
                500
            ).toString()
        )
        // All three are cleared first, so a stored index outside 0 to 2 leaves no stop condition
        // checked.
        rd1.setChecked(false)
        rd2.setChecked(false)
        rd3.setChecked(false)
        val stopConditionIndex = sharedPreference.getValueInt(
            "MULTIPLE_MODE_STOP_CONDITION_INDEX",
            0
        )
        if (stopConditionIndex == 0) {
            rd1.setChecked(true)
        } else if (stopConditionIndex == 1) {
            rd2.setChecked(true)
        } else if (stopConditionIndex == 2) {
            rd3.setChecked(true)
        }
        edtNumberCycle.setText(
            sharedPreference.getValueInt(
                "MULTIPLE_MODE_NUMBER_CIRCLE",
                10
            ).toString()
        )
        cbShowOrderNumber.setChecked(
            sharedPreference.getValueBoolean(
                "MULTIPLE_MODE_ACCORDING_TO_THE_ORDER_NUMBER",
                true
            )
        )
        cbHideTargetedViews.setChecked(
            sharedPreference.getValueBoolean(
                "MULTIPLE_HIDE_TARGETED_VIEWS_WHILE_AUTO_CLICKING", false
            )
        )
        tvLimitTime.setText(
            String.format(
                "%02d",
                sharedPreference.getValueInt("MULTIPLE_MODE_HOUR_LIMIT", 0)
            ) + "h " + String.format(
                "%02d",
                sharedPreference.getValueInt("MULTIPLE_MODE_MINUTE_LIMIT", 5)
            ) + "m " + String.format(
                "%02d",
                sharedPreference.getValueInt("MULTIPLE_MODE_SECOND_LIMIT", 0)
            ) + "s"
        )
    }

    /**
     * The keyboard step only runs when an InputMethodManager is obtained. If none is obtained, the
     * method skips all service work and instead opens the overlay permission screen and shows its
     * toast.
     */
    fun onStartService() {
        var inputMethodManager: InputMethodManager? = null
        if (getSystemService(Context.INPUT_METHOD_SERVICE) != null) {
            try {
                inputMethodManager =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            } catch (e: Exception) {
                Toast.makeText(
                    MyApplication.appContext,
                    resources.getString(R.string.service_start_error), Toast.LENGTH_LONG
                ).show()
            }
        } else {
            showError()
        }
        if (inputMethodManager != null) {
            if (inputMethodManager.isAcceptingText) {
                // The keyboard is only hidden while it is accepting text, so this closes it
                // before the clicker UI appears.
                inputMethodManager.hideSoftInputFromWindow(window.decorView.windowToken, 0)
            }
            try {
                // Any running service is reset through onClearAutoClicker and clear. Exceptions
                // from this reset are swallowed, so a failed reset does not stop the start.
                if (AutoClickServiceManager.getAutoClickService() != null) {
                    val autoClickService: AutoClickService? =
                        AutoClickServiceManager.getAutoClickService()
                    autoClickService?.onClearAutoClicker()
                    autoClickService?.clear()
                }
            } catch (e: Exception) {
            }
            // An existing service instance is reused: its clicker UI is built and this activity
            // closes, so startService is only reached when no instance exists.
            if (AutoClickServiceManager.getAutoClickService() != null) {
                val autoClickService: AutoClickService? =
                    AutoClickServiceManager.getAutoClickService()
                autoClickService?.onInitAutoClickerUI()
                finish()
                return
            }
            startService(Intent(this, AutoClickService::class.java))
            // After 200 ms on the main thread, the instance is checked again. If it has appeared,
            // it is used as above; if not, the user is asked to re-enable the service.
            Handler(Looper.getMainLooper()).postDelayed(Runnable {
                if (AutoClickServiceManager.getAutoClickService() != null) {
                    val autoClickService: AutoClickService? =
                        AutoClickServiceManager.getAutoClickService()
                    autoClickService?.onInitAutoClickerUI()
                    finish()
                    return@Runnable
                }
                val builder: android.app.AlertDialog.Builder = android.app.AlertDialog.Builder(
                    this
                )
                builder.setMessage(resources.getString(R.string.your_device_requires_to_re_enable_accessibility_service))
                builder.setPositiveButton(R.string.re_enable) { dialogInterface, which ->
                    var intent = Intent("com.samsung.accessibility.installed_service")
                    if (intent.resolveActivity(packageManager) == null) {
                        intent = Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)
                        if (intent.resolveActivity(packageManager) == null) {
                            Toast.makeText(
                                MyApplication.appContext,
                                R.string.missing_accessibility_settings_message, Toast.LENGTH_LONG
                            ).show()
                            return@setPositiveButton
                        }
                    }
                    startActivity(intent)
                }
                builder.show()
            }, 200L)
            return
        }
        askPermission()
        Toast.makeText(
            MyApplication.appContext,
            resources.getString(R.string.you_need_system_alert_window_permission), Toast.LENGTH_LONG
        ).show()
    }

    private fun askPermission() {
        try {
            // The overlay-permission screen is opened for this package by its package: URI; any
            // exception from starting it becomes the start-error toast.
            if (this.packageName != null) {
                startActivityForResult(
                    Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + this.packageName)),
                    PERMISSION_CODE
                )
                return
            }
            showError()
        } catch (e: Exception) {
            Toast.makeText(
                MyApplication.appContext,
                resources.getString(R.string.service_start_error), Toast.LENGTH_LONG
            ).show()
        }
    }

    private fun loadFullScreen() {
        // The service start is tied to onAdDismiss, so it happens only after the interstitial is
        // closed; onAdShow does nothing.
        loadCSJAdsUtils.loadInteractionExpressAd(
            this, object : AdInterface.GetCSJInteractionAdCallback {
                override fun onAdDismiss() {
                    onStartService()
                }
                override fun onAdShow() {}
            })
    }

    override fun onResume() {
        super.onResume()
        MainActivityManager.setMainActivityOpen(true)
        // The scale animation is restarted on every resume, not only on first creation.
        start_btn.startAnimation(animation)
    }

    private fun showDialog() {
        // The dialog's ok callback leads to the interstitial, which in turn starts the service on
        // dismissal.
        val rewardConfirmDialog = RewardConfirmDialog(
            this@NewMainActivity,
            object : RewardDialogInterface {
                override fun ok() {
                    loadFullScreen()
                }
            })
        rewardConfirmDialog.show()
    }

    private fun loadStream() {
        stream = findViewById(R.id.stream)
        handleStream()
    }

    private fun handleStream() {
        // When a feed ad arrives, it replaces whatever the stream container held, so repeated
        // loads never stack ads. A null result leaves the container as it was.
        loadCSJAdsUtils.loadFeed(
            this@NewMainActivity,
            { csjExpressAd ->
                if (csjExpressAd != null) {
                    stream.removeAllViews()
                    stream.addView(csjExpressAd as View)
                }
            },0f
        )
    }

  public override fun onDestroy() {
    super.onDestroy()
    // Clears the flag set in onResume, and releases the ad helper created in onCreate.
    MainActivityManager.setMainActivityOpen(false)
    loadCSJAdsUtils.onDestroy()
  }

  private fun showError() {
    Toast.makeText(this, resources.getString(R.string.run_error), Toast.LENGTH_SHORT).show()
  }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)


        // Only a RESULT_OK return from the settings screen (request 100) shows an interstitial;
        // both of its callbacks are empty, so nothing follows its dismissal.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            loadCSJAdsUtils.loadInteractionExpressAd(this@NewMainActivity, object : AdInterface.GetCSJInteractionAdCallback {
                override fun onAdDismiss() {
                }
                override fun onAdShow() {}
            })
        }



    }
}
