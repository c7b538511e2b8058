/*
 * A compound card view that inflates a unit layout into itself and shows one unit's images in a
 * slider, with arrow buttons and a page counter. setUpCardImageProperties has to run first: it
 * stores the property, the unit model and the callbacks, wires the arrows, and fills the slider
 * with floor-plan images. While the view is attached to a window it is registered on the shared
 * event bus. There, circle-button events swap the slider to another image type, put unit images
 * behind a disclaimer, or open a landscape web page for 3D and 360 content. Share and more taps
 * are forwarded to the IClickListeners with the button's id.
 */
package com.evlenia.android.features.search.views.unit

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.glide.slider.library.SliderLayout
import com.glide.slider.library.indicators.PagerIndicator
import com.glide.slider.library.tricks.ViewPagerEx
import com.evlenia.android.R
import com.evlenia.android.eventbus.SSBus
import com.evlenia.android.features.common.enums.ShareType
import com.evlenia.android.features.common.views.CustomSliderView
import com.evlenia.android.features.image_zoom_slider.ImageZoomSliderViewPagerFragment
import com.evlenia.android.features.portfolio.models.PropertyUnitModel
import com.evlenia.android.features.portfolio.models.UnitAsset
import com.evlenia.android.features.properties.interfaces.IDisclaimerListener
import com.evlenia.android.features.properties.interfaces.IPropertyUnitDetailView
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.features.search.eventbus.UnitDetailCircleButtonClickEvent
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.managers.navigation.Destination
import com.evlenia.android.managers.navigation.NavigationManager
import com.evlenia.android.util.Util
import com.squareup.otto.Subscribe
import com.wg.helperlibrary.interfaces.IClickListeners
import com.wg.helperlibrary.views.AspectAwareImageView

import java.util.HashMap

class UnitCardItem : LinearLayout, ViewPagerEx.OnPageChangeListener {

    /**
     * Holds what inflate returns. Because inflate attaches to this view, that is the card itself,
     * and it stays null if inflation threw.
     */
    private var mView: View? = null
    private var mIClickListeners: IClickListeners? = null
    var mPropertyUnitModel: PropertyUnitModel? = null
    var mProperty: Property? = null

    var slCustomSlider: SliderLayout? = null
    var tvCustomIndicator: TextView? = null
    var ivLeftArrow: ImageView? = null
    var ivRightArrow: ImageView? = null
    private var moreLBtn: LinearLayout? = null
    private var shareLBtn: LinearLayout? = null

    private lateinit var ctx: Context

    /**
     * Assigned only in setUpCardImageProperties. A matching bus event that arrives before that
     * call throws UninitializedPropertyAccessException.
     */
    private lateinit var iPropertyUnitDetailView: IPropertyUnitDetailView

    /**
     * Denominator of the page counter. It changes only when a non-empty asset list is loaded.
     */
    private var mTotalImageSliderCount: Int = 0

    /**
     * Each arrow steps the slider one page in its direction, passing true to the slider call. The
     * listeners are attached only in setUpCardImageProperties.
     */
    private val onLeftArrowClick = View.OnClickListener {
        slCustomSlider!!.movePrevPosition(true)
    }

    private val onRightArrowClick = View.OnClickListener {
        slCustomSlider!!.moveNextPosition(true)
    }

    constructor(context: Context) : super(context) {
        ctx = context
        initLayout(context)
    }

    /**
     * attrs only reaches initAttrs, which stores the context again; no styled attributes are read.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        ctx = context
        initLayout(context)
        if (attrs != null) {
            initAttrs(context, attrs)
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        ctx = context
        initLayout(context)
        if (attrs != null) {
            initAttrs(context, attrs)
        }
    }

    private fun initAttrs(context: Context, attrs: AttributeSet) {
        ctx = context
    }

    private fun initLayout(context: Context) {
        ctx = context
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflation errors are logged and not rethrown. bindViews still runs, and its !! on the
        // arrow views depends on the layout having been inflated.
        try {
            mView = inflater.inflate(R.layout.layout_card_unit_item, this)
        } catch (e: Exception) {
            Log.e("view-error", e.toString())
        }

        bindViews()
    }

    private fun bindViews() {
        slCustomSlider = findViewById(R.id.slCustomSlider)
        tvCustomIndicator = findViewById(R.id.tvEnquireOrIndicator)
        ivLeftArrow = findViewById(R.id.ivLeftArrow)
        ivRightArrow = findViewById(R.id.ivRightArrow)
        // The arrows are moved to the top of the child order and made visible, so they are drawn
        // above the slider.
        ivRightArrow!!.bringToFront()
        ivLeftArrow!!.bringToFront()
        ivRightArrow!!.visibility = View.VISIBLE
        ivLeftArrow!!.visibility = View.VISIBLE


        shareLBtn = findViewById(R.id.shareLBtn)
        moreLBtn = findViewById(R.id.moreLBtn)
    }


    /**
     * Must be called once before the card is used. It supplies the detail-view callback that the
     * bus handler needs and shows floor-plan images first. data must be non-null, because
     * setUpImageSlider dereferences the model with !!.
     */
    fun setUpCardImageProperties(property: Property?, data: PropertyUnitModel?, iClickListeners: IClickListeners?, iPropertyUnitDetailView: IPropertyUnitDetailView) {
        this.iPropertyUnitDetailView = iPropertyUnitDetailView
        ivLeftArrow!!.setOnClickListener(onLeftArrowClick)
        ivRightArrow!!.setOnClickListener(onRightArrowClick)
        mIClickListeners = iClickListeners
        mProperty = property
        mPropertyUnitModel = data
        setUpImageSlider(UnitAsset.UnitAssetType.FLOORPLAN_IMAGE)

        // Both buttons report the clicked view and their own id with a null payload, so a single
        // IClickListeners can tell them apart by id.
        shareLBtn?.setOnClickListener { view ->
            mIClickListeners?.onItemClicked(view, R.id.shareLBtn, null)
        }

        moreLBtn?.setOnClickListener { v -> mIClickListeners?.onItemClicked(v, R.id.moreLBtn, null) }

    }

    private fun setUpImageSlider(unitAssetType: UnitAsset.UnitAssetType) {

        // A null or empty list for the requested type leaves the slider and counter as they were,
        // so the previous type's slides stay on screen.
        val assetsUrlByType = mPropertyUnitModel!!.getAssetsUrlByType(unitAssetType)
        if (assetsUrlByType != null && assetsUrlByType.size > 0) {
            // Old slides are removed first, so switching types replaces the images rather than
            // appending to them.
            slCustomSlider!!.removeAllSliders()
            mTotalImageSliderCount = assetsUrlByType.size
            for (i in assetsUrlByType.indices) {
                val stringUrl = assetsUrlByType[i]
                // Each slide uses HEIGHT adjustment with a 4.0/3 ratio. Tapping a slide opens the
                // zoom viewer at that slide's index over the full URL list: tapping the third of
                // five images opens index 2.
                val textSliderView = CustomSliderView(ctx, AspectAwareImageView.Adjust.HEIGHT, 4.0f / 3f) {
                    ImageZoomSliderViewPagerFragment.openImageZoomSliderView(ctx, i, assetsUrlByType)
                }
                textSliderView
                        .image(stringUrl)
                slCustomSlider!!.addSlider(textSliderView)
            }

            slCustomSlider!!.setPresetTransformer(SliderLayout.Transformer.Default)
            // Auto-cycling is stopped and the library indicator is hidden. Paging comes from the
            // arrows and swipes, and the position is shown in tvCustomIndicator instead.
            slCustomSlider!!.stopAutoCycle()
            slCustomSlider!!.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Invisible)
            slCustomSlider!!.addOnPageChangeListener(this)
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    /**
     * The counter is 1-based. Selecting position 2 of 5 slides formats (3, 5) into the
     * paging_indicator string. The text only changes on a page selection.
     */
    override fun onPageSelected(position: Int) {
        val indicatorString = ctx.resources.getString(R.string.paging_indicator)
        val finalIndicatorString = String.format(indicatorString, (position + 1), mTotalImageSliderCount)
        tvCustomIndicator!!.text = finalIndicatorString
    }

    override fun onPageScrollStateChanged(state: Int) {

    }


    /**
     * A null or empty URL does nothing. Otherwise navigation waits for the disclaimer's accepted
     * callback. The destination map carries the URL, the share type as text and the unit, while
     * the property is passed through ApplicationState. context is cast to AppCompatActivity for
     * navigation.
     */
    private fun openLandscapeWebView(context: Context, url: String?, shareType: ShareType) {

        if (TextUtils.isEmpty(url)) {
            return
        }

        Util.showDisclaimerDialog("3D_VIEW", mView!!.context, object : IDisclaimerListener {
            override fun accepted() {
                val map = HashMap<String, Any?>()
                map["extra_asset_id_string"] = url
                map["EXTRA_ASSET"] = ""
                map["EXTRA_ASSET2"] = shareType.toString()
                ApplicationState.getInstance().propertyTempData = mProperty
                map["unit"] = mPropertyUnitModel
                val destination = Destination("WEB_VIEW_LANDSCAPE_PAGE", map)
                val instance = NavigationManager.getInstance()
                instance!!.navigateTo(destination, context as AppCompatActivity)
            }
        })

    }


    /**
     * Bus handler. Each known circle-button id first records its analytics key, then either
     * reloads the slider with another asset type or opens a landscape web view. Null events and
     * other ids are ignored.
     */
    @Subscribe
    fun showImagesOrVideoSliderView(event: UnitDetailCircleButtonClickEvent?) {
        event?.let {
            if (event.id == R.id.llPlan) {
                iPropertyUnitDetailView.provideAnalyticData("UNIT_DT_KEYPLAN_CLICKS")
                setUpImageSlider(UnitAsset.UnitAssetType.DIRECTION_IMAGE)
            } else if (event.id == R.id.llFloor) {
                iPropertyUnitDetailView.provideAnalyticData("UNIT_DT_3DFLOORPL_CLICKS")
                setUpImageSlider(UnitAsset.UnitAssetType.FLOORPLAN_IMAGE)
            } else if (event.id == R.id.llImage) {
                iPropertyUnitDetailView.provideAnalyticData("UNIT_DT_IMAGES_CLICKS")
                // Key images replace the slides only once the disclaimer's accepted callback runs.
                Util.showDisclaimerDialog("IMAGE_SLIDER", ctx, object : IDisclaimerListener {
                    override fun accepted() {
                        setUpImageSlider(UnitAsset.UnitAssetType.KEY_IMAGE)
                    }
                })

            } else if (event.id == R.id.ll3D) {
                iPropertyUnitDetailView.provideAnalyticData("UNIT_DT_3DVR_CLICKS")
                // Relies on mPropertyUnitModel having been set by setUpCardImageProperties;
                // otherwise the !! throws.
                openLandscapeWebView(ctx, mPropertyUnitModel!!.floorPlan3d, ShareType.THREEDMODEL)

            } else if (event.id == R.id.ll360) {
                iPropertyUnitDetailView.provideAnalyticData("UNIT_DT_360PHOTO_CLICKS")
                openLandscapeWebView(ctx, mPropertyUnitModel!!.get360Url(), ShareType.PHOTO360)
            }
        }
    }

    /**
     * Unregistering on detach pairs with the registration in onAttachedToWindow, so the card
     * receives bus events only while attached and is not kept referenced by the singleton bus
     * afterwards.
     */
    override fun onDetachedFromWindow() {
        SSBus.getInstance().unregister(this)
        super.onDetachedFromWindow()
    }

    /**
     * The superclass runs first, then the card joins the bus, so events can reach it only after
     * attachment.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        SSBus.getInstance().register(this)
    }
}
