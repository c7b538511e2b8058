/*
 * Models a sale document as Gson reads it, with its signees read by a custom adapter into a
 * private array and handed out to callers as a list.
 */
package com.evlenia.android.features.booking.base.models

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.evlenia.android.helpers.BKSaleDocumentSigneeDeserializer
import java.io.Serializable

class BKSaleDocument : Serializable {

    @SerializedName("document_number")
    var documentNumber: String? = null

    @SerializedName("document_signees")
    @JsonAdapter(BKSaleDocumentSigneeDeserializer::class)
    private var document_signees: Array<BKSaleDocumentSignee>? = null

    private var documentSigneesList: ArrayList<BKSaleDocumentSignee>? = null

    @SerializedName("id")
    var id: Int? = null

    @SerializedName("pdf_file_uri")
    var pdfFileUri: String? = null

    /**
     * Each call copies the array into a fresh ArrayList, so changes to the returned list never
     * reach the array. When the array is null, it returns whatever list an earlier call stored.
     */
    fun getDocumentSignees(): List<BKSaleDocumentSignee>? {
        if(document_signees != null) {
            documentSigneesList = ArrayList()
            documentSigneesList!!.addAll(document_signees!!)
        }
        return documentSigneesList
    }

    // Callers read the signees as a property; it keeps a JVM name of its own.
    @get:JvmName("documentSigneesValue") val documentSignees: List<BKSaleDocumentSignee>? get() = getDocumentSignees()
}
