/*
 * Gson-mapped floor plan that localizes its text fields on read. The name, options,
 * special_spaces, features, appliances and specifications getters ask ApplicationState for text
 * under a key built from the plan id and pass the stored value along. Every other field returns
 * the raw JSON value. All fields are nullable, so absent keys stay null.
 */
package com.evlenia.android.features.properties.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.evlenia.android.features.properties.models.assetsmodel.FloorPlanAssetModel
import com.evlenia.android.managers.ApplicationState

class FloorPlan {
    @SerializedName("id")
    @Expose
    var id: Int? = null
    @SerializedName("property_id")
    @Expose
    var propertyId: Int? = null
    /**
     * Only the getter localizes, and the setter stores the raw value, so a value that is assigned
     * and then read back can differ.
     */
    @SerializedName("name")
    @Expose
    var name: String? = null
        get() {
            // With id 12 the key is floorplans.12.name; a null id turns it into
            // floorplans.null.name through string concatenation.
            return ApplicationState.getInstance().getLocalizedText("floorplans." + id + ".name", field)
        }

    @SerializedName("code")
    @Expose
    var code: String? = null

    /**
     * Both metric and imperial sizes come from JSON, and neither is computed from the other here.
     */
    @SerializedName("size_m2")
    @Expose
    var sizeM2: Double? = null

    @SerializedName("size_ft2")
    @Expose
    var sizeFt2: Double? = null

    @SerializedName("rooms")
    @Expose
    var rooms: Int? = null

    @SerializedName("baths")
    @Expose
    var baths: Int? = null

    @SerializedName("bath_tub")
    @Expose
    var bathTub: Int? = null

    @SerializedName("pes")
    @Expose
    var pes: Int? = null

    @SerializedName("utility_toilet")
    @Expose
    var utilityToilet: Int? = null

    @SerializedName("utility_room")
    @Expose
    var utilityRooms: Int? = null

    /**
     * Unlike the neighbouring counts, this field is declared as a String.
     */
    @SerializedName("dry_kitchen")
    @Expose
    var dryKitchen: String? = null

    @SerializedName("wet_kitchen")
    @Expose
    var wetKitchen: Int? = null

    @SerializedName("service_yard")
    @Expose
    var serviceYard: Int? = null

    @SerializedName("kitchen_type")
    @Expose
    var kitchenType: Int? = null

    @SerializedName("balcony")
    @Expose
    var balcony: String? = null

    @SerializedName("study")
    @Expose
    var study: String? = null

    @SerializedName("planter")
    @Expose
    var planter: Int? = null

    @SerializedName("flooring_living_dining")
    @Expose
    var flooringLivingDining: Int? = null

    @SerializedName("flooring_kitchen")
    @Expose
    var flooringKitchen: Int? = null

    @SerializedName("flooring_rooms")
    @Expose
    var flooringRooms: Int? = null

    @SerializedName("tiling_rooms")
    @Expose
    var tilingRooms: Int? = null

    @SerializedName("tiling_master")
    @Expose
    var tilingMaster: Int? = null

    @SerializedName("store_rooms")
    @Expose
    var storeRooms: Int? = null

    @SerializedName("household_shelter")
    @Expose
    var householdShelter: Int? = null

    @SerializedName("options")
    @Expose
    var options: String? = null
        get() {
            return ApplicationState.getInstance().getLocalizedText("floorplans." + id + ".options", field)
        }

    @SerializedName("special_spaces")
    @Expose
    var specialSpaces: String? = null
        get() {
            // The key uses the JSON name, for example floorplans.12.special_spaces, and not the
            // Kotlin property name.
            return ApplicationState.getInstance().getLocalizedText("floorplans." + id + ".special_spaces", field)
        }

    @SerializedName("features")
    @Expose
    var features: String? = null
        get() {
            return ApplicationState.getInstance().getLocalizedText("floorplans." + id + ".features", field)
        }

    @SerializedName("appliances")
    @Expose
    var appliances: String? = null
        get() {
            return ApplicationState.getInstance().getLocalizedText("floorplans." + id + ".appliances", field)
        }

    @SerializedName("floor_plan_3d")
    @Expose
    var floorPlan3d: String? = null

    @SerializedName("specifications")
    @Expose
    var specifications: String? = null
        get() {
            return ApplicationState.getInstance().getLocalizedText("floorplans." + id + ".specifications", field)
        }

    @SerializedName("created_at")
    @Expose
    var createdAt: String? = null

    @SerializedName("updated_at")
    @Expose
    var updateAt: String? = null

    @SerializedName("assets")
    var floorPlanAssetModelList: List<FloorPlanAssetModel>? = null
}
