/*
 * Binds the forgot-password screen, a RelativeLayout root with a title bar, an email field and a
 * submit button, to typed references. inflate builds the tree without attaching, optionally adds
 * it to the parent, and then calls bind. bind looks up the button, the email field and the toolbar
 * in that order and throws on the first one missing. getRoot then returns the RelativeLayout that
 * the views sit in.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.evlenia.android.features.common.ui.views.TitleBar;
import com.wg.helperlibrary.views.AnyButton;

public final class LayoutForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AnyButton btnForgotPassword;

  @NonNull
  public final EditText etEmail;

  /**
   * Declared as the project's TitleBar class, so the view with this id must be that class or a
   * subclass; any other class fails with ClassCastException in bind.
   */
  @NonNull
  public final TitleBar toolbar;

  /**
   * Private; instances exist only after bind has found all three views.
   */
  private LayoutForgotPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull AnyButton btnForgotPassword, @NonNull EditText etEmail, @NonNull TitleBar toolbar) {
    this.rootView = rootView;
    this.btnForgotPassword = btnForgotPassword;
    this.etEmail = etEmail;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the root while attachToRoot
    // stays false, so the root, not the parent, is returned.
    View root = inflater.inflate(R.layout.layout_forgot_password, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutForgotPasswordBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btnForgotPassword;
      AnyButton btnForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnForgotPassword == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Last lookup: reaching it means the button and email field were already found.
      TitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new LayoutForgotPasswordBinding((RelativeLayout) rootView, btnForgotPassword, etEmail,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the resource name of the id held after the failed lookup, for example one ending in
    // id/etEmail.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
