package com.evlenia.android.features.deeplink

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.RadioButton
import com.evlenia.android.AppRunner
import com.evlenia.android.R
import com.evlenia.android.features.booking.documentsigning.views.DocumentSigningFragment
import com.evlenia.android.features.common.ui.activities.SplashActivity
import com.evlenia.android.features.assertShows
import com.evlenia.android.features.data
import com.evlenia.android.features.frames
import com.evlenia.android.features.dialogView
import com.evlenia.android.features.returnResult
import com.evlenia.android.features.tap
import com.evlenia.android.features.texts
import com.evlenia.android.features.withText
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A buyer opens the emailed signing link and signs a sale document in the app. */
@RunWith(RobolectricTestRunner::class)
class EmailedLinkSigningJobTest {
    private val runner = AppRunner(data("dlsigning"))

    @After
    fun stop() = runner.stop()

    private fun openLink(key: String): Activity {
        val app = RuntimeEnvironment.getApplication()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("http://127.0.0.1:18080/docs/sale_buyers/$key/900"))
            .setClass(app, SplashActivity::class.java)
        return runner.launch(link)
    }

    /** The link opens the signing tutorial for the buyer's unit, and Skip lists the sale's documents. */
    @Test
    fun theEmailedLinkLeadsThroughTheTutorialToTheDocuments() {
        val tutorial = openLink("KEY1")
        tutorial.assertShows("Maple Residences, Block 12, #05-12", "You have 2 documents to sign.")

        tutorial.tap("Skip", runner)
        runner.backend.awaitRequest("GET", "pub/sale-buyers/KEY1/900/documents", 5000)
        runner.frames()
        val documents = runner.activity!!.texts()
        assertTrue(documents.containsAll(listOf("Option to Purchase", "Read and sign")))
        assertTrue(documents.containsAll(listOf("Buyer Declaration", "Download or print")))
    }

    @Test
    fun aDocumentWhoseSigneesComeAsAnEmptyStringIsStillListed() {
        openLink("KEY2").tap("Skip", runner)
        runner.backend.awaitRequest("GET", "pub/sale-buyers/KEY2/900/documents", 5000)
        runner.frames()
        assertTrue(runner.activity!!.texts().containsAll(listOf("Option to Purchase", "Buyer Declaration")))
    }

    @Test
    fun aLinkWithEverythingSignedSaysSoAndOpensNoTutorial() {
        openLink("DONE1")
        assertTrue(texts(dialogView()).contains("All documents are already signed"))
        assertFalse(runner.backend.requests().any { it.path.endsWith("/documents") })
    }

    /** The buyer reads and signs a document in the signing page; the list follows it until it is signed. */
    @Test
    fun theBuyerSignsADocumentInTheAppAndSeesItSigned() {
        openLink("KEY1").tap("Skip", runner)
        val documents = runner.activity!!
        documents.tap("Option to Purchase", runner)

        val signing = runner.activity!!
        val page = shadowOf(signing.findViewById<WebView>(R.id.document_signing_webview))
        assertTrue(page.lastLoadedUrl.startsWith("http://127.0.0.1:18080/pub/documents/77?signee_token=tok-51&api_token="))
        assertEquals("stand-in-app-auth", page.lastAdditionalHttpHeaders["Authorization"])

        // The page reports the signature through the bridge the fragment gives it.
        (page.getJavascriptInterface("DocumentSignedEvent") as DocumentSigningFragment.WebAppInterface).postMessage(true)
        runner.returnResult(documents, signing)

        runner.backend.awaitRequest("GET", "pub/sales/900/documents/31/open", 5000)
        runner.frames()
        assertEquals(2, documents.texts().count { it == "Download or print" })
    }

    /** A link on the signing page to another site opens outside the app; the signing page stays in the WebView. */
    @Test
    fun aLinkToAnotherSiteOpensOutsideTheApp() {
        openLink("KEY1").tap("Skip", runner)
        runner.activity!!.tap("Option to Purchase", runner)
        val webView = runner.activity!!.findViewById<WebView>(R.id.document_signing_webview)
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "https://example.com/terms")
        assertTrue(shadowOf(webView).lastLoadedUrl.startsWith("http://127.0.0.1:18080/pub/documents/77?"))
        assertEquals("https://example.com/terms", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.dataString)
    }

    /** A required selection left unanswered, its skip box never touched, is asked for, and nothing is saved. */
    @Test
    @Config(qualifiers = "w800dp-h2400dp")
    fun anUnansweredRequiredSelectionIsAskedFor() {
        openSelections("SEL1").confirmSelections()
        assertTrue(texts(dialogView()).contains("Please select the selection No 2"))
        assertFalse(runner.backend.requests().any { it.method == "POST" && it.path == "pub/sale-buyers/SEL1/selections" })
    }

    /** The saved "Wardrobe mirror" ticks its own box, not the "Wardrobe" whose name it holds. */
    @Test
    @Config(qualifiers = "w800dp-h2400dp")
    fun aSavedChoiceTicksOnlyItsOwnBox() {
        val selections = openSelections("SEL1")
        assertEquals(true to false, selections.box("Wardrobe mirror").isChecked to selections.box("Wardrobe").isChecked)
    }

    /** A saved answer without the default choice leaves the default unticked. */
    @Test
    @Config(qualifiers = "w800dp-h2400dp")
    fun aSavedAnswerLeavesTheDefaultChoiceUnticked() {
        assertFalse(openSelections("SEL1").box("Shelf").isChecked)
    }

    /** The default "Oak" unticked for "Tile", and the hob picked: the flooring is saved as "Tile" alone. */
    @Test
    @Config(qualifiers = "w800dp-h2400dp")
    fun anUntickedDefaultChoiceIsNotSaved() {
        val selections = openSelections("SEL1")
        selections.box("Oak").performClick()
        selections.box("Tile").performClick()
        (selections.window.decorView.withText("Gas") as RadioButton).performClick()
        runner.frames()
        selections.confirmSelections()
        val saved = runner.backend.awaitRequest("POST", "pub/sale-buyers/SEL1/selections", 5000)!!.body
        val answers = JsonParser.parseString(saved).asJsonObject["body"].asJsonArray.map { answer -> answer.asJsonArray.map { it.asString } }
        assertEquals(listOf("53", "[\"Tile\"]"), answers.first { it[0] == "53" })
    }

    /** The selections link (its sale token last) opens the sale's selections. */
    private fun openSelections(key: String): Activity {
        val app = RuntimeEnvironment.getApplication()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("http://127.0.0.1:18080/selections/sale_buyers/900/$key"))
            .setClass(app, SplashActivity::class.java)
        return runner.launch(link).also { runner.frames() }
    }

    private fun Activity.box(name: String) = window.decorView.withText(name) as? CheckBox ?: error("no \"$name\" box on screen: ${texts()}")

    /** Next, and the selections confirmed in the dialog. */
    private fun Activity.confirmSelections() {
        findViewById<android.view.View>(R.id.bookingToolbarNextButton).performClick()
        runner.frames()
        dialogView().tap("Yes, I am sure", runner)
    }
}
