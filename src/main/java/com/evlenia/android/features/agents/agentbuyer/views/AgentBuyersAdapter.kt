/*
 * Shows an agent's buyers in a RecyclerView whose first row is a search box and whose other rows
 * are buyer cards. The constructor list is kept as a fixed master copy. The visible list is
 * filteredBkBuyers, which keeps a null placeholder at index 0 for the search row. Typing in the
 * search box filters the master copy and passes the result to updateList, which rebuilds the
 * visible list and redraws it. Tapping a card's resend text reports that buyer to the click
 * listener, which is held by weak reference.
 */
package com.evlenia.android.features.agents.agentbuyer.views

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evlenia.android.R
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerModel
import com.evlenia.android.features.common.views.LoadMoreRecyclerAdapter
import com.evlenia.android.util.Util
import com.wg.helperlibrary.interfaces.IClickListeners
import java.lang.ref.WeakReference

class AgentBuyersAdapter(bkBuyers: List<BKBuyerModel>, iClickListeners: IClickListeners) :
    LoadMoreRecyclerAdapter<RecyclerView.ViewHolder>() {
    /**
     * View type and position of the search row; getItemViewTypeId returns the position itself, so
     * position 0 and type 0 both mean the search row.
     */
    val SEARCH_SEGMENT = 0
    /**
     * Master copy filled once in init. Searches always filter this list, never the filtered one,
     * so deleting characters widens the results again.
     */
    private val bkBuyers: MutableList<BKBuyerModel> = ArrayList()
    var filteredBkBuyers: MutableList<BKBuyerModel?> = ArrayList()
    /**
     * Held weakly, so the adapter does not by itself keep the listener alive.
     */
    private val mOnClickListnerWR: WeakReference<IClickListeners?>

    init {
        this.bkBuyers.addAll(bkBuyers)
        // Position 0 is reserved for the search row
        filteredBkBuyers.add(0, null)
        filteredBkBuyers.addAll(this.bkBuyers)
        mOnClickListnerWR = WeakReference(iClickListeners)
    }

    /**
     * Replaces the visible rows with the given buyers behind a fresh null search placeholder; the
     * argument must be non-null. Example: a filter keeping 2 buyers gives a 3-item list.
     */
    fun updateList(bkBuyers: List<BKBuyerModel?>?) {
        filteredBkBuyers.clear()
        filteredBkBuyers.add(0, null)
        filteredBkBuyers.addAll(bkBuyers!!)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolderItem(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Any other view type, that is any position from 1 up, inflates a buyer card.
        return if (viewType == SEARCH_SEGMENT) {
            val view = LayoutInflater.from(viewGroup.context).inflate(
                R.layout.layout_notification_search, viewGroup,
                false
            )
            SearchViewHolder(view)
        } else {
            val view = LayoutInflater.from(viewGroup.context).inflate(
                R.layout.layout_agent_buyer_item, viewGroup,
                false
            )
            AgentBuyerViewHolder(view)
        }
    }

    override fun onBindViewHolderItem(viewHolder: RecyclerView.ViewHolder?, position: Int) {
        if (position == SEARCH_SEGMENT) {
            (viewHolder as SearchViewHolder).onBind(viewHolder.mView.context)
        } else {
            val model = filteredBkBuyers[position]
            (viewHolder as AgentBuyerViewHolder).onBind(
                viewHolder.mView.context,
                model,
                position
            )
        }
    }

    /**
     * The returned list includes the null placeholder, so its size is the buyer count plus one.
     */
    override fun getData(): List<*> {
        return filteredBkBuyers
    }

    override fun getItemViewTypeId(position: Int): Int {
        return position
    }

    inner class SearchViewHolder(var mView: View) : RecyclerView.ViewHolder(mView) {
        private val etvSearch: EditText
        private var textWatcher: TextWatcher? = null

        init {
            etvSearch = mView.findViewById(R.id.etvSearch)
        }

        fun onBind(context: Context?) {
            // The watcher from an earlier bind of this holder is removed before a new one is
            // added, so one watcher runs on each keystroke.
            textWatcher?.let { etvSearch.removeTextChangedListener(it) }
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    val modifiedList: MutableList<BKBuyerModel?> = ArrayList()
                    val query = s.toString()
                    // An empty query restores every buyer. Otherwise the query is lowercased and
                    // the kept buyers are those whose searchTags contain it, in master-list order.
                    // Example: typing "Ann" is matched as "ann".
                    if (TextUtils.isEmpty(query)) {
                        modifiedList.addAll(bkBuyers)
                    } else {
                        for (bkBuyer in bkBuyers) {
                            if (bkBuyer.searchTags.contains(query.lowercase())) {
                                modifiedList.add(bkBuyer)
                            }
                        }
                    }
                    // Rebuilding the list from inside the watcher calls notifyDataSetChanged,
                    // which can rebind the search row too; removing the old watcher on bind keeps
                    // watchers from stacking up.
                    updateList(modifiedList)
                }

                override fun afterTextChanged(s: Editable) {
                }
            }
            textWatcher = watcher
            etvSearch.addTextChangedListener(watcher)
        }
    }

    inner class AgentBuyerViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        private val tvNo: TextView
        private val tvDate: TextView
        private val tvName: TextView
        private val tvEmail: TextView
        private val tvContactNumber: TextView
        private val tvNricPassportTitle: TextView
        private val tvNricPassport: TextView
        private val ivEmailStatus: ImageView
        private val tvResendText: TextView
        init {
            tvNo = mView.findViewById(R.id.tvNo)
            tvDate = mView.findViewById(R.id.tvDate)
            tvName = mView.findViewById(R.id.tvName)
            tvEmail = mView.findViewById(R.id.tvEmail)
            tvContactNumber = mView.findViewById(R.id.tvContactNumber)
            tvNricPassportTitle = mView.findViewById(R.id.tvNricPassportText)
            tvNricPassport = mView.findViewById(R.id.tvNricPassport)
            ivEmailStatus = mView.findViewById(R.id.ivEmailStatus)
            tvResendText = mView.findViewById(R.id.tvResendText)
        }

        fun onBind(context: Context?, buyer: BKBuyerModel?, sNo: Int) {
            tvNricPassportTitle.text = itemView.context.getString(
                R.string.text_nric_passport_number,
                Util.nricOrNationalIdString(null, true)
            )
            // The row number is the adapter position; the search row takes position 0, so the
            // first buyer shows 1.
            tvNo.text = sNo.toString()
            var temp = buyer!!.updatedAt
            // Date, phone and passport are cleared first and only set when a value is present.
            // Other fields are never cleared, so a recycled view can keep their earlier text.
            tvDate.text = ""
            tvContactNumber.text = ""
            tvNricPassport.text = ""
            if (!TextUtils.isEmpty(temp)) {
                // updatedAt is reformatted with the pattern "MMMM yyyy", meaning the full month
                // name followed by a four-digit year.
                tvDate.text = Util.getDate(temp!!, "MMMM yyyy")
            }
            if (buyer.bkBuyerIndividualModel != null) {
                // The display name is the buyer's toString(), used only when individual details
                // exist.
                temp = buyer.toString()
                if (!TextUtils.isEmpty(temp)) {
                    tvName.text = temp
                }
            }
            if (buyer.emailContact != null) {
                val email = buyer.emailContact!!.value
                if (!TextUtils.isEmpty(email)) {
                    tvEmail.text = email
                    // A verified value of 0 means unverified: a grey dot plus a resend link that
                    // passes the buyer id and email to the listener. Any other value shows the
                    // verified icon and hides resend.
                    if (buyer.emailContact!!.verified == 0) {
                        ivEmailStatus.setImageResource(R.drawable.light_gray_circle_bg)
                        tvResendText.visibility = View.VISIBLE
                        tvResendText.setOnClickListener { v: View? ->
                            val onClickListener = mOnClickListnerWR.get()
                            onClickListener!!.onItemClicked(null, buyer.id, email)
                        }
                    } else {
                        ivEmailStatus.setImageResource(R.drawable.verified)
                        tvResendText.visibility = View.GONE
                    }
                }
            }
            if (buyer.phone1ContactInfo != null) {
                temp = buyer.phone1ContactInfo!!.value
                if (!TextUtils.isEmpty(temp)) {
                    tvContactNumber.text = temp
                }
            }
            if (buyer.bkBuyerIndividualModel != null) {
                // The NRIC/passport value comes from the individual details, so buyers without
                // them leave the field blank.
                temp = buyer.bkBuyerIndividualModel!!.passportNumber
                if (!TextUtils.isEmpty(temp)) {
                    tvNricPassport.text = temp
                }
            }
        }
    }
}
