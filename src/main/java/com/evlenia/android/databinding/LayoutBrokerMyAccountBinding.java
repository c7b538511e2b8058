/*
 * Binds the broker account layout to typed view references. inflate builds the view tree from the
 * layout resource, and bind looks up nineteen child views by ID under its ScrollView root. The
 * private constructor stores those views in final fields, so callers get instances only through
 * inflate or bind. A finished instance exposes the root through getRoot and each child as a public
 * field. Lookup happens once, so a missing or mistyped child fails when bind runs, not later when
 * a field is first used.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hbb20.CountryCodePicker;
import com.evlenia.android.R;
import com.evlenia.android.features.common.ui.views.customSearchSpinner.SearchableSpinner;
import com.evlenia.android.features.dms.developersettings.views.MyAccountDetailBoxEditable;
import com.wg.helperlibrary.views.AnyButton;
import com.wg.helperlibrary.views.AnyEditTextView;
import com.wg.helperlibrary.views.AnyTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutBrokerMyAccountBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is private, so callers reach it only
   * through the ViewBinding interface method.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * This and every public field below are final and non-null once constructed, because bind builds
   * an instance only after every lookup has returned a view.
   */
  @NonNull
  public final AnyButton btnChangePassword;

  @NonNull
  public final CountryCodePicker ccpMobileCountryCode;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final LinearLayout llMobile;

  @NonNull
  public final AnyEditTextView mobileEditText;

  @NonNull
  public final SearchableSpinner spAgency;

  @NonNull
  public final Spinner spGender;

  @NonNull
  public final AnyTextView tvAgencyTitle;

  @NonNull
  public final AnyTextView tvContactTitle;

  @NonNull
  public final AnyTextView tvGenderTitle;

  @NonNull
  public final AnyTextView tvTitle;

  @NonNull
  public final MyAccountDetailBoxEditable vAbout;

  @NonNull
  public final MyAccountDetailBoxEditable vDisplayName;

  @NonNull
  public final MyAccountDetailBoxEditable vEmail;

  @NonNull
  public final MyAccountDetailBoxEditable vFirstName;

  @NonNull
  public final MyAccountDetailBoxEditable vLastName;

  @NonNull
  public final MyAccountDetailBoxEditable vNric;

  @NonNull
  public final MyAccountDetailBoxEditable vRegistrationNo;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The argument order must match the call in bind. Several parameters share a type, so a swapped
   * pair would still compile but wire the wrong view; vEmail and vFirstName, for example, are both
   * MyAccountDetailBoxEditable.
   */
  private LayoutBrokerMyAccountBinding(@NonNull ScrollView rootView, @NonNull AnyButton btnChangePassword,
      @NonNull CountryCodePicker ccpMobileCountryCode, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivEdit, @NonNull LinearLayout llMobile,
      @NonNull AnyEditTextView mobileEditText, @NonNull SearchableSpinner spAgency,
      @NonNull Spinner spGender, @NonNull AnyTextView tvAgencyTitle,
      @NonNull AnyTextView tvContactTitle, @NonNull AnyTextView tvGenderTitle,
      @NonNull AnyTextView tvTitle, @NonNull MyAccountDetailBoxEditable vAbout,
      @NonNull MyAccountDetailBoxEditable vDisplayName, @NonNull MyAccountDetailBoxEditable vEmail,
      @NonNull MyAccountDetailBoxEditable vFirstName, @NonNull MyAccountDetailBoxEditable vLastName,
      @NonNull MyAccountDetailBoxEditable vNric,
      @NonNull MyAccountDetailBoxEditable vRegistrationNo) {
    this.rootView = rootView;
    this.btnChangePassword = btnChangePassword;
    this.ccpMobileCountryCode = ccpMobileCountryCode;
    this.ivAvatar = ivAvatar;
    this.ivEdit = ivEdit;
    this.llMobile = llMobile;
    this.mobileEditText = mobileEditText;
    this.spAgency = spAgency;
    this.spGender = spGender;
    this.tvAgencyTitle = tvAgencyTitle;
    this.tvContactTitle = tvContactTitle;
    this.tvGenderTitle = tvGenderTitle;
    this.tvTitle = tvTitle;
    this.vAbout = vAbout;
    this.vDisplayName = vDisplayName;
    this.vEmail = vEmail;
    this.vFirstName = vFirstName;
    this.vLastName = vLastName;
    this.vNric = vNric;
    this.vRegistrationNo = vRegistrationNo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Hands back the same ScrollView that bind received, so changes made through it affect the
    // live hierarchy.
    return rootView;
  }

  @NonNull
  public static LayoutBrokerMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a container
    // and the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBrokerMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching. A given parent only supplies layout params for
    // the root; the actual attaching is the explicit addView below.
    View root = inflater.inflate(R.layout.layout_broker_my_account, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached, so a layout lacking a required
    // child throws from inflate as well.
    return bind(root);
  }

  @NonNull
  public static LayoutBrokerMyAccountBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Labeled block: any failed lookup breaks to the code after it, with id still holding the ID
    // that failed, and only a full pass reaches the return inside. Example: if llMobile is absent,
    // the four lookups before it have succeeded, id equals R.id.llMobile when the break fires, and
    // the later lookups never run.
    missingId: {
      id = R.id.btnChangePassword;
      // The view type is inferred from the variable, so a view under this ID that is not an
      // AnyButton throws ClassCastException here rather than producing the missing-view message.
      AnyButton btnChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePassword == null) {
        break missingId;
      }

      id = R.id.ccpMobileCountryCode;
      CountryCodePicker ccpMobileCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (ccpMobileCountryCode == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.llMobile;
      LinearLayout llMobile = ViewBindings.findChildViewById(rootView, id);
      if (llMobile == null) {
        break missingId;
      }

      id = R.id.mobileEditText;
      AnyEditTextView mobileEditText = ViewBindings.findChildViewById(rootView, id);
      if (mobileEditText == null) {
        break missingId;
      }

      id = R.id.spAgency;
      SearchableSpinner spAgency = ViewBindings.findChildViewById(rootView, id);
      if (spAgency == null) {
        break missingId;
      }

      id = R.id.spGender;
      Spinner spGender = ViewBindings.findChildViewById(rootView, id);
      if (spGender == null) {
        break missingId;
      }

      id = R.id.tvAgencyTitle;
      AnyTextView tvAgencyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAgencyTitle == null) {
        break missingId;
      }

      id = R.id.tvContactTitle;
      AnyTextView tvContactTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContactTitle == null) {
        break missingId;
      }

      id = R.id.tvGenderTitle;
      AnyTextView tvGenderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AnyTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vAbout;
      MyAccountDetailBoxEditable vAbout = ViewBindings.findChildViewById(rootView, id);
      if (vAbout == null) {
        break missingId;
      }

      id = R.id.vDisplayName;
      MyAccountDetailBoxEditable vDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (vDisplayName == null) {
        break missingId;
      }

      id = R.id.vEmail;
      MyAccountDetailBoxEditable vEmail = ViewBindings.findChildViewById(rootView, id);
      if (vEmail == null) {
        break missingId;
      }

      id = R.id.vFirstName;
      MyAccountDetailBoxEditable vFirstName = ViewBindings.findChildViewById(rootView, id);
      if (vFirstName == null) {
        break missingId;
      }

      id = R.id.vLastName;
      MyAccountDetailBoxEditable vLastName = ViewBindings.findChildViewById(rootView, id);
      if (vLastName == null) {
        break missingId;
      }

      id = R.id.vNric;
      MyAccountDetailBoxEditable vNric = ViewBindings.findChildViewById(rootView, id);
      if (vNric == null) {
        break missingId;
      }

      id = R.id.vRegistrationNo;
      MyAccountDetailBoxEditable vRegistrationNo = ViewBindings.findChildViewById(rootView, id);
      if (vRegistrationNo == null) {
        break missingId;
      }

      // The root is cast to ScrollView only after all nineteen children are found; a root of
      // another type throws ClassCastException at this point.
      return new LayoutBrokerMyAccountBinding((ScrollView) rootView, btnChangePassword,
          ccpMobileCountryCode, ivAvatar, ivEdit, llMobile, mobileEditText, spAgency, spGender,
          tvAgencyTitle, tvContactTitle, tvGenderTitle, tvTitle, vAbout, vDisplayName, vEmail,
          vFirstName, vLastName, vNric, vRegistrationNo);
    }
    // Converts the numeric ID left by the failed lookup into its full resource name, so the
    // message names the view instead of printing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked exception, so it reaches callers of both inflate methods and
    // bind without any throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
