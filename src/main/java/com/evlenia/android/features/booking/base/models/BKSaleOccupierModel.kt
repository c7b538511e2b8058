/*
 * Reads an occupier from a buyer record by parsing the inherited jsonData string into an occupier
 * model on first request, then reusing the result.
 */
package com.evlenia.android.features.booking.base.models

import com.google.gson.Gson
import com.evlenia.android.features.agents.eoi.models.BkOccupierModel

import java.io.Serializable

class BKSaleOccupierModel() : BKSaleBuyerModel(), Serializable {

    private var occupierData: BkOccupierModel? = null

    override fun getData(): BkOccupierModel? {
        if (occupierData == null) {
            // A parse failure is swallowed and leaves the cache null, so the next call tries to
            // parse again.
            try {
                val gson = Gson()
                occupierData = gson.fromJson(jsonData, BkOccupierModel::class.java)
            } catch (_: Exception) {
            }
        }
        return occupierData
    }
}
