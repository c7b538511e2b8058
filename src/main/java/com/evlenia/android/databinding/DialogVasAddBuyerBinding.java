/*
 * Binds dialog_vas_add_buyer, whose root is a NestedScrollView rather than a LinearLayout. The
 * root holds a title, EditTexts for first name, last name, email and phone, a CountryCodePicker
 * alongside a TextInputLayout, and save and cancel Buttons. The inflate overloads inflate the
 * layout and delegate to bind. bind resolves all nine children by id in order and throws on the
 * first absent one. getRoot returns the NestedScrollView type, so callers get the scroll container
 * without casting.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

public final class DialogVasAddBuyerBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final CountryCodePicker ccpCountryCode;

  /**
   * A TextInputLayout kept separately from the etPhone EditText. Both are looked up independently,
   * and each must exist for bind to succeed.
   */
  @NonNull
  public final TextInputLayout countryPhoneNumber;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final AnyTextView tvTitle;

  private DialogVasAddBuyerBinding(@NonNull NestedScrollView rootView, @NonNull Button btnCancel,
      @NonNull Button btnSave, @NonNull CountryCodePicker ccpCountryCode,
      @NonNull TextInputLayout countryPhoneNumber, @NonNull EditText etEmail,
      @NonNull EditText etFirstName, @NonNull EditText etLastName, @NonNull EditText etPhone,
      @NonNull AnyTextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.ccpCountryCode = ccpCountryCode;
    this.countryPhoneNumber = countryPhoneNumber;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etPhone = etPhone;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVasAddBuyerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVasAddBuyerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the NestedScrollView root; when attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_vas_add_buyer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVasAddBuyerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order, with id set before each one, so a break reports the first
    // missing view. For example, if etEmail is absent, the remaining four lookups never run.
    missingId: {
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

      id = R.id.ccpCountryCode;
      CountryCodePicker ccpCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (ccpCountryCode == null) {
        break missingId;
      }

      id = R.id.countryPhoneNumber;
      TextInputLayout countryPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (countryPhoneNumber == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etFirstName;
      EditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.etLastName;
      EditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AnyTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Unlike the dialog bindings with LinearLayout roots, this cast requires a NestedScrollView
      // root; any other type throws ClassCastException.
      return new DialogVasAddBuyerBinding((NestedScrollView) rootView, btnCancel, btnSave,
          ccpCountryCode, countryPhoneNumber, etEmail, etFirstName, etLastName, etPhone, tvTitle);
    }
    // id holds the failed lookup's id; getResourceName turns it into a readable name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
