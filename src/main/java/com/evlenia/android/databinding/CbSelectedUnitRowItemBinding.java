/*
 * Binds one cb_selected_unit_row_item row under a LinearLayout root. It exposes twenty-two
 * children: two ConstraintLayout Barriers, an AnyButton, two ImageViews, a LinearLayout, a Spinner
 * and fifteen AnyTextViews. Callers either inflate through one of the two inflate overloads or
 * wrap an existing view with bind, and every path ends in bind. bind checks each child ID in
 * declaration order and constructs the binding only when none is missing; the resulting object
 * holds final references only.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyButton;
import com.wg.helperlibrary.views.AnyTextView;

public final class CbSelectedUnitRowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Barrier is a View subclass, so it is looked up and required like any other child; a layout
   * without this ID makes bind throw.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final AnyButton btnUnitStatus;

  @NonNull
  public final AnyTextView discount;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final AnyTextView listPrice;

  @NonNull
  public final LinearLayout llPaymentPlan;

  @NonNull
  public final AnyTextView others;

  @NonNull
  public final AnyTextView paymentPlan;

  @NonNull
  public final AnyTextView paymentType;

  @NonNull
  public final AnyTextView sellingPrice;

  @NonNull
  public final Spinner spPaymentPlan;

  @NonNull
  public final AnyTextView tvBlockTower;

  @NonNull
  public final AnyTextView tvDiscount;

  @NonNull
  public final AnyTextView tvListPrice;

  @NonNull
  public final AnyTextView tvOthers;

  @NonNull
  public final AnyTextView tvPaymentType;

  @NonNull
  public final AnyTextView tvProjectName;

  @NonNull
  public final AnyTextView tvSellingPrice;

  @NonNull
  public final AnyTextView tvSerial;

  @NonNull
  public final AnyTextView tvUnitNo;

  /**
   * Stores references only; the argument order must line up with the call in bind, where the
   * twenty-two children are passed in the same declaration order.
   */
  private CbSelectedUnitRowItemBinding(@NonNull LinearLayout rootView, @NonNull Barrier barrier,
      @NonNull Barrier barrier1, @NonNull AnyButton btnUnitStatus, @NonNull AnyTextView discount,
      @NonNull ImageView ivInfo, @NonNull ImageView ivRemove, @NonNull AnyTextView listPrice,
      @NonNull LinearLayout llPaymentPlan, @NonNull AnyTextView others,
      @NonNull AnyTextView paymentPlan, @NonNull AnyTextView paymentType,
      @NonNull AnyTextView sellingPrice, @NonNull Spinner spPaymentPlan,
      @NonNull AnyTextView tvBlockTower, @NonNull AnyTextView tvDiscount,
      @NonNull AnyTextView tvListPrice, @NonNull AnyTextView tvOthers,
      @NonNull AnyTextView tvPaymentType, @NonNull AnyTextView tvProjectName,
      @NonNull AnyTextView tvSellingPrice, @NonNull AnyTextView tvSerial,
      @NonNull AnyTextView tvUnitNo) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.barrier1 = barrier1;
    this.btnUnitStatus = btnUnitStatus;
    this.discount = discount;
    this.ivInfo = ivInfo;
    this.ivRemove = ivRemove;
    this.listPrice = listPrice;
    this.llPaymentPlan = llPaymentPlan;
    this.others = others;
    this.paymentPlan = paymentPlan;
    this.paymentType = paymentType;
    this.sellingPrice = sellingPrice;
    this.spPaymentPlan = spPaymentPlan;
    this.tvBlockTower = tvBlockTower;
    this.tvDiscount = tvDiscount;
    this.tvListPrice = tvListPrice;
    this.tvOthers = tvOthers;
    this.tvPaymentType = tvPaymentType;
    this.tvProjectName = tvProjectName;
    this.tvSellingPrice = tvSellingPrice;
    this.tvSerial = tvSerial;
    this.tvUnitNo = tvUnitNo;
  }

  /**
   * Returns the LinearLayout that inflate created or that was handed to bind, typed narrower than
   * ViewBinding requires.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CbSelectedUnitRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the row is created detached. With no parent, the
    // root's layout_ attributes from the XML are not turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CbSelectedUnitRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters for that
    // parent while still returning the row's own root. addView then attaches it only on request,
    // and a null parent with attachToParent true fails at that call.
    View root = inflater.inflate(R.layout.cb_selected_unit_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a view tree that already exists without inflating again. rootView must be the row's root
   * itself, because the children are searched beneath it and the same object is cast and stored as
   * the root.
   */
  @NonNull
  public static CbSelectedUnitRowItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that, on a break, it names the failed child. With
    // tvOthers missing, for instance, the block exits after the seventeenth check, and
    // tvPaymentType through tvUnitNo are never looked up.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrier1;
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.btnUnitStatus;
      // AnyButton comes from the helper library, and findChildViewById returns its generic type
      // unchecked. A view of another class at this ID throws ClassCastException here rather than
      // reaching the missing-ID message.
      AnyButton btnUnitStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnUnitStatus == null) {
        break missingId;
      }

      id = R.id.discount;
      AnyTextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.ivRemove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.listPrice;
      AnyTextView listPrice = ViewBindings.findChildViewById(rootView, id);
      if (listPrice == null) {
        break missingId;
      }

      id = R.id.llPaymentPlan;
      LinearLayout llPaymentPlan = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentPlan == null) {
        break missingId;
      }

      id = R.id.others;
      AnyTextView others = ViewBindings.findChildViewById(rootView, id);
      if (others == null) {
        break missingId;
      }

      id = R.id.paymentPlan;
      AnyTextView paymentPlan = ViewBindings.findChildViewById(rootView, id);
      if (paymentPlan == null) {
        break missingId;
      }

      id = R.id.paymentType;
      AnyTextView paymentType = ViewBindings.findChildViewById(rootView, id);
      if (paymentType == null) {
        break missingId;
      }

      id = R.id.sellingPrice;
      AnyTextView sellingPrice = ViewBindings.findChildViewById(rootView, id);
      if (sellingPrice == null) {
        break missingId;
      }

      id = R.id.spPaymentPlan;
      Spinner spPaymentPlan = ViewBindings.findChildViewById(rootView, id);
      if (spPaymentPlan == null) {
        break missingId;
      }

      id = R.id.tvBlockTower;
      AnyTextView tvBlockTower = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockTower == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      AnyTextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvListPrice;
      AnyTextView tvListPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvListPrice == null) {
        break missingId;
      }

      id = R.id.tvOthers;
      AnyTextView tvOthers = ViewBindings.findChildViewById(rootView, id);
      if (tvOthers == null) {
        break missingId;
      }

      id = R.id.tvPaymentType;
      AnyTextView tvPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentType == null) {
        break missingId;
      }

      id = R.id.tvProjectName;
      AnyTextView tvProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.tvSellingPrice;
      AnyTextView tvSellingPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSellingPrice == null) {
        break missingId;
      }

      id = R.id.tvSerial;
      AnyTextView tvSerial = ViewBindings.findChildViewById(rootView, id);
      if (tvSerial == null) {
        break missingId;
      }

      id = R.id.tvUnitNo;
      AnyTextView tvUnitNo = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitNo == null) {
        break missingId;
      }

      // Only reached when all twenty-two lookups succeeded; the cast requires the inflated root
      // itself to be a LinearLayout.
      return new CbSelectedUnitRowItemBinding((LinearLayout) rootView, barrier, barrier1,
          btnUnitStatus, discount, ivInfo, ivRemove, listPrice, llPaymentPlan, others, paymentPlan,
          paymentType, sellingPrice, spPaymentPlan, tvBlockTower, tvDiscount, tvListPrice, tvOthers,
          tvPaymentType, tvProjectName, tvSellingPrice, tvSerial, tvUnitNo);
    }
    // getResourceName turns the failed id into package:id/name form, so if only the last view is
    // missing the message ends with the tvUnitNo entry. At most one missing ID is reported per
    // call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
