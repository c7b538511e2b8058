/*
 * Inflates or wraps the layout_text_unit_item layout and exposes its RelativeLayout root plus five
 * AnyTextView children as public final fields. Each inflate overload ends in bind, which finds the
 * children by id in the order tvPType, tvPrice, tvResidenceName, tvUnitNo, tvdetails. The private
 * constructor runs only after all five are found. Otherwise bind throws a NullPointerException
 * that names the first id it could not resolve.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

public final class LayoutTextUnitItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AnyTextView tvPType;

  @NonNull
  public final AnyTextView tvPrice;

  @NonNull
  public final AnyTextView tvResidenceName;

  @NonNull
  public final AnyTextView tvUnitNo;

  @NonNull
  public final AnyTextView tvdetails;

  private LayoutTextUnitItemBinding(@NonNull RelativeLayout rootView, @NonNull AnyTextView tvPType,
      @NonNull AnyTextView tvPrice, @NonNull AnyTextView tvResidenceName,
      @NonNull AnyTextView tvUnitNo, @NonNull AnyTextView tvdetails) {
    this.rootView = rootView;
    this.tvPType = tvPType;
    this.tvPrice = tvPrice;
    this.tvResidenceName = tvResidenceName;
    this.tvUnitNo = tvUnitNo;
    this.tvdetails = tvdetails;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextUnitItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTextUnitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so attaching stays under attachToParent; a true flag with a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.layout_text_unit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextUnitItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null result from any lookup breaks out with id still pointing at that view; e.g. if
    // tvUnitNo and tvdetails are both absent, only tvUnitNo is reported, because the search stops
    // at the first failure.
    missingId: {
      id = R.id.tvPType;
      AnyTextView tvPType = ViewBindings.findChildViewById(rootView, id);
      if (tvPType == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      AnyTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvResidenceName;
      AnyTextView tvResidenceName = ViewBindings.findChildViewById(rootView, id);
      if (tvResidenceName == null) {
        break missingId;
      }

      id = R.id.tvUnitNo;
      AnyTextView tvUnitNo = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitNo == null) {
        break missingId;
      }

      id = R.id.tvdetails;
      AnyTextView tvdetails = ViewBindings.findChildViewById(rootView, id);
      if (tvdetails == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; any other type gives a ClassCastException.
      return new LayoutTextUnitItemBinding((RelativeLayout) rootView, tvPType, tvPrice,
          tvResidenceName, tvUnitNo, tvdetails);
    }
    // Converts the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
