/*
 * Maps each property kind to an integer code from 1 to 5; stringVal gives that code as text.
 */
package com.evlenia.android.features.properties.enums

import java.io.Serializable

enum class PropertyType(val intVal: Int) : Serializable {
    PrivateCondominium(1),
    ExecutiveCondominium(2),
    Landed(3),
    APARTMENT(4),
    INTERGATED_DEVELOPMENT(5),
    ;

    companion object {
        /**
         * Scans all constants and returns null rather than throwing for codes such as 0 or 6.
         */
        fun permissiveValueOf(intVal: Int): PropertyType? {
            return values().find { it.intVal == intVal }
        }
    }

    val stringVal: String
        get() = "${this.intVal}"

}
