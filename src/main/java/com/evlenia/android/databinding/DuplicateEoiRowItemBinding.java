/*
 * Holds typed references to the three AnyTextView children of the duplicate_eoi_row_item layout
 * under its ConstraintLayout root. Both inflate overloads end in bind, which checks each child id
 * before constructing, so the fields are all non-null.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

public final class DuplicateEoiRowItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AnyTextView tvAgencyName;

  @NonNull
  public final AnyTextView tvAgentName;

  @NonNull
  public final AnyTextView tvEoiNumber;

  private DuplicateEoiRowItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnyTextView tvAgencyName, @NonNull AnyTextView tvAgentName,
      @NonNull AnyTextView tvEoiNumber) {
    this.rootView = rootView;
    this.tvAgencyName = tvAgencyName;
    this.tvAgentName = tvAgentName;
    this.tvEoiNumber = tvEoiNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DuplicateEoiRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DuplicateEoiRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; when attachToParent is true the root is added with
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.duplicate_eoi_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks tvAgencyName, tvAgentName and tvEoiNumber in that order; if the first two are both
   * absent, the exception names only tvAgencyName.
   */
  @NonNull
  public static DuplicateEoiRowItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.tvAgencyName;
      AnyTextView tvAgencyName = ViewBindings.findChildViewById(rootView, id);
      if (tvAgencyName == null) {
        break missingId;
      }

      id = R.id.tvAgentName;
      AnyTextView tvAgentName = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentName == null) {
        break missingId;
      }

      id = R.id.tvEoiNumber;
      AnyTextView tvEoiNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvEoiNumber == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all three lookups succeed, so a missing child is
      // reported before a wrong root class raises ClassCastException.
      return new DuplicateEoiRowItemBinding((ConstraintLayout) rootView, tvAgencyName, tvAgentName,
          tvEoiNumber);
    }
    // The id still holds the value set just before the failed lookup, and its package:type/entry
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
