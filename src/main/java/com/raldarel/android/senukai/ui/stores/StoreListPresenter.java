/*
 * Loads every store through the repository and turns the result into a
 * StoreListsPresentationModel, which goes to the base presenter's subscribe for display. It also
 * forwards location updates from the dispatcher and store taps to the view. The view is used only
 * after isViewAttached confirms one is present, so an action that arrives after the view detaches
 * is dropped.
 */
package com.raldarel.android.senukai.ui.stores;

import android.location.Location;

import com.raldarel.android.senukai.base.infostate.InfoState;
import com.raldarel.android.senukai.base.presenter.BaseRxLciPresenter;
import com.raldarel.android.senukai.data.models.presentation.StoreListsPresentationModel;
import com.raldarel.android.senukai.data.models.response.stores.Store;
import com.raldarel.android.senukai.data.repository.StoreRepository;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Action;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

public class StoreListPresenter extends BaseRxLciPresenter<StoreListView, StoreListsPresentationModel> {

    public final StoreRepository repository;

    public StoreListPresenter(AnalyticsLogger logger, Dispatcher actionDispatcher, StoreRepository repository) {
        super(logger, actionDispatcher);
        this.repository = repository;
    }

    public void loadData(boolean pullToRefresh) {
        // Pull-to-refresh asks for load type 2 and a normal load for type 1; the same flag also
        // goes to subscribe, so the base class can treat the two cases differently.
        int loadType = pullToRefresh ? 2 : 1;
        subscribe(repository.getAll(loadType).map(StoreListsPresentationModel::create), pullToRefresh);
    }

    @Override
    public InfoState getEmptyState() {
        return InfoState.from(getContext(), 8);
    }

    @Override
    public void onDispatchAction(Action action) {
        super.onDispatchAction(action);
        switch (action.getType()) {
            case "action.notify.location.updated":
                if (isViewAttached()) getView().updateLocation((Location) action.getData());
                break;
        }
    }

    public void onStoreClicked(Store store) {
        if (isViewAttached()) getView().openStoreDetails(store);
    }
}
