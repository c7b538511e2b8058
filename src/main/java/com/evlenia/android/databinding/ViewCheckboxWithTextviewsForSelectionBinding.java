/*
 * Connects the view_checkbox_with_textviews_for_selection layout to code by holding its
 * LinearLayout root and five required children as final fields. Both inflate overloads build the
 * view tree and hand it to bind. bind looks up each child by id in a fixed order and either
 * returns a filled instance or throws, naming the first id it could not find. The object keeps no
 * other state, so one instance belongs to one inflated tree.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;

public final class ViewCheckboxWithTextviewsForSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbGeneral;

  @NonNull
  public final LinearLayoutCompat priceLayout;

  @NonNull
  public final TextView tvActualAmount;

  @NonNull
  public final TextView tvGST;

  @NonNull
  public final TextView tvTotalAmount;

  private ViewCheckboxWithTextviewsForSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox cbGeneral, @NonNull LinearLayoutCompat priceLayout,
      @NonNull TextView tvActualAmount, @NonNull TextView tvGST, @NonNull TextView tvTotalAmount) {
    this.rootView = rootView;
    this.cbGeneral = cbGeneral;
    this.priceLayout = priceLayout;
    this.tvActualAmount = tvActualAmount;
    this.tvGST = tvGST;
    this.tvTotalAmount = tvTotalAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCheckboxWithTextviewsForSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCheckboxWithTextviewsForSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params to the root; attaching is done
    // separately below, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.view_checkbox_with_textviews_for_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCheckboxWithTextviewsForSelectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id still set to the view just tried; if tvGST is absent,
    // say, the checkbox and price layout found earlier are dropped and the error names tvGST.
    missingId: {
      id = R.id.cb_general;
      AppCompatCheckBox cbGeneral = ViewBindings.findChildViewById(rootView, id);
      if (cbGeneral == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      LinearLayoutCompat priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.tvActualAmount;
      TextView tvActualAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvActualAmount == null) {
        break missingId;
      }

      id = R.id.tvGST;
      TextView tvGST = ViewBindings.findChildViewById(rootView, id);
      if (tvGST == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new ViewCheckboxWithTextviewsForSelectionBinding((LinearLayout) rootView, cbGeneral,
          priceLayout, tvActualAmount, tvGST, tvTotalAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
