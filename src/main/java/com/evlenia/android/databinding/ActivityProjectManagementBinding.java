/*
 * Binds the project management layout, a LinearLayout root with a RecyclerView and a title bar.
 * inflate creates the views and bind finds both children by id, throwing with the resource name of
 * whichever is missing first.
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
import com.evlenia.android.features.common.ui.views.TitleBar;

public final class ActivityProjectManagementBinding implements ViewBinding {
  /**
   * Root passed to bind and cast to LinearLayout there; a root of any other type fails the cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView managementRecyclerview;

  @NonNull
  public final TitleBar toolbar;

  private ActivityProjectManagementBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView managementRecyclerview, @NonNull TitleBar toolbar) {
    this.rootView = rootView;
    this.managementRecyclerview = managementRecyclerview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProjectManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProjectManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so parent only lends layout params; attachToParent true adds
    // the view next and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_project_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProjectManagementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id records the lookup in progress, so breaking out lets the code after the block say which
    // view failed.
    missingId: {
      // Checked first: if both children are absent, only management_recyclerview is reported.
      id = R.id.management_recyclerview;
      RecyclerView managementRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (managementRecyclerview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityProjectManagementBinding((LinearLayout) rootView, managementRecyclerview,
          toolbar);
    }
    // getResourceName maps the int id back to a name, such as one ending id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
