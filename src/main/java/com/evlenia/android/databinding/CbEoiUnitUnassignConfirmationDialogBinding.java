/*
 * Holds typed references to the views of the cb_eoi_unit_unassign_confirmation_dialog layout: two
 * buttons, a remarks field and the LinearLayout holding the buttons. Callers get an instance from
 * inflate or from bind. bind checks four ids in order and throws naming the first one not found,
 * so every field of a returned instance is set.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyEditTextView;

public final class CbEoiUnitUnassignConfirmationDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnUnAssignUnit;

  @NonNull
  public final AnyEditTextView etRemarks;

  @NonNull
  public final LinearLayout llEditButtons;

  /**
   * Stores the views without checks; bind only calls it once all four lookups have returned
   * non-null views.
   */
  private CbEoiUnitUnassignConfirmationDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnUnAssignUnit,
      @NonNull AnyEditTextView etRemarks, @NonNull LinearLayout llEditButtons) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnUnAssignUnit = btnUnAssignUnit;
    this.etRemarks = etRemarks;
    this.llEditButtons = llEditButtons;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CbEoiUnitUnassignConfirmationDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CbEoiUnitUnassignConfirmationDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the call returns the dialog's own LinearLayout root, which bind casts;
    // a parent that is passed still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.cb_eoi_unit_unassign_confirmation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CbEoiUnitUnassignConfirmationDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnUnAssignUnit;
      Button btnUnAssignUnit = ViewBindings.findChildViewById(rootView, id);
      if (btnUnAssignUnit == null) {
        break missingId;
      }

      id = R.id.etRemarks;
      AnyEditTextView etRemarks = ViewBindings.findChildViewById(rootView, id);
      if (etRemarks == null) {
        break missingId;
      }

      id = R.id.llEditButtons;
      LinearLayout llEditButtons = ViewBindings.findChildViewById(rootView, id);
      if (llEditButtons == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, only after all four
      // lookups have succeeded.
      return new CbEoiUnitUnassignConfirmationDialogBinding((LinearLayout) rootView, btnCancel,
          btnUnAssignUnit, etRemarks, llEditButtons);
    }
    // Only the first absent id is named. For example, with both buttons missing, the message names
    // btnCancel because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
