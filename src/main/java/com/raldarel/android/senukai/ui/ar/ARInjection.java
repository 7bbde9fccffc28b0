/*
 * Declares the Dagger wiring for the AR screens. A module builds the two AR presenters, and a
 * per-activity component injects them into ProductsArActivity and ARPromoLayout. The component
 * takes app-wide objects such as the analytics logger and repository from ApplicationComponent.
 * ActivityModule supplies the dispatcher.
 */
package com.raldarel.android.senukai.ui.ar;

import com.raldarel.android.senukai.dagger.ActivityModule;
import com.raldarel.android.senukai.dagger.ApplicationComponent;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.dagger.PerActivity;
import com.raldarel.android.senukai.data.repository.ARModelRepository;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.analytics.FirebaseTracker;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

import dagger.Provides;

public class ARInjection
{
    @dagger.Module
    public static class ARModule
    {
        @Provides
        @PerActivity
        public ARPromoPresenter provideARPromoPresenter(AnalyticsLogger injectedAnalyticsLogger,
                                                        Dispatcher injectedDispatcher,
                                                        FirebaseTracker injectedFirebaseTracker)
        {
            return new ARPromoPresenter(injectedAnalyticsLogger, injectedDispatcher, injectedFirebaseTracker);
        }

        /**
         * Scoped the same way, so one ProductsArPresenter exists per component instance.
         */
        @Provides
        @PerActivity
        public ProductsArPresenter provideProductsArPresenter(AnalyticsLogger injectedAnalyticsLogger,
                                                              ARModelRepository injectedRepository)
        {
            return new ProductsArPresenter(injectedAnalyticsLogger, injectedRepository);
        }
    }

    /**
     * The implementation also overrides inject(InfoStateView), inject(SmartNetBanner),
     * dispatcher() and activity(), which this interface takes from BaseActivityComponent.
     */
    @PerActivity
    @dagger.Component(dependencies = ApplicationComponent.class,
               modules = {ActivityModule.class, ARModule.class})
    public interface Component extends BaseActivityComponent
    {
        void inject(ProductsArActivity injectedProductsArActivity);
        void inject(ARPromoLayout injectedARPromoLayout);
    }
}
