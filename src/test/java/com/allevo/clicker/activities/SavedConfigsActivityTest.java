/*
 * Exercises the saved-configurations screen against a real Room database. Configs and widgets are
 * inserted off the main thread, the activity's list is awaited, and then the rename, delete and
 * start actions are driven through its rows and dialogs. Loads and writes finish asynchronously
 * and post back, so helpers run database work on a worker thread and poll with the main looper
 * idled. The database is destroyed before and after each test so each starts empty. Start is
 * checked both with the accessibility service enabled in secure settings and with it off.
 */
package com.allevo.clicker.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allevo.clicker.AutoClickService;
import com.allevo.clicker.R;
import com.allevo.clicker.commons.SharedPreference;
import com.allevo.clicker.models.Config;
import com.allevo.clicker.models.Widget;
import com.allevo.clicker.models.WidgetDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class SavedConfigsActivityTest {

    /** Room refuses the main thread, as in the app. */
    static <T> T db(Callable<T> work) {
        try {
            // Each call makes a new single-thread executor and blocks on the future; the caller
            // gets the result or an AssertionError wrapping whatever failed, including an
            // exception thrown by work.
            return Executors.newSingleThreadExecutor().submit(work).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // Polls at most 250 times with 20 ms sleeps, about 5 seconds; idling the main looper on
        // each pass delivers what the activity posted from background work.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more after the loop, so a condition still false after the last pass fails
        // the test.
        assertTrue(done.getAsBoolean());
    }

    static void clickRow(Activity a, int row, int id) {
        // Idling first lets pending adapter updates lay out the rows; row indexes the list's
        // attached children.
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) a.findViewById(R.id.rvSavedConfig)).getChildAt(row).findViewById(id).performClick();
    }

    static void rename(String name) {
        // Acts on the most recently shown alert dialog, so a row's rename icon must have been
        // clicked just before.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.edtNewName)).setText(name);
        dialog.findViewById(R.id.btnSave).performClick();
    }

    /** Lets an intent of this action resolve, as on a device with that settings screen. */
    public static void resolves(Activity a, String action) {
        ResolveInfo screen = new ResolveInfo();
        screen.activityInfo = new ActivityInfo();
        // The entry names the stock settings package and activity, so the intent resolves as it
        // would on a device.
        screen.activityInfo.packageName = "com.android.settings";
        screen.activityInfo.name = "com.android.settings.Settings";
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(new Intent(action), screen);
    }

    /** The database is one per process: each test opens its own app's file and leaves none behind. */
    @Before
    @After
    public void freshDatabase() {
        WidgetDatabase.Companion.destroyDataBase();
    }

    @Test
    public void listsRenamesDeletesAndStartsSavedConfigs() throws InterruptedException {
        WidgetDatabase base = WidgetDatabase.Companion.getAppDataBase(RuntimeEnvironment.getApplication());
        db(() -> {
            // Three configs and three widgets: two widgets belong to a, one to b, and c has none.
            base.configDao().insertConfig(new Config(null, "a", 0));
            base.configDao().insertConfig(new Config(null, "b", 0));
            base.configDao().insertConfig(new Config(null, "c", 0));
            base.widgetDao().insertWidget(new Widget(null, 1f, 1f, 1f, 1f, 100, 0, 500, "a"));
            base.widgetDao().insertWidget(new Widget(null, 2f, 2f, 2f, 2f, 100, 0, 500, "a"));
            base.widgetDao().insertWidget(new Widget(null, 3f, 3f, 3f, 3f, 100, 0, 500, "b"));
            return null;
        });
        SavedConfigsActivity a = Robolectric.buildActivity(SavedConfigsActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.rvSavedConfig);
        // Rows come back newest first, c, b, a: the reverse of insertion order.
        await(() -> list.getChildCount() == 3);
        for (int i = 0; i < 3; i++) {
            assertEquals(new String[] {"c", "b", "a"}[i], ((TextView) list.getChildAt(i).findViewById(R.id.tvConfigName)).getText());
        }

        // Row 1 is b, the config with one widget.
        clickRow(a, 1, R.id.ivRename);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // an activity's dialog takes the activity's token: an overlay type would be refused on a device
        assertTrue(dialog.getWindow().getAttributes().type <= WindowManager.LayoutParams.LAST_APPLICATION_WINDOW);
        // A name of only spaces is refused with an error on the field.
        rename("  ");
        assertNotNull(((EditText) dialog.findViewById(R.id.edtNewName)).getError());
        // A name already in use shows a toast and keeps the dialog open.
        rename("a");
        assertEquals(a.getString(R.string.this_config_name_already_exists), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        rename("d");
        assertFalse(dialog.isShowing());
        // The rename carries b's widget with the config, so each lookup by d finds exactly one
        // row.
        await(() -> db(() -> base.widgetDao().getWidgetByConfigName("d").size() == 1
                && base.configDao().getConfigsByConfigName("d").size() == 1));

        // Rows are now c, d, a; row 2 is a, which has two widgets.
        clickRow(a, 2, R.id.ivDelete);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        await(() -> list.getChildCount() == 2);
        // Deleting a removes its config and both its widgets, leaving two configs and d's single
        // widget.
        await(() -> db(() -> base.configDao().getConfigs().size() == 2 && base.widgetDao().getWidgets().size() == 1));

        // Marks the app's AutoClickService as an enabled accessibility service, the condition the
        // start action checks.
        Settings.Secure.putInt(a.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 1);
        Settings.Secure.putString(a.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                a.getPackageName() + "/" + AutoClickService.class.getName());
        // With rows c and d, row 1 is d: starting it stores its name, returns RESULT_OK and
        // finishes the screen.
        clickRow(a, 1, R.id.ivStart);
        assertEquals("d", new SharedPreference(a).getValueString("MULTIPLE_CONFIG_NAME_START_NOW"));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }

    @Test
    public void startingWithTheServiceOffOpensAccessibilitySettingsAndStays() throws InterruptedException {
        WidgetDatabase base = WidgetDatabase.Companion.getAppDataBase(RuntimeEnvironment.getApplication());
        db(() -> {
            base.configDao().insertConfig(new Config(null, "a", 0));
            return null;
        });
        SavedConfigsActivity a = Robolectric.buildActivity(SavedConfigsActivity.class).setup().get();
        await(() -> ((RecyclerView) a.findViewById(R.id.rvSavedConfig)).getChildCount() == 1);
        resolves(a, Settings.ACTION_ACCESSIBILITY_SETTINGS);
        // The service is off here, so start shows a toast, opens accessibility settings, keeps the
        // screen open and stores no config name.
        clickRow(a, 0, R.id.ivStart);
        assertEquals(a.getString(R.string.add_permission_and_accessiblity), ShadowToast.getTextOfLatestToast());
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());
        assertFalse(a.isFinishing());
        assertNull(new SharedPreference(a).getValueString("MULTIPLE_CONFIG_NAME_START_NOW"));
        // a vendor's own accessibility screen comes first where it resolves
        resolves(a, "com.samsung.accessibility.installed_service");
        clickRow(a, 0, R.id.ivStart);
        assertEquals("com.samsung.accessibility.installed_service", shadowOf(a).getNextStartedActivity().getAction());
    }
}
