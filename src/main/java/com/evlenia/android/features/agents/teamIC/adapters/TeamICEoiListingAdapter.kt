/*
 * Shows a list of EOIs as RecyclerView rows, in one of two modes chosen by isForTeamICEOI. The
 * constructor keeps the response model and a weak reference to the click listener. In Team IC mode
 * it also removes Completed and Successful EOIs from the model's list. update swaps in a new model
 * later and redraws every row. getData exposes the EOI list, and the holder hooks inflate one row
 * layout and pass the current model and position to EoiItemViewHolder.onBind. onBind resolves
 * brokers, agencies, units and buyers against lookup lists in the same response, fills the row,
 * records a search string in listOfSearchables, and forwards taps to the listener.
 */
package com.evlenia.android.features.agents.teamIC.adapters

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.evlenia.android.R
import com.evlenia.android.features.agents.eoi.AgentRoleEnum
import com.evlenia.android.features.agents.eoi.enums.EOIStatus
import com.evlenia.android.features.agents.eoi.enums.SaleStatus
import com.evlenia.android.features.agents.eoi.models.EOIListResponseModel
import com.evlenia.android.features.agents.eoi.models.EOIModel
import com.evlenia.android.features.agents.eoi.views.EOIRemarksHistoryDialog
import com.evlenia.android.features.common.views.LoadMoreRecyclerAdapter
import com.evlenia.android.features.properties.enums.PropertySettingsType
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.util.Util
import java.lang.ref.WeakReference
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * When isForTeamICEOI is true, rows show Team IC details such as running cheques and duplicate
 * EOIs, and all action buttons are hidden. When it is false, rows show per-unit sale state and the
 * View, Book Now and (for team leads) Add Discount buttons. property may be null; every check on
 * it treats null as not a team lead.
 */
class TeamICEoiListingAdapter(private val projectName: String, eoiListResponseModel: EOIListResponseModel,
                                   listeners: OnItemClickListener, val property: Property?, val isForTeamICEOI:Boolean = true) :
    LoadMoreRecyclerAdapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {
    /**
     * Nullable so that update can clear it. onBindViewHolderItem skips binding while it is null,
     * but getData dereferences it with !! and throws.
     */
    private var eoiListResponseModel: EOIListResponseModel?;
    /**
     * The listener is held weakly, so the adapter does not keep it alive. Every click handler
     * reads it at tap time and does nothing if it has been collected, so the caller must hold its
     * own strong reference.
     */
    private val mOnClickListnerWR: WeakReference<OnItemClickListener>;
    /**
     * Holds one comma-joined string per distinct bound row. The parts are agent names, agency
     * names, unit numbers, EOI number and buyer name. Entries are added only as rows are bound,
     * and only when the exact string is not already present. Nothing in this file removes them.
     */
    val listOfSearchables: MutableList<String> = mutableListOf()

    /**
     * Three callbacks must be implemented: onItemClicked, onAliasClick and onDuplicateEOIClick.
     * The view, book and discount callbacks default to doing nothing, so listeners for Team IC
     * mode, where those buttons are hidden, can ignore them.
     */
    interface OnItemClickListener {
        fun onItemClicked(view: View?, id: Int, obj: Any?)
        fun onViewClicked(eoiModel: EOIModel, position: Int) {}
        fun onBookNowClicked(eoiModel: EOIModel, position: Int) {}
        fun onAddDiscountClicked(eoiModel: EOIModel, position: Int) {}

        fun onAliasClick(view: View?, id: Int, eoiModel: EOIModel)
        fun onDuplicateEOIClick(view: View?, id: Int, eoiModel: EOIModel)
    }

    /**
     * Stores the model exactly as given and redraws every row. The Completed/Successful filter
     * runs only in init, so a list passed here keeps all its statuses.
     */
    fun update(eoiResponseModel: EOIListResponseModel?) {
        this.eoiListResponseModel = eoiResponseModel;
        notifyDataSetChanged();
    }

    init {
        this.eoiListResponseModel = eoiListResponseModel;
        this.mOnClickListnerWR = WeakReference(listeners);
        // filterTo copies the matching EOIs into a new ArrayList and writes it back into the
        // caller's model object. In this mode agentEoi must be non-null, or the !! throws during
        // construction.
        if(isForTeamICEOI){
            //Filter out Completed and Successful EOIs
            this.eoiListResponseModel?.agentEoi=eoiListResponseModel.agentEoi!!.filterTo(ArrayList()) { it.eoiStatus!= EOIStatus.COMPLETED && it.eoiStatus!= EOIStatus.SUCCESSFUL }
        }

    }

    /**
     * Returns the position itself, so every position gets a distinct type id.
     * onCreateViewHolderItem ignores viewType and always inflates the same layout.
     */
    override fun getItemViewTypeId(position: Int): Int {
        return position;
    }

    /**
     * Both the model and its agentEoi list must be non-null here. After update(null) this call
     * throws.
     */
    override fun getData(): List<EOIModel> {
        return eoiListResponseModel!!.agentEoi!!;
    }

    override fun onCreateViewHolderItem(
        viewGroup: ViewGroup, viewType: Int
    ): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        val v: View = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.layout_eoi_list_item, viewGroup, false)
        // Every holder this adapter creates is an EoiItemViewHolder, which is what makes the cast
        // in onBindViewHolderItem hold.
        return EoiItemViewHolder(v)
    }

    override fun onBindViewHolderItem(
        viewHolder: androidx.recyclerview.widget.RecyclerView.ViewHolder,
        position: Int
    ) {
        val holder = viewHolder as EoiItemViewHolder
        // When the model is null the holder is left as it was last bound.
        eoiListResponseModel?.let {
            holder.onBind(holder.mView.context, it, position)
        }
    }

    inner class EoiItemViewHolder(var mView: View) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(mView) {
        /**
         * Each view is looked up once per holder and reused on every bind. Because holders are
         * recycled, onBind must set each view's text, visibility and listener on every path, or a
         * row keeps the values of the EOI it showed before.
         */
        private val clMainLayout: ConstraintLayout =
            itemView.findViewById(R.id.clMainLayout) as ConstraintLayout
        private val vRoundCircle: View =
            itemView.findViewById(R.id.vRoundCircle) as View
        private val ivEOIAlias: ImageView =
            itemView.findViewById(R.id.ivEOIAlias) as ImageView
        private val tvEoiNumber: TextView =
            itemView.findViewById(R.id.tvEoiNumber) as TextView
        private val tvEOIAlias: TextView =
            itemView.findViewById(R.id.tvEOIAlias) as TextView
        private val tvStatus: TextView =
            itemView.findViewById(R.id.tvStatus) as TextView
        private val tvBuyersLegalNames: TextView =
            itemView.findViewById(R.id.tvBuyersLegalNames) as TextView
        private val tvProjectName: TextView =
            itemView.findViewById(R.id.tvProjectName) as TextView
        private val tvAgentName: TextView =
            itemView.findViewById(R.id.tvAgentName) as TextView
        private val tvAgencyName: TextView =
            itemView.findViewById(R.id.tvAgencyName) as TextView
        private val tvRemarks: TextView =
            itemView.findViewById(R.id.tvRemarks) as TextView
        private val ivRemarks: AppCompatImageView =
            itemView.findViewById(R.id.ivRemarks) as AppCompatImageView
        private val llPastRemarks: LinearLayoutCompat =
            itemView.findViewById(R.id.llPastRemarks) as LinearLayoutCompat
        private val tvUpdatedAt: TextView =
            itemView.findViewById(R.id.tvUpdatedAt) as TextView
        private val tvRunningCheque: TextView =
            itemView.findViewById(R.id.tvRunningCheque) as TextView
        private val btnDuplicateEOIs: Button =
            itemView.findViewById(R.id.btnDuplicateEOIs) as Button
        private val btnEnterQueueNo: Button =
            itemView.findViewById(R.id.btnEnterQueueNo) as Button
        private val tvQueueNo: TextView =
            itemView.findViewById(R.id.tvQueueNo) as TextView
        private val llQueueNo: LinearLayout =
            itemView.findViewById(R.id.llQueueNo) as LinearLayout

        private val btnView: Button =
            itemView.findViewById(R.id.btnView) as Button
        private val btnReject: Button =
            itemView.findViewById(R.id.btnReject) as Button
        private val btnBookNow: Button =
            itemView.findViewById(R.id.btnBookNow) as Button
        private val btnUnAssignUnit: Button =
            itemView.findViewById(R.id.btnUnAssignUnit) as Button
        private val btnSelectUnit: Button =
            itemView.findViewById(R.id.btnSelectUnit) as Button
        private val btnAddDiscount: Button =
            itemView.findViewById(R.id.btnAddDiscount) as Button


        fun onBind(
            context: Context,
            eoiListResponseModel: EOIListResponseModel,
            position: Int
        ) {
            // Collects this row's search text. The parts are added in a fixed order across the
            // method: agents, agencies, units, EOI number, buyer.
            val s = StringBuilder();
            val eoi = eoiListResponseModel.agentEoi!![position];
            val agentNamesStringBuilder = StringBuilder();
            val agencyNamesStringBuilder = StringBuilder();
            // The brokers attached to the EOI are split by role by comparing brokerRole with each
            // AgentRoleEnum value. If eoi.brokers is null, all three lists are null.
            val mainBroker = eoi.brokers?.filter { it.brokerRole == AgentRoleEnum.MAIN.value }
            val teamICBroker = eoi.brokers?.filter { it.brokerRole == AgentRoleEnum.TEAM_IC.value }
            val salesConsultantBroker =
                eoi.brokers?.filter { it.brokerRole == AgentRoleEnum.SALES_CONSULTANT.value }
            // Main brokers take precedence when there is at least one. Otherwise the Team IC
            // brokers for this EOI are used, or the sales consultants when there are none.
            val brokers =
                if (mainBroker.isNullOrEmpty()) {
                    // takeIf turns an empty Team IC list into null, so the elvis falls through to
                    // the sales consultants. For example, no main brokers and two Team IC brokers
                    // gives those two. No main and no Team IC brokers gives the sales consultants,
                    // which may themselves be null or empty, in which case no names are built.
                    teamICBroker?.takeIf { it.isNotEmpty() }
                        ?: salesConsultantBroker
                } else {
                    mainBroker
                }
            brokers?.forEach {
                // The EOI only carries broker user ids. Names and agencies come from the
                // response-level broker list, matched on userId.
                val broker = eoiListResponseModel.brokers?.find { agent ->
                    agent.userId == it?.brokerUserId
                }
                // Names are joined with ", ". If a broker id is not found in the response list,
                // its display name is null and StringBuilder writes the text null in its place.
                if (agentNamesStringBuilder.isEmpty()) {
                    agentNamesStringBuilder.append(broker?.user?.displayName)
                } else {
                    agentNamesStringBuilder.append(", ").append(broker?.user?.displayName)
                }

                // The case-insensitive substring check keeps an agency from being listed twice.
                // For example, with North Agency already present, a later north agency is skipped.
                // A null agency name also counts as present once the builder is non-empty, because
                // every string contains the empty string.
                if (agencyNamesStringBuilder.isEmpty()) {
                    agencyNamesStringBuilder.append(broker?.agency?.name)
                } else if (!agencyNamesStringBuilder.toString()
                        .lowercase()
                        .contains((broker?.agency?.name ?: "").lowercase())
                ) {
                    agencyNamesStringBuilder.append(", ").append(broker?.agency?.name)
                }
            }
            val stringBuilderUnitIds = StringBuilder();
            if(isForTeamICEOI) {
                // In Team IC mode, unit ids come from nested collections. Each id is converted
                // with toInt and looked up in the response's units. Every unit number is followed
                // by ", ", so units 101 and 102 give 101, 102, with a trailing separator. An
                // unmatched id appends null.
                eoi.unitIds.forEach { unitId ->
                    unitId.forEach { unitIdNew ->
                        val unitNo =
                            eoiListResponseModel.units?.find { it.id == unitIdNew.toInt() }
                                ?.unitNoToDisplay()
                        stringBuilderUnitIds.append(unitNo + ", ")
                    }
                }
                // The plain background is set in this branch because recycled rows may carry the
                // sale-in-progress background from the other mode.
                clMainLayout.setBackgroundResource(R.drawable.drawable_square_without_padding)
            }else{
                // In the other mode, units come from eoiUnits and are matched on unitId. The
                // background is set once per unit, so the last unit's sale status decides what
                // shows. With no units the background is not touched in this bind.
                eoi.eoiUnits?.forEach { unit ->
                    val unitNo =
                        eoiListResponseModel.units?.find { it.id == unit.unitId }
                            ?.unitNoToDisplay()
                    stringBuilderUnitIds.append(unitNo + ", ")
                    if (eoi.saleStatuses?.find { it.unitId == unit.unitId }?.saleStatus == SaleStatus.DRAFT) {
                        clMainLayout.setBackgroundResource(R.drawable.sale_in_progress_drawable_square_without_padding)
                    } else {
                        clMainLayout.setBackgroundResource(R.drawable.drawable_square_without_padding)
                    }
                }
            }

            // Agent and agency texts are formatted through string resources, and the same builders
            // feed the search string.
            tvAgentName.text =
                context.resources.getString(R.string.eoi_agent_with_value, agentNamesStringBuilder)
            s.append(agentNamesStringBuilder)
            tvAgencyName.text = context.resources.getString(
                R.string.eoi_agency_with_value,
                agencyNamesStringBuilder
            )
            s.append(",").append(agencyNamesStringBuilder)

            val unitCount = eoi.eoiUnits?.size ?: 0
            // A type of 20 or more than one entry in eoiUnits adds the bulk purchase label after
            // the EOI number. unitCount counts eoiUnits even in Team IC mode, where the displayed
            // unit numbers come from unitIds.
            if (eoi.type == 20 || unitCount > 1) {
                tvEoiNumber.text = context.resources.getString(
                    R.string.unit_no_s,
                    stringBuilderUnitIds.toString()
                ) + " " + context.resources.getString(R.string.eoi_number, eoi.eoiNo) + " (" + context.getString(R.string.bulk_purchase) + ")"
            } else {
                tvEoiNumber.text = context.resources.getString(
                    R.string.unit_no_s,
                    stringBuilderUnitIds.toString()
                ) + " " + context.resources.getString(R.string.eoi_number, eoi.eoiNo)
            }
            // A missing extNo shows a dashed placeholder rather than an empty alias.
            tvEOIAlias.text =
                context.resources.getString(
                    R.string.eoi_alias,
                    eoi.extNo ?: "----------"
                )
            // Outside Team IC mode the text is cleared, not hidden, so a recycled row does not
            // keep another EOI's running cheque value.
            if (isForTeamICEOI) {
                tvRunningCheque.text = context.resources.getString(
                    R.string.running_cheque,
                    context.resources.getString(if (eoi.runningCheque) R.string.yes else R.string.no)
                )
            } else {
                tvRunningCheque.text = ""
            }
            if (!isForTeamICEOI) {
                btnDuplicateEOIs.visibility = View.GONE
            } else {
                // The duplicates button shows only when duplicateEois has at least one entry. The
                // listener is attached either way, but a gone view cannot be tapped.
                if ((eoi.duplicateEois?.size ?: 0) > 0) {
                    btnDuplicateEOIs.visibility = View.VISIBLE
                } else {
                    btnDuplicateEOIs.visibility = View.GONE
                }
            }
            btnDuplicateEOIs.setOnClickListener { btnView ->
                val listener = mOnClickListnerWR.get()
                listener?.onDuplicateEOIClick(btnView, btnView.id, eoi)
            }
            //Searchable text: agent names, agency names, unit numbers, EOI no and buyer names
            s.append(",").append(stringBuilderUnitIds).append(",").append(eoi.eoiNo)

            // The buyer or company legal name is computed twice, once for display and once for the
            // search string.
            tvBuyersLegalNames.text =
                Util.getBuyerOrCompanyLegalName(eoi, eoiListResponseModel.buyers)
            s.append(",")
                .append(Util.getBuyerOrCompanyLegalName(eoi, eoiListResponseModel.buyers))
            // The whole row string is the deduplication key. Rebinding an EOI whose data has not
            // changed adds nothing, but a changed field adds a second entry for the same EOI.
            if (!listOfSearchables.contains(s.toString())) {
                listOfSearchables.add(s.toString())
            }


            tvProjectName.text =
                context.resources.getString(R.string.eoi_project_with_value, projectName)
            // The most recent history entry's remarks win. If the history is null or empty, or
            // that entry's remarks are null, eoi.remarks is used, and then an empty string.
            tvRemarks.text = context.resources.getString(
                R.string.last_remarks_colon_s,
                eoi.history?.lastOrNull()?.remarks ?: eoi.remarks ?: ""
            )
            // Past remarks are offered only when there is history, and the click handler below
            // checks the same visibility.
            if (eoi.history.isNullOrEmpty())
                llPastRemarks.visibility = View.GONE
            else
                llPastRemarks.visibility = View.VISIBLE

            // A timestamp containing T is read with the ISO-style pattern and, at the next line,
            // as UTC. Any other value is read as a plain date-time in the formatter's default time
            // zone.
            val datePattern = if (eoi.updatedAt?.contains("T") == true) "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
            else "yyyy-MM-dd HH:mm:ss"
            val formatter = SimpleDateFormat(
                datePattern,
                Locale.ENGLISH
            )
            if (eoi.updatedAt?.contains("T") == true) formatter.timeZone = TimeZone.getTimeZone("UTC")

            // If updatedAt is null, parsing the empty string throws ParseException. The catch then
            // leaves tvUpdatedAt with whatever text it already had.
            try {
                // TimeUnit.convert truncates, so this counts whole 24-hour periods, not calendar
                // days. For example, 30 hours ago gives 1 (yesterday), 49 hours ago gives 2 (full
                // date), and a future time gives a negative value that reads as today.
                val dayDifference = TimeUnit.DAYS.convert(
                    Date().time - formatter.parse(eoi.updatedAt ?: "").time, TimeUnit.MILLISECONDS
                )
                // Reaching these branches means parse succeeded, so updatedAt was non-null when
                // the !! runs.
                if (dayDifference < 1) {
                    tvUpdatedAt.text = mView.resources.getString(
                        R.string.eoi_listing_day_today,
                        Util.getDate(eoi.updatedAt!!, "hh:mm a")
                    )
                } else if (dayDifference < 2) {
                    tvUpdatedAt.text = mView.resources.getString(
                        R.string.eoi_listing_day_yesterday,
                        Util.getDate(eoi.updatedAt!!, "hh:mm a")
                    )
                } else {
                    tvUpdatedAt.text =
                        Util.getDate(eoi.updatedAt!!, "dd/MM/yy hh:mm a")
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            tvStatus.text = eoi.eoiStatus?.statusValue
            // With no queue number the text is set to empty rather than left over from a recycled
            // row.
            tvQueueNo.text =
                if (eoi.queueNo != null) context.resources.getString(
                    R.string.queue_no_colon_s,
                    eoi.queueNo.toString()
                )
                else ""

            // Both queue views are reset to gone before the status switch. Only VERIFIED turns the
            // queue row back on, and no branch shows the enter-queue button.
            llQueueNo.visibility = View.GONE
            btnEnterQueueNo.visibility = View.GONE
            // Each status sets the same three properties: the circle tint, the status pill tint
            // and the status text color. A recycled row is therefore fully restyled whatever
            // status it showed before.
            when (eoi.eoiStatus) {
                EOIStatus.DRAFT -> {
                    vRoundCircle.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context,
                            R.color.grey11
                        )
                    );
                    tvStatus.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context,
                            R.color.grey11
                        )
                    );
                    tvStatus.setTextColor((context.resources.getColor(R.color.grey10)))
                }
                EOIStatus.VERIFIED -> {
                    llQueueNo.visibility = View.VISIBLE
                    vRoundCircle.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context,
                            R.color.grey2
                        )
                    );
                    tvStatus.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context,
                            R.color.green3
                        )
                    );
                    tvStatus.setTextColor((context.resources.getColor(R.color.green4)))
                }
                EOIStatus.WITHDRAWN -> {
                    vRoundCircle.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context,
                            R.color.grey11
                        )
                    );
                    tvStatus.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context,
                            R.color.grey11
                        )
                    );
                    tvStatus.setTextColor((context.resources.getColor(R.color.gray)))
                }
                EOIStatus.SUBMITTED -> {
                    vRoundCircle.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context,
                            R.color.grey2
                        )
                    );
                    tvStatus.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context,
                            R.color.grey10
                        )
                    );
                    tvStatus.setTextColor((context.resources.getColor(R.color.white)))
                }
                EOIStatus.REJECTED -> {
                    vRoundCircle.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context,
                            R.color.grey2
                        )
                    );
                    tvStatus.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context,
                            R.color.red1
                        )
                    );
                    tvStatus.setTextColor((context.resources.getColor(R.color.red2)))
                }
                EOIStatus.UNSUCCESSFUL -> {
                    vRoundCircle.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context,
                            R.color.grey2
                        )
                    );
                    tvStatus.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context,
                            R.color.white
                        )
                    );
                    tvStatus.setTextColor((context.resources.getColor(R.color.red1)))
                }
                // In Team IC mode init has already removed these statuses, so this branch is
                // reached in the other mode or for lists passed through update.
                EOIStatus.COMPLETED, EOIStatus.SUCCESSFUL -> {
                    vRoundCircle.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context,
                            R.color.green2
                        )
                    );
                    tvStatus.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context,
                            R.color.green2
                        )
                    );
                    tvStatus.setTextColor((context.resources.getColor(R.color.white)))
                }
                EOIStatus.REGISTERED -> {
                    vRoundCircle.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context,
                            R.color.grey2
                        )
                    );
                    tvStatus.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context,
                            R.color.blue2
                        )
                    );
                    tvStatus.setTextColor((context.resources.getColor(R.color.white)))
                }
                else -> {
                    vRoundCircle.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context,
                            R.color.grey11
                        )
                    );
                    tvStatus.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context,
                            R.color.grey11
                        )
                    );
                    tvStatus.setTextColor((context.resources.getColor(R.color.grey10)))
                }
            }
            // The dialog gets the response's user list together with this EOI's history.
            llPastRemarks.setOnClickListener {
                if (llPastRemarks.visibility == View.VISIBLE) {
                    EOIRemarksHistoryDialog(
                        itemView.context,
                        eoiListResponseModel.users,
                        eoi.history
                    ).show()
                }
            }

            // Set On item click listner of retriving click
            mView.setOnClickListener { view ->
                mOnClickListnerWR.get()?.onItemClicked(view, view.id, eoi)
            }
            // The alias icon shows only for a team lead property that is not an EC property, and
            // only on VERIFIED or SUBMITTED EOIs. A null property hides it.
            if (property != null
                && property.projectBrokerType == PropertySettingsType.AgentCoreTeamRole.TEAM_LEAD.type
                && (eoi.eoiStatus == EOIStatus.VERIFIED || eoi.eoiStatus == EOIStatus.SUBMITTED) && !property.isECProperty
            ) {
                ivEOIAlias.visibility = View.VISIBLE
            } else {
                ivEOIAlias.visibility = View.GONE
            }
            ivEOIAlias.setOnClickListener { view ->
                val listener = mOnClickListnerWR.get()
                listener?.onAliasClick(view, view.id, eoi)
            }

            // Team IC mode hides all six action buttons. The other mode sets only View, Book Now
            // and Add Discount, so Reject, Unassign Unit and Select Unit keep the visibility from
            // the layout or an earlier bind.
            if (isForTeamICEOI) {
                btnView.visibility = View.GONE
                btnReject.visibility = View.GONE
                btnBookNow.visibility = View.GONE
                btnUnAssignUnit.visibility = View.GONE
                btnSelectUnit.visibility = View.GONE
                btnAddDiscount.visibility = View.GONE
            } else {
                btnBookNow.visibility = View.VISIBLE
                btnView.visibility = View.VISIBLE
                // Add Discount needs a non-null property whose broker type is team lead.
                if (property != null && property.projectBrokerType == PropertySettingsType.AgentCoreTeamRole.TEAM_LEAD.type) {
                    btnAddDiscount.visibility = View.VISIBLE
                } else
                    btnAddDiscount.visibility = View.GONE
            }

            // Each click handler captures this bind's eoi but reads bindingAdapterPosition at tap
            // time. The position then reflects moves made after binding, and is
            // RecyclerView.NO_POSITION if the holder is no longer bound.
            btnView.text = itemView.context.getString(R.string.view_eoi)
            btnView.setOnClickListener { v ->
                val listener = mOnClickListnerWR.get()
                listener?.onViewClicked(eoi, this@EoiItemViewHolder.bindingAdapterPosition)
            }

            btnBookNow.setOnClickListener { v ->
                val listener = mOnClickListnerWR.get()
                listener?.onBookNowClicked(eoi, this@EoiItemViewHolder.bindingAdapterPosition)
            }

            // Like the other button handlers, this one is reattached on every bind, which replaces
            // the handler from the EOI this holder showed before.
            btnAddDiscount.setOnClickListener { v ->
                val listener = mOnClickListnerWR.get()
                listener?.onAddDiscountClicked(eoi, this@EoiItemViewHolder.bindingAdapterPosition)
            }
        }
    }
}
