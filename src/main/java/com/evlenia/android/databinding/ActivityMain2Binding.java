/*
 * Binds the second main layout, whose LinearLayout root holds a frame for content and a title bar.
 * inflate builds the views and bind collects them, throwing if content_frame or toolbar is absent.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.evlenia.android.features.common.ui.views.TitleBar;

public final class ActivityMain2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Same object as the root; bind casts the root itself rather than searching for it by id.
   */
  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final TitleBar toolbar;

  private ActivityMain2Binding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull LinearLayout mainView,
      @NonNull TitleBar toolbar) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.mainView = mainView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent only lending layout params; attachToParent true then adds the
    // view and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMain2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each search so the code after the block can name whichever view was missing
    // first.
    missingId: {
      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // No id is assigned or checked for mainView, so it can never be the view reported missing.
      LinearLayout mainView = (LinearLayout) rootView;

      id = R.id.toolbar;
      TitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityMain2Binding((LinearLayout) rootView, contentFrame, mainView, toolbar);
    }
    // Turns the numeric id into its resource name, for example one ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
