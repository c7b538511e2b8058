/*
 * Binds the views of the register-selection layout, which is rooted in a RelativeLayout, to typed
 * public fields. The inflate methods inflate the layout and pass its root to bind, and bind can
 * also be called on a root inflated elsewhere. bind finds the six required children by id in
 * declaration order and throws on the first one missing, so a returned binding never holds a null
 * view.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

public final class FragmentRegisterSelectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardAgent;

  @NonNull
  public final CardView cardBuyer;

  @NonNull
  public final ImageView ivCross;

  @NonNull
  public final LinearLayout selectionContainer;

  @NonNull
  public final AnyTextView title;

  @NonNull
  public final AnyTextView tvTitle;

  /**
   * Private, so every instance comes from bind after each child has been found.
   */
  private FragmentRegisterSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardAgent, @NonNull CardView cardBuyer, @NonNull ImageView ivCross,
      @NonNull LinearLayout selectionContainer, @NonNull AnyTextView title,
      @NonNull AnyTextView tvTitle) {
    this.rootView = rootView;
    this.cardAgent = cardAgent;
    this.cardBuyer = cardBuyer;
    this.ivCross = ivCross;
    this.selectionContainer = selectionContainer;
    this.title = title;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only supplies layout params, then adds the root by hand
    // when attachToParent is true; that case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_register_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterSelectionBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out and is reported by its resource name.
    int id;
    // A failed lookup leaves id set to the missing view's id and breaks to the throw below; the
    // lookups run in a fixed order, so the first absent view is the one reported.
    missingId: {
      id = R.id.card_agent;
      CardView cardAgent = ViewBindings.findChildViewById(rootView, id);
      if (cardAgent == null) {
        break missingId;
      }

      id = R.id.card_buyer;
      CardView cardBuyer = ViewBindings.findChildViewById(rootView, id);
      if (cardBuyer == null) {
        break missingId;
      }

      id = R.id.ivCross;
      ImageView ivCross = ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }

      id = R.id.selection_container;
      LinearLayout selectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectionContainer == null) {
        break missingId;
      }

      id = R.id.title;
      AnyTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AnyTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new FragmentRegisterSelectionBinding((RelativeLayout) rootView, cardAgent, cardBuyer,
          ivCross, selectionContainer, title, tvTitle);
    }
    // For example, with card_agent present and card_buyer absent, id holds R.id.card_buyer, and
    // the exception message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
