/*
 * Holds typed references to the five child views that bind looks up in the
 * fragment_booking_selections layout, together with its RelativeLayout root. The inflate overloads
 * build the tree and pass its root to bind. bind checks each id in turn and throws naming the
 * first missing one, so a constructed instance always has all five views present.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.evlenia.android.features.booking.base.views.BookingHeaderView;
import com.evlenia.android.features.common.views.LoadMoreRecyclerView;
import com.evlenia.android.features.tools.views.TitleWithTwoDivider;
import com.wg.helperlibrary.views.AnyTextView;

public final class FragmentBookingSelectionsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the incoming view to RelativeLayout only after every
   * lookup succeeds.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BookingHeaderView bookingHeaderView;

  @NonNull
  public final AppCompatCheckBox cbSkip;

  @NonNull
  public final LoadMoreRecyclerView rvSelections;

  @NonNull
  public final TitleWithTwoDivider titleLayout;

  @NonNull
  public final AnyTextView tvSelectionsExpiredMsg;

  private FragmentBookingSelectionsBinding(@NonNull RelativeLayout rootView,
      @NonNull BookingHeaderView bookingHeaderView, @NonNull AppCompatCheckBox cbSkip,
      @NonNull LoadMoreRecyclerView rvSelections, @NonNull TitleWithTwoDivider titleLayout,
      @NonNull AnyTextView tvSelectionsExpiredMsg) {
    this.rootView = rootView;
    this.bookingHeaderView = bookingHeaderView;
    this.cbSkip = cbSkip;
    this.rvSelections = rvSelections;
    this.titleLayout = titleLayout;
    this.tvSelectionsExpiredMsg = tvSelectionsExpiredMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookingSelectionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingSelectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching happens below. This means a true
    // attachToParent needs a non-null parent, and bind runs after the root is already added.
    View root = inflater.inflate(R.layout.fragment_booking_selections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookingSelectionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, starting with bookingHeaderView. id always holds the id being
    // tried, so after a break it names the first missing view.
    missingId: {
      id = R.id.bookingHeaderView;
      BookingHeaderView bookingHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (bookingHeaderView == null) {
        break missingId;
      }

      id = R.id.cbSkip;
      AppCompatCheckBox cbSkip = ViewBindings.findChildViewById(rootView, id);
      if (cbSkip == null) {
        break missingId;
      }

      id = R.id.rvSelections;
      LoadMoreRecyclerView rvSelections = ViewBindings.findChildViewById(rootView, id);
      if (rvSelections == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      TitleWithTwoDivider titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tvSelectionsExpiredMsg;
      AnyTextView tvSelectionsExpiredMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectionsExpiredMsg == null) {
        break missingId;
      }

      // Runs only after all five views were found. A root that is not a RelativeLayout fails here
      // with a ClassCastException.
      return new FragmentBookingSelectionsBinding((RelativeLayout) rootView, bookingHeaderView,
          cbSkip, rvSelections, titleLayout, tvSelectionsExpiredMsg);
    }
    // The resource name of the failing id, such as com.evlenia.android:id/cbSkip, becomes the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
