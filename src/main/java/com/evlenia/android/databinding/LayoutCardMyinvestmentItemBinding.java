/*
 * Binds a card layout whose LinearLayout root holds one ConstraintLayout, two LinearLayout
 * children and one AnyTextView. Both inflate overloads end in bind. bind requires all four
 * children to be present and throws otherwise, so a holder is never built with a null field.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

public final class LayoutCardMyinvestmentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout descriptionLayout;

  /**
   * moreLBtn and shareLBtn are LinearLayout here, while LayoutCardPropertyItemBinding declares
   * fields of the same names as AnyTextView. Code that handles both cards cannot treat these
   * fields as one type.
   */
  @NonNull
  public final LinearLayout moreLBtn;

  @NonNull
  public final LinearLayout shareLBtn;

  @NonNull
  public final AnyTextView tvEnquireOrIndicator;

  /**
   * Private, so instances come only from bind after all four lookups succeed.
   */
  private LayoutCardMyinvestmentItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout descriptionLayout, @NonNull LinearLayout moreLBtn,
      @NonNull LinearLayout shareLBtn, @NonNull AnyTextView tvEnquireOrIndicator) {
    this.rootView = rootView;
    this.descriptionLayout = descriptionLayout;
    this.moreLBtn = moreLBtn;
    this.shareLBtn = shareLBtn;
    this.tvEnquireOrIndicator = tvEnquireOrIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCardMyinvestmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCardMyinvestmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left false so that inflate returns the card's top view and only borrows parent
    // for layout params. The addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_card_myinvestment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCardMyinvestmentItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id still in "id".
    int id;
    // The four lookups run in this order. If both moreLBtn and shareLBtn are missing, id stops at
    // R.id.moreLBtn and only that name appears in the exception.
    missingId: {
      id = R.id.description_layout;
      ConstraintLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.moreLBtn;
      LinearLayout moreLBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreLBtn == null) {
        break missingId;
      }

      id = R.id.shareLBtn;
      LinearLayout shareLBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareLBtn == null) {
        break missingId;
      }

      id = R.id.tvEnquireOrIndicator;
      AnyTextView tvEnquireOrIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvEnquireOrIndicator == null) {
        break missingId;
      }

      // Runs only after every child is found. The cast assumes the view passed to bind is a
      // LinearLayout.
      return new LayoutCardMyinvestmentItemBinding((LinearLayout) rootView, descriptionLayout,
          moreLBtn, shareLBtn, tvEnquireOrIndicator);
    }
    // The message carries the resource name of the one id that failed, not of every missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
