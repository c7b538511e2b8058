package com.evlenia.android.features.booking.unitselection.interfaces

import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.common.views.BaseView
import com.evlenia.android.features.portfolio.models.PropertyUnitModel
import com.evlenia.android.features.properties.models.details.PropertyUnitsStatsModel

/**
 * IBookingUnitSelectionView
 * View contract for the booking unit selection screen
 */
interface IBookingUnitSelectionView : BaseView {
    /**
     * To set data on UI components of view
     * @param units: list of units that are displayed as options
     * @param propertyUnitsStats: unit statistics of the property
     * @param selectedUnits: previously selected units
     */
    fun setData(
        units: List<PropertyUnitModel>?,
        propertyUnitsStats: PropertyUnitsStatsModel?,
        selectedUnits: MutableList<MutableList<PropertyUnitModel?>>?
    )

    /**
     * To show or hide circular progress dialog
     * @param show: whether the dialog is shown
     */
    fun showProgressDialog(show: Boolean)

    /**
     * To inform user when buyer/s are verified
     * @param authMethod: method used for verification
     */
    fun buyersVerified(authMethod: String = "phone")

    /**
     * To inform user when buyer/s verification failed
     * @param error: error object containing information about failure
     */
    fun buyerVerificationFailed(error: Error?)
}
