/*
 * Holds typed references to the views of the activity_main_new layout, so callers need no repeated
 * id lookups. Callers get an instance from inflate, which inflates the layout and hands its root
 * to bind, or they call bind directly on a root that is already inflated. bind looks up all
 * seventeen child views by id in a fixed order and fails on the first one that is absent, so a
 * finished instance never carries a null view field. Instances do not change after construction,
 * because every field is final and is set once.
 */
package com.allevo.clicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import com.google.android.material.card.MaterialCardView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;

/**
 * Every public field is final and is set only by the private constructor, which only bind calls.
 */
public final class ActivityMainNewBinding implements ViewBinding {
  /**
   * This is the layout root. bind casts the view it receives to this type, so binding a root of
   * any other class fails with ClassCastException before the constructor runs.
   */
  @NonNull
  private final QMUIWindowInsetLayout rootView;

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

  @NonNull
  public final LinearLayout rdgStopCondition;

  @NonNull
  public final Spinner spinnerIntervalUnit;

  @NonNull
  public final Button start;

  @NonNull
  public final MaterialCardView startCard;

  @NonNull
  public final LinearLayout startContainer;

  @NonNull
  public final FrameLayout stream;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final QMUITopBarLayout toolbar;

  @NonNull
  public final TextView tvLimitTime;

  /**
   * Stores the views exactly as bind found them. The constructor is private, so the only way to
   * build an instance is through bind's null checks.
   */
  private ActivityMainNewBinding(@NonNull QMUIWindowInsetLayout rootView,
      @NonNull AppCompatCheckBox cbHideTargetedViews, @NonNull AppCompatCheckBox cbShowOrderNumber,
      @NonNull EditText edtIntervalValue, @NonNull EditText edtNumberCycle,
      @NonNull EditText edtSwipeIntervalValue, @NonNull RadioButton rd1, @NonNull RadioButton rd2,
      @NonNull RadioButton rd3, @NonNull LinearLayout rdgStopCondition,
      @NonNull Spinner spinnerIntervalUnit, @NonNull Button start,
      @NonNull MaterialCardView startCard, @NonNull LinearLayout startContainer,
      @NonNull FrameLayout stream, @NonNull TextView titleTv, @NonNull QMUITopBarLayout toolbar,
      @NonNull TextView tvLimitTime) {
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
    this.start = start;
    this.startCard = startCard;
    this.startContainer = startContainer;
    this.stream = stream;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
    this.tvLimitTime = tvLimitTime;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach the result. The root's layout_* attributes from
   * XML are therefore not resolved against any container.
   */
  @NonNull
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the call returns the layout root itself rather
    // than the parent. Attaching is then done by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_main_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view in the order the fields are declared. If any view is missing, the method
   * throws NullPointerException naming the first absent id and never returns a partly filled
   * binding.
   */
  @NonNull
  public static ActivityMainNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below, with id
    // still holding the id that failed.
    missingId: {
      // id is assigned before each lookup so that, on break, the message reports this view rather
      // than the one checked before it.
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

      id = R.id.start;
      Button start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.start_card;
      MaterialCardView startCard = ViewBindings.findChildViewById(rootView, id);
      if (startCard == null) {
        break missingId;
      }

      id = R.id.start_container;
      LinearLayout startContainer = ViewBindings.findChildViewById(rootView, id);
      if (startContainer == null) {
        break missingId;
      }

      id = R.id.stream;
      FrameLayout stream = ViewBindings.findChildViewById(rootView, id);
      if (stream == null) {
        break missingId;
      }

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

      id = R.id.tvLimitTime;
      TextView tvLimitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitTime == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the root itself to be a
      // QMUIWindowInsetLayout.
      return new ActivityMainNewBinding((QMUIWindowInsetLayout) rootView, cbHideTargetedViews,
          cbShowOrderNumber, edtIntervalValue, edtNumberCycle, edtSwipeIntervalValue, rd1, rd2, rd3,
          rdgStopCondition, spinnerIntervalUnit, start, startCard, startContainer, stream, titleTv,
          toolbar, tvLimitTime);
    }
    // Turns the numeric id into its resource name for a readable message. For example, if the
    // toolbar lookup failed, the name is com.allevo.clicker:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
