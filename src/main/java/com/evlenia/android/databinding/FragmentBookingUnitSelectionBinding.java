/*
 * Gives typed access to the six required views of the fragment_booking_unit_selection layout, so
 * callers use final fields instead of looking each child up by ID. Both inflate methods build the
 * view tree and pass it to bind; bind can also be called on a tree the caller already holds. bind
 * fills every field or throws, so a built object never holds a null child, and its fields and root
 * do not change afterwards.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.evlenia.android.features.agents.eoi.views.PropertyAddChoiceView;
import com.evlenia.android.features.agents.eoi.views.PropertyAddUnitView;
import com.evlenia.android.features.booking.base.views.BookingHeaderView;
import com.evlenia.android.features.tools.views.TitleWithSubtitle;
import com.evlenia.android.features.tools.views.TitleWithTwoDivider;

public final class FragmentBookingUnitSelectionBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns it so the caller can attach or
   * show the whole tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PropertyAddUnitView addUnitLayout;

  @NonNull
  public final BookingHeaderView bookingHeaderView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final PropertyAddChoiceView propertyAddChoiceLayout;

  @NonNull
  public final TitleWithTwoDivider propertyTitleLayout;

  @NonNull
  public final TitleWithSubtitle propertyUnitTitleLayout;

  /**
   * Private, so instances come only from bind, which has already found every argument.
   */
  private FragmentBookingUnitSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull PropertyAddUnitView addUnitLayout, @NonNull BookingHeaderView bookingHeaderView,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull PropertyAddChoiceView propertyAddChoiceLayout,
      @NonNull TitleWithTwoDivider propertyTitleLayout,
      @NonNull TitleWithSubtitle propertyUnitTitleLayout) {
    this.rootView = rootView;
    this.addUnitLayout = addUnitLayout;
    this.bookingHeaderView = bookingHeaderView;
    this.nestedScrollView = nestedScrollView;
    this.propertyAddChoiceLayout = propertyAddChoiceLayout;
    this.propertyTitleLayout = propertyTitleLayout;
    this.propertyUnitTitleLayout = propertyUnitTitleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookingUnitSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingUnitSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters;
    // attaching is the separate step below.
    View root = inflater.inflate(R.layout.fragment_booking_unit_selection, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookingUnitSelectionBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup, so after an early break it holds the ID that failed; if
      // addUnitLayout is found but bookingHeaderView is not, the exception names
      // bookingHeaderView.
      id = R.id.addUnitLayout;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when no view has the ID.
      PropertyAddUnitView addUnitLayout = ViewBindings.findChildViewById(rootView, id);
      if (addUnitLayout == null) {
        break missingId;
      }

      id = R.id.bookingHeaderView;
      BookingHeaderView bookingHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (bookingHeaderView == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.propertyAddChoiceLayout;
      PropertyAddChoiceView propertyAddChoiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (propertyAddChoiceLayout == null) {
        break missingId;
      }

      id = R.id.propertyTitleLayout;
      TitleWithTwoDivider propertyTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (propertyTitleLayout == null) {
        break missingId;
      }

      id = R.id.propertyUnitTitleLayout;
      TitleWithSubtitle propertyUnitTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (propertyUnitTitleLayout == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new FragmentBookingUnitSelectionBinding((LinearLayout) rootView, addUnitLayout,
          bookingHeaderView, nestedScrollView, propertyAddChoiceLayout, propertyTitleLayout,
          propertyUnitTitleLayout);
    }
    // getResourceName turns the numeric ID into its resource name, so the message names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
