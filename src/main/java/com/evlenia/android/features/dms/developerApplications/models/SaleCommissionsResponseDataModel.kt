/*
 * Gson wrapper whose sale_commissions array becomes a list of SaleCommissionModel, left null when
 * the key is absent.
 */
package com.evlenia.android.features.dms.developerApplications.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SaleCommissionsResponseDataModel : Serializable {
    @Expose
    @SerializedName("sale_commissions")
    var saleCommissions: ArrayList<SaleCommissionModel>? = null
}
