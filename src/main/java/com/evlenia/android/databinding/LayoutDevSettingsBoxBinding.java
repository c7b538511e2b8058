/*
 * Binds the layout_dev_settings_box layout, a LinearLayout that holds two ImageView children and
 * one AnyTextView. inflate builds the view tree and passes its root to bind, which finds the three
 * children by id and throws when one is absent.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

/**
 * getRoot returns the top view narrowed to LinearLayout.
 */
public final class LayoutDevSettingsBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tvIcon;

  @NonNull
  public final ImageView tvIcon2;

  @NonNull
  public final AnyTextView tvTitle;

  private LayoutDevSettingsBoxBinding(@NonNull LinearLayout rootView, @NonNull ImageView tvIcon,
      @NonNull ImageView tvIcon2, @NonNull AnyTextView tvTitle) {
    this.rootView = rootView;
    this.tvIcon = tvIcon;
    this.tvIcon2 = tvIcon2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDevSettingsBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDevSettingsBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when a parent is given, so the returned view is the
    // LinearLayout itself and bind can cast it.
    View root = inflater.inflate(R.layout.layout_dev_settings_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDevSettingsBoxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups go tvIcon, then tvIcon2, then tvTitle, and stop at the first miss; if only tvIcon2
      // is absent, the exception names tvIcon2 and tvTitle is never searched.
      id = R.id.tvIcon;
      ImageView tvIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon == null) {
        break missingId;
      }

      id = R.id.tvIcon2;
      ImageView tvIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AnyTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutDevSettingsBoxBinding((LinearLayout) rootView, tvIcon, tvIcon2,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
