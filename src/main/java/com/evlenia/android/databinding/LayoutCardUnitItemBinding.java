/*
 * Wraps the views of the layout_card_unit_item layout in typed fields, including a nested binding
 * for its slider header. The inflate overloads create the tree and pass it to bind, which looks up
 * each required child in a fixed order. If every lookup succeeds, bind returns the holder;
 * otherwise it throws, naming the first id it could not find.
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

public final class LayoutCardUnitItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout descriptionLayout;

  @NonNull
  public final LayoutSliderItemHeaderBinding layoutSliderItemHeader;

  @NonNull
  public final LinearLayout moreLBtn;

  @NonNull
  public final LinearLayout shareLBtn;

  @NonNull
  public final AnyTextView tvEnquireOrIndicator;

  private LayoutCardUnitItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout descriptionLayout,
      @NonNull LayoutSliderItemHeaderBinding layoutSliderItemHeader,
      @NonNull LinearLayout moreLBtn, @NonNull LinearLayout shareLBtn,
      @NonNull AnyTextView tvEnquireOrIndicator) {
    this.rootView = rootView;
    this.descriptionLayout = descriptionLayout;
    this.layoutSliderItemHeader = layoutSliderItemHeader;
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
  public static LayoutCardUnitItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCardUnitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate call uses parent only for layout params. The root is added to parent separately
    // below, so the value passed to bind is always the layout's own root.
    View root = inflater.inflate(R.layout.layout_card_unit_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCardUnitItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // On a failed lookup the break skips the rest of the block, and id keeps the value of that
    // lookup for the error message after it. For example, if tvEnquireOrIndicator is absent, every
    // earlier lookup succeeds and the message names that id.
    missingId: {
      id = R.id.description_layout;
      ConstraintLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.layout_slider_item_header;
      View layoutSliderItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutSliderItemHeader == null) {
        break missingId;
      }
      // Delegates to the header binding, which runs its own required-view checks and may throw
      // before the later lookups here.
      LayoutSliderItemHeaderBinding binding_layoutSliderItemHeader = LayoutSliderItemHeaderBinding.bind(layoutSliderItemHeader);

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

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new LayoutCardUnitItemBinding((LinearLayout) rootView, descriptionLayout,
          binding_layoutSliderItemHeader, moreLBtn, shareLBtn, tvEnquireOrIndicator);
    }
    // Turns the numeric id into its package:type/entry name, so the error names the view and not
    // just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
