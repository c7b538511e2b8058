/*
 * Runs the developer's projects screen end to end under Robolectric. Each test builds a DmsRun,
 * optionally over extra response directories, and opens the projects from the side menu. It then
 * taps rows, tabs and dialogs, and checks both the texts on screen and the requests the backend
 * logged. Those directories hold answers as METHOD/path.json files, so a test can swap one answer
 * for edited or unreadable JSON. projects() must run first in every test, because the lateinit run
 * field it sets is what stop() in @After uses.
 */
package com.evlenia.android.features.dms.developerProperties

import android.app.Activity
import android.widget.EditText
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.evlenia.android.R
import com.evlenia.android.features.dms.DmsRun
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.managers.navigation.Destination
import com.evlenia.android.managers.navigation.NavigationManager
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.backendstandin.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.json.JSONArray
import org.json.JSONObject
import java.io.File

/** The developer's projects, from the side menu, and what each project row opens. */
@RunWith(RobolectricTestRunner::class)
class DeveloperProjectsTest {
    private lateinit var run: DmsRun

    @After
    fun stop() = run.stop()

    /**
     * With no directories the run uses only its default answers, where project 7 is Cedar Point.
     */
    private fun projects(vararg data: File) {
        run = DmsRun(*data)
        run.menu("Developer projects")
    }

    @Test
    fun projectsListTheLiveProjectsAndTheDraftsApart() {
        projects()
        assertTrue(run.requests("GET", "sec/developer/properties").isNotEmpty())
        var texts = run.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Cedar Point", "1 Cedar Road", "Tenure: 99 years", "Discounts", "Units", "Key handover")))
        // The live tab shows first, so the draft Aspen Rise is absent until DRAFT is tapped.
        assertFalse(texts.contains("Aspen Rise"))
        // Switching tabs replaces the list rather than adding to it, so Cedar Point then
        // disappears.
        run.tap("DRAFT")
        texts = run.texts()
        assertTrue(texts.contains("Aspen Rise"))
        assertFalse(texts.contains("Cedar Point"))
    }

    @Test
    fun discountsShowTheirValueAndBasisAndFilterByState() {
        projects()
        run.tap("Discounts")
        assertTrue(run.requests("GET", "sec/developer/properties/7/discounts").isNotEmpty())
        // Amounts show thousands separators and two decimals, and validity shows as dd/MM/yyyy To
        // dd/MM/yyyy.
        assertTrue(run.texts().containsAll(listOf("Early Bird", "50,000.00", "List price", "Enabled", "01/01/2024 To 31/12/2030")))
        // DISABLED filters the same discounts by state, which hides the enabled Early Bird.
        run.tap("DISABLED")
        val texts = run.texts()
        // A percentage on the last discounted price (basis 30).
        assertTrue(texts.toString(), texts.containsAll(listOf("Launch five", "5.0%", "Last discounted price", "Disabled")))
        assertFalse(texts.contains("Early Bird"))
    }

    @Test
    fun discountsTheServerRefusesLeaveTheScreenFree() {
        // This directory changes the discounts answer. The check is that the progress dialog
        // opened for the request is also dismissed when the request fails.
        projects(File("src/test/resources/backend/dms-discounts-refused"))
        run.tap("Discounts")
        assertTrue(run.requests("GET", "sec/developer/properties/7/discounts").isNotEmpty())
        assertFalse(ProgressDialogUtil.isShowing())
    }

    @Test
    fun leavingTheDiscountsBeforeTheUnitsRequestFailsIsQuiet() {
        val layer = kotlin.io.path.createTempDirectory("units").toFile()
        // The units answer cannot be parsed as JSON, so reading it fails.
        File(layer, "GET/sec/developer/properties/7/units.json").apply { parentFile.mkdirs() }.writeText("not json")
        projects(layer)
        // The discounts screen is built below from the recorded intent rather than through
        // run.tap, so the test drives its whole lifecycle.
        DmsRun.click(run.screen.window.decorView, "Discounts")
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // While the test holds the stand-in's request log it answers nothing: the user goes back before the discounts
        // come in, and the units asked for after them can't be read.
        synchronized(BackendStandIn::class.java.getDeclaredField("requests").apply { isAccessible = true }.get(run.runner.backend)!!) {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().pause().stop().destroy()
        }
        // Only now are the pending requests answered, and the failing units reply reaches a
        // destroyed screen.
        run.runner.settle()
        assertFalse(ProgressDialogUtil.isShowing())
    }

    @Test
    fun deletingTheLastDiscountLeavesNoRowBehind() {
        val layer = kotlin.io.path.createTempDirectory("discounts").toFile()
        val list = File(layer, "GET/sec/developer/properties/7/discounts.json").apply { parentFile.mkdirs() }
        val discounts = JSONObject(File("src/test/resources/backend/dms/GET/sec/developer/properties/7/discounts.json").readText())
        // Removing the second entry of the default discounts leaves Early Bird as the only row, so
        // deleting it empties the list.
        discounts.getJSONObject("data").getJSONArray("property_discounts").remove(1)
        list.writeText(discounts.toString())
        projects(layer)
        run.tap("Discounts")
        assertTrue(run.texts().contains("Early Bird"))
        // The server's list after the delete is empty.
        list.writeText("""{"success":true,"code":200,"data":{"property_discounts":[]}}""")
        // With one row, the only delete icon is Early Bird's, which is discount 3 in the expected
        // request path.
        run.tapId(R.id.ivDelete)
        run.tapDialog("Yes")
        assertTrue(run.requests("GET", "sec/developer/properties/7/discounts/3/delete").isNotEmpty())
        val texts = run.texts()
        // The empty reply must replace the row with the empty-state text, not keep the old rows.
        assertTrue(texts.toString(), texts.contains("No data available."))
        assertFalse(texts.contains("Early Bird"))
    }

    @Test
    fun aDiscountOpensOnItsBasisAndRefusesToSaveWithoutAName() {
        // The configuration's discount types, the early bird's among them.
        val layer = kotlin.io.path.createTempDirectory("config").toFile()
        val config = JSONObject(File("stubs/backend/data/GET/config.json").readText())
        // Every other configuration key is kept as it is, and only discount_types is overwritten.
        config.getJSONObject("data").put("discount_types", JSONArray("""[{"id":1,"name":"Early bird","code":"EB"}]"""))
        File(layer, "GET").mkdirs()
        File(layer, "GET/config.json").writeText(config.toString())
        projects(layer)
        run.tap("Discounts")
        run.tap("Early Bird")
        // Early Bird's list-price basis selects rbListPrice as soon as the detail opens, before
        // any edit.
        assertTrue(run.screen.findViewById<RadioButton>(R.id.rbListPrice).isChecked)
        assertFalse(run.screen.findViewById<RadioButton>(R.id.rbNetPrice).isChecked)
        run.tap("Edit")
        run.screen.findViewById<EditText>(R.id.etDiscountName).setText("")
        run.tapId(R.id.btnSave)
        assertTrue(run.dialog().toString(), run.dialog().contains("Please enter Name"))
        // A value that is no number is refused the same way.
        run.screen.findViewById<EditText>(R.id.etDiscountName).setText("Early Bird")
        // A lone "." is not a number, so the value check fails while the name is valid.
        run.screen.findViewById<EditText>(R.id.etDiscountValue).setText(".")
        run.tapId(R.id.btnSave)
        assertTrue(run.dialog().toString(), run.dialog().contains("Please enter Discount value:"))
        // Both refusals stop before the update, so no PUT for discount 3 is logged.
        assertTrue(run.requests("PUT", "sec/developer/properties/7/discounts/3").isEmpty())
    }

    @Test
    fun aUnitPriceIsChangedAfterConfirmingAndTheSecondFactor() {
        projects()
        run.tap("Units")
        assertTrue(run.texts().containsAll(listOf("Block A", "05-01", "1,000,000.00", "Sold")))
        run.tapId(R.id.ivEdit)
        // The price dialog is held here because the alerts that follow become ShadowDialog's
        // latest dialog.
        val priceDialog = ShadowDialog.getLatestDialog()
        run.tapDialog("Update")
        assertTrue(run.dialog().contains("Please enter New price:"))
        // The empty-price alert has to be dismissed before the price dialog is used again.
        run.tapDialog("Ok")
        priceDialog.findViewById<EditText>(R.id.etNewPrice).setText("1050000")
        // After that alert, the latest dialog is no longer the price dialog, so the tap is scoped
        // to its window.
        run.tap("Update", priceDialog.window!!.decorView)
        assertTrue(run.dialog().contains("Are you sure you want to change unit price?"))
        run.tapDialog("Confirm")
        // Confirming asks sec/2fa before the price is posted. The body carries unit 711, with the
        // price as a string.
        assertTrue(run.requests("GET", "sec/2fa").isNotEmpty())
        val body = run.requests("POST", "sec/developer/units/7/json-update").single().body
        assertTrue(body, body.contains("\"id\":711") && body.contains("\"price\":\"1050000\""))
    }

    /**
     * A project's price plans. No control opens DEVELOPER_PROPERTY_PRICE_PLANS (NavigationManager has the branch, nothing
     * navigates to it), so the test makes that destination's own call from the projects screen, with the project kept
     * in ApplicationState as the rows' other buttons keep it. The listing and the unit picker ask for that project.
     */
    @Test
    fun pricePlansListTheSchedulesAndANewPlanPicksFromTheUnits() {
        projects()
        ApplicationState.getInstance().propertyTempData = Property().apply { id = 7; name = "Cedar Point" }
        NavigationManager.getInstance()!!.navigateTo(Destination("DEVELOPER_PROPERTY_PRICE_PLANS"), run.screen as AppCompatActivity)
        // navigateTo is called directly, so settle() is needed before the destination's requests
        // show up in the log.
        run.runner.settle()
        assertTrue(run.requests("GET", "sec/developer/properties/7/unit-price-schedules").isNotEmpty())
        val texts = run.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("March list", "01/Mar/2024", "Jane Lim", "Successful")))
        run.tapId(R.id.btnRight)
        run.tapId(R.id.btnSelectedUnit)
        // The unit picker asks for up to 1500 units in one request.
        assertEquals("1500", run.requests("GET", "sec/developer/properties/7/units").single().param("limit"))
        // The rows' list sits last under the screen's other views, which leave it no height here: its adapter holds them.
        assertEquals(2, run.screen.findViewById<RecyclerView>(R.id.rvUnits).adapter!!.itemCount)
    }

    @Test
    fun keyHandoverListsTodaysAppointmentsAndRecordsTheKeyCollected() {
        projects()
        run.tap("Key handover")
        val query = run.requests("GET", "sec/developer/key-handover/appointments").last()
        // The newest appointments query is checked. It filters on project 7 and status 10, and
        // marking completed then sends status 20 for appointment 91.
        assertEquals("7", query.param("property_id"))
        assertEquals("10", query.param("status"))
        assertTrue(run.texts().containsAll(listOf("#05-01", "Scheduled", "Mark as completed")))
        run.tap("Mark as completed")
        run.tapDialog("Continue")
        val update = run.requests("PUT", "sec/developer/key-handover/appointments/91/update-status").single()
        assertEquals("20", update.param("status"))
        assertTrue(run.dialog().contains("Appointment updated successfully"))
    }

    @Test
    fun cancellingAScheduledAppointmentSetsItsStatusToCancelled() {
        projects()
        run.tap("Key handover")
        run.tap("Cancel")
        run.tapDialog("Proceed")
        // Cancelling the same appointment 91 sends status 40.
        assertEquals("40", run.requests("PUT", "sec/developer/key-handover/appointments/91/update-status").single().param("status"))
    }
}
