package com.evlenia.android.features.portfolio.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.evlenia.android.R
import com.evlenia.android.features.common.ui.fragments.BaseFragment
import com.evlenia.android.features.common.ui.views.TitleBar
import com.evlenia.android.features.common.views.LoadMoreRecyclerView
import com.evlenia.android.features.common.views.NoContentView
import com.evlenia.android.features.portfolio.interfaces.IInvestmentView
import com.evlenia.android.features.portfolio.models.MyInvestment
import com.evlenia.android.features.portfolio.presenters.InvestmentPresenter
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.util.LogUtil
import android.view.View.OnClickListener

/**
 * Fragment that lists the user's investment cards, acting as the view for InvestmentPresenter and
 * as the click listener for its own title bar button.
 */
class MyInvestmentsListFragment : BaseFragment(), IInvestmentView, OnClickListener {


    /**
     * Load more view, showing investment cards
     */
    private var loadMoreRecyclerView: LoadMoreRecyclerView? = null


    /**
     * Presenter
     */
    private var presenter: InvestmentPresenter? = null


    /**
     * Investment card adapter
     */
    private var soldUnitInvestmentCardAdapter: MyInvestmentCardAdapter? = null

    /**
     * onCreate method of the fragment
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is created and attached in onCreate, before any view exists, so presenter
        // callbacks must tolerate the views still being null.
        presenter = InvestmentPresenter(RetrofitManager.instance!!)
        presenter!!.attachView(this)
    }

    /**
     * This method will be called to create and inflate the view
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.fragment_investments, container, false)
        noContentView = v.findViewById<View>(R.id.view_no_content) as NoContentView
        loadMoreRecyclerView = v.findViewById<View>(R.id.rv_properties_load_more_recycler) as LoadMoreRecyclerView
        return v
    }

    /**
     * This method will be called when view is created. This is a call back method just next step to 'onCreateView'
     * Here we'll do all view intialization.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The layout manager must be set before presenter init, since init may deliver data that
        // gets bound into this recycler view.
        super.onViewCreated(view, savedInstanceState);
        loadMoreRecyclerView!!.layoutManager = LinearLayoutManager(context);
        loadMoreRecyclerView!!.addLoadMoreView = true
        //initiate properties and etc objects
        presenter!!.init()
    }

    // ----- IInvestmentView

    /**
     * Display title and details belong to the activity
     */
    override fun setTitleBar(toolbar: TitleBar) {
        toolbar.showLeftButton(this, R.drawable.icon_hamburger_menu)
    }

    /**
     * Initiate properties or load more properties
     */
    override fun setData(data: MyInvestment?) {

        // A null result, or a view that is already gone, shows the empty message instead of the
        // list; an existing adapter is left untouched.
        if (data == null || loadMoreRecyclerView == null) {
            noContentView?.setText("No Investments available at the moment!")
            noContentView?.visibility = View.VISIBLE
            loadMoreRecyclerView?.visibility = View.GONE
            loadMoreRecyclerView?.onLoadingMoreFinish()
        } else {


            // The adapter is created once and then refilled, so scroll state and the presenter
            // link survive repeated loads. Copies of the list and map are passed so the adapter
            // never shares the model's collections.
            if (soldUnitInvestmentCardAdapter == null) {
                soldUnitInvestmentCardAdapter = MyInvestmentCardAdapter(data.propertiesUnit!!.toMutableList(), data.propertiesMap!!.toMutableMap(), presenter);
            } else {
                soldUnitInvestmentCardAdapter!!.updateInvestmentList(data.propertiesUnit!!.toMutableList(), data.propertiesMap!!.toMutableMap())
            }

            loadMoreRecyclerView!!.adapter = soldUnitInvestmentCardAdapter;
            loadMoreRecyclerView!!.visibility = View.VISIBLE
            noContentView!!.visibility = View.GONE
            // Ends the loading state on every successful load so the next scroll can request more.
            loadMoreRecyclerView!!.onLoadingMoreFinish()
        }
    }

    /**
     * Set the listener of scroll event
     */
    override fun setLoadMoreListener(loadMoreListener: LoadMoreRecyclerView.LoadMoreListener?) {
        // Throws if called with a null listener or before onCreateView has set the recycler view.
        loadMoreRecyclerView!!.enableAutoLoadMore(loadMoreListener!!)
    }

    /**
     * Disable the load more
     */
    override fun disableLoadMore() {
        // Can be reached after the view is gone, so this is guarded rather than asserted like the
        // other calls.
        if (this.loadMoreRecyclerView == null) {
            LogUtil.i("MyInvestmentCardFragment", "loadMoreRecyclerView == null");
            return
        }
        this.loadMoreRecyclerView!!.disableAutoLoadMore()
    }

    /**
     * Click event handled here
     */
    override fun onClick(v: View) {
        when (v.id) {
            // The left title bar button, set in setTitleBar, forwards to the main activity.
            R.id.btnLeft -> mainActivity!!.performRightBtnOperation()
        }
    }

    /**
     * Called when it is going to destroy
     */
    override fun onDestroy() {
        // Detaches before destruction so the presenter stops calling back into this fragment.
        presenter?.detachView()
        super.onDestroy()
    }

    companion object {
        /**
         *
         * @return A new instance of fragment MyInvestmentsListFragment.
         */
        @JvmStatic
        fun newInstance(): MyInvestmentsListFragment {
            return MyInvestmentsListFragment()
        }
    }
}
