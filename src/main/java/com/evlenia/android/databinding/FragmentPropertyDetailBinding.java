/*
 * Binds the property detail layout to typed references: a LinearLayout root holding a container, a
 * list, an empty-state view and a message view. inflate builds the tree from the layout resource
 * and hands it to bind. bind looks up the four children in order and, if any is missing, throws
 * naming the first absent ID.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.evlenia.android.features.common.views.NoContentView;
import com.evlenia.android.features.common.views.UserMessageViewImpl;

public final class FragmentPropertyDetailBinding implements ViewBinding {
  /**
   * Root, returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RecyclerView rvPropertyDetail;

  @NonNull
  public final NoContentView viewNoContent;

  @NonNull
  public final UserMessageViewImpl viewUserMessage;

  /**
   * Private; only bind constructs instances, after all four lookups succeed.
   */
  private FragmentPropertyDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout container, @NonNull RecyclerView rvPropertyDetail,
      @NonNull NoContentView viewNoContent, @NonNull UserMessageViewImpl viewUserMessage) {
    this.rootView = rootView;
    this.container = container;
    this.rvPropertyDetail = rvPropertyDetail;
    this.viewNoContent = viewNoContent;
    this.viewUserMessage = viewUserMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPropertyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPropertyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the returned view as the layout's root; a given parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_property_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPropertyDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // Lookups run in field order, and the first failure breaks out with id set to that ID. For
    // example, a missing rvPropertyDetail is reported even if view_no_content is also missing.
    missingId: {
      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.rvPropertyDetail;
      RecyclerView rvPropertyDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvPropertyDetail == null) {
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

      // The cast requires the root to be a LinearLayout.
      return new FragmentPropertyDetailBinding((LinearLayout) rootView, container, rvPropertyDetail,
          viewNoContent, viewUserMessage);
    }
    // The message carries the full resource name from getResourceName rather than the numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
