/*
 * Holds typed references to the fragment_team_ic_eoi_listing layout, whose root is a
 * SwipeRefreshLayout. Both inflate methods lead into bind. bind looks up each required id in a
 * fixed order, wraps the included search view in a LayoutNotificationSearchBinding, and reuses the
 * root itself as sRefresh. The first id not found ends the lookups with a NullPointerException
 * carrying that id's resource name. Otherwise the private constructor stores every reference in a
 * final field.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.evlenia.android.features.common.views.LoadMoreRecyclerView;
import com.evlenia.android.features.common.views.NoContentView;
import com.evlenia.android.features.common.views.UserMessageViewImpl;
import com.wg.helperlibrary.views.AnyTextView;

public final class FragmentTeamIcEoiListingBinding implements ViewBinding {
  /**
   * Returned by getRoot and also stored as sRefresh, so both refer to one object.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Found as a child by the id container, not taken from the root, so it is null-checked and can
   * be reported missing.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final Button downloadEoi;

  @NonNull
  public final ImageButton eoiCount;

  @NonNull
  public final Button printAllEoi;

  @NonNull
  public final Button printTicket;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final LoadMoreRecyclerView rvPropertiesLoadMoreRecycler;

  /**
   * The root view itself; bind does no separate lookup for it.
   */
  @NonNull
  public final SwipeRefreshLayout sRefresh;

  /**
   * Holds the binding built from the view found under the id search, not that view itself.
   */
  @NonNull
  public final LayoutNotificationSearchBinding search;

  @NonNull
  public final AnyTextView tvTitle;

  @NonNull
  public final Button verifyAllEoi;

  @NonNull
  public final NoContentView viewNoContent;

  @NonNull
  public final UserMessageViewImpl viewUserMessage;

  /**
   * bind passes the same instance as both rootView and sRefresh.
   */
  private FragmentTeamIcEoiListingBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RelativeLayout container, @NonNull Button downloadEoi,
      @NonNull ImageButton eoiCount, @NonNull Button printAllEoi, @NonNull Button printTicket,
      @NonNull RelativeLayout rlHeader, @NonNull LoadMoreRecyclerView rvPropertiesLoadMoreRecycler,
      @NonNull SwipeRefreshLayout sRefresh, @NonNull LayoutNotificationSearchBinding search,
      @NonNull AnyTextView tvTitle, @NonNull Button verifyAllEoi, @NonNull NoContentView viewNoContent,
      @NonNull UserMessageViewImpl viewUserMessage) {
    this.rootView = rootView;
    this.container = container;
    this.downloadEoi = downloadEoi;
    this.eoiCount = eoiCount;
    this.printAllEoi = printAllEoi;
    this.printTicket = printTicket;
    this.rlHeader = rlHeader;
    this.rvPropertiesLoadMoreRecycler = rvPropertiesLoadMoreRecycler;
    this.sRefresh = sRefresh;
    this.search = search;
    this.tvTitle = tvTitle;
    this.verifyAllEoi = verifyAllEoi;
    this.viewNoContent = viewNoContent;
    this.viewUserMessage = viewUserMessage;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamIcEoiListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamIcEoiListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. Attaching happens below through addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_team_ic_eoi_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamIcEoiListingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in `id` for the error message.
    int id;
    missingId: {
      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.downloadEoi;
      Button downloadEoi = ViewBindings.findChildViewById(rootView, id);
      if (downloadEoi == null) {
        break missingId;
      }

      id = R.id.eoiCount;
      ImageButton eoiCount = ViewBindings.findChildViewById(rootView, id);
      if (eoiCount == null) {
        break missingId;
      }

      id = R.id.printAllEoi;
      Button printAllEoi = ViewBindings.findChildViewById(rootView, id);
      if (printAllEoi == null) {
        break missingId;
      }

      id = R.id.printTicket;
      Button printTicket = ViewBindings.findChildViewById(rootView, id);
      if (printTicket == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rv_properties_load_more_recycler;
      // The id is rv_properties_load_more_recycler while the field is
      // rvPropertiesLoadMoreRecycler, so search the layout by the snake-case name.
      LoadMoreRecyclerView rvPropertiesLoadMoreRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rvPropertiesLoadMoreRecycler == null) {
        break missingId;
      }

      // Taken from the root by a cast instead of a lookup, so it cannot be missing. A root that is
      // not a SwipeRefreshLayout throws a ClassCastException here, after the first seven lookups
      // have passed.
      SwipeRefreshLayout sRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.search;
      // Fetched as a plain View and checked only for presence.
      // LayoutNotificationSearchBinding.bind then turns it into the search field.
      View search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }
      LayoutNotificationSearchBinding binding_search = LayoutNotificationSearchBinding.bind(search);

      id = R.id.tvTitle;
      AnyTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.verifyAllEoi;
      Button verifyAllEoi = ViewBindings.findChildViewById(rootView, id);
      if (verifyAllEoi == null) {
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

      // The root is cast a second time to the same type, so this cast cannot fail once the earlier
      // one has passed.
      return new FragmentTeamIcEoiListingBinding((SwipeRefreshLayout) rootView, container,
          downloadEoi, eoiCount, printAllEoi, printTicket, rlHeader, rvPropertiesLoadMoreRecycler,
          sRefresh, binding_search, tvTitle, verifyAllEoi, viewNoContent, viewUserMessage);
    }
    // For example, if only tvTitle is missing, id holds R.id.tvTitle at the break and the message
    // ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
