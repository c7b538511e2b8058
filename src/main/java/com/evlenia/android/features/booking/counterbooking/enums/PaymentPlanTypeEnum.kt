/*
 * Maps integer plan-type codes to constants whose toString gives display text; enumById converts a
 * code back.
 */
package com.evlenia.android.features.booking.counterbooking.enums

enum class PaymentPlanTypeEnum(val intVal: Int, val text: String) {
    NONE(0, "None"),
    NPS(1, "NPS"),
    DPS(2, "DPS"),
    PVT(3, "PVT"),
    ALL(4, "ALL");

    override fun toString(): String {
        return text
    }

    companion object {
        /**
         * Codes outside 1..4 fall through to NONE; enumById(7) returns NONE.
         */
        fun enumById(value: Int): PaymentPlanTypeEnum {
            return when (value) {
                NPS.intVal -> NPS
                DPS.intVal -> DPS
                PVT.intVal -> PVT
                ALL.intVal -> ALL
                else -> NONE
            }
        }
    }
}
