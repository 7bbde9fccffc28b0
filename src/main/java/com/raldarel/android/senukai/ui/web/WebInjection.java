/*
 * Dagger wiring for the web content screen. Component builds on ApplicationComponent and the
 * listed modules and injects both the activity and the fragment; the fragment reaches it by
 * casting its activity's component, so the host must be built with this type. StoresModule
 * supplies the presenter and a CustomTabActivityHelper, each marked PerActivity so one component
 * instance hands out a single instance of each.
 */
package com.raldarel.android.senukai.ui.web;

import com.raldarel.android.senukai.dagger.ActivityModule;
import com.raldarel.android.senukai.dagger.ApplicationComponent;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.dagger.PerActivity;
import com.raldarel.android.senukai.data.repository.RepositoryModule;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.web.CustomTabActivityHelper;

import dagger.Provides;

public class WebInjection {

    @PerActivity
    @dagger.Component(
            dependencies = ApplicationComponent.class,
            modules = {
                    ActivityModule.class,
                    StoresModule.class,
                    RepositoryModule.class
            }
    )
    public interface Component extends BaseActivityComponent {
        void inject(WebContentActivity activity);

        void inject(WebContentFragment fragment);
    }

    @dagger.Module
    public static class StoresModule {
        @Provides
        @PerActivity
        public WebContentPresenter provideWebContentPresenter(AnalyticsLogger analyticsLogger) {
            return new WebContentPresenter(analyticsLogger);
        }

        @Provides
        @PerActivity
        public CustomTabActivityHelper provideCustomTabActivityHelper() {
            return new CustomTabActivityHelper();
        }
    }
}
