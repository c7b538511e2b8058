/*
 * Binds the view_radio_button_with_textviews_for_selection layout, rooted at a LinearLayout, to
 * references for a price container, a radio button and three amount text views. inflate builds the
 * tree, optionally attaches it, then calls bind. bind looks up five ids in a fixed order, stops at
 * the first one missing and throws with that id's resource name; otherwise it passes all five
 * views to the private constructor. The holder shares nothing beyond those view references.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;

public final class ViewRadioButtonWithTextviewsForSelectionBinding implements ViewBinding {
  /**
   * The layout root; bind's cast makes any other root type fail with ClassCastException rather
   * than a missing-view error.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the AppCompat LinearLayoutCompat, so the id must point at that class or a subclass
   * for the assignment in bind to hold.
   */
  @NonNull
  public final LinearLayoutCompat priceLayout;

  @NonNull
  public final RadioButton rbGeneral;

  @NonNull
  public final TextView tvActualAmount;

  @NonNull
  public final TextView tvGST;

  @NonNull
  public final TextView tvTotalAmount;

  private ViewRadioButtonWithTextviewsForSelectionBinding(@NonNull final LinearLayout rootView,
      @NonNull final LinearLayoutCompat priceLayout, @NonNull final RadioButton rbGeneral,
      @NonNull final TextView tvActualAmount, @NonNull final TextView tvGST,
      @NonNull final TextView tvTotalAmount) {
    this.rootView = rootView;
    this.priceLayout = priceLayout;
    this.rbGeneral = rbGeneral;
    this.tvActualAmount = tvActualAmount;
    this.tvGST = tvGST;
    this.tvTotalAmount = tvTotalAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching; the caller must add getRoot to a container
   * itself.
   */
  @NonNull
  public static ViewRadioButtonWithTextviewsForSelectionBinding inflate(
      @NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRadioButtonWithTextviewsForSelectionBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // false is passed here whatever attachToParent says, so inflate returns the layout root rather
    // than the parent, which bind needs.
    final View root = inflater.inflate(R.layout.view_radio_button_with_textviews_for_selection,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRadioButtonWithTextviewsForSelectionBinding bind(@NonNull final View rootView) {
    // Tracks the id of each lookup so a missing view can be named in the exception.
    int id;
    // Order of checks: priceLayout, rbGeneral, tvActualAmount, tvGST, tvTotalAmount; if both tvGST
    // and tvTotalAmount are missing, only tvGST is named.
    missingId: {
      id = R.id.priceLayout;
      final LinearLayoutCompat priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      // The resource id is rb_general while the field is rbGeneral, so a search for the field name
      // in the layout will not find this id.
      id = R.id.rb_general;
      final RadioButton rbGeneral = ViewBindings.findChildViewById(rootView, id);
      if (rbGeneral == null) {
        break missingId;
      }

      id = R.id.tvActualAmount;
      final TextView tvActualAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvActualAmount == null) {
        break missingId;
      }

      id = R.id.tvGST;
      final TextView tvGST = ViewBindings.findChildViewById(rootView, id);
      if (tvGST == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      final TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      // Arguments go in the constructor's parameter order, which matches the field order, not the
      // layout's.
      return new ViewRadioButtonWithTextviewsForSelectionBinding((LinearLayout) rootView,
          priceLayout, rbGeneral, tvActualAmount, tvGST, tvTotalAmount);
    }
    // id holds the last id assigned before the break, which is always the one whose lookup
    // returned null.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
