/*
 * Wraps one inflated favourites list-item layout, rooted at a CardView, in an object with a typed
 * field for each of its eleven named child views. Callers get an instance from inflate, which
 * builds the tree from R.layout.favourites_unit_list_item and hands it to bind, or they call bind
 * directly on a tree inflated elsewhere. bind looks up every child by id in a fixed order and
 * throws on the first absent one. Any returned instance therefore has every field filled, and it
 * holds no other state.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

public final class FavouritesUnitListItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the passed view to CardView, so a root of
   * any other type throws ClassCastException before this field is set.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imvUnit;

  @NonNull
  public final ImageView ivOptions;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final AnyTextView tvArea;

  @NonNull
  public final AnyTextView tvBalcony;

  @NonNull
  public final AnyTextView tvBathroom;

  @NonNull
  public final AnyTextView tvFloorPlan;

  @NonNull
  public final AnyTextView tvUnitNo;

  @NonNull
  public final AnyTextView tvUnitType;

  @NonNull
  public final RelativeLayout unitInfoCont;

  @NonNull
  public final RelativeLayout unitView;

  /**
   * Only bind calls this, and only after every lookup has returned a view.
   */
  private FavouritesUnitListItemBinding(@NonNull CardView rootView, @NonNull ImageView imvUnit,
      @NonNull ImageView ivOptions, @NonNull ImageView ivShare, @NonNull AnyTextView tvArea,
      @NonNull AnyTextView tvBalcony, @NonNull AnyTextView tvBathroom,
      @NonNull AnyTextView tvFloorPlan, @NonNull AnyTextView tvUnitNo,
      @NonNull AnyTextView tvUnitType, @NonNull RelativeLayout unitInfoCont,
      @NonNull RelativeLayout unitView) {
    this.rootView = rootView;
    this.imvUnit = imvUnit;
    this.ivOptions = ivOptions;
    this.ivShare = ivShare;
    this.tvArea = tvArea;
    this.tvBalcony = tvBalcony;
    this.tvBathroom = tvBathroom;
    this.tvFloorPlan = tvFloorPlan;
    this.tvUnitNo = tvUnitNo;
    this.tvUnitType = tvUnitType;
    this.unitInfoCont = unitInfoCont;
    this.unitView = unitView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FavouritesUnitListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to build layout params from, so layout_
    // attributes on the root element are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavouritesUnitListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so inflate returns the item root itself rather than the
    // parent, which bind needs; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.favourites_unit_list_item, parent, false);
    // Passing attachToParent true with a null parent reaches parent.addView and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavouritesUnitListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a failed lookup, break leaves this block with id still set to the absent view's id, which
    // the code after the block turns into the error message.
    missingId: {
      id = R.id.imvUnit;
      ImageView imvUnit = ViewBindings.findChildViewById(rootView, id);
      if (imvUnit == null) {
        break missingId;
      }

      id = R.id.ivOptions;
      ImageView ivOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivOptions == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.tvArea;
      AnyTextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvBalcony;
      AnyTextView tvBalcony = ViewBindings.findChildViewById(rootView, id);
      if (tvBalcony == null) {
        break missingId;
      }

      id = R.id.tvBathroom;
      AnyTextView tvBathroom = ViewBindings.findChildViewById(rootView, id);
      if (tvBathroom == null) {
        break missingId;
      }

      id = R.id.tvFloorPlan;
      AnyTextView tvFloorPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvFloorPlan == null) {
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

      id = R.id.unit_info_cont;
      RelativeLayout unitInfoCont = ViewBindings.findChildViewById(rootView, id);
      if (unitInfoCont == null) {
        break missingId;
      }

      id = R.id.unitView;
      RelativeLayout unitView = ViewBindings.findChildViewById(rootView, id);
      if (unitView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the arguments follow the constructor's
      // parameter order.
      return new FavouritesUnitListItemBinding((CardView) rootView, imvUnit, ivOptions, ivShare,
          tvArea, tvBalcony, tvBathroom, tvFloorPlan, tvUnitNo, tvUnitType, unitInfoCont, unitView);
    }
    // getResourceName gives the id's full name, of the form package:id/entry; if tvBalcony were
    // absent, the message would end with id/tvBalcony.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
