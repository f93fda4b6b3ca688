/*
 * Drives the alternate main form and its settings hub through Robolectric. Each input on the form
 * is checked for validation and for what it writes to SharedPreference, and a second instance of
 * the form must read those values back. Each settings card must start its own screen for a result.
 * The helpers type, select, tap and pickLimit come from MainActivityFormTest, and the only state
 * the two tests share is the app's preferences.
 */
package com.allevo.clicker.activities;

import static com.allevo.clicker.activities.MainActivityFormTest.pickLimit;
import static com.allevo.clicker.activities.MainActivityFormTest.select;
import static com.allevo.clicker.activities.MainActivityFormTest.tap;
import static com.allevo.clicker.activities.MainActivityFormTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.allevo.clicker.R;
import com.allevo.clicker.commons.SharedPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The other version's main and settings screens, opened directly. */
@RunWith(RobolectricTestRunner.class)
public class OtherVersionActivitiesTest {

    @Test
    public void newMainFormSavesWithItsChecksAndOpensNewSetting() {
        Activity a = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        SharedPreference prefs = new SharedPreference(a);
        // A value of 9 with the initially selected unit is refused: the field shows an error and
        // the stored interval keeps 100.
        type(a, R.id.edtIntervalValue, "9");
        assertNotNull(((EditText) a.findViewById(R.id.edtIntervalValue)).getError());
        assertEquals(100, prefs.getValueInt("MULTIPLE_MODE_INTERVAL_VALUE", -1));
        // Choosing unit position 2 makes the same 9 acceptable, so the unit change is what saves
        // it.
        select(a, R.id.spinnerIntervalUnit, 2);
        assertEquals(9, prefs.getValueInt("MULTIPLE_MODE_INTERVAL_VALUE", -1));
        // 99999999999 is more than an int can hold; after it, switching to unit position 1 still
        // leaves 9 stored.
        type(a, R.id.edtIntervalValue, "99999999999");
        select(a, R.id.spinnerIntervalUnit, 1);
        assertEquals(9, prefs.getValueInt("MULTIPLE_MODE_INTERVAL_VALUE", -1));
        // Typing 100 and then clearing the field leaves the stored swipe duration at 500.
        type(a, R.id.edtSwipeIntervalValue, "100");
        type(a, R.id.edtSwipeIntervalValue, "");
        assertEquals(500, prefs.getValueInt("MULTIPLE_MODE_SWIPE_DURATION", -1));
        type(a, R.id.edtNumberCycle, "4");
        tap(a, R.id.rd2);
        // Sets a limit of 0 hours, 1 minute and 0 seconds, shown by the next instance as 00h 01m
        // 00s.
        pickLimit(a, 0, 1, 0);

        // A new instance has none of the first one's in-memory state, so these fields come from
        // the saved preferences.
        Activity b = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        assertEquals("9", ((EditText) b.findViewById(R.id.edtIntervalValue)).getText().toString());
        assertEquals("4", ((EditText) b.findViewById(R.id.edtNumberCycle)).getText().toString());
        assertTrue(((RadioButton) b.findViewById(R.id.rd2)).isChecked());
        assertEquals("00h 01m 00s", ((TextView) b.findViewById(R.id.tvLimitTime)).getText().toString());

        b.findViewById(R.id.topbar_set_button).performClick();
        ShadowActivity.IntentForResult settings = shadowOf(b).getNextStartedActivityForResult();
        assertEquals(NewSettingActivity.class.getName(), settings.intent.getComponent().getClassName());
        assertEquals(100, settings.requestCode);
    }

    @Test
    public void newSettingCardsOpenTheirScreensAndCopyTheQqNumber() {
        Activity a = Robolectric.buildActivity(NewSettingActivity.class).setup().get();
        // cards and screens are parallel arrays: index i of one is clicked, index i of the other
        // must open.
        int[] cards = {R.id.app_setting, R.id.function_introduction, R.id.speed_test, R.id.saved_config, R.id.trouble_shoot, R.id.privacy};
        Class<?>[] screens = {SettingsActivity.class, HelpActivity.class, ClickSpeedTestActivity.class,
                SavedConfigsActivity.class, TroubleShootingActivity.class, WebActivity.class};
        Intent web = null;
        for (int i = 0; i < cards.length; i++) {
            a.findViewById(cards[i]).performClick();
            ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
            assertEquals(screens[i].getName(), started.intent.getComponent().getClassName());
            // Every card uses request code 100 except index 3, the saved configurations card,
            // which uses its own code.
            assertEquals(i == 3 ? SavedConfigsActivity.SAVED_CONFIG_REQUEST_CODE : 100, started.requestCode);
            // Overwritten on each pass, so after the loop it holds the privacy card's intent.
            web = started.intent;
        }
        assertEquals(a.getString(R.string.privacy), web.getStringExtra("EXTRA_TITLE"));
        // Tapping the group card puts the group number string on the clipboard as the first clip
        // item.
        a.findViewById(R.id.qq_group).performClick();
        ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(a.getString(R.string.qq_number), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
