/*
 * Signs in as an agent over the notifications and agent data, opens Notifications from the side
 * menu and taps the new entry. It then checks both the mark-as-read request carrying that
 * notification's id and the row's colour bar after the tap. The runner is a field, and the After
 * hook stops it once each test ends.
 */
package com.evlenia.android.features.notification

import android.graphics.drawable.ColorDrawable
import android.view.View
import com.evlenia.android.AppRunner
import com.evlenia.android.R
import com.evlenia.android.features.signin.Screen.find
import com.evlenia.android.features.signin.Screen.tapMenu
import com.evlenia.android.features.signin.Screen.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The agent's notifications inbox from the side menu, new ones marked as read on a tap. */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    private val runner = AppRunner(File("src/test/resources/backend/notifications"), File("src/test/resources/backend/agent"))

    @After
    fun stop() = runner.stop()

    @Test
    fun theAgentReadsANewNotification() {
        runner.signIn("agent@example.com")
        runner.launch()
        tapMenu(runner, "Notifications")
        val inbox = runner.activity!!.findViewById<View>(R.id.content_frame)
        // The inbox shows the count of new notifications, one here, alongside the entry's title.
        assertTrue(texts(inbox).containsAll(listOf("New (1)", "Booking confirmed")))
        var row = find(inbox, "Booking confirmed")!!
        // The title text is not itself clickable, so the loop climbs to the nearest clickable
        // ancestor, the row; if no ancestor is clickable, the cast fails at the root.
        while (!row.isClickable) row = row.parent as View
        row.performClick()
        runner.settle()
        val mark = runner.backend.requests().first { it.path == "notifications/mark-as-read" }
        // The request names the tapped notification by its id from the data.
        assertEquals("301", mark.param("notification_ids"))
        val bar = row.findViewById<View>(R.id.vBar).background as ColorDrawable
        // After the tap, the row's bar is drawn in dark_red, read as a ColorDrawable's colour.
        assertEquals(runner.activity!!.getColor(R.color.dark_red), bar.color)
    }
}
