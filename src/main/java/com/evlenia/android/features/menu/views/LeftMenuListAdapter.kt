/*
 * Renders the side menu as a RecyclerView with three row kinds, chosen by each MenuItem's
 * menuType: menu rows with an optional expandable submenu, headings, and a nested list of recent
 * properties. Clicking an item without a submenu posts that item on SSBus. Clicking an item with a
 * submenu slides that row's submenu open or closed. The nested list shows one
 * RecentMenuListAdapter owned by this adapter, so updateRecentItemsListData refreshes it without
 * rebinding the outer rows. Tapping a property in it navigates to PROPERTY_DETAIL_PAGE with that
 * property's id.
 */
package com.evlenia.android.features.menu.views

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Slide
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

import com.evlenia.android.R
import com.evlenia.android.eventbus.SSBus
import com.evlenia.android.features.menu.enums.MenuItemType
import com.evlenia.android.features.menu.models.MenuItem
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.managers.navigation.Destination
import com.evlenia.android.managers.navigation.NavigationManager
import com.wg.helperlibrary.interfaces.IClickListeners

import java.util.ArrayList
import java.util.HashMap

/**
 * A null list gives zero rows, so the methods that index items with !! are only reached when items
 * is non-null.
 */
class LeftMenuListAdapter(
    protected var items: List<MenuItem>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set in onCreateViewHolder from the parent's context. It is reused for submenu rows, so it is
     * set before any bind needs it.
     */
    private var mInflater: LayoutInflater? = null

    private val mPropertyItemClickListener: IClickListeners = object : IClickListeners {
        override fun onItemClicked(view: View?, id: Int, obj: Any?) {
            // The recent list must report a Property as obj, otherwise this cast throws
            // ClassCastException. The clicked view's context must be an AppCompatActivity for the
            // navigation call.
            val property = obj as Property
            val extras: HashMap<String, Any?> = HashMap()
            extras.put("extra_asset_id_string", property.id)
            val destination = Destination("PROPERTY_DETAIL_PAGE", extras)
            NavigationManager.getInstance()!!.navigateTo(destination, view!!.context as AppCompatActivity)
        }

    }
    /**
     * One instance is shared by every RecentItemsMenuVH. It starts empty and is filled only
     * through updateRecentItemsListData.
     */
    private val mRecentMenuListAdapter: RecentMenuListAdapter =
        RecentMenuListAdapter(ArrayList(), mPropertyItemClickListener)

    fun updateRecentItemsListData(items: List<Property>) {
        mRecentMenuListAdapter.updatePropertyList(items)
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // menuType doubles as the RecyclerView view type. It is mapped back through
        // MenuItemType.permissiveValueOf below, where the !! throws if no type matches.
        return items!![position].menuType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        mInflater = LayoutInflater.from(parent.context)
        // Any type other than MENU, HEADING or RECENT_LIST falls back to a plain menu row.
        // onBindViewHolder uses the same fallback, so the holder casts there always match the
        // holder built here.
        val menuItemType: MenuItemType = MenuItemType.permissiveValueOf(viewType)!!
        return when (menuItemType) {
            MenuItemType.MENU -> {
                val view = mInflater!!.inflate(R.layout.layout_main_menu_item, parent, false)
                MainMenuVH(view)
            }
            MenuItemType.HEADING -> {
                val view = mInflater!!.inflate(R.layout.layout_menu_heading_item, parent, false)
                MainHeadingMenuVH(view)
            }
            MenuItemType.RECENT_LIST -> {
                val view = mInflater!!.inflate(R.layout.layout_recycleview, parent, false)
                RecentItemsMenuVH(view)
            }
            else -> {
                val view = mInflater!!.inflate(R.layout.layout_main_menu_item, parent, false)
                MainMenuVH(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val menuItemType =
            MenuItemType.permissiveValueOf(holder.itemViewType)!!
        when (menuItemType) {
            MenuItemType.MENU -> {
                val vh = holder as MainMenuVH
                populateMainMenuViewHolder(vh, position)
            }
            MenuItemType.HEADING -> {
                val menuItem = items!![position]
                (holder as MainHeadingMenuVH).onBind(menuItem.menuName)
            }
            MenuItemType.RECENT_LIST -> {
                populateRecentListMenuViewHolder(holder as RecentItemsMenuVH, position)
            }
            else -> {
                val vh = holder as MainMenuVH
                populateMainMenuViewHolder(vh, position)
            }
        }
    }

    private fun populateMainMenuViewHolder(mainMenuVH: MainMenuVH, pos: Int) {
        val item = items!![pos]
        mainMenuVH.tvMenuName.text = item.menuName
        if (item.menuIcon > 0) {
            mainMenuVH.ivMenuIcon.setImageResource(item.menuIcon)
        }
        mainMenuVH.mainItemView.setOnClickListener { handleMainMenuItemClick(mainMenuVH, item) }
        // The tag records which item the submenu rows were built for. The identity check (!==)
        // means even an equal but different MenuItem instance drops the old rows.
        if (mainMenuVH.llSubmenu.tag !== item) {
            mainMenuVH.llSubmenu.removeAllViews()
            mainMenuVH.llSubmenu.tag = item
        }
        if (item.hasSubmenu()) {
            // Submenu rows are built only once per item: a holder rebound to the same item keeps
            // them, while a holder rebound to a different item has the earlier rows dropped above.
            if (mainMenuVH.llSubmenu.childCount == 0) {
                // When hasSubmenu is true, subMenus and each of its entries are assumed non-null,
                // and the !! calls throw otherwise.
                for (i in 0 until item.subMenus!!.size) {
                    val subMenuItem = item.subMenus!![i]
                    val subMenuItemView = mInflater!!.inflate(
                        R.layout.layout_menu_item_submenu,
                        mainMenuVH.llSubmenu, false
                    )
                    val tvMenuName = subMenuItemView.findViewById<TextView>(R.id.tvMenuName)
                    tvMenuName.text = subMenuItem!!.menuName
                    // A submenu entry is handled with the parent row's holder. A leaf entry is
                    // posted to SSBus, while an entry with its own submenu toggles the parent's
                    // llSubmenu.
                    subMenuItemView.setOnClickListener {
                        handleMainMenuItemClick(
                            mainMenuVH,
                            subMenuItem
                        )
                    }
                    mainMenuVH.llSubmenu.addView(subMenuItemView)
                }
                // The submenu is shown expanded right after its rows are first built. A later
                // rebind to the same item skips this block, so a collapsed submenu stays
                // collapsed.
                mainMenuVH.llSubmenu.visibility = View.VISIBLE
            }
        }
    }

    private fun handleMainMenuItemClick(mainMenuVH: MainMenuVH, menuItem: MenuItem?) {
        if (!menuItem!!.hasSubmenu()) {
            SSBus.getInstance().post(menuItem)
            return
        }
        // The current state is read first so that the toggle flips it, for example VISIBLE becomes
        // GONE.
        val isSubmenuVisible = mainMenuVH.llSubmenu.visibility == View.VISIBLE
        val slide = Slide()
        slide.slideEdge = Gravity.START
        val transitionSet: TransitionSet =
            TransitionSet().addTransition(slide).setInterpolator(
                LinearOutSlowInInterpolator()
            )
        // beginDelayedTransition must run before the visibility change so the change is captured
        // and animated as a slide from the start edge.
        TransitionManager.beginDelayedTransition(mainMenuVH.llSubmenu, transitionSet)
        mainMenuVH.llSubmenu.visibility = if (isSubmenuVisible) View.GONE else View.VISIBLE
    }

    private fun populateRecentListMenuViewHolder(
        recentMenuVH: RecentItemsMenuVH,
        pos: Int
    ) {
        // Each bind attaches a new vertical LinearLayoutManager and the shared adapter. A
        // RecyclerView lays out no children without a layout manager.
        val mLayoutManager = LinearLayoutManager(recentMenuVH.rvList.context)
        mLayoutManager.orientation = RecyclerView.VERTICAL
        recentMenuVH.rvList.layoutManager = mLayoutManager
        recentMenuVH.rvList.adapter = mRecentMenuListAdapter
    }

    inner class MainMenuVH(itemView: View) : RecyclerView.ViewHolder(
        itemView
    ) {
        val mainItemView: View
        val ivMenuIcon: ImageView
        val tvMenuName: TextView
        val llSubmenu: LinearLayout

        init {
            // The icon and name are looked up inside the viewMainMenuItem container, which carries
            // the click listener. llSubmenu is looked up from the whole row.
            mainItemView = itemView.findViewById(R.id.viewMainMenuItem)
            ivMenuIcon = mainItemView.findViewById(R.id.ivMenuIcon)
            tvMenuName = mainItemView.findViewById(R.id.tvMenuName)
            llSubmenu = itemView.findViewById(R.id.llSubmenu)
        }
    }

    inner class MainHeadingMenuVH(itemView: View) : RecyclerView.ViewHolder(
        itemView
    ) {
        val tvMenuName: TextView

        init {
            tvMenuName = itemView.findViewById(R.id.tvMenuName)
        }

        fun onBind(title: String?) {
            tvMenuName.text = title
        }
    }

    inner class RecentItemsMenuVH(itemView: View) : RecyclerView.ViewHolder(
        itemView
    ) {
        /**
         * This is the nested list that populateRecentListMenuViewHolder wires to the shared
         * recent-properties adapter.
         */
        val rvList: RecyclerView

        init {
            rvList = itemView.findViewById(R.id.rvList)
        }
    }
}
