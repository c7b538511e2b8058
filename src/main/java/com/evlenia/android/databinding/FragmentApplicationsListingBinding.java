/*
 * Binds the fragment_applications_listing layout, whose children and ids match those read by
 * FragmentAgentSalesBinding: a container, a custom switch, a load-more list, a swipe-refresh
 * layout, an included search layout, and no-content and user-message views under a LinearLayout
 * root. Both inflate overloads end in bind, which resolves the seven children in order and wraps
 * the search include in a LayoutNotificationSearchBinding. A missing child stops bind with an
 * exception naming it; otherwise every final field is assigned once by the private constructor.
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
import com.evlenia.android.features.common.ui.views.CustomSwitchView;
import com.evlenia.android.features.common.views.LoadMoreRecyclerView;
import com.evlenia.android.features.common.views.NoContentView;
import com.evlenia.android.features.common.views.UserMessageViewImpl;

public final class FragmentApplicationsListingBinding implements ViewBinding {
  /**
   * The LinearLayout passed to bind, returned as-is by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final CustomSwitchView customSwitch;

  @NonNull
  public final LoadMoreRecyclerView rvPropertiesLoadMoreRecycler;

  @NonNull
  public final SwipeRefreshLayout sRefresh;

  /**
   * Nested binding for the include under id search; the raw included root itself is not stored.
   */
  @NonNull
  public final LayoutNotificationSearchBinding search;

  @NonNull
  public final NoContentView viewNoContent;

  @NonNull
  public final UserMessageViewImpl viewUserMessage;

  private FragmentApplicationsListingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout container, @NonNull CustomSwitchView customSwitch,
      @NonNull LoadMoreRecyclerView rvPropertiesLoadMoreRecycler,
      @NonNull SwipeRefreshLayout sRefresh, @NonNull LayoutNotificationSearchBinding search,
      @NonNull NoContentView viewNoContent, @NonNull UserMessageViewImpl viewUserMessage) {
    this.rootView = rootView;
    this.container = container;
    this.customSwitch = customSwitch;
    this.rvPropertiesLoadMoreRecycler = rvPropertiesLoadMoreRecycler;
    this.sRefresh = sRefresh;
    this.search = search;
    this.viewNoContent = viewNoContent;
    this.viewUserMessage = viewUserMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApplicationsListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApplicationsListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the result even when a parent is given, so bind receives
    // this layout's root and not the container.
    View root = inflater.inflate(R.layout.fragment_applications_listing, parent, false);
    if (attachToParent) {
      // Manual attach, which requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApplicationsListingBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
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

      // Shares its snake_case id with the other list bindings here, and the id maps to the
      // camelCase field rvPropertiesLoadMoreRecycler.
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

      id = R.id.search;
      // Only presence is checked here; the included root's own children are handled by
      // LayoutNotificationSearchBinding.bind on the next line.
      View search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }
      // Runs before the last two lookups, so those views are checked only after the include has
      // been wrapped.
      LayoutNotificationSearchBinding searchBinding = LayoutNotificationSearchBinding.bind(search);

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

      // Reached only when all seven children were found; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentApplicationsListingBinding((LinearLayout) rootView, container, customSwitch,
          rvPropertiesLoadMoreRecycler, sRefresh, searchBinding, viewNoContent, viewUserMessage);
    }
    // id still holds the failed lookup's id, for example R.id.view_no_content, whose name then
    // ends in id/view_no_content in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
