/*
 * Holds typed references to the eight card views of the activity_new_setting layout, and a screen
 * can attach a click handler to each card. inflate builds the view tree and passes its root to
 * bind. bind finds the cards by id in declaration order and either returns a complete instance or
 * throws, naming the first card it could not find. The root must be a QMUIWindowInsetLayout,
 * because bind casts it.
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

/**
 * All eight cards are MaterialCardView. The only field of a different type is the private root.
 */
public final class ActivityNewSettingBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  @NonNull
  public final MaterialCardView appSetting;

  @NonNull
  public final MaterialCardView functionIntroduction;

  @NonNull
  public final MaterialCardView privacy;

  @NonNull
  public final MaterialCardView qqGroup;

  @NonNull
  public final MaterialCardView savedConfig;

  @NonNull
  public final MaterialCardView speedTest;

  @NonNull
  public final MaterialCardView troubleShoot;

  @NonNull
  public final MaterialCardView txtCourse;

  /**
   * Only bind calls this constructor, and only after it has checked every card for null.
   */
  private ActivityNewSettingBinding(@NonNull QMUIWindowInsetLayout rootView,
      @NonNull MaterialCardView appSetting, @NonNull MaterialCardView functionIntroduction,
      @NonNull MaterialCardView privacy, @NonNull MaterialCardView qqGroup,
      @NonNull MaterialCardView savedConfig, @NonNull MaterialCardView speedTest,
      @NonNull MaterialCardView troubleShoot, @NonNull MaterialCardView txtCourse) {
    this.rootView = rootView;
    this.appSetting = appSetting;
    this.functionIntroduction = functionIntroduction;
    this.privacy = privacy;
    this.qqGroup = qqGroup;
    this.savedConfig = savedConfig;
    this.speedTest = speedTest;
    this.troubleShoot = troubleShoot;
    this.txtCourse = txtCourse;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the view detached. The caller must add the root to a window
   * or container itself.
   */
  @NonNull
  public static ActivityNewSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. Inflation itself never attaches, so the
   * value passed to bind is always the layout root.
   */
  @NonNull
  public static ActivityNewSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_new_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any lookup that returns null breaks out of this block to the error path below, leaving id
    // set to the card that failed.
    missingId: {
      id = R.id.app_setting;
      MaterialCardView appSetting = ViewBindings.findChildViewById(rootView, id);
      if (appSetting == null) {
        break missingId;
      }

      id = R.id.function_introduction;
      MaterialCardView functionIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (functionIntroduction == null) {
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

      // Reached only after all eight lookups succeed. A root that is not a QMUIWindowInsetLayout
      // fails here with ClassCastException.
      return new ActivityNewSettingBinding((QMUIWindowInsetLayout) rootView, appSetting,
          functionIntroduction, privacy, qqGroup, savedConfig, speedTest, troubleShoot, txtCourse);
    }
    // For example, a missing privacy card yields a message ending in
    // com.allevo.clicker:id/privacy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
