/*
 * Declares the activity-scoped Dagger graph for the top error bar. The Component depends on
 * ApplicationComponent for shared objects and includes the activity, error and repository modules.
 * ErrorModule supplies the presenter.
 */
package com.raldarel.android.senukai.utils.widgets.error;

import com.raldarel.android.senukai.dagger.ActivityModule;
import com.raldarel.android.senukai.dagger.ApplicationComponent;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.dagger.PerActivity;
import com.raldarel.android.senukai.data.repository.RepositoryModule;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;

import dagger.Provides;

public class ErrorInjection {

    @PerActivity
    @dagger.Component(
            dependencies = {ApplicationComponent.class},
            modules = {
                    ActivityModule.class,
                    ErrorModule.class,
                    RepositoryModule.class
            }
    )
    public interface Component extends BaseActivityComponent{
        // Adds TopErrorLayout injection to what BaseActivityComponent already declares.
        void inject(TopErrorLayout topErrorLayout);
    }

    @dagger.Module
    public static class ErrorModule {
        @Provides
        @PerActivity
        public TopErrorPresenter provideTopErrorPresenter(AnalyticsLogger analyticsLogger) {
            return new TopErrorPresenter(analyticsLogger);
        }
    }
}
