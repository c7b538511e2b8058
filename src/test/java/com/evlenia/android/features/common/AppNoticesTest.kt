/*
 * Writes the maintenance file that the start downloads into a temporary bucket directory and
 * launches the app against it. A file under maintenance keeps the app on SplashActivity with the
 * maintenance message and sends no project request. A min_version the app treats as required also
 * keeps it there, with an update dialog whose button opens the store listing. A newer
 * latest_version on its own lets the start go on to MainActivity.
 */
package com.evlenia.android.features.common

import com.evlenia.android.features.texts
import android.content.Intent
import android.widget.Button
import com.evlenia.android.AppRunner
import com.evlenia.android.R
import com.evlenia.android.features.appupdate.AppUpdateDialog
import com.evlenia.android.features.common.ui.activities.MainActivity
import com.evlenia.android.features.common.ui.activities.SplashActivity
import com.evlenia.android.features.maintenance.MaintenanceDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The maintenance file that the start downloads stops the start with a maintenance or forced-update notice. */
@RunWith(RobolectricTestRunner::class)
class AppNoticesTest {
    /** The S3 stand-in's bucket holding the given maintenance file. */
    private fun s3With(maintenance: Boolean, minVersion: String, latestVersion: String): File {
        // A fresh temporary directory on every call, so each runner reads only its own file.
        val dir = kotlin.io.path.createTempDirectory("s3").toFile()
        File(dir, "stand-in-assets/messages").apply { mkdirs() }.resolve("android.json").writeText(
            """{"is_under_maintenance": $maintenance, "maintenance_message": "Back at noon", "min_version": "$minVersion",""" +
                """ "latest_version": "$latestVersion", "update_message": "Please update"}""")
        return dir
    }

    /**
     * Several dialogs may have been shown, so the notice under test is the last one of the given
     * type that is still showing.
     */
    private fun shownDialog(type: Class<*>) = ShadowDialog.getShownDialogs().last { type.isInstance(it) && it.isShowing }

    @Test
    fun maintenanceFileStopsTheStartWithItsMessage() {
        val runner = AppRunner(s3 = s3With(true, "2.5.5", "2.5.5"))
        try {
            assertTrue(runner.launch() is SplashActivity)
            assertTrue(texts(shownDialog(MaintenanceDialog::class.java).window!!.decorView).contains("Back at noon"))
            // A timeout of 0 looks only at requests already received, which shows the project list
            // was never asked for.
            assertNull(runner.backend.awaitRequest("GET", "properties", 0))
        } finally {
            runner.stop()
        }
    }

    @Test
    fun requiredVersionBlocksTheStartWhileANewerOptionalOneDoesNot() {
        val forced = AppRunner(s3 = s3With(false, "2.6.0", "2.6.0"))
        try {
            assertTrue(forced.launch() is SplashActivity)
            val dialog = shownDialog(AppUpdateDialog::class.java)
            assertTrue(texts(dialog.window!!.decorView).contains("Please update"))
            // The update button sends an ACTION_VIEW intent with a market details link for the
            // app's own package.
            dialog.findViewById<Button>(R.id.btnUpdate).performClick()
            val store = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, store.action)
            assertEquals("market://details?id=" + RuntimeEnvironment.getApplication().packageName, store.dataString)
            // The dialog stays up after the tap, so going to the store does not get past a
            // required update.
            assertTrue(dialog.isShowing)
        } finally {
            forced.stop()
        }
        val optional = AppRunner(s3 = s3With(false, "2.5.5", "2.6.0"))
        try {
            // With min_version 2.5.5 the start goes through, even though latest_version is newer.
            assertTrue(optional.launch() is MainActivity)
            assertFalse(ShadowDialog.getShownDialogs().none { it is AppUpdateDialog })
        } finally {
            optional.stop()
        }
    }
}
