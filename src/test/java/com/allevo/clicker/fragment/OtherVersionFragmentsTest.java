/*
 * Tests the pages of the app's other navigation by hosting each fragment in a bare
 * FragmentActivity through hosting or host. The tests then click views and check started intents,
 * stored preferences and visibility. hosting commits the fragment synchronously and idles the main
 * looper, so the view exists before a test reads it. The last test builds NavigationPagerAdapter
 * from a position map and shows that ViewPager2 gets an EmptyFragment for a position the map
 * lacks.
 */
package com.allevo.clicker.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.allevo.clicker.AutoClickService;
import com.allevo.clicker.R;
import com.allevo.clicker.activities.HelpActivity;
import com.allevo.clicker.activities.SavedConfigsActivity;
import com.allevo.clicker.activities.SavedConfigsActivityTest;
import com.allevo.clicker.commons.SharedPreference;
import com.allevo.clicker.fragment.adapter.NavigationPagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;

import java.util.HashMap;

/** The other version's pages, each hosted in a FragmentActivity, and their pager adapter. */
@RunWith(RobolectricTestRunner.class)
public class OtherVersionFragmentsTest {

    static ActivityController<FragmentActivity> hosting(Fragment fragment) {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        // commitNow adds the fragment to the activity's content view at once, and the idle then
        // runs any work the fragment posted while starting.
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    static FragmentActivity host(Fragment fragment) {
        return hosting(fragment).get();
    }

    @Test
    public void homePageShowsPermissionsUntilBothAreGrantedThenTheStartButton() {
        HomePageFragment home = HomePageFragment.newInstance();
        ActivityController<FragmentActivity> controller = hosting(home);
        FragmentActivity activity = controller.get();
        View root = home.requireView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.permission_container).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.start_container).getVisibility());
        // Without overlay permission, the overlay button sends the user to the system overlay
        // settings.
        root.findViewById(R.id.overlay_btn).performClick();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).getNextStartedActivity().getAction());
        // After resolves is called for this action, the accessibility button starts an intent with
        // that action.
        SavedConfigsActivityTest.resolves(activity, "com.samsung.accessibility.installed_service");
        root.findViewById(R.id.accessibility_btn).performClick();
        assertEquals("com.samsung.accessibility.installed_service", shadowOf(activity).getNextStartedActivity().getAction());

        // Grants both permissions: overlay through Robolectric, and accessibility by enabling it
        // and listing the service as package/class.
        ShadowSettings.setCanDrawOverlays(true);
        Settings.Secure.putInt(activity.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 1);
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                activity.getPackageName() + "/" + AutoClickService.class.getName());
        // The page shows the grants after the host is paused and resumed, which the checks below
        // depend on.
        controller.pause().resume();
        assertEquals(View.GONE, root.findViewById(R.id.permission_container).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.start_container).getVisibility());
    }

    @Test
    public void settingPageSavesTheFormWithItsChecks() {
        SettingPageFragment page = SettingPageFragment.newInstance();
        host(page);
        SharedPreference prefs = new SharedPreference(page.requireContext());
        EditText interval = page.requireView().findViewById(R.id.edtIntervalValue);
        // Each text change is checked and saved at once, with no save tap. Here 3 is refused with
        // an error, and the stored interval stays 100.
        interval.setText("3");
        assertEquals(100, prefs.getValueInt("MULTIPLE_MODE_INTERVAL_VALUE", -1));
        assertTrue(interval.getError() != null);
        // 30 and 700 pass the checks and are stored.
        interval.setText("30");
        ((EditText) page.requireView().findViewById(R.id.edtSwipeIntervalValue)).setText("700");
        assertEquals(30, prefs.getValueInt("MULTIPLE_MODE_INTERVAL_VALUE", -1));
        assertEquals(700, prefs.getValueInt("MULTIPLE_MODE_SWIPE_DURATION", -1));
        int cycles = prefs.getValueInt("MULTIPLE_MODE_NUMBER_CIRCLE", -1);
        // 99999999999 is above Integer.MAX_VALUE, 2147483647, so none of the three fields stores
        // it, and each key keeps its last value.
        for (int field : new int[] {R.id.edtIntervalValue, R.id.edtSwipeIntervalValue, R.id.edtNumberCycle}) {
            ((EditText) page.requireView().findViewById(field)).setText("99999999999");
        }
        ((Spinner) page.requireView().findViewById(R.id.spinnerIntervalUnit)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(30, prefs.getValueInt("MULTIPLE_MODE_INTERVAL_VALUE", -1));
        assertEquals(700, prefs.getValueInt("MULTIPLE_MODE_SWIPE_DURATION", -1));
        assertEquals(cycles, prefs.getValueInt("MULTIPLE_MODE_NUMBER_CIRCLE", -1));
        // A new page loads its fields from the stored values.
        SettingPageFragment again = SettingPageFragment.newInstance();
        host(again);
        assertEquals("700", ((EditText) again.requireView().findViewById(R.id.edtSwipeIntervalValue)).getText().toString());
    }

    @Test
    public void functionPageCardsOpenTheirScreens() {
        FunctionFragment functions = FunctionFragment.newInstance();
        FragmentActivity activity = host(functions);
        functions.requireView().findViewById(R.id.function_introduction).performClick();
        assertEquals(HelpActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        functions.requireView().findViewById(R.id.saved_config).performClick();
        // The host's started intents are read back in the order the cards were tapped.
        Intent saved = shadowOf(activity).getNextStartedActivity();
        assertEquals(SavedConfigsActivity.class.getName(), saved.getComponent().getClassName());
    }

    @Test
    public void pagerGivesAnEmptyPageForAMissingPosition() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HashMap<Integer, Fragment> pages = new HashMap<>();
        Fragment settings = SettingPageFragment.newInstance();
        // Position 1 has no entry in the map.
        pages.put(0, settings);
        pages.put(2, FunctionFragment.newInstance());
        NavigationPagerAdapter adapter = new NavigationPagerAdapter(activity, pages);
        // createFragment hands back the same instance that the map holds.
        assertSame(settings, adapter.createFragment(0));
        ViewPager2 pager = new ViewPager2(activity);
        activity.setContentView(pager);
        pager.setAdapter(adapter);
        // Showing position 1 without a smooth scroll makes the pager create that page at once.
        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        // FragmentStateAdapter tags pages as f plus the item id, which by default equals the
        // position, so f1 is the page for the missing position.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("f1") instanceof EmptyFragment);
    }
}
