/*
 * Tests the multi-mode form in MainActivity. Each edit is saved to SharedPreference under a
 * MULTIPLE_MODE_* key only if it passes that field's check. A rejected edit leaves the stored
 * value alone and may set an error or show a toast. The helpers type text, tap with the pressed
 * state held, pick a spinner item, and set the time-limit picker's wheels. A second MainActivity
 * built over the same preferences shows every saved value again. Each test starts by calling
 * FiveStarsDialogTest.agree, and the shared AdConfig switch model is restored after each test.
 */
package com.allevo.clicker.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.allevo.clicker.R;
import com.allevo.clicker.ad.AdConfig;
import com.allevo.clicker.ad.FiveStarsDialogTest;
import com.allevo.clicker.ad.SwitchModel;
import com.allevo.clicker.commons.SharedPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityFormTest {

    /**
     * setText runs the field's text listeners at once, so callers read the preferences right after
     * it without idling.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * The view stays pressed for the whole performClick and is released afterwards.
     */
    static void tap(Activity a, int id) {
        a.findViewById(id).setPressed(true);
        a.findViewById(id).performClick();
        a.findViewById(id).setPressed(false);
    }

    /**
     * Spinner selection callbacks arrive through the main looper, so idle is needed before the
     * saved unit can be read.
     */
    static void select(Activity a, int id, int position) {
        ((Spinner) a.findViewById(id)).setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the time-limit picker, turns its wheels and presses Save. */
    static void pickLimit(Activity a, int hour, int minute, int second) {
        a.findViewById(R.id.tvLimitTime).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        int[] ids = {R.id.hoursPicker, R.id.minutesPicker, R.id.secondsPicker};
        int[] values = {hour, minute, second};
        for (int i = 0; i < 3; i++) {
            NumberPicker picker = dialog.findViewById(ids[i]);
            // Changing a picker's value in code does not fire its listener, so the listener is
            // called directly with the old and new values.
            shadowOf(picker).getOnValueChangeListener().onValueChange(picker, picker.getValue(), values[i]);
        }
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Captured when the test instance is built, so restoreSwitches can put the shared model back
     * after each test.
     */
    private final SwitchModel switches = AdConfig.INSTANCE.getSwitchModel();

    @Before
    public void agreeToStart() {
        FiveStarsDialogTest.agree();
    }

    @After
    public void restoreSwitches() {
        AdConfig.INSTANCE.setSwitchModel(switches);
    }

    @Test
    public void formSavesEachFieldWithItsChecksAndShowsThemAgain() {
        SharedPreference prefs = new SharedPreference(RuntimeEnvironment.getApplication());
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        EditText interval = a.findViewById(R.id.edtIntervalValue);

        // In unit 0, "5" is below the minimum of 10 that the last test shows, so 100 stays stored
        // and the field gets an error.
        type(a, R.id.edtIntervalValue, "5");
        assertEquals(100, prefs.getValueInt("MULTIPLE_MODE_INTERVAL_VALUE", -1));
        assertNotNull(interval.getError());
        // An empty field saves nothing either.
        type(a, R.id.edtIntervalValue, "");
        assertEquals(100, prefs.getValueInt("MULTIPLE_MODE_INTERVAL_VALUE", -1));
        // After switching to unit 1, the same "5" is accepted and stored.
        select(a, R.id.spinnerIntervalUnit, 1);
        assertEquals(1, prefs.getValueInt("MULTIPLE_MODE_INTERVAL_UNIT", -1));
        type(a, R.id.edtIntervalValue, "5");
        assertEquals(5, prefs.getValueInt("MULTIPLE_MODE_INTERVAL_VALUE", -1));

        // 299 is rejected and the stored 500 stays. The 300 typed next is accepted, as the
        // reloaded form shows.
        type(a, R.id.edtSwipeIntervalValue, "299");
        assertEquals(500, prefs.getValueInt("MULTIPLE_MODE_SWIPE_DURATION", -1));
        type(a, R.id.edtSwipeIntervalValue, "300");
        // A cycle count of 0 is rejected and leaves the stored 10.
        type(a, R.id.edtNumberCycle, "0");
        assertEquals(10, prefs.getValueInt("MULTIPLE_MODE_NUMBER_CIRCLE", -1));
        type(a, R.id.edtNumberCycle, "3");

        // rd3 is stored as index 2 and unchecks rd1.
        tap(a, R.id.rd3);
        assertEquals(2, prefs.getValueInt("MULTIPLE_MODE_STOP_CONDITION_INDEX", -1));
        assertFalse(((RadioButton) a.findViewById(R.id.rd1)).isChecked());
        // After one tap each, the reloaded form shows cbShowOrderNumber unchecked and
        // cbHideTargetedViews checked.
        tap(a, R.id.cbShowOrderNumber);
        tap(a, R.id.cbHideTargetedViews);

        // 9 seconds is rejected with a toast ending in " 10s", and no MULTIPLE_MODE_SECOND_LIMIT
        // value is written (the -1 default comes back).
        pickLimit(a, 0, 0, 9);
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(" 10s"));
        assertEquals(-1, prefs.getValueInt("MULTIPLE_MODE_SECOND_LIMIT", -1));
        // 1 h 2 m 3 s is shown with two-digit fields as "01h 02m 03s".
        pickLimit(a, 1, 2, 3);
        assertEquals("01h 02m 03s", ((TextView) a.findViewById(R.id.tvLimitTime)).getText().toString());

        // Each delay checkbox is ticked before its value and unit are set. The reloaded form shows
        // all three settings in place.
        tap(a, R.id.cbBeforeStartDelay);
        type(a, R.id.edtBeforeStartDelayValue, "4");
        select(a, R.id.spinnerBeforeStartDelayUnit, 1);
        tap(a, R.id.cbTaskRandomDelayDuration);
        type(a, R.id.edtTaskRandomDelayDuration, "7");
        select(a, R.id.spinnerTaskRandomDelayDuration, 2);
        assertEquals(4, prefs.getValueInt("MULTIPLE_MODE_BEFORE_START_DELAY_DURATION", -1));
        assertEquals(7, prefs.getValueInt("MULTIPLE_MODE_TASK_RANDOM_DELAY_DURATION", -1));
        assertEquals(2, prefs.getValueInt("MULTIPLE_MODE_TASK_RANDOM_DELAY_UNIT", -1));

        // A new instance reads everything back from the preferences. No error is set on the
        // interval, because it loads the accepted "5".
        Activity b = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("5", ((EditText) b.findViewById(R.id.edtIntervalValue)).getText().toString());
        assertEquals(1, ((Spinner) b.findViewById(R.id.spinnerIntervalUnit)).getSelectedItemPosition());
        assertEquals("300", ((EditText) b.findViewById(R.id.edtSwipeIntervalValue)).getText().toString());
        assertEquals("3", ((EditText) b.findViewById(R.id.edtNumberCycle)).getText().toString());
        assertTrue(((RadioButton) b.findViewById(R.id.rd3)).isChecked());
        assertFalse(((CheckBox) b.findViewById(R.id.cbShowOrderNumber)).isChecked());
        assertTrue(((CheckBox) b.findViewById(R.id.cbHideTargetedViews)).isChecked());
        assertEquals("01h 02m 03s", ((TextView) b.findViewById(R.id.tvLimitTime)).getText().toString());
        assertTrue(((CheckBox) b.findViewById(R.id.cbBeforeStartDelay)).isChecked());
        assertEquals("4", ((EditText) b.findViewById(R.id.edtBeforeStartDelayValue)).getText().toString());
        assertEquals(1, ((Spinner) b.findViewById(R.id.spinnerBeforeStartDelayUnit)).getSelectedItemPosition());
        assertTrue(((CheckBox) b.findViewById(R.id.cbTaskRandomDelayDuration)).isChecked());
        assertEquals("7", ((EditText) b.findViewById(R.id.edtTaskRandomDelayDuration)).getText().toString());
        assertEquals(2, ((Spinner) b.findViewById(R.id.spinnerTaskRandomDelayDuration)).getSelectedItemPosition());
        assertNull(((EditText) b.findViewById(R.id.edtIntervalValue)).getError());
    }

    @Test
    public void aNumberTooLargeForAnIntSavesNothing() {
        SharedPreference prefs = new SharedPreference(RuntimeEnvironment.getApplication());
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] fields = {R.id.edtIntervalValue, R.id.edtSwipeIntervalValue, R.id.edtNumberCycle,
                R.id.edtBeforeStartDelayValue, R.id.edtTaskRandomDelayDuration};
        String[] keys = {"MULTIPLE_MODE_INTERVAL_VALUE", "MULTIPLE_MODE_SWIPE_DURATION", "MULTIPLE_MODE_NUMBER_CIRCLE",
                "MULTIPLE_MODE_BEFORE_START_DELAY_DURATION", "MULTIPLE_MODE_TASK_RANDOM_DELAY_DURATION"};
        int[] stored = new int[keys.length];
        for (int i = 0; i < fields.length; i++) {
            stored[i] = prefs.getValueInt(keys[i], -1);
            // 99999999999 is larger than Integer.MAX_VALUE (2,147,483,647), so it cannot be parsed
            // as an int.
            type(a, fields[i], "99999999999");
        }
        // Changing units afterwards does not save the unparseable text either. Only the unit
        // itself is stored, as the final check on index 1 shows.
        select(a, R.id.spinnerIntervalUnit, 1);
        select(a, R.id.spinnerBeforeStartDelayUnit, 1);
        select(a, R.id.spinnerTaskRandomDelayDuration, 1);
        for (int i = 0; i < keys.length; i++) {
            assertEquals(stored[i], prefs.getValueInt(keys[i], -1));
        }
        assertEquals(1, prefs.getValueInt("MULTIPLE_MODE_INTERVAL_UNIT", -1));
    }

    @Test
    public void startWithNoServiceAndNoAccessibilitySettingsOnlySaysSo() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drains the activities setup already started, so that the null check below sees only what
        // the start button launches.
        while (shadowOf(a).getNextStartedActivity() != null) {
            // the guide the consent went on to
        }
        a.findViewById(R.id.start).performClick();
        // The 300 ms idle lets the start button's dialog appear before its positive button is
        // pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(a.getString(R.string.missing_accessibility_settings_message), ShadowToast.getTextOfLatestToast());
        // With no accessibility settings screen to open, the user gets only the toast and no
        // activity is started.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void backToUnitZeroRaisesAStoredIntervalUnderTenToTen() {
        SharedPreference prefs = new SharedPreference(RuntimeEnvironment.getApplication());
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // In unit 2, "5" is accepted. Switching back to unit 0 raises it to the minimum of 10,
        // both in the field and in the stored value.
        select(a, R.id.spinnerIntervalUnit, 2);
        type(a, R.id.edtIntervalValue, "5");
        select(a, R.id.spinnerIntervalUnit, 0);
        assertEquals("10", ((EditText) a.findViewById(R.id.edtIntervalValue)).getText().toString());
        assertEquals(10, prefs.getValueInt("MULTIPLE_MODE_INTERVAL_VALUE", -1));
        assertEquals(0, prefs.getValueInt("MULTIPLE_MODE_INTERVAL_UNIT", -1));
    }
}
