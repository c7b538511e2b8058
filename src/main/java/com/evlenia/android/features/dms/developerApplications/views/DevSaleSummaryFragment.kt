/*
 * Shows the developer sale currently held by DeveloperSalesManager as a vertical list, and handles
 * the actions that rows of that list send back. A DevSaleSummaryPresenter is built and attached in
 * onCreate, initialised once the view exists, and detached in onDestroy. The fragment implements
 * IDevSaleSummaryView: showProgressDialog toggles the progress dialog, and setData wraps the
 * manager's sale, property, unit and brokers into a BKSalesDataModel for DevSaleSummaryAdapter.
 * Row clicks arrive through OnRowsButtonClickListener. A download fetches a secure link, saves the
 * file to the public Downloads folder and offers to open it; regeneration reports its result in an
 * alert; a PDF view opens the URL inside the app.
 */
package com.evlenia.android.features.dms.developerApplications.views

import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlenia.android.R
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.databinding.FragmentDevSaleSummaryBinding
import com.evlenia.android.features.agents.eoi.models.BKSalesDataModel
import com.evlenia.android.features.agents.eoi.models.BKSecureDocumentModel
import com.evlenia.android.features.booking.base.models.BKSaleAsset
import com.evlenia.android.features.booking.base.models.BKSaleModel
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.common.ui.fragments.BaseFragment
import com.evlenia.android.features.common.ui.views.TitleBar
import com.evlenia.android.features.dms.developerApplications.DeveloperSalesManager
import com.evlenia.android.features.dms.developerApplications.adapters.DevSaleSummaryAdapter
import com.evlenia.android.features.dms.developerApplications.interfaces.IDevSaleSummaryView
import com.evlenia.android.features.dms.developerApplications.presenters.DevSaleSummaryPresenter
import com.evlenia.android.features.portfolio.models.PropertyUnitModel
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.util.DialogUtils
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util
import com.wg.helperlibrary.interfaces.IApiCallback
import java.io.File
import retrofit2.Response

class DevSaleSummaryFragment : BaseFragment(), IDevSaleSummaryView, DevSaleSummaryAdapter.OnRowsButtonClickListener {
    /**
     * Assigned in onCreateView; being lateinit, any access before that throws.
     */
    private lateinit var binding: FragmentDevSaleSummaryBinding
    /**
     * Nullable and built in onCreate, so view-setup code reaches it with safe calls.
     */
    private var presenter: DevSaleSummaryPresenter? = null
    /**
     * Replaced with a new adapter every time populateData runs.
     */
    private lateinit var mAdapter: DevSaleSummaryAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both singletons must already exist, otherwise the !! throws here.
        presenter = DevSaleSummaryPresenter(RetrofitManager.getInstance()!!,
            DeveloperSalesManager.shared()!!
        )
        // Paired with detachView in onDestroy, so one attachment spans the whole fragment
        // instance, including any recreation of its view.
        presenter!!.attachView(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root itself; the
        // root is also kept in BaseFragment's mFragmentView.
        binding = FragmentDevSaleSummaryBinding.inflate(inflater, container, false)
        mFragmentView = binding.root
        return mFragmentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, including after a configuration change, since each
        // fragment instance has its own presenter.
        binding.btnClose.visibility = View.VISIBLE
        // Both this button and the toolbar back button finish the hosting activity rather than
        // popping the fragment.
        binding.btnClose.setOnClickListener {
            requireActivity().finish()
        }
        // Runs after binding exists, so any view callback the presenter makes can already use the
        // views.
        presenter?.init()
    }

    override fun setTitleBar(toolbar: TitleBar) {
        toolbar.showBackButton { requireActivity().finish() }
        toolbar.showMiddleLogo(R.drawable.company_logo)
    }

    override fun showProgressDialog(show: Boolean) {
        // Showing is immediate, but hiding is posted 2000 ms later on the main looper. For
        // example, show(false) at t=0 closes the dialog at about t=2000 ms, and the posted hide
        // still runs even if a later call showed the dialog again.
        if (show) ProgressDialogUtil.show(context)
        else {
            Handler(Looper.getMainLooper()).postDelayed({ ProgressDialogUtil.hide() }, 2000)
        }
    }

    override fun setData() {
        // The vertical layout manager is set before populateData attaches an adapter.
        val manager = LinearLayoutManager(activity)
        manager.orientation = RecyclerView.VERTICAL
        binding.dataRecyclerView.layoutManager = manager
        populateData()
    }

    /**
     * Each non-null manager field becomes a one-element list, while brokers is passed through as
     * is; a null field leaves the model's default. For example, with a sale present and the unit
     * null, sales holds one entry and units is left untouched. The final !! requires shared() to
     * be non-null.
     */
    fun populateData(){
        var bkSalesDataModel = BKSalesDataModel()
        if (DeveloperSalesManager.shared()?.saleModel!=null){
            bkSalesDataModel.sales= arrayListOf(DeveloperSalesManager.shared()?.saleModel!!)
        }
        if (DeveloperSalesManager.shared()?.property!=null){
            bkSalesDataModel.properties= arrayListOf(DeveloperSalesManager.shared()?.property!!)
        }
        if (DeveloperSalesManager.shared()?.unit!=null){
            bkSalesDataModel.units= arrayListOf(DeveloperSalesManager.shared()?.unit!!)
        }
        if (DeveloperSalesManager.shared()?.brokers!=null){
            bkSalesDataModel.brokers=DeveloperSalesManager.shared()?.brokers
        }
        // Passing the fragment as listener routes row button clicks to onDownloadClick,
        // onReGenerateClick and onBuyerDocPDFViewClick.
        mAdapter = DevSaleSummaryAdapter(bkSalesDataModel, DeveloperSalesManager.shared()!!,  this@DevSaleSummaryFragment)
        binding.dataRecyclerView.adapter = mAdapter
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.detachView()
    }

    override fun onDownloadClick(bkSaleAsset: BKSaleAsset) {
        // A null asset id is dropped inside callSecureLinkAPI without any feedback.
        callSecureLinkAPI(bkSaleAsset?.id)
    }
    override fun onReGenerateClick(bkSaleAsset: BKSaleAsset) {
        // Calls ProgressDialogUtil directly rather than showProgressDialog, so the callback hides
        // the dialog at once with no 2-second delay.
        ProgressDialogUtil.show(context)
        RetrofitManager.getInstance()
            ?.reGenerateBuyerParticulars(bkSaleAsset.saleId,
                object : ICallback<BKSaleAsset> {
                    override fun onComplete(
                        error: Error?,
                        response: Response<BasicResponseModel<BKSaleAsset>>?
                    ) {
                        // Only an Error carrying mException counts as a failure; no error, or an
                        // Error with a null mException, shows the success alert.
                        if (error?.mException != null) {
                            Util.showAlertMessage(requireContext(), getString(R.string.error), error.toString())
                        } else {
                            Util.showAlertMessage(
                                requireContext(),
                                getString(R.string.success),
                                getString(R.string.buyer_particulars_regenerated_successfully)
                            )
                        }
                        // Runs on both branches, after the alert has been shown.
                        ProgressDialogUtil.hide()
                    }
                })
    }
    override fun onBuyerDocPDFViewClick(url: String?) {
        // A null or empty URL does nothing; otherwise mainActivity must be an AppCompatActivity,
        // or the cast throws.
        if (!url.isNullOrEmpty()){
            Util.DownloadAndShowPDFDocInApp(
                url,
                mainActivity as AppCompatActivity
            )
        }
    }
    private fun callSecureLinkAPI(documentId: Int?) {
        // With a null id, no progress dialog is shown and no request is made.
        if (documentId != null) {
            ProgressDialogUtil.show(context)
            RetrofitManager.getInstance()!!.getSecureLinkForDoc(
                2,
                documentId,
                object : ICallback<BKSecureDocumentModel> {
                    override fun onComplete(
                        error: Error?,
                        response: Response<BasicResponseModel<BKSecureDocumentModel>>?
                    ) {
                        val dataModel = response?.body()?.data
                        // When a URL is present, the progress dialog stays up and
                        // downloadAndOpenData takes over; otherwise it is hidden with no message,
                        // and this includes the error case.
                        if (dataModel?.url != null) {
                            downloadAndOpenData(dataModel.url ?: "")
                        } else {
                            ProgressDialogUtil.hide()
                        }
                    }
                })
        }
    }

    private fun downloadAndOpenData(fileUrl: String) {
        // This path runs only when Util reports storage permission. The else branch hides the
        // progress dialog left open by callSecureLinkAPI.
        if (Util.isStoragePermissionGranted(requireActivity())) {
            ProgressDialogUtil.show(context)
            // The target file sits in the public Downloads folder and is named from the URL.
            val file =
                File(
                    Environment
                        .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                    Util.getFileNamefromUrl(fileUrl)
                )
            file?.let {
                // A file with the same name is removed first, so the download writes a fresh copy.
                if (it.exists()) {
                    it.delete()
                }
            }
            RetrofitManager.getInstance()
                ?.downloadFileWithDynamicUrlSync(fileUrl, file.absolutePath,
                    object : IApiCallback {
                        override fun onSuccess(data: Any?) {
                            // On success, the progress dialog is hidden and a dialog shows the
                            // saved path; its OK action opens the file with Util.showPDFFile.
                            ProgressDialogUtil.hide()
                            DialogUtils.showDialogWithCustomPositiveNegativeButtonName(
                                context,
                                getString(R.string.file_downloaded),
                                getString(
                                    R.string.file_have_been_downloaded_you_can_access_file_from_following_path,
                                    file.absoluteFile
                                ),
                                { _, _ ->
                                    Util.showPDFFile(
                                        requireActivity(),
                                        file
                                    )
                                },
                                null,
                                R.string.ok,
                                null,
                                false
                            )
                        }
                        override fun onFail(erroMsg: Any?) {
                            // Any failure shows the generic error text; context!! requires the
                            // fragment to still be attached.
                            ProgressDialogUtil.hide()
                            Util.showAlertMessage(
                                context!!,
                                getString(R.string.error),
                                getString(R.string.some_error_msg)
                            )
                        }
                    })
        } else {
            // Without permission nothing is downloaded, and only the progress dialog is closed.
            ProgressDialogUtil.hide()
        }
    }
}
