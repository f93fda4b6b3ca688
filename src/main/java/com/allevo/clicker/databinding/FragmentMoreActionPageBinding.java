/*
 * Binds the fragment_more_action_page layout: a LinearLayout root and four LinearLayout children
 * found by id. inflate creates the view and defers to bind, which checks the four ids in order and
 * either constructs the binding or throws a NullPointerException naming the first absent id.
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

public final class FragmentMoreActionPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout feedback;

  @NonNull
  public final LinearLayout savedConfig;

  @NonNull
  public final LinearLayout shareApp;

  @NonNull
  public final LinearLayout troubleShoot;

  /**
   * Private; bind is the sole caller and passes views it has already null-checked.
   */
  private FragmentMoreActionPageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout feedback, @NonNull LinearLayout savedConfig,
      @NonNull LinearLayout shareApp, @NonNull LinearLayout troubleShoot) {
    this.rootView = rootView;
    this.feedback = feedback;
    this.savedConfig = savedConfig;
    this.shareApp = shareApp;
    this.troubleShoot = troubleShoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreActionPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreActionPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true, LayoutInflater would return the parent instead of the inflated view;
    // false keeps root as the layout's own top view while still letting parent shape its layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_more_action_page, parent, false);
    if (attachToParent) {
      // parent must be non-null here when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreActionPageBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.feedback;
      LinearLayout feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.saved_config;
      LinearLayout savedConfig = ViewBindings.findChildViewById(rootView, id);
      if (savedConfig == null) {
        break missingId;
      }

      id = R.id.share_app;
      LinearLayout shareApp = ViewBindings.findChildViewById(rootView, id);
      if (shareApp == null) {
        break missingId;
      }

      id = R.id.trouble_shoot;
      LinearLayout troubleShoot = ViewBindings.findChildViewById(rootView, id);
      if (troubleShoot == null) {
        break missingId;
      }

      // All four lookups succeeded; the root is cast to LinearLayout, which fails with
      // ClassCastException for any other view type.
      return new FragmentMoreActionPageBinding((LinearLayout) rootView, feedback, savedConfig,
          shareApp, troubleShoot);
    }
    // For a missing share_app the message reads 'Missing required view with ID: ' followed by the
    // resource name ending in ':id/share_app'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
