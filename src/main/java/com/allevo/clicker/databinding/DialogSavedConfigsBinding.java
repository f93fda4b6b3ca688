/*
 * Binds the dialog_saved_configs layout, whose root is a CardView, to a Button, a RecyclerView and
 * a TextView. inflate builds the tree and passes the root to bind. bind looks up each child by id
 * and builds the binding only when all three are found. The first missing child ends bind with a
 * NullPointerException naming that child.
 */
package com.allevo.clicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allevo.clicker.R;

public final class DialogSavedConfigsBinding implements ViewBinding {
  /**
   * Private so callers reach the root only through getRoot, typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final RecyclerView rvSavedConfig;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Private so that every field is set from a lookup that bind has already checked for null.
   */
  private DialogSavedConfigsBinding(@NonNull CardView rootView, @NonNull Button btnClose,
      @NonNull RecyclerView rvSavedConfig, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.rvSavedConfig = rvSavedConfig;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSavedConfigsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not applied here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSavedConfigsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even with a parent, so the parent only supplies layout params at this point.
    View root = inflater.inflate(R.layout.dialog_saved_configs, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSavedConfigsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The order btnClose, rvSavedConfig, tvEmpty decides which missing view is reported when more
    // than one is absent.
    missingId: {
      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.rvSavedConfig;
      RecyclerView rvSavedConfig = ViewBindings.findChildViewById(rootView, id);
      if (rvSavedConfig == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The CardView cast runs only after all lookups pass. A root of another type throws
      // ClassCastException.
      return new DialogSavedConfigsBinding((CardView) rootView, btnClose, rvSavedConfig, tvEmpty);
    }
    // Maps the failed id to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
