/*
 * Holds typed references to the views of the fragment_booking_beneficiary_particulars layout,
 * rooted in a ScrollView. The inflate overloads build the tree and delegate to bind. bind finds
 * five required descendants by id, in order, and only then calls the private constructor. If an id
 * cannot be found, it is turned into its resource name and thrown as a NullPointerException, so no
 * partly filled binding is ever returned.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.evlenia.android.features.booking.buyerperticulars.views.BuyerAddressView;
import com.evlenia.android.features.booking.buyingintrust.views.BeneficiaryParticularsBasicView;
import com.wg.helperlibrary.views.AnyTextView;

public final class FragmentBookingBeneficiaryParticularsBinding implements ViewBinding {
  /**
   * getRoot returns this typed as ScrollView, so callers can use scrolling methods without
   * casting.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AnyTextView addressSessionTitle;

  /**
   * Typed as the custom view class found under this id, so callers reach its own methods without a
   * cast. If the layout places another class under the id, the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final BeneficiaryParticularsBasicView beneficiaryParticularsView;

  @NonNull
  public final BuyerAddressView buyerAddressView;

  @NonNull
  public final AnyTextView buyerParticularsSectionTitle;

  @NonNull
  public final LinearLayout llContent;

  private FragmentBookingBeneficiaryParticularsBinding(@NonNull ScrollView rootView,
      @NonNull AnyTextView addressSessionTitle,
      @NonNull BeneficiaryParticularsBasicView beneficiaryParticularsView,
      @NonNull BuyerAddressView buyerAddressView,
      @NonNull AnyTextView buyerParticularsSectionTitle, @NonNull LinearLayout llContent) {
    this.rootView = rootView;
    this.addressSessionTitle = addressSessionTitle;
    this.beneficiaryParticularsView = beneficiaryParticularsView;
    this.buyerAddressView = buyerAddressView;
    this.buyerParticularsSectionTitle = buyerParticularsSectionTitle;
    this.llContent = llContent;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookingBeneficiaryParticularsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the root detached and its XML layout
    // parameters unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingBeneficiaryParticularsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, and a true attachToParent is handled by addView
    // afterwards. This keeps the returned binding pointing at the ScrollView rather than at
    // parent. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_booking_beneficiary_particulars, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookingBeneficiaryParticularsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed check breaks out of this block with id still set to the view being sought, which
    // is the only value the error path below uses.
    missingId: {
      // For example, if addressSessionTitle and beneficiaryParticularsView are found but
      // buyerAddressView is not, the break leaves id at R.id.buyerAddressView and the last two
      // lookups are skipped.
      id = R.id.addressSessionTitle;
      AnyTextView addressSessionTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressSessionTitle == null) {
        break missingId;
      }

      id = R.id.beneficiaryParticularsView;
      BeneficiaryParticularsBasicView beneficiaryParticularsView = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryParticularsView == null) {
        break missingId;
      }

      id = R.id.buyerAddressView;
      BuyerAddressView buyerAddressView = ViewBindings.findChildViewById(rootView, id);
      if (buyerAddressView == null) {
        break missingId;
      }

      id = R.id.buyerParticularsSectionTitle;
      AnyTextView buyerParticularsSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (buyerParticularsSectionTitle == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // The null checks do not cover this cast: a root that is not a ScrollView throws
      // ClassCastException rather than the missing-view exception.
      return new FragmentBookingBeneficiaryParticularsBinding((ScrollView) rootView,
          addressSessionTitle, beneficiaryParticularsView, buyerAddressView,
          buyerParticularsSectionTitle, llContent);
    }
    // getResourceName gives the package:type/entry form, so the message names the id as written in
    // the layout instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
