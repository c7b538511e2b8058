/*
 * Lists the choices of one SaleSelectionPaymentModel as rows showing a serial number, the choice
 * name and three amounts. Each row takes its GST value from the property, or from
 * ApplicationState's default when no property was given. It passes that value to the choice's
 * getActualAmount, gstValue and getTotalAmount, and formats each result with Util.formatPrice.
 * rowPosition and mainIndex are fixed at construction and forwarded to every row, while update
 * swaps in a new model and rebinds all rows.
 */
package com.evlenia.android.features.booking.buyerdocuments.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.features.properties.models.PropertySelectionsChoiceModel
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.models.SaleSelectionPaymentModel
import com.evlenia.android.util.Util

class SaleSelectionChoicePaymentCellAdapter(private var saleSelectionPaymentModel: SaleSelectionPaymentModel,
                                            val property: Property?,
                                            val rowPosition: Int,val mainIndex:Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    fun update(saleSelectionPaymentModel: SaleSelectionPaymentModel){
        this.saleSelectionPaymentModel = saleSelectionPaymentModel
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Every view type inflates this same layout, so the viewType argument is ignored.
        val holder = BookingBuyerDocumentCellViewHolder(
            LayoutInflater.from(viewGroup.context).inflate(
                R.layout.layout_sale_selection_choice_cell_view,
                viewGroup,
                false))

        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        (holder as BookingBuyerDocumentCellViewHolder)
            .onBind(saleSelectionPaymentModel.choices[position],
                saleSelectionPaymentModel,rowPosition,mainIndex,position)
    }

    override fun getItemCount(): Int {
        return saleSelectionPaymentModel.choices.size
    }

    /**
     * Gives each position its own view type, so RecyclerView only reuses a recycled holder for the
     * same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Declared inner so that onBind can read the adapter's property.
     */
    inner class BookingBuyerDocumentCellViewHolder(private val mView: View) :
        RecyclerView.ViewHolder(mView) {

        /**
         * The non-null assertions make a missing view id fail when the holder is created, not
         * later during binding.
         */
        private val tvTotalAmount = mView.findViewById<TextView>(R.id.tvTotalAmount)!!
        private val tvGSTAmount = mView.findViewById<TextView>(R.id.tvGSTAmount)!!
        private val tvActualAmount = mView.findViewById<TextView>(R.id.tvActualAmount)!!
        private val tvSelectionName = mView.findViewById<TextView>(R.id.tvSelectionName)!!
        private val tvSerial = mView.findViewById<TextView>(R.id.tvSerial)!!

        fun onBind(selectionsChoiceModel: PropertySelectionsChoiceModel,
                   saleSelectionPaymentModel: SaleSelectionPaymentModel, rowPosition: Int,
                   index: Int, adapterPosition: Int) {

            // The property's GST value takes priority; for example, with a null property the
            // default from ApplicationState is used for every amount.
            var gstValue = 0
            if (property != null) {
                gstValue = property.gstValue
            }else gstValue = ApplicationState.getInstance().gstDefaultValue


            // The serial is 1-based, so position 0 shows "1".
            tvSerial.text = "${adapterPosition+1}"
            tvSelectionName.text = selectionsChoiceModel.name
            tvActualAmount.text = Util.formatPrice(
                selectionsChoiceModel.getActualAmount(gstValue),true,property
            )

            tvGSTAmount.text = Util.formatPrice(
                selectionsChoiceModel.gstValue(gstValue),true,property)
            tvTotalAmount.text = Util.formatPrice(
                selectionsChoiceModel.getTotalAmount(gstValue),true,property)

        }
    }
}
