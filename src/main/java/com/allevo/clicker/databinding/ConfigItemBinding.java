/*
 * Binds the config_item layout, whose root is a LinearLayout, to three ImageView children and a
 * TextView. inflate builds the tree and passes its root to bind. bind finds each child by id and
 * constructs the binding only when all four are present. A missing child ends bind with a
 * NullPointerException that names that child's resource id.
 */
package com.allevo.clicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allevo.clicker.R;

public final class ConfigItemBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout rather than a plain View, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivRename;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final TextView tvConfigName;

  /**
   * Private so that only bind, after its null checks, can create instances.
   */
  private ConfigItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivRename, @NonNull ImageView ivStart, @NonNull TextView tvConfigName) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivRename = ivRename;
    this.ivStart = ivStart;
    this.tvConfigName = tvConfigName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfigItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies layout params for the root, but the root is not attached here.
    // Attachment happens only in the branch below.
    View root = inflater.inflate(R.layout.config_item, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Checks run in the order ivDelete, ivRename, ivStart, tvConfigName. If several are absent,
    // only the first is named in the exception.
    missingId: {
      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivRename;
      ImageView ivRename = ViewBindings.findChildViewById(rootView, id);
      if (ivRename == null) {
        break missingId;
      }

      id = R.id.ivStart;
      ImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.tvConfigName;
      TextView tvConfigName = ViewBindings.findChildViewById(rootView, id);
      if (tvConfigName == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the bound view is not a LinearLayout. This
      // can only happen after all four children are found.
      return new ConfigItemBinding((LinearLayout) rootView, ivDelete, ivRename, ivStart,
          tvConfigName);
    }
    // id still holds the failed lookup's value, so getResourceName yields that view's full
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
