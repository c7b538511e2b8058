/*
 * Wraps a response whose payment object sits under "payment"; payment stays null if that key is
 * absent.
 */
package com.evlenia.android.features.booking.base.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SalePaymentResponseModel {
    @Expose
    @SerializedName("payment")
    var payment: SalePaymentModel? = null
}
