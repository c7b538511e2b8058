/*
 * Lets a user look up an existing buyer by email, passport number, national ID or mobile number,
 * or by EOI number when launched in family mode, and then carry on with the current booking. Each
 * search goes through SearchForBuyerPresenter, which reports back through setData, setErrorData
 * and showOrHideProgressBar. A found buyer is kept in bkBuyerData and shown through
 * BookingSearchBuyerAdapter, whose row callbacks open email or SMS auth dialogs or return a chosen
 * EOI to the caller. The proceed button either asks the presenter for the found buyer's booking
 * overview or goes straight to an empty buyer particulars screen. A buyers-list result updates the
 * current Booking and then navigates on.
 */
package com.evlenia.android.features.buyers

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlenia.android.R
import com.evlenia.android.databinding.ActivitySearchBuyerBinding
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerModel
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyersListModel
import com.evlenia.android.features.agents.eoi.enums.EOIStatus
import com.evlenia.android.features.agents.eoi.models.EOIModel
import com.evlenia.android.features.booking.auth2fa.interfaces.BookingAuthCallback
import com.evlenia.android.features.booking.auth2fa.responses.OpenSaleSessionResponse
import com.evlenia.android.features.booking.auth2fa.views.BookingAuthDialog
import com.evlenia.android.features.booking.base.manager.Booking
import com.evlenia.android.features.booking.base.manager.BookingManager
import com.evlenia.android.features.booking.searchbuyer.BookingSearchBuyerAdapter
import com.evlenia.android.features.booking.searchbuyer.interfaces.IBookingSearchBuyerView
import com.evlenia.android.features.booking.searchbuyer.models.BKBuyerData
import com.evlenia.android.features.booking.searchbuyer.views.SearchResultBuyerExistingEOIView
import com.evlenia.android.features.booking.searchbuyer.views.SearchResultBuyerView
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.common.ui.activities.BaseActivity
import com.evlenia.android.features.common.ui.views.RadioGridGroup
import com.evlenia.android.features.common.ui.views.TitleBar
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.managers.navigation.Destination
import com.evlenia.android.managers.navigation.NavigationManager
import com.evlenia.android.util.DialogUtils
import com.evlenia.android.util.ExtensionMethods.convertToArrayList
import com.evlenia.android.util.ExtensionMethods.isValidEmail
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util
import java.io.Serializable

class SearchForBuyer : BaseActivity(), IBookingSearchBuyerView {
    /**
     * Inflated in onCreate; every listener and callback below reads views through it, so none may
     * run before onCreate.
     */
    private lateinit var binding: ActivitySearchBuyerBinding
    /**
     * Created on the first result that has a buyer and reused by later searches, until a family
     * search with no EOIs clears it.
     */
    private var mAdapter: BookingSearchBuyerAdapter? = null
    private var mPresenter: SearchForBuyerPresenter? = null
    private var loadMoreRecyclerView: RecyclerView? = null
    /**
     * Last search result; proceedNext uses its buyer to decide between the overview request and a
     * blank particulars screen.
     */
    private var bkBuyerData:BKBuyerData?=null
    /**
     * Read from the "isForFamily" intent extra in onCreate, before initButtonListeners, which uses
     * it to pick the layout and the proceed button state.
     */
    var isForFamily=false
    private val searchResultBuyerViewCallback = object : SearchResultBuyerView.SearchResultBuyerViewCallback {
        // In family mode proceeding is done by selecting an EOI, so this click is ignored there.
        override fun onClickProceed(buyerData: BKBuyerData?) {
            if (!isForFamily)
            binding.btnProceed.performClick()
        }

        override fun onClickAccessByEmail(buyerData: BKBuyerData?) {
            // The !! operators throw if the row has no buyer or no email contact, so rows must
            // only offer this action when those are present.
            BookingAuthDialog(
                this@SearchForBuyer,
                buyerData!!.buyer!!.id,
                buyerData.buyer!!.emailContact!!.value,
                "email",
                authCallback
            ).show()
        }

        override fun onClickAccessBySms(buyerData: BKBuyerData?) {
            BookingAuthDialog(
                this@SearchForBuyer,
                buyerData!!.buyer!!.id,
                buyerData.buyer!!.phone1ContactInfo!!.value,
                "phone",
                authCallback
            ).show()
        }
    }
    private val searchResultEoiCallBack = object : SearchResultBuyerExistingEOIView.SearchResultBuyerExistingEOIViewCallback {
        // Returns the chosen buyer and EOI to the activity that started this one, under the extras
        // "buyer" and "eoi".
        override fun onClickSelect(buyerData: BKBuyerModel?, eoiModel: EOIModel) {
            val output = Intent().apply {//Pass the data to the activity called for result
                putExtra("buyer", buyerData as Serializable)
                putExtra("eoi", eoiModel as Serializable)
            }
            // Result code 1004 lets the caller tell an EOI selection apart from the 1002 result
            // set in onActivityResult.
            setResult(1004, output)
            finish()
        }

        override fun onClickAccessByEmail(buyerData: BKBuyerData?) {
            BookingAuthDialog(
                this@SearchForBuyer,
                buyerData!!.buyer!!.id,
                buyerData.buyer!!.emailContact!!.value,
                "email",
                authCallback
            ).show()
        }

        override fun onClickAccessBySms(buyerData: BKBuyerData?) {
            BookingAuthDialog(
                this@SearchForBuyer,
                buyerData!!.buyer!!.id,
                buyerData.buyer!!.phone1ContactInfo!!.value,
                "phone",
                authCallback
            ).show()
        }
    }

    /**
     * Shared by all four auth dialogs opened from result rows.
     */
    private val authCallback = object : BookingAuthCallback {
        override fun authSuccess(saleData: OpenSaleSessionResponse?) {
            binding.btnProceed.isEnabled = true
            // Clicking proceed runs proceedNext, so a successful auth goes on with the stored
            // buyer; in family mode it only shows the select-EOI prompt.
            binding.btnProceed.performClick()
        }

        // Resending a code needs no action from this activity.
        override fun authResend(authMethod: String, bookingAuthDialog: BookingAuthDialog) {
        }

        override fun authFailed(error: Error?) {
            Util.showAlertMessage(
                this@SearchForBuyer,
                getString(R.string.error),
                error.toString()
            )
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchBuyerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        mToolbar = findViewById<View>(R.id.toolbar) as TitleBar
        mToolbar?.showMiddleLogo(R.drawable.company_logo)
        mToolbar?.showBackButton {
            finish()
        }

        // The presenter is attached before any button can trigger a search, so its results reach
        // this view.
        mPresenter = SearchForBuyerPresenter(RetrofitManager.instance!!)
        mPresenter!!.attachView(this)
        //link the mobile number field to the country code picker
        binding.ccpMobileNoNoSearch.registerCarrierNumberEditText( binding.etMobileSearch)
        // Later code uses this with !!, so the layout must contain rv_search_items.
        loadMoreRecyclerView = findViewById(R.id.rv_search_items)
        loadMoreRecyclerView!!.layoutManager = LinearLayoutManager(this@SearchForBuyer)
        // Must come before initButtonListeners, which reads isForFamily.
        isForFamily=intent.getBooleanExtra("isForFamily",false)
        initButtonListeners()
        // Base layout from the large_device resource: four radio columns and horizontal input rows
        // on large devices, two columns and vertical rows otherwise.
        if (resources.getBoolean(R.bool.large_device)) {
            binding.radioGroupSearchTypes.columnCount=4
            binding.llEmailSearch.orientation=LinearLayout.HORIZONTAL
            binding.llMobileSearch.orientation=LinearLayout.HORIZONTAL

        } else {
            binding.radioGroupSearchTypes.columnCount=2
            binding.llEmailSearch.orientation=LinearLayout.VERTICAL
            binding.llMobileSearch.orientation=LinearLayout.VERTICAL
        }
        // Uses the same label text the title gets when this option is picked in the listener.
        binding.nricRadioButton.text = Util.nricOrNationalIdString(null, true)

        // Runs after the base layout so that, on devices Util does not count as large, the current
        // orientation decides the grid.
        radioGridConfiguration()
    }

    private fun initButtonListeners() {

        // Shows the mobile input row for the mobile option and the shared text row for the others,
        // changing its title to match; the mobile branch keeps the old title.
        binding.radioGroupSearchTypes.setOnCheckedChangeListener(object :
            RadioGridGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: RadioGridGroup, checkedId: Int) {
                if (checkedId == binding.mobileRadioButton.id) {
                    binding.llEmailSearch.visibility = View.GONE
                    binding.llMobileSearch.visibility = View.VISIBLE
                } else if (checkedId == binding.passportRadioButton.id) {
                    binding.llEmailSearch.visibility = View.VISIBLE
                    binding.llMobileSearch.visibility = View.GONE
                    binding.searchTitleTextView.text = resources.getString(R.string.passport_no)
                } else if (checkedId == binding.nricRadioButton.id) {
                    binding.llEmailSearch.visibility = View.VISIBLE
                    binding.llMobileSearch.visibility = View.GONE
                    binding.searchTitleTextView.text = Util.nricOrNationalIdString(null, true)
                } else {
                    binding.llEmailSearch.visibility = View.VISIBLE
                    binding.llMobileSearch.visibility = View.GONE
                    binding.searchTitleTextView.text = resources.getString(R.string.email)
                }
            }
        })
        binding.btnCancel.setOnClickListener {
            finish()
        }

        // One button serves the email, passport and national ID options, which share
        // etEmailSearch; in family mode the text is sent as an EOI number with no format check.
        binding.btnEmail.setOnClickListener {
            if (isForFamily){
                searchEOI(binding.etEmailSearch.text.toString())
            }else {
                // Only an email search needs text that passes as an email.
                if (binding.passportRadioButton.isChecked || binding.nricRadioButton.isChecked || binding.etEmailSearch.text.toString().isValidEmail()) {
                    searchService(
                        binding.etEmailSearch.text.toString(),
                        when {
                            binding.passportRadioButton.isChecked -> {
                                "individual_passport_no"
                            }
                            binding.nricRadioButton.isChecked -> {
                                "individual_national_id"
                            }
                            else -> {
                                "email_contact_value"
                            }
                        }
                    )
                } else {
                    Util.showAlertMessage(
                        this, getString(R.string.error),
                        getString(R.string.please_enter_valid_email_address)
                    )

                }
            }
        }

        binding.btnMobileNo.setOnClickListener {
            // The full number comes from the country code picker linked to etMobileSearch in
            // onCreate; a null number becomes "", which searchService rejects with an alert.
            searchService(binding.ccpMobileNoNoSearch.formattedFullNumber ?: "", "phone1_contact_value")
        }
        binding.btnProceed.setOnClickListener {
            proceedNext()
        }

        // Family mode hides the search type choice and shows only the text row for the EOI number,
        // with proceed disabled until an auth succeeds.
        if (isForFamily){
            binding.label.visibility= View.GONE
            binding.radioGroupSearchTypes.visibility= View.GONE
            binding.llMobileSearch.visibility= View.GONE
            binding.llEmailSearch.visibility= View.VISIBLE
            binding.searchTitleTextView.text=getString(R.string.enter_eoi_no)
            binding.btnProceed.isEnabled = false
            binding.btnProceed.text = getString(R.string.booking_next_bg)
        }else{
            // Outside family mode proceed starts enabled, so the user can proceed with a new entry
            // without any search.
            binding.btnProceed.isEnabled = true
            binding.btnProceed.text = getString(R.string.proceed_with_new_entry)
        }
    }

    private fun searchService(value: String, searchType: String) {
        // Empty input never reaches the presenter; the launch id is 0 when there is no current
        // booking or launch.
        if (value.isNotEmpty()) {
            mPresenter?.getSearchResults(
                searchType,
                value,
                BookingManager.shared()?.current()?.launchModel?.id ?: 0
            )
        } else {
            Util.showAlertMessage(this, "", resources.getString(R.string.please_enter_text_to_search))
        }
    }

    private fun searchEOI(eoiNo: String) {
        if (eoiNo.isNotEmpty()) {
            // The property id is passed as is, so it is null when no booking is current.
            mPresenter?.getSearchEOIResults(eoiNo,BookingManager.shared()?.current()?.propertyId,
                BookingManager.shared()?.current()?.launchModel?.id ?: 0)
        } else {
            Util.showAlertMessage(this, "", resources.getString(R.string.please_enter_text_to_search))
        }
    }
    override fun setData(bkBuyerData: BKBuyerData?) {
        // Keeps only EOIs whose status is SUBMITTED, VERIFIED, REGISTERED or SUCCESSFUL; for
        // example, with one SUBMITTED EOI and one of another status, only the SUBMITTED one stays.
        if (isForFamily && bkBuyerData!=null) {
            //filter eois by status
            bkBuyerData.eois=bkBuyerData.eois?.filter { it.eoiStatus== EOIStatus.SUBMITTED||it.eoiStatus== EOIStatus.VERIFIED||it.eoiStatus== EOIStatus.REGISTERED||it.eoiStatus== EOIStatus.SUCCESSFUL }?.convertToArrayList()
        }
        // The filter in the family branch mutates the caller's object in place, so the stored data
        // holds the filtered eois.
        this.bkBuyerData = bkBuyerData
        // A result with no buyer counts as not found and shows the error message.
        if (bkBuyerData != null && bkBuyerData.buyer != null) {
            if (isForFamily)
             // This path returns before showData, so the list and error message keep the
             // visibility they had before this search.
             if (bkBuyerData.eois?.isNotEmpty() != true){
                 // The adapter and mAdapter are both dropped here, so a later search creates a
                 // new adapter and attaches it to the RecyclerView.
                 loadMoreRecyclerView?.adapter=null
                 mAdapter = null
                 return
             }

            // The first result builds the adapter with both row callbacks; later results only swap
            // in the new data.
            if (mAdapter == null) {
                mAdapter= BookingSearchBuyerAdapter(
                    bkBuyerData,
                    searchResultBuyerViewCallback,
                    searchResultEoiCallBack,
                    isForFamily
                )
                loadMoreRecyclerView!!.adapter = mAdapter
            } else {
                mAdapter!!.updateData(bkBuyerData);
            }
            showData(true, bkBuyerData)
        } else {
            showData(false)
        }

    }

    override fun setData(bKBuyersListModel: BKBuyersListModel?) {
        // Only the first buyer in the list is used; an empty or null list shows the retry error.
        val buyer = bKBuyersListModel?.buyers
        if (!buyer.isNullOrEmpty()) {
            val buyer = buyer[0]
            // The buyer profile is updated first, then the booking's buyer list is saved, with the
            // progress dialog shown until that save reports back.
            BookingManager.shared()?.current()?.updateBuyerProfile(buyer)
            ProgressDialogUtil.show(this)
            BookingManager.shared()?.current()?.updateBuyers(BookingManager.shared()?.current()?.buyers, null, object : Booking.BookingDataUpdateInterface {
                override fun onSuccess() {
                    ProgressDialogUtil.hide()
                    val params = HashMap<String, Any?>()
                    params["current_buyer_id"] = buyer.id
                    // A companyId of 0 is treated as no company, so cooperate_buyer_id is left out
                    // of the params.
                    if (buyer.companyId != 0) {
                        params["cooperate_buyer_id"] = buyer.companyId
                    }

                    val destination = Destination("BOOKING_BUYER_PARTICULARS", params, 100)

                    // Opened with request code 100; when it returns, onActivityResult finishes
                    // this screen.
                    NavigationManager.instance!!.navigateTo(destination, this@SearchForBuyer)
                }

                override fun onFail(error: Error?) {
                    ProgressDialogUtil.hide()
                    Util.showToast(error.toString())
                }
            })
        } else {
            showErrorPopUp(resources.getString(R.string.an_error_occurred_please_retry))
        }

    }

    /**
     * A failed search is shown the same way as a search that found no buyer.
     */
    override fun setErrorData() {
        showData(false)
    }

    /**
     * @param show true if need to show progress bar or vice versa
     */
    override fun showOrHideProgressBar(show: Boolean) {
        if (show) {
            ProgressDialogUtil.show(this)
        } else {
            ProgressDialogUtil.hide()
        }
    }

    /**
     * Only acts on devices Util does not count as large, so the large-device layout set in
     * onCreate stays fixed through rotations.
     */
    private fun radioGridConfiguration() {
        if (!Util.isLargeDevice()) {
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                binding.radioGroupSearchTypes.columnCount=4
                binding.llEmailSearch.orientation=LinearLayout.HORIZONTAL
                binding.llMobileSearch.orientation=LinearLayout.HORIZONTAL
            } else {
                binding.radioGroupSearchTypes.columnCount=2
                binding.llEmailSearch.orientation=LinearLayout.VERTICAL
                binding.llMobileSearch.orientation=LinearLayout.VERTICAL
            }
        }
    }

    /**
     * Whatever screen returns and with whatever result, this screen answers its caller with 1002
     * and closes, so the user never comes back to the search.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        setResult(1002, null)
        finish()

    }

    /**
     * Re-applies the orientation-based grid when the configuration changes while the activity
     * stays alive.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        radioGridConfiguration()
    }

    override fun showErrorPopUp(error: String) {
        DialogUtils.showDialog(this@SearchForBuyer, "", error)
    }


    /**
     * In family mode the only way on is selecting an EOI row, so proceed just asks for that.
     */
    private fun proceedNext() {
        if (isForFamily){
            Util.showAlertMessage(this,null,getString(R.string.please_select_eoi))
        }else{
            if (bkBuyerData?.buyer != null) {
                // A found buyer is sent by id for its booking overview; with no stored buyer the
                // particulars screen opens with empty params and request code 1002.
                mPresenter?.getBookingOverviewFromApi(bkBuyerData!!.buyer!!.id.toString())
            } else {
                val params = HashMap<String, Any?>()
                val destination = Destination("BOOKING_BUYER_PARTICULARS", params, 1002)
                NavigationManager.instance!!.navigateTo(destination, this)
            }
        }
    }

    /**
     * Makes the result area visible and chooses between the list and the error message; every path
     * here leaves proceed enabled.
     */
    private fun showData(isSuccess: Boolean, bkBuyerData: BKBuyerData? = null) {
        binding.container2.visibility = View.VISIBLE

        if (isSuccess) {
            loadMoreRecyclerView!!.visibility = View.VISIBLE
            binding.tvErrorMessage.visibility = View.INVISIBLE
            if (bkBuyerData != null) {
                if (bkBuyerData.isBuyerAccessAvailable) {
                    binding.btnProceed.isEnabled = true
                } else {
                    binding.btnProceed.isEnabled = true
                }
            }
        } else {
            loadMoreRecyclerView!!.visibility = View.GONE
            binding.tvErrorMessage.visibility = View.VISIBLE
            binding.btnProceed.isEnabled = true

        }
    }

    /**
     * These user-message hooks of the view interface do nothing here; progress shows only through
     * showOrHideProgressBar.
     */
    override fun showUserMessageLoading(message: CharSequence) {

    }

    override fun showUserMessageError(message: CharSequence, autoHide: Boolean) {

    }
    override fun hideUserMessage() {

    }

    override fun showUserMessageSuccess(message: CharSequence, autoHide: Boolean) {

    }

    override fun showUserMessageRetry(message: CharSequence, listener: View.OnClickListener) {

    }

    override fun performRightBtnOperation() {

    }

    /**
     * Gives callers of the view interface this activity as its FragmentActivity.
     */
    override fun getActivityF(): FragmentActivity {
        return this
    }
}
