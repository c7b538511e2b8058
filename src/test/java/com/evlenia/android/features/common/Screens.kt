/*
 * Helpers shared by the common tests: one taps a view by its text, the other names the fragments
 * an activity shows by their class names.
 */
package com.evlenia.android.features.common

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.evlenia.android.features.texts
import com.evlenia.android.features.withText

/** Taps the shown view with the text, or the nearest parent that takes taps. */
fun tapText(root: View, text: String) {
    var view: View? = root.withText(text) ?: error("no \"$text\" in ${texts(root)}")
    // Walks up from the view with the text until it finds one with a click listener, so tapping a
    // label reaches the row or button that handles it.
    while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
    // Fails with a null error if no view on the way up takes taps.
    view!!.performClick()
}

/** The names of the fragments the activity shows. */
fun shownFragments(activity: Activity?): List<String> =
    (activity as FragmentActivity).supportFragmentManager.fragments.map { it.javaClass.simpleName }
