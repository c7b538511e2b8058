/*
 * Binds one sale-document row in a RecyclerView, showing the document's name and one status chosen
 * from the caller's flags and the document's signing state. The row and both checkboxes are tagged
 * with the adapter position, so the shared click and check listeners can tell which row fired. The
 * offline-upload and manual-signing checkboxes show only for documents with a nonzero
 * nonBuyerPayeeId on a property that allows them. Holders are recycled, so each bind resets every
 * view it touches before the status branch sets it again.
 */
package com.evlenia.android.features.booking.saledocuments.views

import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerModel
import com.evlenia.android.features.booking.base.models.BKSaleAsset
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.util.ExtensionMethods.strikeThrough

class BuyerSaleDocumentViewHolder(private val mView: View) :
    RecyclerView.ViewHolder(mView) {

    /**
     * Views are looked up once per holder and reused each time RecyclerView rebinds it to another
     * position.
     */
    private val requiresOtherSignatures: TextView = mView.findViewById(R.id.requiresOtherSignatures)
    private val checkImageView: ImageView = mView.findViewById(R.id.checkImageView)
    private val titleTV: TextView = mView.findViewById(R.id.titleTV)
    private val readAndAcceptTV: TextView = mView.findViewById(R.id.readAndAcceptTV)
    private val progressBar: ProgressBar = mView.findViewById(R.id.progressBar)
    private val cbUploadOfflineDocument: AppCompatCheckBox = mView.findViewById(R.id.cbUploadOfflineDocument)
    private val cbManualSigning: AppCompatCheckBox = mView.findViewById(R.id.cbManualSigning)

    fun onBind(
        saleDocumentAsset: BKSaleAsset,
        buyer: BKBuyerModel?,
        pending: Boolean?,
        position: Int,
        onClickListener: View.OnClickListener?,
        propertyModel: Property?,
        onCheckedChangeListener: CompoundButton.OnCheckedChangeListener,
        shouldStrikethroughText: Boolean,
        shouldManualSign: Boolean,
    ) {
        titleTV.text = saleDocumentAsset.name
        // Strike-through is cleared first because a recycled holder may still carry it from an
        // earlier row; only the removal branch below sets it again.
        titleTV.strikeThrough(false)
        mView.setOnClickListener(onClickListener)
        mView.tag = position

        cbUploadOfflineDocument.tag = position
        // The listener is detached before isChecked is set from data, so binding does not call the
        // caller's listener; it is attached again after both states are set.
        cbUploadOfflineDocument.setOnCheckedChangeListener(null)

        cbManualSigning.tag = position
        cbManualSigning.setOnCheckedChangeListener(null)

        // Both checkboxes need nonBuyerPayeeId to be non-null and not 0 plus a property flag, so
        // an id of 0 or a null propertyModel hides and unchecks them.
        if (saleDocumentAsset.nonBuyerPayeeId != null
            && (saleDocumentAsset.nonBuyerPayeeId == null || saleDocumentAsset.nonBuyerPayeeId != 0)
            && propertyModel != null
            && propertyModel.isUploadOfflineDocumentsForNonBuyerPayee
        ) {
            cbUploadOfflineDocument.visibility = View.VISIBLE
            // The checked state follows shouldStrikethroughText, the same flag that picks the
            // "will be removed" branch below.
            cbUploadOfflineDocument.isChecked = shouldStrikethroughText
        } else {
            cbUploadOfflineDocument.visibility = View.GONE
            cbUploadOfflineDocument.isChecked = false
        }

        if (saleDocumentAsset.nonBuyerPayeeId != null
            && (saleDocumentAsset.nonBuyerPayeeId == null || saleDocumentAsset.nonBuyerPayeeId != 0)
            && propertyModel != null
            && propertyModel.isUploadManualDocumentsForNonBuyerPayee
        ) {
            cbManualSigning.visibility = View.VISIBLE
            cbManualSigning.isChecked = shouldManualSign
        } else {
            cbManualSigning.visibility = View.GONE
            cbManualSigning.isChecked = false
        }

        cbUploadOfflineDocument.setOnCheckedChangeListener(onCheckedChangeListener)
        cbManualSigning.setOnCheckedChangeListener(onCheckedChangeListener)

        // The default colour is restored on every bind; only the removal and manual-sign branches
        // override it.
        readAndAcceptTV.setTextColor(ContextCompat.getColor(mView.context, R.color.text_color_1))
        // Branches are tried in order, so if shouldStrikethroughText and shouldManualSign are both
        // true, the removal state wins. Row clicks are turned off, and the upload checkbox keeps
        // the visibility set above so it can still be unchecked.
        if (shouldStrikethroughText) {
            titleTV.strikeThrough(true)
            mView.setOnClickListener(null)
            readAndAcceptTV.setText(R.string.will_be_removed)
            readAndAcceptTV.setTextColor(ContextCompat.getColor(mView.context, R.color.red))
            progressBar.visibility = View.GONE
            checkImageView.visibility = View.GONE
            requiresOtherSignatures.visibility = View.GONE
            cbManualSigning.visibility = View.GONE
        } else if (shouldManualSign) {
            // The manual-sign state hides the upload checkbox but keeps the manual-sign one, so
            // the choice can be undone.
            mView.setOnClickListener(null)
            readAndAcceptTV.setText(R.string.sign_manually)
            readAndAcceptTV.setTextColor(ContextCompat.getColor(mView.context, R.color.non_core_team_member_orange))
            progressBar.visibility = View.GONE
            checkImageView.visibility = View.GONE
            requiresOtherSignatures.visibility = View.GONE
            cbUploadOfflineDocument.visibility = View.GONE
        } else if (pending == true) {
            if (saleDocumentAsset.isSignedByBuyer()) {
                // Requires other signatures
                val size = saleDocumentAsset.document?.documentSignees?.size ?: 0
                if (size > 1) {
                    requiresOtherSignatures.visibility = View.VISIBLE
                    progressBar.visibility = View.GONE
                    readAndAcceptTV.setText(R.string.pending)
                } else {
                    requiresOtherSignatures.visibility = View.GONE
                    progressBar.visibility = View.VISIBLE
                    readAndAcceptTV.setText(R.string.saving)
                }
            } else {
                requiresOtherSignatures.visibility = View.GONE
                progressBar.visibility = View.VISIBLE
                readAndAcceptTV.setText(R.string.saving)
            }
            checkImageView.visibility = View.GONE
            cbManualSigning.visibility = View.GONE
        } else if (saleDocumentAsset.isSignedByBuyer()) {
            // Signed and not pending: the check icon is shown and no progress is displayed.
            readAndAcceptTV.setText(R.string.buyer_sale_doc_download_or_print)
            progressBar.visibility = View.GONE
            checkImageView.visibility = View.VISIBLE
            requiresOtherSignatures.visibility = View.GONE
            cbManualSigning.visibility = View.GONE
        } else {
            // Unsigned: the manual-sign checkbox keeps the visibility decided by the
            // nonBuyerPayeeId check above.
            readAndAcceptTV.setText(R.string.buyer_sale_doc_read_and_sign)
            progressBar.visibility = View.GONE
            checkImageView.visibility = View.GONE
            requiresOtherSignatures.visibility = View.GONE
            cbManualSigning.visibility = cbManualSigning.visibility
        }
    }

}
