/*
 * The screen implements these calls so a presenter can toggle its progress bar and hand it search
 * results or a buyer list (either may be null). It can also put the screen into an error state or
 * show an error message.
 */
package com.evlenia.android.features.booking.searchbuyer.interfaces

import com.evlenia.android.features.agents.agentbuyer.models.BKBuyersListModel
import com.evlenia.android.features.booking.searchbuyer.models.BKBuyerData
import com.evlenia.android.features.common.views.BaseView

interface IBookingSearchBuyerView: BaseView {

    fun showOrHideProgressBar(show : Boolean)

    fun setData(bkBuyerData: BKBuyerData?)

    fun setData(buyersListModel: BKBuyersListModel?)

    fun setErrorData()

    fun showErrorPopUp(error : String)
}
