/*
 * Tests the agent's EOI screens through the shared AgentScreens helpers. agent() builds a
 * signed-in runner from named data sets, menu and tap navigate, sent waits for a backend request
 * and returns it, and screen, texts and dialog read what is shown. Each test first assigns the
 * lateinit runner, mostly through openEoiListing, because the @After hook stops it. The assertions
 * check both the requests the app makes (their paths and their query or body contents) and what
 * the listing, its dialogs and the new EOI's spinners show afterwards.
 */
package com.evlenia.android.features.agents.eoi

import com.evlenia.android.AppRunner
import com.evlenia.android.features.agents.AgentScreens.agent
import com.evlenia.android.features.agents.AgentScreens.dialog
import com.evlenia.android.features.agents.AgentScreens.menu
import com.evlenia.android.features.agents.AgentScreens.pickInPopup
import com.evlenia.android.features.agents.AgentScreens.screen
import com.evlenia.android.features.agents.AgentScreens.sent
import com.evlenia.android.features.agents.AgentScreens.tap
import com.evlenia.android.features.agents.AgentScreens.tapInDialog
import com.evlenia.android.features.agents.AgentScreens.texts
import com.evlenia.android.features.agents.eoi.views.EoiListingFragment
import com.evlenia.android.features.common.ui.activities.BaseFragmentActivity
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evlenia.android.R
import com.evlenia.android.features.portfolio.models.PropertyUnitModel
import com.evlenia.android.features.properties.models.details.UnitStatsModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The agent picks a project launch from the EOI menu, manages its EOIs and picks a new EOI's units. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class AgentEoiTest {
    private lateinit var runner: AppRunner

    @After
    fun stop() = runner.stop()

    /**
     * Extra data set names are passed to agent() ahead of "eoi". The path runs from launch to the
     * side menu's EOI entry to the Phase One launch.
     */
    private fun openEoiListing(vararg data: String) {
        runner = agent(*data, "eoi")
        runner.launch()
        menu(runner, "EOI")
        tap(runner, "Phase One")
    }

    @Test
    fun pickingALaunchOpensItsEoiListing() {
        openEoiListing()
        sent(runner, "GET", "sec/broker/property-launches")
        sent(runner, "GET", "properties/1")
        val activity = runner.activity as BaseFragmentActivity
        // The test checks the fragment manager rather than any text, so it holds whatever the
        // listing shows.
        assertTrue(activity.supportFragmentManager.fragments.any { it is EoiListingFragment })
    }

    @Test
    fun aFailedLaunchListOffersARetry() {
        // With the "launcherror" data the launch list request fails, so opening the EOI menu shows
        // the user message view with the generic error.
        runner = agent("launcherror", "eoi")
        runner.launch()
        menu(runner, "EOI")
        val message = runner.activity!!.findViewById<View>(R.id.view_user_message)
        assertEquals("Unexpected Error", message.findViewById<TextView>(R.id.tv_user_message).text.toString())
        message.performClick()
        runner.settle()
        // Two requests are expected: one made on opening the menu, and one made by clicking the
        // message, which acts as a retry.
        assertEquals(2, runner.backend.requests().count { it.path == "sec/broker/property-launches" })
    }

    @Test
    fun myEoisAreListedWithBuyersUnitsAndStatus() {
        openEoiListing()
        // The listing's EOI request is scoped to launch 7, the launch Phase One opens.
        assertTrue(sent(runner, "GET", "sec/eois").query.contains("property_launch_id=7"))
        val shown = screen(runner)
        assertTrue(shown.toString(), shown.contains("Alice Tan") && shown.contains("Ben Ong"))
        assertTrue(shown.toString(), shown.any { it.contains("05-02") && it.contains("E-0102") })
        // The filter keeps only the status labels, in screen order. This checks that each row
        // shows its own status, in row order.
        assertEquals(listOf("Verified", "Draft"), shown.filter { it == "Verified" || it == "Draft" })
    }

    @Test
    fun aDraftIsDeletedOnlyAfterConfirming() {
        openEoiListing()
        tap(runner, "Alice Tan")
        // Alice's EOI is a draft, so its action dialog offers Delete but no Withdraw.
        assertFalse(texts(dialog()).contains("Withdraw"))
        tapInDialog(runner, "Delete")
        // The first Delete only asks for confirmation, so no DELETE request has been made yet.
        assertTrue(runner.backend.requests().none { it.method == "DELETE" })
        tapInDialog(runner, "Delete")
        // The confirming Delete sends the DELETE for EOI 101.
        sent(runner, "DELETE", "sec/eois/101")
    }

    @Test
    fun aVerifiedEoiIsWithdrawnAtOnce() {
        openEoiListing()
        tap(runner, "Ben Ong")
        assertFalse(texts(dialog()).contains("Delete"))
        tapInDialog(runner, "Withdraw")
        // The status value 40 is looked for in the query and the body together, so the test holds
        // whichever of the two carries it.
        assertTrue(sent(runner, "PUT", "sec/eois/102/status").let { it.query + it.body }.contains("40"))
    }

    @Test
    fun theFilterShowsOnlyEoisOfTheChosenStatus() {
        openEoiListing()
        tap(runner, "Filter")
        // pickInPopup chooses the entry from the filter's popup menu.
        pickInPopup(runner, "Verified")
        val shown = screen(runner)
        assertTrue(shown.toString(), shown.contains("Ben Ong") && !shown.contains("Alice Tan"))
    }

    @Test
    fun aNewEoisChoiceOffersOnlyAvailableUnitsOfTheChosenType() {
        // The extra "choices" and "teamic" data sets supply the launch's unit types and units.
        openEoiListing("choices", "teamic")
        tap(runner, "Create new EOI")
        // Creating the EOI posts it before the unit pickers are shown.
        sent(runner, "POST", "sec/eois")
        val types = runner.activity!!.findViewById<Spinner>(R.id.unitTypeSp)
        // Position 0 of each spinner is a hint row, so the items are read from position 1.
        assertEquals(listOf("1 Bedroom", "2 Bedroom"), (1 until types.adapter.count).map { (types.adapter.getItem(it) as UnitStatsModel).name })
        val units = runner.activity!!.findViewById<Spinner>(R.id.unitNumberSp)
        // Before a type is chosen every unit is offered below the hint row.
        assertEquals(listOf("#06-01", "#06-02", "#06-03", "#06-04"), (1 until units.adapter.count).map { (units.adapter.getItem(it) as PropertyUnitModel).unitNoToDisplay() })
        // Position 1 is "1 Bedroom". Choosing it narrows the units to that type, leaving #06-02
        // and #06-04.
        types.setSelection(1)
        runner.settle()
        assertEquals(listOf("#06-02", "#06-04"), (1 until units.adapter.count).map { (units.adapter.getItem(it) as PropertyUnitModel).unitNoToDisplay() })
    }

    @Test
    fun anExternalNumberIsRequiredBeforeItIsSent() {
        openEoiListing()
        val rows = runner.activity!!.findViewById<RecyclerView>(R.id.rv_properties_load_more_recycler)
        // Child 0 is the first row laid out. Its alias icon opens the external number form.
        rows.getChildAt(0).findViewById<View>(R.id.ivEOIAlias).performClick()
        runner.settle()
        val form = dialog()
        // Proceed with the field still empty must show the error and send no PUT.
        tap(runner, "Proceed", form)
        assertTrue(texts(dialog()).contains("Please enter external No"))
        assertTrue(runner.backend.requests().none { it.method == "PUT" })
        // The form reference is kept, so the text and the second Proceed go to the form and not to
        // the error dialog.
        form.findViewById<EditText>(R.id.etExternalNo).setText("EXT-9")
        tap(runner, "Proceed", form)
        // The PUT goes to the external-no path of EOI 102, the first row's EOI, with the typed
        // number in its query or body.
        assertTrue(sent(runner, "PUT", "sec/eois/102/external-no").let { it.query + it.body }.contains("EXT-9"))
    }
}
