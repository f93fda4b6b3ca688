/*
 * Gives typed access to the views of the guide screen, under a QMUIWindowInsetLayout root. inflate
 * builds activity_guide and passes the tree to bind, which resolves six child views by id in field
 * order. bind throws with the resource name of the first one that is absent. When all six are
 * found, it casts the root and hands everything to the private constructor, so each field is final
 * and non-null afterwards.
 */
package com.allevo.clicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allevo.clicker.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;

public final class ActivityGuideBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the passed view to this type.
   */
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  @NonNull
  public final Button accessibilityBtn;

  @NonNull
  public final Button overlayBtn;

  @NonNull
  public final LinearLayout permissionContainer;

  @NonNull
  public final FrameLayout splashContainer;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final QMUITopBarLayout toolbar;

  /**
   * Private; the argument order must match the constructor call in bind.
   */
  private ActivityGuideBinding(@NonNull QMUIWindowInsetLayout rootView,
      @NonNull Button accessibilityBtn, @NonNull Button overlayBtn,
      @NonNull LinearLayout permissionContainer, @NonNull FrameLayout splashContainer,
      @NonNull TextView titleTv, @NonNull QMUITopBarLayout toolbar) {
    this.rootView = rootView;
    this.accessibilityBtn = accessibilityBtn;
    this.overlayBtn = overlayBtn;
    this.permissionContainer = permissionContainer;
    this.splashContainer = splashContainer;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not taken from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false; a given parent only supplies layout params, and the
    // addView below does the attaching. A null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.accessibility_btn;
      Button accessibilityBtn = ViewBindings.findChildViewById(rootView, id);
      if (accessibilityBtn == null) {
        break missingId;
      }

      id = R.id.overlay_btn;
      Button overlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (overlayBtn == null) {
        break missingId;
      }

      id = R.id.permission_container;
      LinearLayout permissionContainer = ViewBindings.findChildViewById(rootView, id);
      if (permissionContainer == null) {
        break missingId;
      }

      id = R.id.splash_container;
      FrameLayout splashContainer = ViewBindings.findChildViewById(rootView, id);
      if (splashContainer == null) {
        break missingId;
      }

      // Looked up within this tree only, so the same id name used by another screen's layout does
      // not clash.
      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      QMUITopBarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a QMUIWindowInsetLayout, after all six
      // lookups have passed.
      return new ActivityGuideBinding((QMUIWindowInsetLayout) rootView, accessibilityBtn,
          overlayBtn, permissionContainer, splashContainer, titleTv, toolbar);
    }
    // Names the first missing view in the message; for example, a tree without overlay_btn fails
    // here after only accessibility_btn was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
