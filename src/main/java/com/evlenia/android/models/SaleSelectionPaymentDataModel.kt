/*
 * Gson holder for a list of sale selection payments plus one instrument. Its val fields start null
 * and can be set only by reflection, such as Gson's.
 */
package com.evlenia.android.models

import com.google.gson.annotations.SerializedName
import com.evlenia.android.features.agents.eoi.models.BKSalePaymentInstrument

class SaleSelectionPaymentDataModel{
    @SerializedName("sale_selection_payments")
    val saleSelectionPayments: ArrayList<SaleSelectionPaymentModel>? = null
    @SerializedName("instrument")
    val instrument: BKSalePaymentInstrument? = null
}
