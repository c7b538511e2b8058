/*
 * Binds layout_developer_admin_account_item, whose top view is a DevSettingBox with no child
 * lookups. The same view object serves as both the root and the vDevSettingBox field.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlenia.android.R;
import com.evlenia.android.features.dms.developersettings.views.DevSettingBox;

public final class LayoutDeveloperAdminAccountItemBinding implements ViewBinding {
  @NonNull
  private final DevSettingBox rootView;

  @NonNull
  public final DevSettingBox vDevSettingBox;

  /**
   * bind passes the same object for both parameters.
   */
  private LayoutDeveloperAdminAccountItemBinding(@NonNull DevSettingBox rootView,
      @NonNull DevSettingBox vDevSettingBox) {
    this.rootView = rootView;
    this.vDevSettingBox = vDevSettingBox;
  }

  @Override
  @NonNull
  public DevSettingBox getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeveloperAdminAccountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeveloperAdminAccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_developer_admin_account_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeveloperAdminAccountItemBinding bind(@NonNull View rootView) {
    // A null rootView is rejected here with a NullPointerException whose message is just rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No search is made; the root itself is cast, so any root that is not a DevSettingBox throws
    // ClassCastException.
    DevSettingBox vDevSettingBox = (DevSettingBox) rootView;

    return new LayoutDeveloperAdminAccountItemBinding((DevSettingBox) rootView, vDevSettingBox);
  }
}
