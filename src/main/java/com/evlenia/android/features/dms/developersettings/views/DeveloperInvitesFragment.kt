/*
 * A fragment that lists developer user invites in a vertical RecyclerView. It reuses the property
 * detail layout for its list and its no-content view. The presenter is created and attached in
 * onCreate, init runs once the view exists, and setData either builds the adapter or feeds new
 * data to the one that already exists. A tap on any item opens the DEV_SEND_INVITES destination.
 */
package com.evlenia.android.features.dms.developersettings.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.features.common.ui.fragments.BaseFragment
import com.evlenia.android.features.common.ui.views.TitleBar
import com.evlenia.android.features.dms.developersettings.interfaces.IDeveloperInvitesView
import com.evlenia.android.features.dms.developersettings.model.DeveloperUserInviteData
import com.evlenia.android.features.dms.developersettings.presenter.DeveloperInvitesPresenter
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.managers.navigation.Destination
import com.evlenia.android.managers.navigation.NavigationManager
import com.wg.helperlibrary.interfaces.IClickListeners

class DeveloperInvitesFragment : BaseFragment(), IDeveloperInvitesView, View.OnClickListener {
    private var presenter: DeveloperInvitesPresenter? = null
    private lateinit var rvUserInvites: RecyclerView

    private var adapter: DeveloperViewInvitesAdapter? = null

    companion object {
        /**
         * Takes no arguments, so the instance is the same as a direct constructor call.
         */
        fun newInstance(): DeveloperInvitesFragment {
            return DeveloperInvitesFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = DeveloperInvitesPresenter(RetrofitManager.instance!!)
        presenter!!.attachView(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // With a null parent, the root's XML layout params are not resolved against the container.
        val v = inflater.inflate(R.layout.fragment_property_detail, null)
        // noContentView is declared outside this class.
        noContentView=v.findViewById(R.id.view_no_content)
        rvUserInvites = v.findViewById(
            R.id.rvPropertyDetail
        )
        val ll = LinearLayoutManager(context)
        ll.orientation = LinearLayoutManager.VERTICAL
        rvUserInvites.layoutManager = ll
        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter!!.init()
    }

    override fun setData(data: DeveloperUserInviteData?) {
        // The first call builds the adapter with the data and clickListener. Later calls pass the
        // data to update, which keeps the same adapter and listener.
        if (adapter == null) {
            adapter = DeveloperViewInvitesAdapter(
                data, clickListener
            )
        } else {
            adapter!!.update(data)
        }
        // The same adapter is set again on every call.
        rvUserInvites.adapter = adapter
        rvUserInvites.visibility = View.VISIBLE
    }

    override fun setTitleBar(toolbar: TitleBar) {
        toolbar.showBackButton(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnLeft -> requireActivity().finish()
        }
    }

    override fun onDestroy() {
        // Detaches only if onCreate has created the presenter.
        if (presenter != null) presenter!!.detachView()
        super.onDestroy()
    }

    /**
     * This is initialised when the fragment is constructed. It ignores the view, position and data
     * it receives, and it needs the fragment's context to be an AppCompatActivity, otherwise the
     * cast throws.
     */
    var clickListener: IClickListeners = object : IClickListeners {
        override fun onItemClicked(view: View?, position: Int, data: Any?) {
            val dest = Destination("DEV_SEND_INVITES", null)
            NavigationManager.instance!!.navigateTo(dest, context as AppCompatActivity)
        }
    }
}
