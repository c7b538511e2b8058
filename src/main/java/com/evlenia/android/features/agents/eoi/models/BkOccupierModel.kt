package com.evlenia.android.features.agents.eoi.models

import com.evlenia.android.R
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerIndividualModel
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerModel
import com.evlenia.android.features.booking.base.manager.Booking
import com.evlenia.android.features.common.ui.activities.EvleniaApplication

import java.io.Serializable

/**
 * Occupier whose profile counts as complete with just a legal name, identity type and an identity
 * number.
 */
class BkOccupierModel : BKBuyerModel(), Serializable {


    //Checks legal name, identity type and identity number; returns the first missing field
    override fun isProfileCompleted(
        isSale: Boolean,
        booking: Booking?,
        isMainBuyer: Boolean
    ): Pair<Boolean, String> {
        // Checks run in order and stop at the first gap, so the message names one field only. It
        // starts with a newline, e.g. "\nLegal name".
        val bkBuyerIndModel = this.bkBuyerIndividualModel
        val builderTitle = StringBuilder()
        var isValid = false
        if (bkBuyerIndModel?.legalName.isNullOrEmpty()) {
            builderTitle.append("\n")
            builderTitle.append(EvleniaApplication.sInstance.getString(R.string.legal_name))
        } else if (bkBuyerIndModel?.identityType == null) {
            builderTitle.append("\n")
            builderTitle.append(EvleniaApplication.sInstance.getString(R.string.identity_type))
        } else if (bkBuyerIndModel.passportNumber.isNullOrEmpty() && bkBuyerIndModel.nationalId.isNullOrEmpty()) {
            builderTitle.append("\n")
            builderTitle.append(EvleniaApplication.sInstance.getString(R.string.identity_number))
        } else {
            isValid = true
        }
        return Pair(isValid, builderTitle.toString())
    }


    //Calculate percentage
    override fun profileCompletedPercentage(
        isSale: Boolean,
        isMainBuyer: Boolean,
        booking: Booking?
    ): Float {

        //Counted fields: legal name, identity type, and passport number or national id
        var completedPersent = 0f
        // Each counted field adds 1 to the total. An individual buyer has 3 fields, so one filled
        // field gives 33.3%.
        var totalPersent = 0f
        val bkBuyerIndModel = this.bkBuyerIndividualModel

        //Only individual buyers are counted
        if (bkBuyerIndModel != null && this.type == BKBuyerModel.BuyerType.INDIVIDUAL) {
            // Added to the total with no matching completion, so the total is 4 and a fully filled
            // profile reaches only 75%.
            val progressBardelta = 1f
            totalPersent += progressBardelta

            //Legal Name
            if (!bkBuyerIndModel?.legalName.isNullOrEmpty()) {
                completedPersent += progressBardelta
            }
            totalPersent += progressBardelta
            //Identity Type
            if (bkBuyerIndModel?.identityType != null) {
                completedPersent += progressBardelta
            }
            //Passport Number
            if (bkBuyerIndModel.identityType == BKBuyerIndividualModel.IdentityType.FOREIGNER) {
                totalPersent += progressBardelta
                if (!bkBuyerIndModel?.passportNumber.isNullOrEmpty()) {
                    completedPersent += progressBardelta
                }
            }

            // national Id
            if (bkBuyerIndModel.identityType != BKBuyerIndividualModel.IdentityType.FOREIGNER) {
                totalPersent += progressBardelta
                if (!bkBuyerIndModel?.nationalId.isNullOrEmpty()) {
                    completedPersent += progressBardelta
                }
            }
        }
        // Neither condition holds when the individual model is null or the type is not INDIVIDUAL.
        // Both sums are then 0 and the percentage is reported as 0.
        if (totalPersent == 0f) return 0f
        return (completedPersent / totalPersent) * 100
    }
}
