/*
 * Binds a buyer information layout holding ten AnyEditTextView fields under a LinearLayout root.
 * inflate creates the tree from the layout resource and passes its root to bind. bind looks up
 * each field by ID in a fixed order and stops at the first one missing, then hands all ten views
 * to the private constructor. The result exposes the root through getRoot and each view as a
 * public final field. Because every field has the same type, the pairing between lookup,
 * constructor parameter and field rests entirely on the argument order.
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
import com.wg.helperlibrary.views.AnyEditTextView;

public final class LayoutBuyerInfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This and the nine fields below are all AnyEditTextView, even where the name begins with tv.
   */
  @NonNull
  public final AnyEditTextView tvAddress;

  @NonNull
  public final AnyEditTextView tvContactNumber;

  @NonNull
  public final AnyEditTextView tvEmail;

  @NonNull
  public final AnyEditTextView tvFirstName;

  @NonNull
  public final AnyEditTextView tvLastName;

  @NonNull
  public final AnyEditTextView tvNationality;

  @NonNull
  public final AnyEditTextView tvNircPassport;

  @NonNull
  public final AnyEditTextView tvOccupation;

  @NonNull
  public final AnyEditTextView tvPostalCode;

  @NonNull
  public final AnyEditTextView tvRelationship;

  /**
   * Ten parameters of one type mean the compiler cannot catch a swapped pair. The order here and
   * in the call from bind must line up field for field: address, contact number, email, first
   * name, last name and so on.
   */
  private LayoutBuyerInfoItemBinding(@NonNull LinearLayout rootView,
      @NonNull AnyEditTextView tvAddress, @NonNull AnyEditTextView tvContactNumber,
      @NonNull AnyEditTextView tvEmail, @NonNull AnyEditTextView tvFirstName,
      @NonNull AnyEditTextView tvLastName, @NonNull AnyEditTextView tvNationality,
      @NonNull AnyEditTextView tvNircPassport, @NonNull AnyEditTextView tvOccupation,
      @NonNull AnyEditTextView tvPostalCode, @NonNull AnyEditTextView tvRelationship) {
    this.rootView = rootView;
    this.tvAddress = tvAddress;
    this.tvContactNumber = tvContactNumber;
    this.tvEmail = tvEmail;
    this.tvFirstName = tvFirstName;
    this.tvLastName = tvLastName;
    this.tvNationality = tvNationality;
    this.tvNircPassport = tvNircPassport;
    this.tvOccupation = tvOccupation;
    this.tvPostalCode = tvPostalCode;
    this.tvRelationship = tvRelationship;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received, the same object that was inflated or passed in.
    return rootView;
  }

  @NonNull
  public static LayoutBuyerInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root has no container layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBuyerInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag leaves attaching to the addView below. The parent still lets the inflater
    // give the root layout params that fit it.
    View root = inflater.inflate(R.layout.layout_buyer_info_item, parent, false);
    // A true attachToParent with a null parent fails at addView before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Running bind here means a layout lacking any of the ten views fails at inflate time, so a
    // half-built binding is never returned.
    return bind(root);
  }

  @NonNull
  public static LayoutBuyerInfoItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in field order. Example: with tvOccupation and tvPostalCode both absent, the
    // first seven succeed, the break fires with id equal to R.id.tvOccupation, and tvPostalCode is
    // never checked.
    missingId: {
      id = R.id.tvAddress;
      // The element type is inferred from the variable, so a view under this ID that is not an
      // AnyEditTextView raises ClassCastException instead of the missing-view error.
      AnyEditTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvContactNumber;
      AnyEditTextView tvContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvContactNumber == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      AnyEditTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvFirstName;
      AnyEditTextView tvFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstName == null) {
        break missingId;
      }

      id = R.id.tvLastName;
      AnyEditTextView tvLastName = ViewBindings.findChildViewById(rootView, id);
      if (tvLastName == null) {
        break missingId;
      }

      id = R.id.tvNationality;
      AnyEditTextView tvNationality = ViewBindings.findChildViewById(rootView, id);
      if (tvNationality == null) {
        break missingId;
      }

      // Looked up by R.id.tvNircPassport, so the layout must use exactly that ID for this field to
      // bind.
      id = R.id.tvNircPassport;
      AnyEditTextView tvNircPassport = ViewBindings.findChildViewById(rootView, id);
      if (tvNircPassport == null) {
        break missingId;
      }

      id = R.id.tvOccupation;
      AnyEditTextView tvOccupation = ViewBindings.findChildViewById(rootView, id);
      if (tvOccupation == null) {
        break missingId;
      }

      id = R.id.tvPostalCode;
      AnyEditTextView tvPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPostalCode == null) {
        break missingId;
      }

      id = R.id.tvRelationship;
      AnyEditTextView tvRelationship = ViewBindings.findChildViewById(rootView, id);
      if (tvRelationship == null) {
        break missingId;
      }

      // Only a full run of all ten lookups reaches this point; the root cast then throws
      // ClassCastException if the root is not a LinearLayout.
      return new LayoutBuyerInfoItemBinding((LinearLayout) rootView, tvAddress, tvContactNumber,
          tvEmail, tvFirstName, tvLastName, tvNationality, tvNircPassport, tvOccupation,
          tvPostalCode, tvRelationship);
    }
    // Resolves the failed numeric ID to its full resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it passes through both inflate methods to their callers without a throws
    // clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
