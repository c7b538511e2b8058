/*
 * Holds one sale's commission and incentive terms as parsed by Gson, and turns them into display
 * text. For both commission and incentive, an amount-type field says whether the value is a
 * percentage of the unit price or a fixed value. The calculate methods derive the money amount,
 * getGstAmount adds tax on it, and the text methods join the formatted value, a with- or
 * without-GST label and a GST line. The data field carries a nested JSON map that
 * getSaleCommissionData parses on demand once isCommissionDataAvailable accepts its braces, and
 * deepCopy clones the object by a Gson round trip.
 */
package com.evlenia.android.features.dms.developerApplications.models

import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.evlenia.android.R
import com.evlenia.android.features.common.ui.activities.EvleniaApplication
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.models.PropertyCommissionDataSetModel
import com.evlenia.android.models.PropertyDiscountAmountTypeEnum
import com.evlenia.android.util.Util
import java.io.Serializable

class SaleCommissionModel: Serializable {

    @Expose
    @SerializedName("id")
    var id: Int = 0

    @Expose
    @SerializedName("name")
    var name: String? = null

    @Expose
    @SerializedName("approval_stage")
    var approval_stage: String? = null

    @Expose
    @SerializedName("type")
    var type: CommissionTypeEnum? = null

    /**
     * Compared against PropertyDiscountAmountTypeEnum intVal values: PERCENTAGE means a percent of
     * the unit price and VALUE a fixed amount; any other number makes calculateCommissionAmount
     * yield 0.
     */
    @Expose
    @SerializedName("commission_amount_type")
    var commission_amount_type: Int? = null

    @Expose
    @SerializedName("commission_amount_value")
    var commission_amount_value: Float? = null

    /**
     * Only 1 selects the with-GST text; 0, null or any other number takes the without-GST branch.
     */
    @Expose
    @SerializedName("commission_gst_inclusive")
    var commission_gst_inclusive: Int? = null

    /**
     * Starts at 0 rather than null, so when the key is absent this still passes the null check in
     * getIncentivesAmountText and only the value field can make it return the dash.
     */
    @Expose
    @SerializedName("incentives_amount_type")
    var incentives_amount_type: Int? = 0

    @Expose
    @SerializedName("incentives_amount_value")
    var incentives_amount_value: Float? = null

    @Expose
    @SerializedName("incentives_gst_inclusive")
    var incentives_gst_inclusive: Int? = null

    @Expose
    @SerializedName("sale_id")
    var sale_id: Int? = 0

    /**
     * JSON text of an object mapping string keys to lists of PropertyCommissionDataSetModel, read
     * through getSaleCommissionData.
     */
    @Expose
    @SerializedName("data")
    var data: String? = null

    @Expose
    @SerializedName("status")
    var status: Int? = null

    @Expose
    @SerializedName("created_at")
    var created_at: String? = null

    @Expose
    @SerializedName("updated_at")
    var updated_at: String? = null

    @Expose
    @SerializedName("created_by")
    var created_by: Int? = null

    /**
     * A percentage type shows the raw float with a percent sign, so 2f gives "2.0%"; any other
     * type, including null, goes to Util.formatPrice with a null value taken as 0.0.
     */
    fun getCommissionValue(propertyData: Property?): String {
        return if (this.commission_amount_type != null && this.commission_amount_type == PropertyDiscountAmountTypeEnum.PERCENTAGE.intVal) {
            "${this.commission_amount_value}%"
        } else {
            Util.formatPrice(
                this.commission_amount_value?.toDouble() ?: 0.0,
                true,
                propertyData
            )
        }
    }

    /**
     * Same rules as getCommissionValue, applied to the incentive fields.
     */
    fun getIncentiveValue(propertyData: Property?): String {
        return if (this.incentives_amount_type != null && this.incentives_amount_type == PropertyDiscountAmountTypeEnum.PERCENTAGE.intVal) {
            "${this.incentives_amount_value}%"
        } else {
            Util.formatPrice(
                this.incentives_amount_value?.toDouble() ?: 0.0,
                true,
                propertyData
            )
        }
    }

    /**
     * Builds two blocks separated by a blank line: the value with its GST label, then the GST rate
     * and GST amount. For a percentage, unit price 1000000 at 2% with GST 18 gives 20000 and GST
     * 3600, and the first block shows 23600 when commission_gst_inclusive is 1, else 20000. A null
     * gst prints "--" as the rate and counts as 0 for the amount.
     */
    fun getCommissionAmountText(gst: Float?, unitPrice: Float, propertyData: Property?): String {
        // Without both type and value there is nothing to compute, so the caller gets a dash
        // placeholder.
        if (this.commission_amount_type == null || this.commission_amount_value == null) {
            return "--"
        }
        val calculatedAmount = this.calculateCommissionAmount(unitPrice)
        val gstAmount = this.getGstAmount(calculatedAmount, gst ?: 0.0f)
        // For a VALUE type the formatted value is the same number calculateCommissionAmount
        // returns, so the first block carries no separate amount.
        return if (this.commission_amount_type == null || this.commission_amount_type != PropertyDiscountAmountTypeEnum.PERCENTAGE.intVal) {
            if (this.commission_gst_inclusive == 1) {
                "${this.getCommissionValue(propertyData)} (${EvleniaApplication.getsInstance().getString(R.string.with_gst)})\n\n${gst ?: "--"}% (${EvleniaApplication.getsInstance().getString(R.string.gst)}) ${Util.formatPrice(gstAmount, true, propertyData)}"
            } else {
                "${this.getCommissionValue(propertyData)} (${EvleniaApplication.getsInstance().getString(R.string.without_gst)})\n\n${gst ?: "--"}% (${EvleniaApplication.getsInstance().getString(R.string.gst)}) ${Util.formatPrice(gstAmount, true, propertyData)}"
            }

        } else {
            if (this.commission_gst_inclusive == 1) {
                "${this.getCommissionValue(propertyData)} (${EvleniaApplication.getsInstance().getString(R.string.with_gst)}) ${Util.formatPrice(calculatedAmount + gstAmount, true, propertyData)}\n\n${gst ?: "--"}% (${EvleniaApplication.getsInstance().getString(R.string.gst)}) ${Util.formatPrice(gstAmount, true, propertyData)}"

            } else {
                "${this.getCommissionValue(propertyData)} (${EvleniaApplication.getsInstance().getString(R.string.without_gst)}) ${Util.formatPrice(calculatedAmount, true, propertyData)}\n\n${gst ?: "--"}% (${EvleniaApplication.getsInstance().getString(R.string.gst)}) ${Util.formatPrice(gstAmount, true, propertyData)}"

            }
        }
    }

    /**
     * Mirrors getCommissionAmountText using the incentive type, value and GST flag, with
     * calculateIncentiveAmount for the base amount.
     */
    fun getIncentivesAmountText(gst: Float?, unitPrice: Float, propertyData: Property?): String {
        if (this.incentives_amount_type == null || this.incentives_amount_value == null) {
            return "--"
        }
        val calculatedAmount = this.calculateIncentiveAmount(unitPrice)
        val gstAmount = this.getGstAmount(calculatedAmount, gst ?: 0.0f)
        return if (this.incentives_amount_type == null || this.incentives_amount_type != PropertyDiscountAmountTypeEnum.PERCENTAGE.intVal) {
            if (this.incentives_gst_inclusive == 1) {
                "${this.getIncentiveValue(propertyData)} (${EvleniaApplication.getsInstance().getString(R.string.with_gst)})\n\n${gst ?: "--"}% (${EvleniaApplication.getsInstance().getString(R.string.gst)}) ${Util.formatPrice(gstAmount, true, propertyData)}"
            } else {
                "${this.getIncentiveValue(propertyData)} (${EvleniaApplication.getsInstance().getString(R.string.without_gst)})\n\n${gst ?: "--"}% (${EvleniaApplication.getsInstance().getString(R.string.gst)}) ${Util.formatPrice(gstAmount, true, propertyData)}"
            }

        } else {
            if (this.incentives_gst_inclusive == 1) {
                "${this.getIncentiveValue(propertyData)} (${EvleniaApplication.getsInstance().getString(R.string.with_gst)}) ${Util.formatPrice(calculatedAmount + gstAmount, true, propertyData)}\n\n${gst ?: "--"}% (${EvleniaApplication.getsInstance().getString(R.string.gst)}) ${Util.formatPrice(gstAmount, true, propertyData)}"

            } else {
                "${this.getIncentiveValue(propertyData)} (${EvleniaApplication.getsInstance().getString(R.string.without_gst)}) ${Util.formatPrice(calculatedAmount, true, propertyData)}\n\n${gst ?: "--"}% (${EvleniaApplication.getsInstance().getString(R.string.gst)}) ${Util.formatPrice(gstAmount, true, propertyData)}"

            }
        }
    }

    /**
     * GST is a percentage of the amount, so 20000 at 18 gives 3600; a zero rate returns 0
     * directly.
     */
    private fun getGstAmount(amount: Float?, gst: Float): Float {
        return if (amount == null || gst == 0.0f) {
            0.0f
        } else {
            (amount * gst) / 100
        }
    }

    /**
     * A percentage takes that share of unitPrice, so 1500000 at 2.5 gives 37500; VALUE returns the
     * stored value unchanged; a missing or unknown type or value returns 0, which also makes the
     * GST on it 0.
     */
    private fun calculateCommissionAmount(unitPrice: Float) : Float {
        if (this.commission_amount_type == null || this.commission_amount_value == null) return 0.0f
        if (this.commission_amount_type != null && this.commission_amount_type == PropertyDiscountAmountTypeEnum.PERCENTAGE.intVal) {
            return (unitPrice * (commission_amount_value ?: 0.0f)) / 100
        } else if (this.commission_amount_type != null && this.commission_amount_type == PropertyDiscountAmountTypeEnum.VALUE.intVal) {
            return this.commission_amount_value ?: 0.0f
        }
        return 0.0f
    }

    /**
     * Same calculation as calculateCommissionAmount, over the incentive fields.
     */
    private fun calculateIncentiveAmount(unitPrice: Float) : Float {
        if (this.incentives_amount_type == null || this.incentives_amount_value == null) return 0.0f
        if (this.incentives_amount_type != null && this.incentives_amount_type == PropertyDiscountAmountTypeEnum.PERCENTAGE.intVal) {
            return (unitPrice * (incentives_amount_value ?: 0.0f)) / 100
        } else if (this.incentives_amount_type != null && this.incentives_amount_type == PropertyDiscountAmountTypeEnum.VALUE.intVal) {
            return this.incentives_amount_value ?: 0.0f
        }
        return 0.0f
    }


    /**
     * Only a brace check: null or empty data fails, "{}" passes and parses to an empty map, and
     * braced text that is not valid JSON still reaches Gson, which throws.
     */
    fun isCommissionDataAvailable() : Boolean {
        return (this.data != null && this.data!!.startsWith("{") && this.data!!.endsWith("}"))
    }

    // Read as saleCommissionData too; the property keeps a JVM name of its own.
    @get:JvmName("saleCommissionDataValue") val saleCommissionData: HashMap<String, ArrayList<PropertyCommissionDataSetModel>> get() = getSaleCommissionData()

    /**
     * Parses data anew on every call, including reads through the saleCommissionData property, so
     * edits to the returned map are never written back to data. The TypeToken subclass keeps the
     * full generic type, so Gson builds lists of PropertyCommissionDataSetModel instead of generic
     * maps. Data that fails the brace check gives a new empty map.
     */
    fun getSaleCommissionData() : HashMap<String, ArrayList<PropertyCommissionDataSetModel>> {
        if (this.isCommissionDataAvailable()) {
            val mapType = SaleCommissionDataMapType().type
            return (Gson().fromJson(this.data, mapType) as HashMap<String, ArrayList<PropertyCommissionDataSetModel>>)
        }
        return hashMapOf()
    }

    fun deepCopy(): SaleCommissionModel {
        val jsonStr = Gson().toJson(this)
        return Gson().fromJson(jsonStr, SaleCommissionModel::class.java)
    }
}
