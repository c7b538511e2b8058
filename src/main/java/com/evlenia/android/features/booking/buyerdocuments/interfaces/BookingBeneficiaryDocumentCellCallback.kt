/*
 * Declares one listener method that a beneficiary document cell calls with the property document,
 * its possibly absent BKDocument, the beneficiary, row position and index.
 */
package com.evlenia.android.features.booking.buyerdocuments.interfaces

import com.evlenia.android.features.agents.eoi.models.BKDocument
import com.evlenia.android.features.booking.buyingintrust.models.BeneficiaryModel
import com.evlenia.android.features.common.models.config.PropertyDocumentModel

interface BookingBeneficiaryDocumentCellCallback {
    fun callback(propertyDocument: PropertyDocumentModel, document: BKDocument?, beneficiaryModel: BeneficiaryModel, rowPosition: Int, index: Int)
}
