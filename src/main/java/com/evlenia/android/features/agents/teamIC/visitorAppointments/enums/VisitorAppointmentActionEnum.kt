/*
 * Actions a user can take on a visitor appointment, each linked to the status code it sets and the
 * confirmation text shown before it runs. MARK_AS_SUCCESS gives 20 and CANCEL gives 40, taken from
 * VisitorAppointmentStatusEnum, while EDIT and DELETE give 0, the same value as ALL. Each message
 * is read from the application's strings on every access, and EDIT has no prompt.
 */
package com.evlenia.android.features.agents.teamIC.visitorAppointments.enums

import com.evlenia.android.R
import com.evlenia.android.features.common.ui.activities.EvleniaApplication

enum class VisitorAppointmentActionEnum {
    EDIT,
    MARK_AS_SUCCESS,
    CANCEL,
    DELETE;

    val status: Int
        get() = when (this) {
            MARK_AS_SUCCESS -> VisitorAppointmentStatusEnum.SUCCESSFUL.intVal
            CANCEL -> VisitorAppointmentStatusEnum.CANCELLED.intVal
            else -> 0
        }

    val message: String
        get() = when (this) {
            MARK_AS_SUCCESS -> EvleniaApplication.getsInstance().getString(
                R.string.are_you_sure_you_want_to_mark_successful
            )
            CANCEL -> EvleniaApplication.getsInstance().getString(
                R.string.are_you_sure_you_want_to_cancel_this
            )
            EDIT -> ""
            DELETE -> EvleniaApplication.getsInstance().getString(
                R.string.are_you_sure_you_want_to_delete_this
            )
        }

}
