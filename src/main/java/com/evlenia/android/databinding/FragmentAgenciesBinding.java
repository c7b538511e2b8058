/*
 * Binds the fragment_agencies layout, a LinearLayout root holding a container, a search field, a
 * load-more list, a no-content view and a user-message view. The inflate overloads create the view
 * tree and hand it to bind. bind resolves the five children by id and either returns the filled
 * binding or throws an exception naming the first child that is absent. References are final and
 * fixed at construction.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.evlenia.android.features.common.views.LoadMoreRecyclerView;
import com.evlenia.android.features.common.views.NoContentView;
import com.evlenia.android.features.common.views.UserMessageViewImpl;

public final class FragmentAgenciesBinding implements ViewBinding {
  /**
   * Returned by getRoot; because bind casts to LinearLayout, the layout root must be of that
   * class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LoadMoreRecyclerView rvPropertiesLoadMoreRecycler;

  @NonNull
  public final NoContentView viewNoContent;

  @NonNull
  public final UserMessageViewImpl viewUserMessage;

  private FragmentAgenciesBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout container, @NonNull EditText etSearch,
      @NonNull LoadMoreRecyclerView rvPropertiesLoadMoreRecycler,
      @NonNull NoContentView viewNoContent, @NonNull UserMessageViewImpl viewUserMessage) {
    this.rootView = rootView;
    this.container = container;
    this.etSearch = etSearch;
    this.rvPropertiesLoadMoreRecycler = rvPropertiesLoadMoreRecycler;
    this.viewNoContent = viewNoContent;
    this.viewUserMessage = viewUserMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgenciesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgenciesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root and not parent; parent only
    // provides layout params for it.
    View root = inflater.inflate(R.layout.fragment_agencies, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgenciesBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      // container is checked first, so when several views are missing the message names container
      // whenever it is among them.
      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      // The resource id uses snake_case while the field is rvPropertiesLoadMoreRecycler, so
      // renaming the id in the layout also means changing this line.
      id = R.id.rv_properties_load_more_recycler;
      LoadMoreRecyclerView rvPropertiesLoadMoreRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rvPropertiesLoadMoreRecycler == null) {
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

      // Reached only after all five lookups returned non-null views; the cast fails if the root is
      // not a LinearLayout.
      return new FragmentAgenciesBinding((LinearLayout) rootView, container, etSearch,
          rvPropertiesLoadMoreRecycler, viewNoContent, viewUserMessage);
    }
    // Maps the id left by the failed lookup to its resource name, for example one ending in
    // id/view_user_message when only that view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
