/*
 * Checks the launcher's three outcomes. Agreeing to the first-run consent popup sets the API base
 * URL, clears the first-run flag and opens the guide. Disagreeing finishes with nothing started
 * and leaves the flag set. A later run skips the popup and goes to the guide with nothing added to
 * the container. The hand-off follows a callback on another thread, so starts are awaited with a
 * bounded poll.
 */
package com.allevo.clicker.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.allevo.clicker.R;
import com.allevo.clicker.activities.GuideActivity;
import com.cyvonor.pay_center.UserController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The launcher's first run asks for consent; later runs go on to the guide. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** The switch fetch calls back on its own thread; waits (bounded) until the splash hands on. */
    static Intent waitForStart(android.app.Activity activity) throws InterruptedException {
        // Up to 200 rounds of idling and 50 ms sleeps, about 10 seconds; peek leaves the intent
        // queued for the check.
        for (int i = 0; i < 200 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Consumes the intent and returns null if nothing started in time, which the callers'
        // assertions then catch.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void firstRunAgreeInitialisesAndOpensTheGuide() throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());

        popup.findViewById(R.id.agree).performClick();
        assertEquals(GuideActivity.class.getName(), waitForStart(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Agreeing initialises UserController with a URL beginning with the api_domain string.
        assertTrue(UserController.INSTANCE.getUrl().startsWith(splash.getString(R.string.api_domain)));
        assertTrue(!Utils.INSTANCE.isFirst(splash));
    }

    @Test
    public void firstRunDisagreeFinishes() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.disagree).performClick();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        // The flag stays set, so the next launch shows the popup again.
        assertTrue(Utils.INSTANCE.isFirst(splash));
    }

    @Test
    public void laterRunGoesOnToTheGuideWithNoAd() throws InterruptedException {
        // Clearing the first-run flag makes this a later run, so no popup appears.
        Utils.INSTANCE.setFirst(RuntimeEnvironment.getApplication(), false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        Intent next = waitForStart(splash);
        assertNotNull(next);
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        // The container has no child, so nothing was placed in it.
        assertEquals(0, ((android.view.ViewGroup) splash.findViewById(R.id.container)).getChildCount());
    }
}
