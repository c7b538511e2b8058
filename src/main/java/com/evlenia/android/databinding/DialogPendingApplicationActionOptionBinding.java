/*
 * Binds the dialog_pending_application_action_option layout, made of a LinearLayout root, one
 * RecyclerView and four AnyTextView children. optionsContainer is the root itself rather than a
 * looked-up child, so only five views are searched. bind either returns a complete binding or
 * throws a NullPointerException naming the first absent id.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

public final class DialogPendingApplicationActionOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout object as rootView, so changes made through either field
   * affect one view.
   */
  @NonNull
  public final LinearLayout optionsContainer;

  @NonNull
  public final RecyclerView rvDocuments;

  @NonNull
  public final AnyTextView tvClose;

  @NonNull
  public final AnyTextView tvReject;

  @NonNull
  public final AnyTextView tvResendEmail;

  @NonNull
  public final AnyTextView tvReturn;

  private DialogPendingApplicationActionOptionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout optionsContainer, @NonNull RecyclerView rvDocuments,
      @NonNull AnyTextView tvClose, @NonNull AnyTextView tvReject, @NonNull AnyTextView tvResendEmail,
      @NonNull AnyTextView tvReturn) {
    this.rootView = rootView;
    this.optionsContainer = optionsContainer;
    this.rvDocuments = rvDocuments;
    this.tvClose = tvClose;
    this.tvReject = tvReject;
    this.tvResendEmail = tvResendEmail;
    this.tvReturn = tvReturn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPendingApplicationActionOptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPendingApplicationActionOptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, a null parent throws at addView; parent otherwise serves only for
    // layout params.
    View root = inflater.inflate(R.layout.dialog_pending_application_action_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPendingApplicationActionOptionBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException even if every child exists. A findChildViewById call could not supply
    // this view, because that search excludes the root.
    LinearLayout optionsContainer = (LinearLayout) rootView;

    int id;
    missingId: {
      // Lookup order is rvDocuments, then the four text views; the first absent one is the id
      // reported.
      id = R.id.rvDocuments;
      RecyclerView rvDocuments = ViewBindings.findChildViewById(rootView, id);
      if (rvDocuments == null) {
        break missingId;
      }

      id = R.id.tvClose;
      AnyTextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvReject;
      AnyTextView tvReject = ViewBindings.findChildViewById(rootView, id);
      if (tvReject == null) {
        break missingId;
      }

      id = R.id.tvResendEmail;
      AnyTextView tvResendEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvResendEmail == null) {
        break missingId;
      }

      id = R.id.tvReturn;
      AnyTextView tvReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvReturn == null) {
        break missingId;
      }

      // rootView is cast again here, yielding the same object already held in optionsContainer.
      return new DialogPendingApplicationActionOptionBinding((LinearLayout) rootView,
          optionsContainer, rvDocuments, tvClose, tvReject, tvResendEmail, tvReturn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
