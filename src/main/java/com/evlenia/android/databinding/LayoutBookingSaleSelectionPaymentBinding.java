/*
 * Binds layout_booking_sale_selection_payment, a RelativeLayout root with eight required children,
 * among them two LoadMoreRecyclerView lists and three text views. inflate produces the root view,
 * and bind walks the children by id in a fixed order. It builds the binding only when every one is
 * present, and otherwise throws with the name of the first missing id. Callers then reach the
 * lists and labels through the public final fields, with getRoot giving the container.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.evlenia.android.features.common.views.LoadMoreRecyclerView;
import com.wg.helperlibrary.views.AnyTextView;

public final class LayoutBookingSaleSelectionPaymentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout documentTypeContainer;

  @NonNull
  public final LinearLayout llAddPayment;

  /**
   * rvChoices and rvPayments share a type, so only their ids keep them apart. Swapping the ids in
   * the layout would bind each field to the other list without any error.
   */
  @NonNull
  public final LoadMoreRecyclerView rvChoices;

  @NonNull
  public final LoadMoreRecyclerView rvPayments;

  @NonNull
  public final RelativeLayout titleContainer;

  @NonNull
  public final AnyTextView tvSelectionName;

  @NonNull
  public final AnyTextView tvTotalPaidAmount;

  @NonNull
  public final AnyTextView tvTotalPayableAmount;

  /**
   * Reached only from bind, once all eight views have been found.
   */
  private LayoutBookingSaleSelectionPaymentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout documentTypeContainer, @NonNull LinearLayout llAddPayment,
      @NonNull LoadMoreRecyclerView rvChoices, @NonNull LoadMoreRecyclerView rvPayments,
      @NonNull RelativeLayout titleContainer, @NonNull AnyTextView tvSelectionName,
      @NonNull AnyTextView tvTotalPaidAmount, @NonNull AnyTextView tvTotalPayableAmount) {
    this.rootView = rootView;
    this.documentTypeContainer = documentTypeContainer;
    this.llAddPayment = llAddPayment;
    this.rvChoices = rvChoices;
    this.rvPayments = rvPayments;
    this.titleContainer = titleContainer;
    this.tvSelectionName = tvSelectionName;
    this.tvTotalPaidAmount = tvTotalPaidAmount;
    this.tvTotalPayableAmount = tvTotalPayableAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBookingSaleSelectionPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBookingSaleSelectionPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if given, shapes only the root's layout params. The inflater never attaches it and
    // leaves that to the flag below.
    View root = inflater.inflate(R.layout.layout_booking_sale_selection_payment, parent, false);
    if (attachToParent) {
      // Passing true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBookingSaleSelectionPaymentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Example: if only rvPayments is missing, documentTypeContainer, llAddPayment and rvChoices
      // are found, and id is R.id.rvPayments at the break. The four later views are not looked up.
      id = R.id.documentTypeContainer;
      LinearLayout documentTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (documentTypeContainer == null) {
        break missingId;
      }

      id = R.id.llAddPayment;
      LinearLayout llAddPayment = ViewBindings.findChildViewById(rootView, id);
      if (llAddPayment == null) {
        break missingId;
      }

      id = R.id.rvChoices;
      LoadMoreRecyclerView rvChoices = ViewBindings.findChildViewById(rootView, id);
      if (rvChoices == null) {
        break missingId;
      }

      id = R.id.rvPayments;
      LoadMoreRecyclerView rvPayments = ViewBindings.findChildViewById(rootView, id);
      if (rvPayments == null) {
        break missingId;
      }

      // titleContainer is typed RelativeLayout, so a layout that gives this id to another view
      // type fails at this assignment with ClassCastException.
      id = R.id.titleContainer;
      RelativeLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.tvSelectionName;
      AnyTextView tvSelectionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectionName == null) {
        break missingId;
      }

      id = R.id.tvTotalPaidAmount;
      AnyTextView tvTotalPaidAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPaidAmount == null) {
        break missingId;
      }

      id = R.id.tvTotalPayableAmount;
      AnyTextView tvTotalPayableAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPayableAmount == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all children are found, so a wrong root type
      // shows up here as ClassCastException.
      return new LayoutBookingSaleSelectionPaymentBinding((RelativeLayout) rootView,
          documentTypeContainer, llAddPayment, rvChoices, rvPayments, titleContainer,
          tvSelectionName, tvTotalPaidAmount, tvTotalPayableAmount);
    }
    // Turns the failing id into its full resource name for the message, so the report names the
    // view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
