/*
 * Robolectric tests that start the app against the canned server answers in propertyData and drive
 * its property screens by clicking views. Some tests first overlay altered JSON or an error status
 * for one path. Each test then checks what the screens show and which requests reached the
 * backend. Every test builds its runner through start, which stores it so the After method can
 * stop it. The units, stacks and enquiry pages are reached by clicking fixed rows of the detail
 * list, and settle is called after each click before anything is read.
 */
package com.evlenia.android.features.properties

import com.evlenia.android.features.texts
import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evlenia.android.AppRunner
import com.evlenia.android.R
import com.evlenia.android.features.properties.views.details.PropertyDetailsUnitsListingFragment
import com.evlenia.android.features.signin.views.SignInDialog
import com.evlenia.android.managers.ApplicationState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The rules and error paths under the property tests: server errors, the enquiry form, favourites, unit filters, hidden statistics. */
@RunWith(RobolectricTestRunner::class)
class PropertyRulesTest {
    /**
     * Nullable because the runner is made inside each test by start; it is kept here only so stop
     * can reach it.
     */
    private var runner: AppRunner? = null

    /**
     * The safe call does nothing when a test failed before it called start.
     */
    @After
    fun stop() { runner?.stop() }

    /**
     * Files given by a test are passed ahead of propertyData, and the new runner is stored before
     * it is returned.
     */
    private fun start(vararg data: File) = AppRunner(*data, propertyData).also { runner = it }

    /**
     * Row 0 of the detail list holds the enquire link, and the activity in front after settling is
     * the enquiry page.
     */
    private fun openEnquiry(runner: AppRunner): Activity {
        row(openDetails(runner).findViewById(R.id.rvPropertyDetail), 0).findViewById<View>(R.id.tvEnquireOrIndicator).performClick()
        runner.settle()
        return runner.activity!!
    }

    @Test
    fun detailErrorAnswerOffersARetryThatAsksAgain() {
        // The body's own message is "down", so the assertion below shows that the page tells its
        // generic text instead.
        val runner = start(overlay("GET/properties/1.json" to """{"success":false,"code":500,"message":"down"}""", "GET/properties/1.status" to "500"))
        val message = openDetails(runner).findViewById<View>(R.id.view_user_message)
        // The refresh icon appears only once the failed answer has been handled, so the test polls
        // for it.
        waitFor("the retry") { message.findViewById<View>(R.id.iv_user_message_refresh).visibility == View.VISIBLE }
        assertEquals("Unexpected error!", message.findViewById<TextView>(R.id.tv_user_message).text.toString())
        // Clearing here means the check at the end can only be met by a request sent by the retry,
        // not by the first load.
        runner.backend.clearRequests()
        message.performClick()
        runner.settle()
        assertTrue(runner.backend.requests().any { it.path == "properties/1" })
    }

    /** Opens View units while the server answers the list at this path with an error; its message is told in place of the loading one. */
    private fun assertUnitsPageTellsErrorOf(path: String) {
        // Both the body and the status are overlaid for the list at this path, so each caller
        // fails a different request.
        val runner = start(overlay("GET/properties/1/$path.json" to """{"success":false,"code":500,"message":"down"}""", "GET/properties/1/$path.status" to "500"))
        // Row 2 of the detail list holds the View units link.
        row(openDetails(runner).findViewById(R.id.rvPropertyDetail), 2).findViewById<View>(R.id.llViewUnits).performClick()
        runner.settle()
        val message = (runner.activity as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments
            .filterIsInstance<PropertyDetailsUnitsListingFragment>().single().requireView().findViewById<View>(R.id.view_user_message)
        assertEquals(View.GONE, message.findViewById<View>(R.id.pb_user_message).visibility)
        // This is the standard reason phrase for status 500, not the body's "down".
        assertEquals("Internal Server Error", message.findViewById<TextView>(R.id.tv_user_message).text.toString())
    }

    @Test
    fun unitsErrorAnswerIsToldInPlaceOfTheLoadingMessage() = assertUnitsPageTellsErrorOf("units")

    @Test
    fun floorPlansErrorAnswerIsToldInPlaceOfTheLoadingMessage() = assertUnitsPageTellsErrorOf("floorplans")

    @Test
    fun aProjectWhoseStationHasJoinDataCanBeSerialized() {
        // A pivot object is added to the station entry, so the parsed property carries join data.
        val detailJson = File(propertyData, "GET/properties/1.json").readText().replace("{\"name\":\"Botanic Gardens\"}", "{\"name\":\"Botanic Gardens\",\"pivot\":{\"property_id\":1}}")
        val runner = start(overlay("GET/properties/1.json" to detailJson))
        row(openDetails(runner).findViewById(R.id.rvPropertyDetail), 2).findViewById<View>(R.id.llViewUnits).performClick()
        runner.settle()
        // The property is read from ApplicationState after View units is opened, and the !! fails
        // the test if it was not stored.
        val property = ApplicationState.getInstance().propertyTempData!!
        assertEquals(1, property.mrtStations!!.single().getPivot()!!.getPropertyId())
        // writeObject throws if any object reachable from the property can't be serialized, so
        // reaching the end of the test is the check.
        java.io.ObjectOutputStream(java.io.ByteArrayOutputStream()).writeObject(property)
    }

    @Test
    fun aOneDimensionalProjectsTourIsNotAvailable() {
        // Only the product type is changed, to 0.
        val detailJson = File(propertyData, "GET/properties/1.json").readText().replace("\"product_type\":2", "\"product_type\":0")
        val runner = start(overlay("GET/properties/1.json" to detailJson))
        val detail = openDetails(runner)
        row(detail.findViewById(R.id.rvPropertyDetail), 0).findViewById<View>(R.id.ll360View).performClick()
        runner.settle()
        assertEquals("This feature is currently not available for this project", alertMessage())
        // The same detail activity is still in front, so the tour was not opened.
        assertTrue(runner.activity === detail)
    }

    @Test
    fun enquiryWithoutAMessageSendsTheFieldsHint() {
        val runner = start()
        runner.signIn("buyer@example.com")
        openEnquiry(runner).findViewById<View>(R.id.btnSendEnquiry).performClick()
        runner.settle()
        // The enquiry message field is left empty, and the value sent is the text "Enquiry
        // message".
        assertEquals("Enquiry message", runner.backend.requests().first { it.path == "enquiry/create" }.param("txt_message"))
    }

    @Test
    fun enquiryErrorAnswerIsToldAndThePageStays() {
        val runner = start(overlay("POST/enquiry/create.json" to """{"success":false,"code":500,"message":"down"}""", "POST/enquiry/create.status" to "500"))
        runner.signIn("buyer@example.com")
        val enquire = openEnquiry(runner)
        enquire.findViewById<View>(R.id.btnSendEnquiry).performClick()
        runner.settle()
        assertEquals("Your enquiry could not be sent. Please try again.", toast())
        // The enquiry page is not finishing, so it stayed open after the failure.
        assertFalse(enquire.isFinishing)
    }

    @Test
    fun guestEnquiryAsksForSignInAndSendsNothing() {
        val runner = start()
        openEnquiry(runner).findViewById<View>(R.id.btnSendEnquiry).performClick()
        runner.settle()
        assertTrue(ShadowDialog.getLatestDialog() is SignInDialog)
        // A guest's send leaves no enquiry/create request at all.
        assertNull(runner.backend.requests().firstOrNull { it.path == "enquiry/create" })
    }

    @Test
    fun aFavouriteIsRemovedAndCanBeAddedAgain() {
        val runner = start()
        runner.signIn("buyer@example.com")
        val card = row(runner.launch().findViewById(R.id.properties_recyclerview), 0)
        card.findViewById<View>(R.id.moreLBtn).performClick()
        choose("Remove from favourites")
        runner.settle()
        // first throws if no removal request was recorded, which fails the test.
        val removal = runner.backend.requests().first { it.path == "sec/delete-favourite-property" }
        assertEquals("DELETE", removal.method)
        assertEquals("1", removal.param("property_id"))
        assertEquals("Removed from favourite", toast())
        card.findViewById<View>(R.id.moreLBtn).performClick()
        // After the removal, item 1 of the same card's options reads Add to favourites.
        assertEquals("Add to favourites", latestAlert().listView.adapter.getItem(1).toString())
    }

    @Test
    fun unitStatsWithoutUnitTypesStillShowTheCounts() {
        // Only unit_types is set to null; the counts in the stats are left as they were.
        val stats = File(propertyData, "GET/properties/1/units-stats.json").readText().replace("\"unit_types\":{\"1\":\"1 Bedroom\",\"2\":\"2 Bedroom\"}", "\"unit_types\":null")
        val rows = openDetails(start(overlay("GET/properties/1/units-stats.json" to stats))).findViewById<RecyclerView>(R.id.rvPropertyDetail)
        (0 until rows.adapter!!.itemCount).forEach { row(rows, it) }
        // The counts 8/20 and 10/20 still appear beside their type names in row 6.
        assertTrue(texts(row(rows, 6)).containsAll(listOf("1 Bedroom", "8/20", "2 Bedroom", "10/20")))
    }

    @Test
    fun unitsFilteredByBlockOfferOnlyThatBlocksFloorPlans() {
        val runner = start()
        row(openDetails(runner).findViewById(R.id.rvPropertyDetail), 2).findViewById<View>(R.id.llViewUnits).performClick()
        runner.settle()
        val units = runner.activity!!
        val list = units.findViewById<RecyclerView>(R.id.units_recyclerView)
        units.findViewById<Button>(R.id.btnBlockTypes).performClick()
        choose("Block 12")
        // Picking Block 12 leaves a single unit, the one numbered 05-01.
        assertEquals(1, list.adapter!!.itemCount)
        assertTrue(texts(row(list, 0)).any { it.contains("05-01") })
        units.findViewById<Button>(R.id.btnFloorTypes).performClick()
        val floors = latestAlert().listView.adapter
        // The floor-type choices are All plus the one plan of that block's unit.
        assertEquals(listOf("All", "A1"), (0 until floors.count).map { floors.getItem(it).toString() })
    }

    @Test
    fun stackGridShowsThePickedStacksUnitsOnly() {
        val runner = start()
        row(openDetails(runner).findViewById(R.id.rvPropertyDetail), 2).findViewById<View>(R.id.llViewUnits).performClick()
        runner.settle()
        // The right-hand title bar button on the units page opens the stack grid.
        runner.activity!!.findViewById<View>(R.id.btnRight).performClick()
        runner.settle()
        val stacks = runner.activity!!
        val grid = stacks.findViewById<android.widget.GridLayout>(R.id.unitLevelGrid)
        // Before any pick the grid lists two units, #07-01 then #05-01.
        assertEquals(listOf("#07-01", "#05-01"), texts(grid))
        tap(stacks, "Block 14")
        // Picking Block 14 replaces the grid's units with that block's one unit.
        assertEquals(listOf("#06-02"), texts(grid))
    }

    private fun openStacks(runner: AppRunner): Activity {
        row(openDetails(runner).findViewById(R.id.rvPropertyDetail), 2).findViewById<View>(R.id.llViewUnits).performClick()
        runner.settle()
        runner.activity!!.findViewById<View>(R.id.btnRight).performClick()
        runner.settle()
        return runner.activity!!
    }

    @Test
    fun stackGridCategoryFilterGreysTheOtherUnitsAndAllUndoesIt() {
        val stacks = openStacks(start())
        val grid = stacks.findViewById<android.widget.GridLayout>(R.id.unitLevelGrid)
        // Reads each grid cell's enabled flag in child order.
        fun enabled() = (0 until grid.childCount).map { grid.getChildAt(it).isEnabled }
        tap(stacks, "2BR")
        // With 2BR picked, neither of the two cells is enabled.
        assertEquals(listOf(false, false), enabled())
        tap(stacks, "All")
        // After All, only the second cell is enabled again.
        assertEquals(listOf(false, true), enabled())
    }

    @Test
    fun stackGridKeepsItsStacksWhenTheDeviceTurns() {
        val runner = start()
        openStacks(runner)
        // The activity is recreated as on a rotation, and the test reads the new instance.
        val stacks = runner.recreate()
        assertTrue(texts(stacks).containsAll(listOf("Block 12", "Block 14")))
        assertEquals(listOf("#07-01", "#05-01"), texts(stacks.findViewById<android.widget.GridLayout>(R.id.unitLevelGrid)))
    }

    @Test
    fun salesStatisticsShownToNoneReadTBAForAGuest() {
        // replaceFirst turns only the first "value":null in the list into "0".
        val list = File(propertyData, "GET/properties.json").readText().replaceFirst("\"value\":null", "\"value\":\"0\"")
        val runner = start(overlay("GET/properties.json" to list))
        val card = row(runner.launch().findViewById(R.id.properties_recyclerview), 0)
        // For a guest the first card still reads TBA for both sold and unsold.
        assertTrue(texts(card).containsAll(listOf("Maple Residences", "TBA sold", "TBA unsold")))
        // The second card keeps its data and shows its sales figure of 10 sold.
        assertTrue(texts(row(runner.activity!!.findViewById(R.id.properties_recyclerview), 1)).contains("10 sold"))
    }
}
