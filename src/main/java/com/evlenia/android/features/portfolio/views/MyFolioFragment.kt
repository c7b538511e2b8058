/*
 * Hosts the account screen built by MyFolioAdapter. A MyFolioPresenter is created and attached in
 * onCreate, started with init in onViewCreated, and detached in onDestroy. setData, the
 * IMyFolioView callback, builds the adapter once and attaches it to the list. onResume rebinds
 * every row, so returning to the screen shows the current user's data.
 */
package com.evlenia.android.features.portfolio.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.features.common.ui.fragments.BaseFragment
import com.evlenia.android.features.common.ui.views.TitleBar
import com.evlenia.android.features.common.views.NoContentView
import com.evlenia.android.features.portfolio.interfaces.IMyFolioView
import com.evlenia.android.features.portfolio.models.BuyerModel
import com.evlenia.android.features.portfolio.presenters.MyFolioPresenter
import com.evlenia.android.managers.RetrofitManager

import kotlin.jvm.JvmStatic

class MyFolioFragment : BaseFragment(), IMyFolioView, View.OnClickListener {

    companion object {
        @JvmStatic
        fun newInstance(): MyFolioFragment {
            return MyFolioFragment()
        }

    }

    private var rvMyFolio: RecyclerView? = null
    private var mMyFolioAdapter : MyFolioAdapter? = null
    /**
     * The presenter lives from onCreate to onDestroy, longer than the view, so a recreated view
     * reuses the same presenter.
     */
    private var presenter: MyFolioPresenter? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This throws if RetrofitManager has no instance. The view is attached before the layout
        // exists, and loading starts only with init in onViewCreated, after rvMyFolio is set.
        presenter = MyFolioPresenter(RetrofitManager.getInstance()!!)
        presenter?.attachView(view = this)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // The layout is inflated with a null parent, so the layout params on the root in the XML
        // are not applied.
        val myView = inflater.inflate(R.layout.fragment_property_detail, null)
        noContentView = myView.findViewById(R.id.view_no_content) as NoContentView
        rvMyFolio = myView.findViewById(R.id.rvPropertyDetail) as RecyclerView
        val linearLayoutManager = LinearLayoutManager(context)
        rvMyFolio?.layoutManager = linearLayoutManager
        return myView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter?.init()
    }

    override fun onResume() {
        super.onResume()
        // Rebinding makes onBindViewHolder read LoginManager's user again, so changes made
        // elsewhere appear when the user returns.
        if (mMyFolioAdapter != null) {
            mMyFolioAdapter?.notifyDataSetChanged()
        }
    }

    override fun setTitleBar(toolbar: TitleBar) {
        toolbar.showLeftButton(this, R.drawable.icon_hamburger_menu)
    }

    override fun setData(data: List<BuyerModel>?) {
        // The adapter is made only on the first call, and it keeps that first data. The list is
        // still re-attached on each call, which also covers a recreated RecyclerView.
        if (mMyFolioAdapter == null) {
            mMyFolioAdapter = MyFolioAdapter(data, this)
        }
        rvMyFolio?.adapter = mMyFolioAdapter
        rvMyFolio?.visibility = View.VISIBLE
    }

    /**
     * Only the left title-bar button is handled, and it is forwarded to the main activity.
     */
    override fun onClick(v: View) {
        when(v.id) {
            R.id.btnLeft -> {
                getMainActivity()?.performRightBtnOperation()
            }
        }
    }

    override fun onDestroy() {
        if (presenter != null) {
            presenter?.detachView()
        }
        super.onDestroy()
    }
}
