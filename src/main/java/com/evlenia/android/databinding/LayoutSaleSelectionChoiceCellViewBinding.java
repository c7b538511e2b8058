/*
 * Binds a row layout, `R.layout.layout_sale_selection_choice_cell_view`, made of five
 * `AnyTextView` children under a `LinearLayoutCompat` root: a serial, a selection name, and
 * actual, GST and total amount fields. `inflate` loads the layout and optionally attaches it, then
 * `bind` resolves the five children by id and freezes them in final fields. The first absent child
 * ends binding with a `NullPointerException` naming its id, so a successfully built instance
 * always has all five views.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

public final class LayoutSaleSelectionChoiceCellViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AnyTextView tvActualAmount;

  @NonNull
  public final AnyTextView tvGSTAmount;

  @NonNull
  public final AnyTextView tvSelectionName;

  @NonNull
  public final AnyTextView tvSerial;

  @NonNull
  public final AnyTextView tvTotalAmount;

  private LayoutSaleSelectionChoiceCellViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AnyTextView tvActualAmount, @NonNull AnyTextView tvGSTAmount,
      @NonNull AnyTextView tvSelectionName, @NonNull AnyTextView tvSerial,
      @NonNull AnyTextView tvTotalAmount) {
    this.rootView = rootView;
    this.tvActualAmount = tvActualAmount;
    this.tvGSTAmount = tvGSTAmount;
    this.tvSelectionName = tvSelectionName;
    this.tvSerial = tvSerial;
    this.tvTotalAmount = tvTotalAmount;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSaleSelectionChoiceCellViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSaleSelectionChoiceCellViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater. Passing a parent only lets it supply layout
    // params, and the returned view stays the row root.
    View root = inflater.inflate(R.layout.layout_sale_selection_choice_cell_view, parent, false);
    // True with a null parent fails in `addView` with a `NullPointerException`.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSaleSelectionChoiceCellViewBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Lookups run in the order the fields are declared, and `id` is updated before each one. If
    // `tvGSTAmount` and `tvSerial` are both missing, `tvGSTAmount` is the one reported.
    missingId: {
      id = R.id.tvActualAmount;
      AnyTextView tvActualAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvActualAmount == null) {
        break missingId;
      }

      id = R.id.tvGSTAmount;
      AnyTextView tvGSTAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvGSTAmount == null) {
        break missingId;
      }

      id = R.id.tvSelectionName;
      AnyTextView tvSelectionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectionName == null) {
        break missingId;
      }

      id = R.id.tvSerial;
      AnyTextView tvSerial = ViewBindings.findChildViewById(rootView, id);
      if (tvSerial == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      AnyTextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      // The root must be a `LinearLayoutCompat`; a plain `LinearLayout` root would fail this cast
      // with a `ClassCastException`.
      return new LayoutSaleSelectionChoiceCellViewBinding((LinearLayoutCompat) rootView,
          tvActualAmount, tvGSTAmount, tvSelectionName, tvSerial, tvTotalAmount);
    }
    // The id is turned into its resource name so the message reads as package:type/entry instead
    // of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
