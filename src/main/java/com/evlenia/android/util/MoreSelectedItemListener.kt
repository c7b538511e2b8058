/*
 * Maps a picked item to an IMoreActionListeners action: index 0 asks for a compare, and any other
 * index adds to or removes from favourites, as isRemoveFav set at construction decides.
 */
package com.evlenia.android.util

import android.app.Activity
import com.wg.helperlibrary.interfaces.IMoreActionListeners
import com.wg.helperlibrary.interfaces.ISelectedItemListener

/* synthetic class */
class MoreSelectedItemListener(
    listeners: IMoreActionListeners,
    isRemoveFav: Boolean,
    activity: Activity
) : ISelectedItemListener {
    private val listeners: IMoreActionListeners
    private val isRemoveFav: Boolean
    private val activity: Activity

    init {
        this.listeners = listeners
        this.isRemoveFav = isRemoveFav
        this.activity = activity
    }

    override fun onSelectedItem(index: Int, obj: Any?) {
        // The obj argument is ignored, so only the index and the stored flag choose the action,
        // and the activity is handed only to the favourite calls.
        if (index == 0) {
            this.listeners.compare()
        } else if (this.isRemoveFav) {
            this.listeners.removeFromFavourite(this.activity)
        } else {
            this.listeners.addToFavourite(this.activity)
        }
    }
}
