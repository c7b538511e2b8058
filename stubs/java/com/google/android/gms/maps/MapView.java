// Stand-in for Google Maps' com.google.android.gms.maps.MapView (play-services-maps is kept out of
// the build): a plain map-coloured area whose getMapAsync hands the callback this view's
// GoogleMap on the main looper, as the real view does once its map is ready.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private final GoogleMap mMap = new GoogleMap();

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFE5E3DF);
    }

    /** Nothing to restore: the stand-in has no map state outside its GoogleMap. */
    public void onCreate(Bundle savedInstanceState) {
    }

    /** Nothing to resume: the stand-in draws no tiles. */
    public void onResume() {
    }

    /** Nothing to pause: the stand-in draws no tiles. */
    public void onPause() {
    }

    /** Nothing to release: the stand-in holds no map resources. */
    public void onDestroy() {
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(mMap));
    }
}
