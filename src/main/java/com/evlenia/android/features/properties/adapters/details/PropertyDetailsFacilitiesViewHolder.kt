/*
 * Binds the facilities section of a property detail screen: a heading, an image slider and a
 * grouped list of facility names. onBind fills the slider from the image list, and each slide tap
 * and arrow click reports the same analytics event through the IPropertyDetailView. It also parses
 * the facilities text with format into a category-to-names map. That map goes to
 * PropertyDetailsFacilitiesAdapter, which shows one titled grid per category.
 */
package com.evlenia.android.features.properties.adapters.details

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.glide.slider.library.SliderLayout
import com.glide.slider.library.indicators.PagerIndicator
import com.evlenia.android.R
import com.evlenia.android.databinding.LayoutPropertyDetailSegmentHeadingBinding
import com.evlenia.android.databinding.LayoutSliderItemBinding
import com.evlenia.android.databinding.ProjectFacilitiesBinding
import com.evlenia.android.features.common.views.CustomSliderView
import com.evlenia.android.features.image_zoom_slider.ImageZoomSliderViewPagerFragment
import com.evlenia.android.features.properties.interfaces.IPropertyDetailView
import com.wg.helperlibrary.views.AspectAwareImageView

class PropertyDetailsFacilitiesViewHolder(val view: View,val iPropertyDetailView: IPropertyDetailView) : RecyclerView.ViewHolder(view) {

    private val binding = ProjectFacilitiesBinding.bind(view)
    private val headingBinding = LayoutPropertyDetailSegmentHeadingBinding.bind(view)
    private val sliderBinding = LayoutSliderItemBinding.bind(view)

    private var context: Context = view.context

    /**
     * This block runs before the lambda properties declared below are set, which works only
     * because the listeners read them when clicked, not here.
     */
    init {
        sliderBinding.ivRightArrow.setOnClickListener {
           onRightArrowClick(it)
        }

        sliderBinding.ivLeftArrow.setOnClickListener {
            onLeftArrowClick(it)
        }
    }

     private val  onLeftArrowClick: (View)-> Unit ={
        sliderBinding.slCustomSlider.movePrevPosition(true)
        provideAnalytics()
    }

     private val onRightArrowClick: (View)-> Unit ={
        sliderBinding.slCustomSlider.moveNextPosition(true)
        provideAnalytics()
    }

    private fun provideAnalytics(){
        iPropertyDetailView.provideAnalyticData("PJT_DT_FACILITIES_CLICKS")
    }

    fun onBind(
        facilities: String,
        imagesList: ArrayList<String>?,
    ) {
        val context = view.context

        headingBinding.tvPorpertyDetailHeading.text = context.getString(R.string.facilities_text)
        binding.tvDetails.text = context.getString(R.string.facilities_gallery_text)

        // With no images, the slider and heading are hidden, and the loop below adds no slides.
        if ( imagesList == null || imagesList.size == 0) {
            sliderBinding.slCustomSlider.visibility = View.GONE
            headingBinding.tvPorpertyDetailHeading.visibility = View.GONE
        }
        val sliderImage = imagesList ?: arrayListOf()
        // Clears slides from an earlier bind so a reused holder does not stack duplicates.
        sliderBinding.slCustomSlider.removeAllSliders()
        for (i in 0 until sliderImage.size) {
            val sliderView = CustomSliderView(
                context, imgAdjust =  AspectAwareImageView.Adjust.HEIGHT, aspectRatio = 4 / 3f
            ) {
                provideAnalytics()
                // Each slide captures its own index i, so the zoom view opens at the tapped image.
                ImageZoomSliderViewPagerFragment.openImageZoomSliderView(context,i,sliderImage)
            }
            sliderView.image(sliderImage[i])

            sliderBinding.slCustomSlider.addSlider(sliderView)
        }

        sliderBinding.slCustomSlider.setPresetTransformer(SliderLayout.Transformer.Default)
        sliderBinding.slCustomSlider.stopAutoCycle()
        sliderBinding.slCustomSlider.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Invisible)

        // An empty facilities string leaves the grid's current adapter in place.
        if (facilities.isNotEmpty()) {
            val item = format(facilities)
            binding.gridFacilities.layoutManager = GridLayoutManager(context, 1)
            binding.gridFacilities.adapter = PropertyDetailsFacilitiesAdapter(context, item)

        }
    }


    // HashMap<category , List<fecility> >
    fun format(item: String): HashMap<String, ArrayList<String>> {
        // Splits the text on commas and newlines and groups the pieces by the category before
        // "||". Pieces without "||" go under the no-category title. For example, "Pool||Gym,
        // Wifi\n" gives {"Pool": ["Gym"], no-category title: ["Wifi"]}.
        val  facilitiesHashMap =  HashMap<String, ArrayList<String>>()
        val set1 = item.split(Regex(",|\\n")).toList()

        // Drops only trailing empty pieces, such as the one left by a final newline; empty pieces
        // in the middle still reach the no-category list.
        val set = set1.take(set1.indexOfLast { it.isNotEmpty()}+1)

        for (element in set) {
            if (element.contains("||")) {
                // Only the first "||" splits the piece, so any later "||" stays in the facility
                // name.
                val key = element.substring(0, element.indexOf("||")).trim { it <= ' ' }
                val value = element.substring(element.indexOf("||")+2).trim { it <= ' ' }

                val updatedFacility = facilitiesHashMap[key] ?: arrayListOf()
                updatedFacility.add(value)
                facilitiesHashMap.put(key, updatedFacility)
            }else{
                val updatedFacility = facilitiesHashMap[context.resources.getString(R.string.facilities_without_category_title)] ?: arrayListOf()
                updatedFacility.add(element.trim { it <= ' ' })
                facilitiesHashMap.put(context.resources.getString(R.string.facilities_without_category_title), updatedFacility)
            }
        }

        return facilitiesHashMap
    }



}
