/*
 * Binds the debug_log_layout layout: a root LinearLayout holding two TextViews. inflate builds the
 * tree and passes its root to bind. bind finds both text views by id and builds the binding only
 * if both exist. Otherwise it throws at the first missing one, naming its resource id.
 */
package com.allevo.clicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allevo.clicker.R;

public final class DebugLogLayoutBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDebugLog;

  @NonNull
  public final TextView tvStopConditionDebugLog;

  /**
   * Private so that both TextView arguments are always the non-null results of bind's lookups.
   */
  private DebugLogLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDebugLog,
      @NonNull TextView tvStopConditionDebugLog) {
    this.rootView = rootView;
    this.tvDebugLog = tvDebugLog;
    this.tvStopConditionDebugLog = tvStopConditionDebugLog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugLogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugLogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the root returned by inflate is the layout's root, not the parent.
    // Any attachment happens in the branch below.
    View root = inflater.inflate(R.layout.debug_log_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, a null parent makes this call throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugLogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // tvDebugLog is checked first, so if both views are absent the message names tvDebugLog.
    missingId: {
      id = R.id.tvDebugLog;
      TextView tvDebugLog = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugLog == null) {
        break missingId;
      }

      id = R.id.tvStopConditionDebugLog;
      TextView tvStopConditionDebugLog = ViewBindings.findChildViewById(rootView, id);
      if (tvStopConditionDebugLog == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new DebugLogLayoutBinding((LinearLayout) rootView, tvDebugLog,
          tvStopConditionDebugLog);
    }
    // Reached only through a break, so id is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
