/*
 * Wraps the layout_youtube_slider_item_header layout in an object that exposes its root and three
 * required children: two arrow image views and a YouTubePlayerView. inflate builds the tree from
 * that layout and passes it to bind, which does the lookups. bind can also be called on an
 * existing tree of the same layout. A lookup that returns null stops binding and raises a
 * NullPointerException carrying the resource name of that id.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.evlenia.android.R;

public final class LayoutYoutubeSliderItemHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLeftArrow;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  private LayoutYoutubeSliderItemHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLeftArrow, @NonNull ImageView ivRightArrow,
      @NonNull YouTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.ivLeftArrow = ivLeftArrow;
    this.ivRightArrow = ivRightArrow;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutYoutubeSliderItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are applied to the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutYoutubeSliderItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_youtube_slider_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutYoutubeSliderItemHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The labeled block's break skips the constructor and reaches the
    // throw with id still set to the failing lookup, so a missing ivLeftArrow is reported even if
    // later views are also missing.
    missingId: {
      id = R.id.ivLeftArrow;
      ImageView ivLeftArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftArrow == null) {
        break missingId;
      }

      id = R.id.ivRightArrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.youtube_player_view;
      YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      return new LayoutYoutubeSliderItemHeaderBinding((RelativeLayout) rootView, ivLeftArrow,
          ivRightArrow, youtubePlayerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
