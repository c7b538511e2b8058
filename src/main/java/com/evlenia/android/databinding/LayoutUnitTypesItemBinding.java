/*
 * Binds the four text views of the layout_unit_types_item layout, whose root is a LinearLayout, so
 * a caller can fill them through fields. Inflating passes the new root to bind, which looks up the
 * four views in field order and builds the instance only when all of them exist; otherwise it
 * throws a NullPointerException naming the first ID not found.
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

public final class LayoutUnitTypesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AnyTextView tvBedroomBalance;

  @NonNull
  public final AnyTextView tvBedroomPriceRange;

  @NonNull
  public final AnyTextView tvBedroomPsfPriceRange;

  @NonNull
  public final AnyTextView tvBedroomType;

  /**
   * Only bind calls this private constructor, and only after all four views have been found.
   */
  private LayoutUnitTypesItemBinding(@NonNull LinearLayout rootView,
      @NonNull AnyTextView tvBedroomBalance, @NonNull AnyTextView tvBedroomPriceRange,
      @NonNull AnyTextView tvBedroomPsfPriceRange, @NonNull AnyTextView tvBedroomType) {
    this.rootView = rootView;
    this.tvBedroomBalance = tvBedroomBalance;
    this.tvBedroomPriceRange = tvBedroomPriceRange;
    this.tvBedroomPsfPriceRange = tvBedroomPsfPriceRange;
    this.tvBedroomType = tvBedroomType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUnitTypesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static LayoutUnitTypesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so this returns the layout's own root, which bind
    // requires; parent only supplies its layout params.
    View root = inflater.inflate(R.layout.layout_unit_types_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUnitTypesItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // For example, if only tvBedroomPsfPriceRange is absent, the first two lookups succeed, id
      // is left at R.id.tvBedroomPsfPriceRange, and that name appears in the exception.
      id = R.id.tvBedroomBalance;
      AnyTextView tvBedroomBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBedroomBalance == null) {
        break missingId;
      }

      id = R.id.tvBedroomPriceRange;
      AnyTextView tvBedroomPriceRange = ViewBindings.findChildViewById(rootView, id);
      if (tvBedroomPriceRange == null) {
        break missingId;
      }

      id = R.id.tvBedroomPsfPriceRange;
      AnyTextView tvBedroomPsfPriceRange = ViewBindings.findChildViewById(rootView, id);
      if (tvBedroomPsfPriceRange == null) {
        break missingId;
      }

      id = R.id.tvBedroomType;
      AnyTextView tvBedroomType = ViewBindings.findChildViewById(rootView, id);
      if (tvBedroomType == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the bound view has a different root
      // class.
      return new LayoutUnitTypesItemBinding((LinearLayout) rootView, tvBedroomBalance,
          tvBedroomPriceRange, tvBedroomPsfPriceRange, tvBedroomType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
