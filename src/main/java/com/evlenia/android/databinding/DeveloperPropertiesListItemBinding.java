/*
 * Wraps one inflated property list card and gives callers direct references to its thirteen
 * required child views. Either inflate overload builds the card's view tree from its layout and
 * passes it to bind. bind can also be called directly on a tree inflated elsewhere; it looks up
 * every child by id and fails fast with the name of the first one absent. The object holds nothing
 * but final view references, so it does not change once built and stays valid for as long as that
 * view tree does.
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
 * Implements ViewBinding so generic code can reach the top view through getRoot without knowing
 * this concrete type.
 */
public final class DeveloperPropertiesListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AnyButton btnDiscounts;

  @NonNull
  public final AnyButton btnKeyHandover;

  @NonNull
  public final AnyButton btnUnits;

  @NonNull
  public final ImageView imvProperty;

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
   * Private, so instances only come from bind, which has already checked that every argument is
   * non-null.
   */
  private DeveloperPropertiesListItemBinding(@NonNull CardView rootView,
      @NonNull AnyButton btnDiscounts, @NonNull AnyButton btnKeyHandover,
      @NonNull AnyButton btnUnits, @NonNull ImageView imvProperty, @NonNull LinearLayout llLayout,
      @NonNull RelativeLayout propertyInfoCont, @NonNull RelativeLayout propertyView,
      @NonNull AnyTextView tvAddress, @NonNull AnyTextView tvAverage,
      @NonNull AnyTextView tvDistrict, @NonNull AnyTextView tvPropertyName,
      @NonNull AnyTextView tvTenure, @NonNull AnyTextView tvUnitBalances) {
    this.rootView = rootView;
    this.btnDiscounts = btnDiscounts;
    this.btnKeyHandover = btnKeyHandover;
    this.btnUnits = btnUnits;
    this.imvProperty = imvProperty;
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
  public static DeveloperPropertiesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until a caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeveloperPropertiesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that the returned view is the root itself and can be
    // bound, while the parent still supplies layout params. Attaching happens below only on
    // request, and that path needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.developer_properties_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws NullPointerException naming the id if the inflated layout lacks any required
    // view.
    return bind(root);
  }

  @NonNull
  public static DeveloperPropertiesListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before each lookup, so on a break it names the view that failed. Lookups run
    // in a fixed order, so if several views are missing only the first one in this order is
    // reported.
    missingId: {
      id = R.id.btnDiscounts;
      AnyButton btnDiscounts = ViewBindings.findChildViewById(rootView, id);
      if (btnDiscounts == null) {
        break missingId;
      }

      id = R.id.btnKeyHandover;
      AnyButton btnKeyHandover = ViewBindings.findChildViewById(rootView, id);
      if (btnKeyHandover == null) {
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

      id = R.id.llLayout;
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      // The resource id is written with underscores, and the field uses its camelCase form; both
      // refer to the same view.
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

      // Reached only when all thirteen lookups succeeded.
      return new DeveloperPropertiesListItemBinding((CardView) rootView, btnDiscounts,
          btnKeyHandover, btnUnits, imvProperty, llLayout, propertyInfoCont, propertyView, tvAddress,
          tvAverage, tvDistrict, tvPropertyName, tvTenure, tvUnitBalances);
    }
    // Example: if btnUnits is absent, id still holds R.id.btnUnits, and getResourceName turns it
    // into a package:id/btnUnits style name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
