/*
 * Helpers for the agent tests: starting the app as the signed-in agent over chosen data folders,
 * reading and finding texts on screen, tapping by text in the activity or the latest dialog,
 * picking from popup menus and the side menu, and looking up the last request sent. Visibility
 * here comes from isShown, which also checks every parent, and taps end with settle instead of
 * drawing frames.
 */
package com.evlenia.android.features.agents

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evlenia.android.AppRunner
import java.io.File

/** Helpers for the agent's tests: the signed-in agent's start and reading or tapping what the screen shows. */
object AgentScreens {
    /**
     * The named folders come first and the agent folder after them, so a test's files override the
     * agent defaults; the credentials are stored before any launch.
     */
    fun agent(vararg data: String): AppRunner =
        AppRunner(*data.map { File("src/test/resources/backend/$it") }.toTypedArray(), File("src/test/resources/backend/agent"))
            .also { it.signIn("agent@example.com") }

    /**
     * A hidden group is still walked, but isShown is false for every text beneath it, so none of
     * them is listed.
     */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun screen(runner: AppRunner): List<String> = texts(runner.activity!!.window.decorView)

    /**
     * With shown = false, texts that are hidden or scrolled away are also found, which menu relies
     * on.
     */
    fun find(view: View, text: String, shown: Boolean = true): TextView? = when (view) {
        is TextView -> view.takeIf { (!shown || it.isShown) && it.text.toString() == text }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text, shown) }
        else -> null
    }

    /** The window of the dialog shown last (an AlertDialog, the app's iOS-style dialog, ...). */
    fun dialog(): View = org.robolectric.shadows.ShadowDialog.getLatestDialog()!!.window!!.decorView

    /** Taps a button of the dialog shown last. */
    fun tapInDialog(runner: AppRunner, text: String) = tap(runner, text, dialog())

    /** Picks the entry with this title in the popup menu shown last (the app's appcompat PopupMenu lists it in a popup window). */
    fun pickInPopup(runner: AppRunner, title: String) {
        val window = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).latestPopupWindow!!
        val list = listIn(window.contentView) ?: error("no list in the popup")
        // first throws when no entry's toString equals the title, for example a misspelt label.
        val position = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == title }
        // The null view still fires the list's item click listener with the position and the
        // adapter's id.
        list.performItemClick(null, position, list.adapter.getItemId(position))
        runner.settle()
    }

    private fun listIn(view: View): android.widget.ListView? = when (view) {
        is android.widget.ListView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { listIn(view.getChildAt(it)) }
        else -> null
    }

    /** The request the app sent last with this method and path. */
    fun sent(runner: AppRunner, method: String, path: String) =
        runner.backend.requests().lastOrNull { it.method == method && it.path == path } ?: error("no $method $path sent")

    /** Picks an item of the side menu (the drawer's row with this label), as the user does. */
    fun menu(runner: AppRunner, label: String) {
        val menu = runner.activity!!.findViewById<View>(com.evlenia.android.R.id.rvSideMenu)
        var view: View? = find(menu, label, shown = false) ?: error("no menu item \"$label\": ${texts(menu)}")
        // Climbs to the nearest clickable view, so a label inside a menu row clicks the row;
        // view!! fails if nothing on the way up is clickable.
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.performClick()
        runner.settle()
    }

    /** Taps the shown view with this text, or the nearest clickable view holding it, then lets the app settle. */
    fun tap(runner: AppRunner, text: String, root: View = runner.activity!!.window.decorView) {
        // Every shown match is tried in tree order, and the first one with a clickable self or
        // parent wins, so a same-named label that can't be tapped doesn't block a button.
        val view = findAll(root, text).firstNotNullOfOrNull { clickable(it) } ?: error("nothing to tap \"$text\" on screen: ${texts(root)}")
        view.performClick()
        runner.settle()
    }

    private fun findAll(view: View, text: String): List<TextView> = when (view) {
        is TextView -> if (view.isShown && view.text.toString() == text) listOf(view) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { findAll(view.getChildAt(it), text) }
        else -> emptyList()
    }

    /**
     * Walks up the parents until one is clickable, and returns null past the root.
     */
    private fun clickable(view: View?): View? = if (view == null || view.isClickable) view else clickable(view.parent as? View)
}
