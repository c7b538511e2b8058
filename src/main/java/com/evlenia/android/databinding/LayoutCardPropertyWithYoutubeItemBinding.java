/*
 * Binds a property card with a LinearLayout root that contains three included sub-layouts, along
 * with its own direct children. Each sub-layout is exposed through its own binding object rather
 * than as a raw view. bind finds each include's top view by id and passes it at once to that
 * binding class's bind, then continues with the direct children. The holder is built only when all
 * eight lookups succeed. One child is held as the project view type
 * PropertyDetailCircleButtonsView.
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

public final class LayoutCardPropertyWithYoutubeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout descriptionLayout;

  /**
   * Views inside the included layouts are reached through these nested holders rather than through
   * this class's fields.
   */
  @NonNull
  public final LayoutSliderItemHeaderBinding layoutSliderImagesItemHeader;

  @NonNull
  public final LayoutSliderItemFooterBinding layoutSliderItemFooter;

  @NonNull
  public final LayoutYoutubeSliderItemHeaderBinding layoutSliderYouTubeItemHeader;

  @NonNull
  public final LinearLayout moreLBtn;

  @NonNull
  public final LinearLayout shareLBtn;

  @NonNull
  public final AnyTextView tvEnquireOrIndicator;

  @NonNull
  public final PropertyDetailCircleButtonsView viewPropertyDetailCircleButtons;

  /**
   * Private, so only bind creates instances. The nested holders arrive already bound, and the
   * constructor only stores them.
   */
  private LayoutCardPropertyWithYoutubeItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout descriptionLayout,
      @NonNull LayoutSliderItemHeaderBinding layoutSliderImagesItemHeader,
      @NonNull LayoutSliderItemFooterBinding layoutSliderItemFooter,
      @NonNull LayoutYoutubeSliderItemHeaderBinding layoutSliderYouTubeItemHeader,
      @NonNull LinearLayout moreLBtn, @NonNull LinearLayout shareLBtn,
      @NonNull AnyTextView tvEnquireOrIndicator,
      @NonNull PropertyDetailCircleButtonsView viewPropertyDetailCircleButtons) {
    this.rootView = rootView;
    this.descriptionLayout = descriptionLayout;
    this.layoutSliderImagesItemHeader = layoutSliderImagesItemHeader;
    this.layoutSliderItemFooter = layoutSliderItemFooter;
    this.layoutSliderYouTubeItemHeader = layoutSliderYouTubeItemHeader;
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
  public static LayoutCardPropertyWithYoutubeItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the card is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCardPropertyWithYoutubeItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left false so that inflate returns the card's own LinearLayout root, which bind
    // then casts. The addView below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_card_property_with_youtube_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCardPropertyWithYoutubeItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.description_layout;
      ConstraintLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.layout_slider_images_item_header;
      // Looked up as a plain View because its concrete type comes from the included layout. The
      // next step wraps it in a typed holder.
      View layoutSliderImagesItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutSliderImagesItemHeader == null) {
        break missingId;
      }
      // The nested bind runs before the next id here is checked, so any failure it raises comes
      // before the footer, YouTube header and later lookups.
      LayoutSliderItemHeaderBinding binding_layoutSliderImagesItemHeader = LayoutSliderItemHeaderBinding.bind(layoutSliderImagesItemHeader);

      id = R.id.layout_slider_item_footer;
      View layoutSliderItemFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutSliderItemFooter == null) {
        break missingId;
      }
      LayoutSliderItemFooterBinding binding_layoutSliderItemFooter = LayoutSliderItemFooterBinding.bind(layoutSliderItemFooter);

      // If this include is absent, id holds R.id.layout_slider_you_tube_item_header when the block
      // exits, and the two includes before it have already been bound.
      id = R.id.layout_slider_you_tube_item_header;
      View layoutSliderYouTubeItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutSliderYouTubeItemHeader == null) {
        break missingId;
      }
      LayoutYoutubeSliderItemHeaderBinding binding_layoutSliderYouTubeItemHeader = LayoutYoutubeSliderItemHeaderBinding.bind(layoutSliderYouTubeItemHeader);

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
      // If a view of another type carried this id, the assignment would fail with
      // ClassCastException rather than reaching the null check.
      PropertyDetailCircleButtonsView viewPropertyDetailCircleButtons = ViewBindings.findChildViewById(rootView, id);
      if (viewPropertyDetailCircleButtons == null) {
        break missingId;
      }

      // Receives the three nested holders, not the include root views. The LinearLayout cast on
      // rootView is the last check.
      return new LayoutCardPropertyWithYoutubeItemBinding((LinearLayout) rootView, descriptionLayout,
          binding_layoutSliderImagesItemHeader, binding_layoutSliderItemFooter,
          binding_layoutSliderYouTubeItemHeader, moreLBtn, shareLBtn, tvEnquireOrIndicator,
          viewPropertyDetailCircleButtons);
    }
    // Names only the first id whose lookup returned null in this method. The message is built from
    // the numeric id through its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
