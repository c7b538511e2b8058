/*
 * Binds layout_developer_info, a LinearLayout holding one ImageView and one AnyTextView. inflate
 * produces the tree and bind resolves both children by id, creating the object only when both
 * exist.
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

public final class LayoutDeveloperInfoBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDeveloper;

  @NonNull
  public final AnyTextView tvDeveloperBrief;

  private LayoutDeveloperInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDeveloper, @NonNull AnyTextView tvDeveloperBrief) {
    this.rootView = rootView;
    this.ivDeveloper = ivDeveloper;
    this.tvDeveloperBrief = tvDeveloperBrief;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeveloperInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeveloperInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is a separate step so the
    // inflater returns this layout's own root.
    View root = inflater.inflate(R.layout.layout_developer_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeveloperInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // ivDeveloper is checked first; when it is missing, id still holds its resource id at the
      // break and tvDeveloperBrief is not looked up.
      id = R.id.ivDeveloper;
      ImageView ivDeveloper = ViewBindings.findChildViewById(rootView, id);
      if (ivDeveloper == null) {
        break missingId;
      }

      id = R.id.tvDeveloperBrief;
      AnyTextView tvDeveloperBrief = ViewBindings.findChildViewById(rootView, id);
      if (tvDeveloperBrief == null) {
        break missingId;
      }

      // Both children exist at this point, but a root that is not a LinearLayout still fails this
      // cast.
      return new LayoutDeveloperInfoBinding((LinearLayout) rootView, ivDeveloper,
          tvDeveloperBrief);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
