/*
 * Binds the app_server_country_switch_layout layout: a Button, a RadioGroup and three RadioButtons
 * found by ID below the root, plus llServerCountry, which is the root itself. inflate inflates the
 * layout, optionally adds it to a parent, and passes the root to bind. bind fills every field or
 * throws NullPointerException naming the first ID it could not find. Because the root is cast
 * twice, getRoot() and llServerCountry return one and the same object.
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

public final class AppServerCountrySwitchLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSwitchServer;

  /**
   * Shares its object with rootView and is never looked up, so it cannot trigger the missing-view
   * error.
   */
  @NonNull
  public final LinearLayout llServerCountry;

  @NonNull
  public final RadioButton rbAustralia;

  @NonNull
  public final RadioButton rbSingapore;

  @NonNull
  public final RadioButton rbThailand;

  @NonNull
  public final RadioGroup rgServers;

  private AppServerCountrySwitchLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSwitchServer, @NonNull LinearLayout llServerCountry,
      @NonNull RadioButton rbAustralia, @NonNull RadioButton rbSingapore,
      @NonNull RadioButton rbThailand, @NonNull RadioGroup rgServers) {
    this.rootView = rootView;
    this.btnSwitchServer = btnSwitchServer;
    this.llServerCountry = llServerCountry;
    this.rbAustralia = rbAustralia;
    this.rbSingapore = rbSingapore;
    this.rbThailand = rbThailand;
    this.rgServers = rgServers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppServerCountrySwitchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppServerCountrySwitchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the result the layout root; the parent argument only
    // shapes layout params, and adding to it happens below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.app_server_country_switch_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppServerCountrySwitchLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnSwitchServer;
      Button btnSwitchServer = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchServer == null) {
        break missingId;
      }

      // findChildViewById skips the root itself, so this root-level ID is bound by casting the
      // root, which throws ClassCastException if the root is not a LinearLayout.
      LinearLayout llServerCountry = (LinearLayout) rootView;

      id = R.id.rbAustralia;
      RadioButton rbAustralia = ViewBindings.findChildViewById(rootView, id);
      if (rbAustralia == null) {
        break missingId;
      }

      id = R.id.rbSingapore;
      RadioButton rbSingapore = ViewBindings.findChildViewById(rootView, id);
      if (rbSingapore == null) {
        break missingId;
      }

      id = R.id.rbThailand;
      RadioButton rbThailand = ViewBindings.findChildViewById(rootView, id);
      if (rbThailand == null) {
        break missingId;
      }

      // The radio buttons bind by ID wherever they sit below the root; membership in this group is
      // not checked.
      id = R.id.rgServers;
      RadioGroup rgServers = ViewBindings.findChildViewById(rootView, id);
      if (rgServers == null) {
        break missingId;
      }

      return new AppServerCountrySwitchLayoutBinding((LinearLayout) rootView, btnSwitchServer,
          llServerCountry, rbAustralia, rbSingapore, rbThailand, rgServers);
    }
    // Runs only after a break, so id is the failed lookup; for example, with rbAustralia missing
    // the message ends in that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
