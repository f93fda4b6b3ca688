/*
 * Binds the item_vip_product layout, whose root is a MaterialCardView, to one Button and two
 * TextView children. inflate creates the view and passes it to bind. bind checks the three ids in
 * order and constructs the binding, or throws a NullPointerException naming the first missing id.
 */
package com.allevo.clicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allevo.clicker.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemVipProductBinding implements ViewBinding {
  /**
   * Unlike the public child fields, the root is private and read through getRoot.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Button btnOrder;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  private ItemVipProductBinding(@NonNull MaterialCardView rootView, @NonNull Button btnOrder,
      @NonNull TextView tvName, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.btnOrder = btnOrder;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the card itself; when attachToParent is set,
    // the card is added to the non-null parent afterwards.
    View root = inflater.inflate(R.layout.item_vip_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipProductBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.btnOrder;
      Button btnOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnOrder == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Reached when btnOrder, tvName and tvPrice are all found; the cast throws
      // ClassCastException unless the root is a MaterialCardView.
      return new ItemVipProductBinding((MaterialCardView) rootView, btnOrder, tvName, tvPrice);
    }
    // If only tvPrice is missing, id equals R.id.tvPrice and the message ends with ':id/tvPrice'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
