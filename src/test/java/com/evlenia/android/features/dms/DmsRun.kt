/*
 * Builds a signed-in developer run over the given backend data plus the DMS and developer data,
 * launched on the main screen. It gives the DMS tests short ways to tap by text, read texts and
 * dialogs, and filter recorded requests. Every tap settles the runner afterwards, so the next call
 * sees the screen that the tap led to.
 */
package com.evlenia.android.features.dms

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evlenia.android.AppRunner
import com.evlenia.android.R
import java.io.File

/** A developer's run: the developer role and the DMS data over the start's, signed in, launched. */
class DmsRun(vararg data: File) {
    /**
     * The caller's directories come before the DMS and developer ones in the runner's list.
     */
    val runner = AppRunner(*data, File("src/test/resources/backend/dms"), File("src/test/resources/backend/developer"))
    val main: Activity

    init {
        // Signing in has to come before launch, so that the main screen starts as the developer.
        runner.signIn("developer@example.com")
        main = runner.launch()
    }

    /**
     * Whatever activity is on top right now, which changes as taps open new screens.
     */
    val screen: Activity get() = runner.activity!!

    /** Taps the side menu's row named [name], as the user does after opening the drawer. */
    fun menu(name: String) {
        val list = main.findViewById<RecyclerView>(R.id.rvSideMenu)
        // The side menu list is measured and laid out by hand at 800 by 4000, so its rows exist
        // and can be searched without opening the drawer.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 800, 4000)
        click(list, name)
        runner.settle()
    }

    /** Taps the view showing [text] (or the nearest parent that takes the tap) on the current screen. */
    fun tap(text: String, root: View = screen.window.decorView) {
        click(root, text)
        runner.settle()
    }

    /** Taps the view with [id] on the current screen. */
    fun tapId(id: Int) {
        screen.findViewById<View>(id).performClick()
        runner.settle()
    }

    /**
     * Collects all texts under the current screen, or under the root passed in.
     */
    fun texts(root: View = screen.window.decorView): List<String> = com.evlenia.android.features.texts(root)

    /** The texts of the dialog shown last. */
    fun dialog(): List<String> = org.robolectric.shadows.ShadowDialog.getLatestDialog()?.let { texts(it.window!!.decorView) } ?: emptyList()

    /** Taps [text] in the dialog shown last. */
    fun tapDialog(text: String) = tap(text, org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView)

    fun requests(method: String, path: String) = runner.backend.requests().filter { it.method == method && it.path == path }

    fun stop() = runner.stop()

    companion object {
        fun find(root: View, text: String): View? = when {
            root is TextView && root.text.toString() == text -> root
            // Depth-first: returns the first TextView whose text matches exactly, searching
            // children in order.
            root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
            else -> null
        }

        fun click(root: View, text: String) {
            var view: View? = find(root, text) ?: error("no \"$text\" on screen")
            // Climbs to the nearest ancestor with a click listener, and a CompoundButton stops the
            // climb because it toggles itself when clicked.
            while (view != null && !view.hasOnClickListeners() && view !is android.widget.CompoundButton) view = view.parent as? View
            (view ?: error("\"$text\" takes no tap")).performClick()
        }
    }
}
