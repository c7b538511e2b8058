/*
 * Gives typed access to the children of the discount-code row layout. inflate loads that layout
 * and passes its root to bind. bind finds the delete icon and six text views by id, stops at the
 * first one that is absent, and builds the binding only when all seven were found. The root must
 * be a LinearLayout, since it is cast to one for the rootView field that getRoot returns.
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

public final class DeveloperProjectDiscountCodesRowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final AnyTextView tvAppliedBy;

  @NonNull
  public final AnyTextView tvCode;

  @NonNull
  public final AnyTextView tvDateCreated;

  @NonNull
  public final AnyTextView tvStatus;

  @NonNull
  public final AnyTextView tvTimestamp;

  @NonNull
  public final AnyTextView tvUnitNo;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever null.
   */
  private DeveloperProjectDiscountCodesRowItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDelete, @NonNull AnyTextView tvAppliedBy, @NonNull AnyTextView tvCode,
      @NonNull AnyTextView tvDateCreated, @NonNull AnyTextView tvStatus,
      @NonNull AnyTextView tvTimestamp, @NonNull AnyTextView tvUnitNo) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.tvAppliedBy = tvAppliedBy;
    this.tvCode = tvCode;
    this.tvDateCreated = tvDateCreated;
    this.tvStatus = tvStatus;
    this.tvTimestamp = tvTimestamp;
    this.tvUnitNo = tvUnitNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeveloperProjectDiscountCodesRowItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no parent-derived LayoutParams until something
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeveloperProjectDiscountCodesRowItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, serves only to shape the root's LayoutParams; the root is not
    // attached here, so the value returned is the row itself.
    View root = inflater.inflate(R.layout.developer_project_discount_codes_row_item, parent, false);
    // A true flag with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeveloperProjectDiscountCodesRowItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The first null result breaks out of this block to the error path, and id still names the
    // view that failed.
    missingId: {
      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tvAppliedBy;
      AnyTextView tvAppliedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvAppliedBy == null) {
        break missingId;
      }

      id = R.id.tvCode;
      AnyTextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvDateCreated;
      AnyTextView tvDateCreated = ViewBindings.findChildViewById(rootView, id);
      if (tvDateCreated == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      AnyTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTimestamp;
      AnyTextView tvTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (tvTimestamp == null) {
        break missingId;
      }

      id = R.id.tvUnitNo;
      AnyTextView tvUnitNo = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitNo == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all lookups pass, so a root of another type fails
      // with ClassCastException rather than a missing-view error.
      return new DeveloperProjectDiscountCodesRowItemBinding((LinearLayout) rootView, ivDelete,
          tvAppliedBy, tvCode, tvDateCreated, tvStatus, tvTimestamp, tvUnitNo);
    }
    // Turns the numeric id into its package:type/entry resource name, so the message names the
    // absent view, for example tvStatus when it is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
