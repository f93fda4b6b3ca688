/*
 * Opens the saved-configs dialog when its view is clicked. The dialog uses the service's overlay
 * window type. A background thread reads every config from the database. The configs are posted
 * back to the dialog's view, which fills a list shared with
 * AutoClickServiceOnUpdateUIForSettingsConfigAdapter, so its delete, rename and start actions work
 * on the same entries the adapter shows. The settings dialog passed in is kept only so the start
 * action can close it too.
 */
package com.allevo.clicker;

import android.app.AlertDialog;
import android.graphics.PixelFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allevo.clicker.adapters.ConfigAdapter;
import com.allevo.clicker.models.Config;
import com.allevo.clicker.models.WidgetDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AutoClickServiceOnUpdateUIForSettings implements View.OnClickListener {

    AutoClickService autoClickService;
    AlertDialog settingsDialog;

    public AutoClickServiceOnUpdateUIForSettings(AutoClickService autoClickService, AlertDialog settingsDialog) {
        this.autoClickService = autoClickService;
        this.settingsDialog = settingsDialog;
    }

    @Override public void onClick(View view) {
        // The builder uses the service as its context, while the layout is inflated from the
        // application context.
        AlertDialog.Builder builder = new AlertDialog.Builder(autoClickService, R.style.MyOutsideDialog);
        View loadSavedConfigView = LayoutInflater.from(autoClickService.getApplicationContext())
            .inflate(R.layout.dialog_saved_configs, null, false);
        builder.setView(loadSavedConfigView);

        AlertDialog loadSavedConfigDialog = builder.create();
        // Set Params
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            autoClickService.overlayParam,
            WindowManager.LayoutParams.FLAG_DIM_BEHIND,
            PixelFormat.TRANSLUCENT);
        // The copy is taken before dimAmount is changed below, so the adapter's listener gets the
        // base overlay params and sets its own dim on each child dialog it builds.
        WindowManager.LayoutParams dialogParams = new WindowManager.LayoutParams();
        dialogParams.copyFrom(layoutParams);

        // Set Params
        layoutParams.dimAmount = 0.1f;
        // getWindow can return null; the params are applied only when a window exists.
        Window window = loadSavedConfigDialog.getWindow();
        if (window != null) {
            window.setAttributes(layoutParams);
        }

        loadSavedConfigDialog.show();
        ((TextView) loadSavedConfigView.findViewById(R.id.tvEmpty)).setText(autoClickService.getResources()
            .getString(R.string.list_is_empty));
        ((Button) loadSavedConfigView.findViewById(R.id.btnClose)).setText(autoClickService.getResources().getString(R.string.close));
        loadSavedConfigView.findViewById(R.id.btnClose).setOnClickListener(v -> {
            loadSavedConfigDialog.dismiss();
        });

        // Init adapter and recyclerview;
        ArrayList<Config> configsList = new ArrayList<>();
        // configsList is empty here and is filled later from the database thread; the adapter and
        // the listener hold the same list, so changes made by either show in the other.
        ConfigAdapter configAdapter = new ConfigAdapter(configsList, new AutoClickServiceOnUpdateUIForSettingsConfigAdapter(this,
            configsList,
            loadSavedConfigView,
            dialogParams,
            loadSavedConfigDialog), false);
        RecyclerView recyclerView = loadSavedConfigView.findViewById(R.id.rvSavedConfig);
        recyclerView.setLayoutManager(new LinearLayoutManager(autoClickService.getApplicationContext()));
        recyclerView.setAdapter(configAdapter);

        // The database is read off the main thread, and every view change is posted back through
        // loadSavedConfigView.
        new Thread(() -> {
            try {
                List<Config> configs = WidgetDatabase.Companion.getAppDataBase(autoClickService.getApplicationContext())
                    .configDao().getConfigs();
                // A null or empty result leaves the list hidden and shows the tvEmpty text set
                // above.
                if (configs != null && !configs.isEmpty()) {
                    loadSavedConfigView.post(() -> {
                        recyclerView.setVisibility(View.VISIBLE);
                        loadSavedConfigView.findViewById(R.id.tvEmpty).setVisibility(View.GONE);
                        // The DAO's order is reversed before the rows are added, so the last row
                        // returned is shown first.
                        Collections.reverse(configs);
                        configsList.addAll(configs);
                        configAdapter.notifyDataSetChanged();
                    });
                } else {
                    loadSavedConfigView.post(() -> {
                        recyclerView.setVisibility(View.GONE);
                        loadSavedConfigView.findViewById(R.id.tvEmpty).setVisibility(View.VISIBLE);
                    });
                }
            } catch (Exception e) {
                // A failed read is only printed, so the dialog stays open with whatever visibility
                // its layout started with.
                e.printStackTrace();
            }
        }).start();
    }
}
