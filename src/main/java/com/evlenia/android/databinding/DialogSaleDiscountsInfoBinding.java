/*
 * Holds typed references to the views of the dialog_sale_discounts_info layout: a LinearLayout
 * root with six AnyTextView children for list price, selling price, discount and others, plus two
 * title views. Callers either use an inflate overload, which inflates the layout and then calls
 * bind, or pass an already inflated root straight to bind. bind looks up each child by id and
 * builds an instance only when every one is found, so each public field is non-null once an
 * instance exists.
 */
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

public final class DialogSaleDiscountsInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AnyTextView tvDiscount;

  @NonNull
  public final AnyTextView tvListPrice;

  @NonNull
  public final AnyTextView tvListPriceTitle;

  @NonNull
  public final AnyTextView tvOthers;

  @NonNull
  public final AnyTextView tvSellingPrice;

  @NonNull
  public final AnyTextView tvSellingPriceTitle;

  private DialogSaleDiscountsInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AnyTextView tvDiscount, @NonNull AnyTextView tvListPrice,
      @NonNull AnyTextView tvListPriceTitle, @NonNull AnyTextView tvOthers,
      @NonNull AnyTextView tvSellingPrice, @NonNull AnyTextView tvSellingPriceTitle) {
    this.rootView = rootView;
    this.tvDiscount = tvDiscount;
    this.tvListPrice = tvListPrice;
    this.tvListPriceTitle = tvListPriceTitle;
    this.tvOthers = tvOthers;
    this.tvSellingPrice = tvSellingPrice;
    this.tvSellingPriceTitle = tvSellingPriceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaleDiscountsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is not attached anywhere and gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaleDiscountsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root itself, which bind
    // needs, rather than parent. parent is still passed so the root's layout params are built for
    // that container. When attachToParent is true, parent must be non-null, or addView below
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_sale_discounts_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaleDiscountsInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break out of this labeled block leaves id
    // naming the first view that was not found. Lookups run in field order and stop at the first
    // miss.
    missingId: {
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

      id = R.id.tvListPriceTitle;
      AnyTextView tvListPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvListPriceTitle == null) {
        break missingId;
      }

      id = R.id.tvOthers;
      AnyTextView tvOthers = ViewBindings.findChildViewById(rootView, id);
      if (tvOthers == null) {
        break missingId;
      }

      id = R.id.tvSellingPrice;
      AnyTextView tvSellingPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSellingPrice == null) {
        break missingId;
      }

      id = R.id.tvSellingPriceTitle;
      AnyTextView tvSellingPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSellingPriceTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new DialogSaleDiscountsInfoBinding((LinearLayout) rootView, tvDiscount, tvListPrice,
          tvListPriceTitle, tvOthers, tvSellingPrice, tvSellingPriceTitle);
    }
    // Turns the numeric id into its resource name, such as com.evlenia.android:id/tvOthers, so the
    // exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
