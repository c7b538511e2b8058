/*
 * Turns an EOI list response into RecyclerView rows, one per entry in its agentEoi list, which the
 * constructor first narrows by dropping COMPLETED and SUCCESSFUL entries. The adapter holds the
 * response model and hands it, with a position, to EoiItemViewHolder.onBind. onBind resolves
 * broker names, agencies, unit numbers and buyer names from the response's lookup lists, formats
 * the update time, and styles the row by status. Each bind also adds a comma-joined search string
 * to listOfSearchables. Clicks are routed to an OnItemClickListener that the adapter holds only
 * weakly.
 */
package com.evlenia.android.features.agents.eoi.views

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
 * The listener goes in through the constructor, and property decides whether the alias icon is
 * shown; property may be null, in which case the icon is hidden.
 */
class EoiListingAdapter(private val projectName:String, eoiListResponseModel: EOIListResponseModel, listeners: OnItemClickListener, val property: Property?) :
    LoadMoreRecyclerAdapter<RecyclerView.ViewHolder>() {

    /**
     * Nullable so that update can swap it, but getData and onBind treat it as set once init has
     * run.
     */
    private var eoiListResponseModel: EOIListResponseModel? = null
    /**
     * Grows by one comma-joined string (agents, agencies, units, EOI number, buyer names) each
     * time a row with new content is bound. Nothing in this class clears it, so it only holds rows
     * that have been bound so far.
     */
    val listOfSearchables  = mutableListOf<String>()

    /**
     * A weak reference means the adapter does not keep the listener alive. The item click below
     * dereferences it with !!, while the alias click skips silently if it has been collected.
     */
    private val mOnClickListnerWR = WeakReference(listeners)

    /**
     * The new model is shown as given: the COMPLETED and SUCCESSFUL filter from init is not
     * applied here.
     */
    fun update(eoiResponseModel: EOIListResponseModel) {
        this.eoiListResponseModel = eoiResponseModel

        notifyDataSetChanged()
    }

    init {
        // The declaration's null initialiser runs before this block, so this assignment wins. The
        // filter below also rewrites agentEoi on the caller's model object, not on a copy.
        this.eoiListResponseModel = eoiListResponseModel
        // Completed and successful EOIs are not listed
        this.eoiListResponseModel!!.agentEoi = this.eoiListResponseModel!!.agentEoi!!.filter { it.eoiStatus != EOIStatus.COMPLETED && it.eoiStatus != EOIStatus.SUCCESSFUL } as ArrayList<EOIModel>
    }

    override fun onCreateViewHolderItem(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.layout_eoi_list_item, viewGroup, false)
        return EoiItemViewHolder(view)
    }

    override fun onBindViewHolderItem(viewHolder: RecyclerView.ViewHolder?, position: Int) {
        val holder = viewHolder as EoiItemViewHolder
        eoiListResponseModel?.let { holder.onBind(holder.mView.context, it, position) }
    }

    /**
     * Each position is reported as its own type id rather than sharing one type.
     */
    override fun getItemViewTypeId(position: Int): Int {
        return position
    }

    /**
     * Throws if either the model or its agentEoi list is null; this is the same list that onBind
     * indexes by position.
     */
    override fun getData(): List<*>? {
        return eoiListResponseModel!!.agentEoi!!
    }

    /**
     * Inner so that binding can read projectName, property, listOfSearchables and the weak
     * listener.
     */
    inner class EoiItemViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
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
        var mView: View = mView
        fun onBind(context: Context, eoiListResponseModel: EOIListResponseModel, position: Int) {
            val searchables = StringBuilder()
            // The position indexes agentEoi directly, so it must stay in step with the list
            // returned by getData.
            val eoiModel = eoiListResponseModel.agentEoi!![position]
            val agent = StringBuilder()
            val agency = StringBuilder()
            // Brokers are split by role value; var because the main list may be swapped for a
            // fallback below.
            var brokers = eoiModel.brokers?.filter {
                it.brokerRole == AgentRoleEnum.MAIN.value
            }
            val tc = eoiModel.brokers?.filter {
                it.brokerRole == AgentRoleEnum.TEAM_IC.value
            }
            val sc = eoiModel.brokers?.filter {
                it.brokerRole == AgentRoleEnum.SALES_CONSULTANT.value
            }
            // Without main agents, fall back to the team IC, then the sales consultants
            if(brokers.isNullOrEmpty()) {
                // Example: no MAIN brokers and an empty TEAM_IC list gives the sales consultants.
                // If sc is null too, brokers stays null, the loop is skipped, and the agent and
                // agency texts stay empty.
                brokers = if (tc.isNullOrEmpty()) sc else tc
            }

            brokers?.forEach { agentRoleModel ->
                val user = eoiListResponseModel.brokers?.firstOrNull { it.userId == agentRoleModel.brokerUserId }
                // Names are joined with ", "; a broker whose user is not in the response's brokers
                // list adds an empty name.
                if(agent.toString().isEmpty()) {
                    agent.append(user?.user?.displayName ?: "")
                } else {
                    agent.append(", ")
                    agent.append(user?.user?.displayName ?: "")
                }

                if(agency.toString().isEmpty()) {
                    agency.append(user?.agency?.name)
                } else if((agency.toString().lowercase().contains((user?.agency?.name?: "").lowercase()).not())) {
                    agency.append(", ")
                    agency.append(user?.agency?.name)
                }

            }


            var units= StringBuilder()
            // unitIds is nested; each id string is converted with toInt, which throws
            // NumberFormatException on non-numeric text. Every unit is followed by ", ", so ids 5
            // and 7 give "A-1, B-2, " with a trailing separator.
            eoiModel.unitIds.forEach {
                it.forEach {unitId->
                    val unitIdAsNumber:Int= unitId.toInt()
                    val unitNo = eoiListResponseModel.units?.firstOrNull { it.id == unitIdAsNumber }?.unitNoToDisplay()
                    units.append("${unitNo}, ")

                }
            }



            tvAgentName.text = context.resources.getString(R.string.eoi_agent_with_value, agent)
            searchables.append(agent)
            tvAgencyName.text = context.resources.getString(R.string.eoi_agency_with_value, agency)
            searchables.append(",").append(agency)
        // Type 20, or more than one entry in eoiUnits (a null list counts as 0), adds the bulk
        // purchase suffix to the heading.
        if(eoiModel.type == 20 || (eoiModel.eoiUnits?.size ?: 0 > 1)) {
            tvEoiNumber.text =(context.resources.getString(R.string.unit_no_s,units.toString())+" "+ context.resources.getString(R.string.eoi_number,eoiModel.eoiNo ))+" ("+ context.getString(R.string.bulk_purchase) +")"

        } else {
            tvEoiNumber.text =(context.resources.getString(R.string.unit_no_s,units.toString())+" "+ context.resources.getString(R.string.eoi_number,eoiModel.eoiNo ))

        }
            // A missing extNo is shown as a row of dashes.
            tvEOIAlias.text = context.resources.getString(R.string.eoi_alias,eoiModel.extNo?: "----------"   )

            searchables.append(",").append(units)
            searchables.append(",").append(eoiModel.eoiNo)
            tvBuyersLegalNames.text=Util.getBuyerOrCompanyLegalName(eoiModel,eoiListResponseModel.buyers)
            searchables.append(",").append(Util.getBuyerOrCompanyLegalName(eoiModel,eoiListResponseModel.buyers))

            // The same row bound again, for example after scrolling back, does not add a duplicate
            // search string.
            if(listOfSearchables.contains(searchables.toString()).not()) {
                listOfSearchables.add(searchables.toString())
            }


            tvProjectName.text  = context.resources.getString(R.string.eoi_project_with_value, projectName )
            tvRemarks.text = context.resources.getString(R.string.eoi_remarks, eoiModel.remarks?:"")

            // The format is picked by whether a 'T' is present. 'Z' is matched as a literal, so
            // the zone is set to UTC for that form.
            val dateFormat = if(eoiModel.updatedAt?.contains("T") == true){
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
            } else {
                "yyyy-MM-dd HH:mm:ss"
            }
            // Locale.ENGLISH keeps parsing independent of the device language. Only the 'T' form
            // is switched to UTC; the space form parses in the device's default zone.
            val sdf = SimpleDateFormat(dateFormat, Locale.ENGLISH)
            if (eoiModel.updatedAt?.contains("T") == true) sdf.timeZone = TimeZone.getTimeZone("UTC")
            try {
                var currentDate = Date()
                // A null updatedAt is turned into a ParseException so that it takes the same catch
                // path. In that case tvUpdatedAt is not set on this bind.
                val differenceInMillis = currentDate.time - sdf.parse(eoiModel.updatedAt ?: throw ParseException("updatedAt is null", 0)).time

                // convert truncates, so the label follows elapsed 24-hour periods, not calendar
                // days. 23 hours ago shows as today, even across midnight, and 30 hours ago shows
                // as yesterday. A future timestamp gives a negative difference, which also counts
                // as today.
                val differenceInDays =
                    TimeUnit.DAYS.convert(differenceInMillis, TimeUnit.MILLISECONDS)
                if(differenceInDays < 1) {
                    tvUpdatedAt.text = mView.resources.getString(R.string.eoi_listing_day_today, Util.getDate(eoiModel.updatedAt!!,"hh:mm a"))
                } else if(differenceInDays < 2){
                    tvUpdatedAt.text = mView.resources.getString(R.string.eoi_listing_day_yesterday, Util.getDate(eoiModel.updatedAt!!,"hh:mm a")   )
                } else {
                    // Two or more whole days ago shows the full date and time instead of a
                    // relative label.
                    tvUpdatedAt.text = Util.getDate(eoiModel.updatedAt!!,"dd/MM/yy hh:mm a" )
                }

            } catch (e: ParseException) {
                e.printStackTrace()
            }



            val eoiStatus = eoiModel.eoiStatus

            // A null status leaves the label empty and falls to the else styling below.
            tvStatus.text =  eoiStatus?.statusValue


            // Cleared when there is no queue number, because a recycled view could still hold the
            // previous row's text.
            tvQueueNo.text = if(eoiModel.queueNo != null) context.resources.getString(R.string.queue_no_colon_s, eoiModel?.queueNo.toString()) else ""
            // Both are hidden on every bind so that a recycled row does not keep them. Below, only
            // VERIFIED shows llQueueNo, and nothing in this class shows btnEnterQueueNo.
            llQueueNo.visibility = View.GONE
            btnEnterQueueNo.visibility = View.GONE

            // Each status sets the dot tint, the label background tint and the label text colour.
            // The COMPLETED/SUCCESSFUL branch can still be reached through data passed to update,
            // because that path does not filter.
            when(eoiStatus) {
                EOIStatus.REJECTED -> {
                    vRoundCircle.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grey2))
                    tvStatus.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.red1))
                    tvStatus.setTextColor(context.resources.getColor(R.color.red2))
                }
                EOIStatus.SUBMITTED -> {
                    vRoundCircle.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grey2))
                    tvStatus.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grey10))
                    tvStatus.setTextColor(context.resources.getColor(R.color.white))
                }
                EOIStatus.VERIFIED -> {
                    llQueueNo.visibility = View.VISIBLE
                    vRoundCircle.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grey2))
                    tvStatus.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.green3))
                    tvStatus.setTextColor(context.resources.getColor(R.color.green4))
                }

                EOIStatus.DRAFT -> {
                    vRoundCircle.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grey11))
                    tvStatus.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grey11))
                    tvStatus.setTextColor(context.resources.getColor(R.color.grey10))
                }

                EOIStatus.UNSUCCESSFUL -> {
                    vRoundCircle.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grey2))
                    tvStatus.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white))
                    tvStatus.setTextColor(context.resources.getColor(R.color.red1))
                }
                EOIStatus.WITHDRAWN -> {
                    vRoundCircle.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grey11))
                    tvStatus.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grey11))
                    tvStatus.setTextColor(context.resources.getColor(R.color.gray))
                }
                EOIStatus.REGISTERED -> {
                    vRoundCircle.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grey2))
                    tvStatus.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.blue2))
                    tvStatus.setTextColor(context.resources.getColor(R.color.white))
                }
                    EOIStatus.COMPLETED,EOIStatus.SUCCESSFUL -> {
                    vRoundCircle.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.green2))
                    tvStatus.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.green2))
                    tvStatus.setTextColor(context.resources.getColor(R.color.white))
                }


                else -> {
                    vRoundCircle.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grey11))
                    tvStatus.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grey11))
                    tvStatus.setTextColor(context.resources.getColor(R.color.grey10))
                }
            }
            // The whole row reports the bound EOIModel as the any argument. The !! throws if the
            // listener has already been garbage-collected.
            mView.setOnClickListener {
                mOnClickListnerWR.get()!!.onItemClicked(it, it.id, eoiModel)
            }

            // The alias icon is shown only for a TEAM_LEAD broker type on a non-EC property, and
            // only while the EOI is VERIFIED or SUBMITTED. A null property always hides it.
            if(property?.projectBrokerType == PropertySettingsType.AgentCoreTeamRole.TEAM_LEAD.type &&
                ( (eoiStatus == EOIStatus.VERIFIED) || (eoiStatus == EOIStatus.SUBMITTED) ) &&
                property.isECProperty.not()
            ){
                ivEOIAlias.visibility =View.VISIBLE
            } else {
                ivEOIAlias.visibility =View.GONE
            }
            // The click handler is set on every bind even when the icon is hidden; a collected
            // listener makes the click a no-op.
            ivEOIAlias.setOnClickListener {
                mOnClickListnerWR.get()?.onAliasClick(it,  it.id,eoiModel)

            }

        }

    }

    /**
     * Row clicks pass the EOIModel as any, while alias clicks pass it with its concrete type.
     */
    interface OnItemClickListener {
        fun onItemClicked(view: View?, id: Int, any: Any?)
        fun onAliasClick(view: View?, id: Int, eoiModel: EOIModel)
    }

}
