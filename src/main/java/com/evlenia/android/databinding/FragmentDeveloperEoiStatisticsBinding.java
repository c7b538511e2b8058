/*
 * Wraps the fragment_developer_eoi_statistics layout. inflate builds the view tree and hands its
 * root to bind, which finds one LinearLayout and two RecyclerViews beneath a ScrollView root and
 * passes them to the private constructor. Because bind is the only caller of that constructor,
 * every public field is non-null once a binding exists. A missing child ends in a
 * NullPointerException that names its resource.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;

public final class FragmentDeveloperEoiStatisticsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout lLContainer;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final RecyclerView rvSaleSummary;

  private FragmentDeveloperEoiStatisticsBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout lLContainer, @NonNull RecyclerView rvItems,
      @NonNull RecyclerView rvSaleSummary) {
    this.rootView = rootView;
    this.lLContainer = lLContainer;
    this.rvItems = rvItems;
    this.rvSaleSummary = rvSaleSummary;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeveloperEoiStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeveloperEoiStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Inflating unattached makes inflate return
    // the new root rather than the parent, and bind needs that root. If attachToParent is true
    // while parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.fragment_developer_eoi_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeveloperEoiStatisticsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.lLContainer;
      LinearLayout lLContainer = ViewBindings.findChildViewById(rootView, id);
      if (lLContainer == null) {
        break missingId;
      }

      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.rvSaleSummary;
      RecyclerView rvSaleSummary = ViewBindings.findChildViewById(rootView, id);
      if (rvSaleSummary == null) {
        break missingId;
      }

      // The cast comes last, so a missing child is reported before a root of the wrong type, which
      // would raise ClassCastException.
      return new FragmentDeveloperEoiStatisticsBinding((ScrollView) rootView, lLContainer, rvItems,
          rvSaleSummary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
