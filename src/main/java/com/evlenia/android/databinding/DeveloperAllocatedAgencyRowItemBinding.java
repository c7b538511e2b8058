/*
 * Holds typed references to the views of the developer_allocated_agency_row_item layout: a
 * LinearLayout root with one ImageView and three AnyTextView children. Both inflate overloads end
 * in bind, which finds each child by id and either builds the holder or throws on the first absent
 * id, so callers never get a partly filled one.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

public final class DeveloperAllocatedAgencyRowItemBinding implements ViewBinding {
  /**
   * Root of the row, returned by getRoot. bind casts its argument to LinearLayout, so a root of
   * any other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final AnyTextView tvAgencyName;

  @NonNull
  public final AnyTextView tvDateTime;

  @NonNull
  public final AnyTextView tvRemarks;

  private DeveloperAllocatedAgencyRowItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDelete, @NonNull AnyTextView tvAgencyName,
      @NonNull AnyTextView tvDateTime, @NonNull AnyTextView tvRemarks) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.tvAgencyName = tvAgencyName;
    this.tvDateTime = tvDateTime;
    this.tvRemarks = tvRemarks;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeveloperAllocatedAgencyRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeveloperAllocatedAgencyRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the row itself. parent only lends
    // layout params, and the addView below does the attaching, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.developer_allocated_agency_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeveloperAllocatedAgencyRowItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that was not
      // found.
      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tvAgencyName;
      AnyTextView tvAgencyName = ViewBindings.findChildViewById(rootView, id);
      if (tvAgencyName == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      AnyTextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvRemarks;
      AnyTextView tvRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarks == null) {
        break missingId;
      }

      return new DeveloperAllocatedAgencyRowItemBinding((LinearLayout) rootView, ivDelete,
          tvAgencyName, tvDateTime, tvRemarks);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
