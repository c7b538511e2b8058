/*
 * Describes one property launch, stored by Realm and filled from JSON by Gson, and tells which
 * phase the current time falls in. The phases are the EOI window, the cool-down between EOI end
 * and launch start, launch day, and the time after launch end, which counts as post-launch or
 * archived. Each phase check parses the stored date strings through Util and compares them with
 * the device clock on every call, so results change over time. shouldShowEOIButton combines these
 * phases with the availability codes and the logged-in user from LoginManager to decide whether
 * the EOI action is shown.
 */
package com.evlenia.android.features.agents.eoi.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.evlenia.android.R
import com.evlenia.android.features.common.ui.activities.EvleniaApplication
import com.evlenia.android.features.properties.enums.PropertySettingsType
import com.evlenia.android.features.properties.enums.UserRoleType
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.managers.LoginManager
import com.evlenia.android.util.Util
import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.RealmClass
import java.io.Serializable
import java.util.Date

@RealmClass
open class PropertyLaunchModel : RealmObject(), Serializable {

    @Expose
    @SerializedName("id")
    var id: Int = 0

    @Expose
    @SerializedName("property_id")
    var propertyId: Int = 0

    @Expose
    @SerializedName("name")
    var name: String? = null

    /**
     * Availability code read during the EOI window; eoiAvailableToCurrentUser maps it to the users
     * who may see the action.
     */
    @Expose
    @SerializedName("availability")
    var availability: Int? = null

    /**
     * After launch end, zero means the launch is archived and any other value means it is
     * post-launch available; shouldShowEOIButton also reads this code on launch day.
     */
    @Expose
    @SerializedName("post_launch_availability")
    var postLaunchAvailability: Int = 0

    @Expose
    @SerializedName("booking_session_minutes")
    var bookingSessionMinutes: Int = 0

    @Expose
    @SerializedName("booking_session_extension_minutes")
    var bookingSessionExtensionMinutes: Int = 0

    @Expose
    @SerializedName("eoi_start_date")
    var eoiStartDate: String? = null

    @Expose
    @SerializedName("eoi_end_date")
    var eoiEndDate: String? = null

    @Expose
    @SerializedName("launch_start_date")
    var launchStartDate: String? = null

    @Expose
    @SerializedName("launch_end_date")
    var launchEndDate: String? = null

    /**
     * Only the value 1 blocks unit selection on launch day; null or 0 allow it.
     */
    @Expose
    @SerializedName("launch_day_counter_booking_disabled")
    var launchDayCounterBookingDisabled: Int? = 0

    @Expose
    @SerializedName("created_at")
    var createdAt: String? = null

    @Expose
    @SerializedName("updated_at")
    var updatedAt: String? = null

    @Expose
    @SerializedName("authorisation_enabled")
    var authorisationEnabled: Int = 0

    @Expose
    @SerializedName("manual_balloting_team_ic_ind")
    var manualBallotingTeamIcInd: Int? = 0

    /**
     * Realm does not persist this list, so it holds values only on instances Gson fills.
     */
    @Expose
    @Ignore
    @SerializedName("units")
    var units: ArrayList<Int>? = null

    // Callers read these both as properties and as functions; the properties keep JVM names of
    // their own so the two forms don't clash.
    @get:JvmName("isLaunchDayValue") val isLaunchDay: Boolean get() = isLaunchDay()
    @get:JvmName("isPostLaunchAvailableValue") val isPostLaunchAvailable: Boolean get() = isPostLaunchAvailable()
    @get:JvmName("isArchivedValue") val isArchived: Boolean get() = isArchived()
    @get:JvmName("isCoolDownPeriodValue") val isCoolDownPeriod: Boolean get() = isCoolDownPeriod()

    /**
     * A null or empty units list means every unit is available; otherwise the unit must appear in
     * the list. Example: with units [3, 7], unitId 5 returns false and unitId 7 falls through to
     * true.
     */
    fun isUnitAvailableInLaunch(unitId: Int): Boolean {
        units?.let {
            if (it.isEmpty()) {
                return true
            } else {
                it.find { id ->
                    id == unitId
                } ?: return false
            }
        }
        return true
    }

    // Callers read these as properties too; they keep JVM names of their own.
    @get:JvmName("isCounterBookingUnitSelectionAvailableValue") val isCounterBookingUnitSelectionAvailable: Boolean get() = isCounterBookingUnitSelectionAvailable()

    /**
     * Outside launch day selection is always allowed; on launch day the disabled flag decides.
     */
    fun isCounterBookingUnitSelectionAvailable(): Boolean {
        return try {
            if (this.isLaunchDay()) {
                return launchDayCounterBookingDisabled != 1
            }
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            true
        }
    }

    /**
     * Both launch bounds are inclusive, and a missing date or a parse failure reports false.
     */
    fun isLaunchDay(): Boolean {
        try {
            if (launchStartDate.isNullOrEmpty() || launchEndDate.isNullOrEmpty()) {
                return false
            }

            val launchStartTime = Util.getTime(launchStartDate)
            val launchEndTime = Util.getTime(launchEndDate)
            val currentTime = Date().time
            return launchStartTime <= currentTime && currentTime <= launchEndTime

        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * The time after launch end is split by postLaunchAvailability: a non-zero value is
     * post-launch here, while zero is archived in isArchived.
     */
    fun isPostLaunchAvailable(): Boolean {
        return try {
            if (!launchEndDate.isNullOrEmpty() && Util.getDate(launchEndDate!!).before(Date())
                    && postLaunchAvailability != 0) {
                true
            } else {
                false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Uses the same end-date test as isPostLaunchAvailable, but is true only when
     * postLaunchAvailability is 0.
     */
    fun isArchived(): Boolean {
        return try {
            !launchEndDate.isNullOrEmpty() && Util.getDate(launchEndDate!!).before(Date())
                    && postLaunchAvailability == 0
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * True only during the EOI window or cool-down, and only when the given property's broker type
     * is team lead; a null property gives false.
     */
    fun isTeamIC(property: Property?): Boolean {
        return if ((eoiAvailable() || isCoolDownPeriod()) && property != null) {
            property.projectBrokerType == PropertySettingsType.AgentCoreTeamRole.TEAM_LEAD.type
        } else {
            false
        }
    }

    /**
     * Compares now against the inclusive EOI window; null dates go straight to Util.getTime, with
     * no guard or catch here.
     */
    fun eoiAvailable(): Boolean {
        val eoiStartTime = Util.getTime(eoiStartDate)
        val eoiEndTime = Util.getTime(eoiEndDate)
        val currentTime = Date().time
        return eoiStartTime <= currentTime && currentTime <= eoiEndTime
    }

    /**
     * Cool-down runs from EOI end to launch start, both inclusive; with no launch start it is
     * never cool-down.
     */
    fun isCoolDownPeriod(): Boolean {
        if (launchStartDate.isNullOrEmpty()) {
            return false
        }

        val eoiEndDateTime = Util.getTime(eoiEndDate)
        val launchStartTime = Util.getTime(launchStartDate)
        val currentTime = Date().time
        return eoiEndDateTime <= currentTime && currentTime <= launchStartTime
    }

    /**
     * Formats both launch dates as dd/MM/yyyy hh:mm aa and inserts them into the localized range
     * string; a null date is passed as an empty string.
     */
    fun getLaunchDayDatesText(): String {
        val launchDateRangeString: String = EvleniaApplication.getsInstance().getString(R.string.text_launch_date_range)
        val startDateString: String = Util.getDate(launchStartDate
                ?: "", "dd/MM/yyyy hh:mm aa")
        val endDateString: String = Util.getDate(launchEndDate
                ?: "", "dd/MM/yyyy hh:mm aa")
        return String.format(launchDateRangeString, startDateString, endDateString)
    }

    /**
     * During the EOI window, availability decides. Otherwise, on launch day or after the end,
     * postLaunchAvailability decides, and in every other phase the button is hidden. Example:
     * outside the EOI window on launch day, a postLaunchAvailability of 10 shows the button to
     * everyone.
     */
    fun shouldShowEOIButton(): Boolean {
        return if (eoiAvailable()) {
            eoiAvailableToCurrentUser(availability)
        } else {
            if (isPostLaunchAvailable() || isLaunchDay()) {
                eoiAvailableToCurrentUser(postLaunchAvailability)
            } else {
                false
            }
        }
    }

    // Maps an availability code to whether the logged-in user may see the EOI action
    private fun eoiAvailableToCurrentUser(availability: Int?): Boolean {
        // Code 10 allows everyone and 20 allows agent-role users. Code 30 allows users whose
        // property list holds this property, and 40 allows those whose entry for it has a
        // team-lead or assistant-team-lead broker type. Code 50 allows developer-team agencies
        // that hold the property, and null or any other code denies.
        return when (availability) {
            20 -> {
                // With no login manager or user model, this yields false.
                LoginManager.getInstance()?.userModel?.isUserRoleType(UserRoleType.AGENT)
                        ?: false
            }
            30 -> {
                LoginManager.getInstance()!!.getmProperties().any { it.id == this.propertyId }
            }
            40 -> {
                LoginManager.getInstance()!!.getmProperties().any {
                    it.id == this.propertyId &&
                            (it.projectBrokerType == PropertySettingsType.AgentCoreTeamRole.TEAM_LEAD.type
                                    || it.projectBrokerType == PropertySettingsType.AgentCoreTeamRole.ASSISTANT_TEAM_LEAD.type)
                }
            }
            50 -> {
                // The elvis binds before ==, so a null agency or flag counts as 0 and is not a
                // developer team.
                LoginManager.getInstance()?.agency?.isDeveloperTeam
                        ?: 0 == 1 && LoginManager.getInstance()?.getmProperties()?.any {
                    it.id == this.propertyId
                } ?: false
            }
            10 -> {
                true
            }
            else -> false
        }
    }

    /**
     * String conversion shows the launch name, or empty text when the name is unset.
     */
    override fun toString(): String {
        return name ?: ""
    }
}
