/*
 * Turns a sale statistics model into a flat list of rows for a RecyclerView: one heading row
 * carrying the combined totals text, then one data row per unit-type entry. prepareData rebuilds
 * the shared data list from the current model; it runs once from init and again from updateData,
 * which then redraws the whole list. getItemViewType returns each row's stored type,
 * onCreateViewHolder picks a layout for that type, and a single view holder class binds all three
 * row kinds. Changes to the GST inclusive/exclusive radio group are passed to the OnValueChanged
 * callback given to the constructor.
 */
package com.evlenia.android.features.dms.developerLiveStackView.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.features.common.ui.activities.EvleniaApplication
import com.evlenia.android.features.dms.developerLiveStackView.models.DevSaleStatisticsCommonModel
import com.evlenia.android.features.dms.developerLiveStackView.models.DevSaleStatisticsDataModel
import com.evlenia.android.features.dms.developerLiveStackView.models.SaleStatisticCustomDataModel
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.util.Util.formatPrice

class DevSoldStatsByUnitTypeAdapter(
    private var devSaleStatisticsDataModel: DevSaleStatisticsDataModel?,
    val property: Property?,
    val onValueChanged: OnValueChanged
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Row type codes. getItemViewType returns a row's type as stored, and onCreateViewHolder
     * compares it against these three values, so any other type value leaves the holder null and
     * makes the !! below throw.
     */
    var HEADING = 0
        private set
    val SUB_HEADING = 1
    val DATA = 2
    /**
     * Backs every adapter position. It is cleared and refilled only by prepareData, so position n
     * always reads data[n].
     */
    val data = ArrayList<SaleStatisticCustomDataModel>()

    /**
     * Called each time the radio group's checked button changes. The argument is true when
     * rbGSTInc is the checked button.
     */
    interface OnValueChanged {
        fun onGSTIncExcChanged(gstInclusive: Boolean)
    }

    fun getDevSaleStatisticsDataModel(): DevSaleStatisticsDataModel? {
        return devSaleStatisticsDataModel
    }

    /**
     * Only replaces the model. Rows in data are not rebuilt and the list is not notified, so the
     * screen keeps showing the old rows until updateData runs.
     */
    fun setDevSaleStatisticsDataModel(devSaleStatisticsDataModel: DevSaleStatisticsDataModel?) {
        this.devSaleStatisticsDataModel = devSaleStatisticsDataModel
    }

    /**
     * Replaces the model, rebuilds the rows, then redraws every position. The rebuild has to come
     * first, or the adapter would report the old item count.
     */
    fun updateData(devSaleStatisticsDataModel: DevSaleStatisticsDataModel?) {
        this.devSaleStatisticsDataModel = devSaleStatisticsDataModel
        prepareData()
        notifyDataSetChanged()
    }

    /**
     * Runs after the property initializers above, so data already exists when prepareData fills
     * it. Moving this block above the data declaration would leave data null at that point.
     */
    init {
        prepareData()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder? = null
        // The SUB_HEADING type reuses the generic data row layout. DATA rows use the layout with
        // the full per-unit-type grid.
        if (viewType == HEADING) {
            val v = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.dev_sales_statistics_heading_row_item, viewGroup, false)
            holder = SalesStatisticsViewHolder(v)
        } else if (viewType == SUB_HEADING) {
            val v = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.dev_sales_statistics_data_row_item, viewGroup, false)
            holder = SalesStatisticsViewHolder(v)
        } else if (viewType == DATA) {
            val v = LayoutInflater.from(viewGroup.context)
                .inflate(
                    R.layout.dev_sales_statistics_sold_stats_by_unit_type_row_item,
                    viewGroup,
                    false
                )
            holder = SalesStatisticsViewHolder(v)
        }
        return holder!!
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder only ever creates SalesStatisticsViewHolder.
        val salesStatisticsViewHolder = holder as SalesStatisticsViewHolder
        val saleStatisticCustomDataModel = data[position]
        salesStatisticsViewHolder.onBind(saleStatisticCustomDataModel, position, onValueChanged)
    }

    override fun getItemViewType(position: Int): Int {
        return data[position].type
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Clearing first keeps repeated calls from stacking duplicate rows. When the model is null or
     * has no unit-type entries, data stays empty and no heading is shown. For example, three
     * unit-type entries give four rows: the heading at position 0 and DATA rows at positions 1 to
     * 3. No SUB_HEADING rows are produced here.
     */
    private fun prepareData() {
        data.clear()
        if (devSaleStatisticsDataModel != null) {
            if (devSaleStatisticsDataModel?.sold_stats_by_unit_type?.isNotEmpty() == true) {
                var item: DevSaleStatisticsCommonModel? = null
                // Only the first totals entry is read. If that list is missing or empty, item
                // stays null and onBind hides the heading's value text.
                val total = devSaleStatisticsDataModel?.sold_stats_by_unit_type_total?.firstOrNull()
                if (total != null) {
                    item = DevSaleStatisticsCommonModel()
                    // Builds two lines, sold price and then average PSF, each filled into its
                    // string template. A null total field is formatted as 0.0.
                    item.count =
                        EvleniaApplication.getsInstance().getString(R.string.sold_price_s,
                            formatPrice(total.sold_price ?: 0.0, true, property)
                        ) + "\n" + EvleniaApplication.getsInstance().getString(
                            R.string.avg_psf_s,
                            formatPrice(total.avg_psf ?: 0.0, true, property)
                        )
                }
                data.add(
                    SaleStatisticCustomDataModel(
                        R.string.sold_stats_by_unit_type_inc_reserved,
                        HEADING, item
                    )
                )
                // Each entry becomes its own DATA row holding that entry. Rows keep the order of
                // the source list.
                devSaleStatisticsDataModel?.sold_stats_by_unit_type?.forEach { devSoldStatsByUnitTypeModel ->
                    data.add(
                        SaleStatisticCustomDataModel(
                            R.string.sold_units,
                            DATA,
                            null,
                            devSoldStatsByUnitTypeModel = devSoldStatsByUnitTypeModel
                        )
                    )
                }
            }
        }
    }

    /**
     * One holder class serves all three layouts. findViewById returns null for any id a layout
     * lacks, which is why every view field is nullable and reached through safe calls.
     */
    inner class SalesStatisticsViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        private val rbGSTInc: RadioButton? = mView.findViewById(R.id.rbGSTInc)
        private val rgGSTIncExc: RadioGroup? = mView.findViewById(R.id.rgGSTIncExc)
        private val tvUnitType: TextView? = mView.findViewById(R.id.tvUnitType)
        private val tvFloorPlan: TextView? = mView.findViewById(R.id.tvFloorPlan)
        private val tvSoldUnits: TextView? = mView.findViewById(R.id.tvSoldUnits)
        private val tvSoldPrice: TextView? = mView.findViewById(R.id.tvSoldPrice)
        private val tvAvgPrice: TextView? = mView.findViewById(R.id.tvAvgPrice)
        private val tvMinPrice: TextView? = mView.findViewById(R.id.tvMinPrice)
        private val tvMaxPrice: TextView? = mView.findViewById(R.id.tvMaxPrice)
        private val tvSoldPSF: TextView? = mView.findViewById(R.id.tvSoldPSF)
        private val tvAvgPSF: TextView? = mView.findViewById(R.id.tvAvgPSF)
        private val tvMinPSF: TextView? = mView.findViewById(R.id.tvMinPSF)
        private val tvMaxPSF: TextView? = mView.findViewById(R.id.tvMaxPSF)
        private val tvSoldSize: TextView? = mView.findViewById(R.id.tvSoldSize)
        private val tvAvgSize: TextView? = mView.findViewById(R.id.tvAvgSize)
        private val tvMinSize: TextView? = mView.findViewById(R.id.tvMinSize)
        private val tvMaxSize: TextView? = mView.findViewById(R.id.tvMaxSize)
        private val llMainLayout: LinearLayout? = mView.findViewById(R.id.llMainLayout)
        private val tvValue: TextView? = mView.findViewById(R.id.tvValue)
        private val tvTitle: TextView? = mView.findViewById(R.id.tvTitle)
        fun onBind(
            saleStatisticCustomDataModel: SaleStatisticCustomDataModel,
            position: Int,
            onValueChanged: OnValueChanged
        ) {
            if (saleStatisticCustomDataModel.type == HEADING) {
                tvTitle?.setText(saleStatisticCustomDataModel.title)
                // An empty or missing count hides tvValue entirely rather than showing a blank
                // line.
                if (saleStatisticCustomDataModel.item?.count.isNullOrEmpty()) {
                    tvValue?.visibility = View.GONE
                } else {
                    tvValue?.visibility = View.VISIBLE
                    tvValue?.text = saleStatisticCustomDataModel.item?.count
                }

                // The GST radio group is shown only on the heading row.
                rgGSTIncExc?.visibility = View.VISIBLE
            } else if (saleStatisticCustomDataModel.type == SUB_HEADING) {
                // Holders are recycled across row types, so each branch resets the background and
                // the radio group visibility that another branch may have set.
                llMainLayout?.setBackgroundResource(R.drawable.square_corner_style_grey)
                rgGSTIncExc?.visibility = View.GONE
            } else {
                llMainLayout?.background = null
                rgGSTIncExc?.visibility = View.GONE
                // A null entry field sets null text on the view. Unlike the price and size fields
                // below, these are not replaced with 0.0.
                tvUnitType?.text = saleStatisticCustomDataModel.devSoldStatsByUnitTypeModel?.unit
                tvFloorPlan?.text = saleStatisticCustomDataModel.devSoldStatsByUnitTypeModel?.floorplan
                tvSoldUnits?.text = saleStatisticCustomDataModel.devSoldStatsByUnitTypeModel?.total_sold?.toString()

                // Each price and PSF value is passed to formatPrice with true as the second
                // argument. A null field is shown as a formatted 0.0 inside its string template.
                tvSoldPrice?.setText(
                    itemView.resources.getString(
                        R.string.sold_price_s,
                        formatPrice(saleStatisticCustomDataModel.devSoldStatsByUnitTypeModel?.sold_price ?: 0.0, true, property)
                    )
                )
                tvAvgPrice?.setText(
                    itemView.resources.getString(
                        R.string.avg_price_s,
                        formatPrice(saleStatisticCustomDataModel.devSoldStatsByUnitTypeModel?.avg_price ?: 0.0, true, property)
                    )
                )
                tvMinPrice?.setText(
                    itemView.resources.getString(
                        R.string.min_price_s,
                        formatPrice(saleStatisticCustomDataModel.devSoldStatsByUnitTypeModel?.min_price ?: 0.0, true, property)
                    )
                )
                tvMaxPrice?.setText(
                    itemView.resources.getString(
                        R.string.max_price_s,
                        formatPrice(saleStatisticCustomDataModel.devSoldStatsByUnitTypeModel?.max_price ?: 0.0, true, property)
                    )
                )

                tvSoldPSF?.setText(
                    itemView.resources.getString(
                        R.string.sold_psf_s,
                        formatPrice(saleStatisticCustomDataModel.devSoldStatsByUnitTypeModel?.sold_psf ?: 0.0, true, property)
                    )
                )
                tvAvgPSF?.setText(
                    itemView.resources.getString(
                        R.string.avg_psf_s,
                        formatPrice(saleStatisticCustomDataModel.devSoldStatsByUnitTypeModel?.avg_psf ?: 0.0, true, property)
                    )
                )
                tvMinPSF?.setText(
                    itemView.resources.getString(
                        R.string.min_psf_s,
                        formatPrice(saleStatisticCustomDataModel.devSoldStatsByUnitTypeModel?.min_psf ?: 0.0, true, property)
                    )
                )
                tvMaxPSF?.setText(
                    itemView.resources.getString(
                        R.string.max_pfs_s,
                        formatPrice(saleStatisticCustomDataModel.devSoldStatsByUnitTypeModel?.max_psf ?: 0.0, true, property)
                    )
                )

                // The size fields pass false as the second argument to formatPrice, unlike the
                // price and PSF fields above.
                tvSoldSize?.setText(
                    itemView.resources.getString(
                        R.string.sold_size_ft2_s,
                        formatPrice(saleStatisticCustomDataModel.devSoldStatsByUnitTypeModel?.sold_size_ft2 ?: 0.0, false, property)
                    )
                )
                tvAvgSize?.setText(
                    itemView.resources.getString(
                        R.string.avg_size_ft2_s,
                        formatPrice(saleStatisticCustomDataModel.devSoldStatsByUnitTypeModel?.avg_size_ft2 ?: 0.0, false, property)
                    )
                )
                tvMinSize?.setText(
                    itemView.resources.getString(
                        R.string.min_size_ft2_s,
                        formatPrice(saleStatisticCustomDataModel.devSoldStatsByUnitTypeModel?.min_size_ft2 ?: 0.0, false, property)
                    )
                )
                tvMaxSize?.setText(
                    itemView.resources.getString(
                        R.string.max_size_ft2_s,
                        formatPrice(saleStatisticCustomDataModel.devSoldStatsByUnitTypeModel?.max_size_ft2 ?: 0.0, false, property)
                    )
                )

            }
            // Runs on every bind, whatever the row type, and replaces the previous listener on
            // this holder's group. On layouts without the group, rgGSTIncExc is null and nothing
            // is attached. The listener reports only whether rbGSTInc is checked; group and
            // checkedId are ignored.
            rgGSTIncExc?.setOnCheckedChangeListener { group, checkedId ->
                onValueChanged.onGSTIncExcChanged(rbGSTInc?.isChecked == true)
            }
        }

    }
}
