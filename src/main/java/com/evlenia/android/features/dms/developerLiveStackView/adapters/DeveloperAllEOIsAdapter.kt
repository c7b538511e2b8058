/*
 * Shows a list of EOI records in a RecyclerView, one card per record, after narrowing the
 * response's agentEoi list by optional status, household type, agency and risk-assessment filters.
 * prepareData does the filtering and writes the remaining count into tvTotal. SalesMenuViewHolder
 * fills each card using the record, id lookups into the same response (units, agencies, payment
 * plans) and the globally held ConfigModel. Which action buttons appear depends on the record's
 * status, permission checks and a property flag. Each button passes the record and its current
 * position to the host's OnActionClickListener, and filters change only through updateData, which
 * rebuilds and redraws the whole list.
 */
package com.evlenia.android.features.dms.developerLiveStackView.adapters

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlenia.android.R
import com.evlenia.android.features.agents.eoi.enums.EOIStatus
import com.evlenia.android.features.agents.eoi.models.AMLScanModel
import com.evlenia.android.features.agents.eoi.models.BKQuestionAnswerModel
import com.evlenia.android.features.agents.eoi.models.EOIListResponseModel
import com.evlenia.android.features.agents.eoi.models.EOIModel
import com.evlenia.android.features.common.models.config.ConfigModel
import com.evlenia.android.features.portfolio.models.PropertyUnitModel
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.util.Util
import com.wg.helperlibrary.views.AnyTextView
import java.text.ParseException

/**
 * Takes the full response plus optional filters, where a null filter or an empty risk-assessment
 * string means that filter is skipped. tvTotal, when given, receives the filtered count.
 * canShowRiskAssessmentButton controls the risk-assessment area and button of every row.
 * propertyData supplies the flag that allows unit allocation for submitted records.
 */
class DeveloperAllEOIsAdapter(var eoiResponseModel: EOIListResponseModel?,
                              var eoiStatus: EOIStatus? = null,
                              var agencyId: Int? = null,
                              var selectedHouseHoldType: Int? = null,
                              var selectedRiskAssessment: String? = null,
                              val tvTotal: TextView?,
                              val canShowRiskAssessmentButton: Boolean,
                              val propertyData: Property?,
                              val onActionClickListener: OnActionClickListener)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts as the unfiltered agentEoi list, or an empty list when the response or its list is
     * null. prepareData then replaces it with the filtered copy, so it holds exactly the rows
     * shown.
     */
    var data: List<EOIModel> = eoiResponseModel?.agentEoi ?: ArrayList()
    /**
     * Holds one comma-joined search string per bound row, built in onBind. It grows only as rows
     * get bound, skips exact duplicates and is not cleared here, not even by updateData.
     */
    val listOfSearchables = ArrayList<String>()

    /**
     * Must stay below the data declaration, because Kotlin runs property initializers and init
     * blocks in textual order; moved higher, it would filter a list not yet assigned.
     */
    init {
        prepareData()
    }

    /**
     * Replaces the response and every filter at once. Omitted filters default to null, so they are
     * cleared rather than kept from the previous call.
     */
    fun updateData(eoiResponseModel: EOIListResponseModel?,
                   eoiStatus: EOIStatus? = null,
                   agencyId: Int? = null,
                   selectedHouseHoldType: Int? = null,
                   selectedRiskAssessment: String? = null) {
        // The filter fields are assigned before prepareData runs because prepareData reads them.
        this.eoiStatus = eoiStatus
        this.agencyId = agencyId
        this.selectedHouseHoldType = selectedHouseHoldType
        this.selectedRiskAssessment = selectedRiskAssessment
        this.eoiResponseModel = eoiResponseModel
        // Resetting data from the response before filtering is required, because prepareData
        // filters whatever data currently holds; without the reset, new filters would stack on the
        // previous result.
        data = eoiResponseModel?.agentEoi ?: ArrayList()
        prepareData()
        // Uses a whole-list refresh, since filtering can add or drop rows anywhere.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewRow = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.developer_all_eois_row_item, viewGroup, false)
        // This is the only holder type ever created, which is what lets onBindViewHolder cast
        // without a check.
        return SalesMenuViewHolder(viewRow)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SalesMenuViewHolder).onBind(data[position], eoiResponseModel, position)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Applies the active filters one after another, each narrowing the last result, so a row
     * survives only if it matches all of them. Example: with 10 records and eoiStatus VERIFIED and
     * agencyId 5 set, if 4 are verified and 2 of those have agency 5, data ends with 2 rows and
     * tvTotal shows 2.
     */
    private fun prepareData() {
        if (eoiStatus != null) {
            data = data.filter { it.eoiStatus == eoiStatus }
        }
        if (selectedHouseHoldType != null) {
            data = data.filter { it.declaredHouseholdType == selectedHouseHoldType }
        }
        if (agencyId != null) {
            data = data.filter { it.agencyId == agencyId }
        }
        // A record passes when one of its answers carries marker 80 and has answerText exactly
        // equal to the selected value. A record with a null questionAnswer never passes.
        if (!selectedRiskAssessment.isNullOrEmpty()) {
            data = data.filter {
                val amlBKModel: BKQuestionAnswerModel? = it.questionAnswer?.find { question ->
                    question.markers.contains(80) && question.answerText == selectedRiskAssessment
                }
                amlBKModel != null
            }
        }
        // Runs on every call, including the one from init, so the count view always follows the
        // filtered size.
        tvTotal?.text = data.size.toString()
    }

    /**
     * Implemented by the host screen. Row callbacks receive the record and the holder's
     * bindingAdapterPosition at click time. onAMLRowClick is not called here; the listener is
     * handed to the nested AML scans adapter, which uses it.
     */
    interface OnActionClickListener {
        fun onRiskAssessmentClick(eoiModel: EOIModel, position: Int)
        fun onPrintClick(eoiModel: EOIModel, position: Int)
        fun onSendEmailClick(eoiModel: EOIModel, position: Int)
        fun onPrintPPFormClick(eoiModel: EOIModel, position: Int)
        fun onSelectUnitClick(eoiModel: EOIModel, position: Int)
        fun onUnAssignUnitClick(eoiModel: EOIModel, position: Int)
        fun onAddDiscountClick(eoiModel: EOIModel, position: Int)
        fun onMarketingSchemeClick(eoiModel: EOIModel, position: Int)
        fun onAMLRowClick(amlScanModel: AMLScanModel, position: Int)
    }

    /**
     * Views are looked up once per holder. onBind then rewrites their text, visibility and colors,
     * because a recycled holder still carries the previous row's state.
     */
    inner class SalesMenuViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        private val tvAgencyName = mView.findViewById<AnyTextView>(R.id.tvAgencyName)
        private val tvMarketingScheme = mView.findViewById<AnyTextView>(R.id.tvMarketingScheme)
        private val tvPaymentPlan = mView.findViewById<AnyTextView>(R.id.tvPaymentPlan)

        private val btnMarketingScheme = mView.findViewById<Button>(R.id.btnMarketingScheme)
        private val btnUnAssignUnit = mView.findViewById<Button>(R.id.btnUnAssignUnit)
        private val btnSelectUnit = mView.findViewById<Button>(R.id.btnSelectUnit)
        private val btnDocuments = mView.findViewById<Button>(R.id.btnDocuments)
        private val btnSendEmail = mView.findViewById<Button>(R.id.btnSendEmail)
        private val btnPrint = mView.findViewById<Button>(R.id.btnPrint)
        private val btnRiskAssessment = mView.findViewById<Button>(R.id.btnRiskAssessment)
        private val btnAddDiscount = mView.findViewById<Button>(R.id.btnAddDiscount)

        private val tvQueueNo = mView.findViewById<AnyTextView>(R.id.tvQueueNo)
        private val llLayout = mView.findViewById<LinearLayout>(R.id.llLayout)
        private val tvStatus = mView.findViewById<AnyTextView>(R.id.tvStatus)
        private val tvHouseHoldType = mView.findViewById<AnyTextView>(R.id.tvHouseHoldType)
        private val tvUpdatedAt = mView.findViewById<AnyTextView>(R.id.tvUpdatedAt)
        private val tvUnitNo = mView.findViewById<AnyTextView>(R.id.tvUnitNo)
        private val tvAppNo = mView.findViewById<AnyTextView>(R.id.tvAppNo)
        private val tvEoiNumber = mView.findViewById<AnyTextView>(R.id.tvEoiNumber)
        private val vRoundCircle = mView.findViewById<View>(R.id.vRoundCircle)
        private val clMainLayout = mView.findViewById<ConstraintLayout>(R.id.clMainLayout)

        private val llAMLScans = mView.findViewById<LinearLayout>(R.id.llAMLScans)
        private val rvAMLScans = mView.findViewById<RecyclerView>(R.id.rvAMLScans)
        private val llAMLAssessment = mView.findViewById<LinearLayout>(R.id.llAMLAssessment)
        private val tvRiskAssessment = mView.findViewById<AnyTextView>(R.id.tvRiskAssessment)
        private val tvModified = mView.findViewById<AnyTextView>(R.id.tvModified)

        /**
         * Fills one card from eoiModel, resolving ids through the lists in eoiResponseModel. The
         * position argument is not used by the click listeners, which read bindingAdapterPosition
         * instead so they report the row's position at the moment of the tap.
         */
        fun onBind(
            eoiModel: EOIModel,
            eoiResponseModel: EOIListResponseModel?,
            position: Int
        ) {
            val unitNos = StringBuilder()
            val unitNosEdited = StringBuilder()

            // Builds the unit text by resolving each eoiUnit's unitId against the response's
            // units. Each found unit adds its display text plus ", ", so two units give "A1, B2, "
            // with a trailing separator, and an unknown id adds nothing.
            eoiModel.eoiUnits?.forEach { item ->
                val propertyUnitModel: PropertyUnitModel? =
                eoiResponseModel?.units?.find { it.id == item.unitId }
                if (propertyUnitModel != null) {
                    unitNosEdited.append(propertyUnitModel.unitNoToDisplay() + ", ")
                } else {
                    unitNosEdited.append("")
                }
            }

            // If no agency matches, or the agencies list is null, the template is filled with an
            // empty name.
            tvAgencyName.text = itemView.context.getString(
                R.string.eoi_agency_with_value,
                eoiResponseModel?.agencies?.find {
                    it.id == eoiModel.agencyId
                }?.name ?: ""
            )
            tvEoiNumber.text =
                itemView.context.resources.getString(R.string.eoi_number, eoiModel.eoiNo)
            tvUnitNo.text =
                itemView.context.resources.getString(R.string.unit_no_s, unitNosEdited.toString())
            tvAppNo.text =
                itemView.context.resources.getString(R.string.app_no, eoiModel.extNo ?: "--")

            // The search key has the form ",<units>,<eoiNo>,<extNo>". For units "A1, ", eoiNo 12
            // and extNo 7 it is ",A1, ,12,7". A null extNo is appended as the text null.
            unitNos.append(",").append(unitNosEdited).append(",").append(eoiModel.eoiNo).append(",")
                .append(eoiModel.extNo)
            if (!listOfSearchables.contains(unitNos.toString())) {
                listOfSearchables.add(unitNos.toString())
            }

            // Only the first unit's paymentPlanId is looked up, and the matching plan's toString()
            // becomes the shown text. A missing plan, or a record with no units, shows "--".
            if (!eoiModel.eoiUnits.isNullOrEmpty()) {
                tvPaymentPlan.text = itemView.context.resources.getString(
                    R.string.payment_plan_s, (eoiResponseModel?.paymentPlans?.find {
                        it.id == eoiModel.eoiUnits!![0].paymentPlanId
                    }?.toString() ?: "--")
                )
            } else {
                tvPaymentPlan.text =
                    itemView.context.resources.getString(R.string.payment_plan_s, "--")
            }
            // The scheme name comes from the globally held ConfigModel, not from the response.
            tvMarketingScheme.text = itemView.context.resources.getString(
                R.string.marketing_scheme_s,
                ApplicationState.getInstance().configModel?.getMarketingSchemeName(
                    eoiModel.marketingScheme
                )
            )

            // A ParseException from Util.getDate is caught and printed, so one unparsable date
            // does not stop the rest of the card from binding.
            try {
                if (eoiModel.applicationDate != null) {
                    tvUpdatedAt.text =
                        Util.getDate(eoiModel.applicationDate!!, "dd/MM/yy hh:mm a")
                } else {
                    tvUpdatedAt.text = "--"
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            tvStatus.text = eoiModel.eoiStatus?.statusValue
            // With no queue number the field gets empty text rather than a placeholder.
            tvQueueNo.text = if (eoiModel.queueNo != null) {
                itemView.context.resources.getString(R.string.queue_no_colon_s, "${eoiModel.queueNo}")
            } else {
                ""
            }

            // Every action button is hidden first, and the status branches below switch only some
            // of them back on. Without this reset, a recycled holder would keep buttons from
            // whatever row it showed before.
            btnRiskAssessment.visibility = View.GONE
            btnPrint.visibility = View.GONE
            btnSendEmail.visibility = View.GONE
            btnDocuments.visibility = View.GONE
            btnSelectUnit.visibility = View.GONE
            btnUnAssignUnit.visibility = View.GONE
            btnAddDiscount.visibility = View.GONE
            btnMarketingScheme.visibility = View.GONE
            // Each listed status sets the tint of the dot and the status pill and the pill's text
            // color. Only VERIFIED, SUBMITTED, REGISTERED and SUCCESSFUL reveal action buttons. A
            // status not listed here, including null, changes neither buttons nor colors.
            when (eoiModel.eoiStatus) {
                EOIStatus.DRAFT -> {
                    vRoundCircle.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.grey11
                        )
                    )
                    tvStatus.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.grey11
                        )
                    )
                    tvStatus.setTextColor(itemView.context.resources.getColor(R.color.grey10))
                }
                // Risk assessment, print, email and documents are shown for every verified record.
                // Unit selection and marketing scheme each need their own permission for the
                // record's propertyId.
                EOIStatus.VERIFIED -> {
                    btnRiskAssessment.visibility = View.VISIBLE
                    btnPrint.visibility = View.VISIBLE
                    btnSendEmail.visibility = View.VISIBLE
                    btnDocuments.visibility = View.VISIBLE
                    if (Util.hasPermission("DMS_EOI_ASSIGN_UNIT", eoiModel.propertyId)) {
                        btnSelectUnit.visibility = View.VISIBLE
                    }
                    if (Util.hasPermission("DMS_EOI_MARKETING_SCHEME_UPDATE",
                            eoiModel.propertyId)) {
                        btnMarketingScheme.visibility = View.VISIBLE
                    }
                    vRoundCircle.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.grey2
                        )
                    )
                    tvStatus.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.green3
                        )
                    )
                    tvStatus.setTextColor(itemView.context.resources.getColor(R.color.green4))
                }
                // Unlike VERIFIED, unit selection here also needs the property's
                // isAllowUnitAllocationForSubmittedEOIs flag to be true, and a null propertyData
                // counts as false. Unassign is only reachable inside that branch, and only when
                // the record already has units.
                EOIStatus.SUBMITTED -> {
                    btnRiskAssessment.visibility = View.VISIBLE
                    btnPrint.visibility = View.VISIBLE
                    btnSendEmail.visibility = View.VISIBLE
                    btnDocuments.visibility = View.VISIBLE
                    if (propertyData?.isAllowUnitAllocationForSubmittedEOIs == true
                        && Util.hasPermission("DMS_EOI_ASSIGN_UNIT", eoiModel.propertyId)) {
                        btnSelectUnit.visibility = View.VISIBLE
                        if (!eoiModel.eoiUnits.isNullOrEmpty()) {
                            btnUnAssignUnit.visibility = View.VISIBLE
                        } else {
                            btnUnAssignUnit.visibility = View.GONE
                        }
                    }
                    if (Util.hasPermission("DMS_EOI_MARKETING_SCHEME_UPDATE",
                            eoiModel.propertyId)) {
                        btnMarketingScheme.visibility = View.VISIBLE
                    }
                    vRoundCircle.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.grey2
                        )
                    )
                    tvStatus.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.grey10
                        )
                    )
                    tvStatus.setTextColor(itemView.context.resources.getColor(R.color.white))
                }
                // Same button rules as VERIFIED; only the status pill color differs, blue2 with
                // white text.
                EOIStatus.REGISTERED -> {
                    btnRiskAssessment.visibility = View.VISIBLE
                    btnPrint.visibility = View.VISIBLE
                    btnSendEmail.visibility = View.VISIBLE
                    btnDocuments.visibility = View.VISIBLE
                    if (Util.hasPermission("DMS_EOI_ASSIGN_UNIT", eoiModel.propertyId)) {
                        btnSelectUnit.visibility = View.VISIBLE
                    }
                    if (Util.hasPermission("DMS_EOI_MARKETING_SCHEME_UPDATE",
                            eoiModel.propertyId)) {
                        btnMarketingScheme.visibility = View.VISIBLE
                    }
                    vRoundCircle.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.grey2
                        )
                    )
                    tvStatus.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.blue2
                        )
                    )
                    tvStatus.setTextColor(itemView.context.resources.getColor(R.color.white))
                }
                // Print, email and documents stay hidden, and the risk assessment button is never
                // switched on for this status. Add discount depends only on the record having
                // units, with no permission check. Unassign still needs the assign-unit
                // permission.
                EOIStatus.SUCCESSFUL -> {
                    btnPrint.visibility = View.GONE
                    btnSendEmail.visibility = View.GONE
                    btnDocuments.visibility = View.GONE
                    if (Util.hasPermission("DMS_EOI_ASSIGN_UNIT", eoiModel.propertyId)) {
                        btnSelectUnit.visibility = View.VISIBLE
                        if (!eoiModel.eoiUnits.isNullOrEmpty()) {
                            btnUnAssignUnit.visibility = View.VISIBLE
                        } else {
                            btnUnAssignUnit.visibility = View.GONE
                        }
                    }
                    if (Util.hasPermission("DMS_EOI_MARKETING_SCHEME_UPDATE",
                            eoiModel.propertyId)) {
                        btnMarketingScheme.visibility = View.VISIBLE
                    }
                    if (!eoiModel.eoiUnits.isNullOrEmpty()) {
                        btnAddDiscount.visibility = View.VISIBLE
                    } else {
                        btnAddDiscount.visibility = View.GONE
                    }
                    vRoundCircle.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.green2
                        )
                    )
                    tvStatus.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.green2
                        )
                    )
                    tvStatus.setTextColor(itemView.context.resources.getColor(R.color.white))
                }
                // REJECTED, UNSUCCESSFUL, COMPLETED and WITHDRAWN, like DRAFT, only recolor the
                // card and leave every action button hidden.
                EOIStatus.REJECTED -> {
                    vRoundCircle.backgroundTintList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.grey2
                            )
                        )
                    tvStatus.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.red1
                        )
                    )
                    tvStatus.setTextColor(itemView.context.resources.getColor(R.color.red2))
                }
                EOIStatus.UNSUCCESSFUL -> {
                    vRoundCircle.backgroundTintList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.grey2
                            )
                        )
                    tvStatus.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.white
                        )
                    )
                    tvStatus.setTextColor(itemView.context.resources.getColor(R.color.red1))
                }
                EOIStatus.COMPLETED -> {
                    vRoundCircle.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.green2
                        )
                    )
                    tvStatus.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.green2
                        )
                    )
                    tvStatus.setTextColor(itemView.context.resources.getColor(R.color.white))
                }
                EOIStatus.WITHDRAWN -> {
                    vRoundCircle.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.grey11
                        )
                    )
                    tvStatus.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.grey11
                        )
                    )
                    tvStatus.setTextColor(itemView.context.resources.getColor(R.color.gray))
                }
                else -> {}
            }

            // The household label comes from the global config. A null declaredHouseholdType is
            // looked up as -1, and a null config or a null name leaves the label empty and hidden.
            var houseHold = ""
            val configModel: ConfigModel? = ApplicationState.getInstance().configModel
            if (configModel != null) {
                houseHold =
                    configModel.getHouseHoldTypeName(eoiModel.declaredHouseholdType ?: -1) ?: ""
            }

            tvHouseHoldType.text = houseHold
            if (houseHold.isNotEmpty()) {
                tvHouseHoldType.visibility = View.VISIBLE
                // Household type 1 gets the second_timer background, while every other named type
                // gets the plain square one; the text is black either way.
                if (eoiModel.declaredHouseholdType == 1) {
                    clMainLayout.setBackgroundResource(R.drawable.drawable_second_timer)
                    tvHouseHoldType.setTextColor(
                        ContextCompat.getColor(
                            itemView.context, R.color.black
                        )
                    )
                } else {
                    clMainLayout.setBackgroundResource(R.drawable.drawable_square_without_padding)
                    tvHouseHoldType.setTextColor(
                        ContextCompat.getColor(
                            itemView.context, R.color.black
                        )
                    )
                }

            } else {
                // The background is set here too, so a recycled card that last showed type 1 does
                // not keep that drawable.
                clMainLayout.setBackgroundResource(R.drawable.drawable_square_without_padding)
                tvHouseHoldType.visibility = View.GONE
            }

            // A new layout manager and nested adapter are created on each bind, and AML row clicks
            // go straight to the same host listener.
            if (!eoiModel.amlScans.isNullOrEmpty()) {
                llAMLScans.visibility = View.VISIBLE
                rvAMLScans.layoutManager = LinearLayoutManager(itemView.context)
                rvAMLScans.adapter = DeveloperAllEOIsAMLScansAdapter(
                    eoiModel.amlScans ?: ArrayList(), onActionClickListener)
            } else {
                llAMLScans.visibility = View.GONE
                // Detaching the adapter drops the scans of whatever row this holder showed before.
                rvAMLScans.adapter = null
            }

            // When the flag is on, the risk assessment button keeps whatever visibility the status
            // branch gave it.
            if (canShowRiskAssessmentButton) {
                btnRiskAssessment.visibility = btnRiskAssessment.visibility
                // The badge shows the answerText of the first answer carrying marker 80, the same
                // marker that prepareData filters on.
                val amlBKModel: BKQuestionAnswerModel? = eoiModel.questionAnswer?.find { question ->
                    question.markers.contains(80)
                }

                if (amlBKModel != null) {
                    // Passes the full answer list so the helper can find the marker 80 and marker
                    // 90 answers itself.
                    val salesModifiedAfterRiskAssessment = checkSaleModifiedAfterRiskAssessment(
                        eoiModel.latestAmlScansCreatedDate, eoiModel.questionAnswer)
                    if (salesModifiedAfterRiskAssessment) {
                        tvModified.visibility = View.VISIBLE
                    } else {
                        tvModified.visibility = View.GONE
                    }
                    llAMLAssessment.visibility = View.VISIBLE
                    tvRiskAssessment.text = amlBKModel.answerText
                    // The badge color is picked by comparing answerText with the localized low,
                    // medium and high strings, giving green2, orange or red with white text. The
                    // comparison is exact, so any other text matches none of the branches.
                    when (amlBKModel.answerText) {
                        itemView.context.getString(R.string.risk_assessment_low) -> {
                            tvRiskAssessment.backgroundTintList = ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    itemView.context,
                                    R.color.green2
                                )
                            )
                            tvRiskAssessment.setTextColor(itemView.context.resources.getColor(R.color.white))
                        }

                        itemView.context.getString(R.string.risk_assessment_medium) -> {
                            tvRiskAssessment.backgroundTintList = ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    itemView.context,
                                    R.color.orange
                                )
                            )
                            tvRiskAssessment.setTextColor(itemView.context.resources.getColor(R.color.white))
                        }

                        itemView.context.getString(R.string.risk_assessment_high) -> {
                            tvRiskAssessment.backgroundTintList = ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    itemView.context,
                                    R.color.red
                                )
                            )
                            tvRiskAssessment.setTextColor(itemView.context.resources.getColor(R.color.white))
                        }
                    }
                } else {
                    llAMLAssessment.visibility = View.GONE
                    tvModified.visibility = View.GONE
                }
            } else {
                // With the flag off, the risk area, the modified label and the button are all
                // hidden, overriding any status branch that showed the button.
                llAMLAssessment.visibility = View.GONE
                btnRiskAssessment.visibility = View.GONE
                tvModified.visibility = View.GONE
            }

            // Listeners are set again on every bind so each closure captures the current eoiModel.
            // bindingAdapterPosition is read at click time and is RecyclerView.NO_POSITION when
            // the holder has no bound position.
            btnRiskAssessment.setOnClickListener { onActionClickListener.onRiskAssessmentClick(eoiModel, bindingAdapterPosition) }

            btnPrint.setOnClickListener { onActionClickListener.onPrintClick(eoiModel, bindingAdapterPosition) }
            btnSendEmail.setOnClickListener { onActionClickListener.onSendEmailClick(eoiModel, bindingAdapterPosition) }
            // The documents button reports through onPrintPPFormClick.
            btnDocuments.setOnClickListener { onActionClickListener.onPrintPPFormClick(eoiModel, bindingAdapterPosition) }

            btnSelectUnit.setOnClickListener { onActionClickListener.onSelectUnitClick(eoiModel, bindingAdapterPosition) }
            btnUnAssignUnit.setOnClickListener { onActionClickListener.onUnAssignUnitClick(eoiModel, bindingAdapterPosition) }

            btnAddDiscount.setOnClickListener { onActionClickListener.onAddDiscountClick(eoiModel, bindingAdapterPosition) }

            btnMarketingScheme.setOnClickListener { onActionClickListener.onMarketingSchemeClick(eoiModel, bindingAdapterPosition) }
        }

        /**
         * Returns true only when latestAmlScansCreatedDate is non-empty and later than both the
         * marker 80 answer's updatedAt and the marker 90 answer's updatedAt. Example: scans
         * created at 10:00, with the marker 80 answer updated at 08:00 and the marker 90 answer at
         * 09:00, gives true. If the marker 90 answer was instead updated at 11:00, it gives false.
         */
        private fun checkSaleModifiedAfterRiskAssessment(
            latestAmlScansCreatedDate: String?,
            questionAnswer: List<BKQuestionAnswerModel>?,
        ): Boolean {
            val amlBKModel: BKQuestionAnswerModel? = questionAnswer?.find { question ->
                question.markers.contains(80)
            }

            val saleModel: BKQuestionAnswerModel? = questionAnswer?.find { it.markers.contains(90) }

            // With neither answer present there is nothing to compare, so the result is false.
            // onBind calls this only after finding a marker 80 answer in the same list, so this
            // early exit is not reached from there.
            if (amlBKModel == null && saleModel == null) {
                return false
            }

            if (latestAmlScansCreatedDate != null && latestAmlScansCreatedDate.isNotEmpty()) {
                // Both after() checks must hold. Since after() means strictly later, a scan date
                // equal to either updatedAt counts as not modified.
                if (Util.getDate(latestAmlScansCreatedDate, false)
                        .after(Util.getDate(amlBKModel?.updatedAt ?: "", false))
                ) {
                    if (Util.getDate(latestAmlScansCreatedDate, false)
                            .after(Util.getDate(saleModel?.updatedAt ?: "", false))
                    ) {
                        return true
                    }
                }
            }

            return false
        }
    }
}
