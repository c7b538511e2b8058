package com.evlenia.android.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import java.io.Serializable

/**
 * Realm-persisted transit station that Gson also fills. The class must stay open with a no-arg
 * constructor, and the fields keep their get/set accessors, because Realm subclasses the model.
 */
open class MrtStation : RealmObject(), Serializable{
    // Callers read these both as properties and through get/set functions; @JvmField keeps the
    // properties free of JVM getters, so the two forms don't clash.
    @SerializedName("name")
    @Expose
    @JvmField var name: String? = null

    @SerializedName("code")
    @Expose
    private var code: String? = null

    @SerializedName("display_code")
    @Expose
    private var displayCode: String? = null

    @SerializedName("line_name")
    @Expose
    private var lineName: String? = null

    @SerializedName("line_code")
    @Expose
    private var lineCode: String? = null

    @SerializedName("created_at")
    @Expose
    private var createdAt: String? = null

    @SerializedName("updated_at")
    @Expose
    private var updatedAt: String? = null

    @SerializedName("id")
    @Expose
    private var id: Int? = null

    /**
     * Join data is stored inline as a Realm object link, not as a list.
     */
    @SerializedName("pivot")
    @Expose
    private var pivot: Pivot? = null

    fun getName(): String? {
        return name
    }

    fun setName(name: String?) {
        this.name = name
    }

    fun getCode(): String? {
        return code
    }

    fun setCode(code: String?) {
        this.code = code
    }

    fun getDisplayCode(): String? {
        return displayCode
    }

    fun setDisplayCode(displayCode: String?) {
        this.displayCode = displayCode
    }

    fun getLineName(): String? {
        return lineName
    }

    fun setLineName(lineName: String?) {
        this.lineName = lineName
    }

    fun getLineCode(): String? {
        return lineCode
    }

    fun setLineCode(lineCode: String?) {
        this.lineCode = lineCode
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

    fun getId(): Int? {
        return id
    }

    fun setId(id: Int?) {
        this.id = id
    }

    fun getPivot(): Pivot? {
        return pivot
    }

    fun setPivot(pivot: Pivot?) {
        this.pivot = pivot
    }
}
