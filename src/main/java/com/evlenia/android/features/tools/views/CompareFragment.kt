/*
 * Lets the user compare up to four projects side by side, and then one unit from each of them.
 * Each column works as a chain of pickers. The project button opens CompareList through
 * getAllPropertiesActivity, and the result fills the project-level view and starts a unit listing
 * request. When that listing comes back, the unit type button is enabled. The unit type result
 * builds the unit choices, and the unit result fills the unit-level view. All of this passes
 * through onActivityResult, which tells the steps apart by request code alone. The per-column
 * fields propertyDataN, unitListN and requestN carry state between the steps, so a column's unit
 * type and unit steps only work after its listing response has stored unitListN.
 */
package com.evlenia.android.features.tools.views

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import com.evlenia.android.R
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.api.responses.PropertyUnitDetailResponseModel
import com.evlenia.android.api.responses.PropertyUnitListingResponseModel
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.common.ui.activities.MainActivity
import com.evlenia.android.features.common.ui.fragments.BaseFragment
import com.evlenia.android.features.common.ui.views.TitleBar
import com.evlenia.android.features.portfolio.models.PropertyUnitModel
import com.evlenia.android.features.portfolio.models.UnitAsset
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.repositories.PropertyRepository
import com.evlenia.android.util.Util
import com.wg.helperlibrary.views.AnyTextView

import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.LinkedList

import retrofit2.Call
import retrofit2.Response

/**
 * Columns are numbered 1 to 4. Each column has its own project, unit type and unit button, plus
 * its own property, request and unit list field. The code for one column is repeated for the
 * others with only the number changed, so a change to one column usually has to be made in all
 * four.
 */
class CompareFragment: BaseFragment(), View.OnClickListener {

    companion object {
        @JvmStatic
        fun newInstance(): CompareFragment {
            return CompareFragment()
        }
    }

    private var tvTitle: AnyTextView? = null
    /**
     * Project buttons open the project picker, and their text is replaced by the chosen project's
     * name.
     */
    private var bProject1: Button? = null
    private var bProject2: Button? = null
    private var bProject3: Button? = null
    private var bProject4: Button? = null
    /**
     * Unit buttons stay hidden until a unit type is chosen. hideUnitLevelCompareLayout compares
     * their text with the select_unit string to find columns that have no unit.
     */
    private var bUnit1: Button? = null
    private var bUnit2: Button? = null
    private var bUnit3: Button? = null
    private var bUnit4: Button? = null
    /**
     * Unit type buttons show the loading text on a gray background while the unit listing request
     * for their column is running, and they get a click listener only once that request returns.
     */
    private var bUnitType1: Button? = null
    private var bUnitType2: Button? = null
    private var bUnitType3: Button? = null
    private var bUnitType4: Button? = null
    /**
     * Section titles stay hidden until the first project or unit is chosen, and they are filled
     * and shown again on every selection.
     */
    private var projectLevelTitle: TitleWithTwoDivider? = null
    private var unitLevelTitle: TitleWithTwoDivider? = null
    private var compareUnitLevel: CompareUnitLevel? = null
    private var compareProjectLevel: CompareProjectLevel? = null
    /**
     * Set when a project is picked. The unit price of the same column is formatted with it, so it
     * stays null until that column's project is chosen.
     */
    private var propertyData1: Property? = null
    private var propertyData2: Property? = null
    private var propertyData3: Property? = null
    private var propertyData4: Property? = null
    /**
     * Unit listing calls that are still running, one per column. They are kept so that a new
     * project pick can cancel the old call, and so that the no-data alert can be skipped for a
     * call that was cancelled.
     */
    private var request1: Call<BasicResponseModel<PropertyUnitListingResponseModel>>? = null
    private var request2: Call<BasicResponseModel<PropertyUnitListingResponseModel>>? = null
    private var request3: Call<BasicResponseModel<PropertyUnitListingResponseModel>>? = null
    private var request4: Call<BasicResponseModel<PropertyUnitListingResponseModel>>? = null

    /**
     * Request codes for startActivityForResult, also used as selectors in resetButtonsOn: 1–4 for
     * the project pickers, 5–8 for the unit type pickers and 9–12 for the unit pickers.
     * onActivityResult dispatches on these values alone, so they must stay distinct.
     */
    private val PROPERTY_1: Int = 1
    private val PROPERTY_2: Int = 2
    private val PROPERTY_3: Int = 3
    private val PROPERTY_4: Int = 4
    private val PROPERTY_UNIT_STATS_1: Int = 5
    private val PROPERTY_UNIT_STATS_2: Int = 6
    private val PROPERTY_UNIT_STATS_3: Int = 7
    private val PROPERTY_UNIT_STATS_4: Int = 8
    private val UNIT_1: Int = 9
    private val UNIT_2: Int = 10
    private val UNIT_3: Int = 11
    private val UNIT_4: Int = 12

    /**
     * Inside MainActivity the left button shows the hamburger icon; in any other host it shows a
     * back button. Both pass this fragment as the listener, so the tap reaches onClick as btnLeft.
     */
    override fun setTitleBar(toolbar: TitleBar) {
        if (activity != null) {
            if (activity is MainActivity) {
                toolbar.showLeftButton(this, R.drawable.icon_hamburger_menu)
            } else {
                toolbar.showBackButton(this)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates without attaching to the container and stores every view reference before the
        // root is returned, so onViewCreated can use them.
        return inflater.inflate(R.layout.fragment_compare, container, false).apply {
            tvTitle = findViewById(R.id.tvScreenTitle)
            bProject1 = findViewById(R.id.bProject1)
            bProject2 = findViewById(R.id.bProject2)
            bProject3 = findViewById(R.id.bProject3)
            bProject4 = findViewById(R.id.bProject4)
            bUnitType1 = findViewById(R.id.bUnitStats1)
            bUnitType2 = findViewById(R.id.bUnitStats2)
            bUnitType3 = findViewById(R.id.bUnitStats3)
            bUnitType4 = findViewById(R.id.bUnitStats4)
            bUnit1 = findViewById(R.id.bUnit1)
            bUnit2 = findViewById(R.id.bUnit2)
            bUnit3 = findViewById(R.id.bUnit3)
            bUnit4 = findViewById(R.id.bUnit4)
            projectLevelTitle = findViewById(R.id.projectLevelTitle)
            unitLevelTitle = findViewById(R.id.unitLevelTitle)
            compareUnitLevel = findViewById(R.id.compareUnitLevel)
            compareProjectLevel = findViewById(R.id.compareProjectLevel)
        }
    }

    /**
     * Only the project buttons get listeners here. The unit type and unit buttons are wired later,
     * once the data their pickers need has arrived.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tvTitle?.text = getString(R.string.compare)

        // Cancels any listing call still running for this column before a new project is chosen.
        // The isCanceled check skips a call that was already cancelled, and a null request (no
        // project picked yet) skips both steps.
        bProject1?.setOnClickListener {
            if (request1?.isCanceled == false) {
                request1?.cancel()
            }

            // The picker is filled from the repository's map of property id to name; this throws
            // if PropertyRepository.instance is null.
            getAllPropertiesActivity(PROPERTY_1, PropertyRepository.instance!!.getPropertiesIDAndName())
        }

        bProject2?.setOnClickListener {
            if (request2?.isCanceled == false) {
                request2?.cancel()
            }

            getAllPropertiesActivity(PROPERTY_2, PropertyRepository.instance!!.getPropertiesIDAndName())
        }

        bProject3?.setOnClickListener {
            if (request3?.isCanceled == false) {
                request3?.cancel()
            }

            getAllPropertiesActivity(PROPERTY_3, PropertyRepository.instance!!.getPropertiesIDAndName())
        }

        bProject4?.setOnClickListener {
            if (request4?.isCanceled == false) {
                request4?.cancel()
            }
            
            getAllPropertiesActivity(PROPERTY_4, PropertyRepository.instance!!.getPropertiesIDAndName())
        }
    }

    /**
     * Returns the Call instead of just starting it, so onActivityResult can store it in requestN
     * and cancel it later.
     */
    private fun getPropertyUnitsStats(propertyId: Int, callback:  ICallback<PropertyUnitListingResponseModel>):  Call<BasicResponseModel<PropertyUnitListingResponseModel>> {
        return RetrofitManager.instance!!.getPropertyUnitListingBy(propertyId, callback)
    }

    /**
     * Only btnLeft is handled. Inside MainActivity the tap is passed to performRightBtnOperation;
     * any other host activity is finished.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnLeft -> {
                if (activity != null) {
                    if (activity is MainActivity) mainActivity?.performRightBtnOperation() else activity!!.finish()
                }
            }
        }
    }

    /**
     * Holds column 1's units from its latest listing response. The unit type and unit results read
     * it with !!, which works only because their buttons get listeners after this list is set.
     */
    private var unitList1: List<PropertyUnitModel>? = null

    /**
     * Fills column 1 of the unit-level view. The text values are set at once, and the floor plan
     * image follows later from a separate detail request, so the two can appear at different
     * times.
     */
    private fun setFirstPropertyUnit(propertyUnit: PropertyUnitModel) {
        bUnit1?.text = propertyUnit.unitNoToDisplay()

        showUnitLevelTitle()
        // Requests the unit's details with an empty query map only to get a floor plan. The image
        // is set from the first FLOORPLAN_IMAGE asset; if the response has no unit or no such
        // asset, the image is left unchanged.
        RetrofitManager.instance?.getUnitBy(propertyUnit.propertyId, propertyUnit.id.toString(), HashMap(), object : ICallback<PropertyUnitDetailResponseModel> {
            override fun onComplete(error: Error?, response: Response<BasicResponseModel<PropertyUnitDetailResponseModel>>?) {
                if (response?.body()?.data?.propertyUnit != null) {
                    var list: List<UnitAsset> ? = response?.body()?.data?.propertyUnit?.getAssets(UnitAsset.UnitAssetType.FLOORPLAN_IMAGE)
                    if (!list.isNullOrEmpty()) {
                        compareUnitLevel?.setFirstFloorPlanImage(list[0].fileUri!!)
                    }
                }
            }
        })

        // Values go in this order: rooms, baths, balcony, size, kitchen name, service yard,
        // utility room and price. Size and service yard are both formatted through value_sqft. The
        // kitchen and utility room strings are null when configModel is null.
        compareUnitLevel?.setFirstValues(
            propertyUnit.rooms.toString(),
            propertyUnit.baths.toString(),
            propertyUnit.balcony.toString(),
            resources.getString(R.string.value_sqft, propertyUnit.sizeFt2.toString()),
            ApplicationState.getInstance().configModel?.getKitchenName(propertyUnit.kitchenType),
            resources.getString(R.string.value_sqft, propertyUnit.serviceYard.toString()),
            (ApplicationState.getInstance().configModel?.boolString(propertyUnit.utilityRoom)),
            Util.formatPrice(propertyUnit.price, true, propertyData1)
        )

        // The unit-level view becomes visible as soon as any one column has a unit; only
        // hideUnitLevelCompareLayout hides it again.
        compareUnitLevel?.visibility = View.VISIBLE
    }

    /**
     * Same steps as setFirstPropertyUnit, but for column 2, with the price formatted using
     * propertyData2.
     */
    private fun setSecondPropertyUnit(propertyUnit: PropertyUnitModel) {
        bUnit2?.text = propertyUnit.unitNoToDisplay()

        showUnitLevelTitle()
        RetrofitManager.instance?.getUnitBy(propertyUnit.propertyId, propertyUnit.id.toString(), HashMap(), object : ICallback<PropertyUnitDetailResponseModel> {
            override fun onComplete(error: Error?, response: Response<BasicResponseModel<PropertyUnitDetailResponseModel>>?) {
                if (response?.body()?.data?.propertyUnit != null) {
                    var list: List<UnitAsset> ? = response?.body()?.data?.propertyUnit?.getAssets(UnitAsset.UnitAssetType.FLOORPLAN_IMAGE)
                    if (!list.isNullOrEmpty()) {
                        compareUnitLevel?.setSecondFloorPlanImage(list!![0].fileUri)
                    }
                }
            }
        })

        compareUnitLevel?.setSecondValues(
            propertyUnit.rooms.toString(),
            propertyUnit.baths.toString(),
            propertyUnit.balcony.toString(),
            resources.getString(R.string.value_sqft, propertyUnit.sizeFt2.toString()),
            ApplicationState.getInstance().configModel?.getKitchenName(propertyUnit.kitchenType),
            resources.getString(R.string.value_sqft, propertyUnit.serviceYard.toString()),
            (ApplicationState.getInstance().configModel?.boolString(propertyUnit.utilityRoom)),
            Util.formatPrice(propertyUnit.price, true, propertyData2)
        )

        compareUnitLevel?.visibility = View.VISIBLE
    }

    /**
     * Same steps as setFirstPropertyUnit, but for column 3, with the price formatted using
     * propertyData3.
     */
    private fun setThirdPropertyUnit(propertyUnit: PropertyUnitModel) {
        bUnit3?.text = propertyUnit.unitNoToDisplay()

        showUnitLevelTitle()
        RetrofitManager.instance?.getUnitBy(propertyUnit.propertyId, propertyUnit.id.toString(), HashMap(), object : ICallback<PropertyUnitDetailResponseModel> {
            override fun onComplete(error: Error?, response: Response<BasicResponseModel<PropertyUnitDetailResponseModel>>?) {
                if (response?.body()?.data?.propertyUnit != null) {
                    var list: List<UnitAsset> ? = response?.body()?.data?.propertyUnit?.getAssets(UnitAsset.UnitAssetType.FLOORPLAN_IMAGE)
                    if (!list.isNullOrEmpty()) {
                        compareUnitLevel?.setThirdFloorPlanImage(list!![0].fileUri)
                    }
                }
            }
        })

        compareUnitLevel?.setThirdValues(
            propertyUnit.rooms.toString(),
            propertyUnit.baths.toString(),
            propertyUnit.balcony.toString(),
            resources.getString(R.string.value_sqft, propertyUnit.sizeFt2.toString()),
            ApplicationState.getInstance().configModel?.getKitchenName(propertyUnit.kitchenType),
            resources.getString(R.string.value_sqft, propertyUnit.serviceYard.toString()),
            (ApplicationState.getInstance().configModel?.boolString(propertyUnit.utilityRoom)),
            Util.formatPrice(propertyUnit.price, true, propertyData3)
        )

        compareUnitLevel?.visibility = View.VISIBLE
    }

    /**
     * Same steps as setFirstPropertyUnit, but for column 4, with the price formatted using
     * propertyData4.
     */
    private fun setFourthPropertyUnit(propertyUnit: PropertyUnitModel) {
        bUnit4?.text = propertyUnit.unitNoToDisplay()

        showUnitLevelTitle()
        RetrofitManager.instance?.getUnitBy(propertyUnit.propertyId, propertyUnit.id.toString(), HashMap(), object : ICallback<PropertyUnitDetailResponseModel> {
            override fun onComplete(error: Error?, response: Response<BasicResponseModel<PropertyUnitDetailResponseModel>>?) {
                if (response?.body()?.data?.propertyUnit != null) {
                    var list: List<UnitAsset> ? = response?.body()?.data?.propertyUnit?.getAssets(UnitAsset.UnitAssetType.FLOORPLAN_IMAGE)
                    if (!list.isNullOrEmpty()) {
                        compareUnitLevel?.setFourthFloorPlanImage(list!![0].fileUri)
                    }
                }
            }
        })

        compareUnitLevel?.setFourthValues(
            propertyUnit.rooms.toString(),
            propertyUnit.baths.toString(),
            propertyUnit.balcony.toString(),
            resources.getString(R.string.value_sqft, propertyUnit.sizeFt2.toString()),
            ApplicationState.getInstance().configModel?.getKitchenName(propertyUnit.kitchenType),
            resources.getString(R.string.value_sqft, propertyUnit.serviceYard.toString()),
            (ApplicationState.getInstance().configModel?.boolString(propertyUnit.utilityRoom)),
            Util.formatPrice(propertyUnit.price, true, propertyData4)
        )

        compareUnitLevel?.visibility = View.VISIBLE
    }

    /**
     * Can be called on every project pick, since it only sets the same title and visibility again.
     */
    private fun showProjectLevelTitle() {
        projectLevelTitle?.setTitle(getString(R.string.project_level_comparison))
        projectLevelTitle?.visibility = View.VISIBLE
    }

    private fun showUnitLevelTitle() {
        unitLevelTitle?.setTitle(getString(R.string.unit_level_comparison))
        unitLevelTitle?.visibility = View.VISIBLE
    }

    /**
     * Each flag is true when that unit button still shows the select_unit placeholder. The whole
     * unit-level section is hidden only when all four flags are true. A column whose unit button
     * never got the placeholder keeps its layout text and counts as false, which keeps the section
     * shown.
     */
    private fun hideUnitLevelCompareLayout() {
        var unit1Selected: Boolean  = bUnit1?.text == getString(R.string.select_unit)
        var unit2Selected: Boolean  = bUnit2?.text == getString(R.string.select_unit)
        var unit3Selected: Boolean  = bUnit3?.text == getString(R.string.select_unit)
        var unit4Selected: Boolean  = bUnit4?.text == getString(R.string.select_unit)

        if (unit1Selected && unit2Selected && unit3Selected && unit4Selected) {
            unitLevelTitle?.visibility = View.GONE
            compareUnitLevel?.visibility = View.GONE
        }
    }

    /**
     * Stores the property for later price formatting and fills column 1 of the project-level view.
     * mrtStations and each station in it are dereferenced with !!, so a null list or a null entry
     * throws here.
     */
    private fun setFirstProperty(property: Property) {
        propertyData1 = property
        bProject1?.text = property.name

        showProjectLevelTitle()
        var address = ""
        val str = StringBuilder()
        // Joins station names with a newline after every name except the last. For example,
        // stations A, B, C give "A\nB\nC"; one station gives just its name, and an empty list
        // leaves address as "".
        for (i in 0 until property.mrtStations!!.size) {
            if (i < property.mrtStations!!.size - 1) {
                str.append(property.mrtStations!![i]!!.name + "\n")
                address = str.toString()
            } else {
                str.append(property.mrtStations!![i]!!.name)
                address = str.toString()
            }
        }

        // Passes eight display fields and then the whole Property, so the project-level view can
        // read anything else it needs from it.
        compareProjectLevel?.setFirstValues(
            property.tenure,
            property.constructionDate,
            property.showflatAddress,
            property.region,
            property.totalUnits.toString(),
            property.facilities,
            property.developerLegalName,
            address,
            property
        )

        compareProjectLevel?.visibility = View.VISIBLE
    }

    /**
     * Same steps as setFirstProperty, but for column 2, stored in propertyData2.
     */
    private fun setSecondProperty(property: Property) {
        propertyData2 = property
        bProject2?.text = property.name

        showProjectLevelTitle()
        var address = ""
        val str = StringBuilder()
        for (i in 0 until property.mrtStations!!.size) {
            if (i < property.mrtStations!!.size - 1) {
                str.append(property.mrtStations!![i]!!.name + "\n")
                address = str.toString()
            } else {
                str.append(property.mrtStations!![i]!!.name)
                address = str.toString()
            }
        }

        compareProjectLevel?.setSecondValues(
            property.tenure,
            property.constructionDate,
            property.showflatAddress,
            property.region,
            property.totalUnits.toString(),
            property.facilities,
            property.developerLegalName,
            address,
            property
        )

        compareProjectLevel?.visibility = View.VISIBLE
    }

    /**
     * Same steps as setFirstProperty, but for column 3, stored in propertyData3.
     */
    private fun setThirdProperty(property: Property) {
        propertyData3 = property
        bProject3?.text = property.name

        showProjectLevelTitle()
        var address = ""
        val str = StringBuilder()
        for (i in 0 until property.mrtStations!!.size) {
            if (i < property.mrtStations!!.size - 1) {
                str.append(property.mrtStations!![i]!!.name + "\n")
                address = str.toString()
            } else {
                str.append(property.mrtStations!![i]!!.name)
                address = str.toString()
            }
        }

        compareProjectLevel?.setThirdValues(
            property.tenure,
            property.constructionDate,
            property.showflatAddress,
            property.region,
            property.totalUnits.toString(),
            property.facilities,
            property.developerLegalName,
            address,
            property
        )

        compareProjectLevel?.visibility = View.VISIBLE
    }

    /**
     * Same steps as setFirstProperty, but for column 4, stored in propertyData4.
     */
    private fun setFourthProperty(property: Property) {
        propertyData4 = property
        bProject4?.text = property.name

        showProjectLevelTitle()
        var address = ""
        val str = StringBuilder()
        for (i in 0 until property.mrtStations!!.size) {
            if (i < property.mrtStations!!.size - 1) {
                str.append(property.mrtStations!![i]!!.name + "\n")
                address = str.toString()
            } else {
                str.append(property.mrtStations!![i]!!.name)
                address = str.toString()
            }
        }

        compareProjectLevel?.setFourthValues(
            property.tenure,
            property.constructionDate,
            property.showflatAddress,
            property.region,
            property.totalUnits.toString(),
            property.facilities,
            property.developerLegalName,
            address,
            property
        )

        compareProjectLevel?.visibility = View.VISIBLE
    }

    /**
     * A picker launcher shared by all three levels: buttonType becomes the request code, and the
     * map holds whatever ids and labels that level needs. Entries are sorted by label with
     * String.compareTo, which is case-sensitive. For example, {3:"b", 1:"a", 2:"C"} sorts to C, a,
     * b, because uppercase letters come before lowercase ones.
     */
    private fun getAllPropertiesActivity(buttonType: Int, allProperties: Map<Int, String>) {
        /* Sort by project name value in map */
        val listOfAllProperties: MutableList<Map.Entry<Int, String>> = LinkedList()
        listOfAllProperties.addAll(allProperties.entries)
        // Collections.sort is stable, so entries with equal labels keep the order in which the
        // source map iterates them.
        Collections.sort(listOfAllProperties) { o1: Map.Entry<Int, String>, o2: Map.Entry<Int, String> ->
            o1.value.compareTo(o2.value)
        }

        /* Maintaining the sorted order with the help of LinkedHashMap */
        val sortedMap: MutableMap<Int, String> = LinkedHashMap()
        // Insertion order in LinkedHashMap keeps the sorted order; keys come from a map, so none
        // of them are dropped as duplicates.
        for ((key, value) in listOfAllProperties) sortedMap[key] = value

        // The two lists are parallel: index i of propertyIds belongs to index i of propertyNames.
        // The picker receives them as the "id" and "list" extras, and the result is read back from
        // its "id" and "name" extras.
        val propertyIds: ArrayList<Int> = ArrayList()
        val propertyNames: ArrayList<String> = ArrayList()
        for ((key, value) in sortedMap) {
            propertyIds.add(key)
            propertyNames.add(value)
        }

        val intent = Intent(activity, CompareList::class.java)
        intent.putIntegerArrayListExtra("id", propertyIds)
        intent.putStringArrayListExtra("list", propertyNames)
        startActivityForResult(intent, buttonType)
    }

    /**
     * Units for columns 2–4, filled and read in the same way as unitList1.
     */
    private var unitList2: List<PropertyUnitModel>? = null
    private var unitList3: List<PropertyUnitModel>? = null
    private var unitList4: List<PropertyUnitModel>? = null

    /**
     * Dispatch depends only on requestCode and on data being non-null; resultCode is not checked.
     * The meaning of id depends on the level: a property id for codes 1–4, a unit type for 5–8 and
     * a unit id for 9–12.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            val id = data.getIntExtra("id", -1)
            val name: String? = data.getStringExtra("name")

            // The reset comes first, so the unit type button shows loading without a listener and
            // the old unit button is hidden before the new request starts.
            if (requestCode == PROPERTY_1) {
                resetButtonsOn(PROPERTY_1)

                bProject1?.text = name
                setFirstProperty(PropertyRepository.instance!!.getProperty(id))

                // The Call is stored so a later pick on this column's project button can cancel
                // it.
                request1 = getPropertyUnitsStats(id, object : ICallback<PropertyUnitListingResponseModel> {
                    override fun onComplete(error: Error?, response: Response<BasicResponseModel<PropertyUnitListingResponseModel>>?) {
                        // Any non-null response enables the unit type button and stores the
                        // listing. The body and its data are then dereferenced with !!.
                        if (response != null) {
                            bUnitType1?.setBackgroundResource(R.color.white)
                            bUnitType1?.setText(R.string.select_unit_type)

                            /* One entry per unit type name */
                            val map: MutableMap<Int, String> = HashMap()
                            unitList1 = response.body()!!.data!!.propertyUnits
                            for (ob in unitList1!!) {
                                if (!map.containsValue(ob.name)) {
                                    map[ob.type] = ob.name!!
                                }
                            }

                            // The listener captures this map, so the unit type picker always
                            // offers the choices from the latest listing response.
                            bUnitType1?.setOnClickListener {
                                getAllPropertiesActivity(PROPERTY_UNIT_STATS_1, map)
                            }
                        } else {
                            // The alert shows only if the call was not cancelled and the fragment
                            // is still attached, so a listing replaced by a new project pick fails
                            // silently.
                            if (!request1!!.isCanceled && isAdded) {
                                Util.showAlertMessage(activity!!, getString(R.string.api_no_data_title), getString(R.string.api_no_data_msg))
                            }
                        }
                    }
                })

                // Shown at once in its loading state; it becomes clickable only when the response
                // above arrives.
                bUnitType1?.visibility = View.VISIBLE
            } else if (requestCode == PROPERTY_2) {
                resetButtonsOn(PROPERTY_2)

                bProject2?.text = name
                setSecondProperty(PropertyRepository.instance!!.getProperty(id))

                request2 = getPropertyUnitsStats(id, object : ICallback<PropertyUnitListingResponseModel> {
                    override fun onComplete(error: Error?, response: Response<BasicResponseModel<PropertyUnitListingResponseModel>>?) {
                        if (response != null) {
                            bUnitType2!!.setBackgroundResource(R.color.white)
                            bUnitType2!!.setText(R.string.select_unit_type)

                            /* One entry per unit type name */
                            val map: MutableMap<Int, String> = HashMap()
                            unitList2 = response.body()!!.data!!.propertyUnits
                            for (ob in unitList2!!) {
                                if (!map.containsValue(ob.name)) {
                                    map[ob.type] = ob.name!!
                                }
                            }

                            bUnitType2?.setOnClickListener {
                                getAllPropertiesActivity(PROPERTY_UNIT_STATS_2, map)
                            }
                        } else {
                            if (!request2!!.isCanceled && isAdded) {
                                Util.showAlertMessage(activity!!, getString(R.string.api_no_data_title), getString(R.string.api_no_data_msg))
                            }
                        }
                    }
                })

                bUnitType2?.visibility = View.VISIBLE
            } else if (requestCode == PROPERTY_3) {
                resetButtonsOn(PROPERTY_3)

                bProject3?.text = name
                setThirdProperty(PropertyRepository.instance!!.getProperty(id))

                request3 = getPropertyUnitsStats(id, object : ICallback<PropertyUnitListingResponseModel> {
                    override fun onComplete(error: Error?, response: Response<BasicResponseModel<PropertyUnitListingResponseModel>>?) {
                        if (response != null) {
                            bUnitType3?.setBackgroundResource(R.color.white)
                            bUnitType3?.setText(R.string.select_unit_type)

                            /* One entry per unit type name */
                            val map: MutableMap<Int, String> = HashMap()
                            unitList3 = response.body()!!.data!!.propertyUnits
                            for (ob in unitList3!!) {
                                if (!map.containsValue(ob.name)) {
                                    map[ob.type] = ob.name!!
                                }
                            }

                            bUnitType3?.setOnClickListener {
                                getAllPropertiesActivity(PROPERTY_UNIT_STATS_3, map)
                            }
                        } else {
                            if (!request3!!.isCanceled && isAdded) {
                                Util.showAlertMessage(activity!!, getString(R.string.api_no_data_title), getString(R.string.api_no_data_msg))
                            }
                        }
                    }
                })

                bUnitType3?.visibility = View.VISIBLE
            } else if (requestCode == PROPERTY_4) {
                resetButtonsOn(PROPERTY_4)

                bProject4?.text = name
                setFourthProperty(PropertyRepository.instance!!.getProperty(id))

                request4 = getPropertyUnitsStats(id, object : ICallback<PropertyUnitListingResponseModel> {
                    override fun onComplete(error: Error?, response: Response<BasicResponseModel<PropertyUnitListingResponseModel>>?) {
                        if (response != null) {
                            bUnitType4!!.setBackgroundResource(R.color.white)
                            bUnitType4!!.setText(R.string.select_unit_type)

                            /* One entry per unit type name */
                            val map: MutableMap<Int, String> = HashMap()
                            unitList4 = response.body()!!.data!!.propertyUnits
                            for (ob in unitList4!!) {
                                if (!map.containsValue(ob.name)) {
                                    map[ob.type] = ob.name!!
                                }
                            }

                            bUnitType4?.setOnClickListener {
                                getAllPropertiesActivity(PROPERTY_UNIT_STATS_4, map)
                            }
                        } else {
                            if (!request4!!.isCanceled && isAdded) {
                                Util.showAlertMessage(activity!!, getString(R.string.api_no_data_title), getString(R.string.api_no_data_msg))
                            }
                        }
                    }
                })

                bUnitType4?.visibility = View.VISIBLE
            } else if (requestCode == PROPERTY_UNIT_STATS_1) {
                bUnitType1?.text = name
                bUnit1?.setBackgroundResource(R.color.white)
                bUnit1?.setText(R.string.select_unit)
                resetButtonsOn(PROPERTY_UNIT_STATS_1)

                // Lists unit id to display number for the units of the chosen type only. For
                // example, units 10 (type 1) and 11 (type 2) with type 1 chosen give {10: the
                // number of unit 10}.
                val map: MutableMap<Int, String> = HashMap()
                for (ob in unitList1!!) {
                    if (ob.type == id) {
                        map[ob.id] = ob.unitNoToDisplay(true)
                    }
                }

                bUnit1?.setOnClickListener {
                    getAllPropertiesActivity(UNIT_1, map)
                }

                // Column 2 follows the same unit type steps as column 1, using unitList2 and
                // bUnit2.
                bUnit1?.visibility = View.VISIBLE
            } else if (requestCode == PROPERTY_UNIT_STATS_2) {
                bUnitType2?.text = name
                bUnit2?.setBackgroundResource(R.color.white)
                bUnit2?.setText(R.string.select_unit)
                resetButtonsOn(PROPERTY_UNIT_STATS_2)

                val map: MutableMap<Int, String> = HashMap()
                for (ob in unitList2!!) {
                    if (ob.type == id) {
                        map[ob.id] = ob.unitNoToDisplay(true)
                    }
                }

                bUnit2?.setOnClickListener {
                    getAllPropertiesActivity(UNIT_2, map)
                }

                // Column 3 follows the same unit type steps as column 1, using unitList3 and
                // bUnit3.
                bUnit2?.visibility = View.VISIBLE
            } else if (requestCode == PROPERTY_UNIT_STATS_3) {
                bUnitType3?.text = name
                bUnit3?.setBackgroundResource(R.color.white)
                bUnit3?.setText(R.string.select_unit)
                resetButtonsOn(PROPERTY_UNIT_STATS_3)

                val map: MutableMap<Int, String> = HashMap()
                for (ob in unitList3!!) {
                    if (ob.type == id) {
                        map[ob.id] = ob.unitNoToDisplay(true)
                    }
                }

                bUnit3?.setOnClickListener {
                    getAllPropertiesActivity(UNIT_3, map)
                }

                // Column 4 follows the same unit type steps as column 1, using unitList4 and
                // bUnit4.
                bUnit3?.visibility = View.VISIBLE
            } else if (requestCode == PROPERTY_UNIT_STATS_4) {
                bUnitType4?.text = name
                bUnit4?.setBackgroundResource(R.color.white)
                bUnit4?.setText(R.string.select_unit)
                resetButtonsOn(PROPERTY_UNIT_STATS_4)

                val map: MutableMap<Int, String> = HashMap()
                for (ob in unitList4!!) {
                    if (ob.type == id) {
                        map[ob.id] = ob.unitNoToDisplay(true)
                    }
                }

                bUnit4?.setOnClickListener {
                    getAllPropertiesActivity(UNIT_4, map)
                }

                bUnit4?.visibility = View.VISIBLE
            } else if (requestCode == UNIT_1) {
                bUnit1?.text = name
                for (ob in unitList1!!) {
                    if (ob.id == id) {
                        setFirstPropertyUnit(ob)
                    }
                }
            } else if (requestCode == UNIT_2) {
                bUnit2?.text = name
                for (ob in unitList2!!) {
                    if (ob.id == id) {
                        setSecondPropertyUnit(ob)
                    }
                }
            } else if (requestCode == UNIT_3) {
                bUnit3?.text = name
                for (ob in unitList3!!) {
                    if (ob.id == id) {
                        setThirdPropertyUnit(ob)
                    }
                }
            } else if (requestCode == UNIT_4) {
                bUnit4?.text = name
                for (ob in unitList4!!) {
                    if (ob.id == id) {
                        setFourthPropertyUnit(ob)
                    }
                }
            }
        }
    }

    /**
     * For project codes, it removes the unit type listener so no picker can open with the old
     * column's map, shows the loading state and hides the unit button. For unit type codes, it
     * clears that column's unit values and may hide the whole unit section. For unit codes 9–12,
     * it does nothing.
     */
    private fun resetButtonsOn(buttonType: Int) {
        if (buttonType == PROPERTY_1) {
            bUnitType1?.setOnClickListener(null)
            bUnitType1?.setBackgroundColor(resources.getColor(R.color.gray50))
            bUnitType1?.text = resources.getString(R.string.loading)
            bUnit1?.visibility = View.GONE
        } else if (buttonType == PROPERTY_2) {
            bUnitType2?.setOnClickListener(null)
            bUnitType2?.setBackgroundColor(resources.getColor(R.color.gray50))
            bUnitType2?.text = resources.getString(R.string.loading)
            bUnit2?.visibility = View.GONE
        } else if (buttonType == PROPERTY_3) {
            bUnitType3?.setOnClickListener(null)
            bUnitType3?.setBackgroundColor(resources.getColor(R.color.gray50))
            bUnitType3?.text = resources.getString(R.string.loading)
            bUnit3?.visibility = View.GONE
        } else if (buttonType == PROPERTY_4) {
            bUnitType4?.setOnClickListener(null)
            bUnitType4?.setBackgroundColor(resources.getColor(R.color.gray50))
            bUnitType4?.text = resources.getString(R.string.loading)
            bUnit4?.visibility = View.GONE
        } else if (buttonType == PROPERTY_UNIT_STATS_1) {
            // Clears only column 1's unit values; the shared view stays visible unless every
            // column's unit button shows the placeholder.
            compareUnitLevel?.hideFirstValues()
            hideUnitLevelCompareLayout()
        } else if (buttonType == PROPERTY_UNIT_STATS_2) {
            compareUnitLevel?.hideSecondValues()
            hideUnitLevelCompareLayout()
        } else if (buttonType == PROPERTY_UNIT_STATS_3) {
            compareUnitLevel?.hideThirdValues()
            hideUnitLevelCompareLayout()
        } else if (buttonType == PROPERTY_UNIT_STATS_4) {
            compareUnitLevel?.hideFourthValues()
            hideUnitLevelCompareLayout()
        }
    }

}
