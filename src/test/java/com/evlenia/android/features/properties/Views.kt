/*
 * Shared helpers for the property and tools tests that drive the app's screens under Robolectric.
 * They collect shown texts, tap views by text or id, lay out list rows, read the latest dialog or
 * toast, and poll the main looper until something happens. Each helper acts on the views of an
 * activity that is already launched, or on Robolectric's record of dialogs, toasts and started
 * intents. A test therefore launches through an AppRunner first and then calls these helpers in
 * the order a user would act. The polling helpers idle the main looper between short sleeps, so
 * work on background threads can finish and post back.
 */
package com.evlenia.android.features.properties

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evlenia.android.features.texts
import com.evlenia.android.features.withText
import java.io.File

/** The test data of the property tests, layered over the start's. */
val propertyData = File("src/test/resources/backend/property")

/**
 * Lists every text in the activity's window by passing its decor view to the imported view-level
 * texts.
 */
fun texts(activity: Activity) = texts(activity.window.decorView)

/** Taps the view showing the text, or the nearest parent that takes taps. */
fun tap(activity: Activity, text: String) {
    // When nothing shows the text, the failure lists what the window does show, so the test
    // message tells what was on screen.
    var view: View? = activity.window.decorView.withText(text) ?: error("no \"$text\" in ${texts(activity)}")
    // Climbs parent by parent because the view showing the text may sit inside a container that
    // holds the listener. The climb stops at the first ancestor with a click listener, or when a
    // parent is no longer a View.
    while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
    view!!.performClick()
}

/**
 * A generic findViewById whose type is inferred from where the result goes, as in val bar: SeekBar
 * = activity.view(id).
 */
fun <T : View> Activity.view(id: Int): T = findViewById(id)

/** From the start, taps the first project card (Maple Residences) and waits for its details page. */
fun openDetails(runner: com.evlenia.android.AppRunner): Activity {
    val main = runner.launch()
    // Takes the list's first child, so this relies on the start's data placing the wanted project
    // first. The tap goes to the card's inner view rather than to the row.
    val cards = main.findViewById<androidx.recyclerview.widget.RecyclerView>(com.evlenia.android.R.id.properties_recyclerview)
    cards.getChildAt(0).findViewById<View>(com.evlenia.android.R.id.propertyView).performClick()
    // Settling lets the started activity come up; whatever activity the runner holds afterwards is
    // returned as the details page.
    runner.settle()
    return runner.activity!!
}

/** Lays out the list's row at the position and returns it (a row bound apart when the list shows none there). */
@Suppress("UNCHECKED_CAST")
fun row(list: androidx.recyclerview.widget.RecyclerView, position: Int): View {
    list.scrollToPosition(position)
    // Idles the main looper for 200 ms of looper time, so the scroll's layout pass and any posted
    // binding run before the holder is looked up.
    org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
    // A holder already laid out at the position is returned as it is.
    list.findViewHolderForAdapterPosition(position)?.let { return it.itemView }
    // The unchecked cast lets the adapter create and bind a holder of any type. The fallback row
    // is a fresh holder of the position's view type, bound to the position but never attached to
    // the list, so its views carry the data without being laid out.
    val adapter = list.adapter as androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>
    val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
    adapter.bindViewHolder(holder, position)
    return holder.itemView
}

/** The first view under this one that takes taps. */
fun firstTappable(view: View): View? = when {
    // Depth-first and pre-order: the view itself wins over its children, and earlier children win
    // over later ones.
    view.hasOnClickListeners() -> view
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { firstTappable(view.getChildAt(it)) }
    else -> null
}

/** The alert dialog shown last (androidx's, as the app builds them). */
fun latestAlert() = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog

/** Picks the entry with this text in the list of the alert dialog shown last. */
fun choose(text: String) {
    val list = latestAlert().listView
    // Compares each adapter item's toString with the text, so this suits lists of plain strings;
    // first throws NoSuchElementException when no item matches.
    val index = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == text }
    // With a null view the click goes by position only, and the index doubles as the item id.
    list.performItemClick(null, index, index.toLong())
}

/**
 * The text of the most recent toast that Robolectric recorded.
 */
fun toast(): String? = org.robolectric.shadows.ShadowToast.getTextOfLatestToast()

/** Runs the main looper until the activity has started an activity matching the test (not taken off the list), or fails. */
fun awaitStarted(activity: Activity, test: (android.content.Intent) -> Boolean): android.content.Intent {
    // A ten-second deadline on the wall clock, because background threads run in real time while
    // the main looper only moves when it is idled.
    val deadline = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < deadline) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        // Only the oldest started intent that has not been taken is looked at, so the match must
        // be the next activity started.
        val next = org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivity()
        if (next != null && test(next)) return next
        Thread.sleep(50)
    }
    error("no matching activity started")
}

/** A data folder holding just these files (path under the folder to content), to layer over the others. */
fun overlay(vararg files: Pair<String, String>): File {
    // Every call makes a new folder, so overlays from different calls never share files.
    val dir = kotlin.io.path.createTempDirectory("backend-overlay").toFile()
    // Each pair is a relative path and its content; parent folders are created first, so nested
    // paths such as a/b.json can be written.
    files.forEach { (path, body) -> File(dir, path).apply { parentFile.mkdirs(); writeText(body) } }
    return dir
}

/** The message of the alert dialog shown last. */
fun alertMessage() = latestAlert().findViewById<TextView>(android.R.id.message)!!.text.toString()

/** Runs the main looper (network threads getting real time) until the condition holds, or fails. */
fun waitFor(what: String, condition: () -> Boolean) {
    // Thirty seconds of wall time, longer than awaitStarted's ten.
    val deadline = System.currentTimeMillis() + 30_000
    while (!condition()) {
        // The check runs before each idle, so a condition that already holds returns without
        // idling, and a timeout names what was awaited.
        check(System.currentTimeMillis() < deadline) { "waited in vain for $what" }
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        Thread.sleep(50)
    }
}
