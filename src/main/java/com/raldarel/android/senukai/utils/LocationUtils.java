package com.raldarel.android.senukai.utils;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

import java.util.Locale;

/**
 * Distances between points, in metres, and their text for store and supply lists.
 */
public class LocationUtils {

    public float getDistance(LatLng from, LatLng to) {
        float[] results = new float[1];
        Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, results);
        return results[0];
    }

    public float getDistance(Location from, Location to) {
        return from.distanceTo(to);
    }

    /**
     * Under a kilometre in whole metres ("850 m"), else in kilometres with one decimal ("1.2 km").
     */
    public String getReadableDistance(LatLng from, LatLng to) {
        float distance = getDistance(from, to);
        if (distance < 1000) {
            return String.format(Locale.getDefault(), "%d m", Math.round(distance));
        }
        return String.format(Locale.getDefault(), "%.1f km", distance / 1000f);
    }
}
