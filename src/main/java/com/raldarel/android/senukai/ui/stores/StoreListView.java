/*
 * Contract for the store list screen: on top of the base display of a StoreListsPresentationModel,
 * it opens a store's details and takes new user locations.
 */
package com.raldarel.android.senukai.ui.stores;

import android.location.Location;

import com.raldarel.android.senukai.base.view.lci.BaseMvpLciView;
import com.raldarel.android.senukai.data.models.presentation.StoreListsPresentationModel;
import com.raldarel.android.senukai.data.models.response.stores.Store;

public interface StoreListView extends BaseMvpLciView<StoreListsPresentationModel> {
    void openStoreDetails(Store store);

    void updateLocation(Location location);
}
