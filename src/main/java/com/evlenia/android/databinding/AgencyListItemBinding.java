/*
 * Binds the agency_list_item layout: bind finds six views by ID below a LinearLayout root and
 * keeps them in final fields. If any is absent, it throws and names the first ID not found.
 * inflate inflates the layout, optionally adds it to a parent, and passes the new root to bind.
 * bind can also be called on an item view that is already inflated.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

public final class AgencyListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up as R.id.description_layout, the one ID here whose spelling differs from its field
   * name.
   */
  @NonNull
  public final ConstraintLayout descriptionLayout;

  @NonNull
  public final LinearLayout moreLBtn;

  @NonNull
  public final LinearLayout shareLBtn;

  @NonNull
  public final AnyTextView tvAddress;

  @NonNull
  public final AnyTextView tvAgencyName;

  @NonNull
  public final AnyTextView tvEnquireOrIndicator;

  private AgencyListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout descriptionLayout, @NonNull LinearLayout moreLBtn,
      @NonNull LinearLayout shareLBtn, @NonNull AnyTextView tvAddress,
      @NonNull AnyTextView tvAgencyName, @NonNull AnyTextView tvEnquireOrIndicator) {
    this.rootView = rootView;
    this.descriptionLayout = descriptionLayout;
    this.moreLBtn = moreLBtn;
    this.shareLBtn = shareLBtn;
    this.tvAddress = tvAddress;
    this.tvAgencyName = tvAgencyName;
    this.tvEnquireOrIndicator = tvEnquireOrIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgencyListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgencyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the view returned is the item root itself, not the parent; the
    // parent, if any, still provides layout params.
    View root = inflater.inflate(R.layout.agency_list_item, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgencyListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Lookups run in this fixed order and stop at the first null, with id still set to that
    // lookup; if moreLBtn and tvAddress were both absent, only moreLBtn would be named.
    missingId: {
      id = R.id.description_layout;
      ConstraintLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.moreLBtn;
      LinearLayout moreLBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreLBtn == null) {
        break missingId;
      }

      id = R.id.shareLBtn;
      LinearLayout shareLBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareLBtn == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      AnyTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAgencyName;
      AnyTextView tvAgencyName = ViewBindings.findChildViewById(rootView, id);
      if (tvAgencyName == null) {
        break missingId;
      }

      id = R.id.tvEnquireOrIndicator;
      AnyTextView tvEnquireOrIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvEnquireOrIndicator == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a LinearLayout passes every lookup and
      // then throws ClassCastException.
      return new AgencyListItemBinding((LinearLayout) rootView, descriptionLayout, moreLBtn,
          shareLBtn, tvAddress, tvAgencyName, tvEnquireOrIndicator);
    }
    // The numeric id is resolved to its resource name only on this failure path, and the message
    // ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
