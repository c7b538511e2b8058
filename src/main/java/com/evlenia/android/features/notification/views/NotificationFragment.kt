/*
 * Shows the notification list: the fragment creates a NotificationPresenter in onCreate and
 * attaches itself as that presenter's view, then detaches it in onDestroy. onCreateView looks up
 * the list, date header and no-content views, and onViewCreated fills them in and only then calls
 * the presenter's init. After that the presenter drives the screen by calling back setData,
 * setLoadMoreListener and disableLoadMore. Those callbacks depend on the view lookups already
 * having run, so the presenter must not push data before onViewCreated.
 */
package com.evlenia.android.features.notification.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.evlenia.android.R
import com.evlenia.android.features.common.ui.fragments.BaseFragment
import com.evlenia.android.features.common.ui.views.TitleBar
import com.evlenia.android.features.common.views.LoadMoreRecyclerView
import com.evlenia.android.features.common.views.NoContentView
import com.evlenia.android.features.notification.interfaces.INotificationView
import com.evlenia.android.features.notification.model.NotificationModel
import com.evlenia.android.features.notification.presenter.NotificationPresenter
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.util.LogUtil
import com.evlenia.android.util.Util

import java.util.Calendar

import kotlin.jvm.JvmStatic

class NotificationFragment : BaseFragment(), INotificationView, View.OnClickListener {
    private var loadMoreRecyclerView: LoadMoreRecyclerView? = null
    private var mPresenter: NotificationPresenter? = null
    private var notificationAdapter:NotificationAdapter? = null
    private var titleDate:TextView? = null

    companion object {

        @JvmStatic
        fun newInstance(): NotificationFragment {
            return NotificationFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is built here rather than in onViewCreated, so it already exists when
        // onViewCreated calls init and when onDestroy detaches it.
        mPresenter = NotificationPresenter(RetrofitManager.getInstance()!!)
        mPresenter!!.attachView(this)
    }
    override fun setTitleBar(toolbar: TitleBar) {
        // Passing this as the listener sends the hamburger button's clicks to onClick below.
        toolbar.showLeftButton(this, R.drawable.icon_hamburger_menu)
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_notification, container, false)
        noContentView = view.findViewById(R.id.view_no_content)
        loadMoreRecyclerView = view.findViewById(R.id.rv_properties_load_more_recycler)
        titleDate = view.findViewById(R.id.tvTitleDate)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // titleDate is only assigned in onCreateView, so this line relies on that method having
        // run first.
        titleDate!!.text = todayDate()
        loadMoreRecyclerView!!.layoutManager = LinearLayoutManager(context)
        // This must be set before init, so the list is already configured to show its load-more
        // row when the first page comes back.
        loadMoreRecyclerView!!.addLoadMoreView = true
        mPresenter!!.init()
    }

    /**
     * The first non-empty page creates the adapter and hands it the presenter, and later pages go
     * through updateList. When the list is empty, or the list view has not been found, only the
     * no-content message text is set and neither view's visibility changes.
     */
    override fun setData(dataList: MutableList<NotificationModel>) {
        if (dataList.isNotEmpty() && loadMoreRecyclerView != null) {
            if (notificationAdapter == null) {
                notificationAdapter = NotificationAdapter(dataList, mPresenter!!)
            } else {
                notificationAdapter!!.updateList(dataList)
            }
            // The adapter is attached again on every call, including when it already exists and
            // was only updated.
            loadMoreRecyclerView!!.adapter = notificationAdapter

            loadMoreRecyclerView!!.visibility = View.VISIBLE
            noContentView!!.visibility = View.GONE
            // This ends the list's loading state so that it can ask for the next page again.
            loadMoreRecyclerView!!.onLoadingMoreFinish()

        } else {
            if (noContentView != null) {
                noContentView!!.setText("No Notification available at the moment!")
            }
        }
    }

    override fun setLoadMoreListener(loadMoreListener: LoadMoreRecyclerView.LoadMoreListener) {
        // There is no null guard here, unlike in disableLoadMore, so the presenter must call this
        // only after onCreateView has run.
        loadMoreRecyclerView!!.enableAutoLoadMore(loadMoreListener)
    }

    override fun disableLoadMore() {
        // If the presenter calls this before the view exists, it only logs and returns.
        if (loadMoreRecyclerView == null) {
            LogUtil.i("NotificationFragment", "loadMoreRecyclerView == null")
            return
        }
        loadMoreRecyclerView!!.disableAutoLoadMore()
    }

    override fun onClick(v: View) {
        if (v.id == R.id.btnLeft) {
            mainActivity!!.performRightBtnOperation()
        }
    }

    override fun onDestroy() {
        if (mPresenter != null) {
            mPresenter!!.detachView()
        }
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning false means the fragment never consumes a menu item.
        return false
    }

    private fun todayDate(): String {
        // The pattern gives the full weekday, the full month name, a two-digit day and a
        // four-digit year.
        return Util.getDate(Calendar.getInstance().timeInMillis, "EEEE, MMMM dd, yyyy")
    }
}
