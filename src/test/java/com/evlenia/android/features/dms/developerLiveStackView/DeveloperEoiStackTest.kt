/*
 * Covers the EOI heat map, the all-EOI list with its marketing-scheme and unit-assignment dialogs,
 * the live stack and the two statistics screens, all reached through DmsRun's side menu. heatMap
 * starts a run on the EOI screen, optionally with extra data directories. unit finds a unit's
 * button by its text, and color resolves a colour resource, so tint and text colours can be
 * compared as ARGB ints. One test writes a temporary data layer that adds a unit to the project's
 * units reply.
 */
package com.evlenia.android.features.dms.developerLiveStackView

import android.widget.Button
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evlenia.android.R
import com.evlenia.android.features.booking.counterbooking.models.PaymentPlanModel
import com.evlenia.android.features.dms.DmsRun
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.json.JSONObject
import java.io.File

/**
 * The EOI heat map (side menu's EOI), all EOIs, the live stack (Sales), and the EOI and
 * sale statistics. Cedar Point's launch has two EOIs, both with #06-02 as first choice, one with
 * #05-01 as its second.
 */
@RunWith(RobolectricTestRunner::class)
class DeveloperEoiStackTest {
    private lateinit var run: DmsRun

    @After
    fun stop() = run.stop()

    private fun heatMap(vararg data: File) {
        run = DmsRun(*data)
        run.menu("EOI")
    }

    /**
     * Finds the view whose text is the unit name anywhere under the window. The cast fails if that
     * text belongs to something other than a Button.
     */
    private fun unit(name: String) = DmsRun.find(run.screen.window.decorView, name) as Button

    private fun color(id: Int) = ContextCompat.getColor(run.screen, id)

    @Test
    fun heatMapColoursUnitsByTheirEoisAndCountsThemPerAgency() {
        heatMap()
        val eois = run.requests("GET", "sec/eois").last()
        assertEquals("31", eois.param("property_launch_id"))
        // The heat map asks for all six statuses as one string, compared whole.
        assertEquals("20,30,60,70,80,90", eois.param("status"))
        assertTrue(run.texts().containsAll(listOf("Cedar Point", "Phase 1", "Block A", "2")))
        // #06-02 is the first choice of both EOIs, so it takes the two-EOI legend colour.
        assertEquals(color(R.color.legend_two), unit("#06-02").backgroundTintList!!.defaultColor)
        // #05-01 is nobody's first choice: outlined in black, as a unit of the launch.
        assertEquals(android.graphics.Color.BLACK, unit("#05-01").currentTextColor)
        run.tap("#06-02")
        // The dialog lines are compared in order: the per-agency count, the total, then the unit.
        assertEquals(listOf("Orchid Realty   2", "Total EOI count:   2", "Unit   #06-02"), run.dialog())
    }

    @Test
    fun allChoicesCountEveryUnitAnEoiNames() {
        heatMap()
        run.tap("All choice")
        // Once every choice is counted, #05-01, the second choice of one EOI, gets the one-EOI
        // colour instead of the black outline.
        assertEquals(color(R.color.legend_one), unit("#05-01").backgroundTintList!!.defaultColor)
    }

    @Test
    fun allEoisListEveryEoiOfTheProject() {
        // The project's units and a house numbered in four characters.
        val layer = kotlin.io.path.createTempDirectory("units").toFile()
        // Loads the default units reply, appends unit 713 named "12A", and writes the result under
        // the same relative path in a temporary layer that is passed to the run.
        val units = JSONObject(File("src/test/resources/backend/dms/GET/sec/developer/properties/7/units.json").readText())
        units.getJSONObject("data").getJSONArray("property_units").put(JSONObject("""{"id":713,"named_id":"12A","stack_id":1,"category":1,"status":20,"price":900000}"""))
        // mkdirs runs first because writeText does not create missing parent directories.
        File(layer, "GET/sec/developer/properties/7").mkdirs()
        File(layer, "GET/sec/developer/properties/7/units.json").writeText(units.toString())
        heatMap(layer)
        run.tap("All EOI")
        val eois = run.requests("GET", "sec/eois").last()
        assertEquals("7", eois.param("property_id"))
        // Unlike the heat map, the all-EOI list asks by project with no status filter.
        assertEquals(null, eois.param("status"))
        assertTrue(run.texts().containsAll(listOf("EOI No: E-0041", "Agency: Orchid Realty", "Verified", "Select unit", "Marketing scheme")))
        // The EOI's marketing scheme saved, the list read again.
        val reads = run.requests("GET", "sec/eois").size
        run.tap("Marketing scheme")
        run.tapDialog("Save")
        assertTrue(run.requests("PUT", "sec/eois/41/marketing-scheme").isNotEmpty())
        assertEquals(reads + 1, run.requests("GET", "sec/eois").size)
        // A unit assigned with the project's first plan (Normal plan, then Deferred plan).
        assign("#06-02")
        // 712 is #06-02 and 71 is the Normal plan; the assignment body is a JSON array with one
        // unit.
        assertEquals("[{\"unit_id\":712,\"payment_plan_id\":71}]", run.requests("PUT", "sec/eois/41/assign-units").single().param("eoi_units"))
        // The house is assigned by the number typed.
        assign("12A")
        assertEquals("[{\"unit_id\":713,\"payment_plan_id\":71}]", run.requests("PUT", "sec/eois/41/assign-units").last().param("eoi_units"))
    }

    // Types the unit number in the EOI's Select unit dialog, picks the Normal plan and proceeds.
    private fun assign(unitNo: String) {
        run.tap("Select unit")
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<TextView>(R.id.etUnitNo).text = unitNo
        val plans = dialog.findViewById<Spinner>(R.id.spPaymentPlan)
        // The plan is picked by its name rather than its position. first throws if no plan is
        // named "Normal plan". settle lets the selection reach the dialog before Proceed is
        // tapped.
        plans.setSelection((0 until plans.adapter.count).first { (plans.adapter.getItem(it) as PaymentPlanModel).name == "Normal plan" })
        run.runner.settle()
        run.tapDialog("Proceed")
    }

    @Test
    fun liveStackShowsTheUnitsBySaleStatusAndFiltersTheSold() {
        run = DmsRun()
        run.menu("Sales")
        run.tap("Live stack view")
        assertTrue(run.texts().containsAll(listOf("Block A", "1 / 2 sold")))
        // #05-01 is the sold unit of the "1 / 2 sold" block.
        assertEquals(color(R.color.stackview_unit_sold), unit("#05-01").backgroundTintList!!.defaultColor)
        // The sold filter leaves only sold units enabled, so unsold #06-02 is disabled.
        run.tapId(R.id.llSold)
        assertTrue(unit("#05-01").isEnabled)
        assertFalse(unit("#06-02").isEnabled)
    }

    @Test
    fun eoiStatisticsCountTheStagesPerAgencyAndTheUnitTypes() {
        heatMap()
        run.tap("EOI statistics")
        // The first row of the summary list is Orchid Realty, the only agency in the data.
        val row = run.screen.findViewById<RecyclerView>(R.id.rvSaleSummary).getChildAt(0)
        assertEquals("Orchid Realty", row.findViewById<TextView>(R.id.tvAgencyName).text)
        assertEquals("2", row.findViewById<TextView>(R.id.tvCount).text)
        assertEquals("2", row.findViewById<TextView>(R.id.tvEoiVerified).text)
        // Both EOIs are verified but only one is registered.
        assertEquals("1", row.findViewById<TextView>(R.id.tvEoiRegistered).text)
        // Every choice counted: #06-02 twice, #05-01 once.
        val types = run.texts(run.screen.findViewById(R.id.rvItems))
        assertTrue(types.toString(), types.containsAll(listOf("3 Bedroom", "2", "2 Bedroom", "1")))
    }

    @Test
    fun saleStatisticsCountSoldWithReservedAndLeaveOutDraftsAndRejections() {
        heatMap()
        run.tap("Sale statistics")
        // The first launch-stats request already asks for GST-inclusive figures.
        assertEquals("true", run.requests("GET", "sec/developer/properties/7/launch-stats").first().param("gst_inclusive"))
        val texts = run.texts()
        // Sold 1 + reserved 1 of 4 units (3 drafts left out); 1 sale at a stage that counts.
        assertTrue(texts.toString(), texts.containsAll(listOf("Cedar Point Sales statistics", "Sold units (inc. reserved)", "2/4", "Sales stages", "1")))
        // Tapping the stage count opens the units of that stage, requested by the status name
        // Approved.
        run.tap("1 ⓘ")
        assertTrue(run.requests("GET", "sec/developer/properties/7/sales-group-by-status-units/Approved").isNotEmpty())
    }
}
