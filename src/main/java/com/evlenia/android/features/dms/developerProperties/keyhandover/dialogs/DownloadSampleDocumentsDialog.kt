/*
 * Lists the key handover documents attached to a property and lets the user open each one or
 * answer the dialog with Proceed or Cancel. The document list comes from the property's key
 * handover settings and falls back to an empty list when the property or its settings are null.
 * Proceed and Cancel each report a positive or negative button code to the optional listener
 * before dismissing. Tapping a document starts a server download, and the finished file is opened
 * as a PDF or an image according to its extension.
 */
package com.evlenia.android.features.dms.developerProperties.keyhandover.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evlenia.android.R
import com.evlenia.android.features.dms.developerProperties.adapters.BuyerDocumentsAdapter
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.features.properties.models.assetsmodel.BaseAssetModel
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util
import com.wg.helperlibrary.interfaces.ITransferCallback
import com.wg.helperlibrary.views.AnyButton
import java.io.File

class DownloadSampleDocumentsDialog(
    val mActivity: Activity,
    val property: Property?,
    private val onClickListener: DialogInterface.OnClickListener?
) : Dialog(mActivity, R.style.Dialog_90),
    BuyerDocumentsAdapter.DocumentsActionClickListener {

    private var btnCancel: AnyButton? = null

    private var btnProceed: AnyButton? = null

    private var rvDocuments: RecyclerView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_download_sample_documents_dialog)

        btnProceed = findViewById<View>(R.id.btnProceed) as AnyButton
        btnCancel = findViewById<View>(R.id.btnCancel) as AnyButton
        rvDocuments = findViewById<View>(R.id.rvDocuments) as RecyclerView
        rvDocuments?.apply {
            // A null property, missing settings or null documents all yield an empty list, so the
            // adapter is always given a non-null list.
            val buyerDocs: ArrayList<BaseAssetModel> =
                property?.keyHandOverSettingsModel?.documents ?: arrayListOf<BaseAssetModel>()
            adapter = BuyerDocumentsAdapter(buyerDocs, true, this@DownloadSampleDocumentsDialog)
        }

        btnProceed?.setOnClickListener {
            // The listener is told before dismiss is called; with a null listener the button only
            // closes the dialog.
            onClickListener?.onClick(this, DialogInterface.BUTTON_POSITIVE)
            dismiss()
        }
        btnCancel?.setOnClickListener {
            onClickListener?.onClick(this, DialogInterface.BUTTON_NEGATIVE)
            dismiss()
        }
    }

    override fun onViewDocumentClick(buyerDocument: BaseAssetModel, position: Int) {
        downloadAndShowS3File(buyerDocument.file_uri)
    }

    override fun onDeleteClick(buyerDocument: BaseAssetModel, position: Int) {

    }

    private fun downloadAndShowS3File(fileUri: String?) {

        // A null or empty URI is ignored without any feedback to the user.
        if (fileUri.isNullOrEmpty().not()) {
            Util.downloadFileFromServer(mActivity, fileUri, object : ITransferCallback {
                override fun onTransferDone(obj: Any?, file: File?) {
                    ProgressDialogUtil.hide()
                    file?.let {
                        // Extensions are matched case-insensitively on the local path, so a file
                        // ending in .PDF opens as a PDF. Files with any other extension are
                        // downloaded but not shown.
                        if (file.absolutePath.endsWith(".pdf", true)) {
                            Util.showPDFFile(mActivity, file)
                        } else if (file.absolutePath.endsWith(".jpg", true) ||
                            file.absolutePath.endsWith(".jpeg", true) ||
                            file.absolutePath.endsWith(".png", true) ||
                            file.absolutePath.endsWith(".webp", true)
                        ) {
                            Util.showImageFile(mActivity, file)
                        }
                    }
                }

                override fun onTransferError(obj: Any?, file: File?, ex: Exception?) {
                    // After a failure the progress indicator is hidden one second later rather
                    // than at once.
                    Handler(Looper.getMainLooper()).postDelayed({
                        ProgressDialogUtil.hide()
                    }, 1000)
                }
            })
        }

    }
}
