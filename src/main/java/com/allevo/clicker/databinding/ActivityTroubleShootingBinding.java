/*
 * Binds the trouble-shooting activity layout to typed view references. Either inflate overload
 * builds the tree from R.layout.activity_trouble_shooting and passes its root to bind. bind looks
 * up four Button children and a QMUITopBarLayout by id, then hands them to the private
 * constructor, which stores them in final fields. If any required view is absent, bind throws at
 * the first one rather than returning a partly filled binding.
 */
package com.allevo.clicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allevo.clicker.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;

public final class ActivityTroubleShootingBinding implements ViewBinding {
  /**
   * Private so callers reach the root only through getRoot, which returns it as its concrete type.
   */
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  @NonNull
  public final Button btnActiveAccessibilityService;

  @NonNull
  public final Button btnActiveSystemAlertWindowPermission;

  @NonNull
  public final Button btnAllowAlwaysRunBackgroundService;

  @NonNull
  public final Button btnResetAllSettings;

  @NonNull
  public final QMUITopBarLayout topbar;

  /**
   * Private so that every instance comes from bind, which has already checked each view argument
   * for null.
   */
  private ActivityTroubleShootingBinding(@NonNull QMUIWindowInsetLayout rootView,
      @NonNull Button btnActiveAccessibilityService,
      @NonNull Button btnActiveSystemAlertWindowPermission,
      @NonNull Button btnAllowAlwaysRunBackgroundService, @NonNull Button btnResetAllSettings,
      @NonNull QMUITopBarLayout topbar) {
    this.rootView = rootView;
    this.btnActiveAccessibilityService = btnActiveAccessibilityService;
    this.btnActiveSystemAlertWindowPermission = btnActiveSystemAlertWindowPermission;
    this.btnAllowAlwaysRunBackgroundService = btnAllowAlwaysRunBackgroundService;
    this.btnResetAllSettings = btnResetAllSettings;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTroubleShootingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has nothing to build layout params from, so the root
    // element's layout_ attributes are not applied here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTroubleShootingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root. A non-null parent still supplies
    // layout params, and attaching is done below so both cases go through bind.
    View root = inflater.inflate(R.layout.activity_trouble_shooting, parent, false);
    if (attachToParent) {
      // When attachToParent is true the caller must pass a non-null parent, or this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTroubleShootingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id that was not
    // found. Only the first missing view is reported, so the order of lookups decides which one.
    missingId: {
      id = R.id.btnActiveAccessibilityService;
      Button btnActiveAccessibilityService = ViewBindings.findChildViewById(rootView, id);
      if (btnActiveAccessibilityService == null) {
        break missingId;
      }

      id = R.id.btnActiveSystemAlertWindowPermission;
      Button btnActiveSystemAlertWindowPermission = ViewBindings.findChildViewById(rootView, id);
      if (btnActiveSystemAlertWindowPermission == null) {
        break missingId;
      }

      id = R.id.btnAllowAlwaysRunBackgroundService;
      Button btnAllowAlwaysRunBackgroundService = ViewBindings.findChildViewById(rootView, id);
      if (btnAllowAlwaysRunBackgroundService == null) {
        break missingId;
      }

      id = R.id.btnResetAllSettings;
      Button btnResetAllSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnResetAllSettings == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      return new ActivityTroubleShootingBinding((QMUIWindowInsetLayout) rootView,
          btnActiveAccessibilityService, btnActiveSystemAlertWindowPermission,
          btnAllowAlwaysRunBackgroundService, btnResetAllSettings, topbar);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message names the
    // view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
