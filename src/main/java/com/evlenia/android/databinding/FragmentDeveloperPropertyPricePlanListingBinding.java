/*
 * Wraps the fragment_developer_property_price_plan_listing layout, whose LinearLayout root must
 * contain five children: a RelativeLayout, a SwipeRefreshLayout, and the app's
 * LoadMoreRecyclerView, NoContentView and UserMessageViewImpl. inflate creates the tree and
 * forwards its root to bind. bind resolves each child by id before calling the private
 * constructor, so every field is set whenever a binding exists.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public final class FragmentDeveloperPropertyPricePlanListingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout container;

  /**
   * This field is stored under the camel-case name rvPropertiesLoadMoreRecycler but looked up by
   * the underscored id rv_properties_load_more_recycler, as are viewNoContent and viewUserMessage.
   * Renaming an id in the layout changes which R.id name bind needs.
   */
  @NonNull
  public final LoadMoreRecyclerView rvPropertiesLoadMoreRecycler;

  @NonNull
  public final SwipeRefreshLayout sRefresh;

  @NonNull
  public final NoContentView viewNoContent;

  @NonNull
  public final UserMessageViewImpl viewUserMessage;

  private FragmentDeveloperPropertyPricePlanListingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout container,
      @NonNull LoadMoreRecyclerView rvPropertiesLoadMoreRecycler,
      @NonNull SwipeRefreshLayout sRefresh, @NonNull NoContentView viewNoContent,
      @NonNull UserMessageViewImpl viewUserMessage) {
    this.rootView = rootView;
    this.container = container;
    this.rvPropertiesLoadMoreRecycler = rvPropertiesLoadMoreRecycler;
    this.sRefresh = sRefresh;
    this.viewNoContent = viewNoContent;
    this.viewUserMessage = viewUserMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeveloperPropertyPricePlanListingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeveloperPropertyPricePlanListingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the root, not the parent, for bind. When attachToParent is
    // true, the root is added by hand and parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_developer_property_price_plan_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeveloperPropertyPricePlanListingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The lookups run in field order. If both rv_properties_load_more_recycler and
      // view_user_message are missing, id holds the recycler's id when the break happens and the
      // message names it.
      id = R.id.rv_properties_load_more_recycler;
      LoadMoreRecyclerView rvPropertiesLoadMoreRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rvPropertiesLoadMoreRecycler == null) {
        break missingId;
      }

      id = R.id.sRefresh;
      SwipeRefreshLayout sRefresh = ViewBindings.findChildViewById(rootView, id);
      if (sRefresh == null) {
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

      // The LinearLayout cast is checked only after the five lookups succeed. A different root
      // class throws ClassCastException instead of the missing-view NullPointerException.
      return new FragmentDeveloperPropertyPricePlanListingBinding((LinearLayout) rootView, container,
          rvPropertiesLoadMoreRecycler, sRefresh, viewNoContent, viewUserMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
