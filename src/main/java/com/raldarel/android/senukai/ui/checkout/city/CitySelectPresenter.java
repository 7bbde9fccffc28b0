/*
 * Fetches the city list from the mobile API and feeds it to the attached CitySelectView. load
 * shows the loading view, runs the request on the io scheduler, maps the response to cities and
 * delivers the results on the Android main thread. There the handlers pass the cities to setCities
 * and switch to the content, either on completion or after logging an error. Each handler checks
 * that a view is still attached, since the response can arrive after the view has gone.
 */
package com.raldarel.android.senukai.ui.checkout.city;

import rx.android.schedulers.AndroidSchedulers;

import rx.schedulers.Schedulers;

import timber.log.Timber;

import com.raldarel.android.senukai.base.presenter.BasePresenter;
import com.raldarel.android.senukai.data.models.response.cities.City;
import com.raldarel.android.senukai.services.MobileAPI;
import com.raldarel.android.senukai.ui.cart.CartFunctions;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;

import java.util.List;

public class CitySelectPresenter extends BasePresenter<CitySelectView> {

    public final MobileAPI api;

    public CitySelectPresenter(AnalyticsLogger logger, MobileAPI api) {
        super(logger);
        this.api = api;
    }

    public void load() {
        // With no view attached, no request is made at all.
        if (isViewAttached()) {
            getView().showLoading();
            // showContent runs on completion. After an error, the handler logs it and then
            // shows the content as well, so the loading view does not stay up.
            addSubscription(
                    api.getCityList()
                            .map(CartFunctions.CITY_LIST_TO_CITIES)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    this::handleCitiesLoaded,
                                    t -> {
                                        handleLoadError(t);
                                        handleContentShown();
                                    },
                                    this::handleContentShown
                            )
            );
        }
    }

    private void handleCitiesLoaded(List<City> result) {
        if (isViewAttached()) {
            getView().setCities(result);
        }
    }

    private void handleContentShown() {
        if (isViewAttached()) {
            getView().showContent();
        }
    }

    private static void handleLoadError(Throwable t) {
        // Errors are only logged at debug level; the view learns nothing of the failure apart from
        // leaving the loading state.
        Timber.d(t, t.getMessage());
    }

    /**
     * For the shared callback class: shows the loading the way load() does.
     */
    public static void forwardOnSubscribe(CitySelectPresenter presenter) {
        if (presenter.isViewAttached()) {
            // Only the loading step of load is mirrored here; no request is started.
            presenter.getView().showLoading();
        }
    }
}
