/*
 * Binds one EOI list-item layout to typed references for its buttons, images, containers and text
 * fields so callers need no id lookups. The inflate overloads create the view tree and pass it to
 * bind. bind looks up each required child in a fixed order and either builds an immutable holder
 * or throws on the first id it cannot find. getRoot hands back the ConstraintLayout root, which is
 * the same object later exposed as clMainLayout. Callers must inflate or bind before touching any
 * field, because instances only come from bind.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyButton;
import com.wg.helperlibrary.views.AnyTextView;

/**
 * Each instance belongs to one inflated root; its fields are final and are assigned once in the
 * constructor, so a holder never switches to another view tree.
 */
public final class LayoutEoiListItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it holds the same object as clMainLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AnyButton btnAddDiscount;

  @NonNull
  public final AnyButton btnBookNow;

  @NonNull
  public final AnyButton btnDuplicateEOIs;

  @NonNull
  public final AnyButton btnEnterQueueNo;

  @NonNull
  public final AnyButton btnReject;

  @NonNull
  public final AnyButton btnSelectUnit;

  @NonNull
  public final AnyButton btnSelections;

  @NonNull
  public final AnyButton btnUnAssignUnit;

  @NonNull
  public final AnyButton btnView;

  /**
   * Not found by id: bind casts the root itself into this field, so it and getRoot() return the
   * same layout.
   */
  @NonNull
  public final ConstraintLayout clMainLayout;

  @NonNull
  public final ImageView ivEOIAlias;

  @NonNull
  public final AppCompatImageView ivRemarks;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final LinearLayoutCompat llPastRemarks;

  @NonNull
  public final LinearLayout llQueueNo;

  @NonNull
  public final AnyTextView tvAgencyName;

  @NonNull
  public final AnyTextView tvAgentName;

  @NonNull
  public final AnyTextView tvBuyersLegalNames;

  @NonNull
  public final AnyTextView tvEOIAlias;

  @NonNull
  public final AnyTextView tvEoiNumber;

  @NonNull
  public final AnyTextView tvHouseHoldType;

  @NonNull
  public final AnyTextView tvProjectName;

  @NonNull
  public final AnyTextView tvQueueNo;

  @NonNull
  public final AnyTextView tvRemarks;

  @NonNull
  public final AnyTextView tvRunningCheque;

  @NonNull
  public final AnyTextView tvStatus;

  @NonNull
  public final AnyTextView tvUpdatedAt;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View vRoundCircle;

  /**
   * Private, so bind is the only caller, and it calls this only after all 27 id lookups returned
   * non-null views.
   */
  private LayoutEoiListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnyButton btnAddDiscount, @NonNull AnyButton btnBookNow,
      @NonNull AnyButton btnDuplicateEOIs, @NonNull AnyButton btnEnterQueueNo,
      @NonNull AnyButton btnReject, @NonNull AnyButton btnSelectUnit, @NonNull AnyButton btnSelections,
      @NonNull AnyButton btnUnAssignUnit, @NonNull AnyButton btnView,
      @NonNull ConstraintLayout clMainLayout, @NonNull ImageView ivEOIAlias,
      @NonNull AppCompatImageView ivRemarks, @NonNull LinearLayout llLayout,
      @NonNull LinearLayoutCompat llPastRemarks, @NonNull LinearLayout llQueueNo,
      @NonNull AnyTextView tvAgencyName, @NonNull AnyTextView tvAgentName,
      @NonNull AnyTextView tvBuyersLegalNames, @NonNull AnyTextView tvEOIAlias,
      @NonNull AnyTextView tvEoiNumber, @NonNull AnyTextView tvHouseHoldType,
      @NonNull AnyTextView tvProjectName, @NonNull AnyTextView tvQueueNo,
      @NonNull AnyTextView tvRemarks, @NonNull AnyTextView tvRunningCheque,
      @NonNull AnyTextView tvStatus, @NonNull AnyTextView tvUpdatedAt, @NonNull View vRoundCircle) {
    this.rootView = rootView;
    this.btnAddDiscount = btnAddDiscount;
    this.btnBookNow = btnBookNow;
    this.btnDuplicateEOIs = btnDuplicateEOIs;
    this.btnEnterQueueNo = btnEnterQueueNo;
    this.btnReject = btnReject;
    this.btnSelectUnit = btnSelectUnit;
    this.btnSelections = btnSelections;
    this.btnUnAssignUnit = btnUnAssignUnit;
    this.btnView = btnView;
    this.clMainLayout = clMainLayout;
    this.ivEOIAlias = ivEOIAlias;
    this.ivRemarks = ivRemarks;
    this.llLayout = llLayout;
    this.llPastRemarks = llPastRemarks;
    this.llQueueNo = llQueueNo;
    this.tvAgencyName = tvAgencyName;
    this.tvAgentName = tvAgentName;
    this.tvBuyersLegalNames = tvBuyersLegalNames;
    this.tvEOIAlias = tvEOIAlias;
    this.tvEoiNumber = tvEoiNumber;
    this.tvHouseHoldType = tvHouseHoldType;
    this.tvProjectName = tvProjectName;
    this.tvQueueNo = tvQueueNo;
    this.tvRemarks = tvRemarks;
    this.tvRunningCheque = tvRunningCheque;
    this.tvStatus = tvStatus;
    this.tvUpdatedAt = tvUpdatedAt;
    this.vRoundCircle = vRoundCircle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind received, narrowed to ConstraintLayout by the cast in bind.
    return rootView;
  }

  @NonNull
  public static LayoutEoiListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout_* attributes are not applied until a caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEoiListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here so that inflate returns the new root rather than the parent; a
    // non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.layout_eoi_list_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    // The new root goes through the same checks as a view bound directly.
    return bind(root);
  }

  /**
   * Works on a root inflated elsewhere, such as a recycled item view. Lookups run in field order,
   * and each one reassigns id just before its search. If btnAddDiscount is found but btnBookNow is
   * not, the block is left with id equal to R.id.btnBookNow, and no later lookup runs.
   */
  @NonNull
  public static LayoutEoiListItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btnAddDiscount;
      // ViewBindings.findChildViewById searches below rootView and returns null when no view with
      // the id is found; a view of the wrong class makes the assignment throw ClassCastException
      // instead.
      AnyButton btnAddDiscount = ViewBindings.findChildViewById(rootView, id);
      if (btnAddDiscount == null) {
        break missingId;
      }

      id = R.id.btnBookNow;
      AnyButton btnBookNow = ViewBindings.findChildViewById(rootView, id);
      if (btnBookNow == null) {
        break missingId;
      }

      id = R.id.btnDuplicateEOIs;
      AnyButton btnDuplicateEOIs = ViewBindings.findChildViewById(rootView, id);
      if (btnDuplicateEOIs == null) {
        break missingId;
      }

      id = R.id.btnEnterQueueNo;
      AnyButton btnEnterQueueNo = ViewBindings.findChildViewById(rootView, id);
      if (btnEnterQueueNo == null) {
        break missingId;
      }

      id = R.id.btnReject;
      AnyButton btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.btnSelectUnit;
      AnyButton btnSelectUnit = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectUnit == null) {
        break missingId;
      }

      id = R.id.btnSelections;
      AnyButton btnSelections = ViewBindings.findChildViewById(rootView, id);
      if (btnSelections == null) {
        break missingId;
      }

      id = R.id.btnUnAssignUnit;
      AnyButton btnUnAssignUnit = ViewBindings.findChildViewById(rootView, id);
      if (btnUnAssignUnit == null) {
        break missingId;
      }

      id = R.id.btnView;
      AnyButton btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      // Casting happens here, between the btnView and ivEOIAlias lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException before any later lookup runs.
      ConstraintLayout clMainLayout = (ConstraintLayout) rootView;

      id = R.id.ivEOIAlias;
      ImageView ivEOIAlias = ViewBindings.findChildViewById(rootView, id);
      if (ivEOIAlias == null) {
        break missingId;
      }

      id = R.id.ivRemarks;
      AppCompatImageView ivRemarks = ViewBindings.findChildViewById(rootView, id);
      if (ivRemarks == null) {
        break missingId;
      }

      id = R.id.llLayout;
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.llPastRemarks;
      LinearLayoutCompat llPastRemarks = ViewBindings.findChildViewById(rootView, id);
      if (llPastRemarks == null) {
        break missingId;
      }

      id = R.id.llQueueNo;
      LinearLayout llQueueNo = ViewBindings.findChildViewById(rootView, id);
      if (llQueueNo == null) {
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

      id = R.id.tvEOIAlias;
      AnyTextView tvEOIAlias = ViewBindings.findChildViewById(rootView, id);
      if (tvEOIAlias == null) {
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

      id = R.id.tvProjectName;
      AnyTextView tvProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.tvQueueNo;
      AnyTextView tvQueueNo = ViewBindings.findChildViewById(rootView, id);
      if (tvQueueNo == null) {
        break missingId;
      }

      id = R.id.tvRemarks;
      AnyTextView tvRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarks == null) {
        break missingId;
      }

      id = R.id.tvRunningCheque;
      AnyTextView tvRunningCheque = ViewBindings.findChildViewById(rootView, id);
      if (tvRunningCheque == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      AnyTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvUpdatedAt;
      AnyTextView tvUpdatedAt = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdatedAt == null) {
        break missingId;
      }

      id = R.id.vRoundCircle;
      View vRoundCircle = ViewBindings.findChildViewById(rootView, id);
      if (vRoundCircle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for the rootView
      // argument, so rootView and clMainLayout receive the same object.
      return new LayoutEoiListItemBinding((ConstraintLayout) rootView, btnAddDiscount, btnBookNow,
          btnDuplicateEOIs, btnEnterQueueNo, btnReject, btnSelectUnit, btnSelections, btnUnAssignUnit,
          btnView, clMainLayout, ivEOIAlias, ivRemarks, llLayout, llPastRemarks, llQueueNo,
          tvAgencyName, tvAgentName, tvBuyersLegalNames, tvEOIAlias, tvEoiNumber, tvHouseHoldType,
          tvProjectName, tvQueueNo, tvRemarks, tvRunningCheque, tvStatus, tvUpdatedAt,
          vRoundCircle);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a
    // package:type/entry string, for example one ending in id/btnBookNow.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that lacks a required id as a NullPointerException, rather than leaving a
    // null field for later code to trip over.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
