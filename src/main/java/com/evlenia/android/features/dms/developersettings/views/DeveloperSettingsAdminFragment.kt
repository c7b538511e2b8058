/*
 * Lists admin accounts in a grid on the developer settings screen. The presenter is created and
 * attached in onCreate, started from onViewCreated, and reports back through setData. On its first
 * call setData builds the grid adapter, and on later calls it refreshes that same adapter; an
 * empty list shows the no-content view instead. The column count follows the screen orientation,
 * the back button finishes the hosting activity, and the presenter is detached in onDestroy.
 */
package com.evlenia.android.features.dms.developersettings.views

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.features.common.models.UserModel
import com.evlenia.android.features.common.ui.fragments.BaseFragment
import com.evlenia.android.features.common.ui.views.TitleBar
import com.evlenia.android.features.common.views.NoContentView
import com.evlenia.android.features.dms.developersettings.interfaces.IDeveloperSettingsAdminAccountsView
import com.evlenia.android.features.dms.developersettings.presenter.DeveloperSettingsAdminAccountsPresenter
import com.evlenia.android.managers.RetrofitManager

class DeveloperSettingsAdminFragment : BaseFragment() , IDeveloperSettingsAdminAccountsView, View.OnClickListener {

    private var mRecyclerView: RecyclerView? = null
    private var mAccountsGridAdapter: DeveloperSettingsAdminAccountsGridAdapter? = null
    private var presenter : DeveloperSettingsAdminAccountsPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attaching in onCreate, before init runs in onViewCreated, ensures results delivered
        // through setData reach this fragment.
        presenter = DeveloperSettingsAdminAccountsPresenter(RetrofitManager.getInstance()!!)
        presenter!!.attachView(this)
    }

    override fun setTitleBar(toolbar: TitleBar) {
        toolbar.showBackButton(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view =  inflater.inflate(R.layout.fragment_developer_admin_accounts, container, false)

        // noContentView is not declared in this class; it is assigned here so setData can switch
        // it on and off.
        noContentView = view.findViewById<View>(R.id.view_no_content) as NoContentView
        mRecyclerView = view.findViewById<View>(R.id.rv_admin_user_accounts) as RecyclerView

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The grid always starts with two columns; onConfigurationChanged replaces the manager on
        // later orientation changes.
        mRecyclerView!!.layoutManager = GridLayoutManager(view.context,NUM_OF_COL_FOR_PORTRAIT)
        presenter!!.init()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // A new GridLayoutManager is built for each change, and orientations other than landscape
        // or portrait keep the current manager.
        if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mRecyclerView!!.layoutManager = GridLayoutManager(activity,NUM_OF_COL_FOR_LANDSCAPE)
        }
        else if(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            mRecyclerView!!.layoutManager = GridLayoutManager(activity,NUM_OF_COL_FOR_PORTRAIT)
        }
        super.onConfigurationChanged(newConfig)
    }

    override fun onClick(v: View) {
        when(v.id){
            // btnLeft is the title bar back button, which setTitleBar registers with this fragment
            // as its listener.
            R.id.btnLeft -> {
                requireActivity().finish()
            }
        }
    }

    override fun onDestroy() {
        // Detaching before teardown keeps the presenter from calling back into a destroyed view.
        presenter?.detachView()
        super.onDestroy()
        mAccountsGridAdapter = null
    }

    companion object {
        private const val NUM_OF_COL_FOR_PORTRAIT = 2
        private const val NUM_OF_COL_FOR_LANDSCAPE = 3

        fun newInstance(): DeveloperSettingsAdminFragment {
            return DeveloperSettingsAdminFragment()
        }
    }

    /**
     * An empty list shows the no-content view with its message and leaves the recycler's
     * visibility unchanged. A non-empty list is ignored if the view has not been created yet.
     */
    override fun setData(dataList: List<UserModel>) {

        if (dataList.isNotEmpty() && dataList.size > 0 && mRecyclerView != null) {
            if (mAccountsGridAdapter == null) {
                // The presenter also serves as the click listener, so it must implement
                // IClickListeners; reused adapters keep the listener from their first creation.
                mAccountsGridAdapter = DeveloperSettingsAdminAccountsGridAdapter(dataList,presenter)
            } else {
                mAccountsGridAdapter!!.updateDataList(dataList)
            }
            mRecyclerView!!.adapter = mAccountsGridAdapter

            mRecyclerView!!.visibility = View.VISIBLE
            noContentView!!.visibility = View.GONE
        } else {
            if(noContentView!=null)
                noContentView!!.visibility = View.VISIBLE
            noContentView?.setText(getString(R.string.no_agent_available_at_the_moment))
        }
    }
}
