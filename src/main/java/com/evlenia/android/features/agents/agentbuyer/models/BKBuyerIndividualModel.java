/*
 * Gson maps each JSON key named in @SerializedName onto a private field, and the getters and
 * setters only read and write those fields, with no checks or conversions. Numeric codes are
 * primitives with sentinel defaults. Gson keeps a primitive's initial value when its key is absent
 * or null, so -1 and 0 mean the answer left the code out. Text fields and monthlyIncome are
 * objects and stay null instead. Because the class is Serializable, a whole profile, with its
 * IdentityType, can travel in an Intent or Bundle.
 */
package com.evlenia.android.features.agents.agentbuyer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The individual person of a buyer profile (the "individual" object of a buyer). Kotlin callers use
 * both the getters and the property form, so it is a plain Java bean.
 */
public class BKBuyerIndividualModel implements Serializable {

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("first_name")
    @Expose
    private String firstName;

    @SerializedName("last_name")
    @Expose
    private String lastName;

    @SerializedName("legal_name")
    @Expose
    private String legalName;

    @SerializedName("display_name")
    @Expose
    private String displayName;

    @SerializedName("designation")
    @Expose
    private String designation;

    @SerializedName("identity_type")
    @Expose
    private IdentityType identityType;

    @SerializedName("national_id")
    @Expose
    private String nationalId;

    /**
     * Passport fields are independent strings. Nothing here ties them to identityType, and the
     * date fields below keep the raw text of the answer without parsing it.
     */
    @SerializedName("passport_no")
    @Expose
    private String passportNumber;

    @SerializedName("passport_issued_by")
    @Expose
    private String passportIssuedBy;

    @SerializedName("passport_issued_date")
    @Expose
    private String passportIssuedDate;

    @SerializedName("passport_expiry_date")
    @Expose
    private String passportExpiryDate;

    @SerializedName("foreigner_national_id")
    @Expose
    private String foreignerNationalId;

    /** Country (ISO numeric code) of the nationality; 0 when not given. */
    @SerializedName("nationality")
    @Expose
    private int nationality = 0;

    /** 0 when not given. */
    @SerializedName("country_of_origin")
    @Expose
    private int countryOfOrigin = 0;

    /** -1 when not given. */
    @SerializedName("gender")
    @Expose
    private int gender = -1;

    /** -1 when not given; 2 is married. */
    @SerializedName("marital_status")
    @Expose
    private int maritalStatus = -1;

    @SerializedName("dob")
    @Expose
    private String dob;

    @SerializedName("spouse_national_id")
    @Expose
    private String spouseNationalId;

    /** -1 when not given. */
    @SerializedName("education_level")
    @Expose
    private int educationLevel = -1;

    /** -1 when not given. */
    @SerializedName("employment_status")
    @Expose
    private int employmentStatus = -1;

    /**
     * A boxed Double, so an absent income is null rather than 0; a caller unboxing it into a
     * double must check for null first.
     */
    @SerializedName("monthly_income")
    @Expose
    private Double monthlyIncome;

    /** The race by name, or the text typed for "Others". */
    @SerializedName("race")
    @Expose
    private String race;

    /** Relationship to the buyer, by name (payees and family). */
    @SerializedName("relationship")
    @Expose
    private String relationship;

    @SerializedName("occupation")
    @Expose
    private String occupation;

    @SerializedName("industry")
    @Expose
    private String industry;

    /**
     * A setter accepts any value, including codes the config doesn't define and null for the text
     * fields.
     */
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getLegalName() {
        return legalName;
    }

    public void setLegalName(String legalName) {
        this.legalName = legalName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    /**
     * Null whenever the profile has no recognised identity type, so a Java switch over the result
     * needs a null check first, or it throws NullPointerException.
     */
    public IdentityType getIdentityType() {
        return identityType;
    }

    public void setIdentityType(IdentityType identityType) {
        this.identityType = identityType;
    }

    public String getNationalId() {
        return nationalId;
    }

    public void setNationalId(String nationalId) {
        this.nationalId = nationalId;
    }

    public String getPassportNumber() {
        return passportNumber;
    }

    public void setPassportNumber(String passportNumber) {
        this.passportNumber = passportNumber;
    }

    public String getPassportIssuedBy() {
        return passportIssuedBy;
    }

    public void setPassportIssuedBy(String passportIssuedBy) {
        this.passportIssuedBy = passportIssuedBy;
    }

    public String getPassportIssuedDate() {
        return passportIssuedDate;
    }

    public void setPassportIssuedDate(String passportIssuedDate) {
        this.passportIssuedDate = passportIssuedDate;
    }

    public String getPassportExpiryDate() {
        return passportExpiryDate;
    }

    public void setPassportExpiryDate(String passportExpiryDate) {
        this.passportExpiryDate = passportExpiryDate;
    }

    public String getForeignerNationalId() {
        return foreignerNationalId;
    }

    public void setForeignerNationalId(String foreignerNationalId) {
        this.foreignerNationalId = foreignerNationalId;
    }

    /**
     * Returns the raw numeric code only; unlike AddressInfo, this class has no helper that turns
     * it into a config CountryModel.
     */
    public int getNationality() {
        return nationality;
    }

    public void setNationality(int nationality) {
        this.nationality = nationality;
    }

    public int getCountryOfOrigin() {
        return countryOfOrigin;
    }

    public void setCountryOfOrigin(int countryOfOrigin) {
        this.countryOfOrigin = countryOfOrigin;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getMaritalStatus() {
        return maritalStatus;
    }

    public void setMaritalStatus(int maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getSpouseNationalId() {
        return spouseNationalId;
    }

    public void setSpouseNationalId(String spouseNationalId) {
        this.spouseNationalId = spouseNationalId;
    }

    public int getEducationLevel() {
        return educationLevel;
    }

    public void setEducationLevel(int educationLevel) {
        this.educationLevel = educationLevel;
    }

    public int getEmploymentStatus() {
        return employmentStatus;
    }

    public void setEmploymentStatus(int employmentStatus) {
        this.employmentStatus = employmentStatus;
    }

    public Double getMonthlyIncome() {
        return monthlyIncome;
    }

    /**
     * Passing null returns the income to its absent state.
     */
    public void setMonthlyIncome(Double monthlyIncome) {
        this.monthlyIncome = monthlyIncome;
    }

    public String getRace() {
        return race;
    }

    public void setRace(String race) {
        this.race = race;
    }

    public String getRelationship() {
        return relationship;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    /**
     * Residence status of an individual. The value is the code the server and the config's
     * identity types use, which is also the constant's name.
     */
    public enum IdentityType {
        /**
         * Because each val equals its constant's name, name() and valueOf() round-trip with val,
         * and Gson reads identity_type through the name.
         */
        SINGAPOREAN("SINGAPOREAN"),
        SINGAPOREAN_PR("SINGAPOREAN_PR"),
        FOREIGNER("FOREIGNER");

        /**
         * Public and final, so callers can read it directly or through getVal() and get the same
         * string.
         */
        public final String val;

        IdentityType(String val) {
            this.val = val;
        }

        public String getVal() {
            return val;
        }
    }
}
