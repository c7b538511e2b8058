/*
 * Gives an expression-of-interest row's buttons, containers, scan list and text labels typed
 * fields under a ConstraintLayout root. Both inflate overloads end in bind. bind checks every
 * required child by id in declaration order and throws a NullPointerException naming the first one
 * missing. Only when all are found does the private constructor store them. clMainLayout is not
 * looked up, because it is the root itself, so it and getRoot return the same view.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyButton;
import com.wg.helperlibrary.views.AnyTextView;

public final class DeveloperAllEoisRowItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AnyButton btnAddDiscount;

  @NonNull
  public final AnyButton btnDocuments;

  @NonNull
  public final AnyButton btnMarketingScheme;

  @NonNull
  public final AnyButton btnPrint;

  @NonNull
  public final AnyButton btnRiskAssessment;

  @NonNull
  public final AnyButton btnSelectUnit;

  @NonNull
  public final AnyButton btnSendEmail;

  @NonNull
  public final AnyButton btnUnAssignUnit;

  /**
   * Same object as rootView: bind assigns the cast root here rather than a searched child.
   */
  @NonNull
  public final ConstraintLayout clMainLayout;

  @NonNull
  public final LinearLayout llAMLAssessment;

  @NonNull
  public final LinearLayout llAMLScans;

  @NonNull
  public final LinearLayout llLayout;

  /**
   * A nested list inside the row; this class sets neither its adapter nor its layout manager, so
   * the code that fills the row must supply both.
   */
  @NonNull
  public final RecyclerView rvAMLScans;

  @NonNull
  public final AnyTextView tvAgencyName;

  @NonNull
  public final AnyTextView tvAppNo;

  @NonNull
  public final AnyTextView tvEoiNumber;

  @NonNull
  public final AnyTextView tvHouseHoldType;

  @NonNull
  public final AnyTextView tvMarketingScheme;

  @NonNull
  public final AnyTextView tvModified;

  @NonNull
  public final AnyTextView tvPaymentPlan;

  @NonNull
  public final AnyTextView tvQueueNo;

  @NonNull
  public final AnyTextView tvRiskAssessment;

  @NonNull
  public final AnyTextView tvStatus;

  @NonNull
  public final AnyTextView tvUnitNo;

  @NonNull
  public final AnyTextView tvUpdatedAt;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vRoundCircle;

  /**
   * Many parameters share a type, for example eight AnyButtons and twelve AnyTextViews, so a
   * swapped argument in the call from bind would still compile but store a view under the wrong
   * field.
   */
  private DeveloperAllEoisRowItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnyButton btnAddDiscount, @NonNull AnyButton btnDocuments,
      @NonNull AnyButton btnMarketingScheme, @NonNull AnyButton btnPrint,
      @NonNull AnyButton btnRiskAssessment, @NonNull AnyButton btnSelectUnit,
      @NonNull AnyButton btnSendEmail, @NonNull AnyButton btnUnAssignUnit,
      @NonNull ConstraintLayout clMainLayout, @NonNull LinearLayout llAMLAssessment,
      @NonNull LinearLayout llAMLScans, @NonNull LinearLayout llLayout,
      @NonNull RecyclerView rvAMLScans, @NonNull AnyTextView tvAgencyName,
      @NonNull AnyTextView tvAppNo, @NonNull AnyTextView tvEoiNumber,
      @NonNull AnyTextView tvHouseHoldType, @NonNull AnyTextView tvMarketingScheme,
      @NonNull AnyTextView tvModified, @NonNull AnyTextView tvPaymentPlan,
      @NonNull AnyTextView tvQueueNo, @NonNull AnyTextView tvRiskAssessment,
      @NonNull AnyTextView tvStatus, @NonNull AnyTextView tvUnitNo, @NonNull AnyTextView tvUpdatedAt,
      @NonNull View vRoundCircle) {
    this.rootView = rootView;
    this.btnAddDiscount = btnAddDiscount;
    this.btnDocuments = btnDocuments;
    this.btnMarketingScheme = btnMarketingScheme;
    this.btnPrint = btnPrint;
    this.btnRiskAssessment = btnRiskAssessment;
    this.btnSelectUnit = btnSelectUnit;
    this.btnSendEmail = btnSendEmail;
    this.btnUnAssignUnit = btnUnAssignUnit;
    this.clMainLayout = clMainLayout;
    this.llAMLAssessment = llAMLAssessment;
    this.llAMLScans = llAMLScans;
    this.llLayout = llLayout;
    this.rvAMLScans = rvAMLScans;
    this.tvAgencyName = tvAgencyName;
    this.tvAppNo = tvAppNo;
    this.tvEoiNumber = tvEoiNumber;
    this.tvHouseHoldType = tvHouseHoldType;
    this.tvMarketingScheme = tvMarketingScheme;
    this.tvModified = tvModified;
    this.tvPaymentPlan = tvPaymentPlan;
    this.tvQueueNo = tvQueueNo;
    this.tvRiskAssessment = tvRiskAssessment;
    this.tvStatus = tvStatus;
    this.tvUnitNo = tvUnitNo;
    this.tvUpdatedAt = tvUpdatedAt;
    this.vRoundCircle = vRoundCircle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no container layout parameters until someone adds
   * it to one.
   */
  @NonNull
  public static DeveloperAllEoisRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only so that the root's layout parameters are built for that
   * container. Attachment is done by addView afterwards, which throws NullPointerException if
   * attachToParent is true and parent is null.
   */
  @NonNull
  public static DeveloperAllEoisRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.developer_all_eois_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first null. For example, if btnAddDiscount is found
   * but btnDocuments is not, id is R.id.btnDocuments at the break, and none of the remaining views
   * are searched.
   */
  @NonNull
  public static DeveloperAllEoisRowItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnAddDiscount;
      AnyButton btnAddDiscount = ViewBindings.findChildViewById(rootView, id);
      if (btnAddDiscount == null) {
        break missingId;
      }

      id = R.id.btnDocuments;
      AnyButton btnDocuments = ViewBindings.findChildViewById(rootView, id);
      if (btnDocuments == null) {
        break missingId;
      }

      id = R.id.btnMarketingScheme;
      AnyButton btnMarketingScheme = ViewBindings.findChildViewById(rootView, id);
      if (btnMarketingScheme == null) {
        break missingId;
      }

      id = R.id.btnPrint;
      AnyButton btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.btnRiskAssessment;
      AnyButton btnRiskAssessment = ViewBindings.findChildViewById(rootView, id);
      if (btnRiskAssessment == null) {
        break missingId;
      }

      id = R.id.btnSelectUnit;
      AnyButton btnSelectUnit = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectUnit == null) {
        break missingId;
      }

      id = R.id.btnSendEmail;
      AnyButton btnSendEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnSendEmail == null) {
        break missingId;
      }

      id = R.id.btnUnAssignUnit;
      AnyButton btnUnAssignUnit = ViewBindings.findChildViewById(rootView, id);
      if (btnUnAssignUnit == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only after all eight buttons have been found.
      ConstraintLayout clMainLayout = (ConstraintLayout) rootView;

      id = R.id.llAMLAssessment;
      LinearLayout llAMLAssessment = ViewBindings.findChildViewById(rootView, id);
      if (llAMLAssessment == null) {
        break missingId;
      }

      id = R.id.llAMLScans;
      LinearLayout llAMLScans = ViewBindings.findChildViewById(rootView, id);
      if (llAMLScans == null) {
        break missingId;
      }

      id = R.id.llLayout;
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      // Typed lookup: a view with this id but of another class would fail with ClassCastException
      // here rather than take the null branch.
      id = R.id.rvAMLScans;
      RecyclerView rvAMLScans = ViewBindings.findChildViewById(rootView, id);
      if (rvAMLScans == null) {
        break missingId;
      }

      id = R.id.tvAgencyName;
      AnyTextView tvAgencyName = ViewBindings.findChildViewById(rootView, id);
      if (tvAgencyName == null) {
        break missingId;
      }

      id = R.id.tvAppNo;
      AnyTextView tvAppNo = ViewBindings.findChildViewById(rootView, id);
      if (tvAppNo == null) {
        break missingId;
      }

      id = R.id.tvEoiNumber;
      AnyTextView tvEoiNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvEoiNumber == null) {
        break missingId;
      }

      id = R.id.tvHouseHoldType;
      AnyTextView tvHouseHoldType = ViewBindings.findChildViewById(rootView, id);
      if (tvHouseHoldType == null) {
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

      id = R.id.tvPaymentPlan;
      AnyTextView tvPaymentPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentPlan == null) {
        break missingId;
      }

      id = R.id.tvQueueNo;
      AnyTextView tvQueueNo = ViewBindings.findChildViewById(rootView, id);
      if (tvQueueNo == null) {
        break missingId;
      }

      id = R.id.tvRiskAssessment;
      AnyTextView tvRiskAssessment = ViewBindings.findChildViewById(rootView, id);
      if (tvRiskAssessment == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      AnyTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvUnitNo;
      AnyTextView tvUnitNo = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitNo == null) {
        break missingId;
      }

      id = R.id.tvUpdatedAt;
      AnyTextView tvUpdatedAt = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdatedAt == null) {
        break missingId;
      }

      // Because the variable is a plain View, any view class carrying this id satisfies the
      // lookup.
      id = R.id.vRoundCircle;
      View vRoundCircle = ViewBindings.findChildViewById(rootView, id);
      if (vRoundCircle == null) {
        break missingId;
      }

      // rootView and clMainLayout receive the same cast root, so the binding holds two fields for
      // one view.
      return new DeveloperAllEoisRowItemBinding((ConstraintLayout) rootView, btnAddDiscount,
          btnDocuments, btnMarketingScheme, btnPrint, btnRiskAssessment, btnSelectUnit,
          btnSendEmail, btnUnAssignUnit, clMainLayout, llAMLAssessment, llAMLScans, llLayout,
          rvAMLScans, tvAgencyName, tvAppNo, tvEoiNumber, tvHouseHoldType, tvMarketingScheme,
          tvModified, tvPaymentPlan, tvQueueNo, tvRiskAssessment, tvStatus, tvUnitNo, tvUpdatedAt,
          vRoundCircle);
    }
    // Runs only after a break, with id holding the failed lookup; getResourceName gives the
    // readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
