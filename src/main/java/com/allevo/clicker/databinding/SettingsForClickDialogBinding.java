/*
 * Binds the settings_for_click_dialog layout, rooted in a LinearLayout, to five typed fields: one
 * edit field, one spinner and three text views. inflate builds the tree and calls bind. bind finds
 * each id in turn, stops at the first that is absent, and otherwise casts the root and calls the
 * private constructor. A missing view produces a NullPointerException with that id's resource
 * name.
 */
package com.allevo.clicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allevo.clicker.R;

public final class SettingsForClickDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtIntervalValue;

  @NonNull
  public final Spinner spinnerIntervalUnit;

  @NonNull
  public final TextView tvDelayTime;

  @NonNull
  public final TextView tvRecommendClick;

  @NonNull
  public final TextView tvTargetNumber;

  private SettingsForClickDialogBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtIntervalValue, @NonNull Spinner spinnerIntervalUnit,
      @NonNull TextView tvDelayTime, @NonNull TextView tvRecommendClick,
      @NonNull TextView tvTargetNumber) {
    this.rootView = rootView;
    this.edtIntervalValue = edtIntervalValue;
    this.spinnerIntervalUnit = spinnerIntervalUnit;
    this.tvDelayTime = tvDelayTime;
    this.tvRecommendClick = tvRecommendClick;
    this.tvTargetNumber = tvTargetNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsForClickDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached and has no container layout
    // params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsForClickDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params; attaching is done separately so bind receives this
    // layout's root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.settings_for_click_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsForClickDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.edtIntervalValue;
      // The assignment casts the lookup result to EditText, so a different view type under this id
      // throws ClassCastException.
      EditText edtIntervalValue = ViewBindings.findChildViewById(rootView, id);
      if (edtIntervalValue == null) {
        break missingId;
      }

      id = R.id.spinnerIntervalUnit;
      Spinner spinnerIntervalUnit = ViewBindings.findChildViewById(rootView, id);
      if (spinnerIntervalUnit == null) {
        break missingId;
      }

      id = R.id.tvDelayTime;
      TextView tvDelayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDelayTime == null) {
        break missingId;
      }

      id = R.id.tvRecommendClick;
      TextView tvRecommendClick = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendClick == null) {
        break missingId;
      }

      // If the first four views exist but tvTargetNumber does not, id equals R.id.tvTargetNumber
      // at the break and the message names it.
      id = R.id.tvTargetNumber;
      TextView tvTargetNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetNumber == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new SettingsForClickDialogBinding((LinearLayout) rootView, edtIntervalValue,
          spinnerIntervalUnit, tvDelayTime, tvRecommendClick, tvTargetNumber);
    }
    // This yields messages such as "Missing required view with ID:
    // com.allevo.clicker:id/tvDelayTime".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
