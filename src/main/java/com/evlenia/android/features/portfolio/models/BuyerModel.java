/*
 * Gson maps the buyer record onto the private fields, the getters and setters give plain access,
 * and getQueryMap turns the current values back into a String map keyed by the same JSON names. id
 * never goes into the map, so the buyer being updated has to be named apart from it. Serializable
 * lets the whole object travel in an Intent or Bundle extra.
 */
package com.evlenia.android.features.portfolio.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * A buyer in the portfolio (My Folio) of a signed-in customer.
 */
public class BuyerModel implements Serializable {

    @SerializedName("id")
    @Expose
    private int id = 0;

    @SerializedName("first_name")
    @Expose
    private String firstName;

    @SerializedName("last_name")
    @Expose
    private String lastName;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("phone1")
    @Expose
    private String phone1;

    @SerializedName("address")
    @Expose
    private String address;

    @SerializedName("post_code")
    @Expose
    private String postCode;

    @SerializedName("national_id")
    @Expose
    private String nationalId;

    @SerializedName("passport_no")
    @Expose
    private String passportNumber;

    /**
     * 0 means no id was parsed or set.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone1() {
        return phone1;
    }

    public void setPhone1(String phone1) {
        this.phone1 = phone1;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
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

    /**
     * The fields of a buyer update (PUT sec/buyers/{id}) under their JSON names; fields that are
     * not set are left out.
     */
    public Map<String, String> getQueryMap() {
        // A new map on each call, so callers may change it without touching the model.
        Map<String, String> queryMap = new HashMap<>();
        // Only null fields are skipped: firstName "A" with every other field null gives just
        // {first_name=A}.
        putIfSet(queryMap, "first_name", firstName);
        putIfSet(queryMap, "last_name", lastName);
        putIfSet(queryMap, "email", email);
        putIfSet(queryMap, "phone1", phone1);
        putIfSet(queryMap, "address", address);
        putIfSet(queryMap, "post_code", postCode);
        putIfSet(queryMap, "national_id", nationalId);
        // passportNumber goes out under passport_no, matching its @SerializedName rather than its
        // Java name.
        putIfSet(queryMap, "passport_no", passportNumber);
        return queryMap;
    }

    /**
     * Leaves the key absent rather than mapping it to null, which a HashMap would otherwise hold.
     */
    private static void putIfSet(Map<String, String> map, String key, String value) {
        if (value != null) {
            map.put(key, value);
        }
    }
}
