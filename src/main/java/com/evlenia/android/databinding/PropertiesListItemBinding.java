/*
 * Binds the properties_list_item layout: a CardView root with fourteen required children. These
 * are two AnyButtons, three ImageViews, one LinearLayout, two RelativeLayouts and six
 * AnyTextViews. Both inflate overloads lead into bind, which finds each child by id in a fixed
 * order. It then either builds the binding with all fourteen views or throws naming the first id
 * it could not find. Every field is final and set once in the private constructor, so instances
 * come only from these static factories.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyButton;
import com.wg.helperlibrary.views.AnyTextView;

/**
 * A view binding with guaranteed references on a non-null rootView.
 */
public final class PropertiesListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AnyButton btnDiscounts;

  @NonNull
  public final AnyButton btnUnits;

  @NonNull
  public final ImageView imvProperty;

  @NonNull
  public final ImageView ivOptions;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final RelativeLayout propertyInfoCont;

  @NonNull
  public final RelativeLayout propertyView;

  @NonNull
  public final AnyTextView tvAddress;

  @NonNull
  public final AnyTextView tvAverage;

  @NonNull
  public final AnyTextView tvDistrict;

  @NonNull
  public final AnyTextView tvPropertyName;

  @NonNull
  public final AnyTextView tvTenure;

  @NonNull
  public final AnyTextView tvUnitBalances;

  /**
   * Several parameters share a type: two AnyButtons, three ImageViews, two RelativeLayouts and six
   * AnyTextViews. A swapped argument in bind would therefore compile and silently wire the wrong
   * view to a field. Keep this order matched to the call in bind.
   */
  private PropertiesListItemBinding(@NonNull CardView rootView, @NonNull AnyButton btnDiscounts,
      @NonNull AnyButton btnUnits, @NonNull ImageView imvProperty, @NonNull ImageView ivOptions,
      @NonNull ImageView ivShare, @NonNull LinearLayout llLayout,
      @NonNull RelativeLayout propertyInfoCont, @NonNull RelativeLayout propertyView,
      @NonNull AnyTextView tvAddress, @NonNull AnyTextView tvAverage,
      @NonNull AnyTextView tvDistrict, @NonNull AnyTextView tvPropertyName,
      @NonNull AnyTextView tvTenure, @NonNull AnyTextView tvUnitBalances) {
    this.rootView = rootView;
    this.btnDiscounts = btnDiscounts;
    this.btnUnits = btnUnits;
    this.imvProperty = imvProperty;
    this.ivOptions = ivOptions;
    this.ivShare = ivShare;
    this.llLayout = llLayout;
    this.propertyInfoCont = propertyInfoCont;
    this.propertyView = propertyView;
    this.tvAddress = tvAddress;
    this.tvAverage = tvAverage;
    this.tvDistrict = tvDistrict;
    this.tvPropertyName = tvPropertyName;
    this.tvTenure = tvTenure;
    this.tvUnitBalances = tvUnitBalances;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PropertiesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflater has no parent from which to build the root's layout
    // params. Those are settled only once the root is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PropertiesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflation never adds the view. The explicit addView below runs only
    // when asked, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.properties_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PropertiesListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The lookup order decides which id is reported. If btnUnits and tvTenure are both absent,
      // btnUnits fails first, so the message names it and tvTenure is never checked.
      id = R.id.btnDiscounts;
      AnyButton btnDiscounts = ViewBindings.findChildViewById(rootView, id);
      if (btnDiscounts == null) {
        break missingId;
      }

      id = R.id.btnUnits;
      AnyButton btnUnits = ViewBindings.findChildViewById(rootView, id);
      if (btnUnits == null) {
        break missingId;
      }

      id = R.id.imvProperty;
      ImageView imvProperty = ViewBindings.findChildViewById(rootView, id);
      if (imvProperty == null) {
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

      id = R.id.llLayout;
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      // The resource id is property_info_cont while the field is propertyInfoCont. Renaming the id
      // in the layout means changing this R.id reference as well.
      id = R.id.property_info_cont;
      RelativeLayout propertyInfoCont = ViewBindings.findChildViewById(rootView, id);
      if (propertyInfoCont == null) {
        break missingId;
      }

      id = R.id.propertyView;
      RelativeLayout propertyView = ViewBindings.findChildViewById(rootView, id);
      if (propertyView == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      AnyTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAverage;
      AnyTextView tvAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvAverage == null) {
        break missingId;
      }

      id = R.id.tvDistrict;
      AnyTextView tvDistrict = ViewBindings.findChildViewById(rootView, id);
      if (tvDistrict == null) {
        break missingId;
      }

      id = R.id.tvPropertyName;
      AnyTextView tvPropertyName = ViewBindings.findChildViewById(rootView, id);
      if (tvPropertyName == null) {
        break missingId;
      }

      id = R.id.tvTenure;
      AnyTextView tvTenure = ViewBindings.findChildViewById(rootView, id);
      if (tvTenure == null) {
        break missingId;
      }

      id = R.id.tvUnitBalances;
      AnyTextView tvUnitBalances = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitBalances == null) {
        break missingId;
      }

      // The root is cast to CardView. A root of any other type throws ClassCastException after all
      // fourteen lookups have already succeeded.
      return new PropertiesListItemBinding((CardView) rootView, btnDiscounts, btnUnits, imvProperty,
          ivOptions, ivShare, llLayout, propertyInfoCont, propertyView, tvAddress, tvAverage,
          tvDistrict, tvPropertyName, tvTenure, tvUnitBalances);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the error shows a
    // readable id instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
