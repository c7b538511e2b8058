/*
 * Shows a list of documents in a dialog and, when one is tapped, downloads it to local storage and
 * opens it. The list is drawn by BuyerDocumentsAdapter, which reports taps back through this
 * dialog's listener methods. A tapped document follows one of two paths. Documents of kind 24 are
 * downloaded straight from their own URI. Every other document first asks the API for a secure
 * link and then downloads from that link. Both buttons only close the dialog.
 */
package com.evlenia.android.features.dms.developerLiveStackView.views

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.evlenia.android.R
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.features.agents.eoi.models.BKDocument
import com.evlenia.android.features.agents.eoi.models.BKSecureDocumentModel
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.dms.developerProperties.adapters.BuyerDocumentsAdapter
import com.evlenia.android.features.properties.models.assetsmodel.BaseAssetModel
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util
import com.wg.helperlibrary.interfaces.IApiCallback
import com.wg.helperlibrary.views.AnyButton
import retrofit2.Response

class DeveloperAllEoisDownloadDocumentsDialog(val mActivity: Activity, val allDocuments: ArrayList<BaseAssetModel>) : Dialog(mActivity, R.style.Dialog_90), BuyerDocumentsAdapter.DocumentsActionClickListener {

    private var btnProceed: AnyButton? = null
    private var btnCancel: AnyButton? = null
    private var rvDocuments: RecyclerView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_download_sample_documents_dialog)

        btnProceed = findViewById(R.id.btnProceed)
        btnCancel = findViewById(R.id.btnCancel)
        rvDocuments = findViewById(R.id.rvDocuments)

        rvDocuments?.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        // This dialog is passed as the adapter's click listener, so list taps arrive in
        // onViewDocumentClick and onDeleteClick.
        rvDocuments?.adapter = BuyerDocumentsAdapter(allDocuments, true, this)

        btnProceed?.setOnClickListener {

            dismiss()

        }

        btnCancel?.setOnClickListener {
            dismiss()
        }
    }

    override fun onViewDocumentClick(buyerDocument: BaseAssetModel, position: Int) {
        if (buyerDocument is BKDocument) {

            // Documents of kind 24 are downloaded straight from their file URI, without a secure link
            if (buyerDocument.documentKind == 24) {
                // The file URI is used twice here: once to name the local file and once as the
                // download URL.
                downloadAndShowDocument(buyerDocument.file_uri, buyerDocument.file_uri)
                return
            }

            // The document's type and id pick the secure link, and file_uri is passed on only to
            // name the local file.
            callSecureLinkAPI(buyerDocument.type, buyerDocument.id, buyerDocument.file_uri)
        }
    }

    /**
     * The progress indicator is shown before the request and hidden when it completes. The
     * download starts only when the response succeeds and its body has data. Any other outcome
     * ends after the indicator is hidden.
     */
    private fun callSecureLinkAPI(doc_type: Int, doc_id: Int, file_url: String?) {
        ProgressDialogUtil.show(mActivity)

        val apiInterface = RetrofitManager.getInstance()
        apiInterface?.getSecureLinkForDoc(
            doc_type,
            doc_id,
            object : ICallback<BKSecureDocumentModel> {
                override fun onComplete(
                    err: Error?,
                    response: Response<BasicResponseModel<BKSecureDocumentModel>>?
                ) {
                    ProgressDialogUtil.hide()
                    if (null != response && response.isSuccessful) {
                        if (response.body()?.data != null) {
                            val url = response.body()?.data

                            downloadAndShowDocument(file_url, url?.url)
                        }
                    }
                }
            })

    }

    /**
     * Returns at once unless both strings are non-empty. file_url gives the local file name and
     * url is the address actually downloaded.
     */
    private fun downloadAndShowDocument(file_url: String?, url: String?) {
        if (file_url.isNullOrEmpty() || url.isNullOrEmpty()) {
            return
        }

        var fileName = Util.getFileNamefromUrl(file_url)

        // A name with no extension is treated as a PDF, so "brochure" becomes "brochure.pdf" and
        // later opens in the PDF viewer.
        if (!fileName.contains(".")) {
            fileName += ".pdf"
        }

        val file = Util.storeDownloadedFiles(mActivity, fileName)
        // Any earlier copy with the same name is removed so the download writes a fresh file.
        if (file.exists()) {
            file.delete()
        }

        // Without storage permission nothing is downloaded and no message is shown.
        if (Util.isStoragePermissionGranted(mActivity)) {
            ProgressDialogUtil.show(context)
            RetrofitManager.getInstance()?.downloadFileWithDynamicUrlSync(url, file.absolutePath, object : IApiCallback {
                override fun onSuccess(result: Any?) {
                    ProgressDialogUtil.hide()
                    file?.let {
                        // The viewer is chosen by extension, ignoring case, so "plan.JPG" opens as
                        // an image. Files with any other extension are downloaded but not opened.
                        if (it.absolutePath.endsWith(".pdf", true)) {
                            Util.showPDFFile(mActivity, file)
                        } else if (it.absolutePath.endsWith(".jpg", true) || it.absolutePath.endsWith(".jpeg", true) || it.absolutePath.endsWith(".png", true) || it.absolutePath.endsWith(".webp", true)) {
                            Util.showImageFile(mActivity, file)
                        }
                    }
                }

                override fun onFail(result: Any?) {
                    ProgressDialogUtil.hide()
                    Util.showAlertMessage(context, context.getString(R.string.error), context.getString(R.string.some_error_msg))
                }

            })
        }
    }

    /**
     * Delete taps from the adapter are ignored.
     */
    override fun onDeleteClick(buyerDocument: BaseAssetModel, position: Int) {
        return
    }
}
