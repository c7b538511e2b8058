/*
 * Shows a form for sending an invite. onCreate builds a presenter on the shared RetrofitManager
 * and attaches this fragment to it, and onViewCreated asks the presenter to init. setData, called
 * with role data, fills the RecyclerView through DeveloperSendInvitesAdapter. The adapter gathers
 * the name, email and role and passes them as a map to sendButtonClicked, which calls
 * RetrofitManager.sendInvite with iApiCallback. That callback shows a dialog that finishes the
 * activity on success, or an error dialog on failure; onDestroy detaches the presenter.
 */
package com.evlenia.android.features.dms.developersettings.views

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlenia.android.R
import com.evlenia.android.features.common.ui.activities.EvleniaApplication
import com.evlenia.android.features.common.ui.fragments.BaseFragment
import com.evlenia.android.features.common.ui.views.TitleBar
import com.evlenia.android.features.common.views.NoContentView
import com.evlenia.android.features.dms.developersettings.interfaces.IDeveloperInvitesView
import com.evlenia.android.features.dms.developersettings.model.DeveloperUserInviteData
import com.evlenia.android.features.dms.developersettings.presenter.DeveloperSendInvitePresenter
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.util.DialogUtils
import com.wg.helperlibrary.interfaces.IApiCallback
import com.wg.helperlibrary.interfaces.IClickListeners

class DeveloperSendInviteFragment : BaseFragment(), IDeveloperInvitesView, View.OnClickListener {


    private var adapter: DeveloperSendInvitesAdapter? = null
    private var rvSendInvites: RecyclerView? = null
    private var mPresenter: DeveloperSendInvitePresenter? = null

    companion object {
        fun newInstance(): DeveloperSendInviteFragment {
            return DeveloperSendInviteFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created in onCreate so it exists before onViewCreated calls init; the !! throws if
        // RetrofitManager returns no instance.
        mPresenter = DeveloperSendInvitePresenter(RetrofitManager.getInstance()!!)
        mPresenter!!.attachView(this)
    }

    override fun setTitleBar(toolbar: TitleBar) {
        toolbar.showBackButton(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Only the no-content view and the RecyclerView are looked up from this layout; the list
        // is vertical.
        val view = inflater.inflate(R.layout.fragment_property_detail, container, false)
        noContentView = view.findViewById<View>(R.id.view_no_content) as NoContentView
        rvSendInvites = view.findViewById<View>(R.id.rvPropertyDetail) as RecyclerView
        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.VERTICAL
        rvSendInvites!!.layoutManager = manager
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPresenter!!.init()
    }

    override fun setData(data: DeveloperUserInviteData?) {
        // The adapter is built once and later calls only replace its role list, so the name, email
        // and chosen role kept in the adapter survive a refresh; a null data throws at the !!.
        if (adapter == null) {
            adapter = DeveloperSendInvitesAdapter(data!!.allowedRoles, sendButtonClicked)
        } else {
            adapter!!.update(data!!.allowedRoles)
        }
        rvSendInvites!!.adapter = adapter
        rvSendInvites!!.visibility = View.VISIBLE
    }

    /**
     * The adapter keeps this listener only through a WeakReference, so this property is what keeps
     * it reachable.
     */
    var sendButtonClicked: IClickListeners = object : IClickListeners {
        override fun onItemClicked(view: View?, identifier: Int, args: Any?) {
            // These keys must match the ones the adapter's send button writes; a missing key is
            // read as null.
            val data = args as Map<*, *>
            RetrofitManager.getInstance()!!.sendInvite(
                data["invite_display_name"] as String?,
                data["invite_allowed_role"] as String?,
                data["invite_email"] as String?,
                iApiCallback
            )
        }

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnLeft -> requireActivity().finish()
        }
    }

    var iApiCallback: IApiCallback = object : IApiCallback {
        override fun onSuccess(data: Any?) {
            // Stops work when the reply arrives after the fragment was removed, because context
            // would be null and getString would throw.
            if (!isAdded) return
            val msg: String = EvleniaApplication.getsInstance().resources
                .getString(R.string.invitation_successful_msg)
            DialogUtils.showDialog(context,
                getString(R.string.evlenia), msg,
                DialogInterface.OnClickListener { dialog, which -> activity?.finish() })
        }

        override fun onFail(error: Any?) {
            if (!isAdded) return
            // The error is cast to String, so any other error type throws ClassCastException.
            DialogUtils.showDialog(context, getString(R.string.error), error as String)
        }

    }

    override fun onDestroy() {
        // Detaches only if onCreate got far enough to build the presenter.
        if (mPresenter != null) {
            mPresenter!!.detachView()
        }
        super.onDestroy()
    }


}
