/*
 * Binds the views of a buyer entity-type dialog: two CardViews, an ImageView, a LinearLayout and
 * two AnyTextViews under a RelativeLayout root. inflate creates the layout and passes its root to
 * bind. bind looks up each child by id in a fixed order and calls the private constructor only
 * when all six are found; otherwise it throws, naming the first missing id.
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

public final class DialogBuyerEntityTypeSelectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardCorporate;

  @NonNull
  public final CardView cardIndividual;

  @NonNull
  public final ImageView ivCross;

  @NonNull
  public final LinearLayout selectionContainer;

  /**
   * title and tvTitle are bound from two distinct ids, and both are required, so a layout must
   * contain both views for bind to succeed.
   */
  @NonNull
  public final AnyTextView title;

  @NonNull
  public final AnyTextView tvTitle;

  private DialogBuyerEntityTypeSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardCorporate, @NonNull CardView cardIndividual,
      @NonNull ImageView ivCross, @NonNull LinearLayout selectionContainer,
      @NonNull AnyTextView title, @NonNull AnyTextView tvTitle) {
    this.rootView = rootView;
    this.cardCorporate = cardCorporate;
    this.cardIndividual = cardIndividual;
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
  public static DialogBuyerEntityTypeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false and adds the root afterwards. When attachToParent is true,
   * parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static DialogBuyerEntityTypeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_buyer_entity_type_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyerEntityTypeSelectionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cardCorporate;
      CardView cardCorporate = ViewBindings.findChildViewById(rootView, id);
      if (cardCorporate == null) {
        break missingId;
      }

      id = R.id.cardIndividual;
      CardView cardIndividual = ViewBindings.findChildViewById(rootView, id);
      if (cardIndividual == null) {
        break missingId;
      }

      id = R.id.ivCross;
      ImageView ivCross = ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }

      // The layout id is selection_container, with an underscore, while the field is
      // selectionContainer. Renaming the id in the layout means changing this constant, not the
      // field name.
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

      // The root must be a RelativeLayout, or this cast throws ClassCastException even after all
      // six lookups pass.
      return new DialogBuyerEntityTypeSelectionBinding((RelativeLayout) rootView, cardCorporate,
          cardIndividual, ivCross, selectionContainer, title, tvTitle);
    }
    // Example: if ivCross is absent, the two card lookups pass, id holds R.id.ivCross, and the
    // message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
