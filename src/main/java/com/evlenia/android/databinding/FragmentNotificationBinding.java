/*
 * Binds the fragment_notification layout, a LinearLayout root, to six children: a RelativeLayout
 * container, a LoadMoreRecyclerView, two AnyTextViews, a NoContentView and a UserMessageViewImpl.
 * The inflate overloads create the tree and hand it to bind, which resolves each child by ID in
 * turn and builds the binding only if none is missing. The fields are final and set once, so each
 * binding stays tied to the one tree it was built from.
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
import com.wg.helperlibrary.views.AnyTextView;

public final class FragmentNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout container;

  /**
   * Named in camelCase, while its layout ID is rv_properties_load_more_recycler, so the field name
   * and the layout ID do not match textually.
   */
  @NonNull
  public final LoadMoreRecyclerView rvPropertiesLoadMoreRecycler;

  @NonNull
  public final AnyTextView tvTitle;

  @NonNull
  public final AnyTextView tvTitleDate;

  @NonNull
  public final NoContentView viewNoContent;

  @NonNull
  public final UserMessageViewImpl viewUserMessage;

  /**
   * Private and reachable only from bind, so every instance has all six views present.
   */
  private FragmentNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout container, @NonNull LoadMoreRecyclerView rvPropertiesLoadMoreRecycler,
      @NonNull AnyTextView tvTitle, @NonNull AnyTextView tvTitleDate,
      @NonNull NoContentView viewNoContent, @NonNull UserMessageViewImpl viewUserMessage) {
    this.rootView = rootView;
    this.container = container;
    this.rvPropertiesLoadMoreRecycler = rvPropertiesLoadMoreRecycler;
    this.tvTitle = tvTitle;
    this.tvTitleDate = tvTitleDate;
    this.viewNoContent = viewNoContent;
    this.viewUserMessage = viewUserMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root below, so the parent must be non-null when
    // attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The tree must be inflated already and its root must be a LinearLayout, since the root is cast
   * to that type before construction.
   */
  @NonNull
  public static FragmentNotificationBinding bind(@NonNull View rootView) {
    // Each lookup sets the ID first, so a missing view breaks out with its ID for the error below.
    int id;
    missingId: {
      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // This ID, like view_no_content and view_user_message further down, is snake_case in the
      // layout; renaming it there changes the R constant this line must use.
      id = R.id.rv_properties_load_more_recycler;
      LoadMoreRecyclerView rvPropertiesLoadMoreRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rvPropertiesLoadMoreRecycler == null) {
        break missingId;
      }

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

      // The cast throws ClassCastException if the root is not a LinearLayout, even though all six
      // lookups succeeded.
      return new FragmentNotificationBinding((LinearLayout) rootView, container,
          rvPropertiesLoadMoreRecycler, tvTitle, tvTitleDate, viewNoContent, viewUserMessage);
    }
    // Reached only by a break, with id set to the first missing view. If tvTitle is absent, for
    // example, tvTitleDate and the later views are not checked, and the message ends with a name
    // like package:id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
