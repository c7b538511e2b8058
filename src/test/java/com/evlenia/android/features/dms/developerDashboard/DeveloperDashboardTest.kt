/*
 * Opens the developer dashboard from DmsRun's side menu and checks the dashboard request, the
 * sales and GDV figures shown, and the request made when the GST-inclusive toggle is pressed. Each
 * test creates its own run, and the @After method stops it.
 */
package com.evlenia.android.features.dms.developerDashboard

import com.evlenia.android.features.dms.DmsRun
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The developer's dashboard from the side menu. */
@RunWith(RobolectricTestRunner::class)
class DeveloperDashboardTest {
    private lateinit var run: DmsRun

    @After
    fun stop() = run.stop()

    @Test
    fun dashboardShowsTheNewestProjectsSalesAndGdv() {
        run = DmsRun()
        run.menu("Dashboard")
        // The most recently updated project comes first and is the one shown.
        assertEquals("property_id=7", run.requests("GET", "sec/developer/statistics/dashboard2").last().query.substringBefore('&'))
        val texts = run.texts()
        // Two of four units sold (status 50); GST exclusive: 850,000 (its GST-exclusive price) + 1,100,000.
        assertTrue(texts.toString(), texts.containsAll(listOf("Cedar Point", "2/4 Sold units", "Sold 50.0%", "1,950,000.00", "5,300,000.00")))
        // Per bedroom type, sold of all; per agency, sold units, an unknown agency under its own name.
        assertTrue(texts.containsAll(listOf("2 Bedroom", "100.00%", "2 / 2", "3 Bedroom", "0 / 2", "Orchid Realty", "Undefined agency")))
    }

    @Test
    fun gstInclusiveRecountsTheSalesAndAsksTheGdvWithGst() {
        run = DmsRun()
        run.menu("Dashboard")
        run.tap("GST inc")
        // startsWith needs gst_inclusive to be the first parameter of the GDV request made after
        // the toggle.
        assertTrue(run.requests("GET", "sec/developer/properties/7/gdv/calculate").last().query.startsWith("gst_inclusive=true"))
        // The GST-inclusive sales total replaces the 1,950,000.00 shown before the toggle.
        assertTrue(run.texts().contains("2,000,000.00"))
    }
}
