/*
 * Dagger wiring for the filter screens. A component scoped with PerActivity and built on
 * ApplicationComponent injects the two filter activities. A module supplies each activity's
 * presenter.
 */
package com.raldarel.android.senukai.ui.filter;

import com.raldarel.android.senukai.dagger.ActivityModule;
import com.raldarel.android.senukai.dagger.ApplicationComponent;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.dagger.PerActivity;
import com.raldarel.android.senukai.data.repository.ProductRepository;
import com.raldarel.android.senukai.utils.Prefs;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;

import dagger.Provides;

public class FilterInjection {

    /**
     * The providers' AnalyticsLogger, Prefs and ProductRepository arguments have to be bindable
     * from ApplicationComponent or the listed modules.
     */
    @PerActivity
    @dagger.Component(dependencies = ApplicationComponent.class,
            modules = {ActivityModule.class, FilterModule.class})
    public interface Component extends BaseActivityComponent {
        void inject(FilterActivity filterActivity);

        void inject(FilterSelectionActivity filterSelectionActivity);
    }

    @dagger.Module
    public static class FilterModule {

        /**
         * Scoped with PerActivity, so one component instance hands the same presenter to every
         * injection.
         */
        @PerActivity
        @Provides
        public FilterPresenter provideFilterPresenter(AnalyticsLogger analyticsLogger,
                Prefs prefs, ProductRepository productRepository) {
            return new FilterPresenter(analyticsLogger, prefs, productRepository);
        }

        @PerActivity
        @Provides
        public FilterSelectionPresenter provideFilterSelectionPresenter(AnalyticsLogger analyticsLogger,
                Prefs prefs) {
            return new FilterSelectionPresenter(analyticsLogger, prefs);
        }
    }
}
