/*
 * Gives typed references to the views of the fragment_developer_all_projects layout. Either
 * inflate overload builds the tree and hands it to bind. bind finds the switch, the list and the
 * included search layout by ID and builds the binding only when all three are present. The root
 * LinearLayout doubles as lLContainer.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.evlenia.android.features.common.ui.views.CustomSwitchView;

public final class FragmentDeveloperAllProjectsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomSwitchView customSwitch;

  /**
   * Refers to the root itself, not to a child, so it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout lLContainer;

  @NonNull
  public final RecyclerView rvProjects;

  @NonNull
  public final LayoutNotificationSearchBinding search;

  private FragmentDeveloperAllProjectsBinding(@NonNull LinearLayout rootView,
      @NonNull CustomSwitchView customSwitch, @NonNull LinearLayout lLContainer,
      @NonNull RecyclerView rvProjects, @NonNull LayoutNotificationSearchBinding search) {
    this.rootView = rootView;
    this.customSwitch = customSwitch;
    this.lLContainer = lLContainer;
    this.rvProjects = rvProjects;
    this.search = search;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeveloperAllProjectsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeveloperAllProjectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to get LayoutParams, then attaches by hand, so bind always
    // receives the layout's own root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_developer_all_projects, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeveloperAllProjectsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.custom_switch;
      CustomSwitchView customSwitch = ViewBindings.findChildViewById(rootView, id);
      if (customSwitch == null) {
        break missingId;
      }

      // Unlike the ID lookups, this step cannot fail softly. A root that is not a LinearLayout
      // throws ClassCastException, but only after custom_switch has been found.
      LinearLayout lLContainer = (LinearLayout) rootView;

      id = R.id.rvProjects;
      RecyclerView rvProjects = ViewBindings.findChildViewById(rootView, id);
      if (rvProjects == null) {
        break missingId;
      }

      id = R.id.search;
      View search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }
      LayoutNotificationSearchBinding binding_search = LayoutNotificationSearchBinding.bind(search);

      return new FragmentDeveloperAllProjectsBinding((LinearLayout) rootView, customSwitch,
          lLContainer, rvProjects, binding_search);
    }
    // id still holds the ID of the first failed lookup. For example, it is R.id.rvProjects when
    // the switch was found but the list was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
