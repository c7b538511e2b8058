/*
 * Gson-mapped answer to one property question within an EOI, with the ids of the broker, buyer and
 * developer users involved. The server sends markers as one comma-separated string. getMarkers
 * parses it into a list of integers and keeps that list for later calls.
 */
package com.evlenia.android.features.agents.eoi.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.annotations.Ignore

import java.io.Serializable

class BKQuestionAnswerModel : Serializable {

    @SerializedName("id")
    @Expose
    var id: Int = 0

    @SerializedName("property_question_id")
    @Expose
    var propertyQuestionId: Int = 0

    @SerializedName("eoi_id")
    @Expose
    var eoiId: Int = 0

    @SerializedName("broker_user_id")
    @Expose
    var brokerUserId: Int = 0

    @SerializedName("buyer_id")
    @Expose
    var buyerId: Int = 0

    @SerializedName("developer_user_id")
    @Expose
    var developerUserId: Int = 0

    @SerializedName("answer_text")
    @Expose
    var answerText: String? = null

    @SerializedName("code")
    @Expose
    var code: String? = null

    @SerializedName("created_at")
    @Expose
    var createdAt: String? = null

    @SerializedName("updated_at")
    @Expose
    var updatedAt: String? = null

    // Comma-separated marker ids as sent by the server
    @SerializedName("marker")
    @Expose
    private var markerString: String? = null

    @Ignore
    private var markerList: ArrayList<Int>? = null

    // Callers read these as properties too; they keep JVM names of their own.
    @get:JvmName("markersValue") val markers: List<Int> get() = getMarkers()

    /**
     * The cache is never cleared here, so the result reflects markerString as it was at the first
     * successful call. For example, "3,,7" gives [3, 7] because empty pieces are skipped. A piece
     * that is not a plain integer, such as " 7" with a space or "x", makes this call return a new
     * empty list.
     */
    fun getMarkers(): List<Int> {
        try {
            if (this.markerList != null) {
                return this.markerList!!
            }
            markerList = ArrayList()

            // A null or empty string leaves the cached list empty, so later calls skip parsing.
            if (markerString.isNullOrEmpty()) {
                return markerList!!
            }

            val ids = markerString?.split(",") ?: return ArrayList()
            for (id in ids) {
                if (id.isNotEmpty()) {
                    markerList?.add(id.toInt())
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            return ArrayList()
        }
        return markerList!!
    }

}
