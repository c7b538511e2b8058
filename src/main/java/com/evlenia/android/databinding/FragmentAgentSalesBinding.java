/*
 * Binds the fragment_agent_sales layout: a LinearLayout root with a container, a custom switch
 * view, a load-more list, a swipe-refresh layout, an included search layout, and no-content and
 * user-message views. inflate builds the tree and passes it to bind, which looks up the seven
 * children by id in order. The included search root is wrapped in its own
 * LayoutNotificationSearchBinding rather than kept as a plain view. Any missing child stops bind
 * with an exception naming it; otherwise the private constructor sets every final field once.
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

public final class FragmentAgentSalesBinding implements ViewBinding {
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
   * Binding for the included layout found under id search, so views inside that include are
   * reached through this field rather than directly from this class.
   */
  @NonNull
  public final LayoutNotificationSearchBinding search;

  @NonNull
  public final NoContentView viewNoContent;

  @NonNull
  public final UserMessageViewImpl viewUserMessage;

  private FragmentAgentSalesBinding(@NonNull LinearLayout rootView,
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
  public static FragmentAgentSalesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgentSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout root as the return value, which bind
    // needs; the parent only lends layout params.
    View root = inflater.inflate(R.layout.fragment_agent_sales, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgentSalesBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The custom_switch id maps to customSwitch; the position of each lookup decides which name
      // the error reports when several views are missing.
      id = R.id.custom_switch;
      CustomSwitchView customSwitch = ViewBindings.findChildViewById(rootView, id);
      if (customSwitch == null) {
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
      // Looked up as a plain View because it is the root of an included layout; a null result
      // exits with id still set to search.
      View search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }
      // Wrapping happens between lookups, so LayoutNotificationSearchBinding.bind runs on the
      // included root before view_no_content and view_user_message are checked.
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

      // Passes the wrapped searchBinding rather than the raw search view, matching the type of the
      // search field.
      return new FragmentAgentSalesBinding((LinearLayout) rootView, container, customSwitch,
          rvPropertiesLoadMoreRecycler, sRefresh, searchBinding, viewNoContent, viewUserMessage);
    }
    // For example, the name ends in id/sRefresh when the swipe-refresh layout was the first view
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
