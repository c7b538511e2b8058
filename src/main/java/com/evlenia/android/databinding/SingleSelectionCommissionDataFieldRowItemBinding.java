/*
 * Wraps the inflated single-selection row layout and exposes its LinearLayout root and six child
 * views as fields: the spinner, two text inputs, two inner layouts and the field-name label.
 * Callers can use either inflate overload, which ends in bind, or pass an existing view straight
 * to bind. bind checks every required child in a fixed order. It fails fast, naming the first
 * child it cannot find, so a binding never holds a null view.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

public final class SingleSelectionCommissionDataFieldRowItemBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etOtherKey;

  @NonNull
  public final EditText etOtherValue;

  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final LinearLayout llSingleSelectionLayout;

  @NonNull
  public final Spinner spDataField;

  @NonNull
  public final AnyTextView tvNameOfFieldSingleSelection;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private SingleSelectionCommissionDataFieldRowItemBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etOtherKey, @NonNull EditText etOtherValue, @NonNull LinearLayout llOther,
      @NonNull LinearLayout llSingleSelectionLayout, @NonNull Spinner spDataField,
      @NonNull AnyTextView tvNameOfFieldSingleSelection) {
    this.rootView = rootView;
    this.etOtherKey = etOtherKey;
    this.etOtherValue = etOtherValue;
    this.llOther = llOther;
    this.llSingleSelectionLayout = llSingleSelectionLayout;
    this.spDataField = spDataField;
    this.tvNameOfFieldSingleSelection = tvNameOfFieldSingleSelection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleSelectionCommissionDataFieldRowItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout parameters from a container, and false keeps it
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleSelectionCommissionDataFieldRowItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so the parent only supplies layout parameters; attaching is done
    // separately below so both cases go through the same bind call.
    View root = inflater.inflate(R.layout.single_selection_commission_data_field_row_item, parent, false);
    // If the flag is true and the parent is null, parent.addView throws NullPointerException, so
    // callers must pass a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleSelectionCommissionDataFieldRowItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this labelled block to the error path, with id still holding
    // the view that was not found; lookups run in field order, so when several views are absent
    // only the first is reported.
    missingId: {
      id = R.id.etOtherKey;
      EditText etOtherKey = ViewBindings.findChildViewById(rootView, id);
      if (etOtherKey == null) {
        break missingId;
      }

      id = R.id.etOtherValue;
      EditText etOtherValue = ViewBindings.findChildViewById(rootView, id);
      if (etOtherValue == null) {
        break missingId;
      }

      id = R.id.llOther;
      LinearLayout llOther = ViewBindings.findChildViewById(rootView, id);
      if (llOther == null) {
        break missingId;
      }

      id = R.id.llSingleSelectionLayout;
      LinearLayout llSingleSelectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (llSingleSelectionLayout == null) {
        break missingId;
      }

      id = R.id.spDataField;
      Spinner spDataField = ViewBindings.findChildViewById(rootView, id);
      if (spDataField == null) {
        break missingId;
      }

      id = R.id.tvNameOfFieldSingleSelection;
      AnyTextView tvNameOfFieldSingleSelection = ViewBindings.findChildViewById(rootView, id);
      if (tvNameOfFieldSingleSelection == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a LinearLayout throws
      // ClassCastException here even after every child was found.
      return new SingleSelectionCommissionDataFieldRowItemBinding((LinearLayout) rootView,
          etOtherKey, etOtherValue, llOther, llSingleSelectionLayout, spDataField,
          tvNameOfFieldSingleSelection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if only the spinner is absent, id holds R.id.spDataField and the message ends
    // with that id's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
