// Stand-in for Google Play services maps (play-services-maps is not served; maps rendering gets a
// plain stand-in): told when the map can be used.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}
