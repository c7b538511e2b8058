/*
 * Binds the dev_buyer_nationality_report_subheading_row_item layout, a LinearLayout root with a
 * name, a sub-name and a value text view. The root is exposed both as getRoot() and as
 * llMainLayout. inflate builds the view and passes it to bind. bind looks up tvName, tvSubName and
 * tvValue in that order and either returns a complete binding or throws, naming the first absent
 * view.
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

public final class DevBuyerNationalityReportSubheadingRowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMainLayout;

  @NonNull
  public final AnyTextView tvName;

  /**
   * Required like the other text views: a layout without it cannot be bound at all.
   */
  @NonNull
  public final AnyTextView tvSubName;

  @NonNull
  public final AnyTextView tvValue;

  private DevBuyerNationalityReportSubheadingRowItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMainLayout, @NonNull AnyTextView tvName,
      @NonNull AnyTextView tvSubName, @NonNull AnyTextView tvValue) {
    this.rootView = rootView;
    this.llMainLayout = llMainLayout;
    this.tvName = tvName;
    this.tvSubName = tvSubName;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevBuyerNationalityReportSubheadingRowItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevBuyerNationalityReportSubheadingRowItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflater returns the row itself; attaching happens below only when
    // requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dev_buyer_nationality_report_subheading_row_item, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevBuyerNationalityReportSubheadingRowItemBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout; otherwise ClassCastException is thrown before any child is
    // checked.
    LinearLayout llMainLayout = (LinearLayout) rootView;

    int id;
    // Each lookup sets id first, so a break leaves the failing id in place. For example, with
    // tvName present and tvSubName missing, the block exits after the second lookup and tvValue is
    // never searched.
    missingId: {
      id = R.id.tvName;
      AnyTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSubName;
      AnyTextView tvSubName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubName == null) {
        break missingId;
      }

      id = R.id.tvValue;
      AnyTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed, so no field of the binding is null.
      return new DevBuyerNationalityReportSubheadingRowItemBinding((LinearLayout) rootView,
          llMainLayout, tvName, tvSubName, tvValue);
    }
    // Converts the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
