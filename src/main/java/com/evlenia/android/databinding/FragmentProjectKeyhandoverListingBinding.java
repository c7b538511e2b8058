/*
 * Binds the key-handover listing layout to typed view references. inflate builds the tree from the
 * layout resource and passes it to bind, which resolves eleven children in a fixed order and
 * constructs the binding. One child, search, is an included layout. bind finds its root view and
 * wraps it in a LayoutNotificationSearchBinding, so this binding exposes a nested binding rather
 * than a raw view. Any missing required child makes bind throw, naming the first one that was
 * absent.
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
import com.wg.helperlibrary.views.AnyButton;
import com.wg.helperlibrary.views.AnyTextView;

public final class FragmentProjectKeyhandoverListingBinding implements ViewBinding {
  /**
   * Root view; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AnyButton btnSearch;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final CustomSwitchView customSwitch;

  @NonNull
  public final LinearLayout llSearchByDate;

  @NonNull
  public final LoadMoreRecyclerView rvPropertiesLoadMoreRecycler;

  @NonNull
  public final SwipeRefreshLayout sRefresh;

  /**
   * Nested binding for the included search layout. Its views are reached through that binding's
   * fields, not through this class.
   */
  @NonNull
  public final LayoutNotificationSearchBinding search;

  @NonNull
  public final AnyTextView tvDateClear;

  @NonNull
  public final AnyTextView tvSearchByDate;

  @NonNull
  public final NoContentView viewNoContent;

  @NonNull
  public final UserMessageViewImpl viewUserMessage;

  /**
   * Private; bind is the only caller and supplies every reference already checked for null.
   */
  private FragmentProjectKeyhandoverListingBinding(@NonNull LinearLayout rootView,
      @NonNull AnyButton btnSearch, @NonNull RelativeLayout container,
      @NonNull CustomSwitchView customSwitch, @NonNull LinearLayout llSearchByDate,
      @NonNull LoadMoreRecyclerView rvPropertiesLoadMoreRecycler,
      @NonNull SwipeRefreshLayout sRefresh, @NonNull LayoutNotificationSearchBinding search,
      @NonNull AnyTextView tvDateClear, @NonNull AnyTextView tvSearchByDate,
      @NonNull NoContentView viewNoContent, @NonNull UserMessageViewImpl viewUserMessage) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.container = container;
    this.customSwitch = customSwitch;
    this.llSearchByDate = llSearchByDate;
    this.rvPropertiesLoadMoreRecycler = rvPropertiesLoadMoreRecycler;
    this.sRefresh = sRefresh;
    this.search = search;
    this.tvDateClear = tvDateClear;
    this.tvSearchByDate = tvSearchByDate;
    this.viewNoContent = viewNoContent;
    this.viewUserMessage = viewUserMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching.
   */
  @NonNull
  public static FragmentProjectKeyhandoverListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProjectKeyhandoverListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the new root itself. When a parent is
    // given, it only provides layout params until the addView below.
    View root = inflater.inflate(R.layout.fragment_project_keyhandover_listing, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout containing views for all the IDs looked up below.
   */
  @NonNull
  public static FragmentProjectKeyhandoverListingBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // A failed lookup breaks out of this block, skipping the return; id then holds the ID of the
    // first view not found.
    missingId: {
      id = R.id.btnSearch;
      AnyButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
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

      id = R.id.llSearchByDate;
      LinearLayout llSearchByDate = ViewBindings.findChildViewById(rootView, id);
      if (llSearchByDate == null) {
        break missingId;
      }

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
      View search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }
      // The included root is bound at once, before the remaining lookups. Anything thrown by
      // LayoutNotificationSearchBinding.bind therefore propagates from here, ahead of a missing ID
      // later in this method.
      LayoutNotificationSearchBinding binding_search = LayoutNotificationSearchBinding.bind(search);

      id = R.id.tvDateClear;
      AnyTextView tvDateClear = ViewBindings.findChildViewById(rootView, id);
      if (tvDateClear == null) {
        break missingId;
      }

      id = R.id.tvSearchByDate;
      AnyTextView tvSearchByDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchByDate == null) {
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

      // Passes binding_search rather than the raw search view. The cast requires the root to be a
      // LinearLayout.
      return new FragmentProjectKeyhandoverListingBinding((LinearLayout) rootView, btnSearch,
          container, customSwitch, llSearchByDate, rvPropertiesLoadMoreRecycler, sRefresh,
          binding_search, tvDateClear, tvSearchByDate, viewNoContent, viewUserMessage);
    }
    // Converts the failing numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
