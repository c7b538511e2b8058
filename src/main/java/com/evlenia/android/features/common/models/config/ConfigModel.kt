/*
 * Gson builds it from the config response, and the forms then query it through lookup methods
 * rather than its raw lists. Most lookups share the private helpers at the end: nameOf turns an id
 * into a name, idOf turns a shown name back into an id ignoring case, and names turns a list into
 * labels. EC-aware lookups take the EC list only when the flag is true and that list exists;
 * otherwise they use the plain list. Country filters build a new list on each call. A missing list
 * never throws: lookups then give null, an empty list or a fallback such as "" or -1.
 */
package com.evlenia.android.features.common.models.config

import com.evlenia.android.R
import com.evlenia.android.features.common.ui.activities.EvleniaApplication
import com.evlenia.android.features.properties.enums.UserRoleType
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The application config from `GET config`: server settings, the role mapping and the lists the
 * forms offer. It is kept in a file between runs, so it and everything it holds is Serializable.
 *
 * Lists with an EC variant (genders, marital statuses, races, relationships) are used in their EC
 * form for executive-condominium properties when the config has one. Country-bound lists (identity
 * types, residence types, banks) keep the entries of the given country plus those without one.
 */
class ConfigModel : Serializable {

    @SerializedName("app_url")
    @Expose
    var appUrl: String? = null

    @SerializedName("assets_host")
    @Expose
    var assetsHost: String? = null

    /**
     * Private and read only through getAssetsBucket below, so no generated getter competes with
     * that function.
     */
    @SerializedName("assets_bucket")
    @Expose
    private var assetsBucket: String? = null

    /**
     * Private like assetsBucket, and read through getAwsIdentityPoolId.
     */
    @SerializedName("aws_identity_pool_id")
    @Expose
    private var awsIdentityPoolId: String? = null

    /**
     * Nullable, so it is null when the config omits the key and is then neither true nor false.
     */
    @SerializedName("is_params_encoding_enabled")
    @Expose
    var isParamsEncodingEnabled: Boolean? = null

    @SerializedName("youtube_play_list_id")
    @Expose
    var youtubePlayListId: String? = null

    @SerializedName("book_now_session_minutes")
    @Expose
    var bookNowSessionMinutes: Int? = null

    /** Role type code (UserRoleType.toString(), e.g. "DEV") to the user roles of that type. */
    @SerializedName("user_roles")
    @Expose
    private var userRoles: HashMap<String, List<String>>? = null

    @SerializedName("countries")
    @Expose
    var countries: ArrayList<CountryModel>? = null

    @SerializedName("nationalities")
    @Expose
    var nationalities: ArrayList<IdNameModel>? = null

    @SerializedName("salutations")
    @Expose
    var salutations: ArrayList<SalutationModel>? = null

    @SerializedName("genders")
    @Expose
    var genders: ArrayList<IdNameModel>? = null

    /**
     * Used only when a lookup passes isEC true and this list is non-null; otherwise genders is
     * used.
     */
    @SerializedName("genders_ec")
    @Expose
    var genders_ec: ArrayList<IdNameModel>? = null

    @SerializedName("marital_statuses")
    @Expose
    var maritalStatuses: ArrayList<IdNameModel>? = null

    /**
     * Picked by maritalStatusList under the same rule as genders_ec.
     */
    @SerializedName("marital_statuses_ec")
    @Expose
    var maritalStatusesEC: ArrayList<IdNameModel>? = null

    /**
     * Races carry only a name, so lookups find them by name, not by id.
     */
    @SerializedName("races")
    @Expose
    var races: ArrayList<RaceModel>? = null

    /**
     * The JvmName overrides rename the generated accessors. The default getter name getRaces_ec
     * would clash on the JVM with the explicit getRaces_ec function below, which returns names
     * instead of models.
     */
    @SerializedName("races_ec")
    @Expose
    @get:JvmName("getRacesEc")
    @set:JvmName("setRacesEc")
    var races_ec: ArrayList<RaceModel>? = null

    @SerializedName("relationships")
    @Expose
    var relationships: ArrayList<RelationshipModel>? = null

    /**
     * getRelationship chooses this list over relationships only when isECProperty is true and this
     * list exists.
     */
    @SerializedName("relationships_ec")
    @Expose
    var relationships_ec: ArrayList<RelationshipModel>? = null

    @SerializedName("employment_statuses")
    @Expose
    var employmentStatuses: ArrayList<IdNameModel>? = null

    @SerializedName("education_levels")
    @Expose
    var educationLevels: ArrayList<IdNameModel>? = null

    /**
     * Private, and reached only as labels and through the id and name lookups below.
     */
    @SerializedName("household_types")
    @Expose
    private var householdTypes: ArrayList<IdNameModel>? = null

    /**
     * Private and read only through the country filter, so callers never see entries of other
     * countries.
     */
    @SerializedName("identity_types")
    @Expose
    private var identityTypes: ArrayList<IdentityTypeModel>? = null

    @SerializedName("residence_types")
    @Expose
    private var residenceTypes: ArrayList<ResidenceTypeModel>? = null

    /**
     * Private; getBanksByCountry is its only reader and never returns null.
     */
    @SerializedName("banks")
    @Expose
    private var banks: ArrayList<BankModel>? = null

    @SerializedName("lawyers")
    @Expose
    var lawyers: ArrayList<LawyerModel>? = null

    @SerializedName("instrument_types")
    @Expose
    var instrumentTypes: ArrayList<InstrumentTypeModel>? = null

    @SerializedName("purchase_modes")
    @Expose
    var purchaseModes: ArrayList<PurchaseModeModel>? = null

    @SerializedName("referral_types")
    @Expose
    var referralTypes: ArrayList<ReferralTypeModel>? = null

    @SerializedName("sales_types")
    @Expose
    var salesTypes: ArrayList<IdNameModel>? = null

    @SerializedName("discount_types")
    @Expose
    var discountTypes: ArrayList<DiscountTypeModel>? = null

    @SerializedName("commission_types")
    @Expose
    var commissionTypes: ArrayList<IdNameModel>? = null

    /**
     * Renamed on the JVM for the same reason as races_ec: the explicit getMarketingSchemes
     * function below would otherwise share the generated getter's name.
     */
    @SerializedName("marketing_schemes")
    @Expose
    @get:JvmName("getMarketingSchemeList")
    @set:JvmName("setMarketingSchemeList")
    var marketingSchemes: ArrayList<IdNameModel>? = null

    @SerializedName("payment_types")
    @Expose
    var paymentTypes: ArrayList<IdNameModel>? = null

    @SerializedName("payment_plan_clause_rule_start_from_types")
    @Expose
    var paymentPlanClauseRuleStartFromTypes: ArrayList<IdNameModel>? = null

    /**
     * Private, and reached through the notification methods below.
     */
    @SerializedName("notification_groups")
    @Expose
    private var notificationGroups: ArrayList<NotificationGroupModel>? = null

    @SerializedName("notification_types")
    @Expose
    private var notificationTypes: ArrayList<IdNameModel>? = null

    /**
     * Private, like the unit lists below; each is read only through its name lookup.
     */
    @SerializedName("property_types")
    @Expose
    private var propertyTypes: ArrayList<IdNameModel>? = null

    @SerializedName("unit_types")
    @Expose
    private var unitTypes: ArrayList<IdNameModel>? = null

    @SerializedName("unit_statuses")
    @Expose
    private var unitStatuses: ArrayList<IdNameModel>? = null

    @SerializedName("kitchen_types")
    @Expose
    private var kitchenTypes: ArrayList<IdNameModel>? = null

    /** Unit categories (bedroom types) with their short name and colour. */
    @SerializedName("unit_categories")
    @Expose
    var unitCategories: ArrayList<IdNameModel>? = null

    @SerializedName("unit_categories_to_types")
    @Expose
    var unitCategoriesToTypes: ArrayList<UnitCategoriesToTypeModel>? = null

    @SerializedName("profile_pic_doc_for_buyer")
    @Expose
    var profilePicDocForBuyer: PropertyDocumentModel? = null

    @SerializedName("required_docs_for_cooperate")
    @Expose
    var requiredDocsForCooperate: ArrayList<PropertyDocumentModel>? = null

    @SerializedName("require_docs_for_nationals")
    @Expose
    var requireDocsForNationals: ArrayList<PropertyDocumentModel>? = null

    @SerializedName("required_docs_for_foreigner")
    @Expose
    var requiredDocsForForeigner: ArrayList<PropertyDocumentModel>? = null

    fun getAssetsBucket(): String? = assetsBucket

    fun getAwsIdentityPoolId(): String? = awsIdentityPoolId

    /**
     * True when the user role belongs to the role type: it is the type's own code or one of the
     * roles the config maps to that type. A null role belongs to none.
     */
    fun isUserRoleOfType(role: String?, roleType: UserRoleType): Boolean {
        // An empty string also returns false, so an empty role matches no type even if the map
        // holds an empty entry.
        if (role.isNullOrEmpty()) return false
        // The type's own code counts without looking at the map. For example, role "dev" matches
        // type code "DEV" because case is ignored.
        if (role.equals(roleType.toString(), ignoreCase = true)) return true
        // A missing map, a missing key or no match gives null or false, and == true turns null
        // into false.
        return userRoles?.get(roleType.toString())?.any { it.equals(role, ignoreCase = true) } == true
    }

    // ---- people

    val allGenders: List<String>
        get() = names(genders)

    /**
     * Recomputed on every read. Null names become "", so label positions line up with the list's
     * positions.
     */
    val allNationalities: List<String>
        get() = names(nationalities)

    /**
     * Like allGenders, this uses the plain list only; the EC variants are reached through the
     * lookups that take isEC.
     */
    val allMaritalStatus: List<String>
        get() = names(maritalStatuses)

    /**
     * A null or unknown id gives "" rather than null.
     */
    fun getGenderName(gender: Int?, isEC: Boolean? = null): String {
        return nameOf(genderList(isEC), gender) ?: ""
    }

    /** The gender id of a shown name, -1 when no gender has it. */
    fun getGender(name: String, isEC: Boolean? = null): Int {
        // With isEC true, genders_ec is searched when it is present; names match ignoring case.
        return idOf(genderList(isEC), name) ?: -1
    }

    fun getNationalityName(nationality: Int?): String {
        return nameOf(nationalities, nationality) ?: ""
    }

    /** The nationality id of a shown name, 0 (none) when no nationality has it. */
    fun getNationality(name: String): Int {
        // The fallback here is 0, but it is -1 for gender and marital status, so callers check for
        // different values.
        return idOf(nationalities, name) ?: 0
    }

    /**
     * Unlike getGenderName, isEC has no default and must be passed.
     */
    fun getMaritalStatusName(maritalStatus: Int?, isEC: Boolean?): String {
        return nameOf(maritalStatusList(isEC), maritalStatus) ?: ""
    }

    /** The marital status id of a shown name, -1 when no status has it. */
    fun getMaritalStatusID(name: String, isEC: Boolean?): Int {
        return idOf(maritalStatusList(isEC), name) ?: -1
    }

    /**
     * Returns null, not "", for a null or unknown id.
     */
    fun getEmploymentStatusName(employmentStatus: Int?): String? = nameOf(employmentStatuses, employmentStatus)

    fun getEducationLevelName(educationLevel: Int?): String? = nameOf(educationLevels, educationLevel)

    /** Race names for the EC race spinner (the plain list when the config has no EC one). */
    fun getRaces_ec(): List<String>? = (races_ec ?: races)?.map { it.name ?: "" }

    /** The race with this name, ignoring case; races are stored by name. */
    fun getRace(race: String, isEC: Boolean?): RaceModel? {
        // isEC false or null, or a missing races_ec, falls back to races.
        val list = (if (isEC == true) races_ec else null) ?: races
        // A null name never equals the non-null race, so nameless entries are skipped; the first
        // match wins.
        return list?.firstOrNull { it.name.equals(race, ignoreCase = true) }
    }

    /** The relationship with this name, ignoring case; relationships are stored by name. */
    fun getRelationship(relationship: String, isECProperty: Boolean?): RelationshipModel? {
        // Uses the same fallback as getRace, keyed by isECProperty.
        val list = (if (isECProperty == true) relationships_ec else null) ?: relationships
        return list?.firstOrNull { it.name.equals(relationship, ignoreCase = true) }
    }

    /**
     * Labels come in list order; getHouseHoldTypeId maps a chosen label back to its id.
     */
    fun getHouseholdTypes(): List<String>? = householdTypes?.map { it.name ?: "" }

    fun getHouseHoldTypeName(householdType: Int?): String? = nameOf(householdTypes, householdType)

    /**
     * A null name returns null before any search, and an unmatched name also gives null.
     */
    fun getHouseHoldTypeId(name: String?): Int? = if (name == null) null else idOf(householdTypes, name)

    // ---- country-bound lists

    /** The country with this ISO numeric code. */
    fun getCountry(countryCode: Int?): CountryModel? {
        // countryCode is a non-null Int, so a null code matches no country.
        return countries?.firstOrNull { it.countryCode == countryCode }
    }

    fun getIdentityTypesByCountry(country: Int?): ArrayList<IdentityTypeModel>? {
        // Entries with no country are shared. For country 702 it keeps the 702 entries and the
        // null-country ones; for a null country it keeps only the shared ones.
        return identityTypes?.filterTo(ArrayList()) { it.country == null || it.country == country }
    }

    /** The identity type with this code as the given country names it. */
    fun getIdentityType(identityType: String?, country: Int?): IdentityTypeModel? {
        // Returns early so a null code cannot match an entry whose id is also null.
        if (identityType == null) return null
        // The same code can carry a different label per country; the first entry allowed for the
        // country wins.
        return getIdentityTypesByCountry(country)?.firstOrNull { it.id == identityType }
    }

    fun getResidenceTypesByCountry(country: Int?): ArrayList<ResidenceTypeModel>? {
        // Follows the same country rule as getIdentityTypesByCountry, and returns null when the
        // config has no residence types.
        return residenceTypes?.filterTo(ArrayList()) { it.country == null || it.country == country }
    }

    fun getBanksByCountry(country: Int?): ArrayList<BankModel> {
        // Unlike the other country filters, a missing bank list gives an empty list, never null.
        return banks?.filterTo(ArrayList()) { it.country == null || it.country == country } ?: ArrayList()
    }

    // ---- sales and payments

    fun getInstrumentTypeById(instrumentId: Int?): InstrumentTypeModel? {
        // Ids are non-null Ints, so a null or unknown id gives null; the same holds for the id
        // lookups below.
        return instrumentTypes?.firstOrNull { it.id == instrumentId }
    }

    fun getPurchaseMode(purchaseMode: Int?): PurchaseModeModel? {
        return purchaseModes?.firstOrNull { it.id == purchaseMode }
    }

    fun getPurchaseModeNameById(purchaseMode: Int?): String? = getPurchaseMode(purchaseMode)?.name

    fun getReferralType(referralType: Int?): ReferralTypeModel? {
        return referralTypes?.firstOrNull { it.id == referralType }
    }

    fun getSalesType(salesType: Int?): IdNameModel? {
        return salesTypes?.firstOrNull { it.id == salesType }
    }

    fun getDiscountType(discountType: Int?): DiscountTypeModel? {
        return discountTypes?.firstOrNull { it.id == discountType }
    }

    fun getDiscountTypeName(discountType: Int?): String? = getDiscountType(discountType)?.name

    fun getCommissionTypeName(commissionType: Int?): String? = nameOf(commissionTypes, commissionType)

    /**
     * Returns the config's own list, not a copy, so any change the caller makes also changes the
     * config.
     */
    fun getMarketingSchemes(): ArrayList<IdNameModel>? = marketingSchemes

    fun getMarketingScheme(marketingScheme: Int?): String? = nameOf(marketingSchemes, marketingScheme)

    fun getMarketingSchemeName(marketingScheme: Int?): String? = nameOf(marketingSchemes, marketingScheme)

    // ---- properties and units

    fun getPropertyTypeName(propertyType: Int?): String? = nameOf(propertyTypes, propertyType)

    fun getUnitTypeName(unitType: Int?): String? = nameOf(unitTypes, unitType)

    /**
     * Null when the type is unknown or has no short name.
     */
    fun getUnitTypeShortName(unitType: Int?): String? = unitTypes?.firstOrNull { it.id == unitType }?.short

    fun getUnitStatusName(unitStatus: Int?): String? = nameOf(unitStatuses, unitStatus)

    fun getUnitCategoryName(category: Int?): String? = nameOf(unitCategories, category)

    /** The category's short label (e.g. "2BR"); "" when it has none. */
    fun getUnityCategoryShortName(category: Int?): String = unitCategories?.firstOrNull { it.id == category }?.short ?: ""

    /** The category's colour as "#RRGGBB"; "" when it has none. */
    fun getUnityCategoryColor(category: Int?): String = unitCategories?.firstOrNull { it.id == category }?.color ?: ""

    fun getKitchenName(kitchenType: Int?): String? = nameOf(kitchenTypes, kitchenType)

    /** "Yes" for a count or flag above 0, else "No". */
    fun boolString(value: Int?): String {
        // Null counts as 0, so null, 0 and negative values give "No". The text comes from the
        // application's resources, so onCreate must already have set the instance.
        return EvleniaApplication.getsInstance().getString(if ((value ?: 0) > 0) R.string.yes else R.string.no)
    }

    // ---- notifications

    fun hasNotificationGroups(): Boolean = !notificationGroups.isNullOrEmpty()

    /**
     * Returns an empty list, not null, when the config has no groups.
     */
    fun getNotificationGroupNames(): List<String> = notificationGroups?.map { it.name ?: "" } ?: ArrayList()

    fun getNotificationGroupByName(name: String?): NotificationGroupModel? {
        // Exact, case-sensitive match; a null name matches a group whose name is null.
        return notificationGroups?.firstOrNull { it.name == name }
    }

    fun getNotificationType(type: Int?): String? = nameOf(notificationTypes, type)

    /**
     * Uses genders_ec only when isEC is true and that list exists. For example, isEC true with no
     * genders_ec still uses genders.
     */
    private fun genderList(isEC: Boolean?) = (if (isEC == true) genders_ec else null) ?: genders

    private fun maritalStatusList(isEC: Boolean?) = (if (isEC == true) maritalStatusesEC else null) ?: maritalStatuses

    /**
     * Gives one label per entry, in order; null names become "" and a null list becomes an empty
     * list.
     */
    private fun names(list: List<IdNameModel>?): List<String> = list?.map { it.name ?: "" } ?: ArrayList()

    /**
     * Gives the first entry with this id, or null if the list, the id or the name is missing.
     */
    private fun nameOf(list: List<IdNameModel>?, id: Int?): String? = list?.firstOrNull { it.id == id }?.name

    private fun idOf(list: List<IdNameModel>?, name: String): Int? {
        // Ignores case; entries with a null name never match, and the first match wins.
        return list?.firstOrNull { it.name.equals(name, ignoreCase = true) }?.id
    }
}
