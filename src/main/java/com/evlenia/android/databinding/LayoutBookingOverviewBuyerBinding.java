/*
 * Binds the views of layout_booking_overview_buyer, a ConstraintLayout with fifteen required
 * children, to final fields so callers skip findViewById. Both inflate overloads end in bind. It
 * looks up each child by id in a fixed order and calls the private constructor only when all
 * fifteen are found. The first absent one aborts the whole bind with an exception naming that id.
 * Views are never partly bound, so a caller holding an instance can use every field without null
 * checks.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.grabner.circleprogress.CircleProgressView;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyButton;
import com.wg.helperlibrary.views.AnyTextView;

public final class LayoutBookingOverviewBuyerBinding implements ViewBinding {
  /**
   * Private, unlike the child views, and returned through getRoot typed as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AnyButton btnAddSignatory;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivProfilePicture;

  @NonNull
  public final ImageView ivReorder;

  @NonNull
  public final View leftIndent;

  @NonNull
  public final LinearLayoutCompat llProfilePicture;

  @NonNull
  public final LinearLayout llProfileUpdated;

  @NonNull
  public final CircleProgressView pvCustom;

  @NonNull
  public final AnyTextView tvBuyerInfo;

  @NonNull
  public final AnyTextView tvDocumentName;

  @NonNull
  public final AnyTextView tvEditProfile;

  @NonNull
  public final AnyTextView tvEditProfilePicture;

  @NonNull
  public final AnyTextView tvName;

  @NonNull
  public final AnyTextView tvProfileUpdated;

  @NonNull
  public final View view2;

  private LayoutBookingOverviewBuyerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnyButton btnAddSignatory, @NonNull ImageView ivDelete,
      @NonNull ImageView ivProfilePicture, @NonNull ImageView ivReorder,
      @NonNull View leftIndent, @NonNull LinearLayoutCompat llProfilePicture,
      @NonNull LinearLayout llProfileUpdated, @NonNull CircleProgressView pvCustom,
      @NonNull AnyTextView tvBuyerInfo, @NonNull AnyTextView tvDocumentName,
      @NonNull AnyTextView tvEditProfile, @NonNull AnyTextView tvEditProfilePicture,
      @NonNull AnyTextView tvName, @NonNull AnyTextView tvProfileUpdated, @NonNull View view2) {
    this.rootView = rootView;
    this.btnAddSignatory = btnAddSignatory;
    this.ivDelete = ivDelete;
    this.ivProfilePicture = ivProfilePicture;
    this.ivReorder = ivReorder;
    this.leftIndent = leftIndent;
    this.llProfilePicture = llProfilePicture;
    this.llProfileUpdated = llProfileUpdated;
    this.pvCustom = pvCustom;
    this.tvBuyerInfo = tvBuyerInfo;
    this.tvDocumentName = tvDocumentName;
    this.tvEditProfile = tvEditProfile;
    this.tvEditProfilePicture = tvEditProfilePicture;
    this.tvName = tvName;
    this.tvProfileUpdated = tvProfileUpdated;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBookingOverviewBuyerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to resolve against, so set its
    // layout params yourself if it is added later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBookingOverviewBuyerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater just for layout params. Adding to it is done below, so
    // it happens only when asked and only once.
    View root = inflater.inflate(R.layout.layout_booking_overview_buyer, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with null it fails here with
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBookingOverviewBuyerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Example: if btnAddSignatory is found but ivDelete is not, id still holds R.id.ivDelete when
    // the break jumps out. The thirteen lookups after it never run, and the exception below names
    // ivDelete.
    missingId: {
      id = R.id.btnAddSignatory;
      // Each id is assigned before its lookup, so at any break id matches the view that was just
      // searched for.
      AnyButton btnAddSignatory = ViewBindings.findChildViewById(rootView, id);
      if (btnAddSignatory == null) {
        break missingId;
      }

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

      id = R.id.ivReorder;
      ImageView ivReorder = ViewBindings.findChildViewById(rootView, id);
      if (ivReorder == null) {
        break missingId;
      }

      id = R.id.leftIndent;
      View leftIndent = ViewBindings.findChildViewById(rootView, id);
      if (leftIndent == null) {
        break missingId;
      }

      id = R.id.llProfilePicture;
      LinearLayoutCompat llProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (llProfilePicture == null) {
        break missingId;
      }

      id = R.id.llProfileUpdated;
      LinearLayout llProfileUpdated = ViewBindings.findChildViewById(rootView, id);
      if (llProfileUpdated == null) {
        break missingId;
      }

      id = R.id.pvCustom;
      CircleProgressView pvCustom = ViewBindings.findChildViewById(rootView, id);
      if (pvCustom == null) {
        break missingId;
      }

      id = R.id.tvBuyerInfo;
      AnyTextView tvBuyerInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyerInfo == null) {
        break missingId;
      }

      id = R.id.tvDocumentName;
      AnyTextView tvDocumentName = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentName == null) {
        break missingId;
      }

      id = R.id.tvEditProfile;
      AnyTextView tvEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvEditProfile == null) {
        break missingId;
      }

      id = R.id.tvEditProfilePicture;
      AnyTextView tvEditProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (tvEditProfilePicture == null) {
        break missingId;
      }

      id = R.id.tvName;
      AnyTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvProfileUpdated;
      AnyTextView tvProfileUpdated = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileUpdated == null) {
        break missingId;
      }

      // view2 is checked last, so it is reported missing only if every other child is present.
      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when every lookup is non-null. The cast fails with ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new LayoutBookingOverviewBuyerBinding((ConstraintLayout) rootView, btnAddSignatory,
          ivDelete, ivProfilePicture, ivReorder, leftIndent, llProfilePicture, llProfileUpdated,
          pvCustom, tvBuyerInfo, tvDocumentName, tvEditProfile, tvEditProfilePicture, tvName,
          tvProfileUpdated, view2);
    }
    // getResourceName gives the full package:type/entry name of the missing id, so the message
    // points at the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
