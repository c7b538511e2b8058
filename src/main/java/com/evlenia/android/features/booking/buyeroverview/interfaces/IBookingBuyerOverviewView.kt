/*
 * Declares what the buyer overview screen must handle: the buyer list, updated buyer documents,
 * error popups and showing or hiding a progress dialog, all driven by its presenter.
 */
package com.evlenia.android.features.booking.buyeroverview.interfaces

import com.evlenia.android.features.agents.agentbuyer.models.BKBuyersListModel
import com.evlenia.android.features.common.views.BaseView
import com.evlenia.android.features.portfolio.models.BuyerDocument

interface IBookingBuyerOverviewView : BaseView {

    fun showErrorPopUp(message:String)
    fun setData( buyersListModel: BKBuyersListModel?)
    fun showProgressDialog(show:Boolean)
    fun buyerDocumentUpdate(buyerDocument: BuyerDocument?)
}
