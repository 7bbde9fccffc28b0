/*
 * Declares the developer options screen's Dagger wiring: a module that builds the presenter from
 * an analytics logger and prefs, and a component that depends on the application component for
 * those values and injects the activity.
 */
package com.raldarel.android.senukai.ui.developer;

import com.raldarel.android.senukai.dagger.ActivityModule;
import com.raldarel.android.senukai.dagger.ApplicationComponent;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.dagger.PerActivity;
import com.raldarel.android.senukai.utils.Prefs;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;

import dagger.Provides;

public class DeveloperOptionsInjection {

    @dagger.Module
    public static class DeveloperOptionsModule {
        /**
         * PerActivity scope means one presenter per component instance, not one per injection.
         */
        @PerActivity
        @Provides
        public DeveloperOptionsPresenter provideDeveloperOptionsPresenter(AnalyticsLogger analyticsLogger, Prefs prefs) {
            return new DeveloperOptionsPresenter(analyticsLogger, prefs);
        }
    }

    /**
     * Extends BaseActivityComponent, so the same component also injects the shared views and
     * exposes the activity and dispatcher.
     */
    @PerActivity
    @dagger.Component(dependencies = {ApplicationComponent.class}, modules = {ActivityModule.class, DeveloperOptionsModule.class})
    public interface Component extends BaseActivityComponent {
        void inject(DeveloperOptionsActivity developerOptionsActivity);
    }
}
