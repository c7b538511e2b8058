/*
 * Holds typed references to the seventeen required views of the fragment_cb_add_agent layout under
 * a NestedScrollView root. They include a searchable spinner, a register button, a
 * CountryCodePicker, five AnyEditTextView inputs, each with its own AnyTextView, and one more
 * AnyTextView header. Callers get a binding from either inflate method, which builds the tree and
 * hands it to bind, or from bind on an existing tree. bind checks all seventeen lookups in a fixed
 * order and builds the object only if none is null, so code that uses the fields never needs to
 * check them.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hbb20.CountryCodePicker;
import com.evlenia.android.R;
import com.evlenia.android.features.common.ui.views.customSearchSpinner.SearchableSpinner;
import com.wg.helperlibrary.views.AnyEditTextView;
import com.wg.helperlibrary.views.AnyTextView;

public final class FragmentCbAddAgentBinding implements ViewBinding {
  /**
   * The NestedScrollView given to bind; getRoot returns it, and it is the view to add to a
   * container or return from the fragment.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final SearchableSpinner agencySp;

  @NonNull
  public final AnyTextView agencyTV;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final CountryCodePicker ccpMobileCountryCode;

  @NonNull
  public final AnyEditTextView ceaNumberEditText;

  @NonNull
  public final AnyTextView ceaNumberTV;

  @NonNull
  public final AnyEditTextView emailEditText;

  @NonNull
  public final AnyTextView emailTV;

  @NonNull
  public final AnyEditTextView firstNameEditText;

  @NonNull
  public final AnyTextView firstNameTV;

  @NonNull
  public final AnyEditTextView lastNameEditText;

  @NonNull
  public final AnyTextView lastNameTV;

  @NonNull
  public final AnyEditTextView mobileEditText;

  @NonNull
  public final AnyTextView mobileNoTV;

  @NonNull
  public final AnyEditTextView nricFinEditText;

  @NonNull
  public final AnyTextView nricFinTV;

  @NonNull
  public final AnyTextView tvBookingHeaderTitle;

  /**
   * Parameters are taken by position, and several neighbours share a type (AnyEditTextView,
   * AnyTextView), so swapping two of them still compiles but puts a view in the wrong field; bind
   * must pass them in this exact order.
   */
  private FragmentCbAddAgentBinding(@NonNull NestedScrollView rootView,
      @NonNull SearchableSpinner agencySp, @NonNull AnyTextView agencyTV, @NonNull Button btnRegister,
      @NonNull CountryCodePicker ccpMobileCountryCode, @NonNull AnyEditTextView ceaNumberEditText,
      @NonNull AnyTextView ceaNumberTV, @NonNull AnyEditTextView emailEditText,
      @NonNull AnyTextView emailTV, @NonNull AnyEditTextView firstNameEditText,
      @NonNull AnyTextView firstNameTV, @NonNull AnyEditTextView lastNameEditText,
      @NonNull AnyTextView lastNameTV, @NonNull AnyEditTextView mobileEditText,
      @NonNull AnyTextView mobileNoTV, @NonNull AnyEditTextView nricFinEditText,
      @NonNull AnyTextView nricFinTV, @NonNull AnyTextView tvBookingHeaderTitle) {
    this.rootView = rootView;
    this.agencySp = agencySp;
    this.agencyTV = agencyTV;
    this.btnRegister = btnRegister;
    this.ccpMobileCountryCode = ccpMobileCountryCode;
    this.ceaNumberEditText = ceaNumberEditText;
    this.ceaNumberTV = ceaNumberTV;
    this.emailEditText = emailEditText;
    this.emailTV = emailTV;
    this.firstNameEditText = firstNameEditText;
    this.firstNameTV = firstNameTV;
    this.lastNameEditText = lastNameEditText;
    this.lastNameTV = lastNameTV;
    this.mobileEditText = mobileEditText;
    this.mobileNoTV = mobileNoTV;
    this.nricFinEditText = nricFinEditText;
    this.nricFinTV = nricFinTV;
    this.tvBookingHeaderTitle = tvBookingHeaderTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCbAddAgentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root gets no container layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCbAddAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the third argument is always false, and attachment
    // happens through addView below.
    View root = inflater.inflate(R.layout.fragment_cb_add_agent, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child is missing, the exception comes after the root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCbAddAgentBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup first stores its ID in id, so an early break reports the first missing view in
      // this order; with agencySp present and agencyTV absent, the message names agencyTV even if
      // later views are also missing.
      id = R.id.agencySp;
      // findChildViewById looks only among descendants of rootView and returns null for an absent
      // ID, which sends control to the throw below.
      SearchableSpinner agencySp = ViewBindings.findChildViewById(rootView, id);
      if (agencySp == null) {
        break missingId;
      }

      id = R.id.agencyTV;
      AnyTextView agencyTV = ViewBindings.findChildViewById(rootView, id);
      if (agencyTV == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      // The lookup returns whatever view has this ID as a CountryCodePicker; a view of another
      // type here fails with ClassCastException, not with the missing-view exception.
      id = R.id.ccpMobileCountryCode;
      CountryCodePicker ccpMobileCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (ccpMobileCountryCode == null) {
        break missingId;
      }

      id = R.id.ceaNumberEditText;
      AnyEditTextView ceaNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (ceaNumberEditText == null) {
        break missingId;
      }

      id = R.id.ceaNumberTV;
      AnyTextView ceaNumberTV = ViewBindings.findChildViewById(rootView, id);
      if (ceaNumberTV == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      AnyEditTextView emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.emailTV;
      AnyTextView emailTV = ViewBindings.findChildViewById(rootView, id);
      if (emailTV == null) {
        break missingId;
      }

      id = R.id.firstNameEditText;
      AnyEditTextView firstNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEditText == null) {
        break missingId;
      }

      id = R.id.firstNameTV;
      AnyTextView firstNameTV = ViewBindings.findChildViewById(rootView, id);
      if (firstNameTV == null) {
        break missingId;
      }

      id = R.id.lastNameEditText;
      AnyEditTextView lastNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEditText == null) {
        break missingId;
      }

      id = R.id.lastNameTV;
      AnyTextView lastNameTV = ViewBindings.findChildViewById(rootView, id);
      if (lastNameTV == null) {
        break missingId;
      }

      id = R.id.mobileEditText;
      AnyEditTextView mobileEditText = ViewBindings.findChildViewById(rootView, id);
      if (mobileEditText == null) {
        break missingId;
      }

      id = R.id.mobileNoTV;
      AnyTextView mobileNoTV = ViewBindings.findChildViewById(rootView, id);
      if (mobileNoTV == null) {
        break missingId;
      }

      id = R.id.nricFinEditText;
      AnyEditTextView nricFinEditText = ViewBindings.findChildViewById(rootView, id);
      if (nricFinEditText == null) {
        break missingId;
      }

      id = R.id.nricFinTV;
      AnyTextView nricFinTV = ViewBindings.findChildViewById(rootView, id);
      if (nricFinTV == null) {
        break missingId;
      }

      // Last of the seventeen checks; reaching the return below means every field will be
      // non-null.
      id = R.id.tvBookingHeaderTitle;
      AnyTextView tvBookingHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingHeaderTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a NestedScrollView; a different root type throws
      // ClassCastException instead of returning.
      return new FragmentCbAddAgentBinding((NestedScrollView) rootView, agencySp, agencyTV,
          btnRegister, ccpMobileCountryCode, ceaNumberEditText, ceaNumberTV, emailEditText,
          emailTV, firstNameEditText, firstNameTV, lastNameEditText, lastNameTV, mobileEditText,
          mobileNoTV, nricFinEditText, nricFinTV, tvBookingHeaderTitle);
    }
    // id still holds the ID that failed, and getResourceName turns it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers of bind and inflate
    // never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
