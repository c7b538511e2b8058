// Stand-in for Google Maps' com.google.android.gms.maps.SupportMapFragment (play-services-maps is
// kept out of the build): a fragment showing a stand-in MapView, whose getMapAsync hands the
// callback this fragment's GoogleMap on the main looper.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {

    private final GoogleMap mMap = new GoogleMap();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new MapView(inflater.getContext());
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        // Hands over the fragment's own GoogleMap, not the one held by the MapView that
        // onCreateView returns.
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(mMap));
    }
}
