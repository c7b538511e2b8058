/*
 * Covers signing in from the dialog opened by the side menu's header, and the answers that branch
 * away from a plain sign-in: an invalid email, a second factor, a refused code, a pending
 * activation, an error page and an expired password. The signIn helper builds the runner from the
 * named data folders, launches as a guest, fills the dialog and taps sign-in. Recorded requests
 * are cleared just before that tap, so only the sign-in's own calls are seen. Each test then reads
 * dialog() for the dialog the answer opened, or reads the menu texts when sign-in finished.
 */
package com.evlenia.android.features.signin

import com.evlenia.android.AppRunner
import com.evlenia.android.R
import com.evlenia.android.features.signin.Screen.dialog
import com.evlenia.android.features.signin.Screen.find
import com.evlenia.android.features.signin.Screen.shown
import com.evlenia.android.features.signin.Screen.tap
import com.evlenia.android.features.signin.Screen.tapMenuHeader
import com.evlenia.android.features.signin.Screen.texts
import com.evlenia.android.features.signin.Screen.type
import com.evlenia.android.managers.LoginManager
import com.evlenia.android.util.ProgressDialogUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Signing in from the side menu's header, and the answers that lead elsewhere than the menu. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    private lateinit var runner: AppRunner

    @After
    fun stop() = runner.stop()

    /** Starts as a guest, opens the sign-in dialog from the menu header and sends the email and password. */
    private fun signIn(vararg data: String, email: String = "buyer@example.com") {
        // Turns each name into a folder under the backend test resources and spreads them as the
        // runner's data folders.
        runner = AppRunner(*data.map { File("src/test/resources/backend/$it") }.toTypedArray())
        runner.launch()
        tapMenuHeader(runner)
        val signIn = dialog().window!!.decorView
        type(signIn, R.id.etEmail, email)
        type(signIn, R.id.etPassword, "secret-1")
        // Requests made while launching are dropped, so a check that nothing reached auth sees
        // only this tap.
        runner.backend.clearRequests()
        tap(signIn, R.id.btnSignin, runner)
    }

    @Test
    fun guestSignsInFromTheMenuHeader() {
        signIn()
        val auth = runner.backend.requests().first { it.path == "auth" }
        // The credentials go as headers named Email and Password on the auth call.
        assertEquals("buyer@example.com", auth.header("Email"))
        assertEquals("secret-1", auth.header("Password"))
        // A successful auth is followed by a sec/me request, and the menu then shows the welcome
        // and My folio.
        assertTrue(runner.backend.requests().any { it.path == "sec/me" })
        val menu = shown(runner.activity!!)
        assertTrue(menu.contains("Welcome, Alex Tan"))
        assertTrue(menu.contains("My folio"))
    }

    @Test
    fun anInvalidEmailIsRefusedBeforeAnyRequest() {
        // The email has no @, so the dialog refuses it and no auth request is sent.
        signIn(email = "buyer.example.com")
        assertTrue(texts(dialog().window!!.decorView).contains("Please enter valid email address"))
        assertFalse(runner.backend.requests().any { it.path == "auth" })
    }

    @Test
    fun aSecondFactorCodeCompletesTheSignIn() {
        signIn("signin-2fa")
        val twoFa = dialog().window!!.decorView
        // The second-factor dialog shows the prefix AB-, and the typed code is joined to it, so
        // typing 1234 sends AB-1234.
        assertTrue(texts(twoFa).contains("AB-"))
        type(twoFa, R.id.otp_textField, "1234")
        tap(twoFa, R.id.btn_proceed, runner)
        val verify = runner.backend.requests().first { it.method == "POST" && it.path == "2fa" }
        assertEquals("AB-1234", verify.param("twofa_code"))
        assertTrue(shown(runner.activity!!).contains("Welcome, Alex Tan"))
    }

    @Test
    fun aRefusedSecondFactorCodeIsToldAndEndsTheWait() {
        // Two folders are given: signin-2fa for the second-factor step and signin-2fa-refused for
        // refusing the code.
        signIn("signin-2fa-refused", "signin-2fa")
        val twoFa = dialog().window!!.decorView
        type(twoFa, R.id.otp_textField, "9999")
        tap(twoFa, R.id.btn_proceed, runner)
        assertTrue(texts(dialog().window!!.decorView).contains("The code is not valid."))
        // The progress dialog shown while the code is checked must be gone after the refusal.
        assertFalse(ProgressDialogUtil.isShowing())
    }

    @Test
    fun aPendingActivationOffersToResendTheEmail() {
        signIn("signin-pending")
        val prompt = dialog().window!!.decorView
        assertTrue(texts(prompt).contains("Your account is pending activation."))
        find(prompt, "Resend email")!!.performClick()
        runner.settle()
        val resend = runner.backend.requests().first { it.path == "send-activation-email" }
        // The resend request carries the email typed in the sign-in dialog, and the user stays
        // signed out.
        assertEquals("buyer@example.com", resend.param("email"))
        assertFalse(LoginManager.getInstance()!!.isLoggedIn())
    }

    @Test
    fun anErrorPageThatIsNotJsonEndsInAFailedSignIn() {
        signIn("signin-down")
        // The error page's status text reaches the user as a toast, and no login is kept.
        assertEquals("Service Unavailable", ShadowToast.getTextOfLatestToast())
        assertFalse(LoginManager.getInstance()!!.isLoggedIn())
    }

    @Test
    fun anExpiredPasswordIsReplacedAndTheSignInRetried() {
        signIn("signin-expired")
        val update = dialog().window!!.decorView
        type(update, R.id.etNewPassword, "fresh-pass")
        type(update, R.id.etConfirmPassword, "fresh-pass")
        tap(update, R.id.btnUpdate, runner)
        val reset = runner.backend.requests().first { it.path == "reset-password" }
        // The token from the expired-password answer, here tok-9, goes back as
        // forget_password_token along with the new password.
        assertEquals("tok-9", reset.param("forget_password_token"))
        assertEquals("fresh-pass", reset.param("user_password"))
        // The last auth call carries the new password, which shows that sign-in was retried with
        // it.
        assertEquals("fresh-pass", runner.backend.requests().last { it.path == "auth" }.header("Password"))
    }
}
