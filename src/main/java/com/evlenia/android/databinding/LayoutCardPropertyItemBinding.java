/*
 * Binds a property card rooted in a CardView and gives typed access to seventeen child views.
 * These are one ImageView, one CircleProgressView, three RelativeLayout containers, three plain
 * View fields and nine AnyTextView fields. Callers inflate through either overload, which both end
 * in bind, or call bind on an existing card. bind checks every child in a fixed order and builds
 * the holder only when none is missing.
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

import at.grabner.circleprogress.CircleProgressView;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

public final class LayoutCardPropertyItemBinding implements ViewBinding {
  /**
   * Typed as CardView, so getRoot gives callers card methods without a cast. bind casts the passed
   * view to CardView, so only a card-rooted layout can be bound.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout descriptionLayout;

  @NonNull
  public final ImageView imvProperty;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  /**
   * moreLBtn and shareLBtn are AnyTextView here, while LayoutCardMyinvestmentItemBinding holds
   * fields of the same names as LinearLayout. Code shared between the two cards must not assume
   * one type.
   */
  @NonNull
  public final AnyTextView moreLBtn;

  @NonNull
  public final RelativeLayout propertyInfoCont;

  @NonNull
  public final RelativeLayout propertyView;

  /**
   * If a view of another type carried the id pvCustom, the assignment in bind would fail with
   * ClassCastException rather than returning null.
   */
  @NonNull
  public final CircleProgressView pvCustom;

  @NonNull
  public final View separator;

  @NonNull
  public final AnyTextView shareLBtn;

  @NonNull
  public final AnyTextView tvAddress;

  @NonNull
  public final AnyTextView tvAvailable;

  @NonNull
  public final AnyTextView tvDistrict;

  @NonNull
  public final AnyTextView tvPropertyName;

  @NonNull
  public final AnyTextView tvPsf;

  @NonNull
  public final AnyTextView tvSold;

  @NonNull
  public final AnyTextView tvTenure;

  /**
   * Private, so only bind creates instances. The eighteen arguments are matched by position with
   * bind's return statement, so adding or reordering a field means changing both.
   */
  private LayoutCardPropertyItemBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout descriptionLayout, @NonNull ImageView imvProperty,
      @NonNull View line1, @NonNull View line2, @NonNull AnyTextView moreLBtn,
      @NonNull RelativeLayout propertyInfoCont, @NonNull RelativeLayout propertyView,
      @NonNull CircleProgressView pvCustom, @NonNull View separator,
      @NonNull AnyTextView shareLBtn, @NonNull AnyTextView tvAddress,
      @NonNull AnyTextView tvAvailable, @NonNull AnyTextView tvDistrict,
      @NonNull AnyTextView tvPropertyName, @NonNull AnyTextView tvPsf, @NonNull AnyTextView tvSold,
      @NonNull AnyTextView tvTenure) {
    this.rootView = rootView;
    this.descriptionLayout = descriptionLayout;
    this.imvProperty = imvProperty;
    this.line1 = line1;
    this.line2 = line2;
    this.moreLBtn = moreLBtn;
    this.propertyInfoCont = propertyInfoCont;
    this.propertyView = propertyView;
    this.pvCustom = pvCustom;
    this.separator = separator;
    this.shareLBtn = shareLBtn;
    this.tvAddress = tvAddress;
    this.tvAvailable = tvAvailable;
    this.tvDistrict = tvDistrict;
    this.tvPropertyName = tvPropertyName;
    this.tvPsf = tvPsf;
    this.tvSold = tvSold;
    this.tvTenure = tvTenure;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the same CardView that bind cast, not a copy or a wrapper.
    return rootView;
  }

  @NonNull
  public static LayoutCardPropertyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the card is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCardPropertyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left false so that inflate returns the CardView itself rather than the parent,
    // and bind's cast sees the card.
    View root = inflater.inflate(R.layout.layout_card_property_item, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCardPropertyItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id still in "id".
    int id;
    // The seventeen lookups follow field order. For example, if imvProperty and tvTenure are both
    // missing, id stops at R.id.imvProperty, the other fifteen lookups after it never run, and
    // only imvProperty is named.
    missingId: {
      id = R.id.description_layout;
      RelativeLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.imvProperty;
      ImageView imvProperty = ViewBindings.findChildViewById(rootView, id);
      if (imvProperty == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.moreLBtn;
      AnyTextView moreLBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreLBtn == null) {
        break missingId;
      }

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

      // The lookup's result type follows the declared variable type. This is why the same call
      // returns an ImageView above and a CircleProgressView here without an explicit cast.
      id = R.id.pvCustom;
      CircleProgressView pvCustom = ViewBindings.findChildViewById(rootView, id);
      if (pvCustom == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.shareLBtn;
      AnyTextView shareLBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareLBtn == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      AnyTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAvailable;
      AnyTextView tvAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailable == null) {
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

      id = R.id.tvPsf;
      AnyTextView tvPsf = ViewBindings.findChildViewById(rootView, id);
      if (tvPsf == null) {
        break missingId;
      }

      id = R.id.tvSold;
      AnyTextView tvSold = ViewBindings.findChildViewById(rootView, id);
      if (tvSold == null) {
        break missingId;
      }

      id = R.id.tvTenure;
      AnyTextView tvTenure = ViewBindings.findChildViewById(rootView, id);
      if (tvTenure == null) {
        break missingId;
      }

      // Runs only after all seventeen lookups return non-null. The CardView cast is the last check
      // on the root.
      return new LayoutCardPropertyItemBinding((CardView) rootView, descriptionLayout, imvProperty,
          line1, line2, moreLBtn, propertyInfoCont, propertyView, pvCustom, separator, shareLBtn,
          tvAddress, tvAvailable, tvDistrict, tvPropertyName, tvPsf, tvSold, tvTenure);
    }
    // For example, a missing tvPsf leaves id equal to R.id.tvPsf, and the exception text names it
    // by its resource entry, such as package:id/tvPsf.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
