package com.evlenia.android.features.booking

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.evlenia.android.R
import com.evlenia.android.features.booking.buyerdocuments.views.BookingBuyerDocumentsViewFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** A sale's documents steps after the buyers overview, on a tablet as sales run. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "sw720dp-w720dp-h1280dp")
class BookingDocumentsTest {
    private var run = BookingRun(File("src/test/resources/backend/bookingdocs"))

    @After
    fun stop() = run.stop()

    /** The buyers overview passed (the buyers confirmed in its dialog, the sale refreshed) on to the sale documents. */
    private fun atSaleDocuments() {
        run.saleBuyersConfirmed()
        run.until("the document listed") { run.texts().contains("Option to Purchase") }
    }

    /** The sale's documents are fetched and listed under their buyer with their signing status; the buyer
     *  not present (to sign through the emailed link) lets the sale go on to the buyer documents. */
    @Test
    fun theSaleDocumentsAreListedAndTheAbsentBuyerGoesOn() {
        atSaleDocuments()
        run.sent("GET", "sec/sales/801/documents")
        assertTrue(run.texts().toString(), run.texts().contains(run.activity.getString(R.string.buyer_sale_doc_read_and_sign)))
        run.view(R.id.cbBuyerNotPresent, CheckBox::class.java).isChecked = true
        run.runner.settle()
        run.next()
        run.until("the buyer documents") { run.texts().contains("Buyer 1: Alice Tan") }
    }

    /** A sale with no property documents to sign says so, and Next goes on to the buyer documents. */
    @Test
    fun aSaleWithoutDocumentsGoesOn() {
        run = BookingRun(File("src/test/resources/backend/bookingdocs-none"), File("src/test/resources/backend/bookingdocs"))
        run.saleBuyersConfirmed()
        run.sent("GET", "sec/sales/801/documents")
        run.view(R.id.tvNoDocumentsMsg, View::class.java)
        run.next()
        run.until("the buyer documents") { run.texts().contains("Buyer 1: Alice Tan") }
    }

    /** A sale whose EOI carries no documents list (the field left out) lists the buyer documents all the same. */
    @Test
    fun anEoiWithoutADocumentsListListsTheBuyerDocuments() {
        run = BookingRun(File("src/test/resources/backend/bookingdocs-nolist"), File("src/test/resources/backend/bookingdocs"))
        atSaleDocuments()
        run.view(R.id.cbBuyerNotPresent, CheckBox::class.java).isChecked = true
        run.runner.settle()
        run.next()
        run.until("the buyer documents") { run.texts().contains("Buyer 1: Alice Tan") }
    }

    /** A buyer's document picked from the gallery goes to the S3 stand-in, then is saved on the buyer; a payment
     *  added on the sale, whose EOI carries none, is sent as its instrument and the step goes on. */
    @Test
    fun aBuyerDocumentAndAPaymentAreSavedAndTheStepGoesOn() {
        atSaleDocuments()
        run.view(R.id.cbBuyerNotPresent, CheckBox::class.java).isChecked = true
        run.runner.settle()
        run.next()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)
        run.tap("NRIC front")
        run.view(R.id.galleryBtn, View::class.java).performClick()
        val pick = shadowOf(run.activity).nextStartedActivityForResult
        val image = File.createTempFile("nric", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(run.activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        run.runner.settle()
        val saved = run.sent("POST", "sec/buyers/41/documents")
        assertEquals("NRIC front" to "1", saved.param("name") to saved.param("document_kind"))
        val key = saved.param("file_uri")!!
        assertTrue(key, key.startsWith("users/") && key.endsWith(".jpg"))
        run.tap("Add payment")
        run.pick(R.id.paymentTypeSp, 1)
        run.type(R.id.amountReferenceViewEditText, ".")
        run.type(R.id.amountReferenceViewEditText, "1000")
        run.next()
        run.tap("Confirm")
        val instrument = run.sent("POST", "sec/eois/701/instruments")
        assertEquals("4" to "1000.0", instrument.param("type") to instrument.param("amount"))
        run.until("the agents step, the booking's agent listed") { run.texts().contains("Sam Lee") }
    }

    /** The buyer documents' view made again (its fragment detached and attached, as when it comes back from a back
     *  stack) lists the same rows as before. */
    @Test
    fun theBuyerDocumentsAreListedAgainWhenTheirViewIsMadeAgain() {
        atSaleDocuments()
        run.view(R.id.cbBuyerNotPresent, CheckBox::class.java).isChecked = true
        run.runner.settle()
        run.next()
        run.until("the buyer documents") { run.texts().contains("Buyer 1: Alice Tan") }
        val rows = run.activity.findViewById<RecyclerView>(R.id.rv_buyer_document).adapter!!.itemCount
        val fragments = (run.activity as AppCompatActivity).supportFragmentManager
        val documents = fragments.fragments.first { it is BookingBuyerDocumentsViewFragment }
        fragments.beginTransaction().detach(documents).commitNow()
        fragments.beginTransaction().attach(documents).commitNow()
        run.runner.settle()
        assertEquals(rows, run.activity.findViewById<RecyclerView>(R.id.rv_buyer_document).adapter?.itemCount)
        assertTrue(run.texts().toString(), run.texts().contains("Buyer 1: Alice Tan"))
    }

    /** A FAST Cash payment shows the developer's account to pay into: the one marked as the default crediting account. */
    @Test
    fun fastCashShowsTheDefaultCreditingAccount() {
        atSaleDocuments()
        run.view(R.id.cbBuyerNotPresent, CheckBox::class.java).isChecked = true
        run.runner.settle()
        run.next()
        run.tap("Add payment")
        run.pick(R.id.paymentTypeSp, 2)
        val account = run.view(R.id.tvAccountValue, TextView::class.java).text.toString()
        assertTrue(account, account.startsWith("OCBC\n501-222222-2\n"))
    }
}
