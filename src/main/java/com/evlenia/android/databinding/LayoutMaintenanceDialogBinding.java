/*
 * Binds a maintenance dialog layout with a RelativeLayout root, a retry button and a message text.
 * inflate passes the inflated root to bind, which finds btnRetry and then tvMessage by id and
 * builds the binding only when both exist; otherwise it throws a NullPointerException naming the
 * missing id.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyButton;
import com.wg.helperlibrary.views.AnyTextView;

public final class LayoutMaintenanceDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AnyButton btnRetry;

  @NonNull
  public final AnyTextView tvMessage;

  private LayoutMaintenanceDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AnyButton btnRetry, @NonNull AnyTextView tvMessage) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMaintenanceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMaintenanceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent only for layout params; when attachToParent is true the root is
    // added with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_maintenance_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMaintenanceDialogBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    // btnRetry is checked first, so if both views are missing the error names btnRetry.
    missingId: {
      id = R.id.btnRetry;
      AnyButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      AnyTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, matching getRoot's return
      // type.
      return new LayoutMaintenanceDialogBinding((RelativeLayout) rootView, btnRetry, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
