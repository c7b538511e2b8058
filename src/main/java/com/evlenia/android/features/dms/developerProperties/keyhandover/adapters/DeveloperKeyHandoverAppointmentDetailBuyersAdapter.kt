/*
 * Shows the buyers of a key-handover appointment as alternating-colour rows with contact details,
 * an optional authorised-representative section and an optional nested list of buyer documents.
 * Each bind fills the row from one `KeyHandOverBuyerModel`. It passes the shared `property`, the
 * appointment model and the `activity` into the representative view's `initializeView`. It builds
 * a fresh `BuyerDocumentsAdapter` wired to `documentsActionClickListener` for the documents list.
 * Whether documents show depends both on the buyer's list and on the property's key-handover
 * settings. `updateData` replaces the whole buyer list and rebinds every row.
 */
package com.evlenia.android.features.dms.developerProperties.keyhandover.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.databinding.DeveloperKeyHandoverAppointmentDetailBuyerRowItemBinding
import com.evlenia.android.features.dms.developerProperties.adapters.BuyerDocumentsAdapter
import com.evlenia.android.features.dms.developerProperties.keyhandover.models.KeyHandOverAppointmentModel
import com.evlenia.android.features.dms.developerProperties.keyhandover.models.KeyHandOverBuyerModel
import com.evlenia.android.features.properties.models.Property

class DeveloperKeyHandoverAppointmentDetailBuyersAdapter(
    private var buyers: List<KeyHandOverBuyerModel>,
    private var property: Property?,
    private var keyHandOverAppointmentModel: KeyHandOverAppointmentModel?,
    val activity: AppCompatActivity,
    val documentsActionClickListener: BuyerDocumentsAdapter.DocumentsActionClickListener
) :
    RecyclerView.Adapter<DeveloperKeyHandoverAppointmentDetailBuyersAdapter.BuyerViewHolder>() {

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): BuyerViewHolder {
        return BuyerViewHolder(
            LayoutInflater.from(viewGroup.context).inflate(
                R.layout.developer_key_handover_appointment_detail_buyer_row_item,
                viewGroup,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: BuyerViewHolder, position: Int) {
        holder.onBind(buyers[position], position)
    }

    override fun getItemCount(): Int = buyers.size

    /**
     * `mView` supplies the context for colours and strings; rows are recycled, so every visibility
     * and adapter set below must be reset on each bind.
     */
    inner class BuyerViewHolder(var mView: View) : RecyclerView.ViewHolder(mView) {
        private val binding = DeveloperKeyHandoverAppointmentDetailBuyerRowItemBinding.bind(mView)

        fun onBind(
            buyersModel: KeyHandOverBuyerModel,
            position: Int
        ) {
            // Stripes rows by position: position 0 gets `buyerRowColor1`, position 1 gets
            // `buyerRowColor2`, position 2 goes back to colour 1.
            if (position % 2 == 0) {
                binding.mainLayout.setBackgroundColor(
                    ContextCompat.getColor(mView.context, R.color.buyerRowColor1)
                )
            } else {
                binding.mainLayout.setBackgroundColor(
                    ContextCompat.getColor(mView.context, R.color.buyerRowColor2)
                )
            }

            // The number is 1-based, so the buyer at position 0 is shown as buyer 1; the
            // representative title below uses the same number.
            binding.tvBuyerOrder.text = mView.context.getString(R.string.buyer_sno, position + 1)
            binding.tvBuyerName.text = buyersModel.legalName
            binding.tvEmail.text = buyersModel.email
            binding.tvMobileNo.text = buyersModel.phoneContact
            binding.tvVehicleNo.text = buyersModel.vehicleNo
            // The show/hide toggle is always hidden here, so the mobile number is shown as given
            // in the model.
            binding.ivShowHideMobileNo.visibility = View.GONE
            binding.authorizedRepresentativeTitle.text =
                itemView.context.getString(R.string.buyer_s_authorized_representative, position + 1)

            // Both the title and the details view are toggled together, so a recycled row never
            // shows a leftover representative from an earlier buyer.
            if (buyersModel.authorisedRepresentative == null) {
                binding.authorizedRepresentativeTitle.visibility = View.GONE
                binding.clNomineeDetails.visibility = View.GONE
            } else {
                binding.authorizedRepresentativeTitle.visibility = View.VISIBLE
                binding.clNomineeDetails.visibility = View.VISIBLE
                binding.clNomineeDetails.initializeView(
                    property,
                    buyersModel.authorisedRepresentative,
                    keyHandOverAppointmentModel,
                    true,
                    true,
                    activity
                )
            }


            // Documents are hidden when the buyer has none, or when the property has key-handover
            // settings whose `isBuyerDocsVisible` is false. If the property or its settings are
            // null, any documents the buyer has are shown.
            if (buyersModel.buyerDocuments.isNullOrEmpty() || (property != null && property?.keyHandOverSettingsModel != null && !property?.keyHandOverSettingsModel!!.isBuyerDocsVisible)) {
                // Clearing the adapter drops the document list a recycled row may still hold from
                // a previous buyer.
                binding.rvDocuments.adapter = null
                binding.tvDocumentsTitle.visibility = View.GONE
                binding.rvDocuments.visibility = View.GONE
            } else {
                binding.tvDocumentsTitle.visibility = View.VISIBLE
                binding.rvDocuments.visibility = View.VISIBLE
                // A new nested adapter is created on every bind, so the document list always
                // matches the buyer now bound to this row.
                binding.rvDocuments.adapter = BuyerDocumentsAdapter(
                    buyersModel.buyerDocuments ?: ArrayList(),
                    true,
                    documentsActionClickListener
                )
            }
        }
    }

    /**
     * Takes an `ArrayList`, while the constructor accepts any `List`; the call refreshes all rows
     * rather than only the changed ones.
     */
    fun updateData(buyers: ArrayList<KeyHandOverBuyerModel>) {
        this.buyers = buyers
        notifyDataSetChanged()
    }
}
