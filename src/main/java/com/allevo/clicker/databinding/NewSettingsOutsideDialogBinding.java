/*
 * Holds typed references to the twenty-three named child views of the new_settings_outside_dialog
 * layout, whose root is a CardView: a button, a check box, edit fields, spinners, radio buttons,
 * layouts and labels. Callers get an instance from inflate, which builds the tree and forwards it
 * to bind, or by calling bind on an existing tree. bind searches each id in a fixed order and
 * calls the private constructor only once all twenty-three are found, so every public field is
 * non-null for the life of the object. The first id not found stops the search and becomes a
 * NullPointerException that carries its resource name.
 */
package com.allevo.clicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allevo.clicker.R;

public final class NewSettingsOutsideDialogBinding implements ViewBinding {
  /**
   * The CardView returned by getRoot; it is the view bind received, cast, not a child looked up by
   * id.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnCancel;

  /**
   * Declared as AppCompatCheckBox, so the lookup in bind casts to that type, and a view under this
   * id that is not an AppCompatCheckBox fails with ClassCastException.
   */
  @NonNull
  public final AppCompatCheckBox cbBeforeStartDelay;

  @NonNull
  public final EditText edtBeforeStartDelayValue;

  @NonNull
  public final EditText edtIntervalValue;

  @NonNull
  public final EditText edtNewConfigName;

  @NonNull
  public final EditText edtNumberCycle;

  @NonNull
  public final EditText edtSwipeIntervalValue;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final LinearLayout linSaveConfig;

  @NonNull
  public final RadioButton rd1;

  @NonNull
  public final RadioButton rd2;

  @NonNull
  public final RadioButton rd3;

  /**
   * Declared as a LinearLayout, so only LinearLayout and View methods are reachable through this
   * field without a cast; rd1, rd2 and rd3 are separate fields found by their own ids.
   */
  @NonNull
  public final LinearLayout rdgStopCondition;

  @NonNull
  public final Spinner spinnerBeforeStartDelayUnit;

  @NonNull
  public final Spinner spinnerIntervalUnit;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvInterval;

  @NonNull
  public final TextView tvLimitTime;

  @NonNull
  public final TextView tvLoadSavedConfigs;

  @NonNull
  public final TextView tvMilliseconds;

  @NonNull
  public final TextView tvStop;

  @NonNull
  public final TextView tvStopCondition;

  @NonNull
  public final TextView tvSwipeDuration;

  /**
   * Private, so bind is the only caller; the constructor does no checks of its own and relies on
   * bind passing views only after every lookup succeeded.
   */
  private NewSettingsOutsideDialogBinding(@NonNull CardView rootView, @NonNull Button btnCancel,
      @NonNull AppCompatCheckBox cbBeforeStartDelay, @NonNull EditText edtBeforeStartDelayValue,
      @NonNull EditText edtIntervalValue, @NonNull EditText edtNewConfigName,
      @NonNull EditText edtNumberCycle, @NonNull EditText edtSwipeIntervalValue,
      @NonNull ImageView ivSave, @NonNull LinearLayout linSaveConfig, @NonNull RadioButton rd1,
      @NonNull RadioButton rd2, @NonNull RadioButton rd3, @NonNull LinearLayout rdgStopCondition,
      @NonNull Spinner spinnerBeforeStartDelayUnit, @NonNull Spinner spinnerIntervalUnit,
      @NonNull TextView tvHome, @NonNull TextView tvInterval, @NonNull TextView tvLimitTime,
      @NonNull TextView tvLoadSavedConfigs, @NonNull TextView tvMilliseconds,
      @NonNull TextView tvStop, @NonNull TextView tvStopCondition,
      @NonNull TextView tvSwipeDuration) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.cbBeforeStartDelay = cbBeforeStartDelay;
    this.edtBeforeStartDelayValue = edtBeforeStartDelayValue;
    this.edtIntervalValue = edtIntervalValue;
    this.edtNewConfigName = edtNewConfigName;
    this.edtNumberCycle = edtNumberCycle;
    this.edtSwipeIntervalValue = edtSwipeIntervalValue;
    this.ivSave = ivSave;
    this.linSaveConfig = linSaveConfig;
    this.rd1 = rd1;
    this.rd2 = rd2;
    this.rd3 = rd3;
    this.rdgStopCondition = rdgStopCondition;
    this.spinnerBeforeStartDelayUnit = spinnerBeforeStartDelayUnit;
    this.spinnerIntervalUnit = spinnerIntervalUnit;
    this.tvHome = tvHome;
    this.tvInterval = tvInterval;
    this.tvLimitTime = tvLimitTime;
    this.tvLoadSavedConfigs = tvLoadSavedConfigs;
    this.tvMilliseconds = tvMilliseconds;
    this.tvStop = tvStop;
    this.tvStopCondition = tvStopCondition;
    this.tvSwipeDuration = tvSwipeDuration;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewSettingsOutsideDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent-specific layout params, so the
    // caller must place getRoot() into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewSettingsOutsideDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to parent
    // while keeping the return value the layout's own root, which is what bind expects. Attaching
    // happens on the next lines, and a true attachToParent with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.new_settings_outside_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewSettingsOutsideDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be named in the exception.
    int id;
    // Any break in this labelled block skips the return and falls through to the error path below,
    // with id left at the lookup that failed.
    missingId: {
      id = R.id.btnCancel;
      // The generic lookup result is cast to the declared type on assignment, so a view of the
      // wrong type under a matching id throws ClassCastException rather than breaking out.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.cbBeforeStartDelay;
      AppCompatCheckBox cbBeforeStartDelay = ViewBindings.findChildViewById(rootView, id);
      if (cbBeforeStartDelay == null) {
        break missingId;
      }

      id = R.id.edtBeforeStartDelayValue;
      EditText edtBeforeStartDelayValue = ViewBindings.findChildViewById(rootView, id);
      if (edtBeforeStartDelayValue == null) {
        break missingId;
      }

      id = R.id.edtIntervalValue;
      EditText edtIntervalValue = ViewBindings.findChildViewById(rootView, id);
      if (edtIntervalValue == null) {
        break missingId;
      }

      id = R.id.edtNewConfigName;
      EditText edtNewConfigName = ViewBindings.findChildViewById(rootView, id);
      if (edtNewConfigName == null) {
        break missingId;
      }

      id = R.id.edtNumberCycle;
      EditText edtNumberCycle = ViewBindings.findChildViewById(rootView, id);
      if (edtNumberCycle == null) {
        break missingId;
      }

      // The search stops at the first gap: if btnCancel through edtNumberCycle are found but
      // edtSwipeIntervalValue is missing, the break happens on this seventh lookup and the sixteen
      // ids after it are never checked.
      id = R.id.edtSwipeIntervalValue;
      EditText edtSwipeIntervalValue = ViewBindings.findChildViewById(rootView, id);
      if (edtSwipeIntervalValue == null) {
        break missingId;
      }

      id = R.id.ivSave;
      ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.linSaveConfig;
      LinearLayout linSaveConfig = ViewBindings.findChildViewById(rootView, id);
      if (linSaveConfig == null) {
        break missingId;
      }

      id = R.id.rd1;
      RadioButton rd1 = ViewBindings.findChildViewById(rootView, id);
      if (rd1 == null) {
        break missingId;
      }

      id = R.id.rd2;
      RadioButton rd2 = ViewBindings.findChildViewById(rootView, id);
      if (rd2 == null) {
        break missingId;
      }

      id = R.id.rd3;
      RadioButton rd3 = ViewBindings.findChildViewById(rootView, id);
      if (rd3 == null) {
        break missingId;
      }

      id = R.id.rdgStopCondition;
      LinearLayout rdgStopCondition = ViewBindings.findChildViewById(rootView, id);
      if (rdgStopCondition == null) {
        break missingId;
      }

      id = R.id.spinnerBeforeStartDelayUnit;
      Spinner spinnerBeforeStartDelayUnit = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBeforeStartDelayUnit == null) {
        break missingId;
      }

      id = R.id.spinnerIntervalUnit;
      Spinner spinnerIntervalUnit = ViewBindings.findChildViewById(rootView, id);
      if (spinnerIntervalUnit == null) {
        break missingId;
      }

      id = R.id.tvHome;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tvInterval;
      TextView tvInterval = ViewBindings.findChildViewById(rootView, id);
      if (tvInterval == null) {
        break missingId;
      }

      id = R.id.tvLimitTime;
      TextView tvLimitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitTime == null) {
        break missingId;
      }

      id = R.id.tvLoadSavedConfigs;
      TextView tvLoadSavedConfigs = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadSavedConfigs == null) {
        break missingId;
      }

      id = R.id.tvMilliseconds;
      TextView tvMilliseconds = ViewBindings.findChildViewById(rootView, id);
      if (tvMilliseconds == null) {
        break missingId;
      }

      id = R.id.tvStop;
      TextView tvStop = ViewBindings.findChildViewById(rootView, id);
      if (tvStop == null) {
        break missingId;
      }

      id = R.id.tvStopCondition;
      TextView tvStopCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvStopCondition == null) {
        break missingId;
      }

      id = R.id.tvSwipeDuration;
      TextView tvSwipeDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvSwipeDuration == null) {
        break missingId;
      }

      // Every local here is non-null; the cast throws ClassCastException if bind was given a tree
      // whose root is not a CardView.
      return new NewSettingsOutsideDialogBinding((CardView) rootView, btnCancel,
          cbBeforeStartDelay, edtBeforeStartDelayValue, edtIntervalValue, edtNewConfigName,
          edtNumberCycle, edtSwipeIntervalValue, ivSave, linSaveConfig, rd1, rd2, rd3,
          rdgStopCondition, spinnerBeforeStartDelayUnit, spinnerIntervalUnit, tvHome, tvInterval,
          tvLimitTime, tvLoadSavedConfigs, tvMilliseconds, tvStop, tvStopCondition, tvSwipeDuration);
    }
    // getResourceName gives the full "package:type/entry" form, for example
    // "com.allevo.clicker:id/btnCancel".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so code that wants to handle a layout
    // mismatch has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
