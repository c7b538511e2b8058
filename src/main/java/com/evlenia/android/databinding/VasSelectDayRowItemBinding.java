/*
 * Wraps a day row whose LinearLayout root holds a next arrow image, its container and three
 * AnyTextViews for the serial number, date and available slots. The root is also exposed as
 * llMainLayout, so that field and getRoot return the same object. The inflate overloads feed bind.
 * bind looks up five children by id in a fixed order and throws, naming the first missing one,
 * unless all are present.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

public final class VasSelectDayRowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNext;

  /**
   * Same object as the root; bind assigns it from the root itself and never searches for it.
   */
  @NonNull
  public final LinearLayout llMainLayout;

  @NonNull
  public final LinearLayout llNext;

  @NonNull
  public final AnyTextView tvAvailableSlots;

  @NonNull
  public final AnyTextView tvDate;

  @NonNull
  public final AnyTextView tvSrNo;

  /**
   * Private; bind is the only caller, passing the root for both rootView and llMainLayout.
   */
  private VasSelectDayRowItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNext,
      @NonNull LinearLayout llMainLayout, @NonNull LinearLayout llNext,
      @NonNull AnyTextView tvAvailableSlots, @NonNull AnyTextView tvDate,
      @NonNull AnyTextView tvSrNo) {
    this.rootView = rootView;
    this.ivNext = ivNext;
    this.llMainLayout = llMainLayout;
    this.llNext = llNext;
    this.tvAvailableSlots = tvAvailableSlots;
    this.tvDate = tvDate;
    this.tvSrNo = tvSrNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VasSelectDayRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasSelectDayRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only lends layout parameters.
    View root = inflater.inflate(R.layout.vas_select_day_row_item, parent, false);
    // A true flag requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasSelectDayRowItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks here to the error path with id still naming that view.
    missingId: {
      id = R.id.ivNext;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      // No id is set and no null check runs for this one, because it is the root; a root of
      // another type throws ClassCastException here, after ivNext is found but before llNext is
      // checked.
      LinearLayout llMainLayout = (LinearLayout) rootView;

      id = R.id.llNext;
      LinearLayout llNext = ViewBindings.findChildViewById(rootView, id);
      if (llNext == null) {
        break missingId;
      }

      id = R.id.tvAvailableSlots;
      AnyTextView tvAvailableSlots = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableSlots == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AnyTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvSrNo;
      AnyTextView tvSrNo = ViewBindings.findChildViewById(rootView, id);
      if (tvSrNo == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as llMainLayout.
      return new VasSelectDayRowItemBinding((LinearLayout) rootView, ivNext, llMainLayout, llNext,
          tvAvailableSlots, tvDate, tvSrNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if ivNext is present but tvDate is absent, id holds R.id.tvDate when the block
    // exits and that name is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
