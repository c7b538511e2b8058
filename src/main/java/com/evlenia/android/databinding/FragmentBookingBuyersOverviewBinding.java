/*
 * Gives typed access to the views of the booking buyers overview layout, whose root is a
 * RelativeLayout. Either inflate method inflates that layout and passes the root to bind. bind
 * looks up each of 22 child views by id and builds the binding only when all of them are found. If
 * one is missing, bind throws an exception that names it. After construction the object holds only
 * final references and keeps no other state.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.evlenia.android.features.booking.base.views.BookingHeaderView;
import com.evlenia.android.features.common.views.LoadMoreRecyclerView;
import com.wg.helperlibrary.views.AnyTextView;

public final class FragmentBookingBuyersOverviewBinding implements ViewBinding {
  /**
   * The layout root. It stays private, so callers reach it only through getRoot, while the child
   * views below are public final fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BookingHeaderView bookingHeaderView;

  @NonNull
  public final ImageView ivEditBuyerEntityType;

  @NonNull
  public final LinearLayout llAddBeneficiaries;

  @NonNull
  public final LinearLayout llAddBuyer;

  @NonNull
  public final LinearLayout llAddFamily;

  @NonNull
  public final LinearLayout llAddNonBuyerPayees;

  @NonNull
  public final LinearLayout llAddOtherAMLCFTEntities;

  @NonNull
  public final LinearLayout llAddSignatory;

  @NonNull
  public final LinearLayout llAddWitnesses;

  /**
   * The seven LoadMoreRecyclerView fields hold the list views. The LinearLayout fields and
   * AnyTextView fields with matching names sit beside them in the same layout.
   */
  @NonNull
  public final LoadMoreRecyclerView rvBeneficiaries;

  @NonNull
  public final LoadMoreRecyclerView rvBuyers;

  @NonNull
  public final LoadMoreRecyclerView rvFamilies;

  @NonNull
  public final LoadMoreRecyclerView rvNonBuyerPayees;

  @NonNull
  public final LoadMoreRecyclerView rvOccupiers;

  @NonNull
  public final LoadMoreRecyclerView rvOtherAMLCFTEntities;

  @NonNull
  public final LoadMoreRecyclerView rvWitnesses;

  @NonNull
  public final Spinner spPurchaseMode;

  @NonNull
  public final AnyTextView tvAddBuyer;

  @NonNull
  public final AnyTextView tvAddSignatory;

  @NonNull
  public final AnyTextView tvBuyerEntityType;

  @NonNull
  public final AnyTextView tvRemoveReorder;

  @NonNull
  public final AnyTextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance, and every field is non-null because
   * bind checked it before calling here.
   */
  private FragmentBookingBuyersOverviewBinding(@NonNull RelativeLayout rootView,
      @NonNull BookingHeaderView bookingHeaderView, @NonNull ImageView ivEditBuyerEntityType,
      @NonNull LinearLayout llAddBeneficiaries, @NonNull LinearLayout llAddBuyer,
      @NonNull LinearLayout llAddFamily, @NonNull LinearLayout llAddNonBuyerPayees,
      @NonNull LinearLayout llAddOtherAMLCFTEntities, @NonNull LinearLayout llAddSignatory,
      @NonNull LinearLayout llAddWitnesses, @NonNull LoadMoreRecyclerView rvBeneficiaries,
      @NonNull LoadMoreRecyclerView rvBuyers, @NonNull LoadMoreRecyclerView rvFamilies,
      @NonNull LoadMoreRecyclerView rvNonBuyerPayees, @NonNull LoadMoreRecyclerView rvOccupiers,
      @NonNull LoadMoreRecyclerView rvOtherAMLCFTEntities,
      @NonNull LoadMoreRecyclerView rvWitnesses, @NonNull Spinner spPurchaseMode,
      @NonNull AnyTextView tvAddBuyer, @NonNull AnyTextView tvAddSignatory,
      @NonNull AnyTextView tvBuyerEntityType, @NonNull AnyTextView tvRemoveReorder,
      @NonNull AnyTextView tvTitle) {
    this.rootView = rootView;
    this.bookingHeaderView = bookingHeaderView;
    this.ivEditBuyerEntityType = ivEditBuyerEntityType;
    this.llAddBeneficiaries = llAddBeneficiaries;
    this.llAddBuyer = llAddBuyer;
    this.llAddFamily = llAddFamily;
    this.llAddNonBuyerPayees = llAddNonBuyerPayees;
    this.llAddOtherAMLCFTEntities = llAddOtherAMLCFTEntities;
    this.llAddSignatory = llAddSignatory;
    this.llAddWitnesses = llAddWitnesses;
    this.rvBeneficiaries = rvBeneficiaries;
    this.rvBuyers = rvBuyers;
    this.rvFamilies = rvFamilies;
    this.rvNonBuyerPayees = rvNonBuyerPayees;
    this.rvOccupiers = rvOccupiers;
    this.rvOtherAMLCFTEntities = rvOtherAMLCFTEntities;
    this.rvWitnesses = rvWitnesses;
    this.spPurchaseMode = spPurchaseMode;
    this.tvAddBuyer = tvAddBuyer;
    this.tvAddSignatory = tvAddSignatory;
    this.tvBuyerEntityType = tvBuyerEntityType;
    this.tvRemoveReorder = tvRemoveReorder;
    this.tvTitle = tvTitle;
  }

  /**
   * Satisfies ViewBinding, typed as RelativeLayout so callers can use layout-specific methods
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This is the same View that bind received, for example the view that inflate created.
    return rootView;
  }

  @NonNull
  public static FragmentBookingBuyersOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingBuyersOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. Passing parent still
    // lets the inflater build the root's layout parameters from it. Attachment is done separately
    // below, so that inflate returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_booking_buyers_overview, parent, false);
    // A null parent with attachToParent set to true fails with a NullPointerException at addView,
    // so callers must pass a parent whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment, so an exception for a missing child view is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * If all lookups succeed, rootView must be a RelativeLayout, or the cast in the return throws a
   * ClassCastException. That cast runs only after all 22 lookups have succeeded.
   */
  @NonNull
  public static FragmentBookingBuyersOverviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing ends the lookup
    // and its id is reported in the exception below.
    int id;
    // A labelled block. Each break jumps past the return to the throw, with id still holding the
    // id that failed. For example, if bookingHeaderView through rvBeneficiaries are found but
    // rvBuyers is not, id ends as R.id.rvBuyers and the lookups from rvFamilies onward never run.
    missingId: {
      id = R.id.bookingHeaderView;
      // findChildViewById returns null when no view with that id is found. The generic return is
      // assigned to the declared type without a check, so an id matched by a view of another class
      // surfaces as a ClassCastException rather than the missing-view error.
      BookingHeaderView bookingHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (bookingHeaderView == null) {
        break missingId;
      }

      id = R.id.ivEditBuyerEntityType;
      ImageView ivEditBuyerEntityType = ViewBindings.findChildViewById(rootView, id);
      if (ivEditBuyerEntityType == null) {
        break missingId;
      }

      id = R.id.llAddBeneficiaries;
      LinearLayout llAddBeneficiaries = ViewBindings.findChildViewById(rootView, id);
      if (llAddBeneficiaries == null) {
        break missingId;
      }

      id = R.id.llAddBuyer;
      LinearLayout llAddBuyer = ViewBindings.findChildViewById(rootView, id);
      if (llAddBuyer == null) {
        break missingId;
      }

      id = R.id.llAddFamily;
      LinearLayout llAddFamily = ViewBindings.findChildViewById(rootView, id);
      if (llAddFamily == null) {
        break missingId;
      }

      id = R.id.llAddNonBuyerPayees;
      LinearLayout llAddNonBuyerPayees = ViewBindings.findChildViewById(rootView, id);
      if (llAddNonBuyerPayees == null) {
        break missingId;
      }

      id = R.id.llAddOtherAMLCFTEntities;
      LinearLayout llAddOtherAMLCFTEntities = ViewBindings.findChildViewById(rootView, id);
      if (llAddOtherAMLCFTEntities == null) {
        break missingId;
      }

      id = R.id.llAddSignatory;
      LinearLayout llAddSignatory = ViewBindings.findChildViewById(rootView, id);
      if (llAddSignatory == null) {
        break missingId;
      }

      id = R.id.llAddWitnesses;
      LinearLayout llAddWitnesses = ViewBindings.findChildViewById(rootView, id);
      if (llAddWitnesses == null) {
        break missingId;
      }

      id = R.id.rvBeneficiaries;
      LoadMoreRecyclerView rvBeneficiaries = ViewBindings.findChildViewById(rootView, id);
      if (rvBeneficiaries == null) {
        break missingId;
      }

      id = R.id.rvBuyers;
      LoadMoreRecyclerView rvBuyers = ViewBindings.findChildViewById(rootView, id);
      if (rvBuyers == null) {
        break missingId;
      }

      id = R.id.rvFamilies;
      LoadMoreRecyclerView rvFamilies = ViewBindings.findChildViewById(rootView, id);
      if (rvFamilies == null) {
        break missingId;
      }

      id = R.id.rvNonBuyerPayees;
      LoadMoreRecyclerView rvNonBuyerPayees = ViewBindings.findChildViewById(rootView, id);
      if (rvNonBuyerPayees == null) {
        break missingId;
      }

      id = R.id.rvOccupiers;
      LoadMoreRecyclerView rvOccupiers = ViewBindings.findChildViewById(rootView, id);
      if (rvOccupiers == null) {
        break missingId;
      }

      id = R.id.rvOtherAMLCFTEntities;
      LoadMoreRecyclerView rvOtherAMLCFTEntities = ViewBindings.findChildViewById(rootView, id);
      if (rvOtherAMLCFTEntities == null) {
        break missingId;
      }

      id = R.id.rvWitnesses;
      LoadMoreRecyclerView rvWitnesses = ViewBindings.findChildViewById(rootView, id);
      if (rvWitnesses == null) {
        break missingId;
      }

      // The Spinner is looked up the same way; its adapter and selection are not set here.
      id = R.id.spPurchaseMode;
      Spinner spPurchaseMode = ViewBindings.findChildViewById(rootView, id);
      if (spPurchaseMode == null) {
        break missingId;
      }

      id = R.id.tvAddBuyer;
      AnyTextView tvAddBuyer = ViewBindings.findChildViewById(rootView, id);
      if (tvAddBuyer == null) {
        break missingId;
      }

      id = R.id.tvAddSignatory;
      AnyTextView tvAddSignatory = ViewBindings.findChildViewById(rootView, id);
      if (tvAddSignatory == null) {
        break missingId;
      }

      id = R.id.tvBuyerEntityType;
      AnyTextView tvBuyerEntityType = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyerEntityType == null) {
        break missingId;
      }

      id = R.id.tvRemoveReorder;
      AnyTextView tvRemoveReorder = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveReorder == null) {
        break missingId;
      }

      // This is the last required view. Reaching past this check means every field passed to the
      // constructor below is non-null.
      id = R.id.tvTitle;
      AnyTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentBookingBuyersOverviewBinding((RelativeLayout) rootView, bookingHeaderView,
          ivEditBuyerEntityType, llAddBeneficiaries, llAddBuyer, llAddFamily, llAddNonBuyerPayees,
          llAddOtherAMLCFTEntities, llAddSignatory, llAddWitnesses, rvBeneficiaries, rvBuyers,
          rvFamilies, rvNonBuyerPayees, rvOccupiers, rvOtherAMLCFTEntities, rvWitnesses,
          spPurchaseMode, tvAddBuyer, tvAddSignatory, tvBuyerEntityType, tvRemoveReorder, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException because the layout gave no view where a non-null field
    // needs one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
