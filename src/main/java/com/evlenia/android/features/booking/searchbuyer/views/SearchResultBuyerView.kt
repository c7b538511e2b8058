/*
 * Implements a compound LinearLayout that shows one buyer search result and decides which access
 * actions to offer for it. Each constructor inflates the layout into this view and looks up the
 * child views. bindBuyer must then be called to fill the labels, set button visibility and attach
 * click handling. Clicks on the email, SMS and proceed buttons go to a weakly held callback,
 * together with the buyer data from the last bind. Each bind resets the button visibility, so the
 * view can be rebound to another buyer.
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
import com.evlenia.android.features.booking.searchbuyer.models.BKBuyerData
import java.lang.ref.WeakReference

class SearchResultBuyerView : LinearLayout, View.OnClickListener {
    private val TAG = "SearchResultBuyerView"
    /**
     * Implemented by the host. Each method receives the buyer last passed to bindBuyer, or null if
     * bindBuyer has not been called yet.
     */
    interface SearchResultBuyerViewCallback {
        fun onClickAccessByEmail(buyerData: BKBuyerData?)
        fun onClickAccessBySms(buyerData: BKBuyerData?)
        fun onClickProceed(buyerData: BKBuyerData?)
    }

    private var mView : View? = null
    private var mTitleTV : TextView? = null
    private var mDescTV : TextView? = null
    private var mNameTV : TextView? = null
    private var mDOBTV : TextView? = null
    private var mEmailBT : Button? = null
    private var mSMSBT : Button? = null
    private var btnProceed : Button? = null

    /**
     * Holds a reference to null after bindViews, so clicks before bindBuyer reach no callback. The
     * weak reference means this view does not keep the host alive.
     */
    private var mCallbackWeakReference : WeakReference<SearchResultBuyerViewCallback?>? = null
    private var mBuyerData : BKBuyerData? = null

    constructor(context: Context) : super(context) {
        initLayout(context)
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initLayout(context)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initLayout(context)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        initLayout(context)
    }

    private fun initLayout(context:Context) {
        val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        try {
            // Passing this as the root attaches the inflated children to this view and returns
            // this view itself, so the later findViewById calls search the merged hierarchy.
            mView = inflater.inflate(com.evlenia.android.R.layout.view_search_result_buyer, this)
        } catch (ex: Exception) {
            Log.e("view-error", ex.toString())
        }
        bindViews()
    }

    private fun bindViews() {
        mTitleTV = mView!!.findViewById(R.id.tvSearchResultBuyerTitle)
        mDescTV = mView!!.findViewById(R.id.tvSearchResultBuyerDesc)
        mNameTV = mView!!.findViewById(R.id.tvSearchResultBuyerName)
        mDOBTV = mView!!.findViewById(R.id.tvSearchResultBuyerDOB)
        mEmailBT = mView!!.findViewById(R.id.btnSearchBuyerAuthByEmail)
        mSMSBT = mView!!.findViewById(R.id.btnSearchBuyerAuthBySMS)
        btnProceed = mView!!.findViewById(R.id.btnProceed)
        mCallbackWeakReference = WeakReference(null)
    }

    /**
     * Both auth buttons are made visible first, so a reused view starts from a known state before
     * the access check below hides or shows them.
     */
    fun bindBuyer(buyerData: BKBuyerData, callback: SearchResultBuyerViewCallback?, isForFamily : Boolean) {
        mBuyerData = buyerData
        mCallbackWeakReference = WeakReference(callback)
        mNameTV!!.setText("name")
        mSMSBT!!.visibility = View.VISIBLE
        mEmailBT!!.visibility = View.VISIBLE

        // Only individual buyers show a date of birth. Any other type, and a null buyer or null
        // type, takes the else branch, which hides the DOB row.
        if (buyerData.buyer?.type == BKBuyerModel.BuyerType.INDIVIDUAL) {
            try {
                mNameTV?.let {
                    it.text = buyerData.buyer?.toString()
                }
            } catch (ex: Exception) {
                Log.e(TAG, "bind name excep", ex)
            }

            try {
                mDOBTV?.let {
                    it.text = buyerData.buyer?.bkBuyerIndividualModel?.dob
                }
            } catch (ex: Exception) {
                mDOBTV?.let {
                    it.text = null
                }
                Log.e(TAG, "bind dob excep", ex)
            }
        } else {
            try {
                mNameTV?.let {
                    it.text = buyerData.buyer?.toString()
                }
            } catch (ex: Exception) {
                mNameTV?.let {
                    it.text = null
                }
                Log.e(TAG, "bind name excep", ex)
            }

            mDOBTV?.visibility = View.GONE
        }

        // btnProceed is hidden in family mode and shown again by a later bind outside it.
        if( isForFamily ) {
            btnProceed?.visibility = View.GONE
        } else {
            btnProceed?.visibility = View.VISIBLE
        }

        // Without buyer access, offer authentication by the available contacts and block proceeding
        try {
            // Example: with access available and isForFamily false, both auth buttons are hidden
            // and proceed is enabled. Without access and with only an email contact, the email
            // button shows, the SMS button is hidden and proceed is disabled. Family mode always
            // takes the first branch.
            if( buyerData.isBuyerAccessAvailable || isForFamily ) {
                mEmailBT!!.visibility = View.GONE
                mSMSBT!!.visibility = View.GONE
                mDescTV!!.visibility = View.INVISIBLE
                btnProceed?.let { it.isEnabled = true }
            } else {
                // A null buyer throws here, and the catch below shows both buttons and the
                // description while proceed keeps its earlier enabled state.
                val emailContactInfo = buyerData.buyer!!.emailContact
                val smsContactInfo = buyerData.buyer!!.phone1ContactInfo
                mEmailBT!!.visibility = if( emailContactInfo == null ) View.GONE else View.VISIBLE
                mSMSBT!!.visibility = if( smsContactInfo == null ) View.GONE else View.VISIBLE
                mDescTV!!.visibility = View.VISIBLE
                btnProceed?.let { it.isEnabled = false }
            }
        } catch (ex: Exception) {
            mEmailBT!!.visibility = View.VISIBLE
            mSMSBT!!.visibility = View.VISIBLE
            mDescTV!!.visibility = View.VISIBLE
            Log.e(TAG, "bind access  by SMS & EMAIL excep", ex)
        }

        // Setting the listeners on every bind only replaces the same listener, so rebinding does
        // not stack click handlers.
        mEmailBT!!.setOnClickListener(this)
        mSMSBT!!.setOnClickListener(this)
        btnProceed!!.setOnClickListener(this)
    }

    /**
     * The clicked view is compared with the bound buttons. If the callback has been
     * garbage-collected or was never set, the click is ignored.
     */
    override fun onClick(v: View) {
        if (v === mEmailBT) {
            if (mCallbackWeakReference!!.get() != null) {
                mCallbackWeakReference!!.get()!!.onClickAccessByEmail(mBuyerData)
                return
            }
        } else if (v === mSMSBT) {
            if (mCallbackWeakReference!!.get() != null) {
                mCallbackWeakReference!!.get()!!.onClickAccessBySms(mBuyerData)
                return
            }
        } else if (v == btnProceed) {
            if (mCallbackWeakReference!!.get() != null) {
                mCallbackWeakReference!!.get()!!.onClickProceed(mBuyerData)
                return
            }
        }
    }
}
