/*
 * Binds the views of a buyer search result layout whose root is a ConstraintLayout holding seven
 * text views, three buttons and a plain View. Either inflate overload builds the layout and hands
 * its root to bind, and bind can also be called on a root inflated elsewhere. bind resolves each
 * child by id in a fixed order and returns a binding only when all eleven are found; otherwise it
 * throws, naming the first missing id. Each bind call constructs a new binding object.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

public final class ViewSearchResultBuyerExistingEoiBinding implements ViewBinding {
  /**
   * Private so callers reach the root through getRoot; it is the very view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AnyTextView anyTextView;

  @NonNull
  public final AnyTextView anyTextView2;

  @NonNull
  public final Button btnSearchBuyerAuthByEmail;

  @NonNull
  public final Button btnSearchBuyerAuthBySMS;

  @NonNull
  public final Button btnSelect;

  @NonNull
  public final AnyTextView tvSearchResultBuyerDesc;

  @NonNull
  public final AnyTextView tvSearchResultBuyerEOIDate;

  @NonNull
  public final AnyTextView tvSearchResultBuyerEOINumber;

  @NonNull
  public final AnyTextView tvSearchResultBuyerEOIUnitDetails;

  @NonNull
  public final AnyTextView tvSearchResultBuyerTitle;

  /**
   * Declared as a plain View, so any widget type carrying this id satisfies the lookup.
   */
  @NonNull
  public final View view;

  private ViewSearchResultBuyerExistingEoiBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnyTextView anyTextView, @NonNull AnyTextView anyTextView2,
      @NonNull Button btnSearchBuyerAuthByEmail, @NonNull Button btnSearchBuyerAuthBySMS,
      @NonNull Button btnSelect, @NonNull AnyTextView tvSearchResultBuyerDesc,
      @NonNull AnyTextView tvSearchResultBuyerEOIDate,
      @NonNull AnyTextView tvSearchResultBuyerEOINumber,
      @NonNull AnyTextView tvSearchResultBuyerEOIUnitDetails,
      @NonNull AnyTextView tvSearchResultBuyerTitle, @NonNull View view) {
    this.rootView = rootView;
    this.anyTextView = anyTextView;
    this.anyTextView2 = anyTextView2;
    this.btnSearchBuyerAuthByEmail = btnSearchBuyerAuthByEmail;
    this.btnSearchBuyerAuthBySMS = btnSearchBuyerAuthBySMS;
    this.btnSelect = btnSelect;
    this.tvSearchResultBuyerDesc = tvSearchResultBuyerDesc;
    this.tvSearchResultBuyerEOIDate = tvSearchResultBuyerEOIDate;
    this.tvSearchResultBuyerEOINumber = tvSearchResultBuyerEOINumber;
    this.tvSearchResultBuyerEOIUnitDetails = tvSearchResultBuyerEOIUnitDetails;
    this.tvSearchResultBuyerTitle = tvSearchResultBuyerTitle;
    this.view = view;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchResultBuyerExistingEoiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater drops the root's layout_ attributes, so adding the result to a
    // container later gives it that container's default parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchResultBuyerExistingEoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters built from it; attaching is
    // done by hand below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_search_result_buyer_existing_eoi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout: the cast in the return statement throws
   * ClassCastException, and it runs only after all lookups succeed.
   */
  @NonNull
  public static ViewSearchResultBuyerExistingEoiBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Order matters for the error: if both btnSelect and view were absent, the block exits at
      // btnSelect, since later lookups never run.
      id = R.id.anyTextView;
      // A child of the wrong widget type under this id is not caught by the null check; the
      // assignment's implicit cast throws ClassCastException instead.
      AnyTextView anyTextView = ViewBindings.findChildViewById(rootView, id);
      if (anyTextView == null) {
        break missingId;
      }

      id = R.id.anyTextView2;
      AnyTextView anyTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (anyTextView2 == null) {
        break missingId;
      }

      id = R.id.btnSearchBuyerAuthByEmail;
      Button btnSearchBuyerAuthByEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchBuyerAuthByEmail == null) {
        break missingId;
      }

      id = R.id.btnSearchBuyerAuthBySMS;
      Button btnSearchBuyerAuthBySMS = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchBuyerAuthBySMS == null) {
        break missingId;
      }

      id = R.id.btnSelect;
      Button btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.tvSearchResultBuyerDesc;
      AnyTextView tvSearchResultBuyerDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchResultBuyerDesc == null) {
        break missingId;
      }

      id = R.id.tvSearchResultBuyerEOIDate;
      AnyTextView tvSearchResultBuyerEOIDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchResultBuyerEOIDate == null) {
        break missingId;
      }

      id = R.id.tvSearchResultBuyerEOINumber;
      AnyTextView tvSearchResultBuyerEOINumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchResultBuyerEOINumber == null) {
        break missingId;
      }

      id = R.id.tvSearchResultBuyerEOIUnitDetails;
      AnyTextView tvSearchResultBuyerEOIUnitDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchResultBuyerEOIUnitDetails == null) {
        break missingId;
      }

      id = R.id.tvSearchResultBuyerTitle;
      AnyTextView tvSearchResultBuyerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchResultBuyerTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ViewSearchResultBuyerExistingEoiBinding((ConstraintLayout) rootView, anyTextView,
          anyTextView2, btnSearchBuyerAuthByEmail, btnSearchBuyerAuthBySMS, btnSelect,
          tvSearchResultBuyerDesc, tvSearchResultBuyerEOIDate, tvSearchResultBuyerEOINumber,
          tvSearchResultBuyerEOIUnitDetails, tvSearchResultBuyerTitle, view);
    }
    // Reached only by a break, with id holding the failed lookup; getResourceName yields a
    // package:type/entry name, so a missing tvSearchResultBuyerTitle gives a message ending in
    // id/tvSearchResultBuyerTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
