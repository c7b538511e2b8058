/*
 * Checks the side drawer menu against recorded backend data. For each role, a fresh AppRunner is
 * built from that role's data folders; it signs in, launches the main activity, opens the drawer
 * and compares its row texts. It then taps one entry and checks both the fragment shown and the
 * request the backend recorded. Signing out through the logout icon must bring back the guest
 * rows. Gated entries are judged by the latest dialog's text. An entry that no built menu contains
 * is reached by posting a MenuItem on SSBus. Each runner is stopped in a finally block, so one
 * failing assertion still stops it.
 */
package com.evlenia.android.features.menu

import com.evlenia.android.features.texts
import com.evlenia.android.features.findViewByType
import android.app.Activity
import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.evlenia.android.AppRunner
import com.evlenia.android.R
import com.evlenia.android.eventbus.SSBus
import com.evlenia.android.features.common.shownFragments
import com.evlenia.android.features.common.tapText
import com.evlenia.android.features.common.ui.views.LeftMenu
import com.evlenia.android.features.menu.models.MenuItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/** The side menu is built for the signed-in role and its entries open their screens. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class SideMenuTest {
    /**
     * Root folder of the backend data; the role folders used below are subfolders of it.
     */
    private val data = File("src/test/resources/backend")
    /**
     * Expected drawer rows for a signed-out user, in display order; assertEquals on lists checks
     * both order and count, so any added guest row must be added here too.
     */
    private val guestMenu = listOf("Sign in / Register", "Projects", "My folio", "Favourites", "History", "Portfolio", "Compare", "Settings")

    /**
     * One case of the role test: folder is null for the buyer, menu is the full expected row list
     * including the greeting, entry is the row to tap, screen is what shownFragments must then
     * report, and request is a path the backend must have received.
     */
    private class Role(val email: String, val folder: String?, val menu: List<String>, val entry: String, val screen: String, val request: String)

    /** Opens the drawer as a swipe from the edge leaves it (Robolectric draws no frames to animate it) and returns the menu. */
    private fun openMenu(activity: Activity): LeftMenu {
        // Passing false skips the animation, so the drawer counts as fully open at once.
        activity.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START, false)
        // Idling the main looper runs the posted layout and callbacks before the menu view is
        // looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // The !! fails the test right here if the window holds no LeftMenu.
        return activity.window.decorView.findViewByType(LeftMenu::class.java)!!
    }

    @Test
    fun eachRoleSeesItsMenuItsEntriesOpenTheirScreensAndSigningOutBringsTheGuestMenu() {
        val roles = listOf(
            Role("buyer@example.com", null, listOf("Welcome, Alex Tan", "Projects", "My folio", "Favourites", "History", "Portfolio", "Compare", "Settings"),
                "My folio", "MyFolioFragment", "sec/buyers"),
            Role("agent@example.com", "agent", listOf("Welcome, Sam Lee", "Projects", "Leads", "EOI", "Sales", "Buyers", "Notifications", "Compare", "Settings"),
                "Leads", "LeadsFragment", "sec/broker/leads"),
            Role("developer@example.com", "developer", listOf("Welcome, Dana Ng", "Projects", "Developer dashboard", "Dashboard", "Developer projects",
                "EOI", "Sales", "Leads", "Notifications", "Settings"), "Dashboard", "DeveloperDashboardFragment", "sec/developer/properties"),
        )
        for (role in roles) {
            // listOfNotNull drops the buyer's null folder, so the buyer's runner gets no folder
            // while the other roles get their own, spread into AppRunner's vararg.
            val runner = AppRunner(*listOfNotNull(role.folder?.let { File(data, it) }).toTypedArray())
            try {
                runner.signIn(role.email)
                val menu = openMenu(runner.launch())
                assertEquals(role.menu, texts(menu))
                tapText(menu, role.entry)
                runner.settle()
                // The list must hold exactly this one fragment, so a leftover fragment from before
                // the tap fails the equality.
                assertEquals(listOf(role.screen), shownFragments(runner.activity))
                // Proves the entry reached the server, not only that a screen appeared.
                assertNotNull(runner.backend.requests().firstOrNull { it.path == role.request })

                // ivLogout is looked up inside the LeftMenu, so the drawer is opened again to
                // reach it.
                openMenu(runner.activity!!).findViewById<View>(R.id.ivLogout).performClick()
                runner.settle()
                // After signing out, the first row is the sign-in row instead of the greeting, and
                // the role rows are gone.
                assertEquals(guestMenu, texts(openMenu(runner.activity!!)))
            } finally {
                runner.stop()
            }
        }
    }

    @Test
    fun gatedEntriesTellWhyTheyDoNotOpen() {
        // An agent who is only a broker on its projects books rather than sells, and booking is for tablets.
        val agent = AppRunner(File(data, "broker-only"), File(data, "agent"))
        try {
            agent.signIn("agent@example.com")
            // For this agent, tapping Bookings must raise a dialog instead of opening a screen.
            tapText(openMenu(agent.launch()), "Bookings")
            agent.settle()
            // ShadowDialog.getLatestDialog gives the most recently shown dialog, and its whole
            // window is searched for the message.
            assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains(
                "This feature is only available to tablet users please login on tablet to access this feature"))
        } finally {
            agent.stop()
        }
        // A developer without the dashboard permission is told so.
        val developer = AppRunner(File(data, "dev-no-dashboard"), File(data, "developer"))
        try {
            developer.signIn("developer@example.com")
            tapText(openMenu(developer.launch()), "Dashboard")
            developer.settle()
            assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("Permission denied DMS_VW_DASHBOARD"))
            // The properties screen stays the only fragment, so the denied entry does not
            // navigate.
            assertEquals(listOf("PropertiesMainFragment"), shownFragments(developer.activity))
        } finally {
            developer.stop()
        }
    }

    /** The agent dashboard entry (id 17, in no menu the app builds now) loads the server's dashboard page with the user's token. */
    @Test
    fun agentDashboardEntryLoadsTheDashboardPage() {
        val runner = AppRunner(File(data, "agent"))
        try {
            runner.signIn("agent@example.com")
            runner.launch()
            // Posting the MenuItem on the bus stands for a tapped row; only menuId is set, so the
            // app reacts to the id alone here.
            SSBus.getInstance().post(MenuItem().apply { menuId = 17 })
            runner.settle()
            val page = runner.activity!!.window.decorView.findViewByType(WebView::class.java)!!
            // The token and mobile_mode=1 travel as query parameters on the dashboard path of the
            // runner's backend.
            assertEquals("http://127.0.0.1:18080/sec/broker/dashboard?api_token=stand-in-api-token-21&mobile_mode=1", shadowOf(page).lastLoadedUrl)
            // The Authorization header is sent along with the token in the query.
            assertEquals("stand-in-app-auth", shadowOf(page).lastAdditionalHttpHeaders["Authorization"])
            assertTrue(runner.activity!!.texts().contains("Dashboard"))
        } finally {
            runner.stop()
        }
    }
}
