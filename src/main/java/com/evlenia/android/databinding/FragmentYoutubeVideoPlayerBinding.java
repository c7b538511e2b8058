/*
 * Binds the video player layout, a LinearLayout root with one YouTubePlayerView child, to a typed
 * field. The inflate overloads inflate the layout and pass its root to bind, which fails fast if
 * the player view is absent.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.evlenia.android.R;

public final class FragmentYoutubeVideoPlayerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final YouTubePlayerView youtubePlayerView;

    private FragmentYoutubeVideoPlayerBinding(@NonNull LinearLayout rootView,
            @NonNull YouTubePlayerView youtubePlayerView) {
        this.rootView = rootView;
        this.youtubePlayerView = youtubePlayerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentYoutubeVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentYoutubeVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView so the inflater returns the layout's own root for bind to
        // use.
        View root = inflater.inflate(R.layout.fragment_youtube_video_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentYoutubeVideoPlayerBinding bind(@NonNull View rootView) {
        // On a missing view, break out with its id for the error below.
        int id;
        missingId: {
            // The only required view, so any failure from this bind names youtube_player_view.
            id = R.id.youtube_player_view;
            YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
            if (youtubePlayerView == null) {
                break missingId;
            }

            // The cast needs the layout root to be a LinearLayout, or a ClassCastException is
            // thrown.
            return new FragmentYoutubeVideoPlayerBinding((LinearLayout) rootView, youtubePlayerView);
        }
        // Builds the error message from the name of the id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
