/*
 * Contract SupplyFragment fulfils for SupplyPresenter: it receives the store list and location
 * updates, and opens a store's details by name and id.
 */
package com.raldarel.android.senukai.ui.products;

import android.location.Location;

import com.raldarel.android.senukai.base.view.BaseMvpView;
import com.raldarel.android.senukai.data.models.response.products.StoreSupply;

import java.util.List;

public interface SupplyView extends BaseMvpView {
    void setData(List<StoreSupply> stores);

    void updateLocation(Location location);

    void openStore(String name, long id);
}
