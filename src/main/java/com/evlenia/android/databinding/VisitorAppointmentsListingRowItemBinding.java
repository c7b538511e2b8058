/*
 * Binds the visitor_appointments_listing_row_item layout, rooted at a RelativeLayout, to nineteen
 * children: four action buttons, seven LinearLayout containers, two nested RecyclerViews, five
 * texts and a plain View named vBar. inflate builds the tree and passes its root to bind. bind
 * then runs nineteen id searches in a fixed order, each scanning the root's children, and returns
 * an instance with every field set. If any search returns null, bind stops and throws a
 * NullPointerException naming that id. Each bind call repeats all nineteen searches, while the
 * returned instance keeps the references, so reading its fields costs no further lookups.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyButton;
import com.wg.helperlibrary.views.AnyTextView;

public final class VisitorAppointmentsListingRowItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AnyButton btnCancel;

  @NonNull
  public final AnyButton btnDelete;

  @NonNull
  public final AnyButton btnEdit;

  @NonNull
  public final AnyButton btnMarkSuccessful;

  @NonNull
  public final LinearLayout llAgents;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final LinearLayout llBuyers;

  @NonNull
  public final LinearLayout llCreatedBy;

  @NonNull
  public final LinearLayout llSlot;

  @NonNull
  public final LinearLayout llSlotStatus;

  @NonNull
  public final LinearLayout llStatus;

  /**
   * bind only finds this RecyclerView. Nothing in this class gives it an adapter or layout
   * manager, and without those it shows no items.
   */
  @NonNull
  public final RecyclerView rvAgents;

  /**
   * Like rvAgents, it is found but not configured here.
   */
  @NonNull
  public final RecyclerView rvBuyers;

  @NonNull
  public final AnyTextView tvCreatedBy;

  @NonNull
  public final AnyTextView tvDateTime;

  @NonNull
  public final AnyTextView tvSlotNo;

  @NonNull
  public final AnyTextView tvSrNo;

  @NonNull
  public final AnyTextView tvStatus;

  /**
   * Typed as plain View, so any kind of view carrying the vBar id meets the lookup.
   */
  @NonNull
  public final View vBar;

  /**
   * Private, so every instance comes from bind, with all nineteen views already checked for null.
   */
  private VisitorAppointmentsListingRowItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AnyButton btnCancel, @NonNull AnyButton btnDelete, @NonNull AnyButton btnEdit,
      @NonNull AnyButton btnMarkSuccessful, @NonNull LinearLayout llAgents,
      @NonNull LinearLayout llButtons, @NonNull LinearLayout llBuyers,
      @NonNull LinearLayout llCreatedBy, @NonNull LinearLayout llSlot,
      @NonNull LinearLayout llSlotStatus, @NonNull LinearLayout llStatus,
      @NonNull RecyclerView rvAgents, @NonNull RecyclerView rvBuyers,
      @NonNull AnyTextView tvCreatedBy, @NonNull AnyTextView tvDateTime,
      @NonNull AnyTextView tvSlotNo, @NonNull AnyTextView tvSrNo, @NonNull AnyTextView tvStatus,
      @NonNull View vBar) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.btnMarkSuccessful = btnMarkSuccessful;
    this.llAgents = llAgents;
    this.llButtons = llButtons;
    this.llBuyers = llBuyers;
    this.llCreatedBy = llCreatedBy;
    this.llSlot = llSlot;
    this.llSlotStatus = llSlotStatus;
    this.llStatus = llStatus;
    this.rvAgents = rvAgents;
    this.rvBuyers = rvBuyers;
    this.tvCreatedBy = tvCreatedBy;
    this.tvDateTime = tvDateTime;
    this.tvSlotNo = tvSlotNo;
    this.tvSrNo = tvSrNo;
    this.tvStatus = tvStatus;
    this.vBar = vBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VisitorAppointmentsListingRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params until it is added to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VisitorAppointmentsListingRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the row's root, not the parent, is returned for bind. When
    // attachToParent is true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.visitor_appointments_listing_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisitorAppointmentsListingRowItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookups run in field order. A missing view ends the search at once, so views later in
      // the order are not checked.
      id = R.id.btnCancel;
      AnyButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      AnyButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      AnyButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnMarkSuccessful;
      AnyButton btnMarkSuccessful = ViewBindings.findChildViewById(rootView, id);
      if (btnMarkSuccessful == null) {
        break missingId;
      }

      id = R.id.llAgents;
      LinearLayout llAgents = ViewBindings.findChildViewById(rootView, id);
      if (llAgents == null) {
        break missingId;
      }

      id = R.id.llButtons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.llBuyers;
      LinearLayout llBuyers = ViewBindings.findChildViewById(rootView, id);
      if (llBuyers == null) {
        break missingId;
      }

      id = R.id.llCreatedBy;
      LinearLayout llCreatedBy = ViewBindings.findChildViewById(rootView, id);
      if (llCreatedBy == null) {
        break missingId;
      }

      id = R.id.llSlot;
      LinearLayout llSlot = ViewBindings.findChildViewById(rootView, id);
      if (llSlot == null) {
        break missingId;
      }

      id = R.id.llSlotStatus;
      LinearLayout llSlotStatus = ViewBindings.findChildViewById(rootView, id);
      if (llSlotStatus == null) {
        break missingId;
      }

      id = R.id.llStatus;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.rvAgents;
      // The result is cast to androidx RecyclerView on assignment, so a view of another class with
      // this id throws ClassCastException instead of reaching the break.
      RecyclerView rvAgents = ViewBindings.findChildViewById(rootView, id);
      if (rvAgents == null) {
        break missingId;
      }

      id = R.id.rvBuyers;
      RecyclerView rvBuyers = ViewBindings.findChildViewById(rootView, id);
      if (rvBuyers == null) {
        break missingId;
      }

      id = R.id.tvCreatedBy;
      AnyTextView tvCreatedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedBy == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      AnyTextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvSlotNo;
      AnyTextView tvSlotNo = ViewBindings.findChildViewById(rootView, id);
      if (tvSlotNo == null) {
        break missingId;
      }

      id = R.id.tvSrNo;
      AnyTextView tvSrNo = ViewBindings.findChildViewById(rootView, id);
      if (tvSrNo == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      AnyTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.vBar;
      // With no cast narrower than View, this lookup can fail only because the id is absent, not
      // because of a type mismatch.
      View vBar = ViewBindings.findChildViewById(rootView, id);
      if (vBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound view is not a RelativeLayout, even when every child
      // was found.
      return new VisitorAppointmentsListingRowItemBinding((RelativeLayout) rootView, btnCancel,
          btnDelete, btnEdit, btnMarkSuccessful, llAgents, llButtons, llBuyers, llCreatedBy,
          llSlot, llSlotStatus, llStatus, rvAgents, rvBuyers, tvCreatedBy, tvDateTime, tvSlotNo,
          tvSrNo, tvStatus, vBar);
    }
    // For example, if tvSrNo and vBar are both absent, the sixteen lookups before tvSrNo pass and
    // the seventeenth fails. The message names tvSrNo, and vBar is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
