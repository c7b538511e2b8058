/*
 * Contract for a property detail screen. setData receives the property, its unit stats and its
 * floor plans, and each may be null. The remaining methods cover showcase and analytics clicks,
 * the booking search, contact and brochure requests, sharing, analytics data and the display of
 * contact details.
 */
package com.evlenia.android.features.properties.interfaces

import com.evlenia.android.api.responses.ContactDetailModel
import com.evlenia.android.features.common.enums.ShareType
import com.evlenia.android.features.common.views.BaseView
import com.evlenia.android.features.properties.models.FloorPlan
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.features.properties.models.details.PropertyUnitsStatsModel

import org.json.JSONException

interface IPropertyDetailView : BaseView {

    fun setData(property: Property?, statsModel: PropertyUnitsStatsModel?, mFloorPlans: List<FloorPlan>?)

    @Throws(JSONException::class)
    fun presentWithShowcaseClick()

    @Throws(JSONException::class)
    fun showcaseAnalyticsClick()

    fun initBookingSearchBuyer()

    fun getPropertyContactDetails(property: Property?) // Property contact details

    fun getPropertyBrochure(property: Property?) // Property brochure

    fun shareButtonClick(shareType: ShareType) // share button click

    fun provideAnalyticData(projectDetails: String)

    /**
     * Takes a nullable model, so implementations must handle a null contact.
     */
    fun setContactDetailData(contactDetailData: ContactDetailModel?)
}
