/*
 * Binds the fragment_common_layout screen: a LinearLayout root holding a RelativeLayout container,
 * a CustomSwitchView, a LoadMoreRecyclerView, a NoContentView and a UserMessageViewImpl. inflate
 * produces the view tree, passes the optional parent only for layout params, attaches the root
 * afterwards on request, and then hands the tree to bind. bind looks up the five views by id in a
 * fixed order. It returns a binding whose fields are all non-null, or throws NullPointerException
 * naming the first missing id.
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
import com.evlenia.android.features.common.ui.views.CustomSwitchView;
import com.evlenia.android.features.common.views.LoadMoreRecyclerView;
import com.evlenia.android.features.common.views.NoContentView;
import com.evlenia.android.features.common.views.UserMessageViewImpl;

public final class FragmentCommonLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final CustomSwitchView customSwitch;

  @NonNull
  public final LoadMoreRecyclerView rvPropertiesLoadMoreRecycler;

  @NonNull
  public final NoContentView viewNoContent;

  @NonNull
  public final UserMessageViewImpl viewUserMessage;

  /**
   * Private; only bind calls it, and only with views it has already found.
   */
  private FragmentCommonLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout container, @NonNull CustomSwitchView customSwitch,
      @NonNull LoadMoreRecyclerView rvPropertiesLoadMoreRecycler,
      @NonNull NoContentView viewNoContent, @NonNull UserMessageViewImpl viewUserMessage) {
    this.rootView = rootView;
    this.container = container;
    this.customSwitch = customSwitch;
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
  public static FragmentCommonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the inflated root itself rather than
    // the parent; the binding must wrap this root, which is why attachment is done by hand below.
    View root = inflater.inflate(R.layout.fragment_common_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks to the throw after the block; views found earlier in
    // the block are simply dropped.
    missingId: {
      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The lookup ids use underscore names such as custom_switch and view_no_content while the
      // fields use camel case, so searching the layout for a field needs the underscore form.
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

      // The cast to LinearLayout matches the rootView field; this line is reached only when all
      // five lookups succeeded.
      return new FragmentCommonLayoutBinding((LinearLayout) rootView, container, customSwitch,
          rvPropertiesLoadMoreRecycler, viewNoContent, viewUserMessage);
    }
    // The message carries the resource name of the id from the failed step; a missing
    // view_user_message, for example, yields a name ending in view_user_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
