/*
 * Binds the VIP activity layout to typed references for fourteen views. inflate builds the tree
 * from R.layout.activity_vip and passes its root to bind. bind finds each child by id in a fixed
 * order, takes main from the root itself, and builds the binding only when every lookup succeeds.
 * On the first missing id it throws with that view's resource name, so a binding never holds a
 * null view.
 */
package com.allevo.clicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allevo.clicker.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;

public final class ActivityVipBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. It refers to the same object as the public field
   * main.
   */
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView ivUserVipTag;

  @NonNull
  public final LinearLayout llUserInfo;

  /**
   * Not looked up by id: bind sets it to the root view itself, so main and getRoot() return the
   * same QMUIWindowInsetLayout.
   */
  @NonNull
  public final QMUIWindowInsetLayout main;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final QMUITopBarLayout topbar;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final TextView tvVipAgreement;

  @NonNull
  public final TextView tvVipDes;

  @NonNull
  public final TextView tvVipTime;

  @NonNull
  public final LinearLayout type1;

  @NonNull
  public final LinearLayout type2;

  /**
   * Private so every instance comes from bind, after all fifteen view arguments have been checked
   * or derived from the root.
   */
  private ActivityVipBinding(@NonNull QMUIWindowInsetLayout rootView, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull ImageView ivUserVipTag, @NonNull LinearLayout llUserInfo,
      @NonNull QMUIWindowInsetLayout main, @NonNull RecyclerView rvProducts,
      @NonNull TextView titleTv, @NonNull QMUITopBarLayout topbar, @NonNull TextView tvLogout,
      @NonNull TextView tvUser, @NonNull TextView tvVipAgreement, @NonNull TextView tvVipDes,
      @NonNull TextView tvVipTime, @NonNull LinearLayout type1, @NonNull LinearLayout type2) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.ivUserVipTag = ivUserVipTag;
    this.llUserInfo = llUserInfo;
    this.main = main;
    this.rvProducts = rvProducts;
    this.titleTv = titleTv;
    this.topbar = topbar;
    this.tvLogout = tvLogout;
    this.tvUser = tvUser;
    this.tvVipAgreement = tvVipAgreement;
    this.tvVipDes = tvVipDes;
    this.tvVipTime = tvVipTime;
    this.type1 = type1;
    this.type2 = type2;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root element's layout_ attributes are not turned into layout params
    // at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that bind always receives the layout's own root. When a
    // parent is given it still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_vip, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise addView is called on
      // null and throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each lookup stores its id before searching. A failed lookup breaks out of the block with
    // that id still set, so the message names the first missing view in this order.
    missingId: {
      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.ivUserVipTag;
      ImageView ivUserVipTag = ViewBindings.findChildViewById(rootView, id);
      if (ivUserVipTag == null) {
        break missingId;
      }

      id = R.id.llUserInfo;
      LinearLayout llUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llUserInfo == null) {
        break missingId;
      }

      // The cast happens after the first four lookups succeed. If the root is not a
      // QMUIWindowInsetLayout, a ClassCastException is thrown here, before rvProducts and the
      // later views are searched.
      QMUIWindowInsetLayout main = (QMUIWindowInsetLayout) rootView;

      id = R.id.rvProducts;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      // The resource id is title_tv while the field is titleTv, so an error for this view shows
      // title_tv.
      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tvUser;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      id = R.id.tvVipAgreement;
      TextView tvVipAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvVipAgreement == null) {
        break missingId;
      }

      id = R.id.tvVipDes;
      TextView tvVipDes = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDes == null) {
        break missingId;
      }

      id = R.id.tvVipTime;
      TextView tvVipTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTime == null) {
        break missingId;
      }

      id = R.id.type1;
      LinearLayout type1 = ViewBindings.findChildViewById(rootView, id);
      if (type1 == null) {
        break missingId;
      }

      id = R.id.type2;
      LinearLayout type2 = ViewBindings.findChildViewById(rootView, id);
      if (type2 == null) {
        break missingId;
      }

      // The root is cast again and passed both as rootView and as main, so the two fields share
      // one object.
      return new ActivityVipBinding((QMUIWindowInsetLayout) rootView, iv1, iv2, ivUserVipTag,
          llUserInfo, main, rvProducts, titleTv, topbar, tvLogout, tvUser, tvVipAgreement, tvVipDes,
          tvVipTime, type1, type2);
    }
    // Reached only by a break, so id always holds an id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
