/*
 * Binds the views of the fragment_cb_select_agent layout to typed fields, so callers reach them
 * without their own lookups. A caller gets an instance either from inflate, which builds the
 * layout and hands its root to bind, or by passing an already-inflated root straight to bind. bind
 * looks up nine views by ID below the root and stops at the first one it cannot find, throwing
 * with that ID's resource name. So an instance only exists when every field is non-null, and
 * getRoot returns the NestedScrollView that holds the whole layout.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

/**
 * Holds only references: all nine view fields are public final, so callers read them directly and
 * cannot swap them after construction.
 */
public final class FragmentCbSelectAgentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnCreateAgent;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayoutCompat llProfileNotFound;

  @NonNull
  public final RecyclerView rvSearchItems;

  @NonNull
  public final RecyclerView rvSelectedAgents;

  @NonNull
  public final Spinner spSearchByType;

  @NonNull
  public final AnyTextView tvBookingHeaderTitle;

  private FragmentCbSelectAgentBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnCancel, @NonNull Button btnCreateAgent, @NonNull Button btnSearch,
      @NonNull EditText etSearch, @NonNull LinearLayoutCompat llProfileNotFound,
      @NonNull RecyclerView rvSearchItems, @NonNull RecyclerView rvSelectedAgents,
      @NonNull Spinner spSearchByType, @NonNull AnyTextView tvBookingHeaderTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCreateAgent = btnCreateAgent;
    this.btnSearch = btnSearch;
    this.etSearch = etSearch;
    this.llProfileNotFound = llProfileNotFound;
    this.rvSearchItems = rvSearchItems;
    this.rvSelectedAgents = rvSelectedAgents;
    this.spSearchByType = spSearchByType;
    this.tvBookingHeaderTitle = tvBookingHeaderTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCbSelectAgentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCbSelectAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from it, while false keeps
    // the view detached so attaching is left to the next step.
    View root = inflater.inflate(R.layout.fragment_cb_select_agent, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it; the
    // one-argument inflate always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCbSelectAgentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported by name.
    int id;
    // A break from any check below skips the return and lands on the error path after the block,
    // with id still holding the ID that failed.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnCreateAgent;
      Button btnCreateAgent = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateAgent == null) {
        break missingId;
      }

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

      id = R.id.llProfileNotFound;
      LinearLayoutCompat llProfileNotFound = ViewBindings.findChildViewById(rootView, id);
      if (llProfileNotFound == null) {
        break missingId;
      }

      // The ID is rv_search_items while the field is rvSearchItems; the lookup goes by the ID, so
      // renaming the field alone changes nothing here.
      id = R.id.rv_search_items;
      RecyclerView rvSearchItems = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchItems == null) {
        break missingId;
      }

      id = R.id.rvSelectedAgents;
      RecyclerView rvSelectedAgents = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectedAgents == null) {
        break missingId;
      }

      id = R.id.spSearchByType;
      Spinner spSearchByType = ViewBindings.findChildViewById(rootView, id);
      if (spSearchByType == null) {
        break missingId;
      }

      id = R.id.tvBookingHeaderTitle;
      AnyTextView tvBookingHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingHeaderTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a NestedScrollView.
      return new FragmentCbSelectAgentBinding((NestedScrollView) rootView, btnCancel,
          btnCreateAgent, btnSearch, etSearch, llProfileNotFound, rvSearchItems,
          rvSelectedAgents, spSearchByType, tvBookingHeaderTitle);
    }
    // getResourceName turns the numeric ID into its full name, for example one ending in
    // id/btnSearch, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
