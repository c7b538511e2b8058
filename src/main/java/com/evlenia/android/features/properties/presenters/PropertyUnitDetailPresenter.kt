/*
 * Loads one property unit and, on request, its contact details, and shows progress and errors on
 * an IPropertyUnitDetailView. Each fetch goes through RetrofitManager, and its result comes back
 * as an Otto event handled by a @Subscribe method. These handlers touch the view only while both
 * view and activity are valid. The contact request uses the numeric unit id recorded when the
 * unit-detail event arrives, so it should run after that event.
 */
package com.evlenia.android.features.properties.presenters


import com.evlenia.android.R
import com.evlenia.android.api.responses.ContactDetailModel
import com.evlenia.android.features.common.presenters.AbstractPresenter
import com.evlenia.android.features.common.ui.activities.EvleniaApplication
import com.evlenia.android.features.portfolio.models.PropertyUnitModel
import com.evlenia.android.features.properties.eventbus.details.GetPropertyDetailContactResponseEvent
import com.evlenia.android.features.properties.eventbus.details.GetPropertyUnitDetailsResponseEvent
import com.evlenia.android.features.properties.interfaces.IPropertyUnitDetailView
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.managers.PropertyTracker
import com.evlenia.android.managers.RetrofitManager
import com.squareup.otto.Subscribe
import com.wg.helperlibrary.utils.UiUtils

class PropertyUnitDetailPresenter @JvmOverloads constructor(private val mRetrofitManager: RetrofitManager, mProperty: Property?, mUnitId: String, mQueryMap: Map<String, String>? = null) : AbstractPresenter<IPropertyUnitDetailView>() {
    /**
     * Falls back to 0 when no Property is given, and that 0 is then sent as the property id in
     * both requests.
     */
    private val mPropertyId: Int = mProperty?.id?:0
    private val mUnitId: String
    private val mQueryMap: Map<String, String>?
    var mProperty: Property?
    var mUnitIdInt: Int = 0
    private var mPropertyUnitModel: PropertyUnitModel? = null
    private var mPropertyContactDetailModel: ContactDetailModel? = null

    init {
        this.mProperty = mProperty
        this.mUnitId = mUnitId
        this.mQueryMap = mQueryMap
    }

    override fun init() {
        if (isValidView() && isValidActivity()) {
            getPropertySingleUnitFromApi()
        }
    }

    fun getPropertySingleUnitFromApi() {
        if (isValidView() && isValidActivity()) {
            // The loading message stays up until onGetPropertyUnitDetailEvent hides it or replaces
            // it with a retry prompt.
            view!!.showUserMessageLoading(activity!!.getString(R.string.loading))
            // Sends the string unit id and the optional query map; the response is handled in
            // onGetPropertyUnitDetailEvent.
            mRetrofitManager.getPropertySingleUnit(mPropertyId, mUnitId, mQueryMap)
        }
    }

    /**
     * A false return from getPropertyContactDetails is taken to mean the user is not logged in;
     * the loading message shown just before is hidden in that case.
     */
    fun getPropertyContactDetailFromApi() {
        if (isValidView() && isValidActivity()) {
            view!!.showUserMessageLoading(activity!!.getString(R.string.wait))
            if (!mRetrofitManager.getPropertyContactDetails(mPropertyId, mUnitIdInt)) {
                view!!.hideUserMessage()
                UiUtils.showToast(activity, activity!!.getString(R.string.not_logged_in))
            }
        }
    }

    @Subscribe
    fun onGetPropertyUnitDetailEvent(event: GetPropertyUnitDetailsResponseEvent) {
        if (isValidView() && isValidActivity()) {
            if (event.error) {
                // Shows the event's message, or a generic retry text when that message is null.
                // The retry action issues the same unit request again.
                view!!.showUserMessageRetry(
                        if (event.errorMessage == null) EvleniaApplication.getsInstance().getString(R.string.an_error_occurred_please_retry) else event.errorMessage!!
                ) { getPropertySingleUnitFromApi() }
                // Returning here leaves the stored model and mUnitIdInt at their previous values.
                return
            }
            view!!.hideUserMessage()
            mPropertyUnitModel = event.propertyUnitModel
            view!!.setData(mPropertyUnitModel)
            // A null model is still passed to setData, but then mUnitIdInt and the tracking call
            // are left untouched.
            mPropertyUnitModel?.let {
                mUnitIdInt = it.id
                PropertyTracker.trackUnitViewed(it.id)
            }
        }
    }

    @Subscribe
    fun onGetPropertyContactDetailEvent(event: GetPropertyDetailContactResponseEvent) {
        if (isValidView() && isValidActivity()) {
            // The loading message is hidden before the error check, so both the success and the
            // failure paths clear it.
            view!!.hideUserMessage()
            if (event.error) {
                UiUtils.showToast(activity, activity!!.getString(R.string.no_contact_information_found))
                return
            }
            mPropertyContactDetailModel = event.detailModel
            view!!.setContactDetailData(mPropertyContactDetailModel)
        }
    }
}
