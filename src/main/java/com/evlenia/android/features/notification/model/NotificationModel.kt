/*
 * Gson maps a notification record onto these fields. Absent keys leave id at 0 and isRead false,
 * while type stays null, so a missing type is distinct from any real type id. Timestamps are kept
 * as the raw strings.
 */
package com.evlenia.android.features.notification.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One notification of the signed-in user; type is a notification type id of the config.
 */
class NotificationModel {

    @SerializedName("id")
    @Expose
    var id: Int = 0

    @SerializedName("type")
    @Expose
    var type: Int? = null

    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("contents")
    @Expose
    var contents: String? = null

    @SerializedName("is_read")
    @Expose
    var isRead: Boolean = false

    @SerializedName("created_at")
    @Expose
    var createdAt: String? = null

    @SerializedName("updated_at")
    @Expose
    var updatedAt: String? = null
}
