/*
 * Base for the app's activities that applies one theme shared across all of them, reads an
 * optional push-notes string from the launching intent, and calls hook methods around the
 * lifecycle. Theme state lives in the companion, so a theme chosen by one activity is applied by
 * every later one as it is created.
 */
package com.evlenia.android.features.common.ui.activities

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.evlenia.android.features.common.ui.views.TitleBar

/**
 * Base Activity to be base class for all other activities
 */
abstract class BaseActivity : AppCompatActivity() {

    lateinit var mToolbar: TitleBar

    var sPushNotesLoadString: String? = null

    abstract fun performRightBtnOperation()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing -1 applies the already shared theme, if any, without changing it. Running it
        // here, before subclasses call setContentView, lets the theme reach the inflated views.
        setActivityTheme(-1, false)
        checkForUpdates()

        val extras = intent.extras
        if (extras != null) {
            if (extras.containsKey("PUSH_NOTES_KEY")) {
                    sPushNotesLoadString = extras.getString("PUSH_NOTES_KEY")
                Log.i("PUSH_NOTES_KEY", sPushNotesLoadString?: "")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        checkForCrashes()
    }

    override fun onPause() {
        unregisterManagers()
        super.onPause()
    }

    public override fun onDestroy() {
        unregisterManagers()
        super.onDestroy()
    }

    fun setActivityTheme(theme: Int) {
        setActivityTheme(theme, true)
    }

    fun setActivityTheme(theme: Int, shouldRfresh: Boolean) {
        // Example: with sTheme 5, theme -1 keeps 5 and calls setTheme(5); with sTheme -1, theme -1
        // does nothing; a theme equal to sTheme also does nothing.
        if (theme != sTheme) {
            if (theme != -1) {
                sTheme = theme
            }
            if (sTheme != -1) {
                setTheme(sTheme)
                if (shouldRfresh) {
                    refreshView()
                }
            }
        }
    }

    /**
     * Invalidates the content view so it is redrawn.
     */
    fun refreshView() {
        val mainView = window.decorView.findViewById<View>(android.R.id.content)
        if (mainView != null) {
            mainView.invalidate()
            mainView.refreshDrawableState()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun checkForCrashes() {
    }

    private fun checkForUpdates() {
    }

    private fun unregisterManagers() {
    }

    companion object {

        // Theme shared by all activities; -1 means none has been set
        private var sTheme = -1
    }
}
