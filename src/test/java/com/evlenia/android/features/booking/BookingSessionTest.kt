package com.evlenia.android.features.booking

import android.view.View
import android.widget.CheckBox
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatActivity
import com.evlenia.android.features.agents.eoi.models.PropertyLaunchModel
import com.evlenia.android.features.agents.eoi.views.EoiListingFragment
import com.evlenia.android.features.booking.base.manager.BookingManager
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.util.ProgressDialogUtil
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evlenia.android.R
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/** The booking session: the agent's launch listings to the session's steps. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "sw800dp-w800dp-h1280dp")
class BookingSessionTest {
    private var run = BookingRun()

    @After
    fun stop() = run.stop()

    /** From the sales list's Book now to the accepted terms. */
    private fun bookSuccessfulEoi() {
        run.openLaunch("Sales")
        run.tap("Bookings")
        run.tap("Book now")
        run.tap("Book now")
    }

    /** The terms accepted, the agent's one-time code opens the unit's sale session and its clock runs. */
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

    /** The session's error path: another agent holds the session; the agent resets it, and the session is opened again. */
    @Test
    fun aLockedSessionIsResetAndOpenedAgain() {
        run = BookingRun(File("src/test/resources/backend/sessionlocked"))
        run.saleSessionOpened()
        run.until("the lock told") { run.texts().contains("Another agent is currently accessing this sale") }
        run.tap("Yes")
        val reset = run.sent("POST", "sec/sales/session/reset")
        assertEquals("31" to "701", reset.param("unit_id") to reset.param("eoi_id"))
        run.until("the session opened again, its code asked") {
            run.runner.backend.requests().count { it.path == "sec/sales/session/open" } == 2 && run.texts().contains("AB12")
        }
    }

    /** The terms can't be passed unticked. */
    @Test
    fun termsMustBeAcceptedToGoOn() {
        bookSuccessfulEoi()
        run.view(R.id.cbAgree, CheckBox::class.java)
        run.next()
        assertTrue(run.texts().contains("Please accept terms to proceed"))
        assertTrue(run.runner.backend.requests().none { it.path == "sec/sales/session/open" })
    }

    /**
     * A buyer found by passport number starts the EOI with that buyer. No screen starts this search
     * (BookingManager.initiateSearch has no caller), so the test makes that call from the launch's EOI listing.
     */
    @Test
    fun aBuyerFoundByPassportStartsTheEoi() {
        run.openLaunch()
        val listing = (run.activity as AppCompatActivity).supportFragmentManager.fragments.first { it is EoiListingFragment }
        BookingManager.shared()!!.initiateSearch(ApplicationState.getInstance().propertyTempData,
            listing.requireArguments().getSerializable("propertyLaunch") as PropertyLaunchModel, run.activity as AppCompatActivity)
        run.runner.settle()
        run.view(R.id.rbIndividual, RadioButton::class.java).isChecked = true
        run.view(R.id.rbForeigner, RadioButton::class.java).isChecked = true
        run.type(R.id.etPassportNoSearch, "E 1234567")
        run.tap("Passport no")
        val search = run.sent("GET", "sec/buyers/search")
        assertEquals(listOf("individual_passport_no", "E1234567", "7"), listOf("filter_field", "filter_value", "property_launch_id").map { search.param(it) })
        run.until("the buyer found") { run.texts().contains("Alice Tan") }
        val result = run.activity.findViewById<View>(R.id.rv_search_items)
        run.find(TextView::class.java, result) { it.text.toString() == "Proceed" }!!.performClick()
        run.runner.settle()
        assertEquals("41", run.sent("POST", "sec/eois").param("buyer_ids"))
        run.view(R.id.unitTypeSp, View::class.java)
    }

    /** The EOI's first choice of unit is saved on it before the buyers step. */
    @Test
    fun pickedUnitIsSavedOnTheEoi() {
        run.newEoiAtBuyersOverview()
        assertEquals("7", run.sent("POST", "sec/eois").param("property_launch_id"))
        assertEquals("[[31]]", run.sent("PUT", "sec/eois/501").param("units"))
        assertTrue(run.texts().contains("Add buyer"))
    }

    /** The unit choice's rule: with no unit picked the step stays and says so. */
    @Test
    fun noUnitPickedNoSave() {
        run.openLaunch()
        run.tap("Create new EOI")
        run.view(R.id.unitTypeSp, View::class.java)
        run.next()
        assertTrue(run.texts().contains("Please select unit"))
        assertTrue(run.runner.backend.requests().none { it.method == "PUT" })
    }

    /** The agents step lists the booking's agent; a co-broking agent found by search joins, and both are saved. */
    @Test
    fun aCoBrokingAgentJoinsTheBooking() {
        run.newEoiAtBuyersOverview()
        run.tap("Add buyer")
        run.tap("Individual")
        run.fillParticulars()
        run.next()
        run.until("the buyer listed") { run.texts().contains("Alice Tan") }
        run.next()
        run.until("the booking's agent") { run.texts().contains("Sam Lee") }
        run.tap("Add agent")
        run.type(R.id.etSearch, "Tom")
        run.tap("Search")
        assertEquals("Tom", run.sent("GET", "brokers/search").param("criteria"))
        run.tap("Tom Ng")
        run.until("two agents") { run.activity.findViewById<RecyclerView>(R.id.rvAgents)?.adapter?.itemCount == 2 }
        run.activity.findViewById<RecyclerView>(R.id.rvAgents).scrollToPosition(1)
        run.until("the co-broking agent") { run.texts().contains("Tom Ng") }
        run.next()
        assertTrue(run.texts().contains("The agent tagged to this EOI is not from the same agency would you like to proceed anyway"))
        run.tap("Proceed")
        assertEquals("[[21,1],[22,2]]", run.sent("PUT", "sec/eois/501").param("brokers"))
    }

    /** A draft EOI's summary, its declaration accepted, is submitted and confirmed with its number. */
    @Test
    fun aSubmittedEoiIsConfirmedWithItsNumber() {
        viewDraftEoi()
        run.view(R.id.userDeclarationCheckbox, CheckBox::class.java).isChecked = true
        run.tap("Submit")
        assertEquals("20", run.sent("PUT", "sec/eois/603").param("status"))
        run.until("the confirmation") { run.texts().contains("EOI-603") && run.activity.findViewById<View>(R.id.btnBackToHome) != null }
    }

    /** From the launch's EOI listing to the draft EOI-603's summary. */
    private fun viewDraftEoi() {
        run.openLaunch()
        run.until("the EOIs listed") { run.find(RecyclerView::class.java) { it.adapter?.itemCount == 3 } != null }
        run.find(RecyclerView::class.java)!!.scrollToPosition(2)
        run.tapOn("the draft EOI") { it.contains("EOI-603") }
        run.tap("View")
    }

    /** The summary's row of a local buyer, bound again to the next, foreign buyer (as the list reuses it), shows the passport. */
    @Test
    fun aReusedBuyerRowShowsTheForeignersPassport() {
        run = BookingRun(File("src/test/resources/backend/booking-foreigner"))
        viewDraftEoi()
        val list = run.view(R.id.dataRecyclerView, RecyclerView::class.java)
        run.until("the first buyer") { run.find(TextView::class.java, list) { it.text.toString() == "Alice Tan" } != null }
        val alice = list.findContainingViewHolder(run.find(TextView::class.java, list) { it.text.toString() == "Alice Tan" }!!)!!
        @Suppress("UNCHECKED_CAST")
        (list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).bindViewHolder(alice, alice.bindingAdapterPosition + 1)
        assertEquals(listOf("Passport", "E7654321"),
            listOf(R.id.passportTitle, R.id.passport).map { alice.itemView.findViewById<TextView>(it).run { if (isShown) text.toString() else null } })
    }

    /** The typed EOI number of a verified EOI registers it; an unknown number is refused. */
    @Test
    fun typedEoiNumberRegistersTheVerifiedEoi() {
        run.openLaunch("Sales")
        run.tap("Register and balloting")
        run.until("the verified EOI listed") { run.texts().any { it.contains("EOI-601") } }
        run.tap("Scan to register")
        run.scanEoi("EOI-999")
        assertTrue(run.texts().contains("No EOI found with No EOI-999"))
        run.tap("Ok")
        run.scanEoi("EOI-601")
        assertEquals("60", run.sent("PUT", "sec/eois/601/status").param("status"))
    }

    /** Past the confirmed buyers, the agent ticks two priced options, whose total cost adds 9% GST, and
     *  picks the hob; the answers are saved on the sale. */
    @Test
    fun pickedSelectionsShowTheirTotalWithGstAndAreSaved() {
        run.saleBuyersConfirmed()
        run.until("the selections") { run.texts().contains("Wardrobe") }
        for (option in listOf("Wardrobe", "Shoe cabinet")) run.find(CheckBox::class.java) { it.text == option }!!.performClick()
        run.find(RadioButton::class.java) { it.text == "Induction" }!!.performClick()
        // S$1,000 and S$180, GST added: 1,090.00 + 196.20.
        assertTrue(run.texts().toString(), run.texts().contains("Total cost: S$1,286.20"))
        run.next()
        val saved = JsonParser.parseString(run.sent("POST", "sec/sales/801/selections").body).asJsonObject["body"].asJsonArray
        assertEquals(listOf(listOf("51", "[\"Wardrobe\",\"Shoe cabinet\"]"), listOf("52", "Induction")),
            saved.map { answer -> answer.asJsonArray.map { it.asString } })
    }

    /** The selections saved but their payments can't be had: the progress dialog goes and the selections stay. */
    @Test
    fun failedSelectionPaymentsLeaveNoProgressShown() {
        run = BookingRun(File("src/test/resources/backend/booking-selections"))
        run.saleBuyersConfirmed()
        run.until("the selections") { run.texts().contains("Wardrobe") }
        run.find(RadioButton::class.java) { it.text == "Induction" }!!.performClick()
        run.next()
        run.sent("GET", "sec/sales/801/selections/payments")
        run.runner.settle()
        assertFalse(ProgressDialogUtil.isShowing())
    }
}
