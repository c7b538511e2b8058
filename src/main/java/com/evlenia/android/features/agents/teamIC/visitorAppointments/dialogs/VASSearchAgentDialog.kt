/*
 * Shows a full-screen dialog that searches agents by free text and returns the picked agent
 * through IApiCallback.onSuccess. The Search button is enabled only while the field holds text. A
 * click calls RetrofitManager.getAgentSearch, and the returned brokers are copied into
 * searchBrokerProfiles and listed through VASSearchAgentsAdapter. The adapter gets this dialog as
 * its ILeadTransferButtonsCallback, so a pick in a row arrives at onAddAgentClick. That method
 * forwards the agent and dismisses the dialog.
 */
package com.evlenia.android.features.agents.teamIC.visitorAppointments.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.recyclerview.widget.LinearLayoutManager
import com.evlenia.android.R
import com.evlenia.android.api.interfaces.CallbackOnResponse
import com.evlenia.android.databinding.DialogVasSearchAgentBinding
import com.evlenia.android.features.agents.agent.models.AgentModel
import com.evlenia.android.features.agents.agentSearch.AgentsListResponseModel
import com.evlenia.android.features.agents.teamIC.visitorAppointments.adapters.VASSearchAgentsAdapter
import com.evlenia.android.features.dms.developer_leads.interfaces.ILeadTransferButtonsCallback
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util
import com.wg.helperlibrary.interfaces.IApiCallback

class VASSearchAgentDialog(
    private val mContext: Context,
    private val property: Property,
    val iApiCallback: IApiCallback
) : Dialog(mContext, R.style.full_screen_dialog), ILeadTransferButtonsCallback {

    private lateinit var binding: DialogVasSearchAgentBinding
    private var searchAgentAdapter: VASSearchAgentsAdapter? = null
    /**
     * Holds the latest search results. It is assigned only in setData, so
     * populateSearchAgentAdapter must not run before the first response.
     */
    private lateinit var searchBrokerProfiles: ArrayList<AgentModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DialogVasSearchAgentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        setupViews()
    }

    /**
     * Called by the adapter through the callback it was given. The chosen agent goes to the caller
     * first, then the dialog closes.
     */
    override fun onAddAgentClick(agentModel: AgentModel) {
        iApiCallback.onSuccess(agentModel)
        dismiss()
    }

    private fun setupViews() {
        // Going back closes the dialog without notifying iApiCallback, so the caller gets nothing
        // when no agent is picked.
        binding.toolbar.showBackButton {
            dismiss()
        }
        binding.toolbar.showMiddleLogo(R.drawable.company_logo)
        // The hint joins five string resources with " / " to list the kinds of value the search
        // accepts.
        binding.etSearch.setHint(
            context.getString(R.string.search) + " " +
                    context.getString(R.string.text_name) + " / " +
                    context.getString(R.string.email) + " / " +
                    context.getString(R.string.mobile_no) + " / " +
                    context.getString(R.string.cea_no)
        )
        // The layout manager is set up front, because the adapter is attached only once the first
        // non-empty result arrives.
        binding.rvSearchItems.layoutManager = LinearLayoutManager(context)
        setupSearch()
        initListeners()
    }

    private fun setupSearch() {
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The enabled state follows the text after every edit. Whitespace-only text still
                // enables the button, since isEmpty does not trim.
                binding.btnSearch.isEnabled = !TextUtils.isEmpty(s)
            }

        })
    }

    private fun initListeners() {
        binding.btnSearch.setOnClickListener {
            // Null text becomes an empty string, which searchService rejects with an alert.
            searchService(binding.etSearch.text?.toString() ?: "")
        }
    }

    private fun searchService(query: String) {
        // An empty query shows an alert instead of calling the server. The query is not trimmed,
        // so "  " is sent as typed.
        if (query.isNotEmpty()) {
            ProgressDialogUtil.show(context)

            RetrofitManager.getInstance()?.getAgentSearch(query,
                object : CallbackOnResponse<AgentsListResponseModel> {
                    override fun onSuccess(data: AgentsListResponseModel?) {
                        ProgressDialogUtil.hide()
                        // data?.brokers is passed on even when it is null, leaving that case to
                        // Util.convertListToArrayList.
                        setData(data?.brokers)
                    }

                    override fun onError(error: String) {
                        // An error only hides the progress. No message is shown and the earlier
                        // results stay in the list.
                        ProgressDialogUtil.hide()
                    }

                })

        } else {
            Util.showAlertMessage(
                context, "", context.getString(R.string.please_enter_text_to_search)
            )
        }

    }

    fun setData(brokers: List<AgentModel>?) {
        // The field gets a new list on every response, so both branches below hand the adapter the
        // current reference.
        searchBrokerProfiles = Util.convertListToArrayList(brokers)
        populateSearchAgentAdapter()
    }

    private fun populateSearchAgentAdapter() {
        // The adapter is created and attached on the first non-empty result, and later results go
        // through updateData. If the first result is empty, no adapter exists yet and the list
        // stays blank.
        if (searchBrokerProfiles.size > 0) {
            if (searchAgentAdapter == null) {
                searchAgentAdapter = VASSearchAgentsAdapter(
                    searchBrokerProfiles, this
                )
                binding.rvSearchItems.adapter = searchAgentAdapter
            } else searchAgentAdapter?.updateData(searchBrokerProfiles)
        } else {
            searchAgentAdapter?.updateData(searchBrokerProfiles)
        }
    }

    companion object {
        /**
         * Walks the ContextWrapper chain through baseContext until it reaches an Activity. It
         * returns null for a null context or a chain ending in a non-wrapper.
         */
        private fun scanForActivity(cont: Context?): Activity? {
            if (cont == null) return null
            else if (cont is Activity) return cont
            else if (cont is ContextWrapper) return scanForActivity(cont.baseContext)

            return null
        }
    }
}
