/*
 * Binds the eleven views of the dialog_lead_buyer_detail layout, a Button, four LinearLayout
 * containers and six AnyTextViews, to final fields of one object. Callers get it from inflate or
 * from bind on an existing tree, then use the public fields; the class holds no other state and
 * never reassigns them. bind checks the views in declaration order and either returns a complete
 * binding or throws for the first view it cannot find.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

public final class DialogLeadBuyerDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llNote;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final AnyTextView tvEmail;

  @NonNull
  public final AnyTextView tvName;

  @NonNull
  public final AnyTextView tvNoInfoFound;

  @NonNull
  public final AnyTextView tvNote;

  @NonNull
  public final AnyTextView tvNumber;

  /**
   * Named txtTitle although its XML id is txt_title; bind looks it up by R.id.txt_title.
   */
  @NonNull
  public final AnyTextView txtTitle;

  /**
   * Twelve references, all checked by bind before this runs; the parameter order matches the
   * lookup order in bind.
   */
  private DialogLeadBuyerDetailBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull LinearLayout llEmail, @NonNull LinearLayout llName, @NonNull LinearLayout llNote,
      @NonNull LinearLayout llPhone, @NonNull AnyTextView tvEmail, @NonNull AnyTextView tvName,
      @NonNull AnyTextView tvNoInfoFound, @NonNull AnyTextView tvNote, @NonNull AnyTextView tvNumber,
      @NonNull AnyTextView txtTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.llEmail = llEmail;
    this.llName = llName;
    this.llNote = llNote;
    this.llPhone = llPhone;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
    this.tvNoInfoFound = tvNoInfoFound;
    this.tvNote = tvNote;
    this.tvNumber = tvNumber;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLeadBuyerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLeadBuyerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.dialog_lead_buyer_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLeadBuyerDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each of the eleven steps sets id before its lookup; the first null breaks out, so later
    // views are not searched. If llNote and tvNote were both absent, id would be R.id.llNote and
    // only that one would be reported.
    missingId: {
      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.llEmail;
      LinearLayout llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.llName;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.llNote;
      LinearLayout llNote = ViewBindings.findChildViewById(rootView, id);
      if (llNote == null) {
        break missingId;
      }

      id = R.id.llPhone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      AnyTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvName;
      AnyTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNoInfoFound;
      AnyTextView tvNoInfoFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoInfoFound == null) {
        break missingId;
      }

      id = R.id.tvNote;
      AnyTextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      AnyTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // The last lookup; passing it means every field can be filled.
      id = R.id.txt_title;
      AnyTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, before any field is stored.
      return new DialogLeadBuyerDetailBinding((LinearLayout) rootView, btnOk, llEmail, llName,
          llNote, llPhone, tvEmail, tvName, tvNoInfoFound, tvNote, tvNumber, txtTitle);
    }
    // getResourceName gives the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
