/*
 * Launches the signed-out app on its home screen, taps the first project card, and checks that the
 * detail fragment opens and that a view of project 1 is posted to the tracking endpoint.
 */
package com.evlenia.android.features.common

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evlenia.android.AppRunner
import com.evlenia.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** Opening a project's details from the home screen tells the server the project was viewed. */
@RunWith(RobolectricTestRunner::class)
class PropertyTrackerTest {
    @Test
    fun openingAProjectPostsItsView() {
        val runner = AppRunner(File("src/test/resources/backend/shell"))
        try {
            val cards = runner.launch().findViewById<RecyclerView>(R.id.properties_recyclerview)
            // The click goes to the card's propertyView, and in this data the first card is
            // project 1.
            cards.getChildAt(0).findViewById<View>(R.id.propertyView).performClick()
            runner.settle()
            assertEquals(listOf("PropertyDetailFragment"), shownFragments(runner.activity))
            assertNotNull(runner.backend.awaitRequest("POST", "track/view/properties/1", 0))
        } finally {
            runner.stop()
        }
    }
}
