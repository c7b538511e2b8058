/*
 * Wraps the views of the fragment_heatmap_stackview layout as typed final fields, so callers reach
 * each child without their own lookups. Either inflate overload creates the hierarchy and hands
 * its root to bind. bind resolves thirteen required children by id and builds the instance only
 * once all of them are found. Every field is set once by the private constructor and never
 * changes. A layout that lacks any listed id, or whose root is not a LinearLayout, fails in bind
 * instead of yielding a partly filled binding.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

public final class FragmentHeatmapStackviewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so callers get the LinearLayout type rather than a
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollView bedroomButtonHorizontalScrollView;

  @NonNull
  public final HorizontalScrollView legendFilters;

  @NonNull
  public final LinearLayout propertyBlockContainer;

  @NonNull
  public final HorizontalScrollView propertyBlockHorizontalScrollView;

  @NonNull
  public final RadioButton rbAllChoice;

  @NonNull
  public final RadioButton rbFirstChoice;

  @NonNull
  public final RadioGroup rgEoiUnitOption;

  @NonNull
  public final AnyTextView text;

  @NonNull
  public final AnyTextView textView2;

  @NonNull
  public final AnyTextView textView3;

  @NonNull
  public final AnyTextView textView4;

  @NonNull
  public final GridLayout unitLevelGrid;

  @NonNull
  public final LinearLayout unitLevelTextContainer;

  /**
   * Private, so bind is the only way to create an instance and every argument has already been
   * checked for null.
   */
  private FragmentHeatmapStackviewBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView bedroomButtonHorizontalScrollView,
      @NonNull HorizontalScrollView legendFilters, @NonNull LinearLayout propertyBlockContainer,
      @NonNull HorizontalScrollView propertyBlockHorizontalScrollView,
      @NonNull RadioButton rbAllChoice, @NonNull RadioButton rbFirstChoice,
      @NonNull RadioGroup rgEoiUnitOption, @NonNull AnyTextView text,
      @NonNull AnyTextView textView2, @NonNull AnyTextView textView3, @NonNull AnyTextView textView4,
      @NonNull GridLayout unitLevelGrid, @NonNull LinearLayout unitLevelTextContainer) {
    this.rootView = rootView;
    this.bedroomButtonHorizontalScrollView = bedroomButtonHorizontalScrollView;
    this.legendFilters = legendFilters;
    this.propertyBlockContainer = propertyBlockContainer;
    this.propertyBlockHorizontalScrollView = propertyBlockHorizontalScrollView;
    this.rbAllChoice = rbAllChoice;
    this.rbFirstChoice = rbFirstChoice;
    this.rgEoiUnitOption = rgEoiUnitOption;
    this.text = text;
    this.textView2 = textView2;
    this.textView3 = textView3;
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
  public static FragmentHeatmapStackviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeatmapStackviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout params are resolved against it, but always passes false
    // for attaching and leaves that to the addView below; when attachToParent is true, parent must
    // be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_heatmap_stackview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing-view failure leaves the root already added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHeatmapStackviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup writes id before it searches; on the first null the break skips the return, and
    // id still holds that view's id for the error below. For example, if only textView3 is absent,
    // id equals R.id.textView3 and the two later checks never run.
    missingId: {
      id = R.id.bedroomButtonHorizontalScrollView;
      // The result is typed by the local variable, so a view with the right id but another class
      // throws ClassCastException here.
      HorizontalScrollView bedroomButtonHorizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (bedroomButtonHorizontalScrollView == null) {
        break missingId;
      }

      id = R.id.legendFilters;
      HorizontalScrollView legendFilters = ViewBindings.findChildViewById(rootView, id);
      if (legendFilters == null) {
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

      id = R.id.rbAllChoice;
      RadioButton rbAllChoice = ViewBindings.findChildViewById(rootView, id);
      if (rbAllChoice == null) {
        break missingId;
      }

      id = R.id.rbFirstChoice;
      RadioButton rbFirstChoice = ViewBindings.findChildViewById(rootView, id);
      if (rbFirstChoice == null) {
        break missingId;
      }

      id = R.id.rgEoiUnitOption;
      RadioGroup rgEoiUnitOption = ViewBindings.findChildViewById(rootView, id);
      if (rgEoiUnitOption == null) {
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

      id = R.id.textView3;
      AnyTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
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

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new FragmentHeatmapStackviewBinding((LinearLayout) rootView,
          bedroomButtonHorizontalScrollView, legendFilters, propertyBlockContainer,
          propertyBlockHorizontalScrollView, rbAllChoice, rbFirstChoice, rgEoiUnitOption, text,
          textView2, textView3, textView4, unitLevelGrid, unitLevelTextContainer);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
