/*
 * Holds typed references to the views of the fragment_compare_property_unit layout, so callers can
 * reach them without repeated lookups. inflate builds the view tree and hands its root to bind.
 * bind looks up each of the twenty child views by id in a fixed order and calls the private
 * constructor only after all of them are found, so an instance never holds a null view. A failed
 * lookup never yields a partial binding: bind throws a NullPointerException that names the first
 * id it could not find.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

public final class FragmentComparePropertyUnitBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot(); its type matches the cast in bind, so bind
   * needs a view that is a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The eight left-side text views below and the eight right-side ones after them each come from
   * the view with the same id in bind, where each is checked for null before the constructor runs.
   */
  @NonNull
  public final AnyTextView leftPropertyAddress;

  @NonNull
  public final AnyTextView leftPropertyTenure;

  @NonNull
  public final AnyTextView leftPropertyTop;

  @NonNull
  public final AnyTextView leftPropertydistrict;

  @NonNull
  public final AnyTextView leftPropertytotaFacilities;

  @NonNull
  public final AnyTextView leftPropertytotaNMRT;

  @NonNull
  public final AnyTextView leftPropertytotadeveloper;

  @NonNull
  public final AnyTextView leftPropertytotalUnits;

  @NonNull
  public final AnyTextView rightPropertyAddress;

  @NonNull
  public final AnyTextView rightPropertyTenure;

  @NonNull
  public final AnyTextView rightPropertyTop;

  @NonNull
  public final AnyTextView rightPropertydistrict;

  @NonNull
  public final AnyTextView rightPropertytotalFacilities;

  @NonNull
  public final AnyTextView rightPropertytotalNMRT;

  @NonNull
  public final AnyTextView rightPropertytotalUnits;

  @NonNull
  public final AnyTextView rightPropertytotaldeveloper;

  /**
   * Like the text views, each spinner is bound once in bind; the fields are final, so a binding
   * cannot be pointed at other views later.
   */
  @NonNull
  public final Spinner spLeftProperty;

  @NonNull
  public final Spinner spLeftUnit;

  @NonNull
  public final Spinner spRightProperty;

  @NonNull
  public final Spinner spRightUnit;

  /**
   * Private so that bind is the only caller; it stores each argument as given, with no checks of
   * its own, and relies on bind having rejected nulls.
   */
  private FragmentComparePropertyUnitBinding(@NonNull LinearLayout rootView,
      @NonNull AnyTextView leftPropertyAddress, @NonNull AnyTextView leftPropertyTenure,
      @NonNull AnyTextView leftPropertyTop, @NonNull AnyTextView leftPropertydistrict,
      @NonNull AnyTextView leftPropertytotaFacilities,
      @NonNull AnyTextView leftPropertytotaNMRT, @NonNull AnyTextView leftPropertytotadeveloper,
      @NonNull AnyTextView leftPropertytotalUnits, @NonNull AnyTextView rightPropertyAddress,
      @NonNull AnyTextView rightPropertyTenure, @NonNull AnyTextView rightPropertyTop,
      @NonNull AnyTextView rightPropertydistrict,
      @NonNull AnyTextView rightPropertytotalFacilities,
      @NonNull AnyTextView rightPropertytotalNMRT, @NonNull AnyTextView rightPropertytotalUnits,
      @NonNull AnyTextView rightPropertytotaldeveloper, @NonNull Spinner spLeftProperty,
      @NonNull Spinner spLeftUnit, @NonNull Spinner spRightProperty, @NonNull Spinner spRightUnit) {
    this.rootView = rootView;
    this.leftPropertyAddress = leftPropertyAddress;
    this.leftPropertyTenure = leftPropertyTenure;
    this.leftPropertyTop = leftPropertyTop;
    this.leftPropertydistrict = leftPropertydistrict;
    this.leftPropertytotaFacilities = leftPropertytotaFacilities;
    this.leftPropertytotaNMRT = leftPropertytotaNMRT;
    this.leftPropertytotadeveloper = leftPropertytotadeveloper;
    this.leftPropertytotalUnits = leftPropertytotalUnits;
    this.rightPropertyAddress = rightPropertyAddress;
    this.rightPropertyTenure = rightPropertyTenure;
    this.rightPropertyTop = rightPropertyTop;
    this.rightPropertydistrict = rightPropertydistrict;
    this.rightPropertytotalFacilities = rightPropertytotalFacilities;
    this.rightPropertytotalNMRT = rightPropertytotalNMRT;
    this.rightPropertytotalUnits = rightPropertytotalUnits;
    this.rightPropertytotaldeveloper = rightPropertytotaldeveloper;
    this.spLeftProperty = spLeftProperty;
    this.spLeftUnit = spLeftUnit;
    this.spRightProperty = spRightProperty;
    this.spRightUnit = spRightUnit;
  }

  /**
   * Returns the same LinearLayout that bind cast and stored, not a new view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the root gets no layout parameters
   * from a parent and the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentComparePropertyUnitBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must not be null, because the root is then
   * added to it with addView.
   */
  @NonNull
  public static FragmentComparePropertyUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets LayoutInflater build layout parameters from
    // the parent while still returning the inflated root; attaching here would return the parent
    // instead, which bind could not cast.
    View root = inflater.inflate(R.layout.fragment_compare_property_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that holds all twenty ids, not only one built by inflate, and stops at
   * the first lookup that returns null.
   */
  @NonNull
  public static FragmentComparePropertyUnitBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The labeled block stands in for early exits: each break skips the return at the end of the
    // block and falls through to the throw, with id still set to the view that was not found.
    missingId: {
      id = R.id.leftPropertyAddress;
      AnyTextView leftPropertyAddress = ViewBindings.findChildViewById(rootView, id);
      if (leftPropertyAddress == null) {
        break missingId;
      }

      // Worked example: if leftPropertyAddress is found but leftPropertyTenure is absent, id has
      // just been set to leftPropertyTenure's id, the break below fires, and the exception names
      // that id; views later in the order are never checked, so only the first absent one is
      // reported.
      id = R.id.leftPropertyTenure;
      AnyTextView leftPropertyTenure = ViewBindings.findChildViewById(rootView, id);
      if (leftPropertyTenure == null) {
        break missingId;
      }

      id = R.id.leftPropertyTop;
      AnyTextView leftPropertyTop = ViewBindings.findChildViewById(rootView, id);
      if (leftPropertyTop == null) {
        break missingId;
      }

      id = R.id.leftPropertydistrict;
      AnyTextView leftPropertydistrict = ViewBindings.findChildViewById(rootView, id);
      if (leftPropertydistrict == null) {
        break missingId;
      }

      id = R.id.leftPropertytotaFacilities;
      AnyTextView leftPropertytotaFacilities = ViewBindings.findChildViewById(rootView, id);
      if (leftPropertytotaFacilities == null) {
        break missingId;
      }

      id = R.id.leftPropertytotaNMRT;
      AnyTextView leftPropertytotaNMRT = ViewBindings.findChildViewById(rootView, id);
      if (leftPropertytotaNMRT == null) {
        break missingId;
      }

      id = R.id.leftPropertytotadeveloper;
      AnyTextView leftPropertytotadeveloper = ViewBindings.findChildViewById(rootView, id);
      if (leftPropertytotadeveloper == null) {
        break missingId;
      }

      id = R.id.leftPropertytotalUnits;
      AnyTextView leftPropertytotalUnits = ViewBindings.findChildViewById(rootView, id);
      if (leftPropertytotalUnits == null) {
        break missingId;
      }

      id = R.id.rightPropertyAddress;
      AnyTextView rightPropertyAddress = ViewBindings.findChildViewById(rootView, id);
      if (rightPropertyAddress == null) {
        break missingId;
      }

      id = R.id.rightPropertyTenure;
      AnyTextView rightPropertyTenure = ViewBindings.findChildViewById(rootView, id);
      if (rightPropertyTenure == null) {
        break missingId;
      }

      id = R.id.rightPropertyTop;
      AnyTextView rightPropertyTop = ViewBindings.findChildViewById(rootView, id);
      if (rightPropertyTop == null) {
        break missingId;
      }

      id = R.id.rightPropertydistrict;
      AnyTextView rightPropertydistrict = ViewBindings.findChildViewById(rootView, id);
      if (rightPropertydistrict == null) {
        break missingId;
      }

      id = R.id.rightPropertytotalFacilities;
      AnyTextView rightPropertytotalFacilities = ViewBindings.findChildViewById(rootView, id);
      if (rightPropertytotalFacilities == null) {
        break missingId;
      }

      id = R.id.rightPropertytotalNMRT;
      AnyTextView rightPropertytotalNMRT = ViewBindings.findChildViewById(rootView, id);
      if (rightPropertytotalNMRT == null) {
        break missingId;
      }

      id = R.id.rightPropertytotalUnits;
      AnyTextView rightPropertytotalUnits = ViewBindings.findChildViewById(rootView, id);
      if (rightPropertytotalUnits == null) {
        break missingId;
      }

      id = R.id.rightPropertytotaldeveloper;
      AnyTextView rightPropertytotaldeveloper = ViewBindings.findChildViewById(rootView, id);
      if (rightPropertytotaldeveloper == null) {
        break missingId;
      }

      id = R.id.spLeftProperty;
      Spinner spLeftProperty = ViewBindings.findChildViewById(rootView, id);
      if (spLeftProperty == null) {
        break missingId;
      }

      id = R.id.spLeftUnit;
      Spinner spLeftUnit = ViewBindings.findChildViewById(rootView, id);
      if (spLeftUnit == null) {
        break missingId;
      }

      id = R.id.spRightProperty;
      Spinner spRightProperty = ViewBindings.findChildViewById(rootView, id);
      if (spRightProperty == null) {
        break missingId;
      }

      id = R.id.spRightUnit;
      Spinner spRightUnit = ViewBindings.findChildViewById(rootView, id);
      if (spRightUnit == null) {
        break missingId;
      }

      // The cast runs only after all twenty lookups succeed, so a missing view is reported before
      // a root of the wrong type, which fails here with a ClassCastException.
      return new FragmentComparePropertyUnitBinding((LinearLayout) rootView, leftPropertyAddress,
          leftPropertyTenure, leftPropertyTop, leftPropertydistrict, leftPropertytotaFacilities,
          leftPropertytotaNMRT, leftPropertytotadeveloper, leftPropertytotalUnits,
          rightPropertyAddress, rightPropertyTenure, rightPropertyTop, rightPropertydistrict,
          rightPropertytotalFacilities, rightPropertytotalNMRT, rightPropertytotalUnits,
          rightPropertytotaldeveloper, spLeftProperty, spLeftUnit, spRightProperty, spRightUnit);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable, and it throws its own NotFoundException if the id has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so the message always names a view; the binding is never built
    // with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
