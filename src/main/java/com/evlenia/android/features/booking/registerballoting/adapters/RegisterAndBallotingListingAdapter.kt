/*
 * Shows a page of expression-of-interest records as list rows, each filled from one shared
 * response model that also holds the brokers, units and buyers the rows look up by id. The adapter
 * keeps the model, and update swaps it and redraws the list. Each EoiItemViewHolder bind reads one
 * record by position, fills its text, colours and icon visibility, and adds a comma-joined text
 * key for that row to listOfSearchables. Clicks on a row go to the caller's OnItemClickListener
 * through a weak reference, so they are dropped once the listener has been garbage collected.
 */
package com.evlenia.android.features.booking.registerballoting.adapters

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evlenia.android.R
import com.evlenia.android.features.agents.eoi.AgentRoleEnum
import com.evlenia.android.features.agents.eoi.enums.EOIStatus
import com.evlenia.android.features.agents.eoi.models.EOIListResponseModel
import com.evlenia.android.features.agents.eoi.models.EOIModel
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
 * projectName is shown unchanged on every row, and property decides whether the alias icon can
 * appear.
 */
class RegisterAndBallotingListingAdapter(private val projectName: String?, eoiListResponseModel: EOIListResponseModel, listeners: OnItemClickListener, val property: Property?) :
    LoadMoreRecyclerAdapter<RecyclerView.ViewHolder>() {

    /**
     * Both callbacks receive the clicked view, that view's id and the record bound to the row at
     * the time of the click.
     */
    interface OnItemClickListener {
        fun onAliasClick(view: View, id: Int, eoiModel: EOIModel)

        fun onEnterQueueClick(view: View, id: Int, eoiModel: EOIModel)
    }

    /**
     * Holds one key per distinct bound row: agent names, agency names, unit numbers, the EOI
     * number and the buyer legal names, joined with commas in that order. It only grows as rows
     * are bound, so rows never scrolled into view have no key.
     */
    val listOfSearchables = mutableListOf<String>()

    /**
     * The adapter does not keep the listener alive; if it has been collected, get() returns null
     * and a click does nothing.
     */
    private val mOnClickListnerWR = WeakReference(listeners)

    /**
     * May be set to null through update, in which case rows are not bound.
     */
    private var eoiListResponseModel: EOIListResponseModel? = eoiListResponseModel

    override fun onCreateViewHolderItem(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_eoi_list_item, parent, false)
        return EoiItemViewHolder(view)
    }

    /**
     * The !! operators make this throw a NullPointerException when the model or its agentEoi list
     * is null, so callers must set a model with a list before the base class reads the data.
     */
    override fun getData(): List<*> = eoiListResponseModel!!.agentEoi!!

    /**
     * The cast assumes every holder came from onCreateViewHolderItem, which only builds
     * EoiItemViewHolder.
     */
    override fun onBindViewHolderItem(holder: RecyclerView.ViewHolder?, position: Int) {
        holder as EoiItemViewHolder
        if (eoiListResponseModel != null) {
            holder.onBind(holder.mView.context, eoiListResponseModel!!, position);
        }
    }

    /**
     * Each position gets its own type id, but onCreateViewHolderItem ignores the type and inflates
     * the same layout for all of them.
     */
    override fun getItemViewTypeId(position: Int): Int {
        return position;
    }

    fun update(eoiResponseModel: EOIListResponseModel?) {
        this.eoiListResponseModel = eoiResponseModel
        // The old data's keys go; the new rows' keys are collected as they are bound again.
        listOfSearchables.clear()
        notifyDataSetChanged()
    }

    /**
     * Looks up all child views once when the row is created, so each later bind only sets their
     * values.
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
        private val tvUpdatedAt: TextView = mView.findViewById(R.id.tvUpdatedAt)

        private val btnEnterQueueNo: Button = mView.findViewById(R.id.btnEnterQueueNo)
        private val tvQueueNo: TextView = mView.findViewById(R.id.tvQueueNo)
        private val llQueueNo: LinearLayout = mView.findViewById(R.id.llQueueNo)

        /**
         * position indexes agentEoi directly, so it must be within that list's bounds.
         */
        fun onBind(context: Context, eoiListResponseModel: EOIListResponseModel, position: Int) {
            // Both visibilities are reset on every bind because recycled rows keep whatever the
            // last bind set.
            llQueueNo.visibility = View.VISIBLE
            btnEnterQueueNo.visibility = View.GONE
            val mStringBuilder = StringBuilder()
            val model: EOIModel = eoiListResponseModel.agentEoi!![position]

            val name = StringBuilder()
            val agencyName = StringBuilder()

            // Picks the agents to show by role priority: MAIN brokers if any, otherwise TEAM_IC,
            // otherwise SALES_CONSULTANT, otherwise none. For example, a record with one TEAM_IC
            // and two SALES_CONSULTANT brokers but no MAIN shows only the TEAM_IC broker.
            var agentList = model.brokers?.filter { x -> x.brokerRole == AgentRoleEnum.MAIN.value }
            val agentListTeamLead = model.brokers?.filter { x -> x.brokerRole == AgentRoleEnum.TEAM_IC.value }
            val agentListIC = model.brokers?.filter { x -> x.brokerRole == AgentRoleEnum.SALES_CONSULTANT.value }
            if (agentList.isNullOrEmpty()) {
                agentList = if (!agentListTeamLead.isNullOrEmpty()) {
                    agentListTeamLead
                } else if (!agentListIC.isNullOrEmpty()) {
                    agentListIC
                } else {
                    null
                }
            }
            agentList?.forEach {

                // The record only carries broker user ids, so names and agencies come from the
                // response-wide broker list matched on userId.
                val user = eoiListResponseModel.brokers?.firstOrNull { y -> y.userId == it.brokerUserId }
                if (name.isEmpty()) {
                    name.append(user?.user?.displayName)
                } else {
                    name.append(", ").append(user?.user?.displayName)
                }

                /**
                 * Skip agency names that are already listed
                 */
                if (agencyName.isEmpty()) {
                    agencyName.append(user?.agency?.name)
                } else {
                    // The check is a case-insensitive substring match on the whole joined text.
                    // For example, once "Acme Realty" is listed, an agency named "acme" is skipped
                    // as well.
                    if (!agencyName.toString().lowercase()
                            .contains(user?.agency?.name?.lowercase() ?: "")) {
                        agencyName.append(", ").append(user?.agency?.name)
                    }
                }
            }

            val stringBuilder = StringBuilder()
            // unitIds is a list of lists of id strings; each id is parsed with toInt and matched
            // against the response units. Every unit is followed by ", ", so ids "12" and "15"
            // give text like "A-01, A-02, " including the trailing separator.
            model.unitIds.forEach { ids ->
                ids.forEach { id ->
                    val unit = eoiListResponseModel.units?.firstOrNull { it.id == id.toInt() }
                    stringBuilder.append(unit?.unitNoToDisplay() + ", ")
                }
            }

            tvAgentName.text = context.resources.getString(R.string.eoi_agent_with_value, name)
            // mStringBuilder collects the same values shown on screen, in a fixed order, to form
            // this row's search key.
            mStringBuilder.append(name)
            tvAgencyName.text = context.resources.getString(R.string.eoi_agency_with_value, agencyName)
            mStringBuilder.append(",").append(agencyName)
            tvEoiNumber.text =
                context.resources.getString(R.string.unit_no_s, stringBuilder.toString()) + " " + context.resources.getString(R.string.eoi_number, model.eoiNo)
            // A row with no extNo shows a dash placeholder instead of an empty alias.
            tvEOIAlias.text = context.resources.getString(R.string.eoi_alias, model.extNo ?: "----------")
            // A null queueNo shows a padded dash instead of a number.
            tvQueueNo.text = context.resources.getString(R.string.queue_no_colon_s, "${model.queueNo?.toString() ?: "        -"}")
            mStringBuilder.append(",").append(stringBuilder)
            mStringBuilder.append(",").append(model.eoiNo)
            // The buyer or company name is computed twice, once for display and once for the key;
            // both calls take the same arguments.
            tvBuyersLegalNames.text = Util.getBuyerOrCompanyLegalName(
                model,
                eoiListResponseModel.buyers
            )
            mStringBuilder.append(",").append(
                Util.getBuyerOrCompanyLegalName(
                    model,
                    eoiListResponseModel.buyers
                )
            )
            // The contains check keeps rebinding a recycled row from adding the same key twice.
            // update clears the keys when it swaps in new data.
            if (!listOfSearchables.contains(mStringBuilder.toString())) listOfSearchables.add(mStringBuilder.toString())

            // The project name is the adapter-wide value, not one taken from the record.
            tvProjectName.text = context.resources.getString(R.string.eoi_project_with_value, projectName)
            tvRemarks.text = context.resources.getString(R.string.eoi_remarks, model.remarks ?: "")

            /**
             * updatedAt comes either in ISO form (with 'T', read as UTC) or as a plain date-time
             */
            val formatter = SimpleDateFormat(if (model.updatedAt != null && model.updatedAt!!.contains("T")) "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" else "yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
            // ISO timestamps ending in Z are parsed as UTC; the plain form is parsed in the
            // device's default time zone.
            if (model.updatedAt != null && model.updatedAt!!.contains("T")) formatter.timeZone = TimeZone.getTimeZone("UTC")
            // A null updatedAt skips this block, so the label keeps the text from the row's
            // previous bind.
            if (model.updatedAt != null) try {
                // TimeUnit.DAYS.convert drops the fraction, so the label depends on elapsed
                // 24-hour spans rather than calendar days. For example, 10 hours ago gives 0 and
                // shows "today", 30 hours ago gives 1 and shows "yesterday", and 50 hours ago
                // gives 2 and shows the full date. A time in the future gives a negative value and
                // also shows "today".
                val difference: Long = TimeUnit.DAYS.convert(Date().time - formatter.parse(model.updatedAt!!).time, TimeUnit.MILLISECONDS)
                if (difference < 1) {
                    tvUpdatedAt.text = mView.resources.getString(R.string.eoi_listing_day_today, Util.getDate(model.updatedAt!!, "hh:mm a"))
                } else if (difference < 2) {
                    tvUpdatedAt.text = mView.resources.getString(R.string.eoi_listing_day_yesterday, Util.getDate(model.updatedAt!!, "hh:mm a"));
                } else {
                    tvUpdatedAt.text = Util.getDate(model.updatedAt!!, "dd/MM/yy hh:mm a");
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }


            // Each status sets the dot tint, the badge tint and the text colour together;
            // SUCCESSFUL and COMPLETED share one style.
            tvStatus.text = model.eoiStatus?.statusValue
            // The else branch sets no colours, so a null or unlisted status keeps the previous
            // bind's colours.
            when (model.eoiStatus) {
                EOIStatus.REGISTERED -> {
                    vRoundCircle.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grey2))
                    tvStatus.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.blue2))

                    tvStatus.setTextColor(context.resources.getColor(R.color.white))
                }
                EOIStatus.UNSUCCESSFUL -> {
                    vRoundCircle.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grey2))
                    tvStatus.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white))

                    tvStatus.setTextColor(context.resources.getColor(R.color.red1))
                }
                EOIStatus.REJECTED -> {
                    vRoundCircle.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grey2))
                    tvStatus.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.red1))

                    tvStatus.setTextColor(context.resources.getColor(R.color.red2))
                }
                EOIStatus.DRAFT -> {
                    vRoundCircle.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grey11))
                    tvStatus.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grey11))

                    tvStatus.setTextColor(context.resources.getColor(R.color.grey10))
                }
                EOIStatus.SUBMITTED -> {
                    vRoundCircle.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grey2))
                    tvStatus.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grey10))

                    tvStatus.setTextColor(context.resources.getColor(R.color.white))
                }
                EOIStatus.WITHDRAWN -> {
                    vRoundCircle.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grey11))
                    tvStatus.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grey11))

                    tvStatus.setTextColor(context.resources.getColor(R.color.gray))
                }
                EOIStatus.VERIFIED -> {
                    vRoundCircle.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grey2))
                    tvStatus.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.green3))

                    tvStatus.setTextColor(context.resources.getColor(R.color.green4))
                }
                EOIStatus.SUCCESSFUL, EOIStatus.COMPLETED -> {
                    vRoundCircle.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.green2))
                    tvStatus.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.green2))


                    tvStatus.setTextColor(context.resources.getColor(R.color.white))
                }
                else -> {}
            }
            // The alias icon shows only when the property's broker type is TEAM_LEAD, the status
            // is VERIFIED or SUBMITTED, and the property is not an EC property; every other case
            // hides it.
            if (property != null && property.projectBrokerType == PropertySettingsType.AgentCoreTeamRole.TEAM_LEAD.type && (model.eoiStatus == EOIStatus.VERIFIED || model.eoiStatus == EOIStatus.SUBMITTED)) {
                if (!property.isECProperty) {
                    ivEOIAlias.visibility = View.VISIBLE
                } else
                    ivEOIAlias.visibility = View.GONE
            } else {
                ivEOIAlias.visibility = View.GONE
            }


            // The record is captured at bind time, so a click reports the record bound most
            // recently to this row, and the listener is read from the weak reference only when the
            // click happens.
            ivEOIAlias.setOnClickListener { v ->
                val onStartDragListener = mOnClickListnerWR.get()
                onStartDragListener?.onAliasClick(v, v.id, model)
            }

            // Follows the same pattern as the alias click, calling onEnterQueueClick with the
            // bound record.
            btnEnterQueueNo.setOnClickListener { v ->
                val onStartDragListener = mOnClickListnerWR.get()
                onStartDragListener?.onEnterQueueClick(v, v.id, model)
            }

        }

    }
}
