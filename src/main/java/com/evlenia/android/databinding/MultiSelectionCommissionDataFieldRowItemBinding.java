/*
 * Gives typed access to the views of the multi_selection_commission_data_field_row_item layout,
 * whose root is a LinearLayout. A binding is made through inflate, which builds the tree and then
 * calls bind, or through bind on a tree already built. bind resolves all seven children in turn
 * and constructs the binding only once every one is found. The first missing id ends the process
 * with a NullPointerException that names it. Apart from the root and those view references, the
 * binding keeps no other state.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;
import com.wg.helperlibrary.views.editTagView.EditTag;

public final class MultiSelectionCommissionDataFieldRowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etOtherKey;

  @NonNull
  public final EditText etOtherValue;

  /**
   * Typed as EditTag from the helper library. bind casts the looked-up view to this type through
   * the generic return of findChildViewById, so a view of another type under this id fails with a
   * ClassCastException.
   */
  @NonNull
  public final EditTag etTageView;

  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final LinearLayout llTagLayout;

  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final AnyTextView tvNameOfFieldTag;

  private MultiSelectionCommissionDataFieldRowItemBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etOtherKey, @NonNull EditText etOtherValue, @NonNull EditTag etTageView,
      @NonNull LinearLayout llOther, @NonNull LinearLayout llTagLayout,
      @NonNull RecyclerView rvTags, @NonNull AnyTextView tvNameOfFieldTag) {
    this.rootView = rootView;
    this.etOtherKey = etOtherKey;
    this.etOtherValue = etOtherValue;
    this.etTageView = etTageView;
    this.llOther = llOther;
    this.llTagLayout = llTagLayout;
    this.rvTags = rvTags;
    this.tvNameOfFieldTag = tvNameOfFieldTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiSelectionCommissionDataFieldRowItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiSelectionCommissionDataFieldRowItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. Attaching is done by hand afterward, so
    // bind always receives the layout's own root rather than the parent the inflater would return
    // when attaching.
    View root = inflater.inflate(R.layout.multi_selection_commission_data_field_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiSelectionCommissionDataFieldRowItemBinding bind(@NonNull View rootView) {
    int id;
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

      id = R.id.etTageView;
      EditTag etTageView = ViewBindings.findChildViewById(rootView, id);
      if (etTageView == null) {
        break missingId;
      }

      id = R.id.llOther;
      LinearLayout llOther = ViewBindings.findChildViewById(rootView, id);
      if (llOther == null) {
        break missingId;
      }

      id = R.id.llTagLayout;
      LinearLayout llTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTagLayout == null) {
        break missingId;
      }

      id = R.id.rvTags;
      RecyclerView rvTags = ViewBindings.findChildViewById(rootView, id);
      if (rvTags == null) {
        break missingId;
      }

      id = R.id.tvNameOfFieldTag;
      AnyTextView tvNameOfFieldTag = ViewBindings.findChildViewById(rootView, id);
      if (tvNameOfFieldTag == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. A root of another type passed to
      // bind throws ClassCastException here, after all lookups have succeeded.
      return new MultiSelectionCommissionDataFieldRowItemBinding((LinearLayout) rootView, etOtherKey,
          etOtherValue, etTageView, llOther, llTagLayout, rvTags, tvNameOfFieldTag);
    }
    // Turns the numeric id into its package:type/name form for the exception message, so a missing
    // llOther is reported by that entry name rather than by a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
