/*
 * Lists playlist entries in a load-more recycler, where each row shows a title and an embedded
 * player cued to that entry's video id. onCreateViewHolderItem builds the rows and
 * onBindViewHolderItem fills them, also sending row taps to a weakly held click listener along
 * with the video id. Later pages are appended by updateList to the same list instance that was
 * passed to the constructor.
 */
package com.evlenia.android.features.youtubeplaylist.views

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.evlenia.android.R
import com.evlenia.android.features.common.views.LoadMoreRecyclerAdapter
import com.evlenia.android.features.youtubeplaylist.models.YouTubeItem
import com.evlenia.android.util.LogUtil
import com.wg.helperlibrary.interfaces.IClickListeners
import com.wg.helperlibrary.views.AnyTextView

import java.lang.ref.WeakReference
import java.util.ArrayList

class YoutubeAdapter(list: ArrayList<YouTubeItem>, listener: IClickListeners?) : LoadMoreRecyclerAdapter<YoutubeAdapter.YoutubeViewHolder>() {

    /**
     * Keeps the caller's list itself rather than a copy, so updateList also grows that list.
     */
    private var youTubeItems: ArrayList<YouTubeItem> = list
    /**
     * Held weakly so the adapter does not keep the listener alive; once the listener has been
     * collected, taps do nothing.
     */
    private val clickListener: WeakReference<IClickListeners> = WeakReference(listener)

    override fun onCreateViewHolderItem(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.layout_youtube_item, viewGroup, false)
        return YoutubeViewHolder(view)
    }

    override fun onBindViewHolderItem(viewHolder: YoutubeViewHolder?, position: Int) {

        val item = youTubeItems[position]

        viewHolder!!.onBind(item)

        LogUtil.i("YoutubeAdapter YouTubeItem", item.toString())

        // Set again on every bind, replacing the old handler so a recycled row reports its current
        // item; a null video id is passed through unchanged.
        viewHolder.youTubePlayer.setOnClickListener {

            val flecyclerItemsListeners = clickListener.get()

            flecyclerItemsListeners?.onItemClicked(
                    null,
                    0,
                    item.getSnippet()?.getResourceId()?.getVideoId()
            )
        }
    }

    inner class YoutubeViewHolder(private val mView: View) : RecyclerView.ViewHolder(mView) {

        private val youTubePlayerView: YouTubePlayerView = mView.findViewById(R.id.youtube_player_view)
        val youTubePlayer: View = mView.findViewById(R.id.youTubePlayer)
        val btnYoutube_player: View = mView.findViewById(R.id.btnYoutube_player)
        private val tvTitle: AnyTextView = mView.findViewById(R.id.tvTitle)

        var videoId: String? = null
        private var readyPlayer: YouTubePlayer? = null

        init {
            youTubePlayerView.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
                override fun onReady(youTubePlayer: YouTubePlayer) {
                    readyPlayer = youTubePlayer
                    if (videoId != null) {
                        youTubePlayer.cueVideo(videoId!!, 0f)
                    }
                    // The button is hidden only after the player reports ready, whether or not a
                    // video was cued.
                    btnYoutube_player.visibility = View.GONE

                }
            })
        }

        /**
         * This throws if the snippet or resource id is null. The single player listener reads
         * the current videoId when it fires, and a ready player is cued directly on each bind.
         */
        fun onBind(data: YouTubeItem) {
            videoId = data.getSnippet()!!.getResourceId()!!.getVideoId()
            tvTitle.text = data.getSnippet()!!.getTitle()

            val player = readyPlayer
            if (player != null && videoId != null) {
                player.cueVideo(videoId!!, 0f)
            }

        }
    }

    override fun getData(): List<*>? {
        return youTubeItems
    }

    /**
     * Appends instead of replacing, then refreshes every row instead of notifying only the
     * inserted range.
     */
    fun updateList(list: ArrayList<YouTubeItem>) {
        youTubeItems.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Every row uses the same view type, 0.
     */
    override fun getItemViewTypeId(position: Int): Int {
        return 0
    }
}
