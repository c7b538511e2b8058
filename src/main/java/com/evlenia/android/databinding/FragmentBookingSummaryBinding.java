/*
 * Gives typed, final references to the thirteen child views of the fragment_booking_summary
 * layout, so callers can reach them without repeated id lookups. Both inflate overloads build the
 * view tree and pass it to bind. bind looks up each child by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. Only when every lookup succeeds does it
 * call the private constructor, which stores the references. getRoot then returns the
 * NestedScrollView that holds the whole layout.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.evlenia.android.features.booking.base.views.BookingHeaderView;
import com.evlenia.android.features.booking.buyerperticulars.views.OtherDetailsView;
import com.wg.helperlibrary.views.AnyTextView;

public final class FragmentBookingSummaryBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, whose return type is narrowed from View to
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public child reference is assigned once in the constructor and is final. It is non-null
   * because bind builds the holder only after every lookup has returned a view.
   */
  @NonNull
  public final BookingHeaderView bookingHeaderView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnSaveDraft;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final Button btnUpdateOtherDetails;

  @NonNull
  public final RecyclerView dataRecyclerView;

  @NonNull
  public final LinearLayout llHeaderView;

  @NonNull
  public final LinearLayout otherDetailsContainerView;

  @NonNull
  public final OtherDetailsView otherDetailsView;

  @NonNull
  public final EditText remarks;

  @NonNull
  public final LinearLayout remarksContainerView;

  @NonNull
  public final AnyTextView remarksTitle;

  @NonNull
  public final AppCompatCheckBox userDeclarationCheckbox;

  /**
   * Private, so every instance comes from bind, after all thirteen children have been found under
   * rootView.
   */
  private FragmentBookingSummaryBinding(@NonNull NestedScrollView rootView,
      @NonNull BookingHeaderView bookingHeaderView, @NonNull Button btnClose,
      @NonNull Button btnSaveDraft, @NonNull Button btnSubmit,
      @NonNull Button btnUpdateOtherDetails, @NonNull RecyclerView dataRecyclerView,
      @NonNull LinearLayout llHeaderView, @NonNull LinearLayout otherDetailsContainerView,
      @NonNull OtherDetailsView otherDetailsView, @NonNull EditText remarks,
      @NonNull LinearLayout remarksContainerView, @NonNull AnyTextView remarksTitle,
      @NonNull AppCompatCheckBox userDeclarationCheckbox) {
    this.rootView = rootView;
    this.bookingHeaderView = bookingHeaderView;
    this.btnClose = btnClose;
    this.btnSaveDraft = btnSaveDraft;
    this.btnSubmit = btnSubmit;
    this.btnUpdateOtherDetails = btnUpdateOtherDetails;
    this.dataRecyclerView = dataRecyclerView;
    this.llHeaderView = llHeaderView;
    this.otherDetailsContainerView = otherDetailsContainerView;
    this.otherDetailsView = otherDetailsView;
    this.remarks = remarks;
    this.remarksContainerView = remarksContainerView;
    this.remarksTitle = remarksTitle;
    this.userDeclarationCheckbox = userDeclarationCheckbox;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookingSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build LayoutParams for the root, so the
    // root's XML layout attributes are not applied. The returned root is left detached for the
    // caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching, so the call returns the layout root
    // rather than parent. A non-null parent still lets the inflater build LayoutParams that suit
    // it.
    View root = inflater.inflate(R.layout.fragment_booking_summary, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookingSummaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks out of it, skips the constructor call and falls
    // through to the error path with id still holding the missing view's id.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. If both btnClose and remarks
      // were absent, only btnClose would be reported.
      id = R.id.bookingHeaderView;
      // findChildViewById searches below the root. Assigning its generic result to the declared
      // type adds a checked cast, so a view with this id but a different class throws
      // ClassCastException instead of returning null.
      BookingHeaderView bookingHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (bookingHeaderView == null) {
        break missingId;
      }

      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnSaveDraft;
      Button btnSaveDraft = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveDraft == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btnUpdateOtherDetails;
      Button btnUpdateOtherDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateOtherDetails == null) {
        break missingId;
      }

      id = R.id.dataRecyclerView;
      RecyclerView dataRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dataRecyclerView == null) {
        break missingId;
      }

      id = R.id.llHeaderView;
      LinearLayout llHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderView == null) {
        break missingId;
      }

      id = R.id.otherDetailsContainerView;
      LinearLayout otherDetailsContainerView = ViewBindings.findChildViewById(rootView, id);
      if (otherDetailsContainerView == null) {
        break missingId;
      }

      id = R.id.otherDetailsView;
      OtherDetailsView otherDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (otherDetailsView == null) {
        break missingId;
      }

      id = R.id.remarks;
      EditText remarks = ViewBindings.findChildViewById(rootView, id);
      if (remarks == null) {
        break missingId;
      }

      id = R.id.remarksContainerView;
      LinearLayout remarksContainerView = ViewBindings.findChildViewById(rootView, id);
      if (remarksContainerView == null) {
        break missingId;
      }

      id = R.id.remarksTitle;
      AnyTextView remarksTitle = ViewBindings.findChildViewById(rootView, id);
      if (remarksTitle == null) {
        break missingId;
      }

      id = R.id.userDeclarationCheckbox;
      AppCompatCheckBox userDeclarationCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (userDeclarationCheckbox == null) {
        break missingId;
      }

      // The root itself must be a NestedScrollView. Any other root class fails this cast, even
      // after all children have been found.
      return new FragmentBookingSummaryBinding((NestedScrollView) rootView, bookingHeaderView,
          btnClose, btnSaveDraft, btnSubmit, btnUpdateOtherDetails, dataRecyclerView, llHeaderView,
          otherDetailsContainerView, otherDetailsView, remarks, remarksContainerView, remarksTitle,
          userDeclarationCheckbox);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception also propagates out of both inflate overloads, so a layout missing any
    // required id fails during inflation rather than when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
