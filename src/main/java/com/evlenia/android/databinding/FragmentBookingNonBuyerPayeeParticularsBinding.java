/*
 * Wraps the view tree inflated from the fragment_booking_non_buyer_payee_particulars layout and
 * exposes its 16 named child views as typed, non-null final fields. Both inflate overloads end in
 * bind, which resolves each required ID in turn and builds the object only when all are present.
 * Otherwise it throws a NullPointerException that names the first missing ID. Every ID it reads
 * also appears in the buyers' particulars binding. Here, though, the root is a plain ScrollView,
 * and several of that binding's views, such as the lawyer and signatory ones, are not bound.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.evlenia.android.features.booking.buyerperticulars.views.BuyerAddressView;
import com.evlenia.android.features.booking.buyerperticulars.views.BuyerParticularsBasicView;
import com.evlenia.android.features.booking.buyerperticulars.views.CompanyParticularsView;
import com.evlenia.android.features.booking.buyerperticulars.views.OtherDetailsView;
import com.evlenia.android.features.booking.buyerperticulars.views.SwitchYesNoView;
import com.wg.helperlibrary.views.AnyTextView;

/**
 * Instances are created only by bind through the private constructor; getRoot satisfies the
 * ViewBinding contract.
 */
public final class FragmentBookingNonBuyerPayeeParticularsBinding implements ViewBinding {
  /**
   * Typed ScrollView to match the cast in bind, so this layout's root must be a ScrollView; a
   * NestedScrollView is not one and would fail the cast.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field is assigned once from a successful lookup in bind, so none is null on a
   * constructed instance.
   */
  @NonNull
  public final AnyTextView addressSessionTitle;

  @NonNull
  public final BuyerAddressView buyerAddressView;

  @NonNull
  public final SwitchYesNoView buyerMailingAddressSwitch;

  @NonNull
  public final AnyTextView buyerMailingAddressSwitchTitle;

  @NonNull
  public final BuyerAddressView buyerMailingAddressView;

  @NonNull
  public final AnyTextView buyerParticularsSectionTitle;

  @NonNull
  public final BuyerParticularsBasicView buyerParticularsView;

  @NonNull
  public final Spinner buyerTypeSp;

  @NonNull
  public final AnyTextView buyerTypeTitle;

  @NonNull
  public final CheckBox cbAccept;

  @NonNull
  public final LinearLayout companyDetailsContainerView;

  @NonNull
  public final CompanyParticularsView companyDetailsView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final AnyTextView mailingAddressSessionTitle;

  @NonNull
  public final LinearLayout otherDetailsContainerView;

  @NonNull
  public final OtherDetailsView otherDetailsView;

  /**
   * Parameters follow the same order as the lookups in bind and the fields above; the constructor
   * stores references without validating them.
   */
  private FragmentBookingNonBuyerPayeeParticularsBinding(@NonNull ScrollView rootView,
      @NonNull AnyTextView addressSessionTitle, @NonNull BuyerAddressView buyerAddressView,
      @NonNull SwitchYesNoView buyerMailingAddressSwitch,
      @NonNull AnyTextView buyerMailingAddressSwitchTitle,
      @NonNull BuyerAddressView buyerMailingAddressView,
      @NonNull AnyTextView buyerParticularsSectionTitle,
      @NonNull BuyerParticularsBasicView buyerParticularsView, @NonNull Spinner buyerTypeSp,
      @NonNull AnyTextView buyerTypeTitle, @NonNull CheckBox cbAccept,
      @NonNull LinearLayout companyDetailsContainerView, @NonNull CompanyParticularsView companyDetailsView,
      @NonNull LinearLayout llContent, @NonNull AnyTextView mailingAddressSessionTitle,
      @NonNull LinearLayout otherDetailsContainerView, @NonNull OtherDetailsView otherDetailsView) {
    this.rootView = rootView;
    this.addressSessionTitle = addressSessionTitle;
    this.buyerAddressView = buyerAddressView;
    this.buyerMailingAddressSwitch = buyerMailingAddressSwitch;
    this.buyerMailingAddressSwitchTitle = buyerMailingAddressSwitchTitle;
    this.buyerMailingAddressView = buyerMailingAddressView;
    this.buyerParticularsSectionTitle = buyerParticularsSectionTitle;
    this.buyerParticularsView = buyerParticularsView;
    this.buyerTypeSp = buyerTypeSp;
    this.buyerTypeTitle = buyerTypeTitle;
    this.cbAccept = cbAccept;
    this.companyDetailsContainerView = companyDetailsContainerView;
    this.companyDetailsView = companyDetailsView;
    this.llContent = llContent;
    this.mailingAddressSessionTitle = mailingAddressSessionTitle;
    this.otherDetailsContainerView = otherDetailsContainerView;
    this.otherDetailsView = otherDetailsView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root carries no layout params from a
   * container.
   */
  @NonNull
  public static FragmentBookingNonBuyerPayeeParticularsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null or addView throws NullPointerException;
   * the view is added before bind runs, so a later missing-ID failure leaves it attached.
   */
  @NonNull
  public static FragmentBookingNonBuyerPayeeParticularsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // needs in order to cast it to ScrollView.
    View root = inflater.inflate(R.layout.fragment_booking_non_buyer_payee_particulars, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up all 16 IDs in a fixed order; the first lookup that returns null decides which ID the
   * exception reports.
   */
  @NonNull
  public static FragmentBookingNonBuyerPayeeParticularsBinding bind(@NonNull View rootView) {
    // Keeps the most recently attempted ID so the code after the labeled block can name the one
    // that failed.
    int id;
    missingId: {
      id = R.id.addressSessionTitle;
      AnyTextView addressSessionTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressSessionTitle == null) {
        break missingId;
      }

      id = R.id.buyerAddressView;
      BuyerAddressView buyerAddressView = ViewBindings.findChildViewById(rootView, id);
      if (buyerAddressView == null) {
        break missingId;
      }

      id = R.id.buyerMailingAddressSwitch;
      SwitchYesNoView buyerMailingAddressSwitch = ViewBindings.findChildViewById(rootView, id);
      if (buyerMailingAddressSwitch == null) {
        break missingId;
      }

      id = R.id.buyerMailingAddressSwitchTitle;
      AnyTextView buyerMailingAddressSwitchTitle = ViewBindings.findChildViewById(rootView, id);
      if (buyerMailingAddressSwitchTitle == null) {
        break missingId;
      }

      id = R.id.buyerMailingAddressView;
      BuyerAddressView buyerMailingAddressView = ViewBindings.findChildViewById(rootView, id);
      if (buyerMailingAddressView == null) {
        break missingId;
      }

      id = R.id.buyerParticularsSectionTitle;
      AnyTextView buyerParticularsSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (buyerParticularsSectionTitle == null) {
        break missingId;
      }

      id = R.id.buyerParticularsView;
      BuyerParticularsBasicView buyerParticularsView = ViewBindings.findChildViewById(rootView, id);
      if (buyerParticularsView == null) {
        break missingId;
      }

      // Example: if buyerTypeSp were absent, the seven earlier lookups would pass, this one would
      // break out, and the message would name R.id.buyerTypeSp's resource.
      id = R.id.buyerTypeSp;
      Spinner buyerTypeSp = ViewBindings.findChildViewById(rootView, id);
      if (buyerTypeSp == null) {
        break missingId;
      }

      id = R.id.buyerTypeTitle;
      AnyTextView buyerTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (buyerTypeTitle == null) {
        break missingId;
      }

      id = R.id.cbAccept;
      CheckBox cbAccept = ViewBindings.findChildViewById(rootView, id);
      if (cbAccept == null) {
        break missingId;
      }

      id = R.id.companyDetailsContainerView;
      LinearLayout companyDetailsContainerView = ViewBindings.findChildViewById(rootView, id);
      if (companyDetailsContainerView == null) {
        break missingId;
      }

      id = R.id.companyDetailsView;
      CompanyParticularsView companyDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (companyDetailsView == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.mailingAddressSessionTitle;
      AnyTextView mailingAddressSessionTitle = ViewBindings.findChildViewById(rootView, id);
      if (mailingAddressSessionTitle == null) {
        break missingId;
      }

      id = R.id.otherDetailsContainerView;
      LinearLayout otherDetailsContainerView = ViewBindings.findChildViewById(rootView, id);
      if (otherDetailsContainerView == null) {
        break missingId;
      }

      // Last lookup; passing it means every required view exists and the constructor call below
      // runs.
      id = R.id.otherDetailsView;
      OtherDetailsView otherDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (otherDetailsView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ScrollView, even though
      // every ID was found.
      return new FragmentBookingNonBuyerPayeeParticularsBinding((ScrollView) rootView,
          addressSessionTitle, buyerAddressView, buyerMailingAddressSwitch,
          buyerMailingAddressSwitchTitle, buyerMailingAddressView, buyerParticularsSectionTitle,
          buyerParticularsView, buyerTypeSp, buyerTypeTitle, cbAccept, companyDetailsContainerView,
          companyDetailsView, llContent, mailingAddressSessionTitle, otherDetailsContainerView,
          otherDetailsView);
    }
    // Reached only through a break; converts the failing integer ID to its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never hold a binding with missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
