/*
 * Launches the signed-out app and checks that the start reaches MainActivity after asking for the
 * config and the projects, that the home screen lists a project, and that every request carries
 * the same device id.
 */
package com.evlenia.android.features.common

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evlenia.android.AppRunner
import com.evlenia.android.features.common.ui.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The launcher's chain (config, language, projects) ends on MainActivity's home screen listing the projects. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun signedOutStartShowsTheProjectsOnTheHomeScreen() {
        val runner = AppRunner()
        try {
            val activity = runner.launch()
            assertTrue(activity is MainActivity)
            assertNotNull(runner.backend.requests().firstOrNull { it.method == "GET" && it.path == "config" })
            assertNotNull(runner.backend.requests().firstOrNull { it.method == "GET" && it.path == "properties" })
            // The project name shows only once the projects response has been drawn on the home
            // screen.
            assertTrue(texts(activity.window.decorView).contains("Maple Residences"))
            // One device id throughout, also after the signed-out start clears the stored one.
            assertEquals(1, runner.backend.requests().map { it.header("device_uuid") }.toSet().size)
        } finally {
            runner.stop()
        }
    }

    /**
     * Walks the view tree depth-first: TextViews, buttons included, give their text, and views
     * that are neither a TextView nor a group give nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
