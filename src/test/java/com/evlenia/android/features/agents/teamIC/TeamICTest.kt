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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/** Jobs 40 and 44: the Team IC's sales menu for a launch, and the launch's EOIs as the Team IC verifies them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w800dp-h1600dp")
class TeamICTest {
    private lateinit var runner: AppRunner

    @After
    fun stop() = runner.stop()

    /** As the Team IC of Maple Residences (a tablet: the agent's Sales menu is tablet-only), opens the launch's sales menu. */
    private fun openSalesMenu(vararg data: String) {
        runner = agent(*data, "teamic", "eoi")
        runner.launch()
        menu(runner, "Sales")
        tap(runner, "Phase One")
    }

    @Test
    fun theTeamICsSalesMenuOffersTheLaunchsScreens() {
        openSalesMenu()
        val shown = screen(runner)
        listOf("Maple Residences", "EOI", "Live stack view", "Project team", "Visitor appointments").forEach {
            assertTrue("$it in $shown", shown.contains(it))
        }
    }

    @Test
    fun theDevelopersSalesMenuCountsVerifiedSalesAndPayments() {
        runner = AppRunner(File("src/test/resources/backend/devsales"), File("src/test/resources/backend/developer"))
        runner.signIn("developer@example.com")
        runner.launch()
        menu(runner, "Sales")
        val request = sent(runner, "GET", "sec/developer/sales")
        assertTrue(request.query, request.query.contains("status=12") && request.query.contains("limit=5000"))
        val shown = screen(runner)
        assertTrue(shown.toString(), shown.contains("3") && shown.contains("Live stack view"))
    }

    @Test
    fun theTeamICSeesTheLaunchsEois() {
        openSalesMenu()
        tap(runner, "EOI")
        assertTrue(sent(runner, "GET", "sec/eois").query.contains("property_launch_id=7"))
        val shown = screen(runner)
        assertTrue(shown.toString(), shown.contains("Maple Residences") && shown.contains("Alice Tan") && shown.contains("Ben Ong"))
    }

    @Test
    fun verifyingAllEoisAsksFirstThenMarksThemVerified() {
        openSalesMenu()
        tap(runner, "EOI")
        tap(runner, "Verify all eoi")
        assertTrue(runner.backend.requests().none { it.path == "sec/eois/mark-verified" })
        tapInDialog(runner, "Continue")
        assertTrue(sent(runner, "PUT", "sec/eois/mark-verified").query.contains("property_launch_id=7"))
    }

    @Test
    fun theEoiCountTotalsTheStatuses() {
        openSalesMenu()
        tap(runner, "EOI")
        runner.activity!!.findViewById<View>(R.id.eoiCount).performClick()
        runner.settle()
        sent(runner, "GET", "sec/eois/count")
        val total = dialog().findViewById<android.widget.TextView>(R.id.tvTotalEOIS)
        assertEquals("3", total.text.toString())
    }
}
