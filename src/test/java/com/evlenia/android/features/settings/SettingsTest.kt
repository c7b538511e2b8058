/*
 * Drives the settings page, reached from the side menu, against the settings backend data. The
 * tests cover the language choice, a declined change of server country, and the sign-in behind the
 * environment switch. Each test launches through the runner, opens Settings with tapMenu, and
 * finds views under the returned decor view. The runner is stopped after every test. Switching
 * language ends the process, so that test wraps its click in withoutExit and afterwards resets the
 * default locale.
 */
package com.evlenia.android.features.settings

import android.content.Intent
import android.view.View
import android.widget.RadioButton
import com.evlenia.android.AppRunner
import com.evlenia.android.R
import com.evlenia.android.features.signin.Screen.dialog
import com.evlenia.android.features.signin.Screen.find
import com.evlenia.android.features.signin.Screen.tap
import com.evlenia.android.features.signin.Screen.tapMenu
import com.evlenia.android.features.signin.Screen.texts
import com.evlenia.android.features.signin.Screen.type
import com.evlenia.android.managers.SharedPreferencesManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.security.Permission
import java.util.Locale

/** The settings page from the side menu: language, server country and the environment switch. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * JUnit creates a new instance for each test, so every test gets its own runner and backend.
     */
    private val runner = AppRunner(File("src/test/resources/backend/settings"))

    @After
    fun stop() = runner.stop()

    private fun openSettings(): View {
        runner.launch()
        tapMenu(runner, "Settings")
        // Returns the window of whichever activity the runner holds after the menu tap; the
        // settings views are looked up from there.
        return runner.activity!!.window.decorView
    }

    /** A switch restarts the app and ends the process: here the end is stopped where the app calls it. */
    private fun <T> withoutExit(block: () -> T): T {
        // Keeps the current manager so finally can put it back, which limits the exit block to the
        // block's own run.
        val before = System.getSecurityManager()
        System.setSecurityManager(object : SecurityManager() {
            // Allows every other permission check, so only exit is refused.
            override fun checkPermission(perm: Permission) {}
            // System.exit then throws a SecurityException with the status in its message instead
            // of ending the JVM, so the test sees the exit as an exception.
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
        })
        try {
            return block()
        } finally {
            System.setSecurityManager(before)
        }
    }

    @Test
    fun choosingChineseSavesTheLanguageAndRestartsTheApp() {
        val settings = openSettings()
        assertTrue(settings.findViewById<RadioButton>(R.id.rbEnglish).isChecked)
        try {
            // assertThrows fails if the click returns normally, which proves that the click
            // reached the exit.
            withoutExit { assertThrows(SecurityException::class.java) { settings.findViewById<View>(R.id.rbChinese).performClick() } }
            // The chosen language is read back from the default shared preferences under
            // language_key.
            assertEquals("zh", android.preference.PreferenceManager.getDefaultSharedPreferences(runner.activity!!).getString("language_key", null))
            // nextStartedActivity removes and returns the restart intent that the app started
            // before exiting.
            val restart = shadowOf(runner.activity!!).nextStartedActivity
            assertEquals("com.evlenia.android.features.common.ui.activities.SplashActivity", restart.component!!.className)
            // CLEAR_TASK must be set on the restart intent.
            assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        } finally {
            // Resets the JVM default locale even when an assertion fails, so the language choice
            // does not carry into other tests.
            Locale.setDefault(Locale.US)
        }
    }

    @Test
    fun aDeclinedCountrySwitchKeepsTheServer() {
        val settings = openSettings()
        settings.findViewById<View>(R.id.rbThailand).performClick()
        // Settling shows the confirmation dialog before dialog() reads the latest one.
        runner.settle()
        val confirm = dialog().window!!.decorView
        assertTrue(texts(confirm).contains("Are you sure you want to switch country to Thailand?"))
        find(confirm, "No")!!.performClick()
        runner.settle()
        // After the No, the previously checked Singapore button stays checked.
        assertTrue(settings.findViewById<RadioButton>(R.id.rbSingapore).isChecked)
        // The stored server country keeps its starting value of 702.
        assertEquals(702, SharedPreferencesManager.getInstance()!!.serverCountry)
    }

    @Test
    fun theEnvironmentSwitchShowsTheEnvironmentsTheAccountMayUse() {
        val settings = openSettings()
        tap(settings, R.id.btnSwitchEnvironment, runner)
        val signIn = dialog().window!!.decorView
        type(signIn, R.id.etEmail, "qa")
        type(signIn, R.id.etPassword, "qa-pass")
        tap(signIn, R.id.btnSignin, runner)
        // The verify call carries the typed credentials as headers named username and password.
        val verify = runner.backend.requests().first { it.path == "app-environment-switch-verify" }
        assertEquals("qa", verify.header("username"))
        assertEquals("qa-pass", verify.header("password"))
        // The radio buttons shown follow the environments that the settings data grants this
        // account: stage and prod are visible and internal is gone.
        assertEquals(View.VISIBLE, settings.findViewById<View>(R.id.rbStage).visibility)
        assertEquals(View.VISIBLE, settings.findViewById<View>(R.id.rbProd).visibility)
        assertEquals(View.GONE, settings.findViewById<View>(R.id.rbInternal).visibility)
        // The sign-in dialog is dismissed once the verification has been answered.
        assertFalse(signIn.isAttachedToWindow)
    }
}
