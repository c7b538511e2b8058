/*
 * Binds one list row that shows a heading, a details text with optional short and long layouts,
 * and a horizontal image slider. The constructor looks up the child views once and wires the arrow
 * and share buttons. onBind fills the texts, hides the parts that have no content, rebuilds the
 * slider pages from the image list and, when asked, wires the less/more toggle. Arrow and page
 * taps first report an analytics key chosen by isDroneImage; a page tap then opens a zoom viewer
 * at that page's index. The short/long choice is kept in isShort and reapplied on every bind, and
 * disableCrousel can be called after binding to freeze the slider's look.
 */
package com.evlenia.android.features.properties.models.viewholders

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.glide.slider.library.SliderLayout
import com.glide.slider.library.indicators.PagerIndicator
import com.glide.slider.library.transformers.BaseTransformer
import com.glide.slider.library.tricks.ViewPagerEx
import com.evlenia.android.R
import com.evlenia.android.features.common.enums.ShareType
import com.evlenia.android.features.common.views.CustomSliderView
import com.evlenia.android.features.image_zoom_slider.ImageZoomSliderViewPagerFragment
import com.evlenia.android.features.properties.interfaces.IPropertyDetailView
import com.wg.helperlibrary.views.AnyTextView
import com.wg.helperlibrary.views.AspectAwareImageView

class ImageSliderWithDetailsViewHolder(
        var mView: View,
        private val iPropertyDetailView: IPropertyDetailView,
        private var isDroneImage: Boolean
) : RecyclerView.ViewHolder(mView), ViewPagerEx.OnPageChangeListener {

    /**
     * Set from the row view on every onBind and used by the slider pages and the zoom viewer
     * launch; it stays null until the first bind.
     */
    private var ctx: Context? = null
    lateinit var slCustomSlider: SliderLayout
    /**
     * True while the short layout (llLess) is showing; it survives rebinding, so a reused holder
     * reopens in the last state the user picked.
     */
    private var isShort = true
    /**
     * Reports the storey-view key for drone images and the site-map key otherwise, then steps the
     * slider back one page.
     */
    private val onLeftArrowClick = View.OnClickListener {
        if (isDroneImage)
            iPropertyDetailView.provideAnalyticData("PJT_DT_STOREYVW_CLICKS")
        else
            iPropertyDetailView.provideAnalyticData("PJT_DT_SITEMAP_CLICKS")
        slCustomSlider.movePrevPosition(true)
    }
    /**
     * Same analytics choice as the left arrow, but steps the slider forward one page.
     */
    private val onRightArrowClick = View.OnClickListener {
        if (isDroneImage)
            iPropertyDetailView.provideAnalyticData("PJT_DT_STOREYVW_CLICKS")
        else
            iPropertyDetailView.provideAnalyticData("PJT_DT_SITEMAP_CLICKS")
        slCustomSlider.moveNextPosition(true)
    }
    /**
     * Always shares as STOREYVIEW; the button is only made visible for drone images.
     */
    private val onShareClick = View.OnClickListener {
        iPropertyDetailView.shareButtonClick(ShareType.STOREYVIEW)
    }

    private val btnShare: Button = mView.findViewById(R.id.btnShare)
    private val tvPropertyDetailHeading: TextView = mView.findViewById(R.id.tvPorpertyDetailHeading)
    private val tvDetails: TextView = mView.findViewById(R.id.tvDetails)
    private val tvDetailsMore: AnyTextView = mView.findViewById(R.id.tvDetailsMore)
    private val ivLeftArrow: ImageView
    private val ivRightArrow: ImageView
    private val llLess: LinearLayout
    private val llMore: LinearLayout
    private val tvViewMore: TextView
    private val tvViewLess: TextView
    private val tvDetailsHeadingLess: TextView
    private val tvDetailsHeadingMore: TextView

    init {
        slCustomSlider = mView.findViewById(R.id.slCustomSlider)
        ivLeftArrow = mView.findViewById(R.id.ivLeftArrow)
        ivRightArrow = mView.findViewById(R.id.ivRightArrow)
        llLess = mView.findViewById(R.id.llLessView)
        llMore = mView.findViewById(R.id.llMoreView)
        tvViewMore = mView.findViewById(R.id.tvViewMore)
        tvViewLess = mView.findViewById(R.id.tvViewLess)
        tvDetailsHeadingLess = mView.findViewById(R.id.tvDetailsHeadingLess)
        tvDetailsHeadingMore = mView.findViewById(R.id.tvDetailsHeadingMore)
        ivRightArrow.setOnClickListener(onRightArrowClick)
        ivLeftArrow.setOnClickListener(onLeftArrowClick)
        // onBind applies this rule again and also hides the button when there are no images.
        btnShare.visibility = if (isDroneImage) View.VISIBLE else View.GONE
        btnShare.setOnClickListener(onShareClick)
    }

    fun onBind(heading: String?, details: String?, imagesList: ArrayList<String>, showMoreText: Boolean, detailHeading: String?) {
        ctx = mView.context

        // An empty heading hides the view here, but the image check below sets the heading's
        // visibility again, so its final state follows the image count.
        if (!TextUtils.isEmpty(heading)) {
            tvPropertyDetailHeading.text = heading
        } else {
            tvPropertyDetailHeading.visibility = View.GONE
        }

        // The short and long views get the same text, and the detail heading is shown in both only
        // when it is non-empty. With empty details both text views are hidden and the heading
        // views keep their earlier state.
        if (!TextUtils.isEmpty(details)) {
            tvDetails.text = details
            tvDetailsMore.text = details
            if (!TextUtils.isEmpty(detailHeading)) {
                tvDetailsHeadingMore?.text = detailHeading
                tvDetailsHeadingLess?.text = detailHeading
                tvDetailsHeadingMore.visibility = View.VISIBLE
                tvDetailsHeadingLess.visibility = View.VISIBLE
            } else {
                tvDetailsHeadingMore.visibility = View.GONE
                tvDetailsHeadingLess.visibility = View.GONE
            }
        } else {
            tvDetails.visibility = View.GONE
            tvDetailsMore.visibility = View.GONE
        }

        // For example, an empty list hides the slider, the share button and the heading together.
        // With one or more images all three come back, and share is still shown only for drone
        // images.
        if (imagesList.size == 0) {
            slCustomSlider.visibility = View.GONE
            btnShare.visibility = View.GONE
            tvPropertyDetailHeading.visibility = View.GONE
        } else {
            slCustomSlider.visibility = View.VISIBLE
            btnShare.visibility = if (isDroneImage) View.VISIBLE else View.GONE
            tvPropertyDetailHeading.visibility = View.VISIBLE
        }

        ivRightArrow.setOnClickListener(onRightArrowClick)
        ivLeftArrow.setOnClickListener(onLeftArrowClick)

        // Old pages are cleared first, so a reused holder shows only the current images. Each
        // page's tap lambda captures its own index; tapping the third page opens the zoom viewer
        // at index 2 with the full list.
        slCustomSlider.removeAllSliders()
        for (index in 0 until imagesList.size) {
            val image = imagesList[index]

            // Each page is built with Adjust.HEIGHT and a ratio of about 4/3.
            val sliderView = CustomSliderView(ctx, AspectAwareImageView.Adjust.HEIGHT, 1.3333334f) {
                if (isDroneImage)
                    iPropertyDetailView.provideAnalyticData("PJT_DT_STOREYVW_CLICKS")
                else
                    iPropertyDetailView.provideAnalyticData("PJT_DT_SITEMAP_CLICKS")
                ImageZoomSliderViewPagerFragment.openImageZoomSliderView(ctx, index, imagesList)
            }
            sliderView.image(image)

            slCustomSlider.addSlider(sliderView)
        }

        // Uses the default transition, turns off automatic cycling and hides the page indicator.
        // The holder registers itself for page events, but its callbacks do nothing.
        slCustomSlider.setPresetTransformer(SliderLayout.Transformer.Default)
        slCustomSlider.stopAutoCycle()
        slCustomSlider.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Invisible)
        slCustomSlider.addOnPageChangeListener(this)

        // When showMoreText is false, neither the toggle nor isShort is applied, and both layouts
        // keep their current visibility.
        if (showMoreText) {
            showMoreText(isShort)
            tvViewLess.setOnClickListener { showMoreText(true) }
            tvViewMore.setOnClickListener { showMoreText(false) }
        }
    }

    /**
     * INVISIBLE hides the arrows but keeps their space. The transformer's empty onTransform
     * applies no per-page effect during swipes.
     */
    fun disableCrousel() {
        ivRightArrow.visibility = View.INVISIBLE
        ivLeftArrow.visibility = View.INVISIBLE
        slCustomSlider.setPagerTransformer(false, object : BaseTransformer() {
            override fun onTransform(view: View, v: Float) {
                //this is left blank intentionally
            }
        })
    }

    /**
     * Required by ViewPagerEx.OnPageChangeListener; no page event is acted on.
     */
    override fun onPageScrolled(position: Int, v: Float, i1: Int) {
        //this method is left blank intentionally
    }

    override fun onPageSelected(position: Int) {
        //this method is left blank intentionally
    }

    override fun onPageScrollStateChanged(i: Int) {
        //this method is left blank intentionally
    }

    /**
     * True shows the short layout and hides the long one, and false does the reverse. The choice
     * is stored in isShort so the next bind restores it.
     */
    private fun showMoreText(showMoreText: Boolean) {
        isShort = showMoreText
        if (showMoreText) {
            llLess.visibility = View.VISIBLE
            llMore.visibility = View.GONE
        } else {
            llLess.visibility = View.GONE
            llMore.visibility = View.VISIBLE
        }
    }

    /**
     * Passes a null detail heading, so when details exist both detail heading views are hidden.
     */
    fun onBind(heading: String?, details: String?, imagesList: ArrayList<String>, showMoreText: Boolean) {
        onBind(heading, details, imagesList, showMoreText, null)
    }
}
