/*
 * Lists the appointment days held by the shared VisitorAppointmentsManager and hands the chosen
 * day on to the slot screen. onCreateView reads the selected property and sets up the list. After
 * that, every onResume rebuilds the list from the manager's current days, so the property is
 * already set when populateDays reads it. Picking a day stores it in the manager and opens
 * VAS_SELECT_SLOT with request code 1005. Cancel finishes the host with result 1006, and a 1006
 * that comes back from the 1005 request is passed up the same way, so one cancel closes the chain.
 */
package com.evlenia.android.features.agents.teamIC.visitorAppointments.views

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.features.agents.teamIC.visitorAppointments.VisitorAppointmentsManager
import com.evlenia.android.features.agents.teamIC.visitorAppointments.adapters.VASSelectDaysAdapter
import com.evlenia.android.features.agents.teamIC.visitorAppointments.models.AppointmentDaysModel
import com.evlenia.android.features.common.ui.fragments.BaseFragment
import com.evlenia.android.features.common.ui.views.TitleBar
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.managers.navigation.Destination
import com.evlenia.android.managers.navigation.NavigationManager

class VASSelectDayFragment : BaseFragment() {
    private lateinit var propertydata: Property
    /**
     * Built on the first non-empty load and reused afterwards, so later resumes only swap its
     * data.
     */
    private var vASSelectDaysAdapter: VASSelectDaysAdapter? = null
    private var rvDays: RecyclerView? = null

    override fun setTitleBar(toolbar: TitleBar) {
        toolbar.showBackButton({
            activity?.finish()
        })


        toolbar.showRight2Text({
            // Returning 1006 lets the onActivityResult handlers in this flow recognise the cancel
            // and finish in turn.
            activity?.setResult(1006)
            activity?.finish()
        },getString(R.string.cancel))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        mFragmentView = inflater.inflate(R.layout.fragment_vas_select_day, container, false)

        rvDays = mFragmentView?.findViewById(R.id.rvDays)
        // The !! throws if shared() returns null, so the manager must exist before this view is
        // created.
        propertydata= VisitorAppointmentsManager.shared()!!.selectedProperty

        rvDays?.layoutManager = LinearLayoutManager(context)

        return mFragmentView
    }

    // ------ Populate Days ------

    interface VASSelectDayCallback{
        fun onItemSelected(daysModel: AppointmentDaysModel, index: Int)
    }

    private val vasSelectDayCallback = object : VASSelectDayCallback{
        override fun onItemSelected(daysModel: AppointmentDaysModel, index: Int) {
            VisitorAppointmentsManager.shared()?.setSelectedDayModel(daysModel)
            NavigationManager.instance?.navigateTo(Destination("VAS_SELECT_SLOT", requestCode = 1005),
                mainActivity!!
            )
        }

    }

    private fun populateDays() {
        val data = VisitorAppointmentsManager.shared()?.appointmentDays
        // With days, the adapter is built once and then refreshed; with none, an existing adapter
        // is cleared, and if none was ever built the list simply stays empty.
        if(!data.isNullOrEmpty()) {
            if (vASSelectDaysAdapter == null) {
                vASSelectDaysAdapter = VASSelectDaysAdapter(data,propertydata.visitorAppointmentSettingsModel, vasSelectDayCallback)
                rvDays?.adapter = vASSelectDaysAdapter
            } else {
                vASSelectDaysAdapter?.updateData(data)
            }
        } else {
            vASSelectDaysAdapter?.updateData(arrayListOf())
        }
    }

    // ------ Overrides ------

    override fun onResume() {
        super.onResume()
        populateDays()
    }

    // ------ ActivityResult ------

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a 1006 from the screen opened with 1005 closes this one; any other result leaves
        // the day list open, and onResume reloads it.
        if (resultCode == 1006 && requestCode == 1005) {
            activity?.setResult(resultCode)
            activity?.finish()
        }
    }
}
