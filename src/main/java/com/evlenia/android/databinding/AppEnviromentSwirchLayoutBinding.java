/*
 * Binds the app_enviroment_swirch_layout layout: a Button, a RadioGroup and four RadioButtons
 * found below the root, plus llAppEnvironment, which is the root itself. inflate inflates the
 * layout, optionally adds it to a parent, and passes the root to bind. bind looks up each child in
 * turn and either returns a binding with every field set or throws on the first missing ID.
 * Because the root fills two slots, getRoot() and llAppEnvironment return the same object.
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

public final class AppEnviromentSwirchLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSwitchEnvironment;

  /**
   * Same object as rootView; it is taken from the root rather than looked up, so it can never be
   * the view reported missing.
   */
  @NonNull
  public final LinearLayout llAppEnvironment;

  @NonNull
  public final RadioButton rbInternal;

  @NonNull
  public final RadioButton rbProd;

  @NonNull
  public final RadioButton rbSandbox;

  @NonNull
  public final RadioButton rbStage;

  @NonNull
  public final RadioGroup rgAppEnvironment;

  private AppEnviromentSwirchLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSwitchEnvironment, @NonNull LinearLayout llAppEnvironment,
      @NonNull RadioButton rbInternal, @NonNull RadioButton rbProd, @NonNull RadioButton rbSandbox,
      @NonNull RadioButton rbStage, @NonNull RadioGroup rgAppEnvironment) {
    this.rootView = rootView;
    this.btnSwitchEnvironment = btnSwitchEnvironment;
    this.llAppEnvironment = llAppEnvironment;
    this.rbInternal = rbInternal;
    this.rbProd = rbProd;
    this.rbSandbox = rbSandbox;
    this.rbStage = rbStage;
    this.rgAppEnvironment = rgAppEnvironment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppEnviromentSwirchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppEnviromentSwirchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root rather than the parent, which
    // is what bind expects; attaching, when asked for, is done just below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.app_enviroment_swirch_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppEnviromentSwirchLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // The labeled block gives one exit for any failed lookup, and id keeps the last ID tried so
    // the error names exactly that view.
    missingId: {
      id = R.id.btnSwitchEnvironment;
      Button btnSwitchEnvironment = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchEnvironment == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the view carrying this ID, the root
      // itself, is cast instead of looked up; a root of another type throws ClassCastException
      // here, before the radio lookups run.
      LinearLayout llAppEnvironment = (LinearLayout) rootView;

      id = R.id.rbInternal;
      RadioButton rbInternal = ViewBindings.findChildViewById(rootView, id);
      if (rbInternal == null) {
        break missingId;
      }

      id = R.id.rbProd;
      RadioButton rbProd = ViewBindings.findChildViewById(rootView, id);
      if (rbProd == null) {
        break missingId;
      }

      id = R.id.rbSandbox;
      RadioButton rbSandbox = ViewBindings.findChildViewById(rootView, id);
      if (rbSandbox == null) {
        break missingId;
      }

      id = R.id.rbStage;
      RadioButton rbStage = ViewBindings.findChildViewById(rootView, id);
      if (rbStage == null) {
        break missingId;
      }

      // Only presence by ID is checked, not nesting: the four radio buttons bind even if the
      // layout places them outside this group.
      id = R.id.rgAppEnvironment;
      RadioGroup rgAppEnvironment = ViewBindings.findChildViewById(rootView, id);
      if (rgAppEnvironment == null) {
        break missingId;
      }

      return new AppEnviromentSwirchLayoutBinding((LinearLayout) rootView, btnSwitchEnvironment,
          llAppEnvironment, rbInternal, rbProd, rbSandbox, rbStage, rgAppEnvironment);
    }
    // Reached only through a break, with id holding the failed lookup, which is resolved to its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
