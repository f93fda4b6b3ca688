/*
 * Saves the shown targets as a named config. The name check and the check for at least one target
 * run on the main thread. The widgets and the stored target-size index are captured there too. A
 * background thread then checks the database for the name, inserts the config and its widgets, and
 * posts a result dialog back through the service's handler.
 */
package com.allevo.clicker;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.allevo.clicker.models.Config;
import com.allevo.clicker.models.Widget;
import com.allevo.clicker.models.WidgetDatabase;

import java.util.List;

/**
 * ivSave of the settings overlay: saves the current targets as a config under the typed name. The
 * name must not be empty or taken, and there must be a target.
 */
final class SaveBtnClickListener implements View.OnClickListener {

    private final AutoClickService autoClickService;
    private final EditText edtNewConfigName;

    SaveBtnClickListener(AutoClickService autoClickService, EditText edtNewConfigName) {
        this.autoClickService = autoClickService;
        this.edtNewConfigName = edtNewConfigName;
    }

    @Override public void onClick(View view) {
        // Spaces around the name are dropped, so "  Farm " is saved as "Farm" and a name of only
        // spaces counts as empty.
        String configName = edtNewConfigName.getText().toString().trim();
        if (configName.isEmpty()) {
            edtNewConfigName.setError(autoClickService.text(R.string.config_name_can_not_empty));
            return;
        }
        if (autoClickService.targets.isEmpty()) {
            showDialog(R.string.you_need_add_at_least_one_widget_to_save);
            return;
        }
        // The widgets are built with the new name on the main thread before the background thread
        // starts, so later target changes do not affect this save.
        List<Widget> widgets = autoClickService.getWidgets(configName);
        // The target size index saved with the config; 1 is used when none is stored.
        int menuTargetIndex = autoClickService.sharedPreference.getValueInt("MULTIPLE_MODE_TARGET_SIZE_INDEX", 1);
        // The database is used off the main thread; the result is shown back on it.
        new Thread(() -> {
            try {
                WidgetDatabase appDataBase = WidgetDatabase.Companion.getAppDataBase(autoClickService.getApplicationContext());
                // The duplicate check queries the database, so names already saved by the list
                // dialog are caught too. A match stops the save before anything is written.
                if (!appDataBase.configDao().getConfigsByConfigName(configName).isEmpty()) {
                    autoClickService.handler.post(() -> showDialog(R.string.this_config_name_already_exists));
                    return;
                }
                // The config row is written before its widgets, and the success dialog follows the
                // last widget insert.
                appDataBase.configDao().insertConfig(new Config(null, configName, menuTargetIndex));
                for (Widget widget : widgets) {
                    appDataBase.widgetDao().insertWidget(widget);
                }
                autoClickService.handler.post(() -> showDialog(R.string.config_save_successful));
            } catch (Exception e) {
                // A failed save is only printed, and neither result dialog is shown.
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * Shows a message through the service's overlay dialog helper. The OK button has no listener
     * and only closes the dialog.
     */
    private void showDialog(int messageId) {
        autoClickService.showOverlayDialog(new AlertDialog.Builder(autoClickService, R.style.MyOutsideDialogWhite)
            .setMessage(autoClickService.text(messageId))
            .setPositiveButton(autoClickService.text(R.string.ok), null));
    }
}
