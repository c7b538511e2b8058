/*
 * Binds a document cell layout whose LinearLayout root holds an image and two text views, one for
 * the document name and one for editing. inflate builds the tree from the layout resource, bind
 * fetches the three children by ID, and the private constructor keeps them in public final fields.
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

public final class LayoutBuyerDocumentCellViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDocument;

  @NonNull
  public final AnyTextView tvDocumentName;

  @NonNull
  public final AnyTextView tvEdit;

  /**
   * Called only from bind, after all three lookups have returned non-null views.
   */
  private LayoutBuyerDocumentCellViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDocument, @NonNull AnyTextView tvDocumentName,
      @NonNull AnyTextView tvEdit) {
    this.rootView = rootView;
    this.ivDocument = ivDocument;
    this.tvDocumentName = tvDocumentName;
    this.tvEdit = tvEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBuyerDocumentCellViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and is left detached for the
    // caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBuyerDocumentCellViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only shapes the root's layout params. Attaching happens through addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_buyer_document_cell_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBuyerDocumentCellViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Example: if tvDocumentName is missing, the break leaves id at R.id.tvDocumentName, the
    // message below names that ID, and tvEdit is never looked up.
    missingId: {
      id = R.id.ivDocument;
      ImageView ivDocument = ViewBindings.findChildViewById(rootView, id);
      if (ivDocument == null) {
        break missingId;
      }

      id = R.id.tvDocumentName;
      AnyTextView tvDocumentName = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentName == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      AnyTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if bind is given a view of
      // another type, even when all three children were found.
      return new LayoutBuyerDocumentCellViewBinding((LinearLayout) rootView, ivDocument,
          tvDocumentName, tvEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception, so inflate passes it straight to its caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
