/*
 * Gives typed references to the views of the fragment_developer_applications_listing layout. bind
 * looks up ten child views in a fixed order and binds the included search layout separately. It
 * builds the object only when all are present; otherwise it throws and names the first missing ID.
 * Several IDs are snake_case in the layout and appear here as camelCase fields, such as
 * view_no_content as viewNoContent. The inflate overloads only create the tree and delegate to
 * bind.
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

public final class FragmentDeveloperApplicationsListingBinding implements ViewBinding {
  /**
   * Unlike the other fields, this is not looked up. It is the view bind was given, cast to
   * LinearLayout, and it is exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A RelativeLayout child with the ID container, separate from the root.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final CustomSwitchView customSwitch;

  @NonNull
  public final LinearLayout llSearchBy;

  /**
   * The field name comes from the ID rv_properties_load_more_recycler.
   */
  @NonNull
  public final LoadMoreRecyclerView rvPropertiesLoadMoreRecycler;

  @NonNull
  public final SwipeRefreshLayout sRefresh;

  @NonNull
  public final LayoutNotificationSearchBinding search;

  @NonNull
  public final SearchableSpinner spProperties;

  @NonNull
  public final SearchableSpinner spSearchBy;

  @NonNull
  public final NoContentView viewNoContent;

  @NonNull
  public final UserMessageViewImpl viewUserMessage;

  private FragmentDeveloperApplicationsListingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout container, @NonNull CustomSwitchView customSwitch,
      @NonNull LinearLayout llSearchBy,
      @NonNull LoadMoreRecyclerView rvPropertiesLoadMoreRecycler,
      @NonNull SwipeRefreshLayout sRefresh, @NonNull LayoutNotificationSearchBinding search,
      @NonNull SearchableSpinner spProperties, @NonNull SearchableSpinner spSearchBy,
      @NonNull NoContentView viewNoContent, @NonNull UserMessageViewImpl viewUserMessage) {
    this.rootView = rootView;
    this.container = container;
    this.customSwitch = customSwitch;
    this.llSearchBy = llSearchBy;
    this.rvPropertiesLoadMoreRecycler = rvPropertiesLoadMoreRecycler;
    this.sRefresh = sRefresh;
    this.search = search;
    this.spProperties = spProperties;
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
  public static FragmentDeveloperApplicationsListingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root's layout_ attributes get no LayoutParams
    // until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeveloperApplicationsListingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned View is the layout root rather than parent, which is
    // what bind expects. Attaching happens afterwards through addView, which throws if parent is
    // null while attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_developer_applications_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeveloperApplicationsListingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // The checks run in field order. The first null breaks out with id set to that view's ID, and
    // the later views are not searched at all. For example, with container present but
    // custom_switch missing, the message names custom_switch.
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
      View search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }
      // The nested binding is created before the spinners are checked, so it is built and then
      // dropped if a later lookup fails.
      LayoutNotificationSearchBinding binding_search = LayoutNotificationSearchBinding.bind(search);

      id = R.id.spProperties;
      SearchableSpinner spProperties = ViewBindings.findChildViewById(rootView, id);
      if (spProperties == null) {
        break missingId;
      }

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

      // The root is cast only here, after all ten lookups succeed. A root that is not a
      // LinearLayout gives ClassCastException instead of the missing-view error.
      return new FragmentDeveloperApplicationsListingBinding((LinearLayout) rootView, container,
          customSwitch, llSearchBy, rvPropertiesLoadMoreRecycler, sRefresh, binding_search,
          spProperties, spSearchBy, viewNoContent, viewUserMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
