/*
 * Listener receiving a non-null clicked view together with an integer id.
 */
package com.wg.helperlibrary.interfaces

import android.view.View

interface ILeftMenuClickListeners {
    fun onLeftMenuClicked(view: View,id : Int)
}
