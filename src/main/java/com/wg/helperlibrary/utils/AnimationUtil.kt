/*
 * Plays the library's zoom_in_animation resource on a view, loading it through that view's
 * context.
 */
package com.wg.helperlibrary.utils

import android.view.View
import android.view.animation.AnimationUtils
import com.wg.helperlibrary.R

object AnimationUtil {
    fun startZoomInAnimation(view: View) {
        view.startAnimation(AnimationUtils.loadAnimation(view.context, R.anim.zoom_in_animation))
    }
}
