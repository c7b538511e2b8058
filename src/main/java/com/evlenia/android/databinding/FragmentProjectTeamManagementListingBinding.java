/*
 * Binds the team management listing layout, whose root is a SwipeRefreshLayout, to typed views.
 * inflate builds the tree and bind looks up four children by ID. The sRefresh field is not looked
 * up; it is the root itself. A missing child makes bind throw with the name of the first absent
 * ID.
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

public final class FragmentProjectTeamManagementListingBinding implements ViewBinding {
  /**
   * Root; also stored as sRefresh, so both fields refer to the same object.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LoadMoreRecyclerView rvPropertiesLoadMoreRecycler;

  /**
   * Same object as rootView. It is set from the root in bind, not found by ID.
   */
  @NonNull
  public final SwipeRefreshLayout sRefresh;

  @NonNull
  public final NoContentView viewNoContent;

  @NonNull
  public final UserMessageViewImpl viewUserMessage;

  private FragmentProjectTeamManagementListingBinding(@NonNull SwipeRefreshLayout rootView,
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
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching.
   */
  @NonNull
  public static FragmentProjectTeamManagementListingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProjectTeamManagementListingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so inflate returns the new root. The optional addView
    // attaches it afterwards.
    View root = inflater.inflate(R.layout.fragment_project_team_management_listing, parent, false);
    if (attachToParent) {
      // parent must be non-null when attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProjectTeamManagementListingBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // Each failed lookup breaks out of this block, skipping the return, so id names the first
    // missing view.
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

      // The root itself serves as sRefresh, so no lookup or null check is needed. The cast throws
      // ClassCastException if the root is another type, before the later lookups run.
      SwipeRefreshLayout sRefresh = (SwipeRefreshLayout) rootView;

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

      // rootView and sRefresh are passed as the same reference.
      return new FragmentProjectTeamManagementListingBinding((SwipeRefreshLayout) rootView,
          container, rvPropertiesLoadMoreRecycler, sRefresh, viewNoContent, viewUserMessage);
    }
    // Turns the failing numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
