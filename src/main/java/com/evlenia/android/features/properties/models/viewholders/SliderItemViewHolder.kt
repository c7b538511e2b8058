/*
 * Binds the top block of a property details list: a slider of the property's hero and key images,
 * a YouTube header that can take its place, a "viewing" counter, and share, more and enquire
 * buttons. The constructor looks up the views, starts the YouTube holder and binds the circle
 * buttons. onBind stores the context and property that the click handlers and callbacks later read
 * with `!!`, so it has to run before any of them fire. Circle-button clicks arrive through the
 * Otto `@Subscribe` method. That method sets `isVideoView` and `shareType`, which the next onBind
 * and the share button read back. Screens opened from here get the property through
 * `ApplicationState.propertyTempData` and their extras through a HashMap passed to
 * `NavigationManager`.
 */
package com.evlenia.android.features.properties.models.viewholders

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.glide.slider.library.SliderLayout
import com.glide.slider.library.indicators.PagerIndicator
import com.evlenia.android.R
import com.evlenia.android.eventbus.SSBus
import com.evlenia.android.features.common.enums.ShareType
import com.evlenia.android.features.common.ui.activities.EvleniaApplication
import com.evlenia.android.features.common.views.CustomSliderView
import com.evlenia.android.features.image_zoom_slider.ImageZoomSliderViewPagerFragment
import com.evlenia.android.features.properties.adapters.details.PropertyDetailsAdapter
import com.evlenia.android.features.properties.eventbus.PropertyDetailCircleButtonClickEvent
import com.evlenia.android.features.properties.interfaces.IDisclaimerListener
import com.evlenia.android.features.properties.interfaces.IPropertyDetailView
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.features.properties.views.details.PropertyDetailCircleButtonsView
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.managers.LoginManager
import com.evlenia.android.managers.navigation.Destination
import com.evlenia.android.managers.navigation.NavigationManager
import com.evlenia.android.util.CheckUtils
import com.evlenia.android.util.Util
import com.squareup.otto.Subscribe
import com.wg.helperlibrary.interfaces.IApiCallback
import com.wg.helperlibrary.interfaces.IMoreActionListeners
import com.wg.helperlibrary.views.AspectAwareImageView
import java.io.Serializable
import org.json.JSONException

/**
 * The constructor's `property` is used only during construction, to start the YouTube player and
 * bind the circle buttons. onBind receives the property again and keeps it in `mProperty`.
 * `shareCode` ends up in the enquiry extras, `slidePosition` goes to `initYoutubePlayer`, and
 * `shareTypeString` goes to the circle buttons.
 */
class SliderItemViewHolder(
    view: View,
    property: Property,
    private val iPropertyDetailView: IPropertyDetailView,
    private val mPropertyDetailsAdapter: PropertyDetailsAdapter,
    val shareTypeString: String?,
    val shareCode: String?,
    val slidePosition: Int
) : RecyclerView.ViewHolder(view) {
    /**
     * Set once in init to the item view. The event handler null-checks it before reading its
     * context.
     */
    @JvmField
    var mView: View?
    private var slCustomSlider: SliderLayout
    private val tvEnquire: TextView
    private val ivLeftArrow: ImageView
    private val ivRightArrow: ImageView
    private val shareLBtn: LinearLayout
    private val moreLBtn: LinearLayout
    private val mViewPropertyDetailCircleButtons: PropertyDetailCircleButtonsView
    /**
     * Stays null until onBind. The favourite toasts, compare, enquire and the viewing text all
     * dereference it with `!!`, so they only work after a bind.
     */
    private var ctx: Context? = null
    private var mProperty: Property? = null

    private val tvPropertyName: TextView
    private val tvAddress: TextView

    private val layoutSliderImagesItemHeader: View
    private var layoutSliderYouTubeItemHeader: View? = null
    /**
     * Written by the event handler (false for llImage, true for llVideo) and read in onBind to
     * choose which header to show. Init sets it to false, so a new holder starts on images.
     */
    private var isVideoView: Boolean = false
    var mYoutubeSliderViewHolder: ProjectDetailsYoutubeSliderViewHolder
    private val llViweing: View
    private val tvViewing: TextView
    private var tvPsf: TextView? = null
    private var tvTenure: TextView? = null
    /**
     * Starts as PROJECT and is reset to PROJECT on every circle-button event. Only llVideo
     * switches it to VIDEO. The share button sends it along with the current video position.
     */
    private var shareType = ShareType.PROJECT

    /**
     * Receives the result of adding to favourites. It reads `ctx`, so it depends on onBind having
     * run.
     */
    private val iApiCallback: IApiCallback = object : IApiCallback {
        override fun onSuccess(obj: Any?) {
            Util.showToast(
                ctx!!.resources
                    .getString(R.string.favourite_to_added)
            )

        }

        override fun onFail(obj: Any?) {
            Util.showToast(
                ctx!!.resources
                    .getString(R.string.not_added_to_favourite)
            )
        }
    }

    /**
     * Handed to `Util.more` or `Util.moreWithRemoveFavourite` by the more button. Each action
     * records an analytics key before delegating. It refers to `removeFavIApiCallback`, which is
     * declared below it. That works because the reference sits inside a method body, which runs
     * only after every property initializer has finished.
     */
    private val iMoreActionListeners = object : IMoreActionListeners {
        override fun addToFavourite(context: Context) {

            iPropertyDetailView.provideAnalyticData("HM_PG_FAV_CLICKS")

            CheckUtils.checkLoginAndAddPropertyToFavorite(context, mProperty!!.id, iApiCallback)
        }

        override fun compare() {
            iPropertyDetailView.provideAnalyticData("HM_PG_COMPARE_CLICKS")
            // Navigates with no extras. The cast requires that the context stored by onBind is an
            // AppCompatActivity.
            NavigationManager.getInstance()!!.navigateTo(
                Destination("COMPARE_PROPERTIES_UNIT_NEW_SCREEN", null)
                , (ctx as AppCompatActivity)
            )
        }

        override fun removeFromFavourite(context: Context) {
            iPropertyDetailView.provideAnalyticData("HM_PG_REM_FAV_CLICKS")

            CheckUtils.checkLoginAndRemovePropertyFromFavorite(
                context,
                mProperty!!.id,
                removeFavIApiCallback
            )
        }

    }

    /**
     * Unlike `iApiCallback`, it reads its strings from the application instance rather than from
     * `ctx`.
     */
    private val removeFavIApiCallback: IApiCallback = object : IApiCallback {
        override fun onSuccess(obj: Any?) {
            Util.showToast(
                EvleniaApplication.getsInstance().resources.getString(R.string.removed_from_favourite)
            )
        }

        override fun onFail(obj: Any?) {
            Util.showToast(
                EvleniaApplication.getsInstance().resources.getString(R.string.not_removed_from_favourite)
            )
        }

    }


    /**
     * Order matters here: every view has to be found before the YouTube holder and circle buttons
     * are set up.
     */
    init {

        this.mView = view
        slCustomSlider = view.findViewById(R.id.slCustomSlider)
        tvEnquire = view.findViewById(R.id.tvEnquireOrIndicator)
        ivLeftArrow = view.findViewById(R.id.ivLeftArrow)
        ivRightArrow = view.findViewById(R.id.ivRightArrow)
        shareLBtn = view.findViewById(R.id.shareLBtn)
        moreLBtn = view.findViewById(R.id.moreLBtn)
        mViewPropertyDetailCircleButtons =
            view.findViewById(R.id.viewPropertyDetailCircleButtons)
        // `bringToFront` raises the arrows above their siblings in the same parent, so they stay
        // clickable over the slider.
        ivRightArrow.bringToFront()
        ivLeftArrow.bringToFront()
        ivRightArrow.visibility = View.VISIBLE
        ivLeftArrow.visibility = View.VISIBLE
        tvPropertyName = view.findViewById(R.id.tvPropertyName)
        // The name, the address and the footer are hidden permanently. onBind never shows them
        // again.
        tvPropertyName.visibility = View.GONE
        tvAddress = view.findViewById(R.id.tvAddress)
        tvAddress.visibility = View.GONE
        val layout_slider_item_footer: View = view.findViewById(R.id.layout_slider_item_footer)
        layout_slider_item_footer.visibility = View.GONE
        layoutSliderImagesItemHeader =
            view.findViewById(R.id.layout_slider_images_item_header)
        // `findViewById` may return null, which is why this header is nullable and every later
        // access to it checks for null first.
        layoutSliderYouTubeItemHeader =
            view.findViewById(R.id.layout_slider_you_tube_item_header)
        // adding ProjectDetailsYoutubeSliderViewHolder
        mYoutubeSliderViewHolder = ProjectDetailsYoutubeSliderViewHolder(layoutSliderYouTubeItemHeader)
        // The player is initialized only when the property has a first video id and the header
        // exists. It is paused immediately afterwards so no video plays while the image header is
        // showing.
        if (!TextUtils.isEmpty(property.firstVideoId)
            && layoutSliderYouTubeItemHeader != null
        ) {
            mYoutubeSliderViewHolder.initYoutubePlayer(property.videoIds, slidePosition)
        }
        isVideoView = false
        mYoutubeSliderViewHolder.pausePlayer()
        llViweing = view.findViewById(R.id.llViweing)
        tvViewing = view.findViewById(R.id.tvViewing)
        // The circle buttons are bound once, with the constructor's property. They are not
        // re-bound in onBind.
        val context = mView!!.context
        mViewPropertyDetailCircleButtons.bindViews(context, property)
        mViewPropertyDetailCircleButtons.checkAndOpenShareTypeData(shareTypeString)
    }

    /**
     * Every bind replaces all click listeners. Each closure captures this bind's `context` and
     * `data`, so the latest bind decides what the buttons act on.
     */
    fun onBind(context: Context?, data: Property) {

        this.ctx = context
        this.mProperty = data

        ivLeftArrow.setOnClickListener(onLeftArrowClick)
        ivRightArrow.setOnClickListener(onRightArrowClick)

        // Slides are added only when the property has assets, but the images come from
        // heroAndKeyImages; each bind clears the slider before adding to it.
        slCustomSlider.removeAllSliders()
        if (data.propertyAssets != null && data.propertyAssets!!.size > 0) {
            val heroAndKeyImages = data.heroAndKeyImages
            // Each slide's click opens the zoom viewer at its own index `i` over the whole list.
            // For example, tapping the third slide opens the zoom view at index 2.
            for (i in 0 until heroAndKeyImages.size) {


                // The ratio 1.666… equals 5/3 and is passed together with `Adjust.HEIGHT`.
                val textSliderView = CustomSliderView(
                    ctx,
                    AspectAwareImageView.Adjust.HEIGHT,
                    1.66666666666666666666666666666666666f
                ) { v ->
                    ImageZoomSliderViewPagerFragment.openImageZoomSliderView(ctx, i, heroAndKeyImages)
                }


                textSliderView.image(heroAndKeyImages[i])
                slCustomSlider.addSlider(textSliderView)
            }

            // Auto-cycling is stopped and the pager indicator is hidden, so the arrow listeners
            // set above are how the slides change.
            slCustomSlider.setPresetTransformer(SliderLayout.Transformer.Default)

            slCustomSlider.stopAutoCycle()
            slCustomSlider.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Invisible)
        }
        // With `currentViews` = 12 the text reads "12 " followed by the `viewing_text` string.
        // Zero or a negative count hides the whole row.
        if (data.currentViews > 0) {
            llViweing.visibility = View.VISIBLE
            tvViewing.text = "${data.currentViews} ${ctx!!.resources.getString(R.string.viewing_text)}"

        } else {
            llViweing.visibility = View.GONE
        }


        // Sharing uses whatever `shareType` the last circle-button event left, plus the YouTube
        // holder's current `mVideoPosition`.
        shareLBtn.setOnClickListener {

            iPropertyDetailView.provideAnalyticData("HM_PG_PRJ_SHARE")
            Util.share(
                (context as Activity?)!!, data, null, shareType,
                mYoutubeSliderViewHolder.mVideoPosition
            )
        }

        moreLBtn.setOnClickListener {
            // Which menu opens depends on whether ApplicationState reports this property as a
            // favourite. That in turn decides whether the remove-favourite action is offered.
            if (ApplicationState.getInstance().isFavouriteProperty(mProperty!!)) {
                Util.moreWithRemoveFavourite((context as Activity?)!!, iMoreActionListeners)
            } else {
                Util.more((context as Activity?)!!, iMoreActionListeners)
            }
        }

        // Header visibility is applied again on every bind. The Play Services check runs each time
        // and its result is stored in the static `EvleniaApplication.ISGoogleApiAvailable`. If the
        // check fails, the image header is shown instead, along with a toast.
        if (isVideoView) {
            EvleniaApplication.ISGoogleApiAvailable =
                Util.isGooglePlayServicesAvailable(context as Activity)
            if (EvleniaApplication.ISGoogleApiAvailable) {
                if (layoutSliderYouTubeItemHeader != null) {
                    layoutSliderYouTubeItemHeader!!.visibility = View.VISIBLE
                }
                layoutSliderImagesItemHeader.visibility = View.GONE
            } else {
                Util.showToast(
                    context.getString(R.string.your_device_not_supported_youtube_player)
                )
                if (layoutSliderYouTubeItemHeader != null) {
                    layoutSliderYouTubeItemHeader!!.visibility = View.GONE
                }
                layoutSliderImagesItemHeader.visibility = View.VISIBLE
            }
        } else {
            if (layoutSliderYouTubeItemHeader != null) {
                layoutSliderYouTubeItemHeader!!.visibility = View.GONE
            }
            layoutSliderImagesItemHeader.visibility = View.VISIBLE
        }

        // True only when login credentials exist, the property is not an EC property, and at least
        // one launch model has both `eoiAvailable()` and `shouldShowEOIButton()`. The loop does
        // not stop at the first match. The click listener captures the final value.
        var hasEOIButtonEnabled = false
        if (LoginManager.isLoginCredentialAvailable() && !data.isECProperty && data.propertyLaunchModels != null) {

            data.propertyLaunchModels?.let {
                for (it1 in data.propertyLaunchModels!!) {
                    if (it1.eoiAvailable() && it1.shouldShowEOIButton()) {
                        hasEOIButtonEnabled = true
                    }
                }
            }

        }

        // The same value picks both the label and the action, so the button's text always matches
        // what tapping it does.
        if (hasEOIButtonEnabled) {
            tvEnquire.text = ctx!!.getString(R.string.eoi_text)
        } else {
            tvEnquire.text = ctx!!.getString(R.string.enquire)

        }
        tvEnquire.setTextColor(Color.WHITE)
        tvEnquire.setBackgroundResource(R.color.app_blue_color)
        tvEnquire.setOnClickListener {

            if (hasEOIButtonEnabled) {
                //EOI must be available to show this
                iPropertyDetailView.initBookingSearchBuyer()
            } else {

                iPropertyDetailView.provideAnalyticData("PJT_DT_ENQUIRE_CLICKS")
                openEnquirePage()
            }

        }

    }


    /**
     * open enquire page
     */
    private fun openEnquirePage() {
        // The enquiry page gets the property through ApplicationState. Because of the `"" +`
        // concatenation, a null `shareCode` becomes the string "null".
        ApplicationState.getInstance().propertyTempData = mProperty
        val hashMap = HashMap<String, Serializable>()
        hashMap["extra_asset_id_string"] = "" + shareCode
        NavigationManager.getInstance()!!
            .navigateTo(Destination("ENQUIRE_PAGE", hashMap), (ctx as AppCompatActivity))

    }

    /**
     * Assigned as properties so that every bind reuses the same two listener objects.
     */
    private val onLeftArrowClick = View.OnClickListener { slCustomSlider.movePrevPosition(true) }

    private val onRightArrowClick = View.OnClickListener { slCustomSlider.moveNextPosition(true) }

    /**
     * Otto delivers circle-button clicks here. If the host activity is destroyed or finishing, the
     * holder unregisters itself from SSBus and ignores the event. This assumes the view's context
     * is an Activity.
     */
    @Subscribe
    @Throws(JSONException::class)
    fun showImagesOrVideoSliderView(event: PropertyDetailCircleButtonClickEvent?) {
        if (mView != null) {
            if (mView!!.context != null && (mView!!.context as Activity).isDestroyed || mView!!.context != null && (mView!!.context as Activity).isFinishing) {
                SSBus.getInstance().unregister(this)
                return
            }
        }
        if (event == null) {
            return
        }
        // Resetting on every event means that any button other than llVideo switches sharing back
        // to PROJECT.
        shareType = ShareType.PROJECT

        if (event.id == R.id.llImage) {

            iPropertyDetailView.provideAnalyticData("PJT_DT_IMAGES_CLICKS")

            // Pausing the player before the YouTube header is hidden keeps the video from playing
            // behind the image slider.
            isVideoView = false
            mYoutubeSliderViewHolder.pausePlayer()
            if (layoutSliderYouTubeItemHeader != null) {
                layoutSliderYouTubeItemHeader!!.visibility = View.GONE
            }
            layoutSliderImagesItemHeader.visibility = View.VISIBLE


        } else if (event.id == R.id.llVideo) {
            shareType = ShareType.VIDEO

            iPropertyDetailView.provideAnalyticData("PJT_DT_VIDEO_CLICKS")
            // `isVideoView` becomes true even when Play Services is missing. In that case the
            // headers stay as they are, and the next onBind falls back to images.
            isVideoView = true
            EvleniaApplication.ISGoogleApiAvailable = Util.isGooglePlayServicesAvailable(mView!!.context as Activity)
            if (EvleniaApplication.ISGoogleApiAvailable) {
                if (layoutSliderYouTubeItemHeader != null) {
                    layoutSliderYouTubeItemHeader!!.visibility = View.VISIBLE
                }
                layoutSliderImagesItemHeader.visibility = View.GONE
            } else {
                Util.showToast(
                    mView!!.context.getString(R.string.your_device_not_supported_youtube_player)
                )

            }
        } else if (event.id == R.id.ll3D) {
            // Six feature buttons follow the same pattern (3D, drone eye, gallery 360, 360,
            // architectural 360, air view). For a 1D project each one logs its own key and shows a
            // "not available" alert. Otherwise it pauses the video before leaving this view.
            if (mProperty != null && mProperty!!.is1DProject) {
                iPropertyDetailView.provideAnalyticData("PJ_DT_1D_ProjectModel_Clicks")
                val message = mView?.resources
                    ?.getString(R.string.this_feature_is_currently_not_available_for_this_project)
                Util.showAlertMessage(mView!!.context, null, message)
            } else {
                iPropertyDetailView.provideAnalyticData("PJT_DT_3DMODEL_CLICKS")
                mYoutubeSliderViewHolder.pausePlayer()
                open3DPage()
            }
        } else if (event.id == R.id.llDroneEye) {

            if (mProperty != null && mProperty!!.is1DProject) {

                iPropertyDetailView.provideAnalyticData("PJ_DT_1D_StoreyView_Clicks")
                val message = mView?.resources?.getString(R.string.this_feature_is_currently_not_available_for_this_project)
                Util.showAlertMessage(mView!!.context, null, message)
            } else {
                iPropertyDetailView.provideAnalyticData("PJT_DT_STOREYVW_CLICKS")
                mYoutubeSliderViewHolder.pausePlayer()
                // Drone eye opens no page. It scrolls the details adapter to its `DRONE_IMAGES`
                // position.
                mPropertyDetailsAdapter.scrollToPosition(mPropertyDetailsAdapter.DRONE_IMAGES)
            }
        } else if (event.id == R.id.llShowGallery360View) {
            if (mProperty != null && mProperty!!.is1DProject) {
                iPropertyDetailView.provideAnalyticData("PJ_DT_1D_360VirtualTour_Clicks")
                val message = mView?.resources
                    ?.getString(R.string.this_feature_is_currently_not_available_for_this_project)
                Util.showAlertMessage(mView!!.context, null, message)
            } else {
                iPropertyDetailView.provideAnalyticData("PJT_DT_3DPHOTO_CLICKS")
                mYoutubeSliderViewHolder.pausePlayer()
                showGallery360PropertyView()
            }
        } else if (event.id == R.id.ll360View) {
            if (mProperty != null && mProperty!!.is1DProject) {
                iPropertyDetailView.provideAnalyticData("PJ_DT_1D_360VirtualTour_Clicks")
                val message = mView?.resources
                    ?.getString(R.string.this_feature_is_currently_not_available_for_this_project)
                Util.showAlertMessage(mView!!.context, null, message)
            } else {
                iPropertyDetailView.provideAnalyticData("PJT_DT_3DPHOTO_CLICKS")
                mYoutubeSliderViewHolder.pausePlayer()
                show360PropertyView()
            }
        } else if (event.id == R.id.llArchitectural360View) {

            if (mProperty != null && mProperty!!.is1DProject) {
                iPropertyDetailView.provideAnalyticData("PJ_DT_1D_360VirtualTour_Clicks")
                val message = mView?.resources
                    ?.getString(R.string.this_feature_is_currently_not_available_for_this_project)
                Util.showAlertMessage(mView!!.context, null, message)
            } else {
                iPropertyDetailView.provideAnalyticData("PJT_DT_3DPHOTO_CLICKS")
                mYoutubeSliderViewHolder.pausePlayer()
                showArchtecture360PropertyView()
            }
        } else if (event.id == R.id.llAirView) {
            if (mProperty != null && mProperty!!.is1DProject) {
                iPropertyDetailView.provideAnalyticData("PJ_DT_1D_Airview360_Clicks")
                val message = mView?.resources
                    ?.getString(R.string.this_feature_is_currently_not_available_for_this_project)
                Util.showAlertMessage(mView!!.context, null, message)
            } else {
                iPropertyDetailView.provideAnalyticData("PJT_DT_AIRVWS_CLICKS")
                mYoutubeSliderViewHolder.pausePlayer()
                showAirViewPropertyView()
            }
        } else if (event.id == R.id.llPresentWithShowcase) {

            // The two showcase buttons are delegated to the view without any analytics here.
            iPropertyDetailView.presentWithShowcaseClick()
        } else if (event.id == R.id.llShowcaseAnalytics) {

            iPropertyDetailView.showcaseAnalyticsClick()
        }
    }

    /**
     * Navigation happens only after the "3D_VIEW" disclaimer is accepted. A null `model3d` is sent
     * as an empty string, and `EXTRA_ASSET` is always empty.
     */
    private fun open3DPage() {
        Util.showDisclaimerDialog(
            "3D_VIEW",
            mView!!.context,
            object :
                IDisclaimerListener {
                override fun accepted() {
                    val hashMap3D = HashMap<String, Serializable>()
                    hashMap3D["extra_asset_id_string"] = mProperty!!.model3d ?: ""
                    hashMap3D["EXTRA_ASSET"] = ""
                    openLandscapeWebView(hashMap3D, ShareType.THREEDMODEL)
                }
            })
    }


    /**
     * Expects the property to have at least one asset of type 34, because `first()` throws on an
     * empty list. A null `fileUri` is sent as "".
     */
    private fun showGallery360PropertyView() {


        val hashMap3D = HashMap<String, Serializable>()
        hashMap3D["extra_asset_id_string"] = mProperty!!.getPropertyAssetsByTypes(34).first()!!.fileUri ?: ""
        openLandscapeWebView(hashMap3D, ShareType.SHOWGALLERY)

    }

    /**
     * Same rule as above with asset type 17: at least one such asset is needed, and a null
     * `fileUri` becomes "".
     */
    private fun show360PropertyView() {
        val hashMap360 = HashMap<String, Serializable>()
        hashMap360["extra_asset_id_string"] = mProperty!!.getPropertyAssetsByTypes(17).first()!!.fileUri ?: ""
        openLandscapeWebView(hashMap360, ShareType.PHOTO360)
    }

    /**
     * Same rule with asset type 35.
     */
    private fun showArchtecture360PropertyView() {
        val hashMap360 = HashMap<String, Serializable>()
        hashMap360["extra_asset_id_string"] = mProperty!!.getPropertyAssetsByTypes(35).first()!!.fileUri ?: ""
        openLandscapeWebView(hashMap360, ShareType.ARCHITECTURAL360)
    }

    private fun showAirViewPropertyView() {
        // Type 24 assets are preferred, with type 23 as the fallback. A property that has only
        // type 23 assets therefore opens the first of those. The call still needs at least one
        // asset of either type.
        var propertyAssets = mProperty!!.getPropertyAssetsByTypes(24)
        if (propertyAssets.size == 0) {
            propertyAssets = mProperty!!.getPropertyAssetsByTypes(23)
        }

        val hashMapAir360 = HashMap<String, Serializable>()
        hashMapAir360["extra_asset_id_string"] = propertyAssets.first()!!.fileUri ?: ""
        openLandscapeWebView(hashMapAir360, ShareType.AIRVIEW)

    }

    /**
     * Modifies the caller's map by adding `EXTRA_ASSET2` set to `shareType.toString()`, for
     * example "AIRVIEW" for `ShareType.AIRVIEW`. The property goes through ApplicationState, as on
     * the enquiry path, and the view's context must be an AppCompatActivity.
     */
    fun openLandscapeWebView(hashMap: HashMap<String, Serializable>, shareType: ShareType) {
        hashMap["EXTRA_ASSET2"] = shareType.toString()

        ApplicationState.getInstance().propertyTempData = mProperty

        NavigationManager.getInstance()!!
            .navigateTo(Destination("WEB_VIEW_LANDSCAPE_PAGE", hashMap), mView!!.context as AppCompatActivity)

    }


}
