/*
 * Binds one beneficiary row by titling it with the beneficiary's legal name and listing that
 * beneficiary's required documents in a nested RecyclerView. The nested adapter is built on the
 * first bind and reused afterwards, so rebinding a recycled holder only pushes new data, row
 * position and index into it.
 */
package com.evlenia.android.features.booking.buyerdocuments.views

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.features.booking.base.manager.Booking
import com.evlenia.android.features.booking.buyerdocuments.adapters.BookingBeneficiaryDocumentCellAdapter
import com.evlenia.android.features.booking.buyerdocuments.adapters.ItemOffsetDecoration
import com.evlenia.android.features.booking.buyerdocuments.interfaces.BookingBeneficiaryDocumentCellCallback
import com.evlenia.android.features.booking.buyingintrust.models.BeneficiaryModel
import com.evlenia.android.features.tools.views.TitleWithTwoDivider

class BeneficiaryDocumentViewHolder(private val mView: View): RecyclerView.ViewHolder(mView) {
    private val titleLayout: TitleWithTwoDivider = mView.findViewById(R.id.titleLayout)
    private val rvBuyerDocuments: RecyclerView = mView.findViewById(R.id.rvBuyerDocument)
    private var mAdapter :BookingBeneficiaryDocumentCellAdapter? = null
    fun onBind(beneficiaryModel: BeneficiaryModel, rowPosition: Int, index:Int, callback: BookingBeneficiaryDocumentCellCallback?, booking: Booking) {
        val titleText = String.format(mView.context.getString(R.string.beneficiary_document_cell_title), beneficiaryModel.legalName)
        titleLayout.setTitle(titleText)

        val dataList = beneficiaryModel.requiredDocuments

        // The callback is read only here, on the first bind, so it must be non-null then or the !!
        // throws; later binds keep that first callback.
        if (mAdapter == null) {
            mAdapter = BookingBeneficiaryDocumentCellAdapter(dataList, beneficiaryModel, callback!!, rowPosition, index, booking)
            rvBuyerDocuments.adapter = mAdapter
            // The decoration is added only with the new adapter, because decorations accumulate on
            // a RecyclerView and adding one per bind would stack their offsets.
            rvBuyerDocuments.addItemDecoration(ItemOffsetDecoration(mView.context, R.dimen.ten_dp))
        } else {
            mAdapter?.update(dataList, beneficiaryModel, rowPosition, index)
        }
    }
}
