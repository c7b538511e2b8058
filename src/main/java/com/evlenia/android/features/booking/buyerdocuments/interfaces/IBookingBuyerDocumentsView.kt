/*
 * Extends BaseView with the calls a buyer documents screen receives: moving to the next screen,
 * refreshing a changed buyer or beneficiary document, and refreshing an instrument, an other
 * document or a sale selection instrument.
 */
package com.evlenia.android.features.booking.buyerdocuments.interfaces

import com.evlenia.android.features.agents.eoi.models.BKDocument
import com.evlenia.android.features.agents.eoi.models.BKSalePaymentInstrument
import com.evlenia.android.features.common.views.BaseView
import com.evlenia.android.features.portfolio.models.BuyerDocument

interface IBookingBuyerDocumentsView: BaseView {
    fun proceedToNextScreen()
    fun buyerDocumentUpdate(buyerDocument: BuyerDocument?)
    fun beneficiaryDocumentUpdate(beneficiaryDocument: BKDocument?)
    fun updateInstrument(instrumentId: Int)
    fun updateOtherBuyerDocument(eoiDocumentId: Int)
    fun updateSaleSelectionInstrument(instrument: BKSalePaymentInstrument)
}
