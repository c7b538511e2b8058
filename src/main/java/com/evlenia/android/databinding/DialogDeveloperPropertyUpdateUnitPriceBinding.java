/*
 * Binds the dialog_developer_property_update_unit_price layout's cancel and update buttons,
 * new-price edit field, close button and three text views to typed final fields. inflate creates
 * the layout and passes the root to bind. bind looks up each child by ID and creates the object
 * only once every one is present. Callers then read the views from the fields and get the
 * ScrollView root through getRoot.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyEditTextView;
import com.wg.helperlibrary.views.AnyTextView;

public final class DialogDeveloperPropertyUpdateUnitPriceBinding implements ViewBinding {
  /**
   * This is the object passed into bind. getRoot returns it so that it can be shown or attached.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final AnyEditTextView etNewPrice;

  @NonNull
  public final ImageButton ivCross;

  @NonNull
  public final AnyTextView tvCurrentPrice;

  @NonNull
  public final AnyTextView tvMessage;

  @NonNull
  public final AnyTextView tvTitle;

  /**
   * Reached only from bind after its null checks, so every field refers to a view that was found.
   */
  private DialogDeveloperPropertyUpdateUnitPriceBinding(@NonNull ScrollView rootView,
      @NonNull Button btnCancel, @NonNull Button btnUpdate, @NonNull AnyEditTextView etNewPrice,
      @NonNull ImageButton ivCross, @NonNull AnyTextView tvCurrentPrice,
      @NonNull AnyTextView tvMessage, @NonNull AnyTextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnUpdate = btnUpdate;
    this.etNewPrice = etNewPrice;
    this.ivCross = ivCross;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeveloperPropertyUpdateUnitPriceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching, leaving the root for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeveloperPropertyUpdateUnitPriceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params. Attaching is left to the check
    // below.
    View root = inflater.inflate(R.layout.dialog_developer_property_update_unit_price, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeveloperPropertyUpdateUnitPriceBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing one.
    int id;
    missingId: {
      // Lookups go in this fixed order and stop at the first missing view. Only that view's ID
      // reaches the exception.
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.etNewPrice;
      AnyEditTextView etNewPrice = ViewBindings.findChildViewById(rootView, id);
      if (etNewPrice == null) {
        break missingId;
      }

      id = R.id.ivCross;
      ImageButton ivCross = ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }

      id = R.id.tvCurrentPrice;
      AnyTextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      AnyTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AnyTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a ScrollView fails at this cast with ClassCastException instead of the
      // missing-view message.
      return new DialogDeveloperPropertyUpdateUnitPriceBinding((ScrollView) rootView, btnCancel,
          btnUpdate, etNewPrice, ivCross, tvCurrentPrice, tvMessage, tvTitle);
    }
    // Example: if both etNewPrice and tvTitle are absent, the search stops at etNewPrice. id then
    // holds R.id.etNewPrice, and only that name, of the form package:id/etNewPrice, appears in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
