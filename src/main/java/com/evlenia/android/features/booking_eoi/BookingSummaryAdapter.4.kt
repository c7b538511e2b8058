package com.evlenia.android.features.booking_eoi

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evlenia.android.R
import com.evlenia.android.databinding.FragmentBookingSummaryBuyerDetailsBinding
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerIndividualModel
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerModel
import com.evlenia.android.features.agents.eoi.enums.EOIStatus
import com.evlenia.android.features.agents.eoi.enums.SaleStatus
import com.evlenia.android.features.booking.base.manager.Booking
import com.evlenia.android.features.properties.enums.PropertySettingsType
import com.evlenia.android.features.properties.models.PPFormRequiredFieldsModel
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.util.ExtensionMethods.emptyDefault
import com.evlenia.android.util.Util
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class BookingSummaryAdapter(val property: Property) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Binds the buyer details card: titles, serial numbers, visibility of each field and the values shown for a buyer.
    class BuyerDetailsViewHolder(itemView: View, private val binding: FragmentBookingSummaryBuyerDetailsBinding) :
        RecyclerView.ViewHolder(itemView) {

        fun onBind(buyerData: BKBuyerModel, booking: Booking) {
            buyerData.let { model ->

                val ppFormRequiredFieldsForNonBuyerPayee: PPFormRequiredFieldsModel? =
                    if (booking.isNonBuyerPayee(model))
                        // The variable is named for non-buyer payees, but it holds whichever
                        // form-settings set applies to this buyer's role: non-buyer payee first,
                        // then witness, then the EOI form, then the property's default form. The
                        // checks run in that order, so a buyer who is both a payee and a witness
                        // gets the payee settings.
                        booking.property?.ppFormRequiredFieldsForNonBuyerPayee
                    else if (booking.isWitness(model))
                        booking.property?.ppFormRequiredFieldsForWitness
                    else if(booking.isEoi())
                        booking.property?.ppFormRequiredFieldsForEOI
                    else
                        booking.property?.ppFormRequiredFields

                // A buyer that points at a company is treated as that company's signatory. This
                // flag also selects the signatory variant of every getXxxSettings lookup below.
                val isCompanySignatory = model.buyerCompanyId != null

                // The company branch takes precedence over the individual branch. A buyer with
                // both models set is shown only as a corporate card, and a buyer with neither
                // model leaves the card untouched.
                if(model.bkBuyerCompanyModel != null) {
                    if (booking.isNonBuyerPayee(model)) {
                        binding.tvSrNoC.visibility = View.VISIBLE
                        binding.tvSrNoC.text = itemView.resources.getString(
                            R.string.non_buyer_payee_sno,
                                model.getBuyerOrderForDisplayOnly().toString()
                        )
                        binding.typeOfBuyerTitleC.text =
                            itemView.resources.getString(R.string.type_of_non_buyer_payee)
                    } else if (booking.isWitness(model)) {
                        binding.tvSrNoC.visibility = View.VISIBLE
                        binding.tvSrNoC.text =
                            itemView.resources.getString(R.string.witness_sno, model.order.toString())
                        binding.typeOfBuyerTitleC.text = itemView.resources.getString(R.string.type_of_witness)
                    } else {
                        binding.tvSrNoC.visibility = View.VISIBLE
                        binding.tvSrNoC.text = itemView.resources.getString(R.string.buyer) + " " + model.getBuyerOrderForDisplayOnly()
                        binding.typeOfBuyerTitleC.text =
                            itemView.resources.getString(R.string.type_of_buyer)
                    }
                    val company = model.bkBuyerCompanyModel
                    binding.llCorporate.visibility = View.VISIBLE
                    binding.clIndividual.visibility = View.GONE
                    // Index 1 of buyer_type_array is the corporate label, and index 0 is the
                    // individual label used further down. The array must keep that order.
                    binding.typeOfBuyerC.text = itemView.context.resources.getStringArray(
                        R.array.buyer_type_array
                    )[1]

                    binding.companyName.text = company?.name
                    binding.companyRegNo.text = company?.regNo
                    binding.companyEmail.text = model.getEmailContact()?.value
                    binding.companyContactNo.text = model.getPhone1ContactInfo()?.value
                    // readableAddress uses the active form settings, so an address may come back
                    // empty. emptyDefault then swaps the empty result for the "info not available"
                    // text.
                    binding.companyAddress.text = readableAddress(model.primaryAddressInfo, ppFormRequiredFieldsForNonBuyerPayee).emptyDefault(itemView.context.resources.getString(R.string.info_not_available))
                    binding.companyMailingAddress.text = readableAddress(model.mailingAddressInfo, ppFormRequiredFieldsForNonBuyerPayee).emptyDefault(itemView.context.resources.getString(R.string.info_not_available))

                    // When no form settings are available, every corporate container keeps
                    // whatever visibility it had before. Because views are recycled, that can be
                    // the state left over from a previous buyer.
                    ppFormRequiredFieldsForNonBuyerPayee?.let { ppForm ->

                        if (Util.isPPFormFieldVisible(ppForm.company_name)) {
                            binding.llCompanyNameContainer.visibility = View.VISIBLE
                        } else {
                            binding.llCompanyNameContainer.visibility = View.GONE
                        }

                        if (Util.isPPFormFieldVisible(ppForm.company_registration_no)) {
                            binding.llCompanyRegNoContainer.visibility = View.VISIBLE
                        } else {
                            binding.llCompanyRegNoContainer.visibility = View.GONE
                        }

                        if (Util.isPPFormFieldVisible(ppForm.company_email)) {
                            binding.llCompanyEmailContainer.visibility = View.VISIBLE
                        } else {
                            binding.llCompanyEmailContainer.visibility = View.GONE
                        }
                        if (Util.isPPFormFieldVisible(ppForm.company_phone1)) {
                            binding.llCompanyContactNoContainer.visibility = View.VISIBLE
                        } else {
                            binding.llCompanyContactNoContainer.visibility = View.GONE
                        }

                        // The authorised-officer rows are always hidden for corporate entries
                        // whenever form settings exist, whatever the settings say.
                        binding.llAuthorisedOfficerLegalNameContainer.visibility = View.GONE
                        binding.llAuthorisedOfficerNationalityContainer.visibility = View.GONE
                        binding.llAuthorisedOfficerPassportNoContainer.visibility = View.GONE
                        binding.llAuthorisedOfficerDOBContainer.visibility = View.GONE
                        binding.llAuthorisedOfficerMaritalStatusContainer.visibility = View.GONE
                        binding.llAuthorisedOfficerEmailContainer.visibility = View.GONE
                        binding.llAuthorisedOfficerGenderContainer.visibility = View.GONE
                        binding.llAuthorisedOfficerContactNoContainer.visibility = View.GONE
                    }

                } else if(model.bkBuyerIndividualModel != null) {

                    binding.llCorporate.visibility = View.GONE
                    binding.clIndividual.visibility = View.VISIBLE


                    // The role checks run in this order: signatory, then occupier, then non-buyer
                    // payee, then witness, then plain buyer. A signatory who is also a payee or
                    // witness gets the signatory title.
                    if(isCompanySignatory) {
                        binding.tvSrNo.text = String.format(itemView.resources.getString(R.string.signatory_sno), model.getBuyerOrderForDisplayOnly())
                        binding.typeOfBuyerTitle.visibility = View.GONE
                        binding.typeOfBuyer.visibility = View.GONE
                        binding.addressTitle.visibility = View.GONE
                        binding.address.visibility = View.GONE
                        binding.mailingAddressTitle.visibility = View.GONE
                        binding.mailingAddress.visibility = View.GONE
                        // This tvEditEmail value and the ones set in the sibling branches are
                        // provisional. The email setting block and the sale/EOI status chain near
                        // the end overwrite it.
                        binding.tvEditEmail.visibility = if (booking.isNonBuyerPayee(model)) View.GONE else View.VISIBLE
                    } else if (booking.isOccupier(model)) {
                        binding.tvSrNo.text =
                            itemView.resources.getString(R.string.occupier) + " " + model.order
                        binding.typeOfBuyerTitle.text =
                            itemView.resources.getString(R.string.type_of_occupier)
                        // The address visibilities set in these role branches are always
                        // overwritten by the canShowAddressSection check further down. They only
                        // matter between these lines and that check.
                        binding.addressTitle.visibility = View.GONE
                        binding.address.visibility = View.GONE
                        binding.mailingAddressTitle.visibility = View.GONE
                        binding.mailingAddress.visibility = View.GONE
                        binding.tvEditEmail.visibility = View.GONE
                    } else if (booking.isNonBuyerPayee(model)) {
                        binding.tvSrNo.text = itemView.resources.getString(
                            R.string.non_buyer_payee_sno,
                                model.getBuyerOrderForDisplayOnly().toString()
                        )
                        binding.typeOfBuyerTitle.text =
                            itemView.resources.getString(R.string.type_of_non_buyer_payee)
                        binding.addressTitle.visibility = View.VISIBLE
                        binding.address.visibility = View.VISIBLE
                        binding.mailingAddressTitle.visibility = View.VISIBLE
                        binding.mailingAddress.visibility = View.VISIBLE
                        binding.tvEditEmail.visibility = View.GONE
                    } else if (booking.isWitness(model)) {
                        binding.tvSrNo.text =
                            itemView.resources.getString(R.string.witness_sno, model.order.toString())
                        binding.typeOfBuyerTitle.text =
                            itemView.resources.getString(R.string.type_of_witness)
                        binding.addressTitle.visibility = View.VISIBLE
                        binding.address.visibility = View.VISIBLE
                        binding.mailingAddressTitle.visibility = View.VISIBLE
                        binding.mailingAddress.visibility = View.VISIBLE
                        binding.tvEditEmail.visibility = View.GONE
                    } else {
                        binding.tvSrNo.text = String.format(itemView.resources.getString(R.string.buyer_sno), model.getBuyerOrderForDisplayOnly())
                        binding.typeOfBuyerTitle.visibility = View.VISIBLE
                        binding.typeOfBuyer.visibility = View.VISIBLE
                        binding.typeOfBuyerTitle.text =
                            itemView.resources.getString(R.string.type_of_buyer)
                        binding.addressTitle.visibility = View.VISIBLE
                        binding.address.visibility = View.VISIBLE
                        binding.mailingAddressTitle.visibility = View.GONE
                        binding.mailingAddress.visibility = View.GONE
                        binding.tvEditEmail.visibility = View.VISIBLE
                    }


                    val individualBuyer = model.bkBuyerIndividualModel
                    binding.typeOfBuyer.text = itemView.context.resources.getStringArray(
                        R.array.buyer_type_array
                    )[0]

                    binding.designation.text = individualBuyer?.designation
                    binding.fullName.text = individualBuyer?.legalName
                    binding.fullNameTitle.text = itemView.context.getString(R.string.full_name_as_in, Util.nricOrNationalIdString(booking.property, false))

                    // Falls back to "--" when the config has no matching identity type, or when
                    // the buyer has no identity type at all.
                    binding.identityType.text = (ApplicationState.instance.configModel?.getIdentityType(individualBuyer?.identityType?.`val`, booking.property?.country)?.name).emptyDefault("--")

                    // A missing identity type hides every nationality and passport row. The form
                    // settings block below can still make nationality visible again.
                    if(individualBuyer?.identityType == null) {
                        binding.nationalityTitle.visibility = View.GONE
                        binding.nationality.visibility = View.GONE
                        binding.passportTitle.visibility = View.GONE
                        binding.passport.visibility = View.GONE
                        binding.passportIssuedByTitle.visibility = View.GONE
                        binding.passportIssuedBy.visibility = View.GONE
                        binding.passportIssuedDateTitle.visibility = View.GONE
                        binding.passportIssuedDate.visibility = View.GONE
                        binding.passportExpiryDateTitle.visibility = View.GONE
                        binding.passportExpiryDate.visibility = View.GONE
                        binding.foreignerNationalIdTitle.visibility = View.GONE
                        binding.foreignerNationalId.visibility = View.GONE
                    } else {
                        if (individualBuyer.identityType == BKBuyerIndividualModel.IdentityType.FOREIGNER) {
                            binding.nationalityTitle.visibility = View.VISIBLE
                            binding.nationality.visibility = View.VISIBLE

                            // If passportNumber is null, the safe call skips emptyDefault and the
                            // text is set to null, not to the "not available" string.
                            binding.passport.text =
                                individualBuyer.passportNumber?.emptyDefault(itemView.context.resources.getString(R.string.info_not_available))

                            if (Util.isPPFormFieldVisible(
                                    ppFormRequiredFieldsForNonBuyerPayee?.getPassportIssuedBySettings(isCompanySignatory)
                                )
                            ) {
                                binding.passportIssuedByTitle.visibility = View.VISIBLE
                                binding.passportIssuedBy.visibility = View.VISIBLE
                            } else {
                                binding.passportIssuedByTitle.visibility = View.GONE
                                binding.passportIssuedBy.visibility = View.GONE
                            }

                            if (Util.isPPFormFieldVisible(
                                    ppFormRequiredFieldsForNonBuyerPayee?.getPassportIssuedDateSettings(isCompanySignatory)
                                )
                            ) {
                                binding.passportIssuedDateTitle.visibility = View.VISIBLE
                                binding.passportIssuedDate.visibility = View.VISIBLE
                            } else {
                                binding.passportIssuedDateTitle.visibility = View.GONE
                                binding.passportIssuedDate.visibility = View.GONE
                            }

                            if (Util.isPPFormFieldVisible(
                                    ppFormRequiredFieldsForNonBuyerPayee?.getPassportExpiryDateSettings(isCompanySignatory)
                                )
                            ) {
                                binding.passportExpiryDateTitle.visibility = View.VISIBLE
                                binding.passportExpiryDate.visibility = View.VISIBLE
                            } else {
                                binding.passportExpiryDateTitle.visibility = View.GONE
                                binding.passportExpiryDate.visibility = View.GONE
                            }

                            if (Util.isPPFormFieldVisible(
                                    ppFormRequiredFieldsForNonBuyerPayee?.getForeignerNationalIdSettings(isCompanySignatory)
                                )
                            ) {
                                binding.foreignerNationalIdTitle.visibility = View.VISIBLE
                                binding.foreignerNationalId.visibility = View.VISIBLE
                            } else {
                                binding.foreignerNationalIdTitle.visibility = View.GONE
                                binding.foreignerNationalId.visibility = View.GONE
                            }

                            // A value longer than 10 characters is parsed as a full timestamp, for
                            // example "2020-01-31 00:00:00". Anything else is parsed as a plain
                            // date, for example "2020-01-31". Both are shown as "31/01/2020". A
                            // null or empty value leaves the previous text in place.
                            if(!individualBuyer.passportIssuedDate.isNullOrEmpty()) {
                                if(individualBuyer.passportIssuedDate!!.length > 10)
                                    binding.passportIssuedDate.text = Util.getDate(individualBuyer.passportIssuedDate, "yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy")
                                else
                                    binding.passportIssuedDate.text = Util.getDate(individualBuyer.passportIssuedDate, "yyyy-MM-dd", "dd/MM/yyyy", false)
                            }
                            if(!individualBuyer.passportExpiryDate.isNullOrEmpty()) {
                                if (individualBuyer.passportExpiryDate!!.length > 10)
                                    binding.passportExpiryDate.text = Util.getDate(
                                        individualBuyer.passportExpiryDate,
                                        "yyyy-MM-dd HH:mm:ss",
                                        "dd/MM/yyyy"
                                    )
                                else
                                    binding.passportExpiryDate.text = Util.getDate(individualBuyer.passportExpiryDate, "yyyy-MM-dd", "dd/MM/yyyy", false)
                            }
                            binding.passportIssuedBy.text = individualBuyer.passportIssuedBy
                            binding.foreignerNationalId.text = individualBuyer.foreignerNationalId
                        } else if (individualBuyer.identityType == BKBuyerIndividualModel.IdentityType.SINGAPOREAN_PR) {
                            binding.nationalityTitle.visibility = View.VISIBLE
                            binding.nationality.visibility = View.VISIBLE

                            // Country id 36 gets the combined NRIC/passport title string. Every
                            // other country uses the plain national ID label.
                            if(booking.property?.country == 36)
                                binding.passportTitle.text = itemView.context.getString(R.string.text_nric_passport_number, Util.nricOrNationalIdString(booking.property, false))
                            else
                                binding.passportTitle.text = Util.nricOrNationalIdString(booking.property, true)
                            binding.passport.text = individualBuyer.nationalId?.emptyDefault(itemView.context.resources.getString(R.string.info_not_available))

                            binding.passportIssuedByTitle.visibility = View.GONE
                            binding.passportIssuedBy.visibility = View.GONE
                            binding.passportIssuedDateTitle.visibility = View.GONE
                            binding.passportIssuedDate.visibility = View.GONE
                            binding.passportExpiryDateTitle.visibility = View.GONE
                            binding.passportExpiryDate.visibility = View.GONE
                            binding.foreignerNationalIdTitle.visibility = View.GONE
                            binding.foreignerNationalId.visibility = View.GONE
                        } else {
                            binding.nationalityTitle.visibility = View.GONE
                            binding.nationality.visibility = View.GONE
                            if(booking.property?.country == 36)
                                binding.passportTitle.text = itemView.context.getString(R.string.text_nric_passport_number, Util.nricOrNationalIdString(booking.property, false))
                            else
                                binding.passportTitle.text = Util.nricOrNationalIdString(booking.property, true)
                            binding.passport.text = individualBuyer.nationalId?.emptyDefault(itemView.context.resources.getString(R.string.info_not_available))

                            binding.passportIssuedByTitle.visibility = View.GONE
                            binding.passportIssuedBy.visibility = View.GONE
                            binding.passportIssuedDateTitle.visibility = View.GONE
                            binding.passportIssuedDate.visibility = View.GONE
                            binding.passportExpiryDateTitle.visibility = View.GONE
                            binding.passportExpiryDate.visibility = View.GONE
                            binding.foreignerNationalIdTitle.visibility = View.GONE
                            binding.foreignerNationalId.visibility = View.GONE
                        }
                    }
                    // Both a missing nationality and a missing config end in a null text, because
                    // the emptyDefault call is itself behind a safe call.
                    binding.nationality.text = ApplicationState.instance.configModel?.getNationalityName(individualBuyer?.nationality ?: 0)?.emptyDefault(itemView.context.resources.getString(R.string.info_not_available))
                    if(individualBuyer?.dob.isNullOrEmpty()) {
                        binding.dateOfBirth.text = "".emptyDefault(itemView.context.resources.getString(R.string.info_not_available))
                    } else {
                        // The same length rule applies here: more than 10 characters is parsed as
                        // "yyyy-MM-dd HH:mm:ss", otherwise as "yyyy-MM-dd".
                        val dateOfBirth = if(individualBuyer?.dob?.length ?: 0 > 10)
                            Util.getDateObject(individualBuyer?.dob ?: "", "yyyy-MM-dd HH:mm:ss")
                        else
                            Util.getDateObject(individualBuyer?.dob ?: "", "yyyy-MM-dd")

                        // Non-foreign buyers on Thai properties see the Buddhist Era year next to
                        // the Gregorian one. The Buddhist year is the Gregorian year plus 543, so
                        // a birth date of 15/03/1990 is shown as "15/03/1990" followed by the
                        // thai_date_s text holding 15/03/2533.
                        if(booking.property?.isThailandProperty() == true && individualBuyer?.identityType != BKBuyerIndividualModel.IdentityType.FOREIGNER) {
                            var displayDate = ""
                            val buddhishFormatter = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
                            val calendar = Calendar.getInstance()
                            calendar.time = dateOfBirth
                            calendar.add(Calendar.YEAR, 543)
                            displayDate = Util.getDate(dateOfBirth.time, "dd/MM/yyyy", false) + " " + itemView.context.getString(R.string.thai_date_s, buddhishFormatter.format(calendar.time))
                            binding.dateOfBirth.text = displayDate
                        } else {
                            binding.dateOfBirth.text = Util.getDate(dateOfBirth.time, "dd/MM/yyyy", false)
                        }
                    }
                    binding.industry.text = individualBuyer?.industry.emptyDefault(itemView.context.resources.getString(R.string.info_not_available))
                    binding.occupation.text = individualBuyer?.occupation.emptyDefault(itemView.context.resources.getString(R.string.info_not_available))

                    // A missing marital status, employment status or education level is looked up
                    // as -1, and the lookup result decides what is shown.
                    binding.maritalStatus.text = ApplicationState.instance.configModel?.getMaritalStatusName(individualBuyer?.maritalStatus ?: -1, booking.isECProperty())?.emptyDefault(itemView.context.resources.getString(R.string.info_not_available))
                    binding.spouseNationalId.text = individualBuyer?.spouseNationalId.emptyDefault(itemView.context.resources.getString(R.string.info_not_available))
                    // When the income is null the text is not reset, so a recycled view can keep
                    // the previous buyer's income.
                    if(individualBuyer?.monthlyIncome != null) {
                        binding.monthlyIncome.text = Util.formatPrice(individualBuyer.monthlyIncome!!.toLong(), true, booking.property)
                    }
                    binding.employmentStatus.text = ApplicationState.instance.configModel?.getEmploymentStatusName(individualBuyer?.employmentStatus ?: -1)?.emptyDefault(itemView.context.resources.getString(R.string.info_not_available))
                    binding.educationLevel.text = ApplicationState.instance.configModel?.getEducationLevelName(individualBuyer?.educationLevel ?: -1)?.emptyDefault(itemView.context.resources.getString(R.string.info_not_available))

                    binding.countryOfOrigin.text = ApplicationState.instance.configModel?.getCountry(individualBuyer?.countryOfOrigin ?: -1)?.name.emptyDefault(itemView.context.resources.getString(R.string.info_not_available))

                    model.getEmailContact()?.value?.let {
                        binding.email.text = it.emptyDefault(itemView.context.resources.getString(R.string.info_not_available))
                    } ?: run {
                        binding.email.text = "".emptyDefault(itemView.context.resources.getString(R.string.info_not_available))
                    }
                    // This lookup uses a non-null assertion on configModel, so binding throws if
                    // the config has not been loaded.
                    binding.gender.text = ApplicationState.instance.configModel!!.getGenderName(individualBuyer?.gender ?: -1, booking.isECProperty()).emptyDefault(itemView.context.resources.getString(R.string.info_not_available))


                    // A missing phone1 leaves the previous text in place. The phone2 step below
                    // relies on that text when it builds its value.
                    model.getPhone1ContactInfo()?.value?.let {
                        binding.contactNumber.text = it.emptyDefault(itemView.context.resources.getString(R.string.info_not_available))
                    }

                    if (Util.isPPFormFieldVisible(
                            ppFormRequiredFieldsForNonBuyerPayee?.getPhon2Settings(isCompanySignatory)
                        )
                    ) {
                        // Phone2 is appended on a new line only when phone1 exists, for example
                        // "91234567\n98765432". Otherwise it replaces the field.
                        model.getPhone2ContactInfo()?.value?.let {
                            binding.contactNumber.text =
                                binding.contactNumber.text.toString()
                                    .let { existingPhone -> if (model.getPhone1ContactInfo()?.value != null) "$existingPhone\n$it" else it }
                        }
                    }

                    model.primaryAddressInfo?.let {
                        binding.address.text = readableAddress(it, ppFormRequiredFieldsForNonBuyerPayee).emptyDefault(itemView.context.resources.getString(R.string.info_not_available))
                    } ?: run {
                        binding.address.text = "".emptyDefault(itemView.context.resources.getString(R.string.info_not_available))
                    }

                    // Signatories never see the address sections, even when the form settings
                    // allow them.
                    if (booking.canShowAddressSection(ppFormRequiredFieldsForNonBuyerPayee) && !isCompanySignatory) {
                        binding.addressTitle.visibility = View.VISIBLE
                        binding.address.visibility = View.VISIBLE
                        binding.mailingAddressTitle.visibility = View.VISIBLE
                        binding.mailingAddress.visibility = View.VISIBLE
                    } else {
                        binding.addressTitle.visibility = View.GONE
                        binding.address.visibility = View.GONE
                        binding.mailingAddressTitle.visibility = View.GONE
                        binding.mailingAddress.visibility = View.GONE
                    }

                    model.mailingAddressInfo?.let {
                        binding.mailingAddress.text = readableAddress(it, ppFormRequiredFieldsForNonBuyerPayee).emptyDefault(itemView.context.resources.getString(R.string.info_not_available))
                    } ?: run {
                        binding.mailingAddress.text = "".emptyDefault(itemView.context.resources.getString(R.string.info_not_available))
                    }


                    binding.relationship.text = individualBuyer?.relationship

                    if(individualBuyer?.relationship != null) {
                        binding.llRelationship.visibility = View.VISIBLE
                    } else {
                        binding.llRelationship.visibility = View.GONE
                    }

                    ppFormRequiredFieldsForNonBuyerPayee?.let { ppForm ->

                        if (Util.isPPFormFieldVisible(ppForm.getEmailSettings(isCompanySignatory))) {
                            binding.emailTitle.visibility = View.VISIBLE
                            binding.email.visibility = View.VISIBLE

                            binding.tvEditEmail.visibility = View.VISIBLE
                        } else {
                            binding.emailTitle.visibility = View.GONE
                            binding.email.visibility = View.GONE

                            binding.tvEditEmail.visibility = View.GONE
                        }
                        if (Util.isPPFormFieldVisible(ppForm.getPhone1Settings(isCompanySignatory))) {
                            binding.contactNumberTitle.visibility = View.VISIBLE
                            binding.contactNumber.visibility = View.VISIBLE
                        } else {
                            binding.contactNumberTitle.visibility = View.GONE
                            binding.contactNumber.visibility = View.GONE
                        }
                        // Designation is shown only for company signatories, and only when the
                        // form also enables it.
                        if (Util.isPPFormFieldVisible(ppForm.getDesignationSettings(isCompanySignatory))) {
                            if(isCompanySignatory) {
                                binding.designationTitle.visibility = View.VISIBLE
                                binding.designation.visibility = View.VISIBLE
                            } else {
                                binding.designationTitle.visibility = View.GONE
                                binding.designation.visibility = View.GONE
                            }
                        } else {
                            binding.designationTitle.visibility = View.GONE
                            binding.designation.visibility = View.GONE
                        }
                        if (Util.isPPFormFieldVisible(ppForm.getLegalNameSettings(isCompanySignatory))) {
                            binding.fullNameTitle.visibility = View.VISIBLE
                            binding.fullName.visibility = View.VISIBLE
                        } else {
                            binding.fullNameTitle.visibility = View.GONE
                            binding.fullName.visibility = View.GONE
                        }
                        if (Util.isPPFormFieldVisible(ppForm.getIdentityTypeSettings(isCompanySignatory))) {
                            binding.identityTypeTitle.visibility = View.VISIBLE
                            binding.identityType.visibility = View.VISIBLE
                        } else {
                            binding.identityTypeTitle.visibility = View.GONE
                            binding.identityType.visibility = View.GONE
                        }
                        if (Util.isPPFormFieldVisible(ppForm.getNationalitySettings(isCompanySignatory))) {
                            binding.nationalityTitle.visibility = View.VISIBLE
                            binding.nationality.visibility = View.VISIBLE
                        } else {
                            binding.nationalityTitle.visibility = View.GONE
                            binding.nationality.visibility = View.GONE
                        }
                        if (Util.isPPFormFieldVisible(ppForm.getCountryOfOriginSettings(isCompanySignatory))) {
                            binding.countryOfOriginTitle.visibility = View.VISIBLE
                            binding.countryOfOrigin.visibility = View.VISIBLE
                        } else {
                            binding.countryOfOriginTitle.visibility = View.GONE
                            binding.countryOfOrigin.visibility = View.GONE
                        }
                        if (Util.isPPFormFieldVisible(ppForm.getIndustrySettings(isCompanySignatory))) {
                            binding.industryTitle.visibility = View.VISIBLE
                            binding.industry.visibility = View.VISIBLE
                        } else {
                            binding.industryTitle.visibility = View.GONE
                            binding.industry.visibility = View.GONE
                        }
                        if (Util.isPPFormFieldVisible(ppForm.getOccupationSettings(isCompanySignatory))) {
                            binding.occupationTitle.visibility = View.VISIBLE
                            binding.occupation.visibility = View.VISIBLE
                        } else {
                            binding.occupationTitle.visibility = View.GONE
                            binding.occupation.visibility = View.GONE
                        }
                        if (Util.isPPFormFieldVisible(ppForm.getGenderSettings(isCompanySignatory))) {
                            binding.genderTitle.visibility = View.VISIBLE
                            binding.gender.visibility = View.VISIBLE
                        } else {
                            binding.genderTitle.visibility = View.GONE
                            binding.gender.visibility = View.GONE
                        }
                        if (Util.isPPFormFieldVisible(ppForm.getDobSettings(isCompanySignatory))) {
                            binding.dateOfBirthTitle.visibility = View.VISIBLE
                            binding.dateOfBirth.visibility = View.VISIBLE
                        } else {
                            binding.dateOfBirthTitle.visibility = View.GONE
                            binding.dateOfBirth.visibility = View.GONE
                        }
                        if (Util.isPPFormFieldVisible(ppForm.getMaritalStatusSettings(isCompanySignatory))) {
                            binding.maritalStatusTitle.visibility = View.VISIBLE
                            binding.maritalStatus.visibility = View.VISIBLE
                        } else {
                            binding.maritalStatusTitle.visibility = View.GONE
                            binding.maritalStatus.visibility = View.GONE
                        }
                        // The spouse national ID row needs the form setting and also marital
                        // status code 2.
                        if (Util.isPPFormFieldVisible(ppForm.getSpouseNationalIdSettings(isCompanySignatory)) && (individualBuyer != null && individualBuyer.maritalStatus == 2)) {
                            binding.spouseNationalIdTitle.visibility = View.VISIBLE
                            binding.spouseNationalId.visibility = View.VISIBLE
                        } else {
                            binding.spouseNationalIdTitle.visibility = View.GONE
                            binding.spouseNationalId.visibility = View.GONE
                        }
                        if (Util.isPPFormFieldVisible(ppForm.getEducationLevelSettings(isCompanySignatory))) {
                            binding.educationLevelTitle.visibility = View.VISIBLE
                            binding.educationLevel.visibility = View.VISIBLE
                        } else {
                            binding.educationLevelTitle.visibility = View.GONE
                            binding.educationLevel.visibility = View.GONE
                        }
                        if (Util.isPPFormFieldVisible(ppForm.getEmploymentStatusSettings(isCompanySignatory))) {
                            binding.employmentStatusTitle.visibility = View.VISIBLE
                            binding.employmentStatus.visibility = View.VISIBLE
                        } else {
                            binding.employmentStatusTitle.visibility = View.GONE
                            binding.employmentStatus.visibility = View.GONE
                        }
                        if (Util.isPPFormFieldVisible(ppForm.getMonthlyIncomeSettings(isCompanySignatory))) {
                            binding.monthlyIncomeTitle.visibility = View.VISIBLE
                            binding.monthlyIncome.visibility = View.VISIBLE
                        } else {
                            binding.monthlyIncomeTitle.visibility = View.GONE
                            binding.monthlyIncome.visibility = View.GONE
                        }
                    }

                    // Email editing is hidden once the sale status reaches VERIFIED. A missing
                    // sale status counts as 0, so it does not block editing. The `?: 0 >=`
                    // expression groups as `(status ?: 0) >= VERIFIED`.
                    if(booking.saleStatus?.status ?: 0 >= SaleStatus.VERIFIED.status)
                        binding.tvEditEmail.visibility = View.GONE
                    else if(booking.isWitness(model) || booking.isNonBuyerPayee(model) || booking.isOccupier(model))
                        binding.tvEditEmail.visibility = View.GONE
                    else if(booking.eoiStatus != EOIStatus.DRAFT && booking.property?.projectBrokerType == PropertySettingsType.AgentCoreTeamRole.TEAM_LEAD.type)
                        // A team-lead broker on a non-draft EOI, or anyone on a draft EOI, can
                        // edit the email exactly when the email row is visible.
                        binding.tvEditEmail.visibility = binding.email.visibility
                    else if(booking.eoiStatus == EOIStatus.DRAFT)
                        binding.tvEditEmail.visibility = binding.email.visibility
                    else
                        binding.tvEditEmail.visibility = View.GONE

                    // The listener is set again on every bind, replacing the previous one, so a
                    // recycled holder always acts on the current booking and model.
                    binding.tvEditEmail.setOnClickListener {
                        onEditEmailClick(this, booking, model, it)
                    }
                }
            }
        }
    }
}
