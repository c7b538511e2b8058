/*
 * Walks registration from the side menu's sign-in dialog against the register backend data, once
 * for a buyer and once for an agent. openForm taps through the dialogs in turn and re-reads
 * dialog() after every step, because each tap opens a new latest dialog. fill writes straight into
 * the edit text inside a TextInputLayout. The tests check the POST the backend recorded, the
 * dialog shown afterwards, and the field error that stops an incomplete agent form from sending
 * anything.
 */
package com.evlenia.android.features.signin

import android.view.View
import com.evlenia.android.AppRunner
import com.evlenia.android.R
import com.evlenia.android.features.signin.Screen.dialog
import com.evlenia.android.features.signin.Screen.find
import com.evlenia.android.features.signin.Screen.shown
import com.evlenia.android.features.signin.Screen.tap
import com.evlenia.android.features.signin.Screen.tapMenuHeader
import com.evlenia.android.features.signin.views.RegistrationSuccessfulDialog
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** Registering from the sign-in dialog, as a buyer or as an agent of an agency. */
@RunWith(RobolectricTestRunner::class)
class RegisterTest {
    private val runner = AppRunner(File("src/test/resources/backend/register"))

    @After
    fun stop() = runner.stop()

    /** From the menu header: sign-in, Register, the buyer's or agent's card, the terms accepted; the form is shown. */
    private fun openForm(card: Int): View {
        // The app starts as a guest, so the menu header opens the sign-in dialog.
        runner.launch()
        tapMenuHeader(runner)
        tap(dialog().window!!.decorView, R.id.tvRegister, runner)
        tap(dialog().window!!.decorView, card, runner)
        tap(dialog().window!!.decorView, R.id.btnAccept, runner)
        return dialog().window!!.decorView
    }

    private fun fill(form: View, id: Int, text: String) {
        // The form's fields are TextInputLayouts, so the text goes into their inner edit text.
        form.findViewById<TextInputLayout>(id).editText!!.setText(text)
    }

    @Test
    fun aBuyerRegisters() {
        val form = openForm(R.id.card_buyer)
        fill(form, R.id.viewFirstName, "Kim")
        fill(form, R.id.viewLastName, "Ong")
        fill(form, R.id.viewEmail, "kim@example.com")
        tap(form, R.id.btnRegister, runner)
        // Only a POST to register counts; other requests on that path are ignored.
        val register = runner.backend.requests().first { it.method == "POST" && it.path == "register" }
        assertEquals("kim@example.com", register.param("user_email"))
        assertEquals("Ong", register.param("user_last_name"))
        // The latest dialog after registering must be the success dialog.
        assertTrue(dialog() is RegistrationSuccessfulDialog)
        // The menu then greets the new user by first name.
        assertTrue(shown(runner.activity!!).contains("Welcome, Kim"))
    }

    @Test
    fun anAgentPicksTheAgencyAndRegistersWithTheBrokerDetails() {
        val form = openForm(R.id.card_agent)
        fill(form, R.id.viewFirstName, "Lee")
        fill(form, R.id.viewLastName, "Tan")
        fill(form, R.id.viewEmail, "lee@example.com")
        fill(form, R.id.countryPhoneNumber, "91234567")
        fill(form, R.id.agentNumber, "R054321B")
        fill(form, R.id.agentNRIC, "S1234567D")
        // The agency field opens a separate activity that lists agencies; runner.activity is that
        // picker afterwards.
        tap(form, R.id.agencyName, runner)
        val agencies = runner.activity!!
        // The text's parent gets the tap rather than the text view itself, because the parent
        // holds the row's listener.
        find(agencies.window.decorView, "Harbour Realty")!!.let { (it.parent as View).performClick() }
        runner.settle()
        // Picking an agency finishes the picker, and form still refers to the registration form
        // underneath.
        assertTrue(agencies.isFinishing)
        tap(form, R.id.btnRegister, runner)
        val register = runner.backend.requests().first { it.method == "POST" && it.path == "register-broker" }
        // The agency picked by name is sent by the id the data gives it.
        assertEquals("5", register.param("broker_agency_id"))
        assertEquals("R054321B", register.param("broker_reg_no"))
        // The number is sent with the country code joined in front of the typed digits: 91234567
        // becomes +6591234567.
        assertEquals("+6591234567", register.param("user_phone1"))
    }

    @Test
    fun anAgentWithoutAContactNumberIsRefused() {
        val form = openForm(R.id.card_agent)
        fill(form, R.id.viewFirstName, "Lee")
        fill(form, R.id.viewLastName, "Tan")
        fill(form, R.id.viewEmail, "lee@example.com")
        tap(form, R.id.btnRegister, runner)
        // The missing number is caught before any request: the error sits on the phone layout.
        assertEquals("Please enter a valid Contact No required", form.findViewById<TextInputLayout>(R.id.countryPhoneNumber).error.toString())
        // No recorded path starts with register, which covers both register and register-broker.
        assertFalse(runner.backend.requests().any { it.path.startsWith("register") })
    }
}
