/*
 * Gives typed access to the thirteen MaterialCardView entries on the function settings screen,
 * under a QMUIWindowInsetLayout root. Instances come only from inflate, which builds
 * activity_function_setting and passes it to bind, or from bind called on an existing tree. bind
 * looks up each card by id in a fixed order and stops at the first missing one, throwing with its
 * resource name. Only when all thirteen cards are found does it cast the root and call the private
 * constructor. After that, every field is final and non-null for the life of the binding.
 */
package com.allevo.clicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allevo.clicker.R;
import com.google.android.material.card.MaterialCardView;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;

public final class ActivityFunctionSettingBinding implements ViewBinding {
  /**
   * Private and typed as a QMUIWindowInsetLayout; callers get it through getRoot, and bind casts
   * to that type.
   */
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  /**
   * This card and the twelve after it are filled only by bind, each from the id of the same name
   * in the layout. None of them can be null once the binding exists.
   */
  @NonNull
  public final MaterialCardView agreement;

  @NonNull
  public final MaterialCardView appSetting;

  @NonNull
  public final MaterialCardView cancelAccount;

  @NonNull
  public final MaterialCardView feedback;

  @NonNull
  public final MaterialCardView functionIntroduction;

  @NonNull
  public final MaterialCardView ignoreBatter;

  @NonNull
  public final MaterialCardView privacy;

  @NonNull
  public final MaterialCardView qqGroup;

  @NonNull
  public final MaterialCardView savedConfig;

  @NonNull
  public final MaterialCardView shareApp;

  @NonNull
  public final MaterialCardView speedTest;

  @NonNull
  public final MaterialCardView troubleShoot;

  @NonNull
  public final MaterialCardView txtCourse;

  /**
   * Private so that the only path in is bind, which has already checked each card. The argument
   * order here must match the call at the end of bind.
   */
  private ActivityFunctionSettingBinding(@NonNull QMUIWindowInsetLayout rootView,
      @NonNull MaterialCardView agreement, @NonNull MaterialCardView appSetting,
      @NonNull MaterialCardView cancelAccount, @NonNull MaterialCardView feedback,
      @NonNull MaterialCardView functionIntroduction, @NonNull MaterialCardView ignoreBatter,
      @NonNull MaterialCardView privacy, @NonNull MaterialCardView qqGroup,
      @NonNull MaterialCardView savedConfig, @NonNull MaterialCardView shareApp,
      @NonNull MaterialCardView speedTest, @NonNull MaterialCardView troubleShoot,
      @NonNull MaterialCardView txtCourse) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.appSetting = appSetting;
    this.cancelAccount = cancelAccount;
    this.feedback = feedback;
    this.functionIntroduction = functionIntroduction;
    this.ignoreBatter = ignoreBatter;
    this.privacy = privacy;
    this.qqGroup = qqGroup;
    this.savedConfig = savedConfig;
    this.shareApp = shareApp;
    this.speedTest = speedTest;
    this.troubleShoot = troubleShoot;
    this.txtCourse = txtCourse;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFunctionSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFunctionSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false in every case, so a supplied parent only shapes layout
    // params. Attaching is done separately below, and it fails if attachToParent is true while
    // parent is null.
    View root = inflater.inflate(R.layout.activity_function_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFunctionSettingBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error below.
    int id;
    // Each failed lookup leaves id holding that card's id. For example, if both privacy and
    // txt_course are absent, the error names privacy, because it is checked first.
    missingId: {
      id = R.id.agreement;
      MaterialCardView agreement = ViewBindings.findChildViewById(rootView, id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.app_setting;
      MaterialCardView appSetting = ViewBindings.findChildViewById(rootView, id);
      if (appSetting == null) {
        break missingId;
      }

      id = R.id.cancelAccount;
      MaterialCardView cancelAccount = ViewBindings.findChildViewById(rootView, id);
      if (cancelAccount == null) {
        break missingId;
      }

      id = R.id.feedback;
      MaterialCardView feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.function_introduction;
      MaterialCardView functionIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (functionIntroduction == null) {
        break missingId;
      }

      id = R.id.ignoreBatter;
      MaterialCardView ignoreBatter = ViewBindings.findChildViewById(rootView, id);
      if (ignoreBatter == null) {
        break missingId;
      }

      id = R.id.privacy;
      MaterialCardView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.qq_group;
      MaterialCardView qqGroup = ViewBindings.findChildViewById(rootView, id);
      if (qqGroup == null) {
        break missingId;
      }

      id = R.id.saved_config;
      MaterialCardView savedConfig = ViewBindings.findChildViewById(rootView, id);
      if (savedConfig == null) {
        break missingId;
      }

      id = R.id.shareApp;
      MaterialCardView shareApp = ViewBindings.findChildViewById(rootView, id);
      if (shareApp == null) {
        break missingId;
      }

      id = R.id.speed_test;
      MaterialCardView speedTest = ViewBindings.findChildViewById(rootView, id);
      if (speedTest == null) {
        break missingId;
      }

      id = R.id.trouble_shoot;
      MaterialCardView troubleShoot = ViewBindings.findChildViewById(rootView, id);
      if (troubleShoot == null) {
        break missingId;
      }

      id = R.id.txt_course;
      MaterialCardView txtCourse = ViewBindings.findChildViewById(rootView, id);
      if (txtCourse == null) {
        break missingId;
      }

      // The cast to QMUIWindowInsetLayout throws ClassCastException if bind is given a tree with a
      // different root type; that check happens only after every card lookup has succeeded.
      return new ActivityFunctionSettingBinding((QMUIWindowInsetLayout) rootView, agreement,
          appSetting, cancelAccount, feedback, functionIntroduction, ignoreBatter, privacy, qqGroup,
          savedConfig, shareApp, speedTest, troubleShoot, txtCourse);
    }
    // Resolves the missing int id to its resource name so the NullPointerException message
    // identifies the card rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
