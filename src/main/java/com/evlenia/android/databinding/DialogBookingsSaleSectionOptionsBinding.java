/*
 * Gives typed access to the views of a bookings options dialog: three buttons, two text views and
 * the LinearLayout root. It follows the same inflate-then-bind path as the other row bindings,
 * with bind finding each child by id and throwing on the first one missing. optionsContainer is
 * not looked up at all: bind takes it from the root itself, so optionsContainer and getRoot()
 * return the same object.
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
import com.wg.helperlibrary.views.AnyTextView;

public final class DialogBookingsSaleSectionOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AnyButton btnBookNow;

  @NonNull
  public final AnyButton btnCancel;

  @NonNull
  public final AnyButton btnView;

  /**
   * This is the same object as rootView, not a separate child, so changes made through it, such as
   * adding children or changing visibility, act on the dialog's root.
   */
  @NonNull
  public final LinearLayout optionsContainer;

  @NonNull
  public final AnyTextView tvAgentName;

  @NonNull
  public final AnyTextView tvDescription;

  private DialogBookingsSaleSectionOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull AnyButton btnBookNow, @NonNull AnyButton btnCancel, @NonNull AnyButton btnView,
      @NonNull LinearLayout optionsContainer, @NonNull AnyTextView tvAgentName,
      @NonNull AnyTextView tvDescription) {
    this.rootView = rootView;
    this.btnBookNow = btnBookNow;
    this.btnCancel = btnCancel;
    this.btnView = btnView;
    this.optionsContainer = optionsContainer;
    this.tvAgentName = tvAgentName;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBookingsSaleSectionOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false and adds the root afterwards. When attachToParent is true,
   * parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static DialogBookingsSaleSectionOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bookings_sale_section_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBookingsSaleSectionOptionsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnBookNow;
      AnyButton btnBookNow = ViewBindings.findChildViewById(rootView, id);
      if (btnBookNow == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      AnyButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnView;
      AnyButton btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      // No lookup happens here and id is not updated: the root itself serves as the container.
      // This cast runs before tvAgentName is checked, so a root that is not a LinearLayout throws
      // ClassCastException even if the later views exist.
      LinearLayout optionsContainer = (LinearLayout) rootView;

      id = R.id.tvAgentName;
      AnyTextView tvAgentName = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentName == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AnyTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      return new DialogBookingsSaleSectionOptionsBinding((LinearLayout) rootView, btnBookNow,
          btnCancel, btnView, optionsContainer, tvAgentName, tvDescription);
    }
    // Example: a layout lacking btnCancel passes only the btnBookNow lookup, and the message names
    // btnCancel. Only the first missing id in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
