/*
 * Lets the user search for an agent, lists the matches and returns the chosen agent to the calling
 * screen as the "agent" extra with RESULT_CODE_AGENT_ADDED. Each search goes through
 * SearchForAgentPresenter, which calls back setData, showOrHideProgressBar or showErrorPopUp on
 * this view. When a search finds no agents, a dialog asks for a registration number. That number
 * is looked up through a dynamic-URL request, and a found record is passed to the add-new-agent
 * destination, whose result returns in onActivityResult. Unless the screen was opened for a
 * transfer, the selected agent is also given the CO role and stored as the broker on the current
 * booking.
 */
package com.evlenia.android.features.agents.agentSearch

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.databinding.ActivitySearchAgentBinding
import com.evlenia.android.features.agents.agent.models.AgentModel
import com.evlenia.android.features.agents.eoi.AgentRoleEnum
import com.evlenia.android.features.booking.base.manager.BookingManager
import com.evlenia.android.features.common.ui.activities.BaseActivity
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.managers.navigation.Destination
import com.evlenia.android.managers.navigation.NavigationManager
import com.evlenia.android.util.Constants
import com.evlenia.android.util.DialogUtils
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util
import com.wg.helperlibrary.interfaces.IApiCallback


import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Response

class SearchForAgent : BaseActivity(), ISearchAgentView {

    private lateinit var binding: ActivitySearchAgentBinding
    private var mPresenter: SearchForAgentPresenter? = null
    private var loadMoreRecyclerView: RecyclerView? = null
    private var mAdapter: BookingSearchAgentAdapter? = null
    private var brokers: List<AgentModel>? = null
    /**
     * Read from the "isForTransfer" intent extra in onCreate. When true, addAgentToBooking skips
     * the booking update and only returns the agent.
     */
    var isForTransfer: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchAgentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        mToolbar = findViewById(R.id.toolbar)
        mToolbar!!.showMiddleLogo(R.drawable.company_logo)
        mToolbar!!.showBackButton {
            finish()
        }

        // The presenter is attached here, before any search can start, because getSearchResults
        // checks isValidView before it does anything.
        mPresenter = SearchForAgentPresenter(RetrofitManager.getInstance()!!)
        mPresenter!!.attachView(this)

        // The list gets only its layout manager here. Its adapter is created in setData on the
        // first non-empty result.
        loadMoreRecyclerView = findViewById(R.id.rv_search_items)
        loadMoreRecyclerView!!.layoutManager = LinearLayoutManager(this)

        isForTransfer = intent.getBooleanExtra("isForTransfer", false)

        initButtonListeners()
    }

    private fun initButtonListeners() {
        binding.btnSearch.setOnClickListener {
            searchService(binding.etSearch.text.toString())
        }
    }

    private fun searchService(value: String) {
        // Empty text never reaches the presenter. Text made only of spaces is not empty and is
        // sent unchanged.
        if (value.isNotEmpty()) {
            mPresenter?.getSearchResults(value)
        } else {
            Util.showAlertMessage(
                this,
                "",
                resources.getString(R.string.please_enter_text_to_search)
            )
        }
    }

    /**
     * Receives the broker list from the presenter, and the list may be null. The first non-empty
     * list creates the adapter with agentSelectCallback. Later lists go to updateData, so the same
     * adapter is reused. A null or empty list hides the results and offers to register a new
     * agent.
     */
    override fun setData(data: List<AgentModel>?) {
        brokers = data;
        if (data != null && data.isNotEmpty()) {
            if (mAdapter == null) {
                mAdapter = BookingSearchAgentAdapter(data, agentSelectCallback)
                loadMoreRecyclerView!!.adapter = mAdapter
            } else {
                mAdapter!!.updateData(data)
            }
            showData(true)
        } else {
            showData(false)
            alertToAddAgent()
        }
    }

    /**
     * The title, description and hint are set after show(). This works because they belong to
     * dialogView, which is inflated before the dialog is created.
     */
    private fun alertToAddAgent() {
        val builder = AlertDialog.Builder(this)
        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_with_single_input, null)
        builder.setView(dialogView)
        builder.setCancelable(true)

        val btnCancel = dialogView.findViewById<Button>(R.id.btnCancel)
        val btnProceed = dialogView.findViewById<Button>(R.id.btnProceed)
        val et = dialogView.findViewById<EditText>(R.id.etText)
        val tvTitle = dialogView.findViewById<TextView>(R.id.tvTitle)
        val tvDescription = dialogView.findViewById<TextView>(R.id.tvDescription)
        val dialog = builder.create()
        dialog.show()
        tvTitle.setText(R.string.register_agent)
        tvDescription.setText(R.string.sorry_we_are_unable_to_find_the_agent_you_are_looking_for_please_enter_valid_agent_cea_number_to_register_new_agent)
        et.setHint(R.string.enter_cea_number)

        btnCancel.setOnClickListener {
            dialog.dismiss()
        }
        // On empty input, Proceed keeps the dialog open and shows an error alert. Otherwise it
        // starts the lookup and then dismisses the dialog.
        btnProceed.setOnClickListener {
            if (et.text.isNullOrEmpty()) {
                Util.showAlertMessage(this, getString(R.string.error), getString(R.string.please_enter_code))
            } else {
                searchAgentByCEANumber(et.text.toString())
                dialog.dismiss()
            }
        }
    }

    /**
     * Looks up the registration number. When a record is found, it opens the add-new-agent screen
     * with that record serialized as JSON. The progress dialog is shown before the request and
     * hidden in both callbacks.
     */
    private fun searchAgentByCEANumber(ceaNumber: String) {
        ProgressDialogUtil.show(this)
        val resourceUrl: String =
            "https://data.gov.sg/api/action/datastore_search?resource_id=a41ce851-728e-4d65-8dc5-e0515a01ff31&filters={\"registration_no\":\"" + ceaNumber + "\"}"
        val retrofitManager: RetrofitManager? = RetrofitManager.getInstance()
        if (retrofitManager != null) {
            retrofitManager.getRequestWithDynamicUrl(resourceUrl, HashMap(), HashMap(), object :
                IApiCallback {
                override fun onSuccess(p0: Any?) {
                    ProgressDialogUtil.hide()
                    if (p0 != null) {
                        val response = (p0 as Response<*>)
                        // The success value is cast to a Retrofit Response whose body is a raw
                        // ResponseBody. The body is read as a string and parsed as JSON.
                        val json = JSONObject((response.body() as ResponseBody).string())
                        val jsonObjectResult = json.optJSONObject("result");
                        val jsonArrayRecords = jsonObjectResult?.optJSONArray("records");
                        // A missing "result" object, a missing "records" array and an empty array
                        // all count as not found. For example, records = [] gives a length of 0,
                        // which shows the invalid-number alert.
                        val isRecordEmpty = (jsonArrayRecords?.length() ?: 0) == 0
                        if (isRecordEmpty) {
                            Util.showAlertMessage(this@SearchForAgent, getString(R.string.error), getString(R.string.please_enter_a_valid_cea_number_unable_to_find_agent_information_for_cea_no_s, ceaNumber))
                        } else {
                            val jsonObjectInfo = jsonArrayRecords?.optJSONObject(0) ?: JSONObject()
                            // The original search text is copied into the record under "email" or
                            // "mobile_no", depending on the spinner's selected label. Any other
                            // selection adds nothing.
                            if (binding.spSearchByType.selectedItem?.toString() == getString(R.string.email)) {
                                jsonObjectInfo.put("email", binding.etSearch.text.toString())
                            } else if (binding.spSearchByType.selectedItem?.toString() == getString(R.string.mobile_no)) {
                                jsonObjectInfo.put("mobile_no", binding.etSearch.text.toString())
                            }
                            val extras = HashMap<String, String>()
                            extras["EXTRA_ASSET"] = jsonObjectInfo.toString()
                            // The navigation uses request code 1003, and its result is handled in
                            // onActivityResult.
                            NavigationManager.instance?.navigateTo(
                                Destination(
                                    "CB_ADD_NEW_AGENT",
                                    extras,
                                    1003
                                ), this@SearchForAgent
                            )
                        }
                    }
                }

                // On failure, only the progress dialog is hidden and no message is shown.
                override fun onFail(p0: Any?) {
                    ProgressDialogUtil.hide()
                }
            })
        }
    }

    override fun setErrorData() {
        showData(false)
    }

    override fun showOrHideProgressBar(isVisible: Boolean) {
        if (isVisible) {
            ProgressDialogUtil.show(this)
        } else {
            ProgressDialogUtil.hide()
        }
    }

    override fun showErrorPopUp(errorMessage: String?) {
        DialogUtils.showDialog(this, "", errorMessage)
    }

    /**
     * container2 becomes visible on every call. Only the list's visibility follows flag.
     */
    private fun showData(flag: Boolean) = with(binding) {
        container2.visibility = View.VISIBLE
        if(flag) {
            loadMoreRecyclerView!!.visibility = View.VISIBLE
        } else{
            loadMoreRecyclerView!!.visibility = View.GONE
        }
    }

    override fun getActivityF(): FragmentActivity = this

    /**
     * OnItemSelect Listener
     */
    private val agentSelectCallback = object : OnAgentSelectListener {
        override fun onAgentSelect(agentModel: AgentModel, position: Int) {
            addAgentToBooking(agentModel)
        }
    }

    interface OnAgentSelectListener {
        fun onAgentSelect(agentModel: AgentModel, position: Int)
    }

    /**
     * Any other result code, including a cancel, also closes this screen and reports
     * RESULT_CODE_AGENT_ADDED with no data. With RESULT_CODE_AGENT_ADDED, the "agent" extra goes
     * through addAgentToBooking. If that extra is absent, the screen stays open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Constants.RESULT_CODE_AGENT_ADDED) {
            val agent =
                data?.getSerializableExtra("agent") as AgentModel?
            agent?.let {
                addAgentToBooking(it)
            }
        } else {
            setResult(Constants.RESULT_CODE_AGENT_ADDED, null)
            finish()
        }
    }

    /**
     * Both a list selection and a newly added agent end here. When not a transfer, the agent gets
     * the CO role and is written to the current booking. If BookingManager has no shared instance
     * or no current booking, that update is skipped. The agent is then returned as the "agent"
     * extra.
     */
    private fun addAgentToBooking(agentModel: AgentModel) {
        if (!isForTransfer) {
            agentModel.brokerRoleId = AgentRoleEnum.CO.value
            val mCurrentBooking = BookingManager.shared()?.current()
            mCurrentBooking?.updateBrokerProfile(agentModel)
        }
        val intent = Intent()
        intent.putExtra("agent", agentModel)
        setResult(Constants.RESULT_CODE_AGENT_ADDED, intent)
        finish()
    }

    /**
     * These view callbacks do nothing here, though the presenter still calls hideUserMessage
     * before each result.
     */
    override fun hideUserMessage() {}

    override fun performRightBtnOperation() {}

    override fun showUserMessageError(message: CharSequence, autoHide: Boolean) {}

    override fun showUserMessageLoading(message: CharSequence) {}

    override fun showUserMessageRetry(message: CharSequence, listener: View.OnClickListener) {}

    override fun showUserMessageSuccess(message: CharSequence, autoHide: Boolean) {}
}
