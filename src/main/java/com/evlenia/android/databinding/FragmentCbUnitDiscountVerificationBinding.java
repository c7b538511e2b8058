/*
 * Binds the fragment_cb_unit_discount_verification layout, a LinearLayout root with a close
 * button, a RecyclerView and a description text. inflate builds the tree and delegates to bind,
 * which looks up the three ids in order. It constructs the binding only if all three exist, and
 * otherwise throws NullPointerException naming the first one that is missing.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyButton;
import com.wg.helperlibrary.views.AnyTextView;

public final class FragmentCbUnitDiscountVerificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AnyButton btnClose;

  @NonNull
  public final RecyclerView rvUnits;

  @NonNull
  public final AnyTextView tvDescription;

  /**
   * Called only from bind, after each view has been checked to be non-null.
   */
  private FragmentCbUnitDiscountVerificationBinding(@NonNull LinearLayout rootView,
      @NonNull AnyButton btnClose, @NonNull RecyclerView rvUnits,
      @NonNull AnyTextView tvDescription) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.rvUnits = rvUnits;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCbUnitDiscountVerificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCbUnitDiscountVerificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attachment happens below when requested, so a
    // null parent works as long as attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_cb_unit_discount_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCbUnitDiscountVerificationBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor call and falls through to the throw, with
    // id set to the view that was not found.
    missingId: {
      id = R.id.btnClose;
      AnyButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.rvUnits;
      RecyclerView rvUnits = ViewBindings.findChildViewById(rootView, id);
      if (rvUnits == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AnyTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      return new FragmentCbUnitDiscountVerificationBinding((LinearLayout) rootView, btnClose,
          rvUnits, tvDescription);
    }
    // Turns the failing numeric id back into its resource name so the message is readable; if the
    // RecyclerView is absent, for example, the message ends in the entry name rvUnits.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
