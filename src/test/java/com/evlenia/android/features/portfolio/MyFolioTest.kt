/*
 * Drives the signed-in buyer's My folio screen against the my-folio data. Each test calls
 * openFolio first, which signs in, launches and taps the menu entry. It then acts through the
 * edit, change-password or delete-account views. Checks cover the requests the backend recorded
 * and the local state afterwards, such as LoginManager's cached user and credentials.
 * changePassword fills the three password fields in order and submits, leaving the assertions to
 * its callers.
 */
package com.evlenia.android.features.portfolio

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evlenia.android.AppRunner
import com.evlenia.android.R
import com.evlenia.android.features.signin.Screen.dialog
import com.evlenia.android.features.signin.Screen.find
import com.evlenia.android.features.signin.Screen.shown
import com.evlenia.android.features.signin.Screen.tapMenu
import com.evlenia.android.features.signin.Screen.tapText
import com.evlenia.android.features.signin.Screen.texts
import com.evlenia.android.features.signin.Screen.type
import com.evlenia.android.managers.LoginManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The signed-in buyer's folio: particulars, password and deleting the account. */
@RunWith(RobolectricTestRunner::class)
class MyFolioTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own runner, stopped by the
     * After hook.
     */
    private val runner = AppRunner(File("src/test/resources/backend/my-folio"))

    @After
    fun stop() = runner.stop()

    private fun openFolio(): View {
        runner.signIn("buyer@example.com")
        runner.launch()
        tapMenu(runner, "My folio")
        // Returns the whole window's view, so callers can reach views outside the content frame.
        return runner.activity!!.window.decorView
    }

    @Test
    fun theBuyerEditsTheBasicParticulars() {
        val folio = openFolio()
        // Opening the folio fetches the buyer's particulars from sec/buyers, and the screen shows
        // them.
        assertTrue(runner.backend.requests().any { it.path == "sec/buyers" })
        assertTrue(texts(folio).containsAll(listOf("Alex Tan", "buyer@example.com", "+6591234567")))
        folio.findViewById<View>(R.id.tvEdit).performClick()
        runner.settle()
        // The edit form is a new activity, read from runner.activity after settle.
        val edit = runner.activity!!
        type(edit.window.decorView, R.id.tvAddress, "8 Orchard Link")
        // Changing the phone and putting it back keeps Done for the changed address.
        type(edit.window.decorView, R.id.tvContactNumber, "+659123456")
        type(edit.window.decorView, R.id.tvContactNumber, "+6591234567")
        // tvRight is the Done action; it must still be visible, because the phone round trip must
        // not hide it while the address stays changed.
        assertEquals(View.VISIBLE, edit.findViewById<View>(R.id.tvRight).visibility)
        tapText(edit.window.decorView, "Done", runner)
        // The save is a PUT to sec/me; first throws if none was sent.
        val put = runner.backend.requests().first { it.method == "PUT" && it.path == "sec/me" }
        assertEquals("8 Orchard Link", put.param("user_address"))
        assertEquals("Information updated", ShadowToast.getTextOfLatestToast())
        assertTrue(edit.isFinishing)
        // The saved address also reaches LoginManager's cached user, not only the server.
        assertEquals("8 Orchard Link", LoginManager.getInstance()!!.userModel!!.address)
    }

    /** Fills and sends the change-password screen; returns that screen. */
    private fun changePassword(current: String, new: String, confirm: String): android.app.Activity {
        openFolio().findViewById<View>(R.id.tvEditPassword).performClick()
        // settle lets the password screen start before runner.activity is read.
        runner.settle()
        val screen = runner.activity!!
        val form = screen.window.decorView
        type(form, R.id.tvCurrentPassword, current)
        type(form, R.id.tvNewPassword, new)
        type(form, R.id.tvConfirmPassword, confirm)
        form.findViewById<View>(R.id.bUpdate).performClick()
        runner.settle()
        // Returned so callers can check whether the screen finished.
        return screen
    }

    @Test
    fun thePasswordIsChangedWithTheCurrentOne() {
        val screen = changePassword("secret-1", "secret-22", "secret-22")
        val put = runner.backend.requests().first { it.path == "sec/me/password" }
        assertEquals("secret-1", put.param("user_current_password"))
        assertEquals("secret-22", put.param("user_password"))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aNewPasswordThatDiffersFromItsConfirmationIsRefused() {
        changePassword("secret-1", "secret-22", "secret-23")
        assertTrue(texts(dialog().window!!.decorView).contains("Your new password and confirm password do not match"))
        // The mismatch is caught on the device, so no password request reaches the backend.
        assertFalse(runner.backend.requests().any { it.path == "sec/me/password" })
    }

    @Test
    fun theAccountIsDeletedAfterTheCodeIsVerified() {
        val folio = openFolio()
        // The delete button sits in a lower row of the recycler; scrolling to position 3 and
        // settling gets that row laid out, so findViewById can reach the button.
        folio.findViewById<RecyclerView>(R.id.rvPropertyDetail).scrollToPosition(3)
        runner.settle()
        folio.findViewById<View>(R.id.btnDelete).performClick()
        runner.settle()
        // The first dialog confirms the deletion, and its Delete leads to a second dialog that
        // asks for a code.
        tapText(dialog().window!!.decorView, "Delete", runner)
        val code = dialog().window!!.decorView
        // The code dialog shows the DL- prefix, and the user types only the digits.
        assertTrue(texts(code).contains("DL-"))
        type(code, R.id.otp_textField, "123456")
        code.findViewById<View>(R.id.btn_proceed).performClick()
        runner.settle()
        // The code sent is the prefix joined to the typed digits: DL- plus 123456 gives DL-123456,
        // followed by the DELETE of the account.
        assertEquals("DL-123456", runner.backend.requests().first { it.method == "POST" && it.path == "2fa" }.param("twofa_code"))
        assertTrue(runner.backend.requests().any { it.method == "DELETE" && it.path == "sec/me/delete" })
        assertFalse(LoginManager.isLoginCredentialAvailable())
        // Credentials are cleared locally, and the screen is back to the guest menu's sign-in row.
        assertTrue(shown(runner.activity!!).contains("Sign in / Register"))
    }
}
