/*
 * Edits the multiple-mode auto-click settings and keeps them in a SharedPreference store. onCreate
 * creates the store, and onCreateView inflates the layout. It then calls initViewSetting to bind
 * the widgets and attach listeners, and finally onUpdateUI to fill the widgets from stored values.
 * Each listener writes its own key as soon as the user changes a widget, and the numeric fields
 * enforce lower bounds first. The run-time limit is edited in a dialog with hour, minute and
 * second pickers, and it is stored only when the user confirms.
 */
package com.allevo.clicker.fragment

import android.app.Activity
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.fragment.app.Fragment

import com.allevo.clicker.R
import com.allevo.clicker.commons.SharedPreference

open class SettingPageFragment : Fragment() {
    private lateinit var cbHideTargetedViews: AppCompatCheckBox
    private lateinit var cbShowOrderNumber: AppCompatCheckBox
    private lateinit var edtIntervalValue: EditText
    private lateinit var edtNumberCycle: EditText
    private lateinit var edtSwipeIntervalValue: EditText
    /**
     * Three stop-condition buttons whose positions 0, 1 and 2 are stored under
     * MULTIPLE_MODE_STOP_CONDITION_INDEX; the listeners keep them mutually exclusive by hand.
     */
    private lateinit var rd1: RadioButton
    private lateinit var rd2: RadioButton
    private lateinit var rd3: RadioButton
    /**
     * Assigned in onCreate only when a context exists; every listener and onUpdateUI reads it, so
     * none of them may run before onCreate.
     */
    private lateinit var sharedPreference: SharedPreference
    private lateinit var spinnerIntervalUnit: Spinner
    /**
     * Shows the time limit as "HHh MMm SSs" and opens the picker dialog when tapped.
     */
    private lateinit var tvLimitTime: TextView

    /**
     * If context is null here, the lateinit store stays unassigned, and the first later access
     * throws UninitializedPropertyAccessException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context?.let {
            sharedPreference = SharedPreference(it)
        }
    }


    /**
     * initViewSetting must run before onUpdateUI, because onUpdateUI reads the lateinit views that
     * it assigns. Because the listeners are already attached by then, the setText and isChecked
     * calls in onUpdateUI fire them and write the same values back.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.fragment_setting_page, container, false)
        initViewSetting(rootView)
        onUpdateUI()
        return rootView
    }

    private fun initViewSetting(rootView: View) {
        edtIntervalValue = rootView.findViewById(R.id.edtIntervalValue)
        edtSwipeIntervalValue = rootView.findViewById(R.id.edtSwipeIntervalValue)
        edtNumberCycle = rootView.findViewById(R.id.edtNumberCycle)
        spinnerIntervalUnit = rootView.findViewById(R.id.spinnerIntervalUnit)
        tvLimitTime = rootView.findViewById(R.id.tvLimitTime)
        rd1 = rootView.findViewById(R.id.rd1)
        rd2 = rootView.findViewById(R.id.rd2)
        rd3 = rootView.findViewById(R.id.rd3)
        cbShowOrderNumber = rootView.findViewById(R.id.cbShowOrderNumber)
        cbHideTargetedViews = rootView.findViewById(R.id.cbHideTargetedViews)
        // The minimum interval depends on the unit stored under MULTIPLE_MODE_INTERVAL_UNIT: unit
        // 0 needs at least 10, and any other unit needs at least 1. With unit 0, typing "5" sets
        // an error and keeps the previous stored value, while "25" saves 25.
        edtIntervalValue.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                edtIntervalValue.text?: return
                val str = edtIntervalValue.text.toString()
                // Blank text is ignored silently, so clearing the field never overwrites the
                // stored value.
                if (str.trim().isEmpty()) {
                    return
                }
                // isDigitsOnly rejects a minus sign or other characters, so negative input never
                // reaches the checks. toIntOrNull returns null for digit strings that overflow
                // Int, such as "99999999999", and nothing is saved.
                if (TextUtils.isDigitsOnly(str)) {
                    val value = str.toIntOrNull() ?: return
                    // The unit comes from the store, not from the spinner. The spinner listener
                    // saves the new position before it touches the text, so this check sees the
                    // new unit.
                    if (sharedPreference.getValueInt(
                            "MULTIPLE_MODE_INTERVAL_UNIT",
                            0
                        ) == 0
                    ) {
                        if (value >= 10) {
                            sharedPreference.save("MULTIPLE_MODE_INTERVAL_VALUE", value)
                        } else {
                            edtIntervalValue.error =
                                resources.getString(R.string.msg_should_be_bigger_than_or_equal_to) + " 10"
                        }
                    } else if (value >= 1) {
                        sharedPreference.save("MULTIPLE_MODE_INTERVAL_VALUE", value)
                    } else {
                        edtIntervalValue.error =
                            resources.getString(R.string.msg_should_be_bigger_than_or_equal_to) + " 1"
                    }
                }
            }
        })
        // Swipe duration must be at least 300: "250" shows an error and saves nothing, while "500"
        // is stored.
        edtSwipeIntervalValue.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                edtSwipeIntervalValue.text?: return
                val str = edtSwipeIntervalValue.text.toString()
                if (str.trim().isEmpty()) {
                    return
                }
                if (TextUtils.isDigitsOnly(str)) {
                    val value = str.toIntOrNull() ?: return
                    if (value >= 300) {
                        sharedPreference.save("MULTIPLE_MODE_SWIPE_DURATION", value)
                    } else {
                        edtSwipeIntervalValue.error =
                            resources.getString(R.string.msg_should_be_bigger_than_or_equal_to) + " 300"
                    }
                }
            }
        })
        // Cycle count must be at least 1, so "0" shows an error and the stored count is unchanged.
        edtNumberCycle.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                edtNumberCycle.text?: return
                val str = edtNumberCycle.text.toString()
                if (str.trim().isEmpty()) {
                    return
                }
                if (TextUtils.isDigitsOnly(str)) {
                    val value = str.toIntOrNull() ?: return
                    if (value >= 1) {
                        sharedPreference.save("MULTIPLE_MODE_NUMBER_CIRCLE", value)
                    } else {
                        edtNumberCycle.error =
                            resources.getString(R.string.msg_should_be_bigger_than_or_equal_to) + " 1"
                    }
                }
            }
        })
        // Saving the position first matters, because the setText below fires the interval watcher,
        // which reads the unit from the store.
        spinnerIntervalUnit.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                sharedPreference.save("MULTIPLE_MODE_INTERVAL_UNIT", position)
                if (edtIntervalValue.text != null) {
                    val str = edtIntervalValue.text.toString()
                    if (str.trim().isEmpty() || !TextUtils.isDigitsOnly(str)) {
                        return
                    }
                    val value = str.toIntOrNull() ?: return
                    // For unit 0 the check uses the stored interval, not the typed one. If the
                    // stored value is below 10, the text is forced to "10", the watcher then saves
                    // 10, and the cursor moves to the end.
                    if (position == 0) {
                        val intervalValue = sharedPreference.getValueInt(
                            "MULTIPLE_MODE_INTERVAL_VALUE",
                            100
                        )
                        if (intervalValue < 10) {
                            edtIntervalValue.setText("10")
                            edtIntervalValue.setSelection("10".length)
                        }
                    } else if (value >= 1) {
                        edtIntervalValue.error = null
                        sharedPreference.save("MULTIPLE_MODE_INTERVAL_VALUE", value)
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }
        // isPressed limits the work to real taps. The programmatic isChecked changes made here and
        // in onUpdateUI re-enter these listeners but do nothing, so they neither loop nor save a
        // stray index.
        rd1.setOnCheckedChangeListener { button, _ ->
            if (button.isPressed){
                rd2.isChecked = false
                rd3.isChecked = false
                sharedPreference.save("MULTIPLE_MODE_STOP_CONDITION_INDEX", 0)
            }
        }
        rd2.setOnCheckedChangeListener { button, _ ->
            if (button.isPressed){
                rd1.isChecked = false
                rd3.isChecked = false
                sharedPreference.save("MULTIPLE_MODE_STOP_CONDITION_INDEX", 1)
            }
        }
        rd3.setOnCheckedChangeListener { button, _ ->
            if (button.isPressed) {
                rd1.isChecked = false
                rd2.isChecked = false
                sharedPreference.save("MULTIPLE_MODE_STOP_CONDITION_INDEX", 2)
            }
        }
        // Unlike the radio buttons, both checkboxes save on every change, including the
        // programmatic ones in onUpdateUI.
        cbShowOrderNumber.setOnCheckedChangeListener { _, isChecked ->
            sharedPreference.save("MULTIPLE_MODE_ACCORDING_TO_THE_ORDER_NUMBER", isChecked)
        }
        cbHideTargetedViews.setOnCheckedChangeListener { _, isChecked ->
            sharedPreference.save("MULTIPLE_HIDE_TARGETED_VIEWS_WHILE_AUTO_CLICKING", isChecked)
        }
        // Each tap builds a new dialog from the stored limit; only the save button writes anything
        // back.
        tvLimitTime.setOnClickListener(object: View.OnClickListener {
            override fun onClick(view: View) {
                var hoursPicker: NumberPicker
                // Without a hosting activity no dialog can be built, so a short error toast is
                // shown instead.
                val activity: Activity = activity ?: run {
                    showError()
                    return
                }
                val builder: AlertDialog.Builder = AlertDialog.Builder(activity)
                // These locals are captured by the picker listeners and the save button, and they
                // hold the current picker selections while the dialog is open.
                var second: Int
                var minute: Int
                var hour: Int
                val dialogView: View = LayoutInflater.from(activity)
                    .inflate(R.layout.timer_picker_dialog, null, false)
                builder.setView(dialogView)
                var secondsPicker: NumberPicker = dialogView.findViewById(R.id.secondsPicker)
                var minutesPicker: NumberPicker = dialogView.findViewById(R.id.minutesPicker)
                hoursPicker = dialogView.findViewById(R.id.hoursPicker)
                var timeDisplay: TextView? = dialogView.findViewById(R.id.tvTimeDisplay)
                // The pickers cover 0 to 59 for seconds and minutes and 0 to 23 for hours.
                secondsPicker.maxValue = 59
                secondsPicker.minValue = 0
                minutesPicker.maxValue = 59
                minutesPicker.minValue = 0
                hoursPicker.maxValue = 23
                hoursPicker.minValue = 0
                // The defaults give 0h 5m 0s when no limit has been stored yet; onUpdateUI uses
                // the same defaults.
                hour = sharedPreference.getValueInt("MULTIPLE_MODE_HOUR_LIMIT", 0)
                minute = sharedPreference.getValueInt("MULTIPLE_MODE_MINUTE_LIMIT", 5)
                second = sharedPreference.getValueInt("MULTIPLE_MODE_SECOND_LIMIT", 0)
                // %02d pads to two digits, so hour 1, minute 5 and second 0 display as "01h 05m
                // 00s".
                val strHour = String.format("%02d", hour)
                val strMinute = String.format("%02d", minute)
                val strSecond = String.format("%02d", second)
                timeDisplay?.text =
                    strHour + "h " + strMinute + "m " + strSecond + "s"
                hoursPicker.value = sharedPreference.getValueInt("MULTIPLE_MODE_HOUR_LIMIT", 0)
                minutesPicker.value = sharedPreference.getValueInt("MULTIPLE_MODE_MINUTE_LIMIT", 5)
                secondsPicker.value = sharedPreference.getValueInt("MULTIPLE_MODE_SECOND_LIMIT", 0)
                hoursPicker.setFormatter(null)
                minutesPicker.setFormatter(null)
                secondsPicker.setFormatter(null)
                // Each picker listener updates only its own variable, then redraws the whole
                // display from all three.
                hoursPicker.setOnValueChangedListener { _, _, newVal ->
                    hour = newVal
                    timeDisplay?.text = String.format("%02d", hour) +
                            "h " + String.format("%02d", minute) +
                            "m " + String.format(
                        "%02d",
                        second
                    ) + "s"
                }
                minutesPicker.setOnValueChangedListener { _, _, newVal ->
                    minute = newVal
                    val strHourProcedure = String.format("%02d", hour)
                    timeDisplay?.text = strHourProcedure + "h " +
                            String.format("%02d", minute) + "m " +
                            String.format("%02d", second) + "s"
                }
                secondsPicker.setOnValueChangedListener { _, _, newVal ->
                    second = newVal
                    val strHourProcedure = String.format("%02d", hour)
                    val strMinuteProcedure = String.format("%02d", minute)
                    timeDisplay?.text = strHourProcedure + "h " + strMinuteProcedure + "m " +
                            String.format("%02d", second) + "s"
                }
                // The save button rejects any total under ten seconds. For example, 0h 0m 9s shows
                // a toast and keeps the old stored values, while 0h 0m 10s or 0h 1m 0s is saved,
                // and the display text is copied to tvLimitTime. The dialog closes in both cases.
                builder.setPositiveButton(
                    R.string.save
                ) { dialog, _ ->
                    if (second < 10 && minute < 1 && hour < 1) {
                        Toast.makeText(
                            context,
                            resources
                                .getString(R.string.msg_should_be_bigger_than_or_equal_to) + " 10s",
                            Toast.LENGTH_LONG
                        ).show()
                    } else {
                        sharedPreference.save("MULTIPLE_MODE_HOUR_LIMIT", hour)
                        sharedPreference.save("MULTIPLE_MODE_MINUTE_LIMIT", minute)
                        sharedPreference.save("MULTIPLE_MODE_SECOND_LIMIT", second)
                        tvLimitTime.text = timeDisplay?.text.toString()
                    }
                    dialog.dismiss()
                }
                // Cancel closes the dialog without saving, so picker changes are discarded.
                builder.setNegativeButton(R.string.cancel, null)
                builder.show()
            }
        })
        // On the Done action the field loses focus. Returning false leaves the action unconsumed,
        // so the editor's default Done handling still runs; any other action is passed through
        // untouched.
        edtSwipeIntervalValue.setOnEditorActionListener(object: TextView.OnEditorActionListener{
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?) = if (actionId != EditorInfo.IME_ACTION_DONE) false else {
                edtSwipeIntervalValue.clearFocus()
                false
            }
        })
        edtIntervalValue.setOnEditorActionListener(object: TextView.OnEditorActionListener{
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?) = if (actionId != EditorInfo.IME_ACTION_DONE) false else {
                edtIntervalValue.clearFocus()
                false
            }
        })
        edtNumberCycle.setOnEditorActionListener(object: TextView.OnEditorActionListener{
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?) = if (actionId != EditorInfo.IME_ACTION_DONE) false else {
                edtNumberCycle.clearFocus()
                false
            }
        })

    }

    /**
     * Reloads every widget from the store with these defaults: interval 100, unit 0, swipe 500,
     * stop index 0, cycles 10, order number on, hide views off, and limit 0h 5m 0s. It is public,
     * so callers can refresh the screen after the store changes elsewhere.
     */
    fun onUpdateUI() {
        edtIntervalValue.setText(
            sharedPreference.getValueInt(
                "MULTIPLE_MODE_INTERVAL_VALUE",
                100
            ).toString()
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
        // All three buttons are cleared first, so a stored index outside 0 to 2 leaves none of
        // them checked.
        this.rd1.isChecked = false
        this.rd2.isChecked = false
        this.rd3.isChecked = false
        val stopConditionIndex =
            sharedPreference.getValueInt("MULTIPLE_MODE_STOP_CONDITION_INDEX", 0)
        if (stopConditionIndex == 0) {
            rd1.isChecked = true
        } else if (stopConditionIndex == 1) {
            rd2.isChecked = true
        } else if (stopConditionIndex == 2) {
            rd3.isChecked = true
        }
        edtNumberCycle.setText(sharedPreference.getValueInt("MULTIPLE_MODE_NUMBER_CIRCLE", 10).toString())
        cbShowOrderNumber.isChecked =
            sharedPreference.getValueBoolean("MULTIPLE_MODE_ACCORDING_TO_THE_ORDER_NUMBER", true)
        cbHideTargetedViews.isChecked =
            sharedPreference.getValueBoolean("MULTIPLE_HIDE_TARGETED_VIEWS_WHILE_AUTO_CLICKING", false)
        // The limit label uses the same two-digit format and defaults as the dialog, so the two
        // always match.
        val strHour = String.format("%02d", sharedPreference.getValueInt("MULTIPLE_MODE_HOUR_LIMIT", 0))
        val strMinute = String.format("%02d",
            sharedPreference.getValueInt("MULTIPLE_MODE_MINUTE_LIMIT", 5))
        val strSecond = String.format("%02d",
            sharedPreference.getValueInt("MULTIPLE_MODE_SECOND_LIMIT", 0))
        tvLimitTime.text = strHour + "h " + strMinute + "m " + strSecond + "s"
    }
    /**
     * Nothing is shown once the fragment is detached from its context.
     */
    fun showError() {
        // Called when the limit dialog cannot find a hosting activity.
        val context = this.context
        if (context != null) {
            Toast.makeText(context, this.resources.getString(R.string.run_error), Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        @JvmField
        val ID: Int = 1

        /**
         * newInstance takes no arguments, so a new fragment gets all its state from the store in
         * onUpdateUI.
         */
        @JvmStatic
        fun newInstance(): SettingPageFragment {
            return SettingPageFragment()
        }
    }
}
