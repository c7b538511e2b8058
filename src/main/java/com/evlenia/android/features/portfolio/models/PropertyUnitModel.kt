/*
 * Holds one property unit as parsed from server JSON, and turns its raw fields into display
 * values: a unit label, localized texts, list-split texts, unit type names and asset URLs. Gson
 * fills the fields directly in the companion parsers, bypassing the custom getters, and the
 * getters then derive values on read. Several getters lazily cache into their backing fields
 * (unitNo, unitNoToDisplay), so a result depends on what the fields held the first time it was
 * read. Localized getters and the type-name getters read the shared ApplicationState singleton,
 * which must be set up before they are used.
 */
package com.evlenia.android.features.portfolio.models

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.evlenia.android.features.agents.eoi.enums.SaleStatus
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.models.PropertyUnitStatus
import com.evlenia.android.util.Util
import org.json.JSONException
import java.io.Serializable

/**
 * Serializable so a unit can be passed between screens; Comparable orders units by id alone.
 */
open class PropertyUnitModel : Serializable, Comparable<PropertyUnitModel> {

    /**
     * Raw unit number as sent by the server, possibly containing letters; unitNo and
     * unitNoToDisplay both derive from it.
     */
    @Expose
    @SerializedName("unit_no")
    var unitNoWithChar = ""

    // When not set, taken from the first numeric part of unitNoWithChar
    var unitNo: Int = 0
        get() {
            // Zero means not derived yet, so a number of 0 is recomputed on every read; any
            // non-zero value, whether set or derived, is kept.
            if (field == 0) {
                // Takes the first split part that parses as an Int: if the split yields "12" and
                // "A" for "12A", unitNo becomes 12; with no numeric part it stays 0.
                field = Util.splitDigitAndText(unitNoWithChar).firstOrNull {
                    it.toIntOrNull() != null
                }?.let { it.toInt() } ?: 0
            }

            return field
        }

    @Expose
    @SerializedName("house_no")
    var houseNo: String? = null

    /**
     * Nullable because the JSON may carry null here; reservePrice maps null to 0.0 for callers.
     */
    @Expose
    @SerializedName("reserve_price")
    private var reservePriceOriginal: Double? = 0.0

    @Expose
    @SerializedName("price")
    private var priceOriginal: Double? = 0.0

    /**
     * Cache for unitNoToDisplay(); once non-empty it is no longer rebuilt from namedId, houseNo or
     * floorNo.
     */
    private var unitNoToDisplay = ""

    var isSold = false

    var id: Int = 0
    @Expose
    @SerializedName("named_id")
    var namedId: String? = null

    @Expose
    @SerializedName("property_id")
    var propertyId: Int = 0

    @Expose
    @SerializedName("stack_id")
    var stackId: Int = 0

    @Expose
    @SerializedName("floor_no")
    var floorNo: Int = 0

    @Expose
    @SerializedName("floor_plan")
    var floorPlan: String? = null

    @Expose
    @SerializedName("floor_plan_3d")
    var floorPlan3d: String? = null

    @Expose
    @SerializedName("type")
    var type: Int = 0

    @Expose
    @SerializedName("category")
    var category: Int = 0

    @Expose
    @SerializedName("size_m2")
    var sizeM2: Float = 0f

    @Expose
    @SerializedName("size_ft2")
    var sizeFt2: Float = 0f

    @Expose
    @SerializedName("rooms")
    var rooms: Int = 0

    @Expose
    @SerializedName("utility_toilet")
    var utilityToilet: Int = 0

    var baths: Int = 0

    @Expose
    @SerializedName("bath_tub")
    var bathTub: Int = 0

    var study: Int = 0

    @Expose
    @SerializedName("store_rooms")
    var storeRooms: Int = 0

    @Expose
    @SerializedName("household_shelter")
    var houseHoldShelter: Int = 0

    @Expose
    @SerializedName("utility_room")
    var utilityRoom: Int = 0

    var pes: Int = 0

    @Expose
    @SerializedName("psf")
    var psf: Int = 0

    @Expose
    @SerializedName("wet_kitchen")
    var weKitchen: Int = 0

    @Expose
    @SerializedName("dry_kitchen")
    var dryKitchen: Int = 0

    @Expose
    @SerializedName("kitchen_type")
    var kitchenType: Int = 0

    @Expose
    @SerializedName("flooring_kitchen")
    var flooringKitchen: Int = 0

    @Expose
    @SerializedName("flooring_living_dining")
    var flooringLivingDining: Int = 0

    @Expose
    @SerializedName("flooring_rooms")
    var flooringRooms: Int = 0

    @Expose
    @SerializedName("tiling_rooms")
    var tilingsRooms: Int = 0

    @Expose
    @SerializedName("tiling_master")
    var tilingMaster: Int = 0

    var balcony: Int = 0

    var planter: Int = 0

    @Expose
    @SerializedName("service_yard")
    var serviceYard: Int = 0

    /**
     * The getter looks the text up under "floorplans.<floorPlanId>.special_spaces" and passes the
     * stored field along, so units sharing a floor plan id read the same key.
     */
    @Expose
    @SerializedName("special_spaces")
    var specialSpaces: String? = null
        get() = ApplicationState.getInstance().getLocalizedText("floorplans." + floorPlanId + ".special_spaces", field)

    var features: String? = null
        get() = ApplicationState.getInstance().getLocalizedText("floorplans." + floorPlanId + ".features", field)

    var appliances: String? = null
        get() = ApplicationState.getInstance().getLocalizedText("floorplans." + floorPlanId + ".appliances", field)

    private var specifications: String? = null
        get() = ApplicationState.getInstance().getLocalizedText("floorplans." + floorPlanId + ".specifications", field)

    val reservePrice: Double
        get() = if (reservePriceOriginal == null) 0.0 else reservePriceOriginal!!

    val price: Double
        get() = if (priceOriginal == null) 0.0 else priceOriginal!!

    @Expose
    @SerializedName("price_type")
    var priceType: Int = 0

    var options: String? = null
        get() = ApplicationState.getInstance().getLocalizedText("floorplans." + floorPlanId + ".options", field)


    @Expose
    @SerializedName("created_by")
    var createdBy: Int = 0

    @Expose
    @SerializedName("updated_by")
    var updatedBy: Int = 0

    @Expose
    @SerializedName("status")
    var status: Int = 0

    @Expose
    @SerializedName("created_at")
    var createdAt: String? = null

    @Expose
    @SerializedName("updated_at")
    var updatedAt: String? = null

    var thumb: String? = null

    @Expose
    @SerializedName("stack_name")
    var stackName: String? = null

    @Expose
    @SerializedName("reserved_at")
    var reservedAt: String? = null

    /**
     * Unlike the floor plan texts, the name key is built from this unit's own id.
     */
    @Expose
    @SerializedName("name")
    var name: String? = null
        get() = ApplicationState.getInstance().getLocalizedText("units." + this.id + ".name", field)

    @Expose
    @SerializedName("selected_by")
    var selectedBy: Int? = null

    @Expose
    @SerializedName("reserved_by")
    var reservedBy: Int? = null

    @Expose
    @SerializedName("view_count")
    var viewCount: String? = null

    @Expose
    @SerializedName("unit_assets")
    var unitAssets: ArrayList<UnitAsset>? = null

    @Expose
    @SerializedName("start_price")
    var startPrice: Int = 0

    @Expose
    @SerializedName("end_price")
    var end_price: Int = 0

    var propertyDes: String? = null

    var tenure: String? = null

    @Expose
    @SerializedName("floor_plan_id")
    var floorPlanId: Int = 0

    @Expose
    @SerializedName("sale_status")
    var saleStatus: SaleStatus? = null

    @Expose
    @SerializedName("reissued_from_sale_id")
    var reissuedFromSaleId: Int? = null

    @Expose
    @SerializedName("share_value")
    var share_value: Int? = null


    /**
     * Label preference: namedId, else houseNo, else floor plus "-" plus unitNoWithChar. With no
     * namedId or houseNo, floorNo 5 and unitNoWithChar "12", the label is Util.formatDay(5) +
     * "-12"; it contains a dash, so it gets a leading "#" unless withoutHash is set.
     */
    fun unitNoToDisplay(withoutHash: Boolean = false): String {

        if (unitNoToDisplay.isEmpty()) {

            unitNoToDisplay = if (!namedId.isNullOrEmpty()) namedId ?: "" else {

                if (houseNo.isNullOrEmpty()) {
                    Util.formatDay(floorNo) + "-" + unitNoWithChar
                } else {
                    houseNo ?: ""
                }
            }

            // Applies the hash only when building the cache; the block below handles the case
            // where the label was already cached.
            if (!unitNoToDisplay.startsWith("#") && unitNoToDisplay.contains("-") && !withoutHash) {
                unitNoToDisplay = "#$unitNoToDisplay"
            }

        }

        // Adjusts the cached string in place, so a call with withoutHash = true leaves the cache
        // without "#", and the next default call adds it back. Labels without a dash, such as a
        // plain namedId, never get a "#".
        if (withoutHash) {
            if (unitNoToDisplay.startsWith("#")) unitNoToDisplay = unitNoToDisplay.replaceFirst("#", "")
        } else if (!unitNoToDisplay.startsWith("#") && unitNoToDisplay.contains("-")) {
            unitNoToDisplay = "#$unitNoToDisplay"
        }

        return unitNoToDisplay
    }

    val statusDescription: String
        get() {

            // The key combines unit id and status code, and PropertyUnitStatus.getString(status)
            // is passed as the second argument; the fixed string is used only when the lookup
            // returns null.
            return ApplicationState.getInstance()
                .getLocalizedText("units.$id.$status", PropertyUnitStatus.getString(status))
                ?: "\n%s"
        }

    val isCommercialUnit: Boolean
        get() {

            // True only when category equals 7.
            return category == 7
        }

    /**
     * Kotlin's split(String) matches literally, so "\\n" splits on a backslash followed by n, not
     * on a real newline character. An empty or null text yields an empty list. The same rule holds
     * for the three getters below.
     */
    val splitSpecialSpaces: ArrayList<String> get() {
        val splitSpecialSpaces = ArrayList<String>()

        if (!TextUtils.isEmpty(specialSpaces))
            splitSpecialSpaces.addAll(specialSpaces!!.split("\\n"))


        return splitSpecialSpaces
    }

    val splitFeatures: ArrayList<String> get() {

        val splitFeatures = ArrayList<String>()

        if (!TextUtils.isEmpty(features))
            splitFeatures.addAll(features!!.split("\\n"))

        return splitFeatures
    }

    val splitAppliances: ArrayList<String> get() {

        val splitAppliances = ArrayList<String>()

        if (!TextUtils.isEmpty(appliances))
            splitAppliances.addAll(appliances!!.split("\\n"))

        return splitAppliances
    }

    val splitSpecifications: ArrayList<String> get() {

        val splitSpecifications = ArrayList<String>()

        if (!TextUtils.isEmpty(specifications))
            splitSpecifications.addAll(specifications!!.split("\\n"))

        return splitSpecifications
    }

    /**
     * The localized name wins whenever it is non-null; otherwise the type name comes from
     * configModel, whose !! throws if the config is not loaded, and type 0 gives "".
     */
    val unitTypeName: String? get() {

        if (this.name != null)
            return this.name

        return if (this.type != 0) ApplicationState.getInstance().configModel!!.getUnitTypeName(this.type) else ""
    }

    /**
     * Same rule as unitTypeName without the name override; a null short name from the config
     * becomes "".
     */
    val unitTypeShortName: String get() {

        return if (this.type != 0) {
            ApplicationState.getInstance().configModel!!.getUnitTypeShortName(this.type) ?: ""
        } else {
            ""
        }
    }

    /**
     * An empty types list returns every asset; otherwise an asset is added once for each entry in
     * types whose intVal matches it, so duplicate entries in types give duplicate results. Asset
     * order is kept.
     */
    fun getAssets(types: java.util.ArrayList<UnitAsset.UnitAssetType>): List<UnitAsset> {

        val array = ArrayList<UnitAsset>()

        val assets = this.unitAssets
        if (assets != null && assets.size > 0) {
            for (asset in assets) {
                if (types.size > 0) {
                    for (type in types) {
                        if (asset.type == type.intVal) {
                            array.add(asset)
                        }
                    }
                } else {
                    array.add(asset)
                }
            }
        }

        return array
    }


    /**
     * Convenience wrapper that filters on a single asset type.
     */
    fun getAssets(type: UnitAsset.UnitAssetType): List<UnitAsset> {

        val types = ArrayList<UnitAsset.UnitAssetType>()
        types.add(type)
        return getAssets(types)
    }

    /**
     * Compares through UnitAssetType.unitValueOf rather than intVal, skips assets with a null or
     * empty fileUri and prefixes the rest with amazonBucketUrl to make full URLs.
     */
    fun getAssetsUrlByType(type: UnitAsset.UnitAssetType): ArrayList<String> {

        val assets = ArrayList<String>()
        val unitAssets = this.unitAssets
        if (unitAssets != null && unitAssets.size > 0) {
            for (asset in unitAssets) {
                if (UnitAsset.UnitAssetType.unitValueOf(asset.type) == type) {

                    val fileUri = asset.fileUri

                    if (!fileUri.isNullOrEmpty())
                    assets.add(ApplicationState.getInstance().amazonBucketUrl + asset.fileUri)
                }
            }
        }

        return assets
    }

    /**
     * First 360 floor plan URI in asset order, or null when the unit has none.
     */
    fun get360Url(): String? {
        val assets = get360AssetsUrls()

        if (assets.isNotEmpty()) {
            return assets[0]
        }

        return null
    }

    /**
     * Unlike getAssetsUrlByType, it returns fileUri without the bucket prefix and keeps null URIs
     * as "" entries.
     */
    fun get360AssetsUrls(): ArrayList<String> {

        val assets = ArrayList<String>()
        val unitAssets = this.unitAssets
        if (unitAssets != null && unitAssets.size > 0) {
            for (asset in unitAssets) {
                if (UnitAsset.UnitAssetType.unitValueOf(asset.type) == UnitAsset.UnitAssetType.FLOOR_PLAN_360) {
                    assets.add(asset.fileUri ?: "")
                }
            }
        }

        return assets
    }


    /**
     * Ascending by id, so sorting a list of units orders them by id.
     */
    override fun compareTo(other: PropertyUnitModel): Int {
        return id.compareTo(other.id)
    }

    override fun hashCode(): Int {
        return id.toInt()
    }

    override fun equals(other: Any?): Boolean {
        return super.equals(other)
    }

    /**
     * Copies field by field. houseNo, saleStatus, reissuedFromSaleId, share_value and the
     * unitNoToDisplay cache are not copied and keep their defaults. The unitAssets list is the
     * same instance in both objects.
     */
    constructor(propertyUnitModel: PropertyUnitModel) {
        isSold = propertyUnitModel.isSold
        id = propertyUnitModel.id
        namedId = propertyUnitModel.namedId
        propertyId = propertyUnitModel.propertyId
        stackId = propertyUnitModel.stackId
        floorNo = propertyUnitModel.floorNo
        floorPlan = propertyUnitModel.floorPlan
        floorPlan3d = propertyUnitModel.floorPlan3d
        unitNoWithChar = propertyUnitModel.unitNoWithChar
        // Reading the source's unitNo runs its lazy derivation, so the copy receives the derived
        // number.
        unitNo = propertyUnitModel.unitNo
        type = propertyUnitModel.type
        category = propertyUnitModel.category
        sizeM2 = propertyUnitModel.sizeM2
        sizeFt2 = propertyUnitModel.sizeFt2
        rooms = propertyUnitModel.rooms
        utilityToilet = propertyUnitModel.utilityToilet
        baths = propertyUnitModel.baths
        bathTub = propertyUnitModel.bathTub
        study = propertyUnitModel.study
        storeRooms = propertyUnitModel.storeRooms
        houseHoldShelter = propertyUnitModel.houseHoldShelter
        utilityRoom = propertyUnitModel.utilityRoom
        pes = propertyUnitModel.pes
        psf = propertyUnitModel.psf
        weKitchen = propertyUnitModel.weKitchen
        dryKitchen = propertyUnitModel.dryKitchen
        kitchenType = propertyUnitModel.kitchenType
        flooringKitchen = propertyUnitModel.flooringKitchen
        flooringLivingDining = propertyUnitModel.flooringLivingDining
        flooringRooms = propertyUnitModel.flooringRooms
        tilingsRooms = propertyUnitModel.tilingsRooms
        tilingMaster = propertyUnitModel.tilingMaster
        balcony = propertyUnitModel.balcony
        planter = propertyUnitModel.planter
        serviceYard = propertyUnitModel.serviceYard
        // These reads go through the localized getters, so the copy stores the already localized
        // text in its fields and localizes it again when read.
        specialSpaces = propertyUnitModel.specialSpaces
        features = propertyUnitModel.features
        appliances = propertyUnitModel.appliances
        specifications = propertyUnitModel.specifications
        reservePriceOriginal = propertyUnitModel.reservePriceOriginal
        priceOriginal = propertyUnitModel.priceOriginal
        priceType = propertyUnitModel.priceType
        options = propertyUnitModel.options
        createdBy = propertyUnitModel.createdBy
        updatedBy = propertyUnitModel.updatedBy
        status = propertyUnitModel.status
        createdAt = propertyUnitModel.createdAt
        updatedAt = propertyUnitModel.updatedAt
        thumb = propertyUnitModel.thumb
        stackName = propertyUnitModel.stackName
        reservedAt = propertyUnitModel.reservedAt
        name = propertyUnitModel.name
        selectedBy = propertyUnitModel.selectedBy
        reservedBy = propertyUnitModel.reservedBy
        viewCount = propertyUnitModel.viewCount
        unitAssets = propertyUnitModel.unitAssets
        startPrice = propertyUnitModel.startPrice
        end_price = propertyUnitModel.end_price
        propertyDes = propertyUnitModel.propertyDes
        tenure = propertyUnitModel.tenure
        floorPlanId = propertyUnitModel.floorPlanId
    }

    /**
     * No-arg constructor used by Gson, so the field initializers above run before parsing.
     */
    constructor()



    companion object {

        // Each entry of the object under key becomes one parsed unit, mapped by its JSON property
        // name. Any exception, such as a value that is not an object, is printed and stops the
        // loop, returning only the entries parsed so far. A missing key gives an empty map.
        @JvmStatic
        fun parseToUnitModelMap(jsonObject: JsonObject, key: String?): HashMap<String, PropertyUnitModel> {

            val map = HashMap<String, PropertyUnitModel>()

            try {

                if (jsonObject.has(key)) {
                    val typeJson = jsonObject.getAsJsonObject(key)
                    if (typeJson != null) {

                        for (entry in typeJson.entrySet()) {
                            val id = entry.key
                            val propertyUnit =
                                parseToUnitModel(entry.value.asJsonObject)!!
                            map[id] = propertyUnit
                        }
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }

            return map
        }

        // Serializes the tree back to a string and lets Gson map it onto a new instance by field,
        // so the custom getters and the unitNo derivation run only later, when the fields are
        // read.
        @Throws(JSONException::class)
        fun parseToUnitModel(jsonObject: JsonObject): PropertyUnitModel? {

            return Gson().fromJson(jsonObject.toString(), PropertyUnitModel::class.java)
        }
    }
}
