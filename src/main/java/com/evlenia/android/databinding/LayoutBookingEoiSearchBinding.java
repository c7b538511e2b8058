/*
 * Wraps a search result row whose root is a RelativeLayout holding one
 * SearchResultBuyerExistingEOIView. Both inflate overloads funnel into bind, which finds that
 * child by id and either builds the binding or throws naming the missing id.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.evlenia.android.features.booking.searchbuyer.views.SearchResultBuyerExistingEOIView;

public final class LayoutBookingEoiSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SearchResultBuyerExistingEOIView vSearchEoi;

  private LayoutBookingEoiSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull SearchResultBuyerExistingEOIView vSearchEoi) {
    this.rootView = rootView;
    this.vSearchEoi = vSearchEoi;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBookingEoiSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attaching turned off.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBookingEoiSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_booking_eoi_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBookingEoiSearchBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // id is kept outside the block so the code after it can report which lookup failed.
    missingId: {
      id = R.id.vSearchEoi;
      SearchResultBuyerExistingEOIView vSearchEoi = ViewBindings.findChildViewById(rootView, id);
      if (vSearchEoi == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a RelativeLayout.
      return new LayoutBookingEoiSearchBinding((RelativeLayout) rootView, vSearchEoi);
    }
    // Reached only when vSearchEoi is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
