/*
 * Binds the layout_basic_detail_item layout to typed final fields. That layout has a LinearLayout
 * root with four AnyEditTextView children and two AnyTextView children. Callers either inflate the
 * layout through one of the inflate overloads or pass an already inflated root to bind. Both paths
 * end in bind, which looks up every child by id and is the only place a binding is built. If any
 * of the six ids has no view, no binding is returned and a NullPointerException names the first
 * missing id.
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
import com.wg.helperlibrary.views.AnyEditTextView;
import com.wg.helperlibrary.views.AnyTextView;

public final class LayoutBasicDetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AnyEditTextView tvAddress;

  @NonNull
  public final AnyEditTextView tvContactNumber;

  @NonNull
  public final AnyTextView tvEditPassword;

  @NonNull
  public final AnyEditTextView tvEmail;

  @NonNull
  public final AnyEditTextView tvName;

  @NonNull
  public final AnyTextView tvPassword;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every parameter;
   * none of the fields can hold null.
   */
  private LayoutBasicDetailItemBinding(@NonNull LinearLayout rootView,
      @NonNull AnyEditTextView tvAddress, @NonNull AnyEditTextView tvContactNumber,
      @NonNull AnyTextView tvEditPassword, @NonNull AnyEditTextView tvEmail,
      @NonNull AnyEditTextView tvName, @NonNull AnyTextView tvPassword) {
    this.rootView = rootView;
    this.tvAddress = tvAddress;
    this.tvContactNumber = tvContactNumber;
    this.tvEditPassword = tvEditPassword;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
    this.tvPassword = tvPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBasicDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no LayoutParams from its XML layout_* attributes, so the
    // caller sets them when adding the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBasicDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, so parent only
    // supplies the root's layout params and attaching is left to addView below. A true
    // attachToParent with a null parent calls addView on null and throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_basic_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBasicDetailItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run in field order, and the first null breaks out of this block with id still
    // holding that view's id. For example, if tvAddress and tvContactNumber are found but
    // tvEditPassword is not, the message names tvEditPassword and the last three are never looked
    // up.
    missingId: {
      id = R.id.tvAddress;
      AnyEditTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvContactNumber;
      AnyEditTextView tvContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvContactNumber == null) {
        break missingId;
      }

      id = R.id.tvEditPassword;
      AnyTextView tvEditPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvEditPassword == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      AnyEditTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvName;
      AnyEditTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPassword;
      AnyTextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when every one
      // of the six ids is found under it.
      return new LayoutBasicDetailItemBinding((LinearLayout) rootView, tvAddress,
          tvContactNumber, tvEditPassword, tvEmail, tvName, tvPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
