/*
 * Three actions: a no-argument compare, plus two favourite actions taking a Context.
 */
package com.wg.helperlibrary.interfaces

import android.content.Context

interface IMoreActionListeners {
    fun compare()
    fun removeFromFavourite(activity: Context)
    fun addToFavourite(activity: Context)
}
