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

public final class LayoutPropertyDetailDescRowViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AnyTextView tvLeftColumn;

  @NonNull
  public final AnyTextView tvRightColumn;

  private LayoutPropertyDetailDescRowViewBinding(@NonNull LinearLayout rootView,
      @NonNull AnyTextView tvLeftColumn, @NonNull AnyTextView tvRightColumn) {
    this.rootView = rootView;
    this.tvLeftColumn = tvLeftColumn;
    this.tvRightColumn = tvRightColumn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPropertyDetailDescRowViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPropertyDetailDescRowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is done below rather than by the inflater, which would return parent instead of the
    // LinearLayout root that bind casts.
    View root = inflater.inflate(R.layout.layout_property_detail_desc_row_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks tvLeftColumn before tvRightColumn, so if both are absent the message names
   * tvLeftColumn. A root that is not a LinearLayout throws ClassCastException at the constructor
   * call.
   */
  @NonNull
  public static LayoutPropertyDetailDescRowViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      AnyTextView tvLeftColumn = ViewBindings.findChildViewById(rootView, R.id.tvLeftColumn);
      if (tvLeftColumn == null) {
        id = R.id.tvLeftColumn;
        break missingId;
      }

      AnyTextView tvRightColumn = ViewBindings.findChildViewById(rootView, R.id.tvRightColumn);
      if (tvRightColumn == null) {
        id = R.id.tvRightColumn;
        break missingId;
      }

      return new LayoutPropertyDetailDescRowViewBinding((LinearLayout) rootView, tvLeftColumn,
          tvRightColumn);
    }
    // Reached only after a break, with id holding the missing column's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
