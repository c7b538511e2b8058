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
        // Each run is a fresh install and process, as on a device: what the Realm stand-in keeps, the app's S3
        // controller (built once, with the bucket of the config loaded before it) and the file provider's roots (the
        // folders of the run that first shared a file) don't carry over from an earlier run.
        @Suppress("UNCHECKED_CAST")
        (io.realm.Realm::class.java.getDeclaredField("STORES").apply { isAccessible = true }.get(null) as Map<String, MutableMap<*, *>>)
            .values.forEach { it.clear() }
        com.evlenia.android.aws.AWS3Controller::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // The S3 stand-in keeps its objects in a copy of the run's folder, so uploads don't touch the given data.
        val bucketDir = kotlin.io.path.createTempDirectory("s3-standin").toFile()
        if (s3.isDirectory) s3.copyRecursively(bucketDir, overwrite = true)
        System.setProperty("s3.standin.dir", bucketDir.path)
    }
    var activity: Activity? = null
        private set
    private val started = mutableListOf<org.robolectric.android.controller.ActivityController<out Activity>>()

    /** Keeps an account's credentials as the app's sign-in does, so the launch starts signed in. */
    fun signIn(email: String, password: String = "secret-1") {
        com.evlenia.android.managers.LoginManager.getInstance()!!.saveLoginCredentials(email, password)
    }

    fun launch(intent: Intent? = null, maxMillis: Long = 30_000): Activity {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        onWifi()
        // A device has an ANDROID_ID: the app makes its device id from it, again after a sign-out clears the stored one.
        android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "5e1f0c3a9b7d2468")
        // Other runs on this machine may hold the stand-in's port for a while: wait for it to be free.
        val portDeadline = System.currentTimeMillis() + 600_000
        while (runCatching { backend.start() }.onFailure { if (it !is java.net.BindException || System.currentTimeMillis() > portDeadline) throw it }.isFailure) Thread.sleep(500)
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
            // Robolectric hands out the most recent start first; the device stacks them in the order started.
            val next = generateSequence { shadowOf(app).nextStartedActivity }.toList().asReversed()
                .filter { it.component?.packageName == app.packageName }
            val now = System.currentTimeMillis()
            if (next.isNotEmpty()) {
                next.forEach { start(it) }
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

    /** A configuration change (the device turned): the activity on top is made again, as the system does. */
    fun recreate(): Activity {
        activity = started.last().recreate().get()
        return activity!!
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
        // Ended as the system ends them, so their views leave the bus and their presenters detach.
        started.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        backend.stop()
        com.evlenia.android.managers.LoginManager.getInstance()?.logout()
        // The app's sign-out ends on the guest menu, whose building drops the signed-in menu that MenuManager keeps.
        com.evlenia.android.features.menu.models.MenuManager.instance.guestMenu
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
        activity = Robolectric.buildActivity(type, intent).setup().also { started += it }.get()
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
