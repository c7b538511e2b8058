/*
 * Renders a paged list of EOI records for counter booking as RecyclerView rows, built on
 * LoadMoreRecyclerAdapter. The adapter holds one EOIListResponseModel. Each row takes its EOI from
 * agentEoi by position and looks up broker users, agencies, units and buyers in that response's
 * shared lists. Binding sets text, status colours and button visibility from the EOI, the Property
 * and the PropertyLaunchModel, and stores a comma-joined search string per row in
 * listOfSearchables. Button taps go to a weakly held OnItemClickListener with the EOI and its
 * current adapter position, and update swaps the whole response and rebinds every row.
 */
package com.evlenia.android.features.booking.counterbooking.adapters

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evlenia.android.R
import com.evlenia.android.features.agents.eoi.AgentRoleEnum
import com.evlenia.android.features.agents.eoi.enums.EOIStatus
import com.evlenia.android.features.agents.eoi.models.EOIListResponseModel
import com.evlenia.android.features.agents.eoi.models.EOIModel
import com.evlenia.android.features.agents.eoi.models.PropertyLaunchModel
import com.evlenia.android.features.common.views.LoadMoreRecyclerAdapter
import com.evlenia.android.features.properties.enums.PropertySettingsType
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.util.Constants
import com.evlenia.android.util.Util
import java.lang.ref.WeakReference
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * projectName is shown unchanged in every row. A null property hides the alias icon and the
 * household label. A null propertyLaunchModel sends binding down the branch without the
 * select-unit flow.
 */
class CounterBookingListingAdapter(private val projectName: String, eoiListResponseModel: EOIListResponseModel, listeners: OnItemClickListener, val property: Property?, val propertyLaunchModel: PropertyLaunchModel?) : LoadMoreRecyclerAdapter<RecyclerView.ViewHolder>()
 {

    /**
     * Nullable so that update can take null; while it is null, onBindViewHolderItem leaves rows
     * unbound.
     */
    private var eoiListResponseModel: EOIListResponseModel? = eoiListResponseModel
    /**
     * Filled during binding, one entry per distinct search string, so it only covers rows that
     * have been bound at least once.
     */
    val listOfSearchables = mutableListOf<String>()
    /**
     * Assigned in the init block at the end of the class. Because the reference is weak, the
     * adapter does not keep the listener alive; once the listener is collected, get() returns null
     * and every click handler below does nothing.
     */
    private val mOnClickListnerWR: WeakReference<OnItemClickListener>

    /**
     * Replaces the whole response and calls notifyDataSetChanged, so every visible row is rebound
     * from the new model rather than updated item by item.
     */
    fun update(eoiResponseModel: EOIListResponseModel?) {
        eoiListResponseModel = eoiResponseModel
        notifyDataSetChanged()
    }
    /**
     * Every view type inflates the same row layout, so the per-position type ids from
     * getItemViewTypeId never change which layout is used.
     */
    override fun onCreateViewHolderItem(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val mInflater = LayoutInflater.from(viewGroup.context)
        val mainGroup = mInflater.inflate(R.layout.layout_eoi_list_item, viewGroup, false)
        return EoiItemViewHolder(mainGroup)
    }

    /**
     * The cast holds because onCreateViewHolderItem only ever returns EoiItemViewHolder.
     */
    override fun onBindViewHolderItem(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val eoiViewHolder = viewHolder as EoiItemViewHolder
        if (eoiListResponseModel != null) {
            val context = eoiViewHolder.mView.context
            eoiViewHolder.onBind(context, eoiListResponseModel!!, position)
        }
    }

    /**
     * The view fields declared after onBind are initialised when the holder is constructed, so
     * they are already looked up before any onBind call.
     */
    inner class EoiItemViewHolder(var mView: View) : RecyclerView.ViewHolder(mView) {
        /**
         * Rebuilds the whole row from scratch on each call, because recycled holders keep the
         * text, colours and visibility of whatever they showed before.
         */
        fun onBind(context: Context, eoiListResponseModel: EOIListResponseModel, position: Int) {
            val builder = StringBuilder()
            // Requires agentEoi to be non-null and to hold at least position + 1 entries.
            val eoiModel = eoiListResponseModel.agentEoi!![position]
            val eoiAgentNameBuilder = StringBuilder()
            val eoiAgencyNameBuilder = StringBuilder()
            // Brokers are grouped by role value; if brokers is null, all three lists are null, and
            // the fallback below treats null the same as empty.
            val mainAgents = eoiModel.brokers?.filter { it.brokerRole == AgentRoleEnum.MAIN.value }
            val icAgents = eoiModel.brokers?.filter { it.brokerRole == AgentRoleEnum.TEAM_IC.value }
            val scAgents = eoiModel.brokers?.filter { it.brokerRole == AgentRoleEnum.SALES_CONSULTANT.value }
            // Fall back from main agents to team IC, then to sales consultants
            val agents = if (mainAgents.isNullOrEmpty()) (if (icAgents.isNullOrEmpty()) scAgents else icAgents) else mainAgents
            // Each chosen broker is matched by user id against the response-level broker list to
            // get its display name and agency. Example: agents A and B in agency X plus C in
            // agency Y give names "A, B, C" and agencies "X, Y".
            agents?.forEach {
                val agentModel = eoiListResponseModel.brokers?.firstOrNull { that -> that.userId == it.brokerUserId }
                if (eoiAgentNameBuilder.toString().isEmpty()) {
                    eoiAgentNameBuilder.append(agentModel?.user?.displayName)
                } else {
                    eoiAgentNameBuilder.append(", ")
                    eoiAgentNameBuilder.append(agentModel?.user?.displayName)
                }
                // An agency is added only when the text built so far does not already contain its
                // name, compared case-insensitively as a substring.
                if (eoiAgencyNameBuilder.toString().isEmpty()) {
                    eoiAgencyNameBuilder.append(agentModel?.agency?.name)
                } else if (!eoiAgencyNameBuilder.toString().lowercase(Locale.ROOT).contains((agentModel?.agency?.name ?: "").lowercase(Locale.ROOT))) {
                    eoiAgencyNameBuilder.append(", ")
                    eoiAgencyNameBuilder.append(agentModel?.agency?.name)
                }
            }
            val unitNoBuilder = StringBuilder()
            // When eoiUnits is null or empty, units come from the nested unitIds lists instead.
            // Each id is converted with toInt() and matched against the response's units, and each
            // unit is written with a trailing ", ".
            if (eoiModel.eoiUnits == null || eoiModel.eoiUnits?.isEmpty() == true) {
                eoiModel.unitIds.forEach {
                    it.forEach { that ->
                        val unitModel = eoiListResponseModel.units?.firstOrNull { unitModel -> unitModel.id == that.toInt() }
                        unitNoBuilder.append("${unitModel?.unitNoToDisplay()}, ")
                    }
                }
            } else {
                eoiModel.eoiUnits?.forEach { that ->
                    // Only EOI units with status 10 are listed
                    if (that.status == 10) {
                        val unitModel = eoiListResponseModel.units?.firstOrNull { it.id == that.unitId }
                        // Filtered EOI units whose unitId matches no unit in the response are
                        // skipped.
                        if (unitModel != null) {
                            unitNoBuilder.append("${unitModel.unitNoToDisplay()}, ")
                        }
                    }
                }
            }

            // The agent and agency texts are also reused, in this order, as the first fields of
            // the row's search string.
            tvAgentName.text = context.resources.getString(R.string.eoi_agent_with_value, eoiAgentNameBuilder)
            builder.append(eoiAgentNameBuilder)
            tvAgencyName.text = context.resources.getString(R.string.eoi_agency_with_value, eoiAgencyNameBuilder)


            // The search string is agents, agencies, units, EOI number and buyer names joined with
            // commas.
            builder.append(",")
            builder.append(eoiAgencyNameBuilder)
            val value = StringBuilder()
            // unit_no_s gets an empty argument, and the unit list is appended after it, followed
            // by the formatted EOI number.
            value.append(context.resources.getString(R.string.unit_no_s, ""))
            value.append(unitNoBuilder)
            value.append(" ${context.resources.getString(R.string.eoi_number, eoiModel.eoiNo)}")

            // Type 20 marks a bulk purchase
            if (eoiModel.type == Constants.EOI_TYPE_MULTIPLE_PURCHASE || (eoiModel.eoiUnits?.size ?: 0) > 1) {
                // The bulk label is shown when the type equals the multiple-purchase constant or
                // when there are more than one EOI unit. For example, a non-bulk type with two
                // units still gets the label.
                value.append(" (" + context.getString(R.string.bulk_purchase) + ")")
                tvEoiNumber.text = value
            } else {
                tvEoiNumber.text = value
            }

            // When extNo is null, a run of dashes is shown in its place.
            tvEOIAlias.text = context.resources.getString(R.string.eoi_alias, eoiModel.extNo ?: "----------")

            builder.append(",")
            builder.append(unitNoBuilder.toString())
            builder.append(",")
            builder.append(eoiModel.eoiNo)

            tvBuyersLegalNames.text = Util.getBuyerOrCompanyLegalName(eoiModel, eoiListResponseModel.buyers)
            builder.append(",")
            builder.append(Util.getBuyerOrCompanyLegalName(eoiModel, eoiListResponseModel.buyers))
            // Duplicates are found by exact string match, so binding the same row again adds
            // nothing, but any change to its data adds a second entry.
            if (!listOfSearchables.contains(builder.toString())) {
                listOfSearchables.add(builder.toString())
            }

            tvProjectName.text = context.resources.getString(R.string.eoi_project_with_value, projectName)

            tvRemarks.text = context.resources.getString(R.string.eoi_remarks, eoiModel.remarks ?: "")



            // The pattern is picked per value: a "T" in updatedAt selects the ISO form with
            // literal 'Z' and milliseconds, otherwise the space-separated form. The literal 'Z' is
            // not read as a zone, so the ISO form is parsed with the zone set to UTC.
            val format = SimpleDateFormat(if (eoiModel.updatedAt?.contains("T") == true) "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" else "yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
            if (eoiModel.updatedAt?.contains("T") == true) format.timeZone = TimeZone.getTimeZone("UTC")

            try {
                // The elapsed milliseconds are truncated to whole days. For example, 23 hours ago
                // gives 0 and 30 hours ago gives 1. A null updatedAt parses "", which throws
                // ParseException, so the !! calls below run only after a successful parse.
                val days = TimeUnit.DAYS.convert(Date().time - format.parse(eoiModel.updatedAt ?: "").time, TimeUnit.MILLISECONDS)
                // 0 days, or a negative value for a future time, shows the today text, 1 day shows
                // the yesterday text, and 2 or more days show the full date.
                if (days < 1) {
                    tvUpdatedAt.text = mView.resources.getString(R.string.eoi_listing_day_today, Util.getDate(eoiModel.updatedAt!!, "hh:mm a"))
                } else if (days < 2) {
                    tvUpdatedAt.text = mView.resources.getString(R.string.eoi_listing_day_yesterday, Util.getDate(eoiModel.updatedAt!!, "hh:mm a"))
                } else {
                    tvUpdatedAt.text = Util.getDate(eoiModel.updatedAt!!, "dd/MM/yy hh:mm a")
                }
            } catch (e: ParseException) {
                // On a parse failure tvUpdatedAt is not set during this bind, so it keeps whatever
                // text the view already had.
                e.printStackTrace()
            }


            tvStatus.text = eoiModel.eoiStatus?.statusValue
            // The queue number text is set whenever queueNo exists, but its container stays
            // visible only for VERIFIED, which turns it back on below.
            tvQueueNo.text = if (eoiModel.queueNo != null) context.resources.getString(R.string.queue_no_colon_s, eoiModel.queueNo.toString()) else ""
            // Both are reset to GONE on every bind so that a recycled row does not keep them
            // visible from an earlier item.
            llQueueNo.visibility = View.GONE
            btnEnterQueueNo.visibility = View.GONE

            // Each listed status sets the circle tint, the badge tint and the text colour
            // together. Other statuses, including null, reach the else branch, which sets no
            // colours.
            when (eoiModel.eoiStatus) {
                EOIStatus.SUBMITTED -> {
                    vRoundCircle.backgroundTintList =  ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grey2))
                    tvStatus.backgroundTintList =  ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grey10))
                    tvStatus.setTextColor(context.resources.getColor(R.color.white))
                }
                EOIStatus.VERIFIED -> {
                    llQueueNo.visibility = View.VISIBLE
                    vRoundCircle.backgroundTintList =  ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grey2))
                    tvStatus.backgroundTintList =  ColorStateList.valueOf(ContextCompat.getColor(context, R.color.green3))
                    tvStatus.setTextColor(context.resources.getColor(R.color.green4))
                }
                EOIStatus.WITHDRAWN -> {
                    vRoundCircle.backgroundTintList =  ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grey11))
                    tvStatus.backgroundTintList =  ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grey11))
                    tvStatus.setTextColor(context.resources.getColor(R.color.gray))
                }
                EOIStatus.REJECTED -> {
                    vRoundCircle.backgroundTintList =  ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grey2))
                    tvStatus.backgroundTintList =  ColorStateList.valueOf(ContextCompat.getColor(context, R.color.red1))
                    tvStatus.setTextColor(context.resources.getColor(R.color.red2))
                }
                EOIStatus.SUCCESSFUL -> {
                    vRoundCircle.backgroundTintList =  ColorStateList.valueOf(ContextCompat.getColor(context, R.color.green2))
                    tvStatus.backgroundTintList =  ColorStateList.valueOf(ContextCompat.getColor(context, R.color.green2))
                    tvStatus.setTextColor(context.resources.getColor(R.color.white))
                }
                EOIStatus.UNSUCCESSFUL -> {
                    vRoundCircle.backgroundTintList =  ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grey2))
                    tvStatus.backgroundTintList =  ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white))
                    tvStatus.setTextColor(context.resources.getColor(R.color.red1))
                }
                EOIStatus.COMPLETED -> {
                    vRoundCircle.backgroundTintList =  ColorStateList.valueOf(ContextCompat.getColor(context, R.color.green2))
                    tvStatus.backgroundTintList =  ColorStateList.valueOf(ContextCompat.getColor(context, R.color.green2))
                    tvStatus.setTextColor(context.resources.getColor(R.color.white))
                }
                EOIStatus.REGISTERED -> {
                    vRoundCircle.backgroundTintList =  ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grey2))
                    tvStatus.backgroundTintList =  ColorStateList.valueOf(ContextCompat.getColor(context, R.color.blue2))
                    tvStatus.setTextColor(context.resources.getColor(R.color.white))
                }
                EOIStatus.DRAFT -> {
                    vRoundCircle.backgroundTintList =  ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grey11))
                    tvStatus.backgroundTintList =  ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grey11))
                    tvStatus.setTextColor(context.resources.getColor(R.color.grey10))
                }
                else -> {}
            }

            //Show Alias icon if EOI Status is either Submitted or Verified
            if (property != null
                && property.projectBrokerType == PropertySettingsType.AgentCoreTeamRole.TEAM_LEAD.type
                && (eoiModel.eoiStatus == EOIStatus.VERIFIED
                        || eoiModel.eoiStatus == EOIStatus.SUBMITTED)
                && property.isECProperty.not()
            ) {
                // All four conditions must hold, so an EC property or a non-team-lead broker type
                // hides the icon even for Submitted or Verified EOIs.
                ivEOIAlias.visibility = View.VISIBLE
            } else {
                ivEOIAlias.visibility = View.GONE
            }

            var householdStr = ""
            // A null declaredHouseholdType is looked up as -1. If the config or the name is
            // missing, householdStr stays empty, and that hides the label below.
            ApplicationState.instance.configModel?.getHouseHoldTypeName(eoiModel.declaredHouseholdType ?: -1)?.let {
                householdStr = it
            }
            tvHouseHoldType.text = householdStr

            // The household label is shown only for EC properties that have a resolved name. Every
            // other case also resets the background to the plain square drawable.
            if (property != null && property.isECProperty && householdStr.isNotEmpty()) {
                tvHouseHoldType.visibility = View.VISIBLE
                // A declared household type of 1 selects the drawable_second_timer background, and
                // any other value uses the plain square. The text colour is black in both cases.
                if (eoiModel.declaredHouseholdType == 1) {
                    clMainLayout.setBackgroundResource(R.drawable.drawable_second_timer)
                    tvHouseHoldType.setTextColor(context.resources.getColor(R.color.black))
                } else {
                    clMainLayout.setBackgroundResource(R.drawable.drawable_square_without_padding)
                    tvHouseHoldType.setTextColor(context.resources.getColor(R.color.black))
                }
            } else {
                clMainLayout.setBackgroundResource(R.drawable.drawable_square_without_padding)
                tvHouseHoldType.visibility = View.GONE
            }

            // Passes the tapped view and its id, and the EOI captured for this bind, to the
            // listener.
            ivEOIAlias.setOnClickListener { v: View? -> mOnClickListnerWR.get()?.onAliasClick(v!!, v.id, eoiModel) }


            // With unit selection available, Select Unit is always shown. Its label reads
            // re-select for SUCCESSFUL EOIs and select for all others.
            if (propertyLaunchModel?.isCounterBookingUnitSelectionAvailable() == true) {
                if (eoiModel.eoiStatus == EOIStatus.SUCCESSFUL) {
                    btnUnAssignUnit.visibility = View.VISIBLE
                    // Book Now needs both a non-bulk type and exactly one EOI unit. For example, a
                    // non-bulk type with zero units shows neither the bulk label nor Book Now.
                    if (eoiModel.type != Constants.EOI_TYPE_MULTIPLE_PURCHASE && (eoiModel.eoiUnits?.size ?: 0) == 1) {
                        btnBookNow.visibility = View.VISIBLE
                    } else {
                        btnBookNow.visibility = View.GONE
                    }
                    btnAddDiscount.visibility = View.VISIBLE
                    // The text comes from itemView.context, which is the same view's context as
                    // the context parameter.
                    btnSelectUnit.text = itemView.context.getString(R.string.re_select_unit)
                } else {
                    btnUnAssignUnit.visibility = View.GONE
                    btnBookNow.visibility = View.GONE
                    btnAddDiscount.visibility = View.GONE
                    btnSelectUnit.text = itemView.context.getString(R.string.select_unit)
                }
                btnSelectUnit.visibility = View.VISIBLE
            } else {
                // Without unit selection, SUCCESSFUL EOIs get Book Now and Add Discount only.
                // Every other status hides all four unit buttons.
                if (eoiModel.eoiStatus == EOIStatus.SUCCESSFUL) {
                    if (eoiModel.type != Constants.EOI_TYPE_MULTIPLE_PURCHASE && (eoiModel.eoiUnits?.size ?: 0) == 1) {
                        btnBookNow.visibility = View.VISIBLE
                    } else {
                        btnBookNow.visibility = View.GONE
                    }
                    btnAddDiscount.visibility = View.VISIBLE
                } else {
                    btnUnAssignUnit.visibility = View.GONE
                    btnBookNow.visibility = View.GONE
                    btnSelectUnit.visibility = View.GONE
                    btnAddDiscount.visibility = View.GONE
                }
            }

            // View and Reject are shown on every row, whatever the status.
            btnReject.visibility = View.VISIBLE
            btnView.visibility = View.VISIBLE

            // bindingAdapterPosition is read when the tap happens, not when the row is bound. It
            // can be RecyclerView.NO_POSITION if the row is no longer bound to the adapter.
            btnView.setOnClickListener {
                mOnClickListnerWR.get()?.onViewEditClicked(eoiModel, bindingAdapterPosition)
            }
            btnReject.setOnClickListener {
                mOnClickListnerWR.get()?.onRejectClicked(eoiModel, bindingAdapterPosition)
            }
            btnBookNow.setOnClickListener {
                mOnClickListnerWR.get()?.onBookNowClicked(eoiModel, bindingAdapterPosition)
            }

            btnUnAssignUnit.setOnClickListener {
                mOnClickListnerWR.get()?.onUnAssignUnitClicked(eoiModel, bindingAdapterPosition)
            }
            btnSelectUnit.setOnClickListener {
                mOnClickListnerWR.get()?.onSelectUnitClicked(eoiModel, bindingAdapterPosition)
            }
            btnAddDiscount.setOnClickListener {
                mOnClickListnerWR.get()?.onAddDiscountClicked(eoiModel, bindingAdapterPosition)
            }
        }

        /**
         * Looked up once per holder and reused on every bind.
         */
        private val clMainLayout: ConstraintLayout = mView.findViewById(R.id.clMainLayout)

        private val vRoundCircle: View = mView.findViewById(R.id.vRoundCircle)

        private val ivEOIAlias: ImageView = mView.findViewById(R.id.ivEOIAlias)


        private val tvEoiNumber: TextView = mView.findViewById(R.id.tvEoiNumber)
        private val tvEOIAlias: TextView = mView.findViewById(R.id.tvEOIAlias)

        private val tvHouseHoldType: TextView = mView.findViewById(R.id.tvHouseHoldType)

        private val tvStatus: TextView = mView.findViewById(R.id.tvStatus)
        private val tvBuyersLegalNames: TextView = mView.findViewById(R.id.tvBuyersLegalNames)

        private val tvProjectName: TextView = mView.findViewById(R.id.tvProjectName)
        private val tvAgentName: TextView = mView.findViewById(R.id.tvAgentName)
        private val tvAgencyName: TextView = mView.findViewById(R.id.tvAgencyName)
        private val tvRemarks: TextView = mView.findViewById(R.id.tvRemarks)

        private val tvUpdatedAt: TextView = mView.findViewById(R.id.tvUpdatedAt)
        private val tvRunningCheque: TextView = mView.findViewById(R.id.tvRunningCheque)

        /**
         * Found in the layout and hidden on every bind; this class never shows it.
         */
        private val btnEnterQueueNo: Button = mView.findViewById(R.id.btnEnterQueueNo)
        private val tvQueueNo: TextView = mView.findViewById(R.id.tvQueueNo)
        private val llQueueNo: LinearLayout = mView.findViewById(R.id.llQueueNo)
        private val btnView: Button = mView.findViewById(R.id.btnView)
        private val btnReject: Button = mView.findViewById(R.id.btnReject)
        private val btnBookNow: Button = mView.findViewById(R.id.btnBookNow)

        private val btnUnAssignUnit: Button = mView.findViewById(R.id.btnUnAssignUnit)

        private val btnSelectUnit: Button = mView.findViewById(R.id.btnSelectUnit)

        private val btnAddDiscount: Button = mView.findViewById(R.id.btnAddDiscount)
    }

    /**
     * Uses the position itself as the type id, so each position gets its own id even though all of
     * them inflate the same layout.
     */
    override fun getItemViewTypeId(position: Int): Int {
        return position
    }

    /**
     * Requires both the response and its agentEoi list to be non-null when called.
     */
    override fun getData(): List<*>? {
        return eoiListResponseModel!!.agentEoi!!
    }

    /**
     * Every callback receives the EOI bound to the row. The button callbacks also receive the
     * adapter position at the moment of the tap.
     */
    interface OnItemClickListener {
        fun onAliasClick(view: View?, id: Int, eoiModel: EOIModel)
        fun onRejectClicked(eoiModel: EOIModel, position: Int)
        fun onViewEditClicked(eoiModel: EOIModel, position: Int)
        fun onBookNowClicked(eoiModel: EOIModel, position: Int)
        fun onAddDiscountClicked(eoiModel: EOIModel, position: Int)
        fun onUnAssignUnitClicked(eoiModel: EOIModel, position: Int)
        fun onSelectUnitClicked(eoiModel: EOIModel, position: Int)
    }

    /**
     * Wraps the constructor's listener so the click handlers never hold it strongly.
     */
    init {
        mOnClickListnerWR = WeakReference(listeners)
    }
}
