/*
 * Shows one buyer's details in a list row and opens the buyer editing screen when the row's edit
 * link is tapped. OnBind writes the buyer's fields into the row's text views and stores the buyer
 * in a field. The click listener later reads that field, puts the buyer in a map under
 * "EXTRA_ASSET" and asks NavigationManager to go to "EDIT_BUYER_INFORMATION".
 */
package com.evlenia.android.features.portfolio.views

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.evlenia.android.R
import com.evlenia.android.features.portfolio.models.BuyerModel
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.managers.navigation.Destination
import com.evlenia.android.managers.navigation.NavigationManager
import com.wg.helperlibrary.views.AnyEditTextView
import com.wg.helperlibrary.views.AnyTextView

/**
 * Binds one buyer's details into a recycled row, clearing any field the buyer leaves unset so no
 * text from the previous buyer remains.
 */
class BuyerInfoViewHolder(var mView: View) : RecyclerView.ViewHolder(mView) {

    private val tvTitle: AnyTextView = itemView.findViewById(R.id.tvTitle)
    private val tvFirstName: AnyEditTextView = itemView.findViewById(R.id.tvFirstName)
    private val tvLastName: AnyEditTextView = itemView.findViewById(R.id.tvLastName)
    private val tvEmail: AnyEditTextView = itemView.findViewById(R.id.tvEmail)
    private val tvContactNumber: AnyEditTextView = itemView.findViewById(R.id.tvContactNumber)
    private val tvAddress: AnyEditTextView = itemView.findViewById(R.id.tvAddress)
    private val tvPostalCode: AnyEditTextView = itemView.findViewById(R.id.tvPostalCode)
    private val tvRelationship: AnyEditTextView = itemView.findViewById(R.id.tvRelationship)
    private val tvOccupation: AnyEditTextView = itemView.findViewById(R.id.tvOccupation)
    private val tvNationality: AnyEditTextView = itemView.findViewById(R.id.tvNationality)
    private val tvNricOrPassportNo: AnyEditTextView = itemView.findViewById(R.id.tvNircPassport)
    private val tvEdit: AnyTextView = itemView.findViewById(R.id.tvEdit)

    /**
     * Holds the buyer from the most recent OnBind. The edit listener reads it at click time, so a
     * recycled row always sends the buyer it currently shows, and a row that was never bound sends
     * null.
     */
    private var buyer: BuyerModel? = null

    fun OnBind(context: Context, buyer: BuyerModel) {
        this.buyer = buyer

        // configModel is force-unwrapped only in the nationality branch, so a null config throws
        // only for buyers whose nationalId is set.
        val configModel = ApplicationState.getInstance().configModel

        // The first name is appended straight after the resource prefix with no separator: prefix
        // P and firstName "Ann" give "PAnn". A null first name leaves the prefix alone.
        var title = context.resources.getString(R.string.buyer_with_colon)

        if (buyer.firstName != null) {
            tvFirstName.setText(buyer.firstName)
            title += buyer.firstName
        } else {
            tvFirstName.setText("")
        }
        tvTitle.setText(title)
        if (buyer.lastName != null) {
            tvLastName.setText(buyer.lastName)
        } else {
            tvLastName.setText("")
        }
        if (buyer.email != null) {
            tvEmail.setText(buyer.email)
        } else {
            tvEmail.setText("")
        }
        if (buyer.phone1 != null) {
            tvContactNumber.setText(buyer.phone1)
        } else {
            tvContactNumber.setText("")
        }
        if (buyer.address != null) {
            tvAddress.setText(buyer.address)
        } else {
            tvAddress.setText("")
        }
        if (buyer.postCode != null) {
            tvPostalCode.setText(buyer.postCode)
        } else {
            tvPostalCode.setText("")
        }
        // The nationality field shows the value configModel returns for nationalId, not the raw
        // id.
        if (buyer.nationalId != null) {
            tvNationality.setText(configModel!!.getNationality(buyer.nationalId!!))
        } else {
            tvNationality.setText("")
        }
        if (buyer.passportNumber != null) {
            tvNricOrPassportNo.setText(buyer.passportNumber)
        } else {
            tvNricOrPassportNo.setText("")
        }
        // The same listener instance is set again on every bind, so the row holds no stale
        // per-bind closure.
        tvEdit.setOnClickListener(onEditTextClick)
    }

    /**
     * The view's context is cast to AppCompatActivity, so this throws ClassCastException if the
     * row is hosted by any other kind of context.
     */
    private val onEditTextClick = View.OnClickListener {
        val map = HashMap<String, Any?>()
        map["EXTRA_ASSET"] = buyer
        val destination = Destination("EDIT_BUYER_INFORMATION", map)
        NavigationManager.getInstance()!!.navigateTo(destination, mView.context as AppCompatActivity)
    }
}
