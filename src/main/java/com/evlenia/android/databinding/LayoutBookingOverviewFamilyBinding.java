/*
 * Binds layout_booking_overview_family, a ConstraintLayout holding eight required child views, to
 * public final fields. Both inflate overloads inflate the layout and hand the root to bind. bind
 * resolves the children by id in a fixed order and throws, naming the first one absent. The
 * constructor runs only when all eight exist.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

public final class LayoutBookingOverviewFamilyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ivDelete and tvDelete are separate required views with separate ids; a layout missing either
   * one cannot be bound.
   */
  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivProfilePicture;

  @NonNull
  public final AnyTextView tvDelete;

  @NonNull
  public final AnyTextView tvEoiNo;

  @NonNull
  public final AnyTextView tvName;

  @NonNull
  public final AnyTextView tvPassportNo;

  @NonNull
  public final AnyTextView tvRelationship;

  @NonNull
  public final View view2;

  /**
   * Private, so instances come only from bind, after all eight lookups succeeded.
   */
  private LayoutBookingOverviewFamilyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDelete, @NonNull ImageView ivProfilePicture,
      @NonNull AnyTextView tvDelete, @NonNull AnyTextView tvEoiNo, @NonNull AnyTextView tvName,
      @NonNull AnyTextView tvPassportNo, @NonNull AnyTextView tvRelationship,
      @NonNull View view2) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivProfilePicture = ivProfilePicture;
    this.tvDelete = tvDelete;
    this.tvEoiNo = tvEoiNo;
    this.tvName = tvName;
    this.tvPassportNo = tvPassportNo;
    this.tvRelationship = tvRelationship;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBookingOverviewFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is detached and its root layout params stay
    // unresolved until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBookingOverviewFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. Because addView is called by hand below, a true
    // flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_booking_overview_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBookingOverviewFamilyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Example: a layout lacking only tvPassportNo passes the first five lookups and breaks with
      // id set to R.id.tvPassportNo. tvRelationship and view2 are never checked.
      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivProfilePicture;
      ImageView ivProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePicture == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      AnyTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvEoiNo;
      AnyTextView tvEoiNo = ViewBindings.findChildViewById(rootView, id);
      if (tvEoiNo == null) {
        break missingId;
      }

      id = R.id.tvName;
      AnyTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPassportNo;
      AnyTextView tvPassportNo = ViewBindings.findChildViewById(rootView, id);
      if (tvPassportNo == null) {
        break missingId;
      }

      id = R.id.tvRelationship;
      AnyTextView tvRelationship = ViewBindings.findChildViewById(rootView, id);
      if (tvRelationship == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even when every child was
      // found.
      return new LayoutBookingOverviewFamilyBinding((ConstraintLayout) rootView, ivDelete,
          ivProfilePicture, tvDelete, tvEoiNo, tvName, tvPassportNo, tvRelationship, view2);
    }
    // id still holds the value set just before the failed lookup, so the message gives that view's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
