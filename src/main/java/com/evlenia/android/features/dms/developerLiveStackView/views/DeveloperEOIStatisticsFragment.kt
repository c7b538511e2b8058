/*
 * Builds two statistics lists for a set of EOIs taken from ApplicationState: counts of each EOI
 * stage per agency, and counts of requested units per unit type. onCreate reads the arguments,
 * which decide whether only the first unit of each choice group is counted. onCreateView inflates
 * the layout and picks up the shared data. onViewCreated then runs setUpData, which fills
 * typeCountMap and agencyStatsModelMap, and after it populateData, which hands those maps to the
 * two adapters. onDestroy clears the shared data unless the activity is changing configuration.
 */
package com.evlenia.android.features.dms.developerLiveStackView.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.features.agents.eoi.enums.EOIStatus
import com.evlenia.android.features.agents.eoi.models.EOIListResponseModel
import com.evlenia.android.features.common.ui.fragments.BaseFragment
import com.evlenia.android.features.common.ui.views.TitleBar
import com.evlenia.android.features.dms.developerLiveStackView.adapters.DeveloperEOIByBedroomTypeAdapter
import com.evlenia.android.features.dms.developerLiveStackView.adapters.DeveloperEOIStatisticsAdapter
import com.evlenia.android.features.dms.developerLiveStackView.models.DeveloperEOIStatisticsModel
import com.evlenia.android.managers.ApplicationState

import java.util.HashMap

class DeveloperEOIStatisticsFragment : BaseFragment() {
    private var eoisData: EOIListResponseModel? = null
    /**
     * Set from the boolean under "EXTRA_ASSET". When true, setUpData counts only the unit at index
     * 0 of each inner unitIds list.
     */
    private var isFirstChoice = false

    private var developerAllEOIsAdapter: DeveloperEOIByBedroomTypeAdapter? = null
    private var developerEOIStatisticsAdapter: DeveloperEOIStatisticsAdapter? = null
    private var rvItems: RecyclerView? = null
    private var rvSaleSummary: RecyclerView? = null
    private var propertyName: String? = null

    /**
     * Maps a unit type name to the number of matching unit ids. setUpData fills it and the bedroom
     * type adapter shows it.
     */
    private val typeCountMap = HashMap<String, Int>()
    /**
     * Maps an agency id to its running stage counts. An EOI whose agencyId is null is stored under
     * key 0.
     */
    private val agencyStatsModelMap = HashMap<Int, DeveloperEOIStatisticsModel>()

    override fun setTitleBar(toolbar: TitleBar) {
        toolbar.hideAll()
        toolbar.showMiddleLogo(R.drawable.company_logo)
        // Back finishes the whole hosting activity rather than popping only this fragment.
        toolbar.showBackButton { activity?.finish() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each value is read only when its key is present, so missing arguments leave propertyName
        // null and isFirstChoice false.
        arguments?.apply {
            if (this.containsKey("extra_asset_id_string")) {
                propertyName = this.getString("extra_asset_id_string")
            }
            if (this.containsKey("EXTRA_ASSET")) {
                isFirstChoice = this.getBoolean("EXTRA_ASSET", false)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val parent =
            inflater.inflate(R.layout.fragment_developer_eoi_statistics, container, false)
        rvItems = parent.findViewById(R.id.rvItems)
        rvSaleSummary = parent.findViewById(R.id.rvSaleSummary)
        // Reads the data shared through ApplicationState, which onDestroy clears unless the
        // fragment is being recreated for a configuration change.
        eoisData = ApplicationState.getInstance().eoiTempData
        return parent
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A one-column grid lays both lists out as plain vertical lists.
        rvItems?.layoutManager = GridLayoutManager(context, 1)
        rvSaleSummary?.layoutManager = GridLayoutManager(context, 1)
        // setUpData must run first, because populateData builds the adapters from the maps it
        // fills.
        setUpData()
        populateData()
    }

    private fun setUpData() {

        eoisData?.apply {
            agentEoi?.forEach { agentEOI ->
                // DEVELOPER ACTUAL
                var eoiCountModel = agencyStatsModelMap[agentEOI.agencyId]
                // The entry is created before the agency lookup, so an EOI whose agency is missing
                // from agencies still leaves an entry with default values.
                if (eoiCountModel == null) {
                    eoiCountModel = DeveloperEOIStatisticsModel()
                    agencyStatsModelMap[agentEOI.agencyId ?: 0] = eoiCountModel
                }

                val agency = eoisData?.agencies?.firstOrNull() { it.id == agentEOI.agencyId }

                // The status checks overlap, so one EOI can raise several counters. For example, a
                // COMPLETED EOI with queueNo 5 adds one to verified, registered, balloted,
                // completed and eoiCount, but not to successful. eoiCount rises only when the
                // agency is found.
                agency?.let { agencyModel ->
                    eoiCountModel.agencyId = agencyModel.id
                    eoiCountModel.agencyName = agencyModel.name ?: ""

                    if (isVerifiedEoi(agentEOI.eoiStatus))
                        eoiCountModel.eoiVerified++

                    if (isRegisteredEoi(agentEOI.eoiStatus))
                        eoiCountModel.eoiRegistered++

                    if (isBallotedEoi(agentEOI.eoiStatus, agentEOI.queueNo))
                        eoiCountModel.eoiballoted++

                    if (isSuccessfulEoi(agentEOI.eoiStatus))
                        eoiCountModel.eoiSucccessfull++

                    if (isCompletedEoi(agentEOI.eoiStatus))
                        eoiCountModel.eoiCompleted++

                    eoiCountModel.eoiCount++
                }

                // Counts unit types; with first choice only the first unit of each group counts
                agentEOI.unitIds.forEach { ids ->
                    ids.forEachIndexed { index, unitId ->
                        val unit = eoisData?.units?.find { it.id == unitId }
                        // Ids with no matching unit, and units without a type name, are skipped.
                        // For unitIds [[A, B], [C]], first choice counts A and C; otherwise it
                        // counts A, B and C.
                        unit?.apply {
                            if (isFirstChoice) {
                                if (index == 0) {
                                    unit.unitTypeName?.let { unitName ->
                                        typeCountMap[unitName] = (typeCountMap[unitName] ?: 0) + 1
                                    }
                                }
                            } else
                                unit.unitTypeName?.let { unitName ->
                                    typeCountMap[unitName] = (typeCountMap[unitName] ?: 0) + 1
                                }
                        }
                    }
                }

            }
        }
    }


    private fun populateData() {
        // EOIS BY BEDROOM TYPES
        developerAllEOIsAdapter = DeveloperEOIByBedroomTypeAdapter(typeCountMap)
        rvItems?.adapter = developerAllEOIsAdapter

        // ADAPTER FOR EOI'S by SALE SUMMARY
        developerEOIStatisticsAdapter =
            DeveloperEOIStatisticsAdapter(agencyStatsModelMap)
        rvSaleSummary?.adapter = developerEOIStatisticsAdapter
    }

    override fun onDestroy() {
        // Clears the shared data so later screens do not read stale EOIs, but keeps it while the
        // fragment is recreated for a configuration change.
        if (activity?.isChangingConfigurations != true) {
            ApplicationState.getInstance().eoiTempData = null
        }
        super.onDestroy()
    }

    /**
     * True for VERIFIED and for every status that isRegisteredEoi accepts. Any other status,
     * including null, gives false.
     */
    private fun isVerifiedEoi(eoiStatus: EOIStatus?): Boolean {
        return eoiStatus == EOIStatus.VERIFIED || eoiStatus == EOIStatus.REGISTERED
                || eoiStatus == EOIStatus.SUCCESSFUL || eoiStatus == EOIStatus.UNSUCCESSFUL
                || eoiStatus == EOIStatus.COMPLETED
    }

    /**
     * Accepts every status that isVerifiedEoi accepts except VERIFIED.
     */
    private fun isRegisteredEoi(eoiStatus: EOIStatus?): Boolean = eoiStatus == EOIStatus.REGISTERED
            || eoiStatus == EOIStatus.SUCCESSFUL
            || eoiStatus == EOIStatus.UNSUCCESSFUL
            || eoiStatus == EOIStatus.COMPLETED


    private fun isCompletedEoi(eoiStatus: EOIStatus?): Boolean = eoiStatus == EOIStatus.COMPLETED


    /**
     * Uses the same statuses as isVerifiedEoi but also needs a queue number, so a VERIFIED EOI
     * with a null queueNo is not counted as balloted.
     */
    private fun isBallotedEoi(eoiStatus: EOIStatus?, queueNo: Int?): Boolean {
        return (eoiStatus == EOIStatus.VERIFIED
                || eoiStatus == EOIStatus.REGISTERED
                || eoiStatus == EOIStatus.SUCCESSFUL
                || eoiStatus == EOIStatus.UNSUCCESSFUL
                || eoiStatus == EOIStatus.COMPLETED)
                && queueNo != null
    }

    private fun isSuccessfulEoi(eoiStatus: EOIStatus?): Boolean =
        eoiStatus == EOIStatus.SUCCESSFUL

}
