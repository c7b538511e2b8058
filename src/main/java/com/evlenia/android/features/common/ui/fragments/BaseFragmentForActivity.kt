/*
 * A base for fragments hosted by a BaseFragmentActivity: it caches resources, binds an optional
 * user message view and reconfigures the activity's shared toolbar. On every resume it clears the
 * toolbar with hideAll and then calls the abstract setTitleBar, so each subclass only needs to
 * show what it uses. The user message methods forward to the view found in onViewCreated. They do
 * nothing when the fragment is detached or its layout has no R.id.view_user_message. Toolbar
 * access uses !!, so the host must be a BaseFragmentActivity whose mToolbar is set before this
 * fragment resumes.
 */
package com.evlenia.android.features.common.ui.fragments

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import com.evlenia.android.R
import com.evlenia.android.features.common.ui.activities.BaseFragmentActivity
import com.evlenia.android.features.common.ui.activities.EvleniaApplication
import com.evlenia.android.features.common.ui.views.TitleBar
import com.evlenia.android.features.common.views.BaseView
import com.evlenia.android.features.common.views.NoContentView
import com.evlenia.android.features.common.views.UserMessageView
import com.evlenia.android.util.Util

abstract class BaseFragmentForActivity : Fragment(), BaseView {

    protected val TAG = "BaseFragmentForActivity"

    protected var mResources: Resources? = null
    @JvmField
    protected var mFragmentView: View? = null

    protected var userMessageView: UserMessageView? = null
    protected var noContentView: NoContentView? = null

    /**
     * Can be set on placeholder buttons so that tapping them shows the "not implemented" toast.
     */
    protected var faetureNotImplemented = View.OnClickListener { showFeatureNotImplementedTost() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mResources = resources
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (getView() != null) {
            // Layouts without this id leave userMessageView null, and every user message method
            // below then silently does nothing.
            val viewUserMessage = requireView().findViewById<View?>(R.id.view_user_message)
            if (viewUserMessage != null) {
                userMessageView = viewUserMessage as UserMessageView?
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Resetting first matters because the toolbar belongs to the activity, and items shown by
        // the previous fragment would otherwise stay visible.
        getToolBar()!!.hideAll()
        setTitleBar(getToolBar()!!)
    }

    protected fun setToolBarColor(color: Int) {
        // The color argument is a color resource id, not a packed ARGB value; it is resolved
        // through this fragment's resources.
        val toolBar: TitleBar = getMainActivity()!!.mToolbar!!
        toolBar.setBackgroundColor(resources.getColor(color))
    }

    protected fun getToolBar() = getMainActivity()!!.mToolbar
    override fun getActivityF() = getMainActivity()
    abstract fun setTitleBar(toolbar: TitleBar)
    protected fun getMainActivity(): BaseFragmentActivity? {
        var activity: BaseFragmentActivity? = null
        try {
            // A host of another type makes the cast throw; the exception is caught and null is
            // returned, so callers using !! on the result fail there instead.
            activity = getActivity() as BaseFragmentActivity?
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return activity
    }

    protected fun getApplication() = EvleniaApplication.sInstance

    /**
     * Hides keyboard
     */
    protected fun hideKeyboard() {
        // requireActivity throws when the fragment is not attached, so this guard turns a detached
        // call into a no-op.
        if (isAdded()) {
            val focusView = requireActivity().getCurrentFocus()
            if (focusView != null) {
                val imm =
                    requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // HIDE_NOT_ALWAYS leaves the keyboard open if the user explicitly opened it.
                imm.hideSoftInputFromWindow(
                    focusView.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
            }
        }
    }

    /**
     * Displays feature not implemented toast
     */
    protected fun showFeatureNotImplementedTost() {
        Util.showToast(getString(R.string.feature_not_implemented_yet))
    }


    /**
     * Like the other user message methods, this needs both an attached fragment and a bound view;
     * otherwise the call is dropped without error.
     */
    override fun hideUserMessage() {
        if (isAdded()) {
            if (userMessageView != null) {
                userMessageView!!.hideUserMessage()
            }
        }
    }

    override fun showUserMessageLoading(message: CharSequence) {
        if (isAdded()) {
            if (userMessageView != null) {
                userMessageView!!.showUserMessageLoading(message)
            }
        }
    }

    override fun showUserMessageSuccess(message: CharSequence, autoHide: Boolean) {
        if (isAdded()) {
            if (userMessageView != null) {
                userMessageView!!.showUserMessageSuccess(message, autoHide)
            }
        }
    }

    override fun showUserMessageError(message: CharSequence, autoHide: Boolean) {
        if (isAdded()) {
            if (userMessageView != null) {
                userMessageView!!.showUserMessageError(message, autoHide)
            }
        }
    }

    override fun showUserMessageRetry(message: CharSequence, listener: View.OnClickListener) {
        if (isAdded()) {
            if (userMessageView != null) {
                userMessageView!!.showUserMessageRetry(message, listener)
            }
        }
    }


}
