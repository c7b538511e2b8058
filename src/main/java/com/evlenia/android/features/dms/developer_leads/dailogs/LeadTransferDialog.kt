/*
 * A dialog built in onCreate that loads the appointed agencies only for a developer. The search
 * button sends the trimmed query to getAgentSearch and fills a list whose adapter reports a pick
 * back through onAddAgentClick. showSelectedAgent swaps the search panel for the picked agent's
 * card and back, and it keeps selectedAgent, which transferLead reads together with the agency
 * from selectedAgencyId. transferLead posts agency_id, broker_user_id and remarks to the broker or
 * developer transfer call, and the result reaches iApiCallback. Every request shows the progress
 * dialog before it starts and hides it first thing in its callback.
 */
package com.evlenia.android.features.dms.developer_leads.dailogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.ArrayAdapter

import androidx.recyclerview.widget.LinearLayoutManager

import com.evlenia.android.R
import com.evlenia.android.api.interfaces.CallbackOnResponse
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.databinding.DialogLeadTransferBinding
import com.evlenia.android.features.agents.agent.models.AgentModel
import com.evlenia.android.features.agents.agentSearch.AgentsListResponseModel
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.dms.developer_leads.interfaces.ILeadTransferButtonsCallback
import com.evlenia.android.features.dms.developer_leads.models.DeveloperAppointedAgenciesResponseModel
import com.evlenia.android.features.dms.developer_leads.models.DeveloperAppointedAgencyModel
import com.evlenia.android.features.dms.developer_leads.models.LeadsModel
import com.evlenia.android.features.dms.developer_leads.view.LeadTransferSearchAgentsAdapter
import com.evlenia.android.managers.LoginManager
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.util.ImageLoader
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util
import com.wg.helperlibrary.interfaces.IApiCallback

import retrofit2.Response

/**
 * Hands a lead on. A developer transfers it to one of the agencies appointed for the lead's
 * property, and may name an agent of that agency; an agent transfers it to another agent of the
 * own agency. Agents are found by search and one is picked. On success the callback is told and
 * the dialog closes.
 */
class LeadTransferDialog(
    context: Context,
    private val isAgent: Boolean,
    private val leadsModel: LeadsModel,
    private val iApiCallback: IApiCallback
) : Dialog(context, R.style.Dialog_90), ILeadTransferButtonsCallback {

    /**
     * Set in onCreate, and every view access goes through it, so nothing may touch it before the
     * dialog is created.
     */
    private lateinit var binding: DialogLeadTransferBinding
    /**
     * Created on the first search result and reused afterwards, so later searches only swap its
     * data.
     */
    private var searchAgentAdapter: LeadTransferSearchAgentsAdapter? = null
    /**
     * Replaced whole by each agencies response; it stays empty for an agent, who never loads it.
     */
    private var appointedAgencies: ArrayList<DeveloperAppointedAgencyModel> = ArrayList()
    /**
     * The picked agent, or null when none is picked; only showSelectedAgent changes it, and
     * transferLead reads it.
     */
    private var selectedAgent: AgentModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DialogLeadTransferBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A stray tap outside must not drop a half-made pick, so only the cancel button or back
        // closes the dialog.
        setCanceledOnTouchOutside(false)

        binding.tvTitle.text = context.getString(R.string.transfer_lead)
        binding.rvSearchItems.layoutManager = LinearLayoutManager(context)
        // Both rows start hidden: the search panel shows until an agent is picked, and nothing in
        // this class ever shows the role row.
        binding.llSelectedAgent.visibility = View.GONE
        binding.llAgentRole.visibility = View.GONE

        // An agent's agency comes from the login, so only a developer needs the appointed agencies
        // loaded and the agency spinner shown.
        if (isAgent) {
            binding.llAgency.visibility = View.GONE
        } else {
            binding.llAgency.visibility = View.VISIBLE
            getAppointedAgencies()
        }

        // A null text becomes an empty string, which searchAgents turns away with an alert before
        // any request is made.
        binding.btnSearch.setOnClickListener { searchAgents(binding.etSearch.text?.toString()?.trim() ?: "") }
        // Clears the pick and brings the search back; showSelectedAgent sets this same view's text
        // to Remove once an agent is shown.
        binding.tvAddRemove.setOnClickListener { showSelectedAgent(null) }
        binding.btnCancel.setOnClickListener { dismiss() }
        binding.btnTransfer.setOnClickListener { transferLead() }
    }

    private fun getAppointedAgencies() {
        ProgressDialogUtil.show(context)
        RetrofitManager.getInstance()?.getDeveloperAppointedAgencies(leadsModel.propertyId, object : ICallback<DeveloperAppointedAgenciesResponseModel> {
            override fun onComplete(error: Error?, response: Response<BasicResponseModel<DeveloperAppointedAgenciesResponseModel>>?) {
                ProgressDialogUtil.hide()
                // Only an error carrying an exception stops here; otherwise the body is read, and
                // a missing agency list leaves the spinner with no agencies.
                if (error?.mException != null) {
                    Util.showAlertMessage(context, context.getString(R.string.error), error.toString())
                    return
                }
                appointedAgencies = response?.body()?.data?.agencies ?: ArrayList()
                binding.spAgencies.setAdapter(
                    ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, appointedAgencies),
                    context.getString(R.string.select_agency)
                )
                // The lead's current agency is chosen first when it is among them.
                val index = appointedAgencies.indexOfFirst { it.agencyId == leadsModel.agencyId }
                if (index >= 0) binding.spAgencies.setSelection(index)
            }
        })
    }

    /**
     * For an agent this is the signed-in user's agency; for a developer it is the spinner's
     * current item, or null when the selected item is not an agency model, as before the list
     * loads.
     */
    private fun selectedAgencyId(): Int? =
        if (isAgent) LoginManager.getInstance()?.agency?.id
        else (binding.spAgencies.selectedItem as? DeveloperAppointedAgencyModel)?.agencyId

    private fun searchAgents(text: String) {
        if (text.isEmpty()) {
            Util.showAlertMessage(context, "", context.getString(R.string.please_enter_text_to_search))
            return
        }
        ProgressDialogUtil.show(context)
        // The property id and the agency from selectedAgencyId are sent with the query, so a
        // developer's search carries the agency chosen at the moment of the search.
        RetrofitManager.getInstance()?.getAgentSearch(text, object : CallbackOnResponse<AgentsListResponseModel?> {
            override fun onSuccess(data: AgentsListResponseModel?) {
                // The progress dialog is hidden before the list is built; besides the lead's own
                // broker, null entries and the signed-in user are dropped, so 3 results of which
                // one is the signed-in user leave 2.
                ProgressDialogUtil.hide()
                // The lead's own agent is no one to hand it to.
                val brokers = (data?.brokers ?: listOf()).filterNotNull()
                    .filter { it.userId != leadsModel.brokerUserId && it.userId != LoginManager.getInstance()?.userModel?.id }
                    .toCollection(ArrayList())
                // The first result creates the adapter with this dialog as its button callback,
                // which is how a tap reaches onAddAgentClick.
                if (searchAgentAdapter == null) {
                    searchAgentAdapter = LeadTransferSearchAgentsAdapter(brokers, this@LeadTransferDialog)
                    binding.rvSearchItems.adapter = searchAgentAdapter
                } else {
                    searchAgentAdapter?.updateData(brokers)
                }
            }

            override fun onError(error: String) {
                ProgressDialogUtil.hide()
                Util.showAlertMessage(context, context.getString(R.string.error), error)
            }
        }, leadsModel.propertyId, selectedAgencyId())
    }

    /**
     * Reached from LeadTransferSearchAgentsAdapter, which was given this dialog as its
     * ILeadTransferButtonsCallback.
     */
    override fun onAddAgentClick(agent: AgentModel) {
        showSelectedAgent(agent)
    }

    /**
     * Shows the picked agent in place of the search, or the search again when the pick is removed.
     */
    private fun showSelectedAgent(agent: AgentModel?) {
        selectedAgent = agent
        // A null agent is the remove path: the card is hidden, but its filled-in fields stay until
        // the next pick overwrites them.
        if (agent == null) {
            binding.llSelectedAgent.visibility = View.GONE
            binding.llSearchAgent.visibility = View.VISIBLE
            return
        }
        binding.llSearchAgent.visibility = View.GONE
        binding.llSelectedAgent.visibility = View.VISIBLE
        // Null parts of the agent leave the matching text empty rather than failing.
        binding.tvName.text = agent.user?.displayName
        binding.tvCEANumber.text = agent.regNo
        binding.tvMobileNo.text = agent.user?.phone1
        binding.tvAgencyName.text = agent.agency?.name
        binding.tvEmail.text = agent.user?.email
        binding.tvAddRemove.text = context.getString(R.string.remove)
        ImageLoader.loadUserImageWithPredefineUrl(context, agent.user?.photo, binding.ivProfilePicture)
    }

    private fun transferLead() {
        // A picked agent's own agency wins over the spinner: a developer with agency 7 in the
        // spinner who picks an agent of agency 9 sends agency_id 9.
        val agencyId = selectedAgent?.agencyId ?: selectedAgencyId()
        // An agent hands the lead to an agent; a developer needs at least an agency.
        if (isAgent && selectedAgent == null) {
            Util.showAlertMessage(context, context.getString(R.string.error), context.getString(R.string.please_select, context.getString(R.string.agent_text)))
            return
        }
        if (!isAgent && agencyId == null) {
            Util.showAlertMessage(context, context.getString(R.string.error), context.getString(R.string.please_select, context.getString(R.string.agency_text)))
            return
        }
        val params = HashMap<String, String>()
        // Only set values go in: a developer with agency 7 and no agent sends just agency_id=7,
        // and picking an agent with userId 55 adds broker_user_id=55.
        agencyId?.let { params["agency_id"] = it.toString() }
        selectedAgent?.let { params["broker_user_id"] = it.userId.toString() }
        val remarks = binding.etRemarks.text?.toString()?.trim()
        // Remarks that are blank after trimming are left out rather than sent empty.
        if (!remarks.isNullOrEmpty()) params["remarks"] = remarks

        val callback = object : ICallback<String> {
            override fun onComplete(error: Error?, response: Response<BasicResponseModel<String>>?) {
                ProgressDialogUtil.hide()
                // A refusal carries the server's reason in the error.
                if (error != null) {
                    Util.showAlertMessage(context, context.getString(R.string.error), error.toString())
                    iApiCallback.onFail(error)
                } else if (response?.isSuccessful == true) {
                    Util.showToast(context.getString(R.string.lead_transferred_successfully))
                    iApiCallback.onSuccess(response.body()?.data)
                    dismiss()
                } else {
                    Util.showAlertMessage(context, context.getString(R.string.error), context.getString(R.string.some_error_msg))
                    // An unsuccessful or missing response without an Error passes the raw Response
                    // to onFail, unlike the branch above.
                    iApiCallback.onFail(response)
                }
            }
        }
        ProgressDialogUtil.show(context)
        // Both calls get the same params and callback; only the endpoint depends on who is
        // transferring.
        if (isAgent) {
            RetrofitManager.getInstance()?.transferBrokerLead(leadsModel.id, params, callback)
        } else {
            RetrofitManager.getInstance()?.transferDeveloperLead(leadsModel.id, params, callback)
        }
    }
}
