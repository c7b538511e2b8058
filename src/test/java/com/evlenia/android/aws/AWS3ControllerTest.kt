package com.evlenia.android.aws

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import com.wg.helperlibrary.interfaces.ITransferCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AWS3ControllerTest {

    @get:Rule
    val folder = TemporaryFolder()
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun onlineWithAnS3Folder() {
        // Each test gets an empty bucket folder under the rule's temporary root.
        System.setProperty("s3.standin.dir", folder.newFolder("s3").path)
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        listOf(NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED,
            NetworkCapabilities.NET_CAPABILITY_NOT_SUSPENDED).forEach { shadowOf(capabilities).addCapability(it) }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /** What a transfer reported to the app's listener: done or an error. */
    private class Outcome : ITransferCallback {
        var done = false
        var error: Exception? = null
        override fun onTransferDone(filePath: Any?, file: File?) { done = true }
        override fun onTransferError(filePath: Any?, file: File?, e: Exception?) { error = e }
    }

    private fun transfer(file: File, start: (AWSTransferListener) -> Unit): Outcome {
        val outcome = Outcome()
        start(AWSTransferListener(context, file).also { it.setiResponseCallback(outcome) })
        // Callbacks posted to the main looper run here, before the outcome is returned; anything
        // that arrives later is not seen.
        shadowOf(Looper.getMainLooper()).idle()
        return outcome
    }

    @Test
    fun fileUploadsAndDownloadsAgainAndAMissingKeyFails() {
        val controller = AWS3Controller.getController()
        val upload = folder.newFile("photo.jpg").apply { writeText("jpeg bytes") }
        val copy = File(folder.root, "copy.jpg")

        assertTrue(transfer(upload) { controller.uploadFileToS3("buyers/7/photo.jpg", upload, it) }.done)
        assertTrue(transfer(copy) { controller.downloadFileFromS3("buyers/7/photo.jpg", copy, it) }.done)
        // The download wrote the uploaded bytes stored under the same key, which proves the round
        // trip through the bucket folder.
        assertEquals("jpeg bytes", copy.readText())

        val missing = File(folder.root, "missing.jpg")
        val outcome = transfer(missing) { controller.downloadFileFromS3("buyers/7/none.jpg", missing, it) }
        assertFalse(outcome.done)
        // A missing key has to end in onTransferError and never in onTransferDone.
        assertTrue(outcome.error != null)
    }
}
