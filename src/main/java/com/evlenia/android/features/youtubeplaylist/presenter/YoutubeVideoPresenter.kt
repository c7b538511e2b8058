/*
 * Fetches the playlist one page at a time and passes each result to the view. init installs a
 * load-more callback and asks for the first page, and every request goes through
 * getAllVideosFromApi. Results come back later as a GetYoutubeDataEvent to the Otto-subscribed
 * handler, which updates the page token and then shows the data or a retry prompt. Tapping an item
 * opens a stand-alone player screen for its video id.
 */
package com.evlenia.android.features.youtubeplaylist.presenter

import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.evlenia.android.R
import com.evlenia.android.features.common.presenters.AbstractPresenter
import com.evlenia.android.features.common.ui.activities.EvleniaApplication
import com.evlenia.android.features.common.views.LoadMoreRecyclerView
import com.evlenia.android.features.youtubeplaylist.events.GetYoutubeDataEvent
import com.evlenia.android.features.youtubeplaylist.interfaces.IYoutubeVideoView
import com.evlenia.android.managers.YoutubeRetrofitManager
import com.evlenia.android.managers.navigation.Destination
import com.evlenia.android.managers.navigation.NavigationManager
import com.squareup.otto.Subscribe
import com.wg.helperlibrary.interfaces.IClickListeners

import java.util.HashMap

class YoutubeVideoPresenter(private val mRetrofitManager: YoutubeRetrofitManager) : AbstractPresenter<IYoutubeVideoView>(), IClickListeners {

    /**
     * Starts null and is replaced from each successful response; getAllVideosFromApi passes it to
     * the retrofit manager unchanged.
     */
    private var nextPageToken: String? = null

    override fun init() {

        if (!isValidView) {
            return
        }

        val loadMoreListener = object : LoadMoreRecyclerView.LoadMoreListener {
            override fun loadMore() {
                this@YoutubeVideoPresenter.getAllVideosFromApi()
            }
        }

        view!!.setLoadMoreListener(loadMoreListener)

        getAllVideosFromApi()
    }

    fun getAllVideosFromApi(): Unit? {

        if (isValidView) {
            view!!.showUserMessageLoading(activity!!.getString(R.string.loading))
        }

        // This call only starts the request; the result arrives through onGetYoutubeData, not as a
        // return value.
        mRetrofitManager.getYouTubeplayList(nextPageToken)
        return Unit
    }

    @Subscribe
    fun onGetYoutubeData(event: GetYoutubeDataEvent) {

        if (isValidView) {

            if (event.error) {
                // Retry runs the request again with the unchanged token, so the same page is
                // requested; the generic string is shown when the event carries no message.
                view!!.showUserMessageRetry(event.errorMessage
                        ?: EvleniaApplication.getsInstance().getString(R.string.an_error_occurred_please_retry)) { this@YoutubeVideoPresenter.getAllVideosFromApi() }

            } else {

                if (view != null && event.youTubeParentModel?.nextPageToken == null)
                    // Load-more is disabled once a successful response carries no next page token.
                    view!!.disableLoadMore()

                val youTubeParentModel = event.youTubeParentModel

                // A null token is stored as well, so a later call does not reuse the previous
                // token; load-more has already been disabled in that case.
                nextPageToken = youTubeParentModel?.nextPageToken

                if (view != null) {

                    view!!.hideUserMessage()
                    view!!.setData(youTubeParentModel)
                }
            }
        }
    }

    override fun onItemClicked(view: View?, id: Int, obj: Any?) {

        val map = HashMap<String, Any>()

        // The object must be a String video id; a null or non-String value is ignored.
        map["extra_asset_id_string"] = obj as? String ?: return

        val destination = Destination("YOU_TUBE_STAND_ALONE_ACTIVITY", map)

        NavigationManager.getInstance()!!.navigateTo(destination, (activity as AppCompatActivity?)!!)
    }
}
