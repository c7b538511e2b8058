/*
 * A Gson model of one history entry, with two derived values. eoiOrSaleId prefers the sale id over
 * the EOI id. statusValue turns the numeric status into a label through SaleStatus or EOIStatus,
 * depending on which id is set.
 */
package com.evlenia.android.features.dms.developerLiveStackView.models

import com.evlenia.android.features.agents.eoi.enums.EOIStatus
import com.evlenia.android.features.agents.eoi.enums.SaleStatus
import com.evlenia.android.features.common.models.UserModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One status change with remarks in the history of a sale or an EOI. A blank instance (id 0, no
 * sale or EOI) stands for the column-title row of the remarks lists.
 */
class BKSaleHistoryModel : Serializable {

    @SerializedName("id")
    @Expose
    var id: Int = 0

    @SerializedName("sale_id")
    @Expose
    var saleId: Int? = null

    @SerializedName("eoi_id")
    @Expose
    var eoiId: Int? = null

    @SerializedName("status")
    @Expose
    var status: Int? = null

    @SerializedName("remarks")
    @Expose
    var remarks: String? = null

    @SerializedName("created_by")
    @Expose
    var created_by: Int? = null

    /** The user who made the change; looked up from created_by where the answer lists users. */
    @SerializedName("user")
    @Expose
    var user: UserModel? = null

    @SerializedName("updated_at")
    @Expose
    var updatedAt: String? = null

    /**
     * An entry with both ids set reports its sale id.
     */
    val eoiOrSaleId: Int?
        get() = saleId ?: eoiId

    /** The status label: a sale status for sale history, an EOI status for EOI history. */
    val statusValue: String?
        get() = when {
            status == null -> null
            // A set saleId selects the sale statuses even when eoiId is also set; any other entry
            // that has a status is read as an EOI status. Example: status 3 with saleId 12 gives
            // SaleStatus's label for 3.
            saleId != null -> SaleStatus.getSaleStatusById(status).statusValue
            else -> EOIStatus.eoiStatusByStatusId(status).statusValue
        }
}
