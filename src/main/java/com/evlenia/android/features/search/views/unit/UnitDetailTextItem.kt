/*
 * A RelativeLayout card that fills text views for one property unit from a Property and a
 * PropertyUnitModel. Each constructor inflates the layout and looks up the child views, and
 * setUpUnitDetailProperties must then be called to fill them. It reads the unit-type short name
 * and category color from ApplicationState's config model and picks a house or unit label from the
 * property type. It shows a single price or a price range depending on the unit price, and builds
 * a multi-line details block.
 */
package com.evlenia.android.features.search.views.unit

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.evlenia.android.R
import com.evlenia.android.features.portfolio.models.PropertyUnitModel
import com.evlenia.android.features.properties.enums.PropertyType
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.util.Util

class UnitDetailTextItem : RelativeLayout {
    private var mView: View? = null
    private var ctx: Context? = null
    private lateinit var tvResidenceName: TextView
    private lateinit var tvUnitNo: TextView
    private lateinit var tvPrice: TextView
    private lateinit var tvdetails: TextView
    private lateinit var tvPType: TextView

    constructor(context: Context) : super(context) {
        ctx = context
        initLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initLayout(context)
        attrs?.let { initAttrs(context, it) }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initLayout(context)
        attrs?.let { initAttrs(context, it) }
    }

    private fun initLayout(context: Context) {
        val li = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        try {
            mView = li.inflate(R.layout.layout_text_unit_item, this)
        } catch (e: Exception) {
            Log.e("view-error", e.toString())
        }
        bindViews()
    }

    private fun bindViews() {
        tvResidenceName = findViewById(R.id.tvResidenceName)
        tvUnitNo = findViewById(R.id.tvUnitNo)
        tvPrice = findViewById(R.id.tvPrice)
        tvdetails = findViewById(R.id.tvdetails)
        tvPType = findViewById(R.id.tvPType)

    }

    fun setUpUnitDetailProperties(property: Property, model: PropertyUnitModel) {
        // configModel is force-unwrapped, so the application state must have loaded it before this
        // is called.
        tvPType.text = ApplicationState.instance.configModel!!.getUnitTypeShortName(model.type)
        val colorStr =
            ApplicationState.instance.configModel!!.getUnityCategoryColor(model.category)
        // A null or empty color string skips both the tint and the square sizing, leaving the
        // badge's default background and size.
        if (!TextUtils.isEmpty(colorStr)) {
            val colorInt: Int = Color.parseColor(colorStr)
            tvPType.background.setTint(colorInt)
            // Make the type badge square
            tvPType.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
            // Measuring with UNSPECIFIED gives the text's natural width, which is copied into the
            // height; a badge measured 48px wide is set 48px tall.
            tvPType.height = tvPType.measuredWidth
            tvPType.gravity = Gravity.CENTER
        }
        tvResidenceName.text = property.name
        // The Landed type gets the house-number label, and every other type gets the unit-number
        // label.
        if (property.type == PropertyType.Landed.intVal) tvUnitNo.text =
            resources.getString(R.string.house_no_text) + ":" + model.unitNoToDisplay() else tvUnitNo.text =
            resources.getString(R.string.unit_no_text) + ": " + model.unitNoToDisplay()

        if (model.price > 0) {
            if(property.isPriceVisible) {
                // A positive price is shown only for a property with visible prices and a status
                // of 20, 30 or 40, or 50 when the property does not hide sold-unit prices from
                // brokers; otherwise tvPrice keeps whatever text it already had.
                if (model.status == 20 || model.status == 30 || model.status == 40 || ((model.status == 50) && !property.hideSoldUnitListPriceForBroker)) {
                    tvPrice.text = resources.getString(
                        R.string.price_value, Util.formatPrice(
                            model.price,
                            true, property
                        )
                    )
                }
            }
        }

        // With no positive price, marketing-suite properties show a start-to-end range, and the
        // price view is hidden when both ends are zero or less. Other properties leave tvPrice
        // unchanged.
        if (model.price <= 0) {
            if(property.isMarketingSuite) {
                tvPrice.text = resources.getString(
                    R.string.price_range,
                    Util.formatPrice(model.startPrice, true, property),
                    Util.formatPrice(model.end_price, true, property)
                )

                if(model.startPrice <=0 && model.end_price <= 0){
                    tvPrice.visibility = View.GONE
                }

            }
        }
        val stringBuilder = StringBuilder()
        // The details text starts with three blank lines, followed by one labelled line per field.
        stringBuilder.append("\n\n\n")
        stringBuilder.append(resources.getString(R.string.unit_types_text) + ": " + model.unitTypeName)
        stringBuilder.append(
            "\n" + resources.getString(R.string.area) + ": " + Util.formatPrice(
                model.sizeFt2, false, property
            ) + " " + resources.getString(R.string.sqft_text)
        )
        // The bathroom line is added only above zero and the PSF line only when nonzero, while the
        // balcony and tenure lines are always printed.
        if (model.baths > 0) stringBuilder.append(
            "\n" + resources.getString(R.string.bathroom_text) + ": " + model.baths
        )
        stringBuilder.append("\n" + resources.getString(R.string.balcony_text) + ": " + model.balcony)
        if (model.psf != 0) stringBuilder.append(
            "\n" + resources.getString(R.string.psf_upper_case) + ": " + Util.formatPrice(
                model.psf,
                true, property
            )
        )
        stringBuilder.append("\n" + resources.getString(R.string.tenure) + ": " + model.tenure)
        tvdetails.text = stringBuilder.toString()
    }

    private fun initAttrs(context: Context, attrs: AttributeSet) {}
}
