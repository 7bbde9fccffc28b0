/*
 * Declares how the address and city screens get their presenters. AddressModule builds each
 * presenter from the logger, dispatcher and repositories it needs. Component combines that module
 * with ActivityModule and takes the remaining objects from ApplicationComponent. It then fills the
 * presenter fields of the activities, fragments and city field layout listed in its inject
 * methods.
 */
package com.raldarel.android.senukai.ui.address;

import com.raldarel.android.senukai.dagger.ActivityModule;
import com.raldarel.android.senukai.dagger.ApplicationComponent;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.dagger.PerActivity;
import com.raldarel.android.senukai.data.repository.AddressRepository;
import com.raldarel.android.senukai.data.repository.UserRepository;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

import dagger.Provides;

/**
 * Dagger wiring for the address list, address creation and editing, and city selection screens.
 * Each provided presenter is scoped PerActivity, so one instance exists per component.
 */
public class AddressInjection {

    /**
     * The module has no state, so the component can create it on its own when none is given.
     */
    @dagger.Module
    public static class AddressModule {
        @Provides
        @PerActivity
        public AddressesListPresenter provideAddressesListPresenter(AnalyticsLogger logger, Dispatcher dispatcher, AddressRepository repository) {
            return new AddressesListPresenter(logger, dispatcher, repository);
        }

        @Provides
        @PerActivity
        public AddressCreationPresenter provideAddressCreationPresenter(AnalyticsLogger logger, AddressRepository addressRepository, UserRepository repository) {
            return new AddressCreationPresenter(logger, addressRepository, repository);
        }

        @Provides
        @PerActivity
        public AddressEditPresenter provideAddressEditPresenter(AnalyticsLogger logger, Dispatcher dispatcher, AddressRepository repository) {
            return new AddressEditPresenter(logger, dispatcher, repository);
        }

        @Provides
        @PerActivity
        public CityFieldPresenter provideCityFieldPresenter(AnalyticsLogger logger, Dispatcher dispatcher) {
            return new CityFieldPresenter(logger, dispatcher);
        }

        @Provides
        @PerActivity
        public CityQueryPresenter provideCityQueryPresenter(AnalyticsLogger logger, Dispatcher dispatcher) {
            return new CityQueryPresenter(logger, dispatcher);
        }

        @Provides
        @PerActivity
        public CityListSelectionPresenter provideCitySelectionPresenter(AnalyticsLogger logger, Dispatcher dispatcher, AddressRepository repository) {
            return new CityListSelectionPresenter(logger, dispatcher, repository);
        }
    }

    /**
     * Every built component needs an ApplicationComponent to read the logger, repositories and
     * other shared objects from. ActivityModule supplies the activity and the dispatcher.
     */
    @PerActivity
    @dagger.Component(
            modules = {ActivityModule.class,
                    AddressModule.class},
            dependencies = ApplicationComponent.class)
    public interface Component extends BaseActivityComponent {
        // An activity and a fragment injected through one component instance share its scoped
        // presenters.
        void inject(AddressesListActivity activity);

        void inject(AddressesListFragment fragment);

        void inject(AddressCreationActivity activity);

        void inject(AddressCreationFragment fragment);

        void inject(AddressEditActivity activity);

        void inject(AddressEditFragment fragment);

        void inject(CitySelectionActivity activity);

        void inject(CitySelectionFragment fragment);

        void inject(CityFieldLayout layout);
    }
}
