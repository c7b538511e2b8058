/*
 * Binds the resend_document_buyers_row_item layout: a RelativeLayout root with seventeen required
 * children. These are four Buttons, one CountryCodePicker, two EditTexts, four LinearLayouts and
 * six AnyTextViews, and the email and phone views come in matching sets of field names. Both
 * inflate overloads lead into bind. bind resolves every child in one labeled block and either
 * returns a fully populated binding or throws naming the first id absent from the layout. All
 * fields are final and assigned once, in the private constructor.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hbb20.CountryCodePicker;
import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

/**
 * A view binding with guaranteed references on a non-null rootView.
 */
public final class ResendDocumentBuyersRowItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancelEmail;

  @NonNull
  public final Button btnCancelPhone;

  @NonNull
  public final Button btnSaveEmail;

  @NonNull
  public final Button btnSavePhone;

  @NonNull
  public final CountryCodePicker ccpCountryCode;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final LinearLayout llEditEmail;

  @NonNull
  public final LinearLayout llEditPhone;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final AnyTextView tvEditEmail;

  @NonNull
  public final AnyTextView tvEditPhone;

  @NonNull
  public final AnyTextView tvEmail;

  @NonNull
  public final AnyTextView tvName;

  @NonNull
  public final AnyTextView tvPhone;

  @NonNull
  public final AnyTextView tvSrNo;

  /**
   * Many parameters share a type (four Buttons, two EditTexts, four LinearLayouts, six
   * AnyTextViews). Swapping, say, btnSaveEmail and btnCancelEmail in the call from bind compiles
   * without complaint and wires the wrong button.
   */
  private ResendDocumentBuyersRowItemBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCancelEmail, @NonNull Button btnCancelPhone, @NonNull Button btnSaveEmail,
      @NonNull Button btnSavePhone, @NonNull CountryCodePicker ccpCountryCode,
      @NonNull EditText etEmail, @NonNull EditText etPhone, @NonNull LinearLayout llEditEmail,
      @NonNull LinearLayout llEditPhone, @NonNull LinearLayout llEmail, @NonNull LinearLayout llPhone,
      @NonNull AnyTextView tvEditEmail, @NonNull AnyTextView tvEditPhone, @NonNull AnyTextView tvEmail,
      @NonNull AnyTextView tvName, @NonNull AnyTextView tvPhone, @NonNull AnyTextView tvSrNo) {
    this.rootView = rootView;
    this.btnCancelEmail = btnCancelEmail;
    this.btnCancelPhone = btnCancelPhone;
    this.btnSaveEmail = btnSaveEmail;
    this.btnSavePhone = btnSavePhone;
    this.ccpCountryCode = ccpCountryCode;
    this.etEmail = etEmail;
    this.etPhone = etPhone;
    this.llEditEmail = llEditEmail;
    this.llEditPhone = llEditPhone;
    this.llEmail = llEmail;
    this.llPhone = llPhone;
    this.tvEditEmail = tvEditEmail;
    this.tvEditPhone = tvEditPhone;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvSrNo = tvSrNo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResendDocumentBuyersRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root. They stay unset until
    // a container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResendDocumentBuyersRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation so the parent is used only for layout params. Adding
    // happens on the next line, and an attachToParent of true with a null parent fails there.
    View root = inflater.inflate(R.layout.resend_document_buyers_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResendDocumentBuyersRowItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in alphabetical id order and stop at the first miss. With etPhone and tvSrNo
      // both absent, the error names etPhone and tvSrNo is never looked up.
      id = R.id.btnCancelEmail;
      Button btnCancelEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelEmail == null) {
        break missingId;
      }

      id = R.id.btnCancelPhone;
      Button btnCancelPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelPhone == null) {
        break missingId;
      }

      id = R.id.btnSaveEmail;
      Button btnSaveEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveEmail == null) {
        break missingId;
      }

      id = R.id.btnSavePhone;
      Button btnSavePhone = ViewBindings.findChildViewById(rootView, id);
      if (btnSavePhone == null) {
        break missingId;
      }

      id = R.id.ccpCountryCode;
      // findChildViewById returns its generic type, so the cast happens at this assignment. A view
      // with this id but a class other than CountryCodePicker throws ClassCastException here
      // instead of yielding null.
      CountryCodePicker ccpCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (ccpCountryCode == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.llEditEmail;
      LinearLayout llEditEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEditEmail == null) {
        break missingId;
      }

      id = R.id.llEditPhone;
      LinearLayout llEditPhone = ViewBindings.findChildViewById(rootView, id);
      if (llEditPhone == null) {
        break missingId;
      }

      id = R.id.llEmail;
      LinearLayout llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.llPhone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.tvEditEmail;
      AnyTextView tvEditEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEditEmail == null) {
        break missingId;
      }

      id = R.id.tvEditPhone;
      AnyTextView tvEditPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvEditPhone == null) {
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

      id = R.id.tvPhone;
      AnyTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvSrNo;
      AnyTextView tvSrNo = ViewBindings.findChildViewById(rootView, id);
      if (tvSrNo == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout. A different root type throws ClassCastException even
      // though every child lookup succeeded.
      return new ResendDocumentBuyersRowItemBinding((RelativeLayout) rootView, btnCancelEmail,
          btnCancelPhone, btnSaveEmail, btnSavePhone, ccpCountryCode, etEmail, etPhone,
          llEditEmail, llEditPhone, llEmail, llPhone, tvEditEmail, tvEditPhone, tvEmail, tvName,
          tvPhone, tvSrNo);
    }
    // id holds the last id assigned before the break, which is the one whose lookup returned null.
    // getResourceName renders it in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
