/*
 * Gives typed access to the four child views of fragment_booking_summary_documents: an image and
 * three text views under a ConstraintLayout root. inflate builds the tree and passes it to bind.
 * bind finds each child by id in order and throws a NullPointerException naming the first missing
 * one. When all four are found, it returns an immutable holder whose getRoot is the
 * ConstraintLayout.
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

public final class FragmentBookingSummaryDocumentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four public fields are final and non-null, since bind constructs the holder only after all
   * lookups succeed.
   */
  @NonNull
  public final AnyTextView buyerName;

  @NonNull
  public final ImageView documentImage;

  @NonNull
  public final AnyTextView documentName;

  @NonNull
  public final AnyTextView viewDoc;

  private FragmentBookingSummaryDocumentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnyTextView buyerName, @NonNull ImageView documentImage,
      @NonNull AnyTextView documentName, @NonNull AnyTextView viewDoc) {
    this.rootView = rootView;
    this.buyerName = buyerName;
    this.documentImage = documentImage;
    this.documentName = documentName;
    this.viewDoc = viewDoc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookingSummaryDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingSummaryDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so the call returns it rather than parent. A given parent
    // still supplies matching LayoutParams.
    View root = inflater.inflate(R.layout.fragment_booking_summary_documents, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookingSummaryDocumentsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A missing view breaks out of this labeled block to the error path, with id holding the
    // lookup that failed.
    missingId: {
      // Lookups go in this order. If documentName and viewDoc were both absent, the message would
      // name documentName.
      id = R.id.buyerName;
      AnyTextView buyerName = ViewBindings.findChildViewById(rootView, id);
      if (buyerName == null) {
        break missingId;
      }

      id = R.id.documentImage;
      ImageView documentImage = ViewBindings.findChildViewById(rootView, id);
      if (documentImage == null) {
        break missingId;
      }

      id = R.id.documentName;
      AnyTextView documentName = ViewBindings.findChildViewById(rootView, id);
      if (documentName == null) {
        break missingId;
      }

      id = R.id.viewDoc;
      AnyTextView viewDoc = ViewBindings.findChildViewById(rootView, id);
      if (viewDoc == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentBookingSummaryDocumentsBinding((ConstraintLayout) rootView, buyerName,
          documentImage, documentName, viewDoc);
    }
    // Turns the recorded numeric id into its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
