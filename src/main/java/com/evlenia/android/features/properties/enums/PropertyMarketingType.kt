/*
 * Maps each marketing or management suite to a fixed integer code, and stringVal gives that code
 * as decimal text; for example, MARKETING_SUITE_3D gives "2".
 */
package com.evlenia.android.features.properties.enums

import java.io.Serializable

enum class PropertyMarketingType(val intVal: Int) : Serializable {
    MARKETING_SUITE_1D(0),
    MARKETING_SUITE_2D(1),
    MARKETING_SUITE_3D(2),
    MANAGEMENT_SUITE_BUYER_BOOKING(3),
    MANAGEMENT_SUITE_AGENT_BOOKING(4),
    ;

    val stringVal: String
        get() = "${this.intVal}"


}
