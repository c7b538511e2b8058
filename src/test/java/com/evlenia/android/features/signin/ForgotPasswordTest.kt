/*
 * Checks the password-reset request sent from the sign-in dialog against two backend data sets:
 * one accepts the email and one refuses it. askForReset creates the lateinit runner from the named
 * folder, so each test must call it before anything else uses the runner, including the After
 * hook's stop.
 */
package com.evlenia.android.features.signin

import android.view.View
import com.evlenia.android.AppRunner
import com.evlenia.android.R
import com.evlenia.android.features.signin.Screen.dialog
import com.evlenia.android.features.signin.Screen.tap
import com.evlenia.android.features.signin.Screen.tapMenuHeader
import com.evlenia.android.features.signin.Screen.texts
import com.evlenia.android.features.signin.Screen.type
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** Asking for a password reset from the sign-in dialog. */
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordTest {
    private lateinit var runner: AppRunner

    @After
    fun stop() = runner.stop()

    private fun askForReset(data: String): View {
        runner = AppRunner(File("src/test/resources/backend/$data"))
        runner.launch()
        tapMenuHeader(runner)
        // The forgot-password link lives in the sign-in dialog, which is the latest dialog at this
        // point.
        tap(dialog().window!!.decorView, R.id.tvForgotPassword, runner)
        // Read again because dialog() now returns the reset dialog opened by the tap, not the
        // sign-in dialog.
        val forgot = dialog().window!!.decorView
        type(forgot, R.id.etEmail, "buyer@example.com")
        tap(forgot, R.id.btnForgotPassword, runner)
        return forgot
    }

    @Test
    fun theResetLinkIsSentToTheEmail() {
        askForReset("forgot")
        // The typed email travels as the user_email parameter of the forget-password request.
        assertEquals("buyer@example.com", runner.backend.requests().first { it.path == "forget-password" }.param("user_email"))
        assertTrue(texts(dialog().window!!.decorView).contains("A reset link has been sent to your email."))
    }

    @Test
    fun theServersRefusalIsShownAndTheDialogStays() {
        val forgot = askForReset("forgot-unknown")
        assertTrue(texts(dialog().window!!.decorView).contains("No account uses this email."))
        // The refusal is shown inside the same reset dialog, which is still attached to its
        // window.
        assertTrue(forgot.isAttachedToWindow)
    }
}
