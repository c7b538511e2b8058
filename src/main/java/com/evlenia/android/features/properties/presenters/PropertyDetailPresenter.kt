/*
 * Loads a property's details in a fixed chain and handles taps from the detail screen. A
 * successful detail response triggers the 360 floor-plan request, and a successful floor-plan
 * response triggers the unit-stats request. Only the unit-stats response passes mProperty,
 * mPropertyUnitsStatsModel and mFloorPlans to the view, in one setData call. Responses arrive as
 * Otto @Subscribe events, and an error at any step shows a retry message whose callback restarts
 * from the detail request. Click events from row views navigate, store data in ApplicationState,
 * or ask the view for brochure or contact details; contact details come back through their own
 * response event.
 */
package com.evlenia.android.features.properties.presenters


import androidx.appcompat.app.AppCompatActivity

import com.evlenia.android.R
import com.evlenia.android.features.common.presenters.AbstractPresenter
import com.evlenia.android.features.common.ui.activities.EvleniaApplication
import com.evlenia.android.features.properties.eventbus.Get360FloorPlanResponseEvent
import com.evlenia.android.features.properties.eventbus.GetPropertyDetailEvent
import com.evlenia.android.features.properties.eventbus.GetPropertyUnitStatsEvent
import com.evlenia.android.features.properties.eventbus.details.GetPropertyCallClickEvent
import com.evlenia.android.features.properties.eventbus.details.GetPropertyDetailContactResponseEvent
import com.evlenia.android.features.properties.eventbus.details.GetPropertyDetailUnitClickEvent
import com.evlenia.android.features.properties.eventbus.details.GetPropertyDownloadClickEvent
import com.evlenia.android.features.properties.interfaces.IPropertyDetailView
import com.evlenia.android.features.properties.models.FloorPlan
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.features.properties.models.details.PropertyUnitsStatsModel
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.managers.PropertyTracker
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.managers.navigation.Destination
import com.evlenia.android.managers.navigation.NavigationManager
import com.evlenia.android.util.ProgressDialogUtil
import com.squareup.otto.Subscribe
import com.wg.helperlibrary.utils.UiUtils

/**
 * mPropertyId is sent as is to the detail, stats and floor-plan calls, but
 * getPropertyContactDetailFromApi parses it with toInt, which throws for non-numeric ids.
 */
class PropertyDetailPresenter(private val iPropertyDetailView: IPropertyDetailView,private val mRetrofitManager: RetrofitManager, private var mPropertyId: String) : AbstractPresenter<IPropertyDetailView>() {
    /**
     * The three fields fill in response order: mProperty, then mFloorPlans, then
     * mPropertyUnitsStatsModel; each stays null until its response succeeds.
     */
    var mProperty: Property? = null
    var mPropertyUnitsStatsModel: PropertyUnitsStatsModel? = null
    var mFloorPlans: List<FloorPlan>? = null
    /**
     * Both are sent by getQueryMap as the "agent" and "media" query values.
     */
    private val mAgent = "0"
    private val mMedia = "0"


    /**
     * Property-view tracking happens only when the view and activity are valid, together with the
     * first request.
     */
    override fun init() {
        if (isValidView() && isValidActivity()) {
            getPropertyDetailFromApi()
            PropertyTracker.trackPropertyViewed(mPropertyId)
        }
    }

    private fun getPropertyDetailFromApi() {
        if (isValidView() && isValidActivity()) {
            (getView() as IPropertyDetailView).showUserMessageLoading(getActivity()!!.getString(R.string.loading))
            // A mutable copy of the query map is passed, with null as the third argument.
            val params = getQueryMap().toMutableMap()
            mRetrofitManager.getPropertyDetail(mPropertyId, params, null)
        }
    }

    private fun getPropertyUnitStatsFromApi() {
        if (isValidView() && isValidActivity()) {
            (getView() as IPropertyDetailView).showUserMessageLoading(getActivity()!!.getString(R.string.loading))
            mRetrofitManager.getPropertyUnitStats(mPropertyId)
        }
    }

    private fun get3DFloorPlansFromApi() {
        if (isValidView() && isValidActivity()) {
            (getView() as IPropertyDetailView).showUserMessageLoading(getActivity()!!.getString(R.string.loading))
            mRetrofitManager.get360FloorPlans(mPropertyId)
        }
    }

    @Subscribe
    fun onGetPropertyDetailEvent(event: GetPropertyDetailEvent) {
        if (isValidView() && isValidActivity()) {
            // The retry callback restarts the whole chain, not just this request.
            if (event.error) {
                (getView() as IPropertyDetailView).showUserMessageRetry(event.errorMessage ?: EvleniaApplication.getsInstance().getString(R.string.an_error_occurred_please_retry)) {
                    // retry callback
                    getPropertyDetailFromApi()
                }
            } else {
                mProperty = event.mProperty
                // Floor plans are requested only after the detail succeeds, so mProperty is set
                // before setData runs.
                get3DFloorPlansFromApi()
            }
        }
    }

    @Subscribe
    fun onGetPropertyUnitStatsEvent(event: GetPropertyUnitStatsEvent) {
        // Unlike the other handlers, this one checks only the view, not the activity, and
        // re-checks getView before use.
        if (isValidView()) {
            if (event.error) {
                (getView() as IPropertyDetailView).showUserMessageRetry(event.errorMessage ?: EvleniaApplication.getsInstance().getString(R.string.an_error_occurred_please_retry)) {
                    // retry callback
                    getPropertyDetailFromApi()
                }
            } else {
                mPropertyUnitsStatsModel = event.mUnitsStatsModel
                if (getView() != null) {
                    (getView() as IPropertyDetailView).hideUserMessage()
                    (getView() as IPropertyDetailView).setData(mProperty, mPropertyUnitsStatsModel, mFloorPlans)
                }
            }
        }
    }

    @Subscribe
    fun onGet360FloorPlanResponseEvent(event: Get360FloorPlanResponseEvent) {
        if (isValidView() && isValidActivity()) {
            if (event.error) {
                (getView() as IPropertyDetailView).showUserMessageRetry(event.errorMessage ?: EvleniaApplication.getsInstance().getString(R.string.an_error_occurred_please_retry)) {
                    // retry callback
                    getPropertyDetailFromApi()
                }
            } else {
                // A missing response model leaves mFloorPlans unchanged (null on a first load),
                // and the chain still moves on to unit stats.
                if (event.floorPlanResponseModel != null) {
                    mFloorPlans = event.floorPlanResponseModel!!.floorPlansModels
                }
                getPropertyUnitStatsFromApi()
            }
        }
    }

    @Subscribe
    fun onViewUnitsClick(event: GetPropertyDetailUnitClickEvent?) {
        // Null events are ignored. ApplicationState carries the property, stats and category to
        // the unit listing page, since its Destination gets no params.
        event?.apply {
            iPropertyDetailView.provideAnalyticData("PJT_DT_VWUNIT_CLICKS")
            ApplicationState.getInstance().propertyTempData = event.mProperty
            ApplicationState.getInstance().propertyStateModelForUnitListing = event.mPropertyStateModel
            ApplicationState.getInstance().mPropertyUnitCategoryTypeForUnitListingInt = event.mCategoryTypeInt
            val destination = Destination("PROPERTY_DETAIL_UNIT_LISTING_PAGE", null)
            NavigationManager.getInstance()!!.navigateTo(destination, getActivity() as AppCompatActivity)
        }
    }

    @Subscribe
    fun onDownloadClick(event: GetPropertyDownloadClickEvent?) {
        // The view decides how the brochure for the event's property is fetched.
        event?.let {
            (getView() as IPropertyDetailView).getPropertyBrochure(it.mProperty)
        }
    }

    @Subscribe
    fun onCallClick(event: GetPropertyCallClickEvent?) {
        event?.let {
            // Analytics are recorded before the view is asked for contact details.
            iPropertyDetailView.provideAnalyticData("UNIT_DT_CALL_CLICKS")
            (getView() as IPropertyDetailView).getPropertyContactDetails(it.mProperty)
        }
    }

    fun getPropertyContactDetailFromApi() {
        // Shows a "wait" loading message and sends the id as an Int with null as the second
        // argument.
        if (isValidView() && isValidActivity()) {
            (getView() as IPropertyDetailView).showUserMessageLoading(getActivity()!!.getString(R.string.wait))

            // A false return is shown as "not logged in"; the loading message shown above is
            // hidden on that path.
            if (!mRetrofitManager.getPropertyContactDetails(mPropertyId.toInt(), null)) {
                (getView() as IPropertyDetailView).hideUserMessage()
                UiUtils.showToast(getActivity(), getActivity()!!.getString(R.string.not_logged_in));
            }
        }
    }

    @Subscribe
    fun onGetPropertyContactDetailEvent(event: GetPropertyDetailContactResponseEvent) {
        // Both the view's message and ProgressDialogUtil are hidden before either a toast or
        // setContactDetailData runs.
        if (isValidView() && isValidActivity()) {
            (getView() as IPropertyDetailView).hideUserMessage()
            ProgressDialogUtil.hide()
            if (event.error) {
                UiUtils.showToast(getActivity(), getActivity()!!.getString(R.string.no_contact_information_found))
            } else {
                (getView() as IPropertyDetailView).setContactDetailData(event.detailModel)
            }
        }
    }

    /**
     * Builds a new map on every call, with "0" for both agent and media.
     */
    fun getQueryMap(): Map<String, String> {
        val params: MutableMap<String, String> = HashMap()
        params["agent"] = mAgent
        params["media"] = mMedia
        return params
    }

}
