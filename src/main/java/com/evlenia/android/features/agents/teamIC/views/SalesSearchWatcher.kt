/*
 * Filters the sales list on each text change by removing every entry of the fragment's
 * searchedListSaleModel from the model's sales. It then re-adds the entries whose searchable
 * string at the same index contains the typed text, and refreshes the adapter.
 */
package com.evlenia.android.features.agents.teamIC.views

import android.text.Editable
import android.text.TextWatcher
import com.evlenia.android.features.agents.eoi.models.BKSalesDataModel
import java.util.Locale

internal class SalesSearchWatcher(private val bkSalesDataModel: BKSalesDataModel, private val fragment: ApplicationsListingFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        bkSalesDataModel.sales?.removeAll(fragment.searchedListSaleModel)
        for (i in 0 until fragment.mSaleAdapter!!.listOfSearchables.size) {
            // Both sides are lowercased with Locale.ROOT, so "AB" matches "lab", and empty text
            // matches every entry.
            if (fragment.mSaleAdapter!!.listOfSearchables[i].lowercase(Locale.ROOT).contains(s.toString().lowercase(Locale.ROOT))) {
                // A searchable index past the end of the saved list stops the whole scan.
                if (i >= fragment.searchedListSaleModel.size) {
                    break
                }
                bkSalesDataModel.sales!!.add(fragment.searchedListSaleModel[i])
            }
        }
        fragment.mSaleAdapter!!.notifyDataSetChanged()
    }

    override fun afterTextChanged(s: Editable) {}
}
