/*
 * A Gson model of one menu entry. It can nest further entries of the same type under "sub_menus",
 * forming a tree.
 */
package com.evlenia.android.features.menu.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MenuItem {
    @SerializedName("menu_id")
    @Expose
    var menuId: Short = 0

    @SerializedName("menu_name")
    @Expose
    var menuName: String? = null

    @SerializedName("menu_icon")
    @Expose
    var menuIcon: Int = 0

    @SerializedName("menu_type")
    @Expose
    var menuType: Int = 0

    @SerializedName("sub_menus")
    @Expose
    var subMenus: List<MenuItem>? = null

    /**
     * Returns true only for a non-null, non-empty child list, so an empty "sub_menus" array counts
     * as having no submenu.
     */
    fun hasSubmenu(): Boolean = subMenus != null && !subMenus!!.isEmpty()
}
