/*
 * Wraps the NotificationChannel and LocaleList constructors and the compound drawable tint setter
 * of AnyTextView in plain calls; the two noOp methods do nothing.
 */
package com.evlenia.android.util

import android.app.NotificationChannel
import android.content.res.ColorStateList
import android.os.LocaleList
import com.wg.helperlibrary.views.AnyTextView
import java.util.Locale

object ApiModelHelpers {
    fun newNotificationChannel(
        channelId: String,
        name: CharSequence,
        importance: Int
    ): NotificationChannel {
        return NotificationChannel(channelId, name, importance)
    }

    fun newLocaleList(list: Array<Locale>): LocaleList {
        // The spread operator passes the array's locales as varargs in their array order.
        return LocaleList(*list)
    }

    fun noOp() {}

    fun setCompoundDrawableTintList(v: AnyTextView, colorStateList: ColorStateList) {
        v.compoundDrawableTintList = colorStateList
    }

    fun noOp2() {}
}
