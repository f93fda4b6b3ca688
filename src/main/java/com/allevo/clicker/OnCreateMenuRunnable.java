/*
 * Builds and shows the floating menu overlay once. The layout size and the visibility of each
 * optional button come from SharedPreference keys. Each button is wired to a method of the
 * service. The menu is added to the window manager and then stored in service.menuView, which the
 * guard at the top checks on later runs.
 */
package com.allevo.clicker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.allevo.clicker.commons.SharedPreference;

/**
 * Builds the floating menu after onInitAutoClickerUI: its size by MULTIPLE_MODE_MENU_SIZE_INDEX and
 * each optional button as SettingsActivity saved it. Does nothing while a menu is shown.
 */
final class OnCreateMenuRunnable implements Runnable {

    private final AutoClickService autoClickService;

    OnCreateMenuRunnable(AutoClickService autoClickService) {
        this.autoClickService = autoClickService;
    }

    @Override public void run() {
        AutoClickService service = autoClickService;
        if (service.menuView != null) {
            return;
        }
        SharedPreference pref = service.sharedPreference;
        // The stored index picks from these three layouts: 0 small, 1 medium, 2 large. With no
        // stored value it uses 2, the large menu; a value outside 0 to 2 throws here.
        int[] layouts = {R.layout.menu_small_layout, R.layout.menu_medium_layout, R.layout.menu_large_layout};
        View menu = LayoutInflater.from(service.context).inflate(layouts[pref.getValueInt("MULTIPLE_MODE_MENU_SIZE_INDEX", 2)], null);
        // The menu's position is taken from x 0 and a quarter of the screen height, for example
        // 600 pixels on a 2400-pixel-high display.
        WindowManager.LayoutParams params = service.overlayParams(0, service.getResources().getDisplayMetrics().heightPixels / 4);

        setButton(menu, R.id.ivPlay, true, v -> service.onPlay());
        setButton(menu, R.id.ivAdd, true, v -> service.addTarget(false));
        // A long press adds a target with true instead of false; returning true consumes the press
        // so the plain click does not also fire.
        menu.findViewById(R.id.ivAdd).setOnLongClickListener(v -> {
            service.addTarget(true);
            return true;
        });
        // The record button is always hidden and gets no click listener.
        setButton(menu, R.id.ivRecord, false, null);
        setButton(menu, R.id.ivHome, pref.getValueBoolean("MULTIPLE_MODE_SHOW_HOME_BUTTON_IN_MENU", false), v -> service.openHome());
        setButton(menu, R.id.ivDrag, pref.getValueBoolean("MULTIPLE_MODE_SHOW_DRAG_BUTTON_IN_MENU", true), null);
        // The drag listener gets the same params object that is passed to addView, and it is
        // attached even when the drag button is hidden.
        menu.findViewById(R.id.ivDrag).setOnTouchListener(service.dragListener(menu, params));
        setButton(menu, R.id.ivSettings, pref.getValueBoolean("MULTIPLE_MODE_SHOW_SETTINGS_BUTTON_IN_MENU", true), v -> service.showSettings());
        setButton(menu, R.id.ivViewTargetController, pref.getValueBoolean("MULTIPLE_SHOW_VISION_BUTTON_IN_MENU", false),
            v -> service.toggleTargets());
        setButton(menu, R.id.ivDelete, pref.getValueBoolean("MULTIPLE_SHOW_DELETE_BUTTON_IN_MENU", true), v -> service.deleteLastTarget());
        setButton(menu, R.id.ivClose, pref.getValueBoolean("MULTIPLE_SHOW_EXIT_BUTTON_IN_MENU", true), v -> service.confirmClose());

        service.windowManager.addView(menu, params);
        // menuView is set only after addView, so the guard above skips creation only once a menu
        // has been added.
        service.menuView = menu;
    }

    /**
     * Shows or hides one button by id and sets its click listener; a null listener leaves the
     * button with no click action.
     */
    private static void setButton(View menu, int id, boolean shown, View.OnClickListener listener) {
        View button = menu.findViewById(id);
        button.setVisibility(shown ? View.VISIBLE : View.GONE);
        button.setOnClickListener(listener);
    }
}
