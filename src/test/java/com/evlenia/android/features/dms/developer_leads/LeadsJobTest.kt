/*
 * Checks the leads screen for two roles signed in over the same leads data. A developer transfers
 * a lead to a broker of an agency, and an agent deletes and transfers leads. An agent's leads also
 * survive recreating the activity. signedInAs must run first because it stores the runner that
 * @After stops, and frames() lets the screen redraw after an awaited answer.
 */
package com.evlenia.android.features.dms.developer_leads

import android.widget.EditText
import com.evlenia.android.AppRunner
import com.evlenia.android.R
import com.evlenia.android.features.assertShows
import com.evlenia.android.features.data
import com.evlenia.android.features.frames
import com.evlenia.android.features.dialogView
import com.evlenia.android.features.tap
import com.evlenia.android.features.tapMenu
import com.evlenia.android.features.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Leads, for a developer (menu 13) and an agent (menu 18). */
@RunWith(RobolectricTestRunner::class)
// A tall screen shows the whole list without scrolling.
@Config(qualifiers = "w400dp-h1600dp")
class LeadsJobTest {
    private lateinit var runner: AppRunner

    @After
    fun stop() = runner.stop()

    /**
     * The role names both the directory added to the leads data and the sign-in address, so each
     * role needs its own data set.
     */
    private fun signedInAs(role: String) = AppRunner(data("leads"), data(role)).also {
        runner = it
        it.signIn("$role@example.com")
    }

    @Test
    fun developerTransfersALeadToAnAgentOfAnAppointedAgency() {
        val main = signedInAs("developer").launch()
        main.tapMenu("Leads", runner)
        main.assertShows("Maple Residences", "Keen on a 3-bedroom", "New (1)")

        main.tap("Transfer", runner)
        // Opening the transfer dialog fetches agencies for the lead's project 7, and the broker
        // search then sends the selected agency 5.
        assertEquals("7", runner.backend.awaitRequest("GET", "sec/developer/agencies", 5000).param("property_id"))
        val dialog = dialogView()
        dialog.findViewById<EditText>(R.id.etSearch).setText("mia")
        dialog.tap("Search", runner)
        assertEquals("5", runner.backend.awaitRequest("GET", "brokers/search", 5000).param("agency_id"))
        dialog.tap("Select", runner)
        dialog.findViewById<EditText>(R.id.etRemarks).setText("Speaks Mandarin")
        dialog.tap("Transfer", runner)

        // The transfer posts the chosen agency, broker user 22 and the remarks typed into the
        // dialog.
        val transfer = runner.backend.awaitRequest("POST", "sec/developer/leads/501/transfer", 5000)
        assertEquals("5", transfer.param("agency_id"))
        assertEquals("22", transfer.param("broker_user_id"))
        assertEquals("Speaks Mandarin", transfer.param("remarks"))
    }

    @Test
    fun agentDeletesOwnOpenLeadButNotABookedOne() {
        val main = signedInAs("agent").launch()
        main.tapMenu("Leads", runner)
        main.assertShows("Call me after 6pm", "Booked already")
        // Only the open lead offers Delete: the booked one is locked.
        assertEquals(runner.backend.requests().filter { "leads" in it.path }.toString(), 1, main.texts().count { it == "Delete" })

        main.tap("Delete", runner)
        dialogView().tap("Yes", runner)
        runner.backend.awaitRequest("POST", "sec/broker/leads/601/delete-lead", 5000)
        runner.frames()
        assertFalse(main.texts().contains("Call me after 6pm"))
        // The deleted lead's row is gone, and the remaining count reads New (1).
        main.assertShows("New (1)")
    }

    @Test
    fun anAgentKeepsTheAgentsLeadsWhenTheDeviceTurns() {
        signedInAs("agent").launch().tapMenu("Leads", runner)
        // recreate() rebuilds the activity. The check below confirms that no developer endpoint is
        // called afterwards, so the agent role is kept.
        val main = runner.recreate()
        runner.settle()
        main.assertShows("Call me after 6pm")
        assertTrue(runner.backend.requests().none { it.path.startsWith("sec/developer/") })
    }

    @Test
    fun aTransferTheServerRefusesShowsItsReasonAndKeepsTheDialog() {
        val main = signedInAs("agent").launch()
        main.tapMenu("Leads", runner)
        main.tap("Transfer", runner)
        val dialog = dialogView()
        dialog.findViewById<EditText>(R.id.etSearch).setText("mia")
        dialog.tap("Search", runner)
        dialog.tap("Select", runner)
        dialog.tap("Transfer", runner)

        runner.backend.awaitRequest("POST", "sec/broker/leads/601/transfer", 5000)
        runner.frames()
        dialogView().assertShows("Lead already transferred")
        // The refusal's message appears while the LeadTransferDialog is still showing.
        assertTrue(org.robolectric.shadows.ShadowDialog.getShownDialogs().any { it is com.evlenia.android.features.dms.developer_leads.dailogs.LeadTransferDialog && it.isShowing })
    }
}
