package com.evlenia.android.features.properties

import com.evlenia.android.features.texts
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.evlenia.android.AppRunner
import com.evlenia.android.R
import com.evlenia.android.features.image_zoom_slider.ImageZoomSliderViewPagerFragment
import com.evlenia.android.features.properties.views.PropertiesCardFragment
import com.evlenia.android.features.properties.views.PropertiesListFragment
import com.evlenia.android.features.properties.views.PropertiesMapFragment
import com.evlenia.android.features.properties.views.details.PropertyDetailsDroneCamFragment
import com.evlenia.android.features.property_stack_view.PropertyStacksActivity
import com.evlenia.android.features.signin.views.SignInDialog
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.evlenia.android.features.properties.views.details.PropertyDetailsMapDialog
import com.google.android.gms.maps.SupportMapFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Browsing the projects, a project's details, media, units, enquiry and favourites. */
@RunWith(RobolectricTestRunner::class)
class PropertiesTest {
    private val runner = AppRunner(propertyData)

    @After
    fun stop() = runner.stop()

    private fun fragments(activity: android.app.Activity) = (activity as FragmentActivity).supportFragmentManager.fragments

    /** The home screen lists the projects as cards and as a list, and pins them on the map. */
    @Test
    fun projectsShowAsCardsListAndMapPins() {
        val pages = fragments(runner.launch()).flatMap { it.childFragmentManager.fragments }
        val cards = pages.first { it is PropertiesCardFragment }.requireView().findViewById<RecyclerView>(R.id.properties_recyclerview)
        val list = pages.first { it is PropertiesListFragment }.requireView().findViewById<RecyclerView>(R.id.properties_recyclerview)
        assertEquals(3, cards.adapter!!.itemCount)
        assertEquals(3, list.adapter!!.itemCount)
        assertTrue(texts(cards).contains("Maple Residences"))
        val mapPage = pages.filterIsInstance<PropertiesMapFragment>().single()
        var map: GoogleMap? = null
        (mapPage.childFragmentManager.findFragmentByTag("mapFragment") as SupportMapFragment).getMapAsync { map = it }
        runner.settle()
        assertEquals(listOf("Maple Residences", "Harbour View", "Garden Court"), map!!.markers.map { it.title })
        map!!.clickMarker(map!!.markers[1])
        assertTrue(texts(mapPage.requireView()).contains("Harbour View"))
        mapPage.requireView().findViewById<View>(R.id.rlPropertyBottomLayout).performClick()
        runner.settle()
        assertTrue(runner.backend.requests().any { it.method == "GET" && it.path == "properties/2" })
    }

    /** From the start, the home screen's map page and the map it shows. */
    private fun openMap(): Pair<PropertiesMapFragment, GoogleMap> {
        val mapPage = fragments(runner.launch()).flatMap { it.childFragmentManager.fragments }.filterIsInstance<PropertiesMapFragment>().single()
        var map: GoogleMap? = null
        (mapPage.childFragmentManager.findFragmentByTag("mapFragment") as SupportMapFragment).getMapAsync { map = it }
        runner.settle()
        return mapPage to map!!
    }

    /** Only the pin tapped last shows as picked, and a tap off the pins clears it. */
    @Test
    fun onlyThePinTappedLastShowsPicked() {
        val map = openMap().second
        fun picked() = map.markers.map { it.icon.resourceId == R.drawable.property_map_pin_sel }
        map.clickMarker(map.markers[0])
        map.clickMarker(map.markers[1])
        assertEquals(listOf(false, true, false), picked())
        map.clickMap(LatLng(1.3, 103.8))
        assertEquals(listOf(false, false, false), picked())
    }

    /** A tapped project's details come from the server (detail, 360 floor plans, unit stats); its map opens large; Call dials its number. */
    @Test
    fun tappingAProjectShowsItsDetails() {
        val detail = openDetails(runner)
        val request = runner.backend.requests().first { it.method == "GET" && it.path == "properties/1" }
        assertTrue(request.query, request.param("include")!!.contains("property_launches"))
        assertNotNull(runner.backend.requests().firstOrNull { it.path == "properties/1/floorplans-with-360-assets" })
        val rows = detail.findViewById<RecyclerView>(R.id.rvPropertyDetail)
        (0 until rows.adapter!!.itemCount).forEach { row(rows, it) }
        assertTrue(texts(row(rows, 1)).containsAll(listOf("Maple Residences", "12 Maple Road", "Harbour Homes Pte Ltd")))
        assertTrue(texts(row(rows, 6)).containsAll(listOf("1 Bedroom", "8/20", "2 Bedroom", "10/20")))
        row(rows, 7).findViewById<View>(R.id.rlTouch).performClick()
        var map: GoogleMap? = null
        (ShadowDialog.getLatestDialog() as PropertyDetailsMapDialog).findViewById<MapView>(R.id.mapFragmentContainer).getMapAsync { map = it }
        runner.settle()
        assertEquals(listOf("Maple Residences"), map!!.markers.map { it.title })
        row(rows, 2).findViewById<View>(R.id.callBtn).performClick()
        val dial = awaitStarted(detail) { it.action == Intent.ACTION_DIAL }
        assertNotNull(runner.backend.requests().firstOrNull { it.path == "properties/1/contact-details" })
        assertEquals("tel:+6560001234", dial.dataString)
    }

    /** A drone cam's button (after the disclaimer) lists its images by level; a slide opens the zoom slider; the 360 tour opens; the brochure downloads and opens as a PDF. */
    @Test
    fun droneCamAndImageSliderOpenTheirViewers() {
        val detail = openDetails(runner)
        val rows = detail.findViewById<RecyclerView>(R.id.rvPropertyDetail)
        row(rows, 0).findViewById<View>(R.id.ll360View).performClick()
        runner.settle()
        val tour = runner.activity!!.findViewById<android.webkit.WebView>(R.id.wvUrls)
        assertEquals("https://tours.example/maple-360", org.robolectric.Shadows.shadowOf(tour).lastLoadedUrl)
        runner.activity!!.finish()
        row(rows, 9).findViewById<Button>(R.id.viewDrone1).performClick()
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        runner.settle()
        assertTrue(fragments(runner.activity!!).any { it is PropertyDetailsDroneCamFragment })
        assertTrue(texts(runner.activity!!).containsAll(listOf("North - Level 10", "North - Level 20")))
        runner.activity!!.finish()
        firstTappable(row(rows, 0).findViewById(R.id.slCustomSlider))!!.performClick()
        runner.settle()
        val zoom = fragments(runner.activity!!).filterIsInstance<ImageZoomSliderViewPagerFragment>().single()
        assertEquals(1, zoom.requireView().findViewById<androidx.viewpager.widget.ViewPager>(R.id.view_pager).adapter!!.count)
        runner.activity!!.finish()
        java.io.File(System.getProperty("s3.standin.dir"), "stand-in-assets/docs/maple.pdf").apply { parentFile!!.mkdirs(); writeText("%PDF-1.4") }
        row(rows, 2).findViewById<View>(R.id.llDownloads).performClick()
        val pdf = awaitStarted(detail) { it.action == Intent.ACTION_VIEW }
        assertEquals("application/pdf", pdf.type)
        assertTrue(pdf.data.toString(), pdf.data.toString().endsWith("maple.pdf"))
    }

    /** View units lists the available units by bedroom category, and the stack grid shows the blocks. */
    @Test
    fun unitsListFilterByBedroomAndStackGrid() {
        val detail = openDetails(runner)
        row(detail.findViewById(R.id.rvPropertyDetail), 2).findViewById<View>(R.id.llViewUnits).performClick()
        runner.settle()
        val units = runner.activity!!
        listOf("floorplans", "units", "stacks").forEach { path ->
            assertNotNull(path, runner.backend.requests().firstOrNull { it.path == "properties/1/$path" })
        }
        val list = units.findViewById<RecyclerView>(R.id.units_recyclerView)
        assertEquals(2, list.adapter!!.itemCount)
        tap(units, "2BR")
        assertEquals(1, list.adapter!!.itemCount)
        assertTrue(texts(row(list, 0)).toString(), texts(row(list, 0)).any { it.contains("06-02") })
        units.findViewById<View>(R.id.btnRight).performClick()
        runner.settle()
        assertTrue(runner.activity is PropertyStacksActivity)
        assertTrue(texts(runner.activity!!).containsAll(listOf("Block 12", "Block 14")))
    }

    /** Leaving View units while its lists are on their way, then coming back, asks for them again and lists the units. */
    @Test
    fun unitsAreAskedAgainOnReturningBeforeTheyCame() {
        val detail = openDetails(runner)
        // The server takes the lists' connections and doesn't answer them while the user is on the page.
        runner.backend.stop()
        val server = java.net.ServerSocket(runner.backend.port, 50, java.net.InetAddress.getByName("127.0.0.1"))
        row(detail.findViewById(R.id.rvPropertyDetail), 2).findViewById<View>(R.id.llViewUnits).performClick()
        runner.settle()
        @Suppress("UNCHECKED_CAST")
        val units = (AppRunner::class.java.getDeclaredField("started").apply { isAccessible = true }.get(runner) as List<org.robolectric.android.controller.ActivityController<*>>).last()
        units.pause().stop()
        server.close()
        runner.backend.start()
        units.restart().resume()
        runner.settle()
        assertEquals(2, units.get().findViewById<RecyclerView>(R.id.units_recyclerView).adapter?.itemCount)
    }

    /** A signed-in buyer's enquiry goes to enquiry/create with the property and message, and is confirmed. */
    @Test
    fun enquiryIsSentAndConfirmed() {
        runner.signIn("buyer@example.com")
        val detail = openDetails(runner)
        row(detail.findViewById(R.id.rvPropertyDetail), 0).findViewById<View>(R.id.tvEnquireOrIndicator).performClick()
        runner.settle()
        val enquire = runner.activity!!
        enquire.findViewById<EditText>(R.id.etEnquiryMessage).setText("Is a 2 bedroom unit on a high floor left?")
        enquire.findViewById<View>(R.id.btnSendEnquiry).performClick()
        runner.settle()
        val sent = runner.backend.requests().first { it.method == "POST" && it.path == "enquiry/create" }
        assertEquals("1", sent.param("property_id"))
        assertEquals("Is a 2 bedroom unit on a high floor left?", sent.param("txt_message"))
        assertEquals("Your enquiry has been sent.", toast())
        assertTrue(enquire.isFinishing)
    }

    /** A guest is asked to sign in before a favourite is kept; nothing is sent. */
    @Test
    fun guestFavouriteAsksForSignIn() {
        val main = runner.launch()
        row(main.findViewById(R.id.properties_recyclerview), 1).findViewById<View>(R.id.moreLBtn).performClick()
        choose("Add to favourites")
        runner.settle()
        assertTrue(ShadowDialog.getLatestDialog() is SignInDialog)
        assertNull(runner.backend.requests().firstOrNull { it.path == "sec/add-favourite-property" })
    }

    /** A signed-in buyer picks a pin on the map page and chooses the favourite action from its menu. */
    private fun favouriteFromMap(pin: Int, action: String): Pair<PropertiesMapFragment, GoogleMap> {
        runner.signIn("buyer@example.com")
        val (mapPage, map) = openMap()
        map.clickMarker(map.markers[pin])
        mapPage.requireView().findViewById<View>(R.id.ivOptions).performClick()
        choose(action)
        return mapPage to map
    }

    /** A project taken off the favourites from the map still opens from its pin. */
    @Test
    fun aPinStillShowsItsProjectAfterItsFavouriteIsRemoved() {
        val (mapPage, map) = favouriteFromMap(0, "Remove from favourites")
        runner.settle()
        map.clickMap(LatLng(1.3, 103.8))
        map.clickMarker(map.markers[0])
        assertEquals(View.VISIBLE, mapPage.requireView().findViewById<View>(R.id.rlPropertyBottomLayout).visibility)
        assertTrue(texts(mapPage.requireView()).contains("Maple Residences"))
    }

    /** A favourite answered after the user has left the map page is still confirmed. */
    @Test
    fun favouriteAnsweredAfterLeavingTheMapIsConfirmed() {
        val mapPage = favouriteFromMap(1, "Add to favourites").first
        mapPage.requireParentFragment().parentFragmentManager.run { beginTransaction().remove(mapPage.requireParentFragment()).commitNow() }
        runner.settle()
        assertEquals("Added to favourites", toast())
    }

    /** A signed-in buyer's favourite is sent, and the project's menu then offers to remove it. */
    @Test
    fun buyerFavouritesAProject() {
        runner.signIn("buyer@example.com")
        val main = runner.launch()
        val card = row(main.findViewById(R.id.properties_recyclerview), 1)
        card.findViewById<View>(R.id.moreLBtn).performClick()
        choose("Add to favourites")
        runner.settle()
        assertEquals("2", runner.backend.requests().first { it.path == "sec/add-favourite-property" }.param("property_id"))
        assertEquals("Added to favourites", toast())
        card.findViewById<View>(R.id.moreLBtn).performClick()
        val list = latestAlert().listView
        assertEquals("Remove from favourites", list.adapter.getItem(1).toString())
    }
}
