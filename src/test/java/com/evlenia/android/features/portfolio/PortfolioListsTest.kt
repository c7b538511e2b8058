/*
 * Checks the signed-in buyer's favourites, viewing history and investments, each reached through
 * the side menu or the menu event bus. One AppRunner over the portfolio responses is created per
 * test and stopped after it, and each test signs in before launching. list() reads the texts under
 * the content frame of runner.activity. When another screen is on top, tests either finish it
 * first or pass the main screen to tapMenu and texts explicitly.
 */
package com.evlenia.android.features.portfolio

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evlenia.android.AppRunner
import com.evlenia.android.R
import com.evlenia.android.eventbus.SSBus
import com.evlenia.android.features.menu.models.MenuItem
import com.evlenia.android.features.signin.Screen.tapMenu
import com.evlenia.android.features.signin.Screen.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** The signed-in buyer's favourites, history and investments. */
@RunWith(RobolectricTestRunner::class)
class PortfolioListsTest {
    private val runner = AppRunner(File("src/test/resources/backend/portfolio"))

    @After
    fun stop() = runner.stop()

    private fun list(): List<String> = texts(runner.activity!!.findViewById<View>(R.id.content_frame))

    @Test
    fun theFavouritesListTheBuyersFavouriteProject() {
        runner.signIn("buyer@example.com")
        runner.launch()
        tapMenu(runner, "Favourites")
        assertTrue(list().containsAll(listOf("Favourites", "Maple Residences")))
    }

    /** A shared link opened while the favourites show starts a second main screen, whose menu opens them too. */
    @Test
    fun theFavouritesOpenInTheMainScreenAStartedLinkOpens() {
        runner.signIn("buyer@example.com")
        runner.launch()
        tapMenu(runner, "Favourites")
        val app = RuntimeEnvironment.getApplication()
        // The link goes to the splash activity with FLAG_ACTIVITY_NEW_TASK, which a start from the
        // application context requires.
        app.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://127.0.0.1:18080/9?share_code=abc"))
            .setClassName(app, "com.evlenia.android.features.common.ui.activities.SplashActivity").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        runner.settle()
        runner.activity!!.finish()
        runner.settle()
        tapMenu(runner, "Favourites")
        assertTrue(list().containsAll(listOf("Favourites", "Maple Residences")))
    }

    @Test
    fun aViewedProjectIsInTheHistoryUntilItIsCleared() {
        runner.signIn("buyer@example.com")
        val main = runner.launch()
        tapMenu(runner, "History")
        assertFalse(list().contains("Maple Residences"))
        tapMenu(runner, "Projects")
        // Opening a project's detail records it in the history. The detail is finished, and main
        // is passed so later menu taps reach the main screen.
        main.findViewById<View>(R.id.content_frame).findViewById<View>(R.id.propertyView).performClick()
        runner.settle()
        runner.activity!!.finish()
        tapMenu(runner, "History", main)
        assertTrue(texts(main.findViewById(R.id.content_frame)).contains("Maple Residences"))
        // Coming back to the history lists the viewed project once.
        tapMenu(runner, "Projects", main)
        tapMenu(runner, "History", main)
        // The item count, not the texts, shows the project listed once after leaving and returning
        // to the history.
        assertEquals(1, main.findViewById<RecyclerView>(R.id.properties_recyclerview).adapter!!.itemCount)
        // After tvRight2 is clicked and the run settles, the history no longer lists the project.
        main.findViewById<View>(R.id.tvRight2).performClick()
        runner.settle()
        assertFalse(texts(main.findViewById(R.id.content_frame)).contains("Maple Residences"))
    }

    /** Menu 54 is in no menu the app builds: its entry is posted on the bus as a tapped menu row posts it. */
    @Test
    fun myInvestmentsListTheBoughtUnits() {
        runner.signIn("buyer@example.com")
        runner.launch()
        SSBus.getInstance().post(MenuItem().apply { menuId = 54 })
        // settle() lets the bus event's handler run and its request complete before the checks.
        runner.settle()
        assertTrue(runner.backend.requests().any { it.path == "sec/investments" })
        assertTrue(list().containsAll(listOf("Maple Residences", "Unit 05-01")))
    }
}
