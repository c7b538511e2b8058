/*
 * Binds the key-handover row layout to typed fields for its four buttons, two nested LinearLayouts
 * and five text views. inflate loads the layout and passes the root to bind, which looks up the
 * eleven children by id and returns a binding only when all of them exist. The first child that
 * cannot be found stops the lookup and raises a NullPointerException naming its resource. The root
 * must be a LinearLayout, because it is cast to one for the rootView field that getRoot returns.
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
import com.wg.helperlibrary.views.AnyTextView;

public final class DeveloperProjectKeyhandoverListingRowItemBinding implements ViewBinding {
  /**
   * The row's outer LinearLayout, distinct from llCollectionDate and llLayout, which are looked up
   * by id under it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AnyButton btnCancel;

  @NonNull
  public final AnyButton btnMarkAsCompleted;

  @NonNull
  public final AnyButton btnSignDocuments;

  @NonNull
  public final AnyButton btnView;

  @NonNull
  public final LinearLayout llCollectionDate;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final AnyTextView tvAppointmentDate;

  @NonNull
  public final AnyTextView tvAppointmentTime;

  @NonNull
  public final AnyTextView tvCollectionDate;

  @NonNull
  public final AnyTextView tvStatus;

  @NonNull
  public final AnyTextView tvUnitNo;

  /**
   * Reached only from bind, with every argument already checked for null, so each field stays
   * non-null for the binding's lifetime.
   */
  private DeveloperProjectKeyhandoverListingRowItemBinding(@NonNull LinearLayout rootView,
      @NonNull AnyButton btnCancel, @NonNull AnyButton btnMarkAsCompleted,
      @NonNull AnyButton btnSignDocuments, @NonNull AnyButton btnView,
      @NonNull LinearLayout llCollectionDate, @NonNull LinearLayout llLayout,
      @NonNull AnyTextView tvAppointmentDate, @NonNull AnyTextView tvAppointmentTime,
      @NonNull AnyTextView tvCollectionDate, @NonNull AnyTextView tvStatus,
      @NonNull AnyTextView tvUnitNo) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnMarkAsCompleted = btnMarkAsCompleted;
    this.btnSignDocuments = btnSignDocuments;
    this.btnView = btnView;
    this.llCollectionDate = llCollectionDate;
    this.llLayout = llLayout;
    this.tvAppointmentDate = tvAppointmentDate;
    this.tvAppointmentTime = tvAppointmentTime;
    this.tvCollectionDate = tvCollectionDate;
    this.tvStatus = tvStatus;
    this.tvUnitNo = tvUnitNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeveloperProjectKeyhandoverListingRowItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent no parent LayoutParams are built for the root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeveloperProjectKeyhandoverListingRowItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only to shape the root's LayoutParams; the root is attached by hand below
    // rather than by the inflater, so the root itself is what reaches bind.
    View root = inflater.inflate(R.layout.developer_project_keyhandover_listing_row_item, parent, false);
    // If this is true while parent is null, addView throws a NullPointerException before any
    // binding is built.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added, so a missing child throws with the row already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static DeveloperProjectKeyhandoverListingRowItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // A break from this block skips the constructor call, and id keeps the value of the lookup
    // that failed so the error path can name it.
    missingId: {
      id = R.id.btnCancel;
      AnyButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnMarkAsCompleted;
      AnyButton btnMarkAsCompleted = ViewBindings.findChildViewById(rootView, id);
      if (btnMarkAsCompleted == null) {
        break missingId;
      }

      id = R.id.btnSignDocuments;
      AnyButton btnSignDocuments = ViewBindings.findChildViewById(rootView, id);
      if (btnSignDocuments == null) {
        break missingId;
      }

      id = R.id.btnView;
      AnyButton btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      // The nested LinearLayouts are looked up by id like the buttons and texts; a missing one is
      // reported the same way.
      id = R.id.llCollectionDate;
      LinearLayout llCollectionDate = ViewBindings.findChildViewById(rootView, id);
      if (llCollectionDate == null) {
        break missingId;
      }

      id = R.id.llLayout;
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.tvAppointmentDate;
      AnyTextView tvAppointmentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointmentDate == null) {
        break missingId;
      }

      id = R.id.tvAppointmentTime;
      AnyTextView tvAppointmentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointmentTime == null) {
        break missingId;
      }

      id = R.id.tvCollectionDate;
      AnyTextView tvCollectionDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionDate == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      AnyTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvUnitNo;
      AnyTextView tvUnitNo = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitNo == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the root is then cast to LinearLayout,
      // which throws ClassCastException if the layout's root has another type.
      return new DeveloperProjectKeyhandoverListingRowItemBinding((LinearLayout) rootView, btnCancel,
          btnMarkAsCompleted, btnSignDocuments, btnView, llCollectionDate, llLayout,
          tvAppointmentDate, tvAppointmentTime, tvCollectionDate, tvStatus, tvUnitNo);
    }
    // Example: if btnView and tvUnitNo are both missing, the scan stops at btnView, and only that
    // name is reported, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
