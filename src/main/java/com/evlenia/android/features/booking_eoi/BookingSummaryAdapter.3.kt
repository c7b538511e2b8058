package com.evlenia.android.features.booking_eoi

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evlenia.android.R
import com.evlenia.android.databinding.FragmentBookingSummaryBeneficiaryDetailsBinding
import com.evlenia.android.databinding.FragmentBookingSummaryBuyerDetailsBinding
import com.evlenia.android.features.agents.agentbuyer.models.AddressInfo
import com.evlenia.android.features.booking.base.manager.Booking
import com.evlenia.android.features.booking.buyingintrust.models.BeneficiaryModel
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.util.ExtensionMethods.emptyDefault
import com.evlenia.android.util.Util

/**
 * Shows the booking summary rows; the booking is shared by every row for property-dependent
 * labels.
 */
class BookingSummaryAdapter(
    private val booking: Booking
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Fills one beneficiary's details, using placeholders where values are empty.
     */
    class BeneficiaryDetailsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding: FragmentBookingSummaryBeneficiaryDetailsBinding =
            FragmentBookingSummaryBeneficiaryDetailsBinding.bind(itemView)

        fun onBind(beneficiaryModel: BeneficiaryModel, booking: Booking) {


            binding.salutation.text = beneficiaryModel.title

            // The label names the identity document according to the booking's property.
            binding.fullNameTitle.setText(
                itemView.context.getString(
                    R.string.full_name_as_in,
                    Util.nricOrNationalIdString(booking.property, false)
                )
            )
            binding.fullName.text = beneficiaryModel.legalName
            binding.identityType.text = beneficiaryModel.identityType.text
            binding.identityNumber.text = beneficiaryModel.identityNo
            binding.nationality.text =
                ApplicationState.instance.configModel?.getNationalityName(beneficiaryModel.nationality)
            // Gender wording depends on whether the property is EC.
            binding.gender.text =
                ApplicationState.instance.configModel?.getGenderName(
                    beneficiaryModel.gender,
                    booking.isECProperty
                )

            val inputPattern = "yyyy-MM-dd HH:mm:ss"
            val profileDateFormat = "dd/MM/yyyy"
            val presentableDate: String?

            // Longer values carry a time part after the date
            if ((beneficiaryModel.dob?.length ?: 0) > 10) {

                presentableDate =
                    Util.getDate(beneficiaryModel.dob, inputPattern, profileDateFormat)

                binding.dateOfBirth.text = presentableDate.emptyDefault(
                    itemView.context.resources.getString(
                        R.string.info_not_available
                    )
                )

            } else {

                presentableDate = Util.getDate(
                    beneficiaryModel.dob,
                    "yyyy-MM-dd",
                    profileDateFormat,
                    false
                )
                binding.dateOfBirth.text = presentableDate.emptyDefault(
                    itemView.context.resources.getString(
                        R.string.info_not_available
                    )
                )
            }

            binding.industry.text = beneficiaryModel.industry.emptyDefault(
                itemView.context.resources.getString(R.string.info_not_available)
            )
            binding.occupation.text = beneficiaryModel.occupation.emptyDefault(
                itemView.context.resources.getString(R.string.info_not_available)
            )
            // An unknown country code or missing config gives the "not available" text.
            binding.countryOfOrigin.text =
                ApplicationState.instance.configModel?.getCountry(
                    beneficiaryModel.countryOfOrigin
                )?.name.emptyDefault(
                    itemView.context.resources.getString(R.string.info_not_available)
                )


            beneficiaryModel.emailContact?.value?.let {
                binding.email.text = it.emptyDefault(
                    itemView.context.resources.getString(R.string.info_not_available)
                )
            }
                ?: run {
                    // With no email, the empty string falls back to the "not available" text, so
                    // the field never shows stale or blank content.
                    binding.email.text = "".emptyDefault(
                        itemView.context.resources.getString(R.string.info_not_available)
                    )
                }

            // A missing contact or value leaves the field with its layout text rather than the
            // "not available" placeholder.
            beneficiaryModel.phone1ContactInfo?.let { phone1ContactInfo ->
                phone1ContactInfo.value?.let {
                    binding.contactNumber.text = it.emptyDefault(
                        itemView.context.resources.getString(R.string.info_not_available)
                    )
                }
            }
            beneficiaryModel.phone2ContactInfo?.let { phone2ContactInfo ->
                phone2ContactInfo.value?.let {
                    binding.contactNumber.text = StringBuilder()
                        .apply {
                            // The second number joins the first on a new line only when a first
                            // number was written; otherwise it stands alone, so this block must
                            // run after the phone1 block.
                            if (beneficiaryModel.phone1ContactInfo?.value != null) {
                                append(binding.contactNumber.text)
                                append("\n")
                            }
                        }
                        .append(it)
                        .toString()
                }
            }

            beneficiaryModel.primaryAddressInfo.readableAddress().let {
                binding.address.text = it.emptyDefault(
                    itemView.context.resources.getString(R.string.info_not_available)
                )
            }
        }

        private fun AddressInfo?.readableAddress(): String {

            this?.let {
                StringBuilder().apply {
                    it.line1?.let { line1 ->
                        appendWithComma(line1)
                    }
                    it.line2?.let { line2 ->
                        appendWithComma(line2)
                    }
                    it.unitNo?.let { unitNo ->
                        appendWithComma(unitNo)
                    }
                    it.city?.let { city ->
                        appendWithComma(city)
                    }
                    it.district?.let { district ->
                        appendWithComma(district)
                    }
                    it.province?.let { province ->
                        appendWithComma(province)
                    }
                    it.postCode?.let { postcode ->
                        appendWithComma(postcode)
                    }
                    // The country always closes the address, after the ", " left by the last part,
                    // e.g. "12 Main Rd, 560123, " + country. configModel must be loaded here, or
                    // the !! throws.
                    append(ApplicationState.instance.configModel!!.getCountry(it.country))
                }.let {
                    return it.toString()
                }
            }

            // A null address yields "", which the caller shows as the "not available" text.
            return ""
        }

        companion object {
            // Appends a non-empty part followed by a separator
            private fun StringBuilder.appendWithComma(part: String) {
                // Empty parts are skipped so the address never contains ", , ".
                if (part.isNotEmpty()) {
                    append(part)
                    append(", ")
                }
            }
        }
    }

    /**
     * Binds the buyer layout only; it sets no fields.
     */
    class BuyerDetailsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding: FragmentBookingSummaryBuyerDetailsBinding =
            FragmentBookingSummaryBuyerDetailsBinding.bind(itemView)
    }
}
