/*
 * Holds one property discount as Gson reads it from JSON and Realm stores it, and turns its raw
 * fields into values for display and checks. The comma-separated unit ids and combination options
 * are parsed on the first read into lists kept in fields Realm does not store. Later reads return
 * those lists without parsing again. Coded integers for activity, calculation basis and rounding
 * become flags or localized text read from the application instance. The availability window is
 * checked against the current clock.
 */
package com.evlenia.android.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.evlenia.android.R
import com.evlenia.android.features.common.ui.activities.EvleniaApplication
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.helpers.BooleanIntDeserializer
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.util.Util
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Ignore
import java.io.Serializable
import java.util.ArrayList
import java.util.Date

/**
 * Realm requires model classes like this one to be open.
 */
open class PropertyDiscountsModel: RealmObject(), Serializable {

    @SerializedName("id")
    @Expose
    var id: Int = 0

    @SerializedName("property_discount_codes")
    @Expose
    var propertyDiscountCodes: RealmList<PropertyDiscountCodeModel>? = null

    @SerializedName("type")
    @Expose
    var type: Int = 0

    @SerializedName("amount_type")
    @Expose
    var amountType: Int = 20

    @SerializedName("amount_value")
    @Expose
    var amountValue = 0f

    /**
     * The default of 10 is the value isCalculateOnListPrice tests for, so a discount whose JSON
     * omits calculation_type reads as list-price based.
     */
    @SerializedName("calculation_type")
    @Expose
    var calculation_type: Int = 10

    @SerializedName("availability_start_date")
    @Expose
    var availabilityStartDate: String? = null

    @SerializedName("availability_end_date")
    @Expose
    var availabilityEndDate: String? = null

    @SerializedName("created_at")
    @Expose
    var createdAt: String? = null

    @SerializedName("updated_at")
    @Expose
    var updatedAt: String? = null

    @SerializedName("property_id")
    @Expose
    var propertyId: Int = 0

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("is_active")
    @JsonAdapter(BooleanIntDeserializer::class)
    @Expose
    var is_Active: Int? = null

    @SerializedName("marketing_scheme")
    @Expose
    var marketingScheme: Int? = null

    @SerializedName("combination_options")
    @Expose
    var combinationOptions: String? = null

    @SerializedName("order")
    @Expose
    var order: Int? = null

    @SerializedName("round_to")
    @Expose
    var roundTo: Int? = null

    @SerializedName("rounding_method")
    @Expose
    var roundingMethod: Int? = null

    @SerializedName("unit_ids")
    @Expose
    var unitIdsString: String? = null

    /**
     * Not stored by Realm. Whichever of getCombinationOptionsShortCodeString or
     * combinationOptionsCodeList runs first fills it, and both then share it.
     */
    @Ignore
    private var combinationOptionsList: ArrayList<String>? = null

    /**
     * Not stored by Realm; this is the cache behind unitIds, so changes to unitIdsString after the
     * first read are not seen.
     */
    @Ignore
    private var unitIdsList: ArrayList<Int>? = null

    // Parses the comma-separated unit ids once and caches the result
    val unitIds: List<Int>
        get() = try {
            if (unitIdsList == null) {
                if (unitIdsString != null) {
                    // Empty pieces from doubled or trailing commas are skipped, so "3,,7," gives
                    // [3, 7]; a non-numeric piece throws, and the catch below returns an empty
                    // list.
                    val list = unitIdsString!!.split(",")
                    unitIdsList = ArrayList()
                    for (str in list) {
                        if (str.isNotEmpty()) {
                            unitIdsList!!.add(str.toInt())
                        }
                    }
                    unitIdsList!!
                } else {
                    ArrayList()
                }
            } else {
                unitIdsList!!
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ArrayList()
        }

    val isActive: Boolean
        get() = is_Active != null && is_Active!! > 0

    val isCalculateOnListPrice: Boolean
        get() = calculation_type == 10

    val isCalculateOnNetPrice: Boolean
        get() = calculation_type == 20

    val isCalculateOnLastDiscountedPrice: Boolean
        get() = calculation_type == 30

    fun getDiscountValue(propertyData: Property?): String {
        return if (amountType == PropertyDiscountAmountTypeEnum.PERCENTAGE.intVal) {
            // Float.toString keeps the decimal, so an amountValue of 15 shows as "15.0%".
            amountValue.toString() + "%"
        } else {
            // Fixed amounts are formatted by Util.formatPrice with the given property, which may
            // be null.
            Util.formatPrice(
                amountValue,
                true,
                propertyData
            )
        }
    }

    // "all" / "none" are returned as they are; otherwise the ids are mapped to discount type codes
    fun getCombinationOptionsShortCodeString(): String {
        return try {
            // These checks match substrings, so any value containing "all" or "none" is passed
            // back unchanged, and a null value becomes an empty string.
            if (combinationOptions.isNullOrEmpty() || combinationOptions!!.contains(
                    "all"
                ) || combinationOptions!!.contains("none")
            )
                combinationOptions ?: ""
            else {
                if (combinationOptionsList == null) {
                    combinationOptionsList = ArrayList()
                    // Each id is looked up in the current config; ids with no matching discount
                    // type, or with no config loaded, are dropped, and a type without a code adds
                    // an empty entry.
                    combinationOptions?.split(",")?.let {
                        for (str in it) {
                            if (str.isNotEmpty()) {
                                val discount =
                                    ApplicationState.instance.configModel?.getDiscountType(
                                        str.toInt()
                                    )
                                if (discount != null) {
                                    combinationOptionsList!!.add(discount.code ?: "")
                                }
                            }
                        }
                    }
                    combinationOptionsList!!.joinToString(",")
                } else {
                    combinationOptionsList!!.joinToString(",")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    val combinationOptionsCodeList: ArrayList<String>
        get() = try {
            if (combinationOptions.isNullOrEmpty() || combinationOptions!!.contains(
                    "all"
                ) || combinationOptions!!.contains(
                    "none"
                )
            )
                // Here the passthrough case is wrapped in a one-element list, so a null or empty
                // combinationOptions yields [""].
                arrayListOf(combinationOptions ?: "")
            else {
                // Same parsing as the short-code string, but the list is returned directly, so
                // callers that modify it also change the cached copy.
                if (combinationOptionsList == null) {
                    combinationOptionsList = ArrayList()
                    combinationOptions?.split(",")?.let {
                        for (str in it) {
                            if (str.isNotEmpty()) {
                                val discount =
                                    ApplicationState.instance.configModel?.getDiscountType(
                                        str.toInt()
                                    )
                                if (discount != null) {
                                    combinationOptionsList!!.add(discount.code ?: "")
                                }
                            }
                        }
                    }
                    combinationOptionsList!!
                } else {
                    combinationOptionsList!!
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // A parse failure yields [""], the same shape as an empty value above.
            arrayListOf("")
        }

    val roundingString: String
        get() {
            val sb = StringBuilder()
            // A roundingMethod of 30 picks the rounding-up text and 20 the rounding-down text;
            // null or any other value uses the plain rounding text.
            when (roundingMethod) {
                30 -> {
                    sb.append(EvleniaApplication.getsInstance().getString(R.string.rounding_up_to))
                    sb.append(" ")
                }
                20 -> {
                    sb.append(EvleniaApplication.getsInstance().getString(R.string.rounding_down_to))
                    sb.append(" ")
                }
                else -> {
                    sb.append(EvleniaApplication.getsInstance().getString(R.string.rounding_to))
                    sb.append(" ")
                }
            }
            // Only 1000, 100 and 10 have their own words; null or any other roundTo falls back to
            // the text for one. For roundingMethod 30 and roundTo 100, the result is the
            // rounding_up_to text, a space, then the hundred text.
            when (roundTo) {
                1000 -> sb.append(
                    EvleniaApplication.getsInstance().getString(
                        R.string.thousand
                    )
                )
                100 -> sb.append(
                    EvleniaApplication.getsInstance().getString(
                        R.string.hundred
                    )
                )
                10 -> sb.append(
                    EvleniaApplication.getsInstance().getString(
                        R.string.ten
                    )
                )
                else -> sb.append(
                    EvleniaApplication.getsInstance().getString(
                        R.string.one
                    )
                )
            }
            return sb.toString()
        }

    override fun toString(): String {
        // A null name gives an empty string.
        return name ?: ""
    }

    fun discountAvailable(): Boolean {
        // Both ends are inclusive; either date field may be null, so the result then depends on
        // what Util.getTime returns for it.
        val startDate = Util.getTime(availabilityStartDate)
        val endDate = Util.getTime(availabilityEndDate)
        val currentTime = Date().time
        return startDate <= currentTime && currentTime <= endDate
    }
}
