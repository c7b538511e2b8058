/*
 * Drives the booking screens for the booking tests. The AppRunner is built from any extra data
 * folders, then the booking and agent folders, and the agent is signed in at construction. The
 * step methods build on one another: openLaunch, saleSessionOpened, saleAtBuyersOverview,
 * saleBuyersConfirmed. The view helpers find views depth-first in the newest dialog this activity
 * shows, else in the screen, and wait through until() with a 30-second deadline. stop() must be
 * called to clear the spinner system property and stop the runner.
 */
package com.evlenia.android.features.booking

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import android.widget.TextView
import com.evlenia.android.AppRunner
import com.evlenia.android.R
import com.evlenia.backendstandin.BackendStandIn
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The booking tests' way in: the agent signs in, opens the side menu's EOI (or, on a tablet, Sales) entry, picks the
 * project's launch, and goes on through the screens the app shows. All booking tests share one data folder.
 */
class BookingRun(vararg extra: File) {
    /**
     * The extra folders are named first, ahead of the shared booking and agent folders.
     */
    val runner = AppRunner(*extra, File("src/test/resources/backend/booking"), File("src/test/resources/backend/agent"))
    /**
     * Throws if the app has not launched yet, so it is only read after openLaunch.
     */
    val activity: Activity get() = runner.activity!!

    init {
        // Spinners tell their listener of a new selection after layout, with the selected row's view, as on a device.
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
        runner.signIn("agent@example.com")
    }

    /** From the side menu's entry (EOI, or Sales on a tablet) to what the launch opens. */
    fun openLaunch(menu: String = "EOI") {
        runner.launch()
        val side = activity.findViewById<View>(R.id.rvSideMenu)
        // shown = false because the side menu's entry may not be shown when it is clicked. The
        // error fires if no entry has that text.
        var item: View = find(TextView::class.java, side, shown = false) { it.text.toString() == menu } ?: error("no $menu")
        // The label sits inside its row, so the code climbs parents to the clickable one.
        while (!item.isClickable) item = item.parent as View
        item.performClick()
        runner.settle()
        tap("Maple Launch")
    }

    /** A new EOI from the launch's listing, its first choice of unit picked, on to the buyers overview. */
    fun newEoiAtBuyersOverview() {
        openLaunch()
        tap("Create new EOI")
        pick(R.id.unitTypeSp, 1)
        pick(R.id.unitNumberSp, 1)
        next()
        // The buyers overview is recognised by its add-buyer view being present.
        until("the buyers overview") { activity.findViewById<View>(R.id.llAddBuyer) != null }
    }

    /** On a tablet: Book now on the successful EOI, the terms accepted, the sale session opened with the agent's code. */
    fun saleSessionOpened() {
        openLaunch("Sales")
        tap("Bookings")
        tap("Book now")
        // The second tap presses Book now on what the first tap opened.
        tap("Book now")
        view(R.id.cbAgree, android.widget.CheckBox::class.java).isChecked = true
        next()
        // The session code is typed into the OTP field before Proceed.
        type(R.id.otp_textField, "345678")
        tap("Proceed")
    }

    /** The sale session opened, the unit step passed, on to the buyers overview of the EOI's buyers. */
    fun saleAtBuyersOverview() {
        saleSessionOpened()
        // Waits until the unit step's spinner shows before Next.
        view(R.id.unitNumberSp, View::class.java)
        next()
        until("the buyers overview") { activity.findViewById<View>(R.id.llAddBuyer) != null }
    }

    /** The sale's buyers overview passed: its buyer listed, Next, the buyers confirmed in the dialog (the sale refreshed). */
    fun saleBuyersConfirmed() {
        saleAtBuyersOverview()
        until("the buyer listed") { texts().contains("Alice Tan") }
        next()
        // view() searches the shown dialog first, so this clicks the confirming dialog's button
        // with this id and not the screen's toolbar button.
        view(R.id.bookingToolbarNextButton, View::class.java).performClick()
        runner.settle()
    }

    /** An EOI number typed into the register-and-balloting scan field and sent with the keyboard's Done. */
    fun scanEoi(eoiNo: String) {
        val field = view(R.id.etEOINumber, TextView::class.java)
        field.text = eoiNo
        // onEditorAction runs the field's editor action listener as the keyboard's Done would.
        field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE)
        runner.settle()
    }

    /** The particulars form filled as the project's EOI form requires (first name, NRIC, email, postcode). */
    fun fillParticulars(firstName: String = "Alice", nric: String = "S1234567D", email: String = "alice@example.com") {
        type(R.id.firstNameEditText, firstName)
        type(R.id.nricPassportEditText, nric)
        type(R.id.emailEditText, email)
        type(R.id.reTypeEmailEditText, email)
        // Set through find, which returns null and sets nothing if no postal code field is shown.
        find(TextView::class.java) { it.id == R.id.postalCodeEditText }?.text = "238823"
        view(R.id.cbAccept, android.widget.CheckBox::class.java).isChecked = true
    }

    /** Taps the nearest clickable view around the first text that passes the test (a list row holding it). */
    fun tapOn(what: String, test: (String) -> Boolean) {
        // The second search repeats the first, which until() has just seen succeed.
        until(what) { find(TextView::class.java) { test(it.text.toString()) } != null }
        var view: View = find(TextView::class.java) { test(it.text.toString()) }!!
        // Climbs to the nearest ancestor with a click listener. It fails with a cast error if the
        // root is reached without one.
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        runner.settle()
    }

    /** Runs the app until the condition holds (the stand-in may answer slowly on a busy machine). */
    fun until(what: String, test: () -> Boolean) {
        // 30 s from now. Each settle runs the app for up to 2 s between checks.
        val deadline = System.currentTimeMillis() + 30_000
        while (!test()) {
            // The error lists the current texts and the latest toast, to show where the flow
            // stopped.
            if (System.currentTimeMillis() > deadline) error("no $what on ${texts()} (toast: ${org.robolectric.shadows.ShadowToast.getTextOfLatestToast()})")
            runner.settle(2_000)
        }
    }

    /**
     * Depth-first over the subtree. A view that is not shown drops its whole subtree, so the
     * result holds only what is visible, in layout order.
     */
    fun texts(view: View = dialogOrScreen()): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The window of the dialog the current screen shows last, else the screen's. */
    fun dialogOrScreen(): View =
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && owner(it.context) == activity }?.window?.decorView
            ?: activity.window.decorView

    /**
     * Unwraps ContextWrapper layers until an Activity is found, or returns null if none is.
     */
    private fun owner(context: Context): Activity? =
        context as? Activity ?: (context as? ContextWrapper)?.baseContext?.let { owner(it) }

    /**
     * Pre-order, depth-first search returning the first match. With shown = false, hidden views
     * match too.
     */
    fun <T : View> find(type: Class<T>, root: View = dialogOrScreen(), shown: Boolean = true, test: (T) -> Boolean = { true }): T? {
        if (type.isInstance(root) && (!shown || root.isShown) && test(type.cast(root))) return type.cast(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) find(type, root.getChildAt(i), shown, test)?.let { return it }
        return null
    }

    fun <T : View> view(id: Int, type: Class<T>): T {
        // Waits for a matching view, then searches again to return it.
        until("view $id") { find(type) { it.id == id } != null }
        return find(type) { it.id == id }!!
    }

    /** Taps the nearest clickable view holding the text (a list row, a button), waiting for it to show. */
    fun tap(text: String) {
        until("\"$text\" to tap") { clickable(text) != null }
        clickable(text)!!.performClick()
        runner.settle()
    }

    /**
     * Only a text view with a clickable ancestor, or which is clickable itself, counts, so a bare
     * label with the same text is passed over.
     */
    private fun clickable(text: String): View? =
        find(TextView::class.java) { it.text.toString() == text && clickable(it) != null }?.let { clickable(it) }

    /**
     * Walks parents until a view with a click listener is found, or returns null at the root.
     */
    private fun clickable(view: View): View? = if (view.hasOnClickListeners()) view else (view.parent as? View)?.let { clickable(it) }

    fun type(id: Int, text: String) = view(id, TextView::class.java).setText(text)

    fun pick(id: Int, position: Int) {
        view(id, Spinner::class.java).setSelection(position)
        runner.settle()
    }

    /** The booking step's Next (or Accept, Save) button. */
    fun next() {
        // Looked up on the activity, so this always presses the screen's toolbar button, even
        // while a dialog shows.
        activity.findViewById<View>(R.id.bookingToolbarNextButton).performClick()
        runner.settle()
    }

    fun sent(method: String, path: String): BackendStandIn.Request {
        until("$method $path sent") { runner.backend.requests().any { it.method == method && it.path == path } }
        // Returns the newest matching request, so repeated requests give the latest.
        return runner.backend.requests().last { it.method == method && it.path == path }
    }

    fun stop() {
        // Cleared before the runner stops, so the property does not carry into later test classes.
        System.clearProperty("robolectric.useRealSpinnerSelection")
        runner.stop()
    }
}
