/*
 * Holds per-field settings for a form, parsed by Gson from a JSON object whose keys match the
 * @SerializedName strings. Each entry is a PPFormRequiredFieldDetailModel, or null when its key is
 * absent. Company and primary-address entries are public properties that callers read directly.
 * Personal-detail entries are private and reached only through the get…Settings methods. Each of
 * those methods takes isForSignatory: with false it returns the plain entry, and with true it
 * prefers the signatory_ entry and falls back to the plain one. No method in the class writes a
 * field, so after parsing the methods only read.
 */
package com.evlenia.android.features.properties.models

import com.google.gson.annotations.SerializedName

class PPFormRequiredFieldsModel {
	/**
	 * Company entries have no signatory counterpart and no getter. Callers read these public
	 * properties directly and must handle null when the key was missing.
	 */
	@SerializedName("company_country_of_origin")
	var company_country_of_origin: PPFormRequiredFieldDetailModel? = null

	@SerializedName("company_email")
	var company_email: PPFormRequiredFieldDetailModel? = null

	@SerializedName("company_name")
	var company_name: PPFormRequiredFieldDetailModel? = null

	@SerializedName("company_phone1")
	var company_phone1: PPFormRequiredFieldDetailModel? = null

	@SerializedName("company_phone2")
	var company_phone2: PPFormRequiredFieldDetailModel? = null

	@SerializedName("company_registration_no")
	var company_registration_no: PPFormRequiredFieldDetailModel? = null

	/**
	 * Private entries like this one pair with a signatory_ entry further down. They are read only
	 * through their matching getter, which applies the signatory fallback.
	 */
	@SerializedName("country_of_origin")
	private var country_of_origin: PPFormRequiredFieldDetailModel? = null

	@SerializedName("designation")
	private var designation: PPFormRequiredFieldDetailModel? = null

	@SerializedName("dob")
	private var dob: PPFormRequiredFieldDetailModel? = null

	@SerializedName("education_level")
	private var education_level: PPFormRequiredFieldDetailModel? = null

	@SerializedName("email")
	private var email: PPFormRequiredFieldDetailModel? = null

	@SerializedName("employment_status")
	private var employment_status: PPFormRequiredFieldDetailModel? = null

	@SerializedName("first_name")
	private var first_name: PPFormRequiredFieldDetailModel? = null

	@SerializedName("foreigner_national_id")
	private var foreigner_national_id: PPFormRequiredFieldDetailModel? = null

	@SerializedName("gender")
	private var gender: PPFormRequiredFieldDetailModel? = null

	@SerializedName("identity_type")
	private var identity_type: PPFormRequiredFieldDetailModel? = null

	@SerializedName("industry")
	private var industry: PPFormRequiredFieldDetailModel? = null

	@SerializedName("last_name")
	private var last_name: PPFormRequiredFieldDetailModel? = null

	@SerializedName("legal_name")
	private var legal_name: PPFormRequiredFieldDetailModel? = null

	@SerializedName("marital_status")
	private var marital_status: PPFormRequiredFieldDetailModel? = null

	@SerializedName("monthly_income")
	private var monthly_income: PPFormRequiredFieldDetailModel? = null

	@SerializedName("national_id")
	private var national_id: PPFormRequiredFieldDetailModel? = null

	@SerializedName("nationality")
	private var nationality: PPFormRequiredFieldDetailModel? = null

	@SerializedName("occupation")
	private var occupation: PPFormRequiredFieldDetailModel? = null

	@SerializedName("passport_expiry_date")
	private var passport_expiry_date: PPFormRequiredFieldDetailModel? = null

	@SerializedName("passport_issued_by")
	private var passport_issued_by: PPFormRequiredFieldDetailModel? = null

	@SerializedName("passport_issued_date")
	private var passport_issued_date: PPFormRequiredFieldDetailModel? = null

	@SerializedName("passport_no")
	private var passport_no: PPFormRequiredFieldDetailModel? = null

	/**
	 * Gson matches the JSON key "phon2" exactly as written in the annotation; the property name
	 * plays no part in matching. Renaming the property alone leaves parsing unchanged.
	 */
	@SerializedName("phon2")
	private var phon2: PPFormRequiredFieldDetailModel? = null

	@SerializedName("phone1")
	private var phone1: PPFormRequiredFieldDetailModel? = null

	/**
	 * Address entries are public and, unlike the personal entries around them, have no signatory_
	 * variant. So no fallback logic applies to them in this class.
	 */
	@SerializedName("primary_address_city")
	var primary_address_city: PPFormRequiredFieldDetailModel? = null

	@SerializedName("primary_address_country")
	var primary_address_country: PPFormRequiredFieldDetailModel? = null

	@SerializedName("primary_address_district")
	var primary_address_district: PPFormRequiredFieldDetailModel? = null

	@SerializedName("primary_address_line1")
	var primary_address_line1: PPFormRequiredFieldDetailModel? = null

	@SerializedName("primary_address_line2")
	var primary_address_line2: PPFormRequiredFieldDetailModel? = null

	@SerializedName("primary_address_postcode")
	var primary_address_postcode: PPFormRequiredFieldDetailModel? = null

	@SerializedName("primary_address_province")
	var primary_address_province: PPFormRequiredFieldDetailModel? = null

	@SerializedName("primary_address_unit_no")
	var primary_address_unit_no: PPFormRequiredFieldDetailModel? = null

	@SerializedName("race")
	private var race: PPFormRequiredFieldDetailModel? = null

	@SerializedName("residence_type")
	private var residence_type: PPFormRequiredFieldDetailModel? = null

	/**
	 * Signatory entries are consulted only when a getter is called with isForSignatory = true. A
	 * missing signatory key leaves null here, and that null is what triggers the fallback to the
	 * plain entry.
	 */
	@SerializedName("signatory_country_of_origin")
	private var signatory_country_of_origin: PPFormRequiredFieldDetailModel? = null

	@SerializedName("signatory_designation")
	private var signatory_designation: PPFormRequiredFieldDetailModel? = null

	@SerializedName("signatory_dob")
	private var signatory_dob: PPFormRequiredFieldDetailModel? = null

	@SerializedName("signatory_education_level")
	private var signatory_education_level: PPFormRequiredFieldDetailModel? = null

	@SerializedName("signatory_email")
	private var signatory_email: PPFormRequiredFieldDetailModel? = null

	@SerializedName("signatory_employment_status")
	private var signatory_employment_status: PPFormRequiredFieldDetailModel? = null

	@SerializedName("signatory_first_name")
	private var signatory_first_name: PPFormRequiredFieldDetailModel? = null

	@SerializedName("signatory_foreigner_national_id")
	private var signatory_foreigner_national_id: PPFormRequiredFieldDetailModel? = null

	@SerializedName("signatory_gender")
	private var signatory_gender: PPFormRequiredFieldDetailModel? = null

	@SerializedName("signatory_identity_type")
	private var signatory_identity_type: PPFormRequiredFieldDetailModel? = null

	@SerializedName("signatory_industry")
	private var signatory_industry: PPFormRequiredFieldDetailModel? = null

	@SerializedName("signatory_last_name")
	private var signatory_last_name: PPFormRequiredFieldDetailModel? = null

	@SerializedName("signatory_legal_name")
	private var signatory_legal_name: PPFormRequiredFieldDetailModel? = null

	@SerializedName("signatory_marital_status")
	private var signatory_marital_status: PPFormRequiredFieldDetailModel? = null

	@SerializedName("signatory_monthly_income")
	private var signatory_monthly_income: PPFormRequiredFieldDetailModel? = null

	@SerializedName("signatory_national_id")
	private var signatory_national_id: PPFormRequiredFieldDetailModel? = null

	@SerializedName("signatory_nationality")
	private var signatory_nationality: PPFormRequiredFieldDetailModel? = null

	@SerializedName("signatory_occupation")
	private var signatory_occupation: PPFormRequiredFieldDetailModel? = null

	@SerializedName("signatory_passport_expiry_date")
	private var signatory_passport_expiry_date: PPFormRequiredFieldDetailModel? = null

	@SerializedName("signatory_passport_issued_by")
	private var signatory_passport_issued_by: PPFormRequiredFieldDetailModel? = null

	@SerializedName("signatory_passport_issued_date")
	private var signatory_passport_issued_date: PPFormRequiredFieldDetailModel? = null

	@SerializedName("signatory_passport_no")
	private var signatory_passport_no: PPFormRequiredFieldDetailModel? = null

	/**
	 * Matches the "signatory_phon2" key; getPhon2Settings pairs it with phon2.
	 */
	@SerializedName("signatory_phon2")
	private var signatory_phon2: PPFormRequiredFieldDetailModel? = null

	@SerializedName("signatory_phone1")
	private var signatory_phone1: PPFormRequiredFieldDetailModel? = null

	@SerializedName("signatory_race")
	private var signatory_race: PPFormRequiredFieldDetailModel? = null

	@SerializedName("signatory_residence_type")
	private var signatory_residence_type: PPFormRequiredFieldDetailModel? = null

	@SerializedName("signatory_spouse_national_id")
	private var signatory_spouse_national_id: PPFormRequiredFieldDetailModel? = null

	@SerializedName("signatory_title")
	private var signatory_title: PPFormRequiredFieldDetailModel? = null

	@SerializedName("spouse_national_id")
	private var spouse_national_id: PPFormRequiredFieldDetailModel? = null

	@SerializedName("title")
	private var title: PPFormRequiredFieldDetailModel? = null

	/**
	 * For a signatory, returns signatory_email when present, else email. Example: JSON with only
	 * "email" gives the email entry for both true and false. With both keys present, true gives
	 * signatory_email and false gives email.
	 */
	fun getEmailSettings(isForSignatory: Boolean): PPFormRequiredFieldDetailModel? {
		return if (isForSignatory) {
			signatory_email ?: email;
		} else {
			email;
		}
	}

	/**
	 * The elvis operator treats only null as missing. A signatory_phone1 given as an empty JSON
	 * object still parses to a non-null instance, so it wins over phone1.
	 */
	fun getPhone1Settings(isForSignatory: Boolean): PPFormRequiredFieldDetailModel? {
		return if (isForSignatory) {
			signatory_phone1 ?: phone1;
		} else {
			phone1;
		}
	}

	/**
	 * Returns null only when the chosen entry is absent and, for signatories, the fallback is
	 * absent too. Callers must check for null before reading any setting from the result.
	 */
	fun getTitleSettings(isForSignatory: Boolean): PPFormRequiredFieldDetailModel? {
		return if (isForSignatory) {
			signatory_title ?: title;
		} else {
			title;
		}
	}

	/**
	 * With isForSignatory = false, signatory_first_name is never looked at, even when first_name
	 * is null.
	 */
	fun getFirstNameSettings(isForSignatory: Boolean): PPFormRequiredFieldDetailModel? {
		return if (isForSignatory) {
			signatory_first_name ?: first_name;
		} else {
			first_name;
		}
	}

	fun getLastNameSettings(isForSignatory: Boolean): PPFormRequiredFieldDetailModel? {
		return if (isForSignatory) {
			signatory_last_name ?: last_name;
		} else {
			last_name;
		}
	}

	/**
	 * A JSON null for signatory_legal_name leaves the field null, so it falls back to legal_name
	 * just as a missing key would.
	 */
	fun getLegalNameSettings(isForSignatory: Boolean): PPFormRequiredFieldDetailModel? {
		return if (isForSignatory) {
			signatory_legal_name ?: legal_name;
		} else {
			legal_name;
		}
	}

	/**
	 * The result depends only on which of the two keys the JSON carried, not on what their objects
	 * contain. One whole entry is taken from a single key.
	 */
	fun getIdentityTypeSettings(isForSignatory: Boolean): PPFormRequiredFieldDetailModel? {
		return if (isForSignatory) {
			signatory_identity_type ?: identity_type;
		} else {
			identity_type;
		}
	}

	fun getNationalitySettings(isForSignatory: Boolean): PPFormRequiredFieldDetailModel? {
		return if (isForSignatory) {
			signatory_nationality ?: nationality;
		} else {
			nationality;
		}
	}

	fun getCountryOfOriginSettings(isForSignatory: Boolean): PPFormRequiredFieldDetailModel? {
		return if (isForSignatory) {
			signatory_country_of_origin ?: country_of_origin;
		} else {
			country_of_origin;
		}
	}

	fun getPassportNoSettings(isForSignatory: Boolean): PPFormRequiredFieldDetailModel? {
		return if (isForSignatory) {
			signatory_passport_no ?: passport_no;
		} else {
			passport_no;
		}
	}

	/**
	 * Example: {"national_id": {...}} with no signatory key returns that object for both calls,
	 * while {} returns null for both.
	 */
	fun getNationalIdSettings(isForSignatory: Boolean): PPFormRequiredFieldDetailModel? {
		return if (isForSignatory) {
			signatory_national_id ?: national_id;
		} else {
			national_id;
		}
	}

	fun getRaceSettings(isForSignatory: Boolean): PPFormRequiredFieldDetailModel? {
		return if (isForSignatory) {
			signatory_race ?: race;
		} else {
			race;
		}
	}

	fun getIndustrySettings(isForSignatory: Boolean): PPFormRequiredFieldDetailModel? {
		return if (isForSignatory) {
			signatory_industry ?: industry;
		} else {
			industry;
		}
	}

	fun getOccupationSettings(isForSignatory: Boolean): PPFormRequiredFieldDetailModel? {
		return if (isForSignatory) {
			signatory_occupation ?: occupation;
		} else {
			occupation;
		}
	}

	/**
	 * Example: JSON with both "gender" and "signatory_gender" gives different entries for false
	 * and true. Drop the signatory key and both calls return the gender entry.
	 */
	fun getGenderSettings(isForSignatory: Boolean): PPFormRequiredFieldDetailModel? {
		return if (isForSignatory) {
			signatory_gender ?: gender;
		} else {
			gender;
		}
	}

	fun getDobSettings(isForSignatory: Boolean): PPFormRequiredFieldDetailModel? {
		return if (isForSignatory) {
			signatory_dob ?: dob;
		} else {
			dob;
		}
	}

	fun getMaritalStatusSettings(isForSignatory: Boolean): PPFormRequiredFieldDetailModel? {
		return if (isForSignatory) {
			signatory_marital_status ?: marital_status;
		} else {
			marital_status;
		}
	}

	/**
	 * A signatory value overrides the plain one but never merges with it. Fields inside phon2 are
	 * not used to fill gaps in signatory_phon2.
	 */
	fun getPhon2Settings(isForSignatory: Boolean): PPFormRequiredFieldDetailModel? {
		return if (isForSignatory) {
			signatory_phon2 ?: phon2;
		} else {
			phon2;
		}
	}

	fun getResidenceTypeSettings(isForSignatory: Boolean): PPFormRequiredFieldDetailModel? {
		return if (isForSignatory) {
			signatory_residence_type ?: residence_type;
		} else {
			residence_type;
		}
	}

	fun getPassportIssuedBySettings(isForSignatory: Boolean): PPFormRequiredFieldDetailModel? {
		return if (isForSignatory) {
			signatory_passport_issued_by ?: passport_issued_by;
		} else {
			passport_issued_by;
		}
	}

	fun getPassportIssuedDateSettings(isForSignatory: Boolean): PPFormRequiredFieldDetailModel? {
		return if (isForSignatory) {
			signatory_passport_issued_date ?: passport_issued_date;
		} else {
			passport_issued_date;
		}
	}

	/**
	 * Each passport getter (number, issued by, issued date, expiry) resolves its fallback on its
	 * own. A signatory can therefore get signatory_passport_no alongside the plain
	 * passport_expiry_date.
	 */
	fun getPassportExpiryDateSettings(isForSignatory: Boolean): PPFormRequiredFieldDetailModel? {
		return if (isForSignatory) {
			signatory_passport_expiry_date ?: passport_expiry_date;
		} else {
			passport_expiry_date;
		}
	}

	fun getMonthlyIncomeSettings(isForSignatory: Boolean): PPFormRequiredFieldDetailModel? {
		return if (isForSignatory) {
			signatory_monthly_income ?: monthly_income;
		} else {
			monthly_income;
		}
	}

	fun getEmploymentStatusSettings(isForSignatory: Boolean): PPFormRequiredFieldDetailModel? {
		return if (isForSignatory) {
			signatory_employment_status ?: employment_status;
		} else {
			employment_status;
		}
	}

	fun getEducationLevelSettings(isForSignatory: Boolean): PPFormRequiredFieldDetailModel? {
		return if (isForSignatory) {
			signatory_education_level ?: education_level;
		} else {
			education_level;
		}
	}

	/**
	 * Falls back from signatory_spouse_national_id to spouse_national_id, following the same
	 * pairing rule as the other getters.
	 */
	fun getSpouseNationalIdSettings(isForSignatory: Boolean): PPFormRequiredFieldDetailModel? {
		return if (isForSignatory) {
			signatory_spouse_national_id ?: spouse_national_id;
		} else {
			spouse_national_id;
		}
	}

	fun getForeignerNationalIdSettings(isForSignatory: Boolean): PPFormRequiredFieldDetailModel? {
		return if (isForSignatory) {
			signatory_foreigner_national_id ?: foreigner_national_id;
		} else {
			foreigner_national_id;
		}
	}

	/**
	 * Last of the paired getters. Private fields here are reachable only through a getter of this
	 * shape, so a new paired field needs both keys declared and its own getter.
	 */
	fun getDesignationSettings(isForSignatory: Boolean): PPFormRequiredFieldDetailModel? {
		return if (isForSignatory) {
			signatory_designation ?: designation;
		} else {
			designation;
		}
	}

}
