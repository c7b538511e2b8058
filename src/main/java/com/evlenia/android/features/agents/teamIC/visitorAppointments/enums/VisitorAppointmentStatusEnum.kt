/*
 * Statuses of a visitor appointment, each with an id, an integer value and a localized label, plus
 * lookups that turn any of these back into a status and the colour and circle drawable to draw it
 * with. Every lookup returns ALL for input it does not recognize. Labels are read through
 * EvleniaApplication when the enum class is first loaded, so the application instance must exist
 * by then, and later locale changes do not update them. SCHEDULED and EXPIRED share the value 10,
 * so the value alone cannot tell them apart.
 */
package com.evlenia.android.features.agents.teamIC.visitorAppointments.enums

import com.evlenia.android.R
import com.evlenia.android.features.common.ui.activities.EvleniaApplication

enum class VisitorAppointmentStatusEnum(
    val id: Int,
    val intVal: Int,
    val textVal: String
) {
    ALL(1, 0, EvleniaApplication.getsInstance().getString(R.string.all)),
    SCHEDULED(2, 10, EvleniaApplication.getsInstance().getString(R.string.scheduled)),
    SUCCESSFUL(3, 20, EvleniaApplication.getsInstance().getString(R.string.successful)),
    CANCELLED(4, 40, EvleniaApplication.getsInstance().getString(R.string.cancelled)),
    // Shares the scheduled value; told apart by the expired flag in enumByValue
    EXPIRED(5, 10, EvleniaApplication.getsInstance().getString(R.string.expired));

    companion object {
        /**
         * For example, id 5 gives EXPIRED, while 1 or any unknown id such as 9 gives ALL.
         */
        fun enumById(id: Int): VisitorAppointmentStatusEnum {
            return when {
                id == SCHEDULED.id -> SCHEDULED
                id == EXPIRED.id -> EXPIRED
                id == SUCCESSFUL.id -> SUCCESSFUL
                id == CANCELLED.id -> CANCELLED
                else -> ALL
            }
        }

        /**
         * For example, (10, true) gives EXPIRED, (10, false) gives SCHEDULED, (20, either flag)
         * gives SUCCESSFUL and 0 gives ALL.
         */
        fun enumByValue(intVal: Int, isExpired: Boolean): VisitorAppointmentStatusEnum {
            return when {
                intVal == SCHEDULED.intVal || intVal == EXPIRED.intVal -> {
                    if (isExpired) EXPIRED
                    else SCHEDULED
                }
                intVal == SUCCESSFUL.intVal -> SUCCESSFUL
                intVal == CANCELLED.intVal -> CANCELLED
                else -> ALL
            }
        }

        /**
         * Matches only the labels captured when the enum loaded, so text in another language falls
         * through to ALL.
         */
        fun enumByName(textVal: String): VisitorAppointmentStatusEnum {
            return when {
                textVal == SCHEDULED.textVal -> SCHEDULED
                textVal == EXPIRED.textVal -> EXPIRED
                textVal == SUCCESSFUL.textVal -> SUCCESSFUL
                textVal == CANCELLED.textVal -> CANCELLED
                else -> ALL
            }
        }
    }

    /**
     * ALL uses the same dark blue as SCHEDULED.
     */
    fun getColorResourceId(): Int {
        return when (this) {
            SCHEDULED -> R.color.app_dark_blue_color
            EXPIRED -> R.color.dark_red
            SUCCESSFUL -> R.color.dark_green
            CANCELLED -> R.color.orange
            else -> R.color.app_dark_blue_color
        }
    }

    /**
     * ALL falls back to the blue circle, the same as SCHEDULED.
     */
    fun getBackgroundResourceId(): Int {
        return when (this) {
            SCHEDULED -> R.drawable.blue_circle
            EXPIRED -> R.drawable.red_circle
            SUCCESSFUL -> R.drawable.green_circle
            CANCELLED -> R.drawable.orange_circle
            else -> R.drawable.blue_circle
        }
    }

}
