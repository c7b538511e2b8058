/*
 * View contract the presenter drives to toggle a progress dialog, supply property and buyer list
 * data (the list may be null), and show an error message as text.
 */
package com.evlenia.android.features.agents.teamIC.interfaces

import com.evlenia.android.features.agents.agentbuyer.models.BKBuyersListModel
import com.evlenia.android.features.common.views.BaseView
import com.evlenia.android.features.properties.models.Property

interface IEOIDocumentReviewView: BaseView {
    fun showProgressDialog(show: Boolean)
    fun setPropertyData(property: Property)
    fun setData(bkBuyersListModel: BKBuyersListModel?)
    fun showErrorPopUp(error: String)
}
