package com.evlenia.android.features.booking

import android.widget.Spinner
import android.widget.TextView
import com.evlenia.android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** A new EOI's buyer particulars, the form's rules, and linking a family member. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class BuyerParticularsTest {
    private val run = BookingRun()

    @Before
    fun open() {
        run.newEoiAtBuyersOverview()
        run.tap("Add buyer")
        run.tap("Individual")
        run.fillParticulars()
    }

    @After
    fun stop() = run.stop()

    private fun saveBuyer() {
        run.next()
        run.until("the buyer listed") { run.texts().contains("Alice Tan") }
    }

    /** The first buyer's particulars are saved, the buyer joins the EOI and is listed. */
    @Test
    fun theFirstBuyersParticularsAreSavedOnTheEoi() {
        saveBuyer()
        val buyer = run.sent("POST", "sec/buyers")
        assertEquals(listOf("ALICE", "S1234567D", "ALICE@EXAMPLE.COM", "eoi"),
            listOf("individual_first_name", "individual_national_id", "email_contact_value", "custom_validation_type").map { buyer.param(it) })
        run.sent("POST", "sec/eois/501/questions-answers/buyers/41")
        assertEquals("[[41,1]]", run.sent("PUT", "sec/eois/501").param("buyer_ids"))
    }

    /** The form's rules: required fields, email, NRIC, postcode length, a foreigner's national ID. */
    @Test
    fun theFormRefusesWhatItsRulesForbid() {
        assertEquals("Please enter First name *", refused(R.id.firstNameEditText, "", "Alice"))
        assertEquals("Please enter valid email address", refused(R.id.emailEditText, "alice@", "alice@example.com"))
        assertEquals("Email and retyped email do not match", refused(R.id.reTypeEmailEditText, "bob@example.com", "alice@example.com"))
        assertEquals("Please enter a valid NRIC No. *", refused(R.id.nricPassportEditText, "S1234567A", "S1234567D"))
        assertEquals("Please enter a valid Postal code - Length should be 6 characters", refused(R.id.postalCodeEditText, "23882", "238823"))
        run.pick(R.id.identityTypeSp, 1)
        run.type(R.id.nricPassportEditText, "E1234567")
        assertEquals("Please enter a valid Foreigner national ID *", refused(R.id.foreignerNationalIdEditText, "x", "AB-12345"))
        assertTrue(run.runner.backend.requests().none { it.path == "sec/buyers" })
    }

    /** An industry picked again offers its occupations once, after the one blank entry. */
    @Test
    fun anIndustryPickedAgainOffersItsOccupationsOnce() {
        run.pick(R.id.industryTypeSp, 1)
        run.pick(R.id.industryTypeSp, 2)
        run.pick(R.id.industryTypeSp, 1)
        val occupations = run.view(R.id.corporateOccupationSp, Spinner::class.java).adapter
        assertEquals(listOf("", "Accountant", "Bank Officer", "Financial Analyst", "Other"), (0 until occupations.count).map { occupations.getItem(it) })
    }

    /** Sets a field to a value the form must refuse, taps Next, and puts the good value back: the refusal shown. */
    private fun refused(field: Int, bad: String, good: String): String? {
        val view = run.find(TextView::class.java) { it.id == field }!!
        view.text = bad
        ShadowToast.reset()
        run.next()
        view.text = good
        return ShadowToast.getTextOfLatestToast()
    }

    /** Another EOI's buyer, found by EOI number and NRIC, is linked as family once the buyer's code checks out. */
    @Test
    fun aFamilyMemberIsLinkedAfterTheBuyersCode() {
        saveBuyer()
        run.tap("Add family member")
        run.type(R.id.eoiEditText, "EOI-502")
        run.type(R.id.nricPassportEditText, "S2222222G")
        run.tap("Next")
        assertEquals("EOI-502", run.sent("GET", "sec/eois/search").param("eoi_no"))
        run.until("the family member") { run.texts().contains("Eve Tan") }
        run.pick(R.id.relationSp, 1)
        run.tap("Proceed with SMS")
        val family = run.sent("POST", "sec/eois/501/families")
        assertEquals(listOf("41", "502", "43", "Parent", "phone1_contact"),
            listOf("eoi_buyer_id", "other_eoi_id", "other_eoi_buyer_id", "relationship", "field").map { family.param(it) })
        run.type(R.id.otp_textField, "123456")
        run.tap("Proceed")
        run.sent("GET", "verify2/FM123456")
        run.until("the overview again") { run.texts().contains("Add family member") }
    }
}
