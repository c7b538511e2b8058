/*
 * Listener receiving the clicked view, its position and the untyped item.
 */
package com.wg.helperlibrary.interfaces

import android.view.View

interface IClickListeners {
    fun onItemClicked(view: View?, position: Int, item: Any?)
}
