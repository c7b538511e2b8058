/*
 * Gives dialog fragments a common BaseView base. Resources are cached in onCreate, and the
 * optional user message view is found once the view exists. Each resume resets the host's toolbar
 * and then hands it to the subclass's setTitleBar. The fragment stays registered on the SSBus
 * singleton from attach to detach, and result code 100 makes the host finish with that same code.
 */
package com.evlenia.android.features.common.ui.fragments

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.evlenia.android.R
import com.evlenia.android.eventbus.SSBus
import com.evlenia.android.features.common.ui.activities.BaseActivity
import com.evlenia.android.features.common.ui.activities.BaseFragmentActivity
import com.evlenia.android.features.common.ui.activities.BaseFragmentDialogActivity
import com.evlenia.android.features.common.ui.activities.MainActivity
import com.evlenia.android.features.common.ui.activities.EvleniaApplication
import com.evlenia.android.features.common.ui.views.TitleBar
import com.evlenia.android.features.common.views.BaseView
import com.evlenia.android.features.common.views.NoContentView
import com.evlenia.android.features.common.views.UserMessageView
import com.evlenia.android.features.common.views.UserMessageViewImpl

abstract class BaseDialogFragment : DialogFragment(), BaseView {
    protected var mFragmentView: View? = null
    protected val TAG = "BaseDialogFragment"
    protected var mResources: Resources? = null
    protected var noContentView: NoContentView? = null
    protected var userMessageView: UserMessageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mResources = resources
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the layout has no view_user_message, userMessageView stays null and every message
        // call does nothing.
        this.view?.findViewById<UserMessageViewImpl>(R.id.view_user_message)?.let { userMessageView = it }
    }

    override fun onResume() {
        super.onResume()
        // The reset runs first so that setTitleBar starts from a toolbar showing only the logo.
        // With no recognised host or no toolbar, all three steps are skipped.
        toolBar?.hideAll()
        toolBar?.showMiddleLogo(R.drawable.company_logo)
        toolBar?.let { setTitleBar(it) }

    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Paired with the unregister in onDetach, so the bus holds this fragment only while it is
        // attached.
        SSBus.getInstance().register(this)
    }

    override fun onDetach() {
        super.onDetach()
        SSBus.getInstance().unregister(this)
    }

    override fun getActivityF(): FragmentActivity? {
        return mainActivity
    }

    protected val toolBar: TitleBar?
        get() = mainActivity?.mToolbar

    /**
     * Tries MainActivity, then BaseFragmentDialogActivity, then BaseFragmentActivity. A failed
     * cast throws ClassCastException, which is caught so the next type is tried. A null activity
     * returns null at the first cast, and any other host type also yields null.
     */
    protected val mainActivity: BaseActivity?
        get() {
            try {
                return activity as MainActivity?
            } catch (e: Exception) {
            }

            try {
                return activity as BaseFragmentDialogActivity?
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                return activity as BaseFragmentActivity?

            } catch (e: Exception) {
                e.printStackTrace()

            }
            return null
        }
    protected val application: EvleniaApplication
        get() = EvleniaApplication.getsInstance()

    /**
     * Each message method forwards only while isAdded, so calls that arrive after the fragment
     * leaves its activity are dropped.
     */
    override fun hideUserMessage() {
        if (isAdded) {
            userMessageView?.let { it.hideUserMessage() }
        }
    }

    override fun showUserMessageLoading(message: CharSequence) {
        if (isAdded) {
            userMessageView?.let { it.showUserMessageLoading(message) }
        }
    }

    override fun showUserMessageSuccess(message: CharSequence, autoHide: Boolean) {
        if (isAdded) {
            userMessageView?.let { it.showUserMessageSuccess(message, autoHide) }
        }
    }


    override fun showUserMessageError(message: CharSequence, autoHide: Boolean) {
        if (isAdded) {
            userMessageView?.let { it.showUserMessageError(message, autoHide) }
        }
    }

    override fun showUserMessageRetry(
        message: CharSequence,
        listener: View.OnClickListener
    ) {
        if (isAdded) {
            userMessageView?.let { it.showUserMessageRetry(message, listener) }
        }
    }

    private val ABORT_RESULT_CODE = 100

    /**
     * Sets ABORT_RESULT_CODE on the host and finishes it. With no activity attached, nothing
     * happens.
     */
    fun onAbort(){
        try {
            activity?.setResult(ABORT_RESULT_CODE)
            activity?.finish()
        }catch (e: Exception) {
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // An activity started from here that ends with ABORT_RESULT_CODE makes this host end with
        // the same code, so the abort keeps passing back through each such host.
        if (resultCode == ABORT_RESULT_CODE) {
            onAbort()
        }
    }

    /**
     * Called from onResume after the toolbar reset, and only when a toolbar was found.
     */
    abstract fun setTitleBar(toolbar: TitleBar)
}
