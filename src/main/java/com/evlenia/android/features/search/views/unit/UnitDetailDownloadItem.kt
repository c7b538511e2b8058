/*
 * Shows the unit detail action strip with downloads, mortgage calculator, call and
 * book-now/enquire controls, and forwards their taps. Construction inflates the strip and hooks
 * the call and book buttons to listeners that are read from fields at tap time, so the call button
 * reaches no callback before setUpDownloadProperties. setUpDownloadProperties stores the unit and
 * callbacks, wires downloads and mortgage, and sets the book button to the enquire label. An
 * enquire tap logs an analytics event and navigates to the enquire page with the unit and any
 * stored share code.
 */
package com.evlenia.android.features.search.views.unit

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.evlenia.android.R
import com.evlenia.android.features.common.ui.activities.EvleniaApplication
import com.evlenia.android.features.portfolio.models.PropertyUnitModel
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.managers.navigation.Destination
import com.evlenia.android.managers.navigation.NavigationManager
import com.wg.helperlibrary.interfaces.IClickListeners

class UnitDetailDownloadItem : LinearLayout {
    private var ctx: Context? = null
    private var mPropertyId: Int? = null
    private var mUnitId: Int? = null
    private var mView: View? = null
    private var downloads: LinearLayout? = null
    private var bookNowBtn: Button? = null
    private var callBtn: Button? = null
    private var mortgageCalculator: LinearLayout? = null
    var mUnit: PropertyUnitModel? = null
    private var mProperty: Property? = null
    private var mCallButtonListener: IClickListeners? = null
    private var mBookNowClickListener: IClickListeners? = null

    constructor(context: Context) : super(context) {
        ctx = context
        initLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initLayout(context)
        if (attrs != null) {
            initAttrs(context, attrs)
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initLayout(context)
        if (attrs != null) {
            initAttrs(context, attrs)
        }
    }

    private fun initAttrs(context: Context, attrs: AttributeSet) {}

    /*Initialise layout for downloads*/
    private fun initLayout(context: Context) {
        // Inflation errors are only logged. bindViews still runs, and its safe calls leave any
        // missing views unwired.
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        try {
            mView = inflater.inflate(R.layout.layout_unit_detail_download_strip, this)
        } catch (e: Exception) {
            Log.e("view-error", e.toString())
        }
        bindViews()
    }

    private fun bindViews() {
        downloads = findViewById(R.id.llDownloads)
        bookNowBtn = findViewById(R.id.bookNowBtn)
        callBtn = findViewById(R.id.callBtn)
        mortgageCalculator = findViewById(R.id.llMortgageCalculator)
        // The branch is chosen by the button's current label: once setUpDownloadProperties has set
        // it to the enquire string, taps go to openEnquirePage instead of mBookNowClickListener.
        bookNowBtn?.setOnClickListener(View.OnClickListener { v ->
            if (bookNowBtn?.text == resources.getString(R.string.enquire)) {
                provideAnalyticData("UNIT_DT_ENQUIRE_CLICKS")
                openEnquirePage(v.context)
            } else {
                if (mBookNowClickListener != null) {
                    mBookNowClickListener?.onItemClicked(v, 0, null)
                }
            }
        })
        // The call and book callbacks receive the tapped view, position 0 and no data.
        callBtn?.setOnClickListener(View.OnClickListener { v ->
            if (mCallButtonListener != null) {
                mCallButtonListener?.onItemClicked(v, 0, null)
            }
        })
    }

    /*Download, mortgage calculator, call & book now click listeners*/
    fun setUpDownloadProperties(
        unit: PropertyUnitModel,
        property: Property?,
        downloadClickListener: IClickListeners?,
        mortgageClickListener: IClickListeners?,
        callButtonListener: IClickListeners?,
        bookNowClickListener: IClickListeners?
    ) {
        mUnitId = unit.id
        mPropertyId = unit.propertyId
        mProperty = property
        mUnit = unit
        mCallButtonListener = callButtonListener
        mBookNowClickListener = bookNowClickListener
        // Downloads pass the view id as position and the unit as data, while the mortgage callback
        // gets the view id and null. Calling this method again replaces both listeners.
        downloads?.setOnClickListener { v ->
            if (downloadClickListener != null) {
                downloadClickListener.onItemClicked(v, v.id, unit)
            }
        }
        mortgageCalculator?.setOnClickListener { v ->
            if (mortgageClickListener != null) {
                mortgageClickListener.onItemClicked(v, v.id, null)
            }
        }
        // The label is always reset to enquire and the button enabled, which routes book taps to
        // the enquire branch.
        if (bookNowBtn != null) {
            bookNowBtn!!.text = resources.getString(R.string.enquire)
        }
        if (bookNowBtn != null) {
            bookNowBtn?.isEnabled = true
        }
    }

    /**
     * The context must be an AppCompatActivity, because it is cast for NavigationManager. The
     * share code is added only when ApplicationState holds a unit-detail map, and it can still be
     * null if that map has no share_code entry.
     */
    private fun openEnquirePage(context: Context) {
        val params: MutableMap<String?, Any?> = HashMap()
        params["EXTRA_ASSET2"] = mUnit
        if (ApplicationState.instance.hashMapForUnitDetail != null) {
            params["extra_asset_id_string"] =
                ApplicationState.instance.hashMapForUnitDetail!!["share_code"]
        }
        val destination =
            Destination("ENQUIRE_PAGE", params)
        NavigationManager.instance?.navigateTo(destination, context as AppCompatActivity)
    }

    /**
     * Logs the named event through the application instance with no extra parameters; here it is
     * used for enquire clicks.
     */
    fun provideAnalyticData(unitViews: String) {
        EvleniaApplication.sInstance.analyticsLog(unitViews, null)
    }
}
