// Stand-in for Google Maps' com.google.android.gms.maps.GoogleMap (play-services-maps is kept out
// of the build; without Play services no map ever answers). It draws nothing: it keeps the
// markers, camera, map type, UI settings and listeners the app sets, and clickMarker/clickMap
// let a run tap a marker or the map, calling the app's listeners as a tap on the map would.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GoogleMap {

    public static final int MAP_TYPE_NORMAL = 1;

    public interface OnMarkerClickListener {
        /** Returns true when it handled the tap, so the map doesn't centre on the marker. */
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    private final List<Marker> mMarkers = new ArrayList<>();
    private final UiSettings mUiSettings = new UiSettings();
    private int mMapType = MAP_TYPE_NORMAL;
    private float mMinZoom;
    private CameraPosition mCamera = new CameraPosition(new LatLng(0, 0), 0);
    private OnMarkerClickListener mMarkerClickListener;
    private OnMapClickListener mMapClickListener;

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        mMarkers.add(marker);
        return marker;
    }

    /** The markers added so far, oldest first (for a run to read or tap). */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(mMarkers);
    }

    public void moveCamera(CameraUpdate update) {
        mCamera = new CameraPosition(update.target, Math.max(mMinZoom, update.zoom));
    }

    public CameraPosition getCameraPosition() {
        return mCamera;
    }

    public void setMinZoomPreference(float minZoom) {
        mMinZoom = minZoom;
        mCamera = new CameraPosition(mCamera.target, Math.max(minZoom, mCamera.zoom));
    }

    public int getMapType() {
        return mMapType;
    }

    public void setMapType(int mapType) {
        mMapType = mapType;
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        mMarkerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mMapClickListener = listener;
    }

    /** A tap on the marker: the listener first; unless it consumes the tap, the camera centres on the marker. */
    public boolean clickMarker(Marker marker) {
        if (mMarkerClickListener != null && mMarkerClickListener.onMarkerClick(marker)) {
            return true;
        }
        // Only centres the camera; the real map's default also opens the marker's info window.
        mCamera = new CameraPosition(marker.getPosition(), mCamera.zoom);
        return false;
    }

    /** A tap on the map, off the markers, at latLng. */
    public void clickMap(LatLng latLng) {
        if (mMapClickListener != null) {
            mMapClickListener.onMapClick(latLng);
        }
    }
}
