/*
 * Starts SearchForBuyer by an explicit intent from the signed-in main screen, types a search term
 * and checks both the request the search sends and what the screen shows for the answer. The
 * passport radio button chooses the field searched, and the isForFamily extra turns the same input
 * into an EOI number lookup. frames lets the screen draw after each step that starts an activity
 * or receives a response.
 */
package com.evlenia.android.features.buyers

import android.content.Intent
import android.widget.EditText
import android.widget.RadioButton
import com.evlenia.android.AppRunner
import com.evlenia.android.R
import com.evlenia.android.features.assertShows
import com.evlenia.android.features.data
import com.evlenia.android.features.frames
import com.evlenia.android.features.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * An agent searches a buyer by passport number in SearchForBuyer. Nothing in the app starts the screen,
 * so the test starts it by its intent from the signed-in app.
 */
@RunWith(RobolectricTestRunner::class)
// A tall screen shows the whole list without scrolling.
@Config(qualifiers = "w400dp-h1600dp")
class SearchForBuyerJobTest {
    private val runner = AppRunner(data("searchbuyer"), data("agent"))

    @After
    fun stop() = runner.stop()

    @Test
    fun agentFindsABuyerByPassportNumber() {
        runner.signIn("agent@example.com")
        val main = runner.launch()
        // The intent puts SearchForBuyer on top of main, so runner.activity is the search screen
        // once the frames have run.
        main.startActivity(Intent(main, SearchForBuyer::class.java))
        runner.frames()
        val search = runner.activity!!
        assertTrue(search is SearchForBuyer)

        search.findViewById<RadioButton>(R.id.passportRadioButton).performClick()
        search.findViewById<EditText>(R.id.etEmailSearch).setText("E1234567")
        search.findViewById<android.view.View>(R.id.btnEmail).performClick()

        // Waits up to 5000 for the search request; the chosen radio button decides filter_field.
        val request = runner.backend.awaitRequest("GET", "sec/buyers/search", 5000)
        assertEquals("individual_passport_no", request.param("filter_field"))
        assertEquals("E1234567", request.param("filter_value"))
        runner.frames()
        search.assertShows("Alan Koh")
    }

    @Test
    fun anEoiNumberWithNoBuyerShowsNoResult() {
        runner.signIn("agent@example.com")
        val main = runner.launch()
        // With isForFamily set, the search looks up an EOI by its number instead of a buyer.
        main.startActivity(Intent(main, SearchForBuyer::class.java).putExtra("isForFamily", true))
        runner.frames()
        val search = runner.activity!!
        search.findViewById<EditText>(R.id.etEmailSearch).setText("E-0999")
        search.findViewById<android.view.View>(R.id.btnEmail).performClick()

        assertEquals("E-0999", runner.backend.awaitRequest("GET", "sec/eois", 5000).param("eoi_no"))
        runner.frames()
        // The backend has no buyer for E-0999, so the error message is shown in place of a result.
        assertEquals(android.view.View.VISIBLE, search.findViewById<android.view.View>(R.id.tvErrorMessage).visibility)
    }
}
