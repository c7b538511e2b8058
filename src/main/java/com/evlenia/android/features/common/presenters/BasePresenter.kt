package com.evlenia.android.features.common.presenters

import com.evlenia.android.features.common.views.BaseView

/**
 * Base contract for presenters attached to a [BaseView].
 */
interface BasePresenter<in V : BaseView> {

    /**
     * Each attachView is expected to be paired with a later detachView.
     */
    fun attachView(view: V?)

    fun detachView()

    fun init()
}
