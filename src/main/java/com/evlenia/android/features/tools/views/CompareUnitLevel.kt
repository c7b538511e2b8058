/*
 * Shows up to four properties side by side as comparison columns. Each column has eight CompareBox
 * rows (bedrooms, bathrooms, balconies, area, kitchen type, service yard, utility room, price) and
 * one FloorPlanBox. Every constructor inflates the layout and binds all 36 views, so the public
 * methods can be called as soon as the view exists. A caller fills one column with setFirstValues
 * through setFourthValues, which label each box from string resources and make that column
 * visible. It attaches a floor plan with the matching floor plan setter, and can blank a column
 * again with the hide methods.
 */
package com.evlenia.android.features.tools.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.evlenia.android.R
import com.evlenia.android.features.image_zoom_slider.ImageZoomSliderViewPagerFragment
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.util.ImageLoader

/**
 * Columns are independent: each ordinal (first to fourth) has its own show, hide, set-values and
 * floor-plan method, and none of them touches another column's views.
 */
class CompareUnitLevel : LinearLayout {

    /**
     * All row fields are lateinit and are assigned only in bindViews, which runs from every
     * constructor before any public method can be reached.
     */
    private lateinit var firstNumberOfBedrooms: CompareBox
    private lateinit var secondNumberOfBedrooms: CompareBox
    private lateinit var thirdNumberOfBedrooms: CompareBox
    private lateinit var fourthNumberOfBedrooms: CompareBox

    private lateinit var firstNumberOfBathrooms: CompareBox
    private lateinit var secondNumberOfBathrooms: CompareBox
    private lateinit var thirdNumberOfBathrooms: CompareBox
    private lateinit var fourthNumberOfBathrooms: CompareBox

    private lateinit var firstNumberOfBalconies: CompareBox
    private lateinit var secondNumberOfBalconies: CompareBox
    private lateinit var thirdNumberOfBalconies: CompareBox
    private lateinit var fourthNumberOfBalconies: CompareBox

    private lateinit var firstArea: CompareBox
    private lateinit var secondArea: CompareBox
    private lateinit var thirdArea: CompareBox
    private lateinit var fourthArea: CompareBox

    private lateinit var firstKitchenType: CompareBox
    private lateinit var secondKitchenType: CompareBox
    private lateinit var thirdKitchenType: CompareBox
    private lateinit var fourthKitchenType: CompareBox

    private lateinit var firstServiceYards: CompareBox
    private lateinit var secondServiceYards: CompareBox
    private lateinit var thirdServiceYards: CompareBox
    private lateinit var fourthServiceYards: CompareBox

    private lateinit var firstUtilityRooms: CompareBox
    private lateinit var secondUtilityRooms: CompareBox
    private lateinit var thirdUtilityRooms: CompareBox
    private lateinit var fourthUtilityRooms: CompareBox

    private lateinit var firstPrice: CompareBox
    private lateinit var secondPrice: CompareBox
    private lateinit var thirdPrice: CompareBox
    private lateinit var fourthPrice: CompareBox

    /**
     * The floor plan column uses FloorPlanBox rather than CompareBox: its ivIcon child receives
     * the image and the box itself receives the click listener.
     */
    private lateinit var firstFloorPlan: FloorPlanBox
    private lateinit var secondFloorPlan: FloorPlanBox
    private lateinit var thirdFloorPlan: FloorPlanBox
    private lateinit var fourthFloorPlan: FloorPlanBox

    /**
     * Holds the value returned by inflate. Because inflate is called with this view as the root,
     * the layout is attached to this view and the returned view is this view itself.
     */
    private lateinit var mView: View
    private lateinit var ctx: Context

    /**
     * The single-argument constructor is used when the view is created from code; it has no
     * attribute set, so initAttrs is not called.
     */
    constructor(context: Context) : super(context) {
        ctx = context
        initLayout(context)
    }

    /**
     * This constructor is used when the view is inflated from XML. Layout inflation and binding
     * happen before initAttrs, so any attribute handling can already reach the bound child views.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initLayout(context)
        attrs?.let { initAttrs(context, it) }
    }

    /**
     * This constructor passes defStyle through to LinearLayout and otherwise follows the same
     * order as the two-argument form.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initLayout(context)
        attrs?.let { initAttrs(context, it) }
    }

    /**
     * Inflating with this view as the root places the layout's views as children of this view. The
     * findViewById calls in bindViews then search this view's own subtree.
     */
    private fun initLayout(context: Context) {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        mView = layoutInflater.inflate(R.layout.layout_compare_unit_level, this)
        bindViews()
    }

    /**
     * Each id must exist in layout_compare_unit_level and belong to a view of the field's declared
     * type. The service yard and utility room fields are bound to the singular ids, for example
     * R.id.firstServiceYard.
     */
    private fun bindViews() {
        firstNumberOfBedrooms = findViewById(R.id.firstNumberOfBedrooms)
        secondNumberOfBedrooms = findViewById(R.id.secondNumberOfBedrooms)
        thirdNumberOfBedrooms = findViewById(R.id.thirdNumberOfBedrooms)
        fourthNumberOfBedrooms = findViewById(R.id.fourthNumberOfBedrooms)

        firstNumberOfBathrooms = findViewById(R.id.firstNumberOfBathrooms)
        secondNumberOfBathrooms = findViewById(R.id.secondNumberOfBathrooms)
        thirdNumberOfBathrooms = findViewById(R.id.thirdNumberOfBathrooms)
        fourthNumberOfBathrooms = findViewById(R.id.fourthNumberOfBathrooms)

        firstNumberOfBalconies = findViewById(R.id.firstNumberOfBalconies)
        secondNumberOfBalconies = findViewById(R.id.secondNumberOfBalconies)
        thirdNumberOfBalconies = findViewById(R.id.thirdNumberOfBalconies)
        fourthNumberOfBalconies = findViewById(R.id.fourthNumberOfBalconies)

        firstArea = findViewById(R.id.firstArea)
        secondArea = findViewById(R.id.secondArea)
        thirdArea = findViewById(R.id.thirdArea)
        fourthArea = findViewById(R.id.fourthArea)

        firstKitchenType = findViewById(R.id.firstKitchenType)
        secondKitchenType = findViewById(R.id.secondKitchenType)
        thirdKitchenType = findViewById(R.id.thirdKitchenType)
        fourthKitchenType = findViewById(R.id.fourthKitchenType)

        firstArea = findViewById(R.id.firstArea)
        secondArea = findViewById(R.id.secondArea)
        thirdArea = findViewById(R.id.thirdArea)
        fourthArea = findViewById(R.id.fourthArea)

        firstServiceYards = findViewById(R.id.firstServiceYard)
        secondServiceYards = findViewById(R.id.secondServiceYard)
        thirdServiceYards = findViewById(R.id.thirdServiceYard)
        fourthServiceYards = findViewById(R.id.fourthServiceYard)

        firstUtilityRooms = findViewById(R.id.firstUtilityRoom)
        secondUtilityRooms = findViewById(R.id.secondUtilityRoom)
        thirdUtilityRooms = findViewById(R.id.thirdUtilityRoom)
        fourthUtilityRooms = findViewById(R.id.fourthUtilityRoom)

        firstPrice = findViewById(R.id.firstPrice)
        secondPrice = findViewById(R.id.secondPrice)
        thirdPrice = findViewById(R.id.thirdPrice)
        fourthPrice = findViewById(R.id.fourthPrice)

        firstFloorPlan = findViewById(R.id.firstFloorPlanBox)
        secondFloorPlan = findViewById(R.id.secondFloorPlanBox)
        thirdFloorPlan = findViewById(R.id.thirdFloorPlanBox)
        fourthFloorPlan = findViewById(R.id.fourthFloorPlanBox)
    }

    /**
     * Sets the first column's nine views, including its floor plan box, to VISIBLE. setFirstValues
     * calls this once the values are written, so callers rarely need to call it directly.
     */
    fun showFirstProperty() {
        firstNumberOfBedrooms.visibility = View.VISIBLE
        firstNumberOfBathrooms.visibility = View.VISIBLE
        firstNumberOfBalconies.visibility = View.VISIBLE
        firstArea.visibility = View.VISIBLE
        firstKitchenType.visibility = View.VISIBLE
        firstServiceYards.visibility = View.VISIBLE
        firstUtilityRooms.visibility = View.VISIBLE
        firstPrice.visibility = View.VISIBLE
        firstFloorPlan.visibility = View.VISIBLE
    }

    fun showSecondProperty() {
        secondNumberOfBedrooms.visibility = View.VISIBLE
        secondNumberOfBathrooms.visibility = View.VISIBLE
        secondNumberOfBalconies.visibility = View.VISIBLE
        secondArea.visibility = View.VISIBLE
        secondKitchenType.visibility = View.VISIBLE
        secondServiceYards.visibility = View.VISIBLE
        secondUtilityRooms.visibility = View.VISIBLE
        secondPrice.visibility = View.VISIBLE
        secondFloorPlan.visibility = View.VISIBLE
    }

    fun showThirdProperty() {
        thirdNumberOfBedrooms.visibility = View.VISIBLE
        thirdNumberOfBathrooms.visibility = View.VISIBLE
        thirdNumberOfBalconies.visibility = View.VISIBLE
        thirdArea.visibility = View.VISIBLE
        thirdKitchenType.visibility = View.VISIBLE
        thirdServiceYards.visibility = View.VISIBLE
        thirdUtilityRooms.visibility = View.VISIBLE
        thirdPrice.visibility = View.VISIBLE
        thirdFloorPlan.visibility = View.VISIBLE
    }

    /**
     * Like the other show methods, this only changes visibility and leaves the boxes' contents and
     * any floor plan click listener as they were.
     */
    fun showFourthProperty() {
        fourthNumberOfBedrooms.visibility = View.VISIBLE
        fourthNumberOfBathrooms.visibility = View.VISIBLE
        fourthNumberOfBalconies.visibility = View.VISIBLE
        fourthArea.visibility = View.VISIBLE
        fourthKitchenType.visibility = View.VISIBLE
        fourthServiceYards.visibility = View.VISIBLE
        fourthUtilityRooms.visibility = View.VISIBLE
        fourthPrice.visibility = View.VISIBLE
        fourthFloorPlan.visibility = View.VISIBLE
    }

    /**
     * INVISIBLE, unlike GONE, keeps each view's space in the layout. Hiding the first column
     * therefore leaves it blank without shifting the other columns or misaligning the rows.
     */
    fun hideFirstValues() {
        firstNumberOfBedrooms.visibility = View.INVISIBLE
        firstNumberOfBathrooms.visibility = View.INVISIBLE
        firstNumberOfBalconies.visibility = View.INVISIBLE
        firstArea.visibility = View.INVISIBLE
        firstKitchenType.visibility = View.INVISIBLE
        firstServiceYards.visibility = View.INVISIBLE
        firstUtilityRooms.visibility = View.INVISIBLE
        firstPrice.visibility = View.INVISIBLE
        firstFloorPlan.visibility = View.INVISIBLE
    }

    fun hideSecondValues() {
        secondNumberOfBedrooms.visibility = View.INVISIBLE
        secondNumberOfBathrooms.visibility = View.INVISIBLE
        secondNumberOfBalconies.visibility = View.INVISIBLE
        secondArea.visibility = View.INVISIBLE
        secondKitchenType.visibility = View.INVISIBLE
        secondServiceYards.visibility = View.INVISIBLE
        secondUtilityRooms.visibility = View.INVISIBLE
        secondPrice.visibility = View.INVISIBLE
        secondFloorPlan.visibility = View.INVISIBLE
    }

    fun hideThirdValues() {
        thirdNumberOfBedrooms.visibility = View.INVISIBLE
        thirdNumberOfBathrooms.visibility = View.INVISIBLE
        thirdNumberOfBalconies.visibility = View.INVISIBLE
        thirdArea.visibility = View.INVISIBLE
        thirdKitchenType.visibility = View.INVISIBLE
        thirdServiceYards.visibility = View.INVISIBLE
        thirdUtilityRooms.visibility = View.INVISIBLE
        thirdPrice.visibility = View.INVISIBLE
        thirdFloorPlan.visibility = View.INVISIBLE
    }

    /**
     * Hiding does not clear values, images or click listeners. A later showFourthProperty or
     * setFourthValues reveals the column again with whatever it last held.
     */
    fun hideFourthValues() {
        fourthNumberOfBedrooms.visibility = View.INVISIBLE
        fourthNumberOfBathrooms.visibility = View.INVISIBLE
        fourthNumberOfBalconies.visibility = View.INVISIBLE
        fourthArea.visibility = View.INVISIBLE
        fourthKitchenType.visibility = View.INVISIBLE
        fourthServiceYards.visibility = View.INVISIBLE
        fourthUtilityRooms.visibility = View.INVISIBLE
        fourthPrice.visibility = View.INVISIBLE
        fourthFloorPlan.visibility = View.INVISIBLE
    }


    /**
     * All eight values are nullable and are passed unchanged to CompareBox.setValues, so how a
     * null is displayed is decided by CompareBox. The floor plan is not set here and needs
     * setFirstFloorPlanImage.
     */
    fun setFirstValues(
        bedrooms: String?,
        bathrooms: String?,
        balconies: String?,
        area: String?,
        kitchenType: String?,
        serviceYard: String?,
        utilityRooms: String?,
        price: String?
    ) {
        // Reads getResources() once into a local, which every label lookup below then reuses.
        val resources = resources
        // Each row's label is a localized string resource paired with the caller's value. The row
        // order matches the field groups: bedrooms, bathrooms, balconies, area, kitchen, service
        // yard, utility room, price.
        firstNumberOfBedrooms.setValues(resources.getString(R.string.number_of_bedrooms), bedrooms)
        firstNumberOfBathrooms.setValues(resources.getString(R.string.number_of_bathrooms), bathrooms)
        firstNumberOfBalconies.setValues(resources.getString(R.string.number_of_balconies), balconies)
        firstArea.setValues(resources.getString(R.string.unit_area), area)
        firstKitchenType.setValues(resources.getString(R.string.kitchen_type), kitchenType)
        firstServiceYards.setValues(resources.getString(R.string.service_yard), serviceYard)
        firstUtilityRooms.setValues(resources.getString(R.string.utility_room), utilityRooms)
        firstPrice.setValues(resources.getString(R.string.price), price)
        // Filling a column also reveals it, so a column hidden by hideFirstValues becomes visible
        // again after this call. The floor plan box is shown even if no image has been set for it.
        showFirstProperty()
    }

    /**
     * Same flow as setFirstValues, applied only to the second column's boxes.
     */
    fun setSecondValues(
        bedrooms: String?,
        bathrooms: String?,
        balconies: String?,
        area: String?,
        kitchenType: String?,
        serviceYard: String?,
        utilityRooms: String?,
        price: String?
    ) {
        val resources = resources
        secondNumberOfBedrooms.setValues(resources.getString(R.string.number_of_bedrooms), bedrooms)
        secondNumberOfBathrooms.setValues(resources.getString(R.string.number_of_bathrooms), bathrooms)
        secondNumberOfBalconies.setValues(resources.getString(R.string.number_of_balconies), balconies)
        secondArea.setValues(resources.getString(R.string.unit_area), area)
        secondKitchenType.setValues(resources.getString(R.string.kitchen_type), kitchenType)
        secondServiceYards.setValues(resources.getString(R.string.service_yard), serviceYard)
        secondUtilityRooms.setValues(resources.getString(R.string.utility_room), utilityRooms)
        secondPrice.setValues(resources.getString(R.string.price), price)
        showSecondProperty()
    }

    /**
     * Same flow as setFirstValues, applied only to the third column's boxes.
     */
    fun setThirdValues(
        bedrooms: String?,
        bathrooms: String?,
        balconies: String?,
        area: String?,
        kitchenType: String?,
        serviceYard: String?,
        utilityRooms: String?,
        price: String?
    ) {
        val resources = resources
        thirdNumberOfBedrooms.setValues(resources.getString(R.string.number_of_bedrooms), bedrooms)
        thirdNumberOfBathrooms.setValues(resources.getString(R.string.number_of_bathrooms), bathrooms)
        thirdNumberOfBalconies.setValues(resources.getString(R.string.number_of_balconies), balconies)
        thirdArea.setValues(resources.getString(R.string.unit_area), area)
        thirdKitchenType.setValues(resources.getString(R.string.kitchen_type), kitchenType)
        thirdServiceYards.setValues(resources.getString(R.string.service_yard), serviceYard)
        thirdUtilityRooms.setValues(resources.getString(R.string.utility_room), utilityRooms)
        thirdPrice.setValues(resources.getString(R.string.price), price)
        showThirdProperty()
    }

    /**
     * Same flow as setFirstValues, applied only to the fourth column's boxes. It ends with
     * showFourthProperty.
     */
    fun setFourthValues(
        bedrooms: String?,
        bathrooms: String?,
        balconies: String?,
        area: String?,
        kitchenType: String?,
        serviceYard: String?,
        utilityRooms: String?,
        price: String?
    ) {
        val resources = resources
        fourthNumberOfBedrooms.setValues(resources.getString(R.string.number_of_bedrooms), bedrooms)
        fourthNumberOfBathrooms.setValues(resources.getString(R.string.number_of_bathrooms), bathrooms)
        fourthNumberOfBalconies.setValues(resources.getString(R.string.number_of_balconies), balconies)
        fourthArea.setValues(resources.getString(R.string.unit_area), area)
        fourthKitchenType.setValues(resources.getString(R.string.kitchen_type), kitchenType)
        fourthServiceYards.setValues(resources.getString(R.string.service_yard), serviceYard)
        fourthUtilityRooms.setValues(resources.getString(R.string.utility_room), utilityRooms)
        fourthPrice.setValues(resources.getString(R.string.price), price)
        showFourthProperty()
    }

    /**
     * A null or empty url returns before anything changes, so any image and click listener from an
     * earlier call stay in place.
     */
    fun setFirstFloorPlanImage(url: String?) {
        if (url == null || url.isEmpty()) return
        // The url is passed to ImageLoader as given. The lookup of ivIcon is cast to ImageView,
        // which throws if the child is missing or of another type.
        ImageLoader.loadFromAmazonBucketImage(context, url, firstFloorPlan.findViewById<View>(R.id.ivIcon) as ImageView)
        val list = ArrayList<String>()
        // The zoom list instead holds the full address, built by plain concatenation of the bucket
        // base and the url with no separator added. The base is read now, when the image is set,
        // not when the box is clicked.
        list.add(ApplicationState.getInstance().amazonBucketUrl + url)
        // setOnClickListener keeps one listener per view, so each successful call replaces the
        // previous one. The lambda captures this call's one-element list.
        firstFloorPlan.setOnClickListener {
            // Index 0 opens the slider on the only image in the list.
            ImageZoomSliderViewPagerFragment.openImageZoomSliderView(context, 0,list)
        }
    }

    /**
     * Same flow as setFirstFloorPlanImage for the second column: it loads into that box's ivIcon
     * and opens the zoom slider with a one-element list at index 0.
     */
    fun setSecondFloorPlanImage(url: String?) {
        if (url == null || url.isEmpty()) return
        ImageLoader.loadFromAmazonBucketImage(context, url, secondFloorPlan.findViewById<View>(R.id.ivIcon) as ImageView)
        val list = ArrayList<String>()
        list.add(ApplicationState.getInstance().amazonBucketUrl + url)
        secondFloorPlan.setOnClickListener {
            ImageZoomSliderViewPagerFragment.openImageZoomSliderView(context, 0,list)
        }
    }

    /**
     * Same flow as setFirstFloorPlanImage for the third column. The early return on a null or
     * empty url leaves this column's previous image and listener as they were.
     */
    fun setThirdFloorPlanImage(url: String?) {
        if (url == null || url.isEmpty()) return
        ImageLoader.loadFromAmazonBucketImage(context, url, thirdFloorPlan.findViewById<View>(R.id.ivIcon) as ImageView)
        val list = ArrayList<String>()
        list.add(ApplicationState.getInstance().amazonBucketUrl + url)
        thirdFloorPlan.setOnClickListener {
            ImageZoomSliderViewPagerFragment.openImageZoomSliderView(    context, 0, list)
        }
    }

    /**
     * Same flow as setFirstFloorPlanImage for the fourth column, with its own freshly built list
     * captured by its own listener.
     */
    fun setFourthFloorPlanImage(url: String?) {
        if (url == null || url.isEmpty()) return
        ImageLoader.loadFromAmazonBucketImage(context, url, fourthFloorPlan.findViewById<View>(R.id.ivIcon) as ImageView)
        val list = ArrayList<String>()
        list.add(ApplicationState.getInstance().amazonBucketUrl + url)
        fourthFloorPlan.setOnClickListener {
            ImageZoomSliderViewPagerFragment.openImageZoomSliderView(context, 0, list)
        }
    }


    /**
     * Runs only from the attribute-aware constructors, only when attrs is not null, and after all
     * child views have been bound.
     */
    private fun initAttrs(context: Context, attrs: AttributeSet) {}
}
