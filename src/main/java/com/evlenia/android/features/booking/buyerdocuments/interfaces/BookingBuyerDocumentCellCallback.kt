/*
 * Declares one listener method for buyer document cells, passing the property document, a nullable
 * BuyerDocument and a nullable buyer with the row position.
 */
package com.evlenia.android.features.booking.buyerdocuments.interfaces

import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerModel
import com.evlenia.android.features.common.models.config.PropertyDocumentModel
import com.evlenia.android.features.portfolio.models.BuyerDocument

interface BookingBuyerDocumentCellCallback {
    fun callback(propertyDocument: PropertyDocumentModel, document: BuyerDocument?, buyer: BKBuyerModel?, rowPosition: Int)
}
