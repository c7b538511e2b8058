/*
 * Wraps one inflated buyer-detail row so callers reach its child views through typed final fields
 * instead of repeated id lookups. Either inflate overload loads the layout and passes the new root
 * to bind, which is also the entry point when the view already exists. bind resolves seventeen
 * children by id under that root, reuses the root itself as mainLayout, and builds the binding
 * only after every lookup has succeeded. A child that is absent ends the scan with a
 * NullPointerException naming its resource, so no half-filled binding is ever returned.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.evlenia.android.features.dms.developerProperties.keyhandover.views.NomineeDetailsView;
import com.wg.helperlibrary.views.AnyTextView;

/**
 * Holds references only; nothing here sets text, visibility or listeners, so callers fill the
 * views themselves.
 */
public final class DeveloperKeyHandoverAppointmentDetailBuyerRowItemBinding implements ViewBinding {
  /**
   * Kept private so callers reach it through getRoot, which narrows the return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AnyTextView authorizedRepresentativeTitle;

  @NonNull
  public final NomineeDetailsView clNomineeDetails;

  @NonNull
  public final View emailSeparator;

  @NonNull
  public final AnyTextView emailTitle;

  @NonNull
  public final AppCompatImageView ivShowHideMobileNo;

  /**
   * Not looked up by id: bind stores the root view here, so this field and getRoot always return
   * the same ConstraintLayout object.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final AnyTextView mobileNoTitle;

  @NonNull
  public final View mobileSeparator;

  @NonNull
  public final View nameSeparator;

  @NonNull
  public final RecyclerView rvDocuments;

  @NonNull
  public final AnyTextView tvBuyerName;

  @NonNull
  public final AnyTextView tvBuyerOrder;

  @NonNull
  public final AnyTextView tvDocumentsTitle;

  @NonNull
  public final AnyTextView tvEmail;

  @NonNull
  public final AnyTextView tvMobileNo;

  @NonNull
  public final AnyTextView tvVehicleNo;

  @NonNull
  public final AnyTextView vehicleNoTitle;

  @NonNull
  public final View vehicleSeparator;

  /**
   * Private, and bind passes each argument only after its null check, so every field is non-null
   * once an instance exists and none can be reassigned.
   */
  private DeveloperKeyHandoverAppointmentDetailBuyerRowItemBinding(
      @NonNull ConstraintLayout rootView, @NonNull AnyTextView authorizedRepresentativeTitle,
      @NonNull NomineeDetailsView clNomineeDetails, @NonNull View emailSeparator,
      @NonNull AnyTextView emailTitle, @NonNull AppCompatImageView ivShowHideMobileNo,
      @NonNull ConstraintLayout mainLayout, @NonNull AnyTextView mobileNoTitle,
      @NonNull View mobileSeparator, @NonNull View nameSeparator,
      @NonNull RecyclerView rvDocuments, @NonNull AnyTextView tvBuyerName,
      @NonNull AnyTextView tvBuyerOrder, @NonNull AnyTextView tvDocumentsTitle,
      @NonNull AnyTextView tvEmail, @NonNull AnyTextView tvMobileNo,
      @NonNull AnyTextView tvVehicleNo, @NonNull AnyTextView vehicleNoTitle,
      @NonNull View vehicleSeparator) {
    this.rootView = rootView;
    this.authorizedRepresentativeTitle = authorizedRepresentativeTitle;
    this.clNomineeDetails = clNomineeDetails;
    this.emailSeparator = emailSeparator;
    this.emailTitle = emailTitle;
    this.ivShowHideMobileNo = ivShowHideMobileNo;
    this.mainLayout = mainLayout;
    this.mobileNoTitle = mobileNoTitle;
    this.mobileSeparator = mobileSeparator;
    this.nameSeparator = nameSeparator;
    this.rvDocuments = rvDocuments;
    this.tvBuyerName = tvBuyerName;
    this.tvBuyerOrder = tvBuyerOrder;
    this.tvDocumentsTitle = tvDocumentsTitle;
    this.tvEmail = tvEmail;
    this.tvMobileNo = tvMobileNo;
    this.tvVehicleNo = tvVehicleNo;
    this.vehicleNoTitle = vehicleNoTitle;
    this.vehicleSeparator = vehicleSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * For a view with no parent yet: with a null parent the inflater builds no parent LayoutParams
   * for the root, and nothing is attached.
   */
  @NonNull
  public static DeveloperKeyHandoverAppointmentDetailBuyerRowItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeveloperKeyHandoverAppointmentDetailBuyerRowItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root from it;
    // attaching is always deferred here and done by hand below, because inflating with attach set
    // to true would return the parent instead of the new root.
    View root = inflater.inflate(R.layout.developer_key_handover_appointment_detail_buyer_row_item, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so a missing child still throws even though the root is already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static DeveloperKeyHandoverAppointmentDetailBuyerRowItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // A break skips the constructor call and falls through to the error path with id still holding
    // the value of the lookup that failed.
    missingId: {
      id = R.id.authorizedRepresentativeTitle;
      AnyTextView authorizedRepresentativeTitle = ViewBindings.findChildViewById(rootView, id);
      if (authorizedRepresentativeTitle == null) {
        break missingId;
      }

      id = R.id.clNomineeDetails;
      NomineeDetailsView clNomineeDetails = ViewBindings.findChildViewById(rootView, id);
      if (clNomineeDetails == null) {
        break missingId;
      }

      id = R.id.emailSeparator;
      View emailSeparator = ViewBindings.findChildViewById(rootView, id);
      if (emailSeparator == null) {
        break missingId;
      }

      id = R.id.emailTitle;
      AnyTextView emailTitle = ViewBindings.findChildViewById(rootView, id);
      if (emailTitle == null) {
        break missingId;
      }

      id = R.id.ivShowHideMobileNo;
      AppCompatImageView ivShowHideMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (ivShowHideMobileNo == null) {
        break missingId;
      }

      // The root itself serves as mainLayout: there is no lookup, no change to id and no null
      // check, but the cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.mobileNoTitle;
      AnyTextView mobileNoTitle = ViewBindings.findChildViewById(rootView, id);
      if (mobileNoTitle == null) {
        break missingId;
      }

      id = R.id.mobileSeparator;
      View mobileSeparator = ViewBindings.findChildViewById(rootView, id);
      if (mobileSeparator == null) {
        break missingId;
      }

      id = R.id.nameSeparator;
      View nameSeparator = ViewBindings.findChildViewById(rootView, id);
      if (nameSeparator == null) {
        break missingId;
      }

      id = R.id.rvDocuments;
      RecyclerView rvDocuments = ViewBindings.findChildViewById(rootView, id);
      if (rvDocuments == null) {
        break missingId;
      }

      id = R.id.tvBuyerName;
      AnyTextView tvBuyerName = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyerName == null) {
        break missingId;
      }

      id = R.id.tvBuyerOrder;
      AnyTextView tvBuyerOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyerOrder == null) {
        break missingId;
      }

      id = R.id.tvDocumentsTitle;
      AnyTextView tvDocumentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentsTitle == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      AnyTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvMobileNo;
      AnyTextView tvMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNo == null) {
        break missingId;
      }

      id = R.id.tvVehicleNo;
      AnyTextView tvVehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNo == null) {
        break missingId;
      }

      id = R.id.vehicleNoTitle;
      AnyTextView vehicleNoTitle = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNoTitle == null) {
        break missingId;
      }

      id = R.id.vehicleSeparator;
      View vehicleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vehicleSeparator == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null; the root is cast again for the
      // private rootView field.
      return new DeveloperKeyHandoverAppointmentDetailBuyerRowItemBinding((ConstraintLayout) rootView,
          authorizedRepresentativeTitle, clNomineeDetails, emailSeparator, emailTitle,
          ivShowHideMobileNo, mainLayout, mobileNoTitle, mobileSeparator, nameSeparator,
          rvDocuments, tvBuyerName, tvBuyerOrder, tvDocumentsTitle, tvEmail, tvMobileNo,
          tvVehicleNo, vehicleNoTitle, vehicleSeparator);
    }
    // Example: if both tvEmail and tvVehicleNo are absent, the scan stops at tvEmail and only that
    // name is reported; getResourceName gives the id in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
