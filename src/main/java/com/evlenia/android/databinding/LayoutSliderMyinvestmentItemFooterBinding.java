/*
 * Inflates or wraps the layout_slider_myinvestment_item_footer layout and exposes its LinearLayout
 * root plus five AnyTextView children as public final fields. The one-argument inflate defers to
 * the three-argument one, which inflates the layout, optionally attaches it to a parent and then
 * calls bind. bind fetches the children one by one and builds the instance only when all five
 * exist, so any missing child is reported instead of leaving a null field.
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

public final class LayoutSliderMyinvestmentItemFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AnyTextView tvAddress;

  @NonNull
  public final AnyTextView tvPropertyName;

  @NonNull
  public final AnyTextView tvPsf;

  @NonNull
  public final AnyTextView tvTenure;

  @NonNull
  public final AnyTextView tvUnitNumber;

  private LayoutSliderMyinvestmentItemFooterBinding(@NonNull LinearLayout rootView,
      @NonNull AnyTextView tvAddress, @NonNull AnyTextView tvPropertyName,
      @NonNull AnyTextView tvPsf, @NonNull AnyTextView tvTenure,
      @NonNull AnyTextView tvUnitNumber) {
    this.rootView = rootView;
    this.tvAddress = tvAddress;
    this.tvPropertyName = tvPropertyName;
    this.tvPsf = tvPsf;
    this.tvTenure = tvTenure;
    this.tvUnitNumber = tvUnitNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSliderMyinvestmentItemFooterBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSliderMyinvestmentItemFooterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params because attachToRoot is false; attaching
    // happens below, and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_slider_myinvestment_item_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSliderMyinvestmentItemFooterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the view that was not found.
    missingId: {
      id = R.id.tvAddress;
      AnyTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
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

      id = R.id.tvTenure;
      AnyTextView tvTenure = ViewBindings.findChildViewById(rootView, id);
      if (tvTenure == null) {
        break missingId;
      }

      id = R.id.tvUnitNumber;
      AnyTextView tvUnitNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitNumber == null) {
        break missingId;
      }

      // Casting assumes the inflated root is a LinearLayout; a different root type throws
      // ClassCastException.
      return new LayoutSliderMyinvestmentItemFooterBinding((LinearLayout) rootView, tvAddress,
          tvPropertyName, tvPsf, tvTenure, tvUnitNumber);
    }
    // getResourceName turns the numeric id into its full resource name so the exception message
    // identifies which required child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
