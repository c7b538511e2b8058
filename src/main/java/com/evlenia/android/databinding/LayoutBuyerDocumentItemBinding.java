/*
 * Binds a document item layout made of a title and two buttons under a LinearLayout root. inflate
 * builds the tree from the layout resource and passes its root to bind, which resolves the three
 * children by ID. The private constructor then stores them in public final fields. A missing child
 * stops bind with an exception naming the resource instead of returning a partly filled binding.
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
import com.wg.helperlibrary.views.AnyTextView;

public final class LayoutBuyerDocumentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AnyTextView buyerDocumentItemTitle;

  /**
   * The upload and view buttons share the Button type, so only the argument order in bind and the
   * constructor keeps them from being swapped.
   */
  @NonNull
  public final Button buyerDocumentUploadButton;

  @NonNull
  public final Button buyerDocumentViewButton;

  private LayoutBuyerDocumentItemBinding(@NonNull LinearLayout rootView,
      @NonNull AnyTextView buyerDocumentItemTitle, @NonNull Button buyerDocumentUploadButton,
      @NonNull Button buyerDocumentViewButton) {
    this.rootView = rootView;
    this.buyerDocumentItemTitle = buyerDocumentItemTitle;
    this.buyerDocumentUploadButton = buyerDocumentUploadButton;
    this.buyerDocumentViewButton = buyerDocumentViewButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBuyerDocumentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the longer inflate with a null parent and false, so the returned root
    // is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBuyerDocumentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. The parent, if any, gives the root suitable layout params, and
    // the addView below attaches it only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_buyer_document_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBuyerDocumentItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The first absent child decides the message. If both buttons are missing, only
    // buyer_document_upload_button is reported, because the break happens before the view button
    // is looked up.
    missingId: {
      // Resource IDs here use underscores while the fields use camel case. Lookup goes by the R.id
      // constant, so renaming a field does not affect which view it gets.
      id = R.id.buyer_document_item_title;
      AnyTextView buyerDocumentItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (buyerDocumentItemTitle == null) {
        break missingId;
      }

      id = R.id.buyer_document_upload_button;
      Button buyerDocumentUploadButton = ViewBindings.findChildViewById(rootView, id);
      if (buyerDocumentUploadButton == null) {
        break missingId;
      }

      id = R.id.buyer_document_view_button;
      Button buyerDocumentViewButton = ViewBindings.findChildViewById(rootView, id);
      if (buyerDocumentViewButton == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout and throws ClassCastException
      // otherwise.
      return new LayoutBuyerDocumentItemBinding((LinearLayout) rootView, buyerDocumentItemTitle,
          buyerDocumentUploadButton, buyerDocumentViewButton);
    }
    // Builds the message from the resource name of the ID that failed, not from the field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
