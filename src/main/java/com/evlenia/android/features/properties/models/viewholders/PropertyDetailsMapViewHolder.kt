/*
 * Shows a small, non-interactive Google map of the property with a single pin. The holder starts
 * its MapView by hand in init, because a view holder has no lifecycle of its own. It gets the map
 * asynchronously through onMapReady. Taps land on an overlay view, which logs an analytics event
 * and opens PropertyDetailsMapDialog for the full map. onBind only sets the heading text.
 */
package com.evlenia.android.features.properties.models.viewholders

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.evlenia.android.R
import com.evlenia.android.features.properties.interfaces.IPropertyDetailView
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.features.properties.views.details.PropertyDetailsMapDialog
import com.evlenia.android.util.LogUtil

class PropertyDetailsMapViewHolder(
    view: View?,
    property: Property,
    private val iPropertyDetailView: IPropertyDetailView
) : RecyclerView.ViewHolder(
    view!!
), OnMapReadyCallback, GoogleMap.OnMarkerClickListener, GoogleMap.OnMapClickListener {
    /**
     * Stays null until the first onMapReady, which uses it to set up the map only once.
     */
    private var mMap: GoogleMap? = null
    var mView: View = itemView
    private val ctx: Context = itemView.context
    var mProperty: Property = property

    private val tvPropertyDetailHeading: TextView = mView.findViewById(R.id.tvPorpertyDetailHeading)
    private val mvMapView: MapView? = mView.findViewById(R.id.mapFragmentContainer)
    private val rlTouch: View = mView.findViewById(R.id.rlTouch)

    init {
        // Setup runs only when the layout has a MapView that is not yet shown. onCreate,
        // getMapAsync and onResume are called at once, in that order, so the map can render inside
        // the list.
        if (mvMapView != null && !mvMapView!!.isShown) {
            mvMapView?.onCreate(null)
            mvMapView?.getMapAsync(this)
            mvMapView?.onResume()

            // The map itself has gestures disabled; taps on the overlay open the full map dialog
            rlTouch.setOnClickListener {

                iPropertyDetailView.provideAnalyticData("PJT_DT_LOCMAP_CLICKS")

                // The dialog gets the constructor's property, not mProperty, so a later change to
                // mProperty does not reach the dialog.
                val dialog = PropertyDetailsMapDialog(ctx, property)
                dialog.show()
            }
        }

    }

    fun onBind() {
        tvPropertyDetailHeading.text = mView.context.resources.getString(R.string.map)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // Later ready callbacks are ignored, so the camera and marker are added only once per
        // holder.
        if (mMap == null) {
            mMap = googleMap
            // Zoom is limited to 12 or more, and the camera below opens at 15, closer in.
            mMap?.setMinZoomPreference(12f)
            mMap?.mapType = GoogleMap.MAP_TYPE_NORMAL
            mMap?.uiSettings?.setAllGesturesEnabled(false)
            mMap?.uiSettings?.isZoomControlsEnabled = false
            mMap?.uiSettings?.isCompassEnabled = false

            // lat and longitude must both be non-null, since !! here sits outside the try block
            // and would throw out of onMapReady.
            val latLng = LatLng(mProperty.lat!!, mProperty.longitude!!)
            mMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15.0f))
            try {
                val marker =
                    mMap?.addMarker(
                        MarkerOptions().position(latLng).title(mProperty.name)
                            .icon(
                                BitmapDescriptorFactory.fromResource(
                                    R.drawable.property_map_pin
                                )
                            )
                    )
                // Tagging the marker with the property id lets a marker handler map the pin back
                // to its property.
                marker?.tag = mProperty.id
            } catch (e: NullPointerException) {
                LogUtil.e(
                    PropertyDetailsMapViewHolder::class.java.name,
                    "null in setData"
                )
            }
        }
    }

    override fun onMapClick(latLng: LatLng) {

    }

    /**
     * Returning true consumes the click, so the map's default marker response does not run.
     */
    override fun onMarkerClick(marker: Marker) = true
}
