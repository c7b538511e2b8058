/*
 * Binds the booking terms layout: a RelativeLayout root holding an agreement checkbox and two text
 * views for the title and the terms. The inflate overloads inflate the layout and defer to bind,
 * which must find cbAgree, tvTerms and tvTitle, in that order, before the private constructor
 * runs.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

public final class FragmentBookingTermsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Only the reference is stored; the checked state lives in the view, so reading it always gives
   * the current value.
   */
  @NonNull
  public final AppCompatCheckBox cbAgree;

  @NonNull
  public final AnyTextView tvTerms;

  @NonNull
  public final AnyTextView tvTitle;

  private FragmentBookingTermsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox cbAgree, @NonNull AnyTextView tvTerms,
      @NonNull AnyTextView tvTitle) {
    this.rootView = rootView;
    this.cbAgree = cbAgree;
    this.tvTerms = tvTerms;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookingTermsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; when attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.fragment_booking_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookingTermsBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so it still holds the failed id after a break.
    int id;
    // If tvTerms were missing, cbAgree is found, id stays at R.id.tvTerms, and the exception names
    // that view; tvTitle is never looked up.
    missingId: {
      id = R.id.cbAgree;
      AppCompatCheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.tvTerms;
      AnyTextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AnyTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new FragmentBookingTermsBinding((RelativeLayout) rootView, cbAgree, tvTerms, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
