/*
 * Wraps the fragment_developer_heatmap layout, whose NestedScrollView root holds twenty required
 * children: buttons, radio controls, two SearchableSpinners, text views, a GridLayout and several
 * containers. inflate builds the tree and delegates to bind, which looks each child up by id in a
 * fixed order. Only after every lookup succeeds does bind call the private constructor, so a
 * binding either has every field set or is never created. The first absent id ends the lookup with
 * a NullPointerException. Callers reach the views through the public final fields and the root
 * through getRoot.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.evlenia.android.features.common.ui.views.customSearchSpinner.SearchableSpinner;
import com.wg.helperlibrary.views.AnyButton;
import com.wg.helperlibrary.views.AnyTextView;

public final class FragmentDeveloperHeatmapBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final HorizontalScrollView bedroomButtonHorizontalScrollView;

  @NonNull
  public final AnyButton btnAllEOI;

  @NonNull
  public final AnyButton btnEOIStatistics;

  @NonNull
  public final AnyButton btnSaleStatistics;

  /**
   * This field is typed HorizontalScrollView in this layout, while the live stackview binding
   * declares its own legendFilters as a LinearLayout. Code shared between the two screens cannot
   * treat the two fields as one type.
   */
  @NonNull
  public final HorizontalScrollView legendFilters;

  @NonNull
  public final LinearLayout llStack;

  @NonNull
  public final LinearLayout propertyBlockContainer;

  @NonNull
  public final HorizontalScrollView propertyBlockHorizontalScrollView;

  /**
   * rbAllChoice and rbFirstChoice are looked up separately from rgEoiUnitOption, so each must
   * carry its own id in the layout even if it sits inside the group.
   */
  @NonNull
  public final RadioButton rbAllChoice;

  @NonNull
  public final RadioButton rbFirstChoice;

  @NonNull
  public final RadioGroup rgEoiUnitOption;

  /**
   * Both spinners use the app's own SearchableSpinner type. findChildViewById is generic, so a
   * layout element of another type under this id would fail with ClassCastException at the
   * assignment in bind.
   */
  @NonNull
  public final SearchableSpinner spLaunches;

  @NonNull
  public final SearchableSpinner spProperties;

  /**
   * text and textView2 to textView4 are bound like every other child, so removing one of these ids
   * from the layout makes bind throw even if no code reads the field.
   */
  @NonNull
  public final AnyTextView text;

  @NonNull
  public final AnyTextView textView2;

  @NonNull
  public final AnyTextView textView3;

  @NonNull
  public final AnyTextView textView4;

  @NonNull
  public final AnyTextView tvTotalEOICount;

  @NonNull
  public final GridLayout unitLevelGrid;

  @NonNull
  public final LinearLayout unitLevelTextContainer;

  /**
   * The constructor is private and bind is its only caller, so the non-null annotations on the
   * parameters hold for every instance. Adding a view means adding a field, a parameter here and a
   * lookup step in bind.
   */
  private FragmentDeveloperHeatmapBinding(@NonNull NestedScrollView rootView,
      @NonNull HorizontalScrollView bedroomButtonHorizontalScrollView,
      @NonNull AnyButton btnAllEOI, @NonNull AnyButton btnEOIStatistics,
      @NonNull AnyButton btnSaleStatistics, @NonNull HorizontalScrollView legendFilters,
      @NonNull LinearLayout llStack, @NonNull LinearLayout propertyBlockContainer,
      @NonNull HorizontalScrollView propertyBlockHorizontalScrollView,
      @NonNull RadioButton rbAllChoice, @NonNull RadioButton rbFirstChoice,
      @NonNull RadioGroup rgEoiUnitOption, @NonNull SearchableSpinner spLaunches,
      @NonNull SearchableSpinner spProperties, @NonNull AnyTextView text,
      @NonNull AnyTextView textView2, @NonNull AnyTextView textView3, @NonNull AnyTextView textView4,
      @NonNull AnyTextView tvTotalEOICount, @NonNull GridLayout unitLevelGrid,
      @NonNull LinearLayout unitLevelTextContainer) {
    this.rootView = rootView;
    this.bedroomButtonHorizontalScrollView = bedroomButtonHorizontalScrollView;
    this.btnAllEOI = btnAllEOI;
    this.btnEOIStatistics = btnEOIStatistics;
    this.btnSaleStatistics = btnSaleStatistics;
    this.legendFilters = legendFilters;
    this.llStack = llStack;
    this.propertyBlockContainer = propertyBlockContainer;
    this.propertyBlockHorizontalScrollView = propertyBlockHorizontalScrollView;
    this.rbAllChoice = rbAllChoice;
    this.rbFirstChoice = rbFirstChoice;
    this.rgEoiUnitOption = rgEoiUnitOption;
    this.spLaunches = spLaunches;
    this.spProperties = spProperties;
    this.text = text;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.tvTotalEOICount = tvTotalEOICount;
    this.unitLevelGrid = unitLevelGrid;
    this.unitLevelTextContainer = unitLevelTextContainer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeveloperHeatmapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeveloperHeatmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters from the root's XML attributes,
    // while false keeps the return value as the inflated root itself. The addView below attaches
    // the root by hand and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_developer_heatmap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeveloperHeatmapBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups follow the field order, so when several ids are gone the message names the
      // earliest. For example, with both btnAllEOI and unitLevelGrid absent, id still holds
      // R.id.btnAllEOI at the break.
      id = R.id.bedroomButtonHorizontalScrollView;
      // findChildViewById searches below rootView, not rootView itself, so none of these ids may
      // be placed on the root element.
      HorizontalScrollView bedroomButtonHorizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (bedroomButtonHorizontalScrollView == null) {
        break missingId;
      }

      id = R.id.btnAllEOI;
      AnyButton btnAllEOI = ViewBindings.findChildViewById(rootView, id);
      if (btnAllEOI == null) {
        break missingId;
      }

      id = R.id.btnEOIStatistics;
      AnyButton btnEOIStatistics = ViewBindings.findChildViewById(rootView, id);
      if (btnEOIStatistics == null) {
        break missingId;
      }

      id = R.id.btnSaleStatistics;
      AnyButton btnSaleStatistics = ViewBindings.findChildViewById(rootView, id);
      if (btnSaleStatistics == null) {
        break missingId;
      }

      id = R.id.legendFilters;
      HorizontalScrollView legendFilters = ViewBindings.findChildViewById(rootView, id);
      if (legendFilters == null) {
        break missingId;
      }

      id = R.id.llStack;
      LinearLayout llStack = ViewBindings.findChildViewById(rootView, id);
      if (llStack == null) {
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

      id = R.id.spLaunches;
      SearchableSpinner spLaunches = ViewBindings.findChildViewById(rootView, id);
      if (spLaunches == null) {
        break missingId;
      }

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

      id = R.id.tvTotalEOICount;
      AnyTextView tvTotalEOICount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalEOICount == null) {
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

      // This line is reached only after all twenty lookups succeed. The NestedScrollView cast runs
      // last, so a layout with a different root type fails with ClassCastException rather than the
      // missing-view message.
      return new FragmentDeveloperHeatmapBinding((NestedScrollView) rootView,
          bedroomButtonHorizontalScrollView, btnAllEOI, btnEOIStatistics, btnSaleStatistics,
          legendFilters, llStack, propertyBlockContainer, propertyBlockHorizontalScrollView,
          rbAllChoice, rbFirstChoice, rgEoiUnitOption, spLaunches, spProperties, text, textView2,
          textView3, textView4, tvTotalEOICount, unitLevelGrid, unitLevelTextContainer);
    }
    // The message carries the full resource name, for example
    // "com.evlenia.android:id/spLaunches", rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
