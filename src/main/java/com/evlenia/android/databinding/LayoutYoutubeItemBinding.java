/*
 * Binds the views of the layout_youtube_item layout to typed fields, so callers need no repeated
 * id lookups. Callers either call inflate, which builds the view tree from that layout and then
 * hands it to bind, or call bind directly on a tree they already have. bind looks up four required
 * child views in a fixed order. If one is absent it throws a NullPointerException naming the first
 * one missing; otherwise the binding keeps the root and those four views for its lifetime.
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
import com.wg.helperlibrary.views.AnyTextView;

public final class LayoutYoutubeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnYoutubePlayer;

  @NonNull
  public final AnyTextView tvTitle;

  /**
   * Held as a plain View, so code that needs a more specific type must cast it.
   */
  @NonNull
  public final View youTubePlayer;

  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  private LayoutYoutubeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnYoutubePlayer, @NonNull AnyTextView tvTitle,
      @NonNull View youTubePlayer, @NonNull YouTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.btnYoutubePlayer = btnYoutubePlayer;
    this.tvTitle = tvTitle;
    this.youTubePlayer = youTubePlayer;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutYoutubeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutYoutubeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets parent's layout params apply to root
    // without adding it. parent must be non-null when attachToParent is true, since addView is
    // then called on it.
    View root = inflater.inflate(R.layout.layout_youtube_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutYoutubeItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out leaves it holding the id of the first view not
    // found.
    missingId: {
      id = R.id.btnYoutube_player;
      ImageView btnYoutubePlayer = ViewBindings.findChildViewById(rootView, id);
      if (btnYoutubePlayer == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AnyTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.youTubePlayer;
      View youTubePlayer = ViewBindings.findChildViewById(rootView, id);
      if (youTubePlayer == null) {
        break missingId;
      }

      id = R.id.youtube_player_view;
      YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      return new LayoutYoutubeItemBinding((RelativeLayout) rootView, btnYoutubePlayer, tvTitle,
          youTubePlayer, youtubePlayerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
