/*
 * Connects the view_company_particulars layout to code by holding its LinearLayout root and twenty
 * required descendants as final fields: two CountryCodePickers, AnyEditTextView and AnyTextView
 * views, a SearchableSpinner and six LinearLayout containers. Both inflate overloads build the
 * tree and pass it to bind, which resolves every view by id in field order before constructing the
 * instance. A single absent id stops the whole bind with an exception, so no partly filled binding
 * is ever returned. The fields are public and final, so screens read them directly and cannot swap
 * a view after binding.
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

import com.hbb20.CountryCodePicker;
import com.evlenia.android.R;
import com.evlenia.android.features.common.ui.views.customSearchSpinner.SearchableSpinner;
import com.wg.helperlibrary.views.AnyEditTextView;
import com.wg.helperlibrary.views.AnyTextView;

public final class ViewCompanyParticularsBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout so getRoot can hand callers the concrete type without a
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CountryCodePicker ccpContactCountryCode;

  @NonNull
  public final CountryCodePicker ccpContactCountryCode2;

  @NonNull
  public final AnyEditTextView companyEmailEditText;

  @NonNull
  public final AnyTextView companyEmailTv;

  @NonNull
  public final AnyEditTextView companyNameEditText;

  @NonNull
  public final AnyTextView companyNameTv;

  @NonNull
  public final AnyEditTextView companyRegNoEditText;

  @NonNull
  public final AnyTextView companyRegNoTv;

  @NonNull
  public final AnyEditTextView contactEditText;

  @NonNull
  public final AnyEditTextView contactEditText2;

  @NonNull
  public final SearchableSpinner countryOfOriginSp;

  @NonNull
  public final AnyTextView countryOfOriginTV;

  /**
   * The six containers are bound as views of their own, so a container and the fields inside it
   * are reachable through separate references.
   */
  @NonNull
  public final LinearLayout llCompanyEmailContainer;

  @NonNull
  public final LinearLayout llCompanyNameContainer;

  @NonNull
  public final LinearLayout llCompanyRegNoContainer;

  @NonNull
  public final LinearLayout llContactNoContainer;

  @NonNull
  public final LinearLayout llCountryOfOriginContainer;

  @NonNull
  public final LinearLayout llMobileNoContainer;

  @NonNull
  public final AnyTextView mobileNo2TV;

  @NonNull
  public final AnyTextView mobileNoTV;

  /**
   * Parameters are positional and many share a type, so the argument order in bind must match this
   * list exactly; swapping two AnyTextView arguments would still compile but wire the wrong views.
   */
  private ViewCompanyParticularsBinding(@NonNull LinearLayout rootView,
      @NonNull CountryCodePicker ccpContactCountryCode,
      @NonNull CountryCodePicker ccpContactCountryCode2,
      @NonNull AnyEditTextView companyEmailEditText, @NonNull AnyTextView companyEmailTv,
      @NonNull AnyEditTextView companyNameEditText, @NonNull AnyTextView companyNameTv,
      @NonNull AnyEditTextView companyRegNoEditText, @NonNull AnyTextView companyRegNoTv,
      @NonNull AnyEditTextView contactEditText, @NonNull AnyEditTextView contactEditText2,
      @NonNull SearchableSpinner countryOfOriginSp, @NonNull AnyTextView countryOfOriginTV,
      @NonNull LinearLayout llCompanyEmailContainer, @NonNull LinearLayout llCompanyNameContainer,
      @NonNull LinearLayout llCompanyRegNoContainer, @NonNull LinearLayout llContactNoContainer,
      @NonNull LinearLayout llCountryOfOriginContainer, @NonNull LinearLayout llMobileNoContainer,
      @NonNull AnyTextView mobileNo2TV, @NonNull AnyTextView mobileNoTV) {
    this.rootView = rootView;
    this.ccpContactCountryCode = ccpContactCountryCode;
    this.ccpContactCountryCode2 = ccpContactCountryCode2;
    this.companyEmailEditText = companyEmailEditText;
    this.companyEmailTv = companyEmailTv;
    this.companyNameEditText = companyNameEditText;
    this.companyNameTv = companyNameTv;
    this.companyRegNoEditText = companyRegNoEditText;
    this.companyRegNoTv = companyRegNoTv;
    this.contactEditText = contactEditText;
    this.contactEditText2 = contactEditText2;
    this.countryOfOriginSp = countryOfOriginSp;
    this.countryOfOriginTV = countryOfOriginTV;
    this.llCompanyEmailContainer = llCompanyEmailContainer;
    this.llCompanyNameContainer = llCompanyNameContainer;
    this.llCompanyRegNoContainer = llCompanyRegNoContainer;
    this.llContactNoContainer = llContactNoContainer;
    this.llCountryOfOriginContainer = llCountryOfOriginContainer;
    this.llMobileNoContainer = llMobileNoContainer;
    this.mobileNo2TV = mobileNo2TV;
    this.mobileNoTV = mobileNoTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCompanyParticularsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCompanyParticularsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here lets the inflater give the root layout params suited to that container
    // without attaching it; the explicit addView below does the attaching, so attachToParent true
    // with a null parent fails with NullPointerException.
    View root = inflater.inflate(R.layout.view_company_particulars, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing id throws with the root already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ViewCompanyParticularsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed lookup jump straight to the error path; id always holds
    // the id of the lookup in progress, so that path knows which view was absent.
    missingId: {
      id = R.id.ccpContactCountryCode;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when no match exists, which is the only signal checked here; a view with the right id but
      // another class throws ClassCastException at this assignment instead.
      CountryCodePicker ccpContactCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (ccpContactCountryCode == null) {
        break missingId;
      }

      id = R.id.ccpContactCountryCode2;
      CountryCodePicker ccpContactCountryCode2 = ViewBindings.findChildViewById(rootView, id);
      if (ccpContactCountryCode2 == null) {
        break missingId;
      }

      id = R.id.companyEmailEditText;
      AnyEditTextView companyEmailEditText = ViewBindings.findChildViewById(rootView, id);
      if (companyEmailEditText == null) {
        break missingId;
      }

      id = R.id.companyEmailTv;
      AnyTextView companyEmailTv = ViewBindings.findChildViewById(rootView, id);
      if (companyEmailTv == null) {
        break missingId;
      }

      id = R.id.companyNameEditText;
      AnyEditTextView companyNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (companyNameEditText == null) {
        break missingId;
      }

      id = R.id.companyNameTv;
      AnyTextView companyNameTv = ViewBindings.findChildViewById(rootView, id);
      if (companyNameTv == null) {
        break missingId;
      }

      id = R.id.companyRegNoEditText;
      AnyEditTextView companyRegNoEditText = ViewBindings.findChildViewById(rootView, id);
      if (companyRegNoEditText == null) {
        break missingId;
      }

      id = R.id.companyRegNoTv;
      AnyTextView companyRegNoTv = ViewBindings.findChildViewById(rootView, id);
      if (companyRegNoTv == null) {
        break missingId;
      }

      id = R.id.contactEditText;
      AnyEditTextView contactEditText = ViewBindings.findChildViewById(rootView, id);
      if (contactEditText == null) {
        break missingId;
      }

      id = R.id.contactEditText2;
      AnyEditTextView contactEditText2 = ViewBindings.findChildViewById(rootView, id);
      if (contactEditText2 == null) {
        break missingId;
      }

      id = R.id.countryOfOriginSp;
      SearchableSpinner countryOfOriginSp = ViewBindings.findChildViewById(rootView, id);
      if (countryOfOriginSp == null) {
        break missingId;
      }

      id = R.id.countryOfOriginTV;
      AnyTextView countryOfOriginTV = ViewBindings.findChildViewById(rootView, id);
      if (countryOfOriginTV == null) {
        break missingId;
      }

      // From here the containers are checked; even with all twelve earlier views found, a missing
      // llCompanyEmailContainer still aborts the bind and the message names that container.
      id = R.id.llCompanyEmailContainer;
      LinearLayout llCompanyEmailContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCompanyEmailContainer == null) {
        break missingId;
      }

      id = R.id.llCompanyNameContainer;
      LinearLayout llCompanyNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCompanyNameContainer == null) {
        break missingId;
      }

      id = R.id.llCompanyRegNoContainer;
      LinearLayout llCompanyRegNoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCompanyRegNoContainer == null) {
        break missingId;
      }

      id = R.id.llContactNoContainer;
      LinearLayout llContactNoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContactNoContainer == null) {
        break missingId;
      }

      id = R.id.llCountryOfOriginContainer;
      LinearLayout llCountryOfOriginContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCountryOfOriginContainer == null) {
        break missingId;
      }

      id = R.id.llMobileNoContainer;
      LinearLayout llMobileNoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMobileNoContainer == null) {
        break missingId;
      }

      id = R.id.mobileNo2TV;
      AnyTextView mobileNo2TV = ViewBindings.findChildViewById(rootView, id);
      if (mobileNo2TV == null) {
        break missingId;
      }

      id = R.id.mobileNoTV;
      AnyTextView mobileNoTV = ViewBindings.findChildViewById(rootView, id);
      if (mobileNoTV == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed; the cast requires the inflated root to be a
      // LinearLayout, otherwise ClassCastException is thrown here.
      return new ViewCompanyParticularsBinding((LinearLayout) rootView, ccpContactCountryCode,
          ccpContactCountryCode2, companyEmailEditText, companyEmailTv, companyNameEditText,
          companyNameTv, companyRegNoEditText, companyRegNoTv, contactEditText, contactEditText2,
          countryOfOriginSp, countryOfOriginTV, llCompanyEmailContainer, llCompanyNameContainer,
          llCompanyRegNoContainer, llContactNoContainer, llCountryOfOriginContainer,
          llMobileNoContainer, mobileNo2TV, mobileNoTV);
    }
    // getResourceName turns the numeric id back into package:type/entry form, so the message names
    // the id as written in the layout, for example ending in id/mobileNoTV if that last lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding a layout that lacks a required view yields this unchecked exception rather than a
    // binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
