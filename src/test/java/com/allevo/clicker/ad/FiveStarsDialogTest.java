/*
 * Drives the rating prompt that MainActivity shows a VIP user, and the rules of Utils.isOpenStar.
 * The first-run consent popup is accepted first, and the passing of days is simulated by moving
 * the recorded install time back. The prompt answers the chosen stars: no star keeps it open,
 * three stars close it with thanks, and five stars open the store listing. The switch model is a
 * shared singleton, so each test's starting model is put back afterwards.
 */
package com.allevo.clicker.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import com.allevo.clicker.R;
import com.allevo.clicker.activities.MainActivity;
import com.cyvonor.pay_center.UserController;
import com.cyvonor.pay_center.model.UserInfo;
import com.cyvonor.pay_center.model.VipInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The five-star dialog MainActivity shows a VIP user, and the rules of Utils.isOpenStar. */
@RunWith(RobolectricTestRunner.class)
public class FiveStarsDialogTest {
    /**
     * Captured when JUnit creates the instance for each test, before the test body changes the
     * model.
     */
    private final SwitchModel switches = AdConfig.INSTANCE.getSwitchModel();
    private Context app;

    @Before
    public void agreeToStart() {
        app = RuntimeEnvironment.getApplication();
        // Every test starts after the first-run consent has been agreed to.
        agree();
    }

    @After
    public void restoreSwitches() {
        AdConfig.INSTANCE.setSwitchModel(switches);
    }

    /** The first start's consent popup, agreed to. */
    public static void agree() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.agree).performClick();
    }

    /** The app reads the wall clock, which Robolectric leaves running: the recorded time is moved back a day. */
    void nextDay() {
        long recorded = app.getSharedPreferences("INIT", Context.MODE_PRIVATE).getLong("install_time", 0L);
        // 25 hours is 90,000,000 ms, an hour more than a full day.
        app.getSharedPreferences("INIT", Context.MODE_PRIVATE).edit().putLong("install_time", recorded - 25 * 3600_000L).apply();
    }

    /** Opens the main screen as a VIP user and returns the rating prompt it shows. */
    static AlertDialog openMain(Activity[] main) {
        // Sets a signed-in user whose VipInfo carries a time one hour after now.
        UserController.INSTANCE.setUserData(new UserInfo(1, "t", "n", "c", "e", "p", 0, 0, 0,
                new VipInfo(1, "vip", 0, System.currentTimeMillis() + 3600_000L)));
        // The activity goes back through the one-element array, since the method returns the
        // dialog.
        main[0] = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void lowRatingRecordsItsTimeAndFiveStarsOpenTheMarket() {
        // On the install day the prompt is not due.
        assertFalse(Utils.INSTANCE.isOpenStar(app));
        nextDay();
        Activity[] main = new Activity[1];
        AlertDialog dialog = openMain(main);
        // Confirming with no star chosen only shows a toast and leaves the dialog up.
        dialog.findViewById(R.id.ok).performClick();
        assertEquals(app.getString(R.string.selected_star), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.star3).performClick();
        dialog.findViewById(R.id.ok).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(app.getString(R.string.thank_feedback), ShadowToast.getTextOfLatestToast());
        // After three stars the prompt closes with thanks and is not due again the same day.
        assertFalse(Utils.INSTANCE.isOpenStar(app));

        nextDay();
        // A day later the prompt returns, so a low rating does not end it.
        dialog = openMain(main);
        dialog.findViewById(R.id.star5).performClick();
        dialog.findViewById(R.id.ok).performClick();
        // Five stars open the store listing through a market details URI built from the package
        // name.
        assertEquals(Uri.parse("market://details?id=" + app.getPackageName()), shadowOf(main[0]).getNextStartedActivity().getData());
        nextDay();
        // After five stars the prompt is not due even a day later.
        assertFalse(Utils.INSTANCE.isOpenStar(app));
    }

    @Test
    public void promptNeedsTheSwitchAndStopsAfterTwoUnratedPrompts() {
        nextDay();
        SwitchModel on = AdConfig.INSTANCE.getSwitchModel();
        // Swapping in this model makes the prompt not due, and restoring the served one makes it
        // due again.
        AdConfig.INSTANCE.setSwitchModel(new SwitchModel(true, true, true, true, false, false, 1.5, false, false, 30, 120, false, "1"));
        assertFalse(Utils.INSTANCE.isOpenStar(app));
        AdConfig.INSTANCE.setSwitchModel(on);
        assertTrue(Utils.INSTANCE.isOpenStar(app));
        // After one of these calls and another day the prompt is still due; after the second it is
        // not.
        Utils.INSTANCE.setOpenStar(app, 0);
        nextDay();
        assertTrue(Utils.INSTANCE.isOpenStar(app));
        Utils.INSTANCE.setOpenStar(app, 0);
        nextDay();
        assertFalse(Utils.INSTANCE.isOpenStar(app));
    }
}
