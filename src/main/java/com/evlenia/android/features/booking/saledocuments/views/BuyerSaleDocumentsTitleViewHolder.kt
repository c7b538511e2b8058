/*
 * Binds the header row shown above a signer's documents. When a userModel is given, the title
 * names that user and the company name and buyer-not-present controls are hidden. Otherwise the
 * title names the buyer, with an optional additionalName prefix, and the company name shows only
 * when non-empty. The buyer-not-present checkbox is tagged with the position so a shared listener
 * can tell which header changed.
 */
package com.evlenia.android.features.booking.saledocuments.views

import android.widget.CompoundButton
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerModel
import com.evlenia.android.features.common.models.UserModel

class BuyerSaleDocumentsTitleViewHolder(private val mView: View) :
    RecyclerView.ViewHolder(mView) {

    private val companyNameTV: TextView = mView.findViewById(R.id.companyNameTV)
    private val titleTV: TextView = mView.findViewById(R.id.titleTV)
    private val tvDescription: TextView = mView.findViewById(R.id.tvDescription)
    private val tvBuyerNotPresent: TextView = mView.findViewById(R.id.tvBuyerNotPresent)
    private val cbBuyerNotPresent: AppCompatCheckBox = mView.findViewById(R.id.cbBuyerNotPresent)

    fun onBind(
        buyer: BKBuyerModel?,
        buyerNotPresent: Boolean,
        position: Int,
        onCheckedChangeListener: CompoundButton.OnCheckedChangeListener?,
        visibility: Int,
        userModel: UserModel?,
        additionalName: String?,
        companyName: String?
        ) {
        // A non-null userModel takes precedence over buyer, additionalName and companyName.
        if (userModel != null) {
            titleTV.text = mView.resources.getString(R.string.for_s_to_sign_colon, userModel.toString())
            companyNameTV.visibility = View.GONE
            // The text is cleared as well as hidden, so a recycled holder does not keep an earlier
            // company name.
            companyNameTV.text = null
            cbBuyerNotPresent.visibility = View.GONE
            tvBuyerNotPresent.visibility = View.GONE
        } else {
            if (companyName.isNullOrEmpty()) {
                companyNameTV.visibility = View.GONE
            } else {
                companyNameTV.visibility = View.VISIBLE
            }

            companyNameTV.text = companyName

            // With additionalName "Co-buyer" the argument becomes "Co-buyer - " plus
            // buyer.toString(); a null or empty additionalName leaves the buyer text alone. A null
            // buyer renders as "null".
            titleTV.text = mView.resources.getString(
                R.string.for_s_to_sign_colon,
                (if (additionalName.isNullOrEmpty()) "" else "$additionalName - ") + buyer.toString()
            )

            cbBuyerNotPresent.visibility = View.VISIBLE
            tvBuyerNotPresent.visibility = View.VISIBLE
        }

        // Tag, checked state and listener are set in both branches, even when the checkbox is
        // hidden.
        cbBuyerNotPresent.tag = position
        cbBuyerNotPresent.isChecked = buyerNotPresent
        cbBuyerNotPresent.setOnCheckedChangeListener(onCheckedChangeListener)

        // The caller passes a View visibility constant, which is applied as given.
        tvDescription.visibility = visibility
    }

}
