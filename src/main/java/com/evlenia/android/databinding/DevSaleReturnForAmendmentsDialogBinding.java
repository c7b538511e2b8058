/*
 * Binds the dev_sale_return_for_amendments_dialog layout: a LinearLayout root containing cancel
 * and return buttons, a remarks input, two radio buttons choosing where the sale is returned, a
 * button container and two text labels. inflate creates the view and passes its root to bind,
 * which looks up the eight children in declaration order. bind returns a binding only when all
 * eight children are present, and otherwise throws, naming the first one missing. The binding
 * stores references only; the radio selection and remarks text are read from the views by whoever
 * holds it.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyEditTextView;
import com.wg.helperlibrary.views.AnyTextView;

public final class DevSaleReturnForAmendmentsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnReturn;

  @NonNull
  public final AnyEditTextView etRemarks;

  /**
   * Bound as its own field. Lookups search the whole subtree below the root, so btnCancel and
   * btnReturn are found whether or not they sit inside this container.
   */
  @NonNull
  public final LinearLayout llEditButtons;

  /**
   * This binding does not link the two radio buttons; whether checking one unchecks the other
   * depends on their container in the layout.
   */
  @NonNull
  public final RadioButton rbReturnToBooking;

  @NonNull
  public final RadioButton rbReturnToTeamIC;

  @NonNull
  public final AnyTextView tvPleaseSelect;

  @NonNull
  public final AnyTextView tvReturnForBookingNote;

  private DevSaleReturnForAmendmentsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnReturn, @NonNull AnyEditTextView etRemarks,
      @NonNull LinearLayout llEditButtons, @NonNull RadioButton rbReturnToBooking,
      @NonNull RadioButton rbReturnToTeamIC, @NonNull AnyTextView tvPleaseSelect,
      @NonNull AnyTextView tvReturnForBookingNote) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnReturn = btnReturn;
    this.etRemarks = etRemarks;
    this.llEditButtons = llEditButtons;
    this.rbReturnToBooking = rbReturnToBooking;
    this.rbReturnToTeamIC = rbReturnToTeamIC;
    this.tvPleaseSelect = tvPleaseSelect;
    this.tvReturnForBookingNote = tvReturnForBookingNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevSaleReturnForAmendmentsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevSaleReturnForAmendmentsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind receives the dialog content root; when attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.dev_sale_return_for_amendments_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevSaleReturnForAmendmentsDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // id is reassigned before each lookup, so a break leaves it naming the failed view. For
    // example, if only rbReturnToTeamIC is absent, the first five lookups succeed and the message
    // names rbReturnToTeamIC, while tvPleaseSelect and tvReturnForBookingNote are not searched.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnReturn;
      Button btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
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

      id = R.id.rbReturnToBooking;
      RadioButton rbReturnToBooking = ViewBindings.findChildViewById(rootView, id);
      if (rbReturnToBooking == null) {
        break missingId;
      }

      id = R.id.rbReturnToTeamIC;
      RadioButton rbReturnToTeamIC = ViewBindings.findChildViewById(rootView, id);
      if (rbReturnToTeamIC == null) {
        break missingId;
      }

      id = R.id.tvPleaseSelect;
      AnyTextView tvPleaseSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvPleaseSelect == null) {
        break missingId;
      }

      id = R.id.tvReturnForBookingNote;
      AnyTextView tvReturnForBookingNote = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnForBookingNote == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires a LinearLayout root and throws
      // ClassCastException for any other type.
      return new DevSaleReturnForAmendmentsDialogBinding((LinearLayout) rootView, btnCancel,
          btnReturn, etRemarks, llEditButtons, rbReturnToBooking, rbReturnToTeamIC, tvPleaseSelect,
          tvReturnForBookingNote);
    }
    // Resolves the failing id to its resource name so the exception points at the exact view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
