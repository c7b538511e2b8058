/*
 * Lists sale statuses, each with a numeric code, a short label and a longer description label,
 * plus ALL at -1000. Every label is read from string resources through the application singleton
 * when the enum class first initialises, so all labels stay fixed for the life of the process in
 * the locale that was active then. Gson binds JSON codes to constants through @SerializedName,
 * while getSaleStatusById converts raw integers and falls back to DRAFT.
 */
package com.evlenia.android.features.agents.eoi.enums

import com.google.gson.annotations.SerializedName
import com.evlenia.android.R
import com.evlenia.android.features.common.ui.activities.EvleniaApplication
import java.io.Serializable
import java.util.Objects

/**
 * statusValue holds the short label and statusValueForDevLiveStackView the longer wording. Each
 * requireNonNull throws NullPointerException with the given message if getString returns null;
 * during enum initialisation that surfaces as ExceptionInInitializerError, and later uses of the
 * class then fail too. There is no toString override, so toString gives the constant name, such as
 * OTP, rather than a label.
 */
enum class SaleStatus(val status: Int, val statusValue: String,
                      val statusValueForDevLiveStackView: String) : Serializable {

    /**
     * Code -1000, written in JSON as "-1000". Both labels come from R.string.all, and
     * getSaleStatusById returns it only for exactly -1000.
     */
    @SerializedName(value = "-1000")
    ALL(status = -1000,
            statusValue = Objects.requireNonNull<String>(
                    EvleniaApplication.getsInstance().getString(R.string.all)
                    , "getString(...) must not be null"
            ),
            statusValueForDevLiveStackView = Objects.requireNonNull<String>(
                    EvleniaApplication.getsInstance().getString(R.string.all)
                    , "getString(...) must not be null"
            )
    ),

    /**
     * Code 10 uses sale_status_draft for both labels. getSaleStatusById also returns DRAFT for
     * null or unmatched ids, so a DRAFT result does not prove the input was 10.
     */
    @SerializedName(value = "10")
    DRAFT(status = 10,
            statusValue = Objects.requireNonNull<String>(
                    EvleniaApplication.getsInstance().getString(R.string.sale_status_draft)
                    , "getString(...) must not be null"
            ),
            statusValueForDevLiveStackView = Objects.requireNonNull<String>(
                    EvleniaApplication.getsInstance().getString(R.string.sale_status_draft)
                    , "getString(...) must not be null"
            )
    ),

    /**
     * Code 11. The two labels come from different resources: sale_status_submitted and
     * submitted_to_team_ic_for_verification.
     */
    @SerializedName(value = "11")
    SUBMITTED(status = 11,
            statusValue = Objects.requireNonNull<String>(
                    EvleniaApplication.getsInstance().getString(R.string.sale_status_submitted)
                    , "getString(...) must not be null"
            ),
            statusValueForDevLiveStackView = Objects.requireNonNull<String>(
                    EvleniaApplication.getsInstance().getString(R.string.submitted_to_team_ic_for_verification)
                    , "getString(...) must not be null"
            )
    ),

    /**
     * Code 12, directly after SUBMITTED; its description comes from verified_by_team_ic.
     */
    @SerializedName(value = "12")
    VERIFIED(status = 12,
            statusValue = Objects.requireNonNull<String>(
                    EvleniaApplication.getsInstance().getString(R.string.sale_status_verified)
                    , "getString(...) must not be null"
            ),
            statusValueForDevLiveStackView = Objects.requireNonNull<String>(
                    EvleniaApplication.getsInstance().getString(R.string.verified_by_team_ic)
                    , "getString(...) must not be null"
            )
    ),

    /**
     * Code 13, the last code in the 10 to 13 run; its description comes from
     * pending_with_buyer_signing.
     */
    @SerializedName(value = "13")
    PENDING(status = 13,
            statusValue = Objects.requireNonNull<String>(
                    EvleniaApplication.getsInstance().getString(R.string.sale_status_pending)
                    , "getString(...) must not be null"
            ),
            statusValueForDevLiveStackView = Objects.requireNonNull<String>(
                    EvleniaApplication.getsInstance().getString(R.string.pending_with_buyer_signing)
                    , "getString(...) must not be null"
            )
    ),

    /**
     * Code 20 starts the 20s; its description comes from approved_by_developer.
     */
    @SerializedName(value = "20")
    APPROVED(status = 20,
            statusValue = Objects.requireNonNull<String>(
                    EvleniaApplication.getsInstance().getString(R.string.sale_status_approved)
                    , "getString(...) must not be null"
            ),
            statusValueForDevLiveStackView = Objects.requireNonNull<String>(
                    EvleniaApplication.getsInstance().getString(R.string.approved_by_developer)
                    , "getString(...) must not be null"
            )
    ),

    /**
     * Code 21, with its description from rejected_by_developer_or_team_ic. It shares only its name
     * with EOIStatus.REJECTED, whose code is 50.
     */
    @SerializedName(value = "21")
    REJECTED(status = 21,
            statusValue = Objects.requireNonNull<String>(
                    EvleniaApplication.getsInstance().getString(R.string.sale_status_rejected)
                    , "getString(...) must not be null"
            ),
            statusValueForDevLiveStackView = Objects.requireNonNull<String>(
                    EvleniaApplication.getsInstance().getString(R.string.rejected_by_developer_or_team_ic)
                    , "getString(...) must not be null"
            )
    ),

    /**
     * Code 30 starts the 30 to 37 run; its short label comes from sale_status_option_to_purchase.
     */
    @SerializedName(value = "30")
    OTP(status = 30,
            statusValue = Objects.requireNonNull<String>(
                    EvleniaApplication.getsInstance().getString(R.string.sale_status_option_to_purchase)
                    , "getString(...) must not be null"
            ),
            statusValueForDevLiveStackView = Objects.requireNonNull<String>(
                    EvleniaApplication.getsInstance().getString(R.string.option_to_purchase_is_generated)
                    , "getString(...) must not be null"
            )
    ),

    /**
     * Its short label uses the same resource as OTP, so codes 30 and 31 show the same statusValue.
     * Only status or statusValueForDevLiveStackView tells the two apart.
     */
    @SerializedName(value = "31")
    CHECKQUEWNTERED(status = 31,
            statusValue = Objects.requireNonNull<String>(
                    EvleniaApplication.getsInstance().getString(R.string.sale_status_option_to_purchase)
                    , "getString(...) must not be null"
            ),
            statusValueForDevLiveStackView = Objects.requireNonNull<String>(
                    EvleniaApplication.getsInstance().getString(R.string.cheque_is_entered_and_status_is_hold)
                    , "getString(...) must not be null"
            )
    ),

    /**
     * Code 32. Both labels use sale_status_spa_date_entered, so the two fields hold equal text.
     */
    @SerializedName(value = "32")
    SPAENTERED(status = 32,
            statusValue = Objects.requireNonNull<String>(
                    EvleniaApplication.getsInstance().getString(R.string.sale_status_spa_date_entered)
                    , "getString(...) must not be null"
            ),
            statusValueForDevLiveStackView = Objects.requireNonNull<String>(
                    EvleniaApplication.getsInstance().getString(R.string.sale_status_spa_date_entered)
                    , "getString(...) must not be null"
            )
    ),

    /**
     * Code 33; its description comes from sale_expired.
     */
    @SerializedName(value = "33")
    EXPIRED(status = 33,
            statusValue = Objects.requireNonNull<String>(
                    EvleniaApplication.getsInstance().getString(R.string.sale_status_expired)
                    , "getString(...) must not be null"
            ),
            statusValueForDevLiveStackView = Objects.requireNonNull<String>(
                    EvleniaApplication.getsInstance().getString(R.string.sale_expired)
                    , "getString(...) must not be null"
            )
    ),

    /**
     * Code 34; its description comes from sale_extended_expiry_date.
     */
    @SerializedName(value = "34")
    EXTENDED(status = 34,
            statusValue = Objects.requireNonNull<String>(
                    EvleniaApplication.getsInstance().getString(R.string.sale_status_extended)
                    , "getString(...) must not be null"
            ),
            statusValueForDevLiveStackView = Objects.requireNonNull<String>(
                    EvleniaApplication.getsInstance().getString(R.string.sale_extended_expiry_date)
                    , "getString(...) must not be null"
            )
    ),

    /**
     * Code 35; its description comes from sale_aborted.
     */
    @SerializedName(value = "35")
    ABORTED(status = 35,
            statusValue = Objects.requireNonNull<String>(
                    EvleniaApplication.getsInstance().getString(R.string.sale_status_aborted)
                    , "getString(...) must not be null"
            ),
            statusValueForDevLiveStackView = Objects.requireNonNull<String>(
                    EvleniaApplication.getsInstance().getString(R.string.sale_aborted)
                    , "getString(...) must not be null"
            )
    ),
    /**
     * Code 36; its description comes from invalid_sale.
     */
    @SerializedName(value = "36")
    INVALID(status = 36,
            statusValue = Objects.requireNonNull<String>(
                    EvleniaApplication.getsInstance().getString(R.string.sale_status_invalid)
                    , "getString(...) must not be null"
            ),
            statusValueForDevLiveStackView = Objects.requireNonNull<String>(
                    EvleniaApplication.getsInstance().getString(R.string.invalid_sale)
                    , "getString(...) must not be null"
            )
    ),

    /**
     * Code 37 ends the 30s run. No constant uses 38 to 49, so getSaleStatusById turns those codes
     * into DRAFT.
     */
    @SerializedName(value = "37")
    EXERCISED(status = 37,
            statusValue = Objects.requireNonNull<String>(
                    EvleniaApplication.getsInstance().getString(R.string.sale_status_exercised)
                    , "getString(...) must not be null"
            ),
            statusValueForDevLiveStackView = Objects.requireNonNull<String>(
                    EvleniaApplication.getsInstance().getString(R.string.sale_exercised)
                    , "getString(...) must not be null"
            )
    ),

    /**
     * Code 50; its description comes from sale_is_completed.
     */
    @SerializedName(value = "50")
    DONE(status = 50,
            statusValue = Objects.requireNonNull<String>(
                    EvleniaApplication.getsInstance().getString(R.string.sale_status_done)
                    , "getString(...) must not be null"
            ),
            statusValueForDevLiveStackView = Objects.requireNonNull<String>(
                    EvleniaApplication.getsInstance().getString(R.string.sale_is_completed)
                    , "getString(...) must not be null"
            )
    ),

    /**
     * Code 200, the highest code, serialised as "200"; its description comes from sale_is_deleted.
     */
    @SerializedName(value = "200")
    DELETED(status = 200,
            statusValue = Objects.requireNonNull<String>(
                    EvleniaApplication.getsInstance().getString(R.string.sale_status_deleted)
                    , "getString(...) must not be null"
            ),
            statusValueForDevLiveStackView = Objects.requireNonNull<String>(
                    EvleniaApplication.getsInstance().getString(R.string.sale_is_deleted)
                    , "getString(...) must not be null"
            )
    );

    companion object {

        /**
         * Converts a raw id into a constant. For example, 31 gives CHECKQUEWNTERED, and null gives
         * DRAFT.
         */
        fun getSaleStatusById(id: Int?): SaleStatus {

            // A when with no subject tests each branch in order. Because id is Int?, id ==
            // X.status is false for null, so null reaches else. The codes are unique, so the
            // branch order does not change the result.
            return when {
                id == ALL.status -> {
                    ALL
                }

                id == DRAFT.status -> {
                    DRAFT
                }
                id == SUBMITTED.status -> {
                    SUBMITTED
                }
                id == VERIFIED.status -> {
                    VERIFIED
                }
                id == PENDING.status -> {
                    PENDING
                }
                id == APPROVED.status -> {
                    APPROVED
                }
                id == REJECTED.status -> {
                    REJECTED
                }

                id == OTP.status -> {
                    OTP
                }

                id == CHECKQUEWNTERED.status -> {
                    CHECKQUEWNTERED
                }
                id == SPAENTERED.status -> {
                    SPAENTERED
                }
                id == EXPIRED.status -> {
                    EXPIRED
                }

                id == EXTENDED.status -> {
                    EXTENDED
                }

                id == ABORTED.status -> {
                    ABORTED
                }
                id == INVALID.status -> {
                    INVALID
                }

                id == DONE.status -> {
                    DONE
                }
                id == DELETED.status -> {
                    DELETED
                }
                else -> {
                    // Unknown ids such as 14, 40 or 0 fall back to DRAFT, and so does null. A
                    // constant added above without its own branch here would also come back as
                    // DRAFT.
                    DRAFT
                }
            }
        }
    }
}
