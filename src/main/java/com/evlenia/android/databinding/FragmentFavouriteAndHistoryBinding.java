/*
 * Binds the fragment_favourite_and_history layout: a LinearLayout root with a RecyclerView and an
 * included title layout, held as a nested TitleLayoutBinding. inflate inflates the view detached,
 * attaches it on request, and calls bind. bind finds the RecyclerView, then the title view, and
 * wraps the title view with TitleLayoutBinding.bind. It throws a NullPointerException naming the
 * first id it cannot find.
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

public final class FragmentFavouriteAndHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView propertiesRecyclerview;

  /**
   * Holds the nested binding for the included title layout rather than that layout's root View.
   */
  @NonNull
  public final TitleLayoutBinding title;

  private FragmentFavouriteAndHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView propertiesRecyclerview, @NonNull TitleLayoutBinding title) {
    this.rootView = rootView;
    this.propertiesRecyclerview = propertiesRecyclerview;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavouriteAndHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavouriteAndHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_favourite_and_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavouriteAndHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.properties_recyclerview;
      RecyclerView propertiesRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (propertiesRecyclerview == null) {
        break missingId;
      }

      id = R.id.title;
      // Fetched as a plain View because only the nested binding is stored. TitleLayoutBinding.bind
      // is reached only when this lookup succeeds.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleLayoutBinding binding_title = TitleLayoutBinding.bind(title);

      return new FragmentFavouriteAndHistoryBinding((LinearLayout) rootView, propertiesRecyclerview,
          binding_title);
    }
    // If properties_recyclerview is missing, the title is never searched and the message ends in
    // id/properties_recyclerview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
