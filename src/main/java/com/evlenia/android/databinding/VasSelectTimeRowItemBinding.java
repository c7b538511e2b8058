/*
 * Wraps a time row: a LinearLayout root holding an AnyTextView for the time and a RecyclerView for
 * its slots. The inflate overloads create the view and pass it to bind. bind finds both children
 * and throws, naming the first missing one, unless both are present. bind only finds the
 * RecyclerView; it sets no adapter or layout manager, so callers must do that.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

public final class VasSelectTimeRowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSlots;

  @NonNull
  public final AnyTextView tvTime;

  /**
   * Private; bind is the only caller, and it passes both children only after null checks.
   */
  private VasSelectTimeRowItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSlots, @NonNull AnyTextView tvTime) {
    this.rootView = rootView;
    this.rvSlots = rvSlots;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VasSelectTimeRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasSelectTimeRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.vas_select_time_row_item, parent, false);
    // A true flag with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasSelectTimeRowItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each null lookup breaks here with id naming that view; rvSlots is checked before tvTime.
    missingId: {
      id = R.id.rvSlots;
      RecyclerView rvSlots = ViewBindings.findChildViewById(rootView, id);
      if (rvSlots == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AnyTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here after both lookups
      // succeed.
      return new VasSelectTimeRowItemBinding((LinearLayout) rootView, rvSlots, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if both children are absent, the message names rvSlots because it is looked up
    // first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
