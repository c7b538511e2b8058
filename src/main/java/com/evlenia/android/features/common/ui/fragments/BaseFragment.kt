package com.evlenia.android.features.common.ui.fragments

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.evlenia.android.R
import com.evlenia.android.features.common.ui.activities.BaseActivity
import com.evlenia.android.features.common.ui.activities.BaseFragmentActivity
import com.evlenia.android.features.common.ui.activities.MainActivity
import com.evlenia.android.features.common.ui.activities.EvleniaApplication
import com.evlenia.android.features.common.ui.views.TitleBar
import com.evlenia.android.features.common.views.BaseView
import com.evlenia.android.features.common.views.NoContentView
import com.evlenia.android.features.common.views.UserMessageView
import com.evlenia.android.features.common.views.UserMessageViewImpl

/**
 * Base for plain fragments hosted by MainActivity or BaseFragmentActivity, with shared title bar
 * and user message handling.
 */
abstract class BaseFragment : Fragment(), BaseView {
    protected var mFragmentView: View? =  null
    protected val TAG = "BaseFragment"
    protected var mResources: Resources? = null
    protected var noContentView: NoContentView? = null
    protected var userMessageView: UserMessageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mResources = resources
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Null unless the layout holds view_user_message, in which case every message call below
        // does nothing.
        this.view?.findViewById<UserMessageViewImpl>(R.id.view_user_message)?.let { userMessageView = it }
    }
    override fun onResume() {
        super.onResume()
        // Each step throws unless the host is MainActivity or BaseFragmentActivity with a toolbar;
        // subclasses then add their own items in setTitleBar.
        toolBar!!.hideAll()
        toolBar!!.showMiddleLogo(R.drawable.company_logo)
        setTitleBar(toolBar!!)
    }


    override fun getActivityF(): FragmentActivity? {
        return mainActivity
    }

    protected val toolBar: TitleBar?
        protected get() = mainActivity?.mToolbar

    // Read as mainActivity and getMainActivity(); the property keeps a JVM name of its own.
    /**
     * Unlike BaseDialogFragment, BaseFragmentDialogActivity is not tried here, so under that host
     * this returns null and onResume throws.
     */
    @get:JvmName("mainActivity")
    val mainActivity: BaseActivity?
        get() {
            try {
                return activity as MainActivity?
            } catch (e: Exception) {
            }

            try {
                return activity as BaseFragmentActivity?
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }
    fun getMainActivity(): BaseActivity? = mainActivity

    protected val application: EvleniaApplication
        get() = EvleniaApplication.getsInstance()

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

    override fun showUserMessageSuccess(
        message: CharSequence,
        autoHide: Boolean,
    ) {
        if (isAdded) {
            userMessageView?.let { it.showUserMessageSuccess(message, autoHide) }
        }
    }

    override fun showUserMessageError(
        message: CharSequence,
        autoHide: Boolean,

    ) {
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
    protected fun hideKeyboard() {
        // Without this guard requireActivity would throw once the fragment is detached.
        if (!isAdded) return

        // Nothing is hidden when no view has focus, since there is no window token to pass.
        val view = requireActivity().currentFocus
        view?.let {
            (requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(
                    it.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
        }
    }

    abstract fun setTitleBar(toolbar: TitleBar)
}
