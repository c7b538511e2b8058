/*
 * Binds the views of a radio question row: a LinearLayout root with a skip checkbox, a PDF icon, a
 * CustomSelectionsRadioGroup and title and total text views. The inflate overloads build the
 * layout and defer to bind, which resolves the children by id in order and throws for the first
 * absent one; otherwise it returns a binding whose fields are all set.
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
import com.evlenia.android.features.booking.selections.views.CustomSelectionsRadioGroup;
import com.wg.helperlibrary.views.AnyTextView;

public final class ViewSelectionsQARadioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbSkipSelection;

  @NonNull
  public final ImageView ivShowPdf;

  /**
   * Assigned from the root in bind rather than found by id, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout llMainLayout;

  /**
   * A view of another type under this id would pass the null check in bind and then fail the
   * implicit cast with ClassCastException.
   */
  @NonNull
  public final CustomSelectionsRadioGroup radioGroup;

  @NonNull
  public final AnyTextView tvTitle;

  @NonNull
  public final AnyTextView tvTotal;

  private ViewSelectionsQARadioBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox cbSkipSelection, @NonNull ImageView ivShowPdf,
      @NonNull LinearLayout llMainLayout, @NonNull CustomSelectionsRadioGroup radioGroup,
      @NonNull AnyTextView tvTitle, @NonNull AnyTextView tvTotal) {
    this.rootView = rootView;
    this.cbSkipSelection = cbSkipSelection;
    this.ivShowPdf = ivShowPdf;
    this.llMainLayout = llMainLayout;
    this.radioGroup = radioGroup;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectionsQARadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectionsQARadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent assumes a non-null parent, as addView is called on it directly after
    // inflation.
    View root = inflater.inflate(R.layout.view_selections_q_a_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root with these ids, including one inflated outside this class, as long as that
   * root is a LinearLayout.
   */
  @NonNull
  public static ViewSelectionsQARadioBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.cbSkipSelection;
      AppCompatCheckBox cbSkipSelection = ViewBindings.findChildViewById(rootView, id);
      if (cbSkipSelection == null) {
        break missingId;
      }

      id = R.id.ivShowPdf;
      ImageView ivShowPdf = ViewBindings.findChildViewById(rootView, id);
      if (ivShowPdf == null) {
        break missingId;
      }

      // Taken from the root with no id check, which is why it sits between lookups without
      // touching id.
      LinearLayout llMainLayout = (LinearLayout) rootView;

      id = R.id.radioGroup;
      CustomSelectionsRadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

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

      return new ViewSelectionsQARadioBinding((LinearLayout) rootView, cbSkipSelection, ivShowPdf,
          llMainLayout, radioGroup, tvTitle, tvTotal);
    }
    // id names the lookup that failed: a root lacking only radioGroup produces a message ending in
    // id/radioGroup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
