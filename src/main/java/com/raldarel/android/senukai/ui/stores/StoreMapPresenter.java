/*
 * Drives the store map. load fetches all stores off the main thread and passes the list to the
 * view, and dispatcher actions relay location updates and permission grants. Taps on an info
 * window are matched back to a Store through the view's marker-id map. Every view call is guarded
 * by isViewAttached, so results that arrive after the view detaches are dropped.
 */
package com.raldarel.android.senukai.ui.stores;

import android.location.Location;

import com.google.android.gms.maps.model.Marker;
import com.raldarel.android.senukai.base.presenter.BaseDispatchPresenter;
import com.raldarel.android.senukai.data.models.response.stores.Store;
import com.raldarel.android.senukai.data.repository.StoreRepository;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Action;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

import java.util.List;

import timber.log.Timber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StoreMapPresenter extends BaseDispatchPresenter<StoreMapView> {

    public final StoreRepository repository;

    public StoreMapPresenter(AnalyticsLogger logger, Dispatcher dispatcher, StoreRepository repository) {
        super(logger, dispatcher);
        this.repository = repository;
    }

    public void load() {
        // The fetch runs on the io scheduler and results are delivered on the main thread, where
        // the view changes map objects; the subscription is handed to the base presenter.
        addSubscription(repository.getAll(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showStores, StoreMapPresenter::showLoadError));
    }

    @Override
    public void onDispatchAction(Action action) {
        super.onDispatchAction(action);
        switch (action.getType()) {
            case "action.notify.location.updated":
                if (isViewAttached()) getView().updateLocation((Location) action.getData());
                break;
            // A newly granted location permission re-applies the map settings, so the my-location
            // layer can be switched on.
            case "action.notify.location.granted":
                if (isViewAttached()) getView().updateMapSetting();
                break;
        }
    }

    public static void handleList(StoreMapPresenter presenter, List<Store> stores) {
        presenter.showStores(stores);
    }

    private void showStores(List<Store> stores) {
        if (isViewAttached()) getView().setStores(stores);
    }

    /**
     * Load failures are only logged at debug level, with the message and stack trace.
     */
    private static void showLoadError(Throwable error) {
        Timber.d(error, error.getMessage());
    }

    public void onInfoWindowClick(Marker marker) {
        // A null marker or a detached view ends the click; a marker id with no Store entry opens
        // nothing.
        if (marker == null || !isViewAttached()) return;
        Store store = getView().getStoreMap().get(marker.getId());
        if (store != null) getView().openStore(store);
    }
}
