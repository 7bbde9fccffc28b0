/*
 * Presenter for the store supply list. It pushes the loaded stores to the view, turns dispatched
 * location-update actions into view updates, and turns a tapped store into an openStore call with
 * its name and id. Each call does nothing while no view is attached.
 */
package com.raldarel.android.senukai.ui.products;

import android.location.Location;

import com.raldarel.android.senukai.base.presenter.BaseDispatchPresenter;
import com.raldarel.android.senukai.data.models.response.products.StoreSupply;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Action;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

import java.util.List;

public class SupplyPresenter extends BaseDispatchPresenter<SupplyView> {

    public SupplyPresenter(AnalyticsLogger observer, Dispatcher dispatcher) {
        super(observer, dispatcher);
    }

    public void load(List<StoreSupply> products) {
        // Stores passed in while no view is attached are dropped, not queued.
        if (isViewAttached()) {
            getView().setData(products);
        }
    }

    @Override
    public void onDispatchAction(Action action) {
        // The base class handles the action first. Only the location-update type gets further
        // handling here, and other types are ignored.
        super.onDispatchAction(action);
        switch (action.getType()) {
            case "action.notify.location.updated":
                if (isViewAttached()) {
                    // The action data for this type must be a Location, or the cast throws.
                    getView().updateLocation((Location) action.getData());
                }
                break;
        }
    }

    public void onStoreClick(StoreSupply item) {
        // A null store, such as one from a tap without a valid position, is ignored.
        if (isViewAttached() && item != null) {
            getView().openStore(item.getName(), item.getId());
        }
    }
}
