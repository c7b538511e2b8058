/*
 * Binds a row layout with a LinearLayout root, holding typed references to thirteen child views:
 * eleven AnyTextView fields and two plain View fields. Callers can inflate the row through either
 * inflate overload, and both end in bind, or they can pass an already inflated row straight to
 * bind. bind looks up every required child in a fixed order and builds the holder only when all
 * thirteen are found. Otherwise it throws, so a constructed instance never has a null field.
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

public final class LayoutBuyerParticularsVerificationRowItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the view it is given to
   * LinearLayout, so a row whose top view has another type fails at that cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public child reference is final and assigned once in the constructor, so a holder stays
   * tied to the one row view it was built from and cannot be rebound.
   */
  @NonNull
  public final View nricPassportLine;

  @NonNull
  public final View primaryAddressDivider;

  @NonNull
  public final AnyTextView tvContactNo;

  @NonNull
  public final AnyTextView tvEmail;

  @NonNull
  public final AnyTextView tvMailingAddress;

  @NonNull
  public final AnyTextView tvMailingAddressTitle;

  @NonNull
  public final AnyTextView tvName;

  @NonNull
  public final AnyTextView tvNameTitle;

  @NonNull
  public final AnyTextView tvNircPassportTitle;

  @NonNull
  public final AnyTextView tvPassportNo;

  @NonNull
  public final AnyTextView tvPrimaryAddress;

  @NonNull
  public final AnyTextView tvPrimaryAddressTitle;

  @NonNull
  public final AnyTextView tvSrNo;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private LayoutBuyerParticularsVerificationRowItemBinding(@NonNull LinearLayout rootView,
      @NonNull View nricPassportLine, @NonNull View primaryAddressDivider,
      @NonNull AnyTextView tvContactNo, @NonNull AnyTextView tvEmail,
      @NonNull AnyTextView tvMailingAddress, @NonNull AnyTextView tvMailingAddressTitle,
      @NonNull AnyTextView tvName, @NonNull AnyTextView tvNameTitle,
      @NonNull AnyTextView tvNircPassportTitle, @NonNull AnyTextView tvPassportNo,
      @NonNull AnyTextView tvPrimaryAddress, @NonNull AnyTextView tvPrimaryAddressTitle,
      @NonNull AnyTextView tvSrNo) {
    this.rootView = rootView;
    this.nricPassportLine = nricPassportLine;
    this.primaryAddressDivider = primaryAddressDivider;
    this.tvContactNo = tvContactNo;
    this.tvEmail = tvEmail;
    this.tvMailingAddress = tvMailingAddress;
    this.tvMailingAddressTitle = tvMailingAddressTitle;
    this.tvName = tvName;
    this.tvNameTitle = tvNameTitle;
    this.tvNircPassportTitle = tvNircPassportTitle;
    this.tvPassportNo = tvPassportNo;
    this.tvPrimaryAddress = tvPrimaryAddress;
    this.tvPrimaryAddressTitle = tvPrimaryAddressTitle;
    this.tvSrNo = tvSrNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout type rather than View, so callers can use LinearLayout methods
    // without a cast.
    return rootView;
  }

  @NonNull
  public static LayoutBuyerParticularsVerificationRowItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere; the caller must add it to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBuyerParticularsVerificationRowItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. Attaching is
    // left false so that inflate returns the row's own top view and not the parent; attaching is
    // then done by hand below.
    View root = inflater.inflate(R.layout.layout_buyer_particulars_verification_row_item, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBuyerParticularsVerificationRowItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id still in "id".
    int id;
    // The checks run in this fixed order, and only the first missing id is reported even when
    // several are absent. For example, if both tvEmail and tvName are missing, the block exits at
    // tvEmail and tvName is never looked up.
    missingId: {
      id = R.id.nricPassportLine;
      View nricPassportLine = ViewBindings.findChildViewById(rootView, id);
      if (nricPassportLine == null) {
        break missingId;
      }

      id = R.id.primaryAddressDivider;
      View primaryAddressDivider = ViewBindings.findChildViewById(rootView, id);
      if (primaryAddressDivider == null) {
        break missingId;
      }

      id = R.id.tvContactNo;
      AnyTextView tvContactNo = ViewBindings.findChildViewById(rootView, id);
      if (tvContactNo == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      AnyTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvMailingAddress;
      AnyTextView tvMailingAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMailingAddress == null) {
        break missingId;
      }

      id = R.id.tvMailingAddressTitle;
      AnyTextView tvMailingAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMailingAddressTitle == null) {
        break missingId;
      }

      id = R.id.tvName;
      AnyTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNameTitle;
      AnyTextView tvNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.tvNircPassportTitle;
      AnyTextView tvNircPassportTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNircPassportTitle == null) {
        break missingId;
      }

      id = R.id.tvPassportNo;
      AnyTextView tvPassportNo = ViewBindings.findChildViewById(rootView, id);
      if (tvPassportNo == null) {
        break missingId;
      }

      id = R.id.tvPrimaryAddress;
      AnyTextView tvPrimaryAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimaryAddress == null) {
        break missingId;
      }

      id = R.id.tvPrimaryAddressTitle;
      AnyTextView tvPrimaryAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimaryAddressTitle == null) {
        break missingId;
      }

      id = R.id.tvSrNo;
      AnyTextView tvSrNo = ViewBindings.findChildViewById(rootView, id);
      if (tvSrNo == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups return non-null. The LinearLayout cast is the last
      // check and fails with ClassCastException if the root has another type.
      return new LayoutBuyerParticularsVerificationRowItemBinding((LinearLayout) rootView,
          nricPassportLine, primaryAddressDivider, tvContactNo, tvEmail, tvMailingAddress,
          tvMailingAddressTitle, tvName, tvNameTitle, tvNircPassportTitle, tvPassportNo,
          tvPrimaryAddress, tvPrimaryAddressTitle, tvSrNo);
    }
    // Turns the numeric id into its resource name for the message. For example, a missing tvEmail
    // leaves id equal to R.id.tvEmail, and the exception reads "Missing required view with ID: "
    // followed by a name such as package:id/tvEmail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
