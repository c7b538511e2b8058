/*
 * Holds one sale selection payment as parsed by Gson, with its amounts, its ids and the payment
 * instruments attached to it. Instruments arrive in the private instrumentsData list and are
 * exposed through the instruments getter. That getter copies them once into a cached list and
 * stamps each one with this payment's sale selection id and its own id. removeInstrumentData keeps
 * both lists in step, so a removed instrument does not come back on the next read.
 */
package com.evlenia.android.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.evlenia.android.features.agents.eoi.models.BKInstrument
import com.evlenia.android.features.agents.eoi.models.BKSalePaymentInstrument
import com.evlenia.android.features.properties.models.PropertySelectionsChoiceModel
import java.io.Serializable

class SaleSelectionPaymentModel : Serializable {
    @SerializedName("id")
    @Expose
    var id: Int = 0

    @SerializedName("status")
    @Expose
    var status = 0

    @SerializedName("sale_selection_id")
    @Expose
    var saleSelectionId: Int = 0

    @SerializedName("sale_id")
    @Expose
    var saleId: Int = 0

    @SerializedName("amount")
    @Expose
    var amount : Float  = 0F

    @SerializedName("due_amount")
    @Expose
    var dueAmount : Float  = 0F

    @SerializedName("createdBy")
    @Expose
    var createdBy = 0

    @SerializedName("created_at")
    @Expose
    var createdAt: String? = null

    @SerializedName("updated_at")
    @Expose
    var updatedAt: String? = null

    @SerializedName("instruments")
    @Expose
    private var instrumentsData: ArrayList<BKSalePaymentInstrument>? = null

    /**
     * Cache behind instruments; never null, so the getter never returns null.
     */
    private val instrumentsArray = ArrayList<BKSalePaymentInstrument>()

    var choices : ArrayList<PropertySelectionsChoiceModel> = arrayListOf()

    var code : String = ""

    // Copies the deserialized instruments once and tags them with this payment's ids
    val instruments: ArrayList<BKSalePaymentInstrument>
    get() {
        // The copy runs only while the cache is empty, so ids are stamped on the first read that
        // finds instruments and not again if id or saleSelectionId change later. If
        // instrumentsData is an empty list, the check repeats on each read but adds nothing.
        if (instrumentsData != null && instrumentsArray.size == 0) {
            instrumentsArray.addAll(instrumentsData?: arrayListOf())
            for (instrument in instrumentsArray){
                instrument.saleSelectionId = this.saleSelectionId
                instrument.saleSelectionPaymentId = this.id
            }
        }
        return instrumentsArray
    }

    var selectionText : String = ""

    /**
     * Removes from instrumentsData and from the cached list behind instruments.
     * A null argument removes nothing.
     */
    fun removeInstrumentData(instrument: BKInstrument?){
        instrumentsData?.removeAll { (instrument != null) && (it.id == instrument.id) }
        instrumentsArray.removeAll { (instrument != null) && (it.id == instrument.id) }
    }
}
