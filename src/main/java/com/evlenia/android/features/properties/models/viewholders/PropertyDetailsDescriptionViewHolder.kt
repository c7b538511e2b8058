/*
 * Shows a property's name, its labelled facts and the time its units were last updated, filling
 * one row layout per fact. Each fact view is an included layout holding a left label and a right
 * value, which populateRow fills. onBind reads the Property, the PropertyUnitsStatsModel and the
 * app configuration, and picks Australian label wording where isAustraliaProperty is set. Label
 * strings come from mResources, which is taken once from the item view's context.
 */
package com.evlenia.android.features.properties.models.viewholders

import android.content.Context
import android.content.res.Resources
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.features.properties.models.details.PropertyUnitsStatsModel
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.util.Util
import com.wg.helperlibrary.views.AnyTextView

class PropertyDetailsDescriptionViewHolder(var mView: View) : RecyclerView.ViewHolder(mView) {

    private val mViewAddress: View = mView.findViewById(R.id.viewAddress)
    private val mViewDestrict: View = mView.findViewById(R.id.viewDistrict)
    private val mViewTenure: View = mView.findViewById(R.id.viewTenure)
    private val mViewType: View = mView.findViewById(R.id.viewType)
    private val mViewExpectedTop: View = mView.findViewById(R.id.viewExpectedTop)
    private val mViewExpectedLegal: View = mView.findViewById(R.id.viewExpectedLegal)
    private val mViewLotNo: View = mView.findViewById(R.id.viewLotNo)
    private val mViewDeveloper: View = mView.findViewById(R.id.viewDeveloper)
    private val mViewSiteArea: View = mView.findViewById(R.id.viewSiteArea)
    private val mViewParkingLot: View = mView.findViewById(R.id.viewParkingLot)
    private val mShowflatAddress: View = mView.findViewById(R.id.viewShowflatAddress)
    private val tvResidenceName: TextView = mView.findViewById(R.id.tvResidenceName)
    private val tvUnitUpdateAt: AnyTextView = mView.findViewById(R.id.tvUnitUpdateAt)
    /**
     * Cached once so that each bind skips the context lookup; all labels and format strings come
     * from here.
     */
    private val mResources: Resources = mView.context.resources

    private lateinit var ctx: Context

    fun onBind(
        property: Property,
        statsModel: PropertyUnitsStatsModel
    ) {

        // The configuration is read on every bind, and the type row below dereferences it with !!,
        // so it must be loaded before any binding or onBind throws.
        val appConfig = ApplicationState.getInstance().configModel

        tvResidenceName.text = property.name

        mViewAddress.apply {
            populateRow(
                this,
                mResources.getString(R.string.address_with_colon),
                property.location
            )
        }

        // In this row and the date and showflat rows below, both branches put the same value; only
        // the label changes for Australian properties.
        mViewDestrict.apply {
            if (property.isAustraliaProperty) {
                populateRow(
                    this,
                    mResources.getString(R.string.state_colon),
                    property.region
                )
            } else {
                populateRow(
                    this,
                    mResources.getString(R.string.district_text),
                    property.region
                )
            }
        }

        mViewTenure.apply {
            populateRow(
                this,
                mResources.getString(R.string.tenure_string_text),
                property.tenure
            )
        }

        // getPropertyTypeName turns the property's type code into display text using the loaded
        // configuration.
        mViewType.apply {
            populateRow(
                this,
                mResources.getString(R.string.type_text_with_colon),
                appConfig!!.getPropertyTypeName(property.type)
            )
        }

        // Util.getDate gets the raw construction date, an input pattern and the output pattern
        // "yyyy", so this row is meant to show a year only.
        mViewExpectedTop.apply {
            if (property.isAustraliaProperty) {
                populateRow(
                    this,
                    mResources.getString(R.string.practical_completion_colon),
                    Util.getDate(
                        property.constructionDate,
                        "yyyy-mm-dd", "yyyy"
                    )
                )
            } else {
                populateRow(
                    this,
                    mResources.getString(R.string.expected_top_text_with_colon),
                    Util.getDate(
                        property.constructionDate,
                        "yyyy-mm-dd", "yyyy"
                    )
                )
            }
        }

        // Same year-only conversion as the row above, but applied to leaseEffectiveDate.
        mViewExpectedLegal.apply {

            if (property.isAustraliaProperty) {
                populateRow(
                    this,
                    mResources.getString(
                        R.string.expected_settlement_date_colon
                    ),
                    Util.getDate(
                        property.leaseEffectiveDate,
                        "yyyy-mm-dd", "yyyy"
                    )
                )
            } else {
                populateRow(
                    this,
                    mResources.getString(R.string.expected_legal_text_with_colon),
                    Util.getDate(
                        property.leaseEffectiveDate,
                        "yyyy-mm-dd", "yyyy"
                    )
                )
            }

        }

        mViewLotNo.apply {
            populateRow(
                this,
                mResources.getString(R.string.lot_no_text_with_colon),
                property.mukimLotNumber
            )
        }

        // The developer comes from the stats model rather than the property; a missing developer
        // gives null, which populateRow passes on to the TextView unchanged.
        mViewDeveloper.apply {
            populateRow(
                this,
                mResources.getString(R.string.developer_text_with_colon),
                statsModel.developer?.name
            )
        }

        // siteAreaSqm must be non-null or !! throws, and toInt drops the fraction, so 1234.9
        // becomes 1234 before formatting, followed by a space and the sq_m unit string.
        mViewSiteArea.apply {
            populateRow(
                this,
                mResources.getString(R.string.site_area_text_with_colon),
                Util.formatPrice(
                    property.siteAreaSqm!!.toInt(), false,
                    property
                ) + " " + mResources.getString(R.string.sq_m)
            )
        }

        // Concatenating with an empty string turns the count into text, for example 3 becomes "3".
        mViewParkingLot.apply {
            populateRow(
                this,
                mResources.getString(R.string.parking_lot_text_with_colon),
                "" + property.parkingLots
            )
        }

        mShowflatAddress.apply {
            if (property.isAustraliaProperty) {
                populateRow(
                    this,
                    mResources.getString(R.string.display_suite_address_colon),
                    property.showflatAddress
                )
            } else {
                populateRow(
                    this,
                    mResources.getString(R.string.showflat_address_with_colon),
                    property.showflatAddress
                )
            }
        }

        // Only a non-empty update time is formatted into the unit_updated_at template as
        // dd/MM/yyyy; otherwise the line is hidden with GONE, so it takes no space in the layout.
        if (!TextUtils.isEmpty(property.unitLastUpdateAt)) {
            tvUnitUpdateAt.text =
                String.format(
                    mResources.getString(
                        R.string.unit_updated_at
                    ),
                    Util.getDate(
                        property.unitLastUpdateAt!!,
                        "dd/MM/yyyy"
                    )
                )
        } else {
            tvUnitUpdateAt.visibility = View.GONE
        }
    }

    /**
     * Looks up both column TextViews inside the given row on every call, so each row layout must
     * contain tvLeftColumn and tvRightColumn. Both texts may be null.
     */
    private fun populateRow(view: View, leftText: String?, rightText: String?) {
        val tvLeftColumn: TextView = view.findViewById(R.id.tvLeftColumn)
        val tvTightColumn: TextView = view.findViewById(R.id.tvRightColumn)
        tvLeftColumn.text = leftText
        tvTightColumn.text = rightText
    }
}
