/*
 * Checks that the settings screen saves the target size, the menu size and six menu-button
 * switches to SharedPreference. It must also redraw its previews from them, restore them in a new
 * instance, and write the defaults back when reset is confirmed. Helpers read the previews out of
 * their parent layouts: the first icon's width in the menu preview, and the drawable resource the
 * target preview was built from. The single test runs at xhdpi density.
 */
package com.allevo.clicker.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import com.allevo.clicker.R;
import com.allevo.clicker.commons.SharedPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /** Moves a seek bar one step left, as the d-pad does. */
    static void stepLeft(Activity a, int id) {
        // The key event goes straight to the view's onKeyDown, not through the window, so no focus
        // is needed.
        a.findViewById(id).onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
    }

    static int menuPreviewIconWidth(Activity a) {
        ViewGroup menu = (ViewGroup) ((ViewGroup) a.findViewById(R.id.relMenuParent)).getChildAt(0);
        // The menu preview is relMenuParent's first child, and its first child is the icon whose
        // layout width is read.
        return menu.getChildAt(0).getLayoutParams().width;
    }

    static int targetPreview(Activity a) {
        // getCreatedFromResId gives the resource the background was loaded from, so it can be
        // compared with R.drawable ids.
        return shadowOf(((ViewGroup) a.findViewById(R.id.relTargetParent)).getChildAt(0).getBackground()).getCreatedFromResId();
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void sizesAndMenuSwitchesAreSavedAndPreviewedAndResetWritesDefaults() {
        SharedPreference prefs = new SharedPreference(RuntimeEnvironment.getApplication());
        Activity a = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.ic_click_medium, targetPreview(a));
        TextView target = (TextView) ((ViewGroup) a.findViewById(R.id.relTargetParent)).getChildAt(0);
        assertEquals(a.getResources().getDimension(R.dimen.small_text_size), target.getTextSize(), 0.5f);
        int large = menuPreviewIconWidth(a);

        // One step left moves the target index from 1 to 0 and the menu index from 2 to 1; the
        // reset later restores 1 and 2.
        stepLeft(a, R.id.seekBarTargetSize);
        stepLeft(a, R.id.seekBarMenuSize);
        assertEquals(0, prefs.getValueInt("MULTIPLE_MODE_TARGET_SIZE_INDEX", -1));
        assertEquals(1, prefs.getValueInt("MULTIPLE_MODE_MENU_SIZE_INDEX", -1));
        assertEquals(R.drawable.ic_click_small, targetPreview(a));
        // The smaller menu is redrawn in place: the parent still holds one preview, now with a
        // narrower icon.
        assertTrue(menuPreviewIconWidth(a) < large);
        assertEquals(1, ((ViewGroup) a.findViewById(R.id.relMenuParent)).getChildCount());

        int[] boxes = {R.id.cbShowHomeButton, R.id.cbShowDragButton, R.id.cbShowSettingsButton,
                R.id.cbShowTargetControllerButton, R.id.cbShowDeleteButton, R.id.cbShowExitButton};
        String[] keys = {"MULTIPLE_MODE_SHOW_HOME_BUTTON_IN_MENU", "MULTIPLE_MODE_SHOW_DRAG_BUTTON_IN_MENU",
                "MULTIPLE_MODE_SHOW_SETTINGS_BUTTON_IN_MENU", "MULTIPLE_SHOW_VISION_BUTTON_IN_MENU",
                "MULTIPLE_SHOW_DELETE_BUTTON_IN_MENU", "MULTIPLE_SHOW_EXIT_BUTTON_IN_MENU"};
        boolean[] defaults = {false, true, true, false, true, true};
        for (int i = 0; i < boxes.length; i++) {
            CheckBox box = a.findViewById(boxes[i]);
            assertEquals(defaults[i], box.isChecked());
            // The click is wrapped in a pressed state, as a touch would give.
            box.setPressed(true);
            box.performClick();
            box.setPressed(false);
            // The fallback is the default, so this passes only if the flipped value was actually
            // written.
            assertEquals(!defaults[i], prefs.getValueBoolean(keys[i], defaults[i]));
        }

        // A new instance restores both seek bars and the checkboxes from preferences.
        Activity again = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals(0, ((SeekBar) again.findViewById(R.id.seekBarTargetSize)).getProgress());
        assertEquals(1, ((SeekBar) again.findViewById(R.id.seekBarMenuSize)).getProgress());
        assertFalse(((CheckBox) again.findViewById(R.id.cbShowExitButton)).isChecked());

        // Setting the interval to 40 first shows that the reset also rewrites it, back to 100.
        prefs.save("MULTIPLE_MODE_INTERVAL_VALUE", 40);
        again.findViewById(R.id.btnResetAllSettings).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(100, prefs.getValueInt("MULTIPLE_MODE_INTERVAL_VALUE", -1));
        assertEquals(1, prefs.getValueInt("MULTIPLE_MODE_TARGET_SIZE_INDEX", -1));
        assertEquals(2, prefs.getValueInt("MULTIPLE_MODE_MENU_SIZE_INDEX", -1));
        for (int i = 0; i < boxes.length; i++) {
            // Here the fallback is the opposite of the default, so a key the reset left unwritten
            // fails; the open screen's boxes must update too.
            assertEquals(defaults[i], prefs.getValueBoolean(keys[i], !defaults[i]));
            assertEquals(defaults[i], ((CheckBox) again.findViewById(boxes[i])).isChecked());
        }
        assertEquals(2, ((SeekBar) again.findViewById(R.id.seekBarMenuSize)).getProgress());
    }
}
