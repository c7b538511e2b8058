/*
 * Binds the view_authorised_representative_details tree and gives typed access to a checkbox, a
 * country code picker, four AnyEditTextView inputs, an AnyTextView title and a LinearLayout field
 * container under a LinearLayout root. inflate creates the tree, optionally attaches it to a
 * parent, and delegates to bind. bind resolves all eight children by id in a fixed order and
 * builds the holder only when every one is present. The first absent view aborts binding with a
 * NullPointerException naming that id.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hbb20.CountryCodePicker;
import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyEditTextView;
import com.wg.helperlibrary.views.AnyTextView;

public final class ViewAuthorisedRepresentativeDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbAddAuthorisedRepresentative;

  @NonNull
  public final CountryCodePicker ccpCountryCode;

  @NonNull
  public final AnyEditTextView etContact;

  @NonNull
  public final AnyEditTextView etEmail;

  @NonNull
  public final AnyEditTextView etIdentityNo;

  @NonNull
  public final AnyEditTextView etLegalName;

  @NonNull
  public final AnyTextView identityNoTitle;

  @NonNull
  public final LinearLayout llFields;

  private ViewAuthorisedRepresentativeDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox cbAddAuthorisedRepresentative,
      @NonNull CountryCodePicker ccpCountryCode, @NonNull AnyEditTextView etContact,
      @NonNull AnyEditTextView etEmail, @NonNull AnyEditTextView etIdentityNo,
      @NonNull AnyEditTextView etLegalName, @NonNull AnyTextView identityNoTitle,
      @NonNull LinearLayout llFields) {
    this.rootView = rootView;
    this.cbAddAuthorisedRepresentative = cbAddAuthorisedRepresentative;
    this.ccpCountryCode = ccpCountryCode;
    this.etContact = etContact;
    this.etEmail = etEmail;
    this.etIdentityNo = etIdentityNo;
    this.etLegalName = etLegalName;
    this.identityNoTitle = identityNoTitle;
    this.llFields = llFields;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAuthorisedRepresentativeDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAuthorisedRepresentativeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The parent only supplies layout params,
    // and any attaching is done by addView below.
    View root = inflater.inflate(R.layout.view_authorised_representative_details, parent, false);
    // When this is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAuthorisedRepresentativeDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Lookups stop at the first absent view. If several are missing, only the earliest in this
    // order is reported; for example, a missing etEmail is reported before a missing llFields.
    missingId: {
      id = R.id.cbAddAuthorisedRepresentative;
      AppCompatCheckBox cbAddAuthorisedRepresentative = ViewBindings.findChildViewById(rootView, id);
      if (cbAddAuthorisedRepresentative == null) {
        break missingId;
      }

      id = R.id.ccpCountryCode;
      CountryCodePicker ccpCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (ccpCountryCode == null) {
        break missingId;
      }

      id = R.id.etContact;
      AnyEditTextView etContact = ViewBindings.findChildViewById(rootView, id);
      if (etContact == null) {
        break missingId;
      }

      id = R.id.etEmail;
      AnyEditTextView etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etIdentityNo;
      AnyEditTextView etIdentityNo = ViewBindings.findChildViewById(rootView, id);
      if (etIdentityNo == null) {
        break missingId;
      }

      id = R.id.etLegalName;
      AnyEditTextView etLegalName = ViewBindings.findChildViewById(rootView, id);
      if (etLegalName == null) {
        break missingId;
      }

      id = R.id.identityNoTitle;
      AnyTextView identityNoTitle = ViewBindings.findChildViewById(rootView, id);
      if (identityNoTitle == null) {
        break missingId;
      }

      id = R.id.llFields;
      LinearLayout llFields = ViewBindings.findChildViewById(rootView, id);
      if (llFields == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast. Any other type throws ClassCastException
      // rather than the missing-view exception.
      return new ViewAuthorisedRepresentativeDetailsBinding((LinearLayout) rootView,
          cbAddAuthorisedRepresentative, ccpCountryCode, etContact, etEmail, etIdentityNo,
          etLegalName, identityNoTitle, llFields);
    }
    // getResourceName returns a name of the form package:id/entry, for example one ending in
    // id/etLegalName, and it is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
