/*
 * Exposes the views of the fragment_live_stackview layout as typed fields on a holder whose fields
 * never change. Inflation and binding share one path: inflate builds the hierarchy, then bind
 * looks up thirteen children below the LinearLayout root in field order. The instance is built
 * only if all thirteen are present. Several ids match those of the heatmap stack binding, but here
 * legendFilters is a LinearLayout, textView3 is absent, and bedroomButtonContainer,
 * llReservedBooked, llSold and llUnreleased are added, so the two bindings cannot stand in for
 * each other.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

public final class FragmentLiveStackviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bedroomButtonContainer;

  @NonNull
  public final HorizontalScrollView bedroomButtonHorizontalScrollView;

  /**
   * Typed as LinearLayout here, so bind throws ClassCastException if the layout gives this id a
   * different view class.
   */
  @NonNull
  public final LinearLayout legendFilters;

  @NonNull
  public final LinearLayout llReservedBooked;

  @NonNull
  public final LinearLayout llSold;

  @NonNull
  public final LinearLayout llUnreleased;

  @NonNull
  public final LinearLayout propertyBlockContainer;

  @NonNull
  public final HorizontalScrollView propertyBlockHorizontalScrollView;

  @NonNull
  public final AnyTextView text;

  @NonNull
  public final AnyTextView textView2;

  @NonNull
  public final AnyTextView textView4;

  @NonNull
  public final GridLayout unitLevelGrid;

  @NonNull
  public final LinearLayout unitLevelTextContainer;

  /**
   * Private; bind is the only caller and passes only lookups that were already checked for null.
   */
  private FragmentLiveStackviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bedroomButtonContainer,
      @NonNull HorizontalScrollView bedroomButtonHorizontalScrollView,
      @NonNull LinearLayout legendFilters, @NonNull LinearLayout llReservedBooked,
      @NonNull LinearLayout llSold, @NonNull LinearLayout llUnreleased,
      @NonNull LinearLayout propertyBlockContainer,
      @NonNull HorizontalScrollView propertyBlockHorizontalScrollView, @NonNull AnyTextView text,
      @NonNull AnyTextView textView2, @NonNull AnyTextView textView4, @NonNull GridLayout unitLevelGrid,
      @NonNull LinearLayout unitLevelTextContainer) {
    this.rootView = rootView;
    this.bedroomButtonContainer = bedroomButtonContainer;
    this.bedroomButtonHorizontalScrollView = bedroomButtonHorizontalScrollView;
    this.legendFilters = legendFilters;
    this.llReservedBooked = llReservedBooked;
    this.llSold = llSold;
    this.llUnreleased = llUnreleased;
    this.propertyBlockContainer = propertyBlockContainer;
    this.propertyBlockHorizontalScrollView = propertyBlockHorizontalScrollView;
    this.text = text;
    this.textView2 = textView2;
    this.textView4 = textView4;
    this.unitLevelGrid = unitLevelGrid;
    this.unitLevelTextContainer = unitLevelTextContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveStackviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so callers that need parent-based layout params
    // must use the other overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveStackviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching; the addView below attaches only on request and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_live_stackview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root attached above stays in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentLiveStackviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each of the thirteen lookups sets id first, so the break leaves the id of the first missing
    // child. For example, if llReservedBooked is found but llSold is not, id is R.id.llSold.
    missingId: {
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

      // Reached only when all thirteen children were found; throws ClassCastException if the root
      // is not a LinearLayout.
      return new FragmentLiveStackviewBinding((LinearLayout) rootView, bedroomButtonContainer,
          bedroomButtonHorizontalScrollView, legendFilters, llReservedBooked, llSold, llUnreleased,
          propertyBlockContainer, propertyBlockHorizontalScrollView, text, textView2, textView4,
          unitLevelGrid, unitLevelTextContainer);
    }
    // Converts the numeric id to its resource name, so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
