/*
 * Connects the view_input_contact_no_field layout to code through its LinearLayout root, a
 * CountryCodePicker and a TextInputLayout. The inflate overloads build the tree and pass it to
 * bind, which finds the picker first and then the input layout. If either is missing, bind throws
 * with the name of the first absent id.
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

import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.evlenia.android.R;

public final class ViewInputContactNoFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CountryCodePicker ccpCountryCode;

  @NonNull
  public final TextInputLayout countryPhoneNumber;

  private ViewInputContactNoFieldBinding(@NonNull LinearLayout rootView,
      @NonNull CountryCodePicker ccpCountryCode, @NonNull TextInputLayout countryPhoneNumber) {
    this.rootView = rootView;
    this.ccpCountryCode = ccpCountryCode;
    this.countryPhoneNumber = countryPhoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInputContactNoFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInputContactNoFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent here only shapes the root's layout params; the attach is done separately below, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_input_contact_no_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInputContactNoFieldBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If ccpCountryCode is missing, the lookup of countryPhoneNumber never runs, so only the first
    // absent view is ever reported.
    missingId: {
      id = R.id.ccpCountryCode;
      CountryCodePicker ccpCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (ccpCountryCode == null) {
        break missingId;
      }

      id = R.id.countryPhoneNumber;
      // The found view must itself be a TextInputLayout; a view with this id but of another class
      // throws ClassCastException at this assignment.
      TextInputLayout countryPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (countryPhoneNumber == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new ViewInputContactNoFieldBinding((LinearLayout) rootView, ccpCountryCode,
          countryPhoneNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
