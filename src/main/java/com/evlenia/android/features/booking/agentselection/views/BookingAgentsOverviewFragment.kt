/*
 * Shows the booking step where the agents tagged to a booking are listed, given roles and checked
 * before the flow moves on. The presenter is built in onCreate and started in onViewCreated, and
 * setData receives the broker list and a per-user project broker map. setData copies project
 * broker types onto the profiles, moves the logged-in agent to the top and binds the list adapter.
 * Adapter events reach overviewCallback, which edits the booking's broker list in place or calls
 * CounterBookingManager for agency and core-team changes. proceedNext checks role counts and
 * agencies, then saves through proceedToNextScreen.
 */
package com.evlenia.android.features.booking.agentselection.views

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.JsonObject
import com.evlenia.android.R
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.features.agents.agent.models.AgentModel
import com.evlenia.android.features.agents.agentSearch.SearchForAgent
import com.evlenia.android.features.agents.eoi.AgentRoleEnum
import com.evlenia.android.features.agents.eoi.enums.EOIActionState
import com.evlenia.android.features.agents.eoi.models.BKAgent
import com.evlenia.android.features.common.models.MeModel
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.booking.agentselection.interfaces.IBookingBrokerOverviewView
import com.evlenia.android.features.booking.agentselection.presenter.BookingBrokerOverViewPresenter
import com.evlenia.android.features.booking.base.manager.Booking
import com.evlenia.android.features.booking.base.views.BookingBaseFragment
import com.evlenia.android.features.booking.buyerdocuments.adapters.ItemOffsetDecoration
import com.evlenia.android.features.booking.counterbooking.CounterBookingManager
import com.evlenia.android.features.common.views.LoadMoreRecyclerView
import com.evlenia.android.features.properties.enums.PropertySettingsType
import com.evlenia.android.managers.LoginManager
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.util.DialogUtils
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util
import com.wg.helperlibrary.views.AnyTextView

import retrofit2.Response

class BookingAgentsOverviewFragment : BookingBaseFragment(), IBookingBrokerOverviewView {

    /**
     * Request code passed when opening SearchForAgent.
     */
    private val OVERVIEW_REQUEST_CODE = 100

    private var tvTitle: AnyTextView? = null
    private var tvCorrectAgencyNameAlert : AnyTextView? = null
    private var rvAgents: LoadMoreRecyclerView? = null
    private var llAddAgent: LinearLayout? = null

    private var mPresenter: BookingBrokerOverViewPresenter? = null

    /**
     * Keyed by the agent's user id as a string; stored by setData and read by
     * checkAndUpdateProjectBrokerType, also after returning from agent search.
     */
    private var projectBrokersData : HashMap<String, BKAgent>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is created here, with the current booking, so it exists before
        // onViewCreated calls init; it is detached in onDestroy.
        mPresenter = BookingBrokerOverViewPresenter(RetrofitManager.getInstance()!!, booking)
        mPresenter!!.attachView(this)
    }

    override fun currentRoute(): Booking.Route {
        return Booking.Route.AGENTS
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_booking_agents_overview,container,false)

        tvTitle = view.findViewById(R.id.tvTitle)
        tvCorrectAgencyNameAlert = view.findViewById(R.id.tvCorrectAgencyNameAlert)
        rvAgents = view.findViewById<View>(R.id.rvAgents) as LoadMoreRecyclerView
        llAddAgent = view.findViewById(R.id.llAddAgent)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tvTitle?.text = getString(R.string.booking_agent_selction_title)
        rvAgents!!.layoutManager = LinearLayoutManager(context)
        // This list has no paging, so the load-more footer is turned off before the presenter
        // starts filling data.
        rvAgents!!.addLoadMoreView = false
        mPresenter!!.init()

        llAddAgent?.setOnClickListener {
            startActivityForResult(Intent(context, SearchForAgent::class.java), OVERVIEW_REQUEST_CODE)
        }

        // Customize UI for View mode and Add Agent flow
        if (booking?.eoiActionState == EOIActionState.VIEW || booking?.isAddAgentFlow() == true) {
            mSaveDraftButton?.visibility = View.GONE
            mAbortButton?.visibility = View.VISIBLE
            mAbortButton?.text = getString(R.string.cancel)
            mAbortButton?.setOnClickListener {
                activity?.finish()
            }
        }

        if (booking?.isTeamIC() == true) {
            tvCorrectAgencyNameAlert?.visibility = View.VISIBLE
        }

        // Compared with false so that a null booking or a null result leaves the add-agent row
        // visible.
        if (booking?.canEditEOI() == false) {
            llAddAgent?.visibility = View.GONE
        }
    }

    /**
     * Project broker types are copied onto the incoming profiles before they are stored as the
     * booking's complete profiles, so stored profiles already carry them; a null list skips the
     * store and the current booking brokers are shown.
     */
    override fun setData(brokers: List<AgentModel>?, projectBrokersData : HashMap<String, BKAgent>?) {
        this.projectBrokersData = projectBrokersData
        checkAndUpdateProjectBrokerType(brokers)
        brokers?.let {
            booking!!.setCompleteBrokerProfiles(it.toMutableList())
        }

        var meBrokerProfile : AgentModel? = null
        val brokerList = booking?.brokers
        brokerList?.let {
            for (brokerModel in it) {
                // Without a logged-in user every entry is skipped, so no profile is moved to the
                // top.
                val userModel = LoginManager.getInstance()?.userModel ?: continue

                // The first profile whose user id matches the logged-in user wins.
                if (brokerModel.userId == userModel.id) {
                    meBrokerProfile = brokerModel
                    break
                }
            }
        }

        // Show the logged-in agent's profile first
        meBrokerProfile?.let {
            // Remove then insert at 0 moves the profile in place: [A, Me, B] becomes [Me, A, B];
            // the booking's own list is reordered, not a copy.
            brokerList?.remove(it)
            brokerList?.add(0, it)
        }

        // The adapter and its item decoration are created once per RecyclerView. Later calls just
        // swap the data, which keeps decorations from stacking on the RecyclerView.
        if (mAdapter == null || rvAgents!!.adapter == null) {
            mAdapter = BookingAgentOverviewAdapter(brokerList, overviewCallback, booking)
            rvAgents!!.adapter = mAdapter

            rvAgents!!.addItemDecoration(ItemOffsetDecoration(requireContext(), R.dimen.ten_dp))
        } else {
            mAdapter!!.updateData(brokerList)
        }

        updateAddBuyerVisibility()

    }


    /**
     * Only profiles whose user id has an entry in the map are changed; e.g. userId 42 looks up key
     * "42". Inside the loop, booking names the AgentModel, not the fragment's booking.
     */
    private fun checkAndUpdateProjectBrokerType(brokers : List<AgentModel>?){
        if (projectBrokersData!=null && brokers!=null){
            for (booking in brokers){
                val projectBroker = projectBrokersData!![booking.userId.toString()]
                if (projectBroker!=null){
                    // The type can become null when the map entry has no project broker type.
                    booking.projectBrokerType=projectBroker.projectBrokerType?.type
                }
            }
        }
    }

    /**
     * Bridges the presenter's loading state to the shared progress dialog.
     */
    override fun showProgressDialog(show: Boolean) {
        if (show) {
            ProgressDialogUtil.show(context)
        } else {
            ProgressDialogUtil.hide()
        }
    }

    override fun showErrorPopUp(message: String?) {
        DialogUtils.showDialog(context, "", message)
    }

    /**
     * Set by setData on first bind and refreshed after agent search and after agency or core-team
     * updates.
     */
    internal var mAdapter: BookingAgentOverviewAdapter? = null


    override fun onDestroy() {
        super.onDestroy()
        mPresenter?.detachView()
    }


    /**
     * Runs for any request and result code: it reapplies project broker types to the booking's
     * brokers, which may now include agents added from search, and redraws the list.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        checkAndUpdateProjectBrokerType(booking!!.brokers)
        mAdapter?.updateData(booking!!.brokers)
    }

    /**
     * Checks run in order and stop at the first failure: no MAIN, TEAM_IC or SALES_CONSULTANT at
     * all, then more than one MAIN, then more than one SALES_CONSULTANT. TEAM_IC has no upper
     * limit. For example [MAIN, MAIN, TEAM_IC] fails the second check. A null or empty list only
     * shows a toast.
     */
    override fun proceedNext() {
        val brokers = booking!!.brokers

        if (brokers != null && brokers.size > 0) {

            val buyerAgentCount = brokers.filter { it.brokerRoleId == AgentRoleEnum.MAIN.value }
            val teamICCount = brokers.filter { it.brokerRoleId == AgentRoleEnum.TEAM_IC.value }
            val salesConsultantCount = brokers.filter { it.brokerRoleId == AgentRoleEnum.SALES_CONSULTANT.value }


            if (buyerAgentCount.size==0 && teamICCount.size==0 && salesConsultantCount.size==0) {
                Util.showAlertMessage(requireContext(),this.resources.getString(R.string.error),
                    this.resources.getString(R.string.there_should_be_atleast_one_buyer_agent_or_team_ic_or_sales_consultant))
                return
            }



            if (buyerAgentCount.size>1) {
                Util.showAlertMessage(requireContext(),this.resources.getString(R.string.error),
                    this.resources.getString(R.string.there_can_be_only_one_buyer_agent))
                return
            }

            if (salesConsultantCount.size>1) {
                Util.showAlertMessage(requireContext(),this.resources.getString(R.string.error),
                    this.resources.getString(R.string.there_can_be_only_one_sales_consultant))
                return
            }


            val agency = LoginManager.getInstance()?.agency

            // Ask for confirmation when an agent is not from the logged-in user's agency
            for (brokerProfile in brokers) {
                // With no agency for the logged-in user, the first agent always triggers the
                // confirmation.
                if (agency == null || brokerProfile.agencyId != agency.id) {
                    DialogUtils.showDialogWithCustomPositiveNegativeButtonName(
                        context,
                        getString(R.string.confirmation),
                        getString(R.string.the_agent_tagged_to_this_eoi_is_not_from_the_same_agency_would_you_like_to_proceed_anyway),
                        DialogInterface.OnClickListener { dialog, which -> proceedToNextScreen() },
                        null,
                        R.string.proceed,
                        R.string.cancel
                    )
                    return
                }
            }

            proceedToNextScreen()
        } else {
            Util.showToast(getString(R.string.there_should_be_atleast_one_buyer_agent_or_team_ic_or_sales_consultant))
        }
    }

    /**
     * Saves the EOI brokers together with the ids from the complete profiles. On success, the
     * add-agent flow ends the booking screen through abort, otherwise the base class advances to
     * the next route; on failure a toast shows the error. The progress dialog is hidden in both
     * cases.
     */
    private fun proceedToNextScreen() {
        ProgressDialogUtil.show(context)
        booking!!.updateBrokers(
            booking?.eoi?.brokers,
            booking?.getBrokersIdsFromCompleteBuyerProfile(),
            object : Booking.BookingDataUpdateInterface {
                override fun onSuccess() {
                    ProgressDialogUtil.hide()
                    if (booking?.isAddAgentFlow() == true) {
                        abort()
                    } else {
                        // Calls the base implementation explicitly, because this class overrides
                        // proceedNext with the validation above.
                        super@BookingAgentsOverviewFragment.proceedNext()
                    }
                }

                override fun onFail(error: Error?) {
                    ProgressDialogUtil.hide()
                    Util.showToast(error.toString())
                }
            }
        )
    }

    private fun updateAddBuyerVisibility() {
        booking?.brokers
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return false
    }


    /**
     * Given to the adapter; each handler writes straight to the booking's broker data rather than
     * through the presenter.
     */
    private val overviewCallback = object : BookingAgentOverviewCallback{
        override fun onItemSelected(broker: AgentModel, index: Int, agentRoleEnum: AgentRoleEnum) {
            // Only the stored role id changes; validation in proceedNext reads it later, and the
            // list is not redrawn here.
            booking?.getBrokerProfile(broker.userId)?.brokerRoleId = agentRoleEnum.value
        }

        override fun onDeleteBroker(broker: AgentModel) {
            booking?.removeBrokerProfile(broker.userId)
        }

        // Asks for confirmation using the logged-in user's agency name (empty when there is none);
        // only Yes sends the update.
        override fun onChangeAgencyClick(broker: AgentModel) {
            val agency = LoginManager.getInstance()?.agency
            val dialogMsg = getString(R.string.are_you_sure_you_want_to_change_agent_agency_to_s, agency?.name ?: "")
            DialogUtils.showDialogWithCustomPositiveNegativeButtonName(
                context!!,
                getString(R.string.confirmation),
                dialogMsg,
                { dialog: DialogInterface?, which: Int ->
                    ProgressDialogUtil.show(context)
                    CounterBookingManager.updateBrokerAgency(booking?.propertyId, agency?.id, broker.userId, object : ICallback<MeModel> {
                        override fun onComplete(error: Error?, response: Response<BasicResponseModel<MeModel>>?) {
                            // An error counts only when it carries an exception; otherwise the
                            // response is read, and the progress dialog is hidden on either path.
                            if (error?.mException != null) {
                                context?.let { Util.showAlertMessage(it, it.getString(R.string.error), error.toString()) }
                            } else {
                                if (response?.body()?.data?.agent != null) {
                                    val userAgent = response.body()?.data?.agent
                                    // The booking profile is matched on the agent returned by the
                                    // server, while the EOI entry below is matched on the tapped
                                    // broker's user id.
                                    booking?.brokers?.find {
                                        it.userId == userAgent?.userId
                                    }?.apply {
                                        // With no agency, the id is set to 0 while agency becomes
                                        // null.
                                        this.agencyId = agency?.id ?: 0
                                        this.agency = agency
                                    }

                                    booking?.eoi?.brokers?.find {
                                        it.brokerUserId == broker.userId
                                    }?.apply {
                                        // The server's numeric type is mapped to a core-team role,
                                        // with 0 used when it is absent.
                                        this.projectBrokerType = PropertySettingsType.AgentCoreTeamRole.agentRoleByType(userAgent?.projectBrokerType ?: 0)
                                    }
                                    mAdapter?.notifyDataSetChanged()

                                }
                            }

                            ProgressDialogUtil.hide()
                        }
                    })
                },
                null,
                R.string.yes,
                R.string.no
            )
        }

        // On a response with data, the matching booking profile gets the chosen role's type and
        // the list is redrawn; errors are shown in an alert, and the progress dialog is hidden
        // either way.
        override fun onAddToCoreTeamSave(agent: AgentModel, agentCoreTeamRole: PropertySettingsType.AgentCoreTeamRole, adapterPosition: Int) {
            val agency = LoginManager.getInstance()?.agency
            ProgressDialogUtil.show(context)
            CounterBookingManager.addBrokerToCoreTeam(agency?.id, booking?.propertyId, agent.userId, agentCoreTeamRole.type, object : ICallback<JsonObject> {
                override fun onComplete(error: Error?, response: Response<BasicResponseModel<JsonObject>>?) {
                    if (error?.mException != null) {
                        context?.let { Util.showAlertMessage(it, it.getString(R.string.error), error.toString()) }
                    } else {
                        response?.body()?.data?.let {
                            booking?.brokers?.find {
                                it.userId == agent.userId
                            }?.apply {
                                this.projectBrokerType = agentCoreTeamRole.type
                            }

                            mAdapter?.notifyDataSetChanged()
                        }

                    }

                    ProgressDialogUtil.hide()
                }

            })
        }
    }

    /**
     * Implemented by overviewCallback and passed to BookingAgentOverviewAdapter so row actions
     * reach this fragment.
     */
    interface BookingAgentOverviewCallback{
        fun onItemSelected(broker: AgentModel, index: Int, agentRoleEnum: AgentRoleEnum)
        fun onDeleteBroker(broker: AgentModel)
        fun onChangeAgencyClick(broker : AgentModel)
        fun onAddToCoreTeamSave(agent: AgentModel, agentCoreTeamRole : PropertySettingsType.AgentCoreTeamRole, adapterPosition:  Int)
    }

}
