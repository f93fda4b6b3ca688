/*
 * Holds a service and a config name. When run, it looks up that config's widgets in the database
 * and posts one addTarget call per widget to the service's handler. Database access happens on the
 * thread that runs it, and the view work happens on the handler's thread.
 */
package com.allevo.clicker;

import com.allevo.clicker.models.Widget;
import com.allevo.clicker.models.WidgetDatabase;

import java.util.List;

/**
 * Reads the widgets of the config to start off the main thread, then shows them as the targets.
 */
class OnCheckAddViewsForConfigRunnable implements Runnable {

    private final AutoClickService autoClickService;
    private final String configName;

    OnCheckAddViewsForConfigRunnable(AutoClickService autoClickService, String configName) {
        this.autoClickService = autoClickService;
        this.configName = configName;
    }

    @Override public void run() {
        try {
            List<Widget> widgets = WidgetDatabase.Companion.getAppDataBase(autoClickService.getApplicationContext())
                .widgetDao().getWidgetByConfigName(configName);
            // The targets are added on the handler's thread rather than the thread that read the
            // database.
            autoClickService.handler.post(() -> {
                for (Widget widget : widgets) {
                    autoClickService.addTarget(widget);
                }
            });
        } catch (Exception e) {
            // A failed lookup is only printed, and no targets are added.
            e.printStackTrace();
        }
    }
}
