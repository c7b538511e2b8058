/*
 * Binds a title section for sale documents whose root is a LinearLayout, holding typed references
 * to a check box, three LinearLayout groups and six text views. Views come either from an inflate
 * overload, which inflates the layout and forwards to bind, or from bind called on an existing
 * view. bind resolves the ten children one at a time in a fixed order and builds the binding only
 * when all are found. The first absent child ends the search and is named in the thrown exception.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

public final class LayoutBookingBuyerSaleDocumentsTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbBuyerNotPresent;

  @NonNull
  public final AnyTextView companyNameTV;

  @NonNull
  public final LinearLayout llBuyerNotPresent;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final LinearLayout llSaving;

  @NonNull
  public final AnyTextView titleTV;

  @NonNull
  public final AnyTextView tvBuyerNotPresent;

  @NonNull
  public final AnyTextView tvDescription;

  @NonNull
  public final AnyTextView tvDownloadView;

  @NonNull
  public final AnyTextView tvReSign;

  /**
   * Private, so every instance comes from bind after all ten lookups have succeeded.
   */
  private LayoutBookingBuyerSaleDocumentsTitleBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox cbBuyerNotPresent, @NonNull AnyTextView companyNameTV,
      @NonNull LinearLayout llBuyerNotPresent, @NonNull LinearLayout llDownload,
      @NonNull LinearLayout llSaving, @NonNull AnyTextView titleTV,
      @NonNull AnyTextView tvBuyerNotPresent, @NonNull AnyTextView tvDescription,
      @NonNull AnyTextView tvDownloadView, @NonNull AnyTextView tvReSign) {
    this.rootView = rootView;
    this.cbBuyerNotPresent = cbBuyerNotPresent;
    this.companyNameTV = companyNameTV;
    this.llBuyerNotPresent = llBuyerNotPresent;
    this.llDownload = llDownload;
    this.llSaving = llSaving;
    this.titleTV = titleTV;
    this.tvBuyerNotPresent = tvBuyerNotPresent;
    this.tvDescription = tvDescription;
    this.tvDownloadView = tvDownloadView;
    this.tvReSign = tvReSign;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBookingBuyerSaleDocumentsTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBookingBuyerSaleDocumentsTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent lets its layout params be applied while the inflater itself never attaches.
    // The manual addView below needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_booking_buyer_sale_documents_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBookingBuyerSaleDocumentsTitleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Because id is assigned right before each search, a break leaves it at the failing child.
    // With llSaving absent, id is R.id.llSaving and titleTV through tvReSign are never searched.
    missingId: {
      id = R.id.cbBuyerNotPresent;
      AppCompatCheckBox cbBuyerNotPresent = ViewBindings.findChildViewById(rootView, id);
      if (cbBuyerNotPresent == null) {
        break missingId;
      }

      id = R.id.companyNameTV;
      AnyTextView companyNameTV = ViewBindings.findChildViewById(rootView, id);
      if (companyNameTV == null) {
        break missingId;
      }

      id = R.id.llBuyerNotPresent;
      LinearLayout llBuyerNotPresent = ViewBindings.findChildViewById(rootView, id);
      if (llBuyerNotPresent == null) {
        break missingId;
      }

      id = R.id.llDownload;
      LinearLayout llDownload = ViewBindings.findChildViewById(rootView, id);
      if (llDownload == null) {
        break missingId;
      }

      id = R.id.llSaving;
      LinearLayout llSaving = ViewBindings.findChildViewById(rootView, id);
      if (llSaving == null) {
        break missingId;
      }

      id = R.id.titleTV;
      AnyTextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      id = R.id.tvBuyerNotPresent;
      AnyTextView tvBuyerNotPresent = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyerNotPresent == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AnyTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDownloadView;
      AnyTextView tvDownloadView = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadView == null) {
        break missingId;
      }

      id = R.id.tvReSign;
      AnyTextView tvReSign = ViewBindings.findChildViewById(rootView, id);
      if (tvReSign == null) {
        break missingId;
      }

      // Casting the root means a root that is not a LinearLayout throws ClassCastException here,
      // even with all children present.
      return new LayoutBookingBuyerSaleDocumentsTitleBinding((LinearLayout) rootView,
          cbBuyerNotPresent, companyNameTV, llBuyerNotPresent, llDownload, llSaving, titleTV,
          tvBuyerNotPresent, tvDescription, tvDownloadView, tvReSign);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
