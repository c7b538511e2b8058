/*
 * Binds the cb_unit_discount_verification_row_item layout to one object holding its LinearLayout
 * root and seventeen required child views as final fields. Callers either inflate a new row with
 * inflate or wrap an existing root with bind, and both paths end in bind. bind looks up each child
 * by id in a fixed order and either returns a fully populated binding or throws, naming the first
 * id it could not find. The class keeps no static state, so each row view needs its own binding
 * instance.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyButton;
import com.wg.helperlibrary.views.AnyTextView;

/**
 * Holds direct references to the row's price, discount, status and label views, so callers can
 * update them without repeated lookups. Every field is final and non-null once construction
 * succeeds.
 */
public final class CbUnitDiscountVerificationRowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AnyButton btnUnitStatus;

  @NonNull
  public final AnyTextView discount;

  @NonNull
  public final ImageView ivInfoReservedPrice;

  @NonNull
  public final AnyTextView listPrice;

  @NonNull
  public final AnyTextView others;

  @NonNull
  public final AnyTextView sellingPrice;

  @NonNull
  public final AnyTextView tvAddDiscount;

  @NonNull
  public final AnyTextView tvBlockTower;

  @NonNull
  public final AnyTextView tvDiscount;

  @NonNull
  public final AnyTextView tvListPrice;

  @NonNull
  public final AnyTextView tvOthers;

  @NonNull
  public final AnyTextView tvProjectName;

  @NonNull
  public final AnyTextView tvRemoveDiscount;

  @NonNull
  public final AnyTextView tvSellingPrice;

  @NonNull
  public final AnyTextView tvSerial;

  @NonNull
  public final AnyTextView tvUnitNo;

  /**
   * Private, so an instance can only come from bind, which has already checked that every argument
   * was found in the view tree.
   */
  private CbUnitDiscountVerificationRowItemBinding(@NonNull LinearLayout rootView,
      @NonNull Barrier barrier, @NonNull AnyButton btnUnitStatus, @NonNull AnyTextView discount,
      @NonNull ImageView ivInfoReservedPrice, @NonNull AnyTextView listPrice,
      @NonNull AnyTextView others, @NonNull AnyTextView sellingPrice,
      @NonNull AnyTextView tvAddDiscount, @NonNull AnyTextView tvBlockTower,
      @NonNull AnyTextView tvDiscount, @NonNull AnyTextView tvListPrice,
      @NonNull AnyTextView tvOthers, @NonNull AnyTextView tvProjectName,
      @NonNull AnyTextView tvRemoveDiscount, @NonNull AnyTextView tvSellingPrice,
      @NonNull AnyTextView tvSerial, @NonNull AnyTextView tvUnitNo) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnUnitStatus = btnUnitStatus;
    this.discount = discount;
    this.ivInfoReservedPrice = ivInfoReservedPrice;
    this.listPrice = listPrice;
    this.others = others;
    this.sellingPrice = sellingPrice;
    this.tvAddDiscount = tvAddDiscount;
    this.tvBlockTower = tvBlockTower;
    this.tvDiscount = tvDiscount;
    this.tvListPrice = tvListPrice;
    this.tvOthers = tvOthers;
    this.tvProjectName = tvProjectName;
    this.tvRemoveDiscount = tvRemoveDiscount;
    this.tvSellingPrice = tvSellingPrice;
    this.tvSerial = tvSerial;
    this.tvUnitNo = tvUnitNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CbUnitDiscountVerificationRowItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached, so the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CbUnitDiscountVerificationRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, so parent, when given, only
    // supplies layout params. Attaching is done explicitly below, so bind always receives the
    // inflated row rather than the parent, which the inflater would return if it attached the view
    // itself.
    View root = inflater.inflate(R.layout.cb_unit_discount_verification_row_item, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CbUnitDiscountVerificationRowItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // id is reassigned before each lookup, so a break leaves it naming the view that failed. For
    // example, if only tvSerial is absent, the lookups through tvSellingPrice succeed, id holds
    // R.id.tvSerial at the break, and the exception names tvSerial.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btnUnitStatus;
      AnyButton btnUnitStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnUnitStatus == null) {
        break missingId;
      }

      id = R.id.discount;
      AnyTextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.ivInfoReservedPrice;
      ImageView ivInfoReservedPrice = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoReservedPrice == null) {
        break missingId;
      }

      id = R.id.listPrice;
      AnyTextView listPrice = ViewBindings.findChildViewById(rootView, id);
      if (listPrice == null) {
        break missingId;
      }

      id = R.id.others;
      AnyTextView others = ViewBindings.findChildViewById(rootView, id);
      if (others == null) {
        break missingId;
      }

      id = R.id.sellingPrice;
      AnyTextView sellingPrice = ViewBindings.findChildViewById(rootView, id);
      if (sellingPrice == null) {
        break missingId;
      }

      id = R.id.tvAddDiscount;
      AnyTextView tvAddDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDiscount == null) {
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

      id = R.id.tvProjectName;
      AnyTextView tvProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.tvRemoveDiscount;
      AnyTextView tvRemoveDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveDiscount == null) {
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

      // Reached only when all seventeen lookups succeeded. The cast requires the layout's root to
      // be a LinearLayout and throws ClassCastException otherwise.
      return new CbUnitDiscountVerificationRowItemBinding((LinearLayout) rootView, barrier,
          btnUnitStatus, discount, ivInfoReservedPrice, listPrice, others, sellingPrice,
          tvAddDiscount, tvBlockTower, tvDiscount, tvListPrice, tvOthers, tvProjectName,
          tvRemoveDiscount, tvSellingPrice, tvSerial, tvUnitNo);
    }
    // Converts the numeric id into its full resource name so the exception message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as an exception instead of returning a partially filled
    // binding, so callers never see a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
