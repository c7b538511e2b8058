/*
 * Binds one statistics heading row, rooted at a LinearLayout, to six required children: a nested
 * llMainLayout, a RadioGroup with two RadioButton fields, and two AnyTextView fields. inflate
 * hands the new root to bind. bind finds each child by id and constructs the binding only when all
 * six exist; otherwise it throws with the first missing id's name.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

public final class DevSalesStatisticsHeadingRowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike in the data row, this is a separate child found by id, so it is a different view from
   * getRoot().
   */
  @NonNull
  public final LinearLayout llMainLayout;

  @NonNull
  public final RadioButton rbGSTExc;

  @NonNull
  public final RadioButton rbGSTInc;

  /**
   * Held alongside its two buttons; bind checks the buttons before the group, but all three must
   * be present.
   */
  @NonNull
  public final RadioGroup rgGSTIncExc;

  @NonNull
  public final AnyTextView tvTitle;

  @NonNull
  public final AnyTextView tvValue;

  private DevSalesStatisticsHeadingRowItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMainLayout, @NonNull RadioButton rbGSTExc,
      @NonNull RadioButton rbGSTInc, @NonNull RadioGroup rgGSTIncExc,
      @NonNull AnyTextView tvTitle, @NonNull AnyTextView tvValue) {
    this.rootView = rootView;
    this.llMainLayout = llMainLayout;
    this.rbGSTExc = rbGSTExc;
    this.rbGSTInc = rbGSTInc;
    this.rgGSTIncExc = rgGSTIncExc;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevSalesStatisticsHeadingRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevSalesStatisticsHeadingRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the row; attaching, if requested, is done just
    // below.
    View root = inflater.inflate(R.layout.dev_sales_statistics_heading_row_item, parent, false);
    // parent must be non-null when this is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout containing all six ids; the cast runs only after every lookup
   * succeeds.
   */
  @NonNull
  public static DevSalesStatisticsHeadingRowItemBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // The fixed lookup order sets which id is reported: if rbGSTInc and rgGSTIncExc are both
      // missing, rbGSTInc is named.
      id = R.id.llMainLayout;
      LinearLayout llMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (llMainLayout == null) {
        break missingId;
      }

      id = R.id.rbGSTExc;
      RadioButton rbGSTExc = ViewBindings.findChildViewById(rootView, id);
      if (rbGSTExc == null) {
        break missingId;
      }

      id = R.id.rbGSTInc;
      RadioButton rbGSTInc = ViewBindings.findChildViewById(rootView, id);
      if (rbGSTInc == null) {
        break missingId;
      }

      id = R.id.rgGSTIncExc;
      RadioGroup rgGSTIncExc = ViewBindings.findChildViewById(rootView, id);
      if (rgGSTIncExc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AnyTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvValue;
      AnyTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new DevSalesStatisticsHeadingRowItemBinding((LinearLayout) rootView, llMainLayout,
          rbGSTExc, rbGSTInc, rgGSTIncExc, tvTitle, tvValue);
    }
    // Converts the failed id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
