/*
 * Binds the views of a free-text question row: a LinearLayout root with a skip checkbox, an
 * AnyEditTextView for input, a PDF icon and title and total text views. The inflate overloads
 * produce the root and call bind, which finds each child by id and either returns a complete
 * binding or throws naming the first id it could not find.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyEditTextView;
import com.wg.helperlibrary.views.AnyTextView;

public final class ViewSelectionsQATextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbSkipSelection;

  @NonNull
  public final AnyEditTextView etText;

  @NonNull
  public final ImageView ivShowPdf;

  /**
   * Filled from the root, not from a lookup, so it equals getRoot().
   */
  @NonNull
  public final LinearLayout llMainLayout;

  @NonNull
  public final AnyTextView tvTitle;

  @NonNull
  public final AnyTextView tvTotal;

  private ViewSelectionsQATextBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox cbSkipSelection, @NonNull AnyEditTextView etText,
      @NonNull ImageView ivShowPdf, @NonNull LinearLayout llMainLayout,
      @NonNull AnyTextView tvTitle, @NonNull AnyTextView tvTotal) {
    this.rootView = rootView;
    this.cbSkipSelection = cbSkipSelection;
    this.etText = etText;
    this.ivShowPdf = ivShowPdf;
    this.llMainLayout = llMainLayout;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectionsQATextBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form leaves the view unattached and without parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectionsQATextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, whatever the flag says, and the addView below
    // does the attaching, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.view_selections_q_a_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow the field order, cbSkipSelection first and tvTotal last; the LinearLayout cast
   * comes after the third lookup.
   */
  @NonNull
  public static ViewSelectionsQATextBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.cbSkipSelection;
      AppCompatCheckBox cbSkipSelection = ViewBindings.findChildViewById(rootView, id);
      if (cbSkipSelection == null) {
        break missingId;
      }

      id = R.id.etText;
      // etText must be an AnyEditTextView; another view type at this id passes the null check yet
      // throws ClassCastException on assignment.
      AnyEditTextView etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.ivShowPdf;
      ImageView ivShowPdf = ViewBindings.findChildViewById(rootView, id);
      if (ivShowPdf == null) {
        break missingId;
      }

      LinearLayout llMainLayout = (LinearLayout) rootView;

      id = R.id.tvTitle;
      AnyTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      AnyTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      return new ViewSelectionsQATextBinding((LinearLayout) rootView, cbSkipSelection, etText,
          ivShowPdf, llMainLayout, tvTitle, tvTotal);
    }
    // id holds the failed lookup: if etText alone is absent, cbSkipSelection passes, the block
    // exits at etText, and the message ends in id/etText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
