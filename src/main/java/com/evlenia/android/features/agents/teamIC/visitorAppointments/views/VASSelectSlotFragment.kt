/*
 * Lists the time slots for the day picked on the previous screen and passes the chosen slot on to
 * the VAS_SELECT_AGENT_BUYER destination. onCreateView reads the selected property and shows the
 * manager's selectedLocalDate as the title. Each onResume then asks the manager for the slots of
 * selectedUTCDate and loads them into an adapter that is created lazily. Choosing a slot stores it
 * in the manager and navigates with request code 1005. Cancel finishes the host with 1006, and a
 * 1006 returned from the 1005 request is forwarded the same way, so the day screen, which checks
 * for that code, closes too.
 */
package com.evlenia.android.features.agents.teamIC.visitorAppointments.views

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.features.agents.teamIC.visitorAppointments.VisitorAppointmentsManager
import com.evlenia.android.features.agents.teamIC.visitorAppointments.adapters.VASSelectTimeAdapter
import com.evlenia.android.features.agents.teamIC.visitorAppointments.models.AppointmentTimesModel
import com.evlenia.android.features.common.ui.fragments.BaseFragment
import com.evlenia.android.features.common.ui.views.TitleBar
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.managers.navigation.Destination
import com.evlenia.android.managers.navigation.NavigationManager
import com.evlenia.android.util.Util

class VASSelectSlotFragment : BaseFragment() {
    private lateinit var propertydata: Property
    /**
     * Despite its name, this holds the time-slot adapter. It is built on the first non-empty load
     * and reused after that.
     */
    private var vASSelectDaysAdapter: VASSelectTimeAdapter? = null
    private var rvDays: RecyclerView? = null
    private var tvTitle: TextView? = null

    override fun setTitleBar(toolbar: TitleBar) {
        toolbar.showBackButton({
            activity?.finish()
        })

        toolbar.showRight2Text({
            activity?.setResult(1006)
            activity?.finish()
        }, getString(R.string.cancel))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        mFragmentView = inflater.inflate(R.layout.fragment_vas_select_slot, container, false)
        tvTitle = mFragmentView?.findViewById(R.id.tvTitle)
        rvDays = mFragmentView?.findViewById(R.id.rvDays)
        propertydata= VisitorAppointmentsManager.shared()!!.selectedProperty

        // The title uses the local form of the chosen date, while the slot lookup below uses the
        // UTC form.
        tvTitle?.text = VisitorAppointmentsManager.shared()?.selectedLocalDate

        rvDays?.layoutManager = LinearLayoutManager(context)
        // The divider is added here rather than in populateDays, so repeated resumes do not stack
        // extra dividers.
        rvDays?.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))

        return mFragmentView
    }

    // ------ Populate Days ------

    interface VASSelectTimeCallback{
        fun onSlotSelected(timeModel: AppointmentTimesModel, index: Int)
    }

    private val vasSelectDayCallback = object : VASSelectTimeCallback{
        override fun onSlotSelected(timeModel: AppointmentTimesModel, index: Int) {
            // The slot is saved in the shared manager, because the Destination carries only a name
            // and a request code.
            VisitorAppointmentsManager.shared()?.setSelectedTimeSlotModel(timeModel)
            NavigationManager.instance?.navigateTo(Destination("VAS_SELECT_AGENT_BUYER", requestCode = 1005),
                mainActivity!!
            )
        }

    }

    private fun populateDays() {
        // When no UTC date is selected, this falls back to today's date as yyyy-MM-dd. If shared()
        // is null, data is null and the slots are treated as empty.
        val data = VisitorAppointmentsManager.shared()?.getAppointmentTimeSlots(VisitorAppointmentsManager.shared()?.selectedUTCDate ?: Util.getCurDateStr("yyyy-MM-dd"))
        if(!data.isNullOrEmpty()) {
            if (vASSelectDaysAdapter == null) {
                vASSelectDaysAdapter = VASSelectTimeAdapter(data,propertydata.visitorAppointmentSettingsModel, vasSelectDayCallback)
                rvDays?.adapter = vASSelectDaysAdapter
            } else {
                vASSelectDaysAdapter?.updateData(data)
            }
        } else {
            // An empty result clears slots left over from an earlier resume; before any adapter
            // exists, this does nothing.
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
        // This mirrors the day screen: only the cancel code from the next step closes this screen,
        // and it passes 1006 further back.
        if (resultCode == 1006 && requestCode == 1005) {
            activity?.setResult(resultCode)
            activity?.finish()
        }
    }
}
