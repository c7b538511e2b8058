/*
 * Holds typed references to the views of the dialog_vas_search_agent layout, whose root is a
 * NestedScrollView. Callers either inflate the layout through inflate, which forwards to bind, or
 * pass an already inflated root straight to bind. bind resolves every child before the private
 * constructor runs, so a returned instance never holds a null view.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.evlenia.android.features.common.ui.views.TitleBar;

public final class DialogVasSearchAgentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout llSearchAgent;

  /**
   * Bound from the id rv_search_items, whose spelling differs from this field's name.
   */
  @NonNull
  public final RecyclerView rvSearchItems;

  @NonNull
  public final TitleBar toolbar;

  private DialogVasSearchAgentBinding(@NonNull NestedScrollView rootView, @NonNull Button btnSearch,
      @NonNull EditText etSearch, @NonNull LinearLayout llSearchAgent,
      @NonNull RecyclerView rvSearchItems, @NonNull TitleBar toolbar) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.etSearch = etSearch;
    this.llSearchAgent = llSearchAgent;
    this.rvSearchItems = rvSearchItems;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVasSearchAgentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false so the parent only lends layout parameters, then adds the
   * root itself when asked; passing true with a null parent throws NullPointerException at
   * addView.
   */
  @NonNull
  public static DialogVasSearchAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_vas_search_agent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches the subtrees under rootView's direct children, never rootView
   * itself, and finds nothing when rootView is not a ViewGroup; lookups run in field order, so
   * only the first absent id is reported.
   */
  @NonNull
  public static DialogVasSearchAgentBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error message.
    int id;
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

      id = R.id.llSearchAgent;
      LinearLayout llSearchAgent = ViewBindings.findChildViewById(rootView, id);
      if (llSearchAgent == null) {
        break missingId;
      }

      id = R.id.rv_search_items;
      RecyclerView rvSearchItems = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchItems == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a NestedScrollView, for example when
      // bind is given a child view instead of the layout root.
      return new DialogVasSearchAgentBinding((NestedScrollView) rootView, btnSearch, etSearch,
          llSearchAgent, rvSearchItems, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
