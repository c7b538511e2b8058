/*
 * Shows a row of five circular buttons for a property unit's plan, floor plan, photo, 3D and 360
 * content, and reports taps by posting a UnitDetailCircleButtonClickEvent on SSBus that carries
 * the tapped container's id. The constructors inflate the row and look up each container and its
 * icon. bindViews must then be called with the unit, so that the per-type flags are set and
 * listeners attached. Plan, floor and photo taps reset the other buttons through enableAllButtons
 * and mark the tapped one selected, while 3D and 360 taps only post their event.
 */
package com.evlenia.android.features.search.views.unit

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.evlenia.android.R
import com.evlenia.android.eventbus.SSBus
import com.evlenia.android.features.common.enums.ShareType
import com.evlenia.android.features.portfolio.models.PropertyUnitModel
import com.evlenia.android.features.portfolio.models.UnitAsset
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.features.search.eventbus.UnitDetailCircleButtonClickEvent

class UnitDetailCircleButtonsView : LinearLayout {
    private var ctx: Context? = null
    private var mView: View? = null
    private var ibPlan: ImageView? = null
    private var ibFloor: ImageView? = null
    private var ibImage: ImageView? = null
    private var ib3D: ImageView? = null
    private var ib360: ImageView? = null
    private var llPlan: View? = null
    private var llFloor: View? = null
    private var llImage: View? = null
    private var ll3D: View? = null
    private var ll360: View? = null
    private var mProperty: Property? = null
    private var mPropertyUnitModel: PropertyUnitModel? = null
    /**
     * These flags are set in bindViews from the unit's asset lists and read again by
     * enableAllButtons, so only buttons with content are reset to the normal clickable look.
     */
    private var hasPlanImages = false
    private var hasFloorImages = false
    private var hasKeyImages = false
    private var has360Images = false


    constructor(context: Context) : super(context) {
        ctx = context
        initLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        ctx = context
        initLayout(context)
        if (attrs != null) {
            initAttrs(context, attrs)
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        ctx = context
        initLayout(context)
        if (attrs != null) {
            initAttrs(context, attrs)
        }
    }

    private fun initAttrs(context: Context, attrs: AttributeSet) {
        ctx = context
    }

    /**
     * The layout is inflated into this view itself, so containers and icons are found with this
     * view's findViewById. An exception is only logged, which leaves the fields after the failing
     * step null.
     */
    private fun initLayout(context: Context) {
        ctx = context
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        try {
            mView =
                inflater.inflate(R.layout.layout_unit_detail_circle_button, this)
            llPlan = findViewById(R.id.llPlan)
            llFloor = findViewById(R.id.llFloor)
            llImage = findViewById(R.id.llImage)
            ll3D = findViewById(R.id.ll3D)
            ll360 = findViewById(R.id.ll360)

            ibPlan = findViewById(R.id.ibPlan)
            ibFloor = findViewById(R.id.ibFloor)
            ibImage = findViewById(R.id.ibImage)
            ib3D = findViewById(R.id.ibVr)
            ib360 = findViewById(R.id.ib360)
            // The floor plan starts as the selected button: it is unclickable and shows the
            // selected icon.
            llFloor!!.isClickable = false
            ibFloor!!.setBackgroundResource(R.drawable.ic_floor_plan_circle_sel)
        } catch (e: Exception) {
            Log.e("view-error", e.toString())
        }
    }

    /**
     * The model must be non-null here, because hasImages dereferences it with !!. Plan, floor,
     * photo and 360 each get the shared listener only when their asset list is non-empty;
     * otherwise they keep no listener and show the disabled icon.
     */
    fun bindViews(
        property: Property?,
        propertyUnitModel: PropertyUnitModel?
    ) {
        mProperty = property
        mPropertyUnitModel = propertyUnitModel
        hasPlanImages = hasImages(UnitAsset.UnitAssetType.DIRECTION_IMAGE)
        hasFloorImages = hasImages(UnitAsset.UnitAssetType.FLOORPLAN_IMAGE)
        hasKeyImages = hasImages(UnitAsset.UnitAssetType.KEY_IMAGE)
        has360Images = hasImages(UnitAsset.UnitAssetType.FLOOR_PLAN_360)
        if (hasPlanImages) {
            llPlan!!.setOnClickListener(onClickListener)
        } else {
            ibPlan!!.setBackgroundResource(R.drawable.ic_key_plan_circle_dis)
        }
        if (hasFloorImages) {
            // setOnClickListener also makes the view clickable, so the floor button made
            // unclickable in initLayout becomes tappable again once floor images exist.
            llFloor!!.setOnClickListener(onClickListener)
        } else {
            ibFloor!!.setBackgroundResource(R.drawable.ic_floor_plan_circle_dis)
        }
        if (hasKeyImages) {
            llImage!!.setOnClickListener(onClickListener)
        } else {
            ibImage!!.setBackgroundResource(R.drawable.ic_image_circle_dis)
        }

        if (has360Images) {
            ll360!!.setOnClickListener(onClickListener)
        } else {
            ib360!!.setBackgroundResource(R.drawable.ic_360_circle_disabled)
        }
        // 3D always gets the listener first. Its clickable flag is cleared after that, below,
        // because setting a listener would otherwise turn clickability back on.
        ll3D!!.setOnClickListener(onClickListener)

        // disable VR view if no url
        if (propertyUnitModel == null || TextUtils.isEmpty(propertyUnitModel.floorPlan3d)) {
            ll3D!!.isClickable = false
            ib3D!!.setBackgroundResource(R.drawable.ic_vr_circle_dis)
        }
    }

    /**
     * All five containers share this listener, which dispatches on the container's view id; the
     * same id is the payload of the posted event.
     */
    private val onClickListener =
        OnClickListener { v ->
            when (v.id) {
                // Example: with floor selected, tapping plan first resets floor to its normal,
                // clickable icon, then shows plan as selected and unclickable, so tapping plan
                // again does nothing until another button is chosen.
                R.id.llPlan -> {
                    enableAllButtons()
                    llPlan!!.isClickable = false
                    ibPlan!!.setBackgroundResource(R.drawable.ic_key_plan_circle_sel)
                    SSBus.instance.post(UnitDetailCircleButtonClickEvent(R.id.llPlan))
                }
                R.id.llFloor -> {
                    enableAllButtons()
                    llFloor!!.isClickable = false
                    ibFloor!!.setBackgroundResource(R.drawable.ic_floor_plan_circle_sel)
                    SSBus.instance.post(UnitDetailCircleButtonClickEvent(R.id.llFloor))
                }
                R.id.llImage -> {
                    enableAllButtons()
                    // Unlike plan and floor, the photo button stays clickable after selection, so
                    // repeated taps post the event again.
                    ibImage!!.setBackgroundResource(R.drawable.ic_image_circle_sel)
                    SSBus.instance.post(UnitDetailCircleButtonClickEvent(R.id.llImage))
                }
                // 360 and 3D leave the selection icons unchanged and only post their event.
                R.id.ll360 -> {
                    SSBus.instance.post(UnitDetailCircleButtonClickEvent(R.id.ll360))
                }
                R.id.ll3D -> {
                    SSBus.instance.post(UnitDetailCircleButtonClickEvent(R.id.ll3D))
                }
            }
        }

    // reset every button that has content to its unselected, clickable state
    private fun enableAllButtons() {
        if (hasPlanImages) {
            llPlan!!.isClickable = true
            ibPlan!!.setBackgroundResource(R.drawable.ic_key_plan_circle)
        }
        if (hasFloorImages) {
            llFloor!!.isClickable = true
            ibFloor!!.setBackgroundResource(R.drawable.ic_floor_plan_circle)
        }
        if (hasKeyImages) {
            llImage!!.isClickable = true
            ibImage!!.setBackgroundResource(R.drawable.ic_image_circle)
        }
        // 3D is recomputed from the stored model's floorPlan3d rather than from a flag, which
        // gives the same result as the check in bindViews.
        if (mPropertyUnitModel != null && !TextUtils.isEmpty(mPropertyUnitModel?.floorPlan3d)) {
            ll3D!!.isClickable = true
            ib3D!!.setBackgroundResource(R.drawable.ic_vr_circle)
        } else {
            ll3D!!.isClickable = false
            ib3D!!.setBackgroundResource(R.drawable.ic_vr_circle_dis)
        }
    }

    private fun hasImages(assetType: UnitAsset.UnitAssetType): Boolean {
        val urlList = mPropertyUnitModel!!.getAssetsUrlByType(assetType)
        return if (urlList == null || urlList.isEmpty()) {
            false
        } else true
    }

    /**
     * Opens shared content by simulating a tap on the 3D or 360 container, which runs the shared
     * listener and posts its event. If bindViews gave ll360 no listener, the click posts nothing.
     * Other share types are ignored.
     */
    fun checkAndOpenShareTypeData(shareType: ShareType) {
        if (shareType == ShareType.THREEDMODEL) {
            if (ll3D != null) {
                ll3D!!.performClick()
            }
        } else if (shareType == ShareType.PHOTO360) {
            if (ll360 != null) {
                ll360!!.performClick()
            }
        }
    }
}
