/*
 * Checks the masking and date helpers of ExtensionMethods. The default zone is set to
 * Asia/Singapore (UTC+8) before each test and the earlier zone is restored after, because the date
 * helpers convert between the default zone and UTC.
 */
package com.evlenia.android.util

import com.evlenia.android.util.ExtensionMethods.emailWithXXX
import com.evlenia.android.util.ExtensionMethods.getLocalDate
import com.evlenia.android.util.ExtensionMethods.getUTCDate
import com.evlenia.android.util.ExtensionMethods.nRICOrPassportWithXXX
import android.app.Application
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Calendar
import java.util.TimeZone

/** Masked identities on the 2FA screens, and the UTC conversions of the forms that send dates. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExtensionMethodsTest {

    /**
     * Read when JUnit builds the instance for a test, which happens before setUp changes the
     * default zone.
     */
    private val deviceZone = TimeZone.getDefault()

    @Before
    fun setUp() = TimeZone.setDefault(TimeZone.getTimeZone("Asia/Singapore"))

    @After
    fun tearDown() = TimeZone.setDefault(deviceZone)

    @Test
    fun identitiesAndEmailsAreMaskedButTheirEnds() {
        // The last four characters stay and each earlier one becomes X: nine characters give five
        // X and eleven give seven. Three characters are left as they are, and null gives an empty
        // string.
        assertEquals("XXXXX567D", "S1234567D".nRICOrPassportWithXXX())
        assertEquals("XXXXXXX4567", "+6591234567".nRICOrPassportWithXXX())
        assertEquals("123", "123".nRICOrPassportWithXXX())
        assertEquals("", (null as String?).nRICOrPassportWithXXX())
        assertEquals("alXXXXXX@mail.com", "alex.tan@mail.com".emailWithXXX())
        assertEquals("aX@x.co", "ab@x.co".emailWithXXX())
    }

    @Test
    fun formDatesGoToTheServerInUtcAndComeBackLocal() {
        // 04:30 on 1 February at UTC+8 is 20:30 on 31 January in UTC. Text that does not parse
        // with the pattern gives an empty string.
        assertEquals("2024-01-31 20:30:00", "01/02/2024 04:30".getUTCDate("dd/MM/yyyy HH:mm"))
        assertEquals("", "31 Feb".getUTCDate("dd/MM/yyyy HH:mm"))
        assertEquals("01/02/2024 04:30", "2024-01-31 20:30:00".getLocalDate(outputFormat = "dd/MM/yyyy HH:mm"))
        assertEquals("", null.getLocalDate(format = "dd/MM/yyyy"))
        // A picked day starts at midnight in the property's zone, whatever the hour it was picked.
        val day = Calendar.getInstance(TimeZone.getTimeZone("Asia/Bangkok")).apply { set(2024, Calendar.MAY, 10, 15, 0) }
        // Only the date counts. 10 May at 00:00 in Singapore (UTC+8) is 16:00 on 9 May in UTC, and
        // the 15:00 hour drops out.
        assertEquals("2024-05-09 16:00:00", with(ExtensionMethods) { day.getUTCDate(timeZone = TimeZone.getTimeZone("Asia/Singapore")) })
    }
}
