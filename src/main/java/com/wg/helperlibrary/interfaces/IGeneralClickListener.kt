/*
 * Click listener with two overloads: one takes string arguments, one a view.
 */
package com.wg.helperlibrary.interfaces

import android.view.View

interface IGeneralClickListener {
    fun onGeneralClick(args: Array<String>)
    fun onGeneralClick(view: View?)
}
