/*
 * Signs in as an agent and drives the account screen and project management against canned backend
 * data. Both openAccount and openProjectManagement sign in before launching, because these screens
 * are reached only from the signed-in main screen. The account tests check the profile request
 * that Save sends and that an empty registration number stops it. The project tests switch
 * projects off in project management and check that they leave the project list and stay stored in
 * shared preferences after scrolling rebinds the rows.
 */
package com.evlenia.android.features.brokersettings

import android.app.Activity
import android.view.View
import android.widget.Switch
import androidx.recyclerview.widget.RecyclerView
import com.evlenia.android.AppRunner
import com.evlenia.android.R
import com.evlenia.android.features.dms.developersettings.views.MyAccountDetailBoxEditable
import com.evlenia.android.features.properties.overlay
import com.evlenia.android.features.signin.Screen.dialog
import com.evlenia.android.features.signin.Screen.find
import com.evlenia.android.features.signin.Screen.shown
import com.evlenia.android.features.signin.Screen.tapMenu
import com.evlenia.android.features.signin.Screen.tapText
import com.evlenia.android.features.signin.Screen.tapMenuHeader
import com.evlenia.android.features.signin.Screen.texts
import com.evlenia.android.repositories.PropertyRepository
import com.evlenia.android.util.Util
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The signed-in agent's account (from the menu header) and the projects hidden from the lists. */
@RunWith(RobolectricTestRunner::class)
class BrokerAccountTest {
    /**
     * Shared by most tests and stopped after each one; the scrolling test builds its own runner
     * with a longer project list.
     */
    private val runner = AppRunner(
        File("src/test/resources/backend/broker"),
        File("src/test/resources/backend/register"),
        File("src/test/resources/backend/agent"),
    )

    @After
    fun stop() = runner.stop()

    private fun openAccount(): View {
        runner.signIn("agent@example.com")
        runner.launch()
        tapMenuHeader(runner)
        // The account opens over the main screen, so this is the view tree of whatever screen is
        // on top after the header tap.
        return runner.activity!!.window.decorView
    }

    /**
     * The registration number and display name sit inside MyAccountDetailBoxEditable boxes, and
     * their inner EditText holds the value.
     */
    private fun field(root: View, id: Int) = root.findViewById<MyAccountDetailBoxEditable>(id).editText!!

    @Test
    fun theAgentEditsTheAccount() {
        val account = openAccount()
        // Opening the account loads the profile from the server before the fields are filled.
        assertTrue(runner.backend.requests().any { it.path == "sec/broker/profile" })
        assertEquals("R012345A", field(account, R.id.vRegistrationNo).text.toString())
        assertTrue(texts(account).contains("Harbour Realty"))
        tapText(account, "Edit", runner)
        field(account, R.id.vDisplayName).setText("Sam L.")
        tapText(account, "Save", runner)
        // Only the display name changed, yet the agency id and registration number are sent again
        // as loaded, so the PUT carries the whole profile.
        val put = runner.backend.requests().first { it.method == "PUT" && it.path == "sec/broker/profile" }
        assertEquals("Sam L.", put.param("user_display_name"))
        assertEquals("5", put.param("broker_agency_id"))
        assertEquals("R012345A", put.param("broker_reg_no"))
        assertTrue(texts(dialog().window!!.decorView).contains("Profile has been updated"))
    }

    @Test
    fun anEmptyRegistrationNumberIsRefused() {
        val account = openAccount()
        tapText(account, "Edit", runner)
        field(account, R.id.vRegistrationNo).setText("")
        tapText(account, "Save", runner)
        // Validation shows its message in a dialog, and the save then sends no request at all.
        assertTrue(texts(dialog().window!!.decorView).any { it.startsWith("Please enter") })
        assertFalse(runner.backend.requests().any { it.method == "PUT" })
    }

    /** The agent's settings, then project management; gives the main screen below it. */
    private fun openProjectManagement(runner: AppRunner): Activity {
        runner.signIn("agent@example.com")
        val main = runner.launch()
        tapMenu(runner, "Settings")
        // The button is on the settings screen shown inside main; settle lets project management
        // start so that runner.activity points at it.
        main.findViewById<View>(R.id.bProjectManagement).performClick()
        runner.settle()
        return main
    }

    @Test
    fun aProjectHiddenInProjectManagementLeavesTheProjectLists() {
        val main = openProjectManagement(runner)
        // Project management is now on top; its switch is found by the project name, and one tap
        // hides that project.
        val management = runner.activity!!
        (find(management.window.decorView, "Maple Residences") as Switch).performClick()
        // Finishing returns to main, where the Projects list is built again from the stored
        // choice.
        management.finish()
        runner.settle()
        tapMenu(runner, "Projects", main)
        assertFalse(shown(main).contains("Maple Residences"))
    }

    @Test
    fun projectsHiddenInProjectManagementStayHiddenWhenTheListScrolls() {
        // Thirty projects: more rows than the screen shows, so scrolling rebinds rows.
        val data = org.json.JSONObject(File("stubs/backend/data/GET/properties.json").readText())
        val projects = data.getJSONObject("data").getJSONArray("properties")
        // Ids 4 to 30 are copies of the first project, each with its own id, named_id and name,
        // which gives enough rows to scroll.
        for (id in 4..30) projects.put(org.json.JSONObject(projects.getJSONObject(0).toString()).put("id", id).put("named_id", "project-$id").put("name", "Project $id"))
        val runner = AppRunner(overlay("GET/properties.json" to data.toString()), File("src/test/resources/backend/broker"), File("src/test/resources/backend/agent"))
        try {
            openProjectManagement(runner)
            val management = runner.activity!!
            val list = management.findViewById<RecyclerView>(R.id.management_recyclerview)
            // Each switch's text is its project's name, so hidden holds the names of the four
            // projects switched off in the first four rows.
            val hidden = (0 until 4).map { list.getChildAt(it).findViewById<Switch>(R.id.project_switch).apply { performClick() }.text.toString() }
            // Scrolling to the end and back makes the list rebind recycled rows, and a rebind that
            // fired the switches again would change the stored set.
            list.scrollToPosition(29)
            runner.settle()
            list.scrollToPosition(0)
            runner.settle()
            val stored = Util.getSharedPrefs(management).getStringSet("ProjectPreference", null)
            // The preference holds named ids, and mapping them back to names must give exactly the
            // four projects that were switched off.
            assertEquals(hidden.toSet(), PropertyRepository.getInstance().getProperties().filter { it.getNamedId() in stored!! }.map { it.name }.toSet())
        } finally {
            runner.stop()
        }
    }
}
