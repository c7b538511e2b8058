/*
 * Gives callers typed references to every view of the buyer address form (checkboxes, text inputs,
 * spinners, labels and row containers) so they need no id lookups of their own. Callers get an
 * instance from inflate, which inflates R.layout.view_booking_buyer_address and hands the root to
 * bind, or from bind on a view already inflated from that layout. bind looks up all 30 child views
 * by id in a fixed order and builds the binding only when every one is found. Otherwise it throws,
 * naming the first id it could not find. The root itself must be a LinearLayout.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.evlenia.android.features.common.ui.views.customSearchSpinner.SearchableSpinner;
import com.wg.helperlibrary.views.AnyEditTextView;
import com.wg.helperlibrary.views.AnyTextView;

/**
 * Instances cannot change: every field is final and set once in the private constructor, and the
 * only ways to get an instance are inflate and bind.
 */
public final class ViewBookingBuyerAddressBinding implements ViewBinding {
  /**
   * Holds the same LinearLayout that bind received; it stays private and is exposed through
   * getRoot with its concrete type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field below is non-null once a binding exists, because bind calls the
   * constructor only after every lookup has returned a view.
   */
  @NonNull
  public final CheckBox cbIsLanded;

  @NonNull
  public final CheckBox cbSameAsFirstBuyer;

  @NonNull
  public final AnyEditTextView cityEditText;

  @NonNull
  public final SearchableSpinner countrySp;

  @NonNull
  public final AnyEditTextView districtEditText;

  @NonNull
  public final SearchableSpinner districtSp;

  @NonNull
  public final AnyEditTextView floorEditText;

  @NonNull
  public final AnyEditTextView houseBlkNoEditText;

  @NonNull
  public final AnyTextView houseBlkNoTV;

  @NonNull
  public final LinearLayout llCityContainer;

  @NonNull
  public final LinearLayout llCountryContainer;

  @NonNull
  public final LinearLayout llDistrictContainer;

  /**
   * Although its name ends in Sp, this is a LinearLayout in both the constructor and bind; the
   * district spinner is districtSp.
   */
  @NonNull
  public final LinearLayout llDistrictSp;

  @NonNull
  public final LinearLayout llHouseBlkNoContainer;

  @NonNull
  public final LinearLayout llIsLandedContainer;

  @NonNull
  public final LinearLayout llPostalCodeContainer;

  @NonNull
  public final LinearLayout llResidenceTypeContainer;

  @NonNull
  public final LinearLayout llStreetNameContainer;

  @NonNull
  public final LinearLayout llUnitNoContainer;

  @NonNull
  public final AnyEditTextView postalCodeEditText;

  /**
   * Unlike countrySp and districtSp, this is a plain android.widget.Spinner rather than a
   * SearchableSpinner, so it has only the platform Spinner methods.
   */
  @NonNull
  public final Spinner residenceTypeSp;

  @NonNull
  public final AnyEditTextView streetEditText;

  @NonNull
  public final AnyTextView streetNameTV;

  @NonNull
  public final AnyTextView tvCity;

  @NonNull
  public final AnyTextView tvCountry;

  @NonNull
  public final AnyTextView tvDistrict;

  @NonNull
  public final AnyTextView tvPostalCode;

  @NonNull
  public final AnyTextView tvResidenceType;

  @NonNull
  public final AnyTextView tvUnitNo;

  @NonNull
  public final AnyEditTextView unitnoEditText;

  /**
   * Private, so every instance comes from bind, which passes the looked-up views in this parameter
   * order. Many parameters share a type, so swapping two of them here or in the call would still
   * compile but bind the wrong view.
   */
  private ViewBookingBuyerAddressBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbIsLanded,
      @NonNull CheckBox cbSameAsFirstBuyer, @NonNull AnyEditTextView cityEditText,
      @NonNull SearchableSpinner countrySp, @NonNull AnyEditTextView districtEditText,
      @NonNull SearchableSpinner districtSp, @NonNull AnyEditTextView floorEditText,
      @NonNull AnyEditTextView houseBlkNoEditText, @NonNull AnyTextView houseBlkNoTV,
      @NonNull LinearLayout llCityContainer, @NonNull LinearLayout llCountryContainer,
      @NonNull LinearLayout llDistrictContainer, @NonNull LinearLayout llDistrictSp,
      @NonNull LinearLayout llHouseBlkNoContainer, @NonNull LinearLayout llIsLandedContainer,
      @NonNull LinearLayout llPostalCodeContainer, @NonNull LinearLayout llResidenceTypeContainer,
      @NonNull LinearLayout llStreetNameContainer, @NonNull LinearLayout llUnitNoContainer,
      @NonNull AnyEditTextView postalCodeEditText, @NonNull Spinner residenceTypeSp,
      @NonNull AnyEditTextView streetEditText, @NonNull AnyTextView streetNameTV,
      @NonNull AnyTextView tvCity, @NonNull AnyTextView tvCountry, @NonNull AnyTextView tvDistrict,
      @NonNull AnyTextView tvPostalCode, @NonNull AnyTextView tvResidenceType,
      @NonNull AnyTextView tvUnitNo, @NonNull AnyEditTextView unitnoEditText) {
    this.rootView = rootView;
    this.cbIsLanded = cbIsLanded;
    this.cbSameAsFirstBuyer = cbSameAsFirstBuyer;
    this.cityEditText = cityEditText;
    this.countrySp = countrySp;
    this.districtEditText = districtEditText;
    this.districtSp = districtSp;
    this.floorEditText = floorEditText;
    this.houseBlkNoEditText = houseBlkNoEditText;
    this.houseBlkNoTV = houseBlkNoTV;
    this.llCityContainer = llCityContainer;
    this.llCountryContainer = llCountryContainer;
    this.llDistrictContainer = llDistrictContainer;
    this.llDistrictSp = llDistrictSp;
    this.llHouseBlkNoContainer = llHouseBlkNoContainer;
    this.llIsLandedContainer = llIsLandedContainer;
    this.llPostalCodeContainer = llPostalCodeContainer;
    this.llResidenceTypeContainer = llResidenceTypeContainer;
    this.llStreetNameContainer = llStreetNameContainer;
    this.llUnitNoContainer = llUnitNoContainer;
    this.postalCodeEditText = postalCodeEditText;
    this.residenceTypeSp = residenceTypeSp;
    this.streetEditText = streetEditText;
    this.streetNameTV = streetNameTV;
    this.tvCity = tvCity;
    this.tvCountry = tvCountry;
    this.tvDistrict = tvDistrict;
    this.tvPostalCode = tvPostalCode;
    this.tvResidenceType = tvResidenceType;
    this.tvUnitNo = tvUnitNo;
    this.unitnoEditText = unitnoEditText;
  }

  /**
   * Returns the root typed as LinearLayout rather than View, so callers can use LinearLayout
   * methods on it without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater does not turn the root's layout_ attributes into layout
   * params, and nothing attaches the root; the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static ViewBookingBuyerAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false lets LayoutInflater build layout params of the parent's
   * type from the root's layout_ attributes without adding the view. The addView below attaches it
   * only when asked. attachToParent true with a null parent throws a NullPointerException at
   * addView.
   */
  @NonNull
  public static ViewBookingBuyerAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_booking_buyer_address, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if a lookup fails the exception is thrown while the
      // root is already a child of parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the LinearLayout root of this layout. The cast happens only after all 30
   * lookups succeed, so a root of another type that holds every id fails with ClassCastException
   * rather than the missing-id error.
   */
  @NonNull
  public static ViewBookingBuyerAddressBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A failed lookup leaves the labeled block with break, skipping the return, so control reaches
    // the throw with id still set to the view just searched for. Later lookups are never
    // attempted, so only the first missing id in this order is reported.
    missingId: {
      // Worked case: if cbIsLanded is found but cbSameAsFirstBuyer is not, id ends as
      // R.id.cbSameAsFirstBuyer and the remaining 28 lookups are skipped.
      id = R.id.cbIsLanded;
      // findChildViewById searches the views inside rootView and gives null when none has this id.
      // Its generic result is assigned to CheckBox, so a view of another class under this id fails
      // here with ClassCastException.
      CheckBox cbIsLanded = ViewBindings.findChildViewById(rootView, id);
      if (cbIsLanded == null) {
        break missingId;
      }

      id = R.id.cbSameAsFirstBuyer;
      CheckBox cbSameAsFirstBuyer = ViewBindings.findChildViewById(rootView, id);
      if (cbSameAsFirstBuyer == null) {
        break missingId;
      }

      id = R.id.cityEditText;
      AnyEditTextView cityEditText = ViewBindings.findChildViewById(rootView, id);
      if (cityEditText == null) {
        break missingId;
      }

      id = R.id.countrySp;
      SearchableSpinner countrySp = ViewBindings.findChildViewById(rootView, id);
      if (countrySp == null) {
        break missingId;
      }

      id = R.id.districtEditText;
      AnyEditTextView districtEditText = ViewBindings.findChildViewById(rootView, id);
      if (districtEditText == null) {
        break missingId;
      }

      id = R.id.districtSp;
      SearchableSpinner districtSp = ViewBindings.findChildViewById(rootView, id);
      if (districtSp == null) {
        break missingId;
      }

      id = R.id.floorEditText;
      AnyEditTextView floorEditText = ViewBindings.findChildViewById(rootView, id);
      if (floorEditText == null) {
        break missingId;
      }

      id = R.id.houseBlkNoEditText;
      AnyEditTextView houseBlkNoEditText = ViewBindings.findChildViewById(rootView, id);
      if (houseBlkNoEditText == null) {
        break missingId;
      }

      id = R.id.houseBlkNoTV;
      AnyTextView houseBlkNoTV = ViewBindings.findChildViewById(rootView, id);
      if (houseBlkNoTV == null) {
        break missingId;
      }

      id = R.id.llCityContainer;
      LinearLayout llCityContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCityContainer == null) {
        break missingId;
      }

      id = R.id.llCountryContainer;
      LinearLayout llCountryContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCountryContainer == null) {
        break missingId;
      }

      id = R.id.llDistrictContainer;
      LinearLayout llDistrictContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDistrictContainer == null) {
        break missingId;
      }

      id = R.id.llDistrictSp;
      LinearLayout llDistrictSp = ViewBindings.findChildViewById(rootView, id);
      if (llDistrictSp == null) {
        break missingId;
      }

      id = R.id.llHouseBlkNoContainer;
      LinearLayout llHouseBlkNoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llHouseBlkNoContainer == null) {
        break missingId;
      }

      id = R.id.llIsLandedContainer;
      LinearLayout llIsLandedContainer = ViewBindings.findChildViewById(rootView, id);
      if (llIsLandedContainer == null) {
        break missingId;
      }

      id = R.id.llPostalCodeContainer;
      LinearLayout llPostalCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPostalCodeContainer == null) {
        break missingId;
      }

      id = R.id.llResidenceTypeContainer;
      LinearLayout llResidenceTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llResidenceTypeContainer == null) {
        break missingId;
      }

      id = R.id.llStreetNameContainer;
      LinearLayout llStreetNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (llStreetNameContainer == null) {
        break missingId;
      }

      id = R.id.llUnitNoContainer;
      LinearLayout llUnitNoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llUnitNoContainer == null) {
        break missingId;
      }

      id = R.id.postalCodeEditText;
      AnyEditTextView postalCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (postalCodeEditText == null) {
        break missingId;
      }

      id = R.id.residenceTypeSp;
      Spinner residenceTypeSp = ViewBindings.findChildViewById(rootView, id);
      if (residenceTypeSp == null) {
        break missingId;
      }

      id = R.id.streetEditText;
      AnyEditTextView streetEditText = ViewBindings.findChildViewById(rootView, id);
      if (streetEditText == null) {
        break missingId;
      }

      id = R.id.streetNameTV;
      AnyTextView streetNameTV = ViewBindings.findChildViewById(rootView, id);
      if (streetNameTV == null) {
        break missingId;
      }

      id = R.id.tvCity;
      AnyTextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvCountry;
      AnyTextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tvDistrict;
      AnyTextView tvDistrict = ViewBindings.findChildViewById(rootView, id);
      if (tvDistrict == null) {
        break missingId;
      }

      id = R.id.tvPostalCode;
      AnyTextView tvPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPostalCode == null) {
        break missingId;
      }

      id = R.id.tvResidenceType;
      AnyTextView tvResidenceType = ViewBindings.findChildViewById(rootView, id);
      if (tvResidenceType == null) {
        break missingId;
      }

      id = R.id.tvUnitNo;
      AnyTextView tvUnitNo = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitNo == null) {
        break missingId;
      }

      id = R.id.unitnoEditText;
      AnyEditTextView unitnoEditText = ViewBindings.findChildViewById(rootView, id);
      if (unitnoEditText == null) {
        break missingId;
      }

      // Reached only when all 30 lookups returned views, so every field of the new binding is
      // non-null. The argument order must match the constructor's parameters exactly.
      return new ViewBookingBuyerAddressBinding((LinearLayout) rootView, cbIsLanded,
          cbSameAsFirstBuyer, cityEditText, countrySp, districtEditText, districtSp, floorEditText,
          houseBlkNoEditText, houseBlkNoTV, llCityContainer, llCountryContainer,
          llDistrictContainer, llDistrictSp, llHouseBlkNoContainer, llIsLandedContainer,
          llPostalCodeContainer, llResidenceTypeContainer, llStreetNameContainer, llUnitNoContainer,
          postalCodeEditText, residenceTypeSp, streetEditText, streetNameTV, tvCity, tvCountry,
          tvDistrict, tvPostalCode, tvResidenceType, tvUnitNo, unitnoEditText);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message shows
    // a readable id instead of a raw number. It throws Resources.NotFoundException instead if the
    // id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException. For example, if only tvCity is
    // absent, the message is this prefix followed by the resource name of R.id.tvCity.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
