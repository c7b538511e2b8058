// Stand-in for Google Maps' com.google.android.gms.maps.UiSettings (play-services-maps is kept out
// of the build): keeps the map's control and gesture settings that the app sets.
package com.google.android.gms.maps;

public final class UiSettings {

    private boolean mZoomControlsEnabled = true;
    private boolean mCompassEnabled = true;
    /**
     * One flag covers every gesture, while the real UiSettings keeps a separate flag, setter and
     * getter for each gesture.
     */
    private boolean mGesturesEnabled = true;

    public boolean isZoomControlsEnabled() {
        return mZoomControlsEnabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        mZoomControlsEnabled = enabled;
    }

    public boolean isCompassEnabled() {
        return mCompassEnabled;
    }

    public void setCompassEnabled(boolean enabled) {
        mCompassEnabled = enabled;
    }

    /** Scroll, zoom, tilt and rotate gestures together. */
    public void setAllGesturesEnabled(boolean enabled) {
        mGesturesEnabled = enabled;
    }

    public boolean isScrollGesturesEnabled() {
        return mGesturesEnabled;
    }
}
