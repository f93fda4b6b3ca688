package com.allevo.clicker;

import com.allevo.clicker.models.Widget;

import java.util.List;

/**
 * Rebuilds the shown menu and targets after the settings were reset, so they take the reset sizes,
 * buttons and numbering. The targets keep their places, delays and durations.
 */
final class OnConfigurationChangedRunnable implements Runnable {

    private final AutoClickService autoClickService;

    OnConfigurationChangedRunnable(AutoClickService autoClickService) {
        this.autoClickService = autoClickService;
    }

    @Override public void run() {
        if (autoClickService.menuView == null) {
            return;
        }
        List<Widget> widgets = autoClickService.getWidgets(null);
        autoClickService.onClearAutoClicker();
        autoClickService.clear();
        autoClickService.onInitAutoClickerUI();
        for (Widget widget : widgets) {
            autoClickService.addTarget(widget);
        }
    }
}
