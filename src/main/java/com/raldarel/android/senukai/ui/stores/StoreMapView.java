/*
 * Contract between StoreMapPresenter and the map screen: the presenter pushes stores, locations
 * and setting refreshes, and reads back the marker-id-to-store map to resolve taps.
 */
package com.raldarel.android.senukai.ui.stores;

import android.location.Location;

import com.raldarel.android.senukai.base.view.BaseMvpView;
import com.raldarel.android.senukai.data.models.response.stores.Store;

import java.util.List;
import java.util.Map;

public interface StoreMapView extends BaseMvpView {
    Map<String, Store> getStoreMap();

    void openStore(Store store);

    void setStores(List<Store> stores);

    void updateLocation(Location location);

    void updateMapSetting();
}
