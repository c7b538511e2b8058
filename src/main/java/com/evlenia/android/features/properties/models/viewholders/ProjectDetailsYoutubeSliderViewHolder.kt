/*
 * Drives a YouTube player view with left and right arrows that cycle through a list of video ids.
 * A caller passes the list and a start position to initYoutubePlayer, which stores them and
 * registers a listener that cues the current id and keeps the player once it is ready. Arrow
 * clicks move the position with wrap-around, then cue the new id on the stored player, or register
 * another ready listener if no player has arrived yet. pausePlayer and stopPlayer do anything only
 * after a player has been obtained.
 */
package com.evlenia.android.features.properties.models.viewholders

import android.content.Context
import android.view.View
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.evlenia.android.R

class ProjectDetailsYoutubeSliderViewHolder constructor(var mView: View?) {
  var mYouTubePlayer : YouTubePlayer? = null
  /**
   * -1 means no list has been set yet, so the arrows do nothing until the list overload sets a
   * position.
   */
  var mVideoPosition = -1
  /**
   * The id cued most recently; arrows compare against it so the same video is not cued again.
   */
  private var mVideoId :String= ""
  private var mVideoIds = ArrayList<String>()
  private var ctx : Context? = null
  private var ivLeftArrow: ImageView?
  private var ivRightArrow: ImageView?
  private  var youTubePlayerView: YouTubePlayerView?
  init {
    ivLeftArrow = mView?.findViewById(R.id.ivLeftArrow)
    ivRightArrow = mView?.findViewById(R.id.ivRightArrow)
    youTubePlayerView = mView?.findViewById(R.id.youtube_player_view)
    ivLeftArrow?.setOnClickListener {
      if(mVideoPosition!= -1){
        if(!mVideoIds.isNullOrEmpty()){
          // Wraps left: with 3 ids at position 0 it moves to 2. A single-id list keeps position 0,
          // and since that id equals mVideoId nothing is cued.
          if(mVideoPosition ==0 && mVideoIds.size > 1){
            mVideoPosition = mVideoIds.size-1
          }else if(mVideoIds.size > 1){
            mVideoPosition -= 1
          }
          // The left arrow pauses only when the id changes, whereas the right arrow pauses before
          // checking.
          if (mVideoIds[mVideoPosition] != mVideoId) {
            pausePlayer()
            // A null player means onReady has not fired yet, so another ready listener is
            // registered for this id.
            if (mYouTubePlayer == null) {
              initYoutubePlayer(mVideoIds[mVideoPosition])
            } else {
              val videoId: String = mVideoIds[mVideoPosition]
              mVideoId = videoId
              mYouTubePlayer?.cueVideo(videoId, 0f)
            }
          }
        }
      }

    }
    ivRightArrow?.setOnClickListener {
      if(mVideoPosition!= -1){
        if(!mVideoIds.isNullOrEmpty()){
          pausePlayer()
          // Wraps right: with 3 ids at position 2 it moves to 0.
          if(mVideoPosition ==mVideoIds.size-1 && mVideoIds.size > 1){
            mVideoPosition = 0
          }else if(mVideoIds.size > 1){
            mVideoPosition +=1
          }
          if (mVideoIds[mVideoPosition] != mVideoId) {
            if (mYouTubePlayer == null) {
              initYoutubePlayer(mVideoIds[mVideoPosition])
            } else {
              val videoId: String = mVideoIds[mVideoPosition]
              mVideoId = videoId
              mYouTubePlayer?.cueVideo(videoId, 0f)
            }
          }
        }
      }

    }
  }

  /**
   * Starts the player without a list, so mVideoPosition stays -1 and the arrows stay inactive.
   */
  fun onBind(){
    initYoutubePlayer("")
  }

  /**
   * videoPosition must be a valid index; an empty list throws. The arrows are hidden only for
   * exactly one id and are not made visible again here.
   */
  fun initYoutubePlayer(videoIds : ArrayList<String>, videoPosition: Int =0) {
      if (videoIds.size == 1) {
        ivLeftArrow?.visibility = View.GONE
        ivRightArrow?.visibility = View.GONE
      }
      mVideoIds = videoIds
      mVideoPosition = videoPosition
      initYoutubePlayer(videoIds[videoPosition])
  }

  /**
   * Each call adds a lifecycle observer and a ready listener; nothing here removes earlier ones.
   */
  fun initYoutubePlayer(videoId :String){
      mVideoId = videoId
      // The observer ties the player view to the activity lifecycle; if the context is not an
      // AppCompatActivity, the safe cast yields null and no observer is added.
      if(youTubePlayerView!= null){
        ((mView?.context as AppCompatActivity?))?.lifecycle?.addObserver(youTubePlayerView!!);
      }
      youTubePlayerView?.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
        override fun onReady(youTubePlayer: YouTubePlayer) {
          youTubePlayer.cueVideo(videoId, 0F)
          // The player is stored only once ready, so the arrows and pausePlayer treat null as not
          // ready.
          mYouTubePlayer = youTubePlayer
        }
      })

  }

  fun stopPlayer() {
    // Releases the view only after a player was obtained; mYouTubePlayer is not cleared
    // afterwards.
    if (mYouTubePlayer != null && youTubePlayerView != null) {
      youTubePlayerView?.release()
    }
  }

  fun pausePlayer() {
    // Any exception thrown by pause is caught and printed, not propagated.
    try {
      if (mYouTubePlayer != null) {
        mYouTubePlayer?.pause()
      }
    }catch (e: Exception) {
      e.printStackTrace()
    }
  }

}
