/*
 * Binds the key-handover appointment details layout to typed view references. inflate builds the
 * view tree from the layout resource and hands it to bind. bind looks up each required child by ID
 * in a fixed order and passes them all to the private constructor. The resulting object holds
 * final references to the root LinearLayout and sixteen child views, so callers reach views
 * through fields rather than repeated lookups. If any required child is absent, bind stops at the
 * first one and throws instead of returning a partly filled binding.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyButton;
import com.wg.helperlibrary.views.AnyTextView;

public final class FragmentProjectKeyhandoverAppointmentDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and exposed only through getRoot, which returns
   * it as a LinearLayout because bind casts it to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AnyButton btnCancel;

  @NonNull
  public final AnyButton btnConfirm;

  @NonNull
  public final AnyButton btnUpdate;

  @NonNull
  public final LinearLayout calenderLayout;

  @NonNull
  public final View dateSeparator;

  @NonNull
  public final AnyTextView dateTitle;

  @NonNull
  public final RecyclerView rvBuyers;

  @NonNull
  public final View timeSeparator;

  @NonNull
  public final AnyTextView timeTitle;

  @NonNull
  public final AnyTextView tvDate;

  @NonNull
  public final AnyTextView tvTime;

  @NonNull
  public final AnyTextView tvUnit;

  @NonNull
  public final View unitSeparator;

  @NonNull
  public final AnyTextView unitTitle;

  @NonNull
  public final AnyTextView updateText;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * Each field is assigned once here and never changes.
   */
  private FragmentProjectKeyhandoverAppointmentDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull Barrier barrier, @NonNull AnyButton btnCancel, @NonNull AnyButton btnConfirm,
      @NonNull AnyButton btnUpdate, @NonNull LinearLayout calenderLayout,
      @NonNull View dateSeparator, @NonNull AnyTextView dateTitle, @NonNull RecyclerView rvBuyers,
      @NonNull View timeSeparator, @NonNull AnyTextView timeTitle, @NonNull AnyTextView tvDate,
      @NonNull AnyTextView tvTime, @NonNull AnyTextView tvUnit, @NonNull View unitSeparator,
      @NonNull AnyTextView unitTitle, @NonNull AnyTextView updateText) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnUpdate = btnUpdate;
    this.calenderLayout = calenderLayout;
    this.dateSeparator = dateSeparator;
    this.dateTitle = dateTitle;
    this.rvBuyers = rvBuyers;
    this.timeSeparator = timeSeparator;
    this.timeTitle = timeTitle;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
    this.tvUnit = tvUnit;
    this.unitSeparator = unitSeparator;
    this.unitTitle = unitTitle;
    this.updateText = updateText;
  }

  /**
   * Returns the same object bind received, narrowed to LinearLayout, so the ViewBinding contract
   * is met with a more specific type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent. The root gets no layout params from a parent and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentProjectKeyhandoverAppointmentDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the tree, optionally attaches it, then resolves all child references through bind.
   */
  @NonNull
  public static FragmentProjectKeyhandoverAppointmentDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so parent only supplies LayoutParams
    // and inflate returns the new root itself, which is what bind needs. Attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.fragment_project_keyhandover_appointment_details, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a LinearLayout whose descendants carry every ID looked up
   * below.
   */
  @NonNull
  public static FragmentProjectKeyhandoverAppointmentDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and landing at the
    // throw with id still holding the ID that failed. Order matters: if both btnCancel and tvDate
    // are missing, only btnCancel is reported.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      AnyButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      AnyButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      AnyButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.calenderLayout;
      LinearLayout calenderLayout = ViewBindings.findChildViewById(rootView, id);
      if (calenderLayout == null) {
        break missingId;
      }

      id = R.id.dateSeparator;
      View dateSeparator = ViewBindings.findChildViewById(rootView, id);
      if (dateSeparator == null) {
        break missingId;
      }

      id = R.id.dateTitle;
      AnyTextView dateTitle = ViewBindings.findChildViewById(rootView, id);
      if (dateTitle == null) {
        break missingId;
      }

      id = R.id.rvBuyers;
      RecyclerView rvBuyers = ViewBindings.findChildViewById(rootView, id);
      if (rvBuyers == null) {
        break missingId;
      }

      id = R.id.timeSeparator;
      View timeSeparator = ViewBindings.findChildViewById(rootView, id);
      if (timeSeparator == null) {
        break missingId;
      }

      id = R.id.timeTitle;
      AnyTextView timeTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeTitle == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AnyTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AnyTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      AnyTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.unitSeparator;
      View unitSeparator = ViewBindings.findChildViewById(rootView, id);
      if (unitSeparator == null) {
        break missingId;
      }

      id = R.id.unitTitle;
      AnyTextView unitTitle = ViewBindings.findChildViewById(rootView, id);
      if (unitTitle == null) {
        break missingId;
      }

      id = R.id.updateText;
      AnyTextView updateText = ViewBindings.findChildViewById(rootView, id);
      if (updateText == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed. The cast throws ClassCastException if the
      // supplied root is not a LinearLayout.
      return new FragmentProjectKeyhandoverAppointmentDetailsBinding((LinearLayout) rootView,
          barrier, btnCancel, btnConfirm, btnUpdate, calenderLayout, dateSeparator, dateTitle,
          rvBuyers, timeSeparator, timeTitle, tvDate, tvTime, tvUnit, unitSeparator, unitTitle,
          updateText);
    }
    // getResourceName turns the numeric ID into its full package:type/entry resource name, so the
    // message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
