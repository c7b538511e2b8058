/*
 * A list row that shows one buyer search result linked to an existing EOI. Construction inflates
 * the layout and caches the child views, and bindBuyer then fills the EOI date and number, the
 * access buttons and a summary of the unit choices. Clicks come back through onClick to a callback
 * held in a WeakReference, so the row does not keep the callback's owner alive. bindBuyer relies
 * on the fields set by bindViews, which it dereferences with !!. Each part of bindBuyer has its
 * own try/catch, so a failure in one part leaves the other parts bound.
 */
package com.evlenia.android.features.booking.searchbuyer.views

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import com.evlenia.android.R
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerModel
import com.evlenia.android.features.agents.eoi.models.EOIModel
import com.evlenia.android.features.booking.base.manager.BookingManager
import com.evlenia.android.features.booking.searchbuyer.models.BKBuyerData

import java.lang.ref.WeakReference

class SearchResultBuyerExistingEOIView : LinearLayout, View.OnClickListener {
    private val TAG = "SearchResultBuyerView"

    private var mView: View? = null
    private var mTitleTV: TextView? = null
    private var mDescTV: TextView? = null
    private var mEmailBT: Button? = null
    private var mSMSBT: Button? = null
    private var mEoiNoTV: TextView? = null
    private var mDateTV: TextView? = null
    private var mEoiDetailsTV: TextView? = null
    private var btnSelect: Button? = null

    private var mBuyerData: BKBuyerData? = null
    private var mEoiModel: EOIModel? = null

    /**
     * bindViews sets this to an empty reference, so onClick's !! is satisfied before bindBuyer
     * runs; get() then returns null and no callback fires.
     */
    private var mCallbackWeakReference: WeakReference<SearchResultBuyerExistingEOIViewCallback>? = null

    interface SearchResultBuyerExistingEOIViewCallback {
        fun onClickAccessByEmail(buyerData: BKBuyerData?)
        fun onClickAccessBySms(buyerData: BKBuyerData?)
        fun onClickSelect(buyerData: BKBuyerModel?, eoiModel: EOIModel)
    }

    constructor(context: Context) : super(context) {
        initLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initLayout(context)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        initLayout(context)
    }

    /**
     * Passing this as the root attaches the inflated layout to this row, and the returned view is
     * the one bindViews searches for children.
     */
    private fun initLayout(context: Context) {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        try {
            mView = layoutInflater.inflate(R.layout.view_search_result_buyer_existing_eoi, this)
        } catch (e: Exception) {
            Log.e("view-error", e.toString())
        }
        bindViews()
    }

    private fun bindViews() {
        mTitleTV = mView!!.findViewById(R.id.tvSearchResultBuyerTitle)
        mDescTV = mView!!.findViewById(R.id.tvSearchResultBuyerDesc)
        mDateTV = mView!!.findViewById(R.id.tvSearchResultBuyerEOIDate)
        mEoiNoTV = mView!!.findViewById(R.id.tvSearchResultBuyerEOINumber)
        mEoiDetailsTV = mView!!.findViewById(R.id.tvSearchResultBuyerEOIUnitDetails)

        mEmailBT = mView!!.findViewById(R.id.btnSearchBuyerAuthByEmail)
        mSMSBT = mView!!.findViewById(R.id.btnSearchBuyerAuthBySMS)
        mEmailBT!!.setOnClickListener(this)
        mSMSBT!!.setOnClickListener(this)
        btnSelect = mView!!.findViewById(R.id.btnSelect)
        mCallbackWeakReference = WeakReference(null)
    }

    /**
     * Chooses one of three modes. In family mode only Select is shown. When buyer access is
     * already available, the description is shown with neither contact button nor Select.
     * Otherwise each contact button appears only if the buyer has that contact.
     */
    fun bindBuyer(
        buyerData: BKBuyerData,
        eoiModel: EOIModel,
        callback: SearchResultBuyerExistingEOIViewCallback?,
        isForFamily: Boolean
    ) {
        mBuyerData = buyerData
        mEoiModel = eoiModel
        mCallbackWeakReference = WeakReference(callback)

        try {
            mDateTV!!.text = eoiModel.updatedAt
        } catch (e: java.lang.Exception) {
            mDateTV!!.text = null
            Log.e(TAG, "bind date excep", e)
        }
        try {
            mEoiNoTV!!.text = eoiModel.eoiNo
        } catch (e: java.lang.Exception) {
            mEoiNoTV!!.text = null
            Log.e(TAG, "bind eoi no excep", e)
        }
        try {
            // The Select listener is attached only in this branch, so Select can reach
            // onClickSelect only after a family-mode bind.
            if (isForFamily) {
                mEmailBT!!.visibility = View.GONE
                mSMSBT!!.visibility = View.GONE
                mTitleTV!!.visibility = View.GONE
                mDescTV!!.visibility = View.GONE
                if (btnSelect != null) {
                    btnSelect!!.visibility = View.VISIBLE
                }
                if (btnSelect != null) {
                    btnSelect!!.setOnClickListener(this)
                }
            } else if (buyerData.isBuyerAccessAvailable) {
                mEmailBT!!.visibility = View.GONE
                mSMSBT!!.visibility = View.GONE
                mDescTV!!.visibility = View.VISIBLE
                if (btnSelect != null) {
                    btnSelect!!.visibility = View.GONE
                }
            } else {
                // If buyer is null this throws, and the catch below takes over.
                val emailContact = buyerData.buyer!!.emailContact
                val phone1ContactInfo = buyerData.buyer!!.phone1ContactInfo
                mEmailBT!!.visibility = if (emailContact == null) View.GONE else View.VISIBLE
                mSMSBT!!.visibility = if (phone1ContactInfo == null) View.GONE else View.VISIBLE
                mDescTV!!.visibility = View.VISIBLE
                if (btnSelect != null) {
                    btnSelect!!.visibility = View.GONE
                }
            }
        } catch (e: java.lang.Exception) {
            // Fallback for any failure above: it shows both contact buttons and the description
            // but leaves Select and the title as they were.
            mEmailBT!!.visibility = View.VISIBLE
            mSMSBT!!.visibility = View.VISIBLE
            mDescTV!!.visibility = View.VISIBLE
            Log.e(TAG, "bind access  by SMS & EMAIL excep", e)
        }
        try {
            // unitIds is a list of groups, and each group holds unit ids. For example, [[5,7],[9]]
            // yields the first heading, Option 1 and Option 2, then the second heading and Option
            // 1. Only indices 0 to 2 get a heading, so a fourth group lists its options with no
            // heading.
            if (buyerData.units != null) {
                val sb = StringBuilder()
                // One heading per selection group, followed by its unit options
                eoiModel.unitIds.forEachIndexed { index, it ->
                    when (index) {
                        0 -> sb.append(resources.getString(R.string.first_unit_selection) + "\n")
                        1 -> sb.append(resources.getString(R.string.second_unit_selection) + "\n")
                        2 -> sb.append(resources.getString(R.string.third_unit_selection) + "\n")
                    }
                    it.forEachIndexed { idx, v ->
                        val unit = buyerData.units!!.firstOrNull { unit -> v.toInt() == unit.id }
                        sb.append(resources.getString(R.string.option) + " " + (idx + 1) + ":     " + BookingManager.shared()!!.current()!!.propertyName + " " + unit!!.unitTypeShortName + unit.unitNoToDisplay() + "\n\n")
                    }
                }
                mEoiDetailsTV?.text = sb.toString()
            }
        } catch (e: java.lang.Exception) {
            Log.e(TAG, "eoi Unit details excep", e)
        }
    }

    /**
     * Each branch first checks that the callback is still reachable. The Select branch uses
     * mEoiModel!!, which bindBuyer sets, and it sends only the buyer model out of mBuyerData.
     */
    override fun onClick(v: View) {
        if (v == mEmailBT && mCallbackWeakReference!!.get() != null) {
            mCallbackWeakReference!!.get()!!.onClickAccessByEmail(mBuyerData)
        } else if (v == mSMSBT && mCallbackWeakReference!!.get() != null) {
            mCallbackWeakReference!!.get()!!.onClickAccessBySms(mBuyerData)
        } else if (v == btnSelect && mCallbackWeakReference!!.get() != null) {
            mCallbackWeakReference!!.get()!!.onClickSelect(mBuyerData?.buyer, mEoiModel!!)
        }
    }
}
