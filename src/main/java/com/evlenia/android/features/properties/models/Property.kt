/*
 * Holds one property project as a Realm-persisted object that Gson fills from the server's JSON,
 * with a large set of derived values built on top of the raw fields. Several text getters do not
 * return the stored field directly. They pass it to ApplicationState.getLocalizedText under a key
 * of the form "properties.<id>.<json key>". Unit counts come from unitStatuses, and image, video
 * and drone lists come from propertyAssets and the drone image list. Most of the remaining getters
 * scan the settings list for an entry by name, then read its value as a plain string, a JSON
 * object flag, a JSON array or a Gson model, and some also consult the logged-in user from
 * LoginManager.
 */
package com.evlenia.android.features.properties.models

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.evlenia.android.features.agents.eoi.models.PropertyLaunchModel
import com.evlenia.android.features.agents.eoi.models.PropertyQuestion
import com.evlenia.android.features.agents.teamIC.visitorAppointments.models.VisitorAppointmentSettingsModel
import com.evlenia.android.features.booking.counterbooking.enums.PaymentPlanTypeEnum
import com.evlenia.android.features.common.models.RealmStringIntegerMap
import com.evlenia.android.features.common.models.UserModel
import com.evlenia.android.features.common.models.config.CountryModel
import com.evlenia.android.features.common.models.config.PropertyDocumentModel
import com.evlenia.android.features.common.ui.activities.EvleniaApplication
import com.evlenia.android.features.dms.developerProperties.keyhandover.models.KeyHandOverSettingsModel
import com.evlenia.android.features.properties.enums.PropertyMarketingType
import com.evlenia.android.features.properties.enums.PropertySettingsType
import com.evlenia.android.features.properties.enums.PropertyType
import com.evlenia.android.features.properties.enums.UserRoleType
import com.evlenia.android.features.properties.models.details.DeveloperModel
import com.evlenia.android.features.properties.models.details.PropertyDroneImageModel
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.managers.LoginManager
import com.evlenia.android.models.MrtStation
import com.evlenia.android.models.PropertyAccountsModel
import com.evlenia.android.models.PropertyDevelopers
import com.evlenia.android.models.PropertyDiscountsModel
import com.evlenia.android.models.PropertySettingsModel
import com.evlenia.android.models.UnitTypesNamesModel
import com.evlenia.android.util.Util
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey
import org.json.JSONException
import org.json.JSONObject
import java.io.InputStream
import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap
import java.util.TimeZone

/**
 * Kotlin Realm model classes must be open so Realm can generate its proxy subclass. Serializable
 * lets a whole Property, including its RealmLists, go through Java serialization.
 */
open class Property : RealmObject, Serializable {
    /**
     * Realm and Gson both need a no-argument constructor. Property initializers run before this
     * body, so projectId is first null and then 0, and a Property parsed from JSON without
     * "project_id" keeps 0.
     */
    constructor() {
        projectId = 0
    }

    @PrimaryKey
    @JvmField var id: Int = 0

    @Expose
    @SerializedName("named_id")
    private var namedId: String? = null

    @Expose
    @SerializedName("developer_id")
    private var developerId: Int = 0

    /**
     * Reads go through ApplicationState.getLocalizedText with the key
     * "properties.<id>.developer_legal_name" and the stored value. Gson reads and writes the
     * backing field itself, so parsing stores the raw server text.
     */
    @Expose
    @SerializedName("developer_legal_name")
    var developerLegalName: String? = null
        get() = ApplicationState.getInstance().getLocalizedText("properties." + id + ".developer_legal_name", field)

    @Expose
    @SerializedName("developer_license_no")
    private var developerLicenseNo: String? = null

    /**
     * Localized the same way under "properties.<id>.name". toString returns this value, so any
     * place that prints a Property shows the localized name.
     */
    @Expose
    @SerializedName("name")
    var name: String? = null
        get() = ApplicationState.getInstance().getLocalizedText("properties." + id + ".name", field)

    @Expose
    @SerializedName("short_code")
    @JvmField var shortCode: String? = null

    @Expose
    @SerializedName("ext_code")
    private var extCode: String? = null

    @Expose
    @SerializedName("description")
    var description: String? = null
        get() = ApplicationState.getInstance().getLocalizedText("properties." + id + ".description", field)

    @Expose
    @SerializedName("footnote")
    var footNote: String? = null
        get() = ApplicationState.getInstance().getLocalizedText("properties." + id + ".footnote", field)

    @Expose
    @SerializedName("facilities")
    var facilities: String? = null
        get() = ApplicationState.getInstance().getLocalizedText("properties." + id + ".facilities", field)

    @Expose
    @SerializedName("tenure")
    @JvmField var tenure: String? = null

    /**
     * Localized under "properties.<id>.location". lat and longitude below stay null when the JSON
     * has no coordinates, so callers must handle null.
     */
    @Expose
    @SerializedName("location")
    var location: String? = null
        get() = ApplicationState.getInstance().getLocalizedText("properties." + id + ".location", field)

    @Expose
    @SerializedName("lat")
    @JvmField var lat: Double? = null

    @Expose
    @SerializedName("long")
    @JvmField var longitude: Double? = null

    /**
     * Numeric country code. The country checks compare it against fixed numbers, and currencyCode
     * and countryModel pass it to the config model's getCountry.
     */
    @Expose
    @SerializedName("country")
    @JvmField var country: Int = 0

    @Expose
    @SerializedName("region")
    @JvmField var region: String? = null

    @Expose
    @SerializedName("construction_date")
    @JvmField var constructionDate: String? = null

    /**
     * isPriceVisible, isStackViewVisible and isBookingAllow compare this value with the TEAM_LEAD
     * role type. isProjectStatisticsAvailable instead reads the broker type from the matching
     * Property in LoginManager's list.
     */
    @Expose
    @SerializedName("project_broker_type")
    @JvmField var projectBrokerType: Int = 0

    /**
     * isECProperty compares this code with PropertyType.ExecutiveCondominium.
     */
    @Expose
    @SerializedName("type")
    @JvmField var type: Int = 0

    @Expose
    @SerializedName("category")
    private var category: Int = 0

    @Expose
    @SerializedName("currency_type")
    private var currencyType: String? = null

    @Expose
    @SerializedName("psf")
    @JvmField var psf: Float = 0f

    @Expose
    @SerializedName("size")
    private var size: Int = 0

    @Expose
    @SerializedName("size_unit")
    private var sizeUnit: Int = 0

    @Expose
    @SerializedName("site_area_sqm")
    @JvmField var siteAreaSqm: Double? = null

    @Expose
    @SerializedName("site_area_sqf")
    private var siteAreaSqf: Double? = null

    @Expose
    @SerializedName("mukim_lot_number")
    @JvmField var mukimLotNumber: String? = null

    @Expose
    @SerializedName("lease_period")
    private var leasePeriod: Int = 0

    @Expose
    @SerializedName("lease_effective_date")
    @JvmField var leaseEffectiveDate: String? = null

    @Expose
    @SerializedName("launch_date")
    private var launchDate: String? = null

    @Expose
    @SerializedName("architect")
    private var architect: String? = null

    @Expose
    @SerializedName("model_3d")
    @JvmField var model3d: String? = null

    @Expose
    @SerializedName("builder")
    private var builder: String? = null

    @Expose
    @SerializedName("nearby_bus_station")
    private var nearbyBusStation: String? = null

    @Expose
    @SerializedName("nearby")
    private var nearby: String? = null

    @Expose
    @SerializedName("highways")
    private var highways: String? = null

    @Expose
    @SerializedName("shopping_malls")
    private var shoppingMalls: String? = null

    @Expose
    @SerializedName("places_of_interest")
    private var placesOfInterest: String? = null

    @Expose
    @SerializedName("recreation")
    private var recreation: String? = null

    @Expose
    @SerializedName("nearestMrt")
    private var nearestMrt: String? = null

    @Expose
    @SerializedName("progress")
    private var progress: Int = 0

    @Expose
    @SerializedName("progress_status")
    private var progressStatus: String? = null

    @Expose
    @SerializedName("contact_number")
    private var contactNumber: String? = null

    @Expose
    @SerializedName("contact_name")
    private var contactName: String? = null

    @Expose
    @SerializedName("contact_email")
    private var contactEmail: String? = null

    @Expose
    @SerializedName("sales_contact_number")
    private var salesContactNumber: String? = null

    @Expose
    @SerializedName("sales_contact_name")
    private var salesContactName: String? = null

    @Expose
    @SerializedName("sales_contact_email")
    private var salesContactEmail: String? = null

    /**
     * Localized under "properties.<id>.showflat_address". The setter stores the raw text, so a
     * read after a write may return a different, localized string.
     */
    @Expose
    @SerializedName("showflat_address")
    var showflatAddress: String? = null
        get() = ApplicationState.getInstance().getLocalizedText("properties." + id + ".showflat_address", field)

    @Expose
    @SerializedName("handicap_lots")
    private var handicapLots: Int = 0

    @Expose
    @SerializedName("parking_lots")
    @JvmField var parkingLots: Int = 0

    @Expose
    @SerializedName("unit_types")
    private var unitTypes: String? = null

    @Expose
    @SerializedName("clubhouse_facilities")
    private var clubhouseFacilities: String? = null

    @Expose
    @SerializedName("short_description")
    private var shortDescription: String? = null

    @Expose
    @SerializedName("featured")
    private var featured: Int = 0

    @Expose
    @SerializedName("latest")
    private var latest: Int = 0

    @Expose
    @SerializedName("created_by")
    private var createdBy: Int = 0

    @Expose
    @SerializedName("updated_by")
    private var updatedBy: Int = 0

    @Expose
    @SerializedName("view_count")
    private var viewCount: Int = 0

    @Expose
    @SerializedName("status")
    @JvmField var status: Int = 0

    /**
     * getPropertyAssetsByTypes filters this list by each asset's numeric type. Image, hero/key and
     * video lists are all built from that filter.
     */
    @Expose
    @SerializedName("property_assets")
    @JvmField var propertyAssets: RealmList<PropertyAsset>? = null
    /**
     * Has no JSON annotation. parseToProperty fills it from the "unit_statuses" object, one entry
     * per status key whose value is a count held as a string. The unit-count getters parse both
     * key and value with toInt.
     */
    @JvmField var unitStatuses: RealmList<RealmStringIntegerMap>? = null

    @Expose
    @SerializedName("unit_types_names")
    @JvmField var unitTypesName: RealmList<UnitTypesNamesModel>? = null

    @Expose
    @SerializedName("property_launches")
    @JvmField var propertyLaunchModels: RealmList<PropertyLaunchModel>? = null

    @Expose
    @SerializedName("property_questions")
    @JvmField var propertyQuestions: RealmList<PropertyQuestion>? = null

    @Expose
    @SerializedName("schools")
    @JvmField var schools: RealmList<SchoolModel>? = null

    @Expose
    @SerializedName("mrt_stations")
    @JvmField var mrtStations: RealmList<MrtStation>? = null

    /**
     * Named project settings. Most feature getters use the first entry whose name matches. The
     * statistics, selection, minimum-age, GST and PP-form getters dereference this list with !!,
     * so they throw NullPointerException when it is null. The other getters treat null as no
     * setting.
     */
    @Expose
    @SerializedName("settings")
    @JvmField var settings: RealmList<PropertySettingsModel>? = null

    @Expose
    @SerializedName("units_last_updated_at")
    @JvmField var unitLastUpdateAt: String? = null

    @Expose
    @SerializedName("created_at")
    private var createdAt: String? = null

    @Expose
    @SerializedName("updated_at")
    @JvmField var updatedAt: String? = null

    @Expose
    @SerializedName("current_views")
    @JvmField var currentViews: Int = 0

    @Expose
    @SerializedName("project_id")
    @JvmField var projectId: Int? = null

    @Ignore
    private var currencySymbol: String? = null

    @Expose
    @SerializedName("property_drone_image")
    @JvmField var propertyDroneImageModelList: RealmList<PropertyDroneImageModel>? = null

    @Expose
    @SerializedName("developer")
    @JvmField var developer: DeveloperModel? = null

    /**
     * There is no setter in this class, so the value comes from parsing or from Realm. The
     * marketing-suite checks compare it with PropertyMarketingType codes.
     */
    @Expose
    @SerializedName("product_type")
    private var mProductType: Int = 0

    @Expose
    @SerializedName("property_developers")
    @JvmField var propertyDevelopers: RealmList<PropertyDevelopers>? = null

    @Expose
    @SerializedName("property_discounts")
    @JvmField var propertyDiscounts: RealmList<PropertyDiscountsModel>? = null

    @Expose
    @SerializedName("property_accounts")
    @JvmField var propertyAccounts: RealmList<PropertyAccountsModel>? = null

    @Expose
    @SerializedName("property_documents")
    @JvmField var propertyDocuments: RealmList<PropertyDocumentModel>? = null

    /**
     * Private Kotlin properties get no generated accessors, so these explicit Java-style getters
     * and setters are the only way other classes reach the private fields.
     */
    fun getNamedId(): String? {
        return namedId
    }

    fun setNamedId(namedId: String?) {
        this.namedId = namedId
    }

    fun getId(): Int {
        return id
    }

    fun setId(id: Int) {
        this.id = id
    }

    fun getDeveloperId(): Int {
        return developerId
    }

    fun setDeveloperId(developerId: Int) {
        this.developerId = developerId
    }

    fun getDeveloperLicenseNo(): String? {
        return developerLicenseNo
    }

    fun setDeveloperLicenseNo(developerLicenseNo: String?) {
        this.developerLicenseNo = developerLicenseNo
    }

    fun getShortCode(): String? {
        return shortCode
    }

    fun setShortCode(shortCode: String?) {
        this.shortCode = shortCode
    }

    fun getExtCode(): String? {
        return extCode
    }

    fun setExtCode(extCode: String?) {
        this.extCode = extCode
    }

    fun getTenure(): String? {
        return tenure
    }

    fun setTenure(tenure: String?) {
        this.tenure = tenure
    }

    fun getLat(): Double? {
        return lat
    }

    fun setLat(lat: Double?) {
        this.lat = lat
    }

    fun getLongitude(): Double? {
        return longitude
    }

    fun setLongitude(longitude: Double?) {
        this.longitude = longitude
    }

    fun getCountry(): Int {
        return country
    }

    fun setCountry(country: Int) {
        this.country = country
    }

    fun getRegion(): String? {
        return region
    }

    fun setRegion(region: String?) {
        this.region = region
    }

    fun getConstructionDate(): String? {
        return constructionDate
    }

    fun setConstructionDate(constructionDate: String?) {
        this.constructionDate = constructionDate
    }

    fun getType(): Int {
        return type
    }

    fun setType(type: Int) {
        this.type = type
    }

    fun getCategory(): Int {
        return category
    }

    fun setCategory(category: Int) {
        this.category = category
    }

    fun getCurrencyType(): String? {
        return currencyType
    }

    fun setCurrencyType(currencyType: String?) {
        this.currencyType = currencyType
    }

    fun getPsf(): Float {
        return psf
    }

    fun setPsf(psf: Float) {
        this.psf = psf
    }

    fun getSize(): Int {
        return size
    }

    fun setSize(size: Int) {
        this.size = size
    }

    fun getSizeUnit(): Int {
        return sizeUnit
    }

    fun setSizeUnit(sizeUnit: Int) {
        this.sizeUnit = sizeUnit
    }

    fun setArchitect(architect: String?) {
        this.architect = architect
    }

    /**
     * Only the getter localizes, under "properties.<id>.architect". A value stored with
     * setArchitect can therefore come back as translated text.
     */
    fun getArchitect(): String? {
        return ApplicationState.getInstance()
            .getLocalizedText("properties." + id + ".architect", architect)
    }

    fun getModel3d(): String? {
        return model3d
    }

    fun setModel3d(model3d: String?) {
        this.model3d = model3d
    }

    fun setBuilder(builder: String?) {
        this.builder = builder
    }

    /**
     * Localized under "properties.<id>.builder". The setter above stores the raw value.
     */
    fun getBuilder(): String? {
        return ApplicationState.getInstance()
            .getLocalizedText("properties." + id + ".builder", builder)
    }

    fun getNearby(): String? {
        return nearby
    }

    fun setNearby(nearby: String?) {
        this.nearby = nearby
    }

    fun getSiteAreaSqm(): Double? {
        return siteAreaSqm
    }

    fun setSiteAreaSqm(siteAreaSqm: Double?) {
        this.siteAreaSqm = siteAreaSqm
    }

    fun getSiteAreaSqf(): Double? {
        return siteAreaSqf
    }

    fun setSiteAreaSqf(siteAreaSqf: Double?) {
        this.siteAreaSqf = siteAreaSqf
    }

    fun getMukimLotNumber(): String? {
        return mukimLotNumber
    }

    fun setMukimLotNumber(mukimLotNumber: String?) {
        this.mukimLotNumber = mukimLotNumber
    }

    fun setNearbyBusStation(nearbyBusStation: String?) {
        this.nearbyBusStation = nearbyBusStation
    }

    /**
     * The key suffix "nearby_bus_station" matches the JSON key, not the Kotlin name. For id 7 the
     * lookup key is "properties.7.nearby_bus_station".
     */
    fun getNearbyBusStation(): String? {
        return ApplicationState.getInstance().getLocalizedText(
            "properties." + id + ".nearby_bus_station",
            nearbyBusStation
        )
    }

    fun setHighways(highways: String?) {
        this.highways = highways
    }

    fun getHighways(): String? {
        return ApplicationState.getInstance()
            .getLocalizedText("properties." + id + ".highways", highways)
    }

    fun setShoppingMalls(shoppingMalls: String?) {
        this.shoppingMalls = shoppingMalls
    }

    fun getShoppingMalls(): String? {
        return ApplicationState.getInstance().getLocalizedText(
            "properties." + id + ".shopping_malls",
            shoppingMalls
        )
    }

    fun setPlacesOfInterest(placesOfInterest: String?) {
        this.placesOfInterest = placesOfInterest
    }

    fun getPlacesOfInterest(): String? {
        return ApplicationState.getInstance().getLocalizedText(
            "properties." + id + ".places_of_interest",
            placesOfInterest
        )
    }

    fun setRecreation(recreation: String?) {
        this.recreation = recreation
    }

    fun getRecreation(): String? {
        return ApplicationState.getInstance()
            .getLocalizedText("properties." + id + ".recreation", recreation)
    }

    fun setNearestMrt(nearestMrt: String?) {
        this.nearestMrt = nearestMrt
    }

    /**
     * The key suffix is "nearestMrt" in camel case, because it follows this field's JSON key.
     */
    fun getNearestMrt(): String? {
        return ApplicationState.getInstance()
            .getLocalizedText("properties." + id + ".nearestMrt", nearestMrt)
    }

    fun getProgress(): Int {
        return progress
    }

    fun setProgress(progress: Int) {
        this.progress = progress
    }

    fun getProgressStatus(): String? {
        return progressStatus
    }

    fun setProgressStatus(progressStatus: String?) {
        this.progressStatus = progressStatus
    }

    fun getLeasePeriod(): Int {
        return leasePeriod
    }

    fun setLeasePeriod(leasePeriod: Int) {
        this.leasePeriod = leasePeriod
    }

    fun getLeaseEffectiveDate(): String? {
        return leaseEffectiveDate
    }

    fun setLeaseEffectiveDate(leaseEffectiveDate: String?) {
        this.leaseEffectiveDate = leaseEffectiveDate
    }

    fun getLaunchDate(): String? {
        return launchDate
    }

    fun setLaunchDate(launchDate: String?) {
        this.launchDate = launchDate
    }

    fun getContactNumber(): String? {
        return contactNumber
    }

    fun setContactNumber(contactNumber: String?) {
        this.contactNumber = contactNumber
    }

    fun getContactName(): String? {
        return contactName
    }

    fun setContactName(contactName: String?) {
        this.contactName = contactName
    }

    fun getContactEmail(): String? {
        return contactEmail
    }

    fun setContactEmail(contactEmail: String?) {
        this.contactEmail = contactEmail
    }

    fun getSalesContactNumber(): String? {
        return salesContactNumber
    }

    fun setSalesContactNumber(salesContactNumber: String?) {
        this.salesContactNumber = salesContactNumber
    }

    fun setSalesContactName(salesContactName: String?) {
        this.salesContactName = salesContactName
    }

    /**
     * Among the sales contact fields, only the name is localized. The number and email getters
     * return the stored values.
     */
    fun getSalesContactName(): String? {
        return ApplicationState.getInstance().getLocalizedText(
            "properties." + id + ".sales_contact_name",
            salesContactName
        )
    }

    fun getSalesContactEmail(): String? {
        return salesContactEmail
    }

    fun setSalesContactEmail(salesContactEmail: String?) {
        this.salesContactEmail = salesContactEmail
    }

    fun getHandicapLots(): Int {
        return handicapLots
    }

    fun setHandicapLots(handicapLots: Int) {
        this.handicapLots = handicapLots
    }

    fun getUnitTypes(): String? {
        return unitTypes
    }

    fun setUnitTypes(unitTypes: String?) {
        this.unitTypes = unitTypes
    }

    fun setClubhouseFacilities(clubhouseFacilities: String?) {
        this.clubhouseFacilities = clubhouseFacilities
    }

    fun getClubhouseFacilities(): String? {
        return ApplicationState.getInstance().getLocalizedText(
            "properties." + id + ".clubhouse_facilities",
            clubhouseFacilities
        )
    }

    fun setShortDescription(shortDescription: String?) {
        this.shortDescription = shortDescription
    }

    /**
     * Localized under "properties.<id>.short_description". The setter above stores raw text.
     */
    fun getShortDescription(): String? {
        return ApplicationState.getInstance().getLocalizedText(
            "properties." + id + ".short_description",
            shortDescription
        )
    }

    fun getFeatured(): Int {
        return featured
    }

    fun setFeatured(featured: Int) {
        this.featured = featured
    }

    fun getLatest(): Int {
        return latest
    }

    fun setLatest(latest: Int) {
        this.latest = latest
    }

    fun getParkingLots(): Int {
        return parkingLots
    }

    fun setParkingLots(parkingLots: Int) {
        this.parkingLots = parkingLots
    }

    fun getCreatedBy(): Int {
        return createdBy
    }

    fun setCreatedBy(createdBy: Int) {
        this.createdBy = createdBy
    }

    fun getUpdatedBy(): Int {
        return updatedBy
    }

    fun setUpdatedBy(updatedBy: Int) {
        this.updatedBy = updatedBy
    }

    fun getViewCount(): Int {
        return viewCount
    }

    fun setViewCount(viewCount: Int) {
        this.viewCount = viewCount
    }

    fun getStatus(): Int {
        return status
    }

    fun setStatus(status: Int) {
        this.status = status
    }

    fun getPropertyAssets(): RealmList<PropertyAsset>? {
        return propertyAssets
    }

    fun setPropertyAssets(propertyAssets: RealmList<PropertyAsset>?) {
        this.propertyAssets = propertyAssets
    }

    fun getUnitStatuses(): RealmList<RealmStringIntegerMap>? {
        return unitStatuses
    }

    fun setUnitStatuses(unitStatuses: RealmList<RealmStringIntegerMap>?) {
        this.unitStatuses = unitStatuses
    }

    fun getUnitTypesName(): RealmList<UnitTypesNamesModel>? {
        return unitTypesName
    }

    fun setUnitTypesName(unitTypesName: RealmList<UnitTypesNamesModel>?) {
        this.unitTypesName = unitTypesName
    }

    fun getSchools(): RealmList<SchoolModel>? {
        return schools
    }

    fun setSchools(schools: RealmList<SchoolModel>?) {
        this.schools = schools
    }

    fun getMrtStations(): RealmList<MrtStation>? {
        return mrtStations
    }

    fun setMrtStations(mrtStations: RealmList<MrtStation>?) {
        this.mrtStations = mrtStations
    }

    fun getSettings(): RealmList<PropertySettingsModel>? {
        return settings
    }

    fun setSettings(settings: RealmList<PropertySettingsModel>?) {
        this.settings = settings
    }

    fun getUnitLastUpdateAt(): String? {
        return unitLastUpdateAt
    }

    fun setUnitLastUpdateAt(unitLastUpdateAt: String?) {
        this.unitLastUpdateAt = unitLastUpdateAt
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

    fun getCurrentViews(): Int {
        return currentViews
    }

    fun setCurrentViews(currentViews: Int) {
        this.currentViews = currentViews
    }

    /**
     * Nullable. The constructor starts it at 0, but a setter call or parsed JSON can still make it
     * null.
     */
    fun getProjectId(): Int? {
        return projectId
    }

    fun setProjectId(projectId: Int?) {
        this.projectId = projectId
    }

    fun getPropertyDroneImageModelList(): RealmList<PropertyDroneImageModel>? {
        return propertyDroneImageModelList
    }

    fun setPropertyDroneImageModelList(propertyDroneImageModelList: RealmList<PropertyDroneImageModel>?) {
        this.propertyDroneImageModelList = propertyDroneImageModelList
    }

    fun getDeveloper(): DeveloperModel? {
        return developer
    }

    fun setDeveloper(developerModel: DeveloperModel?) {
        developer = developerModel
    }

    fun getProjectBrokerType(): Int {
        return projectBrokerType
    }

    fun setProjectBrokerType(projectBrokerType: Int) {
        this.projectBrokerType = projectBrokerType
    }

    fun getPropertyLaunchModels(): RealmList<PropertyLaunchModel>? {
        return propertyLaunchModels
    }

    fun setPropertyLaunchModels(propertyLaunchModels: RealmList<PropertyLaunchModel>?) {
        this.propertyLaunchModels = propertyLaunchModels
    }

    fun getPropertyQuestions(): RealmList<PropertyQuestion>? {
        return propertyQuestions
    }

    fun setPropertyQuestions(propertyQuestions: RealmList<PropertyQuestion>?) {
        this.propertyQuestions = propertyQuestions
    }

    fun getPropertyDevelopers(): RealmList<PropertyDevelopers>? {
        return propertyDevelopers
    }

    fun setPropertyDevelopers(propertyDevelopers: RealmList<PropertyDevelopers>?) {
        this.propertyDevelopers = propertyDevelopers
    }

    fun getPropertyDiscounts(): RealmList<PropertyDiscountsModel>? {
        return propertyDiscounts
    }

    fun setPropertyDiscounts(propertyDiscounts: RealmList<PropertyDiscountsModel>?) {
        this.propertyDiscounts = propertyDiscounts
    }

    fun getPropertyAccounts(): RealmList<PropertyAccountsModel>? {
        return propertyAccounts
    }

    fun setPropertyAccounts(propertyAccounts: RealmList<PropertyAccountsModel>?) {
        this.propertyAccounts = propertyAccounts
    }

    fun getPropertyDocuments(): RealmList<PropertyDocumentModel>? {
        return propertyDocuments
    }

    fun setPropertyDocuments(propertyDocuments: RealmList<PropertyDocumentModel>?) {
        this.propertyDocuments = propertyDocuments
    }

    /**
     * Exposes the private product type code. Its only in-class users are isMarketingSuite and
     * is1DProject.
     */
    fun getmProductType(): Int {
        return mProductType
    }

    /**
     * True only when country equals 764. The JvmName keeps the getter from clashing with the
     * function of the same name at the end of the class.
     */
    @get:JvmName("isThailandPropertyValue")
    val isThailandProperty: Boolean
        get() = 764 == country

    /**
     * True only when country equals 36. The JvmName avoids a clash with isAustraliaProperty().
     */
    @get:JvmName("isAustraliaPropertyValue")
    val isAustraliaProperty: Boolean
        get() = 36 == country

    /**
     * True only when country equals 702. This getter needs no JvmName because no function of the
     * same name exists.
     */
    val isSingaporeProperty: Boolean
        get() = 702 == country

    /**
     * Returns the cached symbol, or looks it up in the config by country the first time it is
     * needed. Returns an empty string when the config or the country is missing.
     */
    val currencyCode: String
        get() {
            // An empty string is treated as not yet loaded, so a missing symbol is looked up again
            // on every call until the config can supply one.
            if (currencySymbol == null || currencySymbol!!.isEmpty()) {
                val configModel = ApplicationState.getInstance().configModel
                currencySymbol = configModel?.getCountry(country)?.currencySymbol
            }
            return if (currencySymbol != null) currencySymbol!! else ""
        }

    /**
     * Unlike currencyCode, this is not cached. Every read asks the config again, and it is null
     * when the config is absent or has no entry for country.
     */
    val countryModel: CountryModel?
        get() {
            val configModel = ApplicationState.getInstance().configModel
            return configModel?.getCountry(country)
        }

    /**
     * True for the 2D and 3D marketing suite codes only. A 1D project is false here and is
     * reported separately by is1DProject.
     */
    val isMarketingSuite: Boolean
        get() {
            return (mProductType == PropertyMarketingType.MARKETING_SUITE_2D.intVal
                    || mProductType == PropertyMarketingType.MARKETING_SUITE_3D.intVal)
        }

    /**
     * Matches only the MARKETING_SUITE_1D code.
     */
    @get:JvmName("is1DProjectValue")
    val is1DProject: Boolean
        get() = mProductType == PropertyMarketingType.MARKETING_SUITE_1D.intVal

    /**
     * A plain comparison of type with the ExecutiveCondominium code.
     */
    @get:JvmName("isECPropertyValue")
    val isECProperty: Boolean
        get() = type == PropertyType.ExecutiveCondominium.intVal

    /**
     * Uses the localized name getter and returns an empty string instead of "null" when no name is
     * set.
     */
    override fun toString(): String {
        return name ?: ""
    }

    val numberOfDroneCams: Int
        get() {
            // This count includes images whose camera is an empty string and images with no level
            // or fileUri. droneImageMapByCams excludes those, so its size can be smaller than this
            // result.
            val droneModelMap = HashMap<String?, PropertyDroneImageModel>()
            if (propertyDroneImageModelList != null) {
                for (i in 0 until propertyDroneImageModelList!!.size) {
                    for (propertyDroneImageModel in propertyDroneImageModelList!!) {
                        // Only the first image per camera name is kept, so the result is the
                        // number of distinct camera names. An image with a null camera is not
                        // counted.
                        if (propertyDroneImageModel.camera != null &&
                            !droneModelMap.containsKey(propertyDroneImageModel.camera)) {
                            droneModelMap[propertyDroneImageModel.camera!!] = propertyDroneImageModel
                        }
                    }
                }
            }
            return droneModelMap.size
        }

    /**
     * Groups the drone images by camera name, keeping the list order within each camera. Images
     * without a camera and level belong to droneHeroImages instead.
     */
    val droneImageMapByCams: HashMap<String, ArrayList<PropertyDroneImageModel>>
        get() {
            val droneModelMap = HashMap<String, ArrayList<PropertyDroneImageModel>>()
            if (propertyDroneImageModelList != null) {
                for (propertyDroneImageModel in propertyDroneImageModelList!!) {
                    // With the first two tests true, the parenthesised clause reduces to a
                    // non-empty fileUri. An image is therefore grouped only when its camera, level
                    // and fileUri are all non-empty.
                    if (!TextUtils.isEmpty(propertyDroneImageModel.camera) &&
                        !TextUtils.isEmpty(propertyDroneImageModel.level) &&
                        (TextUtils.isEmpty(propertyDroneImageModel.camera) ||
                                TextUtils.isEmpty(propertyDroneImageModel.level) ||
                                !TextUtils.isEmpty(propertyDroneImageModel.fileUri))
                    ) {
                        val camera = propertyDroneImageModel.camera!!
                        // The first image for a camera creates that camera's list, and later
                        // images append to it. For cameras A, B, A the result is A to two images
                        // and B to one.
                        if (!droneModelMap.containsKey(camera)) {
                            val droneModelArray = ArrayList<PropertyDroneImageModel>()
                            droneModelArray.add(propertyDroneImageModel)
                            droneModelMap[camera] = droneModelArray
                        } else {
                            droneModelMap[camera]!!.add(propertyDroneImageModel)
                        }
                    }
                }
            }
            return droneModelMap
        }

    /**
     * return the Drone Hero Property Images
     */
    val droneHeroImages: ArrayList<PropertyDroneImageModel>
        get() {
            // Collects the images where both camera and level are empty. fileUri is not checked,
            // so an image with an empty file can still be returned.
            val droneModelArray = ArrayList<PropertyDroneImageModel>()
            if (propertyDroneImageModelList != null) {
                for (propertyDroneImageModel in propertyDroneImageModelList!!) {
                    if (TextUtils.isEmpty(propertyDroneImageModel.camera) &&
                        TextUtils.isEmpty(propertyDroneImageModel.level)
                    ) {
                        droneModelArray.add(propertyDroneImageModel)
                    }
                }
            }
            return droneModelArray
        }

    /**
     * Prefers a launch whose EOI is available. Only if none exists does it take the first launch
     * that should show the EOI button. For launches [button only, available], it returns the
     * second.
     */
    val firstAvailableLaunch: PropertyLaunchModel?
        get() {
            // Returns null when there is no launch list, and also when no launch passes either
            // test.
            if (propertyLaunchModels == null) {
                return null
            }
            var _propertyLaunchModel: PropertyLaunchModel? =
                propertyLaunchModels?.firstOrNull { it.eoiAvailable() }
            if (_propertyLaunchModel != null) {
                return _propertyLaunchModel
            }
            _propertyLaunchModel =
                propertyLaunchModels?.firstOrNull { it.shouldShowEOIButton() }
            return if (_propertyLaunchModel != null) {
                _propertyLaunchModel
            } else null
        }

    /**
     * returns list of attachments by type
     */
    fun getPropertyAssetsByTypes(type: Int): RealmList<PropertyAsset> {
        // A new unmanaged RealmList, so adding to it never writes to the database or changes
        // propertyAssets. When there is nothing to match, it is returned empty, never null.
        val propertyAssetArrayList: RealmList<PropertyAsset> = RealmList<PropertyAsset>()
        // isValid guards against reading a managed list whose object has been deleted or whose
        // Realm has been closed. In that case the result is an empty list.
        if (propertyAssets != null && propertyAssets!!
                .isValid && propertyAssets != null
        ) {
            for (propertyAsset in propertyAssets!!) {
                val assetsType: Int? = propertyAsset.type
                // An asset with a null type never equals the requested Int, so it is left out.
                if (assetsType == type) {
                    propertyAssetArrayList.add(propertyAsset)
                }
            }
        }
        return propertyAssetArrayList
    }

    /**
     * Returns the count stored under the status key 50, or 0 when there is no such entry. If
     * several entries parse to 50, the last one wins.
     */
    val soldUnits: Int
        get() {
            var scoreSold = 0
            if (unitStatuses != null) {
                for (stringIntegerMap in unitStatuses!!) {
                    if (!TextUtils.isEmpty(stringIntegerMap.getKey())
                        && !TextUtils.isEmpty(stringIntegerMap.getValue())
                    ) {
                        // Both value and key go through toInt, so a non-numeric key or value
                        // throws NumberFormatException. An empty key or value is skipped first.
                        val scoreValue: Int = stringIntegerMap.getValue()!!.toInt()
                        if (stringIntegerMap.getKey()!!.toInt() == 50) {
                            scoreSold = scoreValue
                        }
                    }
                }
            }
            return scoreSold
        }

    /**
     * Sums every status count. For entries "10"->"3" and "50"->"7" the total is 10, soldUnits is 7
     * and unsoldUnits is 3.
     */
    val totalUnits: Int
        get() {
            var scoreTotal = 0
            if (unitStatuses != null) {
                for (stringIntegerMap in unitStatuses!!) {
                    if (!TextUtils.isEmpty(stringIntegerMap.getKey())
                        && !TextUtils.isEmpty(stringIntegerMap.getValue())
                    ) {
                        val scoreValue: Int = stringIntegerMap.getValue()!!.toInt()
                        scoreTotal += scoreValue
                    }
                }
            }
            return scoreTotal
        }

    /**
     * Repeats the sold and total passes in a single loop and returns total minus sold. With no
     * statuses it returns 0.
     */
    val unsoldUnits: Int get() {
        var scoreTotal = 0
        var scoreSold = 0
        if (unitStatuses != null) {
            for (stringIntegerMap in unitStatuses!!) {
                if (!TextUtils.isEmpty(stringIntegerMap.getKey())
                    && !TextUtils.isEmpty(stringIntegerMap.getValue())
                ) {
                    val scoreValue: Int = stringIntegerMap.getValue()!!.toInt()
                    if (stringIntegerMap.getKey()!!.toInt() == 50) {
                        scoreSold = scoreValue
                    }
                    scoreTotal += scoreValue
                }
            }
        }
        return scoreTotal - scoreSold
    }

    /**
     * Returns the URLS for the given asset type
     */
    fun getImagesByType(assetsType: Int): ArrayList<String> {
        // Builds full URLs by prefixing each asset's fileUri with ApplicationState's bucket URL.
        // The order follows propertyAssets.
        val propertyAssetArray: MutableList<PropertyAsset> =
            this.getPropertyAssetsByTypes(assetsType)
        val urlArray = ArrayList<String>()
        for (propertyAsset in propertyAssetArray) {
            // The URL string is built before the check. Only assets with a non-empty fileUri are
            // added, so a null fileUri never produces a URL ending in "null".
            val url: String =
                ApplicationState.getInstance().amazonBucketUrl + propertyAsset.fileUri
            if (propertyAsset.fileUri != null && propertyAsset.fileUri!!.length != 0) {
                urlArray.add(url)
            }
        }
        return urlArray
    }

    /**
     * Returns Hero and Key Images
     */
    val heroAndKeyImages: ArrayList<String>
        get() {
            // Asset type 2 is read before type 3, so all hero URLs come before all key image URLs
            // in the result.
            val heroImageArray: MutableList<PropertyAsset> = getPropertyAssetsByTypes(2)
            val keyImageArray: MutableList<PropertyAsset> = getPropertyAssetsByTypes(3)
            val urlArray = ArrayList<String>()
            for (propertyAsset in heroImageArray) {
                val url: String =
                    ApplicationState.getInstance().amazonBucketUrl + propertyAsset.fileUri
                if (propertyAsset.fileUri != null && propertyAsset.fileUri!!.length != 0) {
                    urlArray.add(url)
                }
            }
            for (propertyAsset in keyImageArray) {
                val url: String =
                    ApplicationState.getInstance().amazonBucketUrl + propertyAsset.fileUri
                if (propertyAsset.fileUri != null && propertyAsset.fileUri!!.length != 0) {
                    urlArray.add(url)
                }
            }
            return urlArray
        }

    /**
     * Returns Hero and Key Propery Assets
     */
    val heroAndKeyPropertyAssets: RealmList<PropertyAsset>
        get() {
            // Same type 2 then type 3 order as heroAndKeyImages, but it returns the asset objects
            // and does not skip empty fileUri values.
            val heroImageArray: MutableList<PropertyAsset> = getPropertyAssetsByTypes(2)
            val keyImageArray: MutableList<PropertyAsset> = getPropertyAssetsByTypes(3)
            // This local list shadows the propertyAssets field, and the addAll calls below only
            // touch the new list.
            val propertyAssets: RealmList<PropertyAsset> = RealmList<PropertyAsset>()
            propertyAssets.addAll(heroImageArray)
            propertyAssets.addAll(keyImageArray)
            return propertyAssets
        }

    /**
     * Returns the first ID from videoIds, or an empty string when there are none.
     */
    val firstVideoId: String get() {
        val videoIDArray: ArrayList<String> = videoIds
        return if (videoIDArray.size > 0) videoIDArray[0] else ""
    }

    /**
     * Returns the Video IDs
     */
    val videoIds: ArrayList<String>
        get() {
            // Extracts video IDs from assets of type 7 and skips assets with an empty fileUri. A
            // fileUri in neither of the two shapes handled below gives no ID.
            val videoArray: MutableList<PropertyAsset> =
                this.getPropertyAssetsByTypes(7)
            val videoIDArray = ArrayList<String>()
            for (propertyAsset in videoArray) {
                if (TextUtils.isEmpty(propertyAsset.fileUri)) continue
                // For a "?v=" link, the text after the first "?v=" is the ID. For "watch?v=abc"
                // that is "abc".
                if (propertyAsset.fileUri!!.contains("?v=")) {
                    val videoID: Array<String> =
                        propertyAsset.fileUri!!.split("?v=").toTypedArray()
                    if (videoID.size > 1) {
                        videoIDArray.add(videoID[1])
                    }
                    continue
                }
                // For an "embed/" link, the text after "embed/" is taken, and anything from a "?"
                // on is dropped. "embed/abc?rel=0" gives "abc", and "embed/abc" gives "abc".
                if (propertyAsset.fileUri!!.contains("embed/")) {
                    val videoID: Array<String> =
                        propertyAsset.fileUri!!.split("embed/").toTypedArray()
                    if (videoID.size > 1) {
                        val splitIDs =
                            videoID[1]

                        if (splitIDs.contains("?")) {
                            val newVideoID: Array<String> = splitIDs.split("?").toTypedArray()
                            if (newVideoID.size > 1) {
                                videoIDArray.add(newVideoID[0])
                            }
                        } else {
                            videoIDArray.add(videoID[1])
                        }
                    }
                }
            }
            return videoIDArray
        }

    /**
     * Returns the sold share as a whole percentage, computed in the same single pass as
     * unsoldUnits.
     */
    val unitsProgress: Int get() {
        var scoreTotal = 0
        var scoreSold = 0
        var unitsProgress = 0
        if (unitStatuses != null) {
            for (stringIntegerMap in unitStatuses!!) {
                if (!TextUtils.isEmpty(stringIntegerMap.getKey())
                    && !TextUtils.isEmpty(stringIntegerMap.getValue())
                ) {
                    val scoreValue: Int = stringIntegerMap.getValue()!!.toInt()
                    if (stringIntegerMap.getKey()!!.toInt() == 50) {
                        scoreSold = scoreValue
                    }
                    scoreTotal += scoreValue
                }
            }
        }
        if (scoreTotal != 0) {
            // Float division followed by truncation. With 1 sold out of 3, 33.33 becomes 33. A
            // zero total skips this step and returns 0, with no division by zero.
            unitsProgress = (scoreSold.toFloat() / scoreTotal * 100).toInt()
        }
        return unitsProgress
    }

    /**
     * Decides whether sale statistics are shown for this project. Every branch inside the match
     * returns, so only the first SALE_STATISTICS entry is ever evaluated. With no such entry, the
     * result is false.
     */
    @get:JvmName("isProjectStatisticsAvailableValue")
    val isProjectStatisticsAvailable: Boolean
        get() {
            for (setting in settings!!) {
                if (setting.getName().equals(
                        PropertySettingsType.Name.SALE_STATISTICS.get_name()
                    )
                ) {
                    // A setting with no value means no restriction, so statistics show for
                    // everyone, including logged-out users.
                    if (setting.getValue() == null) {
                        return true
                    } else if (LoginManager.getInstance()!!.getUserModel() != null) {
                        if (LoginManager.getInstance() != null && LoginManager.getInstance()!!
                                .getUserModel() != null && LoginManager.getInstance()!!.getUserModel()!!
                                .isUserRoleType(UserRoleType.DEV)
                        ) {
                            return true
                        }
                        if (LoginManager.getInstance() != null && LoginManager.getInstance()!!
                                .getUserModel() != null && LoginManager.getInstance()!!.getUserModel()!!
                                .isUserRoleType(UserRoleType.DEV_ADM)
                        ) {
                            return true
                        }
                        // NONE stops here with false, even though agents and team members are
                        // checked further down.
                        if (setting.getValue() == PropertySettingsType.ForRoles.NONE.getValue()) {
                            return false
                        }
                        if (setting.getValue() == PropertySettingsType.ForRoles.AGENTS_ONLY.getValue()) {
                            if (LoginManager.getInstance() != null && LoginManager.getInstance()!!
                                    .getUserModel() != null && LoginManager.getInstance()!!.getUserModel()!!
                                    .isUserRoleType(UserRoleType.AGENT)
                            ) {
                                return true
                            }
                        }
                        if (setting.getValue() == PropertySettingsType.ForRoles.AGENTS_AND_BUYERS.getValue()) {
                            return true
                        }
                        // Looks this project up in the logged-in user's property list by id. A
                        // match makes the user a core user, and that entry's projectBrokerType
                        // becomes the team role. The default role of -1 matches no team role.
                        if (LoginManager.getInstance()!!.getmProperties() != null) {
                            var coreTeamRole = -1
                            var isCoreUser = false
                            for (property in LoginManager.getInstance()!!.getmProperties()!!) {
                                if (property.id == id) {
                                    coreTeamRole = property.projectBrokerType
                                    isCoreUser = true
                                    break
                                }
                            }
                            if (setting.getValue() == PropertySettingsType.ForRoles.CORE_AGENTS_ONLY.getValue()
                                && isCoreUser
                            ) {
                                return true
                            }
                            // For AGENCY_AND_TEAM_IC, the result is true when the user's role
                            // string equals DEV's string form, or when the team role is team lead
                            // or assistant team lead. Otherwise it is false.
                            if (setting.getValue() == PropertySettingsType.ForRoles.AGENCY_AND_TEAM_IC.getValue()) {
                            val userModel: UserModel = LoginManager.getInstance()!!.getUserModel()!!
                            return userModel.role
                                .equals(
                                    UserRoleType.DEV.toString()
                                ) || coreTeamRole == PropertySettingsType.AgentCoreTeamRole.TEAM_LEAD.getType()
                                || coreTeamRole == PropertySettingsType.AgentCoreTeamRole.ASSISTANT_TEAM_LEAD.getType()
                            }
                        }
                        // Reached by a logged-in user whose value matched none of the cases above,
                        // or whose user property list is null.
                        return false
                    } else {
                        // Reached only when there is no user model. The result is whether the
                        // value equals the string form of AGENTS_AND_BUYERS.
                        return setting.getValue() == PropertySettingsType.ForRoles.AGENTS_AND_BUYERS.toString()
                    }
                }
            }
            return false
        }
    @get:JvmName("isProjectSelectionAvailableValue")
    val isProjectSelectionAvailable: Boolean
        get() {
            // Only the first SELECTIONS_SETTINGS entry is used. Gson throws JsonSyntaxException on
            // a malformed value, and nothing here catches it.
            for (setting in settings!!) {
                if (setting.getName().equals(
                        PropertySettingsType.Name.SELECTIONS_SETTINGS.get_name()
                    )
                ) {
                    // The setting value is parsed as JSON. A null value becomes an empty string,
                    // for which Gson returns null, and the result is then false.
                    val selectionModel: SelectionModel? = Gson().fromJson(
                        setting.getValue()?:"",
                        SelectionModel::class.java
                    )
                    return selectionModel?.enable ?: false
                }
            }
            return false
        }

    /**
     * Unlike the other selection getters, this keeps scanning after a non-expired match. Any
     * SELECTIONS_SETTINGS entry that passes the checks makes the result true.
     */
    fun isProjectSelectionExpired(): Boolean {
        for (setting in settings!!) {
            if (setting.getName().equals(
                    PropertySettingsType.Name.SELECTIONS_SETTINGS.get_name()
                )
            ) {
                val selectionModel: SelectionModel? = Gson().fromJson(
                    setting.getValue() ?: "",
                    SelectionModel::class.java
                )
                // Expiry is only considered when auto-selection after expiry is enabled. A null
                // model, for example from a null value, is treated as not expired.
                if (selectionModel?.enableAutoSelectionAfterExpiry == true) {
                    val expiryDate: String? = selectionModel.expiry_date

                    if (expiryDate != null && expiryDate.length != 0) {
                        // An expiry string of 10 characters or fewer is never checked. Longer
                        // strings return true when Util.isPostCurrentTime reports true for them.
                        if (expiryDate.length > 10 && Util.isPostCurrentTime(expiryDate)) {
                            return true
                        }
                    }
                }
            }
        }
        return false
    }

    /**
     * Reads the same JSON setting as isProjectSelectionAvailable, but returns its
     * requiredDuringBooking flag. A missing setting or null model gives false.
     */
    val isProjectSelectionRequiredDuringBooking: Boolean
        get() {
            for (setting in settings!!) {
                if (setting.getName().equals(
                        PropertySettingsType.Name.SELECTIONS_SETTINGS.get_name()
                    )
                ) {
                    val selectionModel: SelectionModel? = Gson().fromJson(
                        setting.getValue() ?: "",
                        SelectionModel::class.java
                    )
                    return selectionModel?.requiredDuringBooking ?: false
                }
            }
            return false
        }
    /**
     * Visibility of prices by role, from the PRICE_VISIBILITY setting. projectBrokerType here is
     * this Property's own field, not the entry found in LoginManager's list.
     */
    val isPriceVisible: Boolean
        get() {
            var show = false
            if (settings == null) {
                return show
            }
            for (setting in settings!!) {
                if (setting.getName().equals(
                        PropertySettingsType.Name.PRICE_VISIBILITY.get_name()
                    )
                ) {
                    // A logged-in user passes for AGENTS_ONLY when they are an agent.
                    // AGENCY_AND_TEAM_IC passes for agents or a team-lead broker type,
                    // CORE_AGENTS_ONLY for a team-lead broker type, and AGENTS_AND_BUYERS for
                    // anyone.
                    val userModel: UserModel? = LoginManager.getInstance()?.getUserModel()
                    if (userModel != null) {
                        if (setting.getValue() == PropertySettingsType.ForRoles.AGENTS_ONLY.getValue()
                            && userModel.isUserRoleType(UserRoleType.AGENT)
                        ) {
                            return true
                        }
                        if (setting.getValue() == PropertySettingsType.ForRoles.AGENCY_AND_TEAM_IC.getValue() && (userModel.isUserRoleType(
                                UserRoleType.AGENT
                            )
                                    || projectBrokerType == PropertySettingsType.AgentCoreTeamRole.TEAM_LEAD.getType()
                                    )
                        ) {
                            return true
                        }
                        if (setting.getValue() == PropertySettingsType.ForRoles.CORE_AGENTS_ONLY.getValue() && projectBrokerType == PropertySettingsType.AgentCoreTeamRole.TEAM_LEAD.getType()) {
                            return true
                        }
                        if (setting.getValue() == PropertySettingsType.ForRoles.AGENTS_AND_BUYERS.getValue()) {
                            return true
                        }
                    } else {
                        // Logged-out users see prices only when the value is AGENTS_AND_BUYERS.
                        if (setting.getValue() == PropertySettingsType.ForRoles.AGENTS_AND_BUYERS.getValue()) {
                            return true
                        }
                    }
                }
            }
            return false
        }
    /**
     * True only when the setting's value is exactly "1". With no such setting, the null-safe
     * equals on a null string returns false.
     */
    val hideSoldUnitListPriceForBroker: Boolean get() {
        return settings?.find {
            it.getName()
                .equals(PropertySettingsType.Name.HIDE_SOLD_UNIT_LIST_PRICE_FOR_BROKER.get_name())
        }?.getValue().equals("1")
    }

    /**
     * Follows the same role rules as isPriceVisible, but for STACK_VIEW_VISIBILITY. A change to
     * one set of rules likely needs the same change in the other.
     */
    val isStackViewVisible: Boolean
        get() {
            var show = false
            if (settings == null) {
                return show
            }
            for (setting in settings!!) {
                if (setting.getName().equals(
                        PropertySettingsType.Name.STACK_VIEW_VISIBILITY.get_name()
                    )
                ) {
                    val userModel: UserModel? = LoginManager.getInstance()?.getUserModel()
                    if (userModel != null) {
                        if (setting.getValue() == PropertySettingsType.ForRoles.AGENTS_ONLY.getValue()
                            && userModel.isUserRoleType(UserRoleType.AGENT)
                        ) {
                            return true
                        }
                        if (setting.getValue() == PropertySettingsType.ForRoles.AGENCY_AND_TEAM_IC.getValue() && (userModel.isUserRoleType(
                                UserRoleType.AGENT
                            )
                                    || projectBrokerType == PropertySettingsType.AgentCoreTeamRole.TEAM_LEAD.getType()
                                    )
                        ) {
                            return true
                        }
                        if (setting.getValue() == PropertySettingsType.ForRoles.CORE_AGENTS_ONLY.getValue() && projectBrokerType == PropertySettingsType.AgentCoreTeamRole.TEAM_LEAD.getType()) {
                            return true
                        }
                        if (setting.getValue() == PropertySettingsType.ForRoles.AGENTS_AND_BUYERS.getValue()) {
                            return true
                        }
                    } else {
                        if (setting.getValue() == PropertySettingsType.ForRoles.AGENTS_AND_BUYERS.getValue()) {
                            return true
                        }
                    }
                }
            }
            return false
        }
    /**
     * Booking needs both a BOOKING_AGENT setting and a logged-in user. Without either, even a team
     * lead gets false.
     */
    val isBookingAllow: Boolean
        get() {
            var show = false
            if (settings == null) {
                return show
            }
            val setting: PropertySettingsModel? = settings?.
                    firstOrNull {
                        it.getName()
                            .equals(PropertySettingsType.Name.BOOKING_AGENT.get_name())
                    }

            if (setting != null && LoginManager.getInstance()?.getUserModel() != null) {
                // For AGENTS_ONLY, any logged-in user is allowed, and the user's role is not
                // checked here.
                if (setting.getValue() == PropertySettingsType.ForRoles.AGENTS_ONLY.getValue()) {
                    return true
                } else if (projectBrokerType == PropertySettingsType.AgentCoreTeamRole.TEAM_LEAD.getType()) {
                    return true
                } else if (setting.getValue() == PropertySettingsType.ForRoles.CORE_AGENTS_ONLY.getValue() && LoginManager.getInstance()!!
                        .getmProperties() != null
                ) {
                    // For CORE_AGENTS_ONLY, booking is allowed only when this project's id appears
                    // in the logged-in user's property list.
                    for (property in LoginManager.getInstance()!!.getmProperties()!!) {
                        if (property.id == id) {
                            return true
                        }
                    }
                }
            }
            return false
        }
    /**
     * Maps the PAYMENT_TYPE setting to an enum. A missing setting gives NONE, and a null value is
     * looked up as id 0.
     */
    val paymentPlanType: PaymentPlanTypeEnum
        get() {
            val setting: PropertySettingsModel? = settings?.
            firstOrNull {
                it.getName()
                    .equals(PropertySettingsType.Name.PAYMENT_TYPE.get_name())
            }
            // toInt throws NumberFormatException on a non-numeric value. The exception is not
            // caught, so a malformed setting fails the caller.
            return if (setting != null) PaymentPlanTypeEnum.enumById(
                setting.getValue()?.toInt() ?: 0
            ) else PaymentPlanTypeEnum.NONE
        }

    /**
     * Check whether the buying in trust is allow
     */
    @get:JvmName("isBuyingInTrustAllowValue")
    val isBuyingInTrustAllow: Boolean
        get() {
            // True only for the exact string "1". A missing setting gives false.
            return settings?.find {
                it.getName()
                    .equals(PropertySettingsType.Name.BUYING_IN_TRUST_SETTING.get_name())
            }?.getValue().equals("1")
        }

    /**
     * Check whether the Corporate Purchase Multiple Signatories Allow is allow
     */
    @get:JvmName("isCorporatePurchaseMultipleSignatoriesAllowValue")
    val isCorporatePurchaseMultipleSignatoriesAllow: Boolean
        get() {
            // The value is a JSON object, and this flag reads its "enabled" key. A missing key
            // counts as 0, and unparseable JSON is logged and gives false.
            var isAllow = false
            if (settings != null) {
                val setting: PropertySettingsModel? = settings?.
                firstOrNull {
                    it.getName()
                        .equals(PropertySettingsType.Name.CORPORATE_PURCHASE_MULTIPLE_SIGNATORIES_SUPPORT.get_name())
                }
                if (setting != null && setting.getValue() != null) {
                    try {
                        val jsonObject: JSONObject = JSONObject(setting.getValue())
                        val value: Int = jsonObject.optInt("enabled", 0)
                        isAllow = value == 1
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            return isAllow
        }

    /**
     * Check whether the Other AML/CFT Entity Model is allow
     */
    @get:JvmName("isOtherAMLCFTEntityModelAllowValue")
    val isOtherAMLCFTEntityModelAllow: Boolean
        get() {
            // Same pattern, but this setting's key is "enable", not "enabled". The spelling
            // differs from setting to setting, so check the server format before copying a block.
            var isAllow = false
            if (settings != null) {
                val setting: PropertySettingsModel? = settings?.
                firstOrNull {
                    it.getName()
                        .equals(PropertySettingsType.Name.OTHER_AML_CFT_ENTITY_SETTINGS.get_name())
                }
                if (setting != null && setting.getValue() != null) {
                    try {
                        val jsonObject: JSONObject = JSONObject(setting.getValue())
                        val value: Int = jsonObject.optInt("enable", 0)
                        isAllow = value == 1
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            return isAllow
        }

    /**
     * Check whether the Non-Buyer Payee is allow
     */
    @get:JvmName("isNonBuyerPayeeAllowValue")
    val isNonBuyerPayeeAllow: Boolean
        get() {
            // Reads "enable" from NON_BUYER_PAYEE_SETTING. The two upload checks below read the
            // same setting.
            var isAllow = false
            if (settings != null) {
                val setting: PropertySettingsModel? = settings?.
                firstOrNull {
                    it.getName()
                        .equals(PropertySettingsType.Name.NON_BUYER_PAYEE_SETTING.get_name())
                }
                if (setting != null && setting.getValue() != null) {
                    try {
                        val jsonObject: JSONObject = JSONObject(setting.getValue())
                        val value: Int = jsonObject.optInt("enable", 0)
                        isAllow = value == 1
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            return isAllow
        }

    /**
     * Check whether the Upload Offline Documents For Non-Buyer Payee is allow
     */
    val isUploadOfflineDocumentsForNonBuyerPayee: Boolean
        get() {
            // Both "enable" and "allow_uploading_offline_doc" must be 1. For example, {"enable":1}
            // alone gives false.
            var isAllow = false
            if (settings != null) {
                val setting: PropertySettingsModel? = settings?.
                firstOrNull {
                    it.getName()
                        .equals(PropertySettingsType.Name.NON_BUYER_PAYEE_SETTING.get_name())
                }
                if (setting != null && setting.getValue() != null) {
                    try {
                        val jsonObject: JSONObject = JSONObject(setting.getValue())
                        val value: Int = jsonObject.optInt("enable", 0)
                        val allowUploadingOfflineDoc: Int = jsonObject
                            .optInt("allow_uploading_offline_doc", 0)
                        isAllow = value == 1 && allowUploadingOfflineDoc == 1
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            return isAllow
        }

    /**
     * Check whether the Upload Manual Documents For Non-Buyer Payee is allow
     */
    val isUploadManualDocumentsForNonBuyerPayee: Boolean
        get() {
            // Needs "enable" and "allow_uploading_manual_doc" both equal to 1. Parse errors give
            // false.
            var isAllow = false
            if (settings != null) {
                val setting: PropertySettingsModel? = settings?.
                firstOrNull {
                    it.getName()
                        .equals(PropertySettingsType.Name.NON_BUYER_PAYEE_SETTING.get_name())
                }
                if (setting != null && setting.getValue() != null) {
                    try {
                        val jsonObject: JSONObject = JSONObject(setting.getValue())
                        val value: Int = jsonObject.optInt("enable", 0)
                        val allowUploadingManualDoc: Int = jsonObject
                            .optInt("allow_uploading_manual_doc", 0)
                        isAllow = value == 1 && allowUploadingManualDoc == 1
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            return isAllow
        }

    /**
     * Check whether the New Counter Booking is allow
     */
    val isAddNewCounterBookingAllow: Boolean
        get() {
            // Reads the "enabled" key of TEAM_IC_COUNTER_BOOKING_SETTINGS. Missing or invalid JSON
            // gives false.
            var isAllow = false
            if (settings != null) {
                val setting: PropertySettingsModel? = settings?.
                firstOrNull {
                    it.getName()
                        .equals(PropertySettingsType.Name.TEAM_IC_COUNTER_BOOKING_SETTINGS.get_name())
                }
                if (setting != null && setting.getValue() != null) {
                    try {
                        val jsonObject: JSONObject = JSONObject(setting.getValue())
                        val value: Int = jsonObject.optInt("enabled", 0)
                        isAllow = value == 1
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            return isAllow
        }

    /**
     * Check whether the Witness is allow
     */
    @get:JvmName("isWitnessAllowValue")
    val isWitnessAllow: Boolean
        get() {
            // Reads the "enable" key of WITNESS_SETTING. Any other value, or unparseable JSON,
            // gives false.
            var isAllow = false
            if (settings != null) {
                val setting: PropertySettingsModel? = settings?.
                firstOrNull {
                    it.getName()
                        .equals(PropertySettingsType.Name.WITNESS_SETTING.get_name())
                }
                if (setting != null && setting.getValue() != null) {
                    try {
                        val jsonObject: JSONObject = JSONObject(setting.getValue())
                        val value: Int = jsonObject.optInt("enable", 0)
                        isAllow = value == 1
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            return isAllow
        }

    /**
     * Check whether the Sale Representative is allow
     */
    @get:JvmName("isSaleOTPRepresentativeAllowValue")
    val isSaleOTPRepresentativeAllow: Boolean
        get() {
            // Reads the "enable" key of SALE_OTP_REPRESENTATIVE_SETTINGS, with the same false
            // default.
            var isAllow = false
            if (settings != null) {
                val setting: PropertySettingsModel? = settings?.
                firstOrNull {
                    it.getName()
                        .equals(PropertySettingsType.Name.SALE_OTP_REPRESENTATIVE_SETTINGS.get_name())
                }
                if (setting != null && setting.getValue() != null) {
                    try {
                        val jsonObject: JSONObject = JSONObject(setting.getValue())
                        val value: Int = jsonObject.optInt("enable", 0)
                        isAllow = value == 1
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            return isAllow
        }

    /**
     * Check whether the Unit Allocation is allow
     */
    val isUnitAllocationEnabled: Boolean
        get() {
            // A plain string flag. Only the value "1" enables unit allocation.
            return settings?.find {
                it.getName()
                    .equals(PropertySettingsType.Name.UNIT_RELEASE_CONTROL.get_name())
            }?.getValue().equals("1")
        }

    /**
     * Check whether uploading the buyer individual documents is disabled
     */
    fun isUploadBuyerDocumentsDisabled(isEOI: Boolean): Boolean {

        //Check if all individual sections are disabled
        if (settings != null) {
            // BUYER_IDENTITY_DOCUMENTS_DISABLED is a single JSON object. It holds per-section
            // flags: buyer_individual, company and signatory, each with _eoi and _booking
            // variants, plus beneficiaries, non_buyers_payees, witnesses and others. A 1 means
            // that upload section is disabled.
            val setting: PropertySettingsModel? = settings?.
            firstOrNull {
                it.getName()
                    .equals(PropertySettingsType.Name.BUYER_IDENTITY_DOCUMENTS_DISABLED.get_name())
            }
            if (setting != null && setting.getValue() != null) {
                try {
                    val jsonObject: JSONObject = JSONObject(setting.getValue())
                    // isEOI selects between the EOI and booking keys. For
                    // {"buyer_individual_eoi":1}, the result is true for EOI and false for
                    // booking.
                    return if (isEOI) {
                        val value: Int = jsonObject.optInt("buyer_individual_eoi", 0)
                        (value == 1)
                    } else {
                        val value: Int = jsonObject
                            .optInt("buyer_individual_booking", 0)
                        (value == 1)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return false
    }

    /**
     * Check whether uploading the buyer company documents is disabled
     */
    fun isUploadCompanyBuyerDocumentsDisabled(isEOI: Boolean): Boolean {

        //Check if all company sections are disabled
        if (settings != null) {
            // Same setting, reading buyer_company_eoi or buyer_company_booking. A missing key,
            // missing setting or invalid JSON gives false, so uploads stay enabled.
            val setting: PropertySettingsModel? = settings?.
            firstOrNull {
                it.getName()
                    .equals(PropertySettingsType.Name.BUYER_IDENTITY_DOCUMENTS_DISABLED.get_name())
            }
            if (setting != null && setting.getValue() != null) {
                try {
                    val jsonObject: JSONObject = JSONObject(setting.getValue())
                    return if (isEOI) {
                        val value: Int = jsonObject.optInt("buyer_company_eoi", 0)
                        (value == 1)
                    } else {
                        val value: Int = jsonObject
                            .optInt("buyer_company_booking", 0)
                        (value == 1)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return false
    }

    /**
     * Check whether uploading the buyer signatory documents is disabled
     */
    fun isUploadSignatoryBuyerDocumentsDisabled(isEOI: Boolean): Boolean {

        //Check if all signatory sections are disabled
        if (settings != null) {
            // Reads buyer_signatory_eoi or buyer_signatory_booking from the same JSON object, with
            // the same false default.
            val setting: PropertySettingsModel? = settings?.
            firstOrNull {
                it.getName()
                    .equals(PropertySettingsType.Name.BUYER_IDENTITY_DOCUMENTS_DISABLED.get_name())
            }
            if (setting != null && setting.getValue() != null) {
                try {
                    val jsonObject: JSONObject = JSONObject(setting.getValue())
                    return if (isEOI) {
                        val value: Int = jsonObject.optInt("buyer_signatory_eoi", 0)
                        (value == 1)
                    } else {
                        val value: Int = jsonObject
                            .optInt("buyer_signatory_booking", 0)
                        (value == 1)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return false
    }

    /**
     * Check whether uploading the beneficiary documents is disabled
     */
    @get:JvmName("isUploadBeneficiaryDocumentsDisabledValue")
    val isUploadBeneficiaryDocumentsDisabled: Boolean
        get() {
            // The beneficiaries flag has no EOI or booking variant. It is true only when it equals
            // 1.
            if (settings != null) {
                val setting: PropertySettingsModel? = settings?.
                firstOrNull {
                    it.getName()
                        .equals(PropertySettingsType.Name.BUYER_IDENTITY_DOCUMENTS_DISABLED.get_name())
                }
                if (setting != null && setting.getValue() != null) {
                    try {
                        val jsonObject: JSONObject = JSONObject(setting.getValue())
                        val value: Int = jsonObject.optInt("beneficiaries", 0)
                        return value == 1
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            return false
        }

    /**
     * Check whether uploading the non buyer / payee documents is disabled
     */
    @get:JvmName("isUploadNonBuyerPayeeDocumentsDisabledValue")
    val isUploadNonBuyerPayeeDocumentsDisabled: Boolean
        get() {
            // Reads non_buyers_payees from the disabled-documents setting.
            if (settings != null) {
                val setting: PropertySettingsModel? = settings?.
                firstOrNull {
                    it.getName()
                        .equals(PropertySettingsType.Name.BUYER_IDENTITY_DOCUMENTS_DISABLED.get_name())
                }
                if (setting != null && setting.getValue() != null) {
                    try {
                        val jsonObject: JSONObject = JSONObject(setting.getValue())
                        val value: Int = jsonObject.optInt("non_buyers_payees", 0)
                        return value == 1
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            return false
        }

    /**
     * Check whether uploading the witnesses documents is disabled
     */
    val isUploadWitnessDocumentsDisabled: Boolean
        get() {
            // Reads witnesses from the disabled-documents setting. It has no JvmName because no
            // function of the same name exists below.
            if (settings != null) {
                val setting: PropertySettingsModel? = settings?.
                firstOrNull {
                    it.getName()
                        .equals(PropertySettingsType.Name.BUYER_IDENTITY_DOCUMENTS_DISABLED.get_name())
                }
                if (setting != null && setting.getValue() != null) {
                    try {
                        val jsonObject: JSONObject = JSONObject(setting.getValue())
                        val value: Int = jsonObject.optInt("witnesses", 0)
                        return value == 1
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            return false
        }

    /**
     * Check whether uploading the others documents is disabled
     */
    @get:JvmName("isUploadOtherDocumentsDisabledValue")
    val isUploadOtherDocumentsDisabled: Boolean
        get() {
            // Reads others from the disabled-documents setting.
            if (settings != null) {
                val setting: PropertySettingsModel? = settings?.
                firstOrNull {
                    it.getName()
                        .equals(PropertySettingsType.Name.BUYER_IDENTITY_DOCUMENTS_DISABLED.get_name())
                }
                if (setting != null && setting.getValue() != null) {
                    try {
                        val jsonObject: JSONObject = JSONObject(setting.getValue())
                        val value: Int = jsonObject.optInt("others", 0)
                        return value == 1
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            return false
        }

    /**
     * Check whether the showcase is allow
     */
    val isShowcaseEnabled: Boolean
        get() {
            // Reads the "enabled" key of ENABLE_SHOWCASE.
            var isAllow = false
            if (settings != null) {
                val setting: PropertySettingsModel? = settings?.
                firstOrNull {
                    it.getName()
                        .equals(PropertySettingsType.Name.ENABLE_SHOWCASE.get_name())
                }
                if (setting != null && setting.getValue() != null) {
                    try {
                        val jsonObject: JSONObject = JSONObject(setting.getValue())
                        val value: Int = jsonObject.optInt("enabled", 0)
                        isAllow = value == 1
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            return isAllow
        }

    /**
     * Check whether the showcase analytics is allow
     */
    val isShowcaseAnalyticsEnabled: Boolean
        get() {
            // Reads the "enabled" key of ENABLE_SHOWCASE_ANALYTICS, independently of the showcase
            // flag itself.
            var isAllow = false
            if (settings != null) {
                val setting: PropertySettingsModel? = settings?.
                firstOrNull {
                    it.getName().equals(
                        PropertySettingsType.Name.ENABLE_SHOWCASE_ANALYTICS.get_name()
                    )
                }
                if (setting != null && setting.getValue() != null) {
                    try {
                        val jsonObject: JSONObject = JSONObject(setting.getValue())
                        val value: Int = jsonObject.optInt("enabled", 0)
                        isAllow = value == 1
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            return isAllow
        }

    /**
     * Check whether the Unit allocation submitted eoi is allow
     */
    val isAllowUnitAllocationForSubmittedEOIs: Boolean
        get() {
            // Reads the "enabled" key of ALLOW_UNIT_ALLOCATION_FOR_SUBMITTED_EOIS.
            var isAllow = false
            if (settings != null) {
                val setting: PropertySettingsModel? = settings?.
                firstOrNull {
                    it.getName().equals(
                        PropertySettingsType.Name.ALLOW_UNIT_ALLOCATION_FOR_SUBMITTED_EOIS.get_name()
                    )
                }
                if (setting != null && setting.getValue() != null) {
                    try {
                        val jsonObject: JSONObject = JSONObject(setting.getValue())
                        val value: Int = jsonObject.optInt("enabled", 0)
                        isAllow = value == 1
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            return isAllow
        }

    /**
     * Decides whether the whole documents-and-payments step can be skipped for EOI or booking.
     */
    fun isUploadBuyerDocsAndPaymentsStepDisabled(isEoi: Boolean): Boolean {
        // Disabled only when every document section is disabled and adding payments is disabled too
        if (settings != null) {
            val setting: PropertySettingsModel? = settings?.
            firstOrNull {
                it.getName()
                    .equals(PropertySettingsType.Name.BUYER_IDENTITY_DOCUMENTS_DISABLED.get_name())
            }
            if (setting != null && setting.getValue() != null) {
                try {
                    val jsonObject: JSONObject = JSONObject(setting.getValue())
                    // These three helpers each find and parse the same setting again. The
                    // remaining four flags are read from the object parsed here.
                    val testIndividual: Boolean = isUploadBuyerDocumentsDisabled(isEoi)
                    val testCompanyValue: Boolean = isUploadCompanyBuyerDocumentsDisabled(isEoi)
                    val testSignatoryValue: Boolean = isUploadSignatoryBuyerDocumentsDisabled(isEoi)
                    val testBeneficiaries: Boolean =
                        jsonObject.optInt("beneficiaries", 0) == 1
                    val testNonBuyerPayee: Boolean =
                        jsonObject.optInt("non_buyers_payees", 0) == 1
                    val testWitness: Boolean = jsonObject.optInt("witnesses", 0) == 1
                    val testOthers: Boolean = jsonObject.optInt("others", 0) == 1
                    // All seven sections must be disabled. If even "others" is 0, the step stays
                    // enabled whatever the payment settings say.
                    if (testIndividual && testCompanyValue && testSignatoryValue && testBeneficiaries && testNonBuyerPayee &&
                        testWitness && testOthers
                    ) {
                        // The payments side counts as disabled only when the relevant payment type
                        // list contains -1. A missing or unparseable list is null and keeps the
                        // step enabled.
                        val allowedPaymentsTypes: ArrayList<Int>? =
                            if (isEoi) allowedEOIPaymentTypes else allowedPaymentTypes
                        if (allowedPaymentsTypes != null && allowedPaymentsTypes.contains(-1)) {
                            return true
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return false
    }

    /**
     * True only when the EOI or booking payment type list holds -1. A null list, from a missing
     * setting or a parse failure, gives false.
     */
    fun isAddPaymentDisabled(isEoi: Boolean): Boolean {
        if (isEoi) {
            val allowedEOIPaymentTypes: ArrayList<Int>? = this.allowedEOIPaymentTypes
            return allowedEOIPaymentTypes != null && allowedEOIPaymentTypes.contains(-1)
        } else {
            val allowedPaymentTypes: ArrayList<Int>? = this.allowedPaymentTypes
            return allowedPaymentTypes != null && allowedPaymentTypes.contains(-1)
        }
    }

    /**
     * Returns the first MIN_AGE_TO_PURCHASE value as an Int. A non-numeric or null value gives
     * null through toIntOrNull, and so does a missing setting.
     */
    fun getMinAgeToPurchase(): Int? {
        for (propertySettingsModel in settings!!) {
            if (propertySettingsModel.getName()
                    .equals(PropertySettingsType.Name.MIN_AGE_TO_PURCHASE.get_name())
            ) {
                return propertySettingsModel.getValue()?.toIntOrNull()
            }
        }
        return null
    }

    /**
     * Get the GST value of the project
     */
    val gstValue: Int
        get() {
            // Returns the gstValue from the first GST_SETTING entry when that entry has one.
            // Otherwise it returns ApplicationState's default, as it also does when there is no
            // such entry.
            for (setting in settings!!) {
                if (setting.getName().equals(
                        PropertySettingsType.Name.GST_SETTING.get_name()
                    )
                ) {
                    val gstSetting: PropertyGSTSettingModel = Gson().fromJson(
                        setting.getValue() ?: "",
                        PropertyGSTSettingModel::class.java
                    )
                    if (gstSetting.gstValue != null) {
                        return gstSetting.gstValue!!
                    }
                    return ApplicationState.getInstance().gstDefaultValue
                }
            }
            return ApplicationState.getInstance().gstDefaultValue
        }

    /**
     * Reads the "enable" key of UNIT_PRICE_GST_INCLUSIVE. Missing or invalid JSON gives false,
     * meaning the price is not treated as GST inclusive.
     */
    val unitPriceGSTValueInclusive: Boolean
        get() {
            var isInclusiveValue = false
            if (settings != null) {
                val setting: PropertySettingsModel? = settings?.
                firstOrNull {
                    it.getName()
                        .equals(PropertySettingsType.Name.UNIT_PRICE_GST_INCLUSIVE.get_name())
                }
                if (setting != null && setting.getValue() != null) {
                    try {
                        val jsonObject: JSONObject = JSONObject(setting.getValue())
                        val value: Int = jsonObject.optInt("enable", 0)
                        isInclusiveValue = value == 1
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            return isInclusiveValue
        }

    /**
     * @return the Properties PP Form Required Fields
     */
    val ppFormRequiredFields: PPFormRequiredFieldsModel?
        get() {
            // Each matching PP_FORM_REQUIRED_FIELDS entry is parsed in turn. The first one whose
            // getEmailSettings(false) has a non-null label is returned, and entries that fail this
            // check are passed over.
            var ppFormFieldsEmail: PPFormRequiredFieldsModel? = null
            for (setting in settings!!) {
                if (setting.getName().equals(
                        PropertySettingsType.Name.PP_FORM_REQUIRED_FIELDS.get_name()
                    )
                ) {
                    ppFormFieldsEmail = Gson().fromJson(
                        setting.getValue() ?: "",
                        PPFormRequiredFieldsModel::class.java
                    )
                    // The email label check is what marks a model as usable. A model without it is
                    // ignored here and also after the default is loaded.
                    if (ppFormFieldsEmail != null && ppFormFieldsEmail.getEmailSettings(false) != null && ppFormFieldsEmail.getEmailSettings(
                            false
                        )!!.label != null
                    ) {
                        return ppFormFieldsEmail
                    }
                }
            }
            val gson = Gson()
            // Falls back to a bundled asset file. Opening it throws IOException if the file is
            // absent, and nothing here catches it.
            val inputStream: InputStream =
                EvleniaApplication.getsInstance().getAssets().open("pp_form_required_fields_default.json")
            // use closes the reader and the underlying stream even if reading fails.
            val cacheString: String = inputStream.bufferedReader().use { it.readText() }

            ppFormFieldsEmail = gson.fromJson(
                cacheString,
                PPFormRequiredFieldsModel::class.java
            )
            if (ppFormFieldsEmail != null && ppFormFieldsEmail.getEmailSettings(false) != null && ppFormFieldsEmail.getEmailSettings(
                    false
                )!!.label != null
            ) {
                return ppFormFieldsEmail
            }
            return null
        }

    /**
     * @return the Properties PP Form Required Fields for EOI
     */
    val ppFormRequiredFieldsForEOI: PPFormRequiredFieldsModel?
        get() {
            // Same flow as ppFormRequiredFields but matches PP_FORM_REQUIRED_FIELDS_EOI. The
            // fallback is the same default asset as the booking form.
            var ppFormFieldsEmail: PPFormRequiredFieldsModel? = null
            for (setting in settings!!) {
                if (setting.getName().equals(
                        PropertySettingsType.Name.PP_FORM_REQUIRED_FIELDS_EOI.get_name()
                    )
                ) {
                    ppFormFieldsEmail = Gson().fromJson(
                        setting.getValue() ?: "",
                        PPFormRequiredFieldsModel::class.java
                    )
                    if (ppFormFieldsEmail != null && ppFormFieldsEmail.getEmailSettings(false) != null && ppFormFieldsEmail.getEmailSettings(
                            false
                        )!!.label != null
                    ) {
                        return ppFormFieldsEmail
                    }
                }
            }
            val gson = Gson()
            val inputStream: InputStream =
                EvleniaApplication.getsInstance().getAssets().open("pp_form_required_fields_default.json")
            val cacheString: String = inputStream.bufferedReader().use { it.readText() }

            ppFormFieldsEmail = gson.fromJson(
                cacheString,
                PPFormRequiredFieldsModel::class.java
            )
            if (ppFormFieldsEmail != null && ppFormFieldsEmail.getEmailSettings(false) != null && ppFormFieldsEmail.getEmailSettings(
                    false
                )!!.label != null
            ) {
                return ppFormFieldsEmail
            }
            return null
        }

    /**
     * @return the Properties PP Form Required Fields for Non Buyer Payee
     */
    val ppFormRequiredFieldsForNonBuyerPayee: PPFormRequiredFieldsModel?
        get() {
            // Matches PP_FORM_REQUIRED_FIELDS_NON_BUYER_PAYEE and uses its own default asset for
            // non-buyer payees.
            var ppFormFieldsEmail: PPFormRequiredFieldsModel? = null
            for (setting in settings!!) {
                if (setting.getName().equals(
                        PropertySettingsType.Name.PP_FORM_REQUIRED_FIELDS_NON_BUYER_PAYEE.get_name()
                    )
                ) {
                    ppFormFieldsEmail = Gson().fromJson(
                        setting.getValue() ?: "",
                        PPFormRequiredFieldsModel::class.java
                    )
                    if (ppFormFieldsEmail != null && ppFormFieldsEmail.getEmailSettings(false) != null && ppFormFieldsEmail.getEmailSettings(
                            false
                        )!!.label != null
                    ) {
                        return ppFormFieldsEmail
                    }
                }
            }

            //Fetch Default Response
            val gson = Gson()
            val inputStream: InputStream =
                EvleniaApplication.getsInstance().getAssets().open("pp_form_required_fields_for_non_buyer_payee_default.json")
            val cacheString: String = inputStream.bufferedReader().use { it.readText() }

            ppFormFieldsEmail = gson.fromJson(
                cacheString,
                PPFormRequiredFieldsModel::class.java
            )
            if (ppFormFieldsEmail != null && ppFormFieldsEmail.getEmailSettings(false) != null && ppFormFieldsEmail.getEmailSettings(
                    false
                )!!.label != null
            ) {
                return ppFormFieldsEmail
            }
            return null
        }

    /**
     * @return the Properties PP Form Required Fields for Witness
     */
    val ppFormRequiredFieldsForWitness: PPFormRequiredFieldsModel?
        get() {
            // Matches PP_FORM_REQUIRED_FIELDS_WITNESS. Its fallback reads the same default asset
            // as ppFormRequiredFieldsForNonBuyerPayee.
            var ppFormFieldsEmail: PPFormRequiredFieldsModel? = null
            for (setting in settings!!) {
                if (setting.getName().equals(
                        PropertySettingsType.Name.PP_FORM_REQUIRED_FIELDS_WITNESS.get_name()
                    )
                ) {
                    ppFormFieldsEmail = Gson().fromJson(
                        setting.getValue() ?: "",
                        PPFormRequiredFieldsModel::class.java
                    )
                    if (ppFormFieldsEmail != null && ppFormFieldsEmail.getEmailSettings(false) != null && ppFormFieldsEmail.getEmailSettings(
                            false
                        )!!.label != null
                    ) {
                        return ppFormFieldsEmail
                    }
                }
            }

            //Fetch Default Response
            val gson = Gson()
            val inputStream: InputStream =
                EvleniaApplication.getsInstance().getAssets().open("pp_form_required_fields_for_non_buyer_payee_default.json")
            val cacheString: String = inputStream.bufferedReader().use { it.readText() }

            ppFormFieldsEmail = gson.fromJson(
                cacheString,
                PPFormRequiredFieldsModel::class.java
            )
            if (ppFormFieldsEmail != null && ppFormFieldsEmail.getEmailSettings(false) != null && ppFormFieldsEmail.getEmailSettings(
                    false
                )!!.label != null
            ) {
                return ppFormFieldsEmail
            }
            return null
        }

    /**
     * Return the Document Type
     */
    @get:JvmName("isSAPDocumentValue")
    val isSAPDocument: Boolean
        get() {
            // True only when the OTP_SPA value is exactly "SPA", case-sensitive. A missing setting
            // gives false.
            return settings?.find {
                it.getName()
                    .equals(PropertySettingsType.Name.OTP_SPA.get_name())
            }?.getValue().equals("SPA")
        }

    val isOTPSPADocumentNone: Boolean
        get() {
            // True only for the exact value "NONE" of the same OTP_SPA setting.
            return settings?.find {
                it.getName()
                    .equals(PropertySettingsType.Name.OTP_SPA.get_name())
            }?.getValue().equals("NONE")
        }

    /**
     * Return isShowSignaturePad
     */
    val isShowSignaturePad: Boolean
        get() {
            // The pad is shown unless the signing method is exactly "name_initials". A missing
            // setting compares null with that string and therefore gives true.
            return settings?.find {
                it.getName()
                    .equals(PropertySettingsType.Name.DOCUMENT_SIGNING_METHOD.get_name())
            }?.getValue() != "name_initials"
        }

    /**
     * Return Agent Booking Declaration
     */
    val agentBookingDeclaration: String?
        get() {
            // Returns the raw setting text. It is null both when the setting is missing and when
            // its value is null.
            return settings?.find {
                it.getName()
                    .equals(PropertySettingsType.Name.AGENT_BOOKING_DECLARATION.get_name())

            }?.getValue()
        }

    /**
     * Return the list of allowed EOI paymentTypes
     */
    val allowedEOIPaymentTypes: ArrayList<Int>?
        get() {
            // Parses PAYMENT_TYPES_EOI as a JSON array of integers, for example "[1,2]" gives [1,
            // 2]. A null value is parsed as an empty string, which Gson turns into null, and any
            // parse exception also yields null.
            try {
                val setting: PropertySettingsModel? = settings?.
                firstOrNull {
                    it.getName()
                        .equals(PropertySettingsType.Name.PAYMENT_TYPES_EOI.get_name())
                }
                if (setting != null) {
                    val gson = Gson()
                    // The anonymous TypeToken keeps the generic ArrayList<Int> type at run time,
                    // so Gson builds a list of integers instead of raw objects.
                    val type = object :
                        TypeToken<ArrayList<Int>>() {
                    }.type
                    return gson.fromJson(
                        setting.getValue() ?: "",
                        type
                    )
                }
            } catch (e: Exception) {
            }
            return null
        }

    /**
     * Return the list of allowed paymentTypes
     */
    val allowedPaymentTypes: ArrayList<Int>?
        get() {
            // The booking counterpart of allowedEOIPaymentTypes, parsing PAYMENT_TYPES_BOOKING in
            // the same way.
            try {
                val setting: PropertySettingsModel? = settings?.
                firstOrNull {
                    it.getName()
                        .equals(PropertySettingsType.Name.PAYMENT_TYPES_BOOKING.get_name())
                }
                if (setting != null) {
                    val gson = Gson()
                    val type = object :
                        TypeToken<ArrayList<Int>>() {
                    }.type
                    return gson.fromJson(
                        setting.getValue() ?: "",
                        type
                    )
                }
            } catch (e: Exception) {
            }
            return null
        }

    /**
     * Reads "risk_assessment_required" from the AML_SETTINGS JSON object. An empty value skips
     * parsing, and any parse failure is swallowed, so both give false.
     */
    val isRiskAssessmentRequired: Boolean
        get() {
            try {
                val setting: PropertySettingsModel? = settings?.
                firstOrNull {
                    it.getName()
                        .equals(PropertySettingsType.Name.AML_SETTINGS.get_name())
                }
                if (setting != null && setting.getValue()?.isNotEmpty() == true) {
                    var riskAssessmentRequired = false
                    val value: String = setting.getValue()?:""
                    val jsonObject: JSONObject = JSONObject(value)
                    val intVal: Int = jsonObject
                        .optInt("risk_assessment_required", 0)
                    if (intVal == 1) {
                        riskAssessmentRequired = true
                    }
                    return riskAssessmentRequired
                }
            } catch (e: Exception) {

            }
            return false
        }

    /**
     * True only when the chosen UEN account has a non-empty uen. With no type 0 or 10 accounts,
     * the result is false.
     */
    fun isUENPaymentPossible(): Boolean {
        val propertyAccountsForUEN: PropertyAccountsModel? = propertyAccountForUEN
        return (propertyAccountsForUEN?.uen ?: "").isNotEmpty()
    }

    /**
     * Get particular visitor Appointment Settings Model
     */
    val visitorAppointmentSettingsModel: VisitorAppointmentSettingsModel?
        get() {
            // Parses VISITOR_APPOINTMENT_SETTINGS with Gson. It returns null when the setting is
            // missing, its value is null, or the JSON is invalid.
            try {
                val setting: PropertySettingsModel? = settings?.
                firstOrNull {
                    it.getName()
                        .equals(PropertySettingsType.Name.VISITOR_APPOINTMENT_SETTINGS.get_name())
                }

                if (setting != null) {
                    val gson = Gson()
                    return gson.fromJson(
                        setting.getValue() ?: "",
                        VisitorAppointmentSettingsModel::class.java
                    )
                }
            } catch (e: Exception) {
            }
            return null
        }

    /**
     * Same pattern for KEY_HANDOVER_SETTINGS. Every failure is reported as null, not thrown.
     */
    val keyHandOverSettingsModel: KeyHandOverSettingsModel? get() {
        try {
            val setting: PropertySettingsModel? =  settings?.firstOrNull {
                it.getName().equals(PropertySettingsType.Name.KEY_HANDOVER_SETTINGS.get_name())
            }
            if (setting != null) {
                val gson = Gson()
                return gson.fromJson(setting.getValue() ?: "", KeyHandOverSettingsModel::class.java)
            }
        } catch (e: Exception) {
        }
        return null
    }
    /**
     * Falls back to the device's default time zone when there is no key handover model or it has
     * no time zone.
     */
    val keyHandOverSettingsModelTimeZone: TimeZone get() {
        val keyHandOverSettingsModel = this.keyHandOverSettingsModel
        val timeZone: TimeZone? = keyHandOverSettingsModel?.timeZone
        return timeZone ?: TimeZone.getDefault()
    }

    /**
     * Returns the property accounts, or an empty list when there are none
     */
    val propertyAccountsOrEmpty: 
            List<PropertyAccountsModel>
        get() = propertyAccounts ?: emptyList()

    // fast cash uses all type of accounts, the default one is marked
    fun getPropertyAccountForFastCash(): PropertyAccountsModel? {
        // Returns the first account marked as default crediting, otherwise the first account of
        // any type. It is null only when there are no accounts.
        val propertyAccountsForFastCash: 
                List<PropertyAccountsModel> = propertyAccountsOrEmpty
        return propertyAccountsForFastCash.firstOrNull { it.isDefaultCreditingAccount }
            ?: propertyAccountsForFastCash.firstOrNull()
    }

    // UEN payment uses accounts of type 0 and 10, the default one is marked
    fun getPropertyAccountsForUEN(): List<PropertyAccountsModel> {
        return (propertyAccounts?.filter {
            (it.type == 0 || it.type == 10)
        } ?: emptyList())
    }

    /**
     * Picks an account in three tiers: the default crediting account, then the first with a
     * non-empty uen, then the first of type 0 or 10. With accounts [no uen, uen "X"] and no
     * default, the second one wins.
     */
    val propertyAccountForUEN: PropertyAccountsModel? get() {
        val accountsList: List<PropertyAccountsModel> = getPropertyAccountsForUEN()
        return accountsList.firstOrNull { it.isDefaultCreditingAccount }
            ?: (accountsList.firstOrNull { (it.uen?:"").isNotEmpty() }
                ?: accountsList.firstOrNull())
    }

    // Callers read these flags both as properties and as functions; the properties keep JVM names
    // of their own so the two forms don't clash.
    fun is1DProject(): Boolean = is1DProject
    fun isAustraliaProperty(): Boolean = isAustraliaProperty
    fun isBuyingInTrustAllow(): Boolean = isBuyingInTrustAllow
    fun isCorporatePurchaseMultipleSignatoriesAllow(): Boolean = isCorporatePurchaseMultipleSignatoriesAllow
    fun isECProperty(): Boolean = isECProperty
    fun isNonBuyerPayeeAllow(): Boolean = isNonBuyerPayeeAllow
    fun isOtherAMLCFTEntityModelAllow(): Boolean = isOtherAMLCFTEntityModelAllow
    fun isProjectSelectionAvailable(): Boolean = isProjectSelectionAvailable
    fun isProjectStatisticsAvailable(): Boolean = isProjectStatisticsAvailable
    fun isSAPDocument(): Boolean = isSAPDocument
    fun isSaleOTPRepresentativeAllow(): Boolean = isSaleOTPRepresentativeAllow
    fun isThailandProperty(): Boolean = isThailandProperty
    fun isUploadBeneficiaryDocumentsDisabled(): Boolean = isUploadBeneficiaryDocumentsDisabled
    fun isUploadNonBuyerPayeeDocumentsDisabled(): Boolean = isUploadNonBuyerPayeeDocumentsDisabled
    fun isUploadOtherDocumentsDisabled(): Boolean = isUploadOtherDocumentsDisabled
    fun isWitnessAllow(): Boolean = isWitnessAllow

    /**
     * Parsing helpers for server JSON given as Gson JsonObject trees.
     */
    companion object {
        /**
         * Matches the name of the primary-key field id.
         */
        const val FIELD_ID = "id"

        /**
         * Builds a Property from one project object. The unit_statuses object is then turned into
         * unitStatuses entries, because that field has no JSON mapping of its own.
         */
        @JvmStatic
        fun parseToProperty(json: JsonObject): Property {
            var tmpProject: Property? = null
            try {
                // A plain Gson() ignores @Expose, so every field whose serialized name or field
                // name appears in the JSON is filled.
                tmpProject = Gson().fromJson(
                    json.toString(),
                    Property::class.java
                )
                // Any existing unitStatuses is replaced by a new list. For {"10":"3","50":7}, the
                // list gets ("10","3") and ("50","7"), because asString also turns numbers into
                // text.
                if (json.has("unit_statuses")) {
                    val statusesJson: JsonObject? = json.getAsJsonObject("unit_statuses")
                    tmpProject?.setUnitStatuses(RealmList<RealmStringIntegerMap>())
                    if (statusesJson != null) {
                        val i = statusesJson.entrySet().iterator()
                        while (i.hasNext()) {
                            val jsonEntry = i.next()
                            val stringIntegerMap =
                                RealmStringIntegerMap(
                                    jsonEntry.key,
                                    jsonEntry.value.asString
                                )
                            tmpProject?.getUnitStatuses()!!.add(stringIntegerMap)
                        }
                    }
                }
            } catch (ex: JsonSyntaxException) {
                ex.printStackTrace()
            }
            // If Gson threw JsonSyntaxException, tmpProject is still null here, so the !! throws
            // NullPointerException after the stack trace is printed. Other exceptions are not
            // caught.
            return tmpProject!!
        }

        /**
         * Reads the object stored under jsonKey and maps each of its member names to a parsed
         * Property.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun parseToPropertyMap(json: JsonObject, jsonKey: String): HashMap<String, Property> {
            val map: HashMap<String, Property> =
                HashMap<String, Property>()
            // A missing jsonKey gives an empty map, not an error.
            if (json.has(jsonKey)) {
                val projects: JsonObject? = json.getAsJsonObject(jsonKey)
                if (projects != null) {
                    for ((key, value) in projects.entrySet()) {
                        // asJsonObject throws IllegalStateException when a member is not a JSON
                        // object, and that stops the whole parse.
                        val projectJson: JsonObject = value.asJsonObject
                        map[key] =
                            parseToProperty(projectJson)
                    }
                }
            }
            return map
        }
    }
}
