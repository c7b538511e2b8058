/*
 * Binds the agent search layout, rooted in a NestedScrollView, to four typed views: a button, a
 * text field, a list and a spinner. inflate builds the tree from the layout resource, and bind
 * resolves the four children in order, throwing on the first one missing.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;

public final class FragmentProjectTeamManagementAgentSearchBinding implements ViewBinding {
  /**
   * Root, returned by getRoot as a NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView rvSearchItems;

  @NonNull
  public final Spinner spSearchByType;

  /**
   * Private; reached only from bind after all four lookups succeed.
   */
  private FragmentProjectTeamManagementAgentSearchBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnSearch, @NonNull EditText etSearch, @NonNull RecyclerView rvSearchItems,
      @NonNull Spinner spSearchByType) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.etSearch = etSearch;
    this.rvSearchItems = rvSearchItems;
    this.spSearchByType = spSearchByType;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProjectTeamManagementAgentSearchBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProjectTeamManagementAgentSearchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the new root. A given parent only supplies
    // layout params before the optional addView.
    View root = inflater.inflate(R.layout.fragment_project_team_management_agent_search, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProjectTeamManagementAgentSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // A failed lookup breaks out of this block with id holding the missing ID, so the throw below
    // can name it.
    missingId: {
      id = R.id.btnSearch;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.rv_search_items;
      RecyclerView rvSearchItems = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchItems == null) {
        break missingId;
      }

      id = R.id.spSearchByType;
      Spinner spSearchByType = ViewBindings.findChildViewById(rootView, id);
      if (spSearchByType == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a NestedScrollView.
      return new FragmentProjectTeamManagementAgentSearchBinding((NestedScrollView) rootView,
          btnSearch, etSearch, rvSearchItems, spSearchByType);
    }
    // Resolves the numeric ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
