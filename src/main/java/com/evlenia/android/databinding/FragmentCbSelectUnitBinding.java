/*
 * Wraps the inflated fragment_cb_select_unit layout and exposes its sixteen child views as final
 * fields, so callers reach them without repeated id lookups. Either inflate overload builds the
 * view tree and hands it to bind. bind resolves every required id under the root and then either
 * constructs the binding or throws, naming the first id it could not find. The root LinearLayout
 * is kept privately and returned by getRoot. All fields are final and are set once in the private
 * constructor, so a binding never changes which views it points to.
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

public final class FragmentCbSelectUnitBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the passed root to that type; a root of any other
   * type makes bind fail with ClassCastException, but only after all sixteen lookups have
   * succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bedroomButtonContainer;

  @NonNull
  public final HorizontalScrollView bedroomButtonHorizontalScrollView;

  @NonNull
  public final AnyTextView btnSelectedUnit;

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
  public final AnyTextView tvBadge;

  @NonNull
  public final AnyTextView tvBookingHeaderTitle;

  @NonNull
  public final GridLayout unitLevelGrid;

  @NonNull
  public final LinearLayout unitLevelTextContainer;

  /**
   * Private so that instances only come from bind, which has already checked that every argument
   * was found and is non-null.
   */
  private FragmentCbSelectUnitBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bedroomButtonContainer,
      @NonNull HorizontalScrollView bedroomButtonHorizontalScrollView,
      @NonNull AnyTextView btnSelectedUnit, @NonNull LinearLayout legendFilters,
      @NonNull LinearLayout llReservedBooked, @NonNull LinearLayout llSold,
      @NonNull LinearLayout llUnreleased, @NonNull LinearLayout propertyBlockContainer,
      @NonNull HorizontalScrollView propertyBlockHorizontalScrollView,
      @NonNull AnyTextView text, @NonNull AnyTextView textView2, @NonNull AnyTextView textView4,
      @NonNull AnyTextView tvBadge, @NonNull AnyTextView tvBookingHeaderTitle,
      @NonNull GridLayout unitLevelGrid, @NonNull LinearLayout unitLevelTextContainer) {
    this.rootView = rootView;
    this.bedroomButtonContainer = bedroomButtonContainer;
    this.bedroomButtonHorizontalScrollView = bedroomButtonHorizontalScrollView;
    this.btnSelectedUnit = btnSelectedUnit;
    this.legendFilters = legendFilters;
    this.llReservedBooked = llReservedBooked;
    this.llSold = llSold;
    this.llUnreleased = llUnreleased;
    this.propertyBlockContainer = propertyBlockContainer;
    this.propertyBlockHorizontalScrollView = propertyBlockHorizontalScrollView;
    this.text = text;
    this.textView2 = textView2;
    this.textView4 = textView4;
    this.tvBadge = tvBadge;
    this.tvBookingHeaderTitle = tvBookingHeaderTitle;
    this.unitLevelGrid = unitLevelGrid;
    this.unitLevelTextContainer = unitLevelTextContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCbSelectUnitBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflater has no parent to build layout params for the root,
    // and false means nothing is attached; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCbSelectUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root from it;
    // attachToRoot is always false, so the inflater returns this root itself and attachment is
    // left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_cb_select_unit, parent, false);
    // When true, parent must be non-null or addView fails; the one-argument overload always passes
    // false, so it never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCbSelectUnitBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at each step; when a lookup fails, control leaves the labeled
    // block with id still set to that failing id, and the code after the block turns it into the
    // error message.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first missing view, so only one missing id
      // is reported even if several views are absent, and views already found are dropped.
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

      id = R.id.btnSelectedUnit;
      AnyTextView btnSelectedUnit = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectedUnit == null) {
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

      id = R.id.tvBadge;
      AnyTextView tvBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      id = R.id.tvBookingHeaderTitle;
      AnyTextView tvBookingHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingHeaderTitle == null) {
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

      // Reached only when all sixteen lookups returned a view; the cast to LinearLayout matches
      // the type of the rootView field.
      return new FragmentCbSelectUnitBinding((LinearLayout) rootView, bedroomButtonContainer,
          bedroomButtonHorizontalScrollView, btnSelectedUnit, legendFilters, llReservedBooked,
          llSold, llUnreleased, propertyBlockContainer, propertyBlockHorizontalScrollView, text,
          textView2, textView4, tvBadge, tvBookingHeaderTitle, unitLevelGrid,
          unitLevelTextContainer);
    }
    // getResourceName gives the full package:type/entry name of the id; for example, a missing
    // tvBadge leaves id equal to R.id.tvBadge, and the message reads "Missing required view with
    // ID: " followed by that name ending in tvBadge.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
