/*
 * Wires the stores screens together: StoresModule builds the list, map, location and details
 * presenters, and Component injects them into the stores activities and fragments. Each presenter
 * is @PerActivity, so one component gives the same instance to every request for it. The logger,
 * dispatcher and repository come from ActivityModule or ApplicationComponent.
 */
package com.raldarel.android.senukai.ui.stores;

import com.raldarel.android.senukai.base.location.LocationPresenter;
import com.raldarel.android.senukai.dagger.ActivityModule;
import com.raldarel.android.senukai.dagger.ApplicationComponent;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.dagger.PerActivity;
import com.raldarel.android.senukai.data.repository.StoreRepository;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

import dagger.Provides;

public class StoresInjection {

    @dagger.Module
    public static class StoresModule {
        @Provides
        @PerActivity
        public StoreListPresenter provideStoreListPresenter(AnalyticsLogger logger, Dispatcher dispatcher, StoreRepository repository) {
            return new StoreListPresenter(logger, dispatcher, repository);
        }

        @Provides
        @PerActivity
        public StoreMapPresenter provideStoreMapPresenter(AnalyticsLogger logger, Dispatcher dispatcher, StoreRepository repository) {
            return new StoreMapPresenter(logger, dispatcher, repository);
        }

        @Provides
        @PerActivity
        public LocationPresenter provideStorePresenter(AnalyticsLogger logger, Dispatcher dispatcher) {
            return new LocationPresenter<>(logger, dispatcher);
        }

        @Provides
        @PerActivity
        public StoreDetailsPresenter provideStoreDetailsPresenter(AnalyticsLogger logger, StoreRepository repository) {
            return new StoreDetailsPresenter(logger, repository);
        }
    }

    @PerActivity
    @dagger.Component(
            modules = {ActivityModule.class,
                    StoresModule.class},
            dependencies = ApplicationComponent.class)
    public interface Component extends BaseActivityComponent {
        void inject(StoreListFragment storeListFragment);

        void inject(StoreMapFragment storeMapFragment);

        void inject(StoreActivity storeActivity);

        void inject(StoreDetailsActivity storeDetailsActivity);

        void inject(StoreDetailsFragment storeDetailsFragment);
    }
}
