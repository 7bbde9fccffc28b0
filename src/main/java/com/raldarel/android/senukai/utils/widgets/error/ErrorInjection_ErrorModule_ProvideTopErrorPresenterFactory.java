/*
 * Provider that builds a TopErrorPresenter by calling ErrorModule.provideTopErrorPresenter with a
 * logger taken from the given logger provider. On its own it makes a new presenter on every get();
 * the component wraps it in DoubleCheck.provider to share one.
 */
package com.raldarel.android.senukai.utils.widgets.error;

import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;

import java.util.Objects;

import javax.inject.Provider;

public final class ErrorInjection_ErrorModule_ProvideTopErrorPresenterFactory
        implements Provider<TopErrorPresenter> {
    public final ErrorInjection.ErrorModule module;

    public final Provider<AnalyticsLogger> analyticsLoggerProvider;

    public ErrorInjection_ErrorModule_ProvideTopErrorPresenterFactory(
            ErrorInjection.ErrorModule module, Provider<AnalyticsLogger> analyticsLoggerProvider) {
        this.module = module;
        this.analyticsLoggerProvider = analyticsLoggerProvider;
    }

    @Override
    public TopErrorPresenter get() {
        // Fetches the logger again on each call, then delegates to the static method.
        return provideTopErrorPresenter(module, analyticsLoggerProvider.get());
    }

    public static ErrorInjection_ErrorModule_ProvideTopErrorPresenterFactory create(
            ErrorInjection.ErrorModule module, Provider<AnalyticsLogger> analyticsLoggerProvider) {
        return new ErrorInjection_ErrorModule_ProvideTopErrorPresenterFactory(
                module, analyticsLoggerProvider);
    }

    /**
     * Lets callers pass a logger directly. A null return from the module method throws a
     * NullPointerException with the given message.
     */
    public static TopErrorPresenter provideTopErrorPresenter(ErrorInjection.ErrorModule instance,
                                                             AnalyticsLogger analyticsLogger) {
        return Objects.requireNonNull(
                instance.provideTopErrorPresenter(analyticsLogger),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
