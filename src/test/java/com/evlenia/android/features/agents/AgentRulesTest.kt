/*
 * Covers the error and validation paths of the agent screens. Each test builds its own runner with
 * overlay answers placed ahead of the property data, so a single request's answer can be replaced;
 * for example, the agents request answers with status 500 and a failure body. The tests check the
 * message the screen or alert shows and, through the backend's recorded requests, what was sent or
 * held back.
 */
package com.evlenia.android.features.agents

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.evlenia.android.AppRunner
import com.evlenia.android.R
import com.evlenia.android.features.agents.agentSearch.SearchForAgent
import com.evlenia.android.features.properties.alertMessage
import com.evlenia.android.features.properties.latestAlert
import com.evlenia.android.features.properties.overlay
import com.evlenia.android.features.properties.propertyData
import com.evlenia.android.features.properties.waitFor
import com.evlenia.android.managers.navigation.Destination
import com.evlenia.android.managers.navigation.NavigationManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The error paths and form rules under the agent directory and the agent search. */
@RunWith(RobolectricTestRunner::class)
class AgentRulesTest {
    /**
     * Nullable because each test builds its own runner; the After hook stops whichever one was
     * made, and does nothing when a test failed before building one.
     */
    private var runner: AppRunner? = null

    @After
    fun stop() { runner?.stop() }

    /**
     * Overlay folders come first, so their files answer before the shared property data does.
     */
    private fun start(vararg data: File) = AppRunner(*data, propertyData).also { runner = it }

    private fun openSearch(runner: AppRunner): SearchForAgent {
        val main = runner.launch()
        main.startActivityForResult(Intent(main, SearchForAgent::class.java), 1122)
        runner.settle()
        return runner.activity as SearchForAgent
    }

    @Test
    fun agentsErrorAnswerOffersARetryThatAsksAgain() {
        // Both overlay files are keyed by method and path: one gives the body, the other the HTTP
        // status.
        val runner = start(overlay("GET/agencies/agents.json" to """{"success":false,"code":500,"message":"down"}""", "GET/agencies/agents.status" to "500"))
        val main = runner.launch()
        NavigationManager.getInstance()!!.navigateTo(Destination("AGENT_PAGE", null), main as AppCompatActivity)
        runner.settle()
        val message = main.findViewById<View>(R.id.view_user_message)
        // Polls until the refresh icon shows, since the error view may appear only after the
        // failed request returns.
        waitFor("the retry") { message.findViewById<View>(R.id.iv_user_message_refresh).visibility == View.VISIBLE }
        assertEquals("Unexpected error!", message.findViewById<TextView>(R.id.tv_user_message).text.toString())
        // Clearing the log first means the check below sees only the request the retry tap makes.
        runner.backend.clearRequests()
        message.performClick()
        runner.settle()
        assertTrue(runner.backend.requests().any { it.path == "agencies/agents" })
    }

    @Test
    fun anEmptyAgentSearchAsksForTextAndSendsNothing() {
        val runner = start()
        // The search field is left empty, so the tap meets the empty-text rule; the alert is read
        // straight after the tap, with no settle.
        openSearch(runner).findViewById<View>(R.id.btnSearch).performClick()
        assertEquals("Please enter text to search", alertMessage())
        // Searching the whole log proves that no search was sent at any point.
        assertNull(runner.backend.requests().firstOrNull { it.path == "brokers/search" })
    }

    @Test
    fun anUnknownAgentIsOfferedRegistrationByCEANumber() {
        // An empty agents array is the answer that leads to the registration offer.
        val runner = start(overlay("GET/brokers/search.json" to """{"success":true,"code":200,"data":{"agents":[]}}"""))
        val search = openSearch(runner)
        search.findViewById<EditText>(R.id.etSearch).setText("Nobody")
        search.findViewById<View>(R.id.btnSearch).performClick()
        runner.settle()
        val register = latestAlert()
        assertEquals("Register agent", register.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
        // Proceeding while the code field is still empty brings up the prompt for a code.
        register.findViewById<View>(R.id.btnProceed)!!.performClick()
        assertEquals("Please enter code", alertMessage())
    }
}
