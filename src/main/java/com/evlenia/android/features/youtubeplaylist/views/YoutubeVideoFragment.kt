/*
 * Shows a grid of YouTube videos supplied by YoutubeVideoPresenter. The fragment creates the
 * presenter in onCreate and attaches itself as its IYoutubeVideoView. The presenter is started in
 * onViewCreated, once the recycler and grid layout exist. Results come back through setData,
 * setLoadMoreListener and disableLoadMore. The column count is set when the view is created and
 * recomputed on configuration changes, and the presenter is detached in onDestroy.
 */
package com.evlenia.android.features.youtubeplaylist.views

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import com.evlenia.android.R
import com.evlenia.android.features.common.ui.fragments.BaseFragment
import com.evlenia.android.features.common.ui.views.TitleBar
import com.evlenia.android.features.common.views.LoadMoreRecyclerView
import com.evlenia.android.features.youtubeplaylist.interfaces.IYoutubeVideoView
import com.evlenia.android.features.youtubeplaylist.models.YouTubeParentModel
import com.evlenia.android.features.youtubeplaylist.presenter.YoutubeVideoPresenter
import com.evlenia.android.managers.YoutubeRetrofitManager
import com.evlenia.android.util.LogUtil
import com.evlenia.android.util.Util
import com.wg.helperlibrary.interfaces.IClickListeners

import java.util.ArrayList

import kotlin.jvm.JvmStatic

class YoutubeVideoFragment : BaseFragment(), IYoutubeVideoView, View.OnClickListener {

    private var presenter: YoutubeVideoPresenter? = null
    private var loadMoreRecyclerView: LoadMoreRecyclerView? = null
    private var gm: GridLayoutManager? = null
    private var youtubeAdapter: YoutubeAdapter? = null

    companion object {
        @JvmStatic
        fun newInstance(
        ): YoutubeVideoFragment {
            return YoutubeVideoFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is built in onCreate, which runs once per fragment instance, so it
        // outlives any view recreation until onDestroy detaches it.
        presenter = YoutubeVideoPresenter(
            YoutubeRetrofitManager.instance!!,
        )
        presenter?.attachView(this)
    }

    override fun setTitleBar(toolbar: TitleBar) {
        toolbar.showLeftButton(this, R.drawable.icon_hamburger_menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_agencies, null)
        noContentView = view.findViewById(R.id.view_no_content)
        loadMoreRecyclerView = view.findViewById(R.id.rv_properties_load_more_recycler)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts with one column; only large devices change the span count in
        // tabletGridConfiguration.
        gm = GridLayoutManager(view.context, 1)
        tabletGridConfiguration(gm)
        loadMoreRecyclerView?.layoutManager = gm
        loadMoreRecyclerView?.addLoadMoreView = true

        // Init runs last, so the recycler already has its layout manager and load-more flag before
        // the presenter is started.
        presenter?.init()
    }

    override fun setData(data: YouTubeParentModel?) {
        // Null data, or a call before onCreateView has found the recycler, shows the no-content
        // message instead of the list.
        if (data == null || loadMoreRecyclerView == null) {
            noContentView?.run {
                visibility = View.VISIBLE
                setText("No Youtube video available at the moment!")
            }
            return
        } else {
            // The adapter is created only on the first data, with the presenter as its click
            // listener; later calls swap its list through updateList. A null items list becomes an
            // empty one in both cases.
            if (youtubeAdapter == null) {
                youtubeAdapter = YoutubeAdapter(
                    data.items ?: ArrayList(),
                    presenter as IClickListeners
                )
            } else {
                youtubeAdapter?.updateList(data.items ?: ArrayList())
            }

            loadMoreRecyclerView?.adapter = youtubeAdapter
            loadMoreRecyclerView?.visibility = View.VISIBLE
            noContentView?.visibility = View.GONE
            // Called after every successful update, so the recycler's load-more state is finished
            // for each page delivered.
            loadMoreRecyclerView?.onLoadingMoreFinish()
        }
    }

    override fun setLoadMoreListener(loadMoreListener: LoadMoreRecyclerView.LoadMoreListener?) {
        loadMoreRecyclerView?.enableAutoLoadMore(loadMoreListener!!)
    }

    override fun disableLoadMore() {
        // Logs and returns when the view has not been created yet, or has been cleared.
        if (loadMoreRecyclerView == null) {
            LogUtil.i(
                YoutubeVideoFragment::class.java.name,
                "loadMoreRecyclerView == null"
            )
            return
        }
        loadMoreRecyclerView?.disableAutoLoadMore()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Recomputes the columns on rotation; for example, a large device turned from portrait to
        // landscape goes from 2 to 3 columns.
        tabletGridConfiguration(gm)
    }

    override fun onClick(v: View) {
        // Only the left title-bar button is handled; setTitleBar registered this fragment as its
        // listener.
        if (v.id == R.id.btnLeft) {
            getMainActivity()?.performRightBtnOperation()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.detachView()
    }

    // Large devices show three columns in landscape and two in portrait.
    private fun tabletGridConfiguration(gm: GridLayoutManager?) {
        // Other devices keep the span count gm already has, which is 1 from onViewCreated.
        // requireActivity needs the fragment to be attached.
        if (Util.isLargeDevice()) {
            val orientation: Int = requireActivity().resources.configuration.orientation
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                gm?.spanCount = 3
            } else {
                gm?.spanCount = 2
            }
        }
    }
}
