/*
 * Gives direct field access to the thirty-two views of the layout_unit_sale_status_detail_dialog
 * layout, whose root is a ScrollView, so callers never look them up by ID themselves. Both inflate
 * overloads build the view tree and hand its root to bind, which searches for every child in a
 * fixed order and constructs an instance only after all of them have been found. The constructor
 * is private and only stores what bind passes in, so every instance is complete and its fields
 * never change. Binding fails with a NullPointerException naming the first absent view, or with a
 * ClassCastException when a found view or the root has an unexpected class.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyEditTextView;
import com.wg.helperlibrary.views.AnyTextView;

public final class LayoutUnitSaleStatusDetailDialogBinding implements ViewBinding {
  /**
   * The outermost view of the layout; it stays private and is reached through getRoot, which
   * returns it typed as ScrollView rather than plain View.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field is final and assigned once from a successful lookup in bind, so it is
   * non-null for the whole life of the binding; the field order matches both the constructor and
   * the lookup order.
   */
  @NonNull
  public final Button btnAbort;

  @NonNull
  public final Button btnAllocateAgency;

  @NonNull
  public final AppCompatCheckBox cbForReissue;

  @NonNull
  public final AppCompatCheckBox cbLock;

  @NonNull
  public final AnyEditTextView etRemarks;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final LinearLayout llAgencies;

  @NonNull
  public final LinearLayout llAgencyName;

  @NonNull
  public final LinearLayout llAgentName;

  @NonNull
  public final LinearLayout llApplicationStatus;

  @NonNull
  public final LinearLayout llAssignedTo;

  @NonNull
  public final LinearLayout llDateTime;

  @NonNull
  public final LinearLayout llRemarks;

  @NonNull
  public final LinearLayout llSaleStatus;

  @NonNull
  public final LinearLayout llSelectAgency;

  @NonNull
  public final LinearLayout llSelectPaymentPlan;

  @NonNull
  public final LinearLayout llSellingPrice;

  @NonNull
  public final LinearLayout llUnitNo;

  /**
   * Only the RecyclerView reference is bound; nothing here sets its adapter, so it shows no items
   * until the caller supplies one.
   */
  @NonNull
  public final RecyclerView rvAgencies;

  /**
   * Both spinners are bound without an adapter or a selection; filling them and reading the chosen
   * item is left to the caller.
   */
  @NonNull
  public final Spinner spAgency;

  @NonNull
  public final Spinner spPaymentPlan;

  @NonNull
  public final AnyTextView tvAgencyName;

  @NonNull
  public final AnyTextView tvAgencyNameTitle;

  @NonNull
  public final AnyTextView tvAgentName;

  @NonNull
  public final AnyTextView tvAnotherAgency;

  @NonNull
  public final AnyTextView tvApplicationStatus;

  @NonNull
  public final AnyTextView tvAssignedTo;

  @NonNull
  public final AnyTextView tvDateTime;

  @NonNull
  public final AnyTextView tvRemarks;

  @NonNull
  public final AnyTextView tvSaleStatus;

  @NonNull
  public final AnyTextView tvSellingPrice;

  @NonNull
  public final AnyTextView tvUnitNo;

  /**
   * Private, so bind is the only way to create a binding; it performs no checks itself and relies
   * on bind having verified every reference first.
   */
  private LayoutUnitSaleStatusDetailDialogBinding(@NonNull ScrollView rootView,
      @NonNull Button btnAbort, @NonNull Button btnAllocateAgency,
      @NonNull AppCompatCheckBox cbForReissue, @NonNull AppCompatCheckBox cbLock,
      @NonNull AnyEditTextView etRemarks, @NonNull ImageView ivInfo,
      @NonNull LinearLayout llAgencies, @NonNull LinearLayout llAgencyName,
      @NonNull LinearLayout llAgentName, @NonNull LinearLayout llApplicationStatus,
      @NonNull LinearLayout llAssignedTo, @NonNull LinearLayout llDateTime,
      @NonNull LinearLayout llRemarks, @NonNull LinearLayout llSaleStatus,
      @NonNull LinearLayout llSelectAgency, @NonNull LinearLayout llSelectPaymentPlan,
      @NonNull LinearLayout llSellingPrice, @NonNull LinearLayout llUnitNo,
      @NonNull RecyclerView rvAgencies, @NonNull Spinner spAgency, @NonNull Spinner spPaymentPlan,
      @NonNull AnyTextView tvAgencyName, @NonNull AnyTextView tvAgencyNameTitle,
      @NonNull AnyTextView tvAgentName, @NonNull AnyTextView tvAnotherAgency,
      @NonNull AnyTextView tvApplicationStatus, @NonNull AnyTextView tvAssignedTo,
      @NonNull AnyTextView tvDateTime, @NonNull AnyTextView tvRemarks,
      @NonNull AnyTextView tvSaleStatus, @NonNull AnyTextView tvSellingPrice,
      @NonNull AnyTextView tvUnitNo) {
    this.rootView = rootView;
    this.btnAbort = btnAbort;
    this.btnAllocateAgency = btnAllocateAgency;
    this.cbForReissue = cbForReissue;
    this.cbLock = cbLock;
    this.etRemarks = etRemarks;
    this.ivInfo = ivInfo;
    this.llAgencies = llAgencies;
    this.llAgencyName = llAgencyName;
    this.llAgentName = llAgentName;
    this.llApplicationStatus = llApplicationStatus;
    this.llAssignedTo = llAssignedTo;
    this.llDateTime = llDateTime;
    this.llRemarks = llRemarks;
    this.llSaleStatus = llSaleStatus;
    this.llSelectAgency = llSelectAgency;
    this.llSelectPaymentPlan = llSelectPaymentPlan;
    this.llSellingPrice = llSellingPrice;
    this.llUnitNo = llUnitNo;
    this.rvAgencies = rvAgencies;
    this.spAgency = spAgency;
    this.spPaymentPlan = spPaymentPlan;
    this.tvAgencyName = tvAgencyName;
    this.tvAgencyNameTitle = tvAgencyNameTitle;
    this.tvAgentName = tvAgentName;
    this.tvAnotherAgency = tvAnotherAgency;
    this.tvApplicationStatus = tvApplicationStatus;
    this.tvAssignedTo = tvAssignedTo;
    this.tvDateTime = tvDateTime;
    this.tvRemarks = tvRemarks;
    this.tvSaleStatus = tvSaleStatus;
    this.tvSellingPrice = tvSellingPrice;
    this.tvUnitNo = tvUnitNo;
  }

  /**
   * Returns the same ScrollView passed to bind, which is the view a caller places on screen for
   * this layout.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root gets no layout params from a
   * container and is left detached for the caller to add.
   */
  @NonNull
  public static LayoutUnitSaleStatusDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only when attachToParent is false; with true, the addView call below
   * throws NullPointerException on the null parent.
   */
  @NonNull
  public static LayoutUnitSaleStatusDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root, which bind
    // needs, instead of the parent; parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.layout_unit_sale_status_detail_dialog, parent, false);
    // The view is added before bind runs, so if bind then throws, the incomplete layout stays
    // attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUnitSaleStatusDetailDialogBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it still holds the ID of the view that
    // was not found, and that is the one reported.
    int id;
    // Any break skips the rest of the block and the return, falling through to the exception;
    // reaching the return proves that all thirty-two lookups succeeded.
    missingId: {
      id = R.id.btnAbort;
      // findChildViewById searches the subtrees under rootView's children, not rootView itself,
      // and returns null when no view carries the ID; the result is cast to the declared local
      // type, so a view of another class under this ID throws ClassCastException instead of
      // breaking.
      Button btnAbort = ViewBindings.findChildViewById(rootView, id);
      if (btnAbort == null) {
        break missingId;
      }

      id = R.id.btnAllocateAgency;
      Button btnAllocateAgency = ViewBindings.findChildViewById(rootView, id);
      if (btnAllocateAgency == null) {
        break missingId;
      }

      id = R.id.cbForReissue;
      AppCompatCheckBox cbForReissue = ViewBindings.findChildViewById(rootView, id);
      if (cbForReissue == null) {
        break missingId;
      }

      // Lookups run in field order: if cbLock and tvUnitNo were both absent, the break here
      // reports cbLock, and tvUnitNo is never searched.
      id = R.id.cbLock;
      AppCompatCheckBox cbLock = ViewBindings.findChildViewById(rootView, id);
      if (cbLock == null) {
        break missingId;
      }

      id = R.id.etRemarks;
      AnyEditTextView etRemarks = ViewBindings.findChildViewById(rootView, id);
      if (etRemarks == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.llAgencies;
      LinearLayout llAgencies = ViewBindings.findChildViewById(rootView, id);
      if (llAgencies == null) {
        break missingId;
      }

      id = R.id.llAgencyName;
      LinearLayout llAgencyName = ViewBindings.findChildViewById(rootView, id);
      if (llAgencyName == null) {
        break missingId;
      }

      id = R.id.llAgentName;
      LinearLayout llAgentName = ViewBindings.findChildViewById(rootView, id);
      if (llAgentName == null) {
        break missingId;
      }

      id = R.id.llApplicationStatus;
      LinearLayout llApplicationStatus = ViewBindings.findChildViewById(rootView, id);
      if (llApplicationStatus == null) {
        break missingId;
      }

      id = R.id.llAssignedTo;
      LinearLayout llAssignedTo = ViewBindings.findChildViewById(rootView, id);
      if (llAssignedTo == null) {
        break missingId;
      }

      id = R.id.llDateTime;
      LinearLayout llDateTime = ViewBindings.findChildViewById(rootView, id);
      if (llDateTime == null) {
        break missingId;
      }

      id = R.id.llRemarks;
      LinearLayout llRemarks = ViewBindings.findChildViewById(rootView, id);
      if (llRemarks == null) {
        break missingId;
      }

      id = R.id.llSaleStatus;
      LinearLayout llSaleStatus = ViewBindings.findChildViewById(rootView, id);
      if (llSaleStatus == null) {
        break missingId;
      }

      id = R.id.llSelectAgency;
      LinearLayout llSelectAgency = ViewBindings.findChildViewById(rootView, id);
      if (llSelectAgency == null) {
        break missingId;
      }

      id = R.id.llSelectPaymentPlan;
      LinearLayout llSelectPaymentPlan = ViewBindings.findChildViewById(rootView, id);
      if (llSelectPaymentPlan == null) {
        break missingId;
      }

      id = R.id.llSellingPrice;
      LinearLayout llSellingPrice = ViewBindings.findChildViewById(rootView, id);
      if (llSellingPrice == null) {
        break missingId;
      }

      id = R.id.llUnitNo;
      LinearLayout llUnitNo = ViewBindings.findChildViewById(rootView, id);
      if (llUnitNo == null) {
        break missingId;
      }

      id = R.id.rvAgencies;
      RecyclerView rvAgencies = ViewBindings.findChildViewById(rootView, id);
      if (rvAgencies == null) {
        break missingId;
      }

      id = R.id.spAgency;
      Spinner spAgency = ViewBindings.findChildViewById(rootView, id);
      if (spAgency == null) {
        break missingId;
      }

      id = R.id.spPaymentPlan;
      Spinner spPaymentPlan = ViewBindings.findChildViewById(rootView, id);
      if (spPaymentPlan == null) {
        break missingId;
      }

      id = R.id.tvAgencyName;
      AnyTextView tvAgencyName = ViewBindings.findChildViewById(rootView, id);
      if (tvAgencyName == null) {
        break missingId;
      }

      id = R.id.tvAgencyNameTitle;
      AnyTextView tvAgencyNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAgencyNameTitle == null) {
        break missingId;
      }

      id = R.id.tvAgentName;
      AnyTextView tvAgentName = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentName == null) {
        break missingId;
      }

      id = R.id.tvAnotherAgency;
      AnyTextView tvAnotherAgency = ViewBindings.findChildViewById(rootView, id);
      if (tvAnotherAgency == null) {
        break missingId;
      }

      id = R.id.tvApplicationStatus;
      AnyTextView tvApplicationStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvApplicationStatus == null) {
        break missingId;
      }

      id = R.id.tvAssignedTo;
      AnyTextView tvAssignedTo = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignedTo == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      AnyTextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvRemarks;
      AnyTextView tvRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarks == null) {
        break missingId;
      }

      id = R.id.tvSaleStatus;
      AnyTextView tvSaleStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleStatus == null) {
        break missingId;
      }

      id = R.id.tvSellingPrice;
      AnyTextView tvSellingPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSellingPrice == null) {
        break missingId;
      }

      id = R.id.tvUnitNo;
      AnyTextView tvUnitNo = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitNo == null) {
        break missingId;
      }

      // This cast is the only check on the root's class; a root that is not a ScrollView throws
      // ClassCastException here, after every child lookup has passed.
      return new LayoutUnitSaleStatusDetailDialogBinding((ScrollView) rootView, btnAbort,
          btnAllocateAgency, cbForReissue, cbLock, etRemarks, ivInfo, llAgencies, llAgencyName,
          llAgentName, llApplicationStatus, llAssignedTo, llDateTime, llRemarks, llSaleStatus,
          llSelectAgency, llSelectPaymentPlan, llSellingPrice, llUnitNo, rvAgencies, spAgency,
          spPaymentPlan, tvAgencyName, tvAgencyNameTitle, tvAgentName, tvAnotherAgency,
          tvApplicationStatus, tvAssignedTo, tvDateTime, tvRemarks, tvSaleStatus, tvSellingPrice,
          tvUnitNo);
    }
    // Reached only through a break. getResourceName turns the integer ID into its full
    // package:type/entry name, so a missing cbLock is reported by a name ending in id/cbLock; the
    // local variable shares its name with the block label, which Java keeps in a separate
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result true on every path that
    // returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
