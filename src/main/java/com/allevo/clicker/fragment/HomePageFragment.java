/*
 * Runs the auto-clicker's home screen. It shows a permission panel until both the overlay
 * permission and the accessibility service are on, then swaps in an animated start button.
 * onResume rechecks both grants each time the user returns from a settings screen. A start tap
 * either goes through a reward-ad flow, optionally confirmed by a dialog, or calls onStartService
 * directly. onStartService reuses or starts the AutoClickService held by AutoClickServiceManager,
 * brings up its clicker UI and finishes the host activity; the ad helper lives from onCreate to
 * onDestroy.
 */
package com.allevo.clicker.fragment;

import android.app.AlertDialog;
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.allevo.clicker.AutoClickService;
import com.allevo.clicker.AutoClickServiceManager;
import com.allevo.clicker.MyApplication;
import com.allevo.clicker.R;
import com.allevo.clicker.ad.AdConfig;
import com.allevo.clicker.ad.AdInterface;
import com.allevo.clicker.ad.LoadCSJAdsUtils;
import com.allevo.clicker.ad.RewardConfirmDialog;
import com.allevo.clicker.commons.ViewUtils;
import com.umeng.analytics.MobclickAgent;

public class HomePageFragment extends Fragment {
    public static final Integer ID = 0;
    private Button overlay_btn, accessibility_btn,start_btn;
    private View permission_container, start_container;
    private Animation animation;
    /**
     * Request code for the overlay settings screen; the grant state itself is re-read in onResume
     * when the user comes back.
     */
    private static final int PERMISSION_CODE = 110;
    private LoadCSJAdsUtils loadCSJAdsUtils;

    public static HomePageFragment newInstance() {
        HomePageFragment homePageFragment = new HomePageFragment();
        return homePageFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in onCreate so it already exists before any click can reach handleReward, and
        // released in onDestroy.
        loadCSJAdsUtils = new LoadCSJAdsUtils();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        View root = inflater.inflate(R.layout.fragment_home_page, container, false);
        initView(root);

        return root;

    }

    private void initView(View root){
        overlay_btn = root.findViewById(R.id.overlay_btn);
        accessibility_btn = root.findViewById(R.id.accessibility_btn);
        permission_container = root.findViewById(R.id.permission_container);
        start_container = root.findViewById(R.id.start_container);
        // Loaded once here and replayed on start_btn by every onResume that finds both permissions
        // granted.
        animation = AnimationUtils.loadAnimation(getContext(),R.anim.start_btn_scale);
        start_btn = start_container.findViewById(R.id.start);
        start_btn.setOnClickListener((v)->{
            MobclickAgent.onEvent(getContext(),"click_start_service");
            // Three cases: with the reward switch off, the service starts at once; with the dialog
            // flag on, the dialog's confirm runs handleReward; otherwise a toast is shown and the
            // ad is requested immediately.
            if(AdConfig.INSTANCE.getSwitchModel().getReward()) {
                if(AdConfig.INSTANCE.getSwitchModel().getRewardShowDialog()) {
                    showDialog();
                }else{
                    Toast.makeText(MyApplication.getAppContext(), getResources().getString(R.string.reward_watch_tips), Toast.LENGTH_SHORT).show();
                    handleReward();
                }
            }else{
                onStartService();
            }

        });
        overlay_btn.setOnClickListener((x) -> {
            MobclickAgent.onEvent(getContext(),"click_open_float_window");
            ViewUtils.INSTANCE.onDelayClick(x,50);
            if(getContext() == null || getContext().getPackageName() == null){
                showError();
                return;
            }
            // The "package:" URI scopes the system overlay-permission screen to this app instead
            // of the full app list.
            startActivityForResult(
                    new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,Uri.parse("package:" + getContext().getPackageName())),
                    PERMISSION_CODE
            );
        });
        accessibility_btn.setOnClickListener((x) -> {
            MobclickAgent.onEvent(getContext(),"clicker_open_service");
            ViewUtils.INSTANCE.onDelayClick(x,50);
            // A vendor-specific installed-services screen is tried first; if nothing resolves it,
            // the generic accessibility settings screen is used, and if that also fails only a
            // toast is shown.
            Intent intent = new Intent("com.samsung.accessibility.installed_service");
            if(getContext() == null || getContext().getPackageManager() == null){
                showError();
                return;
            }
            if (intent.resolveActivity(getContext().getPackageManager()) == null) {
                intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
                if (intent.resolveActivity(getContext().getPackageManager()) == null) {
                    Toast.makeText(MyApplication.getAppContext(), R.string.missing_accessibility_settings_message,Toast.LENGTH_LONG).show();
                } else {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Bundle bundle = new Bundle();
                    // The component name in "package/ClassName" form is passed both as a plain
                    // extra and inside a bundle under the settings fragment-args keys, so the
                    // settings screen can point at this app's service entry.
                    String classname = getContext().getPackageName() + "/" + AutoClickService.class.getName();
                    bundle.putString(":settings:fragment_args_key",classname);
                    intent.putExtra(":settings:fragment_args_key",classname);
                    intent.putExtra(":settings:show_fragment_args",bundle);
                    startActivity(intent);
                }
            } else {
                startActivity(intent);
            }
        });
    }

    public final void onStartService() {
        Object systemService = null;
        // A missing context or input method service leaves systemService null, which sends control
        // to the askPermission branch at the end of this method.
        if(getContext() == null || getContext().getSystemService(Context.INPUT_METHOD_SERVICE) == null){
            showError();
        }else{
            try {
                systemService = getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            }catch (Exception e){
                Toast.makeText(MyApplication.getAppContext(),getResources().getString(R.string.service_start_error),Toast.LENGTH_LONG).show();
            }

        }
        if (systemService != null) {
             if(getActivity() == null){
                 showError();
                 return;
             }
            // Any pending soft keyboard is dismissed first, using the host activity's decor view
            // window token.
            final InputMethodManager imm = (InputMethodManager) systemService;
            //如果软键盘没有隐藏，就先隐藏键盘
            if (imm.isAcceptingText()) {
                imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
            }
            try {
                // clear existing floating windows if any.
                if (AutoClickServiceManager.getAutoClickService() != null) {
                    AutoClickServiceManager.getAutoClickService().onClearAutoClicker();
                    AutoClickServiceManager.getAutoClickService().clear();
                }
            } catch (Exception e) {
                // do nothing
            }

            // If the service instance is already registered, its clicker UI is initialised right
            // away and the activity is finished, leaving only the overlay on screen.
            if (AutoClickServiceManager.getAutoClickService() != null) {
                AutoClickServiceManager.getAutoClickService().onInitAutoClickerUI();
                getActivity().finish();
            } else {
                // Otherwise the service is started and checked exactly once, 200 ms later on the
                // main looper; the instance is expected to show up through AutoClickServiceManager
                // by then.
                getActivity().startService(new Intent(getActivity(), AutoClickService.class));
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(() -> {
                    if (AutoClickServiceManager.getAutoClickService() != null) {
                        AutoClickServiceManager.getAutoClickService().onInitAutoClickerUI();
                        if(getActivity() != null){
                            getActivity().finish();
                        }else{showError();}

                    } else {
                        // show re-enable accessibility service dialog
                        if(getActivity() != null){
                            // Still no instance after the delay: a dialog asks the user to
                            // re-enable accessibility, and its button uses the same two-step
                            // intent lookup as the accessibility button, returning early with a
                            // toast when neither intent resolves.
                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                            builder.setMessage(getResources().getString(R.string.your_device_requires_to_re_enable_accessibility_service));
                            builder.setPositiveButton(R.string.re_enable, (dialog, which) -> {
                                Intent intent = new Intent("com.samsung.accessibility.installed_service");
                                if (intent.resolveActivity(getActivity().getPackageManager()) == null) {
                                    intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
                                    if (intent.resolveActivity(getActivity().getPackageManager()) == null) {
                                        Toast.makeText(MyApplication.getAppContext(), R.string.missing_accessibility_settings_message,Toast.LENGTH_LONG).show();
                                        return;
                                    }
                                }
                                getActivity().startActivity(intent);
                            });
                            builder.show();
                        }else{
                            showError();
                        }

                    }
                }, 200);
            }
        } else {
            // Reached only when no input method manager was obtained above; it opens the overlay
            // permission screen and explains why with a long toast.
            askPermission();
            Toast.makeText(MyApplication.getAppContext(),getResources().getString(R.string.you_need_system_alert_window_permission),Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    private void askPermission() {
        try {
            // Checked first because the package name is needed to build the "package:" URI.
            if(getActivity() == null || getActivity().getPackageName() == null){
                showError();
                return;
            }
            startActivityForResult(
                    new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,Uri.parse("package:" + getActivity().getPackageName())),
                    PERMISSION_CODE
            );
        } catch (Exception e) {
            Toast.makeText(MyApplication.getAppContext(),getResources().getString(R.string.service_start_error),Toast.LENGTH_LONG).show();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Each of the two checks adds 1 when granted and subtracts 1 when not, so only both
        // granted reaches 2. For example, overlay granted and accessibility missing gives 1 - 1 =
        // 0, and the permission panel stays. A null context changes nothing, so the count also
        // stays below 2.
        int permissionGranted = 0;
        if (getContext() == null) {
            showError();
        }else if (Settings.canDrawOverlays(getContext())) {
            overlay_btn.setEnabled(false);
            overlay_btn.setText("已打开");
            permissionGranted += 1;

        } else {
            overlay_btn.setEnabled(true);
            overlay_btn.setText(R.string.open);
            permissionGranted -= 1;
        }
        if (getContext() == null) {
            showError();
        }else if (AutoClickService.isAccessibilitySettingsOn(getContext())) {
            accessibility_btn.setEnabled(false);
            accessibility_btn.setText("已打开");
            permissionGranted += 1;
        } else {
            accessibility_btn.setEnabled(true);
            accessibility_btn.setText(R.string.open);
            permissionGranted -= 1;
        }

        // The visibility checks only change a container when it is currently GONE, and the start
        // animation restarts on every resume while both grants hold.
        if (permissionGranted >= 2) {
            // permission are granted
            permission_container.setVisibility(View.GONE);
            if(start_container.getVisibility() == View.GONE) {
                start_container.setVisibility(View.VISIBLE);
            }
            start_btn.startAnimation(animation);
        } else {
            start_container.setVisibility(View.GONE);
            if (permission_container.getVisibility() == View.GONE) {
                permission_container.setVisibility(View.VISIBLE);
            }
        }
    }


    private void showDialog() {
        if(getContext() != null) {
            // The dialog gets handleReward as its confirm action, so the ad flow starts only after
            // the user accepts.
            RewardConfirmDialog rewardConfirmDialog = new RewardConfirmDialog(getContext(), this::handleReward);
            rewardConfirmDialog.show();
        }else{
            showError();
        }
    }

    private void handleReward() {
        if(getActivity() != null) {
            // onVideoComplete, switchNotOpen and onError all lead to onStartService, so an ad
            // error or a disabled ad switch still starts the clicker; the remaining callbacks take
            // no action here.
            loadCSJAdsUtils.requestCSJRewardAd(getActivity(), new AdInterface.GetCSJRewardCallback() {
                @Override
                public void onVideoComplete() {

                    onStartService();
                }

                @Override
                public void switchNotOpen() {
                    onStartService();
                }

                @Override
                public void onError() {
                    onStartService();
                }

                @Override
                public void onRewardArrived() {

                }

                @Override
                public void onAdShow() {

                }

                @Override
                public void onAdClose() {

                }

                @Override
                public void onNetworkErr() {
                }
            });
        }else{
            showError();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases whatever the ad helper holds once the fragment is destroyed.
        loadCSJAdsUtils.onDestroy();
    }

    /**
     * Shows the generic error toast only when the activity or context is missing; in every other
     * case the call does nothing. Callers invoke it on exactly those detached paths.
     */
    public void showError(){
        if(getActivity() == null || getContext() == null){
            Toast.makeText(MyApplication.getAppContext(),MyApplication.getAppContext().getResources().getString(R.string.run_error),Toast.LENGTH_SHORT).show();
        }
    }

}
