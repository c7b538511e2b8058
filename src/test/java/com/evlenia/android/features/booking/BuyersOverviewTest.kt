package com.evlenia.android.features.booking

import android.view.View
import android.widget.CheckBox
import android.widget.Spinner
import com.evlenia.android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/** A sale's buyers overview and what the agent adds from it, on a tablet as sales run. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "sw800dp-w800dp-h1280dp")
class BuyersOverviewTest {
    private var run = BookingRun()

    @After
    fun stop() = run.stop()

    /** The EOI's buyers are fetched and listed with the entity type. */
    @Test
    fun theBuyersAreListedWithTheirEntityType() {
        run.saleAtBuyersOverview()
        run.until("the buyer listed") { run.texts().contains("Alice Tan") }
        assertTrue(run.texts().contains("INDIVIDUAL"))
        run.sent("GET", "sec/buyers/41")
    }

    /** A listed buyer's particulars open from the overview, with a saved answer the buyer left blank. */
    @Test
    fun aListedBuyersParticularsOpenWithAnAnswerLeftBlank() = openListedBuyer("booking-answers", "Any remarks?")

    /** With [data] layered on the backend, the listed buyer's particulars opened from the overview, [question] shown. */
    private fun openListedBuyer(data: String, question: String) {
        run = BookingRun(File("src/test/resources/backend/$data"))
        run.saleAtBuyersOverview()
        run.until("the buyer listed") { run.texts().contains("Alice Tan") }
        run.view(R.id.view2, View::class.java).performClick()
        run.runner.settle()
        run.until("the buyer's particulars") { run.texts().contains(question) }
    }

    /** A listed buyer's saved checkbox answer ["Option 10"] ticks "Option 10" only, not "Option 1". */
    @Test
    fun aSavedCheckboxAnswerTicksOnlyItsOwnChoice() {
        openListedBuyer("booking-checkanswer", "Which options?")
        val box = { name: String -> run.find(CheckBox::class.java, shown = false) { it.text.toString() == name }!!.isChecked }
        assertEquals(false to true, box("Option 1") to box("Option 10"))
    }

    /** A non-buyer payee's particulars are saved as a payee, who is then listed with the buyers. */
    @Test
    fun aNonBuyerPayeeIsSavedAndListed() {
        run.saleAtBuyersOverview()
        run.tap("Add non-buyer payee")
        run.tap("Individual")
        run.fillParticulars("Ben", "S7654321F", "ben@example.com")
        run.pick(R.id.relationshipSp, 1)
        run.next()
        val payee = run.sent("POST", "sec/buyers")
        assertEquals("non_buyer_payee" to "S7654321F", payee.param("object_type") to payee.param("individual_national_id"))
        run.until("the payee listed") { run.texts().contains("Ben Ong") }
    }

    /** Where the project's country has no residence types, the form's optional residence type is left out and the payee saved. */
    @Test
    fun aPayeeIsSavedWhereTheCountryHasNoResidenceTypes() {
        run = BookingRun(File("src/test/resources/backend/booking-noresidence"))
        aNonBuyerPayeeIsSavedAndListed()
        assertNull(run.sent("POST", "sec/buyers").param("residence_type"))
    }

    /** A beneficiary of the trust is saved on the EOI, which had none, and is listed. */
    @Test
    fun aBeneficiaryIsSavedOnTheEoi() {
        run.saleAtBuyersOverview()
        run.tap("Add beneficiary")
        run.type(R.id.legalNameEditText, "Carol Lim")
        run.type(R.id.identityNumberEditText, "S8888888C")
        run.pick(R.id.genderSp, 1)
        run.type(R.id.dobEditText, "Apr 05, 1990")
        run.type(R.id.houseBlkNoEditText, "1")
        run.type(R.id.postalCodeEditText, "238823")
        run.view(R.id.nationalitySp, Spinner::class.java)
        run.next()
        val beneficiary = run.sent("POST", "sec/eois/701/beneficiaries")
        assertEquals("CAROL LIM" to "1990-04-05 12:00:00", beneficiary.param("legal_name") to beneficiary.param("dob"))
        run.until("the beneficiary listed") { run.texts().contains("CAROL LIM") }
    }

    /** Another AML/CFT entity is saved for the EOI, which had none, and is listed. */
    @Test
    fun anotherAmlCftEntityIsSaved() {
        run.saleAtBuyersOverview()
        run.tap("Add other AML/CFT entity")
        run.type(R.id.legalNameEditText, "David Koh")
        run.next()
        val entity = run.sent("POST", "sec/aml-scan-other-entities")
        assertEquals("DAVID KOH" to "701", entity.param("legal_name") to entity.param("eoi_id"))
        run.until("the entity listed") { run.texts().contains("DAVID KOH") }
    }

    /** The other AML/CFT entities an EOI arrives with (its aml_scan_other_entities) are listed. */
    @Test
    fun theEoisOtherAmlCftEntitiesAreListed() {
        run = BookingRun(File("src/test/resources/backend/booking-amlentities"))
        run.saleAtBuyersOverview()
        run.until("the entity listed") { run.texts().contains("EVAN NG") }
    }
}
