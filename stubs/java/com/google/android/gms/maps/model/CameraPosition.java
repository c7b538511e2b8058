// Stand-in for Google Maps' com.google.android.gms.maps.model.CameraPosition (play-services-maps is
// kept out of the build): the camera's centre and zoom, as GoogleMap.getCameraPosition reports it.
package com.google.android.gms.maps.model;

public final class CameraPosition {

    public final LatLng target;
    /**
     * There are no tilt or bearing fields, unlike Google Maps' CameraPosition.
     */
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
