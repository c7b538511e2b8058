/*
 * Shows and saves the particulars of one buyer, occupier, non-buyer payee or company signatory
 * within a booking or EOI, depending on the flags read from the fragment arguments. onViewCreated
 * finds the matching BKBuyerModel in the booking, fills the particulars, address, company, lawyer,
 * representative and question sub-views, and decides which of them are visible and editable. When
 * the base flow calls proceedNext, the fields are validated and turned into a parameter map, and
 * the buyer is added (mBuyerId 0) or updated. A chain of callbacks then posts the question
 * answers, saves the lawyer, and saves or removes the sale OTP representative. proceedToBack ends
 * the chain by setting the activity result and finishing it. currentBuyer, mBuyerId,
 * currentBuyerOrder, lawyers and authorizationCode are shared across these steps and are rewritten
 * by the callbacks.
 */
package com.evlenia.android.features.booking.buyerperticulars.views

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.gson.JsonObject
import com.evlenia.android.R
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerModel
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerModel.BuyerType
import com.evlenia.android.features.agents.eoi.enums.EOIStatus
import com.evlenia.android.features.agents.eoi.models.BKLawyerListResponse
import com.evlenia.android.features.agents.eoi.models.BKLawyerModel
import com.evlenia.android.features.agents.eoi.models.BKLawyerResponse
import com.evlenia.android.features.agents.eoi.models.BKQuestionAnswerData
import com.evlenia.android.features.agents.eoi.models.BKSaleOTPRepresentativeResponseModel
import com.evlenia.android.features.booking.base.manager.Booking.Route
import com.evlenia.android.features.booking.base.manager.BookingManager
import com.evlenia.android.features.booking.base.views.BookingBaseFragment
import com.evlenia.android.features.booking.buyerperticulars.models.SGVerifyModel
import com.evlenia.android.features.booking.searchbuyer.models.BKBuyerData
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.util.Constants
import com.evlenia.android.util.DialogUtils
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util
import com.wg.helperlibrary.views.AnyTextView
import retrofit2.Response

class BookingBuyerParticularsUpdatedFragment : BookingBaseFragment(),
    AdapterView.OnItemSelectedListener, SwitchYesNoView.OnCheckedChangeListener {
    /**
     * Id of the record being edited; 0 means no existing record, so proceedToNextStep calls
     * addBuyer instead of updateBuyer. addCompanyCallBack overwrites it with the id the server
     * returns.
     */
    private var mBuyerId = 0
    /**
     * -1 means no company was passed in the arguments; any other value preselects that company in
     * the signatory spinner.
     */
    private var mBuyerCompanyId = -1
    /**
     * These four role flags come only from the arguments and never change; occupier takes
     * precedence over the others wherever they are tested together.
     */
    private var isOccupier = false
    private var isForCompanyBuyer = false
    private var isNonBuyerPayee = false
    private var isSignatory = false
    private var llContent: LinearLayout? = null
    private var tvRequestToEdit: TextView? = null
    private var tvSingPass: TextView? = null
    private var buyerParticularsSectionTitle: TextView? = null
    private var buyerParticularsView: BuyerParticularsBasicView? = null
    private var llSignatoryOfCompany: LinearLayout? = null
    private var signatoryOfCompanyTitle: TextView? = null
    private var signatoryOfCompanySp: Spinner? = null
    private var llBuyerType: LinearLayout? = null
    private var buyerTypeSpinner: Spinner? = null
    private var buyerTypeTitle: TextView? = null
    private var buyerAddressSectionTitleTV: TextView? = null
    private var buyerAddressView: BuyerAddressView? = null
    private var buyerMailingAddressSwitchTitle: TextView? = null
    private var mailingAddressSectionTitle: TextView? = null
    private var buyerMailingAddressView: BuyerAddressView? = null
    private var buyerMailingAddressSameAsAddressSwitch: SwitchYesNoView? = null
    private var companyParticularsContainerView: LinearLayout? = null
    private var companyDetailsViewTitle: AnyTextView? = null
    private var companyParticularsView: CompanyParticularsView? = null
    private var lawyerDetailsContainerView: LinearLayout? = null
    private var lawyerDetailsView: LawyerDetailsView? = null
    private var saleOtpRepresentativeDetailsContainerView: LinearLayout? = null
    private var saleOTPRepresentativeDetailsView: SaleOTPRepresentativeDetailsView? = null
    private var otherDetailsContainerView: LinearLayout? = null
    private var otherDetailsView: OtherDetailsView? = null
    private var cbAccept: CheckBox? = null
    private var buyerType: BKBuyerModel.BuyerType? = null
    /**
     * Every buyer of the booking except currentBuyer, collected only for non-occupiers; it is
     * passed to the sub-views' loadFromData and decides whether the buyer type can still be
     * chosen.
     */
    private var otherBuyers: MutableList<BKBuyerModel> = ArrayList<BKBuyerModel>()
    /**
     * 1 marks the first buyer, who alone gets the lawyer and sale OTP representative sections. It
     * stays 0 for a new buyer added after others, and the parameter getters then send the buyer
     * count plus one as the order.
     */
    private var currentBuyerOrder = 0
    /**
     * Lawyers fetched for an existing first buyer of a sale; only the first entry is ever shown or
     * deleted.
     */
    private var lawyers: List<BKLawyerModel>? = null
    private var currentBuyer: BKBuyerModel? = null
    /**
     * Developer code typed into the proceedNext dialog; it is sent as authorisation_code and
     * returned in the result intent.
     */
    private var authorizationCode: String? = null
    /**
     * Set only after the request-to-edit dialog is confirmed while the EOI status is SUCCESSFUL;
     * it makes proceedNext ask for the developer code before saving.
     */
    private var requestEditEnable = false

    /**
     * Only reads arguments; views and booking data are handled in onViewCreated. Each flag keeps
     * its default when its key is missing or there are no arguments.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (getArguments() != null) {
            if (getArguments()!!.containsKey("current_buyer_id")) {
                mBuyerId = getArguments()!!.getInt("current_buyer_id")
            }

            if (getArguments()!!.containsKey("EXTRA_ASSET")) {
                isOccupier = getArguments()!!.getBoolean("EXTRA_ASSET", false)
            }
            if (getArguments()!!.containsKey("EXTRA_ASSET2")) {
                isForCompanyBuyer = getArguments()!!.getBoolean("EXTRA_ASSET2", false)
            }
            if (getArguments()!!.containsKey("EXTRA_ASSET3")) {
                isNonBuyerPayee = getArguments()!!.getBoolean("EXTRA_ASSET3", false)
            }
            if (getArguments()!!.containsKey("EXTRA_ASSET4")) {
                isSignatory = getArguments()!!.getBoolean("EXTRA_ASSET4", false)
            }
            // The key name says string, but the value is read as an Int, with -1 when the stored
            // value is absent.
            if (getArguments()!!.containsKey("extra_asset_id_string")) {
                mBuyerCompanyId = getArguments()!!.getInt("extra_asset_id_string", -1)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The inflated view is stored in the base class field, so base code can reach it as well.
        this.mFragmentView =
            inflater.inflate(R.layout.fragment_booking_buyers_particulars, container, false)
        return this.mFragmentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run first: every view field used below is null until bindViews assigns it.
        bindViews()

        // The booking lookup depends on the role: occupier, non-buyer payee or buyer list, each
        // keyed by mBuyerId. A null result means a new record is being added.
        if (isOccupier) {
            currentBuyer = getBooking()?.getOccupier(mBuyerId)
        } else {
            if (isNonBuyerPayee) {
                currentBuyer = getBooking()?.getNonBuyerPayee(mBuyerId)
            } else {
                currentBuyer = getBooking()?.getBuyer(mBuyerId)
            }

            // The buyers are iterated through a fresh ArrayList copy of the booking's list, and
            // the current buyer is left out by equality.
            if (getBooking()?.getBuyers() != null) {
                for (buyer in ArrayList<BKBuyerModel>(getBooking()!!.getBuyers() ?: ArrayList<BKBuyerModel>())) {
                    if (currentBuyer != buyer) {
                        otherBuyers.add(buyer)
                    }
                }
            }
        }

        // Reads as (currentBuyer is corporate) OR isForCompanyBuyer. For example, a new record
        // with isForCompanyBuyer true selects position 1, and so does an existing corporate buyer
        // whatever the flag says.
        buyerTypeSpinner?.setSelection(if (currentBuyer != null && currentBuyer!!.isCorporateBuyer || isForCompanyBuyer) 1 else 0)
        // The type can be picked only while the very first buyer is being added; editing, or
        // adding a second buyer, locks it.
        buyerTypeSpinner?.setEnabled(currentBuyer == null && otherBuyers.size <= 0)
        // Uses the same condition as the spinner selection, so buyerType and the spinner position
        // agree until the user changes the spinner.
        buyerType =
            if (currentBuyer != null && currentBuyer!!.isCorporateBuyer || isForCompanyBuyer) BuyerType.CORPORATE else BuyerType.INDIVIDUAL

        // Gives the particulars view the booking and a callback that reloads the questions
        // whenever the identity type changes.
        buyerParticularsView?.updateBooking(
            getBooking(),
            onIdentityTypeChange,
        )
        buyerParticularsView?.update(buyerType!!, isOccupier, isNonBuyerPayee, false, isSignatory)
        buyerAddressView?.update(buyerType!!, getBooking(), isNonBuyerPayee, false)
        buyerMailingAddressView?.update(buyerType!!, getBooking(), isNonBuyerPayee, false)
        lawyerDetailsView?.update(getBooking()?.getProperty())
        saleOTPRepresentativeDetailsView?.update(getBooking()?.getProperty())

        // Picks which required-field list marks the company fields with asterisks: the non-buyer
        // payee list first, then the EOI list, then the general property list.
        companyParticularsView?.let { view ->
            val formRequiredFieldsForNonBuyerPayee =
                if (isNonBuyerPayee) getBooking()?.getProperty()
                    ?.ppFormRequiredFieldsForNonBuyerPayee else if (getBooking()?.isEoi() == true) getBooking()
                    ?.getProperty()?.ppFormRequiredFieldsForEOI else getBooking()?.getProperty()
                    ?.ppFormRequiredFields
            view.updateRequiredFieldsWithAsterisk(
                formRequiredFieldsForNonBuyerPayee,
                getBooking()?.getProperty()
            )
        }

        // An existing record fills every section from its stored data and sets the mailing switch
        // from whether a separate mailing address exists.
        if (currentBuyer != null) {
            currentBuyerOrder = currentBuyer!!.order

            companyParticularsView?.loadFromData(currentBuyer!!)
            buyerParticularsView?.loadFromData(currentBuyer!!, otherBuyers)
            buyerAddressView?.loadFromData(currentBuyer!!, otherBuyers, false)
            // A stored mailing address means it differs from the primary one, so the switch is
            // turned off and the mailing view is filled; with no mailing address, the switch says
            // the two are the same.
            if (currentBuyer?.mailingAddressInfo != null) {
                buyerMailingAddressSameAsAddressSwitch?.setChecked(false)
                buyerMailingAddressView?.loadFromData(currentBuyer!!, otherBuyers, true)
            } else {
                buyerMailingAddressSameAsAddressSwitch?.setChecked(true)
            }
        } else {
            // A new buyer after others gets blank models, and currentBuyerOrder stays 0. With no
            // buyers at all, the new one is numbered 1 so it counts as the first buyer.
            if (otherBuyers.size > 0) {
                val buyer = BKBuyerModel()

                buyerParticularsView?.loadFromData(buyer, otherBuyers)
                buyerAddressView?.loadFromData(buyer, otherBuyers, false)
                buyerMailingAddressView?.loadFromData(buyer, otherBuyers, true)
            } else {
                currentBuyerOrder = 1

                val buyer = BKBuyerModel()
                buyer.order = currentBuyerOrder
                buyerParticularsView?.loadFromData(buyer, otherBuyers)
            }
        }

        // EOIs and non-buyer payees never show the lawyer or representative sections. In all other
        // cases both are limited to the first buyer, or to the first buyer being created.
        if (getBooking()?.isEoi() == true || isNonBuyerPayee) {
            lawyerDetailsContainerView?.visibility = View.GONE
            saleOtpRepresentativeDetailsContainerView?.visibility = View.GONE
        } else {
            lawyerDetailsContainerView?.visibility = View.VISIBLE

            val property = getBooking()?.getProperty()
            // The representative section also needs the property to allow it. It is filled from
            // the representative already stored on the sale, which may be null.
            if ((currentBuyerOrder == 1 || currentBuyer == null && otherBuyers.size == 0) && property != null && property.isSaleOTPRepresentativeAllow) {
                saleOtpRepresentativeDetailsContainerView?.visibility = View.VISIBLE

                val saleOTPRepresentative =
                    getBooking()?.getSale()?.sale?.saleOtpRepresentative
                saleOTPRepresentativeDetailsView?.loadFromData(saleOTPRepresentative)
            } else {
                saleOtpRepresentativeDetailsContainerView?.visibility = View.GONE
            }

            if (currentBuyerOrder == 1 || currentBuyer == null && otherBuyers.size == 0) {
                lawyerDetailsContainerView?.visibility = View.VISIBLE
                // Starts with an empty lawyer; the fetch below replaces it with the buyer's first
                // stored lawyer, if there is one.
                lawyerDetailsView?.loadFromData(BKLawyerModel())
            } else {
                lawyerDetailsContainerView?.visibility = View.GONE
            }
        }


        // Lawyer fetching and edit locking apply only to sales, and never to a non-buyer payee.
        if (getBooking()?.isSale() == true && !isNonBuyerPayee) {
            // Only an existing first buyer who is not an occupier has lawyers to fetch.
            if (currentBuyerOrder == 1 && mBuyerId != 0 && !isOccupier) {
                ProgressDialogUtil.show(getContext())

                BookingManager.shared()?.getBuyerLawyers(mBuyerId, object :
                    ICallback<BKLawyerListResponse> {
                    override fun onComplete(
                        error: Error?, response: Response<BasicResponseModel<BKLawyerListResponse>>?
                    ) {
                        ProgressDialogUtil.hide()
                        // Errors and empty responses only hide the progress dialog, and the blank
                        // lawyer stays on screen.
                        if (response != null) {
                            if (response.isSuccessful) {
                                val responseBody = response.body()?.data?.lawyers
                                if (responseBody != null) {
                                    this@BookingBuyerParticularsUpdatedFragment.lawyers =
                                        responseBody
                                    // Keeps the whole list for removeBuyerLawyer but shows only
                                    // the first lawyer.
                                    lawyers?.let {
                                        if (it.isNotEmpty()) {
                                            lawyerDetailsView?.loadFromData(it[0])
                                        }
                                    }
                                }
                            }
                        }
                    }
                })
            }

            // Edit locking is skipped for an EOI created today. In that case an EC property
            // instead disables the particulars outright.
            if (getBooking() != null && !getBooking()!!.isEOICreatedToday()) {
                // True only on launch day with authorisationEnabled equal to 1; a missing launch
                // model counts as false.
                val isAuthorisationCodeEnabled =
                    getBooking()?.getLaunchModel()?.let { it.isLaunchDay() && it.authorisationEnabled == 1 }
                        ?: false

                // Locks the particulars whenever the authorisation code applies, whatever the EOI
                // status is.
                val enableBuyerParticularsForEdit = !isAuthorisationCodeEnabled
                buyerParticularsView?.updateTextFieldStatus(enableBuyerParticularsForEdit)

                val eoiSuccessStatusList: MutableList<EOIStatus?> = ArrayList<EOIStatus?>(
                    listOf<EOIStatus?>(
                        EOIStatus.DRAFT,
                        EOIStatus.SUBMITTED,
                        EOIStatus.WITHDRAWN,
                        EOIStatus.REJECTED,
                        EOIStatus.SUCCESSFUL
                    )
                )
                // The address is locked only when the code applies and the EOI status is one of
                // the five listed. For example, on launch day with status SUBMITTED both sections
                // lock and the request-to-edit link appears.
                val enableBuyerAddressForEdit =
                    !(isAuthorisationCodeEnabled && eoiSuccessStatusList.contains(getBooking()?.getEoiStatus()))
                buyerAddressView?.updateTextFieldStatus(enableBuyerAddressForEdit)
                // The link is shown exactly when the address is locked.
                tvRequestToEdit?.visibility =
                    if (enableBuyerAddressForEdit) View.GONE else View.VISIBLE

                // Confirming the dialog unlocks both sections for this screen only; nothing is
                // sent to the server at this point.
                tvRequestToEdit?.setOnClickListener {
                    DialogUtils.showDialog(requireContext(),
                        "",
                        getString(R.string.please_ask_developer_to_enter_6_digit_code_in_order_to_make_changes_saved),
                        DialogInterface.OnClickListener { dialog: DialogInterface, id: Int ->
                            buyerParticularsView?.updateTextFieldStatus(true)
                            buyerAddressView?.updateTextFieldStatus(true)
                            // Only a SUCCESSFUL EOI then needs the developer code on save. The
                            // other locked statuses are unlocked without a code.
                            if (getBooking()?.getEoiStatus() == EOIStatus.SUCCESSFUL) {
                                requestEditEnable = true
                            }
                        })
                }
            } else if (getBooking()?.isECProperty() == true) {
                buyerParticularsView?.updateTextFieldStatus(false)
            }
        }

        // Runs after the locking above, so for an EC property the particulars end up disabled
        // either way; the request-to-edit dialog can still enable them later.
        if (getBooking()?.isECProperty() == true) {
            buyerTypeSpinner?.setEnabled(false)
            tvSingPass?.visibility = View.GONE
            buyerParticularsView?.updateTextFieldStatus(false)
        }

        // An occupier sees only the particulars and the type selector. Addresses, questions,
        // lawyer, representative and the declaration checkbox are all hidden, and
        // validateOccupierFields is used instead.
        if (isOccupier) {
            buyerParticularsSectionTitle?.text = getString(R.string.occupier_particulars)
            buyerAddressSectionTitleTV?.visibility = View.GONE
            buyerAddressView?.visibility = View.GONE
            buyerMailingAddressSwitchTitle?.visibility = View.GONE
            mailingAddressSectionTitle?.visibility = View.GONE
            buyerMailingAddressSameAsAddressSwitch?.visibility = View.GONE
            buyerMailingAddressView?.visibility = View.GONE
            otherDetailsContainerView?.visibility = View.GONE
            lawyerDetailsContainerView?.visibility = View.GONE
            saleOtpRepresentativeDetailsContainerView?.visibility = View.GONE
            cbAccept?.visibility = View.GONE

            buyerTypeTitle?.text = getText(R.string.type_of_occupier_mandatory)
        } else {
            // Non-occupiers never see the type selector, so their type stays the one chosen in
            // onViewCreated.
            llBuyerType?.visibility = View.GONE
            // A corporate buyer is edited through the company view, so the individual particulars
            // view and the company title are hidden.
            if (currentBuyer != null && currentBuyer!!.isCorporateBuyer || isForCompanyBuyer) {
                buyerParticularsSectionTitle?.text = getString(R.string.company_particulars)
                buyerParticularsView?.visibility = View.GONE
                companyDetailsViewTitle?.visibility = View.GONE
            } else {
                // A signatory gives no address of their own and must pick one of the corporate
                // buyers, or corporate non-buyer payees, as their company.
                if (isSignatory) {
                    buyerParticularsSectionTitle?.text = getString(R.string.signatory_particulars)
                    buyerAddressSectionTitleTV?.visibility = View.GONE
                    buyerAddressView?.visibility = View.GONE
                    buyerMailingAddressSwitchTitle?.visibility = View.GONE
                    mailingAddressSectionTitle?.visibility = View.GONE
                    buyerMailingAddressView?.visibility = View.GONE
                    buyerMailingAddressSameAsAddressSwitch?.visibility = View.GONE

                    llSignatoryOfCompany?.visibility = View.VISIBLE
                    // ArrayAdapter shows each BKBuyerModel by its toString, and the list is empty
                    // when the booking has no corporate entries.
                    signatoryOfCompanySp?.adapter = ArrayAdapter(
                        requireContext(),
                        android.R.layout.simple_spinner_dropdown_item,
                        (if (isNonBuyerPayee) getBooking()?.getNonBuyerPayees()
                            ?.filter { it.isCorporateBuyer }
                        else getBooking()?.getBuyers()
                            ?.filter { it.isCorporateBuyer }) ?: ArrayList<BKBuyerModel>()
                    )

                    // Preselects the company whose id matches either the stored buyerCompanyId or
                    // the argument id; the first matching position wins and the scan stops there.
                    if (currentBuyer?.buyerCompanyId != null || mBuyerCompanyId != -1) {
                        if ((signatoryOfCompanySp?.count ?: 0) > 0) {
                            for (i in 0 until signatoryOfCompanySp!!.count) {
                                if (((signatoryOfCompanySp!!.getItemAtPosition(i) as BKBuyerModel?)?.id == currentBuyer?.buyerCompanyId) ||
                                    ((signatoryOfCompanySp!!.getItemAtPosition(i) as BKBuyerModel?)?.id == mBuyerCompanyId)
                                ) {
                                    signatoryOfCompanySp!!.setSelection(i)
                                    break
                                }
                            }
                        }
                    }
                } else if (isNonBuyerPayee) {
                    buyerParticularsSectionTitle?.text = getString(R.string.non_buyer_payee_particulars)
                } else {
                    buyerParticularsSectionTitle?.text = getString(R.string.buyer_particulars_title)
                }
            }
        }

        // Runs once here because the branches above have already set titles and visibility. It
        // shows or hides the company container and loads the questions.
        onBuyerTypeChanged()

        // The QR dialog hands the verified data back through sgVerifyModelResponseCallback.
        tvSingPass?.setOnClickListener {
            SGVerifyQRCodeDialog(
                requireContext(),
                sgVerifyModelResponseCallback
            ).show()
        }
    }

    /**
     * Applies the spinner's current position. Any position other than 0 or 1 leaves buyerType
     * unchanged, but the questions are still reloaded.
     */
    private fun onBuyerTypeChanged() {
        // The view fields are dereferenced with !!, so this must not run before bindViews.
        when (buyerTypeSpinner?.getSelectedItemPosition()) {
            0 -> {
                buyerType = BuyerType.INDIVIDUAL
                // The non-buyer payee flag is passed as in the first `update` call in
                // `onViewCreated`.
                buyerParticularsView!!.update(buyerType!!, isOccupier, isNonBuyerPayee, false, isSignatory)
                buyerAddressSectionTitleTV!!.setText(R.string.buyer_particulars_address)
                companyParticularsContainerView!!.visibility = View.GONE
            }

            1 -> {
                buyerType = BuyerType.CORPORATE
                buyerParticularsView!!.update(buyerType!!, isOccupier, isNonBuyerPayee, false, isSignatory)
                buyerAddressSectionTitleTV!!.setText(R.string.buyer_particulars_company_registered_address)
                // Only the corporate branch changes this title; choosing individual afterwards
                // keeps the corporate wording.
                buyerMailingAddressSwitchTitle?.text =
                    getString(R.string.mailing_address_is_same_as_the_company_registered_address)
                companyParticularsContainerView!!.visibility = View.VISIBLE
            }
        }
        // Uses the identity type stored on the existing buyer, not the one currently selected;
        // live changes arrive through onIdentityTypeChange instead.
        val pIdentityType =
            currentBuyer?.bkBuyerIndividualModel?.getIdentityType()?.getVal()
        loadQuestionsData(pIdentityType)
    }

    /**
     * The section is hidden for occupiers and when the property has no questions. Otherwise the
     * view is rebuilt for the current role, type, order and identity type.
     */
    private fun loadQuestionsData(identityType: String? = null) {
        val propertyQuestions = getBooking()?.getProperty()?.getPropertyQuestions()
        if (propertyQuestions != null && !isOccupier) {
            otherDetailsContainerView?.visibility = View.VISIBLE

            // The EOI form uses step 10 and a booking uses step 20. The question entity type is 20
            // for a non-buyer payee and 10 otherwise.
            val formStep =
                if (getBooking()?.isEoi() == true) 10 else 20
            // The entity type separates non-buyer payee answers from buyer answers.
            val questionEntityType =
                if (isNonBuyerPayee) Constants.QUESTION_ENTITY_TYPE_NON_BUYER_PAYEE else Constants.QUESTION_ENTITY_TYPE_BUYER

            // allowedGroups is evaluated at call time, so it reflects any buyerType change that
            // has just been made.
            otherDetailsView?.setViews(
                getBooking()?.getProperty(),
                mBuyerId,
                questionEntityType,
                allowedGroups(),
                formStep,
                currentBuyerOrder = currentBuyerOrder,
                identityType = identityType,
                booking = getBooking()
            )
        } else {
            otherDetailsContainerView?.visibility = View.GONE
        }
    }

    // Question group codes shown for the current kind of buyer
    private fun allowedGroups(): ArrayList<Int?> {
        // The leading null is added in every branch. The list holds three entries for a signatory
        // or a corporate buyer and four for an individual. The signatory check comes first, so a
        // corporate signatory still gets the signatory groups.
        val allowedGroup = ArrayList<Int?>()
        allowedGroup.add(null)

        if (isSignatory) {
            allowedGroup.add(Constants.QUESTION_GROUP_SIGNATORY)
            allowedGroup.add(Constants.QUESTION_GROUP_INDIVIDUAL_SIGNATORY)
        } else {
            if (buyerType == BuyerType.CORPORATE) {
                allowedGroup.add(Constants.QUESTION_GROUP_COMPANY)
                allowedGroup.add(Constants.QUESTION_GROUP_INDIVIDUAL_COMPANY)
            } else {
                allowedGroup.add(Constants.QUESTION_GROUP_INDIVIDUAL)
                allowedGroup.add(Constants.QUESTION_GROUP_INDIVIDUAL_COMPANY)
                allowedGroup.add(Constants.QUESTION_GROUP_INDIVIDUAL_SIGNATORY)
            }
        }

        return allowedGroup
    }

    /**
     * All lookups go through requireView, so this is valid only after onCreateView has returned
     * the layout.
     */
    private fun bindViews() {
        llContent = requireView().findViewById<View>(R.id.llContent) as LinearLayout?
        tvRequestToEdit = requireView().findViewById<View>(R.id.tvRequestToEdit) as TextView?
        tvSingPass = requireView().findViewById<View>(R.id.tvSingPass) as TextView?
        buyerParticularsSectionTitle =
            requireView().findViewById<View>(R.id.buyerParticularsSectionTitle) as TextView?
        buyerParticularsView =
            requireView().findViewById<View>(R.id.buyerParticularsView) as BuyerParticularsBasicView?
        llSignatoryOfCompany =
            requireView().findViewById<View>(R.id.llSignatoryOfCompany) as LinearLayout?
        signatoryOfCompanyTitle =
            requireView().findViewById<View>(R.id.signatoryOfCompanyTitle) as TextView?
        signatoryOfCompanySp =
            requireView().findViewById<View>(R.id.signatoryOfCompanySp) as Spinner?
        llBuyerType = requireView().findViewById<View>(R.id.llBuyerType) as LinearLayout?
        buyerTypeSpinner = requireView().findViewById<View>(R.id.buyerTypeSp) as Spinner?
        buyerTypeTitle = requireView().findViewById<View>(R.id.buyerTypeTitle) as TextView?
        buyerAddressSectionTitleTV =
            requireView().findViewById<View>(R.id.addressSessionTitle) as TextView?
        buyerAddressView =
            requireView().findViewById<View>(R.id.buyerAddressView) as BuyerAddressView?
        buyerMailingAddressSwitchTitle =
            requireView().findViewById<View>(R.id.buyerMailingAddressSwitchTitle) as TextView?
        mailingAddressSectionTitle =
            requireView().findViewById<View>(R.id.mailingAddressSessionTitle) as TextView?
        buyerMailingAddressView =
            requireView().findViewById<View>(R.id.buyerMailingAddressView) as BuyerAddressView?
        buyerMailingAddressSameAsAddressSwitch =
            requireView().findViewById<View>(R.id.buyerMailingAddressSwitch) as SwitchYesNoView?
        companyParticularsContainerView =
            requireView().findViewById<View>(R.id.companyDetailsContainerView) as LinearLayout?
        companyDetailsViewTitle =
            requireView().findViewById<View>(R.id.companyDetailsViewTitle) as AnyTextView?
        companyParticularsView =
            requireView().findViewById<View>(R.id.companyDetailsView) as CompanyParticularsView?
        lawyerDetailsContainerView =
            requireView().findViewById<View>(R.id.lawyerDetailsContainerView) as LinearLayout?
        lawyerDetailsView =
            requireView().findViewById<View>(R.id.lawyerDetailsView) as LawyerDetailsView?
        saleOtpRepresentativeDetailsContainerView =
            requireView().findViewById<View>(R.id.authorisedRepresentativeDetailsContainerView) as LinearLayout?
        saleOTPRepresentativeDetailsView =
            requireView().findViewById<View>(R.id.authorisedRepresentativeDetailsView) as SaleOTPRepresentativeDetailsView?
        otherDetailsContainerView =
            requireView().findViewById<View>(R.id.otherDetailsContainerView) as LinearLayout?
        otherDetailsView =
            requireView().findViewById<View>(R.id.otherDetailsView) as OtherDetailsView?
        cbAccept = requireView().findViewById<View>(R.id.cbAccept) as CheckBox?

        signatoryOfCompanySp?.onItemSelectedListener = this
        // Both spinners report to onItemSelected, but only the buyer type spinner triggers any
        // action there; the signatory choice is read later with getSelectedItem.
        buyerTypeSpinner!!.onItemSelectedListener = this

        // Toggling the switch shows or hides the mailing address view in onCheckedChanged.
        buyerMailingAddressSameAsAddressSwitch!!.setOnCheckedChanged(this)

        // The abort and draft buttons come from the base class. Here abort is relabelled as cancel
        // and finishes the activity without saving, and saving a draft is hidden.
        mAbortButton!!.setText(R.string.cancel)
        mSaveDraftButton?.visibility = View.GONE

        mAbortButton?.setOnClickListener(View.OnClickListener {
            getActivity()?.finish()
        })

        // The switch starts out saying the mailing address is the same as the primary one;
        // onViewCreated later turns it off for a buyer who has a separate mailing address.
        buyerMailingAddressSameAsAddressSwitch!!.setChecked(true)
    }

    /**
     * Each sub-view returns a map whose "error" entry holds the message. The first failing section
     * shows it as a toast and stops the check, in this order: particulars or company, address,
     * mailing address, questions, declaration.
     */
    private fun validateBuyerFields(): Boolean {
        // Corporate buyers are checked through the company view instead of the individual
        // particulars view.
        if (buyerType == BuyerType.CORPORATE) {
            val map = companyParticularsView!!.validateFields()
            if (!map.isNullOrEmpty()) {
                val error = map["error"] as String?
                if (error != null) {
                    Util.showToast(error)
                    return false
                }
            }
        } else {
            val map = buyerParticularsView!!.validateFields()
            if (!map.isNullOrEmpty()) {
                val error = map["error"] as String?
                if (error != null) {
                    Util.showToast(error)
                    return false
                }
            }
        }

        // A signatory has no address section, so both address checks are skipped.
        if (!isSignatory) {
            val map = buyerAddressView!!.validateFields()
            if (!map.isNullOrEmpty()) {
                val error = map["error"] as String?
                if (error != null) {
                    Util.showToast(error)
                    return false
                }
            }

            // The mailing fields are checked only when they are entered separately.
            if (!buyerMailingAddressSameAsAddressSwitch!!.isChecked()) {
                val mailingMap = buyerMailingAddressView!!.validateFields()
                if (!mailingMap.isNullOrEmpty()) {
                    val error = mailingMap["error"] as String?
                    if (error != null) {
                        Util.showToast(error)
                        return false
                    }
                }
            }
        }

        // The questions are always checked, even though the section may be hidden.
        val map = otherDetailsView!!.validateFields()
        if (!map.isNullOrEmpty()) {
            val error = map["error"] as String?
            if (error != null) {
                Util.showToast(error)
                return false
            }
        }

        // The declaration checkbox must be ticked last, after every field has passed.
        if (!cbAccept!!.isChecked) {
            Util.showToast(getString(R.string.please_read_and_accept_the_buyer_declaration_before_proceeding))
            return false
        }

        return true
    }

    /**
     * An occupier is checked only through the particulars view's occupier rules; the checkbox and
     * questions are not required.
     */
    private fun validateOccupierFields(): Boolean {
        val map = buyerParticularsView!!.validateOccupierFields()
        if (!map.isNullOrEmpty()) {
            val error = map["error"] as String?
            if (error != null) {
                Util.showToast(error)
                return false
            }
        }

        return true
    }

    /**
     * A computed property: every read validates again, which can show a toast, and returns null
     * when validation fails. Maps added later with putAll replace earlier values under the same
     * key.
     */
    private val buyerParameterHashMap: MutableMap<String, String>?
        get() {
            if (!validateBuyerFields()) {
                return null
            }

            val parameterHashMap = buyerParticularsView!!.getParameterHashMap()
            // Signatories send no address keys. Everyone else sends the primary address, plus
            // either the separate mailing address or the primary-as-mailing parameters.
            if (!isSignatory) {
                parameterHashMap.putAll(buyerAddressView!!.getParameterHashMap())

                if (!buyerMailingAddressSameAsAddressSwitch!!.isChecked()) {
                    parameterHashMap.putAll(buyerMailingAddressView!!.getParameterHashMap())
                } else {
                    parameterHashMap.putAll(buyerAddressView!!.getParameterHashMapForMailingAddressSameAsPrimary())
                }
            }

            // The code is added only after proceedNext has collected one; a null or empty code
            // sends nothing.
            if (!authorizationCode.isNullOrEmpty()) {
                parameterHashMap["authorisation_code"] = authorizationCode!!
            }

            // eoi_id and order are sent only when the booking has an EOI id. For example, a new
            // buyer with order 0 on a booking that already has 2 buyers is sent with order "3".
            if (getBooking() != null && getBooking()?.getEoiId() != 0) {
                parameterHashMap["eoi_id"] = getBooking()?.getEoiId().toString()
                if (currentBuyerOrder == 0) {
                    parameterHashMap["order"] = ((getBooking()?.getBuyers()?.size ?: 0) + 1).toString()
                } else {
                    parameterHashMap["order"] = currentBuyerOrder.toString()
                }
            }

            // A signatory with no company selected sends an empty buyer_company_id.
            if (isSignatory) {
                val buyerModel = signatoryOfCompanySp?.getSelectedItem() as BKBuyerModel?
                parameterHashMap["buyer_company_id"] = buyerModel?.id?.toString() ?: ""
            }

            val propertyId = getBooking()?.getPropertyId() ?: 0
            parameterHashMap["property_id"] = propertyId.toString()
            // custom_validation_type and object_type follow the role, with non-buyer payee checked
            // first. The occupier branch of object_type cannot apply here, because occupiers go
            // through occupierParameterHashMap.
            parameterHashMap["custom_validation_type"] = if (isNonBuyerPayee)
                "non_buyer_payee"
            else
                if (getBooking()?.isEoi() == true) "eoi" else "booking"
            parameterHashMap["object_type"] =
                if (isNonBuyerPayee) "non_buyer_payee" else if (isOccupier) "occupier" else "buyer"
            parameterHashMap["include"] =
                "individual,company,primary_address,mailing_address,email_contact,phone1_contact,phone2_contact,documents"

            return parameterHashMap
        }

    /**
     * This occupier map carries no address, order, authorisation code or company link, only the
     * particulars, the EOI and property ids and the fixed include list.
     */
    private val occupierParameterHashMap: MutableMap<String, String>?
        get() {
            if (!validateOccupierFields()) {
                return null
            }

            val parameterHashMap = buyerParticularsView!!.getParameterHashMap()
            // Occupiers send eoi_id without an order.
            if (getBooking() != null && getBooking()?.getEoiId() != 0) {
                parameterHashMap["eoi_id"] = getBooking()?.getEoiId().toString()
            }
            val propertyId = getBooking()?.getPropertyId() ?: 0
            parameterHashMap["property_id"] = propertyId.toString()
            parameterHashMap["custom_validation_type"] =
                if (getBooking()?.isEoi() == true) "eoi" else "booking"
            parameterHashMap["object_type"] = if (isOccupier) "occupier" else "buyer"
            parameterHashMap["include"] =
                "individual,company,primary_address,mailing_address,email_contact,phone1_contact,phone2_contact,documents"

            return parameterHashMap
        }

    /**
     * Built from the company view instead of the particulars view, and it always includes the
     * address keys. Apart from that it mirrors buyerParameterHashMap, including the validation on
     * each read.
     */
    private val companyParameterHashMap: MutableMap<String, String>?
        get() {
            if (!validateBuyerFields()) {
                return null
            }

            // Address maps are merged into the map the company view returns, so any key they share
            // takes the address value.
            val parameterHashMap = companyParticularsView!!.parameterHashMap
            parameterHashMap.putAll(buyerAddressView!!.getParameterHashMap())

            if (!buyerMailingAddressSameAsAddressSwitch!!.isChecked()) {
                parameterHashMap.putAll(buyerMailingAddressView!!.getParameterHashMap())
            } else {
                parameterHashMap.putAll(buyerAddressView!!.getParameterHashMapForMailingAddressSameAsPrimary())
            }

            if (!authorizationCode.isNullOrEmpty()) {
                parameterHashMap["authorisation_code"] = authorizationCode!!
            }

            if (getBooking() != null && getBooking()?.getEoiId() != 0) {
                parameterHashMap["eoi_id"] = getBooking()?.getEoiId().toString()
                if (currentBuyerOrder == 0) {
                    parameterHashMap["order"] = ((getBooking()?.getBuyers()?.size ?: 0) + 1).toString()
                } else {
                    parameterHashMap["order"] = currentBuyerOrder.toString()
                }
            }

            val propertyId = getBooking()?.getPropertyId() ?: 0
            parameterHashMap["property_id"] = propertyId.toString()
            parameterHashMap["custom_validation_type"] = if (isNonBuyerPayee)
                "non_buyer_payee"
            else
                if (getBooking()?.isEoi() == true) "eoi" else "booking"
            parameterHashMap["object_type"] =
                if (isNonBuyerPayee) "non_buyer_payee" else if (isOccupier) "occupier" else "buyer"
            parameterHashMap["include"] =
                "individual,company,primary_address,mailing_address,email_contact,phone1_contact,phone2_contact,documents"

            return parameterHashMap
        }

    /**
     * Spinner selections are told apart by view id; selections in the signatory spinner fall
     * through here without effect.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (parent?.id) {
            R.id.buyerTypeSp -> {
                onBuyerTypeChanged()
            }
        }
    }

    /**
     * Passed to buyerParticularsView in onViewCreated, so a newly chosen identity type rebuilds
     * the questions for it.
     */
    private val onIdentityTypeChange: (String) -> Unit = { identityType ->
        loadQuestionsData(identityType)
    }

    /**
     * Fills the particulars and primary address from verified data; the mailing address is left as
     * it is.
     */
    val sgVerifyModelResponseCallback: (SGVerifyModel) -> Unit = {
        buyerParticularsView?.loadSGVerifyData(it)
        buyerAddressView?.loadSGVerifyData(it)
    }

    /**
     * Required by the listener interface; clearing a selection changes nothing.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    /**
     * A checked switch means the mailing address is the same as the primary one, so the mailing
     * view is hidden.
     */
    override fun onCheckedChanged(view: SwitchYesNoView?, isChecked: Boolean) {
        when (view?.id) {
            R.id.buyerMailingAddressSwitch -> {
                buyerMailingAddressView!!.visibility = if (isChecked) View.GONE else View.VISIBLE
            }
        }
    }

    /*******************************************************************************
     * BookingBaseFragment Implementations
     */
    override fun currentRoute(): Route {
        // Tells the base booking flow that this screen is the buyer particulars step.
        return Route.BUYER_PARTICULARS
    }

    /**
     * Entry point from the base flow's proceed action. Occupiers go straight to their own update,
     * and everyone else may be asked for the developer code first.
     */
    override fun proceedNext() {
        if (isOccupier) {
            proceedToOccupierUpdate()
            return
        }

        // Only an unlocked SUCCESSFUL EOI asks for the code. Cancelling the dialog saves nothing.
        if (requestEditEnable) {
            val builder = AlertDialog.Builder(mainActivity!!)
            val inflater = LayoutInflater.from(mainActivity!!)
            val customLayout = inflater.inflate(R.layout.dialog_with_single_input, null)
            builder.setView(customLayout)
            builder.setCancelable(true)
            val cancelBtn = customLayout.findViewById<Button>(R.id.btnCancel)
            val proceedBtn = customLayout.findViewById<Button>(R.id.btnProceed)
            val editTxt = customLayout.findViewById<EditText>(R.id.etText)
            val title = customLayout.findViewById<TextView>(R.id.tvTitle)
            val desc = customLayout.findViewById<TextView>(R.id.tvDescription)
            val dialog = builder.create()
            dialog.show()

            title.setText(R.string.developer_code_validation)
            desc.setText(R.string.Please_request_for_the_6_digit_developer_s_autherisation_code_to_proceed)
            cancelBtn.setOnClickListener { dialog.dismiss() }
            // An empty code shows an alert and keeps the dialog open. Otherwise the trimmed code
            // is stored before proceedToNextStep, so the parameter maps include it.
            proceedBtn.setOnClickListener {
                if (editTxt.getText() == null || editTxt.getText()!!
                        .isEmpty()
                ) {
                    Util.showAlertMessage(
                        requireContext(),
                        getString(R.string.error),
                        getString(R.string.please_enter_code)
                    )
                    return@setOnClickListener
                }
                authorizationCode = editTxt.getText().toString().trim()
                proceedToNextStep()
                dialog.dismiss()
            }
        } else {
            proceedToNextStep()
        }
    }

    /**
     * A failed validation returns silently, since the validator has already shown the message. The
     * occupier is always updated and never added, and the reply goes to addCompanyCallBack.
     */
    private fun proceedToOccupierUpdate() {
        val parameterHashMap = occupierParameterHashMap
        if (parameterHashMap == null) {
            return
        }

        ProgressDialogUtil.show(getContext())
        // Update calls for occupiers and buyers share addCompanyCallBack, which tells them apart
        // by isOccupier.
        RetrofitManager.getInstance()!!.updateBuyer(mBuyerId, parameterHashMap, addCompanyCallBack)
    }

    /**
     * Chooses the company or the individual map by buyerType. A null map means validation failed
     * and has already shown a toast.
     */
    private fun proceedToNextStep() {
        if (buyerType === BuyerType.CORPORATE) {
            // An empty company map stops the save without any message.
            val parameterHashMap = companyParameterHashMap ?: return
            if (parameterHashMap.isEmpty()) {
                return
            }

            ProgressDialogUtil.show(getContext())
            // An existing record first fires the lawyer removal. That call is not awaited, so the
            // update request is sent right after it.
            if (mBuyerId != 0) {
                removeBuyerLawyer(mBuyerId)
                RetrofitManager.getInstance()!!
                    .updateBuyer(mBuyerId, parameterHashMap, addCompanyCallBack)
            } else {
                RetrofitManager.getInstance()!!.addBuyer(parameterHashMap, addCompanyCallBack)
            }
        } else {
            // The individual path mirrors the company path but has no empty-map check.
            val parameterHashMap = buyerParameterHashMap ?: return

            ProgressDialogUtil.show(getContext())
            if (mBuyerId != 0) {
                removeBuyerLawyer(mBuyerId)
                RetrofitManager.getInstance()!!
                    .updateBuyer(mBuyerId, parameterHashMap, addCompanyCallBack)
            } else {
                RetrofitManager.getInstance()!!.addBuyer(parameterHashMap, addCompanyCallBack)
            }
        }
    }

    /**
     * Deletes the buyer's first fetched lawyer when the lawyer view no longer asks to add lawyer
     * information. The reply is ignored, so the local lawyers list is not cleared.
     */
    private fun removeBuyerLawyer(buyerId: Int) {
        lawyers?.let {
            if (it.isNotEmpty()) {
                val lawyer = it[0]
                val lawyerDetailsView = lawyerDetailsView

                // Nothing happens when no lawyers were fetched, so only an existing first buyer of
                // a sale can have a lawyer removed.
                if (lawyer != null && lawyerDetailsView != null && !lawyerDetailsView.isAddLawyerInformation()) {
                    BookingManager.shared()
                        ?.deleteBuyerLawyer(buyerId, lawyer.id, object : ICallback<JsonObject> {
                            override fun onComplete(
                                error: Error?,
                                response: Response<BasicResponseModel<JsonObject?>?>?
                            ) {
                            }
                        })
                }
            }
        }
    }

    /**
     * Removes the sale's stored OTP representative when the first buyer no longer wants one. Every
     * other case goes straight to proceedToBack.
     */
    private fun removeSaleOTPRepresentative() {
        // Only an existing buyer with order 1 can own the representative; new buyers and later
        // buyers skip this.
        if (currentBuyer == null || currentBuyer!!.order != 1) {
            proceedToBack()
            return
        }

        val existingSaleOTPRepresentative =
            getBooking()?.getSale()?.sale?.saleOtpRepresentative
        if (existingSaleOTPRepresentative == null) {
            proceedToBack()
            return
        }

        if (saleOTPRepresentativeDetailsView == null) {
            proceedToBack()
            return
        }

        if (saleOTPRepresentativeDetailsView!!.isAddAuthorisedRepresentative()) {
            proceedToBack()
            return
        }

        val saleId = getBooking()?.getSale()?.sale?.id ?: 0
        val salesOTPRepresentativeId =
            getBooking()?.getSale()?.sale?.saleOtpRepresentative?.id ?: 0

        // A missing sale or representative id is sent as 0.
        BookingManager.shared()?.deleteAuthorisedRepresentative(
            saleId,
            salesOTPRepresentativeId,
            object : ICallback<JsonObject> {
                override fun onComplete(
                    error: Error?,
                    response: Response<BasicResponseModel<JsonObject?>?>?
                ) {
                    // The local copy is cleared and the screen closes whether the delete succeeded
                    // or not, since the reply is not checked.
                    getBooking()?.getSale()?.sale?.saleOtpRepresentative = null
                    proceedToBack()
                }
            })
    }

    /**
     * Shared by add and update calls for every role. On success it replaces currentBuyer and
     * mBuyerId with the server's copy. On failure it only hides the progress dialog, and the chain
     * stops there.
     */
    private val addCompanyCallBack: ICallback<BKBuyerData?> = object : ICallback<BKBuyerData?> {
        override fun onComplete(
            error: Error?,
            response: Response<BasicResponseModel<BKBuyerData?>?>?
        ) {
            ProgressDialogUtil.hide()
            if (response != null) {
                if (response.isSuccessful && response.body() != null) {
                    currentBuyer = response.body()!!.data?.buyer
                    // A reply without a buyer sets mBuyerId to 0, and the later steps then use
                    // that id.
                    mBuyerId = response.body()!!.data?.buyer?.id ?: 0

                    didUpdateBuyer(currentBuyer)
                }
            }
        }
    }

    /**
     * Copies the saved record into the booking for its role. An occupier closes the screen here;
     * every other role continues to the question answers.
     */
    private fun didUpdateBuyer(buyer: BKBuyerModel?) {
        if (isOccupier) {
            if (buyer != null) {
                getBooking()?.updateOccupierProfile(buyer)
            }

            proceedToBack()
        } else {
            // A null buyer skips the local profile update, but the answers are still posted.
            if (isNonBuyerPayee) {
                buyer?.let {
                    getBooking()!!.updateNonBuyerPayeeProfile(it)
                }
            } else {
                buyer?.let {
                    getBooking()!!.updateBuyerProfile(it)
                }
            }

            // postQuestionAnswerData shows the progress dialog again; its callback hides it.
            ProgressDialogUtil.show(getContext())
            postQuestionAnswerData()
        }
    }

    /**
     * Posts the question answers for the saved buyer, using currentBuyer's id when it is set and
     * mBuyerId otherwise. Success continues to didUpdateQuestionAnswers, and failure shows an
     * error dialog and ends the chain.
     */
    private fun postQuestionAnswerData() {
        ProgressDialogUtil.show(getContext())
        // getBooking is dereferenced with !!, so the booking must still exist when the buyer save
        // returns.
        RetrofitManager.getInstance()!!.updateEoiQuestionsAnswers(
            getBooking()!!.getEoiId(),
            if (currentBuyer == null) mBuyerId else currentBuyer!!.id,
            otherDetailsView?.getQuestionAnswerJson(),
            object : ICallback<BKQuestionAnswerData?> {
                override fun onComplete(
                    error: Error?,
                    response: Response<BasicResponseModel<BKQuestionAnswerData?>?>?
                ) {
                    ProgressDialogUtil.hide()
                    if (response != null) {
                        if (response.isSuccessful && response.body() != null) {
                            this@BookingBuyerParticularsUpdatedFragment.didUpdateQuestionAnswers(
                                response.body()!!.data
                            )
                            return
                        }
                    }

                    // The dialog is skipped when the fragment is no longer attached to a context.
                    val ctx = getContext() ?: return
                    DialogUtils.showDialog(ctx,
                        ctx.getString(R.string.error),
                        ctx.getString(R.string.add_eoi_question_failed),
                        DialogInterface.OnClickListener { dialog: DialogInterface, id: Int ->
                            dialog.dismiss()
                        })
                }
            })

        // Runs right after the request is sent, without waiting for its reply, so the booking
        // records this buyer as the official address buyer even if posting the answers fails.
        if (buyerParticularsView != null && buyerParticularsView!!.isOfficialAddressBuyerId) {
            getBooking()?.setOfficialAddressBuyerId(mBuyerId)
        }
    }

    /**
     * Stores the returned answers on the booking under mBuyerId. Only sales go on to the lawyer
     * and representative steps; other bookings close the screen here.
     */
    private fun didUpdateQuestionAnswers(data: BKQuestionAnswerData?) {
        getBooking()?.updateEOIQuestions(mBuyerId, data?.questionAnswer)

        // For a sale, the lawyer is saved only when the lawyer view asks to add lawyer
        // information; otherwise the flow continues to the representative step.
        if (getBooking()!!.isSale()) {
            // A lawyer validation error shows an alert and stops. The buyer and answers are
            // already saved by then, and the screen stays open.
            if (lawyerDetailsView != null && lawyerDetailsView!!.isAddLawyerInformation()) {
                val map = lawyerDetailsView?.validateFields()
                if (!map.isNullOrEmpty()) {
                    val error = map["error"] as String?
                    if (error != null) {
                        Util.showAlertMessage(
                            requireContext(),
                            getString(R.string.error),
                            error
                        )
                        return
                    }
                }

                // A missing parameter map is sent as an empty HashMap.
                BookingManager.shared()?.updateBuyerLawyer(
                    mBuyerId,
                    lawyerDetailsView?.getParameterHashMap() ?: HashMap(),
                    object : ICallback<BKLawyerResponse> {
                        override fun onComplete(
                            error: Error?,
                            response: Response<BasicResponseModel<BKLawyerResponse>>?
                        ) {
                            // Only a non-null error stops the chain with a toast; any other reply
                            // continues to the representative step without checking the response
                            // body.
                            if (error != null) {
                                Util.showToast(error.toString())
                            } else {
                                this@BookingBuyerParticularsUpdatedFragment.didUpdateAuthorisedRepresentative()
                            }
                        }
                    })
            } else {
                this.didUpdateAuthorisedRepresentative()
            }
        } else {
            // Bookings that are not sales end the chain here.
            proceedToBack()
        }
    }

    /**
     * Saves the representative when the view asks to add one, or else hands over to
     * removeSaleOTPRepresentative. Both paths end in proceedToBack unless a validation or request
     * error stops them.
     */
    private fun didUpdateAuthorisedRepresentative() {
        // A representative validation error shows an alert and stops; the earlier saves are not
        // undone.
        if (saleOTPRepresentativeDetailsView != null && saleOTPRepresentativeDetailsView!!.isAddAuthorisedRepresentative()) {
            val map = saleOTPRepresentativeDetailsView?.validateFields()
            if (!map.isNullOrEmpty()) {
                val error = map["error"] as String?
                if (error != null) {
                    Util.showAlertMessage(
                        requireContext(),
                        getString(R.string.error),
                        error
                    )
                    return
                }
            }

            // The sale id may be null when the booking has no sale loaded.
            BookingManager.shared()?.updateAuthorisedRepresentative(
                getBooking()?.getSale()?.sale?.id,
                saleOTPRepresentativeDetailsView?.getParameterHashMap() ?: HashMap(),
                object : ICallback<BKSaleOTPRepresentativeResponseModel> {
                    override fun onComplete(
                        error: Error?,
                        response: Response<BasicResponseModel<BKSaleOTPRepresentativeResponseModel>>?
                    ) {
                        // On error the toast is shown and the stored representative is left
                        // unchanged.
                        if (error != null) {
                            Util.showToast(error.toString())
                            return
                        }

                        // The local representative is replaced with the one returned, which
                        // becomes null if the body is missing.
                        getBooking()?.getSale()?.sale
                            ?.saleOtpRepresentative = response?.body()?.data?.saleOtpRepresentative

                        proceedToBack()
                    }
                })
        } else {
            // Also used when the representative section is hidden; that method returns straight to
            // proceedToBack unless a stored representative belongs to the first buyer.
            removeSaleOTPRepresentative()
        }
    }

    /**
     * The final step of every successful save. The result code depends on the role, and the caller
     * receives the authorisation code, which may be null.
     */
    private fun proceedToBack() {
        val intent = Intent()
        intent.putExtra("authorizationCode", authorizationCode)

        // Non-buyer payees return their own result code; buyers and occupiers share
        // RESULT_CODE_BUYER_ADDED.
        if (isNonBuyerPayee) {
            requireActivity().setResult(Constants.RESULT_CODE_NON_BUYER_PAYEE_ADDED, intent)
        } else {
            requireActivity().setResult(Constants.RESULT_CODE_BUYER_ADDED, intent)
        }

        requireActivity().finish()
    }

    /**
     * Leaving the screen through the base flow finishes the activity without setting a result.
     */
    override fun abort() {
        requireActivity().finish()
    }
}
