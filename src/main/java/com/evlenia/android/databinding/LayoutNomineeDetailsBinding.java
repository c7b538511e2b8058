/*
 * Gives typed access to the child views of the layout_nominee_details layout, so callers reach
 * each child view through a final field instead of looking it up by id. Either inflate overload
 * builds the view tree and passes its root to bind. bind looks up every required child by id and
 * stops at the first one it cannot find; if all are found, it hands every view to the private
 * constructor. The resulting object holds only view references and keeps no other state, and every
 * field points into the tree that getRoot returns.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hbb20.CountryCodePicker;
import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyEditTextView;
import com.wg.helperlibrary.views.AnyTextView;

/**
 * The constructor is private and bind only calls it after every lookup has returned a view, so
 * every field of an existing instance is non-null.
 */
public final class LayoutNomineeDetailsBinding implements ViewBinding {
  /**
   * This is the same object as clNomineeDetails, because bind casts the view it receives and
   * passes that view in for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * authSeparator and separator are held as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View authSeparator;

  @NonNull
  public final LinearLayout authorizationLayout;

  @NonNull
  public final CountryCodePicker ccpMobileCountryCode;

  /**
   * This field is not looked up by id; bind assigns the root view itself, so this field and
   * getRoot return the same object.
   */
  @NonNull
  public final ConstraintLayout clNomineeDetails;

  @NonNull
  public final LinearLayout downloadAuthorizationLayout;

  @NonNull
  public final AnyTextView emailTitle;

  @NonNull
  public final AnyEditTextView etEmailAddress;

  @NonNull
  public final AnyEditTextView etIdentityNumber;

  @NonNull
  public final AnyEditTextView etLegalName;

  @NonNull
  public final AnyEditTextView etMobileNo;

  @NonNull
  public final AnyEditTextView etVehicleNo;

  @NonNull
  public final AnyTextView identityNumberTitle;

  @NonNull
  public final AnyTextView identityTypeTitle;

  @NonNull
  public final AppCompatImageView ivAuthDocument;

  /**
   * ivBackDocument and ivDocument are typed as ImageView, while the other image fields are
   * AppCompatImageView. A field's type must be the class the layout uses for that id, or a
   * supertype of it, or bind fails when it casts the view.
   */
  @NonNull
  public final ImageView ivBackDocument;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final ImageView ivDocument;

  @NonNull
  public final AppCompatImageView ivDownloadSample;

  @NonNull
  public final AppCompatImageView ivNomineeEdit;

  @NonNull
  public final AppCompatImageView ivShowHideIdentityNo;

  @NonNull
  public final AppCompatImageView ivShowHideMobileNo;

  @NonNull
  public final AnyTextView legalNameTitle;

  @NonNull
  public final LinearLayoutCompat llDocumentType;

  @NonNull
  public final AnyTextView mobileNoTitle;

  @NonNull
  public final LinearLayout nricBackLayout;

  @NonNull
  public final LinearLayout nricFrontLayout;

  /**
   * The binding attaches no adapter or layout manager, so the list shows nothing until the caller
   * sets both.
   */
  @NonNull
  public final RecyclerView rvDocuments;

  @NonNull
  public final View separator;

  /**
   * Neither spinner gets an adapter or listener here; the code that uses the binding must set
   * them.
   */
  @NonNull
  public final AppCompatSpinner spDocumentType;

  @NonNull
  public final AppCompatSpinner spIdentityType;

  @NonNull
  public final TextView tvBackDocumentName;

  @NonNull
  public final TextView tvBackEdit;

  @NonNull
  public final TextView tvDocumentName;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final AnyTextView uploadAuthorizationLetterTitle;

  @NonNull
  public final AnyTextView uploadDocumentsTitle;

  @NonNull
  public final AnyTextView vehicleNoTitle;

  /**
   * Arguments are matched by position. Several parameters share a type, such as the five
   * AnyEditTextView and the many AnyTextView parameters, so swapping two of them in the call from
   * bind would still compile but would bind the wrong views.
   */
  private LayoutNomineeDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View authSeparator, @NonNull LinearLayout authorizationLayout,
      @NonNull CountryCodePicker ccpMobileCountryCode,
      @NonNull ConstraintLayout clNomineeDetails,
      @NonNull LinearLayout downloadAuthorizationLayout, @NonNull AnyTextView emailTitle,
      @NonNull AnyEditTextView etEmailAddress, @NonNull AnyEditTextView etIdentityNumber,
      @NonNull AnyEditTextView etLegalName, @NonNull AnyEditTextView etMobileNo,
      @NonNull AnyEditTextView etVehicleNo, @NonNull AnyTextView identityNumberTitle,
      @NonNull AnyTextView identityTypeTitle, @NonNull AppCompatImageView ivAuthDocument,
      @NonNull ImageView ivBackDocument, @NonNull AppCompatImageView ivDelete,
      @NonNull ImageView ivDocument, @NonNull AppCompatImageView ivDownloadSample,
      @NonNull AppCompatImageView ivNomineeEdit,
      @NonNull AppCompatImageView ivShowHideIdentityNo,
      @NonNull AppCompatImageView ivShowHideMobileNo, @NonNull AnyTextView legalNameTitle,
      @NonNull LinearLayoutCompat llDocumentType, @NonNull AnyTextView mobileNoTitle,
      @NonNull LinearLayout nricBackLayout, @NonNull LinearLayout nricFrontLayout,
      @NonNull RecyclerView rvDocuments, @NonNull View separator,
      @NonNull AppCompatSpinner spDocumentType, @NonNull AppCompatSpinner spIdentityType,
      @NonNull TextView tvBackDocumentName, @NonNull TextView tvBackEdit,
      @NonNull TextView tvDocumentName, @NonNull TextView tvEdit,
      @NonNull AnyTextView uploadAuthorizationLetterTitle,
      @NonNull AnyTextView uploadDocumentsTitle, @NonNull AnyTextView vehicleNoTitle) {
    // Each assignment only stores a reference. bind has already checked every argument for null,
    // so nothing is validated again here.
    this.rootView = rootView;
    this.authSeparator = authSeparator;
    this.authorizationLayout = authorizationLayout;
    this.ccpMobileCountryCode = ccpMobileCountryCode;
    this.clNomineeDetails = clNomineeDetails;
    this.downloadAuthorizationLayout = downloadAuthorizationLayout;
    this.emailTitle = emailTitle;
    this.etEmailAddress = etEmailAddress;
    this.etIdentityNumber = etIdentityNumber;
    this.etLegalName = etLegalName;
    this.etMobileNo = etMobileNo;
    this.etVehicleNo = etVehicleNo;
    this.identityNumberTitle = identityNumberTitle;
    this.identityTypeTitle = identityTypeTitle;
    this.ivAuthDocument = ivAuthDocument;
    this.ivBackDocument = ivBackDocument;
    this.ivDelete = ivDelete;
    this.ivDocument = ivDocument;
    this.ivDownloadSample = ivDownloadSample;
    this.ivNomineeEdit = ivNomineeEdit;
    this.ivShowHideIdentityNo = ivShowHideIdentityNo;
    this.ivShowHideMobileNo = ivShowHideMobileNo;
    this.legalNameTitle = legalNameTitle;
    this.llDocumentType = llDocumentType;
    this.mobileNoTitle = mobileNoTitle;
    this.nricBackLayout = nricBackLayout;
    this.nricFrontLayout = nricFrontLayout;
    this.rvDocuments = rvDocuments;
    this.separator = separator;
    this.spDocumentType = spDocumentType;
    this.spIdentityType = spIdentityType;
    this.tvBackDocumentName = tvBackDocumentName;
    this.tvBackEdit = tvBackEdit;
    this.tvDocumentName = tvDocumentName;
    this.tvEdit = tvEdit;
    this.uploadAuthorizationLetterTitle = uploadAuthorizationLetterTitle;
    this.uploadDocumentsTitle = uploadDocumentsTitle;
    this.vehicleNoTitle = vehicleNoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The return type is narrowed to ConstraintLayout, so callers can use ConstraintLayout methods
    // on the root without a cast; this root is the view a caller attaches to its screen or
    // container.
    return rootView;
  }

  @NonNull
  public static LayoutNomineeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the inflated root gets no layout params from a parent and
    // the caller must attach it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNomineeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed, but attach is always false. LayoutInflater therefore uses the parent
    // only to build layout params for the root and returns the root itself rather than the parent.
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_nominee_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added, so if a required view is missing, the exception is
    // thrown while the root is already in the parent.
    return bind(root);
  }

  @NonNull
  public static LayoutNomineeDetailsBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so it still holds the id of the failed lookup when
    // a break leaves the block; the code after the block reads it to name the missing view.
    int id;
    // Any failed lookup breaks to the throw below, and only a complete pass reaches the return.
    // The checks run in a fixed order, so if several ids are missing, only the first is reported.
    // For example, if both etEmailAddress and tvEdit are absent, the message names etEmailAddress.
    missingId: {
      id = R.id.authSeparator;
      // findChildViewById is generic, so its result is cast to the declared local type on
      // assignment. A view that has this id but a different class throws ClassCastException
      // instead of reaching the break.
      View authSeparator = ViewBindings.findChildViewById(rootView, id);
      if (authSeparator == null) {
        break missingId;
      }

      id = R.id.authorizationLayout;
      LinearLayout authorizationLayout = ViewBindings.findChildViewById(rootView, id);
      if (authorizationLayout == null) {
        break missingId;
      }

      id = R.id.ccpMobileCountryCode;
      CountryCodePicker ccpMobileCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (ccpMobileCountryCode == null) {
        break missingId;
      }

      // The root is cast here, after the first three lookups. If those three succeed and the root
      // is not a ConstraintLayout, a ClassCastException is thrown even when later ids are also
      // missing.
      ConstraintLayout clNomineeDetails = (ConstraintLayout) rootView;

      id = R.id.downloadAuthorizationLayout;
      LinearLayout downloadAuthorizationLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadAuthorizationLayout == null) {
        break missingId;
      }

      id = R.id.emailTitle;
      AnyTextView emailTitle = ViewBindings.findChildViewById(rootView, id);
      if (emailTitle == null) {
        break missingId;
      }

      id = R.id.etEmailAddress;
      AnyEditTextView etEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (etEmailAddress == null) {
        break missingId;
      }

      id = R.id.etIdentityNumber;
      AnyEditTextView etIdentityNumber = ViewBindings.findChildViewById(rootView, id);
      if (etIdentityNumber == null) {
        break missingId;
      }

      id = R.id.etLegalName;
      AnyEditTextView etLegalName = ViewBindings.findChildViewById(rootView, id);
      if (etLegalName == null) {
        break missingId;
      }

      id = R.id.etMobileNo;
      AnyEditTextView etMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNo == null) {
        break missingId;
      }

      id = R.id.etVehicleNo;
      AnyEditTextView etVehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (etVehicleNo == null) {
        break missingId;
      }

      id = R.id.identityNumberTitle;
      AnyTextView identityNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (identityNumberTitle == null) {
        break missingId;
      }

      id = R.id.identityTypeTitle;
      AnyTextView identityTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (identityTypeTitle == null) {
        break missingId;
      }

      id = R.id.ivAuthDocument;
      AppCompatImageView ivAuthDocument = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthDocument == null) {
        break missingId;
      }

      id = R.id.ivBackDocument;
      ImageView ivBackDocument = ViewBindings.findChildViewById(rootView, id);
      if (ivBackDocument == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivDocument;
      ImageView ivDocument = ViewBindings.findChildViewById(rootView, id);
      if (ivDocument == null) {
        break missingId;
      }

      id = R.id.ivDownloadSample;
      AppCompatImageView ivDownloadSample = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadSample == null) {
        break missingId;
      }

      id = R.id.ivNomineeEdit;
      AppCompatImageView ivNomineeEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivNomineeEdit == null) {
        break missingId;
      }

      id = R.id.ivShowHideIdentityNo;
      AppCompatImageView ivShowHideIdentityNo = ViewBindings.findChildViewById(rootView, id);
      if (ivShowHideIdentityNo == null) {
        break missingId;
      }

      id = R.id.ivShowHideMobileNo;
      AppCompatImageView ivShowHideMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (ivShowHideMobileNo == null) {
        break missingId;
      }

      id = R.id.legalNameTitle;
      AnyTextView legalNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (legalNameTitle == null) {
        break missingId;
      }

      id = R.id.llDocumentType;
      LinearLayoutCompat llDocumentType = ViewBindings.findChildViewById(rootView, id);
      if (llDocumentType == null) {
        break missingId;
      }

      id = R.id.mobileNoTitle;
      AnyTextView mobileNoTitle = ViewBindings.findChildViewById(rootView, id);
      if (mobileNoTitle == null) {
        break missingId;
      }

      id = R.id.nricBackLayout;
      LinearLayout nricBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (nricBackLayout == null) {
        break missingId;
      }

      id = R.id.nricFrontLayout;
      LinearLayout nricFrontLayout = ViewBindings.findChildViewById(rootView, id);
      if (nricFrontLayout == null) {
        break missingId;
      }

      id = R.id.rvDocuments;
      RecyclerView rvDocuments = ViewBindings.findChildViewById(rootView, id);
      if (rvDocuments == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.spDocumentType;
      AppCompatSpinner spDocumentType = ViewBindings.findChildViewById(rootView, id);
      if (spDocumentType == null) {
        break missingId;
      }

      id = R.id.spIdentityType;
      AppCompatSpinner spIdentityType = ViewBindings.findChildViewById(rootView, id);
      if (spIdentityType == null) {
        break missingId;
      }

      id = R.id.tvBackDocumentName;
      TextView tvBackDocumentName = ViewBindings.findChildViewById(rootView, id);
      if (tvBackDocumentName == null) {
        break missingId;
      }

      id = R.id.tvBackEdit;
      TextView tvBackEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvBackEdit == null) {
        break missingId;
      }

      id = R.id.tvDocumentName;
      TextView tvDocumentName = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentName == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.uploadAuthorizationLetterTitle;
      AnyTextView uploadAuthorizationLetterTitle = ViewBindings.findChildViewById(rootView, id);
      if (uploadAuthorizationLetterTitle == null) {
        break missingId;
      }

      id = R.id.uploadDocumentsTitle;
      AnyTextView uploadDocumentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (uploadDocumentsTitle == null) {
        break missingId;
      }

      id = R.id.vehicleNoTitle;
      AnyTextView vehicleNoTitle = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNoTitle == null) {
        break missingId;
      }

      // The same root is cast again and passed twice, once as rootView and once as
      // clNomineeDetails.
      return new LayoutNomineeDetailsBinding((ConstraintLayout) rootView, authSeparator,
          authorizationLayout, ccpMobileCountryCode, clNomineeDetails, downloadAuthorizationLayout,
          emailTitle, etEmailAddress, etIdentityNumber, etLegalName, etMobileNo, etVehicleNo,
          identityNumberTitle, identityTypeTitle, ivAuthDocument, ivBackDocument, ivDelete,
          ivDocument, ivDownloadSample, ivNomineeEdit, ivShowHideIdentityNo, ivShowHideMobileNo,
          legalNameTitle, llDocumentType, mobileNoTitle, nricBackLayout, nricFrontLayout,
          rvDocuments, separator, spDocumentType, spIdentityType, tvBackDocumentName, tvBackEdit,
          tvDocumentName, tvEdit, uploadAuthorizationLetterTitle, uploadDocumentsTitle,
          vehicleNoTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message. It throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException, not a layout-specific exception type, so any handling
    // code must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
