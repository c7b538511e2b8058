/*
 * Binds the layout_profile_pic_item layout, a LinearLayout root holding one CircleImageView, to a
 * typed field. inflate creates the view and hands its root to bind. bind finds civImageView and
 * builds the binding, or throws a NullPointerException naming that id when the view is not found.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutProfilePicItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civImageView;

  private LayoutProfilePicItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civImageView) {
    this.rootView = rootView;
    this.civImageView = civImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfilePicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so parent only provides layout params and the layout's own
   * root is returned. A true attachToParent requires a non-null parent for addView.
   */
  @NonNull
  public static LayoutProfilePicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_profile_pic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfilePicItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.civImageView;
      CircleImageView civImageView = ViewBindings.findChildViewById(rootView, id);
      if (civImageView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another type fails with a
      // ClassCastException.
      return new LayoutProfilePicItemBinding((LinearLayout) rootView, civImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
