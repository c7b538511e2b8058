/*
 * Screen helpers shared by feature tests. They read the visible texts of a view tree, find and tap
 * views by text, id or type, open the left menu, and pass results between activities. Every tap
 * ends in frames, which moves the main looper's clock forward in 16 ms steps, draws the activity
 * and the shown dialogs, and then calls settle, so the next assertion sees the screen after the
 * app has reacted. Text searches are depth first and skip any view that is not VISIBLE, together
 * with everything under it.
 */
package com.evlenia.android.features

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evlenia.android.AppRunner
import com.evlenia.android.features.common.ui.activities.MainActivity
import com.evlenia.android.features.common.ui.views.LeftMenu
import java.io.File

/** Steps a user takes on screen, shared by the tests of leads, buyers, settings, booking documents and counter booking. */

fun data(name: String) = File("src/test/resources/backend/$name")

/** Every text on screen under the view, rows of lists included. */
fun texts(view: View): List<String> = when {
    // A group that is not VISIBLE hides its whole subtree, so nothing under it is listed.
    view.visibility != View.VISIBLE -> emptyList()
    // An EditText is a TextView too, so typed input appears in the list.
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

fun Activity.texts(): List<String> = texts(window.decorView)

/** The first view (depth first) showing the text. */
fun View.withText(text: String): TextView? = when {
    visibility != View.VISIBLE -> null
    // Only an exact match on the whole text counts.
    this is TextView -> takeIf { it.text.toString() == text }
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
    else -> null
}

/** Taps the text, or the nearest parent that listens for taps. */
fun View.tap(text: String, runner: AppRunner) {
    var view: View? = withText(text) ?: error("no \"$text\" on screen: ${texts(this)}")
    // Climbs from the text to the first view that has a click listener, so tapping a label inside
    // a clickable row clicks the row; reaching the root without one fails below.
    while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
    (view ?: error("nothing takes a tap on \"$text\"")).performClick()
    runner.frames()
}

fun Activity.tap(text: String, runner: AppRunner) = window.decorView.tap(text, runner)

/** The dialog on top, as the user sees it. */
fun dialogView(): View = org.robolectric.shadows.ShadowDialog.getShownDialogs().last { it.isShowing }.window!!.decorView

/** Taps an entry of the left menu, as the user does after opening it. */
fun Activity.tapMenu(label: String, runner: AppRunner) {
    (this as MainActivity).performRightBtnOperation()
    // 800 ms of frames lets the slide-in animation finish before the menu is searched.
    runner.frames(800)
    val menu = window.decorView.findViewByType(LeftMenu::class.java) ?: error("no left menu")
    // The entries below the fold come into view as the user scrolls the menu.
    val list = menu.findViewById<androidx.recyclerview.widget.RecyclerView>(com.evlenia.android.R.id.rvSideMenu)
    var position = 0
    // Scrolls one position at a time until the label is bound to a row or every position has been
    // tried, drawing 48 ms of frames after each scroll so the new rows lay out.
    while (menu.withText(label) == null && position < (list.adapter?.itemCount ?: 0)) {
        list.scrollToPosition(position++)
        runner.frames(48)
    }
    menu.tap(label, runner)
}

fun <T : View> View.findViewByType(type: Class<T>): T? = when {
    type.isInstance(this) -> type.cast(this)
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findViewByType(type) }
    else -> null
}

/** Hands the result of a screen that finished back to the screen that started it, as the system does. */
fun AppRunner.returnResult(parent: Activity, child: Activity) {
    // Refuses a child that hasn't finished, because its result may still change.
    check(child.isFinishing) { "$child is still open" }
    val result = org.robolectric.Shadows.shadowOf(child)
    org.robolectric.Shadows.shadowOf(parent).receiveResult(child.intent, result.resultCode, result.resultIntent)
    frames()
}

/**
 * Lets the main looper's clock run for a while, drawing the screen (and the dialog on top) each frame as a device does, so
 * layouts, lists and animations (the menu sliding open) catch up; then settles.
 */
fun AppRunner.frames(millis: Long = 400) {
    val looper = org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper())
    // Frames are millis / 16, rounded down: the default 400 gives 25 frames, and anything under 16
    // gives none, which leaves only the settle.
    repeat((millis / 16).toInt()) {
        looper.idleFor(java.time.Duration.ofMillis(16))
        val dialogs = org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }
        (listOfNotNull(activity?.window?.decorView) + dialogs.mapNotNull { it.window?.decorView }).forEach { view ->
            val bitmap = android.graphics.Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), android.graphics.Bitmap.Config.ARGB_8888)
            // Drawing into a throwaway bitmap runs each view's draw code, which is where the views
            // on screen do their drawing work.
            view.draw(android.graphics.Canvas(bitmap))
        }
    }
    // settle then starts or pops the activities the taps triggered and waits until backend
    // requests stop.
    settle()
}

/** Fails, naming what is on screen, unless every text is shown. */
fun View.assertShows(vararg expected: String) {
    val shown = texts(this)
    // Each expected text is compared with whole shown texts, so a text that appears only inside a
    // longer one doesn't count.
    org.junit.Assert.assertTrue("expected ${expected.toList()} among $shown", shown.containsAll(expected.toList()))
}

fun Activity.assertShows(vararg expected: String) = window.decorView.assertShows(*expected)

/** Taps the view with the id (a button whose word is an icon or a badge). */
fun View.tapId(id: Int, runner: AppRunner) {
    (findViewById<View>(id) ?: error("no view ${resources.getResourceEntryName(id)} on screen: ${texts(this)}")).performClick()
    runner.frames()
}

fun Activity.tapId(id: Int, runner: AppRunner) = window.decorView.tapId(id, runner)
