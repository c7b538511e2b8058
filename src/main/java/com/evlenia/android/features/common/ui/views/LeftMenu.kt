/*
 * Builds the app's side navigation panel as a custom LinearLayout and routes taps on it to
 * screens, dialogs or alerts. Every constructor inflates the layout, binds the header and list
 * views, then calls updateContents. updateContents chooses the guest or logged-in menu and header
 * from the current login state, and it can be called again whenever that state changes. While the
 * view is attached to a window it is registered on the event bus. onLeftMenuClickedEvent then
 * receives each posted MenuItem and dispatches on its numeric id. Both the header click and every
 * menu click first post PerformLeftMenuClickEvent.
 */
package com.evlenia.android.features.common.ui.views

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evlenia.android.R
import com.evlenia.android.eventbus.SSBus
import com.evlenia.android.features.common.eventbus.PerformLeftMenuClickEvent
import com.evlenia.android.features.common.ui.activities.MainActivity
import com.evlenia.android.features.common.ui.activities.EvleniaApplication
import com.evlenia.android.features.menu.models.MenuItem
import com.evlenia.android.features.menu.models.MenuManager
import com.evlenia.android.features.menu.views.LeftMenuListAdapter
import com.evlenia.android.features.properties.enums.UserRoleType
import com.evlenia.android.features.signin.views.SignInDialog
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.managers.LoginManager
import com.evlenia.android.managers.navigation.Destination
import com.evlenia.android.managers.navigation.NavigationManager
import com.evlenia.android.repositories.RecentVisitedPropertyRepository
import com.evlenia.android.util.AppEnvironment
import com.evlenia.android.util.Util
import com.squareup.otto.Subscribe

/**
 * Supports creation from code through the one-argument constructor and from XML through the
 * attribute constructors, so all three must do the same set-up.
 */
class LeftMenu: LinearLayout {

    /**
     * These view references stay null until bindViews runs. They also stay null if inflation
     * failed or the layout lacks the id, which is why most uses go through ?. and the list uses
     * !!.
     */
    private var rvSideMenu : RecyclerView? = null
    private var ivAvatar: ImageView? = null
    private var ivLogout: ImageView? = null
    private var tvWelcome: TextView? = null

    private var mContext: Context? = null

    /**
     * updateContents replaces this adapter on every call, and updateRecentVisitData pushes
     * recent-property data into whichever adapter is current.
     */
    private var mleftMenuListAdapter: LeftMenuListAdapter? = null
    /**
     * Starts at -1 and is only read in the click handler. A clicked item is handled only when its
     * id differs from this value.
     */
    private var currentMenuID: Int = -1

    constructor(context: Context): super(context) {
        initLayout(context)
    }

    /**
     * The attribute constructors run initAttrs only when XML attributes are present, and always
     * after initLayout so the child views already exist.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initLayout(context)
        if (attrs != null) {
            initAttrs(context, attrs)
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initLayout(context)
        if (attrs != null) {
            initAttrs(context, attrs)
        }
    }

    private fun initAttrs(context: Context, attrs: AttributeSet) {}

    private fun initLayout(context: Context) {
        // Set context variable for this View
        mContext = context
        val mLayoutInflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        try {
            // Passing this as the root attaches the inflated children directly to this layout,
            // which is what lets bindViews find them with findViewById. A failure is only logged
            // and bindViews still runs, so updateContents then meets null views and fails at
            // rvSideMenu!!.
            mLayoutInflater.inflate(R.layout.view_left_menu, this)
        } catch (e: Exception) {
            Log.e("view-error", e.toString())
        }

        bindViews()
    }

    private fun bindViews() {
        rvSideMenu = findViewById(R.id.rvSideMenu)
        ivAvatar = findViewById(R.id.ivAvatar)
        ivLogout = findViewById(R.id.ivLogout)
        tvWelcome = findViewById(R.id.tvWelcome)
        // Binding ends by populating the content, so the panel is filled as soon as the view is
        // constructed, before it is attached.
        updateContents()
    }

    fun updateContents() {
        val menuItems: List<MenuItem>
        // The logged-in branch needs LoginManager's authModel and displayName to be non-null. If
        // either is null, the !! operators throw.
        if (LoginManager.getInstance()!!.isLoggedIn()) {
            val original = resources.getString(R.string.username_placeholder_text)
            // Does a literal, case-sensitive swap of the <username> token. For example, a resource
            // reading "Hi <username>" with displayName D becomes "Hi D". If the token is missing,
            // the text is shown unchanged.
            tvWelcome?.text = original.replace("<username>", LoginManager.getInstance()!!.authModel!!.displayName!!, ignoreCase = false)

            // The end drawable is set explicitly in both cases. A second call after a role or
            // login change would otherwise keep the icon from the previous state, such as the
            // guest log-in arrow.
            if (LoginManager.getInstance()?.userModel?.isUserRoleType(UserRoleType.AGENT) == true) {
                tvWelcome?.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_edit_pencil, 0)
            } else {
                tvWelcome?.setCompoundDrawablesWithIntrinsicBounds(0,0,0, 0)
            }

            ivLogout?.visibility = View.VISIBLE
            // Set Avatar image
            if (LoginManager.getInstance()?.userModel?.photo?.isNotEmpty() == true) {
                Glide.with(context).load(ApplicationState.getInstance().amazonBucketUrl + LoginManager.getInstance()?.userModel?.photo)
                        .error(R.drawable.placeholder_image)
                        .into(ivAvatar!!)
            }

            // Logging out restarts MainActivity on ALL_PROJECT_PAGE so the app rebuilds for a
            // guest. Menu id 10 does the same.
            ivLogout?.setOnClickListener {
                LoginManager.getInstance()!!.logout()

                val destination = Destination("ALL_PROJECT_PAGE")
                MainActivity.startMainActivity(context, destination)
            }

            // menu items for the logged-in user
            menuItems = MenuManager.getInstance()!!.loggedInUserMenu!!.menuItem!!
        } else {
            // Guest header: sign-in text with the log-in icon, and the logout icon is removed from
            // layout with GONE rather than just hidden.
            tvWelcome?.text = resources.getString(R.string.signin_register_text)
            tvWelcome?.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_log_in, 0)
            ivLogout?.visibility = View.GONE

            // Guests get the guest menu. Like the logged-in branch, this throws if MenuManager or
            // its menu lists are null.
            menuItems = MenuManager.getInstance()!!.guestMenu!!.menuItem!!
        }

        // Set side menu list adapter
        mleftMenuListAdapter = LeftMenuListAdapter(menuItems)
        // A fresh vertical LinearLayoutManager and adapter are installed on each call, so repeated
        // calls replace the list contents rather than add to them.
        rvSideMenu!!.layoutManager = LinearLayoutManager(context).also {
            it.orientation = RecyclerView.VERTICAL
        }
        rvSideMenu!!.adapter = mleftMenuListAdapter
        mleftMenuListAdapter?.notifyDataSetChanged()

        // The header listener is rebuilt on each call but checks login state at click time. Agents
        // and DEV users go to their account pages, other logged-in users get only the posted
        // event, and guests get the sign-in dialog.
        tvWelcome?.setOnClickListener {
            SSBus.getInstance().post(PerformLeftMenuClickEvent())

            if (LoginManager.getInstance()!!.isLoggedIn()) {
                if (LoginManager.getInstance()?.userModel?.isUserRoleType(UserRoleType.AGENT) == true) {
                    // Every navigateTo call casts the view's context to AppCompatActivity. A
                    // LeftMenu hosted in any other kind of context throws ClassCastException on
                    // click.
                    NavigationManager.getInstance()!!.navigateTo(
                            Destination("BROKER_MY_ACCOUNT", null),
                            context as AppCompatActivity
                    )
                } else if (LoginManager.getInstance()?.userModel?.isUserRoleType(UserRoleType.DEV) == true) { // navigate to DEV account page
                    NavigationManager.getInstance()!!.navigateTo(
                            Destination("DEV_MY_ACCOUNT", null),
                            context as AppCompatActivity
                    )
                }
            } else {
                showSignUpDialog()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registering here and unregistering in onDetachedFromWindow keeps the bus from calling a
        // panel that is off-screen. The two calls must stay balanced.
        SSBus.getInstance().register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        SSBus.getInstance().unregister(this)
    }

    /**
     * Otto matches subscribers by parameter type, so any MenuItem posted on SSBus reaches this
     * method while the panel is attached, whatever posted it.
     */
    @Subscribe
    fun onLeftMenuClickedEvent(menuItem: MenuItem) {

        // The event is posted before dispatch, so listeners for PerformLeftMenuClickEvent fire
        // even when the id matches no branch below.
        SSBus.getInstance().post(PerformLeftMenuClickEvent())

        // Ids with no matching branch fall through the when and do nothing after the event is
        // posted.
        if(currentMenuID != menuItem.menuId.toInt()){
            when (menuItem.menuId.toInt()) {
                // Id 0 routes the same way as a logged-in header tap. Users with neither the AGENT
                // nor the DEV role get no navigation.
                0 -> {
                    if (LoginManager.getInstance()?.userModel?.isUserRoleType(UserRoleType.AGENT) == true) {
                        NavigationManager.getInstance()!!.navigateTo(
                                Destination("BROKER_MY_ACCOUNT", null),
                                context as AppCompatActivity
                        )
                    } else if (LoginManager.getInstance()?.userModel?.isUserRoleType(UserRoleType.DEV) == true) { // navigate to DEV account page
                        NavigationManager.getInstance()!!.navigateTo(
                                Destination("DEV_MY_ACCOUNT", null),
                                context as AppCompatActivity
                        )
                    }
                }
                1 -> {
                    // Id 1 opens the sign-in dialog, the same as a guest header tap.
                    showSignUpDialog()
                }
                2 -> {
                    NavigationManager.getInstance()!!.navigateTo(
                            Destination("ALL_PROJECT_PAGE", null),
                            context as AppCompatActivity
                    )
                }
                3 -> {
                    NavigationManager.getInstance()!!.navigateTo(
                            Destination("LATEST_PROJECT_PAGE", null),
                            context as AppCompatActivity
                    )
                }
                4 -> {
                    NavigationManager.getInstance()!!.navigateTo(
                            Destination("FEATURED_PROJECT_PAGE", null),
                            context as AppCompatActivity
                    )
                }
                5 -> {
                    Util.showToast("Portfolio Feature not implemented yet!")
                }
                51 -> {
                    // My Folio
                    NavigationManager.getInstance()!!.navigateTo(
                        Destination("MY_FOLIO_PAGE", null), context as AppCompatActivity)
                }
                52 -> {
                    // Favourites
                    NavigationManager.getInstance()!!.navigateTo(
                        Destination("FAVOURITES_PAGE", null),
                        context as AppCompatActivity)
                }
                53 -> {
                    // History
                    NavigationManager.getInstance()!!.navigateTo(
                        Destination("HISTORY_PAGE", null),
                        context as AppCompatActivity)
                }
                54 -> {
                    // My Investments
                    NavigationManager.getInstance()!!.navigateTo(
                            Destination("MY_INVESTMENTS_PAGE", null),
                            context as AppCompatActivity)
                }
                6 -> {
                    Util.showToast("Agents Feature not implemented yet!")
                }
                61 -> {
                    NavigationManager.getInstance()!!.navigateTo(
                        Destination("AGENCY_PAGE", null),
                        context as AppCompatActivity
                    )
                }
                62 -> {
                    NavigationManager.getInstance()!!.navigateTo(
                        Destination("AGENT_PAGE", null),
                        context as AppCompatActivity
                    )
                }

                7 -> {
                    Util.showToast("Recent Feature not implemented yet!")
                }
                8 -> {
                    // Compare
                    NavigationManager.getInstance()!!.navigateTo(
                            Destination("COMPARE_PROPERTIES_UNIT", null), context as AppCompatActivity)
                }
                9 -> {
                    // Settings
                    NavigationManager.getInstance()!!.navigateTo(
                            Destination("SETTINGS_PAGE", null), context as AppCompatActivity)
                }
                10 -> {
                    // Id 10 logs out and restarts MainActivity on ALL_PROJECT_PAGE, the same as
                    // the logout icon.
                    LoginManager.getInstance()!!.logout()

                    val destination = Destination("ALL_PROJECT_PAGE")
                    MainActivity.startMainActivity(context, destination)
                }
                // Id 12 navigates only if Util.hasPermission grants DMS_VW_DASHBOARD. Otherwise it
                // shows a forbidden alert with that permission name formatted into
                // permission_denied_s.
                12 -> {
                    // Dashboard
                    if(Util.hasPermission("DMS_VW_DASHBOARD"))
                    {
                        NavigationManager.getInstance()!!.navigateTo(
                            Destination("DEVELOPER_DASHBOARD", null),
                            context as AppCompatActivity
                        )
                    }else{

                        Util.showAlertMessage(
                            context,
                            resources.getString(R.string.forbidden),
                            resources.getString(R.string.permission_denied_s,"DMS_VW_DASHBOARD")
                        )
                    }

                }
                28 -> {
                    // Projects
                    NavigationManager.getInstance()!!.navigateTo(
                            Destination("DEVELOPER_PROJECTS", null),
                            context as AppCompatActivity
                    )
                }
                13 -> {
                    // lead
                    NavigationManager.getInstance()!!.navigateTo(
                            Destination("DEVELOPER_LEADS_PAGE", null),
                            context as AppCompatActivity
                    )
                }
                14 -> {
                    // notification
                    NavigationManager.getInstance()!!.navigateTo(
                            Destination("DEVELOPER_NOTIFICATION_PAGE", null), context as AppCompatActivity)
                }
                15 -> {
                    // analytics
                    val extraAsset = EvleniaApplication.sInstance.resources.getString(R.string.analytics_text)
                    val extraAssetID = "sec/developer/analytics/marketing"
                    openDashBoardWebView(context, extraAsset, extraAssetID)
                }
                16 -> {
                    // setting
                    NavigationManager.getInstance()!!.navigateTo(
                            Destination("DEVELOPER_SETTING_PAGE", null),
                            context as AppCompatActivity
                    )
                }
                17 -> {
                    // dashboard // Agent Dashboard
                    val extraAsset = EvleniaApplication.sInstance.resources.getString(R.string.dashboard_text)
                    val extraAssetID = "sec/broker/dashboard"
                    // Id 17 opens the broker dashboard path in the web-view screen, labelled with
                    // dashboard_text.
                    openDashBoardWebView(context, extraAsset, extraAssetID)
                }
                18 -> {
                    // lead
                    NavigationManager.getInstance()!!.navigateTo(
                            Destination("AGENT_LEADS_PAGE", null),
                            context as AppCompatActivity
                    )
                }
                19 -> {
                    // notification
                    NavigationManager.getInstance()!!.navigateTo(
                            Destination("AGENT_NOTIFICATION_PAGE", null),
                            context as AppCompatActivity
                    )
                }
                20 -> {
                    // setting
                    NavigationManager.getInstance()!!.navigateTo(
                            Destination("AGENT_SETTING_PAGE", null),
                            context as AppCompatActivity
                    )
                }
                21 -> {
                    // analytics
                    val extraAsset = EvleniaApplication.sInstance.resources.getString(R.string.analytics_text)
                    val extraAssetId = "sec/broker/analytics/marketing"
                    openDashBoardWebView(context, extraAsset, extraAssetId)
                }
                22 -> {
                    // videos
                    NavigationManager.getInstance()!!.navigateTo(
                            Destination("VIDEO", null),
                            context as AppCompatActivity
                    )
                }
                23 -> {
                    // Buyers
                    NavigationManager.getInstance()!!.navigateTo(
                            Destination("AGENT_BUYERS", null),
                            context as AppCompatActivity
                    )
                }
                24 -> {
                    // EOI
                    NavigationManager.getInstance()!!.navigateTo(
                            Destination("AGENT_EOI", null),
                            context as AppCompatActivity
                    )
                }
                25 -> {
                    // Sale
                    val islargeDevice = context.resources.getBoolean(R.bool.large_device)
                    if(islargeDevice)
                    {
                        NavigationManager.getInstance()!!.navigateTo(
                                Destination("AGENT_SALE", null),
                                context as AppCompatActivity
                        )
                    }else{

                        Util.showAlertMessage(
                                context,
                                resources.getString(R.string.forbidden),
                                resources.getString(R.string.this_feature_is_only_available_to_tablet_users_please_login_on_tablet_to_access_this_feature)
                        )
                    }
                }
                27->{
                    // EOI

                        if(Util.hasPermission("DMS_VW_EOI"))
                        {
                            NavigationManager.getInstance()!!.navigateTo(
                                Destination("DEV_EOI_HEATMAP", HashMap()),
                                context as AppCompatActivity
                            )
                        }else{

                            Util.showAlertMessage(
                                context,
                                resources.getString(R.string.forbidden),
                                resources.getString(R.string.permission_denied_s,"DMS_VW_EOI")
                            )
                        }


                }
                // Id 26 goes to DEV_SALES_MENU with an empty map and no permission or device
                // check.
                26->{
                    //sales
                    NavigationManager.getInstance()!!.navigateTo(
                            Destination("DEV_SALES_MENU", HashMap()),
                            context as AppCompatActivity
                    )
                }
            }
        }
    }

    private fun showSignUpDialog() {
        // Builds a new SignInDialog on each call with the view's context, so repeated taps create
        // separate dialogs.
        val dialog = SignInDialog(context)
        dialog.show()
    }

    fun updateRecentVisitData() {
        // Returns without querying the repository while no adapter exists. Otherwise the current
        // recent-visited list is handed to the adapter.
        val adapter = mleftMenuListAdapter ?: return
        val recentProperties = RecentVisitedPropertyRepository.getInstance()!!.getProperties()
        adapter.updateRecentItemsListData(recentProperties)
    }

    private fun openDashBoardWebView(context: Context, extraAssetType: String, extraAssetStringID: String) {
        // The path is appended to SS_API_URL with no separator added. A base ending in "/" plus
        // "sec/broker/dashboard" gives a single slash between them, while a base without it joins
        // the two directly.
        val dashBoardUrl = AppEnvironment.SS_API_URL + extraAssetStringID
        val extras = HashMap<String, String>()
        // The full URL goes under extra_asset_id_string and the display label under EXTRA_ASSET.
        // The screen behind WEB_VIEW_DASHBOARD_PAGE reads these keys.
        extras["extra_asset_id_string"] = dashBoardUrl
        extras["EXTRA_ASSET"] = extraAssetType
        val destination = Destination("WEB_VIEW_DASHBOARD_PAGE", extras)
        NavigationManager.getInstance()!!.navigateTo(destination, (context as AppCompatActivity))
    }
}
