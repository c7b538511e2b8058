/*
 * Gives typed access to the dialog_eoi_external_no layout: cancel and proceed buttons, an
 * external-number edit field, an EOI number row and its text view. inflate creates the layout and
 * hands its root to bind, which looks up each child by ID in order. bind takes the options
 * container from the root rather than from a lookup. It builds the binding only when every lookup
 * succeeds, and getRoot returns the LinearLayout root.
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

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyButton;
import com.wg.helperlibrary.views.AnyEditTextView;
import com.wg.helperlibrary.views.AnyTextView;

public final class DialogEoiExternalNoBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object stored in optionsContainer.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AnyButton btnCancel;

  @NonNull
  public final AnyButton btnProceed;

  @NonNull
  public final AnyEditTextView etExternalNo;

  @NonNull
  public final LinearLayout llEoiNumber;

  /**
   * This is the same object as rootView, since bind passes the root for both fields.
   */
  @NonNull
  public final LinearLayout optionsContainer;

  @NonNull
  public final AnyTextView tvEoiNumber;

  /**
   * Private and reached only from bind, after each looked-up view has been checked for null.
   */
  private DialogEoiExternalNoBinding(@NonNull LinearLayout rootView, @NonNull AnyButton btnCancel,
      @NonNull AnyButton btnProceed, @NonNull AnyEditTextView etExternalNo,
      @NonNull LinearLayout llEoiNumber, @NonNull LinearLayout optionsContainer,
      @NonNull AnyTextView tvEoiNumber) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnProceed = btnProceed;
    this.etExternalNo = etExternalNo;
    this.llEoiNumber = llEoiNumber;
    this.optionsContainer = optionsContainer;
    this.tvEoiNumber = tvEoiNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEoiExternalNoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the root for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEoiExternalNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies the root's layout params. The false argument keeps attaching to the
    // check below.
    View root = inflater.inflate(R.layout.dialog_eoi_external_no, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEoiExternalNoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing one.
    int id;
    missingId: {
      // Lookups go in a fixed order and stop at the first missing view, whose ID alone is
      // reported.
      id = R.id.btnCancel;
      AnyButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnProceed;
      AnyButton btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.etExternalNo;
      AnyEditTextView etExternalNo = ViewBindings.findChildViewById(rootView, id);
      if (etExternalNo == null) {
        break missingId;
      }

      id = R.id.llEoiNumber;
      LinearLayout llEoiNumber = ViewBindings.findChildViewById(rootView, id);
      if (llEoiNumber == null) {
        break missingId;
      }

      // The container is the root itself, so it is cast rather than looked up and needs no null
      // check. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout optionsContainer = (LinearLayout) rootView;

      id = R.id.tvEoiNumber;
      AnyTextView tvEoiNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvEoiNumber == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as optionsContainer.
      return new DialogEoiExternalNoBinding((LinearLayout) rootView, btnCancel, btnProceed,
          etExternalNo, llEoiNumber, optionsContainer, tvEoiNumber);
    }
    // Example: if etExternalNo is absent, id holds R.id.etExternalNo. The message then ends in a
    // resource name of the form package:id/etExternalNo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
