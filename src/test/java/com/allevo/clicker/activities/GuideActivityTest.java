/*
 * Tests the permission guide and the splash-ad check on return from the background. With both the
 * overlay permission and the AutoClickService accessibility entry present, the guide starts
 * MainActivity and finishes. With the accessibility entry missing, it stays and leaves only the
 * missing permission's button enabled. A shared helper sends the guide to the background and
 * brings it back, reporting whether the splash container lost its children. The test runs it once
 * as a plain user and once after a VIP user with a future expiry is set on UserController.
 */
package com.allevo.clicker.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;

import com.allevo.clicker.AutoClickService;
import com.allevo.clicker.R;
import com.allevo.clicker.ad.AdConfig;
import com.allevo.clicker.ad.SwitchModel;
import com.cyvonor.pay_center.UserController;
import com.cyvonor.pay_center.model.UserInfo;
import com.cyvonor.pay_center.model.VipInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;

/** The permission guide, and the splash ad on return from the background. */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    /**
     * Writes the two secure settings the guide checks: the global accessibility flag, and this
     * app's AutoClickService as "package/class" in the enabled-services list.
     */
    private static void enableAccessibility(Context context) {
        Settings.Secure.putInt(context.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 1);
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                context.getPackageName() + "/" + AutoClickService.class.getName());
    }

    @Test
    public void bothPermissionsGrantedOpenMain() {
        ShadowSettings.setCanDrawOverlays(true);
        enableAccessibility(RuntimeEnvironment.getApplication());
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void aMissingPermissionKeepsTheGuideWithItsButtonEnabled() {
        // Only the overlay permission is granted here, so accessibility is the missing one.
        ShadowSettings.setCanDrawOverlays(true);
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        assertNull(shadowOf(guide).getNextStartedActivity());
        assertFalse(guide.isFinishing());
        // The overlay button is disabled because that permission is already granted, while the
        // accessibility button stays enabled.
        assertFalse(guide.findViewById(R.id.overlay_btn).isEnabled());
        assertTrue(guide.findViewById(R.id.accessibility_btn).isEnabled());
        // a vendor's own accessibility screen opens where it resolves
        SavedConfigsActivityTest.resolves(guide, "com.samsung.accessibility.installed_service");
        guide.findViewById(R.id.accessibility_btn).performClick();
        // Once that vendor action resolves, the button starts an intent carrying it.
        assertEquals("com.samsung.accessibility.installed_service", shadowOf(guide).getNextStartedActivity().getAction());
    }

    /** Leaves the guide for the background past the splash interval and comes back; says whether the ad's container was cleared. */
    private static boolean containerClearedOnReturn() throws InterruptedException {
        AdConfig.INSTANCE.setSwitchModel(new SwitchModel(true, true, true, true, true, false, 2.0, false, false, 0, 120, false, "1"));
        // setup runs the activity to the resumed state, and idle drains anything it posted before
        // the container is prepared.
        ActivityController<GuideActivity> controller = Robolectric.buildActivity(GuideActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        FrameLayout container = controller.get().findViewById(R.id.splash_container);
        // A placeholder child lets the return path be detected: if the container is cleared, the
        // count drops to 0.
        container.addView(new View(controller.get()));
        controller.pause().stop();
        // Real time passes with the sleep and looper time passes with idleFor, so the time in the
        // background moves on both clocks.
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Coming back to the foreground runs the return-from-background check, and the idle runs
        // whatever it posts.
        controller.start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        return container.getChildCount() == 0;
    }

    @Test
    public void returnFromBackgroundAsksForTheSplashAdUnlessVip() throws InterruptedException {
        // With no user data set, returning clears the container.
        assertTrue(containerClearedOnReturn());

        Context app = RuntimeEnvironment.getApplication();
        // The controller is initialized before user data is set on it.
        UserController.INSTANCE.init(app, "wx", "secret", "key", "partner");
        // One day is 24 * 3600 * 1000 = 86,400,000 ms. It puts the VIP expiry a day after the
        // current time, so the user counts as VIP for this run.
        long day = 24 * 3600 * 1000L;
        UserController.INSTANCE.setUserData(new UserInfo(1, "t", "n", "c", "e", "p", 0, 0, 0,
                new VipInfo(1, "vip", 0, System.currentTimeMillis() + day)));
        // As a VIP, the placeholder child is still there after returning.
        assertFalse(containerClearedOnReturn());
    }
}
