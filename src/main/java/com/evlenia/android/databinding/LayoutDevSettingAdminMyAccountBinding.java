/*
 * Wraps the layout_dev_setting_admin_my_account layout in an object with typed references to its
 * views, including a CountryCodePicker and several MyAccountDetailBoxEditable views. The inflate
 * methods inflate the layout and pass its root to bind. bind resolves each required id beneath
 * that root and either constructs the binding or throws with the name of the first id it could not
 * find. The private constructor sets all fields once, and they are final.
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

import com.hbb20.CountryCodePicker;
import com.evlenia.android.R;
import com.evlenia.android.features.dms.developersettings.views.MyAccountDetailBoxEditable;
import com.wg.helperlibrary.views.AnyButton;
import com.wg.helperlibrary.views.AnyEditTextView;
import com.wg.helperlibrary.views.AnyTextView;

/**
 * Implements ViewBinding with a ScrollView root. bind casts the received view to ScrollView, so
 * the layout's root must be of that class.
 */
public final class LayoutDevSettingAdminMyAccountBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AnyButton btnChangePassword;

  /**
   * The country code and the mobile number are held in two independent fields. The binding does
   * not combine them, so code that needs a full number must read both.
   */
  @NonNull
  public final CountryCodePicker ccpMobileCountryCode;

  @NonNull
  public final LinearLayout llMobile;

  @NonNull
  public final AnyEditTextView mobileEditText;

  @NonNull
  public final AnyTextView tvContactTitle;

  @NonNull
  public final AnyTextView tvTitle;

  /**
   * Six fields share the MyAccountDetailBoxEditable type. Because bind assigns each lookup to that
   * type, the layout must declare those views as that class, or the assignment throws a
   * ClassCastException.
   */
  @NonNull
  public final MyAccountDetailBoxEditable vDesignation;

  @NonNull
  public final MyAccountDetailBoxEditable vDisplayName;

  @NonNull
  public final MyAccountDetailBoxEditable vEmail;

  @NonNull
  public final MyAccountDetailBoxEditable vFirstName;

  @NonNull
  public final MyAccountDetailBoxEditable vLastName;

  @NonNull
  public final MyAccountDetailBoxEditable vPassword;

  /**
   * Runs only from bind, after every lookup succeeded; it stores each argument in the matching
   * field.
   */
  private LayoutDevSettingAdminMyAccountBinding(@NonNull ScrollView rootView,
      @NonNull AnyButton btnChangePassword, @NonNull CountryCodePicker ccpMobileCountryCode,
      @NonNull LinearLayout llMobile, @NonNull AnyEditTextView mobileEditText,
      @NonNull AnyTextView tvContactTitle, @NonNull AnyTextView tvTitle,
      @NonNull MyAccountDetailBoxEditable vDesignation,
      @NonNull MyAccountDetailBoxEditable vDisplayName, @NonNull MyAccountDetailBoxEditable vEmail,
      @NonNull MyAccountDetailBoxEditable vFirstName, @NonNull MyAccountDetailBoxEditable vLastName,
      @NonNull MyAccountDetailBoxEditable vPassword) {
    this.rootView = rootView;
    this.btnChangePassword = btnChangePassword;
    this.ccpMobileCountryCode = ccpMobileCountryCode;
    this.llMobile = llMobile;
    this.mobileEditText = mobileEditText;
    this.tvContactTitle = tvContactTitle;
    this.tvTitle = tvTitle;
    this.vDesignation = vDesignation;
    this.vDisplayName = vDisplayName;
    this.vEmail = vEmail;
    this.vFirstName = vFirstName;
    this.vLastName = vLastName;
    this.vPassword = vPassword;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_ attributes are dropped until
   * the caller places the view.
   */
  @NonNull
  public static LayoutDevSettingAdminMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced for addView.
   */
  @NonNull
  public static LayoutDevSettingAdminMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the layout root, which bind requires;
    // the parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.layout_dev_setting_admin_my_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's ScrollView root, with each required id beneath it. Otherwise
   * the method throws rather than returning a partial binding.
   */
  @NonNull
  public static LayoutDevSettingAdminMyAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids are checked in field order, so when several are missing, the error names the first one
      // in this sequence.
      id = R.id.btnChangePassword;
      AnyButton btnChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePassword == null) {
        break missingId;
      }

      id = R.id.ccpMobileCountryCode;
      CountryCodePicker ccpMobileCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (ccpMobileCountryCode == null) {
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

      id = R.id.tvContactTitle;
      AnyTextView tvContactTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContactTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AnyTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vDesignation;
      MyAccountDetailBoxEditable vDesignation = ViewBindings.findChildViewById(rootView, id);
      if (vDesignation == null) {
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

      id = R.id.vPassword;
      MyAccountDetailBoxEditable vPassword = ViewBindings.findChildViewById(rootView, id);
      if (vPassword == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views.
      return new LayoutDevSettingAdminMyAccountBinding((ScrollView) rootView, btnChangePassword,
          ccpMobileCountryCode, llMobile, mobileEditText, tvContactTitle, tvTitle, vDesignation,
          vDisplayName, vEmail, vFirstName, vLastName, vPassword);
    }
    // id holds the value of the failed lookup, and getResourceName yields its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
