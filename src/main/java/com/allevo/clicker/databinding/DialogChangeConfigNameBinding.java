/*
 * Binds the dialog_change_config_name layout, whose root is a CardView, to two Buttons and an
 * EditText. inflate builds the tree and passes its root to bind. bind finds each child by id in
 * turn and creates the binding only once all three are present. On the first missing child it
 * throws a NullPointerException with that child's resource name.
 */
package com.allevo.clicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allevo.clicker.R;

public final class DialogChangeConfigNameBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as CardView, so callers can use CardView methods without casting.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText edtNewName;

  /**
   * Private so that instances come only from bind, which supplies views it has already found.
   */
  private DialogChangeConfigNameBinding(@NonNull CardView rootView, @NonNull Button btnCancel,
      @NonNull Button btnSave, @NonNull EditText edtNewName) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.edtNewName = edtNewName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeConfigNameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the CardView's layout_ attributes are not applied when it is inflated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeConfigNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies the root's layout params even though attach is false. Attaching
    // is left to the branch below.
    View root = inflater.inflate(R.layout.dialog_change_config_name, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeConfigNameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order btnCancel, btnSave, edtNewName. The id of the first one not found
    // is what the error reports.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edtNewName;
      EditText edtNewName = ViewBindings.findChildViewById(rootView, id);
      if (edtNewName == null) {
        break missingId;
      }

      // Cast to CardView only after every child is found. A different root type throws
      // ClassCastException here.
      return new DialogChangeConfigNameBinding((CardView) rootView, btnCancel, btnSave,
          edtNewName);
    }
    // Builds the error text from the resource name of the id that failed, not its numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
