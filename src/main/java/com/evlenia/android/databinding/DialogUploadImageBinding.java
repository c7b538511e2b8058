/*
 * Binds dialog_upload_image: a LinearLayout root, also exposed as optionsContainer, with four
 * AnyButtons for camera, gallery, view and cancel. inflate creates the view tree and delegates to
 * bind, which finds each button by id and throws, naming the first one that is missing.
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

public final class DialogUploadImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AnyButton cameraBtn;

  @NonNull
  public final AnyButton cancelBtn;

  @NonNull
  public final AnyButton galleryBtn;

  @NonNull
  public final LinearLayout optionsContainer;

  @NonNull
  public final AnyButton viewBtn;

  private DialogUploadImageBinding(@NonNull LinearLayout rootView, @NonNull AnyButton cameraBtn,
      @NonNull AnyButton cancelBtn, @NonNull AnyButton galleryBtn,
      @NonNull LinearLayout optionsContainer, @NonNull AnyButton viewBtn) {
    this.rootView = rootView;
    this.cameraBtn = cameraBtn;
    this.cancelBtn = cancelBtn;
    this.galleryBtn = galleryBtn;
    this.optionsContainer = optionsContainer;
    this.viewBtn = viewBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUploadImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUploadImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_upload_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUploadImageBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the constructor call with id still holding the id of the button that was
    // not found.
    missingId: {
      id = R.id.cameraBtn;
      AnyButton cameraBtn = ViewBindings.findChildViewById(rootView, id);
      if (cameraBtn == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      AnyButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.galleryBtn;
      AnyButton galleryBtn = ViewBindings.findChildViewById(rootView, id);
      if (galleryBtn == null) {
        break missingId;
      }

      // The root is used as optionsContainer without a lookup. This step leaves id unchanged, so a
      // later miss on viewBtn still reports viewBtn.
      LinearLayout optionsContainer = (LinearLayout) rootView;

      id = R.id.viewBtn;
      AnyButton viewBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewBtn == null) {
        break missingId;
      }

      // Both rootView and optionsContainer are the same LinearLayout; a root of another type
      // throws ClassCastException.
      return new DialogUploadImageBinding((LinearLayout) rootView, cameraBtn, cancelBtn, galleryBtn,
          optionsContainer, viewBtn);
    }
    // Converts the missing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
