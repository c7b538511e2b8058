/*
 * Binds dialog_scan_to_queue: a LinearLayout root that also serves as optionsContainer, holding an
 * etEOINumber EditText, a cancel ImageView, a SurfaceView named svCamera and a title AnyTextView.
 * The inflate overloads inflate the layout and hand the root to bind. bind looks up the four
 * children by id and throws when one of them is missing.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

public final class DialogScanToQueueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etEOINumber;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final LinearLayout optionsContainer;

  /**
   * Bound like any other view. This class sets up no camera or surface callbacks, so callers
   * attach those themselves.
   */
  @NonNull
  public final SurfaceView svCamera;

  @NonNull
  public final AnyTextView tvTitle;

  private DialogScanToQueueBinding(@NonNull LinearLayout rootView, @NonNull EditText etEOINumber,
      @NonNull ImageView ivCancel, @NonNull LinearLayout optionsContainer,
      @NonNull SurfaceView svCamera, @NonNull AnyTextView tvTitle) {
    this.rootView = rootView;
    this.etEOINumber = etEOINumber;
    this.ivCancel = ivCancel;
    this.optionsContainer = optionsContainer;
    this.svCamera = svCamera;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScanToQueueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScanToQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_scan_to_queue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScanToQueueBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that a break leaves it pointing at the first missing
    // child.
    missingId: {
      id = R.id.etEOINumber;
      EditText etEOINumber = ViewBindings.findChildViewById(rootView, id);
      if (etEOINumber == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      // The root itself is optionsContainer, so it needs no lookup and cannot be missing; this
      // field and rootView refer to the same object. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      LinearLayout optionsContainer = (LinearLayout) rootView;

      id = R.id.svCamera;
      SurfaceView svCamera = ViewBindings.findChildViewById(rootView, id);
      if (svCamera == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AnyTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogScanToQueueBinding((LinearLayout) rootView, etEOINumber, ivCancel,
          optionsContainer, svCamera, tvTitle);
    }
    // Converts the stored id to its resource name so the NullPointerException message says which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
