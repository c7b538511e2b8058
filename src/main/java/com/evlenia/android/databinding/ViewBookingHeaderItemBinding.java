/*
 * Binds one header step item: a ConstraintLayout root holding a step text, a description text, a
 * center anchor, and left and right progress views. inflate creates
 * R.layout.view_booking_header_item and hands its root to bind. bind finds all five children by id
 * in order and builds the binding only if each is found, otherwise throwing with the first missing
 * id. Three fields are typed only as View, so callers get just View methods on them.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

public final class ViewBookingHeaderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Its layout id is center_anchor, the one id in this binding not spelled like its field, so
   * renaming either side means bind must change with it.
   */
  @NonNull
  public final View centerAnchor;

  @NonNull
  public final AnyTextView headerDescTextView;

  @NonNull
  public final View headerLeftProgressView;

  @NonNull
  public final View headerRightProgressView;

  @NonNull
  public final AnyTextView headerStepTextView;

  private ViewBookingHeaderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View centerAnchor, @NonNull AnyTextView headerDescTextView,
      @NonNull View headerLeftProgressView, @NonNull View headerRightProgressView,
      @NonNull AnyTextView headerStepTextView) {
    this.rootView = rootView;
    this.centerAnchor = centerAnchor;
    this.headerDescTextView = headerDescTextView;
    this.headerLeftProgressView = headerLeftProgressView;
    this.headerRightProgressView = headerRightProgressView;
    this.headerStepTextView = headerStepTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBookingHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false lets LayoutInflater give the item layout params of the
   * parent's type without adding it. attachToParent true needs a non-null parent, and the item is
   * added before bind runs.
   */
  @NonNull
  public static ViewBookingHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_booking_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBookingHeaderItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break skips the return and leaves id at the first view not found. For example, if the
    // anchor and description exist but R.id.headerLeftProgressView does not, id stays at that id
    // and the right progress view and step text are never searched.
    missingId: {
      id = R.id.center_anchor;
      View centerAnchor = ViewBindings.findChildViewById(rootView, id);
      if (centerAnchor == null) {
        break missingId;
      }

      id = R.id.headerDescTextView;
      AnyTextView headerDescTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerDescTextView == null) {
        break missingId;
      }

      id = R.id.headerLeftProgressView;
      View headerLeftProgressView = ViewBindings.findChildViewById(rootView, id);
      if (headerLeftProgressView == null) {
        break missingId;
      }

      id = R.id.headerRightProgressView;
      View headerRightProgressView = ViewBindings.findChildViewById(rootView, id);
      if (headerRightProgressView == null) {
        break missingId;
      }

      id = R.id.headerStepTextView;
      AnyTextView headerStepTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerStepTextView == null) {
        break missingId;
      }

      // The root cast runs only after the five lookups, so a root that is not a ConstraintLayout
      // fails with ClassCastException rather than a missing-id error.
      return new ViewBookingHeaderItemBinding((ConstraintLayout) rootView, centerAnchor,
          headerDescTextView, headerLeftProgressView, headerRightProgressView, headerStepTextView);
    }
    // Resolves the int id to its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
