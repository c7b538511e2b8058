/*
 * Binds the views of a discount dialog: an apply button, a promo-code edit field, two Spinners,
 * two LinearLayouts and a title, all under a LinearLayout root. inflate creates the layout and
 * hands the root to bind. bind looks up the seven children by id in a fixed order and builds an
 * instance only when all of them are found; otherwise it throws on the first missing one.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyButton;
import com.wg.helperlibrary.views.AnyEditTextView;
import com.wg.helperlibrary.views.AnyTextView;

public final class DialogCbAddDiscountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AnyButton btnApply;

  @NonNull
  public final AnyEditTextView etPromoCode;

  @NonNull
  public final LinearLayout llDiscountCodes;

  @NonNull
  public final LinearLayout llDiscountType;

  /**
   * This class attaches no adapter to either Spinner, so any entries must be supplied by the
   * caller.
   */
  @NonNull
  public final Spinner spDiscountCodes;

  @NonNull
  public final Spinner spDiscountType;

  @NonNull
  public final AnyTextView tvTitle;

  private DialogCbAddDiscountBinding(@NonNull LinearLayout rootView, @NonNull AnyButton btnApply,
      @NonNull AnyEditTextView etPromoCode, @NonNull LinearLayout llDiscountCodes,
      @NonNull LinearLayout llDiscountType, @NonNull Spinner spDiscountCodes,
      @NonNull Spinner spDiscountType, @NonNull AnyTextView tvTitle) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.etPromoCode = etPromoCode;
    this.llDiscountCodes = llDiscountCodes;
    this.llDiscountType = llDiscountType;
    this.spDiscountCodes = spDiscountCodes;
    this.spDiscountType = spDiscountType;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCbAddDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false and adds the root afterwards. When attachToParent is true,
   * parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static DialogCbAddDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_cb_add_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCbAddDiscountBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several views are missing: btnApply is
      // checked first and tvTitle last.
      id = R.id.btnApply;
      AnyButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.etPromoCode;
      AnyEditTextView etPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (etPromoCode == null) {
        break missingId;
      }

      id = R.id.llDiscountCodes;
      LinearLayout llDiscountCodes = ViewBindings.findChildViewById(rootView, id);
      if (llDiscountCodes == null) {
        break missingId;
      }

      id = R.id.llDiscountType;
      LinearLayout llDiscountType = ViewBindings.findChildViewById(rootView, id);
      if (llDiscountType == null) {
        break missingId;
      }

      id = R.id.spDiscountCodes;
      Spinner spDiscountCodes = ViewBindings.findChildViewById(rootView, id);
      if (spDiscountCodes == null) {
        break missingId;
      }

      id = R.id.spDiscountType;
      Spinner spDiscountType = ViewBindings.findChildViewById(rootView, id);
      if (spDiscountType == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AnyTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The two Spinners and the two LinearLayouts each share a type, so swapping them in this
      // call would still compile but would bind the wrong views. The root must also be a
      // LinearLayout, or the cast throws ClassCastException.
      return new DialogCbAddDiscountBinding((LinearLayout) rootView, btnApply, etPromoCode,
          llDiscountCodes, llDiscountType, spDiscountCodes, spDiscountType, tvTitle);
    }
    // Example: a layout lacking only spDiscountType passes the first five lookups, and the message
    // carries spDiscountType's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
