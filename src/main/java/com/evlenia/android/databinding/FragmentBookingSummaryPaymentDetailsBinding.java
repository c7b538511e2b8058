/*
 * Binds the booking summary payment details layout to typed references, so callers can fill in the
 * payee, bank, cheque, amount, payment type and image views without repeated lookups. Either
 * inflate overload inflates the layout and hands the root to bind. bind looks up fourteen required
 * children by id and passes them, with the root, to the private constructor. bind can also be
 * called directly on a view inflated elsewhere. The object holds nothing but these final
 * references, so it is only meaningful while that one view tree is in use.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

public final class FragmentBookingSummaryPaymentDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot; every public field
   * below is a descendant that bind found under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is a child that bind located by id under rootView. None can be null, because
   * bind throws before construction if any lookup fails.
   */
  @NonNull
  public final AnyTextView accountHolderName;

  @NonNull
  public final AnyTextView accountHolderNameTitle;

  @NonNull
  public final AnyTextView amount;

  @NonNull
  public final AnyTextView amountTitle;

  @NonNull
  public final AnyTextView chequeNo;

  @NonNull
  public final AnyTextView chequeNoTitle;

  /**
   * The only non-text child here; bind requires the view carrying this id to be usable as an
   * ImageView.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final AnyTextView imageCaption;

  @NonNull
  public final AnyTextView nonBuyerPayee;

  @NonNull
  public final AnyTextView nonBuyerPayeeTitle;

  @NonNull
  public final AnyTextView paymentBank;

  @NonNull
  public final AnyTextView paymentBankTitle;

  @NonNull
  public final AnyTextView paymentType;

  @NonNull
  public final AnyTextView paymentTypeTitle;

  /**
   * Private so that instances come only from bind, which has already checked that each of these
   * views exists; the constructor just stores them.
   */
  private FragmentBookingSummaryPaymentDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnyTextView accountHolderName, @NonNull AnyTextView accountHolderNameTitle,
      @NonNull AnyTextView amount, @NonNull AnyTextView amountTitle,
      @NonNull AnyTextView chequeNo, @NonNull AnyTextView chequeNoTitle, @NonNull ImageView image,
      @NonNull AnyTextView imageCaption, @NonNull AnyTextView nonBuyerPayee,
      @NonNull AnyTextView nonBuyerPayeeTitle, @NonNull AnyTextView paymentBank,
      @NonNull AnyTextView paymentBankTitle, @NonNull AnyTextView paymentType,
      @NonNull AnyTextView paymentTypeTitle) {
    this.rootView = rootView;
    this.accountHolderName = accountHolderName;
    this.accountHolderNameTitle = accountHolderNameTitle;
    this.amount = amount;
    this.amountTitle = amountTitle;
    this.chequeNo = chequeNo;
    this.chequeNoTitle = chequeNoTitle;
    this.image = image;
    this.imageCaption = imageCaption;
    this.nonBuyerPayee = nonBuyerPayee;
    this.nonBuyerPayeeTitle = nonBuyerPayeeTitle;
    this.paymentBank = paymentBank;
    this.paymentBankTitle = paymentBankTitle;
    this.paymentType = paymentType;
    this.paymentTypeTitle = paymentTypeTitle;
  }

  /**
   * Returns the same view that was passed to bind, typed as ConstraintLayout so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container
   * until something adds it.
   */
  @NonNull
  public static FragmentBookingSummaryPaymentDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingSummaryPaymentDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here because the third argument is false; a non-null parent only
    // shapes the root's layout params. When attachToParent is true the root is added afterwards,
    // so parent must then be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_booking_summary_payment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup and validation of the children are shared with callers that inflate the view
    // themselves.
    return bind(root);
  }

  @NonNull
  public static FragmentBookingSummaryPaymentDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that just failed, which the error message below needs.
    int id;
    // Lookups run in a fixed order, and the first null result breaks out, skipping the
    // constructor. For example, if the layout lacked amountTitle, the first three lookups succeed,
    // id is left at R.id.amountTitle, and the exception names that view.
    missingId: {
      id = R.id.accountHolderName;
      AnyTextView accountHolderName = ViewBindings.findChildViewById(rootView, id);
      if (accountHolderName == null) {
        break missingId;
      }

      id = R.id.accountHolderNameTitle;
      AnyTextView accountHolderNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountHolderNameTitle == null) {
        break missingId;
      }

      id = R.id.amount;
      AnyTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.amountTitle;
      AnyTextView amountTitle = ViewBindings.findChildViewById(rootView, id);
      if (amountTitle == null) {
        break missingId;
      }

      id = R.id.chequeNo;
      AnyTextView chequeNo = ViewBindings.findChildViewById(rootView, id);
      if (chequeNo == null) {
        break missingId;
      }

      id = R.id.chequeNoTitle;
      AnyTextView chequeNoTitle = ViewBindings.findChildViewById(rootView, id);
      if (chequeNoTitle == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageCaption;
      AnyTextView imageCaption = ViewBindings.findChildViewById(rootView, id);
      if (imageCaption == null) {
        break missingId;
      }

      id = R.id.nonBuyerPayee;
      AnyTextView nonBuyerPayee = ViewBindings.findChildViewById(rootView, id);
      if (nonBuyerPayee == null) {
        break missingId;
      }

      id = R.id.nonBuyerPayeeTitle;
      AnyTextView nonBuyerPayeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (nonBuyerPayeeTitle == null) {
        break missingId;
      }

      id = R.id.paymentBank;
      AnyTextView paymentBank = ViewBindings.findChildViewById(rootView, id);
      if (paymentBank == null) {
        break missingId;
      }

      id = R.id.paymentBankTitle;
      AnyTextView paymentBankTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentBankTitle == null) {
        break missingId;
      }

      id = R.id.paymentType;
      AnyTextView paymentType = ViewBindings.findChildViewById(rootView, id);
      if (paymentType == null) {
        break missingId;
      }

      id = R.id.paymentTypeTitle;
      AnyTextView paymentTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast throws ClassCastException if
      // the root passed in is not a ConstraintLayout.
      return new FragmentBookingSummaryPaymentDetailsBinding((ConstraintLayout) rootView,
          accountHolderName, accountHolderNameTitle, amount, amountTitle, chequeNo, chequeNoTitle,
          image, imageCaption, nonBuyerPayee, nonBuyerPayeeTitle, paymentBank, paymentBankTitle,
          paymentType, paymentTypeTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // ends with something like id/amountTitle rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
