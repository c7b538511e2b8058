/*
 * Binds the booking summary unit selections layout, giving typed access to the price, discount,
 * GST, block/tower, unit and project text views and to a Barrier. The inflate overloads inflate
 * the layout and pass its ConstraintLayout root to bind. bind looks up sixteen required children
 * in a fixed order, and the first missing one ends the lookup with an exception naming it.
 * Instances come only from bind through the private constructor, so each field refers to a view in
 * one specific inflated tree.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

public final class FragmentBookingSummaryUnitSelectionsBinding implements ViewBinding {
  /**
   * Root ConstraintLayout, exposed through getRoot; bind casts the given view to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper rather than a visible widget, yet bind requires it just like the
   * text views. Removing its id from the layout therefore makes binding fail.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Most views come in pairs such as blockTower and tvBlockTower, each found separately by id;
   * tvGST, tvProjectName and tvUnitType have no unprefixed partner here.
   */
  @NonNull
  public final AnyTextView blockTower;

  @NonNull
  public final AnyTextView discount;

  @NonNull
  public final AnyTextView listPrice;

  @NonNull
  public final AnyTextView others;

  @NonNull
  public final AnyTextView sellingPrice;

  @NonNull
  public final AnyTextView tvBlockTower;

  @NonNull
  public final AnyTextView tvDiscount;

  @NonNull
  public final AnyTextView tvGST;

  @NonNull
  public final AnyTextView tvListPrice;

  @NonNull
  public final AnyTextView tvOthers;

  @NonNull
  public final AnyTextView tvProjectName;

  @NonNull
  public final AnyTextView tvSellingPrice;

  @NonNull
  public final AnyTextView tvUnitNo;

  @NonNull
  public final AnyTextView tvUnitType;

  @NonNull
  public final AnyTextView unitNo;

  /**
   * Private so that instances exist only after bind has found all sixteen views.
   */
  private FragmentBookingSummaryUnitSelectionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull AnyTextView blockTower, @NonNull AnyTextView discount,
      @NonNull AnyTextView listPrice, @NonNull AnyTextView others,
      @NonNull AnyTextView sellingPrice, @NonNull AnyTextView tvBlockTower,
      @NonNull AnyTextView tvDiscount, @NonNull AnyTextView tvGST, @NonNull AnyTextView tvListPrice,
      @NonNull AnyTextView tvOthers, @NonNull AnyTextView tvProjectName,
      @NonNull AnyTextView tvSellingPrice, @NonNull AnyTextView tvUnitNo,
      @NonNull AnyTextView tvUnitType, @NonNull AnyTextView unitNo) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.blockTower = blockTower;
    this.discount = discount;
    this.listPrice = listPrice;
    this.others = others;
    this.sellingPrice = sellingPrice;
    this.tvBlockTower = tvBlockTower;
    this.tvDiscount = tvDiscount;
    this.tvGST = tvGST;
    this.tvListPrice = tvListPrice;
    this.tvOthers = tvOthers;
    this.tvProjectName = tvProjectName;
    this.tvSellingPrice = tvSellingPrice;
    this.tvUnitNo = tvUnitNo;
    this.tvUnitType = tvUnitType;
    this.unitNo = unitNo;
  }

  /**
   * Returns the same view passed to bind, typed as ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookingSummaryUnitSelectionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingSummaryUnitSelectionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; a non-null parent only shapes layout params. If
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_booking_summary_unit_selections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookingSummaryUnitSelectionsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id that failed.
    int id;
    // Lookups run in the order below and stop at the first null. For example, if tvGST were
    // missing, the eight lookups before it succeed, id stays at R.id.tvGST, and the exception
    // reports that name.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.blockTower;
      AnyTextView blockTower = ViewBindings.findChildViewById(rootView, id);
      if (blockTower == null) {
        break missingId;
      }

      id = R.id.discount;
      AnyTextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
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

      id = R.id.tvGST;
      AnyTextView tvGST = ViewBindings.findChildViewById(rootView, id);
      if (tvGST == null) {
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

      id = R.id.tvUnitType;
      AnyTextView tvUnitType = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitType == null) {
        break missingId;
      }

      id = R.id.unitNo;
      AnyTextView unitNo = ViewBindings.findChildViewById(rootView, id);
      if (unitNo == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentBookingSummaryUnitSelectionsBinding((ConstraintLayout) rootView, barrier,
          blockTower, discount, listPrice, others, sellingPrice, tvBlockTower, tvDiscount, tvGST,
          tvListPrice, tvOthers, tvProjectName, tvSellingPrice, tvUnitNo, tvUnitType, unitNo);
    }
    // Converts the failed id to its full resource name, so the error identifies the view by name
    // rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
