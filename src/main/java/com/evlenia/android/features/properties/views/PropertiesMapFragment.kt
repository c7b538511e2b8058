/*
 * Shows property pins on a Google map and fills a bottom detail panel when a pin is tapped.
 * onViewCreated calls setUpMap, which attaches or reuses a child SupportMapFragment and asks for
 * the map asynchronously. onMapReady then centres the camera, registers this fragment for marker
 * and map clicks, and adds a marker for each property from getPropertiesNotHidden, tagging the
 * marker with the property id and storing the property in mPropertyMap. onMarkerClick finds the
 * property by that tag, swaps the pin icons, binds text and image, and wires the share,
 * more-options and panel actions, while onMapClick clears the selection and hides the panel. The
 * selection type given to newInstance is kept across recreation under the "Type" bundle key.
 */
package com.evlenia.android.features.properties.views

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.evlenia.android.R
import com.evlenia.android.features.common.ui.activities.EvleniaApplication
import com.evlenia.android.features.common.ui.fragments.BaseFragment
import com.evlenia.android.features.common.ui.views.TitleBar
import com.evlenia.android.features.properties.ProjectsMenuSelectionType
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.managers.navigation.Destination
import com.evlenia.android.managers.navigation.NavigationManager
import com.evlenia.android.repositories.PropertyRepository
import com.evlenia.android.util.CheckUtils
import com.evlenia.android.util.ImageLoader
import com.evlenia.android.util.LogUtil
import com.evlenia.android.util.Util
import com.wg.helperlibrary.interfaces.IApiCallback
import com.wg.helperlibrary.interfaces.IMoreActionListeners

/**
 * Serves as its own click, map-ready, marker-click and map-click listener, so every map event
 * comes back into this instance's shared fields.
 */
class PropertiesMapFragment : BaseFragment(), View.OnClickListener, OnMapReadyCallback, GoogleMap.OnMarkerClickListener, GoogleMap.OnMapClickListener {

    /**
     * Map last set up in onMapReady; it is compared by reference, so only a new map instance
     * triggers marker setup again.
     */
    private var mMap: GoogleMap? = null
    private var iPropertiesMainFragment: IPropertiesMainFragment? = null
    private var mProjectsMenuSelectionType: ProjectsMenuSelectionType? = null
    /**
     * Property of the most recently tapped marker; the share, more-options, favourite and detail
     * listeners read it when clicked, not when attached.
     */
    private var mProperty: Property? = null
    /**
     * Marker now drawn with the selected icon, or null; onMarkerClick and onMapClick restore its
     * normal icon before replacing or clearing it.
     */
    private var mSelectedMarker: Marker? = null
    /**
     * Maps property id to property and is filled in onMapReady; marker tags hold the same id, and
     * a duplicate id keeps the last property put.
     */
    private val mPropertyMap = HashMap<Int, Property>()

    private var tvPropertyName: TextView? = null
    private var tvAddress: TextView? = null
    private var tvDistrict: TextView? = null
    private var tvUnitBalance: TextView? = null
    private var tvAverage: TextView? = null
    private var tvTenure: TextView? = null
    private var imvProperty: ImageView? = null
    private var ivShare: ImageView? = null
    private var ivMoreOptions: ImageView? = null
    private var rlPropertyBottomLayout: View? = null

    override fun setTitleBar(toolbar: TitleBar) {
        toolbar.showLeftButton(this, R.drawable.icon_hamburger_menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Views are looked up once here; the map itself is added later into mapFragmentContainer
        // by setUpMap.
        val view = inflater.inflate(R.layout.fragment_map, null)
        imvProperty = view.findViewById(R.id.imvProperty)
        tvPropertyName = view.findViewById(R.id.tvPropertyName)
        tvAddress = view.findViewById(R.id.tvAddress)
        tvDistrict = view.findViewById(R.id.tvDistrict)
        tvUnitBalance = view.findViewById(R.id.tvUnitBalances)
        tvAverage = view.findViewById(R.id.tvAverage)
        tvTenure = view.findViewById(R.id.tvTenure)
        rlPropertyBottomLayout = view.findViewById(R.id.rlPropertyBottomLayout)
        ivShare = view.findViewById(R.id.ivShare)
        ivMoreOptions = view.findViewById(R.id.ivOptions)
        return view
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The type is read back only when newInstance has not already set it; onSaveInstanceState
        // writes it under the same key.
        if (savedInstanceState != null && mProjectsMenuSelectionType == null) {
            mProjectsMenuSelectionType = ProjectsMenuSelectionType
                    .permissiveValueOf(savedInstanceState.getInt("Type"))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A parent of another type makes this cast throw, while a null parent leaves the field
        // null.
        iPropertiesMainFragment = parentFragment as IPropertiesMainFragment?
        setUpMap()
    }

    override fun onClick(v: View) {
        // Only the title bar's left button is handled; setTitleBar registered this fragment as its
        // listener.
        if (v.id == R.id.btnLeft) {
            mainActivity!!.performRightBtnOperation()
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // A detached fragment ignores the callback, so no markers go onto a map it no longer
        // shows.
        if (isDetached) {
            return
        }

        // Markers are added only on the first map ready callback for each map instance; later
        // callbacks for the same map add no duplicate markers.
        if (mMap !== googleMap) {
            this.mMap = googleMap
            // Any earlier selected marker belongs to the old map, so the selection is dropped.
            mSelectedMarker = null

            if (mMap != null) {
                // The camera starts at a fixed point at zoom level 10 before any marker is chosen.
                val location = CameraUpdateFactory
                        .newLatLngZoom(LatLng(1.3521, 103.8198), 10f)
                mMap!!.moveCamera(location)
            }
            if (mMap != null && mMap!!.uiSettings != null) {
                mMap!!.uiSettings.isZoomControlsEnabled = true
            }

            if (mMap != null) {
                mMap!!.setOnMarkerClickListener(this)
            }

            if (mMap != null) {
                mMap!!.setOnMapClickListener(this)
            }

            val propertiesList = PropertyRepository.getInstance()!!.getPropertiesNotHidden(
                    activity)

            for (property in propertiesList) {
                // Each property needs a non-null lat and longitude; this conversion sits outside
                // the try, so a null throws instead of being logged.
                val position = LatLng(property.lat!!,
                        property.longitude!!)
                var marker: Marker?
                try {
                    marker = if (mMap != null) {
                        mMap!!.addMarker(MarkerOptions().position(position)
                                .title(property.name)
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.property_map_pin)))
                    } else {
                        null
                    }

                    // The tag carries the property id that onMarkerClick casts back to Int.
                    marker?.tag = property.id
                } catch (e: NullPointerException) {
                    // A NullPointerException while adding one marker is only logged; the property
                    // is still stored in mPropertyMap below.
                    LogUtil.i(PropertiesMapFragment::class.java.name, "null in setData")
                }

                mPropertyMap[property.id] = property
            }
        }
    }

    private fun setUpMap() {
        try {

            // add the map fragment to the container unless it is already there
            val childFragmentManager = childFragmentManager
            // Looking up by tag stops a recreated fragment from adding a second map over the one
            // the child manager restored.
            var mapFragment = childFragmentManager
                    .findFragmentByTag("mapFragment") as SupportMapFragment?

            if (mapFragment == null) {
                mapFragment = SupportMapFragment()
                val fragmentTransaction = childFragmentManager
                        .beginTransaction()

                fragmentTransaction.add(R.id.mapFragmentContainer, mapFragment,
                        "mapFragment")
                fragmentTransaction.commit()

                // Runs the add now, so the map fragment is attached before getMapAsync is called.
                childFragmentManager.executePendingTransactions()
            }
            // getMapAsync delivers the map to onMapReady; any exception during setup is only
            // logged, which leaves the screen without markers.
            mapFragment!!.getMapAsync(this)
        } catch (e: Exception) {
            LogUtil.d("setUpMap", e.message, e)
        }

    }

    /**
     * Lets other code read or replace the panel that onMarkerClick shows and onMapClick hides.
     */
    fun getRlPropertyBottomLayout(): View? {
        return rlPropertyBottomLayout
    }

    fun setRlPropertyBottomLayout(rlPropertyBottomLayout: View?) {
        this.rlPropertyBottomLayout = rlPropertyBottomLayout
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        // Every marker is assumed to carry an Int tag from onMapReady; a marker with a null tag
        // makes this cast throw.
        val markerId = marker.tag as Int
        mProperty = mPropertyMap[markerId]
        // The previous pin gets its normal icon back before this one is highlighted, so at most
        // one pin shows the selected icon.
        mSelectedMarker?.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.property_map_pin))
        mSelectedMarker = marker
        marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.property_map_pin_sel))
        // Only the first asset of type 2 is loaded into the image; when there is none, the image
        // view keeps whatever it showed before.
        val property = mProperty?.getPropertyAssetsByTypes(2)

        if (!property.isNullOrEmpty()) {
            val context = mainActivity
            val propertyAsset = property.first()
            ImageLoader.loadFromAmazonBucketImage(context, propertyAsset?.fileUri, imvProperty, false)
        }

        tvPropertyName?.text = mProperty?.name
        tvAddress?.text = mProperty?.location
        tvDistrict?.text = mProperty?.region

        // mProperty must be non-null here; a tag whose id is missing from mPropertyMap would make
        // this throw.
        if (mProperty!!.isProjectStatisticsAvailable) {
            var tempString = mainActivity!!.resources
                    .getString(R.string.unit_balance_text)
            // The format string receives the unsold count first and the sold count second.
            tempString = String
                    .format(tempString, mProperty!!.unsoldUnits, mProperty!!.soldUnits)
            tvUnitBalance!!.text = tempString
        } else {
            var tempString = mainActivity!!.resources
                    .getString(R.string.TBA_sold_unsold)
            tempString = String.format(tempString)
            tvUnitBalance!!.text = tempString
        }

        var tempString = mainActivity!!.resources
                .getString(R.string.average_price_text)

        // The psf value is formatted by Util.formatPrice before it is put into the average-price
        // text.
        tempString = String.format(tempString, Util.formatPrice(mProperty!!.psf, true, mProperty))
        tvAverage!!.text = tempString

        tempString = mainActivity!!.resources
                .getString(R.string.tenure_text)
        tempString = String.format(tempString, mProperty!!.tenure)
        tvTenure!!.text = tempString


        // Listeners are attached again on each marker click, and since they read mProperty when
        // clicked they act on the latest selection.
        ivShare!!.setOnClickListener {
            iPropertiesMainFragment!!.provideAnalyticData("HM_PG_PRJ_SHARE")
            Util.share(mainActivity as Activity, mProperty!!, null)
        }

        ivMoreOptions!!.setOnClickListener {
            // The favourite state decides which menu appears; both menus report back through
            // iMoreActionListeners.
            if (ApplicationState.getInstance().isFavouriteProperty(mProperty!!)) {
                Util.moreWithRemoveFavourite(mainActivity as Activity, iMoreActionListeners)
            } else {
                Util.more(mainActivity as Activity, iMoreActionListeners)
            }
        }

        rlPropertyBottomLayout!!.visibility = View.VISIBLE

        rlPropertyBottomLayout!!.setOnClickListener {
            iPropertiesMainFragment!!.provideAnalyticData("HM_PG_SCROLL_CLICKS")
            val hashMap = HashMap<String, String>()
            // The id is passed as a string extra for the detail page.
            hashMap["extra_asset_id_string"] = mProperty!!.id.toString() + ""

            val destination = Destination("PROPERTY_DETAIL_PAGE", hashMap)
            NavigationManager.getInstance()!!.navigateTo(destination, activity as AppCompatActivity)
        }

        // Returning false lets the map also run its default marker behaviour, which moves the
        // camera to the marker and shows its title.
        return false
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, including a return from the detail page.
        application.analyticsLog("HM_PG_MAP_CLICKS", null)
    }

    /**
     * Each action uses mProperty at click time, so a marker must have been tapped before the menu
     * can appear.
     */
    private val iMoreActionListeners = object : IMoreActionListeners{
        override fun addToFavourite(context: Context) {
            iPropertiesMainFragment!!.provideAnalyticData("HM_PG_FAV_CLICKS")
            CheckUtils.checkLoginAndAddPropertyToFavorite(context,
                    mProperty!!.id, iApiCallback)
        }

        override fun removeFromFavourite(context: Context) {
            iPropertiesMainFragment!!.provideAnalyticData("HM_PG_REM_FAV_CLICKS")
            CheckUtils.checkLoginAndRemovePropertyFromFavorite(context,
                    mProperty!!.id, removeFavIApiCallback)
        }

        override fun compare() {
            iPropertiesMainFragment!!.provideAnalyticData("HM_PG_COMPARE_CLICKS")
            NavigationManager.getInstance()!!.navigateTo(Destination("COMPARE_PROPERTIES_UNIT_NEW_SCREEN", null), activity!! as AppCompatActivity)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // A non-null selection type is required here, set by newInstance or by onCreate; a null
        // one makes this throw.
        outState.putInt("Type", mProjectsMenuSelectionType!!.intVal)
        super.onSaveInstanceState(outState)
    }
    /**
     * Tapping empty map clears the highlight and hides the panel, but mProperty keeps the last
     * value.
     */
    override fun onMapClick(latLng: LatLng) {
        mSelectedMarker?.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.property_map_pin))
        mSelectedMarker = null
        if (rlPropertyBottomLayout != null) {
            rlPropertyBottomLayout!!.visibility = View.GONE
        }
    }

    /**
     * Returning false leaves menu items unhandled here so other handlers can process them.
     */
    override fun onOptionsItemSelected(item: MenuItem):Boolean {
        return false
    }

    /**
     * Results of adding a favourite are shown only as a toast, using application resources so they
     * work without the fragment's context.
     */
    private val iApiCallback = object : IApiCallback{
        override fun onSuccess(data: Any?) {
            Util.showToast(EvleniaApplication.getsInstance().resources.getString(R.string.favourite_to_added))
        }

        override fun onFail(data: Any?) {
            Util.showToast(EvleniaApplication.getsInstance().resources.getString(R.string.not_added_to_favourite))
        }
    }


    /**
     * Results of removing a favourite are reported the same way as iApiCallback reports adding
     * one.
     */
    private val removeFavIApiCallback =  object : IApiCallback{
        override fun onSuccess(data: Any?) {
            Util.showToast(EvleniaApplication.getsInstance().resources.getString(R.string.removed_from_favourite))
        }

        override fun onFail(data: Any?) {
            Util.showToast(EvleniaApplication.getsInstance().resources.getString(R.string.not_removed_from_favourite))
        }
    }

    companion object {

        /**
         * Sets the type straight on the new instance; onSaveInstanceState then carries it across
         * recreation.
         */
        fun newInstance(projectsMenuSelectionType: ProjectsMenuSelectionType?): PropertiesMapFragment {
            val fragment = PropertiesMapFragment()
            fragment.mProjectsMenuSelectionType = projectsMenuSelectionType
            return fragment
        }
    }
}
