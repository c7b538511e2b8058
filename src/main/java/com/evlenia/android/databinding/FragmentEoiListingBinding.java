/*
 * Binds the fragment_eoi_listing layout, whose root is a SwipeRefreshLayout, to typed fields: a
 * container, a LoadMoreRecyclerView, a NoContentView, a UserMessageViewImpl and a nested binding
 * for an included search layout. inflate creates the view detached, attaches it on request and
 * calls bind. bind looks up each child in order, reuses the root as sRefresh, and wraps the search
 * view through LayoutNotificationSearchBinding.bind. The first missing id aborts with a
 * NullPointerException naming it.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentEoiListingBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LoadMoreRecyclerView rvPropertiesLoadMoreRecycler;

  /**
   * Refers to the same object as rootView, since bind casts the root for both.
   */
  @NonNull
  public final SwipeRefreshLayout sRefresh;

  /**
   * Holds the binding produced for the included search layout rather than a View, so that layout's
   * children are reached through this object.
   */
  @NonNull
  public final LayoutNotificationSearchBinding search;

  @NonNull
  public final NoContentView viewNoContent;

  @NonNull
  public final UserMessageViewImpl viewUserMessage;

  private FragmentEoiListingBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RelativeLayout container,
      @NonNull LoadMoreRecyclerView rvPropertiesLoadMoreRecycler,
      @NonNull SwipeRefreshLayout sRefresh, @NonNull LayoutNotificationSearchBinding search,
      @NonNull NoContentView viewNoContent, @NonNull UserMessageViewImpl viewUserMessage) {
    this.rootView = rootView;
    this.container = container;
    this.rvPropertiesLoadMoreRecycler = rvPropertiesLoadMoreRecycler;
    this.sRefresh = sRefresh;
    this.search = search;
    this.viewNoContent = viewNoContent;
    this.viewUserMessage = viewUserMessage;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEoiListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEoiListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_eoi_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEoiListingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.rv_properties_load_more_recycler;
      LoadMoreRecyclerView rvPropertiesLoadMoreRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rvPropertiesLoadMoreRecycler == null) {
        break missingId;
      }

      // No lookup is needed here because the root itself is the refresh layout, so this step
      // cannot break out of the block.
      SwipeRefreshLayout sRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.search;
      // The included layout is fetched as a plain View because only its nested binding is kept. A
      // null here breaks out with id set to R.id.search.
      View search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a non-null view.
      LayoutNotificationSearchBinding binding_search = LayoutNotificationSearchBinding.bind(search);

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

      return new FragmentEoiListingBinding((SwipeRefreshLayout) rootView, container,
          rvPropertiesLoadMoreRecycler, sRefresh, binding_search, viewNoContent, viewUserMessage);
    }
    // If view_no_content is absent, for example, id equals R.id.view_no_content and the message
    // ends in id/view_no_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
