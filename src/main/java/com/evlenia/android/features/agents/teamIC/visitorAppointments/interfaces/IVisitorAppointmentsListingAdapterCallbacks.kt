/*
 * Callback contract through which the appointments list adapter reports a tapped action button. It
 * passes both the action value and the appointment that row shows.
 */
package com.evlenia.android.features.agents.teamIC.visitorAppointments.interfaces

import com.evlenia.android.features.agents.teamIC.visitorAppointments.enums.VisitorAppointmentActionEnum
import com.evlenia.android.features.agents.teamIC.visitorAppointments.models.VisitorAppointmentModel

interface IVisitorAppointmentsListingAdapterCallbacks {
    fun onActionButtonClick(action: VisitorAppointmentActionEnum, visitorAppointmentModel: VisitorAppointmentModel)

}
