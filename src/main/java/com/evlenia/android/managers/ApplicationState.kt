/*
 * Holds process-wide app state in one lazily created instance, reached through getInstance or
 * instance. Config and language data live in memory and are also saved with ObjectToFile, so a
 * getter reloads them from file when the in-memory copy is null. Setting the language model
 * rebuilds a key map that getLocalizedText reads. Favourite units are kept only in memory, while
 * favourite property ids are read and written in the default Realm. The remaining fields hold data
 * passed between screens.
 */
package com.evlenia.android.managers

import android.text.TextUtils
import com.evlenia.android.R
import com.evlenia.android.features.agents.eoi.models.EOIListResponseModel
import com.evlenia.android.features.agents.eoi.models.PropertyLaunchModel
import com.evlenia.android.features.booking.base.models.BKSaleAsset
import com.evlenia.android.features.common.models.LanguageListResponseModel
import com.evlenia.android.features.common.models.config.ConfigModel
import com.evlenia.android.features.common.ui.activities.EvleniaApplication
import com.evlenia.android.features.portfolio.models.PropertyUnitModel
import com.evlenia.android.features.portfolio.models.SaleUnitModel
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.features.properties.models.details.PropertyDroneImageModel
import com.evlenia.android.features.properties.models.details.PropertyUnitsStatsModel
import com.evlenia.android.models.DeepLinkBuyerDataModel
import com.evlenia.android.models.PropertyStacks
import com.evlenia.android.models.UserFavouriteProperties
import com.wg.helperlibrary.utils.ObjectToFile
import io.realm.Realm
import java.util.LinkedList
import kotlin.jvm.JvmStatic

class ApplicationState private constructor() {
    var propertyTempData: Property? = null
    var propertyLaunchModelTempData: PropertyLaunchModel? = null
    var eoiTempData: EOIListResponseModel? = null
    var propertyStateModelForUnitListing: PropertyUnitsStatsModel? = null
    var keyHandoverSigningTempDocument: BKSaleAsset? = null
    var dlBuyerDataTempData: DeepLinkBuyerDataModel? = null
    var hashMapForUnitDetail: Map<String, String>? = null
    var droneImageModels: ArrayList<PropertyDroneImageModel>? = null
    var mPropertyBlockData: PropertyStacks? = null

    private var mConfigModel: ConfigModel? = null
    var configModel: ConfigModel?
        get() {
            // The file is read only while the cached value is null, so later calls return the
            // cached object without touching storage.
            if (mConfigModel == null)
                if (ObjectToFile.exists(
                        EvleniaApplication.sInstance,
                        "CONFIG_FILE"
                    )
                )
                    mConfigModel =
                        ObjectToFile.read(EvleniaApplication.sInstance, "CONFIG_FILE") as ConfigModel?
            return mConfigModel
        }
        set(value) {
            mConfigModel = value

            // The old file is deleted before the write, so the file always holds the latest value,
            // including a null one.
            if (ObjectToFile.exists(EvleniaApplication.sInstance, "CONFIG_FILE"))
                ObjectToFile.delete(EvleniaApplication.sInstance, "CONFIG_FILE")

            ObjectToFile.write(EvleniaApplication.sInstance, value, "CONFIG_FILE")
        }

    private var mLanguageData = HashMap<String, String>()
    var languageListResponseModel: LanguageListResponseModel?
        get() {
            if (mLanguageListResponseModel == null)
                if (ObjectToFile.exists(
                        EvleniaApplication.sInstance,
                        "LANGUAGE_FILE"
                    )
                ) {
                    // The map is rebuilt right after loading from file, so keys are ready before
                    // getLocalizedText is used.
                    mLanguageListResponseModel = ObjectToFile.read(EvleniaApplication.sInstance, "LANGUAGE_FILE") as LanguageListResponseModel
                    updateLanguageKeyMap()
                }
            return mLanguageListResponseModel
        }

        set(value) {
            mLanguageListResponseModel = value
            if (ObjectToFile.exists(EvleniaApplication.sInstance, "LANGUAGE_FILE"))
                ObjectToFile.delete(EvleniaApplication.sInstance, "LANGUAGE_FILE")
            ObjectToFile.write(EvleniaApplication.sInstance, value, "LANGUAGE_FILE")
            // Rebuilding after each set keeps mLanguageData in step with the stored model.
            updateLanguageKeyMap()
        }

    private var mLanguageListResponseModel: LanguageListResponseModel? = null

    private fun updateLanguageKeyMap() {
        // The map is cleared first, so keys from an earlier model never survive. A null key or
        // value is stored as an empty string, and duplicate keys keep the last value.
        mLanguageData.clear()
        if (mLanguageListResponseModel != null)
            mLanguageListResponseModel!!.language?.forEach {
                mLanguageData[it.key ?: ""] = it.value ?: ""
            }
    }

    var favouriteUnitModels: MutableList<SaleUnitModel>?
        get() = mFavouriteUnitModels
        set(mFavouriteUnitModels) {
            // The list is copied into a new LinkedList, so later changes to the caller's list
            // don't affect it. Passing null throws NullPointerException.
            this.mFavouriteUnitModels = LinkedList(mFavouriteUnitModels!!)
        }

    private var mFavouriteUnitModels: MutableList<SaleUnitModel>? = null

    val amazonBucketUrl: String
        get() {
            // Going through the getter loads the config from file if needed, so mConfigModel is
            // set before it is read on the next line.
            if (configModel != null) {
                var imagesUrl = mConfigModel!!.assetsHost!!
                // A trailing slash is added once, so "cdn" becomes "cdn/" while "cdn/" is kept. An
                // empty host is returned as it is.
                if (!TextUtils.isEmpty(imagesUrl) && !imagesUrl.endsWith("/")) {
                    imagesUrl = "$imagesUrl/"
                }
                return imagesUrl
            }
            return ""
        }

    fun addFavouriteUnit(unitModel: SaleUnitModel?): Boolean {
        if (unitModel != null) {
            // Returns false only when the unit itself is null.
            mFavouriteUnitModels?.add(unitModel)
            return true
        }
        return false
    }

    fun deleteFavouriteUnit(unitModelId: Int): Boolean {
        if (mFavouriteUnitModels != null) {
            val unitsSize = mFavouriteUnitModels!!.size
            // remove item
            for (i in 0 until unitsSize) {
                val unitModel = mFavouriteUnitModels!![i]
                if (unitModel != null && unitModel.id == unitModelId) {
                    // Only the first unit with a matching id is removed, and the method returns at
                    // once.
                    mFavouriteUnitModels!!.remove(unitModel)
                    return true
                }
            }
        }
        return false
    }

    fun isFavouriteProperty(property: Property): Boolean {
        // Reads the first UserFavouriteProperties record. If there is none, no property counts as
        // a favourite.
        val userFavouriteProperties =
            Realm.getDefaultInstance().where(UserFavouriteProperties::class.java)
                .findFirst()
        if (userFavouriteProperties != null) {
            userFavouriteProperties.properties!!.forEach {
                if (it?.toInt() == property.id) {
                    return true
                }
            }
        }
        return false
    }

    fun addFavouriteProperty(property: Property) {

        // The write runs in an async transaction, so the new id may not show in
        // isFavouriteProperty right away. It is appended without a duplicate check, and nothing is
        // written when no record exists.
        Realm.getDefaultInstance().executeTransactionAsync { realm ->
            val userFavouriteProperties =
                realm.where(UserFavouriteProperties::class.java).findFirst()
            if (userFavouriteProperties != null) {
                val favouriteProperties = userFavouriteProperties.properties
                if (favouriteProperties != null) {
                    favouriteProperties.add(property.id)
                    realm.insertOrUpdate(userFavouriteProperties)
                }
            }
        }
    }

    fun deleteFavouriteProperty(pId: Int) {

        // This transaction runs synchronously, unlike the add. indexOf finds the first occurrence
        // of pId, so only one copy is removed.
        Realm.getDefaultInstance().executeTransaction { realm ->
            val userFavouriteProperties =
                realm.where(UserFavouriteProperties::class.java).findFirst()
            if (userFavouriteProperties != null) {
                val favouriteProperties = userFavouriteProperties.properties!!
                val propertyIndex = favouriteProperties.indexOf(pId)
                if (propertyIndex > -1) {
                    favouriteProperties.removeAt(propertyIndex)

                    realm.insertOrUpdate(userFavouriteProperties)
                }
            }

        }
    }

    fun isFavouriteUnit(unitModelId: Int): Boolean {
        // Matches by id against the in-memory list only. The result is false until
        // favouriteUnitModels has been set.
        if (mFavouriteUnitModels != null) {
            val unitsSize = mFavouriteUnitModels!!.size
            for (i in 0 until unitsSize) {
                val unitModel = mFavouriteUnitModels!![i]
                if (unitModel != null && unitModel.id == unitModelId) {
                    return true
                }
            }
        }

        return false
    }

    fun instrumentName(instrumentId: Int): String {
        // Reads mConfigModel directly, without the lazy file load, so the config must already be
        // in memory. Returns "" when no instrument type has this id.
        return mConfigModel!!.instrumentTypes!!.firstOrNull { it.id == instrumentId }?.let { it.name!! } ?: ""
    }

    // Property Onboarding

    fun clearPropertyUnitListing() {
        propertyUnitListing.clear()
    }

    companion object {

        private var sApplicationState: ApplicationState? = null

        @JvmStatic
        fun getInstance(): ApplicationState {
            // Created on first call and reused after that.
            if (sApplicationState == null)
                sApplicationState = ApplicationState()
            return sApplicationState!!
        }

        // Callers use both ApplicationState.instance and ApplicationState.getInstance(); the
        // property keeps a JVM name of its own so the two don't clash.
        @get:JvmName("instance")
        val instance: ApplicationState
            get() = getInstance()
    }

    //  Property / Listing
    @get:JvmName("getmPropertyUnitCategoryTypeForUnitListingInt")
    @set:JvmName("setmPropertyUnitCategoryTypeForUnitListingInt")
    var mPropertyUnitCategoryTypeForUnitListingInt: Int = 8
    /**
     * Filled by callers and emptied by clearPropertyUnitListing.
     */
    var propertyUnitListing: MutableList<PropertyUnitModel> = mutableListOf()

    val gstDefaultValue: Int
        get() = 0


    // Localization
    fun getLocalizedText(key: String, value: String?): String? {
        // Looks up "key.locale". For key "title" and locale "en", the lookup is "title.en". The
        // passed value is returned when the entry is missing, including when the map was never
        // built.
        val appLocale = EvleniaApplication
            .sInstance.getString(R.string.app_lang)
        val localizedText = mLanguageData["$key.$appLocale"]
        return localizedText ?: value
    }
}
