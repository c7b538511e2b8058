/*
 * Wraps a slot row: a LinearLayout root holding one AnyButton. The inflate overloads create the
 * view and pass it to bind. bind finds the button and returns the binding, or throws, naming the
 * button's id when it is absent.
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

public final class VasSelectSlotRowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AnyButton btnSlot;

  /**
   * Private; built only by bind once the button has been found.
   */
  private VasSelectSlotRowItemBinding(@NonNull LinearLayout rootView, @NonNull AnyButton btnSlot) {
    this.rootView = rootView;
    this.btnSlot = btnSlot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VasSelectSlotRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasSelectSlotRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only provides layout parameters; a true flag adds it
    // afterwards.
    View root = inflater.inflate(R.layout.vas_select_slot_row_item, parent, false);
    // Asking to attach with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasSelectSlotRowItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A missing button breaks out of this block with id still equal to R.id.btnSlot.
    missingId: {
      id = R.id.btnSlot;
      // The view found under this id must be an AnyButton or the assignment fails.
      AnyButton btnSlot = ViewBindings.findChildViewById(rootView, id);
      if (btnSlot == null) {
        break missingId;
      }

      // The root is cast, so a root that is not a LinearLayout throws ClassCastException.
      return new VasSelectSlotRowItemBinding((LinearLayout) rootView, btnSlot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
