/*
 * Binds the fragment_empty_page layout, whose root LinearLayout has no bound children. inflate
 * builds the tree and passes its root to bind. bind checks for null and wraps the root.
 */
package com.allevo.clicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allevo.clicker.R;

public final class FragmentEmptyPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Private so instances come only from bind, after its null check.
   */
  private FragmentEmptyPageBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmptyPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmptyPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; a given parent only supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_empty_page, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmptyPageBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at run time, so this explicit test is what turns a null argument
    // into a NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // With no children to look up, the cast is the only other check: a root that is not a
    // LinearLayout throws ClassCastException.
    return new FragmentEmptyPageBinding((LinearLayout) rootView);
  }
}
