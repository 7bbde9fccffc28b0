/*
 * Declares the Dagger component and module that inject a CitySelectLayout. The component depends
 * on the application component and combines the activity module with a module that builds the city
 * presenter from the analytics logger and the mobile API.
 */
package com.raldarel.android.senukai.ui.checkout.city;

import com.raldarel.android.senukai.dagger.ActivityModule;
import com.raldarel.android.senukai.dagger.ApplicationComponent;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.dagger.PerActivity;
import com.raldarel.android.senukai.services.MobileAPI;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;

import dagger.Provides;

public class CityLayoutInjection {

    @PerActivity
    @dagger.Component(dependencies = ApplicationComponent.class,
        modules = {ActivityModule.class, CityLayoutModule.class})
    public interface Component extends BaseActivityComponent {
        void inject(CitySelectLayout view);
    }

    @dagger.Module
    public static class CityLayoutModule {

        /**
         * PerActivity scope: one component instance hands out a single presenter.
         */
        @PerActivity
        @Provides
        public CitySelectPresenter provideCitySelectPresenter(AnalyticsLogger analyticsLogger, MobileAPI api) {
            return new CitySelectPresenter(analyticsLogger, api);
        }
    }
}
