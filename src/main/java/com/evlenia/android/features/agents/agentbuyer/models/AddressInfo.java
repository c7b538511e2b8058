/*
 * Holds one postal address that Gson fills from the JSON keys in the annotations; because it is
 * Serializable, it can travel in an Intent or Bundle. Getters and setters pass values through
 * unchanged. Only country and residenceType are primitives, so they keep their 0 default when the
 * key is absent or null. getCountryName builds on getCountryModel, which resolves country against
 * whatever config ApplicationState holds at the moment of the call, so the result can change once
 * the config loads.
 */
package com.evlenia.android.features.agents.agentbuyer.models;

import com.evlenia.android.features.common.models.config.ConfigModel;
import com.evlenia.android.features.common.models.config.CountryModel;
import com.evlenia.android.managers.ApplicationState;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A postal address of a buyer or beneficiary (primary or mailing).
 */
public class AddressInfo implements Serializable {

    /** Block or house number. */
    @SerializedName("line1")
    @Expose
    private String line1;

    /** Street. */
    @SerializedName("line2")
    @Expose
    private String line2;

    /** "#floor-unit", e.g. "#05-12". */
    @SerializedName("unit_no")
    @Expose
    private String unitNo;

    /**
     * city, district and province sit side by side as free text; nothing here checks which of them
     * a country needs.
     */
    @SerializedName("city")
    @Expose
    private String city;

    /** District or region name. */
    @SerializedName("district")
    @Expose
    private String district;

    @SerializedName("province")
    @Expose
    private String province;

    @SerializedName("post_code")
    @Expose
    private String postCode;

    /** Country (ISO numeric code); 0 when not given. */
    @SerializedName("country")
    @Expose
    private int country = 0;

    /** Residence type id of the config; 30 is landed. */
    @SerializedName("residence_type")
    @Expose
    private int residenceType = 0;

    public String getLine1() {
        return line1;
    }

    public void setLine1(String line1) {
        this.line1 = line1;
    }

    public String getLine2() {
        return line2;
    }

    public void setLine2(String line2) {
        this.line2 = line2;
    }

    public String getUnitNo() {
        return unitNo;
    }

    public void setUnitNo(String unitNo) {
        this.unitNo = unitNo;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public int getCountry() {
        return country;
    }

    public void setCountry(int country) {
        this.country = country;
    }

    public int getResidenceType() {
        return residenceType;
    }

    public void setResidenceType(int residenceType) {
        this.residenceType = residenceType;
    }

    /** The config's country of this address, or null. */
    public CountryModel getCountryModel() {
        // Reads the shared config on every call instead of caching it, and yields null while no
        // config is loaded.
        ConfigModel configModel = ApplicationState.getInstance().getConfigModel();
        return configModel != null ? configModel.getCountry(country) : null;
    }

    /** The country's name from the config, or null. */
    public String getCountryName() {
        // Chains the lookup, so the name is null both when the config is missing and when the
        // config returns no country for this code.
        CountryModel countryModel = getCountryModel();
        return countryModel != null ? countryModel.getName() : null;
    }
}
