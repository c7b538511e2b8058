/*
 * Wraps the fragment_signature layout, rooted at a ConstraintLayout, and exposes its two AnyButton
 * children, doneBtn and resetSignatureBtn. inflate creates the view tree and delegates to bind.
 * bind looks up both ids and throws a NullPointerException naming whichever is missing first.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyButton;

public final class FragmentSignatureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AnyButton doneBtn;

  @NonNull
  public final AnyButton resetSignatureBtn;

  private FragmentSignatureBinding(@NonNull ConstraintLayout rootView, @NonNull AnyButton doneBtn,
      @NonNull AnyButton resetSignatureBtn) {
    this.rootView = rootView;
    this.doneBtn = doneBtn;
    this.resetSignatureBtn = resetSignatureBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. When attachToParent is true, the root is added to parent afterwards, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignatureBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in `id` for the error message.
    int id;
    missingId: {
      // doneBtn is checked first, so if both buttons are absent the message names doneBtn.
      id = R.id.doneBtn;
      AnyButton doneBtn = ViewBindings.findChildViewById(rootView, id);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.resetSignatureBtn;
      AnyButton resetSignatureBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetSignatureBtn == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after both lookups. A wrong root type
      // therefore shows up as a ClassCastException only when both buttons exist.
      return new FragmentSignatureBinding((ConstraintLayout) rootView, doneBtn, resetSignatureBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
