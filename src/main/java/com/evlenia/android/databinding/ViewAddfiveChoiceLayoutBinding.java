/*
 * Wraps the view_addfive_choice_layout tree and gives typed access to a RelativeLayout, an inner
 * LinearLayout and an AnyTextView under a LinearLayout root. Both inflate overloads build the tree
 * and pass it to bind. bind can also be called on a view that has already been inflated. bind
 * looks up each required child by id and builds the holder only when all three are found.
 * Otherwise it throws a NullPointerException that names the missing id, so the public fields are
 * never null.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

public final class ViewAddfiveChoiceLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout addChoiceItem;

  @NonNull
  public final LinearLayout choiceItemLL;

  @NonNull
  public final AnyTextView tvTitle;

  private ViewAddfiveChoiceLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout addChoiceItem, @NonNull LinearLayout choiceItemLL,
      @NonNull AnyTextView tvTitle) {
    this.rootView = rootView;
    this.addChoiceItem = addChoiceItem;
    this.choiceItemLL = choiceItemLL;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddfiveChoiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddfiveChoiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root. Attaching
    // happens separately below, so attachToParent=false leaves the tree detached.
    View root = inflater.inflate(R.layout.view_addfive_choice_layout, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddfiveChoiceLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.addChoiceItem;
      RelativeLayout addChoiceItem = ViewBindings.findChildViewById(rootView, id);
      if (addChoiceItem == null) {
        break missingId;
      }

      id = R.id.choiceItemLL;
      LinearLayout choiceItemLL = ViewBindings.findChildViewById(rootView, id);
      if (choiceItemLL == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AnyTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Any other root type fails here with
      // ClassCastException instead of the missing-view error.
      return new ViewAddfiveChoiceLayoutBinding((LinearLayout) rootView, addChoiceItem,
          choiceItemLL, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
