/*
 * Loads a store by id on the IO scheduler and delivers it on the main thread to the attached view.
 * It also reports the screen name to analytics once per presenter. Results that arrive after the
 * view detaches are dropped, and load errors are only logged. The load subscription is registered
 * through addSubscription.
 */
package com.raldarel.android.senukai.ui.stores;

import com.raldarel.android.senukai.base.presenter.BasePresenter;
import com.raldarel.android.senukai.data.models.response.stores.Store;
import com.raldarel.android.senukai.data.repository.StoreRepository;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.analytics.AnalyticsUtils;

public class StoreDetailsPresenter extends BasePresenter<StoreDetailsView> {
    /**
     * Guards trackScreenName, so later calls, such as a second setStore, send nothing.
     */
    public boolean screenNameTracked = false;
    public final StoreRepository repository;

    public StoreDetailsPresenter(AnalyticsLogger analyticsLogger, StoreRepository repository) {
        super(analyticsLogger);
        this.repository = repository;
    }

    public static void handleStore(StoreDetailsPresenter presenter, Store store) {
        if (presenter.isViewAttached()) {
            presenter.getView().setStore(store);
        }
    }

    private static void logLoadError(Throwable throwable) {
        timber.log.Timber.d(throwable, throwable.getMessage());
    }

    public void loadStore(long storeId) {
        addSubscription(repository.get(storeId, 1)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(store -> {
                    // The view may have detached while the request ran, so it is checked before
                    // delivery.
                    if (isViewAttached()) {
                        getView().setStore(store);
                    }
                }, StoreDetailsPresenter::logLoadError));
    }

    @Override public void trackScreenName(String screenName) {
        if (!screenNameTracked) {
            // The flag is set after reporting, so only the first call is sent, whatever name it
            // carries.
            super.trackScreenName(AnalyticsUtils.concatValue("Store details", screenName));
            screenNameTracked = true;
        }
    }
}
