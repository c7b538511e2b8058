/*
 * Wraps the view tree inflated from the fragment_booking_buyers_particulars layout and exposes its
 * 28 named child views as typed, non-null final fields, so each lookup happens once, in bind.
 * Callers either use one of the two inflate methods, which both end in bind, or call bind directly
 * on a view tree they already hold. bind resolves every required ID in a fixed order and builds
 * the object only once all of them are found. The first missing ID aborts with a
 * NullPointerException that names that resource. The object holds no mutable state: every field is
 * final and is set once by the private constructor.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.evlenia.android.features.booking.buyerperticulars.views.BuyerAddressView;
import com.evlenia.android.features.booking.buyerperticulars.views.BuyerParticularsBasicView;
import com.evlenia.android.features.booking.buyerperticulars.views.CompanyParticularsView;
import com.evlenia.android.features.booking.buyerperticulars.views.LawyerDetailsView;
import com.evlenia.android.features.booking.buyerperticulars.views.OtherDetailsView;
import com.evlenia.android.features.booking.buyerperticulars.views.SaleOTPRepresentativeDetailsView;
import com.evlenia.android.features.booking.buyerperticulars.views.SwitchYesNoView;
import com.wg.helperlibrary.views.AnyTextView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; instances come only
 * from bind because the constructor is private.
 */
public final class FragmentBookingBuyersParticularsBinding implements ViewBinding {
  /**
   * Root of the bound tree, typed as NestedScrollView because bind casts the passed view to that
   * class; kept private and exposed only through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Every public field below refers to a view that bind found under the root by its matching R.id,
   * so none is null once an instance exists.
   */
  @NonNull
  public final AnyTextView addressSessionTitle;

  @NonNull
  public final LinearLayout authorisedRepresentativeDetailsContainerView;

  /**
   * bind assigns the lookup result to this custom view type, so a view of another class under this
   * ID fails with ClassCastException rather than through the null check.
   */
  @NonNull
  public final SaleOTPRepresentativeDetailsView authorisedRepresentativeDetailsView;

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

  /**
   * Spinner fields expose the widget itself; no adapter or selection listener is attached here, so
   * the caller must set them after binding.
   */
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
  public final AnyTextView companyDetailsViewTitle;

  @NonNull
  public final LinearLayout lawyerDetailsContainerView;

  @NonNull
  public final LawyerDetailsView lawyerDetailsView;

  @NonNull
  public final LinearLayout llBuyerType;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llSignatoryOfCompany;

  @NonNull
  public final LinearLayout llSingPass;

  @NonNull
  public final AnyTextView mailingAddressSessionTitle;

  @NonNull
  public final LinearLayout otherDetailsContainerView;

  @NonNull
  public final OtherDetailsView otherDetailsView;

  @NonNull
  public final Spinner signatoryOfCompanySp;

  @NonNull
  public final AnyTextView signatoryOfCompanyTitle;

  @NonNull
  public final AnyTextView tvRequestToEdit;

  @NonNull
  public final AnyTextView tvSingPass;

  /**
   * Takes the root and all 28 child views in the same alphabetical order that bind looks them up;
   * it only stores references and performs no checks, which is why it stays private behind bind.
   */
  private FragmentBookingBuyersParticularsBinding(@NonNull NestedScrollView rootView,
      @NonNull AnyTextView addressSessionTitle,
      @NonNull LinearLayout authorisedRepresentativeDetailsContainerView,
      @NonNull SaleOTPRepresentativeDetailsView authorisedRepresentativeDetailsView,
      @NonNull BuyerAddressView buyerAddressView, @NonNull SwitchYesNoView buyerMailingAddressSwitch,
      @NonNull AnyTextView buyerMailingAddressSwitchTitle,
      @NonNull BuyerAddressView buyerMailingAddressView,
      @NonNull AnyTextView buyerParticularsSectionTitle,
      @NonNull BuyerParticularsBasicView buyerParticularsView, @NonNull Spinner buyerTypeSp,
      @NonNull AnyTextView buyerTypeTitle, @NonNull CheckBox cbAccept,
      @NonNull LinearLayout companyDetailsContainerView, @NonNull CompanyParticularsView companyDetailsView,
      @NonNull AnyTextView companyDetailsViewTitle, @NonNull LinearLayout lawyerDetailsContainerView,
      @NonNull LawyerDetailsView lawyerDetailsView, @NonNull LinearLayout llBuyerType,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llSignatoryOfCompany,
      @NonNull LinearLayout llSingPass, @NonNull AnyTextView mailingAddressSessionTitle,
      @NonNull LinearLayout otherDetailsContainerView, @NonNull OtherDetailsView otherDetailsView,
      @NonNull Spinner signatoryOfCompanySp, @NonNull AnyTextView signatoryOfCompanyTitle,
      @NonNull AnyTextView tvRequestToEdit, @NonNull AnyTextView tvSingPass) {
    // Only references are stored; the views remain children of the root, so holding this object
    // keeps the whole tree reachable.
    this.rootView = rootView;
    this.addressSessionTitle = addressSessionTitle;
    this.authorisedRepresentativeDetailsContainerView = authorisedRepresentativeDetailsContainerView;
    this.authorisedRepresentativeDetailsView = authorisedRepresentativeDetailsView;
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
    this.companyDetailsViewTitle = companyDetailsViewTitle;
    this.lawyerDetailsContainerView = lawyerDetailsContainerView;
    this.lawyerDetailsView = lawyerDetailsView;
    this.llBuyerType = llBuyerType;
    this.llContent = llContent;
    this.llSignatoryOfCompany = llSignatoryOfCompany;
    this.llSingPass = llSingPass;
    this.mailingAddressSessionTitle = mailingAddressSessionTitle;
    this.otherDetailsContainerView = otherDetailsContainerView;
    this.otherDetailsView = otherDetailsView;
    this.signatoryOfCompanySp = signatoryOfCompanySp;
    this.signatoryOfCompanyTitle = signatoryOfCompanyTitle;
    this.tvRequestToEdit = tvRequestToEdit;
    this.tvSingPass = tvSingPass;
  }

  /**
   * Returns the same root instance on every call.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no layout params from a container and is
   * not attached anywhere.
   */
  @NonNull
  public static FragmentBookingBuyersParticularsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only supplies layout params during inflation; attachment is done
   * separately below so that bind always receives the layout's own root rather than the parent.
   */
  @NonNull
  public static FragmentBookingBuyersParticularsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself; with true, LayoutInflater would
    // return the parent instead, and bind would cast and search the wrong view.
    View root = inflater.inflate(R.layout.fragment_booking_buyers_particulars, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can still throw if the inflated layout lacks any required ID, and by then the root may
    // already have been added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a NestedScrollView containing all 28 IDs; each lookup
   * result is kept in a local so construction happens only after every check passes.
   */
  @NonNull
  public static FragmentBookingBuyersParticularsBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up; after a break it still names the ID that failed,
    // which is what the error message reports.
    int id;
    // Labeled block: each failed lookup breaks out to the error path after it, while full success
    // returns from inside, so the code after the block runs only when a view is missing.
    missingId: {
      id = R.id.addressSessionTitle;
      // findChildViewById searches the views beneath rootView and returns null when none has this
      // ID; the assignment casts the result to AnyTextView.
      AnyTextView addressSessionTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressSessionTitle == null) {
        break missingId;
      }

      id = R.id.authorisedRepresentativeDetailsContainerView;
      LinearLayout authorisedRepresentativeDetailsContainerView = ViewBindings.findChildViewById(rootView, id);
      if (authorisedRepresentativeDetailsContainerView == null) {
        break missingId;
      }

      id = R.id.authorisedRepresentativeDetailsView;
      SaleOTPRepresentativeDetailsView authorisedRepresentativeDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (authorisedRepresentativeDetailsView == null) {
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

      // Worked case: if the layout lacked buyerTypeSp, the nine lookups before it succeed, this
      // one returns null, id is left as R.id.buyerTypeSp, and the thrown message ends with that
      // resource's full name.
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

      id = R.id.companyDetailsViewTitle;
      AnyTextView companyDetailsViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (companyDetailsViewTitle == null) {
        break missingId;
      }

      id = R.id.lawyerDetailsContainerView;
      LinearLayout lawyerDetailsContainerView = ViewBindings.findChildViewById(rootView, id);
      if (lawyerDetailsContainerView == null) {
        break missingId;
      }

      id = R.id.lawyerDetailsView;
      LawyerDetailsView lawyerDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (lawyerDetailsView == null) {
        break missingId;
      }

      // The ll-prefixed containers are checked like every other view; none is optional, so
      // removing any of these IDs from the layout makes bind throw.
      id = R.id.llBuyerType;
      LinearLayout llBuyerType = ViewBindings.findChildViewById(rootView, id);
      if (llBuyerType == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llSignatoryOfCompany;
      LinearLayout llSignatoryOfCompany = ViewBindings.findChildViewById(rootView, id);
      if (llSignatoryOfCompany == null) {
        break missingId;
      }

      id = R.id.llSingPass;
      LinearLayout llSingPass = ViewBindings.findChildViewById(rootView, id);
      if (llSingPass == null) {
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

      id = R.id.otherDetailsView;
      OtherDetailsView otherDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (otherDetailsView == null) {
        break missingId;
      }

      id = R.id.signatoryOfCompanySp;
      Spinner signatoryOfCompanySp = ViewBindings.findChildViewById(rootView, id);
      if (signatoryOfCompanySp == null) {
        break missingId;
      }

      id = R.id.signatoryOfCompanyTitle;
      AnyTextView signatoryOfCompanyTitle = ViewBindings.findChildViewById(rootView, id);
      if (signatoryOfCompanyTitle == null) {
        break missingId;
      }

      id = R.id.tvRequestToEdit;
      AnyTextView tvRequestToEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestToEdit == null) {
        break missingId;
      }

      // Last required lookup; reaching the return below means all 28 views were found.
      id = R.id.tvSingPass;
      AnyTextView tvSingPass = ViewBindings.findChildViewById(rootView, id);
      if (tvSingPass == null) {
        break missingId;
      }

      // The cast assumes the layout root is a NestedScrollView; a root of any other class throws
      // ClassCastException here, after every ID check has already passed.
      return new FragmentBookingBuyersParticularsBinding((NestedScrollView) rootView,
          addressSessionTitle, authorisedRepresentativeDetailsContainerView,
          authorisedRepresentativeDetailsView, buyerAddressView, buyerMailingAddressSwitch,
          buyerMailingAddressSwitchTitle, buyerMailingAddressView, buyerParticularsSectionTitle,
          buyerParticularsView, buyerTypeSp, buyerTypeTitle, cbAccept,
          companyDetailsContainerView, companyDetailsView, companyDetailsViewTitle,
          lawyerDetailsContainerView, lawyerDetailsView, llBuyerType, llContent,
          llSignatoryOfCompany, llSingPass, mailingAddressSessionTitle,
          otherDetailsContainerView, otherDetailsView, signatoryOfCompanySp,
          signatoryOfCompanyTitle, tvRequestToEdit, tvSingPass);
    }
    // getResourceName turns the integer ID into its package:type/entry form, so a missing
    // cbAccept, for example, is reported by that full name rather than as a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException rather than returned as null, so callers of bind and inflate
    // never receive a partially bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
