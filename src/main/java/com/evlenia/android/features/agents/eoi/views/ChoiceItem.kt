/*
 * Lets the user pick one property unit in two steps: a type spinner filters the unit spinner, and
 * choosing a unit reports it to an OnSelectUnitInterface and fills the size, block, rooms and
 * floor-plan views. setData must run after construction; it builds both adapters with a leading
 * null hint row, installs the spinner listeners and, for a sale booking, fills the price, payment
 * plan and discount views from BookingManager's current booking. The selected unit, the unfiltered
 * unit list and the filtered list are shared state that both spinners' listeners read and rewrite.
 * The class also implements ICallback, and has an Otto subscriber, so that unit listings from the
 * network or an event bus replace the stored unit lists.
 */
package com.evlenia.android.features.agents.eoi.views

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.evlenia.android.R
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.api.responses.PropertyUnitListingResponseModel
import com.evlenia.android.databinding.DialogSaleDiscountsInfoBinding
import com.evlenia.android.features.booking.base.manager.Booking
import com.evlenia.android.features.booking.base.manager.BookingManager
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.dms.developerApplications.DeveloperSalesManager
import com.evlenia.android.features.image_zoom_slider.ImageZoomSliderViewPagerFragment
import com.evlenia.android.features.portfolio.models.PropertyUnitModel
import com.evlenia.android.features.portfolio.models.UnitAsset
import com.evlenia.android.features.properties.eventbus.GetPropertyDetailsUnitListingEvent
import com.evlenia.android.features.properties.models.details.PropertyUnitsStatsModel
import com.evlenia.android.features.properties.models.details.UnitStatsModel
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.models.PropertyDiscountAmountTypeEnum
import com.evlenia.android.util.EasyDialog
import com.evlenia.android.util.ExtensionMethods.emptyDefault
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util
import com.squareup.otto.Subscribe
import com.wg.helperlibrary.views.AnyTextView
import com.wg.helperlibrary.views.AspectAwareImageView

import retrofit2.Response

class ChoiceItem : LinearLayout, ICallback<PropertyUnitListingResponseModel> {
    /**
     * Implemented by the host. onSelectUnit receives this item's index, the chosen unit and this
     * view; onRemove fires from the close button with the index current at click time.
     */
    interface OnSelectUnitInterface {
        fun onSelectUnit(index: Int, unit: PropertyUnitModel?, view: ChoiceItem?)
        fun onRemove(index: Int, view: ChoiceItem?)
    }

    /**
     * Created in setData and null until then; the spinner listeners use them with !!, so setData
     * must run before any selection.
     */
    private var mUnitsAdapter: UnitsAdapter? = null
    private var mCategoryAdapter: UnitCategoryAdapter? = null
    /**
     * Seeded by setData and overwritten on every unit spinner selection, including with null when
     * the hint row is chosen. Both the filter and the price views read it.
     */
    private var mSelectedUnit: PropertyUnitModel? = null
    /**
     * Position of this item in the host's list. Index 0 hides the close button in setItemDetail.
     */
    private var mIndex = 0
    private var mCallback: OnSelectUnitInterface? = null
    private var mView: View? = null
    private var tvTitle: AnyTextView? = null
    private var ivPic: AspectAwareImageView? = null
    private lateinit var inflater: LayoutInflater
    private var closeBtn: ImageButton? = null
    private var unitTypeSp: Spinner? = null
    /**
     * Read only when setUnitsAdapter and setCategoryAdapter run, so changing it afterwards does
     * not re-enable or disable the spinners until those run again.
     */
    var editable = true
    private var unitNumberSp: Spinner? = null
    /**
     * Mirrors the rows of the unit spinner after a type selection, leading null included, so
     * updateUnitSelection can use its indices as spinner positions.
     */
    private var mUnitsListFiltered: List<PropertyUnitModel?>? = null
    /**
     * Source of the type rows, and the list that updateCategorySelection searches to preselect a
     * type.
     */
    private var mPropertyUnitStats: PropertyUnitsStatsModel? = null
    /**
     * Unfiltered units. Each type selection filters from a copy of this list. onComplete and the
     * event subscriber replace it.
     */
    private var mUnitsList: List<PropertyUnitModel?>? = null
    private var unitSizetv: AnyTextView? = null
    private var blockTowerTv: AnyTextView? = null
    private var bedroomTV: AnyTextView? = null
    private var bathroomTV: AnyTextView? = null
    private var balconyTv: AnyTextView? = null
    private var ctx: Context? = null
    private var blockTowerTitle: AnyTextView? = null
    private var llPrice: LinearLayout? = null
    private var llPaymentPlan: LinearLayout? = null
    private var paymentPlanTv: AnyTextView? = null
    private var llGST: LinearLayout? = null
    private var llListPrice: LinearLayout? = null
    private var tvSellingPriceTitle: AnyTextView? = null
    private var tvShareValueTitle: AnyTextView? = null
    private var tvShareValue: AnyTextView? = null
    private var tvGST: AnyTextView? = null
    private var tvSellingPrice: AnyTextView? = null
    private var tvListPrice: AnyTextView? = null
    private var tvAppliedDiscounts: AnyTextView? = null

    /**
     * Does not call initAttrs. It is the only constructor that stores ctx.
     */
    constructor(context: Context) : super(context) {
        ctx = context
        initLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initLayout(context)
        if (attrs != null) initAttrs(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initLayout(context)
        if (attrs != null) initAttrs(context, attrs)
    }

    private fun initAttrs(context: Context, attrs: AttributeSet) {}

    /**
     * Inflates the layout into this view. An inflation error is only logged, and bindViews still
     * runs right after.
     */
    private fun initLayout(context: Context) {
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        try {
            // Because the root is this view and attachToRoot defaults to true, the inflater
            // returns this view itself.
            mView = inflater.inflate(R.layout.layout_property_lunch_choice_item, this)
        } catch (e: Exception) {
            Log.e("view-error", e.toString())
        }
        bindViews()
    }

    private fun bindViews() {
        tvTitle = findViewById<View>(R.id.tvTitle) as AnyTextView
        closeBtn = findViewById<View>(R.id.closeBtn) as ImageButton
        unitTypeSp = findViewById<View>(R.id.unitTypeSp) as Spinner
        unitNumberSp = findViewById<View>(R.id.unitNumberSp) as Spinner
        ivPic = findViewById<View>(R.id.ivPic) as AspectAwareImageView
        llPrice = findViewById<View>(R.id.llPrice) as LinearLayout
        llPaymentPlan = findViewById<View>(R.id.llPaymentPlan) as LinearLayout
        paymentPlanTv = findViewById<View>(R.id.paymentPlanTv) as AnyTextView
        llGST = findViewById<View>(R.id.llGST) as LinearLayout
        llListPrice = findViewById<View>(R.id.llListPrice) as LinearLayout
        tvSellingPriceTitle = findViewById<View>(R.id.tvSellingPriceTitle) as AnyTextView
        tvShareValueTitle = findViewById<View>(R.id.tvShareValueTitle) as AnyTextView
        tvShareValue = findViewById<View>(R.id.tvShareValue) as AnyTextView
        tvGST = findViewById<View>(R.id.tvGST) as AnyTextView
        tvSellingPrice = findViewById<View>(R.id.tvSellingPrice) as AnyTextView
        tvListPrice = findViewById<View>(R.id.tvListPrice) as AnyTextView
        tvAppliedDiscounts = findViewById<View>(R.id.tvAppliedDiscounts) as AnyTextView
        unitSizetv = findViewById<View>(R.id.unitSizetv) as AnyTextView
        blockTowerTv = findViewById<View>(R.id.blockTowerTv) as AnyTextView
        blockTowerTitle = findViewById<View>(R.id.blockTower) as AnyTextView
        bedroomTV = findViewById<View>(R.id.bedroomTV) as AnyTextView
        bathroomTV = findViewById<View>(R.id.bathroomTV) as AnyTextView
        balconyTv = findViewById<View>(R.id.balconyTv) as AnyTextView
        // The block label is chosen once, at binding time: "building" for an Australian property
        // of the current booking, otherwise block/tower.
        if (BookingManager.shared()?.current()?.property?.isAustraliaProperty == true){
            blockTowerTitle?.text = context.getString(R.string.building)
        } else {
            blockTowerTitle?.text = context.getString(R.string.block_tower)
        }
    }

    /**
     * The default argument keeps the current index, so a call with only the title text leaves
     * mIndex unchanged.
     */
    fun setTvTitle(text: String?, index: Int = this.mIndex) {
        tvTitle!!.text = text
        mIndex = index
    }

    /**
     * Stores the listener and index. The close-button lambda reads mIndex when clicked, so a later
     * index change through setTvTitle is reported correctly. The first item (index 0) gets no
     * visible close button.
     */
    fun setItemDetail(text: String?, index: Int, listeners: OnSelectUnitInterface?) {
        mCallback = listeners
        setTvTitle(text)
        mIndex = index
        closeBtn!!.setOnClickListener { listeners?.onRemove(mIndex, this@ChoiceItem) }
        if (mIndex == 0) {
            closeBtn!!.visibility = View.GONE
        } else {
            closeBtn!!.visibility = View.VISIBLE
        }
    }

    /**
     * Overrides the visibility that setItemDetail set from the index.
     */
    fun enableCrossBtn(visible: Boolean) {
        if (visible) {
            closeBtn!!.visibility = View.VISIBLE
        } else {
            closeBtn!!.visibility = View.GONE
        }
    }

    private fun setCallback(callback: OnSelectUnitInterface?) {
        mCallback = callback
    }

    /**
     * Row 0 is always the hint: getItem(0) returns null whatever the list holds, so every list
     * given to it must carry a placeholder at index 0, which setData and the type filter insert as
     * null.
     */
    inner class UnitsAdapter(
        context: Context,
        private val itemResource: Int,
        var items: MutableList<PropertyUnitModel?>,
        private val hintResource: Int
    ) : ArrayAdapter<PropertyUnitModel?>(
        context, itemResource, items
    ) {

        /**
         * items is the same list object passed to ArrayAdapter, so clearing and refilling it
         * changes the adapter's data in place. A null argument throws at the !! check.
         */
        fun update(objects: List<PropertyUnitModel?>?) {
            items.clear()
            items.addAll(objects!!)
            this.notifyDataSetChanged()
        }

        /**
         * Recycled or inflated rows are cast to TextView, which holds for
         * simple_spinner_dropdown_item. Row 0 shows the hint string; other rows show
         * unitNoToDisplay(), which throws on a null unit past row 0.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            var view = convertView
            if (view == null) {
                view =
                    LayoutInflater.from(context).inflate(
                        itemResource,
                        parent,
                        false
                    )
            }
            val item = view as TextView?
            if (position == 0) {
                item!!.text = context.getString(hintResource)
            } else {
                val itemModel = getItem(position)
                item!!.text = itemModel!!.unitNoToDisplay()
            }
            return view!!
        }

        /**
         * The dropdown list uses the same rendering, so the hint also appears as its first entry.
         */
        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
            return getView(position, convertView, parent)
        }

        override fun getItem(position: Int): PropertyUnitModel? {
            if (position == 0) return null
            return super.getItem(position)
        }
    }

    /**
     * Same hint-row pattern as UnitsAdapter, for unit type stats; rows show the stats name, and a
     * null name leaves the row blank.
     */
    inner class UnitCategoryAdapter(
        context: Context,
        private val itemResource: Int,
        var items: MutableList<UnitStatsModel?>,
        private val hintResource: Int
    ) :
        ArrayAdapter<UnitStatsModel?>(context, itemResource, items) {
        fun update(objects: List<UnitStatsModel?>?) {
            items.clear()
            items.addAll(objects!!)
            notifyDataSetChanged()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            var view = convertView
            if (view == null) {
                view =
                    LayoutInflater.from(context).inflate(
                        itemResource,
                        parent,
                        false
                    )
            }
            val item = view as TextView?
            if (position == 0) {
                item!!.text = context.getString(hintResource)
            } else {
                val itemModel = getItem(position)
                item!!.text = itemModel?.name
            }
            return view!!
        }

        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
            return getView(position, convertView, parent)
        }

        override fun getItem(position: Int): UnitStatsModel? {
            if (position == 0) return null
            return super.getItem(position)
        }
    }

    /**
     * Example: units [A, B] and stats [T1, T2] give type rows [hint, T1, T2] and unit rows [hint,
     * A, B]. Both lists are copied into new ArrayLists first, so later update calls never mutate
     * the caller's lists.
     */
    fun setData(
        editable: Boolean,
        units: List<PropertyUnitModel?>?,
        selectedUnit: PropertyUnitModel?,
        propertyUnitStats: PropertyUnitsStatsModel?
    ) {
        this.editable = editable
        mPropertyUnitStats = propertyUnitStats
        mUnitsList = units
        mUnitsListFiltered = units
        mSelectedUnit = selectedUnit
        val items: MutableList<UnitStatsModel?> = ArrayList(propertyUnitStats?.allUnitStatsModel ?: arrayListOf())
        items.add(0, null)
        mCategoryAdapter =
            UnitCategoryAdapter(
                context,
                android.R.layout.simple_spinner_dropdown_item,
                items,
                R.string.select_unit_type_text
            )
        val unitItems: MutableList<PropertyUnitModel?> = ArrayList(units ?: arrayListOf())
        unitItems.add(0, null)
        mUnitsAdapter =
            UnitsAdapter(
                context,
                android.R.layout.simple_spinner_dropdown_item,
                unitItems,
                R.string.select_unit_text
            )
        setUnitsAdapter()
        // Also preselects the type that matches the passed-in selected unit, through
        // updateCategorySelection.
        setCategoryAdapter()
        unitTypeSp!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Starts from a fresh copy of all units, so a new type choice never filters an
                // already filtered list.
                val unFilteredList: MutableList<PropertyUnitModel?> = ArrayList(mUnitsList ?: arrayListOf())
                mUnitsListFiltered = mutableListOf()
                if (position == 0) {
                    // Position 0 is the hint row; choosing it restores the full list with a
                    // leading null, so index 0 stays the hint row that updateUnitSelection skips.
                    unFilteredList.add(0, null)
                    mUnitsListFiltered = unFilteredList
                    mUnitsAdapter!!.update(unFilteredList)
                } else {
                    val filteredItems: MutableList<PropertyUnitModel?> = ArrayList()
                    val item = mCategoryAdapter!!.getItem(position)
                    if (item != null) {
                        val bookingManager = BookingManager.shared()
                        val booking = bookingManager?.current()
                        // With the fallback of 20, the second status test repeats the first, so
                        // outside a sale booking, or with no selected unit, only status 20 passes.
                        // Example: in a sale with a selected unit of status 30, units of the
                        // chosen type with status 20 or 30 pass.
                        val status: Int =
                            (if (bookingManager != null && booking != null && booking.isSale() && mSelectedUnit != null) mSelectedUnit!!.status else 20)
                        // Units held temporarily in this booking are hidden, except the one already selected
                        filteredItems.addAll(unFilteredList.filter {
                            // A unit passes only if it matches the chosen type, its status is 20
                            // or equals the selected unit's status in a sale booking, and it is
                            // either the selected unit or not in the booking's temporary id list;
                            // the id is compared as text against each id of that JSON list of
                            // id lists, such as "[[12,34]]".
                            it != null && it.type == item.type && (it.status == 20 || it.status == status)
                                    && ((mSelectedUnit != null && it.id == mSelectedUnit!!.id) || !BookingManager.shared()!!.current()!!.commaSeperatedTemoUnitIds.split("[", "]", ",").contains(
                                it.id.toString()
                            ))
                        })
                        // The leading null keeps the filtered list aligned with the adapter's hint
                        // row and with spinner positions.
                        filteredItems.add(0, null)
                        mUnitsListFiltered = filteredItems
                        mUnitsAdapter!!.update(filteredItems)
                    }
                }
                // Re-selects the previous unit if it survived the filter, otherwise falls back to
                // the hint row.
                updateUnitSelection()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // Choosing the hint row makes getItem return null, which clears mSelectedUnit without a
        // callback. The callback and the detail refresh run only when a listener was given through
        // setItemDetail.
        unitNumberSp!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                if (mUnitsAdapter != null) {
                    mSelectedUnit = mUnitsAdapter!!.getItem(position)
                    if (mSelectedUnit != null && mCallback != null) {
                        mCallback!!.onSelectUnit(mIndex, mSelectedUnit, this@ChoiceItem)
                        updateUnitData()
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        // The price views are filled once, here, for the unit passed to setData. Picking another
        // unit later does not refresh them, because updateUnitData does not call this method.
        if (BookingManager.shared()?.current()?.isSale() == true) {
            setPriceAndDiscountViews()
        }
    }

    /**
     * With no selected unit, the price and payment plan sections keep whatever visibility the
     * layout gave them.
     */
    private fun setPriceAndDiscountViews() {
        mSelectedUnit?.let { propertyUnitModel  ->
            llPrice?.visibility = View.VISIBLE
            llPaymentPlan?.visibility = View.VISIBLE
            setPrices(propertyUnitModel)
            paymentPlanTv?.text = BookingManager.shared()?.current()?.sale?.sale?.paymentPlan?.name.orEmpty()
            tvShareValue?.text = mSelectedUnit?.share_value?.toString() ?: "--"
        }
    }

    /**
     * The list price comes from the first of these that is present: the sale's unit price
     * schedule, the EOI entry with the same unit id, or the unit's own price. It shows "not
     * available" unless positive. The selling price is the sale price, or else that list price.
     * Example: no schedule, EOI price 500000 and sale price 450000 show 500000 as list and 450000
     * as selling.
     */
    private fun setPrices(mSelectedUnit: PropertyUnitModel) {
        val booking = BookingManager.shared()?.current()
        var price = booking?.sale?.unit_price_schedule?.price ?: run {
            val listedPrice = booking?.eoi?.eoiUnits?.firstOrNull {
                it.unitId == mSelectedUnit.id
            }?.price
            listedPrice ?: mSelectedUnit.price
        }
        tvListPrice?.text = if (price > 0) {
            Util.formatPrice(price, true, booking?.property)
        } else resources.getString(R.string.not_available)
        price = booking?.sale?.sale?.price ?: price

        val saleDiscounts = booking?.sale?.sale?.saleDiscounts
        val propertyDiscounts = booking?.property?.propertyDiscounts
        // The discounts label stays visible and opens the dialog only when the sale's and the
        // property's discounts give at least one applied discount; otherwise it is hidden.
        if (booking != null && saleDiscounts != null && saleDiscounts.isNotEmpty() && propertyDiscounts != null &&
            DeveloperSalesManager.showAppliedDiscountsOnUnit(
                saleDiscounts,
                propertyDiscounts
            ).isNotEmpty()
        ) {
            tvAppliedDiscounts?.setOnClickListener {
                showDiscountsDetailDialog(it, mSelectedUnit, booking)
            }
        } else {
            tvAppliedDiscounts?.visibility = View.GONE
        }

        tvSellingPriceTitle?.text = context.getString(R.string.selling_price_colon)
        tvSellingPrice?.text = Util.formatPrice(price, true, booking?.property)
        tvSellingPrice?.setTextColor(ContextCompat.getColor(context, R.color.greenText))
        // A missing GST percent counts as 0.0, which hides the GST row.
        val gstPercent = booking?.sale?.sale?.saleGstDetail?.gstPercent ?: 0.0
        tvGST?.text = context.getString(R.string.inclusive_s_gst, gstPercent.toString()).trim()
        llGST?.visibility = if (gstPercent > 0) View.VISIBLE else View.GONE
    }

    /**
     * The dialog is shown before its text is filled. The filling writes into the binding of the
     * same already-displayed layout, anchored at the tapped view.
     */
    private fun showDiscountsDetailDialog(
        viewToAttach: View,
        unit: PropertyUnitModel?,
        booking: Booking
    ) {
        val viewBinding =
            DialogSaleDiscountsInfoBinding.inflate(inflater, null, false)
        EasyDialog(this.context)
            .setLayout(viewBinding.getRoot())
            .setBackgroundColor(resources.getColor(R.color.white))
            .setLocationByAttachedView(viewToAttach)
            .setGravity(0)
            .setAnimationTranslationShow(0, 1000, -600f, 100f, -50f, 50f, 0f)
            .setAnimationAlphaShow(1000, 0.3f, 1.0f)
            .setAnimationTranslationDismiss(0, 500, -50f, 800f)
            .setAnimationAlphaDismiss(500, 1.0f, 0.0f)
            .setTouchOutsideDismiss(true)
            .setMatchParent(false)
            .setOutsideColor(resources.getColor(R.color.transparent_black))
            .show()

        // Discounts that are not non-deductible go to tvDiscount and the rest to tvOthers, one per
        // line. Value discounts show a formatted amount. Percent discounts show the percent, plus
        // the matching sale record's discounted amount and rounding text, or only the percent, as
        // "Name (5%)", when no record matches.
        booking.sale?.sale?.saleDiscounts?.takeIf { it.isNotEmpty() }?.let { saleDiscounts ->
            booking.property?.propertyDiscounts?.let { propertyDiscounts ->
                val appliedDiscounts =
                    DeveloperSalesManager.showAppliedDiscountsOnUnit(saleDiscounts, propertyDiscounts)
                val sbTop = StringBuilder()
                val sbBot = StringBuilder()
                for (discount in appliedDiscounts) {
                    // Matches the sale's discount record by propertyDiscountId; a record with no
                    // discountedAmount is shown as 0.0.
                    val amount =
                        booking.sale?.sale?.saleDiscounts?.firstOrNull { it.propertyDiscountId == discount.id }
                    if (discount.amountType == PropertyDiscountAmountTypeEnum.VALUE.intVal) {
                        if (!BookingManager.isNonDeductibleDiscountType(discount.type)) {
                            if (sbTop.isNotEmpty()) sbTop.append("\n")
                            sbTop.append("${discount.name} (${Util.formatPrice(discount.amountValue, true, booking.property)})")
                        } else {
                            if (sbBot.isNotEmpty()) sbBot.append("\n")
                            sbBot.append("${discount.name} (${Util.formatPrice(discount.amountValue, true, booking.property)})")
                        }
                    } else {
                        if (!BookingManager.isNonDeductibleDiscountType(discount.type)) {
                            if (sbTop.isNotEmpty()) sbTop.append("\n")
                            if (amount != null) sbTop.append("${discount.name} (${discount.amountValue}% - ${Util.formatPrice(
                                amount.discountedAmount ?: 0.0, true, booking.property
                            )} - ${discount.roundingString})") else sbTop.append("${discount.name} (${discount.amountValue}%)")
                        } else {
                            if (sbBot.isNotEmpty()) sbBot.append("\n")
                            if (amount != null) sbBot.append("${discount.name} (${discount.amountValue}% - ${Util.formatPrice(
                                amount.discountedAmount ?: 0.0, true, booking.property
                            )} - ${discount.roundingString})") else sbBot.append("${discount.name} (${discount.amountValue}%)")
                        }
                    }
                }

                with(viewBinding) {
                    tvDiscount.text = sbTop.toString().emptyDefault("-")
                    tvOthers.text = sbBot.toString().emptyDefault("-")

                    // Hides the dialog's own price rows, so it lists only the discounts.
                    tvSellingPriceTitle.visibility = View.GONE
                    tvSellingPrice.visibility = View.GONE
                    tvListPriceTitle.visibility = View.GONE
                    tvListPrice.visibility = View.GONE
                }
            }
        }
    }

    /**
     * The size line joins the square-metre and square-foot strings with "/", with a missing size
     * formatted as 0.0. The block name comes from the stack of the current booking whose id equals
     * the unit's stackId, and is null when none matches.
     */
    private fun updateUnitData() {
        if (unitSizetv != null) {
            unitSizetv!!.text = "${
                resources.getString(
                    R.string.value_meter,
                    Util.formatPrice(mSelectedUnit?.sizeM2 ?: 0.0, false, null)
                )
            }/${
                resources.getString(
                    R.string.value_sqft,
                    Util.formatPrice(mSelectedUnit?.sizeFt2 ?: 0.0, false, null)
                )
            }"
        }
        blockTowerTv?.text =
            BookingManager.shared()?.current()?.mPropertyBlockData?.propertyStacks?.firstOrNull {
                mSelectedUnit?.let { unit -> it.id == unit.stackId } == true
            }?.name
        bedroomTV?.text = mSelectedUnit?.let { it.rooms.toString() }
        bathroomTV?.text = mSelectedUnit?.let { it.baths.toString() }
        balconyTv?.text = mSelectedUnit?.let { it.balcony.toString() }

        setUpImageSlider(UnitAsset.UnitAssetType.FLOORPLAN_IMAGE)
    }

    /**
     * The first URL of the given type goes into ivPic, and a tap opens the zoom slider at position
     * 0 with all URLs. When the unit has none, the image and its click listener keep whatever an
     * earlier unit set.
     */
    private fun setUpImageSlider(unitAssetType: UnitAsset.UnitAssetType) {
        val assetsUrlByType = mSelectedUnit?.getAssetsUrlByType(unitAssetType)
        if (assetsUrlByType != null && assetsUrlByType.size > 0) {
            ivPic?.setOnClickListener {
                ImageZoomSliderViewPagerFragment.openImageZoomSliderView(context, 0, assetsUrlByType)
            }
            Glide.with(context)
                .load(assetsUrlByType[0])
                .into(ivPic!!)
        }
    }

    /**
     * editable sets both clickable and enabled, so a non-editable spinner neither opens nor
     * responds.
     */
    fun setUnitsAdapter() {
        unitNumberSp?.isClickable = editable
        unitNumberSp?.isEnabled = editable
        unitNumberSp?.adapter = mUnitsAdapter
    }

    fun setCategoryAdapter() {
        unitTypeSp?.isClickable = editable
        unitTypeSp?.isEnabled = editable
        unitTypeSp?.adapter = mCategoryAdapter
        updateCategorySelection()
    }

    /**
     * Index 0 is skipped because it is the null hint row; every other entry is dereferenced with
     * !!. Example: filtered [null, A(id 7), B(id 9)] with selected id 9 selects position 2. With
     * no match, position 0 is selected, and the unit listener then clears mSelectedUnit if it
     * runs.
     */
    private fun updateUnitSelection() {
        if (mSelectedUnit == null) {
            unitNumberSp!!.setSelection(0)
        } else {
            for (i in 0 until mUnitsListFiltered!!.size) {
                if (i != 0 && mUnitsListFiltered!![i]!!.id == mSelectedUnit!!.id) {
                    unitNumberSp!!.setSelection(i)
                    return
                }
            }
            unitNumberSp!!.setSelection(0)
        }
    }

    /**
     * Looks for the stats entry whose category and type both equal the selected unit's. When
     * nothing matches, or there is no selected unit, the reset below goes to the unit spinner, not
     * the type spinner.
     */
    private fun updateCategorySelection() {
        if (mSelectedUnit != null) {
            val unitData = mPropertyUnitStats
            val allUnitStatsModel = unitData?.allUnitStatsModel
            if (unitData != null && allUnitStatsModel != null) {
                for (i in allUnitStatsModel.indices) {
                    if (allUnitStatsModel[i]!!.category == mSelectedUnit!!.category) {
                        if (allUnitStatsModel[i]!!.type == mSelectedUnit!!.type) {
                            // The spinner's first row is the hint, so entries are shifted by one
                            unitTypeSp!!.setSelection(i + 1)
                            return
                        }
                    }
                }
            }
        }
        unitNumberSp!!.setSelection(0)
    }

    /**
     * Shows a progress dialog and requests the current property's units filtered by type and
     * status, with this view as the callback. onComplete here only stores the result.
     */
    private fun fetchPropertyUnits(unitType: Int, unitStatus: Int) {
        ProgressDialogUtil.show(context)
        val queryParam: MutableMap<String, String> = HashMap()
        queryParam["unit_type"] = unitType.toString()
        queryParam["unit_status"] = unitStatus.toString()


        RetrofitManager.instance!!.getPropertyUnits(
            BookingManager.shared()!!.current()!!.propertyId!!,
            queryParam,
            -1,
            this
        )
    }

    /**
     * Delivered only while this object is registered with an Otto bus. It replaces both lists but
     * not the adapters, so the spinner shows the new units only after the next type selection.
     */
    @Subscribe
    fun onGetPropertyDetailsUnitListingEvent(event: GetPropertyDetailsUnitListingEvent) {
        mUnitsList = event.propertyUnitModels
        mUnitsListFiltered = event.propertyUnitModels
    }

    /**
     * The error is ignored. When the body carries data, both lists become the units sorted by id,
     * with a null unit sorting first, and the adapters are not refreshed here.
     */
    override fun onComplete(
        error: Error?,
        response: Response<BasicResponseModel<PropertyUnitListingResponseModel>>?
    ) {
        response?.body()?.data?.let {
            mUnitsList = it.propertyUnits?.sortedBy { it?.id }
            mUnitsListFiltered = it.propertyUnits?.sortedBy { it?.id }
        }
    }

}
