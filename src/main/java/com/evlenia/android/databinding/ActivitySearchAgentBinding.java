/*
 * Binds the agent search layout, whose LinearLayout root holds a Button, two containers, an
 * EditText, two AnyTextViews, a RecyclerView, a Spinner and a TitleBar. inflate creates the view
 * tree and calls bind, which finds the nine children by id in field order, stops at the first one
 * absent and throws with its resource name. The returned object exposes the root through getRoot
 * and each child as a final field.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.evlenia.android.features.common.ui.views.TitleBar;
import com.wg.helperlibrary.views.AnyTextView;

public final class ActivitySearchAgentBinding implements ViewBinding {
  /**
   * Root LinearLayout; bind gets it by casting its argument, not by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final LinearLayout container;

  /**
   * The field name drops the underscore of the container_2 id that bind searches for.
   */
  @NonNull
  public final RelativeLayout container2;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final AnyTextView label;

  @NonNull
  public final RecyclerView rvSearchItems;

  @NonNull
  public final Spinner spSearchByType;

  @NonNull
  public final TitleBar toolbar;

  @NonNull
  public final AnyTextView tvErrorMessage;

  /**
   * Private and called from bind, which passes each view only after its lookup returned non-null.
   */
  private ActivitySearchAgentBinding(@NonNull LinearLayout rootView, @NonNull Button btnSearch,
      @NonNull LinearLayout container, @NonNull RelativeLayout container2,
      @NonNull EditText etSearch, @NonNull AnyTextView label,
      @NonNull RecyclerView rvSearchItems, @NonNull Spinner spSearchByType,
      @NonNull TitleBar toolbar, @NonNull AnyTextView tvErrorMessage) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.container = container;
    this.container2 = container2;
    this.etSearch = etSearch;
    this.label = label;
    this.rvSearchItems = rvSearchItems;
    this.spSearchByType = spSearchByType;
    this.toolbar = toolbar;
    this.tvErrorMessage = tvErrorMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchAgentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so parent only provides layout params; attachToParent
    // true adds it here and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_search_agent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchAgentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the id it is about to search, so a break leaves id pointing at the first
    // missing view.
    missingId: {
      id = R.id.btnSearch;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.container_2;
      RelativeLayout container2 = ViewBindings.findChildViewById(rootView, id);
      if (container2 == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.label;
      AnyTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The snake_case id rv_search_items maps to the camelCase field rvSearchItems.
      id = R.id.rv_search_items;
      RecyclerView rvSearchItems = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchItems == null) {
        break missingId;
      }

      id = R.id.spSearchByType;
      // Assignment casts the found view to Spinner, so a different class under spSearchByType
      // throws ClassCastException.
      Spinner spSearchByType = ViewBindings.findChildViewById(rootView, id);
      if (spSearchByType == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvErrorMessage;
      AnyTextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; label and tvErrorMessage share a type, so
      // swapping them would still compile.
      return new ActivitySearchAgentBinding((LinearLayout) rootView, btnSearch, container,
          container2, etSearch, label, rvSearchItems, spSearchByType, toolbar, tvErrorMessage);
    }
    // Example: if tvErrorMessage is missing, all eight earlier searches pass and the message names
    // that last id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
