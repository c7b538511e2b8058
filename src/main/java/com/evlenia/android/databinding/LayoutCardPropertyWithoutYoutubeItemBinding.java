/*
 * Wraps the views of the layout_card_property_without_youtube_item layout in typed fields, so
 * callers need no per-view lookups. Both inflate overloads build the view tree and pass it to
 * bind. bind finds each required child by id, wraps the slider header and footer children in their
 * own binding classes, and then builds the holder. getRoot returns the top LinearLayout. bind
 * throws as soon as a lookup fails, naming the id it could not find, so no holder is ever built
 * with a null field.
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
import com.evlenia.android.features.properties.views.details.PropertyDetailCircleButtonsView;
import com.wg.helperlibrary.views.AnyTextView;

/**
 * Holds one final reference per required view. The constructor is private, so instances come only
 * from bind.
 */
public final class LayoutCardPropertyWithoutYoutubeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout descriptionLayout;

  /**
   * Nested binding for the included slider header, created by its own bind call during this
   * class's bind. Its views are reached through this object rather than through the root.
   */
  @NonNull
  public final LayoutSliderItemHeaderBinding layoutSliderImagesItemHeader;

  @NonNull
  public final LayoutSliderItemFooterBinding layoutSliderItemFooter;

  @NonNull
  public final LinearLayout moreLBtn;

  @NonNull
  public final LinearLayout shareLBtn;

  @NonNull
  public final AnyTextView tvEnquireOrIndicator;

  @NonNull
  public final PropertyDetailCircleButtonsView viewPropertyDetailCircleButtons;

  private LayoutCardPropertyWithoutYoutubeItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout descriptionLayout,
      @NonNull LayoutSliderItemHeaderBinding layoutSliderImagesItemHeader,
      @NonNull LayoutSliderItemFooterBinding layoutSliderItemFooter,
      @NonNull LinearLayout moreLBtn, @NonNull LinearLayout shareLBtn,
      @NonNull AnyTextView tvEnquireOrIndicator,
      @NonNull PropertyDetailCircleButtonsView viewPropertyDetailCircleButtons) {
    this.rootView = rootView;
    this.descriptionLayout = descriptionLayout;
    this.layoutSliderImagesItemHeader = layoutSliderImagesItemHeader;
    this.layoutSliderItemFooter = layoutSliderItemFooter;
    this.moreLBtn = moreLBtn;
    this.shareLBtn = shareLBtn;
    this.tvEnquireOrIndicator = tvEnquireOrIndicator;
    this.viewPropertyDetailCircleButtons = viewPropertyDetailCircleButtons;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCardPropertyWithoutYoutubeItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCardPropertyWithoutYoutubeItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout params for the root, but attach is
    // always false. Attaching happens below instead, so root is the inflated layout itself and not
    // the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.layout_card_property_without_youtube_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCardPropertyWithoutYoutubeItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break leaves this labeled block with id still holding the lookup that failed. The code
    // after the block runs only in that case, because a complete lookup returns from inside the
    // block.
    missingId: {
      id = R.id.description_layout;
      ConstraintLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.layout_slider_images_item_header;
      View layoutSliderImagesItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutSliderImagesItemHeader == null) {
        break missingId;
      }
      // The header's own bind checks this child's views and can throw for an id of its own, before
      // the later lookups here run.
      LayoutSliderItemHeaderBinding binding_layoutSliderImagesItemHeader = LayoutSliderItemHeaderBinding.bind(layoutSliderImagesItemHeader);

      id = R.id.layout_slider_item_footer;
      View layoutSliderItemFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutSliderItemFooter == null) {
        break missingId;
      }
      LayoutSliderItemFooterBinding binding_layoutSliderItemFooter = LayoutSliderItemFooterBinding.bind(layoutSliderItemFooter);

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

      id = R.id.viewPropertyDetailCircleButtons;
      PropertyDetailCircleButtonsView viewPropertyDetailCircleButtons = ViewBindings.findChildViewById(rootView, id);
      if (viewPropertyDetailCircleButtons == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other view type throws
      // ClassCastException here.
      return new LayoutCardPropertyWithoutYoutubeItemBinding((LinearLayout) rootView,
          descriptionLayout, binding_layoutSliderImagesItemHeader, binding_layoutSliderItemFooter,
          moreLBtn, shareLBtn, tvEnquireOrIndicator, viewPropertyDetailCircleButtons);
    }
    // getResourceName returns the full package:type/entry name, so a missing share button is
    // reported with a name ending in id/shareLBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
