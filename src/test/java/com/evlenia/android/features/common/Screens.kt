package com.evlenia.android.features.common

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity

/** Every text shown (visible) under the view. */
fun shownTexts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
    else -> emptyList()
}

fun shownTexts(activity: Activity) = shownTexts(activity.window.decorView)

/** The first view of the type under the view. */
fun <T : View> viewOf(view: View, type: Class<T>): T? = when {
    type.isInstance(view) -> type.cast(view)
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { viewOf(view.getChildAt(it), type) }
    else -> null
}

/** Taps the shown view with the text, or the nearest parent that takes taps. */
fun tapText(root: View, text: String) {
    fun find(view: View): View? = when {
        view.visibility != View.VISIBLE -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }
    var view: View? = find(root) ?: error("no \"$text\" in ${shownTexts(root)}")
    while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
    view!!.performClick()
}

/** The names of the fragments the activity shows. */
fun shownFragments(activity: Activity?): List<String> =
    (activity as FragmentActivity).supportFragmentManager.fragments.map { it.javaClass.simpleName }
