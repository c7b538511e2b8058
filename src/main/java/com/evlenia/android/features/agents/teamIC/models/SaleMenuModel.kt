/*
 * Serializable row data for SalesMenuAdapter; picResource is passed to ImageView.setImageResource,
 * and pendingCount drives the row badge.
 */
package com.evlenia.android.features.agents.teamIC.models

import java.io.Serializable

class SaleMenuModel : Serializable {
    var id: Int = 0
    var name: String? = null
    var subTitle: String? = null
    var picResource: Int = 0
    var pendingCount: Int = 0

    /**
     * Returns an empty string rather than "null" when no name is set.
     */
    override fun toString(): String {
        return name ?: ""
    }
}
