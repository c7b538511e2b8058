/*
 * Holds typed references to every view that the lawyer-details layout needs, so callers read
 * fields instead of searching the tree. Either inflate overload loads R.layout.view_lawyer_details
 * and hands the new tree to bind. bind looks up twenty ids in a fixed order and builds the binding
 * only once all of them are found. Each field is set once by the private constructor, so a binding
 * always reflects the tree it was bound to, and getRoot returns that tree's top LinearLayout.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hbb20.CountryCodePicker;
import com.evlenia.android.R;
import com.evlenia.android.features.common.ui.views.customSearchSpinner.SearchableSpinner;
import com.wg.helperlibrary.views.AnyEditTextView;

public final class ViewLawyerDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose LinearLayout return type spares callers a
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbAddLawyerInfo;

  /**
   * The three CountryCodePicker fields are distinct views bound by distinct ids, so each one must
   * be read on its own.
   */
  @NonNull
  public final CountryCodePicker ccpContactCountryCode;

  @NonNull
  public final CountryCodePicker ccpLawFirmCountryCode;

  @NonNull
  public final CountryCodePicker ccpMobileCountryCode;

  @NonNull
  public final AnyEditTextView contactEditText;

  @NonNull
  public final AnyEditTextView lawFirmAddress;

  @NonNull
  public final AnyEditTextView lawFirmContact;

  /**
   * Typed as a LinearLayout rather than an edit field, as are lawFirmRefNoEmail, llFields and
   * llLawFirmOthers, so these fields give access to containers, not to text.
   */
  @NonNull
  public final LinearLayout lawFirmContactFax;

  @NonNull
  public final AnyEditTextView lawFirmEditText;

  @NonNull
  public final AnyEditTextView lawFirmEmail;

  @NonNull
  public final AnyEditTextView lawFirmFax;

  @NonNull
  public final AnyEditTextView lawFirmRefNo;

  @NonNull
  public final LinearLayout lawFirmRefNoEmail;

  @NonNull
  public final AnyEditTextView lawyerEmailEditText;

  @NonNull
  public final AnyEditTextView lawyerFirstNameEditText;

  @NonNull
  public final AnyEditTextView lawyerLastNameEditText;

  @NonNull
  public final LinearLayout llFields;

  @NonNull
  public final LinearLayout llLawFirmOthers;

  @NonNull
  public final AnyEditTextView mobileEditText;

  @NonNull
  public final SearchableSpinner spLawFirm;

  /**
   * Private so that instances come only from bind, which has already confirmed that every argument
   * is non-null.
   */
  private ViewLawyerDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox cbAddLawyerInfo, @NonNull CountryCodePicker ccpContactCountryCode,
      @NonNull CountryCodePicker ccpLawFirmCountryCode,
      @NonNull CountryCodePicker ccpMobileCountryCode, @NonNull AnyEditTextView contactEditText,
      @NonNull AnyEditTextView lawFirmAddress, @NonNull AnyEditTextView lawFirmContact,
      @NonNull LinearLayout lawFirmContactFax, @NonNull AnyEditTextView lawFirmEditText,
      @NonNull AnyEditTextView lawFirmEmail, @NonNull AnyEditTextView lawFirmFax,
      @NonNull AnyEditTextView lawFirmRefNo, @NonNull LinearLayout lawFirmRefNoEmail,
      @NonNull AnyEditTextView lawyerEmailEditText,
      @NonNull AnyEditTextView lawyerFirstNameEditText,
      @NonNull AnyEditTextView lawyerLastNameEditText, @NonNull LinearLayout llFields,
      @NonNull LinearLayout llLawFirmOthers, @NonNull AnyEditTextView mobileEditText,
      @NonNull SearchableSpinner spLawFirm) {
    this.rootView = rootView;
    this.cbAddLawyerInfo = cbAddLawyerInfo;
    this.ccpContactCountryCode = ccpContactCountryCode;
    this.ccpLawFirmCountryCode = ccpLawFirmCountryCode;
    this.ccpMobileCountryCode = ccpMobileCountryCode;
    this.contactEditText = contactEditText;
    this.lawFirmAddress = lawFirmAddress;
    this.lawFirmContact = lawFirmContact;
    this.lawFirmContactFax = lawFirmContactFax;
    this.lawFirmEditText = lawFirmEditText;
    this.lawFirmEmail = lawFirmEmail;
    this.lawFirmFax = lawFirmFax;
    this.lawFirmRefNo = lawFirmRefNo;
    this.lawFirmRefNoEmail = lawFirmRefNoEmail;
    this.lawyerEmailEditText = lawyerEmailEditText;
    this.lawyerFirstNameEditText = lawyerFirstNameEditText;
    this.lawyerLastNameEditText = lawyerLastNameEditText;
    this.llFields = llFields;
    this.llLawFirmOthers = llLawFirmOthers;
    this.mobileEditText = mobileEditText;
    this.spLawFirm = spLawFirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into layout params, and the view
   * is left unattached.
   */
  @NonNull
  public static ViewLawyerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLawyerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passing parent still lets the inflater build layout
    // params from it, and root stays the inflated view rather than becoming parent.
    View root = inflater.inflate(R.layout.view_lawyer_details, parent, false);
    // If attachToParent is true and parent is null, the call fails at addView, so callers must
    // pass a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing id throws only after the view has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static ViewLawyerDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A failed lookup breaks out of this labeled block and skips the return, leaving id set to the
    // id that failed. The order of the checks decides which id is reported when several are
    // absent: if lawFirmFax and spLawFirm are both gone, the message names lawFirmFax.
    missingId: {
      id = R.id.cbAddLawyerInfo;
      // findChildViewById is generic, so the cast to the declared type happens on assignment. A
      // view of another class under this id throws ClassCastException instead of breaking out.
      AppCompatCheckBox cbAddLawyerInfo = ViewBindings.findChildViewById(rootView, id);
      if (cbAddLawyerInfo == null) {
        break missingId;
      }

      id = R.id.ccpContactCountryCode;
      CountryCodePicker ccpContactCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (ccpContactCountryCode == null) {
        break missingId;
      }

      id = R.id.ccpLawFirmCountryCode;
      CountryCodePicker ccpLawFirmCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (ccpLawFirmCountryCode == null) {
        break missingId;
      }

      id = R.id.ccpMobileCountryCode;
      CountryCodePicker ccpMobileCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (ccpMobileCountryCode == null) {
        break missingId;
      }

      id = R.id.contactEditText;
      AnyEditTextView contactEditText = ViewBindings.findChildViewById(rootView, id);
      if (contactEditText == null) {
        break missingId;
      }

      id = R.id.lawFirmAddress;
      AnyEditTextView lawFirmAddress = ViewBindings.findChildViewById(rootView, id);
      if (lawFirmAddress == null) {
        break missingId;
      }

      id = R.id.lawFirmContact;
      AnyEditTextView lawFirmContact = ViewBindings.findChildViewById(rootView, id);
      if (lawFirmContact == null) {
        break missingId;
      }

      id = R.id.lawFirmContactFax;
      LinearLayout lawFirmContactFax = ViewBindings.findChildViewById(rootView, id);
      if (lawFirmContactFax == null) {
        break missingId;
      }

      id = R.id.lawFirmEditText;
      AnyEditTextView lawFirmEditText = ViewBindings.findChildViewById(rootView, id);
      if (lawFirmEditText == null) {
        break missingId;
      }

      id = R.id.lawFirmEmail;
      AnyEditTextView lawFirmEmail = ViewBindings.findChildViewById(rootView, id);
      if (lawFirmEmail == null) {
        break missingId;
      }

      id = R.id.lawFirmFax;
      AnyEditTextView lawFirmFax = ViewBindings.findChildViewById(rootView, id);
      if (lawFirmFax == null) {
        break missingId;
      }

      id = R.id.lawFirmRefNo;
      AnyEditTextView lawFirmRefNo = ViewBindings.findChildViewById(rootView, id);
      if (lawFirmRefNo == null) {
        break missingId;
      }

      id = R.id.lawFirmRefNoEmail;
      LinearLayout lawFirmRefNoEmail = ViewBindings.findChildViewById(rootView, id);
      if (lawFirmRefNoEmail == null) {
        break missingId;
      }

      id = R.id.lawyerEmailEditText;
      AnyEditTextView lawyerEmailEditText = ViewBindings.findChildViewById(rootView, id);
      if (lawyerEmailEditText == null) {
        break missingId;
      }

      id = R.id.lawyerFirstNameEditText;
      AnyEditTextView lawyerFirstNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (lawyerFirstNameEditText == null) {
        break missingId;
      }

      id = R.id.lawyerLastNameEditText;
      AnyEditTextView lawyerLastNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (lawyerLastNameEditText == null) {
        break missingId;
      }

      id = R.id.llFields;
      LinearLayout llFields = ViewBindings.findChildViewById(rootView, id);
      if (llFields == null) {
        break missingId;
      }

      id = R.id.llLawFirmOthers;
      LinearLayout llLawFirmOthers = ViewBindings.findChildViewById(rootView, id);
      if (llLawFirmOthers == null) {
        break missingId;
      }

      id = R.id.mobileEditText;
      AnyEditTextView mobileEditText = ViewBindings.findChildViewById(rootView, id);
      if (mobileEditText == null) {
        break missingId;
      }

      id = R.id.spLawFirm;
      SearchableSpinner spLawFirm = ViewBindings.findChildViewById(rootView, id);
      if (spLawFirm == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up, so a layout whose top element is not a
      // LinearLayout throws ClassCastException here, after every lookup has succeeded.
      return new ViewLawyerDetailsBinding((LinearLayout) rootView, cbAddLawyerInfo,
          ccpContactCountryCode, ccpLawFirmCountryCode, ccpMobileCountryCode, contactEditText,
          lawFirmAddress, lawFirmContact, lawFirmContactFax, lawFirmEditText, lawFirmEmail,
          lawFirmFax, lawFirmRefNo, lawFirmRefNoEmail, lawyerEmailEditText, lawyerFirstNameEditText,
          lawyerLastNameEditText, llFields, llLawFirmOthers, mobileEditText, spLawFirm);
    }
    // getResourceName turns the numeric id into its full resource name, which contains the entry
    // name, such as spLawFirm, so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns null, which keeps the promise of its non-null return
    // type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
