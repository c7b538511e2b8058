/*
 * Wraps the sign-in screen, a ScrollView with a sign-in button, email and password fields, a close
 * button, an image button for another sign-in route and two text links, in typed fields. The
 * inflate overloads inflate the screen and pass its root to bind. bind finds all seven children in
 * a fixed order and builds the binding only when every one is present. Otherwise it throws for the
 * first id that is missing.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

public final class LayoutSigninScreenBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnSignin;

  @NonNull
  public final AppCompatEditText etEmail;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final ImageButton ivCross;

  @NonNull
  public final ImageView ivFbButton;

  @NonNull
  public final AnyTextView tvForgotPassword;

  @NonNull
  public final AnyTextView tvRegister;

  private LayoutSigninScreenBinding(@NonNull ScrollView rootView, @NonNull Button btnSignin,
      @NonNull AppCompatEditText etEmail, @NonNull TextInputEditText etPassword,
      @NonNull ImageButton ivCross, @NonNull ImageView ivFbButton,
      @NonNull AnyTextView tvForgotPassword, @NonNull AnyTextView tvRegister) {
    this.rootView = rootView;
    this.btnSignin = btnSignin;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.ivCross = ivCross;
    this.ivFbButton = ivFbButton;
    this.tvForgotPassword = tvForgotPassword;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSigninScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSigninScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but never attaches the root here; attaching
    // happens below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_signin_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSigninScreenBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in declaration order from btnSignin to tvRegister, and each sets id first;
    // if ivCross and tvRegister were both missing, only ivCross would be reported, because the
    // first break ends the block.
    missingId: {
      id = R.id.btnSignin;
      Button btnSignin = ViewBindings.findChildViewById(rootView, id);
      if (btnSignin == null) {
        break missingId;
      }

      id = R.id.etEmail;
      // The email field is looked up as an AppCompatEditText and the password as a
      // TextInputEditText, so the views under these ids must have those types or a subclass.
      AppCompatEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etPassword;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.ivCross;
      ImageButton ivCross = ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }

      id = R.id.ivFbButton;
      ImageView ivFbButton = ViewBindings.findChildViewById(rootView, id);
      if (ivFbButton == null) {
        break missingId;
      }

      id = R.id.tvForgotPassword;
      AnyTextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tvRegister;
      AnyTextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      // The root has to be a ScrollView; a layout with another root type makes this cast throw
      // ClassCastException.
      return new LayoutSigninScreenBinding((ScrollView) rootView, btnSignin, etEmail, etPassword,
          ivCross, ivFbButton, tvForgotPassword, tvRegister);
    }
    // Reached only by a break, with id holding the first id not found in the scan above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
