/*
 * Binds a sale document row whose root is a LinearLayout, holding typed references to two check
 * boxes, an image, a progress bar and four text views. inflate creates the view tree and passes it
 * to bind, which finds each child by id in declaration order. bind stops at the first child that
 * is absent and throws with that id's resource name. layoutBookingBuyerSaleDocument is not looked
 * up: it is the root itself, so that field and getRoot return the same object.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

public final class LayoutBookingBuyerSaleDocumentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbManualSigning;

  @NonNull
  public final AppCompatCheckBox cbUploadOfflineDocument;

  @NonNull
  public final ImageView checkImageView;

  /**
   * Same object as rootView; both are set from the view given to bind.
   */
  @NonNull
  public final LinearLayout layoutBookingBuyerSaleDocument;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AnyTextView readAndAcceptTV;

  @NonNull
  public final AnyTextView requiresOtherSignatures;

  @NonNull
  public final AnyTextView titleTV;

  @NonNull
  public final AnyTextView tvReSign;

  /**
   * Reached only from bind, once all eight id lookups have returned views.
   */
  private LayoutBookingBuyerSaleDocumentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox cbManualSigning,
      @NonNull AppCompatCheckBox cbUploadOfflineDocument, @NonNull ImageView checkImageView,
      @NonNull LinearLayout layoutBookingBuyerSaleDocument, @NonNull ProgressBar progressBar,
      @NonNull AnyTextView readAndAcceptTV, @NonNull AnyTextView requiresOtherSignatures,
      @NonNull AnyTextView titleTV, @NonNull AnyTextView tvReSign) {
    this.rootView = rootView;
    this.cbManualSigning = cbManualSigning;
    this.cbUploadOfflineDocument = cbUploadOfflineDocument;
    this.checkImageView = checkImageView;
    this.layoutBookingBuyerSaleDocument = layoutBookingBuyerSaleDocument;
    this.progressBar = progressBar;
    this.readAndAcceptTV = readAndAcceptTV;
    this.requiresOtherSignatures = requiresOtherSignatures;
    this.titleTV = titleTV;
    this.tvReSign = tvReSign;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBookingBuyerSaleDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBookingBuyerSaleDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, while the false argument leaves
    // attaching to the branch below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_booking_buyer_sale_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBookingBuyerSaleDocumentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // id is overwritten before every lookup, so after a break it holds the id that failed. For
    // instance, a missing progressBar leaves id as R.id.progressBar after three successful
    // lookups.
    missingId: {
      id = R.id.cbManualSigning;
      AppCompatCheckBox cbManualSigning = ViewBindings.findChildViewById(rootView, id);
      if (cbManualSigning == null) {
        break missingId;
      }

      id = R.id.cbUploadOfflineDocument;
      AppCompatCheckBox cbUploadOfflineDocument = ViewBindings.findChildViewById(rootView, id);
      if (cbUploadOfflineDocument == null) {
        break missingId;
      }

      id = R.id.checkImageView;
      ImageView checkImageView = ViewBindings.findChildViewById(rootView, id);
      if (checkImageView == null) {
        break missingId;
      }

      // The root is taken directly rather than looked up by id. This cast throws
      // ClassCastException for a root that is not a LinearLayout, before any later lookup runs.
      LinearLayout layoutBookingBuyerSaleDocument = (LinearLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.readAndAcceptTV;
      AnyTextView readAndAcceptTV = ViewBindings.findChildViewById(rootView, id);
      if (readAndAcceptTV == null) {
        break missingId;
      }

      id = R.id.requiresOtherSignatures;
      AnyTextView requiresOtherSignatures = ViewBindings.findChildViewById(rootView, id);
      if (requiresOtherSignatures == null) {
        break missingId;
      }

      id = R.id.titleTV;
      AnyTextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      id = R.id.tvReSign;
      AnyTextView tvReSign = ViewBindings.findChildViewById(rootView, id);
      if (tvReSign == null) {
        break missingId;
      }

      return new LayoutBookingBuyerSaleDocumentBinding((LinearLayout) rootView, cbManualSigning,
          cbUploadOfflineDocument, checkImageView, layoutBookingBuyerSaleDocument, progressBar,
          readAndAcceptTV, requiresOtherSignatures, titleTV, tvReSign);
    }
    // Reached only by a break, with id naming the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
