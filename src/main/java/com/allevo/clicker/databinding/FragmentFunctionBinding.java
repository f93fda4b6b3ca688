/*
 * Gives typed, non-null access to the views of the fragment_function layout: a LinearLayout root
 * and eight MaterialCardView children. Callers either inflate the layout through one of the two
 * inflate overloads or pass an already inflated view to bind. Both paths end in bind, which
 * resolves each child id and hands the views to the private constructor. The final fields are set
 * once there and never reassigned.
 */
package com.allevo.clicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allevo.clicker.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentFunctionBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which meets the ViewBinding contract with the
   * narrower LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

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
   * Private so that every instance passes through bind, which has already checked each argument
   * for null.
   */
  private FragmentFunctionBinding(@NonNull LinearLayout rootView,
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching, so the root receives no parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters for the
    // parent's type without adding the view; adding is left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_function, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; the view is added before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFunctionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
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

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentFunctionBinding((LinearLayout) rootView, appSetting,
          functionIntroduction, privacy, qqGroup, savedConfig, speedTest, troubleShoot,
          txtCourse);
    }
    // Reached only after a break, with id still holding the failed lookup, so only the first
    // missing view in lookup order is reported; a missing app_setting yields a message ending in
    // ':id/app_setting'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
