/*
 * Gson-mapped broker record. Every field is private, and the class declares no accessors, so only
 * reflection-based code such as Gson reads or writes these values.
 */
package com.evlenia.android.features.properties.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BrokerModel {

    @SerializedName("nric")
    @Expose
    private var NRIC: String? = null
    @SerializedName("about")
    @Expose
    private var about: String? = null
    /**
     * agencyId, isFeatured and userId are non-null Int fields, so a JSON key that is absent leaves
     * them at 0.
     */
    @SerializedName("agency_id")
    @Expose
    private var agencyId: Int = 0
    /**
     * The flag is stored as an Int, not a Boolean.
     */
    @SerializedName("is_featured")
    @Expose
    private var isFeatured: Int = 0
    @SerializedName("named_id")
    @Expose
    private var namedId: String? = null
    /**
     * Nested ProjectModel objects come from the projects array and stay null when the key is
     * absent.
     */
    @SerializedName("projects")
    @Expose
    private var projects: List<ProjectModel>? = null
    @SerializedName("reg_no")
    @Expose
    private var registrationNo: String? = null
    @SerializedName("user_id")
    @Expose
    private var userId: Int = 0
}
