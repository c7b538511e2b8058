/*
 * Drives the app under Robolectric as a signed-in agent through the Buyers screen. The runner is
 * built from named data folders, typing in the search field filters the buyer list, and tapping
 * Resend email must send a verification request whose reply the app shows as a toast. The @After
 * hook stops whatever runner the field holds when the test ends, so a test that needs different
 * backend replies replaces the runner before signing in.
 */
package com.evlenia.android.features.agents.agentbuyer

import android.widget.EditText
import com.evlenia.android.AppRunner
import com.evlenia.android.R
import com.evlenia.android.features.assertShows
import com.evlenia.android.features.data
import com.evlenia.android.features.frames
import com.evlenia.android.features.properties.overlay
import com.evlenia.android.features.tap
import com.evlenia.android.features.tapMenu
import com.evlenia.android.features.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** An agent opens Buyers, searches them and asks an unverified buyer to verify the email. */
@RunWith(RobolectricTestRunner::class)
// A tall screen shows the whole list without scrolling.
@Config(qualifiers = "w400dp-h1600dp")
class AgentBuyersJobTest {
    /**
     * A var so that a test can put in a runner with extra overlaid replies before signing in.
     */
    private var runner = AppRunner(data("agentbuyers"), data("agent"))

    @After
    fun stop() = runner.stop()

    @Test
    fun agentSearchesTheBuyersAndResendsTheVerificationEmail() {
        runner.signIn("agent@example.com")
        val main = runner.launch()
        main.tapMenu("Buyers", runner)
        main.assertShows("Alan Koh", "Bea Ong")

        // Setting the text alone does not redraw the list. frames() then advances the UI so that
        // the filtered rows are bound before the assertions read them.
        main.findViewById<EditText>(R.id.etvSearch).setText("bea@")
        runner.frames()
        assertFalse(main.texts().contains("Alan Koh"))
        // Bea has no phone: the row that showed Alan must not keep his.
        assertFalse(main.texts().contains("+6591111111"))

        main.tap("Resend email", runner)
        // Waits up to 5000 ms for the POST. The path names buyer 42, the row left after the "bea@"
        // search, and "field" tells which contact to verify.
        val request = runner.backend.awaitRequest("POST", "sec/buyers/42/request-contact-verification", 5000)
        assertEquals("email_contact", request.param("field"))
        // The toast is only posted after the reply is handled, so frames() has to run again after
        // the request arrives.
        runner.frames()
        assertEquals("Please check bea@example.com for the message.", ShadowToast.getTextOfLatestToast())
    }

    /** A refused verification request whose error has no message is told as an error. */
    @Test
    fun aRefusedVerificationRequestWithNoMessageIsTold() {
        // The overlay's entries are named by method and path, with .json for the reply body and
        // .status for its HTTP status. Both are passed ahead of the shared data folders.
        val refused = "POST/sec/buyers/42/request-contact-verification"
        runner = AppRunner(overlay("$refused.json" to """{"success":false,"code":500}""", "$refused.status" to "500"),
            data("agentbuyers"), data("agent"))
        runner.signIn("agent@example.com")
        val main = runner.launch()
        main.tapMenu("Buyers", runner)
        main.findViewById<EditText>(R.id.etvSearch).setText("bea@")
        runner.frames()
        main.tap("Resend email", runner)
        runner.backend.awaitRequest("POST", "sec/buyers/42/request-contact-verification", 5000)
        runner.frames()
        // The body carries success false and no message, so the toast shows the generic error
        // text.
        assertEquals("Unexpected Error", ShadowToast.getTextOfLatestToast())
    }
}
