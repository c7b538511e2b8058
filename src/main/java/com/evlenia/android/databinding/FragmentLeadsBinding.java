/*
 * Gives typed access to the fragment_leads layout, whose SwipeRefreshLayout root holds a search
 * field, a custom switch, two title texts, a load-more list, a no-content view and a user-message
 * view. Both inflate overloads hand the inflated root to bind. bind looks up eight children by id
 * in field order and stops at the first one missing. The root is stored twice, as rootView and as
 * sRefresh, so both names refer to the same SwipeRefreshLayout.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class FragmentLeadsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final CustomSwitchView customSwitch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LoadMoreRecyclerView rvPropertiesLoadMoreRecycler;

  /**
   * Same object as rootView; it is not looked up by id.
   */
  @NonNull
  public final SwipeRefreshLayout sRefresh;

  @NonNull
  public final AnyTextView tvTitle;

  @NonNull
  public final AnyTextView tvTitleDate;

  @NonNull
  public final NoContentView viewNoContent;

  @NonNull
  public final UserMessageViewImpl viewUserMessage;

  private FragmentLeadsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RelativeLayout container, @NonNull CustomSwitchView customSwitch,
      @NonNull EditText etSearch, @NonNull LoadMoreRecyclerView rvPropertiesLoadMoreRecycler,
      @NonNull SwipeRefreshLayout sRefresh, @NonNull AnyTextView tvTitle,
      @NonNull AnyTextView tvTitleDate, @NonNull NoContentView viewNoContent,
      @NonNull UserMessageViewImpl viewUserMessage) {
    this.rootView = rootView;
    this.container = container;
    this.customSwitch = customSwitch;
    this.etSearch = etSearch;
    this.rvPropertiesLoadMoreRecycler = rvPropertiesLoadMoreRecycler;
    this.sRefresh = sRefresh;
    this.tvTitle = tvTitle;
    this.tvTitleDate = tvTitleDate;
    this.viewNoContent = viewNoContent;
    this.viewUserMessage = viewUserMessage;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeadsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only; attaching happens in addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_leads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeadsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // On a break, id holds the id of the lookup that returned null. For example, if only
    // view_no_content is missing, the earlier lookups succeed, the later one never runs, and id is
    // R.id.view_no_content.
    missingId: {
      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Resource ids use the layout's snake_case names, such as custom_switch, while the fields
      // use camelCase.
      id = R.id.custom_switch;
      CustomSwitchView customSwitch = ViewBindings.findChildViewById(rootView, id);
      if (customSwitch == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.rv_properties_load_more_recycler;
      LoadMoreRecyclerView rvPropertiesLoadMoreRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rvPropertiesLoadMoreRecycler == null) {
        break missingId;
      }

      // Taken by cast rather than lookup, because findChildViewById searches only below rootView
      // and never returns the root itself; a root that is not a SwipeRefreshLayout throws
      // ClassCastException here.
      SwipeRefreshLayout sRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.tvTitle;
      AnyTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleDate;
      AnyTextView tvTitleDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDate == null) {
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

      // This cast cannot fail, because the same cast already succeeded when sRefresh was set.
      return new FragmentLeadsBinding((SwipeRefreshLayout) rootView, container, customSwitch,
          etSearch, rvPropertiesLoadMoreRecycler, sRefresh, tvTitle, tvTitleDate, viewNoContent,
          viewUserMessage);
    }
    // When several views are missing, only the first in the order above is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
