/*
 * Holds one buyer record as Gson reads it from JSON, including address, contact, individual or
 * company detail, lawyer and document sub-objects, and reports how complete that record is for a
 * given booking. isProfileCompleted and profileCompletedPercentage follow the same path. Each
 * picks the property's required-field model by the buyer's role in the booking. Each then checks
 * the primary address, the mailing address, individual details and company details. Last, each
 * checks the property's active questions, filtered by phase, entity type, group, buyer order and
 * identity markers. Both read shared configuration from ApplicationState and repeat the same
 * conditions, so a rule changed in one method is not picked up by the other.
 */
package com.evlenia.android.features.agents.agentbuyer.models

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.evlenia.android.R
import com.evlenia.android.features.agents.eoi.models.BKLawyerModel
import com.evlenia.android.features.agents.eoi.models.PropertyQuestion
import com.evlenia.android.features.booking.base.manager.Booking
import com.evlenia.android.features.common.models.config.PropertyDocumentModel
import com.evlenia.android.features.common.ui.activities.EvleniaApplication
import com.evlenia.android.features.portfolio.models.BuyerDocument
import com.evlenia.android.features.properties.models.PPFormRequiredFieldsModel
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.util.ExtensionMethods
import com.evlenia.android.util.Util
import java.io.Serializable
import java.util.Locale
import org.json.JSONException

open class BKBuyerModel : Serializable {

    @SerializedName("id")
    @Expose
    var id: Int = 0

    @SerializedName("company_id")
    @Expose
    var companyId: Int = 0

    /**
     * Stays null when the JSON has no "type" or a value that matches neither enum constant. A null
     * type makes isCorporateBuyer false, skips the individual-details block in both completion
     * methods, makes getUserDocument return null and sends requiredDocuments to the foreigner
     * list.
     */
    @SerializedName("type")
    @Expose
    var type: BuyerType? = null

    @SerializedName("mailing_address_id")
    @Expose
    var mailingAddressId: Int = 0

    @SerializedName("primary_address_id")
    @Expose
    var primaryAddressId: Int = 0

    @SerializedName("created_at")
    @Expose
    var createdAt: String? = null

    @SerializedName("updated_at")
    @Expose
    var updatedAt: String? = null

    @SerializedName("email_contact_id")
    @Expose
    var emailContactId: Int = 0

    @SerializedName("phone1_contact_id")
    @Expose
    var phone1ContactId: Int = 0

    @SerializedName("phone2_contact_id")
    @Expose
    var phone2ContactId: Int = 0

    /**
     * Only the buyer whose order is 1 is given property questions flagged isFirstBuyerOnly; every
     * other buyer has them filtered out before answers are checked.
     */
    @SerializedName("order")
    @Expose
    var order: Int = 0

    @SerializedName("individual_id")
    @Expose
    var individualId: Int = 0

    @SerializedName("no_of_own_other_properties")
    @Expose
    var noOfOwnOtherProperties: Int = 0

    @SerializedName("no_of_own_hdb_properties")
    @Expose
    var noOfOwnHdbProperties: Int = 0

    /**
     * Private; callers read the lawyer through the lawyer property, which prefers the single
     * "lawyer" object and only falls back to the first entry of this list.
     */
    @SerializedName("lawyers")
    @Expose
    private var lawyers: ArrayList<BKLawyerModel>? = null

    @SerializedName("lawyer")
    @Expose
    private var lawyerModel: BKLawyerModel? = null

    /**
     * Buyer-level residence type, where -1 means unset for the residence-type check. It is
     * separate from the address's own residenceType, which the completion methods use for the
     * "landed" unit-number exemption.
     */
    @SerializedName("residence_type")
    @Expose
    var residenceType: Int = -1

    /**
     * The completion methods derive their local corporate flag from whether this id is non-null,
     * not from type. A buyer can therefore count as corporate there while the isCorporateBuyer
     * property, which reads type, says otherwise.
     */
    @SerializedName("buyer_company_id")
    @Expose
    var buyerCompanyId: Int? = null

    @SerializedName("phone1_contact")
    @Expose
    var phone1ContactInfo: ContactInfo? = null

    @SerializedName("phone2_contact")
    @Expose
    var phone2ContactInfo: ContactInfo? = null

    @SerializedName("individual")
    @Expose
    var bkBuyerIndividualModel: BKBuyerIndividualModel? = null

    @SerializedName("company")
    @Expose
    var bkBuyerCompanyModel: BKBuyerCompanyModel? = null

    @SerializedName("officers")
    @Expose
    var bkCompanyOfficerModels: List<BKCompanyOfficerModel>? = null

    @SerializedName("mailing_address")
    @Expose
    var mailingAddressInfo: AddressInfo? = null

    @SerializedName("primary_address")
    @Expose
    var primaryAddressInfo: AddressInfo? = null

    @SerializedName("email_contact")
    @Expose
    var emailContact: ContactInfo? = null

    /**
     * Searched by getUserDocument, which matches each entry's documentKind against a property
     * document's assetDocumentKind.
     */
    @SerializedName("documents")
    @Expose
    var documents: MutableList<BuyerDocument>? = null


    //// Helpful variables
    var buyerOrderForDisplayOnly: Int = 0
    var buyersNotPresent: Boolean = false


    enum class BuyerType(val value: Int) : Serializable {
        @SerializedName("10")
        INDIVIDUAL(10),

        @SerializedName("20")
        CORPORATE(20)
    }

    /**
     * Builds one lowercase string to match a search against: updatedAt, display name, email, phone
     * 1 and passport number, each skipped when null or empty.
     */
    val searchTags: String get() {
        val stringBuilder = StringBuilder()
        // updatedAt gets no separator after it, so when present it runs straight into the display
        // name in the result.
        if (!TextUtils.isEmpty(updatedAt)) {
            stringBuilder.append(updatedAt)
        }

        bkBuyerIndividualModel?.getDisplayName()?.let {
            if (!TextUtils.isEmpty(it)) {
                stringBuilder.append(it).append(",")
            }
        }

        emailContact?.value?.let {
            if (!TextUtils.isEmpty(it)) {
                stringBuilder.append(it).append(",")
            }
        }

        phone1ContactInfo?.value?.let {
            if (!TextUtils.isEmpty(it)) {
                stringBuilder.append(it).append(",")
            }
        }

        // The passport number is appended without a comma, so a trailing comma exists only when
        // the passport is missing and one of the earlier comma-terminated values was added.
        bkBuyerIndividualModel?.passportNumber?.let {
            if (!TextUtils.isEmpty(it)) {
                stringBuilder.append(it)
            }
        }

        // Lowercased with Locale.ROOT so the result does not depend on the device locale. For
        // example, a display name "A B" and phone "98" alone give "A B,98,", which becomes "a
        // b,98" once the single trailing comma is removed below.
        val result = stringBuilder.toString().lowercase(Locale.ROOT)

        return if (result.endsWith(",")) {
            result.substring(0, result.length - 1)
        } else result
    }


    /**
     * Returns a pair whose first value is true when nothing is missing and whose second value is
     * the text listing what is missing. The parameter order (isSale, booking, isMainBuyer) differs
     * from profileCompletedPercentage (isSale, isMainBuyer, booking), so positional calls must not
     * be swapped between the two.
     */
    open fun isProfileCompleted(isSale:Boolean, booking: Booking?, isMainBuyer: Boolean): Pair<Boolean, String> {
        // Both role flags are false when booking is null. They decide which required-field model
        // applies, whether the mailing address and the questions are checked, and whether a
        // relationship is demanded.
        val nonBuyerBayee = booking?.let { booking.isNonBuyerPayee(this) } ?: false
        val isWitness = booking?.let { booking.isWitness(this) } ?: false

        // Picks the required-field model in this priority: non-buyer payee, then witness, then
        // EOI, then the property's default. With a null booking or property the model is null, so
        // every "isRequired == true" test below fails. In that case only the relationship rule and
        // the company id check can still mark the profile incomplete.
        val ppFormRequiredFields: PPFormRequiredFieldsModel? = if (nonBuyerBayee) {
            booking?.property?.ppFormRequiredFieldsForNonBuyerPayee
        } else if (isWitness) {
            booking?.property?.ppFormRequiredFieldsForWitness
        } else if (booking?.isEoi == true) {
            booking?.property?.ppFormRequiredFieldsForEOI
        } else {
            booking?.property?.ppFormRequiredFields
        }

        // This local flag shadows the type-based isCorporateBuyer property. The address blocks,
        // the settings getters, the designation rule, the relationship rule and
        // isQuestionGroupAllow all receive this buyerCompanyId-based value. The company block
        // further down uses the type-based property instead.
        val isCorporateBuyer = buyerCompanyId != null

        // The text starts with a newline, and each missing item is followed by ", ". A buyer
        // missing city and gender yields "\n<city>, <gender>, ", while a complete profile yields
        // just "\n".
        val itemsNeedToFill = StringBuilder()
        itemsNeedToFill.append("\n")
        var completed = true

        if (!isCorporateBuyer) {
            // address info check
            val addressInfo = primaryAddressInfo
            // The primary address is checked only for non-corporate buyers (by the local flag).
            // The label for the first line depends on whether the property is Australian.
            if (ppFormRequiredFields?.primary_address_line1?.isRequired == true && addressInfo?.line1.isNullOrEmpty()) {
                if (booking?.property?.isAustraliaProperty == true) {
                    itemsNeedToFill.append(EvleniaApplication.getsInstance().getString(R.string.house_building_no))
                } else {
                    itemsNeedToFill.append(EvleniaApplication.getsInstance().getString(R.string.house_blk_no))
                }
                itemsNeedToFill.append(", ")
                completed = false
            }
            if (ppFormRequiredFields?.primary_address_line2?.isRequired == true && addressInfo?.line2.isNullOrEmpty()) {
                itemsNeedToFill.append(EvleniaApplication.getsInstance().getString(R.string.street_name))
                itemsNeedToFill.append(", ")
                completed = false
            }

            // A country id of 0 counts as unset, and a null address fails this check as well.
            if (ppFormRequiredFields?.primary_address_country?.isRequired == true && (addressInfo == null || addressInfo.country == 0)) {
                itemsNeedToFill.append(EvleniaApplication.getsInstance().getString(R.string.country))
                itemsNeedToFill.append(", ")
                completed = false
            }

            // This is checked only when the required flag is set and the address's country model
            // says a postcode is required; a null country model skips it. A missing postcode is
            // passed as length 0, so it fails whenever the country rejects length 0.
            if (ppFormRequiredFields?.primary_address_postcode?.isRequired == true && (addressInfo?.countryModel?.isPostCodeRequired
                    ?: false) && !(addressInfo?.countryModel?.isValidPostCodeLength((addressInfo?.postCode?.length ?: 0)) ?: false)
            ) {
                itemsNeedToFill.append(EvleniaApplication.getsInstance().getString(R.string.postal_code))
                itemsNeedToFill.append(", ")
                completed = false
            }

            // Looks up the name of the address's residence type in the configured list for the
            // property's country. If configModel is null or no type matches, the name stays empty,
            // and a unit number is then required.
            var residenceName: String? = ""
            ApplicationState.getInstance().configModel?.let { configModel ->
                residenceName = configModel.getResidenceTypesByCountry(booking?.property?.country)
                    ?.firstOrNull { addressInfo?.let { a -> it.id == a.residenceType } == true }
                    ?.name ?: ""
            }
            // A residence type named "landed" (compared ignoring case) exempts the address from
            // the unit-number requirement.
            if (ppFormRequiredFields?.primary_address_unit_no?.isRequired == true && residenceName?.equals("landed", true) != true && addressInfo?.unitNo.isNullOrEmpty()) {
                itemsNeedToFill.append(EvleniaApplication.getsInstance().getString(R.string.unit_no_text))
                itemsNeedToFill.append(", ")
                completed = false
            }

            // City and district are required only outside Singapore, judged by countryName. A null
            // address also passes this test, because null differs from "Singapore".
            if (addressInfo?.countryName != "Singapore") {
                if (ppFormRequiredFields?.primary_address_city?.isRequired == true && addressInfo?.city.isNullOrEmpty()) {
                    itemsNeedToFill.append(EvleniaApplication.getsInstance().getString(R.string.city))
                    itemsNeedToFill.append(", ")
                    completed = false
                }

                if (ppFormRequiredFields?.primary_address_district?.isRequired == true && addressInfo?.district.isNullOrEmpty()) {
                    if (booking?.property?.isAustraliaProperty == true) {
                        itemsNeedToFill.append(EvleniaApplication.getsInstance().getString(R.string.state))
                    } else {
                        itemsNeedToFill.append(EvleniaApplication.getsInstance().getString(R.string.district))
                    }
                    itemsNeedToFill.append(", ")
                    completed = false
                }
            }

        }
        // The mailing address is checked only when it exists, the buyer is not a witness and the
        // local corporate flag is false. It is judged by the same primary_address_* required flags
        // as the primary address.
        if (mailingAddressInfo != null && !isWitness && !isCorporateBuyer) {
            // address info check
            val addressInfo = mailingAddressInfo
            if (ppFormRequiredFields?.primary_address_line1?.isRequired == true && addressInfo?.line1.isNullOrEmpty()) {
                if (booking?.property?.isAustraliaProperty == true) {
                    itemsNeedToFill.append(EvleniaApplication.getsInstance().getString(R.string.house_building_no))
                } else {
                    itemsNeedToFill.append(EvleniaApplication.getsInstance().getString(R.string.house_blk_no))
                }
                itemsNeedToFill.append(", ")
                completed = false
            }
            if (ppFormRequiredFields?.primary_address_line2?.isRequired == true && addressInfo?.line2.isNullOrEmpty()) {
                itemsNeedToFill.append(EvleniaApplication.getsInstance().getString(R.string.street_name))
                itemsNeedToFill.append(", ")
                completed = false
            }

            if (ppFormRequiredFields?.primary_address_country?.isRequired == true && (addressInfo == null || addressInfo.country == 0)) {
                itemsNeedToFill.append(EvleniaApplication.getsInstance().getString(R.string.country))
                itemsNeedToFill.append(", ")
                completed = false
            }

            if (ppFormRequiredFields?.primary_address_postcode?.isRequired == true && (addressInfo?.countryModel?.isPostCodeRequired
                    ?: false) && !(addressInfo?.countryModel?.isValidPostCodeLength((addressInfo?.postCode?.length ?: 0)) ?: false)
            ) {
                itemsNeedToFill.append(EvleniaApplication.getsInstance().getString(R.string.postal_code))
                itemsNeedToFill.append(", ")
                completed = false
            }

            var residenceName: String? = ""
            ApplicationState.getInstance().configModel?.let { configModel ->
                residenceName = configModel.getResidenceTypesByCountry(booking?.property?.country)
                    ?.firstOrNull { addressInfo?.let { a -> it.id == a.residenceType } == true }
                    ?.name ?: ""
            }
            if (ppFormRequiredFields?.primary_address_unit_no?.isRequired == true && residenceName?.equals("landed", true) != true && addressInfo?.unitNo.isNullOrEmpty()) {
                itemsNeedToFill.append(EvleniaApplication.getsInstance().getString(R.string.unit_no_text))
                itemsNeedToFill.append(", ")
                completed = false
            }

            if (addressInfo?.countryName != "Singapore") {
                if (ppFormRequiredFields?.primary_address_city?.isRequired == true && addressInfo?.city.isNullOrEmpty()) {
                    itemsNeedToFill.append(EvleniaApplication.getsInstance().getString(R.string.city))
                    itemsNeedToFill.append(", ")
                    completed = false
                }

                if (ppFormRequiredFields?.primary_address_district?.isRequired == true && addressInfo?.district.isNullOrEmpty()) {
                    if (booking?.property?.isAustraliaProperty == true) {
                        itemsNeedToFill.append(EvleniaApplication.getsInstance().getString(R.string.state))
                    } else {
                        itemsNeedToFill.append(EvleniaApplication.getsInstance().getString(R.string.district))
                    }
                    itemsNeedToFill.append(", ")
                    completed = false
                }
            }

        }
        // details check
        val buyerModel = bkBuyerIndividualModel
        // Individual details are checked only when the individual model is present and type is
        // INDIVIDUAL. Every settings getter receives the local corporate flag, so the model can
        // return different rules for a buyer that has a buyerCompanyId.
        if (buyerModel != null && type == BuyerType.INDIVIDUAL) {
            if (ppFormRequiredFields?.getTitleSettings(isCorporateBuyer)?.isRequired == true && buyerModel.title.isNullOrEmpty()) {
                itemsNeedToFill.append(EvleniaApplication.getsInstance().getString(R.string.salutation))
                itemsNeedToFill.append(", ")
                completed = false
            }
            if (ppFormRequiredFields?.getFirstNameSettings(isCorporateBuyer)?.isRequired == true && buyerModel?.firstName.isNullOrEmpty()) {
                itemsNeedToFill.append(EvleniaApplication.getsInstance().getString(R.string.first_name))
                itemsNeedToFill.append(", ")
                completed = false
            }
            if (ppFormRequiredFields?.getLastNameSettings(isCorporateBuyer)?.isRequired == true && buyerModel?.lastName.isNullOrEmpty()) {
                itemsNeedToFill.append(EvleniaApplication.getsInstance().getString(R.string.last_name))
                itemsNeedToFill.append(", ")
                completed = false
            }
            if (ppFormRequiredFields?.getLegalNameSettings(isCorporateBuyer)?.isRequired == true && buyerModel?.legalName.isNullOrEmpty()) {
                // The label embeds the property-dependent NRIC-or-national-id wording returned by
                // Util, so it reads differently per country.
                itemsNeedToFill.append(EvleniaApplication.getsInstance().getString(R.string.full_name_as_in, Util.nricOrNationalIdString(booking?.property, false)))
                itemsNeedToFill.append(", ")
                completed = false
            }

            if (ppFormRequiredFields?.getIdentityTypeSettings(isCorporateBuyer)?.isRequired == true && buyerModel.identityType == null) {
                itemsNeedToFill.append(EvleniaApplication.getsInstance().getString(R.string.identity_type))
                itemsNeedToFill.append(", ")
                completed = false
            }
            if (ppFormRequiredFields?.getNationalitySettings(isCorporateBuyer)?.isRequired == true && buyerModel.nationality == 0) {
                itemsNeedToFill.append(EvleniaApplication.getsInstance().getString(R.string.nationality))
                itemsNeedToFill.append(", ")
                completed = false
            }
            // The passport number is required only for FOREIGNER identity types; any other
            // identity type, including null, skips it.
            if (ppFormRequiredFields?.getPassportNoSettings(isCorporateBuyer)?.isRequired == true && buyerModel.identityType == BKBuyerIndividualModel.IdentityType.FOREIGNER && buyerModel.passportNumber.isNullOrEmpty()) {
                itemsNeedToFill.append(EvleniaApplication.getsInstance().getString(R.string.passport_no))
                itemsNeedToFill.append(", ")
                completed = false
            }

            // The national id is required for every identity type except FOREIGNER, including a
            // null one. An empty id and an id of invalid length for the property's country produce
            // the same single label.
            if (ppFormRequiredFields?.getNationalIdSettings(isCorporateBuyer)?.isRequired == true && buyerModel.identityType != BKBuyerIndividualModel.IdentityType.FOREIGNER) {
                if (buyerModel.nationalId.isNullOrEmpty()) {
                    itemsNeedToFill.append(Util.nricOrNationalIdString(booking?.property, true))
                    itemsNeedToFill.append(", ")
                    completed = false
                } else {
                    if (!Util.isValidIdentityNoLength(booking?.property?.country, buyerModel.nationalId)) {
                        itemsNeedToFill.append(Util.nricOrNationalIdString(booking?.property, true))
                        itemsNeedToFill.append(", ")
                        completed = false
                    }
                }
            }

            if (ppFormRequiredFields?.getCountryOfOriginSettings(isCorporateBuyer)?.isRequired == true && buyerModel.countryOfOrigin == 0) {
                itemsNeedToFill.append(EvleniaApplication.getsInstance().getString(R.string.country_of_birth))
                itemsNeedToFill.append(", ")
                completed = false
            }

            // Race is checked only when the property is explicitly neither Thai nor Australian.
            // With a null booking or property, "== false" evaluates to false, so the check is
            // skipped.
            if (ppFormRequiredFields?.getRaceSettings(isCorporateBuyer)?.isRequired == true && buyerModel.identityType != BKBuyerIndividualModel.IdentityType.FOREIGNER && buyerModel.race.isNullOrEmpty() && booking?.property?.isThailandProperty == false && booking?.property?.isAustraliaProperty == false) {
                itemsNeedToFill.append(EvleniaApplication.getsInstance().getString(R.string.race))
                itemsNeedToFill.append(", ")
                completed = false
            }

            if (ppFormRequiredFields?.getIndustrySettings(isCorporateBuyer)?.isRequired == true && buyerModel.industry.isNullOrEmpty()) {
                itemsNeedToFill.append(EvleniaApplication.getsInstance().getString(R.string.industry_type))
                itemsNeedToFill.append(", ")
                completed = false
            }
            if (ppFormRequiredFields?.getOccupationSettings(isCorporateBuyer)?.isRequired == true && buyerModel.occupation.isNullOrEmpty()) {
                itemsNeedToFill.append(EvleniaApplication.getsInstance().getString(R.string.occupation))
                itemsNeedToFill.append(", ")
                completed = false
            }
            // Gender, marital status, education level and employment status use -1 as unset here.
            // profileCompletedPercentage instead judges gender and marital status by whether the
            // configuration yields a name for the value.
            if (ppFormRequiredFields?.getGenderSettings(isCorporateBuyer)?.isRequired == true && buyerModel.gender == -1) {
                itemsNeedToFill.append(EvleniaApplication.getsInstance().getString(R.string.gender))
                itemsNeedToFill.append(", ")
                completed = false
            }
            if (ppFormRequiredFields?.getMaritalStatusSettings(isCorporateBuyer)?.isRequired == true && buyerModel.maritalStatus == -1) {
                itemsNeedToFill.append(EvleniaApplication.getsInstance().getString(R.string.marital_status))
                itemsNeedToFill.append(", ")
                completed = false
            }
            if (ppFormRequiredFields?.getDobSettings(isCorporateBuyer)?.isRequired == true && buyerModel.dob.isNullOrEmpty()) {
                itemsNeedToFill.append(EvleniaApplication.getsInstance().getString(R.string.date_of_birth))
                itemsNeedToFill.append(", ")
                completed = false
            }
            if (ppFormRequiredFields?.getEmailSettings(isCorporateBuyer)?.isRequired == true && emailContact?.value.isNullOrEmpty()) {
                itemsNeedToFill.append(EvleniaApplication.getsInstance().getString(R.string.email))
                itemsNeedToFill.append(", ")
                completed = false
            }
            // The spouse's national id is required only when maritalStatus is 2.
            if (ppFormRequiredFields?.getSpouseNationalIdSettings(isCorporateBuyer)?.isRequired == true && buyerModel.maritalStatus == 2 && buyerModel.spouseNationalId.isNullOrEmpty()) {
                itemsNeedToFill.append(EvleniaApplication.getsInstance().getString(R.string.spouse_national_id))
                itemsNeedToFill.append(", ")
                completed = false
            }

            if (ppFormRequiredFields?.getEducationLevelSettings(isCorporateBuyer)?.isRequired == true && buyerModel.educationLevel == -1) {
                itemsNeedToFill.append(EvleniaApplication.getsInstance().getString(R.string.education_level))
                itemsNeedToFill.append(", ")
                completed = false
            }
            if (ppFormRequiredFields?.getEmploymentStatusSettings(isCorporateBuyer)?.isRequired == true && buyerModel.employmentStatus == -1) {
                itemsNeedToFill.append(EvleniaApplication.getsInstance().getString(R.string.employment_status))
                itemsNeedToFill.append(", ")
                completed = false
            }
            if (ppFormRequiredFields?.getMonthlyIncomeSettings(isCorporateBuyer)?.isRequired == true && buyerModel.monthlyIncome == null) {
                itemsNeedToFill.append(EvleniaApplication.getsInstance().getString(R.string.monthly_income))
                itemsNeedToFill.append(", ")
                completed = false
            }

            if (ppFormRequiredFields?.getPassportIssuedBySettings(isCorporateBuyer)?.isRequired == true && buyerModel.identityType == BKBuyerIndividualModel.IdentityType.FOREIGNER && buyerModel.passportIssuedBy.isNullOrEmpty()) {
                itemsNeedToFill.append(EvleniaApplication.getsInstance().getString(R.string.passport_issued_by))
                itemsNeedToFill.append(", ")
                completed = false
            }

            if (ppFormRequiredFields?.getPassportIssuedDateSettings(isCorporateBuyer)?.isRequired == true && buyerModel.identityType == BKBuyerIndividualModel.IdentityType.FOREIGNER && buyerModel.passportIssuedDate.isNullOrEmpty()) {
                itemsNeedToFill.append(EvleniaApplication.getsInstance().getString(R.string.passport_issued_date))
                itemsNeedToFill.append(", ")
                completed = false
            }

            if (ppFormRequiredFields?.getPassportExpiryDateSettings(isCorporateBuyer)?.isRequired == true && buyerModel.identityType == BKBuyerIndividualModel.IdentityType.FOREIGNER && buyerModel.passportExpiryDate.isNullOrEmpty()) {
                itemsNeedToFill.append(EvleniaApplication.getsInstance().getString(R.string.passport_expiry_date))
                itemsNeedToFill.append(", ")
                completed = false
            }

            // For foreigners, an id that Util.isValidForeignerNationalId rejects is treated the
            // same as a missing one.
            if (ppFormRequiredFields?.getForeignerNationalIdSettings(isCorporateBuyer)?.isRequired == true && buyerModel.identityType == BKBuyerIndividualModel.IdentityType.FOREIGNER && !Util.isValidForeignerNationalId(buyerModel.foreignerNationalId)) {
                itemsNeedToFill.append(EvleniaApplication.getsInstance().getString(R.string.foreigner_national_id))
                itemsNeedToFill.append(", ")
                completed = false
            }

            if (ppFormRequiredFields?.getPhone1Settings(isCorporateBuyer)?.isRequired == true && phone1ContactInfo?.value.isNullOrEmpty()) {
                itemsNeedToFill.append(EvleniaApplication.getsInstance().getString(R.string.mobile_no))
                itemsNeedToFill.append(", ")
                completed = false
            }

            if (ppFormRequiredFields?.getPhon2Settings(isCorporateBuyer)?.isRequired == true && phone2ContactInfo?.value.isNullOrEmpty()) {
                itemsNeedToFill.append(EvleniaApplication.getsInstance().getString(R.string.contact_no))
                itemsNeedToFill.append(", ")
                completed = false
            }

            // This can only fire when buyerCompanyId is set while type is still INDIVIDUAL,
            // because the enclosing block already requires the INDIVIDUAL type.
            if (ppFormRequiredFields?.getDesignationSettings(isCorporateBuyer)?.isRequired == true && buyerModel.designation == null && isCorporateBuyer) {
                itemsNeedToFill.append(EvleniaApplication.getsInstance().getString(R.string.designation))
                itemsNeedToFill.append(", ")
                completed = false
            }

            // Checks the buyer-level residenceType field, not the address's residence type used
            // for the "landed" test.
            if (ppFormRequiredFields?.getResidenceTypeSettings(isCorporateBuyer)?.isRequired == true && residenceType == -1) {
                itemsNeedToFill.append(EvleniaApplication.getsInstance().getString(R.string.residence_type))
                itemsNeedToFill.append(", ")
                completed = false
            }

            // Relationship is demanded from any non-main buyer, non-buyer payee or witness that is
            // not corporate by the local flag. No required-field setting controls this rule, so it
            // still applies when the required-field model is null.
            if ((!isMainBuyer || nonBuyerBayee || isWitness) && !isCorporateBuyer) {
                if (buyerModel.relationship.isNullOrEmpty()) {
                    itemsNeedToFill.append(EvleniaApplication.getsInstance().getString(R.string.relationship_with_buyer_1))
                    itemsNeedToFill.append(", ")
                    completed = false
                }
            }

        }

        // The local copy lets Kotlin smart-cast the mutable property to non-null inside the block.
        val bkBuyerCompanyModel = bkBuyerCompanyModel
        // Uses the type-based property, so company details are checked only for buyers whose type
        // is CORPORATE and that have a company model.
        if (bkBuyerCompanyModel != null && this.isCorporateBuyer) {
            // A company id of 0 means no stored company record, and it is reported as missing
            // company details.
            if (bkBuyerCompanyModel.id == 0) {
                itemsNeedToFill.append(EvleniaApplication.getsInstance().getString(R.string.company_details))
                itemsNeedToFill.append(", ")
                completed = false
            }
            if (ppFormRequiredFields?.company_email?.isRequired == true && emailContact?.value.isNullOrEmpty()) {
                itemsNeedToFill.append(EvleniaApplication.getsInstance().getString(R.string.company_email))
                itemsNeedToFill.append(", ")
                completed = false
            }
            if (ppFormRequiredFields?.company_name?.isRequired == true && bkBuyerCompanyModel.name.isNullOrEmpty()) {
                itemsNeedToFill.append(EvleniaApplication.getsInstance().getString(R.string.company_name))
                itemsNeedToFill.append(", ")
                completed = false
            }
            if (ppFormRequiredFields?.company_registration_no?.isRequired == true && bkBuyerCompanyModel.regNo.isNullOrEmpty()) {
                itemsNeedToFill.append(EvleniaApplication.getsInstance().getString(R.string.company_reg_no))
                itemsNeedToFill.append(", ")
                completed = false
            }
            if (ppFormRequiredFields?.company_country_of_origin?.isRequired == true && (bkBuyerCompanyModel.nationality == null || bkBuyerCompanyModel.nationality == 0)) {
                itemsNeedToFill.append(EvleniaApplication.getsInstance().getString(R.string.country_of_origin))
                itemsNeedToFill.append(", ")
                completed = false
            }
            if (ppFormRequiredFields?.company_phone1?.isRequired == true && phone1ContactInfo?.value.isNullOrEmpty()) {
                itemsNeedToFill.append(EvleniaApplication.getsInstance().getString(R.string.company_registered_contact_no))
                itemsNeedToFill.append(", ")
                completed = false
            }
            if (ppFormRequiredFields?.company_phone2?.isRequired == true && phone2ContactInfo?.value.isNullOrEmpty()) {
                itemsNeedToFill.append(EvleniaApplication.getsInstance().getString(R.string.company_registered_contact_no_2))
                itemsNeedToFill.append(", ")
                completed = false
            }
        }
        // Witnesses are never asked property questions.
        if (!isWitness) {
            // The phase is 20 for a sale and 10 otherwise; the entity type is 20 for a non-buyer
            // payee and 10 otherwise. A question whose phaseType is null or 0 applies to both
            // phases.
            var eoiPhaseType = if (isSale) 20 else 10
            var entityType = if (nonBuyerBayee) 20 else 10
            // Keeps questions that are active (isActive == 1), match the entity type, are allowed
            // for the buyer's group and match the phase. It also drops first-buyer-only questions
            // for any buyer whose order is not 1. The result is null when there is no booking or
            // no question list.
            val questions = if (booking != null && booking.property?.propertyQuestions != null) ExtensionMethods.convertToArrayList(booking.property?.propertyQuestions?.filter { it.isActive == 1 && it.entityType == entityType && isQuestionGroupAllow(it, isCorporateBuyer) && (it.phaseType == null || it.phaseType == 0 || it.phaseType == eoiPhaseType) && (!it.isFirstBuyerOnly || this.order == 1) }) else null

            // Each identity type drops questions carrying the other two of markers 140, 150 and
            // 160, unless they also carry its own marker. For SINGAPOREAN, a question marked [150]
            // is removed but [150, 140] is kept. Questions with none of the three markers are
            // always kept. A null or other identity type drops every question carrying any of the
            // three.
            if (buyerModel?.identityType?.getVal() == BKBuyerIndividualModel.IdentityType.SINGAPOREAN.getVal()) {
                questions?.removeAll { (it.markers.contains(150) || it.markers.contains(160)) && !it.markers.contains(
                    140
                ) }
            } else if (buyerModel?.identityType?.getVal() == BKBuyerIndividualModel.IdentityType.SINGAPOREAN_PR.getVal()) {
                questions?.removeAll { (it.markers.contains(140) || it.markers.contains(160)) && !it.markers.contains(
                    150
                ) }
            } else if (buyerModel?.identityType?.getVal() == BKBuyerIndividualModel.IdentityType.FOREIGNER.getVal()) {
                questions?.removeAll { (it.markers.contains(140) || it.markers.contains(150)) && !it.markers.contains(
                    160
                ) }
            } else {
                questions?.removeAll { it.markers.contains(140) || it.markers.contains(150) || it.markers.contains(
                    160
                ) }
            }

            // Only questions with isRequired == 1 are considered, and a null list is treated as
            // empty.
            for (question in questions.orEmpty()) {
                if (question.isRequired == 1) {
                    var isAnswerNeeded = false
                    // An answer belongs to this buyer only when both the question id and the buyer
                    // id match; a missing answer is treated as empty text.
                    val answerModel = booking?.eoi?.questionAnswer?.find { it.propertyQuestionId == question.id && it.buyerId == this.id }
                    val answer = answerModel?.answerText ?: ""
                    if (answer.isEmpty()) {
                        // A question with a non-zero parentQuestionId is required only when the
                        // parent's answer meets the condition below. With no parent, an empty
                        // answer is always needed.
                        if (question.parentQuestionId != 0) {
                            val parentAnswer =
                                booking?.eoi?.questionAnswer?.find { it.propertyQuestionId == question.parentQuestionId && it.buyerId == this.id }?.answerText
                                    ?: ""
                            // An unanswered parent means the child question is not needed.
                            isAnswerNeeded = if (parentAnswer.isEmpty()) {
                                false
                            } else {
                                val parentQuestionAnswerComparison = question.parentQuestionAnswerComparison
                                val parentQuestionAnswers = question.parentQuestionAnswers
                                // A parent answer that parses as JSON is read as an array of
                                // strings, as for multi-choice answers, and matches if any element
                                // equals an expected answer ignoring case.
                                val isValidAnswer = if (ExtensionMethods.isJSONValid(parentAnswer)) {
                                    val answers = Gson().fromJson(parentAnswer, Array<String>::class.java).orEmpty()
                                    answers.any { answer -> parentQuestionAnswers.any { it.equals(answer, ignoreCase = true) } }
                                } else {
                                    parentQuestionAnswers.any { it.lowercase() == parentAnswer.lowercase() }
                                }
                                // With no comparison or "==", the child is needed when the parent
                                // answer matches. With "!=", it is needed when the parent answer
                                // does not match. Any other operator makes it not needed. For
                                // example, expected ["Yes"] with "!=" and a parent answer "No"
                                // means the child is needed.
                                if (!parentQuestionAnswerComparison.isNullOrEmpty() && parentQuestionAnswerComparison != "==") {
                                    (parentQuestionAnswerComparison == "!=") && !isValidAnswer
                                } else {
                                    isValidAnswer
                                }
                            }
                        } else {
                            isAnswerNeeded = true
                        }
                    }
                    // The first needed question adds a single prompt without a trailing ", " and
                    // stops the loop, so at most one question message appears whatever the number
                    // of unanswered questions.
                    if (isAnswerNeeded) {
                        itemsNeedToFill.append(EvleniaApplication.getsInstance().getString(R.string.please_answer_the_question))
                        completed = false
                        break
                    }

                }
            }
        }

        return Pair(completed, itemsNeedToFill.toString())
    }

    /**
     * Returns false only when a profile picture is demanded but not uploaded. The demand applies
     * only for a sale with a booking, a FOREIGNER buyer on a Thai property, and a buyer who is
     * neither non-buyer payee nor witness. Every other case returns true.
     */
    open fun isProfilePictureRequiredAndUploaded(isSale:Boolean, booking: Booking?): Boolean {
        val buyerModel = bkBuyerIndividualModel
        return if (isSale && buyerModel?.identityType == BKBuyerIndividualModel.IdentityType.FOREIGNER && booking != null && booking.property?.isThailandProperty == true && !booking.isNonBuyerPayee(this) && !booking.isWitness(this)) {
            // Takes this buyer's first answer whose markers include 20, and compares its text with
            // "yes" ignoring case.
            val question = booking.eoi?.questionAnswer?.firstOrNull { it.markers.contains(20) && it.buyerId == this.id }
            val value = question?.answerText
            if (value?.lowercase(Locale.ROOT) == "yes".lowercase(Locale.ROOT)) {
                // The required document comes from configuration. When configModel or
                // profilePicDocForBuyer is null, the result is false, and otherwise it is true
                // only if getUserDocument finds a matching document.
                val profilePictureRequired = ApplicationState.getInstance().configModel?.profilePicDocForBuyer
                profilePictureRequired?.let {
                    getUserDocument(it) != null
                } ?: false
            } else {
                true
            }
        } else {
            true
        }
    }

    /**
     * Counts each applicable required field or question as one column and each filled one as
     * completed, then returns the filled share as a percentage. It follows the same gating as
     * isProfileCompleted, so a field that method would report as missing is a counted but unfilled
     * column here.
     */
    open fun profileCompletedPercentage(isSale:Boolean, isMainBuyer: Boolean, booking: Booking?): Float {
        var totalColumns = 0.0f
        var completedColumns = 0.0f

        // The role flags and required-field model are chosen exactly as in isProfileCompleted. A
        // null booking leaves the model null, so only the relationship column can be counted.
        val nonBuyerBayee = booking?.let { booking.isNonBuyerPayee(this) } ?: false
        val isWitness = booking?.let { booking.isWitness(this) } ?: false

        val ppFormRequiredFields: PPFormRequiredFieldsModel? = if (nonBuyerBayee) {
            booking?.property?.ppFormRequiredFieldsForNonBuyerPayee
        } else if (isWitness) {
            booking?.property?.ppFormRequiredFieldsForWitness
        } else if (booking?.isEoi == true) {
            booking?.property?.ppFormRequiredFieldsForEOI
        } else {
            booking?.property?.ppFormRequiredFields
        }

        // The same buyerCompanyId-based local flag as in isProfileCompleted shadows the type-based
        // property here.
        val isCorporateBuyer = buyerCompanyId != null

        if (!isCorporateBuyer) {
            if (ppFormRequiredFields?.primary_address_line1?.isRequired == true) {
                totalColumns += 1
                if (!primaryAddressInfo?.line1.isNullOrEmpty()) {
                    completedColumns += 1
                }
            }
            if (ppFormRequiredFields?.primary_address_line2?.isRequired == true) {
                totalColumns += 1
                if (!primaryAddressInfo?.line2.isNullOrEmpty()) {
                    completedColumns += 1
                }
            }

            if (ppFormRequiredFields?.primary_address_country?.isRequired == true) {
                totalColumns += 1
                // A null primary address leaves the column counted but unfilled.
                if (primaryAddressInfo != null && primaryAddressInfo?.country != 0) {
                    completedColumns += 1
                }
            }

            // The postcode adds a column only when the address's country model requires a
            // postcode. Otherwise it adds neither a total nor a completed column.
            if (ppFormRequiredFields?.primary_address_postcode?.isRequired == true && (primaryAddressInfo?.countryModel?.isPostCodeRequired
                    ?: false)
            ) {
                totalColumns += 1
                if (primaryAddressInfo?.countryModel?.isValidPostCodeLength((primaryAddressInfo?.postCode?.length
                        ?: 0)) ?: false
                ) {
                    completedColumns += 1
                }
            }

            var residenceName = ""
            ApplicationState.getInstance().configModel?.let { configModel ->
                residenceName = configModel.getResidenceTypesByCountry(booking?.property?.country)
                    ?.firstOrNull { primaryAddressInfo?.let { a -> it.id == a.residenceType } == true }
                    ?.name ?: ""
            }
            // A unit-number column is always counted when required, and a "landed" residence type
            // counts it as filled even without a unit number.
            if (ppFormRequiredFields?.primary_address_unit_no?.isRequired == true) {
                totalColumns += 1
                if (residenceName?.equals("landed", true) == true || !primaryAddressInfo?.unitNo.isNullOrEmpty()) {
                    completedColumns += 1
                }
            }

            if (primaryAddressInfo?.countryName != "Singapore") {
                if (ppFormRequiredFields?.primary_address_city?.isRequired == true) {
                    totalColumns += 1
                    if (!primaryAddressInfo?.city.isNullOrEmpty()) {
                        completedColumns += 1
                    }
                }

                if (ppFormRequiredFields?.primary_address_district?.isRequired == true) {
                    totalColumns += 1
                    if (!primaryAddressInfo?.district.isNullOrEmpty()) {
                        completedColumns += 1
                    }
                }
            }

        }

        // The mailing address adds its own columns under the primary_address_* flags, so one
        // required flag can add two columns when both addresses exist.
        if (mailingAddressInfo != null && !isWitness && !isCorporateBuyer) {
            if (ppFormRequiredFields?.primary_address_line1?.isRequired == true) {
                totalColumns += 1
                if (!mailingAddressInfo?.line1.isNullOrEmpty()) {
                    completedColumns += 1
                }
            }
            if (ppFormRequiredFields?.primary_address_line2?.isRequired == true) {
                totalColumns += 1
                if (!mailingAddressInfo?.line2.isNullOrEmpty()) {
                    completedColumns += 1
                }
            }
            if (ppFormRequiredFields?.primary_address_country?.isRequired == true) {
                totalColumns += 1
                if (mailingAddressInfo?.country != 0) {
                    completedColumns += 1
                }
            }
            if (ppFormRequiredFields?.primary_address_postcode?.isRequired == true && (mailingAddressInfo?.countryModel?.isPostCodeRequired
                    ?: false)
            ) {
                totalColumns += 1
                if (mailingAddressInfo?.countryModel?.isValidPostCodeLength((mailingAddressInfo?.postCode?.length
                        ?: 0)) ?: false
                ) {
                    completedColumns += 1
                }
            }
            var residenceName = ""
            ApplicationState.getInstance().configModel?.let { configModel ->
                residenceName = configModel.getResidenceTypesByCountry(booking?.property?.country)
                    ?.firstOrNull { mailingAddressInfo?.let { a -> it.id == a.residenceType } == true }
                    ?.name ?: ""
            }
            if (ppFormRequiredFields?.primary_address_unit_no?.isRequired == true) {
                totalColumns += 1
                if (residenceName?.equals("landed", true) == true || !mailingAddressInfo?.unitNo.isNullOrEmpty()) {
                    completedColumns += 1
                }
            }

            if (mailingAddressInfo?.countryName != "Singapore") {
                if (ppFormRequiredFields?.primary_address_city?.isRequired == true) {
                    totalColumns += 1
                    if (!mailingAddressInfo?.city.isNullOrEmpty()) {
                        completedColumns += 1
                    }
                }

                if (ppFormRequiredFields?.primary_address_district?.isRequired == true) {
                    totalColumns += 1
                    if (!mailingAddressInfo?.district.isNullOrEmpty()) {
                        completedColumns += 1
                    }
                }
            }

        }
        val buyerModel = bkBuyerIndividualModel
        // Individual-detail columns are counted only when the individual model exists and type is
        // INDIVIDUAL.
        if (buyerModel != null && type == BuyerType.INDIVIDUAL) {
            if (ppFormRequiredFields?.getTitleSettings(isCorporateBuyer)?.isRequired == true) {
                totalColumns += 1
                if (!buyerModel.title.isNullOrEmpty()) {
                    completedColumns += 1
                }
            }
            if (ppFormRequiredFields?.getFirstNameSettings(isCorporateBuyer)?.isRequired == true) {
                totalColumns += 1
                if (!buyerModel?.firstName.isNullOrEmpty()) {
                    completedColumns += 1
                }
            }
            if (ppFormRequiredFields?.getLastNameSettings(isCorporateBuyer)?.isRequired == true) {
                totalColumns += 1
                if (!buyerModel?.lastName.isNullOrEmpty()) {
                    completedColumns += 1
                }
            }

            if (ppFormRequiredFields?.getLegalNameSettings(isCorporateBuyer)?.isRequired == true) {
                totalColumns += 1
                if (!buyerModel?.legalName.isNullOrEmpty()) {
                    completedColumns += 1
                }
            }

            if (ppFormRequiredFields?.getIdentityTypeSettings(isCorporateBuyer)?.isRequired == true) {
                totalColumns += 1
                if (buyerModel.identityType != null) {
                    completedColumns += 1
                }
            }
            if (ppFormRequiredFields?.getNationalitySettings(isCorporateBuyer)?.isRequired == true) {
                totalColumns += 1
                if (buyerModel.nationality != 0) {
                    completedColumns += 1
                }
            }
            if (ppFormRequiredFields?.getPassportNoSettings(isCorporateBuyer)?.isRequired == true && buyerModel.identityType == BKBuyerIndividualModel.IdentityType.FOREIGNER) {
                totalColumns += 1
                if (!buyerModel.passportNumber.isNullOrEmpty()) {
                    completedColumns += 1
                }
            }
            // A national id counts as filled only when it is non-empty and has a valid length for
            // the property's country.
            if (ppFormRequiredFields?.getNationalIdSettings(isCorporateBuyer)?.isRequired == true && buyerModel.identityType != BKBuyerIndividualModel.IdentityType.FOREIGNER) {
                totalColumns += 1
                if (!buyerModel.nationalId.isNullOrEmpty() && Util.isValidIdentityNoLength(booking?.property?.country, buyerModel.nationalId)) {
                    completedColumns += 1
                }
            }
            if (ppFormRequiredFields?.getCountryOfOriginSettings(isCorporateBuyer)?.isRequired == true) {
                totalColumns += 1
                if (buyerModel.countryOfOrigin != 0) {
                    completedColumns += 1
                }
            }

            // Race adds a column only for non-FOREIGNER identity types on a property that is
            // explicitly neither Thai nor Australian.
            if (ppFormRequiredFields?.getRaceSettings(isCorporateBuyer)?.isRequired == true && buyerModel.identityType != BKBuyerIndividualModel.IdentityType.FOREIGNER) {
                if (booking?.property?.isThailandProperty != false || booking?.property?.isAustraliaProperty != false) {
                    // Not counted for Thailand or Australia properties, or without a property
                } else {
                    totalColumns += 1
                    if (!buyerModel.race.isNullOrEmpty()) {
                        completedColumns += 1
                    }
                }
            }

            if (ppFormRequiredFields?.getIndustrySettings(isCorporateBuyer)?.isRequired == true) {
                totalColumns += 1
                if (!buyerModel.industry.isNullOrEmpty()) {
                    completedColumns += 1
                }
            }
            if (ppFormRequiredFields?.getOccupationSettings(isCorporateBuyer)?.isRequired == true) {
                totalColumns += 1
                if (!buyerModel.occupation.isNullOrEmpty()) {
                    completedColumns += 1
                }
            }

            if (ppFormRequiredFields?.getGenderSettings(isCorporateBuyer)?.isRequired == true) {
                totalColumns += 1
                // Gender counts as filled when the configuration yields a non-empty name for the
                // value under the booking's EC flag. A null configModel leaves the column
                // unfilled.
                if (!ApplicationState.getInstance().configModel?.getGenderName(buyerModel.gender, booking?.isECProperty).isNullOrEmpty()) {
                    completedColumns += 1
                }
            }
            if (ppFormRequiredFields?.getMaritalStatusSettings(isCorporateBuyer)?.isRequired == true) {
                totalColumns += 1
                if (!ApplicationState.getInstance().configModel?.getMaritalStatusName(buyerModel.maritalStatus, booking?.isECProperty).isNullOrEmpty()) {
                    completedColumns += 1
                }
            }
            if (ppFormRequiredFields?.getDobSettings(isCorporateBuyer)?.isRequired == true) {
                totalColumns += 1
                if (!buyerModel.dob.isNullOrEmpty()) {
                    completedColumns += 1
                }
            }
            if (ppFormRequiredFields?.getEmailSettings(isCorporateBuyer)?.isRequired == true) {
                totalColumns += 1
                if (!emailContact?.value.isNullOrEmpty()) {
                    completedColumns += 1
                }
            }
            if (ppFormRequiredFields?.getPhone1Settings(isCorporateBuyer)?.isRequired == true) {
                totalColumns += 1
                if (!phone1ContactInfo?.value.isNullOrEmpty()) {
                    completedColumns += 1
                }
            }
            if (ppFormRequiredFields?.getPhon2Settings(isCorporateBuyer)?.isRequired == true) {
                totalColumns += 1
                if (!phone2ContactInfo?.value.isNullOrEmpty()) {
                    completedColumns += 1
                }
            }
            // The spouse-id column exists only when maritalStatus is 2.
            if (ppFormRequiredFields?.getSpouseNationalIdSettings(isCorporateBuyer)?.isRequired == true && buyerModel.maritalStatus == 2) {
                totalColumns += 1
                if (!buyerModel.spouseNationalId.isNullOrEmpty()) {
                    completedColumns += 1
                }
            }
            if (ppFormRequiredFields?.getEducationLevelSettings(isCorporateBuyer)?.isRequired == true) {
                totalColumns += 1
                if (buyerModel.educationLevel != -1) {
                    completedColumns += 1
                }
            }
            if (ppFormRequiredFields?.getEmploymentStatusSettings(isCorporateBuyer)?.isRequired == true) {
                totalColumns += 1
                if (buyerModel.employmentStatus != -1) {
                    completedColumns += 1
                }
            }
            if (ppFormRequiredFields?.getMonthlyIncomeSettings(isCorporateBuyer)?.isRequired == true) {
                totalColumns += 1
                if (buyerModel.monthlyIncome != null) {
                    completedColumns += 1
                }
            }
            if (ppFormRequiredFields?.getPassportExpiryDateSettings(isCorporateBuyer)?.isRequired == true && buyerModel.identityType == BKBuyerIndividualModel.IdentityType.FOREIGNER) {
                totalColumns += 1
                if (!buyerModel.passportExpiryDate.isNullOrEmpty()) {
                    completedColumns += 1
                }
            }
            if (ppFormRequiredFields?.getPassportIssuedDateSettings(isCorporateBuyer)?.isRequired == true && buyerModel.identityType == BKBuyerIndividualModel.IdentityType.FOREIGNER) {
                totalColumns += 1
                if (!buyerModel.passportIssuedDate.isNullOrEmpty()) {
                    completedColumns += 1
                }
            }
            if (ppFormRequiredFields?.getPassportIssuedBySettings(isCorporateBuyer)?.isRequired == true && buyerModel.identityType == BKBuyerIndividualModel.IdentityType.FOREIGNER) {
                totalColumns += 1
                if (!buyerModel.passportIssuedBy.isNullOrEmpty()) {
                    completedColumns += 1
                }
            }
            if (ppFormRequiredFields?.getForeignerNationalIdSettings(isCorporateBuyer)?.isRequired == true && buyerModel.identityType == BKBuyerIndividualModel.IdentityType.FOREIGNER) {
                totalColumns += 1
                if (Util.isValidForeignerNationalId(buyerModel.foreignerNationalId)) {
                    completedColumns += 1
                }
            }

            // Here designation is judged by null or empty, while isProfileCompleted only tests for
            // null, so an empty designation passes there but is unfilled here.
            if (ppFormRequiredFields?.getDesignationSettings(isCorporateBuyer)?.isRequired == true && isCorporateBuyer) {
                totalColumns += 1
                if (!buyerModel.designation.isNullOrEmpty()) {
                    completedColumns += 1
                }
            }

            if (ppFormRequiredFields?.getResidenceTypeSettings(isCorporateBuyer)?.isRequired == true) {
                totalColumns += 1
                if (residenceType != -1) {
                    completedColumns += 1
                }
            }

            // The relationship column is counted whenever the role rule applies, independent of
            // any required-field setting.
            if ((!isMainBuyer || nonBuyerBayee || isWitness) && !isCorporateBuyer) {
                totalColumns += 1
                if (!buyerModel.relationship.isNullOrEmpty()) {
                    completedColumns += 1
                }
            }
        }

        val bkBuyerCompanyModel = bkBuyerCompanyModel
        if (bkBuyerCompanyModel != null && this.isCorporateBuyer) {
            // A company with id 0 makes the whole result 0, discarding every column counted so
            // far.
            if (bkBuyerCompanyModel.id == 0) {
                return 0.0f
            }
            if (ppFormRequiredFields?.company_email?.isRequired == true) {
                totalColumns += 1
                if (!emailContact?.value.isNullOrEmpty()) {
                    completedColumns += 1
                }
            }
            if (ppFormRequiredFields?.company_name?.isRequired == true) {
                totalColumns += 1
                if (!bkBuyerCompanyModel.name.isNullOrEmpty()) {
                    completedColumns += 1
                }
            }
            if (ppFormRequiredFields?.company_registration_no?.isRequired == true) {
                totalColumns += 1
                if (!bkBuyerCompanyModel.regNo.isNullOrEmpty()) {
                    completedColumns += 1
                }
            }
            if (ppFormRequiredFields?.company_country_of_origin?.isRequired == true) {
                totalColumns += 1
                if (bkBuyerCompanyModel.nationality != null && bkBuyerCompanyModel.nationality != 0) {
                    completedColumns += 1
                }
            }
            if (ppFormRequiredFields?.company_phone1?.isRequired == true) {
                totalColumns += 1
                if (!phone1ContactInfo?.value.isNullOrEmpty()) {
                    completedColumns += 1
                }
            }
            if (ppFormRequiredFields?.company_phone2?.isRequired == true) {
                totalColumns += 1
                if (!phone2ContactInfo?.value.isNullOrEmpty()) {
                    completedColumns += 1
                }
            }
        }

        // Questions are filtered exactly as in isProfileCompleted: same phase, entity type, group,
        // first-buyer and marker rules.
        if (!isWitness) {
            var eoiPhaseType = if (isSale) 20 else 10
            var entityType = if (nonBuyerBayee) 20 else 10
            val questions = if (booking != null && booking.property?.propertyQuestions != null) ExtensionMethods.convertToArrayList(booking.property?.propertyQuestions?.filter { it.isActive == 1 && it.entityType == entityType && isQuestionGroupAllow(it, isCorporateBuyer) && (it.phaseType == null || it.phaseType == 0 || it.phaseType == eoiPhaseType) && (!it.isFirstBuyerOnly || this.order == 1) }) else null

            if (buyerModel?.identityType?.getVal() == BKBuyerIndividualModel.IdentityType.SINGAPOREAN.getVal()) {
                questions?.removeAll { (it.markers.contains(150) || it.markers.contains(160)) && !it.markers.contains(
                    140
                ) }
            } else if (buyerModel?.identityType?.getVal() == BKBuyerIndividualModel.IdentityType.SINGAPOREAN_PR.getVal()) {
                questions?.removeAll { (it.markers.contains(140) || it.markers.contains(160)) && !it.markers.contains(
                    150
                ) }
            } else if (buyerModel?.identityType?.getVal() == BKBuyerIndividualModel.IdentityType.FOREIGNER.getVal()) {
                questions?.removeAll { (it.markers.contains(140) || it.markers.contains(150)) && !it.markers.contains(
                    160
                ) }
            } else {
                questions?.removeAll { it.markers.contains(140) || it.markers.contains(150) || it.markers.contains(
                    160
                ) }
            }

            for (question in questions.orEmpty()) {
                if (question.isRequired == 1) {
                    var columnsIncrease = false
                    val answerModel = booking?.eoi?.questionAnswer?.find { it.propertyQuestionId == question.id && it.buyerId == this.id }
                    val answer = answerModel?.answerText ?: ""
                    // Unlike isProfileCompleted, the parent condition is evaluated whether or not
                    // this question is answered. An answered child whose parent condition no
                    // longer holds adds no column.
                    if (question.parentQuestionId != 0) {
                        val parentAnswer =
                            booking?.eoi?.questionAnswer?.find { it.propertyQuestionId == question.parentQuestionId && it.buyerId == this.id }?.answerText
                                ?: ""
                        columnsIncrease = if (parentAnswer.isEmpty()) {
                            false
                        } else {
                            val parentQuestionAnswerComparison = question.parentQuestionAnswerComparison
                            val parentQuestionAnswers = question.parentQuestionAnswers
                            val isValidAnswer = if (ExtensionMethods.isJSONValid(parentAnswer)) {
                                val answers = Gson().fromJson(parentAnswer, Array<String>::class.java).orEmpty()
                                answers.any { answer -> parentQuestionAnswers.any { it.equals(answer, ignoreCase = true) } }
                            } else {
                                parentQuestionAnswers.any { it.lowercase() == parentAnswer.lowercase() }
                            }
                            if (!parentQuestionAnswerComparison.isNullOrEmpty() && parentQuestionAnswerComparison != "==") {
                                (parentQuestionAnswerComparison == "!=") && !isValidAnswer
                            } else {
                                isValidAnswer
                            }
                        }
                    } else {
                        columnsIncrease = true
                    }

                    // An applicable question adds one column and is completed when this buyer's
                    // answer is non-empty. For example, 2 applicable questions with 1 answered add
                    // 2 columns and 1 completed column.
                    if (columnsIncrease) {
                        totalColumns += 1
                        if (!answer.isEmpty()) {
                            completedColumns += 1
                        }
                    }
                }
            }
        }

        // Returns a percentage from 0 to 100, e.g. 3 of 4 counted fields filled gives (3 / 4) *
        // 100 = 75.0. When no field or question is counted, totalColumns stays 0 and 0 is
        // returned for the empty form.
        if (totalColumns == 0.0f) {
            return 0.0f
        }
        return (completedColumns / totalColumns) * 100
    }

    /**
     * Callers pass their buyerCompanyId-based flag as isSignatory. When it is true, only groups 30
     * and 50 pass; otherwise a CORPORATE type allows 20 and 40, and anything else allows 10, 40
     * and 50. A question with no group always passes.
     */
    private fun isQuestionGroupAllow(it: PropertyQuestion?, isSignatory:Boolean): Boolean {
        val group = it?.group
        return if(isSignatory) {
            group?.let {  group == 30 || group == 50 } ?: true
        } else if(isCorporateBuyer){
            group?.let {  group == 20 || group == 40 } ?: true
        } else {
            group?.let {  group == 10 || group == 40 || group == 50 } ?: true
        }
    }

    /**
     * Returns the first document whose documentKind equals the property document's
     * assetDocumentKind. It returns null when type is null, even if documents exist.
     */
    fun getUserDocument(propertyDocument: PropertyDocumentModel): BuyerDocument? {
        type?.let { _ ->
            this.documents?.forEach { buyerDocument ->
                if (buyerDocument.documentKind == propertyDocument.assetDocumentKind) {
                    return buyerDocument
                }
            }
        }
        return null
    }

    /**
     * Type-based flag, used by buyerType, requiredDocuments, toString, isQuestionGroupAllow and
     * the company blocks. It can differ from the buyerCompanyId-based local flag in the completion
     * methods.
     */
    val isCorporateBuyer: Boolean
        get() = type == BuyerType.CORPORATE
    val buyerType: String
        get() = if (isCorporateBuyer) EvleniaApplication.getsInstance().getString(R.string.corporate) else EvleniaApplication.getsInstance().getString(R.string.individual)

    /**
     * Expects configModel to be loaded, since each branch dereferences it with !! and throws
     * NullPointerException when it is null. Corporate buyers get the corporate list, and
     * individuals with a non-empty national id get the nationals list. Any other individual, or a
     * buyer with a null type, gets the foreigner list.
     */
    val requiredDocuments: List<PropertyDocumentModel>?
        get() = ApplicationState.getInstance().configModel.let {
            when {
                isCorporateBuyer -> {
                    return it!!.requiredDocsForCooperate
                }
                type == BuyerType.INDIVIDUAL -> {
                    return when {
                        bkBuyerIndividualModel?.nationalId.isNullOrEmpty().not() -> it!!.requireDocsForNationals
                        else -> it!!.requiredDocsForForeigner
                    }
                }
                else -> {
                    return it!!.requiredDocsForForeigner
                }
            }
        }


    /**
     * Prefers the single "lawyer" object and falls back to the first of "lawyers". It is null when
     * neither is present.
     */
    val lawyer: BKLawyerModel?
        get() = lawyerModel ?: if (lawyers.isNullOrEmpty().not()) lawyers?.first() else null

    /**
     * A corporate buyer shows the company name, or an empty string. An individual shows legalName,
     * then displayName, then "first last" with missing parts empty, so a buyer with none of these
     * prints a single space.
     */
    override fun toString(): String {
        return if (isCorporateBuyer) {
            bkBuyerCompanyModel?.name ?: ""
        } else {
            bkBuyerIndividualModel?.legalName ?: bkBuyerIndividualModel?.displayName
            ?: "${bkBuyerIndividualModel?.firstName ?: ""} ${bkBuyerIndividualModel?.lastName ?: ""}"
        }
    }

    companion object {
        /**
         * Reads the object under key, or returns an empty map when key is absent, and keys each
         * parsed buyer by its JSON property name. A duplicate key in the source keeps the value
         * Gson stored for it.
         */
        fun parseToBuyerMap(jsonObject: JsonObject, key: String?): java.util.HashMap<String, BKBuyerModel> {
            val map = java.util.HashMap<String, BKBuyerModel>()
            try {
                if (jsonObject.has(key)) {
                    val obj = jsonObject.getAsJsonObject(key)
                    obj?.entrySet()?.forEach {
                        val id = it.key
                        val model = parseToBuyer(it.value.asJsonObject)
                        // A null parse result throws here, and so does a value that is not a JSON
                        // object. Either way the loop stops in the catch below.
                        map.put(id, model!!)
                    }
                }
            } catch (e: Exception) {
                // An exception is only printed. The map is still returned, holding the entries
                // parsed before the failure.
                e.printStackTrace()
            }
            return map
        }

        @Throws(JSONException::class)
        fun parseToBuyer(jsonObject: JsonObject): BKBuyerModel? {
            // Re-serialises the tree to text and lets a fresh Gson instance map it onto the fields
            // through their @SerializedName keys.
            return Gson().fromJson(jsonObject.toString(), BKBuyerModel::class.java)
        }
    }
}
