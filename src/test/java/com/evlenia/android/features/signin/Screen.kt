/*
 * Collects the view-tree helpers that the account and settings tests use to read and act on
 * screens like a user. texts and find walk a view tree depth-first, with children in index order.
 * Every tapping helper clicks and then calls runner.settle, so the app's reaction, such as a new
 * dialog, has happened before the test reads it. dialog reads Robolectric's record of the latest
 * dialog, so it must be called after the tap that opens one.
 */
package com.evlenia.android.features.signin

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.evlenia.android.AppRunner
import com.evlenia.android.R
import org.robolectric.shadows.ShadowDialog

/** What a user sees and taps, for the account tests. */
object Screen {
    /**
     * Gives each TextView's text in depth-first order, including buttons and edit texts because
     * they extend TextView; containers add nothing of their own.
     */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Matches the whole text exactly and returns the first hit in depth-first order, or null when
     * there is none.
     */
    fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** Taps the side menu's header (sign-in for a guest, the account for an agent or developer). */
    fun tapMenuHeader(runner: AppRunner, activity: Activity = runner.activity!!) {
        // The header view is clicked directly, without opening the drawer first.
        activity.findViewById<View>(R.id.tvWelcome).performClick()
        runner.settle()
    }

    /** Taps the side menu's entry with this label (a heading's entry opens its sub-entries first). */
    fun tapMenu(runner: AppRunner, label: String, activity: Activity = runner.activity!!) {
        val menu = activity.findViewById<View>(R.id.leftMenu)
        // Lays the menu out at a fixed 1080 by 4000 pixels, so its entries, including sub-entries
        // that have been opened, have a size before they are searched and tapped.
        menu.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        menu.layout(0, 0, 1080, 4000)
        var entry = find(menu, label) ?: error("no menu entry $label in ${texts(menu)}")
        // Climbs from the label to the first clickable view, which is the entry that reacts to the
        // tap.
        while (!entry.isClickable) entry = entry.parent as View
        entry.performClick()
        runner.settle()
    }

    fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    fun type(root: View, id: Int, text: String) {
        root.findViewById<EditText>(id).setText(text)
    }

    /** Taps the view showing the text and lets the app settle. */
    fun tapText(root: View, text: String, runner: AppRunner) {
        (find(root, text) ?: error("no $text in ${texts(root)}")).performClick()
        runner.settle()
    }

    fun tap(root: View, id: Int, runner: AppRunner) {
        // findViewById searches only under root, so a view in a dialog needs that dialog's decor
        // view as the root.
        root.findViewById<View>(id).performClick()
        runner.settle()
    }

    fun shown(activity: Activity): List<String> = texts(activity.window.decorView)
}
