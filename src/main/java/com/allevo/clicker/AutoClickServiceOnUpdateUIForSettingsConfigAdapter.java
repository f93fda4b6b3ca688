/*
 * Handles the delete, rename and start actions for rows of the saved-configs list. Each action
 * first changes the shared configsList and the RecyclerView in rvSavedConfig on the main thread.
 * Then a background thread writes the same change to the database, including the widgets whose
 * config name matches. The confirm and rename dialogs copy dialogParams so they take the same
 * overlay window type as the list dialog, with a light dim.
 */
package com.allevo.clicker;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.allevo.clicker.listeners.OnConfigListener;
import com.allevo.clicker.models.Config;
import com.allevo.clicker.models.ConfigDao;
import com.allevo.clicker.models.Widget;
import com.allevo.clicker.models.WidgetDao;
import com.allevo.clicker.models.WidgetDatabase;

import java.util.ArrayList;
import java.util.List;

public final class AutoClickServiceOnUpdateUIForSettingsConfigAdapter implements OnConfigListener {

    final AutoClickServiceOnUpdateUIForSettings onUpdateUIForSettings;
    final ArrayList<Config> configsList;
    /**
     * The saved-configs dialog's root view; the RecyclerView and tvEmpty are looked up from it on
     * each action instead of being held.
     */
    final View loadSavedConfigView;
    /**
     * Base overlay params from the list dialog; each child dialog copies them and leaves this
     * object unchanged.
     */
    final WindowManager.LayoutParams dialogParams;
    final AlertDialog loadSavedConfigDialog;

    public AutoClickServiceOnUpdateUIForSettingsConfigAdapter(AutoClickServiceOnUpdateUIForSettings onUpdateUIForSettings,
        ArrayList<Config> configsList, View loadSavedConfigView, WindowManager.LayoutParams dialogParams,
        AlertDialog loadSavedConfigDialog) {
        this.onUpdateUIForSettings = onUpdateUIForSettings;
        this.configsList = configsList;
        this.loadSavedConfigView = loadSavedConfigView;
        this.dialogParams = dialogParams;
        this.loadSavedConfigDialog = loadSavedConfigDialog;
    }

    /**
     * Asks for confirmation first; nothing changes until the delete button is pressed.
     */
    @Override public void onDeleteItem(int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(onUpdateUIForSettings.autoClickService, R.style.MyOutsideDialogWhite);
        AutoClickService autoClickService = onUpdateUIForSettings.autoClickService;

        Context applicationContext = onUpdateUIForSettings.autoClickService.getApplicationContext();
        // Dialog texts come from the translated context, not the raw application context.
        Context context = autoClickService.translatedContext(applicationContext);

        builder.setTitle(context.getResources().getString(R.string.confirm));
        builder.setMessage(context.getResources().getString(R.string.do_you_want_to_delete_this_item));

        builder.setPositiveButton(context.getResources().getString(R.string.delete), (dialogInterface, i) -> {
            Config config;
            try {
                // The config is read before removal because the background delete needs it. A
                // position out of range throws here and is caught below, so nothing is removed.
                config = configsList.get(position);
                configsList.remove(position);
                RecyclerView recyclerView = loadSavedConfigView.findViewById(R.id.rvSavedConfig);
                RecyclerView.Adapter configAdapter = recyclerView.getAdapter();
                configAdapter.notifyItemRemoved(position);
                // itemCount runs to the new end. For example, removing index 1 of 4 rebinds
                // positions 1 and 2.
                configAdapter.notifyItemRangeChanged(position, configsList.size() - position);

                // Removing the last row swaps the empty RecyclerView for the tvEmpty message.
                if (configsList.isEmpty()) {
                    TextView tvEmpty = loadSavedConfigView.findViewById(R.id.tvEmpty);
                    tvEmpty.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }

                dialogInterface.dismiss();

                // The config row is deleted first; then every stored widget is scanned and those
                // whose config name equals the removed config's name are deleted.
                new Thread(() -> {
                    try {
                        WidgetDatabase appDataBase = WidgetDatabase.Companion.getAppDataBase(applicationContext);
                        ConfigDao configDao = appDataBase.configDao();
                        WidgetDao widgetDao = appDataBase.widgetDao();
                        configDao.deleteConfig(config);
                        List<Widget> widgets = widgetDao.getWidgets();
                        if (widgets != null && !widgets.isEmpty()) {
                            for (Widget widget : widgets) {
                                if (widget.getConfigName().equals(config.getConfigName())) {
                                    widgetDao.deleteWidget(widget);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }).start();
            } catch (Exception e) {
                // Any failure in the steps above is only printed; the confirm dialog is then left
                // open.
                e.printStackTrace();
            }
        });

        builder.setNegativeButton(context.getResources().getString(R.string.cancel), (dialogInterface, i) -> dialogInterface.dismiss());

        // Set Params
        AlertDialog dialog = builder.create();
        Window window = dialog.getWindow();
        // A fresh copy is used so that setting dimAmount does not alter the shared dialogParams.
        WindowManager.LayoutParams dialogParams = new WindowManager.LayoutParams();
        dialogParams.copyFrom(this.dialogParams);
        dialogParams.dimAmount = 0.1f;
        if (window != null) {
            window.setAttributes(dialogParams);
        }
        dialog.show();
    }

    /**
     * Opens a dialog prefilled with the row's current name; saving checks the name, renames the
     * row in memory and then updates the database.
     */
    @Override public void onRenameItem(int position) {
        View changeConfigNameView = LayoutInflater.from(onUpdateUIForSettings.autoClickService.getApplicationContext())
            .inflate(R.layout.dialog_change_config_name, null, false);

        AlertDialog.Builder builder = new AlertDialog.Builder(onUpdateUIForSettings.autoClickService, R.style.MyOutsideDialogWhite);
        builder.setView(changeConfigNameView);
        AlertDialog changeConfigNameDialog = builder.create();

        // Set Params
        Window window = changeConfigNameDialog.getWindow();
        WindowManager.LayoutParams dialogParams = new WindowManager.LayoutParams();
        dialogParams.copyFrom(this.dialogParams);
        dialogParams.dimAmount = 0.1f;
        if (window != null) {
            window.setAttributes(dialogParams);
        }

        changeConfigNameDialog.show();

        AutoClickService autoClickService = onUpdateUIForSettings.autoClickService;

        Context applicationContext = onUpdateUIForSettings.autoClickService.getApplicationContext();
        Context context = autoClickService.translatedContext(applicationContext);

        ((Button) changeConfigNameView.findViewById(R.id.btnCancel)).setText(context.getResources().getString(R.string.cancel));
        changeConfigNameView.findViewById(R.id.btnCancel).setOnClickListener(v -> changeConfigNameDialog.dismiss());

        // The old name is captured now because the background thread later uses it to find the
        // widgets to rename.
        String currentConfigName = configsList.get(position).getConfigName();
        final EditText edtNewName = changeConfigNameView.findViewById(R.id.edtNewName);
        edtNewName.setText(currentConfigName);

        ((Button) changeConfigNameView.findViewById(R.id.btnSave)).setText(context.getResources().getString(R.string.save));
        changeConfigNameView.findViewById(R.id.btnSave).setOnClickListener(v -> {
            // A blank or all-space name shows an error on the field and keeps the dialog open.
            if (edtNewName.getText() == null || edtNewName.getText().toString().trim().isEmpty()) {
                edtNewName.setError(context.getResources().getString(R.string.config_name_can_not_empty));
                return;
            }
            String newConfigName = edtNewName.getText().toString().trim();

            // The check covers every row, including the one being renamed. Saving the name
            // unchanged ("Game" to "Game") therefore shows the already-exists toast and keeps the
            // dialog open.
            for (Config config : configsList) {
                if (config.getConfigName().equals(newConfigName)) {
                    Toast.makeText(applicationContext, context.getResources().getString(R.string.this_config_name_already_exists),
                        Toast.LENGTH_SHORT)
                        .show();
                    return;
                }
            }

            // The in-memory row is changed before the thread starts, so the updated config written
            // below already carries the new name.
            configsList.get(position).setConfigName(newConfigName);
            RecyclerView recyclerView = loadSavedConfigView.findViewById(R.id.rvSavedConfig);
            RecyclerView.Adapter configAdapter = recyclerView.getAdapter();
            configAdapter.notifyDataSetChanged();
            changeConfigNameDialog.dismiss();

            new Thread(() -> {
                try {
                    WidgetDatabase appDataBase = WidgetDatabase.Companion.getAppDataBase(applicationContext);
                    ConfigDao configDao = appDataBase.configDao();
                    WidgetDao widgetDao = appDataBase.widgetDao();
                    configDao.updateConfig(configsList.get(position));

                    // Widgets are found by the old name, given the new name one by one, and
                    // written back in one updateWidgets call.
                    List<Widget> widgetList = widgetDao.getWidgetByConfigName(currentConfigName);
                    int size = widgetList.size();
                    for (int i = 0; i < size; i++) {
                        Widget widget = widgetList.get(i);
                        widget.setConfigName(configsList.get(position).getConfigName());
                    }
                    widgetDao.updateWidgets(widgetList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }).start();
        });
    }

    /**
     * Starts the chosen config: closes both dialogs and stores its name under
     * MULTIPLE_CONFIG_NAME_START_NOW. If a service is registered in AutoClickServiceManager, it
     * clears that service's clicker and targets first, and only then calls onInitAutoClickerUI.
     */
    @Override public void onStartItem(int position) {
        loadSavedConfigDialog.dismiss();
        onUpdateUIForSettings.settingsDialog.dismiss();
        AutoClickService.getSharedPreference(onUpdateUIForSettings.autoClickService)
            .save("MULTIPLE_CONFIG_NAME_START_NOW", configsList.get(position).getConfigName());
        if (AutoClickServiceManager.getAutoClickService() != null) {
            AutoClickServiceManager.getAutoClickService().onClearAutoClicker();
            AutoClickServiceManager.getAutoClickService().clear();
        }
        onUpdateUIForSettings.autoClickService.onInitAutoClickerUI();
    }

}
