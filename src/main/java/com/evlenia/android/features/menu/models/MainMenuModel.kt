/*
 * A Gson model for the "main_menu" array. The list stays null when the key is absent.
 */
package com.evlenia.android.features.menu.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MainMenuModel {
    @SerializedName("main_menu")
    @Expose
    var menuItem: List<MenuItem>? = null
}
