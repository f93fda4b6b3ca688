/*
 * Three screen checks. The help screen shows its title and version, and back finishes it with
 * RESULT_OK. The troubleshooting screen's buttons start the accessibility, overlay and
 * battery-optimization settings. Its reset writes default preferences after the dialog is
 * confirmed, then shows a toast. The web screen takes its top-bar title and loaded URL from the
 * EXTRA_TITLE and EXTRA_URL extras.
 */
package com.allevo.clicker.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.allevo.clicker.AutoClickService;
import com.allevo.clicker.R;
import com.allevo.clicker.commons.SharedPreference;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The help, troubleshooting and web page screens. */
@RunWith(RobolectricTestRunner.class)
public class HelpTroubleWebTest {

    /**
     * Reads the title from the QMUI top bar in the layout's topbar view.
     */
    static String title(Activity a) {
        return ((QMUITopBarLayout) a.findViewById(R.id.topbar)).getTopBar().getTitle().toString();
    }

    @Test
    public void helpShowsTheVersionAndBackReturnsOk() {
        Activity a = Robolectric.buildActivity(HelpActivity.class).setup().get();
        assertEquals(a.getString(R.string.function_introduce), title(a));
        // The expected version is written here as a literal, so it has to be kept equal to what
        // the screen formats into version_info.
        assertEquals(a.getString(R.string.version_info, "3.6.3"), ((TextView) a.findViewById(R.id.tvVersion)).getText().toString());
        a.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }

    @Test
    public void troubleshootingButtonsOpenTheirSettingsAndResetWritesDefaults() {
        Activity a = Robolectric.buildActivity(TroubleShootingActivity.class).setup().get();
        // Registers a settings activity for ACTION_ACCESSIBILITY_SETTINGS so that the intent
        // resolves in Robolectric's package manager.
        ResolveInfo settings = new ResolveInfo();
        settings.activityInfo = new android.content.pm.ActivityInfo();
        settings.activityInfo.packageName = "com.android.settings";
        settings.activityInfo.name = "com.android.settings.Settings";
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS), settings);

        a.findViewById(R.id.btnActiveAccessibilityService).performClick();
        Intent accessibility = shadowOf(a).getNextStartedActivity();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, accessibility.getAction());
        // The ":settings:fragment_args_key" extra names this app's service as
        // "package/AutoClickService class".
        assertEquals(a.getPackageName() + "/" + AutoClickService.class.getName(),
                accessibility.getStringExtra(":settings:fragment_args_key"));
        a.findViewById(R.id.btnActiveSystemAlertWindowPermission).performClick();
        Intent overlay = shadowOf(a).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.getAction());
        // The overlay request is scoped to this app with a "package:<name>" data Uri.
        assertEquals(Uri.parse("package:" + a.getPackageName()), overlay.getData());
        a.findViewById(R.id.btnAllowAlwaysRunBackgroundService).performClick();
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, shadowOf(a).getNextStartedActivity().getAction());

        SharedPreference prefs = new SharedPreference(a);
        // Non-default values are stored first so the reset shows up: swipe duration goes from 900
        // to 500, and the exit-button flag from false to true.
        prefs.save("MULTIPLE_MODE_SWIPE_DURATION", 900);
        prefs.save("MULTIPLE_SHOW_EXIT_BUTTON_IN_MENU", false);
        a.findViewById(R.id.btnResetAllSettings).performClick();
        // The reset happens only when the dialog's positive button is pressed, and idle runs any
        // work it posts before the checks.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(500, prefs.getValueInt("MULTIPLE_MODE_SWIPE_DURATION", -1));
        assertTrue(prefs.getValueBoolean("MULTIPLE_SHOW_EXIT_BUTTON_IN_MENU", false));
        assertEquals(a.getString(R.string.finish_resetting_all_your_settings), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void webPageShowsTheTitleAndLoadsTheUrlOfItsExtras() {
        Intent intent = new Intent().putExtra("EXTRA_TITLE", "Privacy").putExtra("EXTRA_URL", "https://example.com/privacy.html");
        Activity a = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals("Privacy", title(a));
        // The WebView is the first child of webview_container, where the screen places it.
        WebView web = (WebView) ((ViewGroup) a.findViewById(R.id.webview_container)).getChildAt(0);
        assertEquals("https://example.com/privacy.html", shadowOf(web).getLastLoadedUrl());
    }
}
