/*
 * Shows leads in a RecyclerView as one header row followed by one row per lead, with the header
 * reporting how many leads there are. Position 0 is always the header and every later position
 * maps to leads[position - 1], so getItemCount, getItemViewType and onBindViewHolder must agree on
 * that one-row offset. Each lead row looks up its transfer record in transferredLeads by enquiry
 * id and forwards delete, detail and transfer clicks to the listener held through a weak
 * reference. The isNew flag picks the header wording and, inverted, tells rows whether to draw the
 * read style.
 */
package com.evlenia.android.features.dms.developer_leads.view

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.features.dms.developer_leads.interfaces.ILeadButtonsListener
import com.evlenia.android.features.dms.developer_leads.models.LeadsModel
import com.evlenia.android.features.dms.developer_leads.models.TransferredLeadModel
import com.evlenia.android.util.Util
import com.wg.helperlibrary.interfaces.IApiCallback

import java.lang.ref.WeakReference
import java.util.Locale

/**
 * Performing operations of all type of Lead
 */
internal class LeadsAdapter(
    private val leads: ArrayList<LeadsModel>,
    private val transferredLeads: ArrayList<TransferredLeadModel>,
    private val isAgent: Boolean,
    private val isNew: Boolean,
    callback: ILeadButtonsListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Number of rows placed before the first lead; getItemCount adds it and onBindViewHolder
     * subtracts it, so adapter position 1 reads leads[0].
     */
    private val EXTRA_SEGMENTS = 1
    /**
     * View type returned for position 0, the header row.
     */
    private val NEW_HEADER_SEGMENT = 2
    /**
     * View type returned for every position after 0, one lead per row.
     */
    private val NEW_LEADS_LIST_SEGMENT = 3

    /**
     * Holding the listener weakly means the adapter does not keep it alive; once it is collected,
     * get() returns null and row clicks do nothing.
     */
    private val weakReferenceCallBack = WeakReference(callback)
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var recyclerViewHolder: RecyclerView.ViewHolder? = null

        if (viewType == NEW_HEADER_SEGMENT) {
            val view = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.layout_notification_header, viewGroup, false)

            recyclerViewHolder = HeaderViewHolder(view, isNew)
        } else if (viewType == NEW_LEADS_LIST_SEGMENT) {
            val view = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.layout_lead_item, viewGroup, false)
            // Rows receive the inverse of isNew, so an adapter for leads that are not new draws
            // every row in the read style.
            recyclerViewHolder = NewLeadsViewHolder(view, !isNew)
        }

        // Only the two types from getItemViewType reach here, so the holder is set; any other type
        // would throw on the !!.
        return recyclerViewHolder!!
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)

        if (viewType == NEW_HEADER_SEGMENT) {
            val headerViewHolder = holder as HeaderViewHolder
            val mContext = headerViewHolder.mView.context
            // The header shows leads.size, not the item count, so 3 leads show 3 while
            // getItemCount returns 4.
            headerViewHolder.onBind(mContext, leads.size)
        } else if (viewType == NEW_LEADS_LIST_SEGMENT) {
            // Example: position 1 gives properPos 0, the first lead; position 4 gives leads[3].
            val properPos = position - EXTRA_SEGMENTS

            // Guards the index so a position past the end of the list leaves the row unbound
            // instead of throwing.
            if (properPos < leads.size) {
                val leadModel = leads[properPos]
                holder as NewLeadsViewHolder
                holder.onBind(
                    leadModel,
                    position)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            NEW_HEADER_SEGMENT
        } else {
            NEW_LEADS_LIST_SEGMENT
        }

    }

    /**
     * With zero leads this is still 1, so the header is shown with a count of 0.
     */
    override fun getItemCount(): Int = leads.size + EXTRA_SEGMENTS

    /*Update leads list*/
    fun updateList(
        newLeads: ArrayList<LeadsModel>,
        newTransferredLeads: ArrayList<TransferredLeadModel>
    ) {
        // The list is cleared and refilled in place; it is the same ArrayList given to the
        // constructor, so the caller's list changes too, and notifyDataSetChanged then rebinds
        // every row including the header count.
        leads.clear()
        leads.addAll(newLeads)
        this.notifyDataSetChanged()
    }

    inner class HeaderViewHolder(var mView: View, private val isNew: Boolean) : RecyclerView.ViewHolder(mView) {
        private val tvLeadsCount: TextView = mView.findViewById(R.id.tvCount)
        private val spNotificationGroups: AppCompatSpinner = mView.findViewById(R.id.spNotificationGroups)

        fun onBind(context: Context, count: Int) {
            // The header layout carries a spinner that this header hides, since it only shows the
            // count.
            spNotificationGroups.visibility = View.GONE

            // Both strings are format patterns taking the count as their argument; isNew only
            // picks the wording.
            val text = if (isNew) {
                val nc = context.resources.getString(R.string.new_count)
                String.format(nc, count)
            } else {
                val nc = context.resources.getString(R.string.read_count)
                String.format(nc, count)
            }
            tvLeadsCount.text = text
        }
    }

    /**
     * Holds a single lead item
     */
    inner class NewLeadsViewHolder(var mView: View,private val isRead: Boolean) :
        RecyclerView.ViewHolder(mView) {
        private val tvSrNo = mView.findViewById<TextView>(R.id.tvSrNo)
        private val tvLeadAddress = mView.findViewById<TextView>(R.id.tvLeadAddress)
        private val tvDate = mView.findViewById<TextView>(R.id.tvDate)
        private val btnDelete = mView.findViewById<Button>(R.id.btnDelete)
        private val btnViewBuyerDetail = mView.findViewById<Button>(R.id.btnViewBuyerDetail)
        private val btnTransfer = mView.findViewById<Button>(R.id.btnTransfer)
        private val tvTransferDate = mView.findViewById<TextView>(R.id.tvTransferDate)
        private val tvTransferTo = mView.findViewById<TextView>(R.id.tvTransferTo)
        private val tvTransferToTitle = mView.findViewById<TextView>(R.id.tvTransferToTitle)
        private val llTransfer = mView.findViewById<LinearLayout>(R.id.llTransfer)
        private val tvRemarks = mView.findViewById<TextView>(R.id.tvRemarks)
        private val llRemarks = mView.findViewById<LinearLayout>(R.id.llRemarks)

        private val tvMessage: TextView = mView.findViewById(R.id.tvMessage)
        private val llMessage: LinearLayout = mView.findViewById(R.id.llMessage)

        private val tvContactNumber: TextView = mView.findViewById(R.id.tvContactNumber)
        private val tvEmailAddress: TextView = mView.findViewById(R.id.tvEmail)
        private val llCall: LinearLayout = mView.findViewById(R.id.llCall)
        private val llEmail: LinearLayout = mView.findViewById(R.id.llEmail)
        private val vBar = mView.findViewById<View>(R.id.vBar)

        /**
         * Binds the lead details and button actions
         * @param leadModel Lead in enquire
         */
        fun onBind(leadModel: LeadsModel,number:Int){
            // bindingAdapterPosition counts the header row, so the first lead shows 1 and the
            // fifth shows 5.
            tvSrNo.text = bindingAdapterPosition.toString()
            var lAddress = leadModel.propertyName

            // Unit text is added only when the floor is non-zero and the unit number is present;
            // floor 0 or a null or empty unit drops it.
            val unitNo = if (leadModel.floorNumber == 0
                || leadModel.unitNo.isNullOrEmpty()){
                ""
            }else{
                val uNo = mView.context.resources.getString(R.string.leads_unit_no)
                String.format(uNo,
                    leadModel.floorNumber, leadModel.unitNo)
            }
            // Example: property name "Tower A" with floor 3 and unit "12" gives "Tower A, "
            // followed by the formatted unit string, while floor 0 gives just "Tower A".
            lAddress = StringBuilder().apply {
                if(!TextUtils.isEmpty(lAddress)) append("$lAddress")
                if(!TextUtils.isEmpty(unitNo)) append(", $unitNo")
            }.toString()
            tvLeadAddress.text = lAddress

            // createdAt must be non-null here; the !! throws for a lead without a creation time.
            val createAt = Util.getDate(leadModel.createdAt!!, "MMMM dd, yyyy hh:mm:ss")
            tvDate.text = createAt

            if (!TextUtils.isEmpty(leadModel.txtMessage)) {
                llMessage.visibility = View.VISIBLE
            } else {
                // INVISIBLE keeps the message area's space in the layout, unlike GONE.
                llMessage.visibility = View.INVISIBLE
            }
            tvMessage.text = leadModel.txtMessage

            if(isRead){
                // Nothing here resets the read style, but isRead is the same for every holder of
                // one adapter, so a recycled row never needs it cleared.
                markNotificationRead()
            }

            var transferredLeadLast: TransferredLeadModel? = null
            var remarks = ""



            // Matches transfer records to this lead by buyerEnquiryId, scanning the whole list on
            // each bind; with several matches only the first in list order is used.
            val transferredLeadLastFil = transferredLeads.filter {
               it.buyerEnquiryId == leadModel.id
            }

            if(transferredLeadLastFil.isNotEmpty()) {
                transferredLeadLast = transferredLeadLastFil[0]
                remarks = transferredLeadLast.remarks ?: ""
                llTransfer.visibility = View.VISIBLE
            }else{
                llTransfer.visibility = View.GONE
            }

            // Empty when the lead has no transfer record or the record has no update time.
            tvTransferDate.text =transferredLeadLast?.updatedAt?.let {
                Util.getDate(it, "MMMM dd, yyyy hh:mm:ss")
            }?:""

            // The label says transfer when no record exists and re-transfer once one does, while
            // canTransfer alone decides whether the button can be pressed.
            btnTransfer.text = mView.resources.getString(
                if (transferredLeadLast == null) R.string.eoi_action_transfer else R.string.re_transfer)
            btnTransfer.isEnabled = leadModel.canTransfer()

            tvTransferToTitle.text = mView.resources.getString(R.string.transferred_by_colon)
            // Prefers displayName; otherwise joins first and last name and trims, so first name
            // "A" with no last name gives "A", and no transfer record gives an empty string.
            tvTransferTo.text = transferredLeadLast?.from?.displayName ?: "${transferredLeadLast?.from?.firstName ?: ""} ${transferredLeadLast?.from?.lastName ?: ""}".trim()
            tvRemarks.text = remarks
            // INVISIBLE keeps the remarks area's space when there are no remarks.
            if(remarks.isEmpty()) llRemarks.visibility = View.INVISIBLE
            else llRemarks.visibility = View.VISIBLE

            if (leadModel.isBadgeVisible)
                // The badge goes on the end side, which follows layout direction; clearing all
                // four drawables otherwise stops a recycled row from keeping an earlier lead's
                // badge.
                tvTransferTo.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mView.context, R.drawable.icon_lead_internal), null)
            else
                tvTransferTo.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)

            // Control delete button visibility
            btnDelete.visibility = if (leadModel.canDelete()) View.VISIBLE else View.GONE
            // Listeners are set on every bind, so each one captures the lead now shown rather than
            // one a recycled holder showed before.
            btnDelete.setOnClickListener {
                weakReferenceCallBack.get()?.onLeadDeleteClick(leadModel)
            }
            btnViewBuyerDetail.setOnClickListener {
                // isNew here is the adapter's flag, and the third argument is always false from
                // this row.
                weakReferenceCallBack.get()?.onLeadBuyerDetailClick(leadModel, isNew, false)
            }
            btnTransfer.setOnClickListener {
                weakReferenceCallBack.get()?.onLeadTransferClick(leadModel,isNew)
            }
        }


        /**
         * Executed to mark notification read
         */
        private fun markNotificationRead() {
            // A red bar and a red circle behind the serial number make up the read style.
            vBar.setBackgroundResource(R.color.dark_red)
            tvSrNo.setBackgroundResource(R.drawable.red_circle)
        }

        /**
         * Callback for an API result: success applies the read style and failure shows a generic
         * error toast.
         */
        private val mIApiCallback: IApiCallback = object : IApiCallback {

            /**
             * Executed when successful call back for an api is notified
             */
            override fun onSuccess(obj: Any?) {
                markNotificationRead()
            }

            /**
             * Executed when failed call back for an api is notified
             */
            override fun onFail(obj: Any?) {
                Util.showToast(mView.context.getString(R.string.api_error_msg))
            }
        }



    }

    inner class SearchViewHolder(var mView: View) : RecyclerView.ViewHolder(mView) {
        private val etvSearch: EditText = mView.findViewById(R.id.etvSearch)
        /**
         * Kept so the next bind can remove this watcher before adding a new one.
         */
        private var textWatcher: TextWatcher? = null

        /*Search new leads by keywords*/
        fun onBind(context: Context) {
            // The watcher from an earlier bind is removed before a new one is added, so one
            // watcher runs on each keystroke.
            textWatcher?.let { etvSearch.removeTextChangedListener(it) }
            textWatcher = object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
                override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                    val nw = charSequence.toString()
                    var newFilterLeads = ArrayList<LeadsModel>()

                    if (TextUtils.isEmpty(nw)) {
                        // An empty query takes the adapter's lead list itself, not a copy.
                        newFilterLeads = leads
                    } else {
                        for (leadsModel in leads) {
                            // Tags are lowercased with Locale.ROOT, so the result does not depend
                            // on the device language.
                            val tgs = leadsModel.tags.lowercase(Locale.ROOT)
                            if (tgs.contains(nw)) {
                                newFilterLeads.add(leadsModel)
                            }
                        }
                    }


                    // Every keystroke rebinds all rows of the adapter, header included.
                    this@LeadsAdapter.notifyDataSetChanged()
                }

                override fun afterTextChanged(editable: Editable) {}
            }
            etvSearch.addTextChangedListener(textWatcher)
        }


    }
}
