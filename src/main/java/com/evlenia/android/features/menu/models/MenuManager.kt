/*
 * Builds and caches the side-menu entries for guest and logged-in users, each as a MainMenuModel
 * holding MenuItem objects with a numeric id, a label from app resources, a drawable icon and a
 * MenuItemType value. One lazily created instance keeps both cached models. Reading either menu
 * property builds that model on first access and drops the other, so moving between guest and
 * logged-in views rebuilds the menu. The logged-in list always opens with the projects entry and
 * then branches on the user's role. Developers and agents get dashboard-style entries; everyone
 * else gets portfolio, video, compare and settings like guests, in a slightly different order.
 */
package com.evlenia.android.features.menu.models

import com.evlenia.android.R
import com.evlenia.android.features.common.ui.activities.EvleniaApplication
import com.evlenia.android.features.menu.enums.MenuItemType
import com.evlenia.android.features.properties.enums.PropertySettingsType
import com.evlenia.android.features.properties.enums.UserRoleType
import com.evlenia.android.managers.LoginManager

/**
 * The constructor is private, so the companion's instance property is the only way to obtain a
 * MenuManager.
 */
class MenuManager private constructor() {

    /**
     * Cached menus. The two getters are the only code that assigns these fields, and each getter
     * clears the other cache when it builds. So after any getter call, at most one of the two is
     * non-null.
     */
    private var mLoggedInUserMainMenuModel: MainMenuModel? = null
    private var mGuestUserMainMenuModel: MainMenuModel? = null
    /**
     * Icon value passed for sub-menu entries, which have no drawable of their own.
     */
    private val noImage = -1

    /**
     * Once built, the logged-in menu is returned unchanged until guestMenu is read. A change of
     * role or properties while still logged in is not reflected until then.
     */
    val loggedInUserMenu: MainMenuModel?
        get() {
            // Example trace: guestMenu is read first and then loggedInUserMenu. The second read
            // finds this cache null, builds it and nulls the guest cache, so the next guestMenu
            // read builds the guest menu again.
            if (mLoggedInUserMainMenuModel == null) {
                createLoggedInMenuModel()
                mGuestUserMainMenuModel = null
            }
            return mLoggedInUserMainMenuModel
        }

    val guestMenu: MainMenuModel?
        get() {
            // Mirror of the logged-in getter: building the guest menu discards any cached
            // logged-in menu.
            if (mGuestUserMainMenuModel == null) {
                createGuestMenuModel()
                mLoggedInUserMainMenuModel = null
            }
            return mGuestUserMainMenuModel
        }

    /**
     * Top-level guest order is projects (2), portfolio (5) with sub-entries 51, 52 and 53, compare
     * (8), video (22) only when available, then settings (9).
     */
    private fun createGuestMenuModel() {
        mGuestUserMainMenuModel = MainMenuModel()
        val guestMenuItems = ArrayList<MenuItem>()
        val mApplication = EvleniaApplication.getsInstance()
        val mResources = mApplication.resources

        var mainText: String = mResources.getString(R.string.projects_text)
        var mainMenu = createMenuItem(2.toShort(), mainText,
                R.drawable.ic_stack, MenuItemType.MENU.intVal)
        guestMenuItems.add(mainMenu)

        val portfolioSubMenu = ArrayList<MenuItem>()
        var subText: String = mResources.getString(R.string.my_folio_text)
        var subMenu: MenuItem = createMenuItem(51.toShort(), subText, noImage, MenuItemType.SUB_MENU.intVal)
        portfolioSubMenu.add(subMenu)

        subText = mResources.getString(R.string.favourites_text)
        subMenu = createMenuItem(52.toShort(), subText, noImage, MenuItemType.SUB_MENU.intVal)
        portfolioSubMenu.add(subMenu)

        subText = mResources.getString(R.string.history_text)
        subMenu = createMenuItem(53.toShort(), subText, noImage, MenuItemType.SUB_MENU.intVal)
        portfolioSubMenu.add(subMenu)

        // The overload taking a list attaches portfolioSubMenu as this entry's subMenus. The other
        // top-level guest entries get no sub-list.
        mainText = mResources.getString(R.string.portfolio_text)
        mainMenu = createMenuItem(5.toShort(), mainText,
                R.drawable.left_menu_folio_icon, MenuItemType.MENU.intVal, portfolioSubMenu)
        guestMenuItems.add(mainMenu)

        val communitySubMenu = ArrayList<MenuItem>()

        subText = mResources.getString(R.string.agency_text)
        subMenu = createMenuItem(61.toShort(), subText, noImage, MenuItemType.SUB_MENU.intVal)
        communitySubMenu.add(subMenu)

        subText = mResources.getString(R.string.agent_text)
        subMenu = createMenuItem(62.toShort(), subText, noImage, MenuItemType.SUB_MENU.intVal)
        communitySubMenu.add(subMenu)


        val text: String = mResources.getString(R.string.compare)
        mainMenu = createMenuItem(8.toShort(), text,
                R.drawable.left_menu_compare, MenuItemType.MENU.intVal)
        guestMenuItems.add(mainMenu)


        // The flag is read only when the menu is built. Because the result is cached, a later
        // change to ISGoogleApiAvailable has no effect until this model is rebuilt.
        if (EvleniaApplication.ISGoogleApiAvailable) {
            mainText = mResources.getString(R.string.video_text)
            mainMenu = createMenuItem(22.toShort(), mainText,
                    R.drawable.left_menu_video_icon, MenuItemType.MENU.intVal)
            guestMenuItems.add(mainMenu)
        }

        mainText = mResources.getString(R.string.settings_text)
        mainMenu = createMenuItem(9.toShort(), mainText,
                R.drawable.left_menu_settings_icon, MenuItemType.MENU.intVal)
        guestMenuItems.add(mainMenu)

        // The !! cannot fail here because the field was assigned at the top of this method. The
        // list is attached only after every entry has been added.
        mGuestUserMainMenuModel!!.menuItem = guestMenuItems
    }

    /**
     * The projects entry (2) is added first for every logged-in user, before the role branch
     * decides the rest.
     */
    private fun createLoggedInMenuModel() {
        val mApplication = EvleniaApplication.getsInstance()
        val mResources = mApplication.resources

        mLoggedInUserMainMenuModel = MainMenuModel()
        val loggedInUserMenuItems = ArrayList<MenuItem>()
        // The !! throws if LoginManager.getInstance() returns null. A null userModel does not
        // throw; it sends the build to the generic else branch below.
        val userModel = LoginManager.getInstance()!!.userModel

        var mainText = mResources.getString(R.string.projects_text)
        var mainMenu = createMenuItem(2.toShort(), mainText,
                R.drawable.ic_stack, MenuItemType.MENU.intVal)
        loggedInUserMenuItems.add(mainMenu)

        // DEV is tested before AGENT, so a user for whom both checks would pass gets only the
        // developer entries.
        if (userModel != null && userModel.isUserRoleType(UserRoleType.DEV)) {
            addDeveloperDashBoardItems(loggedInUserMenuItems)
        } else if (userModel != null && userModel.isUserRoleType(UserRoleType.AGENT)) {
            addAgentDashBoardItems(loggedInUserMenuItems)
        } else {
            var subText: String

            val communitySubMenuItems = ArrayList<MenuItem>()
            subText = mResources.getString(R.string.agency_text)
            var subMenu = createMenuItem(61.toShort(), subText, noImage, MenuItemType.SUB_MENU.intVal)
            communitySubMenuItems.add(subMenu)

            subText = mResources.getString(R.string.agent_text)
            subMenu = createMenuItem(62.toShort(), subText, noImage, MenuItemType.SUB_MENU.intVal)
            communitySubMenuItems.add(subMenu)

            // Same portfolio sub-entries and ids (51, 52, 53) as the guest menu, so id-based
            // handling is shared between the two menus.
            val portfolioSubMenuItems = ArrayList<MenuItem>()
            subText = mResources.getString(R.string.my_folio_text)
            subMenu = createMenuItem(51.toShort(), subText, noImage, MenuItemType.SUB_MENU.intVal)
            portfolioSubMenuItems.add(subMenu)

            subText = mResources.getString(R.string.favourites_text)
            subMenu = createMenuItem(52.toShort(), subText, noImage, MenuItemType.SUB_MENU.intVal)
            portfolioSubMenuItems.add(subMenu)

            subText = mResources.getString(R.string.history_text)
            subMenu = createMenuItem(53.toShort(), subText, noImage, MenuItemType.SUB_MENU.intVal)
            portfolioSubMenuItems.add(subMenu)

            mainText = mResources.getString(R.string.portfolio_text)
            mainMenu = createMenuItem(5.toShort(), mainText,
                    R.drawable.left_menu_folio_icon, MenuItemType.MENU.intVal, portfolioSubMenuItems)
            loggedInUserMenuItems.add(mainMenu)

            // Unlike the guest list, video comes before compare here: projects, portfolio, video,
            // compare, settings.
            if (EvleniaApplication.ISGoogleApiAvailable) {
                mainText = mResources.getString(R.string.video_text)
                mainMenu = createMenuItem(22.toShort(), mainText,
                        R.drawable.left_menu_video_icon, MenuItemType.MENU.intVal)
                loggedInUserMenuItems.add(mainMenu)
            }

            mainText = mResources.getString(R.string.compare)
            mainMenu = createMenuItem(8.toShort(), mainText,
                    R.drawable.left_menu_compare, MenuItemType.MENU.intVal)
            loggedInUserMenuItems.add(mainMenu)

            mainText = mResources.getString(R.string.settings_text)
            mainMenu = createMenuItem(9.toShort(), mainText,
                    R.drawable.left_menu_settings_icon, MenuItemType.MENU.intVal)
            loggedInUserMenuItems.add(mainMenu)

        }
        // The !! holds because mLoggedInUserMainMenuModel was set at the start of this method.
        // Both role helpers append to this same list rather than returning their own.
        mLoggedInUserMainMenuModel!!.menuItem = loggedInUserMenuItems
    }

    /**
     * Appends after projects: a HEADING entry (11), then dashboard (12), developer projects (28),
     * EOI (27), sales (26), leads (13), notifications (14), optional video (22) and settings (16).
     * Settings uses 16 rather than the generic 9, so code that switches on menuId treats it as a
     * separate entry.
     */
    private fun addDeveloperDashBoardItems(menuItemList: MutableList<MenuItem>) {

        val mApplication = EvleniaApplication.getsInstance()
        val mResources = mApplication.resources
        var mainText  =  mResources.getString(R.string.developer_dashboard_text)
        // The only HEADING-typed entry in this file. It still carries an icon and an id like the
        // MENU entries.
        val mainThemeHeading = createMenuItem(11.toShort(), mainText,
                R.drawable.left_menu_login_icon, MenuItemType.HEADING.intVal)
        menuItemList.add(mainThemeHeading)

        mainText  =  mResources.getString(R.string.dashboard_text)
        var mainMenu = createMenuItem(12.toShort(),
                mainText, R.drawable.left_menu_login_icon, MenuItemType.MENU.intVal)
        menuItemList.add(mainMenu)

        mainText = mResources.getString(R.string.developer_projects)
        mainMenu = createMenuItem(28.toShort(), mainText,
                R.drawable.ic_stack, MenuItemType.MENU.intVal)
        menuItemList.add(mainMenu)

        mainText = mResources.getString(R.string.eoi_text)
        mainMenu = createMenuItem(27.toShort(), mainText,
                R.drawable.left_menu_leads_icon, MenuItemType.MENU.intVal)
        menuItemList.add(mainMenu)

        mainText = mResources.getString(R.string.sales_text)
        mainMenu = createMenuItem(26.toShort(), mainText,
                R.drawable.left_menu_leads_icon, MenuItemType.MENU.intVal)
        menuItemList.add(mainMenu)

        mainText = mResources.getString(R.string.leads_text)
        mainMenu = createMenuItem(13.toShort(), mainText,
                R.drawable.left_menu_leads_icon, MenuItemType.MENU.intVal)
        menuItemList.add(mainMenu)

        mainText = mResources.getString(R.string.notifications_text)
        mainMenu = createMenuItem(14.toShort(), mainText,
                R.drawable.left_menu_notification_icon, MenuItemType.MENU.intVal)
        menuItemList.add(mainMenu)

        if (EvleniaApplication.ISGoogleApiAvailable) {
            mainText = mResources.getString(R.string.video_text)
            mainMenu = createMenuItem(22.toShort(), mainText,
                    R.drawable.left_menu_video_icon, MenuItemType.MENU.intVal)
            menuItemList.add(mainMenu)
        }

        mainText = mResources.getString(R.string.settings_text)
        mainMenu = createMenuItem(16.toShort(), mainText,
                R.drawable.left_menu_settings_icon, MenuItemType.MENU.intVal)
        menuItemList.add(mainMenu)
    }

    /**
     * Appends after projects: leads (18), EOI (24), sales or bookings (25), buyers (23),
     * notifications (19), optional video (22), compare (8) and settings (20). Leads, notifications
     * and settings use ids different from the developer ones even though the labels match.
     */
    private fun addAgentDashBoardItems(menuItemList: MutableList<MenuItem>) {

        val mApplication = EvleniaApplication.getsInstance()
        val mResources = mApplication.resources
        var mainText  =  mResources.getString(R.string.leads_text)
        var mainMenu = createMenuItem(18.toShort(), mainText,
                R.drawable.left_menu_leads_icon, MenuItemType.MENU.intVal)
        menuItemList.add(mainMenu)

        mainText = mResources.getString(R.string.eoi_text)
        mainMenu = createMenuItem(24.toShort(), mainText,
                R.drawable.left_menu_leads_icon, MenuItemType.MENU.intVal)
        menuItemList.add(mainMenu)

        // Brokers without a team-lead role see "Bookings" instead of "Sales"
        val user = LoginManager.getInstance()
        // Worked cases for the check below: properties [BROKER] give Bookings; [BROKER, TEAM_LEAD]
        // give Sales; an empty list, a null list or a null LoginManager give Sales. Either way the
        // entry keeps id 25, so only its label changes.
        val property = user?.getmProperties()?.find{it.projectBrokerType == PropertySettingsType.AgentCoreTeamRole.BROKER.type}
        if(property!=null && LoginManager.getInstance()?.getmProperties()?.find{it.projectBrokerType == PropertySettingsType.AgentCoreTeamRole.TEAM_LEAD.type}==null){
            mainText = mResources.getString(R.string.bookings_text)
        } else{
            mainText = mResources.getString(R.string.sales_text)
        }
        // Created after the label choice so the same id and icon serve both Sales and Bookings.
        mainMenu = createMenuItem(25.toShort(), mainText, R.drawable.left_menu_leads_icon, MenuItemType.MENU.intVal)
        menuItemList.add(mainMenu)

        mainText = mResources.getString(R.string.buyers_text)
        mainMenu = createMenuItem(23.toShort(), mainText,
                R.drawable.left_menu_leads_icon, MenuItemType.MENU.intVal)
        menuItemList.add(mainMenu)

        mainText = mResources.getString(R.string.notifications_text)
        mainMenu = createMenuItem(19.toShort(), mainText,
                R.drawable.left_menu_notification_icon, MenuItemType.MENU.intVal)
        menuItemList.add(mainMenu)

        if (EvleniaApplication.ISGoogleApiAvailable) {
            mainText = mResources.getString(R.string.video_text)
            mainMenu = createMenuItem(22.toShort(), mainText,
                    R.drawable.left_menu_video_icon, MenuItemType.MENU.intVal)
            menuItemList.add(mainMenu)
        }

        // Agents get compare (8) like the generic list, while the developer list has no compare
        // entry.
        mainText = mResources.getString(R.string.compare)
        mainMenu = createMenuItem(8.toShort(), mainText,
                R.drawable.left_menu_compare, MenuItemType.MENU.intVal)
        menuItemList.add(mainMenu)

        mainText = mResources.getString(R.string.settings_text)
        mainMenu = createMenuItem(20.toShort(), mainText,
                R.drawable.left_menu_settings_icon, MenuItemType.MENU.intVal)
        menuItemList.add(mainMenu)
    }

    /**
     * Copies the four values onto a new MenuItem. subMenus is not set here, so the entry keeps
     * whatever default MenuItem gives it.
     */
    private fun createMenuItem(menuId: Short, menuName: String, menuIcon: Int, menuType: Int): MenuItem {
        val item = MenuItem()
        item.menuIcon = menuIcon
        item.menuName = menuName
        item.menuId = menuId
        item.menuType = menuType
        return item
    }

    /**
     * Same as the four-argument version, but it also assigns the given list as subMenus. The guest
     * and generic menus use it only for the portfolio entry.
     */
    private fun createMenuItem(menuId: Short, menuName: String, menuIcon: Int, menuType: Int, subMenuItems: List<MenuItem>): MenuItem {
        val item = MenuItem()
        item.menuIcon = menuIcon
        item.menuName = menuName
        item.menuId = menuId
        item.menuType = menuType
        item.subMenus = subMenuItems
        return item
    }

    @Suppress("unused")
    private fun createHeadingMenuWithText(text: String): MenuItem? {
        return null
    }


    companion object {

        /**
         * Holds the single MenuManager, created on first read of instance and kept for the process
         * lifetime.
         */
        private var sMenuManager: MenuManager? = null

        // Callers use both MenuManager.instance and MenuManager.getInstance(); the property keeps
        // a JVM name of its own so the two don't clash.
        @JvmStatic
        fun getInstance(): MenuManager = instance

        /**
         * The getter creates the manager on first access and returns the same object on every
         * later call.
         */
        @get:JvmName("instance")
        val instance: MenuManager
            get() {
                if (sMenuManager == null) {
                    sMenuManager = MenuManager()
                }
                // The cast cannot fail, since the field was just assigned when it was null.
                return sMenuManager as MenuManager
            }
    }

}
