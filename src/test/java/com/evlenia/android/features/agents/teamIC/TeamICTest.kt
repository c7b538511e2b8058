package com.evlenia.android.features.agents.teamIC

import android.view.View
import com.evlenia.android.AppRunner
import com.evlenia.android.R
import com.evlenia.android.features.agents.AgentScreens.agent
import com.evlenia.android.features.agents.AgentScreens.dialog
import com.evlenia.android.features.agents.AgentScreens.menu
import com.evlenia.android.features.agents.AgentScreens.screen
import com.evlenia.android.features.agents.AgentScreens.sent
import com.evlenia.android.features.agents.AgentScreens.tap
import com.evlenia.android.features.agents.AgentScreens.tapInDialog
import org.junit.After
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evlenia.android.features.agents.AgentScreens.find
import com.evlenia.android.features.agents.AgentScreens.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/**
 * The Team IC's tasks from the sales menu of a launch: verifying the launch's EOIs, reviewing an EOI's documents
 * and remarks, the applications and a sale's documents, the live stack and the EOI heat map, the
 * project team and visitor appointments.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w800dp-h1600dp")
class TeamICTest {
    private lateinit var runner: AppRunner

    /**
     * This ends the started activities in reverse order, stops the backend and signs out, so the
     * next test starts from a fresh state.
     */
    @After
    fun stop() = runner.stop()

    /** As the Team IC of Maple Residences (a tablet: the agent's Sales menu is tablet-only), opens the launch's sales menu. */
    private fun openSalesMenu(vararg data: String) {
        // The test's extra data names are passed ahead of "teamic" and "eoi".
        runner = agent(*data, "teamic", "eoi")
        runner.launch()
        menu(runner, "Sales")
        tap(runner, "Phase One")
    }

    @Test
    fun theTeamICsSalesMenuOffersTheLaunchsScreens() {
        openSalesMenu()
        val shown = screen(runner)
        // Each label is checked on its own, and the message names the missing label along with the
        // whole screen.
        listOf("Maple Residences", "EOI", "Live stack view", "Project team", "Visitor appointments").forEach {
            assertTrue("$it in $shown", shown.contains(it))
        }
    }

    @Test
    fun theDevelopersSalesMenuCountsVerifiedSalesAndPayments() {
        // The developer's run uses its own two data folders. signIn runs before launch so that the
        // launch starts signed in.
        runner = AppRunner(File("src/test/resources/backend/devsales"), File("src/test/resources/backend/developer"))
        runner.signIn("developer@example.com")
        runner.launch()
        menu(runner, "Sales")
        val request = sent(runner, "GET", "sec/developer/sales")
        // The sales count asks for status 12 with a limit of 5000.
        assertTrue(request.query, request.query.contains("status=12") && request.query.contains("limit=5000"))
        val shown = screen(runner)
        assertTrue(shown.toString(), shown.contains("3") && shown.contains("Live stack view"))
    }

    @Test
    fun theTeamICSeesTheLaunchsEois() {
        openSalesMenu()
        tap(runner, "EOI")
        // Launch 7 is the one opened through "Phase One".
        assertTrue(sent(runner, "GET", "sec/eois").query.contains("property_launch_id=7"))
        val shown = screen(runner)
        assertTrue(shown.toString(), shown.contains("Maple Residences") && shown.contains("Alice Tan") && shown.contains("Ben Ong"))
    }

    @Test
    fun verifyingAllEoisAsksFirstThenMarksThemVerified() {
        openSalesMenu()
        tap(runner, "EOI")
        tap(runner, "Verify all EOIs")
        // No mark-verified request goes out before the confirmation dialog's Continue.
        assertTrue(runner.backend.requests().none { it.path == "sec/eois/mark-verified" })
        tapInDialog(runner, "Continue")
        assertTrue(sent(runner, "PUT", "sec/eois/mark-verified").query.contains("property_launch_id=7"))
    }

    @Test
    fun theEoiCountTotalsTheStatuses() {
        openSalesMenu()
        tap(runner, "EOI")
        runner.activity!!.findViewById<View>(R.id.eoiCount).performClick()
        // The click bypasses tap, so settling here is what lets the count request and its dialog
        // happen.
        runner.settle()
        sent(runner, "GET", "sec/eois/count")
        val total = dialog().findViewById<android.widget.TextView>(R.id.tvTotalEOIS)
        assertEquals("3", total.text.toString())
    }

    @Test
    fun theTeamICReviewsAnEoisDocumentsThenAcceptsItWithRemarks() {
        openSalesMenu()
        tap(runner, "EOI")
        tap(runner, "Chen Wei")
        tapInDialog(runner, "Review")
        // The returned requests are not used here, so these calls stand as checks that the buyer
        // and the presigned URL were fetched.
        sent(runner, "GET", "sec/buyers/33")
        sent(runner, "GET", "sec/assets/presigned-url")
        assertTrue(screen(runner).toString(), screen(runner).contains("CHEN WEI - Personal particulars"))
        tap(runner, "Next")
        assertTrue(screen(runner).toString(), screen(runner).containsAll(listOf("Buyer prefers a high floor", "Accept", "Reject")))
        // The review offers only Accept and Reject, with no Return.
        assertFalse(screen(runner).contains("Return"))
        runner.activity!!.findViewById<EditText>(R.id.etRemarks).setText("Documents checked")
        tap(runner, "Accept")
        tapInDialog(runner, "Accept")
        val query = sent(runner, "PUT", "sec/eois/104/status").query
        // Status 30 is sent along with the remarks, URL-encoded, so the space becomes %20.
        assertTrue(query, query.contains("status=30") && query.contains("remarks=Documents%20checked"))
    }

    @Test
    fun theApplicationsListTheSubmittedSales() {
        openSalesMenu("sales")
        tap(runner, "Review and verify")
        val query = sent(runner, "GET", "sec/sales").query
        // Either form of the comma in the status list is accepted, whether percent-encoded or raw.
        assertTrue(query, query.contains("status=13%2C11%2C12%2C30") || query.contains("status=13,11,12,30"))
        val shown = screen(runner)
        assertTrue(shown.toString(), shown.containsAll(listOf("Alice Tan", "Submitted", "View sale")))
    }

    @Test
    fun aRemoteSigningBuyersEmailIsCorrectedOnlyWhenValid() {
        openSalesMenu("sales")
        tap(runner, "Review and verify")
        tap(runner, "REMOTE SIGNING")
        tap(runner, "View sale")
        tapInDialog(runner, "Resend email")
        val resend = dialog()
        resend.findViewById<EditText>(R.id.etEmail).setText("alice.tan")
        tap(runner, "Save email", resend)
        assertTrue(texts(dialog()).contains("Please enter valid email address"))
        // The invalid address is refused before any request, so no PUT of any kind was recorded.
        assertTrue(runner.backend.requests().none { it.method == "PUT" })
        resend.findViewById<EditText>(R.id.etEmail).setText("alice@new.mail")
        tap(runner, "Save email", resend)
        val query = sent(runner, "PUT", "sec/sales/202/buyers/2/update-contact").query
        // The saved address is sent upper-cased, with the @ either encoded or raw.
        assertTrue(query, query.contains("email_contact_value=ALICE%40NEW.MAIL") || query.contains("email_contact_value=ALICE@NEW.MAIL"))
    }

    @Test
    fun aSubmittedSalesDocumentsOpenForReview() {
        openSalesMenu("summary", "sales")
        tap(runner, "Review and verify")
        tap(runner, "View sale")
        sent(runner, "GET", "sec/sales/201/selections/payments")
        sent(runner, "GET", "sec/buyers/31")
        val shown = screen(runner)
        // The unit and the price are matched inside longer texts, while "Booking payments" must be
        // an exact text.
        assertTrue(shown.toString(), shown.any { it.contains("#05-01") } && shown.any { it.contains("1,150,000") } && shown.contains("Booking payments"))
        // The booking fee's cheque: its details, then its bank-in date marks it reviewed.
        runner.activity!!.findViewById<View>(R.id.ivInfo).performClick()
        runner.settle()
        assertTrue(texts(dialog()).toString(), texts(dialog()).containsAll(listOf("000123", "DBS")))
        dialog().findViewById<View>(R.id.ivEdit).performClick()
        runner.settle()
        tapInDialog(runner, "Submit")
        // Only the presence of a bank_in_date parameter is checked, not its value.
        assertTrue(sent(runner, "PUT", "sec/sales/201/payments/1/instruments/11").query.contains("bank_in_date="))
    }

    /** The sale's payment holds no instruments and it has no selection payments or other documents: its buyer
     *  documents, opened from the review's summary, are saved with nothing to send and the step goes on. */
    @Test
    fun aReviewedSaleWithNothingToSendIsSavedAndGoesOn() {
        saveReviewedSaleDocuments("teamic-noinstruments")
        // Saving with nothing to send closes the latest dialog. The agents list being present
        // shows the flow reached the next step.
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing)
        assertTrue(screen(runner).toString(), runner.activity!!.findViewById<View>(R.id.rvAgents) != null)
    }

    /** The reviewed sale's Cash-In payment refused by the server on Save: the refusal is shown and the step stays. */
    @Test
    fun aReviewedSaleWhoseInstrumentIsRefusedStaysWithTheRefusal() {
        saveReviewedSaleDocuments("teamic-refused")
        sent(runner, "PUT", "sec/sales/201/payments/1/instruments/11")
        assertEquals("The payment is already banked in", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        // After the refusal the agents list is absent, so the step did not advance.
        assertTrue(screen(runner).toString(), runner.activity!!.findViewById<View>(R.id.rvAgents) == null)
    }

    /** Opens the reviewed sale's buyer documents from the review's summary and saves them. */
    private fun saveReviewedSaleDocuments(layer: String) {
        // The layer name comes first, ahead of "summary" and "sales".
        openSalesMenu(layer, "summary", "sales")
        tap(runner, "Review and verify")
        tap(runner, "View sale")
        tap(runner, "Edit")
        (find(runner.activity!!.window.decorView, "Documents")!!.parent as View).findViewById<View>(R.id.tvEdit).performClick()
        runner.settle()
        tap(runner, "Save")
    }

    @Test
    fun theLiveStackColoursUnitsByStatusAndShowsAUnitsSale() {
        openSalesMenu()
        tap(runner, "Live stack view")
        val shown = screen(runner)
        assertTrue(shown.toString(), shown.containsAll(listOf("Block tower", "Block A", "#05-01", "#05-02", "#05-03")))
        // The tint is compared with the resolved colour resource, so a change to the palette in
        // resources does not break this check.
        assertEquals(color(R.color.stackview_unit_sold), tint("#05-01"))
        assertEquals(color(R.color.stackview_unit_reserved), tint("#05-02"))
        tap(runner, "Sold")
        // The "Sold" filter leaves only the sold unit #05-01 enabled.
        assertTrue(unit("#05-01").isEnabled && !unit("#05-02").isEnabled && !unit("#05-03").isEnabled)
        tap(runner, "#05-01")
        // Unit #05-01 is requested by its id, 501.
        assertTrue(sent(runner, "GET", "sec/sales/unit-sale-status").query.contains("unitId=501"))
        val sale = texts(dialog())
        assertTrue(sale.toString(), sale.containsAll(listOf("Harbour Realty", "Sam Lee", "Paid in full")))
    }

    @Test
    fun theHeatMapBucketsUnitsByTheirEoiCount() {
        openSalesMenu()
        tap(runner, "Heatmap")
        sent(runner, "GET", "sec/developer/properties/1/launches")
        // First choices: 501 in two EOIs, 502 in one.
        assertEquals(color(R.color.legend_two), tint("#05-01"))
        assertEquals(color(R.color.legend_one), tint("#05-02"))
        // This switches the counts from first choices only to all of a buyer's choices.
        tap(runner, "All choice")
        // Any choice: 501 in three EOIs, 502 in two.
        assertEquals(color(R.color.legend_three_four), tint("#05-01"))
        assertEquals(color(R.color.legend_two), tint("#05-02"))
    }

    @Test
    fun theProjectTeamIsListedByRoleAndAFoundAgentIsAdded() {
        openSalesMenu()
        tap(runner, "Project team")
        // The team is fetched for project 3.
        assertTrue(sent(runner, "GET", "sec/broker/project-team").query.contains("project_id=3"))
        var shown = screen(runner)
        assertTrue(shown.toString(), shown.containsAll(listOf("Team lead", "Sam Lee", "Broker", "Ivy Koh")))
        tap(runner, "Add member")
        runner.activity!!.findViewById<EditText>(R.id.etSearch).setText("Max")
        tap(runner, "Search")
        assertTrue(sent(runner, "GET", "brokers/search").query.contains("criteria=Max"))
        tap(runner, "Add")
        val query = sent(runner, "POST", "sec/agencies/brokers/assign").query
        // The found agent, 23, is assigned to project 3 as broker type 1.
        assertTrue(query, query.contains("project_id=3") && query.contains("broker_user_id=23") && query.contains("project_broker_type=1"))
        shown = screen(runner)
        // The heading is matched by its start only, whatever follows "Core team".
        assertTrue(shown.toString(), shown.any { it.startsWith("Core team") })
    }

    @Test
    fun anAgentAddedToAnEmptyProjectTeamGoesToTheProject() {
        // The "teamic-emptyteam" data is passed ahead of the usual names.
        openSalesMenu("teamic-emptyteam")
        tap(runner, "Project team")
        tap(runner, "Add member")
        runner.activity!!.findViewById<EditText>(R.id.etSearch).setText("Max")
        tap(runner, "Search")
        tap(runner, "Add")
        val query = sent(runner, "POST", "sec/agencies/brokers/assign").query
        // Even with no team to go by, the assignment still names project 3.
        assertTrue(query, query.contains("project_id=3"))
    }

    @Test
    fun visitorAppointmentsAreListedAndANewOneNeedsAnAgent() {
        openSalesMenu()
        tap(runner, "Visitor appointments")
        // Appointments are fetched for property 1.
        assertTrue(sent(runner, "GET", "sec/visitor-appointments").query.contains("property_id=1"))
        var shown = screen(runner)
        assertTrue(shown.toString(), shown.contains("Scheduled") && shown.contains("Sam Lee"))
        tap(runner, "Add appointments")
        val days = runner.activity!!.findViewById<RecyclerView>(R.id.rvDays)
        // Three days are offered to pick from.
        assertEquals(3, days.adapter!!.itemCount)
        // getChildAt(1) is the second row on screen, which is the second day while the list is at
        // its top.
        days.getChildAt(1).findViewById<View>(R.id.llNext).performClick()
        runner.settle()
        tap(runner, "Slot 1")
        tap(runner, "Save")
        // Saving a slot with no agent chosen shows this message in a dialog.
        assertTrue(texts(dialog()).toString(), texts(dialog()).contains("Kindly add at least one agent"))
    }

    /**
     * Fails with the unit's text in the message when no view shows it.
     */
    private fun unit(text: String): TextView = find(runner.activity!!.window.decorView, text) ?: error("no unit $text")

    /**
     * The tint's default colour is read, so a unit view without a tint list fails here.
     */
    private fun tint(text: String): Int = unit(text).backgroundTintList!!.defaultColor

    /**
     * Colours are resolved through the activity, so the run's configuration and theme apply.
     */
    private fun color(id: Int): Int = ContextCompat.getColor(runner.activity!!, id)
}
