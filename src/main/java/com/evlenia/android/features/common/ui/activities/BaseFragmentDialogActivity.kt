/*
 * Variant of the fragment host that loads its own layout with no title, instantiates the Fragment
 * class named in the intent extras with those extras as its arguments, and shows it in
 * content_frame through a posted replace. The companion starters build the intent through Util's
 * dialog variant. Activity results are forwarded to every held fragment, and back press finishes
 * the activity unless the hosted fragment is CBUnitDiscountVerificationFragment.
 */
package com.evlenia.android.features.common.ui.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.Window

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.evlenia.android.R
import com.evlenia.android.features.booking.counterbooking.views.CBUnitDiscountVerificationFragment
import com.evlenia.android.features.common.ui.views.TitleBar
import com.evlenia.android.util.LogUtil
import com.evlenia.android.util.Util

class BaseFragmentDialogActivity : BaseActivity() {

    private var mFragment: Fragment? = null

    /**
     * Handler() binds to the looper of the thread creating the activity, the main thread, so
     * posted replaces run on it.
     */
    private val handler = Handler()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // Window features must be requested before setContentView; any exception here is
            // swallowed so a failed request does not stop the activity from opening.
            supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        } catch (e: Exception) {

        }

        setContentView(R.layout.activity_main3)

        setToolBar()


        clearFragmentBackStack()

        val extras = intent.extras
        if (extras != null) {
            if (extras.containsKey(FRAGMENT_CLASS_NAME)) {
                mFragment = Fragment.instantiate(this, extras.getString(FRAGMENT_CLASS_NAME) ?: "")
                mFragment!!.arguments = extras
                if (savedInstanceState == null) {
                    // Added only on first creation; after recreation the fragment manager restores
                    // it, while mFragment is still rebuilt for the back press check.
                    addFragment(mFragment, null)
                }
            }
        }

    }

    override fun performRightBtnOperation() {
        LogUtil.i(TAG, "Empty performRightBtnOperation")
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    fun clearFragmentBackStack() {
        val fm = supportFragmentManager

        fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }


    fun addFragment(fragment: Fragment?, tag: String?) {
 // Zero delay posts the replace to run after onCreate returns.
 handler.postDelayed({ replaceFragment(fragment, tag) }, 0)
    }

    fun replaceFragment(fragment: Fragment?, tag: String?) {
        try {
            if (fragment != null) {
                val fragmentManager = supportFragmentManager
                val transaction = fragmentManager.beginTransaction()
                transaction.replace(R.id.content_frame, fragment)
                if (tag != null) transaction.addToBackStack(tag)
                transaction.setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                transaction.commit()
            } else {
                Log.e(TAG, "Error in creating fragment")
            }
        } catch (ex: IllegalStateException) {
            ex.printStackTrace()
            Log.e(TAG, ex.toString())
        }

    }


    private fun setToolBar() {

        mToolbar = findViewById<View>(R.id.toolbar) as TitleBar

    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only activity results reach the fragments here; permission results are not forwarded by
        // this host.
        for (fragment in supportFragmentManager.fragments) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        // While CBUnitDiscountVerificationFragment is the hosted fragment, back press is ignored
        // entirely; otherwise the activity finishes without consulting the back stack.
        if (mFragment != null && mFragment is CBUnitDiscountVerificationFragment) {

        } else {
            finish()
        }

    }

    companion object {

        const val FRAGMENT_CLASS_NAME = "fragment_class_name"
        var sPrimaryColor: Int = 0
        var sDarkColor: Int = 0
        protected var TAG = "BaseFragmentDialogActivity"


        @JvmStatic
        fun startActivity( context: Context, fragmentClassName: String?, bundle: Bundle?) {
            context.startActivity(Util.getIntentForDialogFragment(context, fragmentClassName, bundle))
        }

        @JvmStatic
        fun startActivityForResults(activity: Activity, requestCode: Int, fragmentClassName: String?, bundle: Bundle?) {
            activity.startActivityForResult(Util.getIntentForDialogFragment(activity, fragmentClassName, bundle), requestCode, bundle)
        }
    }

}
