/*
 * Wraps an inflated booking document layout whose root is a RelativeLayout, and holds typed
 * references to eight of its child views so callers avoid repeated id lookups. Callers either
 * inflate the layout through one of the inflate overloads or pass an existing view to bind. Both
 * paths end in bind, which looks up every child in a fixed order and builds the instance through
 * the private constructor. The lookups happen once, so the fields keep pointing at the same view
 * objects for the lifetime of the binding.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyEditTextView;
import com.wg.helperlibrary.views.AnyTextView;

public final class LayoutBookingBuyerOtherDocumentBinding implements ViewBinding {
  /**
   * Outer view of the layout, kept private and exposed through getRoot so the ViewBinding
   * interface returns the concrete RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout documentTypeContainer;

  @NonNull
  public final RelativeLayout imageContainer;

  @NonNull
  public final ImageView ivDocument;

  @NonNull
  public final AnyTextView nonBuyerPayeeTitle;

  @NonNull
  public final RelativeLayout titleContainer;

  @NonNull
  public final AnyEditTextView tvDocumentType;

  @NonNull
  public final AnyTextView tvEditImage;

  @NonNull
  public final AnyTextView tvRemove;

  /**
   * Only bind calls this, after every lookup has succeeded, so each field is non-null as the
   * annotations promise.
   */
  private LayoutBookingBuyerOtherDocumentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout documentTypeContainer, @NonNull RelativeLayout imageContainer,
      @NonNull ImageView ivDocument, @NonNull AnyTextView nonBuyerPayeeTitle,
      @NonNull RelativeLayout titleContainer, @NonNull AnyEditTextView tvDocumentType,
      @NonNull AnyTextView tvEditImage, @NonNull AnyTextView tvRemove) {
    this.rootView = rootView;
    this.documentTypeContainer = documentTypeContainer;
    this.imageContainer = imageContainer;
    this.ivDocument = ivDocument;
    this.nonBuyerPayeeTitle = nonBuyerPayeeTitle;
    this.titleContainer = titleContainer;
    this.tvDocumentType = tvDocumentType;
    this.tvEditImage = tvEditImage;
    this.tvRemove = tvRemove;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBookingBuyerOtherDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBookingBuyerOtherDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps the
    // inflater from attaching it. Attaching happens below only on request, and if attachToParent
    // is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_booking_buyer_other_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBookingBuyerOtherDocumentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Each lookup writes id before searching, so after a break id names the first child not found.
    // For example, if ivDocument is absent, the two containers were found, id is R.id.ivDocument
    // and the five later lookups are skipped.
    missingId: {
      id = R.id.documentTypeContainer;
      LinearLayout documentTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (documentTypeContainer == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      RelativeLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.ivDocument;
      ImageView ivDocument = ViewBindings.findChildViewById(rootView, id);
      if (ivDocument == null) {
        break missingId;
      }

      id = R.id.nonBuyerPayeeTitle;
      AnyTextView nonBuyerPayeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (nonBuyerPayeeTitle == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      RelativeLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.tvDocumentType;
      AnyEditTextView tvDocumentType = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentType == null) {
        break missingId;
      }

      id = R.id.tvEditImage;
      AnyTextView tvEditImage = ViewBindings.findChildViewById(rootView, id);
      if (tvEditImage == null) {
        break missingId;
      }

      id = R.id.tvRemove;
      AnyTextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a view of another type throws
      // ClassCastException even when every child was found.
      return new LayoutBookingBuyerOtherDocumentBinding((RelativeLayout) rootView,
          documentTypeContainer, imageContainer, ivDocument, nonBuyerPayeeTitle, titleContainer,
          tvDocumentType, tvEditImage, tvRemove);
    }
    // Reached only through a break; the resource name of the missing id goes into the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
