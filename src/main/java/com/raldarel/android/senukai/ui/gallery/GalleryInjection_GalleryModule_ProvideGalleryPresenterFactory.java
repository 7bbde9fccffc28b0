/*
 * A Provider that creates GalleryPresenter through GalleryModule, taking an AnalyticsLogger from
 * its provider on each get. It does not cache anything itself; the component wraps it in
 * DoubleCheck to get one presenter per activity.
 */
package com.raldarel.android.senukai.ui.gallery;

import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;

import java.util.Objects;

import javax.inject.Provider;

public final class GalleryInjection_GalleryModule_ProvideGalleryPresenterFactory implements Provider<GalleryPresenter> {
    public final Provider<AnalyticsLogger> analyticsLoggerProvider;
    public final GalleryInjection.GalleryModule module;

    public GalleryInjection_GalleryModule_ProvideGalleryPresenterFactory(GalleryInjection.GalleryModule module, Provider<AnalyticsLogger> analyticsLoggerProvider) {
        this.module = module;
        this.analyticsLoggerProvider = analyticsLoggerProvider;
    }

    @Override
    public GalleryPresenter get() {
        return provideGalleryPresenter(this.module, this.analyticsLoggerProvider.get());
    }

    public static GalleryInjection_GalleryModule_ProvideGalleryPresenterFactory create(GalleryInjection.GalleryModule module, Provider<AnalyticsLogger> analyticsLoggerProvider) {
        return new GalleryInjection_GalleryModule_ProvideGalleryPresenterFactory(module, analyticsLoggerProvider);
    }

    public static GalleryPresenter provideGalleryPresenter(GalleryInjection.GalleryModule instance, AnalyticsLogger analyticsLogger) {
        // A null return from the module method becomes a NullPointerException with this message
        // instead of being handed to the fragment.
        return Objects.requireNonNull(instance.provideGalleryPresenter(analyticsLogger), "Cannot return null from a non-@Nullable @Provides method");
    }
}
