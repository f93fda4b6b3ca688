/*
 * Binds the settings_for_swipe_dialog layout, rooted in a LinearLayout, to eight typed fields: two
 * edit fields, one spinner and five text views. Several of these ids, such as edtIntervalValue and
 * spinnerIntervalUnit, are also looked up by the click settings binding. Because bind searches
 * only under the root it is given, each binding finds the views of its own tree. inflate builds
 * the tree and passes it to bind, which either returns a fully filled instance or throws a
 * NullPointerException naming the first id it could not find.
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

public final class SettingsForSwipeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtIntervalValue;

  @NonNull
  public final EditText edtSwipeIntervalValue;

  @NonNull
  public final Spinner spinnerIntervalUnit;

  @NonNull
  public final TextView tvDelayTime;

  @NonNull
  public final TextView tvMilliseconds;

  @NonNull
  public final TextView tvRecommendSwipeDuration;

  @NonNull
  public final TextView tvSwipeDuration;

  @NonNull
  public final TextView tvTargetNumber;

  private SettingsForSwipeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtIntervalValue, @NonNull EditText edtSwipeIntervalValue,
      @NonNull Spinner spinnerIntervalUnit, @NonNull TextView tvDelayTime,
      @NonNull TextView tvMilliseconds, @NonNull TextView tvRecommendSwipeDuration,
      @NonNull TextView tvSwipeDuration, @NonNull TextView tvTargetNumber) {
    this.rootView = rootView;
    this.edtIntervalValue = edtIntervalValue;
    this.edtSwipeIntervalValue = edtSwipeIntervalValue;
    this.spinnerIntervalUnit = spinnerIntervalUnit;
    this.tvDelayTime = tvDelayTime;
    this.tvMilliseconds = tvMilliseconds;
    this.tvRecommendSwipeDuration = tvRecommendSwipeDuration;
    this.tvSwipeDuration = tvSwipeDuration;
    this.tvTargetNumber = tvTargetNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsForSwipeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is detached and gets no container layout params; the caller
    // attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsForSwipeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as this layout's root, which bind needs; attaching
    // happens on the next lines and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.settings_for_swipe_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsForSwipeDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.edtIntervalValue;
      // Each assignment casts the generic lookup result, so a view under this id that is not an
      // EditText throws ClassCastException instead of taking the missing-view path.
      EditText edtIntervalValue = ViewBindings.findChildViewById(rootView, id);
      if (edtIntervalValue == null) {
        break missingId;
      }

      id = R.id.edtSwipeIntervalValue;
      EditText edtSwipeIntervalValue = ViewBindings.findChildViewById(rootView, id);
      if (edtSwipeIntervalValue == null) {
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

      id = R.id.tvMilliseconds;
      TextView tvMilliseconds = ViewBindings.findChildViewById(rootView, id);
      if (tvMilliseconds == null) {
        break missingId;
      }

      id = R.id.tvRecommendSwipeDuration;
      TextView tvRecommendSwipeDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendSwipeDuration == null) {
        break missingId;
      }

      id = R.id.tvSwipeDuration;
      TextView tvSwipeDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvSwipeDuration == null) {
        break missingId;
      }

      id = R.id.tvTargetNumber;
      TextView tvTargetNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetNumber == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new SettingsForSwipeDialogBinding((LinearLayout) rootView, edtIntervalValue,
          edtSwipeIntervalValue, spinnerIntervalUnit, tvDelayTime, tvMilliseconds,
          tvRecommendSwipeDuration, tvSwipeDuration, tvTargetNumber);
    }
    // If edtIntervalValue and edtSwipeIntervalValue are present but spinnerIntervalUnit is absent,
    // id is R.id.spinnerIntervalUnit here and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
