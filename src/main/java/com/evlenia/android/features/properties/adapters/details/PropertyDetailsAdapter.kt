/*
 * Renders a property's detail screen as a fixed list of twelve RecyclerView rows, one per segment,
 * from the main image slider at the top down to the disclaimer at the bottom. Each adapter
 * position is also its view type. onCreateViewHolder picks a layout and holder from that constant,
 * and onBindViewHolder fills the matching holder from the Property and PropertyUnitsStatsModel
 * given to the constructor. Image segments turn asset file URIs into full URLs by prefixing the
 * bucket URL held in ApplicationState. Slider holders listen on SSBus only while their view is
 * attached to the window.
 */
package com.evlenia.android.features.properties.adapters.details

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.eventbus.SSBus
import com.evlenia.android.features.common.models.config.ConfigModel
import com.evlenia.android.features.common.ui.activities.EvleniaApplication
import com.evlenia.android.features.properties.interfaces.IPropertyDetailView
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.features.properties.models.details.PropertyUnitsStatsModel
import com.evlenia.android.features.properties.models.viewholders.ImageSliderWithDetailsViewHolder
import com.evlenia.android.features.properties.models.viewholders.ProjectDetailsBriefViewHolder
import com.evlenia.android.features.properties.models.viewholders.ProjectDetailsDeveloperDetailViewHolder
import com.evlenia.android.features.properties.models.viewholders.ProjectDetailsDroneButtonsViewHolder
import com.evlenia.android.features.properties.models.viewholders.PropertyDetailsDescriptionViewHolder
import com.evlenia.android.features.properties.models.viewholders.PropertyDetailsMapViewHolder
import com.evlenia.android.features.properties.models.viewholders.PropertyDetailsUnitTypeListViewHolder
import com.evlenia.android.features.properties.models.viewholders.PropertyDownloadStripViewHolder
import com.evlenia.android.features.properties.models.viewholders.SliderItemViewHolder
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.util.Util
import com.wg.helperlibrary.views.AnyTextView

import java.util.ArrayList

/**
 * Adapter over a single property. Every row reads the same mProperty and mStatsModel. The share
 * values and slidePosition go only to the main slider holder, and rvPropertyDetail is used only
 * for programmatic scrolling.
 */
class PropertyDetailsAdapter(
    private val mProperty: Property,
    private val mStatsModel: PropertyUnitsStatsModel,
    private val rvPropertyDetail: RecyclerView?,
    private val  iPropertyDetailView: IPropertyDetailView,
    val shareType: String?, val shareCode: String?,
    val slidePosition: Int): RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * Must equal the number of segment constants below, which run from 0 to 11 without gaps.
     * Adding a segment means adding a constant, a create branch, a bind branch and raising this
     * count, or the new row is never shown.
     */
    private val NUM_OF_SEGMENTS = 12
    /**
     * Position 0, the top row of the screen.
     */
    private var MAIN_SLIDER_SEGMENTS = 0
    private val DESC_SEGMENTS = 1
    private val DOWNLOAD_STRIP_SEGMENTS = 2
    private val PROJECT_BRIEF_SEGMENTS = 3
    private val SITE_PLAN_SEGMENTS = 4
    private val FACILITIES_SEGMENTS = 5
    private val UNIT_STATS_SEGMENTS = 6
    private val MAP_SEGMENTS = 7
    /**
     * Unlike the other constants, this one is public, so code holding the adapter can read the
     * drone row's position.
     */
    val DRONE_IMAGES = 8
    private val DRONE_CAM_BUTTONS = 9
    private val DEVELOP_SEGMENTS = 10
    private val DISCLAIMER = 11

    /**
     * Builds a holder for one segment. The main slider has no fixed layout and picks one at
     * runtime, while every other type maps to a single layout. The drone and site plan segments
     * share a layout but pass a different flag to ImageSliderWithDetailsViewHolder.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        if (viewType == MAIN_SLIDER_SEGMENTS) {

            val view: View
            // Chooses the layout variant with YouTube support only when EvleniaApplication reports
            // the Google API as available; otherwise it uses the plain variant.
            if (EvleniaApplication.ISGoogleApiAvailable) {
                view =
                    inflater.inflate(R.layout.layout_card_property_with_youtube_item, viewGroup, false)
            } else {
                view = inflater.inflate(R.layout.layout_card_property_without_youtube_item, viewGroup, false)

            }
            // The slider holder also receives the adapter itself and the share and slide values,
            // which no other holder gets.
            return SliderItemViewHolder(
                view, mProperty, iPropertyDetailView, this,
                shareType, shareCode, slidePosition
            )
        } else if (viewType == DESC_SEGMENTS) {
            val view = inflater.inflate(R.layout.layout_property_detail_desc_view, viewGroup, false)
            return PropertyDetailsDescriptionViewHolder(view)
        } else if (viewType == DOWNLOAD_STRIP_SEGMENTS) {
            val view = inflater.inflate(R.layout.layout_property_detail_download_strip, viewGroup, false)
            return PropertyDownloadStripViewHolder(view)
        } else if (viewType == UNIT_STATS_SEGMENTS) {
            val view = inflater.inflate(R.layout.layout_unit_types_list, viewGroup, false)
            return PropertyDetailsUnitTypeListViewHolder(view, mProperty, mStatsModel)
        } else if (viewType == PROJECT_BRIEF_SEGMENTS) {
            val view = inflater.inflate(R.layout.layout_project_detail_brief, viewGroup, false)
            return ProjectDetailsBriefViewHolder(view)
        } else if (viewType == DRONE_IMAGES) {
            val view = inflater.inflate(R.layout.layout_project_detail_heading_with_slider, viewGroup, false)
            // Passes true as the third argument, where the site plan segment below passes false on
            // the same layout.
            return ImageSliderWithDetailsViewHolder(view, iPropertyDetailView, true)
        } else if (viewType == DRONE_CAM_BUTTONS) {
            val view = inflater.inflate(R.layout.layout_drone_buttons, viewGroup, false)
            return ProjectDetailsDroneButtonsViewHolder(view)
        } else if (viewType == SITE_PLAN_SEGMENTS) {
            val view = inflater.inflate(R.layout.layout_project_detail_heading_with_slider, viewGroup, false)
            return ImageSliderWithDetailsViewHolder(view, iPropertyDetailView, false)
        } else if (viewType == MAP_SEGMENTS) {
            val view = inflater.inflate(R.layout.layout_project_detail_map, viewGroup, false)
            return PropertyDetailsMapViewHolder(view, mProperty, iPropertyDetailView)
        } else if (viewType == FACILITIES_SEGMENTS) {
            val view = inflater.inflate(R.layout.project_facilities, viewGroup, false)
            return PropertyDetailsFacilitiesViewHolder(view, iPropertyDetailView)
        } else if (viewType == DEVELOP_SEGMENTS) {
            val view = inflater.inflate(R.layout.layout_project_detail_dev_info, viewGroup, false)
            return ProjectDetailsDeveloperDetailViewHolder(view)
        } else if (viewType == DISCLAIMER) {
            val view = inflater.inflate(R.layout.layout_project_detail_disclaimer, viewGroup, false)
            return ProjectDetailDisclaimerViewHolder(view)
        }
        // Any view type outside 0..11 falls back to a disclaimer holder, so creation never fails
        // on an unknown type.
        val view = inflater.inflate(R.layout.layout_project_detail_disclaimer, viewGroup, false)
        return ProjectDetailDisclaimerViewHolder(view)
    }

    /**
     * Branches on position, not on the holder's class. Each cast holds only because
     * getItemViewType returns the position, so the holder created for type N is bound at position
     * N. Reordering the constants in just one of the two methods would cause a ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position == MAIN_SLIDER_SEGMENTS) {
            val vHolder = holder as SliderItemViewHolder
            // Requires the slider holder's mView to be set, since the !! throws if it is null.
            vHolder.onBind(vHolder.mView!!.context, mProperty)
        } else if (position == DESC_SEGMENTS) {
            val vHolder = holder as PropertyDetailsDescriptionViewHolder
            vHolder.onBind(mProperty, mStatsModel)
        } else if (position == DOWNLOAD_STRIP_SEGMENTS) {
            val vHolder = holder as PropertyDownloadStripViewHolder
            vHolder.onBind(vHolder.mView.context, mProperty, mStatsModel)
        } else if (position == UNIT_STATS_SEGMENTS) {
            val vHolder = holder as PropertyDetailsUnitTypeListViewHolder
            vHolder.onBind()
        } else if (position == PROJECT_BRIEF_SEGMENTS) {
            val vHolder = holder as ProjectDetailsBriefViewHolder
            vHolder.onBind(mProperty.name, mProperty.description)
          }
        else if (position == DRONE_IMAGES) {
            val vHolder = holder as ImageSliderWithDetailsViewHolder

            // Builds the drone image URL list, skipping assets whose fileUri is null or empty. For
            // example, with a bucket prefix "B/" and URIs "a.jpg", "" and "c.jpg", the list
            // becomes ["B/a.jpg", "B/c.jpg"].
            val dataList = mProperty.droneHeroImages
            val imageAttributes = ArrayList<String>()
            for (droneImageModel in dataList) {
                if (!droneImageModel.fileUri.isNullOrEmpty())
                    imageAttributes.add(ApplicationState.getInstance().amazonBucketUrl + droneImageModel.fileUri)
            }

            vHolder.onBind(EvleniaApplication.sInstance.getString(R.string.storey_view_text), null, imageAttributes, false)
            // Called only for the drone segment, right after onBind. The site plan segment, which
            // uses the same holder class, does not call it.
            vHolder.disableCrousel()
        } else if (position == DRONE_CAM_BUTTONS) {
            val vHolder = holder as ProjectDetailsDroneButtonsViewHolder
            vHolder.onBind(vHolder.mView.context, mProperty.droneImageMapByCams)
        }
        else if (position == SITE_PLAN_SEGMENTS) {
            val vHolder = holder as ImageSliderWithDetailsViewHolder
            // Collects assets fetched with type 5, then those fetched with type 6, into a single
            // list. The slider shows all type 5 images before any type 6 image, each in its
            // original order. Null assets and empty URIs are skipped.
            val sitePlans = mProperty.getPropertyAssetsByTypes(5)
            val groundFloors = mProperty.getPropertyAssetsByTypes(6)
            val imageAttributes = ArrayList<String>()
            for (sitePlan in sitePlans) {
                if (!sitePlan?.fileUri.isNullOrEmpty())
                    imageAttributes.add(ApplicationState.getInstance().amazonBucketUrl + sitePlan!!.fileUri)
            }
            for (groundFloor in groundFloors) {
                if (!groundFloor?.fileUri.isNullOrEmpty())
                    imageAttributes.add(ApplicationState.getInstance().amazonBucketUrl + groundFloor!!.fileUri)
            }
            vHolder.onBind(EvleniaApplication.sInstance.getString(R.string.site_map_text), null, imageAttributes, false)
        } else if (position == MAP_SEGMENTS) {
            val vHolder = holder as PropertyDetailsMapViewHolder
            vHolder.onBind()
        } else if (position == FACILITIES_SEGMENTS) {
            val vHolder = holder as PropertyDetailsFacilitiesViewHolder
            // The facilities images come from assets fetched with type 4 and are filtered and
            // prefixed the same way as the other image segments.
            val amenities = mProperty.getPropertyAssetsByTypes(4)
            val imageAttributes = ArrayList<String>()
            for (amenity in amenities) {
                if (!amenity?.fileUri.isNullOrEmpty())
                    imageAttributes.add(ApplicationState.getInstance().amazonBucketUrl + amenity!!.fileUri)
            }
            // Requires mProperty.facilities to be non-null for this row to bind; the !! throws
            // otherwise.
            vHolder.onBind(mProperty.facilities!!, imageAttributes)
        } else if (position == DEVELOP_SEGMENTS) {
            val vHolder = holder as ProjectDetailsDeveloperDetailViewHolder
            // Likewise requires mProperty.developer to be set.
            vHolder.onBind(mProperty, mProperty.developer!!)
        }
        else if (position == DISCLAIMER) {
            val vHolder = holder as ProjectDetailDisclaimerViewHolder
            vHolder.onBind(mProperty)
        }
    }


    /**
     * Builds a multi-line text block, with each line a localized label followed by a property
     * value and a newline. The property type name comes from the config model, and the region and
     * completion labels depend on whether the property is Australian.
     */
    private fun getPropertyDetailDescription(): String {
        val configModel : ConfigModel? = ApplicationState.getInstance().configModel
        val context = EvleniaApplication.sInstance
        val resources = EvleniaApplication.sInstance.resources
        val builder = StringBuilder()
        builder.append(resources.getString(R.string.project_name_text))
        builder.append(mProperty.name).append("\n")
        builder.append(resources.getString(R.string.property_type_text))
        builder.append(configModel?.getPropertyTypeName(mProperty.type)).append("\n")
        builder.append(resources.getString(R.string.location_text))
        builder.append(mProperty.location).append("\n")
        // Australian properties label the region line with the state label; all others use the
        // district label.
        if (mProperty.isAustraliaProperty()) {
            builder.append(resources.getString(R.string.state_colon))
        } else {
            builder.append(resources.getString(R.string.district_text))
        }
        builder.append(mProperty.region).append("\n")
        builder.append(resources.getString(R.string.tenure_string_text))
        builder.append(mProperty.tenure).append("\n")

        // Formats the construction date as month name and year. When the date is null, it uses the
        // localized "not available" string instead.
        val date1 = mProperty.constructionDate ?.let {
            Util.getDate(it, "MMMM yyyy") } ?: resources.getString(R.string.n_a)

        if (mProperty.isAustraliaProperty()) {
            builder.append(resources.getString(R.string.practical_completion_colon))
        } else {
            builder.append(resources.getString(R.string.top_text))
        }

        builder.append(date1).append("\n")
        return builder.toString()
    }

    /**
     * The count is fixed and does not depend on the property's data, so all twelve rows are always
     * created, even when a segment has no images.
     */
    override fun getItemCount(): Int {
        return NUM_OF_SEGMENTS
    }

    /**
     * Unregisters the slider holder when its view leaves the window, balancing the register call
     * in onViewAttachedToWindow. While detached, the holder receives no bus events.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        if (holder is SliderItemViewHolder) {
            SSBus.instance.unregister(holder)
        }
        super.onViewDetachedFromWindow(holder)
    }

    /**
     * Registers only slider holders on SSBus, so they receive bus events only while their view is
     * on screen.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        if (holder is SliderItemViewHolder) {
            SSBus.instance.register(holder)
        }
        super.onViewAttachedToWindow(holder)
    }

    /**
     * Inner class holding the disclaimer row. It shows the property's footNote text and is also
     * the holder used for unknown view types.
     */
    inner class ProjectDetailDisclaimerViewHolder(var mView: View) : RecyclerView.ViewHolder(mView){
        private val tvDisclaimer: AnyTextView = mView.findViewById(R.id.tvDisclaimerText)
        fun onBind(property: Property){
            tvDisclaimer.text = property.footNote
        }
    }

    /**
     * Smoothly scrolls the list to the given adapter position, or does nothing when no
     * RecyclerView was passed in. Valid targets are the segment constants 0..11.
     */
    fun scrollToPosition(position: Int) {
        if (rvPropertyDetail != null) {
            rvPropertyDetail.smoothScrollToPosition(position)
        }
    }

    // Every position is its own segment, so the position doubles as the view type
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
