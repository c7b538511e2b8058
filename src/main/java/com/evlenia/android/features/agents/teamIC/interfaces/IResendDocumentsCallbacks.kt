/*
 * Callbacks returning edited email and phone values from a UI: one for a sale buyer, with an
 * optional second phone, and one for a non-buyer payee.
 */
package com.evlenia.android.features.agents.teamIC.interfaces

import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerModel
import com.evlenia.android.features.booking.base.models.BKSaleBuyerModel

interface IResendDocumentsCallbacks {
    fun onSaveClick(buyerModel: BKSaleBuyerModel, email: String, phone: String, phone2: String?)
    fun onNonBuyerPayeeSaveClick(buyerModel: BKBuyerModel, email: String, phone: String)
}
