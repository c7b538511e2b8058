/*
 * Binds the view_property_q_a_radio layout, whose root is a LinearLayout, to typed references for
 * an image view, a radio group and a title text view. Both inflate overloads build the tree and
 * pass it to bind. bind resolves each child by id and either returns an instance holding them or
 * throws for the first id it cannot find.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

public final class ViewPropertyQARadioBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts the root view to LinearLayout, so a
   * layout with another root type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivShowPdf;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final AnyTextView tvTitle;

  private ViewPropertyQARadioBinding(@NonNull final LinearLayout rootView,
      @NonNull final ImageView ivShowPdf, @NonNull final RadioGroup radioGroup,
      @NonNull final AnyTextView tvTitle) {
    this.rootView = rootView;
    this.ivShowPdf = ivShowPdf;
    this.radioGroup = radioGroup;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no parent to build layout params from, and the view is
   * returned detached.
   */
  @NonNull
  public static ViewPropertyQARadioBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPropertyQARadioBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is left to the next step; a true attachToParent with a null parent fails at
    // addView.
    final View root = inflater.inflate(R.layout.view_property_q_a_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPropertyQARadioBinding bind(@NonNull final View rootView) {
    // Tracks the id of each lookup so a missing view can be named in the exception.
    int id;
    // Lookups run in field order; each null breaks out of the block with id still set to the view
    // that was missing, so later views are never searched.
    missingId: {
      id = R.id.ivShowPdf;
      final ImageView ivShowPdf = ViewBindings.findChildViewById(rootView, id);
      if (ivShowPdf == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      final RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      final AnyTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewPropertyQARadioBinding((LinearLayout) rootView, ivShowPdf, radioGroup,
          tvTitle);
    }
    // Reached only through a break; getResourceName turns the int id into its full resource name
    // for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
