/*
 * Plays one YouTube video whose id comes from the fragment arguments under
 * "extra_asset_id_string". Creating the fragment forces the activity into landscape. The player
 * view observes the fragment lifecycle and cues the stored id at time zero once the player reports
 * it is ready. The back button finishes the hosting activity, and onDestroy releases the player
 * through stopPlayer.
 */
package com.evlenia.android.features.youtubeplaylist.views

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.evlenia.android.R
import com.evlenia.android.features.common.ui.fragments.BaseFragment
import com.evlenia.android.features.common.ui.views.TitleBar

import kotlin.jvm.JvmStatic

class YoutubeVideoPlayerFragment : BaseFragment(), View.OnClickListener {

    private var youTubePlayerView: YouTubePlayerView? = null
    /**
     * Set in onCreate, which runs before onViewCreated registers the ready listener that reads it;
     * it keeps its initial value when the argument is absent.
     */
    private var videoId = ""

    companion object {
        @JvmStatic
        fun newInstance(
        ): YoutubeVideoPlayerFragment {
            return YoutubeVideoPlayerFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getString("extra_asset_id_string")?.let { id ->
            videoId = id
        }
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    override fun setTitleBar(toolbar: TitleBar) {
        toolbar.showBackButton(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_youtube_video_player, null)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        youTubePlayerView = view.findViewById(R.id.youtube_player_view)
        // As a lifecycle observer, the player view follows the fragment's lifecycle events.
        youTubePlayerView?.let { lifecycle.addObserver(it) }
        youTubePlayerView?.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                // Cueing loads the video at 0 seconds without starting playback.
                youTubePlayer.cueVideo(videoId, 0f)
            }
        })
    }

    fun stopPlayer() {
        youTubePlayerView?.release()
    }

    override fun onClick(v: View) {
        if (v.id == R.id.btnLeft) {
            // Finishes the whole hosting activity rather than popping only this fragment.
            getMainActivity()?.finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        stopPlayer()
    }
}
