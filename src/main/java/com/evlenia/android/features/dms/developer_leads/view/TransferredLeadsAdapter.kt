/*
 * Shows a list of transferred leads in a RecyclerView, with a single header row above them.
 * Position 0 is the header, which shows the lead count, and positions 1 to n map to
 * transferredLeads[position - 1]. Delete and buyer-detail clicks go to an ILeadButtonsListener
 * that is held only weakly. The isNew flag picks the header wording, and its inverse decides
 * whether lead rows are painted as read when bound. updateList swaps in a new list and rebinds
 * every row, the header included.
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
import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.features.dms.developer_leads.interfaces.ILeadButtonsListener
import com.evlenia.android.features.dms.developer_leads.models.TransferredLeadModel
import com.evlenia.android.util.Util
import com.wg.helperlibrary.interfaces.IApiCallback

import java.lang.ref.WeakReference

class TransferredLeadsAdapter(
    var transferredLeads: ArrayList<TransferredLeadModel>,
    private val isAgent: Boolean,
    private val isNew: Boolean,
    callback: ILeadButtonsListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Counts the rows that are not leads, which is just the header. It is added in getItemCount,
     * and onBindViewHolder subtracts 1 to undo it.
     */
    private val EXTRA_SEGMENTS: Int = 1
    /**
     * View type ids that getItemViewType returns and that onCreateViewHolder and onBindViewHolder
     * match on.
     */
    private val NEW_HEADER_SEGMENT: Int = 2
    private val NEW_LEADS_LIST_SEGMENT: Int = 3
    /**
     * Held through a WeakReference so the adapter does not keep the listener alive. The click
     * handlers call get() and do nothing once it has been cleared.
     */
    private val weakReferenceCallBack: WeakReference<ILeadButtonsListener?>

    init {
        weakReferenceCallBack = WeakReference(callback)
    }

    /**
     * Builds a holder only for the two types getItemViewType can return. Any other segmentType
     * leaves viewHolder null, and the !! below would throw a NullPointerException.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, segmentType: Int): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder? = null
        if (segmentType == NEW_HEADER_SEGMENT) {
            val view1: View =
                LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.layout_notification_header, viewGroup, false)
            viewHolder = HeaderViewHolder(view1, isNew)
        } else if (segmentType == NEW_LEADS_LIST_SEGMENT) {
            val view2: View =
                LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.layout_lead_item, viewGroup, false)
            // The read flag is the inverse of isNew, so with isNew false every lead row this
            // holder binds is painted as read.
            viewHolder = NewLeadsViewHolder(view2, !isNew)
        }
        return viewHolder!!
    }

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // Taken from the position again rather than from the holder. This gives the same type,
        // because getItemViewType depends only on position.
        val viewType: Int = getItemViewType(position)
        if (viewType == NEW_HEADER_SEGMENT) {
            val headerViewHolder: HeaderViewHolder = viewHolder as HeaderViewHolder
            val context: Context = headerViewHolder.mView.context
            // Passes the number of leads, not getItemCount. For example, 5 leads show a count of 5
            // while the adapter reports 6 rows.
            headerViewHolder.onBind(context, transferredLeads.size)
        } else if (viewType == NEW_LEADS_LIST_SEGMENT) {
            // Remove extra segment space
            val leadPosition: Int = position - 1
            // Keeps the index inside the list. With 3 leads, positions 1 to 3 map to indexes 0 to
            // 2.
            if (leadPosition < transferredLeads.size) {
                val transferredLeadModel: TransferredLeadModel = transferredLeads[leadPosition]
                val newLeadsViewHolder: NewLeadsViewHolder = viewHolder as NewLeadsViewHolder
                newLeadsViewHolder.onBind(transferredLeadModel, position)
            }
        }
    }

    /**
     * Only the first row is the header, so every other position is a lead row.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return NEW_HEADER_SEGMENT
        }
        return NEW_LEADS_LIST_SEGMENT
    }

    /**
     * An empty list still gives 1, so the header shows alone with a count of 0.
     */
    override fun getItemCount(): Int {
        return transferredLeads.size + EXTRA_SEGMENTS
    }

    /**
     * Stores the caller's list reference, then notifyDataSetChanged rebinds all rows, so the
     * header count and every row reflect the new list.
     */
    fun updateList(newLeads: ArrayList<TransferredLeadModel>) {
        this.transferredLeads = newLeads
        notifyDataSetChanged()
    }

    inner class HeaderViewHolder : RecyclerView.ViewHolder {
        private val tvLeadsCount: TextView
        private val spNotificationGroups: AppCompatSpinner
        var mView: View
        private val isNew: Boolean

        constructor(itemView: View, isNew: Boolean) : super(itemView) {
            this.isNew = isNew
            mView = itemView
            tvLeadsCount = this.mView.findViewById(R.id.tvCount) as TextView
            spNotificationGroups =
                this.mView.findViewById(R.id.spNotificationGroups) as AppCompatSpinner
        }

        fun onBind(
            context: Context,
            count: Int,
        ) {
            // The spinner in the header layout is hidden on every bind.
            spNotificationGroups.visibility = View.GONE
            // isNew picks between the two format strings, and both are filled with the same count.
            val countString =
                if (isNew) {
                    var count = context.resources.getString(R.string.new_count, count)
                    count
                } else {
                    context.resources.getString(R.string.transferred_count, count)
                }
            tvLeadsCount.text = countString
        }
    }

    /**
     * Caches the lead row's views once per holder and fills them on each bind. It also builds an
     * API callback that paints the row as read on success or shows an error toast on failure.
     */
    inner class NewLeadsViewHolder : RecyclerView.ViewHolder {
        var mView: View
        private val tvSrNo: TextView
        private val tvLeadAddress: TextView
        private val tvDate: TextView
        private val btnDelete: Button
        private val btnViewBuyerDetail: Button
        private val btnTransfer: Button
        private val tvTransferDate: TextView
        private val tvTransferTo: TextView
        private val tvTransferToTitle: TextView
        private val llTransfer: LinearLayout
        private val tvRemarks: TextView
        private val llRemarks: LinearLayout
        private val tvMessage: TextView
        private val llMessage: LinearLayout
        private val tvContactNumber: TextView
        private val tvEmailAddress: TextView
        private val llCall: LinearLayout
        private val llEmail: LinearLayout
        private val vBar: View
        private val isRead: Boolean
        private val mIApiCallback: IApiCallback

        constructor(itemView: View, isRead: Boolean) : super(itemView) {
            this.isRead = isRead
            mView = itemView
            tvSrNo = this.mView.findViewById(R.id.tvSrNo) as TextView
            tvLeadAddress = this.mView.findViewById(R.id.tvLeadAddress) as TextView
            tvDate = this.mView.findViewById(R.id.tvDate) as TextView
            btnDelete = this.mView.findViewById(R.id.btnDelete) as Button
            btnViewBuyerDetail = this.mView.findViewById(R.id.btnViewBuyerDetail) as Button
            btnTransfer = this.mView.findViewById(R.id.btnTransfer) as Button
            tvTransferDate = this.mView.findViewById(R.id.tvTransferDate) as TextView
            tvTransferTo = this.mView.findViewById(R.id.tvTransferTo) as TextView
            tvTransferToTitle = this.mView.findViewById(R.id.tvTransferToTitle) as TextView
            llTransfer = this.mView.findViewById(R.id.llTransfer) as LinearLayout
            tvRemarks = this.mView.findViewById(R.id.tvRemarks) as TextView
            llRemarks = this.mView.findViewById(R.id.llRemarks) as LinearLayout
            tvMessage = this.mView.findViewById(R.id.tvMessage) as TextView
            llMessage = this.mView.findViewById(R.id.llMessage) as LinearLayout
            tvContactNumber = this.mView.findViewById(R.id.tvContactNumber) as TextView
            tvEmailAddress = this.mView.findViewById(R.id.tvEmail) as TextView
            llCall = this.mView.findViewById(R.id.llCall) as LinearLayout
            llEmail = this.mView.findViewById(R.id.llEmail) as LinearLayout
            vBar = this.mView.findViewById(R.id.vBar) as View
            // Built once per holder, so onSuccess always recolours this holder's own views through
            // markNotificationRead.
            mIApiCallback =
                object : IApiCallback {
                    override fun onSuccess(obj: Any?) {
                        markNotificationRead()
                    }

                    override fun onFail(obj: Any?) {
                        Util.showToast(mView.context.getString(R.string.api_error_msg))
                    }
                }
        }

        fun onBind(
            transferredLead: TransferredLeadModel,
            number: Int,
        ) {
            // The serial number comes from bindingAdapterPosition. Because the header takes
            // position 0, the first lead shows "1".
            tvSrNo.text = "$bindingAdapterPosition"

            val propertyName = transferredLead.lead?.propertyName

            // bind the lead details
            val leadUnitNoWithFloorNo =
                if ((transferredLead.lead?.floorNumber == 0) ||
                    (transferredLead.lead?.unitNo.isNullOrEmpty())
                ) {
                    ""
                } else {
                    // Fills the leads_unit_no format with the floor number first and then the unit
                    // number.
                    String.format(
                        mView.context.resources.getString(R.string.leads_unit_no),
                        transferredLead.lead?.floorNumber,
                        transferredLead.lead?.unitNo,
                    )
                }
            // Joins the property name and the unit text with ", ", skipping whichever part is
            // empty.
            val unitName = StringBuilder()

            if (!TextUtils.isEmpty(propertyName)) {
                unitName.append(propertyName)
            }
            if (!TextUtils.isEmpty(leadUnitNoWithFloorNo)) {
                unitName
                    .append(", ")
                    .append(leadUnitNoWithFloorNo)
            }
            tvLeadAddress.text = unitName.toString()

            // bind the lead created time
            tvDate.text =
                Util.getDate(
                    transferredLead.lead?.createdAt!!,
                    "MMMM dd, yyyy hh:mm:ss",
                )

//          bind message, if message is empty , hide the message layout otherwise show message layout
            if (transferredLead.lead?.txtMessage.isNullOrEmpty()) {
                // INVISIBLE keeps the message area's space, so the row layout does not shift
                // between leads with and without a message.
                llMessage.visibility = View.INVISIBLE
            } else {
                llMessage.visibility = View.VISIBLE
            }
            tvMessage.text = transferredLead.lead?.txtMessage

            // isRead is fixed when the holder is created. A holder either paints every lead it
            // binds as read or leaves the layout's own backgrounds in place.
            if (isRead) {
                markNotificationRead()
            }

            // Stays an empty string when remarks are null or empty, which hides the remarks area
            // further down.
            var remarksString = ""
            if (!transferredLead.remarks.isNullOrEmpty()) {
                remarksString = transferredLead.remarks.toString()
            }

            llTransfer.visibility = View.VISIBLE
            // Sets an empty date when updatedAt is null, so a reused holder does not keep showing
            // the previous lead's transfer date.
            if (transferredLead.updatedAt != null) {
                tvTransferDate.text =
                    Util.getDate(
                        transferredLead.updatedAt!!,
                        "MMMM dd, yyyy hh:mm:ss",
                    )
            } else {
                tvTransferDate.text = ""
            }

            // In this adapter the transfer button is always hidden and the label always reads
            // "transferred to".
            btnTransfer.visibility = View.GONE
            tvTransferToTitle.text = mView.resources.getString(R.string.transferred_to_colon)
            // displayName is preferred. Otherwise first and last names are joined with a space,
            // empty parts are dropped and the result is trimmed. For example, firstName "A" with a
            // null lastName gives "A".
            if (transferredLead.to?.displayName != null) {
                tvTransferTo.text = transferredLead.to?.displayName
            } else {
                val fullName =
                    StringBuilder()
                        .append(if (transferredLead.to?.firstName.isNullOrEmpty()) "" else transferredLead.to?.firstName)
                        .append(" ")
                        .append(if (transferredLead.to?.lastName.isNullOrEmpty()) "" else transferredLead.to?.lastName)
                        .toString()
                        .trim()
                tvTransferTo.text = fullName
            }
            tvRemarks.text = remarksString
            // As with the message, INVISIBLE hides an empty remarks area but keeps its space.
            if (remarksString.isEmpty()) {
                llRemarks.visibility = View.INVISIBLE
            } else {
                llRemarks.visibility = View.VISIBLE
            }
            // Clears any compound drawables on the recipient text on each bind.
            tvTransferTo.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)

            // Set visibility of the buttons
            btnDelete.visibility = if (transferredLead.lead?.canDelete() == true) View.VISIBLE else View.GONE
            // The listener is set again on every bind, so the click reports the lead currently
            // shown in this reused holder.
            btnDelete.setOnClickListener {
                val callBack: ILeadButtonsListener? = weakReferenceCallBack.get()
                if (callBack != null) {
                    callBack.onTransferredLeadDeleteClick(transferredLead)
                }
            }

            // Fires only when the lead is non-null, and passes the two flags false and true as
            // they stand.
            btnViewBuyerDetail.setOnClickListener {
                if (transferredLead.lead != null) {
                    val callBack: ILeadButtonsListener? = weakReferenceCallBack.get()
                    if (callBack != null) {
                        callBack.onLeadBuyerDetailClick(
                            transferredLead.lead,
                            false,
                            true,
                        )
                    }
                }
            }
        }

        /**
         * Paints the side bar dark blue and puts a blue circle behind the serial number. It is
         * called from onBind when isRead is true and from the API success callback.
         */
        fun markNotificationRead() {
            vBar.setBackgroundResource(R.color.app_dark_blue_color)
            tvSrNo.setBackgroundResource(R.drawable.blue_circle)
        }
    }

    /**
     * Holds a search field whose watcher is replaced on each bind.
     */
    inner class SearchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mView: View
        private val etvSearch: EditText
        private var textWatcher: TextWatcher? = null

        init {
            mView = itemView
            etvSearch = this.mView.findViewById(R.id.etvSearch) as EditText
        }

        fun onBind(context: Context) {
            // The watcher from an earlier bind is removed before a new one is added, so one
            // watcher runs on each keystroke.
            textWatcher?.let { etvSearch.removeTextChangedListener(it) }
            textWatcher =
                object : TextWatcher {
                    override fun beforeTextChanged(
                        charSequence: CharSequence,
                        start: Int,
                        count: Int,
                        after: Int,
                    ) {
                        // Whatever - Not Required
                    }

                    override fun onTextChanged(
                        charSequence: CharSequence,
                        start: Int,
                        before: Int,
                        count: Int,
                    ) {
                        // The tags are lowercased before the contains check, but the typed text is
                        // compared as it was typed.
                        val searchedString = charSequence.toString()
                        val searchList = ArrayList<TransferredLeadModel>()
                        // Empty text adds nothing, so searchList stays empty.
                        if (TextUtils.isEmpty(searchedString)) {
                        } else {
                            for (transferredLead in transferredLeads) {
                                if (transferredLead.tags.lowercase().contains(searchedString)) {
                                    searchList.add(transferredLead)
                                }
                            }
                        }
                        // Each keystroke calls notifyDataSetChanged, which rebinds every row of
                        // the adapter.
                        notifyDataSetChanged()
                    }

                    override fun afterTextChanged(editable: Editable) {
                        // Whatever - Not Required
                    }
                }
            etvSearch.addTextChangedListener(textWatcher)
        }
    }
}
