/*
 * Binds the fragment_setting_page layout, giving typed access to its LinearLayout root and eleven
 * children: two AppCompatCheckBox, three EditText, three RadioButton, one LinearLayout, one
 * Spinner and one TextView. Views enter through inflate, which creates the layout and calls bind,
 * or through bind directly on an existing view. bind resolves the eleven ids in a fixed order and
 * builds the instance from them. Callers receive either a binding whose fields are all set or a
 * NullPointerException.
 */
package com.allevo.clicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allevo.clicker.R;

public final class FragmentSettingPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbHideTargetedViews;

  @NonNull
  public final AppCompatCheckBox cbShowOrderNumber;

  @NonNull
  public final EditText edtIntervalValue;

  @NonNull
  public final EditText edtNumberCycle;

  @NonNull
  public final EditText edtSwipeIntervalValue;

  @NonNull
  public final RadioButton rd1;

  @NonNull
  public final RadioButton rd2;

  @NonNull
  public final RadioButton rd3;

  /**
   * Held with the LinearLayout type, so any subclass-specific methods of the inflated view require
   * a cast.
   */
  @NonNull
  public final LinearLayout rdgStopCondition;

  @NonNull
  public final Spinner spinnerIntervalUnit;

  @NonNull
  public final TextView tvLimitTime;

  /**
   * Private; reached only from bind, which passes the eleven views in the same order the fields
   * are declared.
   */
  private FragmentSettingPageBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox cbHideTargetedViews, @NonNull AppCompatCheckBox cbShowOrderNumber,
      @NonNull EditText edtIntervalValue, @NonNull EditText edtNumberCycle,
      @NonNull EditText edtSwipeIntervalValue, @NonNull RadioButton rd1, @NonNull RadioButton rd2,
      @NonNull RadioButton rd3, @NonNull LinearLayout rdgStopCondition,
      @NonNull Spinner spinnerIntervalUnit, @NonNull TextView tvLimitTime) {
    this.rootView = rootView;
    this.cbHideTargetedViews = cbHideTargetedViews;
    this.cbShowOrderNumber = cbShowOrderNumber;
    this.edtIntervalValue = edtIntervalValue;
    this.edtNumberCycle = edtNumberCycle;
    this.edtSwipeIntervalValue = edtSwipeIntervalValue;
    this.rd1 = rd1;
    this.rd2 = rd2;
    this.rd3 = rd3;
    this.rdgStopCondition = rdgStopCondition;
    this.spinnerIntervalUnit = spinnerIntervalUnit;
    this.tvLimitTime = tvLimitTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; layout_ attributes on the root are then not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The literal false for attachToRoot means the returned view is the layout's root; parent, if
    // given, supplies layout parameters here.
    View root = inflater.inflate(R.layout.fragment_setting_page, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingPageBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.cbHideTargetedViews;
      AppCompatCheckBox cbHideTargetedViews = ViewBindings.findChildViewById(rootView, id);
      if (cbHideTargetedViews == null) {
        break missingId;
      }

      id = R.id.cbShowOrderNumber;
      AppCompatCheckBox cbShowOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (cbShowOrderNumber == null) {
        break missingId;
      }

      id = R.id.edtIntervalValue;
      EditText edtIntervalValue = ViewBindings.findChildViewById(rootView, id);
      if (edtIntervalValue == null) {
        break missingId;
      }

      id = R.id.edtNumberCycle;
      EditText edtNumberCycle = ViewBindings.findChildViewById(rootView, id);
      if (edtNumberCycle == null) {
        break missingId;
      }

      id = R.id.edtSwipeIntervalValue;
      EditText edtSwipeIntervalValue = ViewBindings.findChildViewById(rootView, id);
      if (edtSwipeIntervalValue == null) {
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

      id = R.id.spinnerIntervalUnit;
      Spinner spinnerIntervalUnit = ViewBindings.findChildViewById(rootView, id);
      if (spinnerIntervalUnit == null) {
        break missingId;
      }

      id = R.id.tvLimitTime;
      TextView tvLimitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitTime == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout; constructor arguments follow the lookup order above.
      return new FragmentSettingPageBinding((LinearLayout) rootView, cbHideTargetedViews,
          cbShowOrderNumber, edtIntervalValue, edtNumberCycle, edtSwipeIntervalValue, rd1, rd2, rd3,
          rdgStopCondition, spinnerIntervalUnit, tvLimitTime);
    }
    // getResourceName turns the numeric id into its 'package:id/name' form; if both rd2 and
    // spinnerIntervalUnit are missing, rd2 is named because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException rather than returning null, so a layout lacking any of the
    // eleven ids fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
