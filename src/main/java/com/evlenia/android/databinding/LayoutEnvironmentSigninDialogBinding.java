/*
 * Binds the environment sign-in dialog: a ScrollView root with a sign-in button, email and
 * password fields and a close button. inflate creates the tree from the layout resource without
 * letting the inflater attach it. It adds the tree to the parent only on request and passes the
 * root to bind. bind looks up the four children by id and returns a holder whose final fields keep
 * those references. The first missing child raises a NullPointerException naming its id.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;

public final class LayoutEnvironmentSigninDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnSignin;

  @NonNull
  public final AppCompatEditText etEmail;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final ImageButton ivCross;

  private LayoutEnvironmentSigninDialogBinding(@NonNull ScrollView rootView,
      @NonNull Button btnSignin, @NonNull AppCompatEditText etEmail,
      @NonNull AppCompatEditText etPassword, @NonNull ImageButton ivCross) {
    this.rootView = rootView;
    this.btnSignin = btnSignin;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.ivCross = ivCross;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEnvironmentSigninDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEnvironmentSigninDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, or parent.addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_environment_signin_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEnvironmentSigninDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btnSignin, etEmail, etPassword, ivCross, with id set before each, so a break
    // leaves the failing id. For example, a layout lacking only the password field reports
    // etPassword.
    missingId: {
      id = R.id.btnSignin;
      Button btnSignin = ViewBindings.findChildViewById(rootView, id);
      if (btnSignin == null) {
        break missingId;
      }

      id = R.id.etEmail;
      AppCompatEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etPassword;
      AppCompatEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.ivCross;
      ImageButton ivCross = ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }

      // The root cast expects a ScrollView. Any other root type throws ClassCastException rather
      // than the missing-view error.
      return new LayoutEnvironmentSigninDialogBinding((ScrollView) rootView, btnSignin, etEmail,
          etPassword, ivCross);
    }
    // getResourceName converts the int id left by the break into a readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
