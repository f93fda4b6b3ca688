/*
 * Drives the settings menu's cards and links, capturing each launched intent through the
 * activity's shadow. The test swaps the shared AdConfig.INSTANCE switch model for one whose last
 * value, "24680", the QQ card copies to the clipboard. The @After method puts the original model
 * back, because the singleton outlives the test. A fake 3000-byte APK is set as the package's
 * source directory so that the share card's copy can be checked by size.
 */
package com.allevo.clicker.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.allevo.clicker.R;
import com.allevo.clicker.ad.AdConfig;
import com.allevo.clicker.ad.SwitchModel;
import com.allevo.clicker.ad.vip.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class FunctionSettingActivityTest {

    /**
     * Returns the next intent the activity started after the click, or null if none was recorded.
     */
    static Intent click(Activity a, int id) {
        a.findViewById(id).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Captured when the test instance is built, before any test replaces the model, so
     * restoreSwitches can put it back.
     */
    private final SwitchModel switches = AdConfig.INSTANCE.getSwitchModel();

    @After
    public void restoreSwitches() {
        AdConfig.INSTANCE.setSwitchModel(switches);
    }

    @Test
    public void eachCardOpensItsScreenOrDoesItsAction() throws Exception {
        // Only the final argument, "24680", is checked later, on the clipboard.
        AdConfig.INSTANCE.setSwitchModel(new SwitchModel(true, true, true, true, true, false, 1.5, false, false,
                30, 120, true, "24680"));
        // A temporary file of 3000 zero bytes stands as the app's APK.
        File apk = File.createTempFile("base", ".apk");
        Files.write(apk.toPath(), new byte[3000]);
        Activity a = Robolectric.buildActivity(FunctionSettingActivity.class).setup().get();
        // Points this package's sourceDir at the temporary file, which is where the share card
        // copies the APK from.
        shadowOf(a.getPackageManager()).getInternalMutablePackageInfo(a.getPackageName()).applicationInfo.sourceDir = apk.getPath();
        ShadowActivity shadow = shadowOf(a);

        int[] cards = {R.id.app_setting, R.id.function_introduction, R.id.speed_test, R.id.saved_config, R.id.trouble_shoot};
        Class<?>[] screens = {SettingsActivity.class, HelpActivity.class, ClickSpeedTestActivity.class,
                SavedConfigsActivity.class, TroubleShootingActivity.class};
        for (int i = 0; i < cards.length; i++) {
            a.findViewById(cards[i]).performClick();
            // These cards start their screens for a result, so the intents are read with their
            // request codes.
            ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
            assertEquals(screens[i].getName(), started.intent.getComponent().getClassName());
            // The card at index 3 (saved configs) uses
            // SavedConfigsActivity.SAVED_CONFIG_REQUEST_CODE, and every other card uses 100.
            assertEquals(i == 3 ? SavedConfigsActivity.SAVED_CONFIG_REQUEST_CODE : 100, started.requestCode);
        }

        // The QQ group card opens the store page for that package and also copies the model's
        // "24680" string.
        Intent market = click(a, R.id.qq_group);
        assertEquals(Uri.parse("market://details?id=com.tencent.mobileqq"), market.getData());
        ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("24680", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        Intent privacy = click(a, R.id.privacy);
        assertEquals(WebActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals(a.getString(R.string.privacy), privacy.getStringExtra("EXTRA_TITLE"));
        // The URL is privacy_url with the app name and company filled in, in that order.
        assertEquals(String.format(a.getString(R.string.privacy_url), a.getString(R.string.app_name), a.getString(R.string.company)),
                privacy.getStringExtra("EXTRA_URL"));
        Intent agreement = click(a, R.id.agreement);
        assertEquals(a.getString(R.string.user_agreement), agreement.getStringExtra("EXTRA_TITLE"));
        assertEquals(String.format(a.getString(R.string.user_agreement_url), a.getString(R.string.app_name), a.getString(R.string.company)),
                agreement.getStringExtra("EXTRA_URL"));

        // Sharing starts a chooser that wraps the send intent. The send intent carries the APK as
        // a stream Uri from the app's file provider.
        Intent chooser = click(a, R.id.shareApp);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.allevo.clicker.fileprovider", shared.getAuthority());
        // The copy is written to the Download external-files directory as "<app_name>.apk", and
        // its 3000 bytes match the fake APK.
        assertEquals(3000, new File(a.getExternalFilesDir("Download"), a.getString(R.string.app_name) + ".apk").length());

        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, click(a, R.id.ignoreBatter).getAction());

        // 0 is View.VISIBLE.
        assertEquals(0, a.findViewById(R.id.feedback).getVisibility());
        assertEquals(LoginActivity.class.getName(), click(a, R.id.feedback).getComponent().getClassName());
        // cancelAccount is expected to be in any state other than VISIBLE.
        assertTrue(a.findViewById(R.id.cancelAccount).getVisibility() != 0);
    }
}
