/*
 * Wraps the fragment_developer_live_stackview layout, holding seventeen required children of a
 * NestedScrollView root as public final fields. Either inflate overload leads into bind, which
 * fetches each child by id in the same order as the constructor's parameters. The binding is built
 * only after all seventeen children are found. A child missing from the tree aborts with a
 * NullPointerException naming its id, so no half-filled binding is returned.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.evlenia.android.features.common.ui.views.customSearchSpinner.SearchableSpinner;
import com.wg.helperlibrary.views.AnyButton;
import com.wg.helperlibrary.views.AnyTextView;

public final class FragmentDeveloperLiveStackviewBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * bedroomButtonContainer and bedroomButtonHorizontalScrollView are separate lookups, so both ids
   * must exist in the layout. The heatmap binding requires only the scroll view of this pair.
   */
  @NonNull
  public final LinearLayout bedroomButtonContainer;

  @NonNull
  public final HorizontalScrollView bedroomButtonHorizontalScrollView;

  @NonNull
  public final AnyButton btnSaleStatistics;

  /**
   * This field is a LinearLayout here, unlike the HorizontalScrollView field of the same name in
   * the heatmap binding. The id name is shared, but code must use the type of the binding it
   * holds.
   */
  @NonNull
  public final LinearLayout legendFilters;

  /**
   * llReservedBooked, llSold and llUnreleased are plain LinearLayouts that bind requires like any
   * other child; none of them is optional.
   */
  @NonNull
  public final LinearLayout llReservedBooked;

  @NonNull
  public final LinearLayout llSold;

  @NonNull
  public final LinearLayout llStack;

  @NonNull
  public final LinearLayout llUnreleased;

  @NonNull
  public final LinearLayout propertyBlockContainer;

  @NonNull
  public final HorizontalScrollView propertyBlockHorizontalScrollView;

  @NonNull
  public final SearchableSpinner spProperties;

  @NonNull
  public final AnyTextView text;

  /**
   * This binding has no textView3 field or lookup, though the heatmap binding has one, so code
   * written against that binding cannot read it here.
   */
  @NonNull
  public final AnyTextView textView2;

  @NonNull
  public final AnyTextView textView4;

  @NonNull
  public final AnyTextView tvTotalSoldUnits;

  @NonNull
  public final GridLayout unitLevelGrid;

  @NonNull
  public final LinearLayout unitLevelTextContainer;

  /**
   * Only bind calls this constructor, and its parameter order matches the lookup sequence. A new
   * view has to be added to the field list, here and in bind together.
   */
  private FragmentDeveloperLiveStackviewBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout bedroomButtonContainer,
      @NonNull HorizontalScrollView bedroomButtonHorizontalScrollView,
      @NonNull AnyButton btnSaleStatistics, @NonNull LinearLayout legendFilters,
      @NonNull LinearLayout llReservedBooked, @NonNull LinearLayout llSold,
      @NonNull LinearLayout llStack, @NonNull LinearLayout llUnreleased,
      @NonNull LinearLayout propertyBlockContainer,
      @NonNull HorizontalScrollView propertyBlockHorizontalScrollView,
      @NonNull SearchableSpinner spProperties, @NonNull AnyTextView text,
      @NonNull AnyTextView textView2, @NonNull AnyTextView textView4,
      @NonNull AnyTextView tvTotalSoldUnits, @NonNull GridLayout unitLevelGrid,
      @NonNull LinearLayout unitLevelTextContainer) {
    this.rootView = rootView;
    this.bedroomButtonContainer = bedroomButtonContainer;
    this.bedroomButtonHorizontalScrollView = bedroomButtonHorizontalScrollView;
    this.btnSaleStatistics = btnSaleStatistics;
    this.legendFilters = legendFilters;
    this.llReservedBooked = llReservedBooked;
    this.llSold = llSold;
    this.llStack = llStack;
    this.llUnreleased = llUnreleased;
    this.propertyBlockContainer = propertyBlockContainer;
    this.propertyBlockHorizontalScrollView = propertyBlockHorizontalScrollView;
    this.spProperties = spProperties;
    this.text = text;
    this.textView2 = textView2;
    this.textView4 = textView4;
    this.tvTotalSoldUnits = tvTotalSoldUnits;
    this.unitLevelGrid = unitLevelGrid;
    this.unitLevelTextContainer = unitLevelTextContainer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeveloperLiveStackviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the returned root lacks the layout parameters its XML would
    // give it until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeveloperLiveStackviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root, and attaching is done below
    // instead. That step throws NullPointerException when attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.fragment_developer_live_stackview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeveloperLiveStackviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // If the layout lacks bedroomButtonContainer, the break happens here with id set to
      // R.id.bedroomButtonContainer, and the remaining sixteen lookups never run.
      id = R.id.bedroomButtonContainer;
      LinearLayout bedroomButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (bedroomButtonContainer == null) {
        break missingId;
      }

      id = R.id.bedroomButtonHorizontalScrollView;
      HorizontalScrollView bedroomButtonHorizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (bedroomButtonHorizontalScrollView == null) {
        break missingId;
      }

      id = R.id.btnSaleStatistics;
      AnyButton btnSaleStatistics = ViewBindings.findChildViewById(rootView, id);
      if (btnSaleStatistics == null) {
        break missingId;
      }

      id = R.id.legendFilters;
      LinearLayout legendFilters = ViewBindings.findChildViewById(rootView, id);
      if (legendFilters == null) {
        break missingId;
      }

      id = R.id.llReservedBooked;
      LinearLayout llReservedBooked = ViewBindings.findChildViewById(rootView, id);
      if (llReservedBooked == null) {
        break missingId;
      }

      id = R.id.llSold;
      LinearLayout llSold = ViewBindings.findChildViewById(rootView, id);
      if (llSold == null) {
        break missingId;
      }

      id = R.id.llStack;
      LinearLayout llStack = ViewBindings.findChildViewById(rootView, id);
      if (llStack == null) {
        break missingId;
      }

      id = R.id.llUnreleased;
      LinearLayout llUnreleased = ViewBindings.findChildViewById(rootView, id);
      if (llUnreleased == null) {
        break missingId;
      }

      id = R.id.propertyBlockContainer;
      LinearLayout propertyBlockContainer = ViewBindings.findChildViewById(rootView, id);
      if (propertyBlockContainer == null) {
        break missingId;
      }

      id = R.id.propertyBlockHorizontalScrollView;
      HorizontalScrollView propertyBlockHorizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (propertyBlockHorizontalScrollView == null) {
        break missingId;
      }

      // Assigning the result to a SearchableSpinner checks its type, so an element of another
      // class under spProperties fails with ClassCastException, not the missing-view message.
      id = R.id.spProperties;
      SearchableSpinner spProperties = ViewBindings.findChildViewById(rootView, id);
      if (spProperties == null) {
        break missingId;
      }

      id = R.id.text;
      AnyTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.textView2;
      AnyTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView4;
      AnyTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tvTotalSoldUnits;
      AnyTextView tvTotalSoldUnits = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSoldUnits == null) {
        break missingId;
      }

      id = R.id.unitLevelGrid;
      GridLayout unitLevelGrid = ViewBindings.findChildViewById(rootView, id);
      if (unitLevelGrid == null) {
        break missingId;
      }

      id = R.id.unitLevelTextContainer;
      LinearLayout unitLevelTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (unitLevelTextContainer == null) {
        break missingId;
      }

      // All seventeen children are non-null at this point; the cast of the root to
      // NestedScrollView is the last check.
      return new FragmentDeveloperLiveStackviewBinding((NestedScrollView) rootView,
          bedroomButtonContainer, bedroomButtonHorizontalScrollView, btnSaleStatistics, legendFilters,
          llReservedBooked, llSold, llStack, llUnreleased, propertyBlockContainer,
          propertyBlockHorizontalScrollView, spProperties, text, textView2, textView4,
          tvTotalSoldUnits, unitLevelGrid, unitLevelTextContainer);
    }
    // getResourceName turns the int back into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
