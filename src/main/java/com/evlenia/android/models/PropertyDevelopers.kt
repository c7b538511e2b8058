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

    @SerializedName("logo_file")
    @Expose
    private var logoFile: String? = null

    @SerializedName("about")
    @Expose
    private var about: String? = null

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
