/*
 * Binds the dialog_login_2fa_verification layout, which has a LinearLayout root, to typed fields
 * for its six child views. Both inflate overloads inflate without attaching, optionally add the
 * result to the parent, and then hand it to bind. bind looks the children up in order and either
 * builds the binding or throws a NullPointerException naming the first missing id.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.evlenia.android.features.common.ui.views.TitleBar;
import com.wg.helperlibrary.views.AnyTextView;

public final class DialogLogin2faVerificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnProceed;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final EditText otpTextField;

  @NonNull
  public final TitleBar toolbar;

  @NonNull
  public final AnyTextView tvCodePrefix;

  @NonNull
  public final AnyTextView txtDescription;

  /**
   * Reached only from bind after all six lookups succeeded, so every argument is non-null.
   */
  private DialogLogin2faVerificationBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnProceed, @NonNull AppCompatImageView ivIcon, @NonNull EditText otpTextField,
      @NonNull TitleBar toolbar, @NonNull AnyTextView tvCodePrefix,
      @NonNull AnyTextView txtDescription) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.ivIcon = ivIcon;
    this.otpTextField = otpTextField;
    this.toolbar = toolbar;
    this.tvCodePrefix = tvCodePrefix;
    this.txtDescription = txtDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogin2faVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogin2faVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params; with attachToParent true, a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_login_2fa_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only the root's descendants are searched. The cast at the return requires the root element to
   * be a LinearLayout.
   */
  @NonNull
  public static DialogLogin2faVerificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Several fields come from snake_case ids (btn_proceed, otp_textField, txt_description)
      // while the field names are camelCase, so renaming an id in the layout changes the R
      // constant referenced here.
      id = R.id.btn_proceed;
      Button btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.otp_textField;
      EditText otpTextField = ViewBindings.findChildViewById(rootView, id);
      if (otpTextField == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // TitleBar is an app view type; the layout element with this id must be that class for the
      // assignment cast to succeed.
      TitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCodePrefix;
      AnyTextView tvCodePrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvCodePrefix == null) {
        break missingId;
      }

      id = R.id.txt_description;
      AnyTextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      return new DialogLogin2faVerificationBinding((LinearLayout) rootView, btnProceed, ivIcon,
          otpTextField, toolbar, tvCodePrefix, txtDescription);
    }
    // id still holds the constant of the failed lookup, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
