/*
 * A custom LinearLayout inflates a fixed comparison layout into itself and fills up to four
 * parallel sets of project-level fields: tenure, TOP or completion, address, district or state,
 * total units, facilities, developer and nearest MRT. Every constructor runs initLayout, which
 * inflates the layout and then has bindViews cache 32 CompareBox references, eight per set, in
 * private fields. Callers then use setFirstValues through setFourthValues, one per set. Each
 * setter writes a label and a nullable value into its eight boxes, choosing two labels from the
 * passed Property, and then makes those boxes visible. The setters depend on bindViews having run,
 * which the constructors guarantee, and on every id being present in the layout.
 */
package com.evlenia.android.features.tools.views

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.evlenia.android.R
import com.evlenia.android.features.properties.models.Property

/**
 * Four sets are kept apart only by the field-name prefixes first, second, third and fourth, with
 * no list or index, so a new field must be added to each set, to bindViews, to the show method and
 * to the setter.
 */
class CompareProjectLevel : LinearLayout {

    /**
     * Receives the result of inflate; when a non-null root is passed, that result is the root
     * itself, so this holds this view.
     */
    private var mView: View? = null

    /**
     * The first set of boxes. It is nullable because bindViews assigns it after the superclass
     * constructor, and every later access goes through !!, so a missing id shows up as a
     * NullPointerException in the setter.
     */
    private var firstTenureBox: CompareBox? = null
    private var firstTopBox: CompareBox? = null
    private var firstAddressBox: CompareBox? = null
    private var firstDistrictBox: CompareBox? = null
    private var firstTotalUnitsBox: CompareBox? = null
    private var firstFacilitiesAndAmenitiesBox: CompareBox? = null
    private var firstDeveloperBox: CompareBox? = null
    private var firstNearestMrt: CompareBox? = null

    /**
     * The second set, bound and used in the same way as the first.
     */
    private var secondTenureBox: CompareBox? = null
    private var secondTopBox: CompareBox? = null
    private var secondAddressBox: CompareBox? = null
    private var secondDistrictBox: CompareBox? = null
    private var secondTotalUnitsBox: CompareBox? = null
    private var secondFacilitiesAndAmenitiesBox: CompareBox? = null
    private var secondDeveloperBox: CompareBox? = null
    private var secondNearestMrt: CompareBox? = null

    /**
     * The third set, bound and used in the same way as the first.
     */
    private var thirdTenureBox: CompareBox? = null
    private var thirdTopBox: CompareBox? = null
    private var thirdAddressBox: CompareBox? = null
    private var thirdDistrictBox: CompareBox? = null
    private var thirdTotalUnitsBox: CompareBox? = null
    private var thirdFacilitiesAndAmenitiesBox: CompareBox? = null
    private var thirdDeveloperBox: CompareBox? = null
    private var thirdNearestMrt: CompareBox? = null

    /**
     * The fourth set, bound and used in the same way as the first.
     */
    private var fourthTenureBox: CompareBox? = null
    private var fourthTopBox: CompareBox? = null
    private var fourthAddressBox: CompareBox? = null
    private var fourthDistrictBox: CompareBox? = null
    private var fourthTotalUnitsBox: CompareBox? = null
    private var fourthFacilitiesAndAmenitiesBox: CompareBox? = null
    private var fourthDeveloperBox: CompareBox? = null
    private var fourthNearestMrt: CompareBox? = null

    /**
     * Assigned only by the single-argument constructor; the other two leave it null.
     */
    private var ctx: Context? = null

    /**
     * Used when the view is created from code; there are no attributes, so initAttrs is not
     * called.
     */
    constructor(context: Context) : super(context) {
        this.ctx = context
        initLayout(context)
    }

    /**
     * Used when the view is inflated from XML; attrs go to initAttrs only when they are non-null.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initLayout(context)
        if (attrs != null) {
            initAttrs(context, attrs)
        }
    }

    /**
     * Same as the two-argument constructor, with a default style attribute also passed to
     * LinearLayout.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initLayout(context)
        if (attrs != null) {
            initAttrs(context, attrs)
        }
    }

    /**
     * Inflation and binding must run in this order, because bindViews looks children up with
     * findViewById on this view. If inflation throws, the exception is only logged and bindViews
     * still runs, so the fields may stay null.
     */
    private fun initLayout(context: Context) {
        // The inflater comes from the system service and is cast, so a context without that
        // service would fail here, outside the try.
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        try {
            // Passing this as the root attaches the inflated children directly under this
            // LinearLayout, which is what lets bindViews find them.
            mView = inflater.inflate(R.layout.layout_compare_project_level, this)
        } catch (e: Exception) {
            Log.e("view-error", e.toString())
        }

        bindViews()
    }

    private fun initAttrs(context: Context, attrs: AttributeSet) {

    }

    /**
     * findViewById infers CompareBox from each field's type. The total-units and facilities ids
     * have no "Box" suffix, unlike their fields, so a renamed id must be matched here by hand. An
     * absent id leaves its field null.
     */
    private fun bindViews() {
        firstTenureBox = findViewById(R.id.firstTenureBox)
        firstTopBox = findViewById(R.id.firstTopBox)
        firstAddressBox = findViewById(R.id.firstAddressBox)
        firstDistrictBox = findViewById(R.id.firstDistrictBox)
        firstTotalUnitsBox = findViewById(R.id.firstTotalUnits)
        firstFacilitiesAndAmenitiesBox = findViewById(R.id.firstFacilitiesAndAmenities)
        firstDeveloperBox = findViewById(R.id.firstDeveloperBox)
        firstNearestMrt = findViewById(R.id.firstNearestMrt)

        secondTenureBox = findViewById(R.id.secondTenureBox)
        secondTopBox = findViewById(R.id.secondTopBox)
        secondAddressBox = findViewById(R.id.secondAddressBox)
        secondDistrictBox = findViewById(R.id.secondDistrictBox)
        secondTotalUnitsBox = findViewById(R.id.secondTotalUnits)
        secondFacilitiesAndAmenitiesBox = findViewById(R.id.secondFacilitiesAndAmenities)
        secondDeveloperBox = findViewById(R.id.secondDeveloperBox)
        secondNearestMrt = findViewById(R.id.secondNearestMrt)

        thirdTenureBox = findViewById(R.id.thirdTenureBox)
        thirdTopBox = findViewById(R.id.thirdTopBox)
        thirdAddressBox = findViewById(R.id.thirdAddressBox)
        thirdDistrictBox = findViewById(R.id.thirdDistrictBox)
        thirdTotalUnitsBox = findViewById(R.id.thirdTotalUnits)
        thirdFacilitiesAndAmenitiesBox = findViewById(R.id.thirdFacilitiesAndAmenities)
        thirdDeveloperBox = findViewById(R.id.thirdDeveloperBox)
        thirdNearestMrt = findViewById(R.id.thirdNearestMrt)

        fourthTenureBox = findViewById(R.id.fourthTenureBox)
        fourthTopBox = findViewById(R.id.fourthTopBox)
        fourthAddressBox = findViewById(R.id.fourthAddressBox)
        fourthDistrictBox = findViewById(R.id.fourthDistrictBox)
        fourthTotalUnitsBox = findViewById(R.id.fourthTotalUnits)
        fourthFacilitiesAndAmenitiesBox = findViewById(R.id.fourthFacilitiesAndAmenities)
        fourthDeveloperBox = findViewById(R.id.fourthDeveloperBox)
        fourthNearestMrt = findViewById(R.id.fourthNearestMrt)
    }

    /**
     * Sets all eight first-set boxes to VISIBLE; setFirstValues calls it last, so the set is shown
     * only after every box has its label and value.
     */
    private fun showFirstBox() {
        firstTenureBox!!.visibility = View.VISIBLE
        firstTopBox!!.visibility = View.VISIBLE
        firstAddressBox!!.visibility = View.VISIBLE
        firstDistrictBox!!.visibility = View.VISIBLE
        firstTotalUnitsBox!!.visibility = View.VISIBLE
        firstFacilitiesAndAmenitiesBox!!.visibility = View.VISIBLE
        firstDeveloperBox!!.visibility = View.VISIBLE
        firstNearestMrt!!.visibility = View.VISIBLE
    }

    /**
     * Second-set version of showFirstBox, called at the end of setSecondValues.
     */
    private fun showSecondBox() {
        secondTenureBox!!.visibility = View.VISIBLE
        secondTopBox!!.visibility = View.VISIBLE
        secondAddressBox!!.visibility = View.VISIBLE
        secondDistrictBox!!.visibility = View.VISIBLE
        secondTotalUnitsBox!!.visibility = View.VISIBLE
        secondFacilitiesAndAmenitiesBox!!.visibility = View.VISIBLE
        secondDeveloperBox!!.visibility = View.VISIBLE
        secondNearestMrt!!.visibility = View.VISIBLE
    }

    /**
     * Third-set version of showFirstBox, called at the end of setThirdValues.
     */
    private fun showThirdBox() {
        thirdTenureBox!!.visibility = View.VISIBLE
        thirdTopBox!!.visibility = View.VISIBLE
        thirdAddressBox!!.visibility = View.VISIBLE
        thirdDistrictBox!!.visibility = View.VISIBLE
        thirdTotalUnitsBox!!.visibility = View.VISIBLE
        thirdFacilitiesAndAmenitiesBox!!.visibility = View.VISIBLE
        thirdDeveloperBox!!.visibility = View.VISIBLE
        thirdNearestMrt!!.visibility = View.VISIBLE
    }

    /**
     * Fourth-set version of showFirstBox, called at the end of setFourthValues.
     */
    private fun showFourthBox() {
        fourthTenureBox!!.visibility = View.VISIBLE
        fourthTopBox!!.visibility = View.VISIBLE
        fourthAddressBox!!.visibility = View.VISIBLE
        fourthDistrictBox!!.visibility = View.VISIBLE
        fourthTotalUnitsBox!!.visibility = View.VISIBLE
        fourthFacilitiesAndAmenitiesBox!!.visibility = View.VISIBLE
        fourthDeveloperBox!!.visibility = View.VISIBLE
        fourthNearestMrt!!.visibility = View.VISIBLE
    }

    /**
     * Fills the first set. Each value argument is passed to CompareBox.setValues unchanged, nulls
     * included, together with a label read from string resources on every call. The property is
     * used only to choose the labels for the top and district boxes.
     */
    fun setFirstValues(
        tenure: String?,
        top: String?,
        address: String?,
        district: String?,
        totalUnits: String?,
        facilities: String?,
        developer: String?,
        mrt: String?,
        property: Property?
    ) {
        // Tenure and address always get the same labels, whatever the property is.
        this.firstTenureBox!!.setValues(
            resources.getString(R.string.compare_tenure), tenure
        )
        this.firstAddressBox!!.setValues(
            resources.getString(R.string.compare_address), address
        )
        // A null property takes the else branch. For example, a property whose
        // isAustraliaProperty() returns true gives the labels practical_completion and state,
        // while a null property or one returning false gives compare_top and compare_district. The
        // top and district values are passed the same way in both branches.
        if (property != null && property.isAustraliaProperty()) {
            this.firstTopBox!!.setValues(
                resources.getString(R.string.practical_completion), top
            )
            this.firstDistrictBox!!.setValues(
                resources.getString(R.string.state), district
            )
        } else {
            this.firstTopBox!!.setValues(
                resources.getString(R.string.compare_top), top
            )
            this.firstDistrictBox!!.setValues(
                resources.getString(R.string.compare_district), district
            )
        }
        // The remaining four boxes always get the same labels.
        this.firstTotalUnitsBox!!.setValues(
            resources.getString(R.string.compare_total_units), totalUnits
        )
        this.firstFacilitiesAndAmenitiesBox!!.setValues(
            resources.getString(R.string.compare_facilities_and_amenities), facilities
        )
        this.firstDeveloperBox!!.setValues(
            resources.getString(R.string.compare_developer), developer
        )
        this.firstNearestMrt!!.setValues(
            resources.getString(R.string.compare_nearest_mrt), mrt
        )
        // Runs after all eight setValues calls, so a box becomes visible only once it has content.
        this.showFirstBox()
    }

    /**
     * Mirrors setFirstValues for the second set. Label or branching changes must be made in all
     * four setters to keep the sets consistent.
     */
    fun setSecondValues(
        tenure: String?,
        top: String?,
        address: String?,
        district: String?,
        totalUnits: String?,
        facilities: String?,
        developer: String?,
        mrt: String?,
        property: Property?
    ) {
        this.secondTenureBox!!.setValues(
            resources.getString(R.string.compare_tenure), tenure
        )
        this.secondAddressBox!!.setValues(
            resources.getString(R.string.compare_address), address
        )
        // Same Australia check as setFirstValues: a null property falls back to compare_top and
        // compare_district.
        if (property != null && property.isAustraliaProperty()) {
            this.secondTopBox!!.setValues(
                resources.getString(R.string.practical_completion), top
            )
            this.secondDistrictBox!!.setValues(
                resources.getString(R.string.state), district
            )
        } else {
            this.secondTopBox!!.setValues(
                resources.getString(R.string.compare_top), top
            )
            this.secondDistrictBox!!.setValues(
                resources.getString(R.string.compare_district), district
            )
        }
        this.secondTotalUnitsBox!!.setValues(
            resources.getString(R.string.compare_total_units), totalUnits
        )
        this.secondFacilitiesAndAmenitiesBox!!.setValues(
            resources.getString(R.string.compare_facilities_and_amenities), facilities
        )
        this.secondDeveloperBox!!.setValues(
            resources.getString(R.string.compare_developer), developer
        )
        this.secondNearestMrt!!.setValues(
            resources.getString(R.string.compare_nearest_mrt), mrt
        )
        // Makes the second set visible only after it has been filled.
        this.showSecondBox()
    }

    /**
     * Mirrors setFirstValues for the third set, with the same labels and branch.
     */
    fun setThirdValues(
        tenure: String?,
        top: String?,
        address: String?,
        district: String?,
        totalUnits: String?,
        facilities: String?,
        developer: String?,
        mrt: String?,
        property: Property?
    ) {
        this.thirdTenureBox!!.setValues(
            resources.getString(R.string.compare_tenure), tenure
        )
        this.thirdAddressBox!!.setValues(
            resources.getString(R.string.compare_address), address
        )
        // Same label choice as the other setters, with a null property taking the else branch.
        if (property != null && property.isAustraliaProperty()) {
            this.thirdTopBox!!.setValues(
                resources.getString(R.string.practical_completion), top
            )
            this.thirdDistrictBox!!.setValues(
                resources.getString(R.string.state), district
            )
        } else {
            this.thirdTopBox!!.setValues(
                resources.getString(R.string.compare_top), top
            )
            this.thirdDistrictBox!!.setValues(
                resources.getString(R.string.compare_district), district
            )
        }
        this.thirdTotalUnitsBox!!.setValues(
            resources.getString(R.string.compare_total_units), totalUnits
        )
        this.thirdFacilitiesAndAmenitiesBox!!.setValues(
            resources.getString(R.string.compare_facilities_and_amenities), facilities
        )
        this.thirdDeveloperBox!!.setValues(
            resources.getString(R.string.compare_developer), developer
        )
        this.thirdNearestMrt!!.setValues(
            resources.getString(R.string.compare_nearest_mrt), mrt
        )
        // Makes the third set visible only after it has been filled.
        this.showThirdBox()
    }

    /**
     * Mirrors setFirstValues for the fourth set. The four setters are independent, so any subset
     * of them can be called, in any order.
     */
    fun setFourthValues(
        tenure: String?,
        top: String?,
        address: String?,
        district: String?,
        totalUnits: String?,
        facilities: String?,
        developer: String?,
        mrt: String?,
        property: Property?
    ) {
        this.fourthTenureBox!!.setValues(
            resources.getString(R.string.compare_tenure), tenure
        )
        this.fourthAddressBox!!.setValues(
            resources.getString(R.string.compare_address), address
        )
        // Same label choice as the other setters, with a null property taking the else branch.
        if (property != null && property.isAustraliaProperty()) {
            this.fourthTopBox!!.setValues(
                resources.getString(R.string.practical_completion), top
            )
            this.fourthDistrictBox!!.setValues(
                resources.getString(R.string.state), district
            )
        } else {
            this.fourthTopBox!!.setValues(
                resources.getString(R.string.compare_top), top
            )
            this.fourthDistrictBox!!.setValues(
                resources.getString(R.string.compare_district), district
            )
        }
        this.fourthTotalUnitsBox!!.setValues(
            resources.getString(R.string.compare_total_units), totalUnits
        )
        this.fourthFacilitiesAndAmenitiesBox!!.setValues(
            resources.getString(R.string.compare_facilities_and_amenities), facilities
        )
        this.fourthDeveloperBox!!.setValues(
            resources.getString(R.string.compare_developer), developer
        )
        this.fourthNearestMrt!!.setValues(
            resources.getString(R.string.compare_nearest_mrt), mrt
        )
        // Makes the fourth set visible only after it has been filled.
        this.showFourthBox()
    }
}
