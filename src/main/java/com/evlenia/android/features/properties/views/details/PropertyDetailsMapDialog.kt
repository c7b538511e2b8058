/*
 * Full-screen dialog that shows a single property on a map with a pin at its coordinates. onCreate
 * inflates the layout, wires the close button to dismiss, and drives the embedded MapView's
 * lifecycle by hand while it requests the map asynchronously. onMapReady then positions the camera
 * and adds the marker, and onStop pauses and destroys the MapView. The property's lat and
 * longitude must be non-null by the time the map is ready.
 */
package com.evlenia.android.features.properties.views.details

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.ImageView

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMap.OnMapClickListener
import com.google.android.gms.maps.GoogleMap.OnMarkerClickListener
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.evlenia.android.R
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.util.LogUtil

class PropertyDetailsMapDialog(private val mContext: Context, var mProperty: Property) : Dialog(mContext,  R.style.full_screen_dialog),
    OnMapReadyCallback,
    OnMarkerClickListener,
    OnMapClickListener {
    private val FRAGMENT_TAG = "PropertyDetailsMapDialog"

    private var mMap: GoogleMap? = null
    private var mvMapView: MapView? = null
    private var ivCross: ImageView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_map)
        // A tap outside the dialog does not close it; the cross button calls dismiss.
        setCanceledOnTouchOutside(false)

        ivCross = findViewById<View>(R.id.ivCross) as ImageView
        ivCross!!.setOnClickListener { dismiss() }

        mvMapView = findViewById<View>(R.id.mapFragmentContainer) as MapView
        // A Dialog has no fragment lifecycle to forward to the MapView, so onCreate and onResume
        // are called directly. Map setup only happens while the view is not yet shown.
        mvMapView?.let { mapView ->
            if (!mapView.isShown) {
                mapView.onCreate(null)
                mapView.getMapAsync(this)
                mapView.onResume()
            }
        }
    }

    override fun onStop() {
        // Dismissing ends the dialog (each tap makes a new one), so the map view is paused and
        // destroyed here to release its resources.
        mvMapView?.onPause()
        mvMapView?.onDestroy()
        super.onStop()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // Only the first map delivered is configured; a repeated callback leaves the existing
        // camera and marker alone.
        if (mMap == null) {
            mMap = googleMap
            // Setting minimum zoom level
            mMap?.setMinZoomPreference(12f)

            // Styling map
            mMap?.mapType = GoogleMap.MAP_TYPE_NORMAL
            val latLng: LatLng = LatLng(mProperty.lat!!, mProperty.longitude!!)
            // Zoom 15 opens closer than the floor of 12 set above, so the user can zoom out a
            // little but not past 12.
            mMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng,15f))

            try {
                val marker = mMap!!.addMarker(MarkerOptions()
                    .position(latLng).title(mProperty.name)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.property_map_pin))
                )
                // The marker carries the property id as its tag.
                marker?.tag = mProperty.id
            } catch (exception: NullPointerException) {
                // A NullPointerException while adding the marker is only logged, which leaves the
                // map without a pin.
                LogUtil.i(javaClass.name, "null in setData")
            }
        }
    }

    override fun onMapClick(latLng: LatLng) {
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        // Returning true consumes the tap, so the map's default marker behaviour (info window and
        // camera move) does not run.
        return true
    }
}
