/*
 * Wraps the alert dialogue layout. inflate turns the layout into views, and bind looks up the
 * button, frame and text view by id and keeps them as final fields, or throws naming the first id
 * it could not find.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

public final class ActivityAlertDialogueBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts it to LinearLayout, so a root of a different type fails
   * there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonDialog;

  @NonNull
  public final FrameLayout llMainLayout;

  @NonNull
  public final AnyTextView textDialog;

  private ActivityAlertDialogueBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonDialog, @NonNull FrameLayout llMainLayout,
      @NonNull AnyTextView textDialog) {
    this.rootView = rootView;
    this.buttonDialog = buttonDialog;
    this.llMainLayout = llMainLayout;
    this.textDialog = textDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlertDialogueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlertDialogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, while parent still supplies its
    // layout params; attaching is done below instead.
    View root = inflater.inflate(R.layout.activity_alert_dialogue, parent, false);
    // attachToParent true requires a non-null parent, since the view is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view always goes through bind, so both inflate overloads get the same missing-view
    // checks.
    return bind(root);
  }

  @NonNull
  public static ActivityAlertDialogueBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id first, so a break leaves id holding the first missing view; later ids
    // are not checked.
    missingId: {
      id = R.id.button_dialog;
      Button buttonDialog = ViewBindings.findChildViewById(rootView, id);
      if (buttonDialog == null) {
        break missingId;
      }

      id = R.id.llMainLayout;
      FrameLayout llMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (llMainLayout == null) {
        break missingId;
      }

      id = R.id.text_dialog;
      AnyTextView textDialog = ViewBindings.findChildViewById(rootView, id);
      if (textDialog == null) {
        break missingId;
      }

      return new ActivityAlertDialogueBinding((LinearLayout) rootView, buttonDialog, llMainLayout,
          textDialog);
    }
    // Example: with text_dialog absent, this gives a name of the form package:id/text_dialog for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
