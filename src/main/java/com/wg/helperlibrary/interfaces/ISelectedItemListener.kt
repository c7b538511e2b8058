/*
 * Listener receiving a selected position together with its untyped item.
 */
package com.wg.helperlibrary.interfaces

interface ISelectedItemListener {
    fun onSelectedItem(selectedItemPosition: Int, item: Any?)
}
