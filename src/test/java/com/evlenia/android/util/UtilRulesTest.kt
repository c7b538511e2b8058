/*
 * Checks Util's rules for prices, server dates, version comparison, the maintenance file and unit
 * layout, under Robolectric with a plain Application. Before each test, HelperLibrary is
 * initialised with that application and the default zone is set to Asia/Singapore (UTC+8). The
 * device's zone is put back after each test, so the expected local times hold on any machine.
 */
package com.evlenia.android.util

import android.app.Application
import com.evlenia.android.features.portfolio.models.PropertyUnitModel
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
import org.robolectric.annotation.Config
import java.io.File
import java.util.TimeZone

/** The rules that prices, server dates, the maintenance check and the stack views rest on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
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
        // 20:30 UTC on 31 January is 04:30 AM on 1 February at UTC+8.
        assertEquals("01/02/2024 04:30 AM", Util.getDate("2024-01-31 20:30:00", "dd/MM/yyyy hh:mm a"))
        // A bare date (a birthday) is not moved across zones.
        assertEquals("15/03/1990", Util.getDate("1990-03-15", "yyyy-MM-dd", "dd/MM/yyyy", false))
        assertEquals("", Util.getDate("not a date", "yyyy-MM-dd", "dd/MM/yyyy"))
        assertEquals(Util.getTime("2024-01-31 20:30:00"), Util.getDate("2024-01-31 20:30:00").time)
        // Visitor slots: the UTC digits read as a device time give the slot's UTC key, and with the
        // offset added its local key, the one a booked appointment's local start time matches.
        val slot = Util.getDate("2024-01-31 20:30:00", false)
        // Read with false, the Date holds 20:30 as device time. Formatting it with false gives the
        // same digits back; formatting with true adds the 8 hours of UTC+8, which crosses into 1
        // February.
        assertEquals("2024-01-31 20:30:00", Util.getDate(slot.time, "yyyy-MM-dd HH:mm:ss", false))
        assertEquals("2024-02-01 04:30:00", Util.getDate(slot.time, "yyyy-MM-dd HH:mm:ss", true))
        // Key handover times show in the property's zone, not the device's.
        assertEquals("03:30", Util.getDate("2024-01-31 20:30:00", "HH:mm", timeZone = TimeZone.getTimeZone("Asia/Bangkok")))
        assertTrue(Util.isPreFromCurrentTime("2000-01-01 00:00:00"))
        assertFalse(Util.isPostCurrentTime("2000-01-01 00:00:00"))
    }

    @Test
    fun versionsCompareNumberByNumber() {
        // Parts compare as numbers, so 10 beats 9 although "10" sorts before "9" as text. A
        // missing part counts as 0.
        assertTrue(Util.compareVersions("2.5.10", "2.5.9") > 0)
        assertEquals(0, Util.compareVersions("2.5", "2.5.0"))
        assertTrue(Util.compareVersions("2.4.9", "2.5") < 0)
    }

    @Test
    fun theMaintenanceFileStopsTheStartOnlyForMaintenanceOrAnOldVersion() {
        val activity = org.robolectric.Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val file = File(activity.filesDir, "android.json")
        file.writeText("""{"is_under_maintenance": false, "min_version": "2.5.5", "latest_version": "2.6"}""")
        // min_version here equals the app version 2.5.5, so the start goes on. A min_version of
        // 2.5.6 is newer and stops it, maintenance stops it whatever the versions, and a missing
        // file lets the start go on.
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
        // Digits compare by value and a letter suffix sorts after the bare number, so 1A falls
        // between 1 and 2, and 10A between 10 and 11.
        assertEquals(listOf("1", "1A", "2", "10", "10A", "11"),
            listOf("10", "2", "1A", "11", "1", "10A").sortedWith(Util::naturalCompare))
        fun unit(floor: Int, number: String) = PropertyUnitModel().apply { floorNo = floor; unitNoWithChar = number }
        val aligned = Util.alignPropertyUnitMap(mapOf(
            5 to listOf(unit(5, "10"), unit(5, "2")),
            6 to listOf(unit(6, "1"), unit(6, "10"))
        ))
        // Every floor gets one slot per unit number found on any floor, here 1, 2 and 10 in
        // natural order, with null wherever that floor lacks the unit.
        assertEquals(listOf(null, "2", "10"), aligned[5]!!.map { it?.unitNoWithChar })
        assertEquals(listOf("1", null, "10"), aligned[6]!!.map { it?.unitNoWithChar })
        // The floor is padded to two digits and placed before the unit number.
        assertEquals("#05-12", unit(5, "12").unitNoToDisplay())
    }
}
