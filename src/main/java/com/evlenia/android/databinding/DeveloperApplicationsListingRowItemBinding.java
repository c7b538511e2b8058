/*
 * Holds typed references to the views of the developer_applications_listing_row_item layout, whose
 * root is a ConstraintLayout. The root holds five AnyButton, one ImageView, two LinearLayout,
 * fifteen AnyTextView and one plain View child. Both inflate overloads funnel into bind, which
 * looks up all 24 children in a fixed order and builds the holder only if every one is found. The
 * first missing id ends the search and is reported by resource name in a NullPointerException.
 * Fields are final and set once by the private constructor, so a holder's views never change after
 * bind returns.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyButton;
import com.wg.helperlibrary.views.AnyTextView;

public final class DeveloperApplicationsListingRowItemBinding implements ViewBinding {
  /**
   * Root of the row and the value of getRoot. It is the View given to bind, cast to
   * ConstraintLayout, so the layout's root must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AnyButton btnGenerateOTP;

  @NonNull
  public final AnyButton btnPrintOTP;

  @NonNull
  public final AnyButton btnRegenerateAML;

  @NonNull
  public final AnyButton btnReview;

  @NonNull
  public final AnyButton btnSendEmail;

  @NonNull
  public final ImageView ivAML;

  /**
   * llAMLAssessment and llLayout are bound as LinearLayout, so callers can use them as containers
   * without a cast. The layout must declare them with that type, or the assignment from
   * findChildViewById fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout llAMLAssessment;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final AnyTextView tvAML;

  @NonNull
  public final AnyTextView tvAgencyName;

  @NonNull
  public final AnyTextView tvAgentName;

  @NonNull
  public final AnyTextView tvBuyersLegalNames;

  @NonNull
  public final AnyTextView tvEoiNumber;

  @NonNull
  public final AnyTextView tvGST;

  @NonNull
  public final AnyTextView tvMarketingScheme;

  @NonNull
  public final AnyTextView tvModified;

  @NonNull
  public final AnyTextView tvPSF;

  @NonNull
  public final AnyTextView tvProjectName;

  @NonNull
  public final AnyTextView tvRemarks;

  @NonNull
  public final AnyTextView tvRiskAssessment;

  @NonNull
  public final AnyTextView tvSalePrice;

  @NonNull
  public final AnyTextView tvStatus;

  @NonNull
  public final AnyTextView tvSubmissionDate;

  /**
   * vRoundCircle is typed as plain View, so only View methods such as setBackground or
   * setVisibility apply to it without a cast.
   */
  @NonNull
  public final View vRoundCircle;

  private DeveloperApplicationsListingRowItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnyButton btnGenerateOTP, @NonNull AnyButton btnPrintOTP,
      @NonNull AnyButton btnRegenerateAML, @NonNull AnyButton btnReview,
      @NonNull AnyButton btnSendEmail, @NonNull ImageView ivAML,
      @NonNull LinearLayout llAMLAssessment, @NonNull LinearLayout llLayout,
      @NonNull AnyTextView tvAML, @NonNull AnyTextView tvAgencyName,
      @NonNull AnyTextView tvAgentName, @NonNull AnyTextView tvBuyersLegalNames,
      @NonNull AnyTextView tvEoiNumber, @NonNull AnyTextView tvGST,
      @NonNull AnyTextView tvMarketingScheme, @NonNull AnyTextView tvModified,
      @NonNull AnyTextView tvPSF, @NonNull AnyTextView tvProjectName,
      @NonNull AnyTextView tvRemarks, @NonNull AnyTextView tvRiskAssessment,
      @NonNull AnyTextView tvSalePrice, @NonNull AnyTextView tvStatus,
      @NonNull AnyTextView tvSubmissionDate, @NonNull View vRoundCircle) {
    this.rootView = rootView;
    this.btnGenerateOTP = btnGenerateOTP;
    this.btnPrintOTP = btnPrintOTP;
    this.btnRegenerateAML = btnRegenerateAML;
    this.btnReview = btnReview;
    this.btnSendEmail = btnSendEmail;
    this.ivAML = ivAML;
    this.llAMLAssessment = llAMLAssessment;
    this.llLayout = llLayout;
    this.tvAML = tvAML;
    this.tvAgencyName = tvAgencyName;
    this.tvAgentName = tvAgentName;
    this.tvBuyersLegalNames = tvBuyersLegalNames;
    this.tvEoiNumber = tvEoiNumber;
    this.tvGST = tvGST;
    this.tvMarketingScheme = tvMarketingScheme;
    this.tvModified = tvModified;
    this.tvPSF = tvPSF;
    this.tvProjectName = tvProjectName;
    this.tvRemarks = tvRemarks;
    this.tvRiskAssessment = tvRiskAssessment;
    this.tvSalePrice = tvSalePrice;
    this.tvStatus = tvStatus;
    this.tvSubmissionDate = tvSubmissionDate;
    this.vRoundCircle = vRoundCircle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeveloperApplicationsListingRowItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent false: the row is inflated
    // detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeveloperApplicationsListingRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot whatever attachToParent is, so the returned View is the row
    // rather than parent. parent is still used to create layout params for the root.
    View root = inflater.inflate(R.layout.developer_applications_listing_row_item, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, gives the same result as attachToRoot true while keeping
      // root pointing at the row. parent must not be null in this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeveloperApplicationsListingRowItemBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that its last value survives a break and can be
    // turned into the missing view's name after the block.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null. So with both btnReview and tvStatus
      // missing, only btnReview is reported, and later views are not searched for.
      id = R.id.btnGenerateOTP;
      AnyButton btnGenerateOTP = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerateOTP == null) {
        break missingId;
      }

      id = R.id.btnPrintOTP;
      AnyButton btnPrintOTP = ViewBindings.findChildViewById(rootView, id);
      if (btnPrintOTP == null) {
        break missingId;
      }

      id = R.id.btnRegenerateAML;
      AnyButton btnRegenerateAML = ViewBindings.findChildViewById(rootView, id);
      if (btnRegenerateAML == null) {
        break missingId;
      }

      id = R.id.btnReview;
      AnyButton btnReview = ViewBindings.findChildViewById(rootView, id);
      if (btnReview == null) {
        break missingId;
      }

      id = R.id.btnSendEmail;
      AnyButton btnSendEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnSendEmail == null) {
        break missingId;
      }

      id = R.id.ivAML;
      ImageView ivAML = ViewBindings.findChildViewById(rootView, id);
      if (ivAML == null) {
        break missingId;
      }

      id = R.id.llAMLAssessment;
      LinearLayout llAMLAssessment = ViewBindings.findChildViewById(rootView, id);
      if (llAMLAssessment == null) {
        break missingId;
      }

      id = R.id.llLayout;
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.tvAML;
      AnyTextView tvAML = ViewBindings.findChildViewById(rootView, id);
      if (tvAML == null) {
        break missingId;
      }

      id = R.id.tvAgencyName;
      AnyTextView tvAgencyName = ViewBindings.findChildViewById(rootView, id);
      if (tvAgencyName == null) {
        break missingId;
      }

      id = R.id.tvAgentName;
      AnyTextView tvAgentName = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentName == null) {
        break missingId;
      }

      id = R.id.tvBuyersLegalNames;
      AnyTextView tvBuyersLegalNames = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyersLegalNames == null) {
        break missingId;
      }

      id = R.id.tvEoiNumber;
      AnyTextView tvEoiNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvEoiNumber == null) {
        break missingId;
      }

      id = R.id.tvGST;
      AnyTextView tvGST = ViewBindings.findChildViewById(rootView, id);
      if (tvGST == null) {
        break missingId;
      }

      id = R.id.tvMarketingScheme;
      AnyTextView tvMarketingScheme = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketingScheme == null) {
        break missingId;
      }

      id = R.id.tvModified;
      AnyTextView tvModified = ViewBindings.findChildViewById(rootView, id);
      if (tvModified == null) {
        break missingId;
      }

      id = R.id.tvPSF;
      AnyTextView tvPSF = ViewBindings.findChildViewById(rootView, id);
      if (tvPSF == null) {
        break missingId;
      }

      id = R.id.tvProjectName;
      AnyTextView tvProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.tvRemarks;
      AnyTextView tvRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarks == null) {
        break missingId;
      }

      id = R.id.tvRiskAssessment;
      AnyTextView tvRiskAssessment = ViewBindings.findChildViewById(rootView, id);
      if (tvRiskAssessment == null) {
        break missingId;
      }

      id = R.id.tvSalePrice;
      AnyTextView tvSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSalePrice == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      AnyTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvSubmissionDate;
      AnyTextView tvSubmissionDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmissionDate == null) {
        break missingId;
      }

      // Last lookup. If it succeeds, every one of the 24 locals is non-null and control reaches
      // the return below instead of falling out of the block.
      id = R.id.vRoundCircle;
      View vRoundCircle = ViewBindings.findChildViewById(rootView, id);
      if (vRoundCircle == null) {
        break missingId;
      }

      // Only reached when no break happened. The arguments follow the constructor's parameter
      // order, which pairs each local with the field of the same name.
      return new DeveloperApplicationsListingRowItemBinding((ConstraintLayout) rootView,
          btnGenerateOTP, btnPrintOTP, btnRegenerateAML, btnReview, btnSendEmail, ivAML,
          llAMLAssessment, llLayout, tvAML, tvAgencyName, tvAgentName, tvBuyersLegalNames,
          tvEoiNumber, tvGST, tvMarketingScheme, tvModified, tvPSF, tvProjectName, tvRemarks,
          tvRiskAssessment, tvSalePrice, tvStatus, tvSubmissionDate, vRoundCircle);
    }
    // Reached only via break, with id holding the lookup that failed. If tvPSF was absent,
    // getResourceName yields a name of the form package:id/tvPSF and the exception message ends
    // with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
