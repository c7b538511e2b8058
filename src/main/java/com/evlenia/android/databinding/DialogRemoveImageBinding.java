/*
 * Binds the dialog_remove_image layout to two AnyButton fields, and its LinearLayout root also
 * serves as optionsContainer. bind finds cancelBtn and then deleteBtn among the root's descendants
 * and builds the binding, or throws a NullPointerException naming the first missing one.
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
import com.wg.helperlibrary.views.AnyButton;

public final class DialogRemoveImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AnyButton cancelBtn;

  @NonNull
  public final AnyButton deleteBtn;

  @NonNull
  public final LinearLayout optionsContainer;

  private DialogRemoveImageBinding(@NonNull LinearLayout rootView, @NonNull AnyButton cancelBtn,
      @NonNull AnyButton deleteBtn, @NonNull LinearLayout optionsContainer) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.deleteBtn = deleteBtn;
    this.optionsContainer = optionsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemoveImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemoveImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params; attaching with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.dialog_remove_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemoveImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancelBtn;
      AnyButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.deleteBtn;
      AnyButton deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it needs no null check. The cast comes after
      // both button lookups, so a missing button is reported before a wrong root type.
      LinearLayout optionsContainer = (LinearLayout) rootView;

      // rootView and optionsContainer end up as the same LinearLayout.
      return new DialogRemoveImageBinding((LinearLayout) rootView, cancelBtn, deleteBtn,
          optionsContainer);
    }
    // If cancelBtn is missing, deleteBtn is never checked, so adding one missing id can reveal
    // another on the next run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
