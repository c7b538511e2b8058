/*
 * Lists a launch's EOIs through a presenter and edits them from this fragment. onCreate resolves
 * the launch id and property, builds RegisterAndBallotingListingPresenter and attaches this view;
 * onDestroy detaches it. onViewCreated wires refresh and the two scan buttons, then
 * resetDataAndFetchAgain asks the presenter for data, which comes back through setData, with
 * results of later changes through updateQueueResponse and deleteEOIResponse. The scan dialog
 * searches only the EOIs already loaded in eoiResponseModel. Registering goes through
 * CounterBookingManager and reloads the list; queueing and alias edits go through the presenter.
 */
package com.evlenia.android.features.booking.registerballoting.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager

import com.evlenia.android.R
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.databinding.DialogEoiExternalNoBinding
import com.evlenia.android.databinding.DialogScanToQueueBinding
import com.evlenia.android.databinding.DialogWithSingleInputBinding
import com.evlenia.android.databinding.FragmentRegisterAndBallotingListingBinding
import com.evlenia.android.features.agents.eoi.enums.EOIStatus
import com.evlenia.android.features.agents.eoi.models.EOIListResponseModel
import com.evlenia.android.features.agents.eoi.models.EOIModel
import com.evlenia.android.features.agents.eoi.models.EOIResponseModel
import com.evlenia.android.features.agents.eoi.models.PropertyLaunchModel
import com.evlenia.android.features.booking.counterbooking.CounterBookingManager
import com.evlenia.android.features.booking.registerballoting.adapters.RegisterAndBallotingListingAdapter
import com.evlenia.android.features.booking.registerballoting.interfaces.IRegisterAndBallotingListingView
import com.evlenia.android.features.booking.registerballoting.presenters.RegisterAndBallotingListingPresenter
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.common.ui.fragments.BaseFragment
import com.evlenia.android.features.common.ui.views.TitleBar
import com.evlenia.android.features.common.views.LoadMoreRecyclerView
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util

import retrofit2.Response

/**
 * The register and balloting day of a property launch: its registered and verified EOIs. An EOI
 * is registered by its number when the buyer turns up (scan to register), then joins the ballot
 * queue (scan to queue, the server giving the next queue number) or is given a queue number by
 * hand. Each EOI's external number can be edited. The EOI number comes from the EOI's barcode;
 * with no camera scanner here it is typed into the same field.
 */
class RegisterAndBallotingListingFragment : BaseFragment(), IRegisterAndBallotingListingView,
    RegisterAndBallotingListingAdapter.OnItemClickListener {

    private lateinit var binding: FragmentRegisterAndBallotingListingBinding
    private var mPresenter: RegisterAndBallotingListingPresenter? = null
    private var mAdapter: RegisterAndBallotingListingAdapter? = null
    /**
     * Taken from ApplicationState or the arguments in onCreate, and replaced by setPropertyData
     * when the presenter supplies one.
     */
    private var property: Property? = null
    private var propertyLaunchModel: PropertyLaunchModel? = null
    /**
     * The latest page set from the presenter. Scan lookups search only this, so an EOI not loaded
     * yet cannot be found.
     */
    private var eoiResponseModel: EOIListResponseModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stays 0 when the arguments hold no propertyLaunch key.
        var propertyLaunchId = 0
        arguments?.let {
            if (it.containsKey("propertyLaunch")) {
                propertyLaunchModel = it.getSerializable("propertyLaunch") as PropertyLaunchModel?
                propertyLaunchId = propertyLaunchModel?.id ?: it.getInt("extra_asset_id_string", 0)
            }
            // The full property detail is kept in ApplicationState by the sales menu; the argument
            // is the listing's copy.
            property = ApplicationState.getInstance().propertyTempData ?: it.getSerializable("property") as Property?
        }
        // An empty Property stands in when none was passed, since the presenter takes a non-null
        // one.
        mPresenter = RegisterAndBallotingListingPresenter(RetrofitManager.getInstance()!!, propertyLaunchId, property ?: Property())
        mPresenter!!.attachView(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRegisterAndBallotingListingBinding.inflate(inflater, container, false)
        // Hands the no-content view to BaseFragment.
        noContentView = binding.viewNoContent
        binding.rvPropertiesLoadMoreRecycler.setLayoutManager(LinearLayoutManager(context))
        binding.rvPropertiesLoadMoreRecycler.addLoadMoreView = false
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvTitle.text = property?.name
        // Pull to refresh drops the loaded list and starts again from the presenter's init.
        binding.sRefresh.setOnRefreshListener { resetDataAndFetchAgain() }
        binding.btnScanToRegister.setOnClickListener { showScanDialog(true) }
        binding.btnScanToQueue.setOnClickListener { showScanDialog(false) }
        resetDataAndFetchAgain()
    }

    override fun setTitleBar(toolbar: TitleBar) {
        toolbar.showBackButton { activity?.finish() }
    }

    private fun resetDataAndFetchAgain() {
        // Cleared so a scan during the reload cannot match the old list.
        eoiResponseModel = null
        mPresenter?.init()
    }

    override fun setData(projectName: String?, eoiResponseModel: EOIListResponseModel?) {
        binding.sRefresh.isRefreshing = false
        ProgressDialogUtil.hide()
        this.eoiResponseModel = eoiResponseModel
        // A null model or an empty list both show the no-data view.
        if (eoiResponseModel?.agentEoi.isNullOrEmpty()) {
            binding.rvPropertiesLoadMoreRecycler.adapter = null
            // Dropping the adapter means the next non-empty result builds a new one instead of
            // updating a detached one.
            mAdapter = null
            binding.rvPropertiesLoadMoreRecycler.visibility = View.GONE
            binding.viewNoContent.visibility = View.VISIBLE
            binding.viewNoContent.setText(getString(R.string.api_no_data_msg))
            return
        }
        if (mAdapter == null) {
            // agentEoi was just found non-empty, so the model is non-null here.
            mAdapter = RegisterAndBallotingListingAdapter(projectName, eoiResponseModel!!, this, property)
            binding.rvPropertiesLoadMoreRecycler.adapter = mAdapter
        } else {
            // Later results go through the existing adapter's update instead of replacing it.
            mAdapter?.update(eoiResponseModel)
        }
        binding.rvPropertiesLoadMoreRecycler.visibility = View.VISIBLE
        binding.viewNoContent.visibility = View.GONE
        // Ends any load-more in progress so the next page can be requested.
        binding.rvPropertiesLoadMoreRecycler.onLoadingMoreFinish()
    }

    override fun setPropertyData(property: Property) {
        this.property = property
    }

    override fun updateQueueResponse(isShowSuccess: Boolean, string: String) {
        ProgressDialogUtil.hide()
        if (isShowSuccess) {
            Util.showToast(getString(R.string.success))
        } else if (string.isNotEmpty()) {
            Util.showAlertMessage(requireContext(), getString(R.string.error), string)
        }
    }

    override fun setLoadMoreListener(loadMoreListener: LoadMoreRecyclerView.LoadMoreListener) {
        binding.rvPropertiesLoadMoreRecycler.enableAutoLoadMore(loadMoreListener)
    }

    override fun disableLoadMore() {
        binding.rvPropertiesLoadMoreRecycler.disableAutoLoadMore()
    }

    override fun deleteEOIResponse(isSuccessful: Boolean) {
        ProgressDialogUtil.hide()
        // Success shows nothing here; only failure raises an alert.
        if (!isSuccessful) {
            Util.showAlertMessage(requireContext(), getString(R.string.error), getString(R.string.some_error_msg))
        }
    }

    override fun onAliasClick(view: View, id: Int, eoiModel: EOIModel) {
        val dialogBinding = DialogEoiExternalNoBinding.inflate(layoutInflater)
        // Not cancelable, so only Cancel or a valid Proceed closes it.
        val dialog = AlertDialog.Builder(requireContext()).setView(dialogBinding.root).setCancelable(false).create()
        dialog.show()
        dialogBinding.tvEoiNumber.text = eoiModel.eoiNo
        dialogBinding.etExternalNo.setText(eoiModel.extNo)
        // Puts the cursor after the existing external number.
        dialogBinding.etExternalNo.setSelection(dialogBinding.etExternalNo.length())
        dialogBinding.btnCancel.setOnClickListener { dialog.dismiss() }
        dialogBinding.btnProceed.setOnClickListener {
            // An empty value keeps the dialog open with an alert.
            if (dialogBinding.etExternalNo.text.isNullOrEmpty()) {
                Util.showAlertMessage(requireContext(), getString(R.string.error), getString(R.string.please_enter_external_no))
                return@setOnClickListener
            }
            ProgressDialogUtil.show(context)
            mPresenter?.updateEOIAlias(eoiModel, dialogBinding.etExternalNo.text.toString())
            // The dialog closes at once; the result arrives through the presenter's callbacks.
            dialog.dismiss()
        }
    }

    override fun onEnterQueueClick(view: View, id: Int, eoiModel: EOIModel) {
        val dialogBinding = DialogWithSingleInputBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(requireContext()).setView(dialogBinding.root).setCancelable(false).create()
        dialog.show()
        dialogBinding.tvTitle.text = getString(R.string.enter_queue_no)
        dialogBinding.tvDescription.text = eoiModel.eoiNo
        // Prefilled with the current queue number, or left blank when none is set.
        dialogBinding.etText.setText(eoiModel.queueNo?.toString() ?: "")
        dialogBinding.btnCancel.setOnClickListener { dialog.dismiss() }
        dialogBinding.btnProceed.setOnClickListener {
            // Only emptiness is checked; the trimmed text goes to the presenter as a string.
            val queueNo = dialogBinding.etText.text?.toString()?.trim()
            if (queueNo.isNullOrEmpty()) {
                Util.showAlertMessage(requireContext(), getString(R.string.error), getString(R.string.please_enter, getString(R.string.enter_queue_no)))
                return@setOnClickListener
            }
            ProgressDialogUtil.show(context)
            mPresenter?.updateEOIQueueNumber(eoiModel.id.toString(), queueNo)
            dialog.dismiss()
        }
    }

    /**
     * Takes an EOI number (scanned from the EOI's barcode, or typed). Registering needs a verified
     * EOI of this listing; queueing needs a registered one, and leaves the queue number to the
     * server.
     */
    private fun showScanDialog(isForRegister: Boolean) {
        val dialogBinding = DialogScanToQueueBinding.inflate(layoutInflater)
        // Unlike the other dialogs this one stays cancelable, so tapping outside closes it.
        val dialog = AlertDialog.Builder(requireContext()).setView(dialogBinding.root).create()
        dialogBinding.tvTitle.text = getString(if (isForRegister) R.string.scan_to_register else R.string.scan_to_queue)
        // The camera view is hidden; the EOI number is typed.
        dialogBinding.svCamera.visibility = View.GONE
        dialogBinding.etEOINumber.hint = getString(R.string.enter_eoi_no)
        dialogBinding.ivCancel.setOnClickListener { dialog.dismiss() }
        dialogBinding.etEOINumber.setOnEditorActionListener { textView, actionId, _ ->
            if (actionId != EditorInfo.IME_ACTION_DONE && actionId != EditorInfo.IME_ACTION_GO) return@setOnEditorActionListener false
            val eoiNo = textView.text?.toString()?.trim() ?: ""
            val requiredStatus = if (isForRegister) EOIStatus.VERIFIED else EOIStatus.REGISTERED
            // Case-insensitive, but the status must match; e.g. a VERIFIED EOI "ab12" is found by
            // "AB12" when registering but not when queueing.
            val eoi = eoiResponseModel?.agentEoi?.firstOrNull { it.eoiNo.equals(eoiNo, ignoreCase = true) && it.eoiStatus == requiredStatus }
            if (eoi == null) {
                // On a miss the dialog stays open so another number can be entered.
                Util.showAlertMessage(requireContext(), getString(R.string.error), getString(R.string.eoi_no_s_not_found, eoiNo))
            } else {
                dialog.dismiss()
                if (isForRegister) registerEOI(eoi) else queueEOI(eoi)
            }
            // True consumes the action so the keyboard does not handle it again.
            true
        }
        dialog.show()
    }

    private fun registerEOI(eoi: EOIModel) {
        ProgressDialogUtil.show(context)
        CounterBookingManager.updateEOIStatus(eoi.id.toString(), property?.id, EOIStatus.REGISTERED.status, iCallback = object : ICallback<EOIResponseModel> {
            override fun onComplete(error: Error?, response: Response<BasicResponseModel<EOIResponseModel>>?) {
                ProgressDialogUtil.hide()
                // The fragment may be gone by the time the response arrives, and requireContext
                // would then throw.
                if (!isAdded) return
                if (error?.mException != null) {
                    Util.showAlertMessage(requireContext(), getString(R.string.error), error.toString())
                } else if (response?.isSuccessful == true) {
                    // The whole list is fetched again so the EOI shows its new status.
                    resetDataAndFetchAgain()
                } else {
                    Util.showAlertMessage(requireContext(), getString(R.string.error), getString(R.string.some_error_msg))
                }
            }
        })
    }

    private fun queueEOI(eoi: EOIModel) {
        ProgressDialogUtil.show(context)
        // The result comes back through updateQueueResponse, which hides this progress.
        mPresenter?.updateEOIQueueNumber(eoi.id.toString(), null)
    }

    override fun onDestroy() {
        // Pairs with attachView in onCreate.
        mPresenter?.detachView()
        super.onDestroy()
    }
}
