/*
 * Binds the booking header: a LinearLayout root containing a title text, a timer text and a
 * LinearLayout for the step items. inflate creates R.layout.view_booking_header_view and passes
 * the root to bind. bind looks up the three children by id in order and throws, naming the first
 * one not found.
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

public final class ViewBookingHeaderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Despite the tv prefix this is a LinearLayout, typed so in both the constructor and bind.
   */
  @NonNull
  public final LinearLayout tvBookingHeaderStepsContainer;

  @NonNull
  public final AnyTextView tvBookingHeaderTitle;

  @NonNull
  public final AnyTextView tvTimer;

  private ViewBookingHeaderViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout tvBookingHeaderStepsContainer,
      @NonNull AnyTextView tvBookingHeaderTitle, @NonNull AnyTextView tvTimer) {
    this.rootView = rootView;
    this.tvBookingHeaderStepsContainer = tvBookingHeaderStepsContainer;
    this.tvBookingHeaderTitle = tvBookingHeaderTitle;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBookingHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent. The root is added after inflation and before
   * bind, so a failed lookup leaves it already in parent.
   */
  @NonNull
  public static ViewBookingHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_booking_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBookingHeaderViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // If tvBookingHeaderTitle is missing, id stays R.id.tvBookingHeaderTitle, tvTimer is never
    // searched, and the throw below reports the title's name.
    missingId: {
      id = R.id.tvBookingHeaderStepsContainer;
      LinearLayout tvBookingHeaderStepsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingHeaderStepsContainer == null) {
        break missingId;
      }

      id = R.id.tvBookingHeaderTitle;
      AnyTextView tvBookingHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      AnyTextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // The root cast follows the lookups, so a root that is not a LinearLayout fails here with
      // ClassCastException.
      return new ViewBookingHeaderViewBinding((LinearLayout) rootView, tvBookingHeaderStepsContainer,
          tvBookingHeaderTitle, tvTimer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
