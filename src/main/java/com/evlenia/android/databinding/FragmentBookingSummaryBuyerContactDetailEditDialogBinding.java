/*
 * Gives a dialog layout typed access to its twelve child views: two buttons, two country code
 * pickers, three editable fields with their labels, and two containers. inflate builds the tree
 * from fragment_booking_summary_buyer_contact_detail_edit_dialog and hands it to bind. bind
 * resolves each id in a fixed order and returns a holder only when none is missing. getRoot
 * returns the LinearLayout at the top of the layout.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hbb20.CountryCodePicker;
import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyEditTextView;
import com.wg.helperlibrary.views.AnyTextView;

public final class FragmentBookingSummaryBuyerContactDetailEditDialogBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as a LinearLayout rather than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and set once by the constructor. bind never passes a null to it,
   * so callers can use these fields without null checks.
   */
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final CountryCodePicker ccpContactCountryCode;

  @NonNull
  public final CountryCodePicker ccpMobileCountryCode;

  @NonNull
  public final ConstraintLayout clIndividual;

  @NonNull
  public final AnyEditTextView contactEditText;

  @NonNull
  public final AnyTextView contactTV;

  @NonNull
  public final AnyEditTextView email;

  @NonNull
  public final AnyTextView emailTitle;

  @NonNull
  public final LinearLayout llEditButtons;

  @NonNull
  public final AnyEditTextView mobileEditText;

  @NonNull
  public final AnyTextView mobileNoTV;

  /**
   * Private constructor: bind is the only way to get an instance, and it reaches this call only
   * after all twelve lookups succeed.
   */
  private FragmentBookingSummaryBuyerContactDetailEditDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnSave,
      @NonNull CountryCodePicker ccpContactCountryCode,
      @NonNull CountryCodePicker ccpMobileCountryCode, @NonNull ConstraintLayout clIndividual,
      @NonNull AnyEditTextView contactEditText, @NonNull AnyTextView contactTV,
      @NonNull AnyEditTextView email, @NonNull AnyTextView emailTitle,
      @NonNull LinearLayout llEditButtons, @NonNull AnyEditTextView mobileEditText,
      @NonNull AnyTextView mobileNoTV) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.ccpContactCountryCode = ccpContactCountryCode;
    this.ccpMobileCountryCode = ccpMobileCountryCode;
    this.clIndividual = clIndividual;
    this.contactEditText = contactEditText;
    this.contactTV = contactTV;
    this.email = email;
    this.emailTitle = emailTitle;
    this.llEditButtons = llEditButtons;
    this.mobileEditText = mobileEditText;
    this.mobileNoTV = mobileNoTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookingSummaryBuyerContactDetailEditDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent and false leave the root detached, without LayoutParams from any container.
    // The caller attaches getRoot, for example as dialog content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingSummaryBuyerContactDetailEditDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root, which bind
    // needs. The parent, when given, only shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_booking_summary_buyer_contact_detail_edit_dialog, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, since addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookingSummaryBuyerContactDetailEditDialogBinding bind(
      @NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any missing view breaks out of this labeled block past the return statement, leaving id set
    // to the lookup that failed.
    missingId: {
      // The order of these lookups decides which id is reported. If btnSave and email were both
      // absent, the message would name btnSave, because it is checked first.
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ccpContactCountryCode;
      // The two pickers are found the same way as the other views. A view with this id that is not
      // a CountryCodePicker fails the implicit cast on assignment.
      CountryCodePicker ccpContactCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (ccpContactCountryCode == null) {
        break missingId;
      }

      id = R.id.ccpMobileCountryCode;
      CountryCodePicker ccpMobileCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (ccpMobileCountryCode == null) {
        break missingId;
      }

      id = R.id.clIndividual;
      ConstraintLayout clIndividual = ViewBindings.findChildViewById(rootView, id);
      if (clIndividual == null) {
        break missingId;
      }

      id = R.id.contactEditText;
      AnyEditTextView contactEditText = ViewBindings.findChildViewById(rootView, id);
      if (contactEditText == null) {
        break missingId;
      }

      id = R.id.contactTV;
      AnyTextView contactTV = ViewBindings.findChildViewById(rootView, id);
      if (contactTV == null) {
        break missingId;
      }

      id = R.id.email;
      AnyEditTextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailTitle;
      AnyTextView emailTitle = ViewBindings.findChildViewById(rootView, id);
      if (emailTitle == null) {
        break missingId;
      }

      id = R.id.llEditButtons;
      LinearLayout llEditButtons = ViewBindings.findChildViewById(rootView, id);
      if (llEditButtons == null) {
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

      // rootView must be a LinearLayout, or this cast throws ClassCastException once all children
      // have been found.
      return new FragmentBookingSummaryBuyerContactDetailEditDialogBinding((LinearLayout) rootView,
          btnCancel, btnSave, ccpContactCountryCode, ccpMobileCountryCode, clIndividual,
          contactEditText, contactTV, email, emailTitle, llEditButtons, mobileEditText, mobileNoTV);
    }
    // Only a break from the block above reaches this point. The numeric id is turned into its
    // package:type/entry resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is not caught here, so both inflate overloads throw it too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
