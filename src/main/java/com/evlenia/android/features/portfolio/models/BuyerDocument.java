/*
 * Holds one buyer document as Gson reads and writes it, plus a local File used while uploading.
 * The transient modifier keeps localAssetFile out of both Java serialization and Gson, so the file
 * is lost when the object is passed as Serializable or parsed from JSON. The boxed Integer fields
 * tell an absent value (null) apart from 0, while the int fields default to 0.
 */
package com.evlenia.android.features.portfolio.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.File;
import java.io.Serializable;

/**
 * A document of a buyer (identity card, passport, …) matching one of the property document kinds.
 */
public class BuyerDocument implements Serializable {

    /** The stored file's key; file_uri and fileUri are the same value. */
    @SerializedName("file_uri")
    @Expose
    public String file_uri;

    /** The picked file, before and during its upload; local only. */
    public transient File localAssetFile;

    /** Null until the document is created on the server. */
    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("type")
    @Expose
    private Integer type;

    /** 1 PDF, 2 image. */
    @SerializedName("format")
    @Expose
    private int format = 0;

    /** The property document kind it fulfils (PropertyDocumentModel.assetDocumentKind). */
    @SerializedName("document_kind")
    @Expose
    private int documentKind = 0;

    /** The buyer the document belongs to. */
    @SerializedName("user_buyer_id")
    @Expose
    private Integer userBuyerId;

    @SerializedName("non_buyer_payee_id")
    @Expose
    private Integer nonBuyerPayeeId;

    @SerializedName("beneficiary_id")
    @Expose
    private int beneficiaryId = 0;

    /**
     * A document not yet created returns null here, so assigning the result straight to an int
     * throws.
     */
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public int getFormat() {
        return format;
    }

    /**
     * No check is made, so any int can be stored; the field comment lists the two values in use.
     */
    public void setFormat(int format) {
        this.format = format;
    }

    public int getDocumentKind() {
        return documentKind;
    }

    public void setDocumentKind(int documentKind) {
        this.documentKind = documentKind;
    }

    public Integer getUserBuyerId() {
        return userBuyerId;
    }

    public void setUserBuyerId(Integer userBuyerId) {
        this.userBuyerId = userBuyerId;
    }

    public Integer getNonBuyerPayeeId() {
        return nonBuyerPayeeId;
    }

    public void setNonBuyerPayeeId(Integer nonBuyerPayeeId) {
        this.nonBuyerPayeeId = nonBuyerPayeeId;
    }

    public int getBeneficiaryId() {
        return beneficiaryId;
    }

    public void setBeneficiaryId(int beneficiaryId) {
        this.beneficiaryId = beneficiaryId;
    }

    public String getFileUri() {
        return file_uri;
    }

    /**
     * Writes the same public field that Gson serializes, so a key set here is what goes out as
     * file_uri.
     */
    public void setFileUri(String fileUri) {
        this.file_uri = fileUri;
    }
}
