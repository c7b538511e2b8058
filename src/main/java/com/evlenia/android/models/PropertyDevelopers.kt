package com.evlenia.android.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import java.io.Serializable

open class PropertyDevelopers : RealmObject(), Serializable {

    @SerializedName("id")
    @Expose
    private var id: Int = 0

    @SerializedName("name")
    @Expose
    private var name: String? = null

    // Callers read these both as properties and through get/set functions; the properties
    // keep JVM names of their own so the two forms don't clash.
    @SerializedName("logo_file")
    @Expose
    @get:JvmName("logoFile") @set:JvmName("logoFile") var logoFile: String? = null

    @SerializedName("about")
    @Expose
    @get:JvmName("about") @set:JvmName("about") var about: String? = null

    fun getId(): Int{
        return id
    }

    fun setId(id: Int){
        this.id = id
    }

    fun getName(): String?{
        return name
    }

    fun setName(name: String?) {
        this.name = name
    }

    fun getLogoFile(): String?{
        return logoFile
    }

    fun setLogoFile(logoFile: String?) {
        this.logoFile = logoFile
    }

    fun getAbout(): String?{
        return about
    }

    fun setAbout(about: String?) {
        this.about = about
    }

}
