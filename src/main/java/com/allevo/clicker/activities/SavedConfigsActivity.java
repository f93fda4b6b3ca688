/*
 * Lists saved click configurations and lets the user delete, rename or start one. onCreate builds
 * the adapter over savedConfigList, which the two share, then loads configs from the database on a
 * worker thread and posts them to the UI thread in reverse order. The adapter reports actions back
 * through the OnConfigListener methods. Delete and rename change the list and refresh the adapter
 * at once, then write the config and the widgets matched to it by name on a worker thread.
 * Starting an item either returns RESULT_OK after saving its name to preferences or, without
 * accessibility access, opens the accessibility settings; both back paths return code 100.
 */
package com.allevo.clicker.activities;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allevo.clicker.AutoClickService;
import com.allevo.clicker.R;
import com.allevo.clicker.ad.LoadCSJAdsUtils;
import com.allevo.clicker.ad.RewardConfirmDialog;
import com.allevo.clicker.adapters.ConfigAdapter;
import com.allevo.clicker.commons.SharedPreference;
import com.allevo.clicker.commons.Utils;
import com.allevo.clicker.listeners.OnConfigListener;
import com.allevo.clicker.models.Config;
import com.allevo.clicker.models.ConfigDao;
import com.allevo.clicker.models.Widget;
import com.allevo.clicker.models.WidgetDao;
import com.allevo.clicker.models.WidgetDatabase;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.text.StringsKt;

public final class SavedConfigsActivity extends BaseBackActivity implements OnConfigListener {

    private RecyclerView recyclerView;
    /**
     * Shared with configAdapter, so each change here is followed by a notify call; it is changed
     * only on the UI thread, though worker threads read it.
     */
    public ArrayList<Config> savedConfigList;
    public ConfigAdapter configAdapter;
    private EditText edtNewName;
    public static final int SAVED_CONFIG_REQUEST_CODE = 3434;
    public SharedPreference sharedPreference;
    public ConfigDao configDao;
    public WidgetDao widgetDao;
    public WidgetDatabase widgetDatabase;
    private LoadCSJAdsUtils loadCSJAdsUtils;

    public SharedPreference getSharedPreference() {
        return sharedPreference;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_configs);
        loadCSJAdsUtils = new LoadCSJAdsUtils();
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setBottomDividerAlpha(0);
        topbar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorAccent));
        // Returns 100 rather than RESULT_OK, which openItem sets, so the caller can tell that no
        // config was chosen.
        topbar.addLeftBackImageButton().setOnClickListener(v -> {
            setResult(100);
            finish();
        });
        topbar.setTitle(getResources().getString(R.string.saved_configs));
        sharedPreference = new SharedPreference(this);
        savedConfigList = new ArrayList<>();
        configAdapter = new ConfigAdapter(savedConfigList, this, false);
        recyclerView = findViewById(R.id.rvSavedConfig);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(configAdapter);

        try {
            // If the database cannot be opened the DAOs stay null, and the loading thread below
            // then throws and closes the screen.
            widgetDatabase = WidgetDatabase.Companion.getAppDataBase(getApplicationContext());
            configDao = widgetDatabase.configDao();
            widgetDao = widgetDatabase.widgetDao();
        } catch (Exception e) {
            e.printStackTrace();
        }

        new Thread(() -> {
            try {
                // Runs off the UI thread; the reversed results are handed to the UI thread, which
                // alone changes the list and views.
                List<Config> configs = configDao.getConfigs();
                if (configs != null && configs.size() > 0) {
                    Collections.reverse(configs);
                    runOnUiThread(() -> {
                        savedConfigList.addAll(configs);
                        findViewById(R.id.tvEmpty).setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        configAdapter.notifyDataSetChanged();
                    });
                } else {
                    runOnUiThread(() -> {
                        findViewById(R.id.tvEmpty).setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any load failure closes the screen instead of showing a partial list.
                runOnUiThread(this::finish);
            }
        }).start();
    }

    @Override
    public void onDeleteItem(int position) {
        // Records an analytics event; nothing is deleted unless the positive button is pressed.
        MobclickAgent.onEvent(this, "click_delete_item");
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyOutsideDialogWhite);
        builder.setTitle(getResources().getString(R.string.confirm));
        builder.setMessage(getResources().getString(R.string.do_you_want_to_delete_this_item));

        builder.setPositiveButton(android.R.string.yes, (dialog, which) -> {
            try {
                // The config is captured before removal because the worker thread below needs it
                // after the list has shifted.
                Config config = savedConfigList.get(position);
                savedConfigList.remove(position);
                configAdapter.notifyItemRemoved(position);
                // Rebinds the items after the removed one so their positions match the list:
                // removing position 1 of 4 rebinds positions 1 and 2.
                configAdapter.notifyItemRangeChanged(position, savedConfigList.size() - position);
                if (savedConfigList.isEmpty()) {
                    findViewById(R.id.tvEmpty).setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }

                dialog.dismiss();
                // The database delete starts only after the row is gone from the screen; its
                // errors are only logged.
                new Thread(() -> {
                    try {
                        configDao.deleteConfig(config);

                        List<Widget> widgets = widgetDao.getWidgets();
                        if (widgets != null && !widgets.isEmpty()) {
                            for (Widget widget : widgets) {
                                // Widgets belong to a config by exact name match, so each widget
                                // of the deleted config is removed too.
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
                e.printStackTrace();
            }
        });
        builder.setNegativeButton(android.R.string.no, (dialog, which) -> dialog.dismiss());
        AlertDialog alert = builder.create();
        // The dialog window takes the shared widget item layout with a light 0.1 dim, applied
        // before it is shown.
        Window window = alert.getWindow();
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(Utils.getWidgetItemLayoutParams());
        layoutParams.dimAmount = 0.1f;
        if (window != null) {
            window.setAttributes(layoutParams);
        }
        alert.show();
    }

    @Override
    public void onRenameItem(int position) {
        MobclickAgent.onEvent(this, "click_rename_item");
        // The dialog is shown before its buttons are wired; the listeners are set on the inflated
        // view directly.
        View dialogLayout = LayoutInflater.from(this).inflate(R.layout.dialog_change_config_name, null, false);

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyOutsideDialogWhite);
        builder.setView(dialogLayout);
        AlertDialog alert = builder.create();
        Window window = alert.getWindow();
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(Utils.getWidgetItemLayoutParams());
        layoutParams.dimAmount = 0.1f;
        if (window != null) {
            window.setAttributes(layoutParams);
        }
        alert.show();

        dialogLayout.findViewById(R.id.btnCancel).setOnClickListener(v -> alert.dismiss());

        // The old name is kept so the worker thread can still find the widgets stored under it
        // after the list item is renamed.
        String currentName = savedConfigList.get(position).getConfigName();
        edtNewName = dialogLayout.findViewById(R.id.edtNewName);
        edtNewName.setText(currentName);

        dialogLayout.findViewById(R.id.btnSave).setOnClickListener(v -> {
            if (edtNewName.getText() != null) {
                String newName = edtNewName.getText().toString();
                // Blank or whitespace-only input is rejected, but the stored name is the untrimmed
                // text.
                if (!StringsKt.trim(newName).toString().isEmpty()) {
                    // The name is compared case-sensitively with every saved config, the renamed
                    // one included, so resubmitting the current name also shows the duplicate
                    // toast.
                    for (Config config: savedConfigList) {
                        if (config.getConfigName().equals(newName)) {
                            Toast.makeText(this, getResources().getString(R.string.this_config_name_already_exists), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    savedConfigList.get(position).setConfigName(newName);
                    configAdapter.notifyDataSetChanged();
                    alert.dismiss();

                    new Thread(() -> {
                        try {
                            Config config = savedConfigList.get(position);
                            // Saves the renamed config, then moves its widgets from the old name
                            // to the new one.
                            configDao.updateConfig(config);

                            List<Widget> widgets = widgetDao.getWidgetByConfigName(currentName);
                            int size = widgets.size();

                            for (int i = 0; i < size; i++) {
                                widgets.get(i).setConfigName(savedConfigList.get(position).getConfigName());
                            }
                            widgetDao.updateWidgets(widgets);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }).start();
                    // Returning here and after the toast keeps the empty-name error below for null
                    // or blank input only.
                    return;
                }
            }
            edtNewName.setError(getResources().getString(R.string.config_name_can_not_empty));
        });
    }

    private void showRewardDialog(int position) {
        new RewardConfirmDialog(this, () -> openItem(position)).show();
    }

    @Override
    public void onStartItem(int position) {
        MobclickAgent.onEvent(this, "click_start_item");
        // With accessibility access the item opens at once; otherwise the user is sent to settings
        // and nothing is opened.
        if (AutoClickService.isAccessibilitySettingsOn(this)) {
            openItem(position);
        } else {
            Toast.makeText(this, getResources().getString(R.string.add_permission_and_accessiblity), Toast.LENGTH_SHORT).show();
            // A Samsung accessibility screen is used when some activity resolves it; the standard
            // settings screen is the fallback, and a toast shows when neither resolves.
            Intent samsungIntent = new Intent("com.samsung.accessibility.installed_service");
            ComponentName samsungCN = samsungIntent.resolveActivity(getPackageManager());
            if (samsungCN == null) {
                Intent intent = new Intent(android.provider.Settings.ACTION_ACCESSIBILITY_SETTINGS);
                ComponentName cn = intent.resolveActivity(getPackageManager());
                if (cn == null) {
                    Toast.makeText(this, R.string.missing_accessibility_settings_message, Toast.LENGTH_LONG).show();
                } else {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Bundle bundle = new Bundle();
                    // The service name, as package/class, goes both as a direct extra and inside a
                    // bundle under the settings fragment-argument keys, for Settings to locate
                    // this service's entry.
                    String showArgs = getPackageName() + "/" + AutoClickService.class.getName();
                    bundle.putString(":settings:fragment_args_key", showArgs);
                    intent.putExtra(":settings:fragment_args_key", showArgs);
                    intent.putExtra(":settings:show_fragment_args", bundle);
                    startActivity(intent);
                }
            } else {
                startActivity(samsungIntent);
            }
        }
    }

    private void openItem(int position) {
        // The result carries no data; the chosen name reaches the caller only through this
        // preference value.
        sharedPreference.save("MULTIPLE_CONFIG_NAME_START_NOW", savedConfigList.get(position).getConfigName());
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onDestroy() {
        // Releases the ad helper created in onCreate before the base class unregisters its
        // language receiver.
        loadCSJAdsUtils.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Same code 100 as the top bar back button.
        setResult(100);
        finish();
    }
}
