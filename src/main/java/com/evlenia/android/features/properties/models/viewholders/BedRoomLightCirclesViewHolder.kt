/*
 * Builds a row of tappable category circles for a property's unit listing and keeps one of them
 * marked as selected. The constructor inflates one circle for "All" followed by one per entry of
 * the stats model's processed list, so circle i+1 always belongs to list entry i. onBind then
 * fills in the labels, the floor-plan and update-date texts, and the click handlers. A tap stores
 * the chosen category in ApplicationState, moves the selection mark and posts a
 * GetPropertyDetailUnitListingClickEvent on SSBus. Because the category is stored globally,
 * circles built later start with the same category pre-selected.
 */
package com.evlenia.android.features.properties.models.viewholders

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.eventbus.SSBus
import com.evlenia.android.features.properties.enums.PropertyType
import com.evlenia.android.features.properties.eventbus.details.GetPropertyDetailUnitListingClickEvent
import com.evlenia.android.features.properties.models.FloorPlan
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.features.properties.models.details.PropertyUnitsStatsModel
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.managers.navigation.Destination
import com.evlenia.android.managers.navigation.NavigationManager
import com.evlenia.android.util.Util

class BedRoomLightCirclesViewHolder(
    var mView: View,
    var mStatsModel: PropertyUnitsStatsModel,
    var isDarkCircle: Boolean
) : RecyclerView.ViewHolder(mView) {

    /**
     * Holds the circles in the order they were added to the container, with the "All" circle at
     * index 0; the index arithmetic in onBind relies on this order.
     */
    var bedroomCircleViewList = ArrayList<View>()
    /**
     * Read once, when the holder is constructed.
     */
    private val configModel = ApplicationState.instance.configModel
    private val llBedroomCircleMain = mView.findViewById<LinearLayout>(R.id.llBedroomCircleMain)
    private val tvSelectType = mView.findViewById<TextView>(R.id.tvSelectType)
    private val tvFloorTypes = mView.findViewById<TextView>(R.id.tvFloorTypes)
    private val tvUnitUpdateAt = mView.findViewById<TextView>(R.id.tvUnitUpdateAt)
    private val mResources = mView.context.resources
    /**
     * Set by the secondary constructor or by the five-argument onBind. It is only read in onBind,
     * so it has no effect during init.
     */
    private var mFloorPlan: FloorPlan? = null

    init {
        val mPropertyUnitCategoryTypeForUnitListingInt = ApplicationState.instance.mPropertyUnitCategoryTypeForUnitListingInt
        val unitStatsList = mStatsModel.processedUnitStatsList
        // The inflated layout must contain llBedroomCircleMain, otherwise this throws. This circle
        // is the "All" entry and is never pre-selected here.
        bedroomCircleViewList.add(createBedroomCircle(mView.context, llBedroomCircleMain!!))
        for (unitStats in unitStatsList) {
            bedroomCircleViewList.add(createBedroomCircle(mView.context, llBedroomCircleMain))
            // Pre-selects the circle whose category equals the one last stored by a tap. Because
            // showSelectedCircle clears the others first, only the last match stays marked.
            if (unitStats.type == mPropertyUnitCategoryTypeForUnitListingInt)
                showSelectedCircle(bedroomCircleViewList.last())
        }
    }

    constructor(
        itemView: View,
        statsModel: PropertyUnitsStatsModel,
        isDarkCircle: Boolean,
        floorPlan: FloorPlan?
    ) : this(itemView, statsModel, isDarkCircle) {
        // Runs after init, so the circles are already built when the floor plan is stored.
        mFloorPlan = floorPlan
    }

    fun onBind(context: Context?, property: Property,
               statsModel: PropertyUnitsStatsModel,
               setClickListeners: Boolean,
               floorPlan: FloorPlan?
    ) {
        mFloorPlan = floorPlan
        onBind(context, property, statsModel, setClickListeners)
    }
    /**
     * Also produces a Java overload without setClickListeners, which then defaults to false.
     */
    @JvmOverloads
    fun onBind(context: Context?, property: Property,
               statsModel: PropertyUnitsStatsModel,
               setClickListeners: Boolean =
                   false) {

        // the layout may have no type selector
        if(tvSelectType != null) {
            if (property.type == PropertyType.Landed.intVal) {
                tvSelectType.text = mResources.getString(R.string.select_house_type_text)
            } else {
                tvSelectType.text = mResources.getString(R.string.select_unit_type_text)
            }
        }

        var floorPlanName = "All"
        if(mFloorPlan!= null){
            // The comparison ignores case, so a plan named "all" also gets the generic prompt.
            if(!mFloorPlan!!.name.equals("All", true)){
                floorPlanName = mFloorPlan!!.name.toString()
                tvFloorTypes.text = mResources.getString(R.string.floor_plan_w_colon, floorPlanName)
            }else{
                tvFloorTypes.text = mResources.getString(R.string.select_floor_type)
            }
        }else{
            tvFloorTypes.text = mResources.getString(R.string.select_floor_type)
        }

        tvFloorTypes.setOnClickListener {
                val data: Map<String, Any?> = mapOf(
                    "extra_asset_id_string" to property.id
                )
                // The filter screen receives only the property id under extra_asset_id_string.
                NavigationManager.instance!!.navigateTo(
                    Destination(
                        "UNIT_FLOOR_PLAN_FILTER", data
                    ), context as AppCompatActivity
                )
            }

        // Load "ALL" in first circle
        loadTextInCircle(
            bedroomCircleViewList[0],
            mView.context.getString(R.string.all)
        )

        // This is to set click on select all circle
        bedroomCircleViewList[0].findViewById<ImageView>(R.id.ivBedroomCircle).setOnClickListener {
            val event = GetPropertyDetailUnitListingClickEvent()
            // Stores 8 so that circles created later pre-select "All" instead of a specific
            // category.
            ApplicationState.instance.mPropertyUnitCategoryTypeForUnitListingInt = 8
            event.mProperty = property
            event.mPropertyStateModel = statsModel
            event.mCategoryTypeInt = 8 // All

            // select this first view
            showSelectedCircle(bedroomCircleViewList[0])
            SSBus.instance.post(event)
        }

        //load and show bedroom numbers in circles and set click listeners
        statsModel.processedUnitStatsList.forEachIndexed {index, it ->
            loadTextInCircle(bedroomCircleViewList[index + 1], configModel!!.getUnityCategoryShortName(it.type))
            // When this is false, category circles get a label but no tint and no tap handler. The
            // "All" circle is wired either way.
            if (setClickListeners) {
                setBedroomCircleClickEvent(bedroomCircleViewList[index + 1], property, statsModel, it.type)
            }
        }


        if (!property.unitLastUpdateAt.isNullOrEmpty())
            // Shows the date as dd/MM/yyyy inside the unit_updated_at template. When the value is
            // null or empty, the label is hidden.
            tvUnitUpdateAt.text = String.format(
                mResources.getString(R.string.unit_updated_at),
                Util.getDate(property.unitLastUpdateAt!!, "dd/MM/yyyy")
            )
        else tvUnitUpdateAt.visibility = View.GONE

    }

    private fun loadTextInCircle(rlBedroomCircle: View, text : String){
        rlBedroomCircle.findViewById<TextView>(R.id.tvBedroomCircleText).text = text
    }

    /**
     * Clears the mark on every circle before setting it on the given one, so at most one circle is
     * marked. Passing null leaves all of them cleared.
     */
    private fun showSelectedCircle(rlBedroomCircle : View?){
        bedroomCircleViewList.forEach {
            showSelection(it, false)
        }
        rlBedroomCircle?.let {
            showSelection(it, true)
        }
    }

    private fun showSelection(rlBedroomCircle: View, show : Boolean) {
        // The safe call skips circle layouts that have no ivBedroomCircleSelected view.
        rlBedroomCircle.findViewById<View>(R.id.ivBedroomCircleSelected)?.let {
            it.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    private fun setBedroomCircleClickEvent(bedroomCircleView: View, property: Property,
                                           statsModel: PropertyUnitsStatsModel, category : Int) {
        val ivBedroomCircleSelected = bedroomCircleView.findViewById<View>(R.id.ivBedroomCircle)
        val configModel = ApplicationState.instance.configModel
        // The color string from the config goes to Color.parseColor, which throws on strings it
        // cannot parse. When the string is null or empty, the default tint is kept.
        val color = configModel!!.getUnityCategoryColor(category)
        if(!color.isNullOrEmpty()) {
            val parsedColor: Int = android.graphics.Color.parseColor(color)
            (ivBedroomCircleSelected as ImageView).setColorFilter(parsedColor)
        }
        ivBedroomCircleSelected.setOnClickListener {
            val event = GetPropertyDetailUnitListingClickEvent()
            ApplicationState.instance.mPropertyUnitCategoryTypeForUnitListingInt = category
            event.mProperty = property
            event.mPropertyStateModel = statsModel
            event.mCategoryTypeInt = category

            showSelectedCircle(bedroomCircleView)
            SSBus.instance.post(event)
        }
    }

    /**
     * Inflates without attaching and then adds the view, so the circles appear left to right in
     * creation order. isDarkCircle picks the layout.
     */
    private fun createBedroomCircle(context: Context, llBedRoomNumbersMain : LinearLayout) : View{
        val view = LayoutInflater.from(context).inflate(
            if(isDarkCircle) R.layout.layout_single_bedroom_dark_circle else R.layout.layout_single_bedroom_circle,
            llBedRoomNumbersMain, false)
        llBedRoomNumbersMain.addView(view)
        return view
    }

}
