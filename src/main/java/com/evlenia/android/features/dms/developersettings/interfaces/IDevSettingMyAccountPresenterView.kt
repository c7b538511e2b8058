/*
 * View contract through which DevSettingMyAccountPresenter hides its message and then hands over
 * the loaded developer profile.
 */
package com.evlenia.android.features.dms.developersettings.interfaces

import com.evlenia.android.features.common.views.BaseView
import com.evlenia.android.features.properties.models.details.DeveloperModel

interface IDevSettingMyAccountPresenterView : BaseView {

    fun setData(data: DeveloperModel?)

}
