/*
 * Shows an agent's buyers in a list and lets the agent ask for a buyer's verification email. An
 * AgentBuyersPresenter is built and attached in onCreate, started with init() once the views
 * exist, and detached in onDestroy. The presenter reports back through setData and
 * verificationEmailStatus. A row click stores the buyer's email in mEmail and sends the request by
 * id, so the later toast can name that address.
 */
package com.evlenia.android.features.agents.agentbuyer.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.evlenia.android.R
import com.evlenia.android.features.agents.agentbuyer.interfaces.IAgentBuyersView
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerModel
import com.evlenia.android.features.agents.agentbuyer.presenters.AgentBuyersPresenter
import com.evlenia.android.features.common.ui.fragments.BaseFragment
import com.evlenia.android.features.common.ui.views.TitleBar
import com.evlenia.android.features.common.views.BaseView
import com.evlenia.android.features.common.views.LoadMoreRecyclerView
import com.evlenia.android.features.common.views.NoContentView
import com.evlenia.android.managers.RetrofitManager
import com.wg.helperlibrary.interfaces.IClickListeners

class AgentBuyersFragment : BaseFragment(), IAgentBuyersView, View.OnClickListener, IClickListeners {
    private var loadMoreRecyclerView: LoadMoreRecyclerView? = null
    private var mAdapter: AgentBuyersAdapter? = null
    private var mPresenter: AgentBuyersPresenter? = null
    /**
     * Email of the last clicked buyer, set in onItemClicked and read by verificationEmailStatus;
     * it stays null until a row is clicked.
     */
    private var mEmail: String? = null

    /**
     * The first non-empty list builds the adapter and later lists go to updateList; then the list
     * is shown, the no-content view hidden and any load-more spinner ended. An empty list only
     * sets the no-content text and leaves both views' visibility as it was, and a null list fails
     * the !! check.
     */
    override fun setData(buyers: List<BKBuyerModel>?) {
        if (buyers!!.isNotEmpty()) {
            if (mAdapter == null) {
                mAdapter = AgentBuyersAdapter(buyers, this)
            } else {
                mAdapter?.updateList(buyers)
            }
            loadMoreRecyclerView!!.setAdapter(mAdapter)
            loadMoreRecyclerView!!.visibility = View.VISIBLE
            noContentView!!.visibility = View.GONE
            loadMoreRecyclerView!!.onLoadingMoreFinish()
        } else {
            noContentView!!.setText(getString(R.string.no_buyer_available_at_the_moment))
        }
    }

    override fun setLoadMoreListener(loadMoreListener: LoadMoreRecyclerView.LoadMoreListener?) {
    }

    override fun disableLoadMore() {}

    companion object {
        @JvmStatic
        fun newInstance() = AgentBuyersFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val api = RetrofitManager.getInstance()
        mPresenter = AgentBuyersPresenter(api!!)
        mPresenter!!.attachView(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_common_layout, container, false)
        noContentView = view.findViewById<View>(R.id.view_no_content) as NoContentView
        loadMoreRecyclerView = view.findViewById<View>(R.id.rv_properties_load_more_recycler) as LoadMoreRecyclerView
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadMoreRecyclerView!!.layoutManager = LinearLayoutManager(context)
        loadMoreRecyclerView!!.addLoadMoreView = false
        // Needs mPresenter from onCreate and both views from onCreateView, so init() must run
        // after both of them.
        mPresenter!!.init()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return false
    }

    override fun setTitleBar(toolbar: TitleBar) {
        toolbar.showLeftButton(this, R.drawable.icon_hamburger_menu)
    }

    /**
     * On success the presenter's message is replaced by text_message filled in with mEmail; on
     * failure the message is shown unchanged.
     */
    override fun verificationEmailStatus(isSuccess: Boolean, message: String?) {
        var msg = message
        if (isSuccess) {
            msg = String.format(getString(R.string.text_message), mEmail)
        }
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
    }

    /**
     * btnLeft gets this listener in setTitleBar.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.btnLeft) {
            mainActivity!!.performRightBtnOperation()
        }
    }

    override fun onDestroy() {
        if (mPresenter != null) mPresenter!!.detachView()
        super.onDestroy()
    }

    /**
     * The row passes the buyer's id and email as object; the cast throws if object is not a
     * String.
     */
    override fun onItemClicked(view: View?, id: Int, `object`: Any?) {
        mEmail = `object` as String
        mPresenter!!.sendVerificationRequest(id)
    }
}
