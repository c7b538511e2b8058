/*
 * Binds the fragment_booking_agents_overview layout, a RelativeLayout root with a
 * BookingHeaderView, a LinearLayout, a TitleWithTwoDivider, a LoadMoreRecyclerView and an alert
 * text view. inflate hands the new tree to bind, which checks the five children in order. bind
 * then either returns a binding that references all of them or throws, naming the first child it
 * could not find. Unlike the LinearLayout roots of the other list bindings in this set, both the
 * root field and the cast in bind use RelativeLayout here.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.evlenia.android.features.booking.base.views.BookingHeaderView;
import com.evlenia.android.features.common.views.LoadMoreRecyclerView;
import com.evlenia.android.features.tools.views.TitleWithTwoDivider;
import com.wg.helperlibrary.views.AnyTextView;

public final class FragmentBookingAgentsOverviewBinding implements ViewBinding {
  /**
   * Typed RelativeLayout; the cast in bind fails with ClassCastException for a root of any other
   * class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BookingHeaderView bookingHeaderView;

  @NonNull
  public final LinearLayout llAddAgent;

  @NonNull
  public final TitleWithTwoDivider propertyTitleLayout;

  @NonNull
  public final LoadMoreRecyclerView rvAgents;

  @NonNull
  public final AnyTextView tvCorrectAgencyNameAlert;

  private FragmentBookingAgentsOverviewBinding(@NonNull RelativeLayout rootView,
      @NonNull BookingHeaderView bookingHeaderView, @NonNull LinearLayout llAddAgent,
      @NonNull TitleWithTwoDivider propertyTitleLayout, @NonNull LoadMoreRecyclerView rvAgents,
      @NonNull AnyTextView tvCorrectAgencyNameAlert) {
    this.rootView = rootView;
    this.bookingHeaderView = bookingHeaderView;
    this.llAddAgent = llAddAgent;
    this.propertyTitleLayout = propertyTitleLayout;
    this.rvAgents = rvAgents;
    this.tvCorrectAgencyNameAlert = tvCorrectAgencyNameAlert;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookingAgentsOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingAgentsOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the RelativeLayout root itself, which is what bind casts; the
    // parent only provides layout params.
    View root = inflater.inflate(R.layout.fragment_booking_agents_overview, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, and bind runs only after the root
      // is attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookingAgentsOverviewBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      // bookingHeaderView is looked up first, so it is the one named when it and later views are
      // all missing.
      id = R.id.bookingHeaderView;
      BookingHeaderView bookingHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (bookingHeaderView == null) {
        break missingId;
      }

      id = R.id.llAddAgent;
      LinearLayout llAddAgent = ViewBindings.findChildViewById(rootView, id);
      if (llAddAgent == null) {
        break missingId;
      }

      id = R.id.propertyTitleLayout;
      // The found view is cast to TitleWithTwoDivider on assignment, so if this id belongs to a
      // view of another class, bind throws ClassCastException rather than the missing-view error.
      TitleWithTwoDivider propertyTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (propertyTitleLayout == null) {
        break missingId;
      }

      id = R.id.rvAgents;
      LoadMoreRecyclerView rvAgents = ViewBindings.findChildViewById(rootView, id);
      if (rvAgents == null) {
        break missingId;
      }

      id = R.id.tvCorrectAgencyNameAlert;
      AnyTextView tvCorrectAgencyNameAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectAgencyNameAlert == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null views.
      return new FragmentBookingAgentsOverviewBinding((RelativeLayout) rootView, bookingHeaderView,
          llAddAgent, propertyTitleLayout, rvAgents, tvCorrectAgencyNameAlert);
    }
    // Turns the id of the failed lookup into its resource name, for example one ending in
    // id/rvAgents when the agents list was the first view absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
