/*
 * Binds one remarks row layout, rooted at a LinearLayout, to its six required children: four
 * AnyTextView fields and two plain View fields. Both inflate overloads pass the new root to bind.
 * bind resolves each child by id in a fixed order and builds the binding only when all six are
 * found; otherwise it throws with the missing view's resource name.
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

public final class DevSaleSummaryRemarksRowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so any widget at this id satisfies bind; the same holds for upperLine.
   */
  @NonNull
  public final View lowerLine;

  @NonNull
  public final AnyTextView tvAgent;

  @NonNull
  public final AnyTextView tvDate;

  @NonNull
  public final AnyTextView tvRemarks;

  @NonNull
  public final AnyTextView tvStatus;

  @NonNull
  public final View upperLine;

  private DevSaleSummaryRemarksRowItemBinding(@NonNull LinearLayout rootView,
      @NonNull View lowerLine, @NonNull AnyTextView tvAgent, @NonNull AnyTextView tvDate,
      @NonNull AnyTextView tvRemarks, @NonNull AnyTextView tvStatus, @NonNull View upperLine) {
    this.rootView = rootView;
    this.lowerLine = lowerLine;
    this.tvAgent = tvAgent;
    this.tvDate = tvDate;
    this.tvRemarks = tvRemarks;
    this.tvStatus = tvStatus;
    this.upperLine = upperLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, leaving the row detached and without container layout params.
   */
  @NonNull
  public static DevSaleSummaryRemarksRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevSaleSummaryRemarksRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the row as the returned view, so bind sees the right root.
    View root = inflater.inflate(R.layout.dev_sale_summary_remarks_row_item, parent, false);
    // Needs a non-null parent here; a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout; the cast happens only after all six lookups succeed.
   */
  @NonNull
  public static DevSaleSummaryRemarksRowItemBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // The first absent id stops the search: with lowerLine and upperLine both missing, lowerLine
      // is reported.
      id = R.id.lowerLine;
      View lowerLine = ViewBindings.findChildViewById(rootView, id);
      if (lowerLine == null) {
        break missingId;
      }

      id = R.id.tvAgent;
      AnyTextView tvAgent = ViewBindings.findChildViewById(rootView, id);
      if (tvAgent == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AnyTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvRemarks;
      AnyTextView tvRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarks == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      AnyTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.upperLine;
      View upperLine = ViewBindings.findChildViewById(rootView, id);
      if (upperLine == null) {
        break missingId;
      }

      return new DevSaleSummaryRemarksRowItemBinding((LinearLayout) rootView, lowerLine, tvAgent,
          tvDate, tvRemarks, tvStatus, upperLine);
    }
    // Maps the failed id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
