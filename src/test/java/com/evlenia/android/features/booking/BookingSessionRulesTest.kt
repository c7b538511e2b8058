/*
 * Drives the booking screens through BookingRun against recorded backend replies, to check the
 * sale session's rules and the ballot queue. Each test picks its data sets with start, which also
 * keeps the run so stop can end it after the test. The assertions read the texts on screen and the
 * requests that reached the backend, in the order an agent would act.
 */
package com.evlenia.android.features.booking

import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.evlenia.android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** The sale session's rules (OTP, clock, refresh, close) and the ballot queue. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "sw800dp-w800dp-h1280dp")
class BookingSessionRulesTest {
    /**
     * Null until start is called, so stop only ends a run that a test actually began.
     */
    private var run: BookingRun? = null

    /**
     * Each name is a directory under src/test/resources/backend, so "booking-session" becomes that
     * folder as a File.
     */
    private fun start(vararg data: String) = BookingRun(*data.map { File("src/test/resources/backend/$it") }.toTypedArray()).also { run = it }

    @After
    fun stop() { run?.stop() }

    /**
     * Empty when the timer view isn't on screen, so an until check keeps waiting instead of
     * failing on null.
     */
    private fun BookingRun.clock() = activity.findViewById<TextView>(R.id.tvTimer)?.text?.toString() ?: ""

    /** A wrong code answered with an error shows the server's message; the code dialog stays for another try. */
    @Test
    fun aWrongCodeShowsTheServersMessageAndKeepsTheDialog() {
        val run = start("booking-wrongotp")
        run.saleSessionOpened()
        run.until("the server's message") { run.texts().contains("The code you entered is incorrect.") }
        run.tap("Ok")
        // Finding the code field after Ok shows that the dialog stayed for another try.
        assertTrue(run.find(TextView::class.java) { it.id == R.id.otp_textField } != null)
        // The unit is fetched only after a verified code, so no fetch shows that the wrong code
        // went no further.
        assertTrue(run.runner.backend.requests().none { it.path == "properties/1/units/31" })
    }

    /** The session clock running out asks to refresh; the refresh restarts the clock with the server's minutes. */
    @Test
    fun anExpiredSessionIsRefreshed() {
        val run = start("booking-session")
        run.saleSessionOpened()
        run.until("the session clock") { run.clock().startsWith("14:") }
        // A reading of "14:" means under fifteen minutes remain, so idling the main looper for
        // fifteen minutes carries the clock past zero.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15))
        run.tap("Refresh")
        assertEquals("31", run.sent("POST", "sec/sales/session/refresh").param("unit_id"))
        // The refresh reply sets a shorter time, so the clock now reads "04:" where it read "14:"
        // before.
        run.until("the refreshed clock") { run.clock().startsWith("04:") }
    }

    /** Aborting the sale closes the unit's session on the server and leaves the booking. */
    @Test
    fun abortingClosesTheSession() {
        val run = start("booking-session")
        run.saleSessionOpened()
        // Looking up the unit number spinner makes sure the session's step screen is up before
        // Abort is tapped.
        run.view(R.id.unitNumberSp, View::class.java)
        run.tap("Abort")
        assertTrue(run.texts().contains("Are you sure you want to abort?"))
        run.tap("Ok")
        assertEquals("31", run.sent("POST", "sec/sales/session/close").param("unit_id"))
        // The toolbar's Next button being gone shows that the booking screen was left.
        assertNull(run.activity.findViewById<View>(R.id.bookingToolbarNextButton))
    }

    /** Only a registered EOI joins the queue, numbered by the server; a verified one is refused. */
    @Test
    fun aRegisteredEoiJoinsTheQueue() {
        val run = start("booking-session")
        run.openLaunch("Sales")
        run.tap("Register and balloting")
        run.until("the EOIs listed") { run.texts().any { it.contains("EOI-602") } }
        run.tap("Scan to queue")
        run.scanEoi("EOI-601")
        // EOI-601 is verified but not registered, so the queue refuses it.
        assertTrue(run.texts().contains("No EOI found with No EOI-601"))
        run.tap("Ok")
        run.scanEoi("EOI-602")
        // The request carries no queue_no, so the number has to come from the server.
        assertNull(run.sent("PUT", "sec/eois/602/queue").param("queue_no"))
        run.until("the success") { ShadowToast.getTextOfLatestToast() == "Success" }
    }
}
