/*
 * Tests the agent's Sales screens on a wide screen. openBookings signs in with the summary, sales,
 * teamic and eoi data (plus any extra sets named first), opens Sales, the Phase One launch and its
 * Bookings tab. The tests then check the requests the bookings and sales tabs send and the rows
 * they list. They also check that a sale's summary fetches stacks, EOI, buyer and units before it
 * lists the sale's unit and prices.
 */
package com.evlenia.android.features.agents.eoi

import com.evlenia.android.AppRunner
import com.evlenia.android.features.agents.AgentScreens.agent
import com.evlenia.android.features.agents.AgentScreens.menu
import com.evlenia.android.features.agents.AgentScreens.screen
import com.evlenia.android.features.agents.AgentScreens.sent
import com.evlenia.android.features.agents.AgentScreens.tap
import com.evlenia.android.features.agents.AgentScreens.tapInDialog
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The agent's bookings for a launch, the successful EOIs to book and the sales applications made; a
 * sale's booking summary.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w800dp-h1600dp")
class AgentSalesTest {
    /**
     * Assigned only by openBookings, which every test calls first.
     */
    private lateinit var runner: AppRunner

    @After
    fun stop() = runner.stop()

    private fun openBookings(vararg data: String) {
        runner = agent(*data, "summary", "sales", "teamic", "eoi")
        runner.launch()
        menu(runner, "Sales")
        tap(runner, "Phase One")
        tap(runner, "Bookings")
    }

    @Test
    fun theBookingsListTheSuccessfulEoisThenTheSales() {
        openBookings()
        // The bookings list asks only for EOIs with status 70 in its query.
        assertTrue(sent(runner, "GET", "sec/eois").query.contains("status=70"))
        var shown = screen(runner)
        assertTrue(shown.toString(), shown.contains("Alice Tan") && shown.any { it.contains("E-0103") })
        // Switching to the sales tab makes its own sales request, scoped to launch 7.
        tap(runner, "SALES APPLICATION STATUS")
        assertTrue(sent(runner, "GET", "sec/sales").query.contains("property_launch_id=7"))
        shown = screen(runner)
        assertTrue(shown.toString(), shown.contains("Submitted") && shown.contains("Agent: Sam Lee"))
    }

    @Test
    fun aSalesSummaryShowsTheUnitsListAndSellingPrices() {
        openBookings("summary-units")
        tap(runner, "SALES APPLICATION STATUS")
        // Tapping the sale's row opens an action dialog, and its View opens the booking summary.
        tap(runner, "Alice Tan")
        tapInDialog(runner, "View")
        // sent() waits for each request in turn, so all four must be made before the screen is
        // read.
        listOf("properties/1/stacks", "sec/eois/103", "sec/buyers/31", "properties/1/units").forEach { sent(runner, "GET", it) }
        val shown = screen(runner)
        assertTrue(shown.toString(), shown.contains("Alice Tan") && shown.any { it.contains("05-01") } && shown.contains("Block A"))
        // Unit 50 is the property's too, but not the sale's, though its id is part of 501.
        assertTrue(shown.toString(), shown.none { it.contains("09-09") })
        // The listed price and the selling price both show, formatted with thousands separators.
        assertTrue(shown.toString(), shown.any { it.contains("1,200,000") } && shown.any { it.contains("1,150,000") })
        // The discount row is named Early bird and shows its amount.
        assertTrue(shown.toString(), shown.any { it.startsWith("Early bird") && it.contains("50,000") })
    }
}
