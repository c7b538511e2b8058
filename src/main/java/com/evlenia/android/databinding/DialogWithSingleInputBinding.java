/*
 * Holds typed references to the views of the dialog_with_single_input layout, whose root is a
 * LinearLayout holding two AnyButton actions, an AnyEditTextView and two AnyTextView labels.
 * inflate builds the tree and passes it to bind, which checks each child and then calls the
 * private constructor.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyButton;
import com.wg.helperlibrary.views.AnyEditTextView;
import com.wg.helperlibrary.views.AnyTextView;

public final class DialogWithSingleInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AnyButton btnCancel;

  @NonNull
  public final AnyButton btnProceed;

  @NonNull
  public final AnyEditTextView etText;

  /**
   * Refers to the same LinearLayout as rootView, not to a separate child.
   */
  @NonNull
  public final LinearLayout optionsContainer;

  @NonNull
  public final AnyTextView tvDescription;

  @NonNull
  public final AnyTextView tvTitle;

  private DialogWithSingleInputBinding(@NonNull LinearLayout rootView,
      @NonNull AnyButton btnCancel, @NonNull AnyButton btnProceed, @NonNull AnyEditTextView etText,
      @NonNull LinearLayout optionsContainer, @NonNull AnyTextView tvDescription,
      @NonNull AnyTextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnProceed = btnProceed;
    this.etText = etText;
    this.optionsContainer = optionsContainer;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithSingleInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since the root is added with addView after
   * inflating; the inflater itself never attaches it.
   */
  @NonNull
  public static DialogWithSingleInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_with_single_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Four children are looked up by id; optionsContainer is not, because findChildViewById never
   * returns rootView itself, so the root is taken directly.
   */
  @NonNull
  public static DialogWithSingleInputBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.btnCancel;
      AnyButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnProceed;
      AnyButton btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.etText;
      AnyEditTextView etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      // When the root is not a LinearLayout this cast throws ClassCastException before
      // tvDescription and tvTitle are checked, so that exception comes ahead of any missing-label
      // message.
      LinearLayout optionsContainer = (LinearLayout) rootView;

      id = R.id.tvDescription;
      AnyTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AnyTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Passes the same root object twice: once as rootView for getRoot and once as
      // optionsContainer.
      return new DialogWithSingleInputBinding((LinearLayout) rootView, btnCancel, btnProceed, etText,
          optionsContainer, tvDescription, tvTitle);
    }
    // Names the last id assigned before the break, such as the resource name of etText when that
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
