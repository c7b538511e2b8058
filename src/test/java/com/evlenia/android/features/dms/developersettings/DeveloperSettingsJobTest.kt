/*
 * Signs a developer in through AppRunner with the settings data, opens Settings, views the invites
 * sent, and moves to the send-invite screen. openSendInvite returns whichever activity is current
 * after each navigation, and sendInviteToKai fills in that screen and sends it. Tests check the
 * POST body, the toasts that refuse bad input, and an error dialog when an overlay makes the
 * server reply 422.
 */
package com.evlenia.android.features.dms.developersettings

import android.widget.EditText
import androidx.appcompat.widget.SwitchCompat
import com.evlenia.android.AppRunner
import com.evlenia.android.R
import com.evlenia.android.features.assertShows
import com.evlenia.android.features.data
import com.evlenia.android.features.frames
import com.evlenia.android.features.findViewByType
import com.evlenia.android.features.properties.overlay
import com.evlenia.android.features.properties.waitFor
import com.evlenia.android.features.tap
import com.evlenia.android.features.tapMenu
import com.evlenia.android.features.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** A developer opens Settings, views the invites sent and sends a new one. */
@RunWith(RobolectricTestRunner::class)
// A tall screen shows the whole list without scrolling.
@Config(qualifiers = "w400dp-h1600dp")
class DeveloperSettingsJobTest {
    private var runner = AppRunner(data("devsettings"), data("developer"))

    @After
    fun stop() = runner.stop()

    /**
     * runner.activity is read again after each tap because each navigation changes the current
     * activity.
     */
    private fun openSendInvite(): android.app.Activity {
        runner.signIn("developer@example.com")
        runner.launch().tapMenu("Settings", runner)
        runner.activity!!.tap("View invites", runner)
        val invites = runner.activity!!
        invites.assertShows("ivy@example.com", "Data admin")
        invites.tap("Sent invites", runner)
        return runner.activity!!
    }

    /** Fills the invite form for Kai Lim with a role and sends it. */
    private fun sendInviteToKai() {
        val send = openSendInvite()
        send.findViewById<EditText>(R.id.etName).setText("Kai Lim")
        send.findViewById<EditText>(R.id.etEmail).setText("kai@example.com")
        // The first switch on the screen is the role switch. Turning it on picks the role sent as
        // DEV_PROJ_ADM, and frames lets the change settle before sending.
        send.window.decorView.findViewByType(SwitchCompat::class.java)!!.isChecked = true
        runner.frames()
        send.tap("Send invite", runner)
    }

    @Test
    fun developerSeesTheInvitesAndSendsOne() {
        sendInviteToKai()

        val request = runner.backend.awaitRequest("POST", "sec/invites", 5000)
        assertEquals("kai@example.com", request.param("email"))
        assertEquals("DEV_PROJ_ADM", request.param("role_name"))
        assertEquals("Kai Lim", request.param("display_name"))
    }

    @Test
    fun anInviteWithABadEmailOrNoRoleIsNotSent() {
        val send = openSendInvite()
        send.findViewById<EditText>(R.id.etName).setText("Kai Lim")
        // "kai@" fails the email check. With a valid email, the missing role is refused next, so
        // the email is checked before the role.
        send.findViewById<EditText>(R.id.etEmail).setText("kai@")
        send.tap("Send invite", runner)
        assertEquals("Please enter valid email address", ShadowToast.getTextOfLatestToast())

        send.findViewById<EditText>(R.id.etEmail).setText("kai@example.com")
        send.tap("Send invite", runner)
        assertEquals("Select role", ShadowToast.getTextOfLatestToast())
        // Neither refused attempt sent the invite POST.
        assertNull(runner.backend.requests().firstOrNull { it.method == "POST" && it.path == "sec/invites" })
    }

    /** An invite the server refuses is told to the developer. */
    @Test
    fun aRefusedInviteIsTold() {
        // The overlay supplies a 422 body and status for POST sec/invites, and the shared data
        // covers everything else.
        runner = AppRunner(overlay("POST/sec/invites.json" to """{"success":false,"code":422,"message":"refused"}""",
            "POST/sec/invites.status" to "422"), data("devsettings"), data("developer"))
        sendInviteToKai()
        runner.backend.awaitRequest("POST", "sec/invites", 5000)
        // Polls until a showing dialog's texts include "Error", because the refusal arrives after
        // the request.
        waitFor("the error") { ShadowDialog.getShownDialogs().any { it.isShowing && "Error" in texts(it.window!!.decorView) } }
    }
}
