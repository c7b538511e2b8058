/*
 * Gives typed references to the views of the fragment_developer_dashboard layout, whose root is a
 * NestedScrollView. bind resolves twenty-three child views by ID in declaration order and hands
 * them, together with the cast root, to the private constructor, so every field of a returned
 * binding is non-null. A missing ID stops bind with a NullPointerException that names the first
 * absent view. The inflate overloads only build the tree, optionally attach it, and delegate to
 * bind. getRoot narrows its return type to NestedScrollView.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.evlenia.android.features.common.ui.views.customSearchSpinner.SearchableSpinner;
import com.wg.helperlibrary.views.AnyTextView;

public final class FragmentDeveloperDashboardBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView, so callers of getRoot can use scrolling calls without a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ProgressBar backgroundProgressbar;

  /**
   * Here lLContainer is a child found by ID beneath the scroll view, not the root itself, and bind
   * fails if it is absent.
   */
  @NonNull
  public final LinearLayout lLContainer;

  @NonNull
  public final LinearLayoutCompat llApplications;

  @NonNull
  public final LinearLayoutCompat llLiveStackView;

  @NonNull
  public final LinearLayoutCompat llPayments;

  @NonNull
  public final LinearLayoutCompat llSaleUnitData;

  /**
   * rbGSTExc, rbGSTInc and rgGSTIncExc are each looked up from the root, not from inside the
   * group, so each needs its own ID in the layout.
   */
  @NonNull
  public final RadioButton rbGSTExc;

  @NonNull
  public final RadioButton rbGSTInc;

  @NonNull
  public final RadioGroup rgGSTIncExc;

  @NonNull
  public final RecyclerView rvAgencyType;

  @NonNull
  public final RecyclerView rvBedroomType;

  @NonNull
  public final RecyclerView rvFloorPlanType;

  @NonNull
  public final SearchableSpinner spProperties;

  @NonNull
  public final ProgressBar statsProgressbar;

  @NonNull
  public final AnyTextView tvAvailableUnits;

  @NonNull
  public final AnyTextView tvGDV;

  @NonNull
  public final AnyTextView tvGDVDifference;

  @NonNull
  public final AnyTextView tvNumberOfUnitsSold;

  @NonNull
  public final AnyTextView tvRecentSalesValue;

  @NonNull
  public final AnyTextView tvSoldUnits;

  @NonNull
  public final AnyTextView tvUnitsSold;

  @NonNull
  public final AnyTextView tvUnitsSoldTitle;

  @NonNull
  public final AnyTextView tvWelcome;

  /**
   * Arguments of the same type, such as the nine AnyTextViews, are matched only by position. Any
   * reordering of these parameters must therefore be mirrored in the call at the end of bind, or
   * fields silently receive the wrong views.
   */
  private FragmentDeveloperDashboardBinding(@NonNull NestedScrollView rootView,
      @NonNull ProgressBar backgroundProgressbar, @NonNull LinearLayout lLContainer,
      @NonNull LinearLayoutCompat llApplications, @NonNull LinearLayoutCompat llLiveStackView,
      @NonNull LinearLayoutCompat llPayments, @NonNull LinearLayoutCompat llSaleUnitData,
      @NonNull RadioButton rbGSTExc, @NonNull RadioButton rbGSTInc,
      @NonNull RadioGroup rgGSTIncExc, @NonNull RecyclerView rvAgencyType,
      @NonNull RecyclerView rvBedroomType, @NonNull RecyclerView rvFloorPlanType,
      @NonNull SearchableSpinner spProperties, @NonNull ProgressBar statsProgressbar,
      @NonNull AnyTextView tvAvailableUnits, @NonNull AnyTextView tvGDV,
      @NonNull AnyTextView tvGDVDifference, @NonNull AnyTextView tvNumberOfUnitsSold,
      @NonNull AnyTextView tvRecentSalesValue, @NonNull AnyTextView tvSoldUnits,
      @NonNull AnyTextView tvUnitsSold, @NonNull AnyTextView tvUnitsSoldTitle,
      @NonNull AnyTextView tvWelcome) {
    this.rootView = rootView;
    this.backgroundProgressbar = backgroundProgressbar;
    this.lLContainer = lLContainer;
    this.llApplications = llApplications;
    this.llLiveStackView = llLiveStackView;
    this.llPayments = llPayments;
    this.llSaleUnitData = llSaleUnitData;
    this.rbGSTExc = rbGSTExc;
    this.rbGSTInc = rbGSTInc;
    this.rgGSTIncExc = rgGSTIncExc;
    this.rvAgencyType = rvAgencyType;
    this.rvBedroomType = rvBedroomType;
    this.rvFloorPlanType = rvFloorPlanType;
    this.spProperties = spProperties;
    this.statsProgressbar = statsProgressbar;
    this.tvAvailableUnits = tvAvailableUnits;
    this.tvGDV = tvGDV;
    this.tvGDVDifference = tvGDVDifference;
    this.tvNumberOfUnitsSold = tvNumberOfUnitsSold;
    this.tvRecentSalesValue = tvRecentSalesValue;
    this.tvSoldUnits = tvSoldUnits;
    this.tvUnitsSold = tvUnitsSold;
    this.tvUnitsSoldTitle = tvUnitsSoldTitle;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeveloperDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the view is neither attached nor given LayoutParams based
    // on a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeveloperDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for LayoutParams only. Attaching happens through addView, so it is the
    // NestedScrollView root, not the parent, that reaches bind. Passing attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_developer_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeveloperDashboardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // Each failed check breaks out with id left at that view's ID. For example, if
    // backgroundProgressbar is found but lLContainer is not, id equals R.id.lLContainer and none
    // of the remaining twenty-one lookups run.
    missingId: {
      id = R.id.backgroundProgressbar;
      ProgressBar backgroundProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (backgroundProgressbar == null) {
        break missingId;
      }

      id = R.id.lLContainer;
      LinearLayout lLContainer = ViewBindings.findChildViewById(rootView, id);
      if (lLContainer == null) {
        break missingId;
      }

      id = R.id.llApplications;
      LinearLayoutCompat llApplications = ViewBindings.findChildViewById(rootView, id);
      if (llApplications == null) {
        break missingId;
      }

      id = R.id.llLiveStackView;
      LinearLayoutCompat llLiveStackView = ViewBindings.findChildViewById(rootView, id);
      if (llLiveStackView == null) {
        break missingId;
      }

      id = R.id.llPayments;
      LinearLayoutCompat llPayments = ViewBindings.findChildViewById(rootView, id);
      if (llPayments == null) {
        break missingId;
      }

      id = R.id.llSaleUnitData;
      LinearLayoutCompat llSaleUnitData = ViewBindings.findChildViewById(rootView, id);
      if (llSaleUnitData == null) {
        break missingId;
      }

      id = R.id.rbGSTExc;
      RadioButton rbGSTExc = ViewBindings.findChildViewById(rootView, id);
      if (rbGSTExc == null) {
        break missingId;
      }

      id = R.id.rbGSTInc;
      RadioButton rbGSTInc = ViewBindings.findChildViewById(rootView, id);
      if (rbGSTInc == null) {
        break missingId;
      }

      id = R.id.rgGSTIncExc;
      RadioGroup rgGSTIncExc = ViewBindings.findChildViewById(rootView, id);
      if (rgGSTIncExc == null) {
        break missingId;
      }

      id = R.id.rvAgencyType;
      RecyclerView rvAgencyType = ViewBindings.findChildViewById(rootView, id);
      if (rvAgencyType == null) {
        break missingId;
      }

      id = R.id.rvBedroomType;
      RecyclerView rvBedroomType = ViewBindings.findChildViewById(rootView, id);
      if (rvBedroomType == null) {
        break missingId;
      }

      id = R.id.rvFloorPlanType;
      RecyclerView rvFloorPlanType = ViewBindings.findChildViewById(rootView, id);
      if (rvFloorPlanType == null) {
        break missingId;
      }

      id = R.id.spProperties;
      SearchableSpinner spProperties = ViewBindings.findChildViewById(rootView, id);
      if (spProperties == null) {
        break missingId;
      }

      id = R.id.statsProgressbar;
      ProgressBar statsProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (statsProgressbar == null) {
        break missingId;
      }

      id = R.id.tvAvailableUnits;
      AnyTextView tvAvailableUnits = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableUnits == null) {
        break missingId;
      }

      id = R.id.tvGDV;
      AnyTextView tvGDV = ViewBindings.findChildViewById(rootView, id);
      if (tvGDV == null) {
        break missingId;
      }

      id = R.id.tvGDVDifference;
      AnyTextView tvGDVDifference = ViewBindings.findChildViewById(rootView, id);
      if (tvGDVDifference == null) {
        break missingId;
      }

      id = R.id.tvNumberOfUnitsSold;
      AnyTextView tvNumberOfUnitsSold = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberOfUnitsSold == null) {
        break missingId;
      }

      id = R.id.tvRecentSalesValue;
      AnyTextView tvRecentSalesValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentSalesValue == null) {
        break missingId;
      }

      id = R.id.tvSoldUnits;
      AnyTextView tvSoldUnits = ViewBindings.findChildViewById(rootView, id);
      if (tvSoldUnits == null) {
        break missingId;
      }

      id = R.id.tvUnitsSold;
      AnyTextView tvUnitsSold = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitsSold == null) {
        break missingId;
      }

      id = R.id.tvUnitsSoldTitle;
      AnyTextView tvUnitsSoldTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitsSoldTitle == null) {
        break missingId;
      }

      id = R.id.tvWelcome;
      AnyTextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      // The root is cast only now, after all lookups. A root that is not a NestedScrollView throws
      // ClassCastException even though every child was found.
      return new FragmentDeveloperDashboardBinding((NestedScrollView) rootView,
          backgroundProgressbar, lLContainer, llApplications, llLiveStackView, llPayments,
          llSaleUnitData, rbGSTExc, rbGSTInc, rgGSTIncExc, rvAgencyType, rvBedroomType,
          rvFloorPlanType, spProperties, statsProgressbar, tvAvailableUnits, tvGDV, tvGDVDifference,
          tvNumberOfUnitsSold, tvRecentSalesValue, tvSoldUnits, tvUnitsSold, tvUnitsSoldTitle,
          tvWelcome);
    }
    // Turns the numeric ID into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
