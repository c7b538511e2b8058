package com.evlenia.android.util

import com.evlenia.android.features.portfolio.models.PropertyUnitModel
import com.evlenia.android.util.ExtensionMethods.emailWithXXX
import com.evlenia.android.util.ExtensionMethods.getLocalDate
import com.evlenia.android.util.ExtensionMethods.getUTCDate
import com.evlenia.android.util.ExtensionMethods.nRICOrPassportWithXXX
import com.wg.helperlibrary.HelperLibrary
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.util.Calendar
import java.util.TimeZone

/** The rules that prices, dates, masked identities, the maintenance check and the stack views rest on. */
@RunWith(RobolectricTestRunner::class)
class UtilRulesTest {

    private val deviceZone = TimeZone.getDefault()

    @Before
    fun setUp() {
        HelperLibrary.initHelperLibrary(RuntimeEnvironment.getApplication())
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Singapore"))
    }

    @After
    fun tearDown() = TimeZone.setDefault(deviceZone)

    @Test
    fun pricesGroupThousandsAndRoundOnlyAsAsked() {
        assertEquals("1,234,567.50", Util.formatPrice(1234567.5, true, null))
        // Input fields get whole numbers that read back after the commas are removed.
        assertEquals("1,234,568", Util.formatPrice(1234567.5, false, null))
        assertEquals("0.00", Util.formatPrice(null, true, null))
        // GST is taken out by rounding up to the cent, never down.
        assertEquals("100.00", Util.roundUpCeiling(110f / 1.1f))
        assertEquals("1,234.57", Util.roundUpCeiling(1234.561f))
    }

    @Test
    fun serverTimesAreUtcAndShownInTheDeviceZone() {
        assertEquals("01/02/2024 04:30 AM", Util.getDate("2024-01-31 20:30:00", "dd/MM/yyyy hh:mm a"))
        // A bare date (a birthday) is not moved across zones.
        assertEquals("15/03/1990", Util.getDate("1990-03-15", "yyyy-MM-dd", "dd/MM/yyyy", false))
        assertEquals("", Util.getDate("not a date", "yyyy-MM-dd", "dd/MM/yyyy"))
        assertEquals(Util.getTime("2024-01-31 20:30:00"), Util.getDate("2024-01-31 20:30:00").time)
        assertEquals("2024-01-31 20:30:00", "01/02/2024 04:30".getUTCDate("dd/MM/yyyy HH:mm"))
        assertEquals("01/02/2024", "2024-01-31 20:30:00".getLocalDate(pattern_2 = "dd/MM/yyyy"))
        // A picked day starts at midnight in the property's zone.
        val day = Calendar.getInstance().apply { set(2024, Calendar.MAY, 10, 15, 0) }
        assertEquals("2024-05-09 16:00:00", with(ExtensionMethods) { day.getUTCDate(timeZone = TimeZone.getTimeZone("Asia/Singapore")) })
        assertTrue(Util.isPreFromCurrentTime("2000-01-01 00:00:00"))
        assertFalse(Util.isPostCurrentTime("2000-01-01 00:00:00"))
    }

    @Test
    fun identitiesAndEmailsAreMaskedButTheirEnds() {
        assertEquals("XXXXX567D", "S1234567D".nRICOrPassportWithXXX())
        assertEquals("XXXXXXX4567", "+6591234567".nRICOrPassportWithXXX())
        assertEquals("123", "123".nRICOrPassportWithXXX())
        assertEquals("", (null as String?).nRICOrPassportWithXXX())
        assertEquals("alXXXXXX@mail.com", "alex.tan@mail.com".emailWithXXX())
        assertEquals("aX@x.co", "ab@x.co".emailWithXXX())
    }

    @Test
    fun versionsCompareNumberByNumber() {
        assertTrue(Util.compareVersions("2.5.10", "2.5.9") > 0)
        assertEquals(0, Util.compareVersions("2.5", "2.5.0"))
        assertTrue(Util.compareVersions("2.4.9", "2.5") < 0)
    }

    @Test
    fun theMaintenanceFileStopsTheStartOnlyForMaintenanceOrAnOldVersion() {
        val activity = org.robolectric.Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val file = File(activity.filesDir, "android.json")
        file.writeText("""{"is_under_maintenance": false, "min_version": "2.5.5", "latest_version": "2.6"}""")
        assertFalse(Util.checkAndValidateMaintenanceData(activity, "android.json", null))
        file.writeText("""{"min_version": "2.5.6"}""")
        assertTrue(Util.checkAndValidateMaintenanceData(activity, "android.json", null))
        file.writeText("""{"is_under_maintenance": true, "maintenance_message": "Back soon"}""")
        assertTrue(Util.checkAndValidateMaintenanceData(activity, "android.json", null))
        file.delete()
        assertFalse(Util.checkAndValidateMaintenanceData(activity, "android.json", null))
    }

    @Test
    fun unitNumbersSortNaturallyAndFloorsLineUp() {
        assertEquals(listOf("1", "1A", "2", "10", "10A", "11"),
            listOf("10", "2", "1A", "11", "1", "10A").sortedWith(Util::naturalCompare))
        fun unit(floor: Int, number: String) = PropertyUnitModel().apply { floorNo = floor; unitNoWithChar = number }
        val aligned = Util.alignPropertyUnitMap(mapOf(
            5 to listOf(unit(5, "10"), unit(5, "2")),
            6 to listOf(unit(6, "1"), unit(6, "10"))
        ))
        assertEquals(listOf(null, "2", "10"), aligned[5]!!.map { it?.unitNoWithChar })
        assertEquals(listOf("1", null, "10"), aligned[6]!!.map { it?.unitNoWithChar })
        assertEquals("#05-12", unit(5, "12").unitNoToDisplay())
    }
}
