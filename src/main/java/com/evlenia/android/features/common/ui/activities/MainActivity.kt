/*
 * Hosts the app's screens in one drawer activity. onCreate and onNewIntent both send the intent's
 * destination through NavigationManager, then pass the same intent to the deep-link and
 * push-notification managers, in that order. The left menu is driven from several sides: the title
 * bar's menu button and the back key toggle or close it, and bus events posted elsewhere close it
 * or rebuild its contents. Registration with SSBus in onCreate is paired with unregistering in
 * onDestroy. Activity results and permission answers are passed on to every fragment the fragment
 * manager holds.
 */
package com.evlenia.android.features.common.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.drawerlayout.widget.DrawerLayout

import com.evlenia.android.databinding.ActivityMainBinding
import com.evlenia.android.eventbus.SSBus
import com.evlenia.android.features.common.eventbus.PerformLeftMenuClickEvent
import com.evlenia.android.features.common.eventbus.UpdateLeftMenuEvent
import com.evlenia.android.managers.DeepLinkManager
import com.evlenia.android.managers.PushNotificationManager
import com.evlenia.android.managers.navigation.Destination
import com.evlenia.android.managers.navigation.NavigationManager
import com.squareup.otto.Subscribe

/**
 * The main screen: the title bar and the content frame inside a drawer whose left menu holds the
 * navigation. The content is the destination the activity was started with (the all-projects page
 * when none was given); a deep link or a tapped notification that came with the intent is opened
 * on top of it.
 */
class MainActivity : BaseActivity() {

    /**
     * Set first in onCreate; every later method reads the drawer, menu and toolbar through it.
     */
    private lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Hands the layout's toolbar to the field inherited from BaseActivity.
        mToolbar = binding.toolbar

        // Maintenance is announced at the start (SplashActivity's maintenance file), so the banner
        // here stays hidden.
        binding.llMaintenance.visibility = View.GONE

        // The recent-visits part of the menu is refreshed on every opening, so it shows pages
        // visited since the drawer was last shown.
        binding.drawerLayout.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerOpened(drawerView: View) {
                binding.leftMenu.updateRecentVisitData()
            }
        })

        // Registered for the activity's whole life so the @Subscribe methods below receive menu
        // events; onDestroy unregisters it.
        SSBus.instance.register(this)

        // After a restore the fragment manager brings back the shown fragment itself, and the link
        // or notification of the intent has been handled already.
        if (savedInstanceState == null) {
            openDestination(intent)
            handleLinkAndNotification(intent)
        }
    }

    /**
     * startMainActivity uses clearTop with singleTop, so a running instance receives the new
     * destination here instead of being created again.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Keeps getIntent in step with the latest start, so later reads of the activity's intent
        // see this one rather than the first.
        setIntent(intent)
        // A new start usually follows a sign-in or sign-out, so the menu is built again.
        binding.leftMenu.updateContents()
        // The drawer is closed before the destination opens, so the menu does not cover the new
        // screen.
        closeLeftMenu()
        openDestination(intent)
        handleLinkAndNotification(intent)
    }

    override fun onDestroy() {
        SSBus.instance.unregister(this)
        super.onDestroy()
    }

    /**
     * The title bar's menu button of the screens hosted here opens the left menu, or closes it when
     * it is open.
     */
    override fun performRightBtnOperation() {
        if (binding.drawerLayout.isDrawerOpen(binding.leftMenu)) {
            closeLeftMenu()
        } else {
            binding.drawerLayout.openDrawer(binding.leftMenu)
        }
    }

    override fun onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(binding.leftMenu)) {
            closeLeftMenu()
        } else {
            super.onBackPressed()
        }
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Screens opened for a result from a hosted fragment report back to this activity.
        for (fragment in supportFragmentManager.fragments) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * As with results, permission answers go to every fragment present, so each fragment sees all
     * request codes and has to ignore those it did not ask for.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        for (fragment in supportFragmentManager.fragments) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /** A tap on a left menu entry closes the menu before its screen opens. */
    @Subscribe
    fun onPerformLeftMenuClickEvent(event: PerformLeftMenuClickEvent) {
        closeLeftMenu()
    }

    /** Sign-in and sign-up ask for the menu of the new user. */
    @Subscribe
    fun onUpdateLeftMenuEvent(event: UpdateLeftMenuEvent) {
        binding.leftMenu.updateContents()
    }

    private fun closeLeftMenu() {
        binding.drawerLayout.closeDrawer(binding.leftMenu)
    }

    private fun openDestination(intent: Intent?) {
        // A null intent or a missing extra gives the all-projects destination; an extra of another
        // Serializable type would make the cast throw.
        val destination = intent?.getSerializableExtra(EXTRA_DESTINATION) as Destination?
            ?: Destination("ALL_PROJECT_PAGE")
        // The double-bang throws if the NavigationManager singleton has not been created before
        // this activity starts.
        NavigationManager.instance!!.navigateTo(destination, this)
    }

    /**
     * A shared link (ACTION_VIEW with the URL as data) opens its page, and the extras of a tapped
     * notification open the screen they name.
     */
    private fun handleLinkAndNotification(intent: Intent?) {
        if (intent == null) return
        // The deep-link check runs first. updateData is given the intent before handleNotification
        // runs, because handleNotification takes only the activity, so the notification data has
        // to be handed over first.
        DeepLinkManager.validateAndExecuteDeepLinkIntent(this, intent)
        PushNotificationManager.updateData(intent)
        PushNotificationManager.handleNotification(this)
    }

    companion object {
        /**
         * Key under which the Destination travels in the intent; openDestination reads it back.
         */
        private const val EXTRA_DESTINATION = "main_activity_destination"

        /**
         * Shows the destination in MainActivity: a running MainActivity is brought to the front
         * (the screens above it close) and gets the destination as a new intent.
         */
        @JvmStatic
        fun startMainActivity(context: Context, destination: Destination) {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra(EXTRA_DESTINATION, destination)
            // CLEAR_TOP with SINGLE_TOP finishes the activities above an existing MainActivity and
            // delivers the intent to onNewIntent. When no instance is running, a new one is
            // created and onCreate reads the extra.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            context.startActivity(intent)
        }
    }
}
