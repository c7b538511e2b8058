// Stand-in for Google Maps' com.google.android.gms.maps.model.Marker (play-services-maps is kept
// out of the build): a marker on a stand-in GoogleMap, with its position, title, icon and tag.
package com.google.android.gms.maps.model;

public final class Marker {

    private final LatLng mPosition;
    private final String mTitle;
    private BitmapDescriptor mIcon;
    private Object mTag;

    public Marker(MarkerOptions options) {
        mPosition = options.getPosition();
        mTitle = options.getTitle();
        mIcon = options.getIcon();
    }

    public LatLng getPosition() {
        return mPosition;
    }

    public String getTitle() {
        return mTitle;
    }

    /** The marker's current image (for a run to read). */
    public BitmapDescriptor getIcon() {
        return mIcon;
    }

    public void setIcon(BitmapDescriptor icon) {
        // Only stored here; a Google Maps marker also redraws with the new image.
        mIcon = icon;
    }

    public Object getTag() {
        return mTag;
    }

    public void setTag(Object tag) {
        mTag = tag;
    }
}
