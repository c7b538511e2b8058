/*
 * Shows a form for one payment instrument of a booking and keeps that instrument object in step
 * with what the user enters. At construction it inflates the layout, fills the payment-type and
 * bank spinners from BookingManager's current booking and the app config, and attaches listeners.
 * Later, setBindViews receives the instrument and the booking, copies the stored values into the
 * widgets and installs the relationship or non-buyer payee lists. From then on, text watchers,
 * switches, date pickers and onItemSelected write each edit straight back into that same
 * instrument (mInstrument). The chosen payment type decides which field groups are visible, and
 * instrument images and the developer account QR code are fetched through secure links from
 * RetrofitManager.
 */
package com.evlenia.android.features.booking.buyerdocuments.views

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.BitmapFactory
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat

import com.evlenia.android.R
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerModel
import com.evlenia.android.features.agents.eoi.models.BKInstrument
import com.evlenia.android.features.agents.eoi.models.BKSalePaymentInstrument
import com.evlenia.android.features.agents.eoi.models.BKSecureDocumentModel
import com.evlenia.android.features.booking.base.manager.Booking
import com.evlenia.android.features.booking.base.manager.BookingManager
import com.evlenia.android.features.booking.buyerdocuments.interfaces.BookingBuyerPaymentCallBack
import com.evlenia.android.features.booking.buyerperticulars.views.SwitchYesNoView
import com.evlenia.android.features.common.models.config.BankModel
import com.evlenia.android.features.common.models.config.InstrumentTypeModel
import com.evlenia.android.features.common.models.config.RelationshipModel
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.common.ui.views.customSearchSpinner.SearchableSpinner
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.models.AssetModelType
import com.evlenia.android.models.PropertyAccountsModel
import com.evlenia.android.util.Constants
import com.evlenia.android.util.ExtensionMethods.appendRedAsterisk
import com.evlenia.android.util.ExtensionMethods.isValidGlideContext
import com.evlenia.android.util.ExtensionMethods.removeRedAsterisk
import com.evlenia.android.util.ImageLoader
import com.evlenia.android.util.Util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import retrofit2.Response

/**
 * Implements OnItemSelectedListener itself, so all five spinners share one onItemSelected, which
 * tells them apart by the spinner's view id.
 */
class BookingPaymentDetailsView : LinearLayout, AdapterView.OnItemSelectedListener {

    // region Private Variables
    private var ivQRCode: AppCompatImageView? = null
    private var tvQrCode: TextView? = null
    private var tvAccountValue: TextView? = null
    private var tvAccountTitle: TextView? = null
    private var llDevAccountInfo: LinearLayout? = null
    private var banksSpinner: SearchableSpinner? = null
    private var otherBanksContainerView: View? = null
    private var cardCompanySp: Spinner? = null
    private var llChequeLayout: LinearLayout? = null
    private var telegraphicTransferNoteTV: TextView? = null
    private var cardCompanyContainer: View? = null
    private var chequeNoContainertView: View? = null
    private var nameOfAccountHolderContainertView: View? = null
    private var amountReferenceView: View? = null
    private var relationshipContainertView: View? = null
    private var nonBuyerPayeeContainerView: View? = null
    private var chequeFromSameBuyerContainerView: LinearLayout? = null
    private var chequeDateContainerView: View? = null
    private var imageContainerView: View? = null
    private var bankInDateContainerView: View? = null
    private var otherRelationshipContainertView: View? = null
    private var otherBanksEditText: EditText? = null
    private var relationshipSpinner: SearchableSpinner? = null
    private var nonBuyerPayeeSp: Spinner? = null
    private var paymentTypeSpinner: Spinner? = null
    private var otherRelationshipEditText: EditText? = null
    private var chequeNoEditText: EditText? = null
    private var chequeDateEditText: TextView? = null
    private var bankInDateEditText: TextView? = null
    private var nameOfAccountHolderEditText: EditText? = null
    private var amountReferenceViewEditText: EditText? = null
    /**
     * Built by setBanksAndPaymentTypes as a placeholder entry at index 0, then the banks for the
     * property's country, then an "Others" entry at the end. getBankNameIndex depends on that last
     * position.
     */
    var banks: ArrayList<BankModel>? = null
    /**
     * Holds the same order as the payment-type spinner's adapter, so an index in this list is also
     * a spinner position for getPaymentIndex.
     */
    var paymentTypes: List<InstrumentTypeModel>? = null
    private var chequeFromSameBuyerSwitch: SwitchYesNoView? = null
    private var relationshipNonBuyerPayeeContainer: LinearLayout? = null
    /**
     * Relationship options for the relationship spinner. Rebuilt by setRelationShip with an
     * "Others" entry added when the config lacks one; stays null when the config has no
     * relationships.
     */
    var relationShips: MutableList<RelationshipModel>? = null
    private var noNameSwitchContainer: LinearLayout? = null
    private var noNameAccountHolderSwitch: SwitchCompat? = null
    private var llLayout1: LinearLayout? = null
    private var llLayout2: LinearLayout? = null
    private var bankInDateTextView: TextView? = null
    private var chequeFromSameBuyerTitle: TextView? = null
    private var tvChequeDate: TextView? = null
    private var tvFivePercentAmount: TextView? = null
    private var tvNameOfAccountHolderText: TextView? = null
    private var tvCheckNo: TextView? = null

    // endregion

    // region Image View Private Variables
    private var imageContainer: RelativeLayout? = null
    private var ivDocument: ImageView? = null
    private var tvImageMessage: TextView? = null
    private var tvDocumentName: TextView? = null
    // endregion

    // region Properties
    private var mView: View? = null
    /**
     * The instrument being edited, owned by the caller. Each listener writes into it through safe
     * calls, so edits made before setBindViews assigns it are dropped.
     */
    private var mInstrument: BKInstrument? = null
    /**
     * Assigned only in setBindViews. Code that can run earlier, such as the same-buyer switch
     * listener, setRelationShip and updateDeveloperAccountInfo, checks isInitialized before
     * reading it.
     */
    private lateinit var booking: Booking
    // endregion

    // region Constructors
    constructor(context: Context) : super(context) {
        this.initLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.initLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
    ) {
        this.initLayout(context)
    }

    constructor(
            context: Context,
            attrs: AttributeSet?,
            defStyleAttr: Int,
            defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        this.initLayout(context)
    }
    // endregion

    // region Init Layout
    private fun initLayout(context: Context) {
        // Inflating with this view as root attaches the layout's children directly to this
        // LinearLayout.
        val li = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        try {
            this.mView = li.inflate(R.layout.view_booking_payment_details, this)
        } catch (e: Exception) {
            // A failed inflation is only logged. bindViews still runs, its lookups then find
            // nothing, and every later access goes through safe calls on the null fields.
            Log.e("view-error", e.toString())
        }

        this.bindViews()
    }
    // endregion

    // region Internal Methods
    private fun bindViews() {
        // Binds the widgets, fills the spinners, then attaches listeners. Spinner adapters are set
        // by setBanksAndPaymentTypes before the item-selected listeners are assigned further down.
        this.llChequeLayout = findViewById(R.id.llChequeLayout)
        this.llLayout1 = findViewById(R.id.llLayout1)
        this.llLayout2 = findViewById(R.id.llLayout2)
        this.ivQRCode = findViewById(R.id.ivQRCode)
        this.tvQrCode = findViewById(R.id.tvQrCode)
        this.tvAccountValue = findViewById(R.id.tvAccountValue)
        this.tvAccountTitle = findViewById(R.id.tvAccountTitle)
        this.llDevAccountInfo = findViewById(R.id.llDevAccountInfo)
        this.banksSpinner = findViewById(R.id.banksSp)
        this.chequeFromSameBuyerTitle = findViewById(R.id.chequeFromSameBuyerTitle)
        this.otherBanksContainerView = findViewById(R.id.otherBankContainerView)
        this.otherBanksEditText = findViewById(R.id.otherBankEditText)
        this.paymentTypeSpinner = findViewById(R.id.paymentTypeSp)
        this.chequeDateContainerView = findViewById(R.id.chequeDateContainerView)
        this.tvChequeDate = findViewById(R.id.tvChequeDate)
        this.cardCompanyContainer = findViewById(R.id.cardCompanyContainer)
        this.cardCompanySp = findViewById(R.id.cardCompanySp)
        this.imageContainerView = findViewById(R.id.imageContainerView)
        this.tvCheckNo = findViewById(R.id.tvCheckNo)
        this.chequeDateEditText = findViewById(R.id.chequeDateEditText)
        this.bankInDateContainerView = findViewById(R.id.bankInDateContainerView)
        this.bankInDateTextView = findViewById(R.id.bankInDateTextView)
        this.bankInDateEditText = findViewById(R.id.bankInDateEditText)
        this.tvFivePercentAmount = findViewById(R.id.tvFivePercentAmount)
        this.chequeNoContainertView = findViewById(R.id.chequeNoContainerView)
        this.chequeNoEditText = findViewById(R.id.chequeNoEditText)
        this.nameOfAccountHolderContainertView = findViewById(R.id.accountHolderNameContainerView)
        this.tvNameOfAccountHolderText = findViewById(R.id.tvNameOfAccountHolderText)
        this.nameOfAccountHolderEditText = findViewById(R.id.accountHolderNameEditText)
        this.noNameSwitchContainer = findViewById(R.id.noNameSwitchContainer)
        this.noNameAccountHolderSwitch = findViewById(R.id.accountHolderNoNameSwitch)
        this.chequeFromSameBuyerContainerView =
            findViewById(R.id.chequeFromSameBuyerContainerView)
        this.chequeFromSameBuyerSwitch = findViewById(R.id.chequeFromSameBuyerSwitch)
        this.relationshipNonBuyerPayeeContainer =
            findViewById(R.id.relationshipNonBuyerPayeeContainer)
        this.relationshipContainertView = findViewById(R.id.relationshipContainerView)
        this.relationshipSpinner = findViewById(R.id.relationshipsSp)
        this.otherRelationshipContainertView = findViewById(R.id.otherRelationshipContainerView)
        this.otherRelationshipEditText = findViewById(R.id.otherRelationshipEditText)
        this.nonBuyerPayeeContainerView = findViewById(R.id.nonBuyerPayeeContainerView)
        this.nonBuyerPayeeSp = findViewById(R.id.nonBuyerPayeeSp)
        this.telegraphicTransferNoteTV = findViewById(R.id.telegraphicTransferNoteTV)
        this.amountReferenceView = findViewById(R.id.amountReferenceView)
        this.amountReferenceViewEditText = findViewById(R.id.amountReferenceViewEditText)
        this.imageContainer = findViewById(R.id.imageContainer)
        this.tvImageMessage = findViewById(R.id.tvImageMessage)
        this.ivDocument = findViewById(R.id.ivDocument)
        this.tvDocumentName = findViewById(R.id.tvDocumentName)

        // Builds the payment-type and bank lists from the booking that BookingManager currently
        // holds, not from the booking later given to setBindViews.
        this.setBanksAndPaymentTypes()

        // "Yes" means the buyer paid: the payee and relationship section is hidden and the
        // other-buyer flag, non-buyer payee flag and payee id are cleared. "No" shows the section,
        // marks the instrument as paid by another buyer, and sets isNonBuyerPayee only when a
        // booking is set and allows non-buyer payees. It then rebuilds the spinners through
        // setRelationShip.
        this.chequeFromSameBuyerSwitch?.setOnCheckedChanged(object :
            SwitchYesNoView.OnCheckedChangeListener {
            override fun onCheckedChanged(view: SwitchYesNoView?, checked: Boolean) {
                if (checked) {
                    relationshipNonBuyerPayeeContainer?.visibility = GONE
                    mInstrument?.isOtherBuyer = false
                    mInstrument?.isNonBuyerPayee = false
                    mInstrument?.nonBuyerPayeeId = null
                } else {
                    mInstrument?.isOtherBuyer = true
                    relationshipNonBuyerPayeeContainer?.visibility = VISIBLE
                    mInstrument?.isNonBuyerPayee =
                        this@BookingPaymentDetailsView::booking.isInitialized && booking.isNonBuyerPayeeAllow
                    setRelationShip()
                }
            }
        })

        // Turning on "no name" disables and clears the account-holder field. The cleared text
        // passes through the name watcher, so accountHolderName becomes an empty string, and
        // isNoName records the switch state.
        this.noNameAccountHolderSwitch?.setOnCheckedChangeListener { _, b ->
            // disable editext
            this@BookingPaymentDetailsView.nameOfAccountHolderEditText?.isEnabled = !b
            // reset background
            this@BookingPaymentDetailsView.nameOfAccountHolderEditText?.setBackgroundResource(if (b) R.drawable.drawable_square_without_padding_disabled else R.drawable.drawable_square_without_padding)
            if (b) {
                this@BookingPaymentDetailsView.nameOfAccountHolderEditText?.setText(null)
            }

            this@BookingPaymentDetailsView.mInstrument?.isNoName = b
        }

        // Every spinner reports to this view, and onItemSelected routes each event by the
        // spinner's id.
        this.banksSpinner?.onItemSelectedListener = this
        this.nonBuyerPayeeSp?.onItemSelectedListener = this
        this.relationshipSpinner?.onItemSelectedListener = this
        this.paymentTypeSpinner?.onItemSelectedListener = this
        this.cardCompanySp?.onItemSelectedListener = this

        // The form starts in the same-buyer state. setBindViews changes it to "No" when the stored
        // payment names a payee or a relationship.
        this.chequeFromSameBuyerSwitch?.setChecked(true)

        // Both date fields open a DatePickerDialog when clicked. updateDate decides which
        // instrument field receives the chosen date.
        this.setDatePickerOnTouch(this.chequeDateEditText)
        this.setDatePickerOnTouch(this.bankInDateEditText)

        // The typed bank name is stored only while the other-bank field is visible, that is while
        // "Others" is selected. Otherwise the spinner's bank name from onItemSelected stays in
        // place.
        this.otherBanksEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (this@BookingPaymentDetailsView.otherBanksContainerView?.visibility ==
                    VISIBLE
                ) {
                    this@BookingPaymentDetailsView.mInstrument?.bankName = s?.toString()
                }
            }
        })

        // Same rule as the bank watcher: free-text relationship is copied into the instrument only
        // while the "Others" relationship field is shown.
        this.otherRelationshipEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (this@BookingPaymentDetailsView.otherRelationshipContainertView?.visibility ==
                    VISIBLE
                ) {
                    this@BookingPaymentDetailsView.mInstrument?.relationshipWithAccountHolder =
                        s?.toString()
                }
            }
        })

        // Every change is copied, including text set from code in setBindViews and the clearing
        // done by the no-name switch.
        this.nameOfAccountHolderEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable) {
                mInstrument?.accountHolderName = editable.toString()
            }
        })

        // Stores the cheque, transaction or card number. The label changes with the payment type,
        // but the field and the target are always instrumentNo.
        this.chequeNoEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                mInstrument?.instrumentNo = editable.toString()
            }
        })
    }

    /**
     * Loads payment into the form and connects it to the caller. position, index and innerIndex
     * are handed back unchanged through callBack so the caller can find this instrument.
     * mInstrument and booking are assigned first, so that listeners fired by the setSelection and
     * setText calls below write into this payment.
     */
    @SuppressLint("SetTextI18n")
    fun setBindViews(
        payment: BKInstrument, position: Int, index: Int, innerIndex: Int,
        callBack: BookingBuyerPaymentCallBack, booking: Booking
    ) {

        this.mInstrument = payment
        this.booking = booking
        this.mInstrument?.eoiId = booking.eoiId

        // Installs the relationship or payee adapter before the code below selects a stored
        // relationship or payee in it.
        this.setRelationShip()
        // set type (payment type)
        if (payment.type > 0) {
            this.paymentTypeSpinner?.setSelection(getPaymentIndex(payment.type))
            this.loadInstrumentImage(payment)
            this.updateSubViewsVisibility()
        }


        // set bank name
        if (!TextUtils.isEmpty(payment.bankName)) {
            // getBankNameIndex needs an exact, case-sensitive name match and otherwise returns the
            // last index, the "Others" entry. A custom name such as "My Bank" therefore selects
            // "Others", and the block below puts the name into the free-text field.
            this.banksSpinner?.setSelection(this.getBankNameIndex(payment.bankName))
        }
        // update Other Bank
        if (this.banksSpinner?.selectedItem.toString()
                .equals(this.context.getString(R.string.others), ignoreCase = true)
        ) {
            if (!TextUtils.isEmpty(payment.bankName)) {
                this.otherBanksEditText?.setText(payment.bankName)
            }
        }

        // relationship
        if (booking.isNonBuyerPayeeAllow) {
            // check non buyer payee id
            if (payment.nonBuyerPayeeId != null && payment.nonBuyerPayeeId != 0) {
                this.chequeFromSameBuyerSwitch?.setChecked(false)

                var payee: BKBuyerModel? = null
                if (booking.nonBuyerPayees != null) {
                    for (obj: BKBuyerModel in booking.nonBuyerPayees!!) {
                        if (obj.id == payment.nonBuyerPayeeId) {
                            payee = obj
                            break
                        }
                    }
                }

                if (payee != null) {
                    // Selects by case-insensitive toString match against the spinner's items.
                    // Those items come from nonBuyerPayeesForPaymentSp, a different list from the
                    // one searched above.
                    this.setSelectedValue(this.nonBuyerPayeeSp, payee.toString())
                } else {
                    payment.nonBuyerPayeeId = null
                }
            }
        } else {
            // Relationship mode never keeps a payee id. A stored relationship turns the switch to
            // "No" and is selected by exact name. Unknown text lands on the last entry, which is
            // the appended "Others" entry when the config had none.
            payment.nonBuyerPayeeId = null

            if (!TextUtils.isEmpty(payment.relationshipWithAccountHolder)) {
                this.chequeFromSameBuyerSwitch?.setChecked(false)

                this.relationshipSpinner?.setSelection(getIndexForRelationship(payment.relationshipWithAccountHolder))
            }

            if (this.relationshipSpinner?.selectedItem.toString()
                    .equals(this.context.getString(R.string.others), ignoreCase = true)
            ) {
                if (!TextUtils.isEmpty(payment.relationshipWithAccountHolder)) {
                    this.otherRelationshipEditText?.setText(payment.relationshipWithAccountHolder)
                }
            }
        }

        if (!TextUtils.isEmpty(payment.accountHolderName)) {
            this.nameOfAccountHolderEditText?.setText(payment.accountHolderName)
        }

        // Only a true flag is pushed to the switch. A false value leaves the switch in whatever
        // state it already has.
        if (payment.isNoName) {
            this.noNameAccountHolderSwitch?.isChecked = payment.isNoName
        }

        if (!TextUtils.isEmpty(payment.instrumentNo)) {
            this.chequeNoEditText?.setText(payment.instrumentNo)
        }

        // This runs before the amount watcher below is added in this call.
        if (payment.amount != null) {
            this.amountReferenceViewEditText?.setText(payment.amount.toString())
        }

        // A value longer than 10 characters is treated as a server timestamp, "yyyy-MM-dd
        // HH:mm:ss", and shown as "dd/MM/yyyy". The reformatted text is written back into the
        // payment, so updateDate, the picker's minDate and later reads all see the 10-character
        // display form. A value of 10 characters or fewer is shown as it is.
        if (payment.cheque_date != null) {
            if (payment.cheque_date!!.length > 10) {
                this.chequeDateEditText!!.setText(
                    Util.getDate(
                        payment.cheque_date,
                        "yyyy-MM-dd HH:mm:ss",
                        "dd/MM/yyyy"
                    )
                )
                payment.cheque_date = this.chequeDateEditText?.text?.toString()
            } else {
                this.chequeDateEditText!!.text = payment.cheque_date
            }
        }

        // receiving_date is shown only for bank transfers, in the same field as bank_in_date. The
        // bank_in_date block runs afterwards, so when both are set, the bank_in_date text is what
        // the field shows.
        if (!payment.receiving_date.isNullOrEmpty()
            && payment.type == BKInstrument.InstrumentType.BANK_TRANSFER.id
        ) {
            if (payment.receiving_date!!.length > 10) {
                this.bankInDateEditText!!.setText(
                    Util.getDate(
                        payment.receiving_date,
                        "yyyy-MM-dd HH:mm:ss",
                        "dd/MM/yyyy"
                    )
                )
                payment.receiving_date = this.bankInDateEditText?.text?.toString()
            } else {
                this.bankInDateEditText?.text = payment.receiving_date
            }
        }

        if (!payment.bank_in_date.isNullOrEmpty()) {
            if (payment.bank_in_date!!.length > 10) {
                this.bankInDateEditText!!.setText(
                    Util.getDate(
                        payment.bank_in_date,
                        "yyyy-MM-dd HH:mm:ss",
                        "dd/MM/yyyy"
                    )
                )
                payment.bank_in_date = this.bankInDateEditText?.text?.toString()
            } else {
                this.bankInDateEditText?.text = payment.bank_in_date
            }
        }

        // cardCompany
        if (!TextUtils.isEmpty(payment.creditCardCompany)) {
            this.setSelectedValue(this.cardCompanySp, payment.creditCardCompany)
        }

        // Tapping the image area hands the payment and its indices to the caller, which handles
        // picking or viewing the document.
        this.imageContainer?.setOnClickListener { callBack.callback(payment, position, index, innerIndex) }

        this.amountReferenceViewEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable) {
                if (TextUtils.isEmpty(editable)) {
                    mInstrument?.amount = null
                } else {
                    mInstrument?.amount = editable.toString().toDoubleOrNull()
                }
                if (this@BookingPaymentDetailsView.mInstrument?.type == BKInstrument.InstrumentType.CHEQUE.id
                    || this@BookingPaymentDetailsView.mInstrument?.type == BKInstrument.InstrumentType.CASHIERS.id
                ) {
                    this@BookingPaymentDetailsView.mInstrument?.cheque_amount =
                        this@BookingPaymentDetailsView.mInstrument?.amount
                }
                callBack.onAmountChanged(payment, position, index)
            }
        })

        // Sale payment instruments get no required-amount hint. Other instruments show either the
        // fixed amount or the percentage with its computed amount, followed by the GST suffix.
        if (this.mInstrument is BKSalePaymentInstrument) {
            this.tvFivePercentAmount?.text = ""
        } else {
            // five percent book
            this.tvFivePercentAmount?.text =
                if (booking.sale?.sale?.isPaymentTypeAmount() == true) {
                    " (" + this.context.getString(R.string.amount_required) + " = " + Util.formatPrice(
                        this.bookingPercentAmount, true, booking.property
                    ) + ")" + this.gstValue
                } else {
                    " (" + (booking.sale?.sale?.getPaymentTypePercentage() ?: Constants.BOOKING_PERCENTAGE_DEFAULT_VALUE) + "%" + " " + this.context.getString(
                        R.string.amount_required
                    ) +
                            " = " + Util.formatPrice(
                        this.bookingPercentAmount,
                        true,
                        booking.property
                    ) + ")" + this.gstValue
                }
        }
    }

    /**
     * When the sale's payment type is an amount, getPaymentTypePercentage holds that amount
     * itself, and null gives 0.0. Otherwise it is a percentage of the sale price, falling back to
     * the default constant. For example, 5 with a price of 1000000 gives 5 / 100 * 1000000 =
     * 50000.0, and a missing price gives 0.0.
     */
    private val bookingPercentAmount: Double
        private get() {
            return if (this.booking.sale != null &&
                this.booking.sale?.sale != null && this.booking.sale?.sale!!.isPaymentTypeAmount()
            ) {
                if (this.booking.sale?.sale!!.getPaymentTypePercentage() != null) this.booking.sale?.sale!!.getPaymentTypePercentage()!!.toDouble() else 0.0
            } else (this.booking.sale?.sale?.getPaymentTypePercentage() ?: Constants.BOOKING_PERCENTAGE_DEFAULT_VALUE).toDouble() / 100 * (this.booking.sale?.sale?.price ?: 0).toDouble()
        }

    /**
     * GST percent comes from the sale's GST detail, or 0.0 when either is absent. A positive value
     * such as 7.0 yields the "inclusive of GST" text with "7.0", and zero or less yields an empty
     * suffix.
     */
    private val gstValue: String
        private get() {
            val gstPercent =
                if (this.booking.sale?.sale != null && this.booking.sale?.sale!!.saleGstDetail != null) this.booking.sale?.sale!!.saleGstDetail!!.gstPercent else 0.0
            return if (gstPercent > 0f) {
                context.getString(R.string.inclusive_s_gst, gstPercent.toString())
            } else {
                ""
            }
        }

    /**
     * Picks the first available image source: a null instrument clears the view; a local file is
     * decoded at once; an uploaded file is fetched through a secure link; otherwise the view is
     * cleared. BitmapFactory.decodeFile returns null for a file it cannot read, which also leaves
     * the view empty.
     */
    private fun loadInstrumentImage(instrument: BKInstrument?) {
        if (instrument == null) {
            this.ivDocument?.setImageBitmap(null)

            return
        } else if (instrument.localAssetFile != null) {
            // ---- Load image into ImageView
            val bitmap =
                BitmapFactory.decodeFile(instrument.localAssetFile?.absolutePath)
            this.ivDocument?.setImageBitmap(bitmap)
            return
        } else if (instrument.file_uri != null) {
            // ---- Load image into ImageView
            // asset type used to request the secure document link
            var assetType = AssetModelType.EOI_INSTRUMENT
            if (instrument is BKSalePaymentInstrument) {
                assetType = AssetModelType.SELECTION_PAYMENT_INSTRUMENT
            } else if (instrument.isSaleAssetInstrument) {
                assetType = AssetModelType.PAYMENT_INSTRUMENT
            }

            val manager = RetrofitManager.getInstance()
            manager!!.getSecureLinkForDoc(
                assetType,
                instrument.id,
                object : ICallback<BKSecureDocumentModel> {
                    override fun onComplete(
                        error: Error?,
                        response: Response<BasicResponseModel<BKSecureDocumentModel>>?
                    ) {
                        // The link arrives asynchronously. The image is loaded only on a
                        // successful response, and only if the view's context still passes
                        // isValidGlideContext. A failed request leaves the current image in place.
                        if (error == null && response?.body() != null && response.body()!!.success) {
                            val url = response.body()!!.data!!.url
                            mView?.context?.let {
                                if (it.isValidGlideContext()) {
                                    ImageLoader.loadImageWithPredefineUrl(
                                        mView!!.context,
                                        url,
                                        this@BookingPaymentDetailsView.ivDocument,
                                        true
                                    )
                                }
                            }
                        }
                    }
                }, true
            )

            return
        }

        this.ivDocument?.setImageBitmap(null)
    }

    /**
     * With a booking that allows non-buyer payees, the payee spinner replaces the relationship
     * spinner. A blank BKBuyerModel sits at index 0 so that no payee is selected by default.
     * Otherwise the relationship spinner is filled from the app config. It runs both from
     * setBindViews and each time the same-buyer switch is turned off.
     */
    private fun setRelationShip() {
        if (this::booking.isInitialized && this.booking.isNonBuyerPayeeAllow) {
            this.nonBuyerPayeeContainerView?.visibility = VISIBLE
            this.relationshipContainertView?.visibility = GONE


            val options = ArrayList<BKBuyerModel>()
            options.add(BKBuyerModel())
            options.addAll(this.booking.nonBuyerPayeesForPaymentSp ?: ArrayList())

            this.nonBuyerPayeeSp?.adapter =
                ArrayAdapter(this.context, android.R.layout.simple_spinner_dropdown_item, options)
        } else {
            this.nonBuyerPayeeContainerView?.visibility = GONE
            this.relationshipContainertView?.visibility = VISIBLE

            // Copies the config list into a mutable list so the "Others" entry can be added
            // without changing the config. The case-insensitive search stops at the first entry
            // named "Others".
            val configModel = ApplicationState.getInstance().configModel
            this.relationShips = configModel?.relationships?.toMutableList()
            var others: RelationshipModel? = null
            if (this.relationShips != null) {
                for (r: RelationshipModel in this.relationShips!!) {
                    if (r.name.equals(this.context.getString(R.string.others), ignoreCase = true)) {
                        others = r
                        break
                    }
                }
            }
            if (others == null && this.relationShips != null) {
                val model = RelationshipModel()
                model.name = this.context.getString(R.string.others)
                this.relationShips?.add(model)
            }

            // ------ prepare Relationships Data
            this.relationshipSpinner?.setAdapter(
                ArrayAdapter(this.context, android.R.layout.simple_spinner_dropdown_item,
                    this.relationShips?.toList() ?: ArrayList()), context.getString(R.string.relationship)
            )
        }
    }

    /**
     * Returns the index of the entry whose name equals relationship exactly, case included,
     * otherwise the last index. With [Spouse, Parent, Others], "Parent" gives 1 and "Sibling"
     * gives 2.
     */
    private fun getIndexForRelationship(relationship: String?): Int {
        val value: Int = (this.relationShips?.size ?: 1) - 1

        for (i in this.relationShips!!.indices) {
            if (relationship.equals(this.relationShips!![i].name)) {
                return i
            }
        }

        return value
    }

    /**
     * A null current booking is treated as an EOI when choosing the payment types. Banks are those
     * of the property's country, or of a null country when there is no booking.
     */
    private fun setBanksAndPaymentTypes() {
        val manager = BookingManager.shared()
        val booking: Booking? = manager!!.current()

        this.paymentTypes = BKInstrument.InstrumentType.getInstrumentTypes(
            booking == null || booking.isEoi,
            booking?.property)
        this.paymentTypeSpinner?.adapter =
            ArrayAdapter(this.context, android.R.layout.simple_spinner_dropdown_item,
                this.paymentTypes ?: ArrayList<InstrumentTypeModel>())

        // prepare Bank Data
        this.banks = ArrayList()
        // Placeholder with id -100 and an empty name at position 0. With three country banks, the
        // list has five entries and "Others" (id -1) sits at index 4.
        this.banks?.add(BankModel(-100, "", "", null))
        this.banks?.addAll(
            ApplicationState.getInstance().configModel!!.getBanksByCountry(
                booking?.property?.country
            )
        )
        this.banks?.add(
            BankModel(
                -1,
                this.context.getString(R.string.others), this.context.getString(R.string.others),
                null
            )
        )
        this.banksSpinner?.setAdapter(
            ArrayAdapter(this.context, android.R.layout.simple_spinner_dropdown_item,
                this.banks?.toList() ?: ArrayList()), this.context.getString(R.string.bank)
        )
    }

    /**
     * Scans the adapter items in order and selects the first whose toString equals value, ignoring
     * case. Returns false and leaves the selection alone when none match.
     */
    private fun setSelectedValue(spinner: Spinner?, value: String?): Boolean {
        val count: Int = spinner!!.count
        for (i in 0 until count) {
            if (spinner.getItemAtPosition(i).toString().equals(value, ignoreCase = true)
            ) {
                spinner.setSelection(i)
                return true
            }
        }

        return false
    }

    /**
     * Returns the spinner position of the type id, or 0 when the id is not in paymentTypes.
     */
    private fun getPaymentIndex(type: Int): Int {
        for (i in 0 until paymentTypes!!.size) {
            if (type == paymentTypes!![i].id) {
                return i
            }
        }

        return 0
    }

    /**
     * Returns the position of the exact, case-sensitive name match, otherwise the last index,
     * which setBanksAndPaymentTypes always fills with "Others".
     */
    private fun getBankNameIndex(bankName: String?): Int {
        val value: Int = (this.banks?.size ?: 1) - 1

        for (i in this.banks!!.indices) {
            if (this.banks!![i].name.equals(bankName)) {
                return i
            }
        }

        return value
    }

    /**
     * Reading the selection also writes its id into mInstrument.type, so updateSubViewsVisibility
     * and the date handlers keep the instrument's type in step with the spinner.
     */
    private fun getPaymentType(): InstrumentTypeModel? {
        val type = this.paymentTypeSpinner?.selectedItem as InstrumentTypeModel?
        if (type != null) {
            this.mInstrument?.type = type.id
        }
        return type
    }

    /**
     * Sets field visibility and labels for the selected payment type. Each branch changes only the
     * views it names, so a view a branch does not mention keeps the state left by the previous
     * type. An unknown or missing type runs no branch, and only the other-bank and
     * other-relationship updates at the end apply.
     */
    private fun updateSubViewsVisibility() {
        val paymentType = getPaymentType()

        // "No cheque" hides the whole cheque layout and the developer account info, leaving the
        // inner groups untouched.
        if (paymentType != null && paymentType.id == BKInstrument.InstrumentType.NO_CHEQUE.id) {
            this@BookingPaymentDetailsView.llChequeLayout?.visibility = GONE
            this@BookingPaymentDetailsView.llDevAccountInfo?.visibility = GONE
        } else if (paymentType != null && paymentType.id == BKInstrument.InstrumentType.CHEQUE.id) {
            // show amount reference view
            if (this.booking.isEoi) {
                this.amountReferenceView?.visibility = GONE
            } else {
                this.amountReferenceView?.visibility = VISIBLE
            }

            this.llLayout1?.visibility = VISIBLE
            this.llLayout2?.visibility = VISIBLE

            this.telegraphicTransferNoteTV?.visibility = GONE
            this.noNameSwitchContainer?.visibility = VISIBLE
            this.tvDocumentName?.text = this.context.getText(R.string.check_image)
            this.llChequeLayout?.visibility = VISIBLE
            this.chequeFromSameBuyerContainerView?.visibility = VISIBLE
            this.llDevAccountInfo?.visibility = GONE
            this.chequeDateContainerView?.visibility = VISIBLE
            this.imageContainerView?.visibility = VISIBLE
            this.bankInDateContainerView?.visibility = VISIBLE
            this.cardCompanyContainer?.visibility = GONE
            if (this.booking.isSale) {
                this.tvChequeDate?.appendRedAsterisk()
            } else {
                this.tvChequeDate?.removeRedAsterisk()
            }
            this.tvCheckNo?.text = this.context.getText(R.string.cheque_no_mandatory)
            this.chequeFromSameBuyerTitle?.text =
                this.context.getString(R.string.cheque_from_same_buyer)
            this.tvNameOfAccountHolderText?.text =
                this.context.getText(R.string.name_of_account_holder_as_reflected_mandatory)
        } else if (paymentType != null && paymentType.id == BKInstrument.InstrumentType.CASHIERS.id) {
            // show amount reference view
            if (this.booking.isEoi) {
                this.amountReferenceView?.visibility = GONE
            } else {
                this.amountReferenceView?.visibility = VISIBLE
            }

            this.llLayout1?.visibility = VISIBLE
            this.llLayout2?.visibility = VISIBLE

            this.telegraphicTransferNoteTV?.visibility = GONE

            // Cashier's order: like a cheque, except the no-name switch and the same-buyer switch
            // are hidden.
            this.noNameSwitchContainer?.visibility = GONE
            this.tvDocumentName?.text =
                this.context.getText(R.string.cashier_s_order_image_mandatory)
            this.llChequeLayout?.visibility = VISIBLE
            this.chequeFromSameBuyerContainerView?.visibility = GONE
            this.llDevAccountInfo?.visibility = GONE
            this.chequeDateContainerView?.visibility = VISIBLE
            this.imageContainerView?.visibility = VISIBLE
            this.bankInDateContainerView?.visibility = VISIBLE
            this.cardCompanyContainer?.visibility = GONE
            if (this.booking.isSale) {
                tvChequeDate?.appendRedAsterisk()
            } else {
                tvChequeDate?.removeRedAsterisk()
            }
            this.tvCheckNo?.text = this.context.getText(R.string.cashier_s_order_no_mandatory)
            this.chequeFromSameBuyerTitle?.text =
                this.context.getString(R.string.cashier_order_from_same_buyer)
            this.tvNameOfAccountHolderText?.text =
                this.context.getText(R.string.name_of_account_holder_mandatory)
        } else if (paymentType != null && paymentType.id == BKInstrument.InstrumentType.TELEGRAPHIC_TRANSFER.id) {
            // Telegraphic transfer shows its note and hides both date fields, so neither
            // cheque_date nor a bank-in date is picked for it.
            this.llLayout1?.visibility = VISIBLE
            this.llLayout2?.visibility = VISIBLE

            this.telegraphicTransferNoteTV?.visibility = VISIBLE
            this.chequeFromSameBuyerContainerView?.visibility = GONE
            this.noNameSwitchContainer?.visibility = GONE
            this.llChequeLayout?.visibility = VISIBLE
            this.chequeDateContainerView?.visibility = GONE
            this.bankInDateContainerView?.visibility = GONE
            this.imageContainerView?.visibility = VISIBLE
            this.cardCompanyContainer?.visibility = GONE
            this.chequeFromSameBuyerTitle?.text =
                this.context.getString(R.string.transaction_from_same_buyer)
            this.tvDocumentName?.text = this.context.getString(R.string.transfer_image)
            this.llDevAccountInfo?.visibility = GONE
            this.tvCheckNo?.text = this.context.getText(R.string.transaction_no_mandatory)
            this.tvNameOfAccountHolderText?.text = this.context.getText(R.string.name_of_account_holder_mandatory)
        } else if (paymentType != null && paymentType.id == BKInstrument.InstrumentType.CASH_IN.id) {
            // Cash-in hides the first field group and keeps only the bank-in slip image and the
            // second group.
            this.llLayout1?.visibility = GONE
            this.llLayout2?.visibility = VISIBLE

            this.telegraphicTransferNoteTV?.visibility = GONE
            this.chequeFromSameBuyerContainerView?.visibility = GONE
            this.imageContainerView?.visibility = VISIBLE
            this.cardCompanyContainer?.visibility = GONE
            this.llDevAccountInfo?.visibility = GONE
            this.llChequeLayout?.visibility = VISIBLE
            this.chequeDateContainerView?.visibility = GONE
            this.noNameSwitchContainer?.visibility = GONE
            this.chequeDateContainerView?.visibility = GONE
            this.bankInDateContainerView?.visibility = GONE
            this.tvDocumentName?.text = this.context.getString(R.string.bank_in_slip)
            this.llDevAccountInfo?.visibility = GONE
        } else if (paymentType != null && paymentType.id == BKInstrument.InstrumentType.GIRO.id) {
            // GIRO keeps the first group, without image or dates, and hides the second group.
            this.llLayout1?.visibility = VISIBLE
            this.llLayout2?.visibility = GONE

            this.telegraphicTransferNoteTV?.visibility = GONE
            this.chequeFromSameBuyerContainerView?.visibility = GONE
            this.chequeNoContainertView?.visibility = VISIBLE
            this.nameOfAccountHolderContainertView?.visibility = VISIBLE
            this.noNameSwitchContainer?.visibility = VISIBLE
            this.llChequeLayout?.visibility = VISIBLE
            this.llDevAccountInfo?.visibility = GONE
            this.chequeDateContainerView?.visibility = GONE
            this.imageContainerView?.visibility = GONE
            this.bankInDateContainerView?.visibility = GONE
            this.cardCompanyContainer?.visibility = GONE
            this.tvCheckNo?.text = this.context.getText(R.string.transaction_no_mandatory)
            this.tvNameOfAccountHolderText?.text =
                this.context.getText(R.string.name_of_account_holder_mandatory)
        } else if (paymentType != null && paymentType.id == BKInstrument.InstrumentType.DEBIT_CARD.id) {
            // Debit card uses the number field for the card number and the name field for the name
            // on the card.
            this.llLayout1?.visibility = VISIBLE
            this.llLayout2?.visibility = VISIBLE

            this.telegraphicTransferNoteTV?.visibility = GONE
            this.chequeFromSameBuyerContainerView?.visibility = VISIBLE
            this.chequeNoContainertView?.visibility = VISIBLE
            this.nameOfAccountHolderContainertView?.visibility = VISIBLE
            this.noNameSwitchContainer?.visibility = GONE
            this.llChequeLayout?.visibility = VISIBLE
            this.llDevAccountInfo?.visibility = GONE
            this.chequeDateContainerView?.visibility = GONE
            this.chequeFromSameBuyerTitle?.text =
                this.context.getString(R.string.card_from_same_buyer)
            this.imageContainerView?.visibility = GONE
            this.bankInDateContainerView?.visibility = GONE
            this.cardCompanyContainer?.visibility = GONE
            this.tvCheckNo?.text = this.context.getText(R.string.debit_card_no_mandatory)
            this.tvNameOfAccountHolderText?.text =
                this.context.getText(R.string.name_as_in_card_mandatory)
        } else if ((paymentType != null) && (paymentType.id == BKInstrument.InstrumentType.FAST_CASH.id) || (paymentType
                != null) && (paymentType.id == BKInstrument.InstrumentType.PAYNOW_OTHERS.id)) {
            this.llLayout1?.visibility = VISIBLE
            this.llLayout2?.visibility = VISIBLE

            this.telegraphicTransferNoteTV?.visibility = GONE
            this.noNameSwitchContainer?.visibility = VISIBLE
            this.imageContainerView?.visibility = VISIBLE
            this.chequeDateContainerView?.visibility = GONE
            this.bankInDateContainerView?.visibility = GONE
            this.chequeFromSameBuyerContainerView?.visibility = VISIBLE
            this.llChequeLayout?.visibility = VISIBLE
            this.tvDocumentName?.text = this.context.getString(R.string.upload_document)
            this.chequeFromSameBuyerTitle?.text =
                this.context.getString(R.string.transaction_from_same_buyer)
            this.llDevAccountInfo?.visibility = VISIBLE
            this.cardCompanyContainer?.visibility = GONE
            this.tvCheckNo?.text = this.context.getText(R.string.transaction_no_mandatory)
            this.tvNameOfAccountHolderText?.text =
                this.context.getText(R.string.name_of_account_holder_mandatory)
            this.updateDeveloperAccountInfo((paymentType != null) &&
                    (paymentType.id == BKInstrument.InstrumentType.PAYNOW_OTHERS.id))
        } else if (paymentType != null && paymentType.id == BKInstrument.InstrumentType.BANK_TRANSFER.id) {
            this.llLayout1?.visibility = VISIBLE
            this.llLayout2?.visibility = VISIBLE

            this.telegraphicTransferNoteTV?.visibility = GONE
            this.chequeFromSameBuyerContainerView?.visibility = VISIBLE
            this.noNameSwitchContainer?.visibility = GONE
            this.chequeDateContainerView?.visibility = GONE
            this.bankInDateContainerView?.visibility = VISIBLE
            this.imageContainerView?.visibility = VISIBLE
            this.llChequeLayout?.visibility = VISIBLE
            this.cardCompanyContainer?.visibility = GONE
            this.llDevAccountInfo?.visibility = GONE
            this.chequeFromSameBuyerTitle?.text =
                this.context.getString(R.string.transaction_from_same_buyer)
            this.tvDocumentName?.text = this.context.getString(R.string.transfer_image)
            this.bankInDateTextView?.text = this.context.getString(R.string.date_received)
            this.tvCheckNo?.text = this.context.getText(R.string.transaction_no_mandatory)
            this.tvNameOfAccountHolderText?.text =
                this.context.getText(R.string.name_of_account_holder_mandatory)
        } else if (paymentType != null && paymentType.id == BKInstrument.InstrumentType.CASH.id) {
            // Cash hides both inner groups and the image, leaving only what is outside them in the
            // cheque layout.
            this.llLayout1?.visibility = GONE
            this.llLayout2?.visibility = GONE

            this.telegraphicTransferNoteTV?.visibility = GONE
            this.chequeFromSameBuyerContainerView?.visibility = GONE
            this.imageContainerView?.visibility = GONE
            this.cardCompanyContainer?.visibility = GONE
            this.llChequeLayout?.visibility = VISIBLE
            this.llDevAccountInfo?.visibility = GONE
        } else if (paymentType != null && paymentType.id == BKInstrument.InstrumentType.CREDIT_CARD.id) {
            // Credit card is the only type that shows the card-company spinner. The number label
            // asks for the last four digits.
            this.llLayout1?.visibility = VISIBLE
            this.llLayout2?.visibility = VISIBLE

            this.telegraphicTransferNoteTV?.visibility = GONE
            this.chequeFromSameBuyerContainerView?.visibility = VISIBLE
            this.chequeNoContainertView?.visibility = VISIBLE
            this.nameOfAccountHolderContainertView?.visibility = VISIBLE
            this.noNameSwitchContainer?.visibility = GONE
            this.llChequeLayout?.visibility = VISIBLE
            this.llDevAccountInfo?.visibility = GONE
            this.chequeDateContainerView?.visibility = GONE
            this.imageContainerView?.visibility = GONE
            this.bankInDateContainerView?.visibility = GONE
            this.cardCompanyContainer?.visibility = VISIBLE
            this.chequeFromSameBuyerTitle?.text =
                this.context.getString(R.string.card_from_same_buyer)
            this.tvCheckNo?.text =
                this.context.getText(R.string.credit_card_no_last_4_digits_only_mandatory)
            this.tvNameOfAccountHolderText?.text =
                this.context.getText(R.string.name_as_in_card_mandatory)
        }

        // update Bank
        val isOtherBank =
            this.banksSpinner?.selectedItem.toString()
                .equals(this.context.getString(R.string.others), ignoreCase = true)
        this.otherBanksContainerView?.visibility = if (isOtherBank) VISIBLE else GONE

        // update  Other Relationship
        val isOther = this.relationshipSpinner?.selectedItem.toString()
            .equals(this.context.getString(R.string.others), ignoreCase = true)
        this.otherRelationshipContainertView?.visibility = if (isOther) VISIBLE else GONE
    } // <> updateSubViewsVisibility

    /**
     * Builds two parallel columns: labels in tvAccountTitle and values in tvAccountValue, one line
     * each, so each label sits beside its value. The remark reference is the property short code
     * followed by the sale unit number without hyphens; for example, "ABC" and unit "12-34" give
     * "ABC1234". Without an account, only the "no bank account" message is shown and the value
     * column is emptied. Nothing happens until a booking is set.
     */
    private fun updateDeveloperAccountInfo(isForPayNow: Boolean) {
        // prepare project info
        if (this::booking.isInitialized) {
            val mBankInfo = StringBuilder()
            val mAccInfo = StringBuilder()
            val account: PropertyAccountsModel? = this.booking.property?.propertyAccountForUEN
            if (account != null) {
                mBankInfo.append(this.context.getString(R.string.bank_name_colon))
                mBankInfo.append("\n")
                mBankInfo.append(this.context.getString(R.string.account_number_colon))
                mBankInfo.append("\n")
                mBankInfo.append(this.context.getString(R.string.project_account_name_colon))
                mBankInfo.append("\n")
                mBankInfo.append(this.context.getString(R.string.uen_no_colon))
                mBankInfo.append("\n")
                mBankInfo.append(this.context.getString(R.string.instruction_to_your_buyer))

                mAccInfo.append(account.bankName)
                mAccInfo.append("\n")
                mAccInfo.append(account.accountNo)
                mAccInfo.append("\n")
                mAccInfo.append(account.accountName)
                mAccInfo.append("\n")
                mAccInfo.append(account.uen)
                mAccInfo.append("\n")
                val shortCode: String = booking.property?.shortCode ?: ""
                var unitNo = ""
                if (booking.units != null) {
                    for (u in booking.units!!) {
                        // The unit is found by matching booking.saleUnitId. When no unit matches,
                        // the reference is the short code alone.
                        if (u.id == this.booking.saleUnitId) {
                            u.unitNoToDisplay(true)?.let {
                                unitNo = it.replace("-", "")
                            }
                            break
                        }
                    }
                }
                mAccInfo.append(this.context.getString(R.string.please_enter_s_in_the_remark_when_performing_transaction, "${shortCode}${unitNo}"))
            } else {
                mBankInfo.append(
                    this.context.getString(R.string.no_bank_account_found_please_ask_your_developer_to_setup_bank_account))
            }

            this.tvAccountTitle?.text = mBankInfo.toString()
            this.tvAccountValue?.text = mAccInfo.toString()

            // Load QRImage
            this.loadDocument(account)
        }
    } // <> updateDeveloperAccountInfo

    /**
     * Hides the QR image and its label when there is no account, the account id is 0 or the QR uri
     * is empty. Otherwise they become visible only once a secure link is returned; a failed
     * request leaves their previous visibility.
     */
    private fun loadDocument(bankAccount: PropertyAccountsModel?) {
        if (bankAccount == null || bankAccount.id == 0 || bankAccount.qrcUri == null ||
            bankAccount.qrcUri!!.isEmpty()
        ) {
            this.ivQRCode?.setImageBitmap(null)
            this.ivQRCode?.visibility = GONE
            this.tvQrCode?.visibility = GONE
            return
        }

        val manager = RetrofitManager.getInstance()
        manager!!.getSecureLinkForDoc(
            // asset type of the developer account QR code
            AssetModelType.PROPERTY_ACCOUNT_QRCODE,
                bankAccount.id,
                object : ICallback<BKSecureDocumentModel> {
                    override fun onComplete(
                        error: Error?,
                        response: Response<BasicResponseModel<BKSecureDocumentModel>>?
                    ) {
                        if (error == null && response?.body() != null && response.body()!!.success) {
                            this@BookingPaymentDetailsView.ivQRCode?.visibility = VISIBLE
                            this@BookingPaymentDetailsView.tvQrCode?.visibility = VISIBLE
                            val uri = response.body()!!.data!!.url
                            ImageLoader.loadImageWithPredefineUrl(
                                this@BookingPaymentDetailsView.context,
                                uri, this@BookingPaymentDetailsView.ivQRCode, true
                            )
                        }
                    }
                })
    } // <> loadDocument
    // endregion

    // region Listeners
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (parent?.id) {
            R.id.banksSp -> {
                val isOther = this.banksSpinner?.selectedItem.toString()
                    .equals(this.context.getString(R.string.others), ignoreCase = true)
                this.otherBanksContainerView?.visibility = if (isOther) VISIBLE else GONE

                // The spinner's text is stored as the bank name. When "Others" is picked, a name
                // already in the other-bank field is used instead, and the afterTextChanged
                // watcher replaces it with the typed name once text is entered.
                if (mInstrument != null) {
                    mInstrument!!.bankName =
                        if (isOther && !TextUtils.isEmpty(this.otherBanksEditText?.text)) this.otherBanksEditText?.text?.toString()
                        else this.banksSpinner?.selectedItem?.toString()
                }
            }
            R.id.paymentTypeSp -> {
                this.updateSubViewsVisibility()
            }
            R.id.relationshipsSp -> {
                val isOther = this.relationshipSpinner?.selectedItem.toString()
                    .equals(this.context.getString(R.string.others), ignoreCase = true)
                this.otherRelationshipContainertView?.visibility = if (isOther) VISIBLE else GONE
                if (this.mInstrument != null) {
                    // Picking "Others" takes the relationship from the free-text field, which is
                    // empty until text is entered, and the free-text watcher then keeps it updated.
                    mInstrument!!.relationshipWithAccountHolder =
                        if (isOther) (this.otherRelationshipEditText?.text?.toString() ?: "") else this.relationshipSpinner?.selectedItem?.toString()
                }
            }
            // Stores the id of the selected payee. Index 0 is the blank BKBuyerModel added by
            // setRelationShip.
            R.id.nonBuyerPayeeSp -> {
                if (this.mInstrument != null) {
                    this.mInstrument!!.nonBuyerPayeeId =
                        (this.nonBuyerPayeeSp?.selectedItem as BKBuyerModel?)?.id
                }
            }
            // Stores the spinner text as the company, the same form setSelectedValue matches when
            // the value is restored.
            R.id.cardCompanySp -> {
                if (this.mInstrument != null) {
                    this.mInstrument?.creditCardCompany =
                        this.cardCompanySp?.selectedItem?.toString()
                }
            }
        }

    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    /**
     * One Calendar per date field is shared by the dialog and its listener. Reopening the picker
     * therefore starts at the last date chosen in that field, or today at first.
     */
    private fun setDatePickerOnTouch(dateView: View?) {
        val calendar = Calendar.getInstance()
        val dateListener =
            DatePickerDialog.OnDateSetListener { _, year, month, day ->
                calendar[Calendar.YEAR] = year
                calendar[Calendar.MONTH] = month
                calendar[Calendar.DAY_OF_MONTH] = day
                val myCalendar = calendar.time
                this@BookingPaymentDetailsView.updateDate(myCalendar, dateView)
            }

        dateView!!.setOnClickListener { view ->
            val datePickerDialog = DatePickerDialog(
                view.context, dateListener, calendar[Calendar.YEAR], calendar[Calendar.MONTH],
                calendar[Calendar.DAY_OF_MONTH]
            )
            // For the bank-in field on any type other than bank transfer, a stored cheque date,
            // parsed as dd/MM/yyyy, becomes the earliest date the picker allows.
            if (this.bankInDateEditText != null && dateView.id == this@BookingPaymentDetailsView.bankInDateEditText?.id) {
                if (this.getPaymentType() == null || this.getPaymentType()!!.id != BKInstrument.InstrumentType.BANK_TRANSFER.id) {
                    if (this.mInstrument?.cheque_date != null && this.mInstrument?.cheque_date!!.isNotEmpty()) {
                        datePickerDialog.datePicker.minDate =
                            Util.getDateObject(this.mInstrument?.cheque_date!!, "dd/MM/yyyy").time
                    }
                }
            }

            // getButton is called after show, once the dialog has created its buttons, and is
            // still null-checked before recolouring.
            datePickerDialog.show()
            if (datePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE) != null) {
                datePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE)
                    .setTextColor(ContextCompat.getColor(this.context, R.color.app_blue_color))
            }
            if (datePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE) != null) {
                datePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE)!!
                    .setTextColor(ContextCompat.getColor(this.context, R.color.app_blue_color))
            }
        }
    }

    /**
     * Writes the date to the field as dd/MM/yyyy in the default locale, the same format
     * setBindViews produces. The cheque-date field fills cheque_date. The other field fills
     * receiving_date for bank transfers and bank_in_date otherwise, mirroring how setBindViews
     * shares that field.
     */
    private fun updateDate(date: Date, dateView: View?) {
        val dateFormat = "dd/MM/yyyy"
        val sdf = SimpleDateFormat(dateFormat, Locale.getDefault())

        if (dateView == null || dateView is TextView) {
            val tvDate = dateView as TextView?
            tvDate?.text = sdf.format(date.time)

            if (tvDate?.id == this.chequeDateEditText?.id) {
                this.mInstrument?.cheque_date = tvDate?.text.toString()
            } else {
                if (this.getPaymentType() != null && this.getPaymentType()!!.id == BKInstrument.InstrumentType.BANK_TRANSFER.id) {
                    this.mInstrument?.receiving_date = tvDate?.text.toString()
                } else {
                    this.mInstrument?.bank_in_date = tvDate?.text.toString()
                }
            }
        }
    }
    // endregion
}
