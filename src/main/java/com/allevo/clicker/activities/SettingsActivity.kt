/*
 * Shows and edits the floating menu and target marker preferences, writing each change straight to
 * SharedPreference under fixed string keys. onCreate builds the whole screen: two three-position
 * seek bars, whose values pick one of three preview sizes through onUpdateTargetUI and
 * onUpdateMenuUI, six checkboxes for menu buttons, and a version label. The listeners save only
 * changes the user makes, so the code can load stored values into the controls without writing
 * them back. The reset button writes the defaults through saveDefaultSettings, reloads every
 * control from storage, redraws both previews and sends a local reset broadcast.
 */
package com.allevo.clicker.activities

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.allevo.clicker.R
import com.allevo.clicker.commons.SharedPreference
import com.qmuiteam.qmui.widget.QMUITopBarLayout

class SettingsActivity : BaseBackActivity() {
    /**
     * Both parent layouts are lateinit and assigned only in onCreate, so onUpdateMenuUI must not
     * run before onCreate has set relMenuParent.
     */
    private lateinit var relMenuParent: RelativeLayout
    private lateinit var relTargetParent: RelativeLayout
    /**
     * Created in onCreate and read with !! everywhere, so every listener and helper assumes
     * onCreate has already run.
     */
    var sharedPreference: SharedPreference? = null

    /**
     * With MAX 2, MIN 0 and STEP 1, each seek bar's max is (2 - 0) / 1 = 2, giving positions 0, 1
     * and 2. These are the only values the when branches in onUpdateTargetUI and onUpdateMenuUI
     * handle.
     */
    private var MAX = 2
    private var MIN = 0
    private var STEP = 1
    private lateinit var seekBarTargetSize: SeekBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        val toolbar = findViewById<QMUITopBarLayout>(R.id.toolbar)
        toolbar.setBottomDividerAlpha(0)
        toolbar.setBackgroundColor(ContextCompat.getColor(this,R.color.colorAccent))
        // The toolbar arrow finishes with result code 100, while onBackPressed finishes with
        // Activity.RESULT_OK, so a caller receives a different code for each exit.
        toolbar.addLeftBackImageButton().setOnClickListener {
            setResult(100)
            finish()
        }
        toolbar.findViewById<TextView>(R.id.title_tv).text= resources.getString(R.string.setting_page)
        // Must be created before the progress and checkbox reads below, which dereference it with
        // !!.
        sharedPreference = SharedPreference(this)

        val layoutInflater = LayoutInflater.from(this)
        // Inflating with a null root means the layout attributes of the XML root are not applied.
        // The params built next centre the preview in relTargetParent instead.
        val view = layoutInflater.inflate(R.layout.widget_layout, null)
        val relativeLayoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        relativeLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)

        seekBarTargetSize = findViewById(R.id.seekBarTargetSize)
        seekBarTargetSize.max = (MAX - MIN) / STEP
        // Default index 1 matches what saveDefaultSettings writes, so a first launch and a reset
        // show the same size. The listener is not attached yet, so this assignment saves nothing
        // and redraws nothing.
        seekBarTargetSize.progress = sharedPreference!!.getValueInt("MULTIPLE_MODE_TARGET_SIZE_INDEX", 1)
        relTargetParent = findViewById(R.id.relTargetParent)
        relTargetParent.addView(view, relativeLayoutParams)
        relMenuParent = findViewById(R.id.relMenuParent)


        val tvVersion = findViewById<TextView>(R.id.tvVersion)
        val pInfo: PackageInfo
        try {
            // If the lookup throws, the stack trace is printed and tvVersion keeps whatever text
            // its layout gives it.
            pInfo = packageManager.getPackageInfo(packageName, 0)
            val version = pInfo.versionName
            tvVersion.text = resources.getString(R.string.app_name)+" v$version"
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        // Styles the preview for the stored index when the posted runnable runs, after onCreate
        // returns. For example, a stored 0 gives ic_click_small with very_small_text_size.
        view.post { onUpdateTargetUI(view, seekBarTargetSize.progress) }

        seekBarTargetSize.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                Log.d("devlog", progress.toString())
                // Only drags by the user are saved. Progress set from code, as in the reset
                // dialog, arrives here with fromUser false and is only logged.
                if (fromUser) {
                    sharedPreference!!.save("MULTIPLE_MODE_TARGET_SIZE_INDEX", progress)
                    onUpdateTargetUI(view, progress)
                    // onUpdateMenu is an empty hook in this class and runs after each user change
                    // to either size.
                    onUpdateMenu()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        var popupNoAutoClickViewTemp: LinearLayout


        // The large preview is inflated first and kept in a val, because the var is then
        // reassigned to the medium layout. This leaves three distinct preview instances that the
        // listeners below reuse.
        var popupRecordAndAutoReplayViewTemp = LayoutInflater.from(this).inflate(R.layout.menu_in_settings_large_layout, null) as LinearLayout
        val popupRecordAndAutoReplayViewTempLarge = popupRecordAndAutoReplayViewTemp


        popupRecordAndAutoReplayViewTemp = LayoutInflater.from(this).inflate(R.layout.menu_in_settings_medium_layout, null) as LinearLayout
        popupNoAutoClickViewTemp = LayoutInflater.from(this).inflate(R.layout.menu_in_settings_small_layout, null) as LinearLayout
        // A single centred params object is shared by all three previews, which works because only
        // one preview is attached at a time.
        var linearLayoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        linearLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)

        val seekBarMenuSize = findViewById<SeekBar>(R.id.seekBarMenuSize)
        seekBarMenuSize.max = (MAX - MIN) / STEP
        // Default 2 selects the large menu preview, which matches the value saveDefaultSettings
        // writes.
        seekBarMenuSize.progress = sharedPreference!!.getValueInt("MULTIPLE_MODE_MENU_SIZE_INDEX", 2)

        onUpdateMenuUI(popupNoAutoClickViewTemp, popupRecordAndAutoReplayViewTemp, popupRecordAndAutoReplayViewTempLarge, linearLayoutParams, seekBarMenuSize.progress)
        findViewById<SeekBar>(R.id.seekBarMenuSize).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {

                if (fromUser) {
                    sharedPreference!!.save("MULTIPLE_MODE_MENU_SIZE_INDEX", progress)
                    // Clearing first is required because the chosen preview may already be
                    // attached, and Android throws when a view that still has a parent is added
                    // again. It also keeps exactly one preview on screen.
                    relMenuParent.removeAllViews()
                    onUpdateMenuUI(popupNoAutoClickViewTemp, popupRecordAndAutoReplayViewTemp, popupRecordAndAutoReplayViewTempLarge, linearLayoutParams, progress)
                    onUpdateMenu()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        val btnResetAllSettings = findViewById<Button>(R.id.btnResetAllSettings)
        val cbShowHomeButton = findViewById<CheckBox>(R.id.cbShowHomeButton)
        // Each checkbox default read here matches the value saveDefaultSettings writes for the
        // same key.
        cbShowHomeButton.isChecked = sharedPreference!!.getValueBoolean("MULTIPLE_MODE_SHOW_HOME_BUTTON_IN_MENU", false)

        val cbShowDragButton = findViewById<CheckBox>(R.id.cbShowDragButton)
        cbShowDragButton.isChecked = sharedPreference!!.getValueBoolean("MULTIPLE_MODE_SHOW_DRAG_BUTTON_IN_MENU", true)

        val cbShowSettingsButton = findViewById<CheckBox>(R.id.cbShowSettingsButton)
        cbShowSettingsButton.isChecked = sharedPreference!!.getValueBoolean("MULTIPLE_MODE_SHOW_SETTINGS_BUTTON_IN_MENU", true)

        val cbShowTargetControllerButton = findViewById<CheckBox>(R.id.cbShowTargetControllerButton)
        cbShowTargetControllerButton.isChecked = sharedPreference!!.getValueBoolean("MULTIPLE_SHOW_VISION_BUTTON_IN_MENU", false)

        val cbShowDeleteButton = findViewById<CheckBox>(R.id.cbShowDeleteButton)
        cbShowDeleteButton.isChecked = sharedPreference!!.getValueBoolean("MULTIPLE_SHOW_DELETE_BUTTON_IN_MENU", true)

        val cbShowExitButton = findViewById<CheckBox>(R.id.cbShowExitButton)
        cbShowExitButton.isChecked = sharedPreference!!.getValueBoolean("MULTIPLE_SHOW_EXIT_BUTTON_IN_MENU", true)

        // isPressed is true only while the user is touching the box, so the isChecked assignments
        // above do not trigger a save.
        cbShowHomeButton.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                sharedPreference!!.save("MULTIPLE_MODE_SHOW_HOME_BUTTON_IN_MENU", isChecked)
            }
        }

        cbShowDragButton.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                sharedPreference!!.save("MULTIPLE_MODE_SHOW_DRAG_BUTTON_IN_MENU", isChecked)
            }
        }

        cbShowSettingsButton.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                sharedPreference!!.save("MULTIPLE_MODE_SHOW_SETTINGS_BUTTON_IN_MENU", isChecked)
            }
        }

        cbShowTargetControllerButton.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                sharedPreference!!.save("MULTIPLE_SHOW_VISION_BUTTON_IN_MENU", isChecked)
            }
        }

        cbShowDeleteButton.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                sharedPreference!!.save("MULTIPLE_SHOW_DELETE_BUTTON_IN_MENU", isChecked)
            }
        }

        cbShowExitButton.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                sharedPreference!!.save("MULTIPLE_SHOW_EXIT_BUTTON_IN_MENU", isChecked)
            }
        }

        btnResetAllSettings.setOnClickListener {
            val builder = AlertDialog.Builder(this)
            builder.setTitle(resources.getString(R.string.confirm))
            builder.setMessage(resources.getString(R.string.do_you_want_to_reset_all_settings))

            // Nothing is written until the user confirms. The negative button's null listener only
            // dismisses the dialog.
            builder.setPositiveButton(android.R.string.yes) { dialog, which ->
                saveDefaultSettings(sharedPreference!!)
                // Controls are refreshed by reading back what was just saved. The fromUser and
                // isPressed guards keep these assignments from writing again, so the previews are
                // redrawn here.
                seekBarTargetSize.progress = sharedPreference!!.getValueInt("MULTIPLE_MODE_TARGET_SIZE_INDEX", 1)
                seekBarMenuSize.progress = sharedPreference!!.getValueInt("MULTIPLE_MODE_MENU_SIZE_INDEX", 2)
                onUpdateTargetUI(view, seekBarTargetSize.progress)
                // Cleared before re-adding, for the same reason as in the menu size listener.
                relMenuParent.removeAllViews()
                onUpdateMenuUI(popupNoAutoClickViewTemp, popupRecordAndAutoReplayViewTemp, popupRecordAndAutoReplayViewTempLarge, linearLayoutParams, seekBarMenuSize.progress)
                cbShowHomeButton.isChecked = sharedPreference!!.getValueBoolean("MULTIPLE_MODE_SHOW_HOME_BUTTON_IN_MENU", false)
                cbShowDragButton.isChecked = sharedPreference!!.getValueBoolean("MULTIPLE_MODE_SHOW_DRAG_BUTTON_IN_MENU", true)
                cbShowSettingsButton.isChecked = sharedPreference!!.getValueBoolean("MULTIPLE_MODE_SHOW_SETTINGS_BUTTON_IN_MENU", true)
                cbShowTargetControllerButton.isChecked = sharedPreference!!.getValueBoolean("MULTIPLE_SHOW_VISION_BUTTON_IN_MENU", false)
                cbShowDeleteButton.isChecked = sharedPreference!!.getValueBoolean("MULTIPLE_SHOW_DELETE_BUTTON_IN_MENU", true)
                cbShowExitButton.isChecked = sharedPreference!!.getValueBoolean("MULTIPLE_SHOW_EXIT_BUTTON_IN_MENU", true)
                // Notifies receivers registered with LocalBroadcastManager for this action in the
                // same process. This activity registers no receiver of its own.
                LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("RESET_ALL_SETTINGS_ACTION"))
                Toast.makeText(applicationContext, resources.getString(R.string.finish_resetting_all_your_settings), Toast.LENGTH_LONG).show()

            }

            builder.setNegativeButton(android.R.string.no, null)

            builder.show()
        }
    }


    open fun onUpdateMenu() {}


    /**
     * Attaches exactly one of the three prebuilt previews to relMenuParent: 0 adds the small one,
     * 1 the medium and 2 the large. It only adds and never removes, so callers clear relMenuParent
     * first. A ratio outside 0..2 adds nothing and leaves the area empty.
     */
    fun onUpdateMenuUI(popupNoAutoClickViewTemp: LinearLayout, popupRecordAndAutoReplayViewTemp: LinearLayout, popupRecordAndAutoReplayViewTempLarge: LinearLayout, linearLayoutParams: RelativeLayout.LayoutParams, ratio: Int) {
        when (ratio) {
            0 -> relMenuParent.addView(popupNoAutoClickViewTemp, linearLayoutParams)
            1 -> relMenuParent.addView(popupRecordAndAutoReplayViewTemp, linearLayoutParams)
            2 -> relMenuParent.addView(popupRecordAndAutoReplayViewTempLarge, linearLayoutParams)
        }
    }

    /**
     * Restyles the target preview in place: each index sets a click drawable and a pixel text size
     * read from dimens, so progress 2 uses ic_click_large with normal_text_size. The view must be
     * non-null and a TextView, or the !! and the cast throw. Indices outside 0..2 leave the view
     * unchanged.
     */
    fun onUpdateTargetUI(view: View?, progress: Int) {
        when (progress) {
            0 -> {
                view!!.setBackgroundResource(R.drawable.ic_click_small)
                (view as TextView).setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.very_small_text_size))
            }
            1 -> {
                view!!.setBackgroundResource(R.drawable.ic_click_medium)
                (view as TextView).setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.small_text_size))
            }
            2 -> {
                view!!.setBackgroundResource(R.drawable.ic_click_large)
                (view as TextView).setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.normal_text_size))
            }
        }
    }

    /**
     * System back returns RESULT_OK, unlike the 100 returned by the toolbar arrow.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    companion object {
        /**
         * Writes the defaults that "reset all settings" restores (not the before-start delay, the
         * random delay or the language). TroubleShootingActivity's reset writes the same.
         */
        fun saveDefaultSettings(sharedPreference: SharedPreference) {
            // The interval, swipe, stop-condition and time-limit keys are not shown on this
            // screen, but they are reset here as well.
            sharedPreference.save("MULTIPLE_MODE_INTERVAL_VALUE", 100)
            sharedPreference.save("MULTIPLE_MODE_INTERVAL_UNIT", 0)
            sharedPreference.save("MULTIPLE_MODE_SWIPE_DURATION", 500)
            sharedPreference.save("MULTIPLE_MODE_STOP_CONDITION_INDEX", 0)
            sharedPreference.save("MULTIPLE_MODE_ACCORDING_TO_THE_ORDER_NUMBER", true)
            sharedPreference.save("MULTIPLE_HIDE_TARGETED_VIEWS_WHILE_AUTO_CLICKING", false)
            sharedPreference.save("MULTIPLE_MODE_NUMBER_CIRCLE", 10)
            sharedPreference.save("MULTIPLE_MODE_HOUR_LIMIT", 0)
            sharedPreference.save("MULTIPLE_MODE_MINUTE_LIMIT", 5)
            sharedPreference.save("MULTIPLE_MODE_SECOND_LIMIT", 0)
            // The last eight keys mirror the defaults read in onCreate, so the controls reloaded
            // after a reset match a first launch.
            sharedPreference.save("MULTIPLE_MODE_TARGET_SIZE_INDEX", 1)
            sharedPreference.save("MULTIPLE_MODE_MENU_SIZE_INDEX", 2)
            sharedPreference.save("MULTIPLE_MODE_SHOW_HOME_BUTTON_IN_MENU", false)
            sharedPreference.save("MULTIPLE_MODE_SHOW_DRAG_BUTTON_IN_MENU", true)
            sharedPreference.save("MULTIPLE_MODE_SHOW_SETTINGS_BUTTON_IN_MENU", true)
            sharedPreference.save("MULTIPLE_SHOW_VISION_BUTTON_IN_MENU", false)
            sharedPreference.save("MULTIPLE_SHOW_DELETE_BUTTON_IN_MENU", true)
            sharedPreference.save("MULTIPLE_SHOW_EXIT_BUTTON_IN_MENU", true)
        }
    }
}
