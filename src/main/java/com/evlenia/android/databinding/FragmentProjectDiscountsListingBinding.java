/*
 * Binds the fragment_project_discounts_listing layout, a LinearLayout root, to nine children. They
 * include a SwipeRefreshLayout, a LoadMoreRecyclerView, a SearchableSpinner, a CustomSwitchView
 * and an included layout wrapped in a LayoutNotificationSearchBinding. Both inflate overloads
 * build the tree and pass it to bind. bind finds each child by ID in a fixed order, binds the
 * included layout as soon as its view is found, and constructs this binding only after every
 * lookup succeeds.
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
import com.evlenia.android.features.common.ui.views.customSearchSpinner.SearchableSpinner;
import com.evlenia.android.features.common.views.LoadMoreRecyclerView;
import com.evlenia.android.features.common.views.NoContentView;
import com.evlenia.android.features.common.views.UserMessageViewImpl;

public final class FragmentProjectDiscountsListingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final CustomSwitchView customSwitch;

  @NonNull
  public final LinearLayout llSearchBy;

  @NonNull
  public final LoadMoreRecyclerView rvPropertiesLoadMoreRecycler;

  @NonNull
  public final SwipeRefreshLayout sRefresh;

  /**
   * Holds the nested binding for the included layout, not the included view, so its children are
   * read through this object.
   */
  @NonNull
  public final LayoutNotificationSearchBinding search;

  @NonNull
  public final SearchableSpinner spSearchBy;

  @NonNull
  public final NoContentView viewNoContent;

  @NonNull
  public final UserMessageViewImpl viewUserMessage;

  /**
   * Private, so an instance exists only after bind has found all nine children and made the nested
   * binding.
   */
  private FragmentProjectDiscountsListingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout container, @NonNull CustomSwitchView customSwitch,
      @NonNull LinearLayout llSearchBy, @NonNull LoadMoreRecyclerView rvPropertiesLoadMoreRecycler,
      @NonNull SwipeRefreshLayout sRefresh, @NonNull LayoutNotificationSearchBinding search,
      @NonNull SearchableSpinner spSearchBy, @NonNull NoContentView viewNoContent,
      @NonNull UserMessageViewImpl viewUserMessage) {
    this.rootView = rootView;
    this.container = container;
    this.customSwitch = customSwitch;
    this.llSearchBy = llSearchBy;
    this.rvPropertiesLoadMoreRecycler = rvPropertiesLoadMoreRecycler;
    this.sRefresh = sRefresh;
    this.search = search;
    this.spSearchBy = spSearchBy;
    this.viewNoContent = viewNoContent;
    this.viewUserMessage = viewUserMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProjectDiscountsListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProjectDiscountsListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag means the parent only supplies layout params; a true attachToParent with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_project_discounts_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs an inflated tree whose root is a LinearLayout; a different root type fails at the cast
   * after every lookup has passed.
   */
  @NonNull
  public static FragmentProjectDiscountsListingBinding bind(@NonNull View rootView) {
    // Each lookup sets the ID first, so a missing view breaks out with its ID for the error below.
    int id;
    missingId: {
      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The layout ID is custom_switch while the field is customSwitch; the R constant must follow
      // the layout name.
      id = R.id.custom_switch;
      CustomSwitchView customSwitch = ViewBindings.findChildViewById(rootView, id);
      if (customSwitch == null) {
        break missingId;
      }

      id = R.id.llSearchBy;
      LinearLayout llSearchBy = ViewBindings.findChildViewById(rootView, id);
      if (llSearchBy == null) {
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
      // Kept as a plain View because it is only handed to LayoutNotificationSearchBinding.bind
      // below.
      View search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }
      // The nested bind runs before spSearchBy and the later views are checked. If it throws,
      // those lookups never happen. If a later view is missing, the nested binding already made
      // here is simply dropped.
      LayoutNotificationSearchBinding binding_search = LayoutNotificationSearchBinding.bind(search);

      id = R.id.spSearchBy;
      SearchableSpinner spSearchBy = ViewBindings.findChildViewById(rootView, id);
      if (spSearchBy == null) {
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

      // Passes the nested binding rather than the raw search view, matching the field's type.
      return new FragmentProjectDiscountsListingBinding((LinearLayout) rootView, container,
          customSwitch, llSearchBy, rvPropertiesLoadMoreRecycler, sRefresh, binding_search,
          spSearchBy, viewNoContent, viewUserMessage);
    }
    // Reached only by a break. For example, if view_no_content is the first missing ID, the
    // message ends with a name like package:id/view_no_content and view_user_message is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
