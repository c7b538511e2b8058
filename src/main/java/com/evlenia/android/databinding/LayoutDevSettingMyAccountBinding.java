/*
 * Wraps the layout_dev_setting_my_account layout, whose top view must be a ScrollView, and keeps
 * direct references to ten of its children: three AnyTextView, six MyAccountCompanyDetailBox and
 * one DevSettingBox. Both inflate methods end in bind, and a caller may also pass an already
 * inflated root straight to bind. bind looks up the children by id in a fixed order and creates an
 * instance only when all ten are found, so each public field is non-null once an object exists.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.evlenia.android.features.dms.developersettings.views.DevSettingBox;
import com.evlenia.android.features.dms.developersettings.views.MyAccountCompanyDetailBox;
import com.wg.helperlibrary.views.AnyTextView;

public final class LayoutDevSettingMyAccountBinding implements ViewBinding {
  /**
   * Holds the layout's top view, which getRoot returns typed as ScrollView rather than plain View.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * bind fills this field and the public fields below with views found under rootView.
   */
  @NonNull
  public final AnyTextView tvBrief;

  @NonNull
  public final AnyTextView tvCompanyDetailTitle;

  @NonNull
  public final AnyTextView tvMoreInfo;

  @NonNull
  public final MyAccountCompanyDetailBox vAddress;

  @NonNull
  public final MyAccountCompanyDetailBox vBizRegnNo;

  @NonNull
  public final DevSettingBox vCompanyLogonAndAward;

  @NonNull
  public final MyAccountCompanyDetailBox vCompanyName;

  @NonNull
  public final MyAccountCompanyDetailBox vContactNumber;

  @NonNull
  public final MyAccountCompanyDetailBox vOfficeEmail;

  @NonNull
  public final MyAccountCompanyDetailBox vWebUrl;

  private LayoutDevSettingMyAccountBinding(@NonNull ScrollView rootView,
      @NonNull AnyTextView tvBrief, @NonNull AnyTextView tvCompanyDetailTitle,
      @NonNull AnyTextView tvMoreInfo, @NonNull MyAccountCompanyDetailBox vAddress,
      @NonNull MyAccountCompanyDetailBox vBizRegnNo,
      @NonNull DevSettingBox vCompanyLogonAndAward,
      @NonNull MyAccountCompanyDetailBox vCompanyName,
      @NonNull MyAccountCompanyDetailBox vContactNumber,
      @NonNull MyAccountCompanyDetailBox vOfficeEmail,
      @NonNull MyAccountCompanyDetailBox vWebUrl) {
    this.rootView = rootView;
    this.tvBrief = tvBrief;
    this.tvCompanyDetailTitle = tvCompanyDetailTitle;
    this.tvMoreInfo = tvMoreInfo;
    this.vAddress = vAddress;
    this.vBizRegnNo = vBizRegnNo;
    this.vCompanyLogonAndAward = vCompanyLogonAndAward;
    this.vCompanyName = vCompanyName;
    this.vContactNumber = vContactNumber;
    this.vOfficeEmail = vOfficeEmail;
    this.vWebUrl = vWebUrl;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDevSettingMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is built without layout parameters from any container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDevSettingMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets parent supply the root's layout
    // parameters without attaching it, so the root itself, not parent, is what the inflater
    // returns and what bind receives; attaching happens on the next lines only when asked.
    View root = inflater.inflate(R.layout.layout_dev_setting_my_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDevSettingMyAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // For example, if tvBrief and tvCompanyDetailTitle are found but tvMoreInfo is not, id still
      // holds R.id.tvMoreInfo at the break, and the remaining seven ids are never looked up.
      id = R.id.tvBrief;
      AnyTextView tvBrief = ViewBindings.findChildViewById(rootView, id);
      if (tvBrief == null) {
        break missingId;
      }

      id = R.id.tvCompanyDetailTitle;
      AnyTextView tvCompanyDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyDetailTitle == null) {
        break missingId;
      }

      id = R.id.tvMoreInfo;
      AnyTextView tvMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreInfo == null) {
        break missingId;
      }

      id = R.id.vAddress;
      MyAccountCompanyDetailBox vAddress = ViewBindings.findChildViewById(rootView, id);
      if (vAddress == null) {
        break missingId;
      }

      id = R.id.vBizRegnNo;
      MyAccountCompanyDetailBox vBizRegnNo = ViewBindings.findChildViewById(rootView, id);
      if (vBizRegnNo == null) {
        break missingId;
      }

      id = R.id.vCompanyLogonAndAward;
      DevSettingBox vCompanyLogonAndAward = ViewBindings.findChildViewById(rootView, id);
      if (vCompanyLogonAndAward == null) {
        break missingId;
      }

      id = R.id.vCompanyName;
      MyAccountCompanyDetailBox vCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (vCompanyName == null) {
        break missingId;
      }

      id = R.id.vContactNumber;
      MyAccountCompanyDetailBox vContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (vContactNumber == null) {
        break missingId;
      }

      id = R.id.vOfficeEmail;
      MyAccountCompanyDetailBox vOfficeEmail = ViewBindings.findChildViewById(rootView, id);
      if (vOfficeEmail == null) {
        break missingId;
      }

      id = R.id.vWebUrl;
      MyAccountCompanyDetailBox vWebUrl = ViewBindings.findChildViewById(rootView, id);
      if (vWebUrl == null) {
        break missingId;
      }

      // The cast needs rootView to be the layout's ScrollView; another view type throws
      // ClassCastException here even when all ten children were found.
      return new LayoutDevSettingMyAccountBinding((ScrollView) rootView, tvBrief,
          tvCompanyDetailTitle, tvMoreInfo, vAddress, vBizRegnNo, vCompanyLogonAndAward,
          vCompanyName, vContactNumber, vOfficeEmail, vWebUrl);
    }
    // Only a break reaches this point; getResourceName turns the numeric id into a readable
    // resource name ending in id/ and the entry name, which goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
