/*
 * View contract for a single unit's screen: setData takes a nullable PropertyUnitModel,
 * provideAnalyticData takes a project-details string, and setContactDetailData takes a nullable
 * contact model.
 */
package com.evlenia.android.features.properties.interfaces

import com.evlenia.android.api.responses.ContactDetailModel
import com.evlenia.android.features.common.views.BaseView
import com.evlenia.android.features.portfolio.models.PropertyUnitModel

interface IPropertyUnitDetailView : BaseView {

    fun setData(propertyUnitModel: PropertyUnitModel?)

    fun provideAnalyticData(projectDetails: String)

    fun setContactDetailData(contactDetailData: ContactDetailModel?)
}
