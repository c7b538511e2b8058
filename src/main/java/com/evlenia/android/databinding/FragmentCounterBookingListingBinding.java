/*
 * Binds the fragment_counter_booking_listing layout, whose root is a SwipeRefreshLayout, to typed
 * fields for its child views. inflate builds the tree and passes the root to bind, which looks
 * each view up by id in a fixed order. bind throws a NullPointerException naming the first id it
 * cannot find, so a built instance has no null field. Two fields are not plain lookups: sRefresh
 * is the root itself, and search is a nested LayoutNotificationSearchBinding built from the
 * included view.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.evlenia.android.features.common.ui.views.CustomSwitchView;
import com.evlenia.android.features.common.views.LoadMoreRecyclerView;
import com.evlenia.android.features.common.views.NoContentView;
import com.evlenia.android.features.common.views.UserMessageViewImpl;
import com.wg.helperlibrary.views.AnyTextView;

public final class FragmentCounterBookingListingBinding implements ViewBinding {
  /**
   * The same object as sRefresh, since bind stores the root under both names.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final Button addNewBooking;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final CustomSwitchView customSwitch;

  @NonNull
  public final LinearLayout llFilterSearch;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final LoadMoreRecyclerView rvPropertiesLoadMoreRecycler;

  @NonNull
  public final SwipeRefreshLayout sRefresh;

  /**
   * A nested binding built in bind from the view with the search id; its views are reached through
   * its own fields.
   */
  @NonNull
  public final LayoutNotificationSearchBinding search;

  @NonNull
  public final AnyTextView tvTitle;

  @NonNull
  public final NoContentView viewNoContent;

  @NonNull
  public final UserMessageViewImpl viewUserMessage;

  /**
   * Private, so bind is the only caller; it stores each argument unchecked and relies on bind's
   * null checks.
   */
  private FragmentCounterBookingListingBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull Button addNewBooking, @NonNull RelativeLayout container,
      @NonNull CustomSwitchView customSwitch, @NonNull LinearLayout llFilterSearch,
      @NonNull RelativeLayout rlHeader,
      @NonNull LoadMoreRecyclerView rvPropertiesLoadMoreRecycler,
      @NonNull SwipeRefreshLayout sRefresh, @NonNull LayoutNotificationSearchBinding search,
      @NonNull AnyTextView tvTitle, @NonNull NoContentView viewNoContent,
      @NonNull UserMessageViewImpl viewUserMessage) {
    this.rootView = rootView;
    this.addNewBooking = addNewBooking;
    this.container = container;
    this.customSwitch = customSwitch;
    this.llFilterSearch = llFilterSearch;
    this.rlHeader = rlHeader;
    this.rvPropertiesLoadMoreRecycler = rvPropertiesLoadMoreRecycler;
    this.sRefresh = sRefresh;
    this.search = search;
    this.tvTitle = tvTitle;
    this.viewNoContent = viewNoContent;
    this.viewUserMessage = viewUserMessage;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCounterBookingListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it; inflating
   * with attach false keeps the returned value the inflated root, which bind casts to
   * SwipeRefreshLayout.
   */
  @NonNull
  public static FragmentCounterBookingListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_counter_booking_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCounterBookingListingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Each break jumps over the return to the throw with id left at the view that failed; for
    // example, if custom_switch is absent, id holds its id and the exception names it, while
    // llFilterSearch and later views are never checked.
    missingId: {
      id = R.id.addNewBooking;
      Button addNewBooking = ViewBindings.findChildViewById(rootView, id);
      if (addNewBooking == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.custom_switch;
      CustomSwitchView customSwitch = ViewBindings.findChildViewById(rootView, id);
      if (customSwitch == null) {
        break missingId;
      }

      id = R.id.llFilterSearch;
      LinearLayout llFilterSearch = ViewBindings.findChildViewById(rootView, id);
      if (llFilterSearch == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rv_properties_load_more_recycler;
      LoadMoreRecyclerView rvPropertiesLoadMoreRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rvPropertiesLoadMoreRecycler == null) {
        break missingId;
      }

      // No lookup is needed because the root itself is this view; if the root is another type, the
      // cast throws ClassCastException here, before the later lookups run.
      SwipeRefreshLayout sRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.search;
      View search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }
      // Runs only once the included view is found, so LayoutNotificationSearchBinding.bind never
      // gets null; the nested binding is stored in place of the raw view.
      LayoutNotificationSearchBinding bindingSearch = LayoutNotificationSearchBinding.bind(search);

      id = R.id.tvTitle;
      AnyTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_no_content;
      NoContentView viewNoContent = ViewBindings.findChildViewById(rootView, id);
      if (viewNoContent == null) {
        break missingId;
      }

      id = R.id.view_user_message;
      UserMessageViewImpl viewUserMessage = ViewBindings.findChildViewById(rootView, id);
      if (viewUserMessage == null) {
        break missingId;
      }

      // The root is cast again here; sRefresh holds the same object, so getRoot() and sRefresh
      // refer to one view.
      return new FragmentCounterBookingListingBinding((SwipeRefreshLayout) rootView, addNewBooking,
          container, customSwitch, llFilterSearch, rlHeader, rvPropertiesLoadMoreRecycler, sRefresh,
          bindingSearch, tvTitle, viewNoContent, viewUserMessage);
    }
    // Maps the failed id to its full resource name for the message; this line is reached only by a
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
