/*
 * Checks that a signed-in session is pinged on sec/ping every minute, and that signing out from
 * the menu ends both the login and the pings. The runner is signed in before launch, so the app
 * starts logged in. aMinuteLater clears the recorded requests and then advances the main looper by
 * sixty seconds, so afterwards only the requests made in that minute are seen.
 */
package com.evlenia.android.features.signin

import android.os.Looper
import android.view.View
import com.evlenia.android.AppRunner
import com.evlenia.android.R
import com.evlenia.android.features.signin.Screen.shown
import com.evlenia.android.managers.LoginManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A signed-in session is kept alive by a ping each minute, and signing out ends it. */
@RunWith(RobolectricTestRunner::class)
class SessionTest {
    private val runner = AppRunner()

    @After
    fun stop() = runner.stop()

    private fun aMinuteLater() {
        runner.backend.clearRequests()
        // idleFor moves the looper's clock forward, so a minute-long timer fires without a minute
        // of real waiting; settle then lets the network call finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        runner.settle()
    }

    @Test
    fun signingOutFromTheMenuShowsAllProjectsToAGuest() {
        runner.signIn("buyer@example.com")
        val main = runner.launch()
        main.findViewById<View>(R.id.ivLogout).performClick()
        runner.settle()
        // Both the stored credentials and the logged-in state are gone after the logout tap.
        assertFalse(LoginManager.isLoginCredentialAvailable())
        assertFalse(LoginManager.getInstance()!!.isLoggedIn())
        val shown = shown(runner.activity!!)
        assertTrue(shown.contains("Sign in / Register"))
        assertTrue(shown.contains("Maple Residences"))
    }

    @Test
    fun theSessionIsPingedEachMinuteUntilSignOut() {
        runner.signIn("buyer@example.com")
        val main = runner.launch()
        aMinuteLater()
        // The ping carries the session's token as api_token. awaitRequest waits up to five seconds
        // and gives null when nothing arrives.
        assertEquals("stand-in-api-token-7", runner.backend.awaitRequest("GET", "sec/ping", 5000)!!.param("api_token"))
        main.findViewById<View>(R.id.ivLogout).performClick()
        runner.settle()
        aMinuteLater()
        // After sign-out a whole minute passes with no ping recorded.
        assertNull(runner.backend.awaitRequest("GET", "sec/ping", 1000))
    }
}
