package com.evlenia.android

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.evlenia.backendstandin.BackendStandIn
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.FileOutputStream

/**
 * Runs the app as its launcher does: the backend stand-in serves the given data folders over the start's data (the first
 * folder holding a request's file answers it), the manifest's launcher intent (or a given intent) starts its activity, and
 * every activity that one starts is started in turn, while the main looper runs and the network threads get real time,
 * until the app settles.
 */
class AppRunner(
    vararg data: File,
    s3: File = File("stubs/s3"),
) {
    val backend = BackendStandIn(*data, File(System.getProperty("backend.data", "stubs/backend/data")))

    init {
        // The S3 stand-in keeps its objects in a copy of the run's folder, so uploads don't touch the given data.
        val bucketDir = kotlin.io.path.createTempDirectory("s3-standin").toFile()
        if (s3.isDirectory) s3.copyRecursively(bucketDir, overwrite = true)
        System.setProperty("s3.standin.dir", bucketDir.path)
    }
    var activity: Activity? = null
        private set
    private val started = ArrayList<org.robolectric.android.controller.ActivityController<out Activity>>()

    /** Keeps an account's credentials as the app's sign-in does, so the launch starts signed in. */
    fun signIn(email: String, password: String = "secret-1") {
        com.evlenia.android.managers.LoginManager.getInstance()!!.saveLoginCredentials(email, password)
    }

    fun launch(intent: Intent? = null, maxMillis: Long = 30_000): Activity {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        onWifi()
        backend.start()
        start(intent ?: app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("the manifest names no launcher activity"))
        settle(maxMillis)
        return activity!!
    }

    /** Runs the main looper and starts the activities the app starts, until nothing happens for a second. */
    fun settle(maxMillis: Long = 30_000) {
        val app = RuntimeEnvironment.getApplication()
        val deadline = System.currentTimeMillis() + maxMillis
        var quietSince = System.currentTimeMillis()
        var requests = backend.requests().size
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            val next = activity?.let { shadowOf(it).nextStartedActivity } ?: shadowOf(app).nextStartedActivity
            val now = System.currentTimeMillis()
            if (next != null && next.component?.packageName == app.packageName) {
                start(next)
                quietSince = now
            } else if (activity?.isFinishing == true && started.size > 1) {
                back()
                quietSince = now
            } else if (backend.requests().size != requests) {
                requests = backend.requests().size
                quietSince = now
            } else if (now - quietSince > 1000 && shadowOf(Looper.getMainLooper()).isIdle) {
                return
            }
            Thread.sleep(50)
        }
    }

    fun screenshot(file: File): File {
        val view = activity!!.window.decorView
        val bitmap = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /** Stops the backend and signs out as the app does: the app's singletons outlive a test in Robolectric's sandbox. */
    fun stop() {
        // Destroying the started activities detaches their presenters from the app's event bus, which outlives a test.
        started.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        backend.stop()
        com.evlenia.android.managers.LoginManager.getInstance()?.logout()
    }

    /** A finished activity hands its result to the one that started it, which the user is back on. */
    private fun back() {
        val finished = started.removeAt(started.size - 1)
        val result = shadowOf(finished.get())
        activity = started.last().get()
        // An activity started without asking for a result has none to hand back.
        runCatching { shadowOf(activity).receiveResult(finished.get().intent, result.resultCode, result.resultIntent) }
        finished.pause().stop().destroy()
    }

    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent) {
        val name = intent.component?.className ?: error("no activity for $intent")
        val type = Class.forName(name) as Class<out Activity>
        activity = Robolectric.buildActivity(type, intent).setup().also { started.add(it) }.get()
    }
}

/** The device is on a validated Wi-Fi network, as the app's connectivity check asks before each request. */
fun onWifi() {
    val manager = RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager::class.java)
    val capabilities = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
    shadowOf(capabilities).addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI)
    listOf(
        android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET,
        android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED,
        android.net.NetworkCapabilities.NET_CAPABILITY_NOT_SUSPENDED,
    ).forEach { shadowOf(capabilities).addCapability(it) }
    shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
}
