/*
 * Binds dialog_update_login_expired_password: a LinearLayout root containing a TitleBar, a
 * description AnyTextView, new-password and confirm-password TextInputEditText fields, and an
 * update AnyButton. The inflate overloads build the view tree and pass it to bind. bind fetches
 * all five children by id in a fixed order and builds the binding only when none is missing.
 * Reading or comparing the password text is left to callers through the public fields.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.evlenia.android.R;
import com.evlenia.android.features.common.ui.views.TitleBar;
import com.wg.helperlibrary.views.AnyButton;
import com.wg.helperlibrary.views.AnyTextView;

public final class DialogUpdateLoginExpiredPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AnyButton btnUpdate;

  @NonNull
  public final TextInputEditText etConfirmPassword;

  @NonNull
  public final TextInputEditText etNewPassword;

  @NonNull
  public final TitleBar toolbar;

  /**
   * Backed by the resource id txt_description; the field name is its camel-case form, so a search
   * for the id text will not match this field.
   */
  @NonNull
  public final AnyTextView txtDescription;

  private DialogUpdateLoginExpiredPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull AnyButton btnUpdate, @NonNull TextInputEditText etConfirmPassword,
      @NonNull TextInputEditText etNewPassword, @NonNull TitleBar toolbar,
      @NonNull AnyTextView txtDescription) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.etConfirmPassword = etConfirmPassword;
    this.etNewPassword = etNewPassword;
    this.toolbar = toolbar;
    this.txtDescription = txtDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateLoginExpiredPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateLoginExpiredPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so bind gets the root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_update_login_expired_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateLoginExpiredPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup so that a break leaves id holding the missing view's
    // id, for the error message below.
    missingId: {
      id = R.id.btnUpdate;
      AnyButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.etConfirmPassword;
      TextInputEditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.etNewPassword;
      TextInputEditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The only lookup whose id is spelled differently from its field; if the view is missing,
      // the error reports txt_description.
      id = R.id.txt_description;
      AnyTextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      return new DialogUpdateLoginExpiredPasswordBinding((LinearLayout) rootView, btnUpdate,
          etConfirmPassword, etNewPassword, toolbar, txtDescription);
    }
    // Reached only after a failed lookup; the resource name makes the NullPointerException message
    // identify the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
