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

    // Callers read these both as properties and through get/set functions; @JvmField keeps the
    // properties free of JVM getters, so the two forms don't clash.
    @SerializedName("logo_file")
    @Expose
    @JvmField var logoFile: String? = null

    @SerializedName("about")
    @Expose
    @JvmField var about: String? = null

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
