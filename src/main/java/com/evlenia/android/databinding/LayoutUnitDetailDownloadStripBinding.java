/*
 * Gives typed access to a layout rooted in a LinearLayout that holds two Buttons and four
 * LinearLayout children, all required. The inflate overloads inflate the layout resource and pass
 * its root to bind. bind resolves each child by ID in the order shown and throws on the first one
 * that is missing, so a returned binding always holds every view.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;

public final class LayoutUnitDetailDownloadStripBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bookNowBtn;

  @NonNull
  public final Button callBtn;

  @NonNull
  public final LinearLayout llCall;

  @NonNull
  public final LinearLayout llDownloads;

  @NonNull
  public final LinearLayout llMortgageCalculator;

  @NonNull
  public final LinearLayout llbookNow;

  private LayoutUnitDetailDownloadStripBinding(@NonNull LinearLayout rootView,
      @NonNull Button bookNowBtn, @NonNull Button callBtn, @NonNull LinearLayout llCall,
      @NonNull LinearLayout llDownloads, @NonNull LinearLayout llMortgageCalculator,
      @NonNull LinearLayout llbookNow) {
    this.rootView = rootView;
    this.bookNowBtn = bookNowBtn;
    this.callBtn = callBtn;
    this.llCall = llCall;
    this.llDownloads = llDownloads;
    this.llMortgageCalculator = llMortgageCalculator;
    this.llbookNow = llbookNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUnitDetailDownloadStripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUnitDetailDownloadStripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here whatever the caller asked for. Inflating with true
    // would return the parent, and bind would then search the parent instead of this layout's
    // root.
    View root = inflater.inflate(R.layout.layout_unit_detail_download_strip, parent, false);
    // A true flag needs a non-null parent; the one-argument overload never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUnitDetailDownloadStripBinding bind(@NonNull View rootView) {
    // Any missing required child breaks out to the error below.
    int id;
    // A break from this block skips the constructor and jumps to the error path with id set to the
    // failing child.
    missingId: {
      // id is updated before each lookup, so if, for example, callBtn is missing, the loop stops
      // there and the message names callBtn rather than a later child.
      id = R.id.bookNowBtn;
      Button bookNowBtn = ViewBindings.findChildViewById(rootView, id);
      if (bookNowBtn == null) {
        break missingId;
      }

      id = R.id.callBtn;
      Button callBtn = ViewBindings.findChildViewById(rootView, id);
      if (callBtn == null) {
        break missingId;
      }

      id = R.id.llCall;
      LinearLayout llCall = ViewBindings.findChildViewById(rootView, id);
      if (llCall == null) {
        break missingId;
      }

      id = R.id.llDownloads;
      LinearLayout llDownloads = ViewBindings.findChildViewById(rootView, id);
      if (llDownloads == null) {
        break missingId;
      }

      id = R.id.llMortgageCalculator;
      LinearLayout llMortgageCalculator = ViewBindings.findChildViewById(rootView, id);
      if (llMortgageCalculator == null) {
        break missingId;
      }

      // The last lookup; passing it means all six children exist.
      id = R.id.llbookNow;
      LinearLayout llbookNow = ViewBindings.findChildViewById(rootView, id);
      if (llbookNow == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws. The order of the arguments must match
      // the constructor's parameters, several of which share a type.
      return new LayoutUnitDetailDownloadStripBinding((LinearLayout) rootView, bookNowBtn, callBtn,
          llCall, llDownloads, llMortgageCalculator, llbookNow);
    }
    // Converts the integer ID left in id into its resource name so the exception shows which view
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
