/*
 * Binds the count_down_time_layout layout: its root LinearLayout and one TextView inside it.
 * inflate builds the tree and passes the root to bind. bind uses the root itself as countDownTime
 * and looks up only the text view by id. If the text view is missing, bind throws with that view's
 * resource name.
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

public final class CountDownTimeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, taken from the root rather than found by id.
   */
  @NonNull
  public final LinearLayout countDownTime;

  @NonNull
  public final TextView countDownTimeText;

  /**
   * Private so that instances come only from bind, after the text view has been found.
   */
  private CountDownTimeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout countDownTime, @NonNull TextView countDownTimeText) {
    this.rootView = rootView;
    this.countDownTime = countDownTime;
    this.countDownTimeText = countDownTimeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountDownTimeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountDownTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the layout's own root even when a parent is
    // given.
    View root = inflater.inflate(R.layout.count_down_time_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountDownTimeLayoutBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException before the text view is searched.
    LinearLayout countDownTime = (LinearLayout) rootView;

    int id;
    // With a single lookup, the only id that can reach the error path is count_down_time_text.
    missingId: {
      id = R.id.count_down_time_text;
      TextView countDownTimeText = ViewBindings.findChildViewById(rootView, id);
      if (countDownTimeText == null) {
        break missingId;
      }

      return new CountDownTimeLayoutBinding((LinearLayout) rootView, countDownTime,
          countDownTimeText);
    }
    // Turns the failing int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
