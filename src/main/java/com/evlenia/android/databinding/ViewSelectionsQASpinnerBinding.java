/*
 * Binds the views of a single-choice question row: a LinearLayout root with a skip checkbox, a PDF
 * icon, a Spinner and title and total text views. Callers get an instance from inflate, which
 * inflates the layout and passes the root to bind, or from bind on an existing root. bind checks
 * the children one at a time and stops at the first missing id, so a returned binding never
 * carries a null field.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

public final class ViewSelectionsQASpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbSkipSelection;

  @NonNull
  public final ImageView ivShowPdf;

  /**
   * The root itself, not a separate child, so it and getRoot() refer to one view.
   */
  @NonNull
  public final LinearLayout llMainLayout;

  @NonNull
  public final Spinner singleSelectionSp;

  @NonNull
  public final AnyTextView tvTitle;

  @NonNull
  public final AnyTextView tvTotal;

  private ViewSelectionsQASpinnerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox cbSkipSelection, @NonNull ImageView ivShowPdf,
      @NonNull LinearLayout llMainLayout, @NonNull Spinner singleSelectionSp,
      @NonNull AnyTextView tvTitle, @NonNull AnyTextView tvTotal) {
    this.rootView = rootView;
    this.cbSkipSelection = cbSkipSelection;
    this.ivShowPdf = ivShowPdf;
    this.llMainLayout = llMainLayout;
    this.singleSelectionSp = singleSelectionSp;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectionsQASpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectionsQASpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters even though the inflater is told not to attach; the flag
    // is honoured by the addView below, which needs parent non-null.
    View root = inflater.inflate(R.layout.view_selections_q_a_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout; once the first two lookups pass, the llMainLayout cast throws
   * ClassCastException for any other root type.
   */
  @NonNull
  public static ViewSelectionsQASpinnerBinding bind(@NonNull View rootView) {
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

      LinearLayout llMainLayout = (LinearLayout) rootView;

      id = R.id.singleSelectionSp;
      // Declared as Spinner; a different widget at this id passes the null check but throws
      // ClassCastException on assignment.
      Spinner singleSelectionSp = ViewBindings.findChildViewById(rootView, id);
      if (singleSelectionSp == null) {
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

      return new ViewSelectionsQASpinnerBinding((LinearLayout) rootView, cbSkipSelection,
          ivShowPdf, llMainLayout, singleSelectionSp, tvTitle, tvTotal);
    }
    // With only tvTotal missing, every earlier lookup succeeds and id ends as R.id.tvTotal, so the
    // message names tvTotal.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
