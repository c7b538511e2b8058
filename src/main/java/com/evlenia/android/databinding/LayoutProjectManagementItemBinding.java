/*
 * Wraps the project management item layout, a RelativeLayout root with one Switch, so callers
 * reach the switch without their own lookup. Both inflate overloads build the views and pass the
 * root to bind, which finds the switch by ID; bind can also be called on views that are already
 * inflated.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;

public final class LayoutProjectManagementItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Switch projectSwitch;

  private LayoutProjectManagementItemBinding(@NonNull RelativeLayout rootView,
      @NonNull Switch projectSwitch) {
    this.rootView = rootView;
    this.projectSwitch = projectSwitch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProjectManagementItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProjectManagementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root, not the parent, and bind needs
    // that root. The parent still shapes the root's layout params, and attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_project_management_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProjectManagementItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      Switch projectSwitch = ViewBindings.findChildViewById(rootView, R.id.project_switch);
      // A missing switch skips the constructor and ends in the exception below.
      if (projectSwitch == null) {
        id = R.id.project_switch;
        break missingId;
      }

      return new LayoutProjectManagementItemBinding((RelativeLayout) rootView, projectSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
