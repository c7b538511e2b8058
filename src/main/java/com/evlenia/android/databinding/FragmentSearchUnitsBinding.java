/*
 * Binds the search-units layout, rooted in a LinearLayout, to typed fields: a container, a
 * load-more list, a no-content view and a user-message view. The inflate methods inflate the
 * layout and hand its root to bind, which can also be called on its own. bind looks up the four
 * children by id in order and throws on the first one missing, so a returned binding has no null
 * fields.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentSearchUnitsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LoadMoreRecyclerView rvUnitsLoadMoreRecycler;

  @NonNull
  public final NoContentView viewNoContent;

  @NonNull
  public final UserMessageViewImpl viewUserMessage;

  /**
   * Private, so a binding can only come from bind, which has already verified each view.
   */
  private FragmentSearchUnitsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout container,
      @NonNull LoadMoreRecyclerView rvUnitsLoadMoreRecycler,
      @NonNull NoContentView viewNoContent,
      @NonNull UserMessageViewImpl viewUserMessage) {
    this.rootView = rootView;
    this.container = container;
    this.rvUnitsLoadMoreRecycler = rvUnitsLoadMoreRecycler;
    this.viewNoContent = viewNoContent;
    this.viewUserMessage = viewUserMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchUnitsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchUnitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only supplies layout params, then adds the root when
    // attachToParent is true; that case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search_units, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchUnitsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out and is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block with id naming the view that was missing; because
    // the lookups run in a fixed order, the first absent view is the one reported.
    missingId: {
      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.rv_units_load_more_recycler;
      LoadMoreRecyclerView rvUnitsLoadMoreRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rvUnitsLoadMoreRecycler == null) {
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

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FragmentSearchUnitsBinding((LinearLayout) rootView, container,
          rvUnitsLoadMoreRecycler, viewNoContent, viewUserMessage);
    }
    // For example, if the container is found but rv_units_load_more_recycler is not, the message
    // carries the resource name of R.id.rv_units_load_more_recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
