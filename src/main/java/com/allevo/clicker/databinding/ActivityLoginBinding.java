/*
 * Gives typed access to the views of the login screen: phone and code inputs, their buttons and
 * icons, and the agreement and privacy texts. inflate builds activity_login and passes the tree to
 * bind. bind checks nine ids among the root's descendants in a fixed order and fails at the first
 * missing one, using its resource name. The tenth field, main, is the root itself cast to
 * ConstraintLayout, so main and getRoot return the same object. Every field is final and non-null
 * once the private constructor has run.
 */
package com.allevo.clicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allevo.clicker.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Holds the same object as main; kept private and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGetCode;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvNotAcceptCode;

  @NonNull
  public final TextView tvPrivacy;

  /**
   * Private so that only bind creates instances; the argument order must match the constructor
   * call at the end of bind.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnGetCode,
      @NonNull Button btnLogin, @NonNull EditText codeInput, @NonNull ImageView ivCheck,
      @NonNull ImageView ivClear, @NonNull ConstraintLayout main, @NonNull EditText phoneInput,
      @NonNull TextView tvAgreement, @NonNull TextView tvNotAcceptCode,
      @NonNull TextView tvPrivacy) {
    this.rootView = rootView;
    this.btnGetCode = btnGetCode;
    this.btnLogin = btnLogin;
    this.codeInput = codeInput;
    this.ivCheck = ivCheck;
    this.ivClear = ivClear;
    this.main = main;
    this.phoneInput = phoneInput;
    this.tvAgreement = tvAgreement;
    this.tvNotAcceptCode = tvNotAcceptCode;
    this.tvPrivacy = tvPrivacy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false whether or not a parent is given. The parent only supplies
    // layout params, and the addView below attaches the root, failing if parent is null while
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_get_code;
      Button btnGetCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.code_input;
      EditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      // Taken by cast rather than by lookup, since findChildViewById searches only below the root
      // and cannot return the root itself. A root of another type throws ClassCastException here,
      // after the first five lookups have passed.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.phone_input;
      EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvNotAcceptCode;
      TextView tvNotAcceptCode = ViewBindings.findChildViewById(rootView, id);
      if (tvNotAcceptCode == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      // rootView is passed twice, as the private root and as main.
      return new ActivityLoginBinding((ConstraintLayout) rootView, btnGetCode, btnLogin, codeInput,
          ivCheck, ivClear, main, phoneInput, tvAgreement, tvNotAcceptCode, tvPrivacy);
    }
    // Converts the id into its resource name for the message. For instance, a layout missing
    // tvPrivacy is reported here only after the eight views before it were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
