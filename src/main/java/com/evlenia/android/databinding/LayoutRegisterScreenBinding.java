/*
 * Binds the registration form layout, `R.layout.layout_register_screen`, whose root is a
 * `ScrollView`. `bind` looks up eleven children in a fixed order. Six of them are included
 * sub-layouts: each is found as a plain `View` and immediately wrapped by its own binding's
 * `bind`, five as `ViewInputFieldBinding` and one as `ViewInputContactNoFieldBinding`. The other
 * five are kept as widgets. All references are fixed in the private constructor, so callers read
 * fields such as `viewEmail` or `btnRegister` directly, and the first missing child ends binding
 * with a `NullPointerException` naming its id.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

public final class LayoutRegisterScreenBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button agencyName;

  /**
   * `agentNRIC`, `agentNumber`, `viewEmail`, `viewFirstName` and `viewLastName` share the
   * `ViewInputFieldBinding` type but are separate instances. Each one was bound to a different
   * included root, so its lookups are scoped to that root.
   */
  @NonNull
  public final ViewInputFieldBinding agentNRIC;

  @NonNull
  public final ViewInputFieldBinding agentNumber;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final ImageView ivCross;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final AnyTextView tvSignIn;

  /**
   * This field's type is `ViewInputContactNoFieldBinding`, not `ViewInputFieldBinding`, so callers
   * reach its views through that binding's members rather than the ones the other five inputs
   * expose.
   */
  @NonNull
  public final ViewInputContactNoFieldBinding viewContact;

  @NonNull
  public final ViewInputFieldBinding viewEmail;

  @NonNull
  public final ViewInputFieldBinding viewFirstName;

  @NonNull
  public final ViewInputFieldBinding viewLastName;

  private LayoutRegisterScreenBinding(@NonNull ScrollView rootView, @NonNull Button agencyName,
      @NonNull ViewInputFieldBinding agentNRIC, @NonNull ViewInputFieldBinding agentNumber,
      @NonNull Button btnRegister, @NonNull ImageView ivCross,
      @NonNull RelativeLayout relativeLayout, @NonNull AnyTextView tvSignIn,
      @NonNull ViewInputContactNoFieldBinding viewContact, @NonNull ViewInputFieldBinding viewEmail,
      @NonNull ViewInputFieldBinding viewFirstName, @NonNull ViewInputFieldBinding viewLastName) {
    this.rootView = rootView;
    this.agencyName = agencyName;
    this.agentNRIC = agentNRIC;
    this.agentNumber = agentNumber;
    this.btnRegister = btnRegister;
    this.ivCross = ivCross;
    this.relativeLayout = relativeLayout;
    this.tvSignIn = tvSignIn;
    this.viewContact = viewContact;
    this.viewEmail = viewEmail;
    this.viewFirstName = viewFirstName;
    this.viewLastName = viewLastName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRegisterScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRegisterScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent, if any, only supplies layout params and the
    // returned view is the `ScrollView` root, not the parent.
    View root = inflater.inflate(R.layout.layout_register_screen, parent, false);
    // With this flag true, the parent must not be null, or `addView` throws a
    // `NullPointerException`.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRegisterScreenBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code below with `id`
    // still holding the id that was being searched for.
    missingId: {
      id = R.id.agencyName;
      Button agencyName = ViewBindings.findChildViewById(rootView, id);
      if (agencyName == null) {
        break missingId;
      }

      id = R.id.agentNRIC;
      // Included layouts are found as plain `View`s, and the nested `bind` runs straight away. As
      // a result, any failure raised inside `ViewInputFieldBinding.bind` for `agentNRIC` surfaces
      // before later top-level ids such as `btnRegister` are even checked.
      View agentNRIC = ViewBindings.findChildViewById(rootView, id);
      if (agentNRIC == null) {
        break missingId;
      }
      ViewInputFieldBinding binding_agentNRIC = ViewInputFieldBinding.bind(agentNRIC);

      id = R.id.agentNumber;
      View agentNumber = ViewBindings.findChildViewById(rootView, id);
      if (agentNumber == null) {
        break missingId;
      }
      ViewInputFieldBinding binding_agentNumber = ViewInputFieldBinding.bind(agentNumber);

      id = R.id.btnRegister;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.ivCross;
      ImageView ivCross = ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.tvSignIn;
      AnyTextView tvSignIn = ViewBindings.findChildViewById(rootView, id);
      if (tvSignIn == null) {
        break missingId;
      }

      id = R.id.viewContact;
      View viewContact = ViewBindings.findChildViewById(rootView, id);
      if (viewContact == null) {
        break missingId;
      }
      // The contact field is wrapped by a different binding type than the other included inputs,
      // so swapping its layout for the plain input-field layout would need this call and the field
      // type changed together.
      ViewInputContactNoFieldBinding binding_viewContact = ViewInputContactNoFieldBinding.bind(viewContact);

      id = R.id.viewEmail;
      View viewEmail = ViewBindings.findChildViewById(rootView, id);
      if (viewEmail == null) {
        break missingId;
      }
      ViewInputFieldBinding binding_viewEmail = ViewInputFieldBinding.bind(viewEmail);

      id = R.id.viewFirstName;
      View viewFirstName = ViewBindings.findChildViewById(rootView, id);
      if (viewFirstName == null) {
        break missingId;
      }
      ViewInputFieldBinding binding_viewFirstName = ViewInputFieldBinding.bind(viewFirstName);

      id = R.id.viewLastName;
      View viewLastName = ViewBindings.findChildViewById(rootView, id);
      if (viewLastName == null) {
        break missingId;
      }
      ViewInputFieldBinding binding_viewLastName = ViewInputFieldBinding.bind(viewLastName);

      // The constructor receives the nested bindings, not the raw included `View`s. The cast
      // requires the inflated root to be a `ScrollView`; any other root type throws a
      // `ClassCastException` here.
      return new LayoutRegisterScreenBinding((ScrollView) rootView, agencyName, binding_agentNRIC,
          binding_agentNumber, btnRegister, ivCross, relativeLayout, tvSignIn, binding_viewContact,
          binding_viewEmail, binding_viewFirstName, binding_viewLastName);
    }
    // `getResourceName` turns the int id into its package:type/entry name, so a missing `tvSignIn`
    // is reported by its name rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
