/*
 * Shows every store as a pin on a Google map and moves the camera to frame them. The MapView is
 * created in onViewCreated and loads the GoogleMap asynchronously; onMapReady stores the map,
 * applies settings and only then asks the presenter to load, which later calls setStores. Each
 * setStores rebuilds the markers and the shared storeMap from marker id to Store. The info window
 * adapter and the presenter both read that map. Once a user location is known, the camera zooms to
 * nearby stores one time; without a location it fits all markers.
 */
package com.raldarel.android.senukai.ui.stores;

import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.view.BaseMvpFragment;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.data.models.response.stores.Store;
import com.raldarel.android.senukai.utils.LocationUtils;
import com.raldarel.android.senukai.utils.PermissionHelper;
import com.raldarel.android.senukai.utils.ResourceUtils;
import com.raldarel.android.senukai.utils.Utils;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class StoreMapFragment extends BaseMvpFragment<StoreMapView, StoreMapPresenter> implements StoreMapView, GoogleMap.OnInfoWindowClickListener, OnMapReadyCallback {
    @Inject
    public Lazy<StoreMapPresenter> lazyPresenter;

    /**
     * Keyed by Marker.getId(); this same instance goes to the info window adapter and is read by
     * the presenter on taps, so it is cleared and refilled in place.
     */
    public final Map<String, Store> storeMap = new HashMap<>();
    public final List<Marker> markers = new ArrayList<>();
    public final LocationUtils locationUtils = new LocationUtils();
    /**
     * Set after the first nearby zoom, so later location updates do not move the camera again.
     */
    public boolean nearbyFocused = false;
    /**
     * True only when the fragment starts without saved state; it decides whether the nearby zoom
     * animates or jumps.
     */
    public boolean initialFocus = true;
    public MapView mapView;
    public GoogleMap googleMap;
    public StoreMapInfoWindowAdapter infoWindowAdapter;
    public Location location;
    /**
     * Pin size in pixels, 24 by 35 dp, worked out in onActivityCreated and used by every
     * addStoreMarker call.
     */
    public int markerWidth = 0;
    public int markerHeight = 0;

    public static StoreMapFragment newInstance() {
        return new StoreMapFragment();
    }

    @Override
    public StoreMapPresenter createPresenter() {
        return lazyPresenter.get();
    }

    @Override
    public void injectComponent(BaseActivityComponent component) {
        ((StoresInjection.Component) component).inject(this);
    }

    @Override
    public Map<String, Store> getStoreMap() {
        return storeMap;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        markerWidth = Utils.convertDp2Pixels(getContext(), 24);
        markerHeight = Utils.convertDp2Pixels(getContext(), 35);
    }

    @Override
    public @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.map_fragment, container, false);
        mapView = view.findViewById(R.id.mapView);
        return view;
    }

    /**
     * MapView must hear each host lifecycle event; this override and the pause, resume, low-memory
     * and save overrides forward them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        presenter.onInfoWindowClick(marker);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    public void onMapReady(GoogleMap map) {
        // Loading starts only once the map exists, so setStores has a map to add markers to.
        googleMap = map;
        updateMapSetting();
        presenter.load();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onCreate has to reach the MapView before getMapAsync; saved map state comes back from
        // the same bundle.
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);
        infoWindowAdapter = new StoreMapInfoWindowAdapter(LayoutInflater.from(getContext()));
        // On a restored fragment the later nearby zoom jumps without animation.
        initialFocus = savedInstanceState == null;
    }

    @Override
    public void openStore(Store store) {
        startActivity(StoreDetailsActivity.getIntent(getContext(), store.getName(), store));
    }

    @Override
    public void setStores(List<Store> stores) {
        // The map, the id map and the marker list are cleared together so they stay in step; a
        // null or empty list leaves the map bare.
        googleMap.clear();
        storeMap.clear();
        markers.clear();
        if (stores != null && stores.size() > 0) {
            for (Store store : stores) {
                Marker marker = addStoreMarker(googleMap, store);
                storeMap.put(marker.getId(), store);
                markers.add(marker);
            }
        }
        // Hands the refilled id map to the adapter before any info window can open for the new
        // markers.
        infoWindowAdapter.setInfo(storeMap);
        focus();
    }

    @Override
    public void updateLocation(Location location) {
        this.location = location;
        // With no markers yet, the location is only stored; the next setStores focuses with it.
        if (markers.size() > 0) focus();
    }

    @Override
    public void updateMapSetting() {
        // A permission grant can call this before onMapReady, so a missing map is skipped;
        // onMapReady applies the settings again.
        if (googleMap != null) {
            googleMap.setInfoWindowAdapter(infoWindowAdapter);
            googleMap.setOnInfoWindowClickListener(this);
            // The my-location layer turns on only if permission is held right now; a later grant
            // reaches this method again through the presenter.
            if (PermissionHelper.hasLocationPermission(getContext())) googleMap.setMyLocationEnabled(true);
        }
    }

    private Marker addStoreMarker(GoogleMap map, Store store) {
        Bitmap bitmap = ResourceUtils.loadBitmap(getContext(), R.drawable.ic_store_pin, markerWidth, markerHeight);
        MarkerOptions options = new MarkerOptions();
        options.title(store.getName());
        options.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
        // Anchored at the bottom centre, so the pin's tip, not its middle, sits on the store's
        // coordinates.
        options.anchor(0.5f, 1.0f);
        options.snippet(store.getFullStoreAddress());
        options.position(new LatLng(store.getLatitude(), store.getLongitude()));
        return map.addMarker(options);
    }

    private void focus() {
        // Without a location, all markers are fitted on every call; with one, the nearby zoom
        // happens once and later calls leave the camera alone.
        if (location == null) focusAllMarkers(markers, false);
        else if (!nearbyFocused) {
            // Example: on a first launch with a known location, animate is true and stores whose
            // getDistance from the user is at most 10000 are framed together with the user.
            focusNearby(location, 10000, initialFocus);
            nearbyFocused = true;
        }
    }

    private void focusAllMarkers(List<Marker> markers, boolean animate) {
        // An empty list makes get(0) throw; that and any bounds or camera error land in the catch,
        // which prints the trace and leaves the camera where it was.
        try {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (Marker marker : markers) builder.include(marker.getPosition());
            // A single point has no area, so widen the bounds around it
            if (markers.size() < 2) {
                // Example: a lone pin at latitude 54.0 adds 54.002 and 53.998, a span of 0.004
                // degrees, about 440 m north to south.
                builder.include(new LatLng(markers.get(0).getPosition().latitude + 0.002, markers.get(0).getPosition().longitude));
                builder.include(new LatLng(markers.get(0).getPosition().latitude - 0.002, markers.get(0).getPosition().longitude));
            }
            LatLngBounds bounds = builder.build();
            // 50 dp of padding keeps edge pins inside the view.
            CameraUpdate update = CameraUpdateFactory.newLatLngBounds(bounds, Utils.convertDp2Pixels(getContext(), 50));
            if (animate) googleMap.animateCamera(update);
            else googleMap.moveCamera(update);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fits the camera the same way focusAllMarkers does, but over plain positions; focusNearby
     * supplies them.
     */
    private void focusLocations(ArrayList<LatLng> locations, boolean animate) {
        try {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (LatLng location : locations) builder.include(location);
            // A single point has no area, so widen the bounds around it
            if (locations.size() < 2) {
                builder.include(new LatLng(locations.get(0).latitude + 0.002, locations.get(0).longitude));
                builder.include(new LatLng(locations.get(0).latitude - 0.002, locations.get(0).longitude));
            }
            LatLngBounds bounds = builder.build();
            CameraUpdate update = CameraUpdateFactory.newLatLngBounds(bounds, Utils.convertDp2Pixels(getContext(), 50));
            if (animate) googleMap.animateCamera(update);
            else googleMap.moveCamera(update);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void focusNearby(Location userLocation, float radius, boolean animate) {
        ArrayList<LatLng> nearbyLocations = new ArrayList<>();
        for (Marker marker : markers) {
            // A throwaway Location only carries the marker's coordinates into getDistance.
            Location storeLocation = new Location("");
            storeLocation.setLatitude(marker.getPosition().latitude);
            storeLocation.setLongitude(marker.getPosition().longitude);
            if (radius >= locationUtils.getDistance(userLocation, storeLocation))
                nearbyLocations.add(marker.getPosition());
        }
        // The user's own position is always added, so the frame holds the user plus nearby stores,
        // or the user alone when none is within the radius; focusLocations widens that single
        // point.
        nearbyLocations.add(new LatLng(userLocation.getLatitude(), userLocation.getLongitude()));
        if (nearbyLocations.size() > 0) focusLocations(nearbyLocations, animate);
    }
}
