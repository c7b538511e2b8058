/*
 * Binds the views of a checkbox question row: a LinearLayout root with a skip checkbox, a PDF
 * icon, a checkbox container and title and total text views. inflate builds the layout and passes
 * its root to bind, which looks up each child by id and returns a binding only when all are
 * present, throwing on the first that is missing.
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
import com.wg.helperlibrary.views.AnyTextView;

public final class ViewSelectionsQACheckboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbSkipSelection;

  @NonNull
  public final ImageView ivShowPdf;

  @NonNull
  public final LinearLayout llCheckBoxes;

  /**
   * Not a looked-up child: bind stores the root itself here, so llMainLayout and getRoot() return
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout llMainLayout;

  @NonNull
  public final AnyTextView tvTitle;

  @NonNull
  public final AnyTextView tvTotal;

  private ViewSelectionsQACheckboxBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox cbSkipSelection, @NonNull ImageView ivShowPdf,
      @NonNull LinearLayout llCheckBoxes, @NonNull LinearLayout llMainLayout,
      @NonNull AnyTextView tvTitle, @NonNull AnyTextView tvTotal) {
    this.rootView = rootView;
    this.cbSkipSelection = cbSkipSelection;
    this.ivShowPdf = ivShowPdf;
    this.llCheckBoxes = llCheckBoxes;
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
  public static ViewSelectionsQACheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectionsQACheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take that parent's layout
    // parameters; the addView below then requires parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_selections_q_a_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, since it is cast twice below, once for llMainLayout and once
   * for the constructor.
   */
  @NonNull
  public static ViewSelectionsQACheckboxBinding bind(@NonNull View rootView) {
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

      id = R.id.llCheckBoxes;
      LinearLayout llCheckBoxes = ViewBindings.findChildViewById(rootView, id);
      if (llCheckBoxes == null) {
        break missingId;
      }

      // No lookup or null check here, so the root's own id is never verified; only its type
      // matters.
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

      return new ViewSelectionsQACheckboxBinding((LinearLayout) rootView, cbSkipSelection, ivShowPdf,
          llCheckBoxes, llMainLayout, tvTitle, tvTotal);
    }
    // If cbSkipSelection and tvTotal were both missing, the block exits at the first lookup, so id
    // holds R.id.cbSkipSelection and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
