/*
 * Hands the app a shared project link the way another app would, letting the manifest's intent
 * filter choose the activity, and checks where the start lands. A project the server knows opens
 * in PropertyDetailFragment after the share code is reported back. A project it does not know
 * opens the link itself in WebViewFragment.
 */
package com.evlenia.android.features.common

import com.evlenia.android.features.texts
import com.evlenia.android.features.findViewByType
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import com.evlenia.android.AppRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** A shared link, opened from outside, starts the app and opens the project it names. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {
    /** The link as another app hands it over: the manifest's filter picks the activity. */
    private fun linkIntent(link: String): Intent {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        // resolveActivity gives null when no filter matches, so the !! fails the test if the
        // manifest stops accepting the link.
        return intent.setClassName(app, app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
    }

    @Test
    fun sharedProjectLinkOpensTheProjectsDetails() {
        val runner = AppRunner(File("src/test/resources/backend/shell"))
        try {
            val detail = runner.launch(linkIntent("http://127.0.0.1:18080/1?share_code=abc"))
            // The share code goes back to the server as the first query parameter, whatever
            // follows the first ampersand.
            assertEquals("share_code=abc", runner.backend.awaitRequest("GET", "properties/1/track-share-link-back", 0)!!.query.substringBefore('&'))
            assertEquals(listOf("PropertyDetailFragment"), shownFragments(detail))
            assertTrue(detail.texts().toString(), detail.texts().contains("Maple Residences"))
        } finally {
            runner.stop()
        }
    }

    @Test
    fun linkToAProjectTheServerDoesNotKnowOpensInTheWebView() {
        val runner = AppRunner()
        try {
            val page = runner.launch(linkIntent("http://127.0.0.1:18080/9?share_code=abc"))
            assertEquals(listOf("WebViewFragment"), shownFragments(page))
            // The web view loads the link unchanged, share code included.
            assertEquals("http://127.0.0.1:18080/9?share_code=abc", shadowOf(page.window.decorView.findViewByType(WebView::class.java)!!).lastLoadedUrl)
        } finally {
            runner.stop()
        }
    }
}
