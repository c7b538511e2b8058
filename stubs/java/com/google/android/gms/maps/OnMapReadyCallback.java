// Stand-in for Google Maps' com.google.android.gms.maps.OnMapReadyCallback (play-services-maps is
// kept out of the build): told when the map object of a MapView or SupportMapFragment is ready.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
