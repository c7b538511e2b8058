/*
 * Binds the app_language_switch_layout layout: a switch button, a RadioGroup and three
 * RadioButtons found by ID below the root, plus llAppLanguage, which is the root. inflate builds
 * the view tree, optionally adds it to a parent, and hands the root to bind. bind returns a
 * binding only when every lookup succeeds and otherwise throws NullPointerException naming the
 * first missing ID. getRoot() and llAppLanguage are the same LinearLayout.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;

public final class AppLanguageSwitchLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSwitchLanguage;

  /**
   * Holds the root view, not a child, so it is identical to what getRoot returns.
   */
  @NonNull
  public final LinearLayout llAppLanguage;

  @NonNull
  public final RadioButton rbChinese;

  @NonNull
  public final RadioButton rbEnglish;

  @NonNull
  public final RadioButton rbThai;

  @NonNull
  public final RadioGroup rgAppLanguage;

  private AppLanguageSwitchLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSwitchLanguage, @NonNull LinearLayout llAppLanguage,
      @NonNull RadioButton rbChinese, @NonNull RadioButton rbEnglish, @NonNull RadioButton rbThai,
      @NonNull RadioGroup rgAppLanguage) {
    this.rootView = rootView;
    this.btnSwitchLanguage = btnSwitchLanguage;
    this.llAppLanguage = llAppLanguage;
    this.rbChinese = rbChinese;
    this.rbEnglish = rbEnglish;
    this.rbThai = rbThai;
    this.rgAppLanguage = rgAppLanguage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppLanguageSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppLanguageSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the returned view is this layout's root; if the inflater
    // attached it, the parent would come back and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.app_language_switch_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppLanguageSwitchLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnSwitchLanguage;
      Button btnSwitchLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchLanguage == null) {
        break missingId;
      }

      // The ID for this field belongs to the root, which findChildViewById never examines, so the
      // root is reused by cast; a non-LinearLayout root fails here with ClassCastException.
      LinearLayout llAppLanguage = (LinearLayout) rootView;

      id = R.id.rbChinese;
      RadioButton rbChinese = ViewBindings.findChildViewById(rootView, id);
      if (rbChinese == null) {
        break missingId;
      }

      id = R.id.rbEnglish;
      RadioButton rbEnglish = ViewBindings.findChildViewById(rootView, id);
      if (rbEnglish == null) {
        break missingId;
      }

      id = R.id.rbThai;
      RadioButton rbThai = ViewBindings.findChildViewById(rootView, id);
      if (rbThai == null) {
        break missingId;
      }

      // The group is checked only for existence; the radio buttons above are found by ID anywhere
      // below the root, not necessarily inside this group.
      id = R.id.rgAppLanguage;
      RadioGroup rgAppLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rgAppLanguage == null) {
        break missingId;
      }

      return new AppLanguageSwitchLayoutBinding((LinearLayout) rootView, btnSwitchLanguage,
          llAppLanguage, rbChinese, rbEnglish, rbThai, rgAppLanguage);
    }
    // id still holds the lookup that broke out, so with both rbEnglish and rbThai absent the
    // message names rbEnglish, the earlier of the two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
