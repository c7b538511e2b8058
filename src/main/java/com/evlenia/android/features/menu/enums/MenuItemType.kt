/*
 * Menu item kinds, each with an integer code. permissiveValueOf maps a code back to its kind and
 * returns null for unknown codes such as 0.
 */
package com.evlenia.android.features.menu.enums

enum class MenuItemType(val intVal :Int)
{
    MENU(1),
    SUB_MENU(2),
    RECENT_LIST(3),
    HEADING(4);

    companion object {
        fun permissiveValueOf(intVal: Int): MenuItemType?
        {
            return values().find { it.intVal == intVal }
        }
    }
}
