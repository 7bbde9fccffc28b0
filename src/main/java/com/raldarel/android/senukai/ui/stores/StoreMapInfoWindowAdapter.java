/*
 * Supplies the map's info window body for a store marker, finding the Store by marker id in the
 * map handed over through setInfo.
 */
package com.raldarel.android.senukai.ui.stores;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.data.models.response.stores.Store;

import java.util.Map;

public class StoreMapInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
    public final View contentsView;
    public Map<String, Store> stores;

    public StoreMapInfoWindowAdapter(LayoutInflater layoutInflater) {
        // One contents view is inflated once and refilled for each marker, because the map draws
        // the window as a snapshot.
        contentsView = layoutInflater.inflate(R.layout.store_map_info_layout, null);
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Returning null keeps the default window frame, so the map calls getInfoContents for the
        // inside.
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        TextView storeNameView = contentsView.findViewById(R.id.nameView);
        TextView storeAddressView = contentsView.findViewById(R.id.addressView);
        // The lookup needs setInfo to have received the same id-to-store map the markers were
        // added to.
        Store store = stores.get(marker.getId());
        storeNameView.setText(store.getName());
        storeAddressView.setText(store.getFullStoreAddress());
        return contentsView;
    }

    public void setInfo(Map<String, Store> stores) {
        this.stores = stores;
    }
}
