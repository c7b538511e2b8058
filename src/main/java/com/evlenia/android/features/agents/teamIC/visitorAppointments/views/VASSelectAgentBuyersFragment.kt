/*
 * Lets the user attach agents and buyers to a visitor-appointment slot and then save it. The
 * selected property, slot and date text are read from the shared VisitorAppointmentsManager, and
 * the agent and buyer lists live in that shared instance. Search dialogs add entries through their
 * callbacks and adapter delete callbacks remove them; each change is followed by a repopulate of
 * the matching list. Save calls create or update depending on isEditCase, and a reply carrying an
 * appointment finishes the activity with result 1006.
 */
package com.evlenia.android.features.agents.teamIC.visitorAppointments.views

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.features.agents.agent.models.AgentModel
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerModel
import com.evlenia.android.features.agents.teamIC.visitorAppointments.VisitorAppointmentsManager
import com.evlenia.android.features.agents.teamIC.visitorAppointments.adapters.VASSelectAgentAdapter
import com.evlenia.android.features.agents.teamIC.visitorAppointments.adapters.VASSelectBuyerAdapter
import com.evlenia.android.features.agents.teamIC.visitorAppointments.dialogs.VASSearchAgentDialog
import com.evlenia.android.features.agents.teamIC.visitorAppointments.dialogs.VASSearchBuyerDialog
import com.evlenia.android.features.agents.teamIC.visitorAppointments.interfaces.IVASSelectAgentAdapterCallbacks
import com.evlenia.android.features.agents.teamIC.visitorAppointments.models.VisitorAppointmentResponseData
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.common.ui.fragments.BaseFragment
import com.evlenia.android.features.common.ui.views.TitleBar
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.managers.LoginManager
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util
import com.wg.helperlibrary.interfaces.IApiCallback

import retrofit2.Response

/**
 * Passed as `this` to both adapters, so row delete buttons call back into onDeleteAgentButtonClick
 * and onDeleteBuyerButtonClick here.
 */
class VASSelectAgentBuyersFragment : BaseFragment(), IVASSelectAgentAdapterCallbacks {
    private var vBar: View? = null
    private var ivAddBuyer: ImageView? = null
    private var ivAddAgent: ImageView? = null
    private var btnSave: Button? = null
    private var rvBuyers: RecyclerView? = null
    private var rvAgents: RecyclerView? = null
    private var tvSlotNo: TextView? = null
    private var tvCreatedBy: TextView? = null
    private var tvDateTime: TextView? = null
    private var vasSelectAgentAdapter: VASSelectAgentAdapter? = null
    private var vasSelectBuyerAdapter: VASSelectBuyerAdapter? = null
    /**
     * Assigned in onCreateView before any listener is wired in onViewCreated, so the add-dialog
     * click handlers can read it without an initialization check.
     */
    private lateinit var propertydata: Property

    override fun setTitleBar(toolbar: TitleBar) {
        // The back button finishes without setting a result, while the cancel text sets result
        // 1006 first, so the caller can tell these two exits apart.
        toolbar.showBackButton(View.OnClickListener { activity?.finish() })
        toolbar.showRight2Text(View.OnClickListener {
            activity?.setResult(1006)
            activity?.finish()
        }, getString(R.string.cancel))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mFragmentView = inflater.inflate(R.layout.fragment_vas_select_agen_buyer, container, false)

        vBar = mFragmentView?.findViewById(R.id.vBar)
        ivAddBuyer = mFragmentView?.findViewById(R.id.ivAddBuyer)
        ivAddAgent = mFragmentView?.findViewById(R.id.ivAddAgent)
        btnSave = mFragmentView?.findViewById(R.id.btnSave)
        rvBuyers = mFragmentView?.findViewById(R.id.rvBuyers)
        rvAgents = mFragmentView?.findViewById(R.id.rvAgents)
        tvSlotNo = mFragmentView?.findViewById(R.id.tvSlotNo)
        tvCreatedBy = mFragmentView?.findViewById(R.id.tvCreatedBy)
        tvDateTime = mFragmentView?.findViewById(R.id.tvDateTime)

        // The `!!` throws if the shared manager instance is null, so a manager with a selected
        // property must exist before this screen is created.
        propertydata = VisitorAppointmentsManager.shared()!!.selectedProperty

        tvDateTime?.text = VisitorAppointmentsManager.shared()?.dateTimeString
        tvCreatedBy?.text = LoginManager.getInstance()?.userModel?.displayName
        tvSlotNo?.text = VisitorAppointmentsManager.shared()?.selectedSlot

        // Only the layout managers are set here; adapters are attached later by populateAgents and
        // populateBuyers, first called from onResume.
        rvAgents?.layoutManager = LinearLayoutManager(context)
        rvBuyers?.layoutManager = LinearLayoutManager(context)

        return mFragmentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListeners()
    }

    private fun initListeners() {
        ivAddAgent?.setOnClickListener {
            // Agents and buyers share one limit: a null or false isMoreAgentBuyerAllowed shows the
            // alert. The alert's number comes from the property's numberOfPersonsPerTable, or an
            // empty string when that setting is missing.
            if (VisitorAppointmentsManager.shared()?.isMoreAgentBuyerAllowed == true) {
                VASSearchAgentDialog(requireContext(), propertydata, searchAgentCallback).show()
            } else {
                Util.showAlertMessage(
                    requireContext(),
                    getString(R.string.error),
                    getString(R.string.maximum_no_of_persons_can_be_s, VisitorAppointmentsManager.shared()?.selectedProperty?.visitorAppointmentSettingsModel?.numberOfPersonsPerTable ?: "")
                )
            }
        }
        ivAddBuyer?.setOnClickListener {
            if (VisitorAppointmentsManager.shared()?.isMoreAgentBuyerAllowed == true) {
                VASSearchBuyerDialog(requireContext(), propertydata, searchBuyerCallback).show()
            } else {
                Util.showAlertMessage(
                    requireContext(),
                    getString(R.string.error),
                    getString(R.string.maximum_no_of_persons_can_be_s, VisitorAppointmentsManager.shared()?.selectedProperty?.visitorAppointmentSettingsModel?.numberOfPersonsPerTable ?: "")
                )
            }
        }
        // Null lists count as zero. Agents are checked before buyers, so with 0 agents and 0
        // buyers only the agent alert shows. With 2 agents and 0 buyers the buyer alert shows, and
        // with 1 of each the save request is sent.
        btnSave?.setOnClickListener {
            val noOfAgents = VisitorAppointmentsManager.shared()?.brokers?.size ?: 0
            val noOfBuyers = VisitorAppointmentsManager.shared()?.buyers?.size ?: 0
            if (noOfAgents > 0 && noOfBuyers > 0) {
                // The progress dialog is hidden in createAppointmentResponseCallBack, which both
                // the create and update calls report to.
                ProgressDialogUtil.show(context)
                if (VisitorAppointmentsManager.shared()?.isEditCase == true) {
                    VisitorAppointmentsManager.updateAppointment(createAppointmentResponseCallBack)
                } else {
                    VisitorAppointmentsManager.createAppointment(createAppointmentResponseCallBack)
                }
            } else if (noOfAgents == 0) {
                Util.showAlertMessage(
                    requireContext(),
                    getString(R.string.error),
                    getString(R.string.kindly_add_at_least_one_agent)
                )
            } else if (noOfBuyers == 0) {
                Util.showAlertMessage(
                    requireContext(),
                    getString(R.string.error),
                    getString(R.string.kindly_add_at_least_one_buyer)
                )
            }
        }
    }

    /**
     * Both create and update report here. An error object whose mException is null is treated as
     * success. On success the activity only finishes when the body holds a visitorAppointment;
     * otherwise the progress dialog is hidden and the screen stays open with no message.
     */
    private val createAppointmentResponseCallBack = object : ICallback<VisitorAppointmentResponseData> {
        override fun onComplete(error: Error?, response: Response<BasicResponseModel<VisitorAppointmentResponseData>>?) {
            ProgressDialogUtil.hide()
            // In the else branch `error` is known to be non-null, since a null error makes
            // mException null through the safe call.
            if (error?.mException == null) {
                val visitorAppointmentModel = response?.body()?.data?.visitorAppointment
                if (visitorAppointmentModel != null) {
                    activity?.setResult(1006)
                    activity?.finish()
                }
            } else {
                // The alert is skipped if the reply arrives after the fragment has been
                // detached from its context.
                val ctx = context ?: return
                Util.showAlertMessage(ctx, ctx.getString(R.string.error), error.toString())
            }
        }
    }

    /**
     * Receives the agent chosen in VASSearchAgentDialog. Only AgentModel results are added to the
     * shared broker list; other object types are dropped without a message.
     */
    private val searchAgentCallback = object : IApiCallback {
        override fun onSuccess(obj: Any?) {
            if (obj is AgentModel) {
                VisitorAppointmentsManager.shared()?.addBroker(obj)
                populateAgents()
            }
        }

        // Failures from the search dialog are ignored, leaving the current list unchanged.
        override fun onFail(obj: Any?) {
        }
    }

    /**
     * Same flow as searchAgentCallback, but for BKBuyerModel results going into the shared buyer
     * list.
     */
    private val searchBuyerCallback = object : IApiCallback {
        override fun onSuccess(obj: Any?) {
            if (obj is BKBuyerModel) {
                VisitorAppointmentsManager.shared()?.addBuyer(obj)
                populateBuyers()
            }
        }

        override fun onFail(obj: Any?) {
        }
    }

    /**
     * The adapter is created and attached on the first call. Later calls hand the current broker
     * list to updateData, so the RecyclerView keeps one adapter instance. A missing manager gives
     * an empty list.
     */
    private fun populateAgents() {
        if (vasSelectAgentAdapter == null) {
            vasSelectAgentAdapter = VASSelectAgentAdapter(VisitorAppointmentsManager.shared()?.brokers ?: ArrayList<AgentModel>(), this)
            rvAgents?.adapter = vasSelectAgentAdapter
        } else {
            vasSelectAgentAdapter?.updateData(VisitorAppointmentsManager.shared()?.brokers ?: ArrayList<AgentModel>())
        }
    }

    /**
     * Mirrors populateAgents for the buyer list and its adapter.
     */
    private fun populateBuyers() {
        if (vasSelectBuyerAdapter == null) {
            vasSelectBuyerAdapter = VASSelectBuyerAdapter(VisitorAppointmentsManager.shared()?.buyers ?: ArrayList<BKBuyerModel>(), this)
            rvBuyers?.adapter = vasSelectBuyerAdapter
        } else {
            vasSelectBuyerAdapter?.updateData(VisitorAppointmentsManager.shared()?.buyers ?: ArrayList<BKBuyerModel>())
        }
    }

    /**
     * Repopulating here makes both lists reflect the shared manager's state each time the fragment
     * becomes visible, including when it first opens.
     */
    override fun onResume() {
        super.onResume()
        populateAgents()
        populateBuyers()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Hand the finished result on to the caller and close this screen too
        if (resultCode == 1006 && requestCode == 1005) {
            activity?.setResult(resultCode)
            activity?.finish()
        }
    }

    /**
     * The shared broker list is changed first, then the list is refreshed, so the adapter always
     * receives the list after removal.
     */
    override fun onDeleteAgentButtonClick(agent: AgentModel) {
        VisitorAppointmentsManager.shared()?.removeBroker(agent)
        populateAgents()
    }

    /**
     * Same order as agent deletion: remove the buyer from the shared list, then refresh the buyer
     * adapter.
     */
    override fun onDeleteBuyerButtonClick(buyer: BKBuyerModel) {
        VisitorAppointmentsManager.shared()?.removeBuyer(buyer)
        populateBuyers()
    }
}
