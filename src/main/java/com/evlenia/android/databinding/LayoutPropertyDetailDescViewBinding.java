package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

public final class LayoutPropertyDetailDescViewBinding implements ViewBinding {
  /**
   * Root stays private and is returned as LinearLayout by getRoot, the view to attach when the
   * binding was created without a parent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AnyTextView tvResidenceName;

  @NonNull
  public final AnyTextView tvUnitUpdateAt;

  /**
   * Each row field is a nested binding rather than a view, so a row's columns are reached without
   * a separate lookup. These eleven share one row type and differ only by which ID in this tree
   * they were found under.
   */
  @NonNull
  public final LayoutPropertyDetailDescRowViewBinding viewAddress;

  @NonNull
  public final LayoutPropertyDetailDescRowViewBinding viewDeveloper;

  @NonNull
  public final LayoutPropertyDetailDescRowViewBinding viewDistrict;

  @NonNull
  public final LayoutPropertyDetailDescRowViewBinding viewExpectedLegal;

  @NonNull
  public final LayoutPropertyDetailDescRowViewBinding viewExpectedTop;

  @NonNull
  public final LayoutPropertyDetailDescRowViewBinding viewLotNo;

  @NonNull
  public final LayoutPropertyDetailDescRowViewBinding viewParkingLot;

  @NonNull
  public final LayoutPropertyDetailDescRowViewBinding viewShowflatAddress;

  @NonNull
  public final LayoutPropertyDetailDescRowViewBinding viewSiteArea;

  @NonNull
  public final LayoutPropertyDetailDescRowViewBinding viewTenure;

  @NonNull
  public final LayoutPropertyDetailDescRowViewBinding viewType;

  /**
   * Private; bind supplies the two text views and eleven row bindings, all already validated.
   */
  private LayoutPropertyDetailDescViewBinding(@NonNull LinearLayout rootView,
      @NonNull AnyTextView tvResidenceName, @NonNull AnyTextView tvUnitUpdateAt,
      @NonNull LayoutPropertyDetailDescRowViewBinding viewAddress,
      @NonNull LayoutPropertyDetailDescRowViewBinding viewDeveloper,
      @NonNull LayoutPropertyDetailDescRowViewBinding viewDistrict,
      @NonNull LayoutPropertyDetailDescRowViewBinding viewExpectedLegal,
      @NonNull LayoutPropertyDetailDescRowViewBinding viewExpectedTop,
      @NonNull LayoutPropertyDetailDescRowViewBinding viewLotNo,
      @NonNull LayoutPropertyDetailDescRowViewBinding viewParkingLot,
      @NonNull LayoutPropertyDetailDescRowViewBinding viewShowflatAddress,
      @NonNull LayoutPropertyDetailDescRowViewBinding viewSiteArea,
      @NonNull LayoutPropertyDetailDescRowViewBinding viewTenure,
      @NonNull LayoutPropertyDetailDescRowViewBinding viewType) {
    this.rootView = rootView;
    this.tvResidenceName = tvResidenceName;
    this.tvUnitUpdateAt = tvUnitUpdateAt;
    this.viewAddress = viewAddress;
    this.viewDeveloper = viewDeveloper;
    this.viewDistrict = viewDistrict;
    this.viewExpectedLegal = viewExpectedLegal;
    this.viewExpectedTop = viewExpectedTop;
    this.viewLotNo = viewLotNo;
    this.viewParkingLot = viewParkingLot;
    this.viewShowflatAddress = viewShowflatAddress;
    this.viewSiteArea = viewSiteArea;
    this.viewTenure = viewTenure;
    this.viewType = viewType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent: the root returns detached, with no layout params from a container.
   */
  @NonNull
  public static LayoutPropertyDetailDescViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPropertyDetailDescViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, because that would return parent rather than the LinearLayout
    // root, and bind both casts the root and searches under it.
    View root = inflater.inflate(R.layout.layout_property_detail_desc_view, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow field order: the two text views come first, then each row, whose nested bind
   * runs before the next row is searched for.
   */
  @NonNull
  public static LayoutPropertyDetailDescViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      AnyTextView tvResidenceName = ViewBindings.findChildViewById(rootView, R.id.tvResidenceName);
      if (tvResidenceName == null) {
        id = R.id.tvResidenceName;
        break missingId;
      }

      AnyTextView tvUnitUpdateAt = ViewBindings.findChildViewById(rootView, R.id.tvUnitUpdateAt);
      if (tvUnitUpdateAt == null) {
        id = R.id.tvUnitUpdateAt;
        break missingId;
      }

      // Typed as plain View because only the row binding needs its concrete type; the cast to
      // LinearLayout happens inside that nested bind.
      View viewAddress = ViewBindings.findChildViewById(rootView, R.id.viewAddress);
      if (viewAddress == null) {
        id = R.id.viewAddress;
        break missingId;
      }
      // The nested bind throws on its own if the row lacks tvLeftColumn or tvRightColumn, naming
      // that column's ID, not viewAddress. That exception escapes immediately, so later rows are
      // never checked.
      LayoutPropertyDetailDescRowViewBinding binding_viewAddress = LayoutPropertyDetailDescRowViewBinding.bind(viewAddress);

      // Each later row repeats the same two steps. For example, if viewDistrict is absent while
      // viewAddress and viewDeveloper are bound, the message names viewDistrict.
      View viewDeveloper = ViewBindings.findChildViewById(rootView, R.id.viewDeveloper);
      if (viewDeveloper == null) {
        id = R.id.viewDeveloper;
        break missingId;
      }
      LayoutPropertyDetailDescRowViewBinding binding_viewDeveloper = LayoutPropertyDetailDescRowViewBinding.bind(viewDeveloper);

      View viewDistrict = ViewBindings.findChildViewById(rootView, R.id.viewDistrict);
      if (viewDistrict == null) {
        id = R.id.viewDistrict;
        break missingId;
      }
      LayoutPropertyDetailDescRowViewBinding binding_viewDistrict = LayoutPropertyDetailDescRowViewBinding.bind(viewDistrict);

      View viewExpectedLegal = ViewBindings.findChildViewById(rootView, R.id.viewExpectedLegal);
      if (viewExpectedLegal == null) {
        id = R.id.viewExpectedLegal;
        break missingId;
      }
      LayoutPropertyDetailDescRowViewBinding binding_viewExpectedLegal = LayoutPropertyDetailDescRowViewBinding.bind(viewExpectedLegal);

      View viewExpectedTop = ViewBindings.findChildViewById(rootView, R.id.viewExpectedTop);
      if (viewExpectedTop == null) {
        id = R.id.viewExpectedTop;
        break missingId;
      }
      LayoutPropertyDetailDescRowViewBinding binding_viewExpectedTop = LayoutPropertyDetailDescRowViewBinding.bind(viewExpectedTop);

      View viewLotNo = ViewBindings.findChildViewById(rootView, R.id.viewLotNo);
      if (viewLotNo == null) {
        id = R.id.viewLotNo;
        break missingId;
      }
      LayoutPropertyDetailDescRowViewBinding binding_viewLotNo = LayoutPropertyDetailDescRowViewBinding.bind(viewLotNo);

      View viewParkingLot = ViewBindings.findChildViewById(rootView, R.id.viewParkingLot);
      if (viewParkingLot == null) {
        id = R.id.viewParkingLot;
        break missingId;
      }
      LayoutPropertyDetailDescRowViewBinding binding_viewParkingLot = LayoutPropertyDetailDescRowViewBinding.bind(viewParkingLot);

      View viewShowflatAddress = ViewBindings.findChildViewById(rootView, R.id.viewShowflatAddress);
      if (viewShowflatAddress == null) {
        id = R.id.viewShowflatAddress;
        break missingId;
      }
      LayoutPropertyDetailDescRowViewBinding binding_viewShowflatAddress = LayoutPropertyDetailDescRowViewBinding.bind(viewShowflatAddress);

      View viewSiteArea = ViewBindings.findChildViewById(rootView, R.id.viewSiteArea);
      if (viewSiteArea == null) {
        id = R.id.viewSiteArea;
        break missingId;
      }
      LayoutPropertyDetailDescRowViewBinding binding_viewSiteArea = LayoutPropertyDetailDescRowViewBinding.bind(viewSiteArea);

      View viewTenure = ViewBindings.findChildViewById(rootView, R.id.viewTenure);
      if (viewTenure == null) {
        id = R.id.viewTenure;
        break missingId;
      }
      LayoutPropertyDetailDescRowViewBinding binding_viewTenure = LayoutPropertyDetailDescRowViewBinding.bind(viewTenure);

      View viewType = ViewBindings.findChildViewById(rootView, R.id.viewType);
      if (viewType == null) {
        id = R.id.viewType;
        break missingId;
      }
      LayoutPropertyDetailDescRowViewBinding binding_viewType = LayoutPropertyDetailDescRowViewBinding.bind(viewType);

      // Reached only when both text views and all eleven rows were found and bound.
      return new LayoutPropertyDetailDescViewBinding((LinearLayout) rootView, tvResidenceName,
          tvUnitUpdateAt, binding_viewAddress, binding_viewDeveloper, binding_viewDistrict, binding_viewExpectedLegal, binding_viewExpectedTop, binding_viewLotNo, binding_viewParkingLot, binding_viewShowflatAddress, binding_viewSiteArea, binding_viewTenure, binding_viewType);
    }
    // Only outer lookups reach here; a failure on a row's own columns was already thrown by that
    // row's bind with its own message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
