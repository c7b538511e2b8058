/*
 * Holds typed references to the fragment_change_password views: three AnyEditTextView inputs and
 * an AnyButton under a RelativeLayout root. Callers get an instance through inflate or bind. bind
 * resolves bUpdate, tvConfirmPassword, tvCurrentPassword and tvNewPassword in that order and
 * throws NullPointerException naming the first one it does not find, so a returned binding never
 * carries a null field.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyButton;
import com.wg.helperlibrary.views.AnyEditTextView;

public final class FragmentChangePasswordBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to RelativeLayout, so binding a view of another
   * type fails with ClassCastException once all four lookups pass.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AnyButton bUpdate;

  @NonNull
  public final AnyEditTextView tvConfirmPassword;

  @NonNull
  public final AnyEditTextView tvCurrentPassword;

  @NonNull
  public final AnyEditTextView tvNewPassword;

  private FragmentChangePasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull AnyButton bUpdate, @NonNull AnyEditTextView tvConfirmPassword,
      @NonNull AnyEditTextView tvCurrentPassword, @NonNull AnyEditTextView tvNewPassword) {
    this.rootView = rootView;
    this.bUpdate = bUpdate;
    this.tvConfirmPassword = tvConfirmPassword;
    this.tvCurrentPassword = tvCurrentPassword;
    this.tvNewPassword = tvNewPassword;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the caller receives a detached root and must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    // addView would fail on a null parent here, so passing true only works together with a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each failing check breaks out with id holding the id that was searched for; if
    // tvCurrentPassword is absent, for example, bUpdate and tvConfirmPassword have already been
    // found and are discarded, and the error names tvCurrentPassword.
    missingId: {
      id = R.id.bUpdate;
      AnyButton bUpdate = ViewBindings.findChildViewById(rootView, id);
      if (bUpdate == null) {
        break missingId;
      }

      id = R.id.tvConfirmPassword;
      AnyEditTextView tvConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmPassword == null) {
        break missingId;
      }

      id = R.id.tvCurrentPassword;
      AnyEditTextView tvCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPassword == null) {
        break missingId;
      }

      id = R.id.tvNewPassword;
      AnyEditTextView tvNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPassword == null) {
        break missingId;
      }

      // The cast matches the RelativeLayout type that getRoot returns; it is reached only after
      // all four lookups succeed.
      return new FragmentChangePasswordBinding((RelativeLayout) rootView, bUpdate,
          tvConfirmPassword, tvCurrentPassword, tvNewPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
