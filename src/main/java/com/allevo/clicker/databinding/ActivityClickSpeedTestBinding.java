/*
 * Gives typed, direct access to the views of the click speed test screen, so callers do not need
 * to look each one up. A caller gets an instance in one of two ways. It can call an inflate
 * overload, which builds the activity_click_speed_test layout and passes the new tree to bind, or
 * it can call bind on a tree it already has. bind looks up nine child views by id in a fixed order
 * and throws at the first one it cannot find, naming that id. Otherwise it passes them all to the
 * private constructor, so every field is set once and is non-null from then on.
 */
package com.allevo.clicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allevo.clicker.R;

public final class ActivityClickSpeedTestBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btn10s;

  @NonNull
  public final Button btn30s;

  @NonNull
  public final Button btn5s;

  @NonNull
  public final Button btnClick;

  @NonNull
  public final ImageButton btnReplay;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final TextView tvAverage;

  @NonNull
  public final TextView tvBest;

  @NonNull
  public final TextView tvMode;

  /**
   * Private so that instances come only from bind, which has already checked each view for null.
   */
  private ActivityClickSpeedTestBinding(@NonNull LinearLayout rootView, @NonNull Button btn10s,
      @NonNull Button btn30s, @NonNull Button btn5s, @NonNull Button btnClick,
      @NonNull ImageButton btnReplay, @NonNull LinearLayout llBtn, @NonNull TextView tvAverage,
      @NonNull TextView tvBest, @NonNull TextView tvMode) {
    this.rootView = rootView;
    this.btn10s = btn10s;
    this.btn30s = btn30s;
    this.btn5s = btn5s;
    this.btnClick = btnClick;
    this.btnReplay = btnReplay;
    this.llBtn = llBtn;
    this.tvAverage = tvAverage;
    this.tvBest = tvBest;
    this.tvMode = tvMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClickSpeedTestBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from any container; use the
    // three-argument overload when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClickSpeedTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot set to false, so a given parent only supplies layout
    // params here. The root is then added by the explicit addView below, and attachToParent true
    // with a null parent fails at that call.
    View root = inflater.inflate(R.layout.activity_click_speed_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClickSpeedTestBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_10s;
      Button btn10s = ViewBindings.findChildViewById(rootView, id);
      if (btn10s == null) {
        break missingId;
      }

      id = R.id.btn_30s;
      Button btn30s = ViewBindings.findChildViewById(rootView, id);
      if (btn30s == null) {
        break missingId;
      }

      id = R.id.btn_5s;
      Button btn5s = ViewBindings.findChildViewById(rootView, id);
      if (btn5s == null) {
        break missingId;
      }

      id = R.id.btn_click;
      Button btnClick = ViewBindings.findChildViewById(rootView, id);
      if (btnClick == null) {
        break missingId;
      }

      id = R.id.btn_replay;
      ImageButton btnReplay = ViewBindings.findChildViewById(rootView, id);
      if (btnReplay == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.tv_average;
      TextView tvAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvAverage == null) {
        break missingId;
      }

      id = R.id.tv_best;
      TextView tvBest = ViewBindings.findChildViewById(rootView, id);
      if (tvBest == null) {
        break missingId;
      }

      id = R.id.tv_mode;
      TextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, and that check
      // happens only after all nine lookups have succeeded.
      return new ActivityClickSpeedTestBinding((LinearLayout) rootView, btn10s, btn30s, btn5s,
          btnClick, btnReplay, llBtn, tvAverage, tvBest, tvMode);
    }
    // Converts the int id into its resource name so the message says which view is missing. For
    // example, a layout lacking btn_replay passes the first four lookups and is reported here with
    // btn_replay's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
