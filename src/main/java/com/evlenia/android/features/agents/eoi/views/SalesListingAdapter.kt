/*
 * Binds each sale in a BKSalesDataModel to one list row, resolving the sale's EOI, unit, brokers,
 * agencies and users by id against the model's side lists. The model arrives through the
 * constructor or update(), and getData hands the base adapter the sales list. onBindViewHolderItem
 * passes the model and position to EoiItemViewHolder.onBind, which fills the text, picks status
 * colours and wires the click callbacks. Clicks reach OnItemClickListener through a weak reference
 * held by the adapter. Each bind also adds a comma-joined keyword string to listOfSearchables,
 * which update() empties before the rows are rebound.
 */
package com.evlenia.android.features.agents.eoi.views

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evlenia.android.R
import com.evlenia.android.features.agents.eoi.AgentRoleEnum
import com.evlenia.android.features.agents.eoi.enums.SaleStatus
import com.evlenia.android.features.agents.eoi.models.BKSalesDataModel
import com.evlenia.android.features.booking.base.models.BKSaleModel
import com.evlenia.android.features.common.views.LoadMoreRecyclerAdapter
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
 * projectName is shown unchanged on every row, and isForApplication chooses between whole-row
 * clicks and the selections and view buttons, as set at the end of onBind.
 */
class SalesListingAdapter(
    private val projectName: String,
    bkSalesDataModel: BKSalesDataModel,
    listeners: OnItemClickListener,
    val property: Property?,
    val isForApplication: Boolean = false
) : LoadMoreRecyclerAdapter<RecyclerView.ViewHolder>() {
    /**
     * Filled only by onBind, with one entry per distinct keyword string, in the order rows are
     * bound rather than by position; a row bound twice with the same data adds nothing, and
     * update() clears the list.
     */
    val listOfSearchables = mutableListOf<String>()

    /**
     * Callbacks raised from a row; the first two carry the bind-time position and the sale, while
     * onAliasClick carries ids and the alias text.
     */
    interface OnItemClickListener {
        fun onSaleItemClicked(view: View?, position: Int, saleModel: BKSaleModel)
        fun onViewSelectionsClicked(view: View?, position: Int, saleModel: BKSaleModel)
        fun onAliasClick(view: View?, id: Int, eoiId: Int, extNo: String = "")
    }

    /**
     * Held weakly so the adapter does not keep the listener alive; the click handlers read it at
     * click time, not at bind time.
     */
    private val mOnClickListnerWR: WeakReference<OnItemClickListener> = WeakReference(listeners)

    /**
     * Nullable so update() can clear it; onBindViewHolderItem skips binding while it is null, but
     * getData needs both it and its sales list to be present.
     */
    private var bkSalesDataModel: BKSalesDataModel? = bkSalesDataModel

    /**
     * Swaps the model and clears the keywords before notifyDataSetChanged, so rows bound
     * afterwards rebuild listOfSearchables from the new data only.
     */
    fun update(bkSalesDataModel: BKSalesDataModel?) {
        this.bkSalesDataModel = bkSalesDataModel
        listOfSearchables.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolderItem(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.layout_eoi_list_item, viewGroup, false)
        return EoiItemViewHolder(view)
    }

    override fun onBindViewHolderItem(viewHolder: RecyclerView.ViewHolder?, position: Int) {
        // The cast holds because onCreateViewHolderItem creates only EoiItemViewHolder instances.
        val holder = viewHolder as EoiItemViewHolder
        bkSalesDataModel?.let {
            holder.onBind(holder.mView.context, it, position)
        }
    }

    /**
     * Both !! throw a NullPointerException if the model or its sales list is null, so a model with
     * sales must be set before the base class asks for data.
     */
    override fun getData(): List<*> =
        bkSalesDataModel!!.sales!!

    /**
     * Returns the position itself, so no two rows report the same type id.
     */
    override fun getItemViewTypeId(position: Int): Int {
        return position
    }

    /**
     * Looks up all row views once at construction; onBind sets every one of them on each bind,
     * except tvEoiNumber and tvUpdatedAt in the cases noted below.
     */
    inner class EoiItemViewHolder(var mView: View) : RecyclerView.ViewHolder(mView) {
        private val vRoundCircle: View = mView.findViewById(R.id.vRoundCircle)
        private val ivEOIAlias: ImageView = mView.findViewById(R.id.ivEOIAlias)
        private val tvEoiNumber: TextView = mView.findViewById(R.id.tvEoiNumber)
        private val tvEOIAlias: TextView = mView.findViewById(R.id.tvEOIAlias)
        private val tvStatus: TextView = mView.findViewById(R.id.tvStatus)
        private val tvBuyersLegalNames: TextView = mView.findViewById(R.id.tvBuyersLegalNames)
        private val tvProjectName: TextView = mView.findViewById(R.id.tvProjectName)
        private val tvAgentName: TextView = mView.findViewById(R.id.tvAgentName)
        private val tvAgencyName: TextView = mView.findViewById(R.id.tvAgencyName)
        private val tvRemarks: TextView = mView.findViewById(R.id.tvRemarks)
        private val llPastRemarks: LinearLayoutCompat = mView.findViewById(R.id.llPastRemarks)
        private val tvUpdatedAt: TextView = mView.findViewById(R.id.tvUpdatedAt)
        private val tvRunningCheque: TextView = mView.findViewById(R.id.tvRunningCheque)
        private val btnSelections: Button = mView.findViewById(R.id.btnSelections)
        private val btnViewSale: Button = mView.findViewById(R.id.btnView)

        /**
         * Reads the sale at position, so position must lie within sales. The two branches differ
         * only in where the headline and timestamp come from: the EOI when one matches, otherwise
         * the sale and its unit. The rest of the row is filled the same way in both cases.
         */
        fun onBind(context: Context, bkSalesDataModel: BKSalesDataModel, position: Int) {
            val searchables = StringBuilder()
            // get the sale by position and its eoi by eoi_id
            val saleModel = bkSalesDataModel.sales!![position]
            // Null when the model has no EOI list or no EOI has the sale's eoi_id, which sends the
            // row to the unit-only branch.
            val eoiModel = bkSalesDataModel.eois?.firstOrNull { it.id == saleModel.eoi_id }
            if (eoiModel != null) {
                val unitnos = StringBuilder()
                // Only the first matching unit is used, and it is appended with a trailing comma
                // and space, so a unit shown as U1 becomes "U1, " both in the headline and in the
                // keyword string.
                bkSalesDataModel.units?.firstOrNull { unitModel -> unitModel.id == saleModel.unit_id }?.let {
                    unitnos.append("${it.unitNoToDisplay()}, ")
                }
                // The unit prefix is dropped when no unit matches, leaving only the formatted EOI
                // number.
                tvEoiNumber.text =
                    (if (unitnos.isNotEmpty()) context.resources.getString(
                        R.string.unit_no_s,
                        unitnos.toString()
                    ) else "") + context.resources.getString(R.string.eoi_number, eoiModel.eoiNo)
                // A null extNo is shown as the dash placeholder.
                tvEOIAlias.text =
                    context.resources.getString(
                        R.string.eoi_alias,
                        (if (eoiModel.extNo != null) eoiModel.extNo else "----------")
                    )
                // A null updatedAt takes the space-separated pattern, and parse then receives an
                // empty string, which throws ParseException and is caught below.
                val pattern = if (eoiModel.updatedAt != null && eoiModel.updatedAt!!.contains("T")) {
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                } else {
                    "yyyy-MM-dd HH:mm:ss"
                }

                // The parse pattern is picked from the string's shape. An ISO string with "T" is
                // read with a literal 'Z', so its zone is set to UTC.
                val sdf = SimpleDateFormat(pattern, Locale.ENGLISH)
                if (eoiModel.updatedAt?.contains("T") == true) sdf.timeZone = TimeZone.getTimeZone("UTC")
                try {
                    // The millisecond gap is truncated to whole days: 30 hours gives 1 and 47
                    // hours still gives 1, while 48 hours gives 2. A timestamp ahead of the device
                    // clock gives a negative gap and falls under today.
                    val daysRemaining = TimeUnit.DAYS.convert(
                        (Date().time - sdf.parse(eoiModel.updatedAt ?: "").time),
                        TimeUnit.MILLISECONDS
                    )
                    // Under one day shows the today label with a time, exactly one day shows
                    // yesterday, and two or more show the full date and time. The !! holds because
                    // a null value never parses.
                    if (daysRemaining < 1) {
                        tvUpdatedAt.text = mView.resources.getString(
                            R.string.eoi_listing_day_today,
                            Util.getDate(eoiModel.updatedAt!!, "hh:mm a")
                        )
                    } else if (daysRemaining < 2) {
                        tvUpdatedAt.text = mView.resources.getString(
                            R.string.eoi_listing_day_yesterday,
                            Util.getDate(eoiModel.updatedAt!!, "hh:mm a")
                        )
                    } else {
                        tvUpdatedAt.text = Util.getDate(eoiModel.updatedAt!!, "dd/MM/yy hh:mm a")
                    }
                } catch (e: ParseException) {
                    // On a parse failure tvUpdatedAt is not set in this bind, so it keeps whatever
                    // text the view already had.
                    e.printStackTrace()
                }
                // The keyword string starts as unit, comma, EOI number, comma; with the unit
                // example above and EOI number E7 it reads "U1, ,E7," before the agent names.
                searchables.append(unitnos)
                searchables.append(",")
                searchables.append(eoiModel.eoiNo)
                searchables.append(",")
            } else {
                // Without an EOI the headline is the unit alone; when no unit matches, tvEoiNumber
                // is left unchanged and no unit goes into the keywords.
                bkSalesDataModel.units?.firstOrNull {
                    it.id == saleModel.unit_id
                }?.let {
                    tvEoiNumber.text = context.resources.getString(R.string.unit_no_s, it.unitNoToDisplay())
                    searchables.append(it.unitNoToDisplay()).append(",")
                }
                // No EOI means no alias, so the placeholder is always shown in this branch.
                tvEOIAlias.text =
                    context.resources.getString(R.string.eoi_alias, "----------")
                // Same pattern choice, UTC handling and day tiers as the EOI branch, applied to
                // the sale's own updated_at.
                val pattern = if (saleModel.updated_at != null && saleModel.updated_at!!.contains("T")) {
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                } else {
                    "yyyy-MM-dd HH:mm:ss"
                }

                val sdf = SimpleDateFormat(pattern, Locale.ENGLISH)
                if (saleModel.updated_at?.contains("T") == true) sdf.timeZone = TimeZone.getTimeZone("UTC")
                try {
                    val daysRemaining = TimeUnit.DAYS.convert(
                        (Date().time - sdf.parse(saleModel.updated_at ?: "").time),
                        TimeUnit.MILLISECONDS
                    )
                    if (daysRemaining < 1) {
                        tvUpdatedAt.text = mView.resources.getString(
                            R.string.eoi_listing_day_today,
                            Util.getDate(saleModel.updated_at!!, "hh:mm a")
                        )
                    } else if (daysRemaining < 2) {
                        tvUpdatedAt.text = mView.resources.getString(
                            R.string.eoi_listing_day_yesterday,
                            Util.getDate(saleModel.updated_at!!, "hh:mm a")
                        )
                    } else {
                        tvUpdatedAt.text = Util.getDate(saleModel.updated_at!!, "dd/MM/yy hh:mm a")
                    }
                } catch (e: ParseException) {
                    // As above, a failed parse leaves tvUpdatedAt untouched.
                    e.printStackTrace()
                }
            }
            /*
            * consolidate agency & agent name
            */
            val agency = StringBuilder()
            val agentName = StringBuilder()
            // Each filter keeps the sale's broker order and matches brokerRole against the role
            // enum's value. A null broker list makes all three results null, and brokersList is
            // then null too.
            val mainBrokers = saleModel.brokers?.filter { it.brokerRole == AgentRoleEnum.MAIN.value }
            val teamIcBrokers = saleModel.brokers?.filter { it.brokerRole == AgentRoleEnum.TEAM_IC.value }
            val salesConsultants =
                saleModel.brokers?.filter { it.brokerRole == AgentRoleEnum.SALES_CONSULTANT.value }
            // Main brokers win. Otherwise team IC brokers are used when there are any, and sales
            // consultants are used when neither main nor team IC brokers are present.
            val brokersList =
                if (!mainBrokers.isNullOrEmpty()) mainBrokers
                else if (!teamIcBrokers.isNullOrEmpty()) teamIcBrokers else salesConsultants
            // Each broker is resolved to a full record by matching brokerUserId to userId, and the
            // display names are joined with a comma and space.
            brokersList?.forEach { bkAgent ->
                val currentAgent = bkSalesDataModel.brokers?.firstOrNull { it.userId == bkAgent.brokerUserId }
                if (agentName.isEmpty()) {
                    agentName.append(currentAgent?.user?.displayName)
                } else {
                    agentName.append(", ")
                    agentName.append(currentAgent?.user?.displayName)
                }
                val currentAgency = bkSalesDataModel.agencies?.firstOrNull {
                    currentAgent?.agencyId == it.id
                }
                // After the first agency, another is added only when its name is not already
                // contained, ignoring case, in the text so far. For example, after "Alpha Homes",
                // an agency named "alpha" is skipped because it is a substring. A later null name
                // compares as the empty string, which is always contained, so it is skipped too.
                if (currentAgency != null) {
                    if (agency.isEmpty()) {
                        agency.append(currentAgency.name)
                    } else if (!agency.toString().lowercase()
                            .contains(currentAgency.name?.lowercase() ?: "")
                    ) {
                        agency.append(", ")
                        agency.append(currentAgency.name)
                    }
                }
            }

            // When no broker or agency resolves, the builders stay empty and the labels are shown
            // with blank values.
            tvAgentName.text =
                context.resources.getString(R.string.eoi_agent_with_value, agentName)
            searchables.append(agentName)
            tvAgencyName.text =
                context.resources.getString(R.string.eoi_agency_with_value, agency)
            searchables.append(",")
            searchables.append(agency)
            // Cleared on every bind, so recycled rows never carry this text.
            tvRunningCheque.text = ""
            tvBuyersLegalNames.text = Util.getBuyerOrCompanyLegalName(saleModel)
            searchables.append(",")
            searchables.append(Util.getBuyerOrCompanyLegalName(saleModel))
            val keywords = searchables.toString()
            // Exact duplicates are skipped, so two rows with identical keywords share one entry.
            if (!listOfSearchables.contains(keywords)) {
                listOfSearchables.add(keywords)
            }
            tvProjectName.text =
                context.resources.getString(R.string.eoi_project_with_value, projectName)

            // The latest history entry's remarks win. If those remarks are null, or history is
            // empty or null, the sale's own remarks are used, then an empty string.
            val tvRemarksString =
                saleModel.history?.lastOrNull()?.remarks ?: if (saleModel.remarks != null) saleModel.remarks else ""
            tvRemarks.text =
                context.resources.getString(R.string.last_remarks_colon_s, tvRemarksString)

            // The past-remarks link appears only when there is at least one history entry.
            if (saleModel.history != null && saleModel.history!!.isNotEmpty()) {
                llPastRemarks.visibility = View.VISIBLE
            } else {
                llPastRemarks.visibility = View.GONE
            }

            // A null status leaves tvStatus empty and falls to the else colours, which match
            // PENDING and DRAFT.
            val status = saleModel.status
            tvStatus.text = status?.statusValue
            when (status) {
                SaleStatus.PENDING, SaleStatus.DRAFT -> {
                    vRoundCircle.backgroundTintList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                context,
                                R.color.grey11
                            )
                        )
                    tvStatus.backgroundTintList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                context,
                                R.color.grey11
                            )
                        )
                    tvStatus.setTextColor(
                        context.resources
                            .getColor(
                                R.color.grey10
                            )
                    )
                }

                // VERIFIED and EXTENDED share the same green styling.
                SaleStatus.VERIFIED -> {
                    vRoundCircle.backgroundTintList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                context,
                                R.color.grey2
                            )
                        )
                    tvStatus.backgroundTintList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                context,
                                R.color.green3
                            )
                        )
                    tvStatus.setTextColor(
                        context.resources
                            .getColor(
                                R.color.green4
                            )
                    )
                }

                SaleStatus.EXTENDED -> {
                    vRoundCircle.backgroundTintList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                context,
                                R.color.grey2
                            )
                        )
                    tvStatus.backgroundTintList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                context,
                                R.color.green3
                            )
                        )
                    tvStatus.setTextColor(
                        context.resources
                            .getColor(
                                R.color.green4
                            )
                    )
                }

                // These four statuses share a dark grey badge with white text.
                SaleStatus.SUBMITTED, SaleStatus.OTP, SaleStatus.CHECKQUEWNTERED,
                SaleStatus.SPAENTERED -> {
                    vRoundCircle.backgroundTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grey2))
                    tvStatus.backgroundTintList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                context,
                                R.color.grey10
                            )
                        )
                    tvStatus.setTextColor(context.resources.getColor(R.color.white))
                }

                SaleStatus.ABORTED -> {
                    vRoundCircle.backgroundTintList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                context,
                                R.color.grey11
                            )
                        )
                    tvStatus.backgroundTintList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                context,
                                R.color.grey11
                            )
                        )
                    tvStatus.setTextColor(
                        context.resources
                            .getColor(R.color.gray)
                    )
                }

                SaleStatus.REJECTED -> {
                    vRoundCircle.backgroundTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grey2))
                    tvStatus.backgroundTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(context, R.color.red1))
                    tvStatus.setTextColor(context.resources.getColor(R.color.red2))
                }
                // These three statuses share a white badge with red text.
                SaleStatus.INVALID, SaleStatus.DELETED, SaleStatus.EXPIRED -> {
                    vRoundCircle.backgroundTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grey2))
                    tvStatus.backgroundTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white))
                    tvStatus.setTextColor(context.resources.getColor(R.color.red1))
                }

                SaleStatus.DONE -> {
                    vRoundCircle.backgroundTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(context, R.color.green2))
                    tvStatus.backgroundTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(context, R.color.green2))
                    tvStatus.setTextColor(context.resources.getColor(R.color.white))
                }

                SaleStatus.APPROVED -> {
                    vRoundCircle.backgroundTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grey2))
                    tvStatus.backgroundTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(context, R.color.blue2))
                    tvStatus.setTextColor(context.resources.getColor(R.color.white))
                }

                else -> {
                    vRoundCircle.backgroundTintList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                context,
                                R.color.grey11
                            )
                        )
                    tvStatus.backgroundTintList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                context,
                                R.color.grey11
                            )
                        )
                    tvStatus.setTextColor(
                        context.resources
                            .getColor(
                                R.color.grey10
                            )
                    )
                }
            }

            // In application mode the row itself is not clickable: the view button opens the sale
            // instead, and selections are offered only for PENDING or SUBMITTED sales. Otherwise
            // both buttons are hidden and tapping the row opens the sale.
            if (isForApplication) {

                if (status == SaleStatus.PENDING || status == SaleStatus.SUBMITTED) {
                    btnSelections.visibility = View.VISIBLE
                } else {
                    btnSelections.visibility = View.GONE
                }
                btnViewSale.visibility = View.VISIBLE
                mView.setOnClickListener(null)
            } else {
                btnSelections.visibility = View.GONE
                btnViewSale.visibility = View.GONE
                mView.setOnClickListener { view ->
                    mOnClickListnerWR.get()!!.onSaleItemClicked(view, position, saleModel)
                }
            }
            btnViewSale.text = itemView.context.getString(R.string.view_sale)
            // Button listeners are set in both modes and capture this bind's position and sale;
            // they fire only while the buttons are visible.
            btnSelections.setOnClickListener { view ->
                mOnClickListnerWR.get()!!.onViewSelectionsClicked(view, position, saleModel)
            }
            btnViewSale.setOnClickListener { view ->
                mOnClickListnerWR.get()!!.onSaleItemClicked(view, position, saleModel)
            }

            // The visibility check repeats the rule above; the dialog receives the model's users
            // and the sale's history.
            llPastRemarks.setOnClickListener {
                if (llPastRemarks.visibility == View.VISIBLE) {
                    EOIRemarksHistoryDialog(
                        itemView.context,
                        bkSalesDataModel.users,
                        saleModel.history
                    ).show()
                }
            }
            // The alias icon is always hidden here. Its listener still forwards the view id, the
            // sale's eoi_id and the displayed alias text, which is the formatted eoi_alias string
            // rather than the raw extNo, and it does nothing if the listener has been released.
            ivEOIAlias.visibility = View.GONE
            ivEOIAlias.setOnClickListener { view ->
                mOnClickListnerWR.get()?.let { cb ->
                    cb.onAliasClick(view, view.id, saleModel.eoi_id, tvEOIAlias.text.toString())
                }
            }

        }
    }
}
