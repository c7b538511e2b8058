// Stand-in for Google Maps' com.google.android.gms.maps.model.BitmapDescriptorFactory
// (play-services-maps is kept out of the build): makes marker images from drawables.
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        // No check that maps are initialized, unlike Google Maps, which throws first.
        return new BitmapDescriptor(resourceId);
    }
}
