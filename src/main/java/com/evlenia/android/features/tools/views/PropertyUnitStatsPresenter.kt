/*
 * Fetches the unit statistics of one property by id. init sends the request only while a view is
 * attached. The result arrives as an Otto GetPropertyUnitStatsEvent, which clears the view's
 * message and hands it the stats model.
 */
package com.evlenia.android.features.tools.views

import com.evlenia.android.features.common.presenters.AbstractPresenter
import com.evlenia.android.features.properties.eventbus.GetPropertyUnitStatsEvent
import com.evlenia.android.features.tools.interfaces.IPropertyUnitStats
import com.evlenia.android.managers.RetrofitManager
import com.squareup.otto.Subscribe

class PropertyUnitStatsPresenter(
    private val mRetrofitManager: RetrofitManager,
    private val propertyId: String) : AbstractPresenter<IPropertyUnitStats>() {
    override fun init() {
        if (!isValidView) {
            return
        }
        propertyUnitStatusFromApi
    }

    /**
     * Reading this property sends the request and yields no value.
     */
    val propertyUnitStatusFromApi: Unit
        get() {
            mRetrofitManager.getPropertyUnitStats(propertyId)
        }

    @Subscribe
    fun onGetPropertyUnitStatsEvent(event: GetPropertyUnitStatsEvent) {
        // Events that arrive after the view is detached are dropped.
        if (!isValidView) {
            return
        }
        view!!.hideUserMessage()
        view!!.setData(event.mUnitsStatsModel)
    }

}
