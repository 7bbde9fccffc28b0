/*
 * Declares the per-activity Dagger component for the gallery screen, which depends on the
 * application component for shared services. Also declares the module that supplies the gallery
 * presenter.
 */
package com.raldarel.android.senukai.ui.gallery;

import com.raldarel.android.senukai.dagger.ActivityModule;
import com.raldarel.android.senukai.dagger.ApplicationComponent;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.dagger.PerActivity;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;

import dagger.Provides;

public class GalleryInjection {

    @PerActivity
    @dagger.Component(dependencies = {ApplicationComponent.class}, modules = {ActivityModule.class, GalleryModule.class})
    public interface Component extends BaseActivityComponent {
        void inject(GalleryActivity activity);

        void inject(GalleryFragment fragment);
    }

    @dagger.Module
    public static class GalleryModule {
        /**
         * The PerActivity scope makes the component keep a single GalleryPresenter for its
         * lifetime, created with the application's AnalyticsLogger.
         */
        @PerActivity
        @Provides
        public GalleryPresenter provideGalleryPresenter(AnalyticsLogger analyticsLogger) {
            return new GalleryPresenter(analyticsLogger);
        }
    }

}
