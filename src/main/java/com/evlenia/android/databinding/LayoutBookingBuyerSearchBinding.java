/*
 * Wraps a search result row whose root is a RelativeLayout containing one SearchResultBuyerView.
 * inflate builds the tree and hands it to bind, which looks up that child by id and either returns
 * the binding or throws with the id's resource name.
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
import com.evlenia.android.features.booking.searchbuyer.views.SearchResultBuyerView;

public final class LayoutBookingBuyerSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SearchResultBuyerView vSearchBuyer;

  private LayoutBookingBuyerSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull SearchResultBuyerView vSearchBuyer) {
    this.rootView = rootView;
    this.vSearchBuyer = vSearchBuyer;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBookingBuyerSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent supplying layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBookingBuyerSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_booking_buyer_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBookingBuyerSearchBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Only one child is searched, so on failure the message always names vSearchBuyer.
    missingId: {
      id = R.id.vSearchBuyer;
      SearchResultBuyerView vSearchBuyer = ViewBindings.findChildViewById(rootView, id);
      if (vSearchBuyer == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new LayoutBookingBuyerSearchBinding((RelativeLayout) rootView, vSearchBuyer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
