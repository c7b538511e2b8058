/*
 * Drives the agency and agent screens of the launched app against the property backend data. Pages
 * are opened by navigation type, rows of the list are read and tapped, and the test checks both
 * the screen and the query parameters the backend received. The agent search is started for a
 * result, as a calling screen would start it, and the result code and the picked agent are read
 * straight from the search activity's shadow.
 */
package com.evlenia.android.features.agents

import com.evlenia.android.features.texts
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.evlenia.android.AppRunner
import com.evlenia.android.R
import com.evlenia.android.features.agents.agent.models.AgentModel
import com.evlenia.android.features.agents.agent.views.AgentDetailFragment
import com.evlenia.android.features.agents.agentSearch.SearchForAgent
import com.evlenia.android.features.properties.propertyData
import com.evlenia.android.features.properties.row
import com.evlenia.android.features.properties.texts
import com.evlenia.android.managers.navigation.Destination
import com.evlenia.android.managers.navigation.NavigationManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The agencies, the agents and an agent's details, and finding an agent. */
@RunWith(RobolectricTestRunner::class)
class AgentDirectoryTest {
    /**
     * JUnit makes a new instance for every test, so each test gets its own runner, backend and
     * bucket.
     */
    private val runner = AppRunner(propertyData)

    @After
    fun stop() = runner.stop()

    private fun go(activity: Activity, type: String) {
        // The destination carries only a type; settle then lets the new page request and show its
        // data.
        NavigationManager.getInstance()!!.navigateTo(Destination(type, null), activity as AppCompatActivity)
        runner.settle()
    }

    private fun list(activity: Activity) = activity.findViewById<RecyclerView>(R.id.rv_properties_load_more_recycler)

    /** The agencies page (menu entry 61) lists the agencies; one opens its agents. */
    @Test
    fun agenciesListAndOpenTheirAgents() {
        val main = runner.launch()
        go(main, "AGENCY_PAGE")
        val agencies = list(main)
        // single fails if the agency appears in no row or in more than one, so the data has to
        // list it exactly once.
        val harbour = (0 until agencies.adapter!!.itemCount).map { row(agencies, it) }.single { texts(it).contains("Harbour Realty") }
        // The first row is checked by position, which ties the test to the order the backend data
        // gives.
        assertTrue(texts(row(agencies, 0)).contains("Garden Homes Agency"))
        harbour.performClick()
        runner.settle()
        val request = runner.backend.requests().last { it.path == "agencies/agents" }
        // The tapped agency's id is sent as the agency_id query parameter.
        assertEquals("5", request.param("agency_id"))
        // runner.activity is read after settle because the agents may be shown on an activity
        // other than main.
        assertTrue(texts(row(list(runner.activity!!), 0)).toString(), texts(row(list(runner.activity!!), 0)).any { it.contains("Alice Tan") })
    }

    /** The agents page (menu entry 62) shows the agents; a tapped agent's details show name, phone, email and registration. */
    @Test
    fun agentsGridAndAnAgentsDetails() {
        val main = runner.launch()
        go(main, "AGENT_PAGE")
        row(list(main), 1).performClick()
        runner.settle()
        val detail = runner.activity!!
        // The details are a fragment hosted by whatever activity settle ends on, so the check
        // looks at that activity's fragments.
        assertTrue((detail as FragmentActivity).supportFragmentManager.fragments.any { it is AgentDetailFragment })
        val info = detail.findViewById<android.widget.TextView>(R.id.tvAgentInfo).text.toString()
        listOf("Ben Lim", "+65 9000 0022", "ben@harbourrealty.example", "R067890B").forEach { assertTrue(info, info.contains(it)) }
    }

    /** Searching for an agent asks brokers/search and hands the picked agent back to the caller. */
    @Test
    fun findAnAgentAndPickThem() {
        val main = runner.launch()
        // Started for a result, so the search can hand the picked agent back through its result
        // intent.
        main.startActivityForResult(Intent(main, SearchForAgent::class.java).putExtra("isForTransfer", true), 1122)
        runner.settle()
        val search = runner.activity as SearchForAgent
        search.findViewById<EditText>(R.id.etSearch).setText("Ben")
        search.findViewById<View>(R.id.btnSearch).performClick()
        runner.settle()
        val request = runner.backend.requests().last { it.path == "brokers/search" }
        assertEquals("Ben", request.param("criteria"))
        val found = row(search.findViewById(R.id.rv_search_items), 0)
        assertTrue(texts(found).containsAll(listOf("Ben Lim", "R067890B", "Harbour Realty")))
        // No settle follows the tap, so the result is read from the search activity's shadow; the
        // test expects code 1003 and an agent with userId 22.
        found.performClick()
        assertEquals(1003, shadowOf(search).resultCode)
        assertEquals(22, (shadowOf(search).resultIntent.getSerializableExtra("agent") as AgentModel).userId)
    }
}
