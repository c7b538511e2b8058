/*
 * Holds typed references to the views of the fragment_booking_buyers_documents layout, whose root
 * is a RelativeLayout. bind looks up six required descendants in a fixed order, among them three
 * LoadMoreRecyclerView lists and a BookingHeaderView. It passes them to the private constructor
 * only when all six are present. Both inflate overloads end in bind, so a binding built by
 * inflation and one built from an existing view follow the same all-or-nothing rule.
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
import com.evlenia.android.features.booking.base.views.BookingHeaderView;
import com.evlenia.android.features.common.views.LoadMoreRecyclerView;
import com.wg.helperlibrary.views.AnyTextView;

public final class FragmentBookingBuyersDocumentsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BookingHeaderView bookingHeaderView;

  @NonNull
  public final LinearLayout container;

  /**
   * Three fields share the LoadMoreRecyclerView type, and bind tells them apart only by the id
   * each is found under. The layout ids alone decide which list ends up in which field.
   */
  @NonNull
  public final LoadMoreRecyclerView rvBuyerDocument;

  @NonNull
  public final LoadMoreRecyclerView rvOtherDocument;

  @NonNull
  public final LoadMoreRecyclerView rvSelectionPayments;

  @NonNull
  public final AnyTextView tvBalanceAmountAlertView;

  /**
   * Called only from bind after all six lookups return non-null; it assigns the references without
   * checking them.
   */
  private FragmentBookingBuyersDocumentsBinding(@NonNull RelativeLayout rootView,
      @NonNull BookingHeaderView bookingHeaderView, @NonNull LinearLayout container,
      @NonNull LoadMoreRecyclerView rvBuyerDocument,
      @NonNull LoadMoreRecyclerView rvOtherDocument,
      @NonNull LoadMoreRecyclerView rvSelectionPayments,
      @NonNull AnyTextView tvBalanceAmountAlertView) {
    this.rootView = rootView;
    this.bookingHeaderView = bookingHeaderView;
    this.container = container;
    this.rvBuyerDocument = rvBuyerDocument;
    this.rvOtherDocument = rvOtherDocument;
    this.rvSelectionPayments = rvSelectionPayments;
    this.tvBalanceAmountAlertView = tvBalanceAmountAlertView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookingBuyersDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout parameters for the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingBuyersDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. A true attachToParent is handled by addView below, so bind
    // still gets the RelativeLayout and not parent. That path also requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_booking_buyers_documents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookingBuyersDocumentsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks to the code after this block. Because id is assigned before each
    // lookup, the error reports the view that failed.
    missingId: {
      // Order decides which view is reported. If both container and rv_other_document were
      // missing, container is checked first, so only it is named.
      id = R.id.bookingHeaderView;
      BookingHeaderView bookingHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (bookingHeaderView == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.rv_buyer_document;
      LoadMoreRecyclerView rvBuyerDocument = ViewBindings.findChildViewById(rootView, id);
      if (rvBuyerDocument == null) {
        break missingId;
      }

      id = R.id.rv_other_document;
      LoadMoreRecyclerView rvOtherDocument = ViewBindings.findChildViewById(rootView, id);
      if (rvOtherDocument == null) {
        break missingId;
      }

      id = R.id.rv_selection_payments;
      LoadMoreRecyclerView rvSelectionPayments = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectionPayments == null) {
        break missingId;
      }

      id = R.id.tvBalanceAmountAlertView;
      AnyTextView tvBalanceAmountAlertView = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceAmountAlertView == null) {
        break missingId;
      }

      // The RelativeLayout cast is separate from the null checks; a different root type throws
      // ClassCastException here.
      return new FragmentBookingBuyersDocumentsBinding((RelativeLayout) rootView, bookingHeaderView,
          container, rvBuyerDocument, rvOtherDocument, rvSelectionPayments,
          tvBalanceAmountAlertView);
    }
    // Only reached through a break; the message uses the resource name rather than the raw integer
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
