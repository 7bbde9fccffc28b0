/*
 * Loads the city list and feeds it to the selection view, and passes search text that arrives as
 * dispatched "action.search.input" actions to the same view. When the user picks a city, it hands
 * that city back as the result and closes. The search text is sent by a different presenter, so
 * the dispatcher is the only link between typing and filtering.
 */
package com.raldarel.android.senukai.ui.address;

import com.raldarel.android.senukai.base.presenter.BaseDispatchPresenter;
import com.raldarel.android.senukai.data.models.response.cities.City;
import com.raldarel.android.senukai.data.repository.AddressRepository;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Action;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

import java.util.List;

import timber.log.Timber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CityListSelectionPresenter extends BaseDispatchPresenter<CityListSelectionView> {

    public final AddressRepository repository;

    public CityListSelectionPresenter(AnalyticsLogger logger,
            Dispatcher dispatcher, AddressRepository repository) {
        super(logger, dispatcher);
        this.repository = repository;
    }

    public void load() {
        // Fetches on an IO thread and delivers on the main thread; the subscription is registered
        // through the base class's addSubscription.
        addSubscription(repository.getCities()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLoadSuccess, this::onLoadError));
    }

    private void onLoadSuccess(List<City> cities) {
        // Results that arrive after the view detaches are dropped.
        if (isViewAttached()) {
            getView().setCities(cities);
        }
    }

    private void onLoadError(Throwable error) {
        // Errors are only logged; the view gets no callback, so the list stays as it was.
        Timber.e(error, error.getMessage());
    }

    @Override
    public void onDispatchAction(Action action) {
        // Base handling runs first, then search input is routed; other action types are ignored
        // here.
        super.onDispatchAction(action);
        switch (action.getType()) {
            case "action.search.input":
                dispatchSearchAction(action);
                break;
        }
    }

    private void dispatchSearchAction(Action action) {
        if (isViewAttached()) {
            // The data is expected to be the CharSequence that CityQueryPresenter.queryChange
            // sent, possibly null or empty.
            getView().setQuery((CharSequence) action.getData());
        }
    }

    public void select(City city) {
        if (isViewAttached()) {
            // The result is set before close, so it is already in place when the activity
            // finishes.
            getView().setResult(city);
            getView().close();
        }
    }
}
