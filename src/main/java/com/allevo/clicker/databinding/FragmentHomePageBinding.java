/*
 * Binds the fragment_home_page layout to a RelativeLayout root plus six typed children: three
 * Buttons, two LinearLayouts and one MaterialCardView. Both inflate overloads inflate the layout
 * and pass the result to bind. bind looks up every child id under the root and builds the instance
 * once all six are found; a missing one ends in a NullPointerException naming that id.
 */
package com.allevo.clicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allevo.clicker.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentHomePageBinding implements ViewBinding {
  /**
   * getRoot returns this as a RelativeLayout, so callers need no cast to use it as that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button accessibilityBtn;

  @NonNull
  public final Button overlayBtn;

  @NonNull
  public final LinearLayout permissionContainer;

  @NonNull
  public final Button start;

  @NonNull
  public final MaterialCardView startCard;

  @NonNull
  public final LinearLayout startContainer;

  /**
   * Called only from bind, after each view has been found, so every public field is non-null for
   * the instance's lifetime.
   */
  private FragmentHomePageBinding(@NonNull RelativeLayout rootView,
      @NonNull Button accessibilityBtn, @NonNull Button overlayBtn,
      @NonNull LinearLayout permissionContainer, @NonNull Button start,
      @NonNull MaterialCardView startCard, @NonNull LinearLayout startContainer) {
    this.rootView = rootView;
    this.accessibilityBtn = accessibilityBtn;
    this.overlayBtn = overlayBtn;
    this.permissionContainer = permissionContainer;
    this.start = start;
    this.startCard = startCard;
    this.startContainer = startContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the layout is inflated detached and any layout_ attributes
    // on its root are not turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted: with true, inflate would return the
    // parent rather than the layout's root, and bind needs the root; the addView below does the
    // attaching instead.
    View root = inflater.inflate(R.layout.fragment_home_page, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomePageBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.accessibility_btn;
      Button accessibilityBtn = ViewBindings.findChildViewById(rootView, id);
      if (accessibilityBtn == null) {
        break missingId;
      }

      id = R.id.overlay_btn;
      Button overlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (overlayBtn == null) {
        break missingId;
      }

      id = R.id.permission_container;
      LinearLayout permissionContainer = ViewBindings.findChildViewById(rootView, id);
      if (permissionContainer == null) {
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

      // Casting to RelativeLayout throws ClassCastException if the bound view has another type.
      return new FragmentHomePageBinding((RelativeLayout) rootView, accessibilityBtn, overlayBtn,
          permissionContainer, start, startCard, startContainer);
    }
    // id holds the value set just before the failed lookup; if start_card is absent the message
    // names start_card, even when start_container is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
