/*
 * Binds the layout_booking_buyer_document layout, a LinearLayout root holding a RecyclerView, a
 * TitleWithTwoDivider and an AnyTextView. Both inflate overloads inflate and then call bind. bind
 * finds each child by id, in field order, and only then builds the binding through the private
 * constructor. If any of the three is absent, bind throws a NullPointerException naming that id,
 * so no binding is returned.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.evlenia.android.features.tools.views.TitleWithTwoDivider;
import com.wg.helperlibrary.views.AnyTextView;

public final class LayoutBookingBuyerDocumentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This binding only hands out the RecyclerView; it sets no adapter or layout manager, so the
   * caller must supply them.
   */
  @NonNull
  public final RecyclerView rvBuyerDocument;

  /**
   * Bound like any widget, so the view under this id must be a TitleWithTwoDivider or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TitleWithTwoDivider titleLayout;

  @NonNull
  public final AnyTextView tvMessage;

  private LayoutBookingBuyerDocumentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvBuyerDocument, @NonNull TitleWithTwoDivider titleLayout,
      @NonNull AnyTextView tvMessage) {
    this.rootView = rootView;
    this.rvBuyerDocument = rvBuyerDocument;
    this.titleLayout = titleLayout;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBookingBuyerDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBookingBuyerDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params; attaching happens through addView, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_booking_buyer_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBookingBuyerDocumentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run rvBuyerDocument, then titleLayout, then tvMessage, stopping at the first miss.
    // For example, a root missing both titleLayout and tvMessage reports only titleLayout.
    missingId: {
      id = R.id.rvBuyerDocument;
      RecyclerView rvBuyerDocument = ViewBindings.findChildViewById(rootView, id);
      if (rvBuyerDocument == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      TitleWithTwoDivider titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      AnyTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, even after all three children
      // were found.
      return new LayoutBookingBuyerDocumentBinding((LinearLayout) rootView, rvBuyerDocument,
          titleLayout, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
