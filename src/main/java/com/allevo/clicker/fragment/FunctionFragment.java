/*
 * Presents a menu of tappable entries. Most entries log an analytics event and open a screen with
 * startActivityForResult, and one copies a contact number to the clipboard. onActivityResult
 * decides what happens next: choosing a saved configuration tears down the clicking service and
 * restarts it through onStartService, while other successful results show a full-screen ad through
 * loadCSJAdsUtils. The fragment reaches the service only through AutoClickServiceManager's static
 * accessor, and checks it once more 200 ms after starting it. loadCSJAdsUtils is created in
 * initView, so loadFullScreen and onDestroy depend on onCreateView having run first.
 */
package com.allevo.clicker.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.allevo.clicker.AutoClickService;
import com.allevo.clicker.AutoClickServiceManager;
import com.allevo.clicker.R;
import com.allevo.clicker.activities.ClickSpeedTestActivity;
import com.allevo.clicker.activities.HelpActivity;
import com.allevo.clicker.activities.SavedConfigsActivity;
import com.allevo.clicker.activities.SettingsActivity;
import com.allevo.clicker.activities.TroubleShootingActivity;
import com.allevo.clicker.activities.WebActivity;
import com.allevo.clicker.ad.AdInterface;
import com.allevo.clicker.ad.LoadCSJAdsUtils;
import com.umeng.analytics.MobclickAgent;

public class FunctionFragment extends Fragment {

    /**
     * Request code for the overlay permission screen that askPermission launches.
     */
    private static final int PERMISSION_CODE = 110;
    public static final Integer ID = 2;
    /**
     * Shared request code for every launched screen except saved configs. onActivityResult never
     * compares against it and handles these results by resultCode alone.
     */
    public static final int REQUEST_CODE = 100;
    private LoadCSJAdsUtils loadCSJAdsUtils;

    /**
     * Takes no arguments, because the fragment keeps no per-instance configuration.
     */
    public static FunctionFragment newInstance() {
        FunctionFragment fragment = new FunctionFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment manager adds the returned view to
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_function, container, false);
        initView(rootView);
        return rootView;
    }

    /**
     * Each lookup assumes the layout defines the id. A missing id would make setOnClickListener
     * throw on a null view.
     */
    private void initView(View rootView) {
        // Created here rather than in onCreate, so it exists only once a view has been built.
        // onDestroy releases it.
        loadCSJAdsUtils = new LoadCSJAdsUtils();
        View appSetting = rootView.findViewById(R.id.app_setting);
        appSetting.setOnClickListener(v -> {
            MobclickAgent.onEvent(getContext(), "click_float_setting");
            Intent intent = new Intent(getContext(), SettingsActivity.class);
            startActivityForResult(intent, REQUEST_CODE);
        });

        View functionIntroduction = rootView.findViewById(R.id.function_introduction);
        functionIntroduction.setOnClickListener(v -> {
            MobclickAgent.onEvent(getContext(), "click_function_introduction");
            Intent intent = new Intent(getContext(), HelpActivity.class);
            startActivityForResult(intent, REQUEST_CODE);
        });

        View speedTest = rootView.findViewById(R.id.speed_test);
        speedTest.setOnClickListener(v -> {
            MobclickAgent.onEvent(getContext(), "click_speed_test");
            Intent intent = new Intent(getActivity(), ClickSpeedTestActivity.class);
            startActivityForResult(intent, REQUEST_CODE);
        });

        View savedConfig = rootView.findViewById(R.id.saved_config);
        savedConfig.setOnClickListener(v -> {
            MobclickAgent.onEvent(getContext(), "click_save_config");
            Intent intent = new Intent(getContext(), SavedConfigsActivity.class);
            // Uses its own request code, so onActivityResult can tell a chosen configuration apart
            // from the other screens.
            startActivityForResult(intent, SavedConfigsActivity.SAVED_CONFIG_REQUEST_CODE);
        });

        View troubleShoot = rootView.findViewById(R.id.trouble_shoot);
        troubleShoot.setOnClickListener(v -> {
            MobclickAgent.onEvent(getContext(), "click_trouble_shooting");
            Intent intent = new Intent(getContext(), TroubleShootingActivity.class);
            startActivityForResult(intent, REQUEST_CODE);
        });

        View qqGroup = rootView.findViewById(R.id.qq_group);
        qqGroup.setOnClickListener(v -> {
            addQQ();
        });

        View privacy = rootView.findViewById(R.id.privacy);
        privacy.setOnClickListener(v -> {
            MobclickAgent.onEvent(getContext(), "click_privacy");
            Intent intent = new Intent(getContext(), WebActivity.class);
            intent.putExtra("EXTRA_TITLE", getResources().getString(R.string.privacy));
            // The privacy_url string is a format template filled with app_name and then company,
            // so its placeholders must follow that order.
            intent.putExtra("EXTRA_URL", String.format(getResources().getString(R.string.privacy_url), getResources().getString(R.string.app_name), getResources().getString(R.string.company)));
            startActivityForResult(intent, REQUEST_CODE);
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branch order matters: the SAVED_CONFIG_REQUEST_CODE cases must be tested before the
        // generic RESULT_OK branch, which would otherwise load an ad instead of restarting the
        // clicker.
        if (requestCode == SavedConfigsActivity.SAVED_CONFIG_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // When a service is registered, it is cleared, reset and stopped before onStartService
            // runs. When none is registered, onStartService alone starts one.
            AutoClickService autoClickService = AutoClickServiceManager.getAutoClickService();
            if (autoClickService != null) {
                autoClickService.clear();
                autoClickService.onClearAutoClicker();
                autoClickService.stopSelf();
            }
            onStartService();
        } else if (requestCode == SavedConfigsActivity.SAVED_CONFIG_REQUEST_CODE && resultCode == 100) {
            loadFullScreen();
        } else if (resultCode == Activity.RESULT_OK) {
            loadFullScreen();
        }
    }

    /**
     * Needs the fragment to be attached, since it uses getActivity to hide the keyboard, reset or
     * start the service, and finish the host activity once the service shows its UI.
     */
    public final void onStartService() {

        // im stays null if the fragment has no context, the system service is unavailable or the
        // cast throws. That null is what sends control to the permission request at the end of
        // this method.
        InputMethodManager im = null;
        if (getContext() != null && getContext().getSystemService(Context.INPUT_METHOD_SERVICE) != null) {
            try {
                im = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            } catch (Exception e) {
                Toast.makeText(getContext(), getResources().getString(R.string.service_start_error), Toast.LENGTH_LONG).show();
            }
        } else {
            showError();
        }
        if (im != null) {
            if (getActivity() != null) {
                // dismiss keyboard
                if (im.isAcceptingText()) {
                    im.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
                }
                // start floating window
                try {
                    // A running service has its current configuration wiped before its UI is
                    // rebuilt. Exceptions here are only logged and do not stop the start-up.
                    if (AutoClickServiceManager.getAutoClickService() != null) {
                        // clear existing configs.
                        AutoClickService autoClickService = AutoClickServiceManager.getAutoClickService();
                        autoClickService.onClearAutoClicker();
                        autoClickService.clear();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reads the manager again: if a service is registered, its UI is shown at once and
                // the host activity closes.
                if (AutoClickServiceManager.getAutoClickService() != null) {
                    AutoClickServiceManager.getAutoClickService().onInitAutoClickerUI();
                    getActivity().finish();
                } else {
                    // startService returns before the service exists, so the manager is checked
                    // once more after 200 ms on the main looper, and no further retry follows.
                    getActivity().startService(new Intent(getActivity(), AutoClickService.class));
                    final Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(() -> {
                        if (AutoClickServiceManager.getAutoClickService() != null) {
                            AutoClickServiceManager.getAutoClickService().onInitAutoClickerUI();
                            if (getActivity() != null) {
                                getActivity().finish();
                            } else {
                                showError();
                            }
                        } else {
                            // If there is still no service after the delay, the user is asked to
                            // re-enable the accessibility service.
                            if (getActivity() != null) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                builder.setMessage(getActivity().getResources().getString(R.string.your_device_requires_to_re_enable_accessibility_service));
                                builder.setPositiveButton(R.string.re_enable, (dialog, which) -> {
                                    // Tries a vendor-specific settings action first and falls back
                                    // to the system accessibility settings. If neither resolves to
                                    // an activity, it shows a toast and returns without starting
                                    // anything.
                                    Intent intent = new Intent("com.samsung.accessibility.installed_service");
                                    if (intent.resolveActivity(getActivity().getPackageManager()) == null) {
                                        intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
                                        if (intent.resolveActivity(getActivity().getPackageManager()) == null) {
                                            Toast.makeText(getActivity(), R.string.missing_accessibility_settings_message, Toast.LENGTH_LONG).show();
                                            return;
                                        }
                                    }
                                    getActivity().startActivity(intent);
                                });
                                builder.show();
                            } else {
                                showError();
                            }
                        }
                    }, 200);
                }
            } else {
                showError();
            }
        } else {
            // Reached whenever no InputMethodManager was obtained. It opens the overlay permission
            // screen and shows a toast explaining why.
            askPermission();
            Toast.makeText(getContext(), getResources().getString(R.string.you_need_system_alert_window_permission), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Opens this app's overlay permission page, using a URI made of package: followed by the host
     * activity's package name. The result comes back under PERMISSION_CODE. Any exception is
     * turned into a toast.
     */
    private void askPermission() {
        try {
            if (getActivity() != null && getActivity().getPackageName() != null) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + getActivity().getPackageName()));
                startActivityForResult(intent, PERMISSION_CODE);
            } else {
                showError();
            }
        } catch (Exception e) {
            Toast.makeText(getContext(), getResources().getString(R.string.service_start_error), Toast.LENGTH_LONG).show();
        }
    }


    /**
     * 增加QQ
     */
    private void addQQ() {
        // Copies the qq_number string to the clipboard with no label, confirms with a long toast
        // and logs the copy event. Without a context, it only calls showError.
        if (getContext() != null && getContext().getResources() != null) {
            ClipboardManager clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboardManager.setPrimaryClip(ClipData.newPlainText(null, getResources().getString(R.string.qq_number)));
            Toast.makeText(getContext(), getResources().getString(R.string.copy_success), Toast.LENGTH_LONG).show();
            MobclickAgent.onEvent(getContext(), "click_copy_qq");
        } else {
            showError();
        }
    }

    /**
     * Shows an interstitial ad in the host activity. It requires initView to have created
     * loadCSJAdsUtils.
     */
    private void loadFullScreen() {
        if (getActivity() != null) {
            loadCSJAdsUtils.loadInteractionExpressAd(getActivity(), new AdInterface.GetCSJInteractionAdCallback() {
                @Override
                public void onAdDismiss() {

                }

                @Override
                public void onAdShow() {
                }
            });
        } else {
            showError();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ad helper created in initView.
        loadCSJAdsUtils.onDestroy();
    }

    /**
     * Skips the toast when the fragment is detached, because there is no context to show it in.
     */
    public void showError() {
        if (getContext() != null) {
            Toast.makeText(getContext(), getResources().getString(R.string.run_error), Toast.LENGTH_SHORT).show();
        }
    }
}
