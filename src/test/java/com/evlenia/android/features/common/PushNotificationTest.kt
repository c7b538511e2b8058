/*
 * Feeds push messages straight into MyFirebaseMessagingService and taps the notifications it posts
 * by sending their content intents. receive builds a message bundle with a notification body, a
 * type and a property launch id, and each call creates a new service instance. The tests check
 * that every notification keeps the destination of its own message type. A later message does not
 * change what an earlier notification opens, and a tap that ended in a dialog does not block the
 * next one.
 */
package com.evlenia.android.features.common

import com.evlenia.android.features.texts
import android.app.NotificationManager
import android.os.Bundle
import com.evlenia.android.AppRunner
import com.evlenia.android.features.common.firebase.MyFirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** A push message posts a system notification, and tapping it opens the screen its type names. */
@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {
    /** A message as Firebase hands it over: a notification part and the app's data. */
    private fun receive(body: String, type: String) {
        val message = Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.body", body)
            putString("type", type)
            putString("property_launch_id", "4")
        }
        // The service is built and created through Robolectric, so onMessageReceived runs with a
        // real context.
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(message))
    }

    /**
     * Notifications pile up in the shadow manager, and the last one is the one the latest receive
     * posted.
     */
    private fun latestNotification() =
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).allNotifications.last()

    @Test
    fun leadsMessageShowsANotificationWhoseTapOpensTheLeads() {
        val runner = AppRunner(File("src/test/resources/backend/agent"))
        try {
            runner.signIn("agent@example.com")
            runner.launch()
            receive("You have a new lead", "6")
            val notification = latestNotification()
            assertEquals("Evlenia", shadowOf(notification).contentTitle)
            assertEquals("You have a new lead", shadowOf(notification).contentText)
            // A later message doesn't change what the earlier notification opens.
            receive("A booking was made", "1")
            // Clearing first means the leads request found below comes from the tap and not from
            // the launch.
            runner.backend.clearRequests()
            // Sends the first notification's pending intent after a second notification, of type
            // 1, has been posted.
            notification.contentIntent.send()
            runner.settle()
            assertEquals(listOf("LeadsFragment"), shownFragments(runner.activity))
            assertNotNull(runner.backend.awaitRequest("GET", "sec/broker/leads", 0))
        } finally {
            runner.stop()
        }
    }

    @Test
    fun bookingMessageTappedOnAPhoneSaysBookingIsForTabletsAndALaterLeadsMessageOpensTheLeads() {
        val runner = AppRunner(File("src/test/resources/backend/agent"))
        try {
            runner.signIn("agent@example.com")
            runner.launch()
            receive("A booking was made", "1")
            runner.backend.clearRequests()
            latestNotification().contentIntent.send()
            runner.settle()
            assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains(
                "This feature is only available to tablet users please login on tablet to access this feature"))
            // On a phone the booking tap shows only the tablet notice and never fetches property
            // launch 4.
            assertNull(runner.backend.awaitRequest("GET", "sec/broker/property-launches/4", 0))
            // A second notification's tap opens its own screen, not the first one's.
            ShadowDialog.getLatestDialog().dismiss()
            // With the tablet notice dismissed, the next tap's screen is not hidden behind it.
            receive("You have a new lead", "6")
            latestNotification().contentIntent.send()
            runner.settle()
            assertEquals(listOf("LeadsFragment"), shownFragments(runner.activity))
            assertNotNull(runner.backend.awaitRequest("GET", "sec/broker/leads", 0))
        } finally {
            runner.stop()
        }
    }
}
