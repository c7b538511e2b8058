/*
 * Single-fragment host: the launching intent names a Fragment class, which is instantiated with
 * the whole extras bundle as its arguments and swapped into content_frame. The companion starters
 * build that intent through Util, and addFragment defers the swap by posting it to the main-thread
 * handler. Activity results and permission results are forwarded to every fragment the manager
 * holds. Back presses finish the activity, except while one of two booking success fragments is
 * shown.
 */
package com.evlenia.android.features.common.ui.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.evlenia.android.R
import com.evlenia.android.features.booking.bookingsuccess.views.BookingSaleSuccessFragment
import com.evlenia.android.features.booking.bookingsuccess.views.BookingSuccessFragment
import com.evlenia.android.features.common.ui.views.TitleBar
import com.evlenia.android.util.LogUtil
import com.evlenia.android.util.Util

class BaseFragmentActivity : BaseActivity() {

    private var mFragment: Fragment? = null

    private val handler = Handler(Looper.getMainLooper())


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main2)

        setToolBar()


        // Pops every back stack entry; this pop is itself queued, not run at once.
        clearFragmentBackStack()

        val extras = intent.extras
        if (extras != null) {
            if (extras.containsKey(FRAGMENT_CLASS_NAME)) {
                // The fragment is rebuilt even on recreation so onBackPressed can test its type.
                // It is only added when there is no saved state, because the fragment manager
                // restores added fragments itself.
                mFragment = Fragment.instantiate(this, extras.getString(FRAGMENT_CLASS_NAME) ?: "")
                mFragment!!.arguments = extras
                if (savedInstanceState == null) {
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
        // Home finishes the activity but still passes the item on to super.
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
         // A zero delay still runs the replace on a later pass of the main looper, after the
         // current call, such as onCreate, has returned.
         handler.postDelayed({ replaceFragment(fragment, tag) }, 0)
    }

    fun replaceFragment(fragment: Fragment?, tag: String?) {
        try {
            if (fragment != null) {
                val fragmentManager = supportFragmentManager
                val transaction = fragmentManager.beginTransaction()
                transaction.replace(R.id.content_frame, fragment)
                // Only tagged replaces go on the back stack; the first fragment is added untagged.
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
        for (fragment in supportFragmentManager.fragments) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }

    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        for (fragment in supportFragmentManager.fragments) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onBackPressed() {
        // Back press does nothing for the two success fragments, so the user cannot leave them
        // with back. Super is never called, so back stack entries are not popped here either.
        if (mFragment != null && mFragment is BookingSuccessFragment) {

        } else if (mFragment != null && mFragment is BookingSaleSuccessFragment) {

        } else {
            finish()
        }

    }

    companion object {

        const val FRAGMENT_CLASS_NAME = "fragment_class_name"
        var sPrimaryColor: Int = 0
        var sDarkColor: Int = 0
        protected var TAG = "BaseFragmentActivity"


        @JvmStatic
        fun startActivity( context: Context, fragmentClassName: String?, bundle: Bundle?) {

            context.startActivity(Util.getIntentForFragment(context, fragmentClassName, bundle))
            (context as AppCompatActivity)
        }

        @JvmStatic
        fun startActivityForResults(activity: Activity, requestCode: Int, fragmentClassName: String?, bundle: Bundle?) {

            activity.startActivityForResult(Util.getIntentForFragment(activity, fragmentClassName, bundle),
                    requestCode, bundle)

        }
    }

}
