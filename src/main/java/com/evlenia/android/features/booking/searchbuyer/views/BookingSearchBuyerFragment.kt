/*
 * Lets the user search for an existing buyer by company registration number, passport number,
 * email or mobile number, shows the match in a list and, for an EOI booking, creates the EOI with
 * the chosen buyer before moving to the next step. Radio groups decide which search row is
 * visible, and each search button sends the typed value and a server field key to the presenter.
 * The presenter reports back through setData, setErrorData and showOrHideProgressBar. Picking a
 * buyer, either directly or after BookingAuthDialog succeeds, sets withBuyer and clicks Proceed,
 * so every path ends in proceedNext.
 */
package com.evlenia.android.features.booking.searchbuyer.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.evlenia.android.R
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.databinding.FragmentBookingSearchBuyerBinding
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerModel
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyersListModel
import com.evlenia.android.features.agents.eoi.models.EOIModel
import com.evlenia.android.features.agents.eoi.models.EOIResponseModel
import com.evlenia.android.features.booking.auth2fa.interfaces.BookingAuthCallback
import com.evlenia.android.features.booking.auth2fa.responses.OpenSaleSessionResponse
import com.evlenia.android.features.booking.auth2fa.views.BookingAuthDialog
import com.evlenia.android.features.booking.base.manager.Booking
import com.evlenia.android.features.booking.base.manager.BookingEOI
import com.evlenia.android.features.booking.base.views.BookingBaseFragment
import com.evlenia.android.features.booking.searchbuyer.BookingSearchBuyerAdapter
import com.evlenia.android.features.booking.searchbuyer.interfaces.IBookingSearchBuyerView
import com.evlenia.android.features.booking.searchbuyer.models.BKBuyerData
import com.evlenia.android.features.booking.searchbuyer.presenters.BookingSearchBuyerPresenter
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.managers.LoginManager
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.util.ExtensionMethods
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util
import retrofit2.Response

/**
 * Acts as the view for BookingSearchBuyerPresenter, which is attached in onCreate and detached in
 * onDestroy.
 */
class BookingSearchBuyerFragment: BookingBaseFragment(), IBookingSearchBuyerView {
    private var mPresenter: BookingSearchBuyerPresenter? = null
    /**
     * Created on the first result that has a buyer and then reused. createEOI reads its buyerData,
     * so it always holds the last buyer shown.
     */
    private var mAdapter: BookingSearchBuyerAdapter? = null
    private var loadMoreRecyclerView: RecyclerView? = null
    private var tvErrorMessage: TextView? = null
    /**
     * Assigned in onCreateView. The listeners set up in onViewCreated depend on it, so any use
     * before onCreateView throws.
     */
    private lateinit var binding: FragmentBookingSearchBuyerBinding

    private var btnProceed: Button? = null
    private var tvTitle: TextView? = null
    private var container_2: RelativeLayout? = null
    /**
     * Set to true only when the user proceeds from a result or passes authentication. createEOI
     * sends buyer ids only when it is true and otherwise creates the EOI with null.
     */
    private var withBuyer: Boolean = false
    private var ignoreBuyer: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws if RetrofitManager has no instance, so that singleton must be ready before
        // this fragment is created.
        mPresenter =
            BookingSearchBuyerPresenter(RetrofitManager.getInstance()!!)
        mPresenter!!.attachView(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentBookingSearchBuyerBinding.inflate(inflater, container, false)

        val view = binding.root

        // These nullable fields are the views that showData and showOrHideProgressBar change. The
        // radio groups and search rows are reached through binding instead.
        btnProceed = view.findViewById(R.id.btnProceed)
        tvTitle = view.findViewById(R.id.tvTitle)
        tvErrorMessage = view.findViewById(R.id.tvErrorMessage)
        loadMoreRecyclerView = view.findViewById<View>(R.id.rv_search_items) as RecyclerView
        container_2 = view.findViewById<View>(R.id.container_2) as RelativeLayout

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Replaces the literal placeholder "<username>" in the layout title with the login display
        // name, or with nothing when there is no auth model. For example, "Welcome, <username>"
        // becomes "Welcome, " when no name is available.
        tvTitle?.let {
            val text = it.text.toString()
            val username = LoginManager.getInstance()?.authModel?.displayName ?: ""
            val newText =
                text.replace("<username>", username)
            it.text = newText
        }
        initButtonListeners()
        // The layout manager is set here, before setData can assign an adapter.
        loadMoreRecyclerView!!.layoutManager = LinearLayoutManager(context)
    }

    private fun initButtonListeners() {
        // Links the country code picker to the mobile field, so that fullNumberWithPlus later
        // joins the chosen code with the typed digits.
        binding.ccpMobileNoNoSearch.registerCarrierNumberEditText(binding.etMobileSearch)

        // When Individual is chosen, only the nationality row is shown. Any other choice shows
        // only the company registration number row. Every other row is hidden, so no earlier
        // search row stays visible.
        binding.rgProfile.setOnCheckedChangeListener { group, checkedId ->
            when(checkedId) {
                binding.rbIndividual.id -> {
                    binding.llUENNoSearch.visibility = View.GONE
                    binding.llNationality.visibility = View.VISIBLE
                    binding.llPassportNoSearch.visibility = View.GONE
                    binding.llMobile.visibility = View.GONE
                    binding.llEmailSearch.visibility = View.GONE
                    binding.llMobileSearch.visibility = View.GONE
                }

                else -> {
                    binding.llUENNoSearch.visibility = View.VISIBLE
                    binding.llNationality.visibility = View.GONE
                    binding.llPassportNoSearch.visibility = View.GONE
                    binding.llMobile.visibility = View.GONE
                    binding.llEmailSearch.visibility = View.GONE
                    binding.llMobileSearch.visibility = View.GONE
                }
            }

            // Clears both the nationality and the contact choices, so the next nationality pick
            // starts from a clean state.
            resetRadioButtons(1)
        }

        // Singaporean shows the email/mobile choice row, and Foreigner shows the passport search
        // row. Each branch also tests isChecked, so a call for a button that has just been cleared
        // changes nothing.
        binding.rgNationality.setOnCheckedChangeListener { group, checkedId ->
            when(checkedId) {
                binding.rbSingaporean.id -> {
                    if (binding.rbSingaporean.isChecked) {
                        binding.llUENNoSearch.visibility = View.GONE
                        binding.llNationality.visibility = View.VISIBLE
                        binding.llPassportNoSearch.visibility = View.GONE
                        binding.llMobile.visibility = View.VISIBLE
                        binding.llEmailSearch.visibility = View.GONE
                        binding.llMobileSearch.visibility = View.GONE
                        resetRadioButtons(2)
                        return@setOnCheckedChangeListener
                    }
                }
            }

            if (binding.rbForeigner.isChecked){
                binding.llUENNoSearch.visibility = View.GONE
                binding.llNationality.visibility = View.VISIBLE
                binding.llPassportNoSearch.visibility = View.VISIBLE
                binding.llMobile.visibility = View.GONE
                binding.llEmailSearch.visibility = View.GONE
                binding.llMobileSearch.visibility = View.GONE
            }

            // Value 2 clears only the email/mobile choice and keeps the nationality selection that
            // was just made.
            resetRadioButtons(2)
        }

        // Email shows the email search row and Mobile shows the mobile search row. llMobile stays
        // visible in both cases so the user can switch between them.
        binding.rgMobile.setOnCheckedChangeListener { group, checkedId ->
            when(checkedId) {
                binding.rbEmail.id -> {
                    if (binding.rbEmail.isChecked) {
                        binding.llUENNoSearch.visibility = View.GONE
                        binding.llNationality.visibility = View.VISIBLE
                        binding.llPassportNoSearch.visibility = View.GONE
                        binding.llMobile.visibility = View.VISIBLE
                        binding.llEmailSearch.visibility = View.VISIBLE
                        binding.llMobileSearch.visibility = View.GONE
                        return@setOnCheckedChangeListener
                    }
                }
            }

            if (binding.rbMobile.isChecked){
                binding.llUENNoSearch.visibility = View.GONE
                binding.llNationality.visibility = View.VISIBLE
                binding.llPassportNoSearch.visibility = View.GONE
                binding.llMobile.visibility = View.VISIBLE
                binding.llEmailSearch.visibility = View.GONE
                binding.llMobileSearch.visibility = View.VISIBLE
            }
        }


        // Finishes the whole host activity, not just this fragment, so the booking flow is left
        // entirely.
        binding.btnCancel.setOnClickListener {
            val activity = activity
            activity?.finish()
        }

        // Each search button passes its text together with the server field key it searches on.
        binding.btnUENNo.setOnClickListener {
            searchService(binding.etUENNoSearch.text.toString(), "company_reg_no")
        }

        binding.btnPassportNo.setOnClickListener {
            searchService(binding.etPassportNoSearch.text.toString(), "individual_passport_no")
        }

        // Email is the only input checked for format before searching. The other inputs are
        // rejected only when they are empty.
        binding.btnEmail.setOnClickListener {
            if (ExtensionMethods.isValidEmail(binding.etEmailSearch.text.toString())) {
                searchService(binding.etEmailSearch.text.toString(), "email_contact_value")
            } else {
                Util.showAlertMessage(
                    requireContext(),
                    getString(R.string.error), getString(R.string.please_enter_valid_email_address)
                )
            }
        }

        binding.btnMobileNo.setOnClickListener {
            // Sends "+" followed by the country code and the digits, matched against
            // phone1_contact_value.
            val fullNumber = binding.ccpMobileNoNoSearch.fullNumberWithPlus
            searchService(fullNumber, "phone1_contact_value")
        }

        btnProceed?.setOnClickListener { proceedNext() }
    }

    /**
     * Value 1, used on a profile change, also clears the nationality buttons. Any other value
     * clears only the email and mobile buttons.
     */
    private fun resetRadioButtons(nextPage: Int) {
        binding.rbMobile.isChecked = false
        binding.rbEmail.isChecked = false

        if (nextPage == 1) {
            binding.rbForeigner.isChecked = false
            binding.rbSingaporean.isChecked = false
        }
    }


    private fun searchService(searchText: String, searchField: String) {
        // Text is not trimmed, so input made only of spaces is still sent.
        if (searchText.isNotEmpty()) {
            mPresenter?.let {
                // Falls back to event id 0 when there is no booking or launch model.
                val eventId = this.booking?.launchModel?.id ?: 0
                it.getSearchResults(searchField, searchText, eventId)
            }
        } else {
            val mContext = requireContext()
            Util.showAlertMessage(mContext, "", resources.getString(R.string.please_enter_text_to_search))
        }
    }

    override fun setData(bKBuyersListModel: BKBuyersListModel?) {
    }

    /**
     * A result is shown only when it carries a buyer. A null result, or one without a buyer, shows
     * the error message instead.
     */
    override fun setData(bkBuyerData: BKBuyerData?) {
        if (bkBuyerData?.buyer != null) {
            if (mAdapter == null) {
                mAdapter = BookingSearchBuyerAdapter(bkBuyerData, searchResultBuyerViewCallback, searchResultEoiCallBack)
                loadMoreRecyclerView!!.adapter = mAdapter
            } else {
                mAdapter!!.updateData(bkBuyerData)
                // Reassigns the adapter only if the RecyclerView's adapter is no longer this one.
                if (loadMoreRecyclerView!!.adapter !== mAdapter) loadMoreRecyclerView!!.adapter = mAdapter
            }
            showData(true, bkBuyerData)
        } else {
            showData(false)
        }
    }

    override fun setErrorData() {
        showData(false)
    }

    override fun showOrHideProgressBar(show: Boolean) {
        // Hides both the list and the error text while loading so that an old result is not shown.
        // Hiding the progress does not bring them back; setData or setErrorData does that.
        if (show) {
            ProgressDialogUtil.show(context)
            tvErrorMessage!!.visibility = View.GONE
            loadMoreRecyclerView!!.visibility = View.GONE
        } else {
            ProgressDialogUtil.hide()
        }
    }

    override fun showErrorPopUp(error: String) {
    }

    /**
     * For an EOI booking, creates the EOI first when it has none yet,
     * otherwise goes on to the next step.
     */
    override fun proceedNext() {
        // A local copy gives a stable reference, so the null checks and smart casts below hold.
        val booking = booking
        if (booking?.isEoi == true) {
            // An EOI with id 0 counts as not yet created, so this branch advances only for an EOI
            // that already exists with a real id.
            if (booking.eoi != null && booking.eoi!!.id != 0) {
                super.proceedNext()
                return
            }
            createEOI()
        }
    }

    private fun createEOI() {
        // This cast assumes the booking is a BookingEOI. proceedNext calls this only when isEoi is
        // true.
        val eoi = booking as BookingEOI?
        if (eoi != null) {
            ProgressDialogUtil.show(context)
            var buyerIdsJson: String? = null
            // Without withBuyer, buyerIdsJson stays null even when a result is on screen.
            if (mAdapter?.buyerData?.buyer != null && withBuyer) {
                val buyer = mAdapter!!.buyerData.buyer
                // For a corporate buyer only the first officer is used. For example, company buyer
                // 12 with individual buyer 34 gives "[[12,1],[34,2]]". When the officer list is
                // null or empty, buyerIdsJson stays null.
                if (buyer?.type == BKBuyerModel.BuyerType.CORPORATE) {
                    buyer.bkCompanyOfficerModels?.let {
                        if (it.isNotEmpty()) {
                            // [company buyer id, 1] and [individual buyer id, 2]
                            val models: MutableList<List<Int>> = ArrayList()
                            val companyBuyerEntry: MutableList<Int> = ArrayList()
                            companyBuyerEntry.add(it[0].companyBuyerId)
                            companyBuyerEntry.add(1)
                            models.add(companyBuyerEntry)
                            val individualBuyerEntry: MutableList<Int> = ArrayList()
                            individualBuyerEntry.add(it[0].individualBuyerId)
                            individualBuyerEntry.add(2)
                            models.add(individualBuyerEntry)
                            buyerIdsJson = Gson().toJson(models)
                        }
                    }
                } else {
                    // A non-corporate buyer is sent as its plain id string, such as "57", not as a
                    // JSON array.
                    buyerIdsJson = mAdapter!!.buyerData.buyer!!.id.toString()
                }
            }
            eoi.createEOI(buyerIdsJson,
                object : ICallback<EOIResponseModel> {
                    override fun onComplete(
                        error: Error?,
                        response: Response<BasicResponseModel<EOIResponseModel>>?
                    ) {
                        // The progress dialog is hidden on every outcome. Only a successful
                        // response with a body leads on. proceedNext then advances if the EOI now
                        // has a non-zero id, and otherwise calls createEOI again.
                        ProgressDialogUtil.hide()
                        if (response != null && response.isSuccessful && response.body() != null) {
                            proceedNext()
                        }
                    }
                })
        }
    }

    private fun showData(show:Boolean, mBuyer: BKBuyerData? = null) {
        // The results container is made visible on both outcomes, so it stays shown from the first
        // search onward.
        container_2?.visibility = View.VISIBLE

        if(show) {
            loadMoreRecyclerView!!.visibility = View.VISIBLE
            tvErrorMessage!!.visibility = View.INVISIBLE
            if(mBuyer != null){
                mBuyer.isBuyerAccessAvailable
            }
        } else {
            loadMoreRecyclerView!!.visibility = View.GONE
            tvErrorMessage!!.visibility = View.VISIBLE
        }
    }

    override fun currentRoute() = Booking.Route.SEARCH_BUYER

    override fun onDestroy() {
        // Detaches before super.onDestroy, pairing with the attach in onCreate.
        mPresenter?.let { it.detachView() }
        super.onDestroy()
    }

    /**
     * Both handlers open BookingAuthDialog with the buyer id, the contact value and the channel
     * string "email" or "phone". The !! operators throw if the buyer or that contact is missing.
     */
    private val searchResultBuyerViewCallback: SearchResultBuyerView.SearchResultBuyerViewCallback = object : SearchResultBuyerView.SearchResultBuyerViewCallback {
        override fun onClickAccessByEmail(buyerData: BKBuyerData?) {
            BookingAuthDialog(
                context!!,
                buyerData!!.buyer!!.id,
                buyerData.buyer!!.emailContact!!.value,
                "email",
                authCallback
            ).show()
        }

        override fun onClickAccessBySms(buyerData: BKBuyerData?) {
            BookingAuthDialog(
                context!!,
                buyerData!!.buyer!!.id,
                buyerData.buyer!!.phone1ContactInfo!!.value,
                "phone",
                authCallback
            ).show()
        }

        // The argument is ignored. createEOI takes the buyer from mAdapter, and clicking Proceed
        // sends this choice through the same proceedNext path as the button.
        override fun onClickProceed(buyerData: BKBuyerData?) {
            withBuyer = true
            btnProceed?.performClick()
        }
    }

    /**
     * Handles result rows for a buyer who already has an EOI, using the same authentication
     * dialogs as the plain buyer rows.
     */
    private val searchResultEoiCallBack: SearchResultBuyerExistingEOIView.SearchResultBuyerExistingEOIViewCallback =
        object : SearchResultBuyerExistingEOIView.SearchResultBuyerExistingEOIViewCallback {
            override fun onClickSelect(buyer: BKBuyerModel?, eoi: EOIModel) {

            }

            override fun onClickAccessByEmail(buyerData: BKBuyerData?) {
                BookingAuthDialog(
                    context!!,
                    buyerData!!.buyer!!.id,
                    buyerData.buyer!!.emailContact!!.value,
                    "email",
                    authCallback
                ).show()
            }

            override fun onClickAccessBySms(buyerData: BKBuyerData?) {
                BookingAuthDialog(
                    context!!,
                    buyerData!!.buyer!!.id,
                    buyerData.buyer!!.phone1ContactInfo!!.value,
                    "phone",
                    authCallback
                ).show()
            }
    }

    /**
     * Shared by every BookingAuthDialog opened here. The callbacks above read it only when a
     * dialog is opened, by which point all property initializers have run.
     */
    private val authCallback = object : BookingAuthCallback {
        override fun authFailed(error: Error?) {
            Util.showAlertMessage(
                context!!,
                getString(R.string.error), error.toString()
            )
        }

        override fun authSuccess(openSaleSessionResponse: OpenSaleSessionResponse?) {
            // A successful session response is not read. Success only marks the buyer as chosen
            // and goes through Proceed, the same as onClickProceed.
            withBuyer = true
            btnProceed?.performClick()
        }

        override fun authResend(authType: String, dialog: BookingAuthDialog) {
        }
    }
}
