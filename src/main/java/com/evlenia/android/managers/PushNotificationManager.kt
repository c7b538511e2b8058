/*
 * Keeps the extras of the latest notification intent in dataBundle and turns them into navigation.
 * Callers first store the extras with updateData, then call handleNotification with an activity
 * context. That method maps the "type" extra to PushNotificationType and blocks non-leads types on
 * devices without the large_device flag. It then asks NavigationManager to check signing before
 * dispatching. Booking and application types fetch a property launch by "property_launch_id", live
 * stack fetches a property by "property_id", and leads navigates directly. clearData resets the
 * shared bundle once a fetch finishes, signing is declined, or the leads screen opens.
 */
package com.evlenia.android.managers

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.evlenia.android.R
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.features.agents.eoi.models.PropertyLaunchDataResponseModel
import com.evlenia.android.features.agents.eoi.models.PropertyLaunchModel
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.managers.navigation.Destination
import com.evlenia.android.managers.navigation.NavigationManager
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util
import com.wg.helperlibrary.interfaces.IApiCallback
import com.wg.helperlibrary.interfaces.IResponseCallback

import retrofit2.Response

object PushNotificationManager {

    /**
     * Bundle.EMPTY means no pending notification: it has no "type", so enumByType returns NONE and
     * handleNotification does nothing.
     */
    private var dataBundle: Bundle = Bundle.EMPTY

    fun updateData(bundle: Bundle) {
        dataBundle = bundle;
    }

    /**
     * A null intent, or one without extras, leaves the previously stored bundle in place.
     */
    fun updateData(intent: Intent?) {
        if (intent?.extras != null) {
            updateData(intent.extras!!)
        }
    }

    fun clearData() {
        dataBundle = Bundle.EMPTY
    }

    fun handleNotification(context: Context) {
        val notifiactionType = PushNotificationType.enumByType(dataBundle.get("type") as String?)
        if (notifiactionType != PushNotificationType.NONE) {
            // Non-leads types need the large_device resource to be true. Otherwise an alert is
            // shown and dataBundle is not cleared.
            if ( (notifiactionType != PushNotificationType.LEADS) && (!context.resources.getBoolean(R.bool.large_device)) ) {
                Util.showAlertMessage(
                    context,
                    context.getString(R.string.forbidden),
                    context.getString(R.string.this_feature_is_only_available_to_tablet_users_please_login_on_tablet_to_access_this_feature)
                )
                return
            }

            // If NavigationManager.instance is null, nothing happens and the data stays pending.
            NavigationManager.instance?.checkAndShowSigningDialog(context, object: IResponseCallback {
                override fun onResponse(obj: Any?) {
                    // Only an explicit true proceeds. Both null and false clear the pending data.
                    if (obj as Boolean? == true) {
                        checkAndOpenRequiredScreen(notifiactionType, context)
                    } else {
                        clearData()
                    }
                }
            })
        }
    }

    private fun checkAndOpenRequiredScreen(notifiactionType: PushNotificationType, context: Context) {
        // APPLICATION and APPLICATION_STATUS open the same applications screen; NONE falls into
        // the empty else branch.
        when (notifiactionType) {
            PushNotificationType.BOOKING -> {
                getPropertyLaunchAndOpenRequiredScreen(context, openBookingScreen)
            }
            PushNotificationType.COUNTER_BOOKING -> {
                getPropertyLaunchAndOpenRequiredScreen(context, openCounterBookingScreen)
            }
            PushNotificationType.APPLICATION -> {
                getPropertyLaunchAndOpenRequiredScreen(context, openApplicationScreen)
            }
            PushNotificationType.APPLICATION_STATUS -> {
                getPropertyLaunchAndOpenRequiredScreen(context, openApplicationScreen)
            }
            PushNotificationType.LIVE_STACK_VIEW -> {
                getPropertyAndOpenRequiredScreen(context, openLiveStackScreen)
            }

            PushNotificationType.LEADS -> {
                openLeadsScreen(context)
            }
            else -> {
            }
        }
    }

    /**
     * Builds the argument map for the destination: the launch id under "extra_asset_id_string",
     * plus the launch and property objects. The context must be an AppCompatActivity, or the cast
     * throws ClassCastException.
     */
    val openBookingScreen: (Context, Property, PropertyLaunchModel) -> Unit? = { context, property, propertyLaunch ->
        val map = hashMapOf<String, Any?>()
        map.put("extra_asset_id_string", propertyLaunch.id)
        map.put("propertyLaunch", propertyLaunch)
        map.put("property", property)
        val destination = Destination("AGENT_SALES_MENU", map)
        NavigationManager.instance?.navigateTo(destination, context as AppCompatActivity)
    }

    /**
     * Same map as openBookingScreen, but aimed at the counter booking listing.
     */
    val openCounterBookingScreen: (Context, Property, PropertyLaunchModel) -> Unit? = { context, property, propertyLaunch ->
        val map = hashMapOf<String, Any?>()
        map.put("extra_asset_id_string", propertyLaunch.id)
        map.put("propertyLaunch", propertyLaunch)
        map.put("property", property)
        val destination = Destination("COUNTER_BOOKING_LISTING", map)
        NavigationManager.instance?.navigateTo(destination, context as AppCompatActivity)
    }

    /**
     * Shared by both application notification types.
     */
    val openApplicationScreen: (Context, Property, PropertyLaunchModel) -> Unit? = { context, property, propertyLaunch ->
        val map = hashMapOf<String, Any?>()
        map.put("extra_asset_id_string", propertyLaunch.id)
        map.put("propertyLaunch", propertyLaunch)
        map.put("property", property)
        val destination = Destination("APPLICATIONS_LISTING", map)
        NavigationManager.instance?.navigateTo(destination, context as AppCompatActivity)
    }

    /**
     * The launch is nullable here because the live stack path passes none. In that case
     * "extra_asset_id_string" gets -1 instead of an id.
     */
    val openLiveStackScreen: (Context, Property, PropertyLaunchModel?) -> Unit? = { context, property, propertyLaunchModel ->
        val map = hashMapOf<String, Any?>()
        map.put("extra_asset_id_string", propertyLaunchModel?.id ?: -1)
        map.put("propertyLaunch", propertyLaunchModel)
        map.put("property", property)

        val destination = Destination("LIVE_STACKVIEW", map)
        NavigationManager.instance?.navigateTo(destination, context as AppCompatActivity)
    }

    /**
     * If "property_launch_id" is absent, no request is made and dataBundle is not cleared.
     */
    private fun getPropertyLaunchAndOpenRequiredScreen(context: Context, openRequiredScreen: (Context, Property, PropertyLaunchModel) -> Unit?) {
        val ids = dataBundle.get("property_launch_id") as String?
        ids?.let { notNullIds ->
            RetrofitManager.instance?.propertyLaunchById(
                notNullIds,
                object : ICallback<PropertyLaunchDataResponseModel> {
                    override fun onComplete(
                        error: Error?,
                        response: Response<BasicResponseModel<PropertyLaunchDataResponseModel>>?
                    ) {
                        // The bundle is cleared on every completion, whether the request succeeded
                        // or failed, before the result is inspected.
                        clearData()

                        // An alert appears only when the error carries an exception. An error
                        // without one, combined with a null body, ends silently.
                        if (null != error?.mException) {
                            Util.showAlertMessage(context, "", error.toString())
                            return
                        }
                        if (response?.body()?.data != null) {
                            // Only the first property and the first launch are used. If either
                            // list is empty or null, no screen opens.
                            val property = response.body()?.data?.properties?.firstOrNull()
                            val propertyLaunch = response.body()?.data?.propertyLaunches?.firstOrNull()
                            if (null != property && null != propertyLaunch) {
                                openRequiredScreen(context, property, propertyLaunch)
                            }
                        }
                    }
                })
        }
    }

    fun openLeadsScreen(context: Context) {
        // Clears the bundle before navigating. The !! throws if NavigationManager.instance is
        // null.
        clearData()
        val destination = Destination("AGENT_LEADS_PAGE", null)
        NavigationManager.instance!!.navigateTo(destination, context as AppCompatActivity)
    }

    private fun getPropertyAndOpenRequiredScreen(context: Context, openRequiredScreen: (Context, Property, PropertyLaunchModel?) -> Unit?) {
        // Unlike the launch path, this clears dataBundle before the request, so a failed fetch
        // cannot be retried from the same data.
        val ids = dataBundle.get("property_id") as String?
        ids?.let { notNullIds ->
            clearData()
            RetrofitManager.instance!!.getPropertyDetail(notNullIds, hashMapOf(), object: IApiCallback{
                override fun onSuccess(obj: Any?) {
                    // Any shown progress dialog is hidden on success; a result that is not a
                    // Property is ignored.
                    ProgressDialogUtil.hide()
                    (obj as? Property)?.let { newProperty ->
                        // Only the basic property fields are passed on
                        newProperty.propertyAssets = null
                        newProperty.unitStatuses = null
                        newProperty.unitTypesName = null
                        newProperty.schools = null
                        newProperty.mrtStations = null
                        newProperty.settings = null
                        newProperty.propertyDroneImageModelList = null
                        newProperty.propertyLaunchModels = null
                        newProperty.propertyQuestions = null
                        newProperty.propertyDevelopers = null
                        newProperty.propertyDiscounts = null
                        newProperty.propertyAccounts = null
                        newProperty.propertyDocuments = null
                        // Passing null makes openLiveStackScreen store -1 as the asset id.
                        openRequiredScreen(context, newProperty, null)
                    }
                }

                override fun onFail(obj: Any?) {
                    Util.showAlertMessage(context, context.getString(R.string.error), context.getString(R.string.some_error_msg))
                }
            }, false)
        }
    }

    /**
     * typeStr is the string expected in the "type" extra; for example, "5" maps to
     * LIVE_STACK_VIEW.
     */
    enum class PushNotificationType(val typeStr: String) {
        NONE("0"),
        BOOKING("1"),
        COUNTER_BOOKING("2"),
        APPLICATION("3"),
        APPLICATION_STATUS("4"),
        LIVE_STACK_VIEW("5"),
        LEADS("6");

        companion object {
            /**
             * NONE's "0" is not matched explicitly: "0", null and any unknown string all fall to
             * else and give NONE.
             */
            fun enumByType(typeStr: String?): PushNotificationType {
                return when (typeStr) {
                    BOOKING.typeStr -> BOOKING
                    COUNTER_BOOKING.typeStr -> COUNTER_BOOKING
                    APPLICATION.typeStr -> APPLICATION
                    APPLICATION_STATUS.typeStr -> APPLICATION_STATUS
                    LIVE_STACK_VIEW.typeStr -> LIVE_STACK_VIEW
                    LEADS.typeStr -> LEADS
                    else -> NONE
                }
            }
        }
    }
}
