/*
 * Holds one discount code record, mapped from JSON by Gson through the @SerializedName keys and
 * stored by Realm as a RealmObject. Kotlin needs the class to be open so Realm can subclass it,
 * and Serializable lets a whole instance be passed through Java serialization. Every field has a
 * get/set pair, and the @JvmField ones can also be accessed directly, so both paths touch the same
 * storage.
 */
package com.evlenia.android.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import java.io.Serializable

open class PropertyDiscountCodeModel : RealmObject(), Serializable {
    // Callers read these both as properties and through get/set functions; @JvmField keeps the
    // properties free of JVM getters, so the two forms don't clash.
    @SerializedName("id")
    @Expose
    @JvmField var id: Int = 0

    @SerializedName("property_id")
    @Expose
    private var propertyId: Int = 0

    @SerializedName("property_discount_id")
    @Expose
    private var property_discount_id: Int = 0

    @SerializedName("code")
    @Expose
    @JvmField var code: String? = null

    /**
     * Nullable, unlike the Int fields with a 0 default, so a count the server sent as null stays
     * null instead of reading as zero.
     */
    @SerializedName("total_no_of_uses")
    @Expose
    @JvmField var total_no_of_uses: Int? = null

    @SerializedName("no_of_used_codes")
    @Expose
    @JvmField var no_of_used_codes: Int? = null

    @SerializedName("status")
    @Expose
    private var status: Int = 0

    @SerializedName("unit_id")
    @Expose
    @JvmField var unit_id: Int? = null

    @SerializedName("applied_by_user_id")
    @Expose
    @JvmField var applied_by_user_id: Int? = null

    /**
     * Timestamps are kept as the raw JSON text, and nothing here parses them.
     */
    @SerializedName("created_at")
    @Expose
    @JvmField var createdAt: String? = null

    @SerializedName("updated_at")
    @Expose
    @JvmField var updatedAt: String? = null

    fun getId(): Int {
        return id
    }

    fun setId(id: Int) {
        this.id = id
    }

    fun getPropertyId(): Int {
        return propertyId
    }

    fun setPropertyId(propertyId: Int) {
        this.propertyId = propertyId
    }

    fun getProperty_discount_id(): Int {
        return property_discount_id
    }

    fun setProperty_discount_id(property_discount_id: Int) {
        this.property_discount_id = property_discount_id
    }

    fun getCode(): String? {
        return code
    }

    fun setCode(code: String?) {
        this.code = code
    }

    fun getTotal_no_of_uses(): Int? {
        return total_no_of_uses
    }

    fun setTotal_no_of_uses(total_no_of_uses: Int?) {
        this.total_no_of_uses = total_no_of_uses
    }

    fun getNo_of_used_codes(): Int? {
        return no_of_used_codes
    }

    fun setNo_of_used_codes(no_of_used_codes: Int?) {
        this.no_of_used_codes = no_of_used_codes
    }

    fun getStatus(): Int {
        return status
    }

    fun setStatus(status: Int) {
        this.status = status
    }

    fun getUnit_id(): Int? {
        return unit_id
    }

    fun setUnit_id(unit_id: Int?) {
        this.unit_id = unit_id
    }

    fun getApplied_by_user_id(): Int? {
        return applied_by_user_id
    }

    fun setApplied_by_user_id(applied_by_user_id: Int?) {
        this.applied_by_user_id = applied_by_user_id
    }

    fun getCreatedAt(): String? {
        return createdAt
    }

    fun setCreatedAt(createdAt: String?) {
        this.createdAt = createdAt
    }

    fun getUpdatedAt(): String? {
        return updatedAt
    }

    fun setUpdatedAt(updatedAt: String?) {
        this.updatedAt = updatedAt
    }

    /**
     * Returns the code itself, so anything that prints or lists this object shows the code text,
     * and a missing code gives an empty string instead of "null".
     */
    override fun toString(): String {
        return code?:""
    }

}
