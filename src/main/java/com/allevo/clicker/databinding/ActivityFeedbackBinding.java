/*
 * Gives typed access to the views of the feedback screen, following the same inflate-then-bind
 * path. inflate builds activity_feedback, and bind checks each required id in turn, failing at the
 * first missing one with its resource name. Eight of the nine fields come from lookups among the
 * root's descendants. main is the root itself, cast to ConstraintLayout, so main and getRoot
 * return the same object. After construction, all fields are final and non-null.
 */
package com.allevo.clicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allevo.clicker.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final EditText feedbackInput;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final LinearLayout p;

  @NonNull
  public final FrameLayout title;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvLength;

  private ActivityFeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSubmit,
      @NonNull LinearLayout content, @NonNull EditText feedbackInput, @NonNull ImageView ivBack,
      @NonNull ConstraintLayout main, @NonNull LinearLayout p, @NonNull FrameLayout title,
      @NonNull TextView titleTv, @NonNull TextView tvLength) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.content = content;
    this.feedbackInput = feedbackInput;
    this.ivBack = ivBack;
    this.main = main;
    this.p = p;
    this.title = title;
    this.titleTv = titleTv;
    this.tvLength = tvLength;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // The root gets no parent layout params this way; the three-argument overload accepts a parent
    // for that.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, and then attaches by hand
    // below. A null parent combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error below.
    int id;
    // The lookups run in field order except main. If several views are missing, only the first one
    // in this order is reported.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.feedbackInput;
      EditText feedbackInput = ViewBindings.findChildViewById(rootView, id);
      if (feedbackInput == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by lookup, because findChildViewById searches only
      // below the root and would not match the root's own id. If the root is not a
      // ConstraintLayout, this throws ClassCastException after the first four lookups have passed.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.p;
      LinearLayout p = ViewBindings.findChildViewById(rootView, id);
      if (p == null) {
        break missingId;
      }

      id = R.id.title;
      FrameLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tvLength;
      TextView tvLength = ViewBindings.findChildViewById(rootView, id);
      if (tvLength == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as main.
      return new ActivityFeedbackBinding((ConstraintLayout) rootView, btnSubmit, content,
          feedbackInput, ivBack, main, p, title, titleTv, tvLength);
    }
    // Turns the id into its resource name for the message; for instance, a layout without tvLength
    // is reported only after the seven views before it were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
