/*
 * Contract a booking flow implements to say whether it is an EOI or a sale, expose its identifiers
 * and EOI or sale data, accept updated data and choose the next route.
 */
package com.evlenia.android.features.booking.base.manager

import com.evlenia.android.features.agents.eoi.models.EOIModel
import com.evlenia.android.features.booking.auth2fa.responses.OpenSaleSessionResponse

interface BookingInterface {

    fun getSale(): OpenSaleSessionResponse?
    fun isEoi(): Boolean
    fun isSale(): Boolean
    fun nextRoute(current: Booking.Route?): Booking.Route?
    fun getEoiId(): Int
    fun getSaleUnitId(): Int
    fun getSelectedUnitIds(): ArrayList<ArrayList<Int>>
    val eoi: EOIModel?
    fun updateSaleData(newSale: OpenSaleSessionResponse?)
    fun updateEoi(newEoi: EOIModel?)
}
