/*
 * Shows each sale of a BKSalesDataModel as one row in a RecyclerView list. To fill a row, the code
 * looks up the sale's EOI, property, unit, brokers and agencies in the same data model by id, then
 * formats its numbers, dates, names and AML state. Colours and action buttons are chosen from the
 * sale status and the user's permissions. The adapter keeps a single current model that update
 * swaps in before redrawing every row. Row clicks go back, with the row position and its sale,
 * through a weakly held listener.
 */
package com.evlenia.android.features.dms.developerApplications.adapters

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evlenia.android.R
import com.evlenia.android.features.agents.eoi.AgentRoleEnum
import com.evlenia.android.features.agents.eoi.enums.SaleStatus
import com.evlenia.android.features.agents.eoi.models.BKAgent
import com.evlenia.android.features.agents.eoi.models.BKQuestionAnswerModel
import com.evlenia.android.features.agents.eoi.models.BKSalesDataModel
import com.evlenia.android.features.agents.eoi.models.EOIModel
import com.evlenia.android.features.booking.base.models.BKSaleModel
import com.evlenia.android.features.common.views.LoadMoreRecyclerAdapter
import com.evlenia.android.features.portfolio.models.PropertyUnitModel
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.util.Util
import com.wg.helperlibrary.views.AnyTextView
import java.lang.ref.WeakReference
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * propertiesList is searched before the data model's own properties when a row resolves its
 * property, so entries here win when both hold the same id.
 */
class DeveloperApplicationsListingAdapter(
    bkSalesDataModel: BKSalesDataModel,
    val propertiesList:ArrayList<Property>,
    listeners: OnItemClickListener
) : LoadMoreRecyclerAdapter<RecyclerView.ViewHolder>() {
    /**
     * Held weakly so the adapter does not keep the listener alive; once it is collected, clicks on
     * rows simply do nothing.
     */
    private val mOnClickListnerWR: WeakReference<OnItemClickListener>
    /**
     * Nullable because update accepts null; rows are not bound while it is null, but getData needs
     * it and its sales list to be present.
     */
    private var bkSalesDataModel: BKSalesDataModel?

    init {
        this.mOnClickListnerWR = WeakReference<OnItemClickListener>(listeners)
        this.bkSalesDataModel = bkSalesDataModel
    }

    /**
     * Replaces the whole model and calls notifyDataSetChanged, so every visible row is bound again
     * from the new data rather than diffed.
     */
    fun update(bkSalesDataModel: BKSalesDataModel?) {
        this.bkSalesDataModel = bkSalesDataModel
        notifyDataSetChanged()
    }

    /**
     * Inflated with attachToRoot false because the RecyclerView attaches the row itself; viewType
     * is ignored, so every type gets the same layout.
     */
    override fun onCreateViewHolderItem(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(viewGroup.context)

            .inflate(R.layout.developer_applications_listing_row_item, viewGroup, false)
        return EoiItemViewHolder(v)
    }

    /**
     * The cast assumes the holder was made by onCreateViewHolderItem; binding is skipped entirely
     * while no model is set.
     */
    override fun onBindViewHolderItem(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as EoiItemViewHolder
        if (this.bkSalesDataModel != null) holder.onBind(
            holder.mView.context,
            bkSalesDataModel!!, position
        )
    }

    /**
     * Returns the current sales list; both the model and its sales must be non-null whenever this
     * is called.
     */
    override fun getData(): List<*> = bkSalesDataModel!!.sales!!

    /**
     * Uses the row position itself as the type id, so no two positions report the same type.
     */
    override fun getItemViewTypeId(position: Int): Int {
        return position
    }

    /**
     * Every callback receives the clicked view, the position the row had when it was bound, and
     * that row's sale model.
     */
    interface OnItemClickListener {
        fun onSaleAgentsClicked(v: View?, position: Int, saleModel: BKSaleModel)
        fun onSaleBuyersClicked(v: View?, position: Int, saleModel: BKSaleModel)
        fun onGenerateOTPClicked(v: View?, position: Int, saleModel: BKSaleModel)
        fun onViewSummaryClicked(v: View?, position: Int, saleModel: BKSaleModel)
        fun onRegenerateAMLClicked(v: View?, position: Int, saleModel: BKSaleModel)
        fun onSendEmailClicked(v: View?, position: Int, saleModel: BKSaleModel)
        fun onPrintOTPClicked(v: View?, position: Int, saleModel: BKSaleModel)
    }

    /**
     * Inner class so it can read the adapter's propertiesList and weak listener reference while
     * binding.
     */
    inner class EoiItemViewHolder(var mView: View) : RecyclerView.ViewHolder(
        mView
    ) {
        /**
         * All child views are looked up once in init and kept, so binding does not search the view
         * tree again for each row.
         */
        private val vRoundCircle: View
        private val tvEoiNumber: TextView
        private val tvSubmissionDate: TextView
        private val tvSalePrice: TextView
        private val tvGST: TextView
        private val tvPSF: TextView
        private val tvAML: TextView
        private val ivAML: ImageView
        private val tvStatus: TextView
        private val tvBuyersLegalNames: TextView
        private val tvProjectName: TextView
        private val tvAgentName: TextView
        private val tvAgencyName: TextView
        private val tvMarketingScheme: TextView
        private val btnReview: TextView
        private val btnGenerateOTP: TextView
        private val btnPrintOTP: TextView
        private val btnSendEmail: TextView
        private val btnRegenerateAML: TextView
        private val llAMLAssessment: LinearLayout
        private val tvRiskAssessment: AnyTextView
        private val tvRemarks: AnyTextView
        private val tvModified: AnyTextView

        init {
            vRoundCircle = mView.findViewById(R.id.vRoundCircle)
            tvEoiNumber = mView.findViewById(R.id.tvEoiNumber)
            tvSubmissionDate = mView.findViewById(R.id.tvSubmissionDate)
            tvSalePrice = mView.findViewById(R.id.tvSalePrice)
            tvGST = mView.findViewById(R.id.tvGST)
            tvPSF = mView.findViewById(R.id.tvPSF)
            tvAML = mView.findViewById(R.id.tvAML)
            ivAML = mView.findViewById(R.id.ivAML)
            tvStatus = mView.findViewById(R.id.tvStatus)
            tvBuyersLegalNames = mView.findViewById(R.id.tvBuyersLegalNames)
            tvProjectName = mView.findViewById(R.id.tvProjectName)
            tvAgentName = mView.findViewById(R.id.tvAgentName)
            tvAgencyName = mView.findViewById(R.id.tvAgencyName)
            tvMarketingScheme = mView.findViewById(R.id.tvMarketingScheme)
            btnReview = mView.findViewById(R.id.btnReview)
            btnGenerateOTP = mView.findViewById(R.id.btnGenerateOTP)
            btnPrintOTP = mView.findViewById(R.id.btnPrintOTP)
            btnSendEmail = mView.findViewById(R.id.btnSendEmail)
            btnRegenerateAML = mView.findViewById(R.id.btnRegenerateAML)
            llAMLAssessment = mView.findViewById<LinearLayout>(R.id.llAMLAssessment)
            tvRiskAssessment = mView.findViewById<AnyTextView>(R.id.tvRiskAssessment)
            tvRemarks = mView.findViewById<AnyTextView>(R.id.tvRemarks)
            tvModified = mView.findViewById<AnyTextView>(R.id.tvModified)
        }


        /**
         * Fills the row from models.sales at position; the sales list must be non-null and
         * position within it. Every bind sets listeners again, capturing this position and sale.
         */
        fun onBind(context: Context, models: BKSalesDataModel, position: Int) {
            val salesModel = models.sales!![position]
            // The EOI is matched by id; if none matches, the EOI part is left out of the key line.
            val eoiModel: EOIModel? =
                models.eois?.firstOrNull { eoiModel -> eoiModel.id == salesModel.eoi_id }
            // A property missing from both lists stays null, which empties the project name and
            // makes every isSAPDocument and isOTPSPADocumentNone check false.
            var property = propertiesList.firstOrNull { it.id == salesModel.property_id }
            if(property == null){
              property = models.properties?.firstOrNull { it.id == salesModel.property_id }
            }
            // Collects the unit number, EOI number and OTP number, in that order, each present
            // only when its source exists.
            val keyValue = StringBuilder()
            val unitModel : PropertyUnitModel? =models.units?.firstOrNull{it.id == salesModel.unit_id}
            // Sets the default OTP/SPA label; the OTP status branch below overwrites it with the
            // regenerate wording.
            if(property?.isSAPDocument == true){
                btnGenerateOTP.text = context.getString(R.string.generate_spa)
            }else{
                btnGenerateOTP.text = context.getString(R.string.generate_otp)
            }

             // Only a matched unit contributes a unit number and sets the PSF text, priced with
             // the property's formatting.
             unitModel?.let {
                 keyValue.append(context.resources.getString(
                     R.string.unit_no_s,
                     unitModel.unitNoToDisplay() + ", "))
                 tvPSF.text = context.getString(R.string.psf_s, Util.formatPrice(unitModel.psf, true,property))

              }
            if(eoiModel != null) {

                // Each EOI piece carries its own trailing ", " so a following OTP number reads as
                // part of a list.
                keyValue.append(context.resources.getString(
                    R.string.eoi_number,
                    eoiModel.eoiNo) + ", ")
            }
            // The OTP number is appended last and without a separator, so nothing trails it.
            if (salesModel.otp_no != null && salesModel.otp_no!!.isNotEmpty()) {
                keyValue.append(
                    context.resources.getString(
                    R.string.otp_number_s,
                    salesModel.otp_no))
            }
            // Removes a trailing separator; for example, with a unit and an EOI but no OTP, the
            // text ends in ", " after the EOI, and those two characters are dropped.
            if(keyValue.endsWith(", ")){
                tvEoiNumber.text = keyValue.substring(0,keyValue.length-2)
            }else{
                tvEoiNumber.text = keyValue.toString()
            }


            // A value containing "T" is read as ISO-style UTC with milliseconds, anything else as
            // "yyyy-MM-dd HH:mm:ss". A null updated_at picks the second pattern, and parsing then
            // fails with a ParseException, which is caught, so the submission date is not set.
            var dateTimeFormat: String =
                if (salesModel.updated_at != null && salesModel.updated_at!!.contains("T")) "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                else "yyyy-MM-dd HH:mm:ss"

            // In the "T" pattern the Z is a quoted literal, so the UTC zone must be set
            // explicitly; otherwise the parsed time would be read in the device zone.
            val sdf = SimpleDateFormat(dateTimeFormat, Locale.ENGLISH)
            if (salesModel.updated_at?.contains("T") == true) sdf.timeZone = TimeZone.getTimeZone("UTC")
            try {
                // Elapsed milliseconds from the last update to now; a timestamp in the future
                // gives a negative value.
                val mills = Date().time - sdf.parse(salesModel.updated_at ?: "").time
                // Despite the name, this is whole days: DAYS.convert truncates, so 10 hours gives
                // 0, and both 30 and 47 hours give 1.
                val hours =
                    TimeUnit.DAYS.convert(mills, TimeUnit.MILLISECONDS)
                // Under one full day, including negative values from future timestamps, counts as
                // today with the time of day only.
                if (hours < 1) {
                    tvSubmissionDate.text =
                        mView.resources.getString(
                            R.string.eoi_listing_day_today,
                            Util.getDate(salesModel.updated_at!!, "hh:mm a")
                        )
                } else if (hours < 2) {

                    // Between one and two full days counts as yesterday, whatever the calendar
                    // dates are.
                    tvSubmissionDate.text =
                        mView.resources.getString(
                            R.string.eoi_listing_day_yesterday,
                            Util.getDate(salesModel.updated_at!!, "hh:mm a")
                        )

                } else {

                    // Two or more full days show the full date and time.
                    tvSubmissionDate.text =
                        Util.getDate(salesModel.updated_at!!, "dd/MM/yy hh:mm a")

                }

            } catch (e: ParseException) {
                e.printStackTrace()
            }

            // Agents are taken by role priority: all MAIN brokers, else all TEAM_IC, else all
            // SALES_CONSULTANT. A sale with one TEAM_IC and one SALES_CONSULTANT shows only the
            // TEAM_IC.
            val agentsList: MutableList<BKAgent> = arrayListOf()
            // Both builders collect comma-separated display text for the agent and agency lines.
            val agentsNameIDs = StringBuilder()
            val agencyIDs = StringBuilder()
            agentsList.addAll(
                salesModel.brokers?.filter { it.brokerRole == AgentRoleEnum.MAIN.value }?:arrayListOf())
            if (agentsList.isEmpty()) agentsList.addAll(
                salesModel.brokers?.filter { it.brokerRole == AgentRoleEnum.TEAM_IC.value }?:arrayListOf()
            )
            if (agentsList.isEmpty()) agentsList.addAll(
                salesModel.brokers?.filter { it.brokerRole == AgentRoleEnum.SALES_CONSULTANT.value }?:arrayListOf()
            )

            // Each sale broker is resolved to the data model's broker record by user id to get the
            // display name and agency id.
            agentsList.forEach { agent ->

                val agentModel = models.brokers?.firstOrNull { it.userId == agent.brokerUserId }

                if (agentsNameIDs.toString().isEmpty()) agentsNameIDs.append(agentModel?.user?.displayName)
                else agentsNameIDs.append(", ").append(agentModel?.user?.displayName)

                // An agent with no matching broker record has no agency id, so no agency is found
                // and nothing is added to the agency line.
                val agencyModel =
                    models.agencies?.firstOrNull { agentModel != null && it.id == agentModel.agencyId }
                if (agencyModel != null) {
                    // Duplicates are detected by a case-insensitive substring test on the whole
                    // built text. For example, "Alpha" after "Alpha Realty" is skipped, and a
                    // later agency with a null name is treated as present.
                    if (agencyIDs.toString().isEmpty()) agencyIDs.append(agencyModel.name)
                    else if (!agencyIDs.toString().lowercase(Locale.ROOT)
                            .contains(agencyModel.name?.lowercase(
                                    Locale.ROOT
                                ) ?: "")
                    ) {
                        agencyIDs.append(", ").append(agencyModel.name)
                    }
                }

            }

            // The names are passed to the format resource as they were built, so an empty builder
            // yields the label with no value.
            tvAgentName.text =
                context.resources.getString(R.string.eoi_agent_with_value, agentsNameIDs)
            tvAgencyName.text =
                context.resources.getString(R.string.eoi_agency_with_value, agencyIDs)
            tvBuyersLegalNames.text = (Util.getBuyerOrCompanyLegalName(salesModel))
            // The project name comes from the resolved property and is empty when no property was
            // found.
            tvProjectName.text = context.resources.getString(R.string.eoi_project_with_value, property?.name?:"")


            // AML has three states: no data shows "--" with no icon, a found match shows the
            // exclamation icon, and anything else shows the verified icon.
            if (salesModel.aml == null) {
                ivAML.visibility= View.GONE
                tvAML.text = context.resources.getString(
                    R.string.aml_colon) + " --"
            } else if (salesModel.amlMatchFound()) {
                ivAML.visibility = View.VISIBLE
                ivAML.setImageResource(R.drawable.exclamation_mark)
                tvAML.text = context.resources.getString( R.string.aml_colon)
            } else{
                ivAML.visibility = View.VISIBLE
                ivAML.setImageResource(R.drawable.verified)
                tvAML.text = context.resources.getString(R.string.aml_colon)
            }
            // A missing price is shown as 0.0, formatted with the property's price rules.
            tvSalePrice.text = context.getString(R.string.price_w_colon) + " " + Util.formatPrice(salesModel.price?:0.0, true,property)
            // The GST line appears only for a positive percent, shown through Double.toString, so
            // 9 appears as "9.0"; zero or missing clears the text.
            val gst = salesModel.saleGstDetail?.gstPercent ?: 0.0
            if (gst > 0) {
                tvGST.text = context.getString(R.string.inclusive_s_gst, gst.toString()).trim()
            } else {
                tvGST.text = ""
            }
            // The scheme code is turned into display text through the shared config; if the config
            // model is absent, an empty value is shown.
            tvMarketingScheme.text = context.getString(
                R.string.marketing_scheme_s,
                ApplicationState.getInstance().configModel?.getMarketingScheme(salesModel.marketingScheme)?:"")
            // This is the default status text; the PENDING-group and OTP branches below replace
            // it.
            tvStatus.text = salesModel.status?.statusValue

            // Every action button is hidden first, so a recycled row never keeps buttons from
            // another status; each status branch then turns on only what it allows.
            btnReview.visibility = View.GONE
            btnGenerateOTP.visibility = View.GONE
            btnPrintOTP.visibility = View.GONE
            btnSendEmail.visibility = View.GONE
            btnRegenerateAML.visibility =View.GONE


            // The status decides the circle and badge tints, the badge text colour, and which
            // actions may appear.
            when (salesModel.status) {
                SaleStatus.PENDING,
                SaleStatus.DRAFT,
                SaleStatus.VERIFIED -> {
                    vRoundCircle.backgroundTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grey11))
                    tvStatus.backgroundTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grey11))
                    tvStatus.setTextColor(context.resources.getColor(R.color.grey10))
                    // DRAFT and VERIFIED are shown with the pending label, so all three statuses
                    // look the same to the user.
                    if (salesModel.status != SaleStatus.PENDING) tvStatus.text = context.resources.getString(
                        R.string.pending
                    )
                    // Review depends on DMS_REVIEW_SALE for this sale's property, while regenerate
                    // AML is shown without any permission check.
                    if (Util.hasPermission("DMS_REVIEW_SALE", salesModel.property_id)) {
                        btnReview.visibility = View.VISIBLE
                    } else {
                        btnReview.visibility = View.GONE
                    }
                    btnGenerateOTP.visibility = View.GONE
                    btnRegenerateAML.visibility =View.VISIBLE
                }

                // Like ABORTED, the SUBMITTED group, REJECTED, the DELETED group, DONE and the
                // fallback, this branch only sets colours and leaves every action button hidden.
                SaleStatus.EXTENDED ->  {
                    vRoundCircle.backgroundTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(context, R.color.green3))
                    tvStatus.backgroundTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(context, R.color.green3))
                    tvStatus.setTextColor(context.resources.getColor(R.color.green4))

                }
                SaleStatus.ABORTED -> {
                    vRoundCircle.backgroundTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grey11))
                    tvStatus.backgroundTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grey11))
                    tvStatus.setTextColor(context.resources.getColor(R.color.gray))

                }
                // OTP is shown as approved, and Review becomes a view action. The OTP/SPA button
                // switches to its regenerate wording and is governed by DMS_REGENERATE_OTP rather
                // than the generate permission.
                SaleStatus.OTP -> {
                    vRoundCircle.backgroundTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(context, R.color.blue2))
                    tvStatus.backgroundTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(context, R.color.blue2))
                    tvStatus.setTextColor(context.resources.getColor(R.color.white))
                    tvStatus.text = context.resources.getString(R.string.sale_status_approved)
                    btnReview.text = context.resources.getString(R.string.view)
                    // For SPA properties, printing is never offered, whatever the permissions.
                    if(property?.isSAPDocument == true){
                        btnGenerateOTP.text = context.resources.getString(R.string.regenerate_spa)
                        btnPrintOTP.visibility =View.GONE
                    }else{
                        btnGenerateOTP.text = context.resources.getString(R.string.regenerate_otp)
                        // Printing needs DMS_PRINT_OTP and a property whose OTP/SPA document is
                        // not set to none.
                        if (Util.hasPermission("DMS_PRINT_OTP", salesModel.property_id)) {
                            if (property?.isOTPSPADocumentNone == true){
                                btnPrintOTP.visibility = View.GONE
                            }else{
                                btnPrintOTP.visibility = View.VISIBLE
                            }

                        } else {
                            btnPrintOTP.visibility = View.GONE
                        }
                    }
                    if (Util.hasPermission("DMS_VW_SALES_SUMMARY", salesModel.property_id)) {
                        btnReview.visibility = View.VISIBLE
                    } else {
                        btnReview.visibility = View.GONE
                    }
                    // Regeneration also stays hidden when the property's OTP/SPA document is none,
                    // even with the permission.
                    if (Util.hasPermission("DMS_REGENERATE_OTP", salesModel.property_id)) {
                        if (property?.isOTPSPADocumentNone == true){
                            btnGenerateOTP.visibility = View.GONE
                        }else{
                            btnGenerateOTP.visibility = View.VISIBLE
                        }
                    } else {
                        btnGenerateOTP.visibility = View.GONE
                    }
                    if (Util.hasPermission("DMS_SEND_EMAIL", salesModel.property_id)) {
                        btnSendEmail.visibility = View.VISIBLE
                    } else {
                        btnSendEmail.visibility = View.GONE
                    }
                    btnRegenerateAML.visibility =View.VISIBLE

                }
                SaleStatus.SUBMITTED,
                SaleStatus.CHECKQUEWNTERED,
                SaleStatus.SPAENTERED -> {
                    vRoundCircle.backgroundTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grey10))
                    tvStatus.backgroundTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grey10))
                    tvStatus.setTextColor(context.resources.getColor(R.color.white))
                }
                SaleStatus.REJECTED -> {
                    vRoundCircle.backgroundTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(context, R.color.red1))
                    tvStatus.backgroundTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(context, R.color.red1))
                    tvStatus.setTextColor(context.resources.getColor(R.color.red2))

                }
                // These three end states share a grey circle with a white badge and red text.
                SaleStatus.DELETED, SaleStatus.INVALID, SaleStatus.EXPIRED -> {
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
                // APPROVED uses the same colours as OTP but keeps the generate wording set
                // earlier, and gates that button on DMS_GENERATE_OTP.
                SaleStatus.APPROVED -> {
                    vRoundCircle.backgroundTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(context, R.color.blue2))
                    tvStatus.backgroundTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(context, R.color.blue2))
                    tvStatus.setTextColor(context.resources.getColor(R.color.white))
                    btnReview.text = context.resources.getString(R.string.view)
                    if (Util.hasPermission("DMS_VW_SALES_SUMMARY", salesModel.property_id)) {
                        btnReview.visibility = View.VISIBLE
                    } else {
                        btnReview.visibility = View.GONE
                    }
                    if (Util.hasPermission("DMS_GENERATE_OTP", salesModel.property_id)) {
                        if (property?.isOTPSPADocumentNone == true){
                            btnGenerateOTP.visibility = View.GONE
                        }else{
                            btnGenerateOTP.visibility = View.VISIBLE
                        }
                    } else {
                        btnGenerateOTP.visibility = View.GONE
                    }
                    btnRegenerateAML.visibility =View.VISIBLE

                }

                else -> {
                   vRoundCircle.backgroundTintList =
                       ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grey11))
                   tvStatus.backgroundTintList =
                       ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grey11))
                   tvStatus.setTextColor(context.resources.getColor(R.color.grey10))

                }
            }



            // The assessment block is shown only when an answer carrying marker 80 exists, and the
            // answer text is shown as given.
            val amlAssessmentModel :BKQuestionAnswerModel? =  salesModel.questionAnswers?.firstOrNull { it.markers.contains(80) }
            if (amlAssessmentModel != null) {
                llAMLAssessment.visibility = View.VISIBLE
                tvRiskAssessment.text = amlAssessmentModel.answerText

                // The tint is chosen by exact, case-sensitive equality with the low, medium and
                // high resource strings; text matching none of them leaves the tint and text
                // colour unchanged.
                if (amlAssessmentModel.answerText ==   itemView.context.getString( R.string.risk_assessment_low)) {
                    tvRiskAssessment.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(itemView.context,R.color.green2))
                    tvRiskAssessment.setTextColor(itemView.context.resources.getColor(R.color.white))
                } else if (amlAssessmentModel.answerText ==  itemView.context.getString(R.string.risk_assessment_medium)) {
                    tvRiskAssessment.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(itemView.context,R.color.orange))
                    tvRiskAssessment.setTextColor(itemView.context.resources.getColor(R.color.white))
                } else if (amlAssessmentModel.answerText == itemView.context.getString(R.string.risk_assessment_high)) {
                    tvRiskAssessment.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(itemView.context, R.color.red))
                    tvRiskAssessment.setTextColor(itemView.context.resources.getColor(R.color.white))
                }
            }else{
                llAMLAssessment.visibility = View.GONE
            }




            // remarks
            val remarksModel : BKQuestionAnswerModel? =salesModel.questionAnswers?.firstOrNull { it.markers.contains(90) }

            // Remarks are visible only when an answer carrying marker 90 exists; the text is set
            // either way, with an empty value when none exists.
            if (remarksModel  != null) {
                tvRemarks.visibility = View.VISIBLE
            } else {
                tvRemarks.visibility = View.GONE
            }
            tvRemarks.text = context.getString(R.string.eoi_remarks, remarksModel?.answerText ?: "")


            // The modified label shows only when amlScansModified is exactly 1; null or any other
            // value hides it.
            if (salesModel.amlScansModified != null && salesModel.amlScansModified == 1) {
                tvModified.visibility = View.VISIBLE
            } else {
                tvModified.visibility = View.GONE
            }

            // Each click handler reads the listener at click time and passes the position and sale
            // captured by this bind.
            tvBuyersLegalNames.setOnClickListener { v: View? ->
                val listner =
                    mOnClickListnerWR.get()
                listner?.onSaleBuyersClicked(v!!, position, salesModel)
            }

            tvAgentName.setOnClickListener { v: View? ->
                val listner = mOnClickListnerWR.get()
                listner?.onSaleAgentsClicked(v!!, position, salesModel)
            }

            btnRegenerateAML.setOnClickListener { v: View? ->
                val listner = mOnClickListnerWR.get()
                listner?.onRegenerateAMLClicked(v!!, position, salesModel)
            }

            btnGenerateOTP.setOnClickListener { v: View? ->
                val listner = mOnClickListnerWR.get()
                listner?.onGenerateOTPClicked(v!!, position, salesModel)
            }

            btnPrintOTP.setOnClickListener { v: View? ->
                val listner = mOnClickListnerWR.get()
                listner?.onPrintOTPClicked(v!!, position, salesModel)
            }

            btnReview.setOnClickListener { v: View? ->
                val listner = mOnClickListnerWR.get()
                listner?.onViewSummaryClicked(v!!, position, salesModel)
            }
            btnSendEmail.setOnClickListener { v: View? ->
                val listner = mOnClickListnerWR.get()
                listner?.onSendEmailClicked(v!!, position, salesModel)
            }
            // The whole row gets a handler that does nothing, so taps on the row outside the
            // listed controls trigger no callback.
            mView.setOnClickListener { v: View? ->

            }
        }


    }
}
