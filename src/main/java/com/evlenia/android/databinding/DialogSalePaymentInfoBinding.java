/*
 * Binds the dialog_sale_payment_info layout to typed fields: a LinearLayout root with an ivEdit
 * ImageView and six AnyTextViews for payment method, amount, bank name, cheque or reference
 * number, cheque date and bank-in date. The inflate overloads inflate the layout and then delegate
 * to bind. bind resolves every child by id in declaration order and throws on the first one that
 * is missing, so an instance never holds a null view.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

public final class DialogSalePaymentInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only ImageView among the bound children. findChildViewById returns an unchecked generic
   * type, so if the view with this id is some other class, the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final AnyTextView tvAmount;

  @NonNull
  public final AnyTextView tvBankInDate;

  @NonNull
  public final AnyTextView tvBankName;

  @NonNull
  public final AnyTextView tvChequeDate;

  @NonNull
  public final AnyTextView tvChequeNoReferenceNo;

  @NonNull
  public final AnyTextView tvPaymentMethod;

  private DialogSalePaymentInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEdit,
      @NonNull AnyTextView tvAmount, @NonNull AnyTextView tvBankInDate,
      @NonNull AnyTextView tvBankName, @NonNull AnyTextView tvChequeDate,
      @NonNull AnyTextView tvChequeNoReferenceNo, @NonNull AnyTextView tvPaymentMethod) {
    this.rootView = rootView;
    this.ivEdit = ivEdit;
    this.tvAmount = tvAmount;
    this.tvBankInDate = tvBankInDate;
    this.tvBankName = tvBankName;
    this.tvChequeDate = tvChequeDate;
    this.tvChequeNoReferenceNo = tvChequeNoReferenceNo;
    this.tvPaymentMethod = tvPaymentMethod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSalePaymentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is neither attached nor given
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSalePaymentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns the layout root itself, which bind
    // requires. Attaching is done separately through addView, and a null parent with
    // attachToParent true makes that call throw.
    View root = inflater.inflate(R.layout.dialog_sale_payment_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSalePaymentInfoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error path below with id still set to
    // the missing view. For example, if tvBankName is absent, the lookups from tvChequeDate onward
    // never run and the message names tvBankName.
    missingId: {
      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      AnyTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvBankInDate;
      AnyTextView tvBankInDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBankInDate == null) {
        break missingId;
      }

      id = R.id.tvBankName;
      AnyTextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tvChequeDate;
      AnyTextView tvChequeDate = ViewBindings.findChildViewById(rootView, id);
      if (tvChequeDate == null) {
        break missingId;
      }

      id = R.id.tvChequeNoReferenceNo;
      AnyTextView tvChequeNoReferenceNo = ViewBindings.findChildViewById(rootView, id);
      if (tvChequeNoReferenceNo == null) {
        break missingId;
      }

      id = R.id.tvPaymentMethod;
      AnyTextView tvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      // Casting to LinearLayout requires the layout root to be that type; a different root throws
      // ClassCastException rather than the missing-view error.
      return new DialogSalePaymentInfoBinding((LinearLayout) rootView, ivEdit, tvAmount, tvBankInDate,
          tvBankName, tvChequeDate, tvChequeNoReferenceNo, tvPaymentMethod);
    }
    // Reached only through a break, so id always holds the missing view's id here; getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
