/*
 * View contract for DeveloperSettingsAdminAccountsPresenter, which always passes a non-null list
 * that is empty when no users arrive.
 */
package com.evlenia.android.features.dms.developersettings.interfaces

import com.evlenia.android.features.common.models.UserModel
import com.evlenia.android.features.common.views.BaseView

interface IDeveloperSettingsAdminAccountsView : BaseView {

    fun setData(dataList : List<UserModel>)

}
