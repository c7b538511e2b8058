package com.evlenia.android.features.tools

import com.evlenia.android.features.texts
import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.evlenia.android.AppRunner
import com.evlenia.android.R
import com.evlenia.android.features.mortgagecalculator.views.MortgageCalculatorFragment
import com.evlenia.android.features.properties.awaitStarted
import com.evlenia.android.features.properties.openDetails
import com.evlenia.android.features.properties.propertyData
import com.evlenia.android.features.properties.row
import com.evlenia.android.features.properties.tap
import com.evlenia.android.features.properties.texts
import com.evlenia.android.features.search.views.UnitDetailFragment
import com.evlenia.android.features.tools.views.CompareFragment
import com.evlenia.android.features.tools.views.CompareList
import com.evlenia.android.features.tools.views.ListAllPropertiesFragment
import com.evlenia.android.features.portfolio.models.PropertyUnitModel
import com.evlenia.android.features.properties.eventbus.GetPropertyDetailsUnitListingEvent
import com.evlenia.android.eventbus.SSBus
import com.evlenia.android.features.youtubeplaylist.events.GetYoutubeDataEvent
import com.evlenia.android.features.youtubeplaylist.models.YouTubeParentModel
import com.evlenia.android.features.youtubeplaylist.views.YoutubeVideoFragment
import com.evlenia.android.features.youtubeplaylist.views.YoutubeVideoPlayerFragment
import com.google.gson.Gson
import com.evlenia.android.managers.navigation.Destination
import com.evlenia.android.managers.navigation.NavigationManager
import androidx.appcompat.app.AppCompatActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration
import java.util.Locale
import kotlin.math.pow

/** A unit's details, comparing projects and units, the mortgage calculator and the videos page. */
@RunWith(RobolectricTestRunner::class)
class UnitsAndToolsTest {
    private val runner = AppRunner(propertyData)

    @After
    fun stop() = runner.stop()

    private fun fragments(activity: Activity) = (activity as FragmentActivity).supportFragmentManager.fragments

    /** From the start, with the left menu opened by the title bar's menu button. */
    private fun openMenu(): Activity {
        val main = runner.launch()
        main.findViewById<View>(R.id.btnLeft).performClick()
        // The drawer's slide is drawn frame by frame, which Robolectric doesn't do: it is put where the slide ends.
        main.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(main.findViewById<View>(R.id.leftMenu), false)
        runner.settle()
        return main
    }

    /** From the start: a project's details, View units, then the first listed unit. */
    private fun openUnit(): Activity {
        val detail = openDetails(runner)
        row(detail.findViewById(R.id.rvPropertyDetail), 2).findViewById<View>(R.id.llViewUnits).performClick()
        runner.settle()
        row(runner.activity!!.findViewById(R.id.units_recyclerView), 0).performClick()
        runner.settle()
        return runner.activity!!
    }

    /** A unit tapped in the project's unit list shows its details from the server. */
    @Test
    fun tappingAUnitShowsItsDetails() {
        val unit = openUnit()
        assertTrue(fragments(unit).any { it is UnitDetailFragment })
        assertNotNull(runner.backend.requests().firstOrNull { it.method == "GET" && it.path == "properties/1/units/101" })
        val shown = texts(unit)
        assertTrue(shown.toString(), shown.any { it.contains("05-01") })
    }

    /** A unit's Call asks the contact details for that unit and dials the number. */
    @Test
    fun unitCallAsksTheUnitsContactDetails() {
        val unit = openUnit()
        unit.findViewById<View>(R.id.callBtn).performClick()
        val dial = awaitStarted(unit) { it.action == android.content.Intent.ACTION_DIAL }
        assertEquals("101", runner.backend.requests().first { it.path == "properties/1/contact-details" }.param("unitId"))
        assertEquals("tel:+6560001234", dial.dataString)
    }

    /** A unit's only specification downloads at once, with no list to pick from, and opens as a PDF. */
    @Test
    fun aUnitsOnlySpecificationDownloadsAtOnce() {
        val unit = openUnit()
        java.io.File(System.getProperty("s3.standin.dir"), "stand-in-assets/docs/spec-101.pdf").apply { parentFile!!.mkdirs(); writeText("%PDF-1.4") }
        unit.findViewById<View>(R.id.llDownloads).performClick()
        val pdf = awaitStarted(unit) { it.action == android.content.Intent.ACTION_VIEW }
        assertTrue(pdf.data.toString(), pdf.data.toString().endsWith("spec-101.pdf"))
    }

    /** The unit's mortgage calculator shows the repayment of the amortisation formula, for its defaults and after changes. */
    @Test
    fun mortgageCalculatorFollowsTheAmortisationFormula() {
        openUnit().findViewById<View>(R.id.llMortgageCalculator).performClick()
        runner.settle()
        val calculator = runner.activity!!
        assertTrue(fragments(calculator).any { it is MortgageCalculatorFragment })
        fun shown(id: Int) = calculator.findViewById<TextView>(id).text.toString()
        fun check(price: Double, down: Double, rate: Double, years: Int) {
            val loan = price - down
            val i = rate / 1200
            val n = years * 12.0
            val monthly = (1 + i).pow(n) * i * loan / ((1 + i).pow(n) - 1)
            val money = { v: Double -> "S$" + String.format(Locale.ENGLISH, "%,.2f", v) }
            assertEquals(money(loan), shown(R.id.tvLoanAmount))
            assertEquals(money(monthly) + "/mon", shown(R.id.tvCalculatedAmount))
            assertEquals(money(i * loan), shown(R.id.tvStartingInterest))
            assertEquals(money(monthly - i * loan), shown(R.id.tvStartingPrinciple))
        }
        check(1_500_000.0, 500_000.0, 1.2, 30)
        // The sliders start where the shown 1.2% and 30 years are (progress 0 is 1.0% and 1 year).
        assertEquals(2 to 29, calculator.findViewById<SeekBar>(R.id.sPercentage).progress to calculator.findViewById<SeekBar>(R.id.sYears).progress)
        calculator.findViewById<EditText>(R.id.etvPrice).setText("2,000,000")
        calculator.findViewById<SeekBar>(R.id.sPercentage).progress = 20
        calculator.findViewById<SeekBar>(R.id.sYears).progress = 14
        check(2_000_000.0, 500_000.0, 3.0, 15)
        assertEquals("15 years", shown(R.id.tvYears))
        // A price typed so far as a lone decimal point leaves the figures as they are.
        calculator.findViewById<EditText>(R.id.etvPrice).setText(".")
        check(2_000_000.0, 500_000.0, 3.0, 15)
    }

    /** Compare (menu) puts a picked project, unit type and unit side by side. */
    @Test
    fun compareAProjectAndItsUnit() {
        val main = openMenu()
        tap(main, "Compare")
        runner.settle()
        val compare = fragments(main).filterIsInstance<CompareFragment>().single().requireView()
        fun pick(button: Int, entry: String) {
            compare.findViewById<View>(button).performClick()
            runner.settle()
            val list = runner.activity as CompareList
            val rows = list.findViewById<RecyclerView>(R.id.properties_recyclerview)
            val index = (0 until rows.adapter!!.itemCount).first { texts(row(rows, it)).contains(entry) }
            row(rows, index).findViewById<View>(R.id.container).performClick()
            shadowOf(main).receiveResult(list.intent, shadowOf(list).resultCode, shadowOf(list).resultIntent)
            runner.settle()
        }
        pick(R.id.bProject1, "Maple Residences")
        assertNotNull(runner.backend.requests().firstOrNull { it.path == "properties/1/units" && it.param("send_total_count") == "true" })
        assertTrue(texts(compare).containsAll(listOf("Freehold", "Botanic Gardens")))
        pick(R.id.bUnitStats1, "1 Bedroom")
        pick(R.id.bUnit1, "05-01")
        assertNotNull(runner.backend.requests().firstOrNull { it.path == "properties/1/units/101" })
        assertTrue(texts(compare).toString(), texts(compare).contains("S$1,250,000.00"))
    }

    /** A later page of units reaching Compare's unit picker is listed below the units already there. */
    @Test
    fun aLaterPageOfUnitsIsAddedToTheUnitPicker() {
        val main = runner.launch()
        NavigationManager.getInstance()!!.navigateTo(Destination("COMPARE_GET_UNITS", mapOf("EXTRA_ASSET" to 1, "EXTRA_ASSET2" to "1", "EXTRA_ASSET3" to 0)), main as AppCompatActivity)
        runner.settle()
        val rows = runner.activity!!.findViewById<RecyclerView>(R.id.properties_recyclerview)
        assertEquals(3, rows.adapter!!.itemCount)
        val unit = Gson().fromJson("""{"id":104,"property_id":1,"floor_no":8,"unit_no":"01"}""", PropertyUnitModel::class.java)
        SSBus.getInstance().post(GetPropertyDetailsUnitListingEvent(mutableListOf(unit), null))
        runner.settle()
        assertEquals(4, rows.adapter!!.itemCount)
        assertTrue(texts(row(rows, 3)).toString(), texts(row(rows, 3)).any { it.contains("08-01") })
    }

    /** Compare's list of all projects opens. */
    @Test
    fun comparesListOfAllProjectsOpens() {
        val main = runner.launch()
        NavigationManager.getInstance()!!.navigateTo(Destination("COMPARE_GET_ALL_PROPERTIES", mapOf("EXTRA_ASSET" to 0)), main as AppCompatActivity)
        runner.settle()
        assertTrue(fragments(runner.activity!!).any { it is ListAllPropertiesFragment })
    }

    /** Leaving Compare while a picked project's unit listing is on its way, which then fails, stays quiet. */
    @Test
    fun leavingCompareBeforeAListingFailsKeepsTheApp() {
        val main = openMenu()
        tap(main, "Compare")
        runner.settle()
        val compare = fragments(main).filterIsInstance<CompareFragment>().single()
        compare.requireView().findViewById<View>(R.id.bProject1).performClick()
        runner.settle()
        val rows = runner.activity!!.findViewById<RecyclerView>(R.id.properties_recyclerview)
        val index = (0 until rows.adapter!!.itemCount).first { texts(row(rows, it)).contains("Maple Residences") }
        // The server takes the listing's connection and doesn't answer it until the user has left.
        runner.backend.stop()
        val server = java.net.ServerSocket(runner.backend.port, 50, java.net.InetAddress.getByName("127.0.0.1"))
        row(rows, index).findViewById<View>(R.id.container).performClick()
        runner.settle()
        main.findViewById<View>(R.id.btnLeft).performClick()
        main.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(main.findViewById<View>(R.id.leftMenu), false)
        runner.settle()
        tap(main, "Projects")
        runner.settle()
        assertFalse(compare.isAdded)
        server.close()
        runner.settle()
        assertFalse(main.isFinishing)
    }

    /** Without Play services the menu offers no videos; the videos page asks YouTube and offers a retry when it can't be reached. */
    @Test
    fun videosPageOffersRetryWhenYouTubeCannotBeReached() {
        val main = openMenu()
        assertTrue(texts(main).contains("Compare"))
        assertFalse(texts(main).contains("Video"))
        NavigationManager.getInstance()!!.navigateTo(Destination("VIDEO", null), main as AppCompatActivity)
        runner.settle()
        val message = fragments(main).filterIsInstance<YoutubeVideoFragment>().single().requireView().findViewById<View>(R.id.view_user_message)
        val deadline = System.currentTimeMillis() + 30_000
        while (message.findViewById<View>(R.id.iv_user_message_refresh).visibility != View.VISIBLE && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(View.VISIBLE, message.visibility)
        assertEquals(View.VISIBLE, message.findViewById<View>(R.id.iv_user_message_refresh).visibility)
    }

    /** The videos page, once it has asked YouTube, given this first page of the playlist as YouTube answers it. */
    private fun videosPage(page: String): RecyclerView {
        val main = openMenu()
        NavigationManager.getInstance()!!.navigateTo(Destination("VIDEO", null), main as AppCompatActivity)
        runner.settle()
        SSBus.getInstance().post(GetYoutubeDataEvent(Gson().fromJson(page, YouTubeParentModel::class.java)))
        runner.settle()
        return main.findViewById(R.id.rv_properties_load_more_recycler)
    }

    /** A page that names a next page leaves the list asking for it (a loading row below the videos). */
    @Test
    fun aPlaylistPageWithANextPageAsksForIt() {
        val list = videosPage("""{"nextPageToken":"P2","items":[{"snippet":{"title":"Site tour","resourceId":{"videoId":"v1"}}}]}""")
        assertEquals(2, list.adapter!!.itemCount)
    }

    /** A video whose entry carries no video id opens nothing when tapped. */
    @Test
    fun aVideoWithoutAnIdOpensNothing() {
        val list = videosPage("""{"items":[{"snippet":{"title":"Site tour","resourceId":{}}}]}""")
        row(list, 0).findViewById<View>(R.id.youTubePlayer).performClick()
        runner.settle()
        assertTrue(fragments(runner.activity!!).none { it is YoutubeVideoPlayerFragment })
    }
}
