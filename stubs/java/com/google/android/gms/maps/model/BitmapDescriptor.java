// Stand-in for Google Maps' com.google.android.gms.maps.model.BitmapDescriptor (play-services-maps
// is kept out of the build): a marker image, named by its drawable resource.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

    private final int mResourceId;

    BitmapDescriptor(int resourceId) {
        mResourceId = resourceId;
    }

    /** The drawable resource this image is made from (for a run to read). */
    public int getResourceId() {
        return mResourceId;
    }
}
