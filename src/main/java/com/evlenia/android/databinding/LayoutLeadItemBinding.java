/*
 * Binds one lead row layout: it inflates layout_lead_item with a RelativeLayout root and holds
 * typed references to its twenty-two child views, from the action buttons to the contact, remarks
 * and transfer text fields. Both inflate overloads end in bind, which looks up every child by id
 * before the private constructor runs, so a binding object exists only when all views were found.
 * If a view is missing, bind throws a NullPointerException naming the first missing id and returns
 * no partial binding. Callers then read the public fields directly and use getRoot as the row's
 * view.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyButton;
import com.wg.helperlibrary.views.AnyTextView;

public final class LayoutLeadItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the given view to RelativeLayout,
   * so the layout's top element must be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is final and set once by the constructor; bind constructs only after
   * every lookup returned non-null, so none of them is null on a built binding.
   */
  @NonNull
  public final LinearLayout actions;

  @NonNull
  public final AnyButton btnDelete;

  @NonNull
  public final AnyButton btnTransfer;

  @NonNull
  public final AnyButton btnViewBuyerDetail;

  @NonNull
  public final View emptyView;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final LinearLayout llCall;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final LinearLayout llRemarks;

  @NonNull
  public final LinearLayout llTransfer;

  @NonNull
  public final AnyTextView tvContactNumber;

  @NonNull
  public final AnyTextView tvDate;

  @NonNull
  public final AnyTextView tvEmail;

  @NonNull
  public final AnyTextView tvLeadAddress;

  @NonNull
  public final AnyTextView tvMessage;

  @NonNull
  public final AnyTextView tvRemarks;

  @NonNull
  public final AnyTextView tvSrNo;

  @NonNull
  public final AnyTextView tvTransferDate;

  @NonNull
  public final AnyTextView tvTransferTo;

  @NonNull
  public final AnyTextView tvTransferToTitle;

  @NonNull
  public final View vBar;

  /**
   * Private so that bind is the only way to build an instance and its null checks cannot be
   * bypassed.
   */
  private LayoutLeadItemBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout actions,
      @NonNull AnyButton btnDelete, @NonNull AnyButton btnTransfer,
      @NonNull AnyButton btnViewBuyerDetail, @NonNull View emptyView,
      @NonNull LinearLayout llButtons, @NonNull LinearLayout llCall, @NonNull LinearLayout llEmail,
      @NonNull LinearLayout llMessage, @NonNull LinearLayout llRemarks,
      @NonNull LinearLayout llTransfer, @NonNull AnyTextView tvContactNumber,
      @NonNull AnyTextView tvDate, @NonNull AnyTextView tvEmail, @NonNull AnyTextView tvLeadAddress,
      @NonNull AnyTextView tvMessage, @NonNull AnyTextView tvRemarks, @NonNull AnyTextView tvSrNo,
      @NonNull AnyTextView tvTransferDate, @NonNull AnyTextView tvTransferTo,
      @NonNull AnyTextView tvTransferToTitle, @NonNull View vBar) {
    this.rootView = rootView;
    this.actions = actions;
    this.btnDelete = btnDelete;
    this.btnTransfer = btnTransfer;
    this.btnViewBuyerDetail = btnViewBuyerDetail;
    this.emptyView = emptyView;
    this.llButtons = llButtons;
    this.llCall = llCall;
    this.llEmail = llEmail;
    this.llMessage = llMessage;
    this.llRemarks = llRemarks;
    this.llTransfer = llTransfer;
    this.tvContactNumber = tvContactNumber;
    this.tvDate = tvDate;
    this.tvEmail = tvEmail;
    this.tvLeadAddress = tvLeadAddress;
    this.tvMessage = tvMessage;
    this.tvRemarks = tvRemarks;
    this.tvSrNo = tvSrNo;
    this.tvTransferDate = tvTransferDate;
    this.tvTransferTo = tvTransferTo;
    this.tvTransferToTitle = tvTransferToTitle;
    this.vBar = vBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent: nothing is attached and the root gets no layout params from a
   * parent, so the caller must add it to a container itself.
   */
  @NonNull
  public static LayoutLeadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so the root's layout params match the parent's type, with
   * attachToRoot false, then attaches by hand; when attachToParent is true, parent must be
   * non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static LayoutLeadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_lead_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing view throws even though the root is already in
    // parent.
    return bind(root);
  }

  /**
   * Checks the view tree under rootView without inflating anything, so it also accepts a view
   * inflated elsewhere as long as it contains all the ids.
   */
  @NonNull
  public static LayoutLeadItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    // Lookups run in this fixed order and stop at the first null; if both tvDate and vBar were
    // absent, id would hold R.id.tvDate when the block breaks, so only tvDate is reported.
    missingId: {
      id = R.id.actions;
      LinearLayout actions = ViewBindings.findChildViewById(rootView, id);
      if (actions == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      AnyButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnTransfer;
      AnyButton btnTransfer = ViewBindings.findChildViewById(rootView, id);
      if (btnTransfer == null) {
        break missingId;
      }

      id = R.id.btnViewBuyerDetail;
      AnyButton btnViewBuyerDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnViewBuyerDetail == null) {
        break missingId;
      }

      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.llButtons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.llCall;
      LinearLayout llCall = ViewBindings.findChildViewById(rootView, id);
      if (llCall == null) {
        break missingId;
      }

      id = R.id.llEmail;
      LinearLayout llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.llMessage;
      LinearLayout llMessage = ViewBindings.findChildViewById(rootView, id);
      if (llMessage == null) {
        break missingId;
      }

      id = R.id.llRemarks;
      LinearLayout llRemarks = ViewBindings.findChildViewById(rootView, id);
      if (llRemarks == null) {
        break missingId;
      }

      id = R.id.llTransfer;
      LinearLayout llTransfer = ViewBindings.findChildViewById(rootView, id);
      if (llTransfer == null) {
        break missingId;
      }

      id = R.id.tvContactNumber;
      AnyTextView tvContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvContactNumber == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AnyTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      AnyTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvLeadAddress;
      AnyTextView tvLeadAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvLeadAddress == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      AnyTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvRemarks;
      AnyTextView tvRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarks == null) {
        break missingId;
      }

      id = R.id.tvSrNo;
      AnyTextView tvSrNo = ViewBindings.findChildViewById(rootView, id);
      if (tvSrNo == null) {
        break missingId;
      }

      id = R.id.tvTransferDate;
      AnyTextView tvTransferDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferDate == null) {
        break missingId;
      }

      id = R.id.tvTransferTo;
      AnyTextView tvTransferTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferTo == null) {
        break missingId;
      }

      id = R.id.tvTransferToTitle;
      AnyTextView tvTransferToTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferToTitle == null) {
        break missingId;
      }

      id = R.id.vBar;
      View vBar = ViewBindings.findChildViewById(rootView, id);
      if (vBar == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new LayoutLeadItemBinding((RelativeLayout) rootView, actions, btnDelete, btnTransfer,
          btnViewBuyerDetail, emptyView, llButtons, llCall, llEmail, llMessage, llRemarks,
          llTransfer, tvContactNumber, tvDate, tvEmail, tvLeadAddress, tvMessage, tvRemarks, tvSrNo,
          tvTransferDate, tvTransferTo, tvTransferToTitle, vBar);
    }
    // Reached only through a break, so id is the id whose lookup returned null; getResourceName
    // turns it into the resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
