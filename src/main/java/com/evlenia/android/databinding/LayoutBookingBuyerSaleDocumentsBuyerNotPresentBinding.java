/*
 * Gives typed access to a single title text view inside a LinearLayout root. Both inflate
 * overloads end in bind, which looks up titleTV and either returns the binding or throws
 * NullPointerException carrying the id's resource name.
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
import com.wg.helperlibrary.views.AnyTextView;

public final class LayoutBookingBuyerSaleDocumentsBuyerNotPresentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AnyTextView titleTV;

  private LayoutBookingBuyerSaleDocumentsBuyerNotPresentBinding(@NonNull LinearLayout rootView,
      @NonNull AnyTextView titleTV) {
    this.rootView = rootView;
    this.titleTV = titleTV;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBookingBuyerSaleDocumentsBuyerNotPresentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attaching turned off, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBookingBuyerSaleDocumentsBuyerNotPresentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent applies its layout params without attaching. A true attachToParent needs a
    // non-null parent; otherwise addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_booking_buyer_sale_documents_buyer_not_present, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBookingBuyerSaleDocumentsBuyerNotPresentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // id is declared outside the labeled block so the code after it can still report which lookup
    // failed.
    missingId: {
      id = R.id.titleTV;
      AnyTextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the bound root is not a LinearLayout.
      return new LayoutBookingBuyerSaleDocumentsBuyerNotPresentBinding((LinearLayout) rootView,
          titleTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
