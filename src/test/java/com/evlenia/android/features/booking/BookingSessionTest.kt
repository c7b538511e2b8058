package com.evlenia.android.features.booking

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.evlenia.android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The booking session's jobs (48, 51, 53, 54): the agent's launch listings to the session's steps. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "sw720dp")
class BookingSessionTest {
    private val run = BookingRun()

    @After
    fun stop() = run.stop()

    /** From the sales list's Book now to the accepted terms. */
    private fun bookSuccessfulEoi() {
        run.openLaunch("Sales")
        run.tap("Bookings")
        run.tap("Book now")
        run.tap("Book now")
    }

    /** Job 48: the terms accepted, the agent's one-time code opens the unit's sale session and its clock runs. */
    @Test
    fun theAgentsCodeOpensTheSaleSessionAndItsClockRuns() {
        bookSuccessfulEoi()
        run.view(R.id.cbAgree, CheckBox::class.java).isChecked = true
        run.next()
        val open = run.sent("POST", "sec/sales/session/open")
        assertEquals("31" to "701", open.param("unit_id") to open.param("eoi_id"))
        assertTrue(run.texts().contains("AB12"))
        run.type(R.id.otp_textField, "345678")
        run.tap("Proceed")
        val verify = run.sent("POST", "2fa")
        assertEquals("AB12345678", verify.param("twofa_code"))
        run.until("the session clock") { run.activity.findViewById<TextView>(R.id.tvTimer)?.text?.startsWith("14:") == true }
        run.sent("GET", "properties/1/units/31")
    }

    /** Job 53: the terms can't be passed unticked. */
    @Test
    fun termsMustBeAcceptedToGoOn() {
        bookSuccessfulEoi()
        run.view(R.id.cbAgree, CheckBox::class.java)
        run.next()
        assertTrue(run.texts().contains("Please accept terms to proceed"))
        assertTrue(run.runner.backend.requests().none { it.path == "sec/sales/session/open" })
    }

    /** Job 51: the EOI's first choice of unit is saved on it before the buyers step. */
    @Test
    fun pickedUnitIsSavedOnTheEoi() {
        run.newEoiAtBuyersOverview()
        assertEquals("7", run.sent("POST", "sec/eois").param("property_launch_id"))
        assertEquals("[[31]]", run.sent("PUT", "sec/eois/501").param("units"))
        assertTrue(run.texts().contains("Add buyer"))
    }

    /** Job 51's rule: with no unit picked the step stays and says so. */
    @Test
    fun noUnitPickedNoSave() {
        run.openLaunch()
        run.tap("Create new EOI")
        run.view(R.id.unitTypeSp, View::class.java)
        run.next()
        assertTrue(run.texts().contains("Please select unit"))
        assertTrue(run.runner.backend.requests().none { it.method == "PUT" })
    }

    /** Job 54: the typed EOI number of a verified EOI registers it; an unknown number is refused. */
    @Test
    fun typedEoiNumberRegistersTheVerifiedEoi() {
        run.openLaunch("Sales")
        run.tap("Register and balloting")
        run.until("the verified EOI listed") { run.texts().any { it.contains("EOI-601") } }
        run.tap("Scan to register")
        scan("EOI-999")
        assertTrue(run.texts().contains("No EOI found with No EOI-999"))
        run.tap("Ok")
        scan("EOI-601")
        assertEquals("60", run.sent("PUT", "sec/eois/601/status").param("status"))
    }

    private fun scan(eoiNo: String) {
        val field = run.view(R.id.etEOINumber, TextView::class.java)
        field.text = eoiNo
        field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE)
        run.runner.settle()
    }
}
