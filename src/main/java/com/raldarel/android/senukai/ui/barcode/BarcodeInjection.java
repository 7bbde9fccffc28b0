/*
 * Dagger wiring for the barcode screen: a per-activity component built on the application
 * component with the activity module and BarcodeModule, whose one method builds the presenter from
 * the application's AnalyticsLogger.
 */
package com.raldarel.android.senukai.ui.barcode;

import com.raldarel.android.senukai.dagger.ActivityModule;
import com.raldarel.android.senukai.dagger.ApplicationComponent;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.dagger.PerActivity;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;

import dagger.Provides;

public class BarcodeInjection
{
    /**
     * The per-activity scope gives one presenter per component instance, and the activity caches
     * its component.
     */
    @PerActivity
    @dagger.Component(
        dependencies = ApplicationComponent.class,
        modules = {
            ActivityModule.class,
            BarcodeModule.class
        }
    )
    public interface Component extends BaseActivityComponent
    {
        void inject(BarcodeActivity activity);
    }

    @dagger.Module
    public static class BarcodeModule
    {
        @Provides
        @PerActivity
        public BarcodePresenter provideBarcodePresenter(AnalyticsLogger analyticsLogger)
        {
            return new BarcodePresenter(analyticsLogger);
        }
    }
}
