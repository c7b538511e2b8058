/*
 * Gson maps id and name; ConfigModel lists the group names for the filter and finds a group by its
 * exact name.
 */
package com.evlenia.android.features.common.models.config

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A group the notifications list can be filtered by.
 */
class NotificationGroupModel : Serializable {

    @SerializedName("id")
    @Expose
    var id: Int = 0

    @SerializedName("name")
    @Expose
    var name: String? = null
}
