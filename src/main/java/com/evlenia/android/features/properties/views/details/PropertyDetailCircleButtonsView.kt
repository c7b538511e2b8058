/*
 * A horizontal row of circular media buttons for a property detail screen: each enabled button
 * posts a PropertyDetailCircleButtonClickEvent carrying its view id on SSBus, and other code
 * reacts to it. The layout is inflated through view binding when the view is built. bindViews must
 * then be called with a property, because only initListeners, which it calls, attaches click
 * listeners and tints buttons with no content gray. checkAndOpenShareTypeData clicks a button in
 * code and so relies on that setup having run. Tints are applied only on Android M and above,
 * where compoundDrawableTintList exists.
 */
package com.evlenia.android.features.properties.views.details

import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.evlenia.android.R
import com.evlenia.android.databinding.LayoutPropertyDetailCircleButtonBinding
import com.evlenia.android.eventbus.SSBus
import com.evlenia.android.features.common.enums.ShareType
import com.evlenia.android.features.properties.eventbus.PropertyDetailCircleButtonClickEvent
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.managers.LoginManager

class PropertyDetailCircleButtonsView : LinearLayout {
    private lateinit var binding : LayoutPropertyDetailCircleButtonBinding

    /**
     * Built in property initializers, which run after the LinearLayout super constructor, so
     * context is already set when the colors are resolved.
     */
    private val disableStateColor = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.gray20))
    private val selectedStateColor = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.blue2))

    /**
     * Passed to setOnClickListener as a View.OnClickListener. Only the image, video and drone
     * buttons tint themselves blue when clicked, and no code here removes that tint. Every branch
     * posts the clicked view's id, and bus subscribers decide what to open.
     */
    private val onClickListener = { v: View ->
        when(v.id){
            R.id.llImage -> {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    binding.llImage.compoundDrawableTintList = selectedStateColor
                SSBus.getInstance().post(PropertyDetailCircleButtonClickEvent(R.id.llImage))
            }
            R.id.llArchitectural360View -> {
                SSBus.getInstance().post(PropertyDetailCircleButtonClickEvent(R.id.llArchitectural360View))
            }
            R.id.ll360View -> {
                SSBus.getInstance().post(PropertyDetailCircleButtonClickEvent(R.id.ll360View))
            }
            R.id.llShowGallery360View -> {
                SSBus.getInstance().post(PropertyDetailCircleButtonClickEvent(R.id.llShowGallery360View))
            }
            R.id.llVideo -> {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    binding.llVideo.compoundDrawableTintList = selectedStateColor
                SSBus.getInstance().post(PropertyDetailCircleButtonClickEvent(R.id.llVideo))
            }
            R.id.ll3D -> {
                SSBus.getInstance().post(PropertyDetailCircleButtonClickEvent(R.id.ll3D))
            }
            R.id.llAirView -> {
                SSBus.getInstance().post(PropertyDetailCircleButtonClickEvent(R.id.llAirView))
            }
            R.id.llDroneEye -> {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    binding.llDroneEye.compoundDrawableTintList = selectedStateColor
                SSBus.getInstance().post(PropertyDetailCircleButtonClickEvent(R.id.llDroneEye))
            }
            R.id.llPresentWithShowcase -> {
                SSBus.getInstance().post(PropertyDetailCircleButtonClickEvent(R.id.llPresentWithShowcase))
            }
            R.id.llShowcaseAnalytics -> {
                SSBus.getInstance().post(PropertyDetailCircleButtonClickEvent(R.id.llShowcaseAnalytics))
            }
        }
    }

    /**
     * All three standard view constructors inflate the layout, so the view works whether it is
     * created in code or from XML.
     */
    constructor(context: Context) : super(context) {
        this.initLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.initLayout(context)

        if(attrs != null) {
            this.initAttrs(context, attrs)
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        this.initLayout(context)

        if(attrs != null) {
            this.initAttrs(context, attrs)
        }
    }

    private fun initLayout(context: Context) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        try {
            // attachToRoot is true, so the inflated children are added directly to this
            // LinearLayout and binding keeps references to them.
            binding = LayoutPropertyDetailCircleButtonBinding.inflate(inflater, this, true)
        }catch (e:Exception){
            // Any inflation exception is only logged under the "view-error" tag and is not
            // rethrown.
            Log.e("view-error",e.toString())
        }
    }

    /**
     * Showcase rows are hidden first, so with a null property they stay hidden, no listeners are
     * attached and no tints change. With a property, the image button starts tinted as the
     * selected one.
     */
    fun bindViews(context: Context, property: Property?) {
        binding.llPresentWithShowcase.visibility = View.GONE
        binding.llShowcaseAnalytics.visibility = View.GONE
        property?.apply {
            this@PropertyDetailCircleButtonsView.initListeners(this)

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                binding.llImage.compoundDrawableTintList = selectedStateColor
        }
    }

    private fun initListeners(property: Property){
        // The !! throws if LoginManager.getInstance() returns null. Both login and agent status
        // must hold.
        val isAgent = LoginManager.getInstance()!!.isLoggedIn() && LoginManager.isAgent()

        // The two showcase buttons can appear only for agents on layouts where R.bool.large_device
        // is true, and then each depends on its own flag on the property.
        if (isAgent && resources.getBoolean(R.bool.large_device)) {
            if (property.isShowcaseEnabled) {
                binding.llPresentWithShowcase.visibility = View.VISIBLE
            }
            else {
                binding.llPresentWithShowcase.visibility = View.GONE
            }
            if (property.isShowcaseAnalyticsEnabled) {
                binding.llShowcaseAnalytics.visibility = View.VISIBLE
            }
            else {
                binding.llShowcaseAnalytics.visibility = View.GONE
            }
        }
        else {
            binding.llPresentWithShowcase.visibility = View.GONE
            binding.llShowcaseAnalytics.visibility = View.GONE
        }

        binding.llPresentWithShowcase.setOnClickListener(onClickListener)
        binding.llShowcaseAnalytics.setOnClickListener(onClickListener)
        binding.llImage.setOnClickListener(onClickListener)

        // Each media button follows the same rule: with no content and a project that is not 1D it
        // is tinted gray and gets no listener, so clicking it, or performClick, does nothing. For
        // a 1D project the listener is attached even when the content is empty. Below M the button
        // looks normal but still has no listener.
        if(property.model3d.isNullOrEmpty() &&  !property.is1DProject()) {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                binding.ll3D.compoundDrawableTintList = disableStateColor
        }else{
            binding.ll3D.setOnClickListener(onClickListener)
        }

        if((property.propertyDroneImageModelList.isNullOrEmpty()) &&  !property.is1DProject()) {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                binding.llDroneEye.compoundDrawableTintList = disableStateColor
        }else{
            binding.llDroneEye.setOnClickListener(onClickListener)
        }

        // Numeric arguments are property asset type ids
        if(property.getPropertyAssetsByTypes(34).isEmpty() &&  !property.is1DProject()) {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                binding.llShowGallery360View.compoundDrawableTintList = disableStateColor
        }else {
            binding.llShowGallery360View.setOnClickListener(onClickListener)
        }

        if(property.getPropertyAssetsByTypes(17).isEmpty() &&  !property.is1DProject()) {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                binding.ll360View.compoundDrawableTintList = disableStateColor
        }else{
            binding.ll360View.setOnClickListener(onClickListener)
        }

        if(property.getPropertyAssetsByTypes(35).isEmpty() &&  !property.is1DProject()) {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                binding.llArchitectural360View.compoundDrawableTintList = disableStateColor
        }else{
            binding.llArchitectural360View.setOnClickListener(onClickListener)
        }

        // Air view has two sources. If type 24 assets exist, the label is changed to the 3D text
        // and the listener is set. If they don't but type 23 assets exist, or the project is 1D,
        // the listener is set with the original label. Only when both are empty and the project is
        // not 1D is it grayed.
        if(property.getPropertyAssetsByTypes(24).isEmpty()){
            if(property.getPropertyAssetsByTypes(23).isEmpty() &&  !property.is1DProject()) {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    binding.llAirView.compoundDrawableTintList = disableStateColor
            }else{
                binding.llAirView.setOnClickListener(onClickListener)
            }
        }else{
            binding.llAirView.setText(getResources().getString(R.string.air_view_3d_text))
            binding.llAirView.setOnClickListener(onClickListener)
        }

        // Unlike the other buttons, video has no 1D exception: an empty or null firstVideoId
        // always disables it.
        if(property.firstVideoId.isNullOrEmpty()) {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                binding.llVideo.compoundDrawableTintList = disableStateColor
        }else {
            binding.llVideo.setOnClickListener(onClickListener)
        }
    }

    /**
     * Clicks the button that matches a share type in code, which goes through the same listener
     * and posts the same bus event. A null string falls back to PROJECT, which matches no branch,
     * so nothing is clicked. Clicking a disabled button does nothing, because it has no listener,
     * so this should run after bindViews.
     */
    fun checkAndOpenShareTypeData(shareTypeString: String?) {
        val shareType = if (shareTypeString != null) {
            ShareType.enumByName(shareTypeString)
        } else {
            ShareType.PROJECT
        }
        if (shareType == ShareType.VIDEO) {
            binding.llVideo.performClick()
        } else if (shareType == ShareType.THREEDMODEL) {
            binding.ll3D.performClick()
        } else if (shareType == ShareType.STOREYVIEW) {
            binding.llDroneEye.performClick()
        } else if (shareType == ShareType.SHOWGALLERY) {
            binding.llShowGallery360View.performClick()
        } else if (shareType == ShareType.PHOTO360) {
            binding.ll360View.performClick()
        } else if (shareType == ShareType.ARCHITECTURAL360) {
            binding.llArchitectural360View.performClick()
        } else if (shareType == ShareType.AIRVIEW) {
            binding.llAirView.performClick()
        }
    }

    /**
     * Called only when attrs is non-null. The body is empty, so XML attributes currently change
     * nothing.
     */
    private fun initAttrs(context: Context, attrs: AttributeSet) {
    }


}
