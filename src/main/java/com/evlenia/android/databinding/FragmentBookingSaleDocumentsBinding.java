/*
 * Wraps a RelativeLayout screen that holds a header, a title row, two text views and a load-more
 * list, giving typed access to all five children. The inflate overloads build the tree from the
 * sale-documents layout and hand it to bind. bind resolves the children one at a time and throws
 * on the first id it cannot find. The private constructor runs only after every lookup has
 * succeeded, so each public field is non-null.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.evlenia.android.features.booking.base.views.BookingHeaderView;
import com.evlenia.android.features.common.views.LoadMoreRecyclerView;
import com.evlenia.android.features.tools.views.TitleWithTwoDivider;
import com.wg.helperlibrary.views.AnyTextView;

public final class FragmentBookingSaleDocumentsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BookingHeaderView bookingHeaderView;

  @NonNull
  public final TitleWithTwoDivider titleLayout;

  @NonNull
  public final AnyTextView tvDescription;

  @NonNull
  public final AnyTextView tvNoDocumentsMsg;

  /**
   * Despite the tv prefix, this field is the list view, and it is found under the id
   * tv_sale_documents rather than an id spelled like the field.
   */
  @NonNull
  public final LoadMoreRecyclerView tvSaleDocuments;

  private FragmentBookingSaleDocumentsBinding(@NonNull RelativeLayout rootView,
      @NonNull BookingHeaderView bookingHeaderView, @NonNull TitleWithTwoDivider titleLayout,
      @NonNull AnyTextView tvDescription, @NonNull AnyTextView tvNoDocumentsMsg,
      @NonNull LoadMoreRecyclerView tvSaleDocuments) {
    this.rootView = rootView;
    this.bookingHeaderView = bookingHeaderView;
    this.titleLayout = titleLayout;
    this.tvDescription = tvDescription;
    this.tvNoDocumentsMsg = tvNoDocumentsMsg;
    this.tvSaleDocuments = tvSaleDocuments;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookingSaleDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingSaleDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root that container's layout params, while false
    // leaves attaching to the addView call that follows; when attachToParent is true, parent must
    // not be null.
    View root = inflater.inflate(R.layout.fragment_booking_sale_documents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookingSaleDocumentsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that was not found.
    int id;
    missingId: {
      id = R.id.bookingHeaderView;
      BookingHeaderView bookingHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (bookingHeaderView == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      TitleWithTwoDivider titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AnyTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvNoDocumentsMsg;
      AnyTextView tvNoDocumentsMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDocumentsMsg == null) {
        break missingId;
      }

      // This is the only id here whose resource name differs from its field name, so renaming
      // either one must keep this line in step with the layout.
      id = R.id.tv_sale_documents;
      LoadMoreRecyclerView tvSaleDocuments = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleDocuments == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list, and the RelativeLayout
      // cast fails if the layout root is of another type.
      return new FragmentBookingSaleDocumentsBinding((RelativeLayout) rootView, bookingHeaderView,
          titleLayout, tvDescription, tvNoDocumentsMsg, tvSaleDocuments);
    }
    // Example: with every view present except tvNoDocumentsMsg, the block is left at that check,
    // id is R.id.tvNoDocumentsMsg, and the message names that id; tv_sale_documents is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
