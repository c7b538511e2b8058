/*
 * Callbacks that a booking summary view implements on top of BaseView. setData delivers units,
 * unit stats, the selected units grouped as nested lists, and the agency and broker lists.
 * buyerVerificationFailed reports a failed buyer check with an optional error. showProgressDialog
 * toggles a loading indicator.
 */
package com.evlenia.android.features.booking_eoi

import com.evlenia.android.features.agents.agency.models.AgencyModel
import com.evlenia.android.features.agents.agent.models.AgentModel
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.common.views.BaseView
import com.evlenia.android.features.portfolio.models.PropertyUnitModel
import com.evlenia.android.features.properties.models.details.PropertyUnitsStatsModel

interface IBookingSummaryView : BaseView {
    fun setData(
        units: List<PropertyUnitModel>?,
        propertyUnitsStats: PropertyUnitsStatsModel?,
        selectedUnits: MutableList<MutableList<PropertyUnitModel?>>?,
        agencies: List<AgencyModel>?,
        brokers : List<AgentModel>?
    )

    fun buyerVerificationFailed(error: Error?)
    fun showProgressDialog(show : Boolean)
    fun populateData()
}
