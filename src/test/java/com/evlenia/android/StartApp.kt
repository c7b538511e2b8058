/*
 * Starts the app from the default backend data, saves a screenshot of the screen it settles on,
 * and prints that activity's class and every request the backend served.
 */
package com.evlenia.android

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The start (README: mvn -B -Pstart test): launches the app on stubs/backend/data and saves a screenshot. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val runner = AppRunner()
        try {
            val activity = runner.launch()
            val shot = runner.screenshot(File(System.getProperty("screenshot.dir", "target"), "start.png"))
            println("Reached ${activity.javaClass.name}; screenshot: $shot")
            runner.backend.requests().forEach { println("  $it") }
        } finally {
            // stop runs even when launch throws, so the backend's port and the app's singletons
            // are released for the next test.
            runner.stop()
        }
    }
}
