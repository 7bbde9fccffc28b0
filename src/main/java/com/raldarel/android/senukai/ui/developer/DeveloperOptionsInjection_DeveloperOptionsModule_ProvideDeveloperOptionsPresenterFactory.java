/*
 * Supplies developer options presenters by resolving the logger and prefs providers on each get
 * and passing them to the module's provide method. It keeps no instance itself; caching, if any,
 * comes from whoever wraps it.
 */
package com.raldarel.android.senukai.ui.developer;

import com.raldarel.android.senukai.utils.Prefs;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;

import java.util.Objects;

import javax.inject.Provider;

public final class DeveloperOptionsInjection_DeveloperOptionsModule_ProvideDeveloperOptionsPresenterFactory implements Provider<DeveloperOptionsPresenter> {
    public final Provider<AnalyticsLogger> analyticsLoggerProvider;
    public final DeveloperOptionsInjection.DeveloperOptionsModule module;
    public final Provider<Prefs> prefsProvider;

    public DeveloperOptionsInjection_DeveloperOptionsModule_ProvideDeveloperOptionsPresenterFactory(DeveloperOptionsInjection.DeveloperOptionsModule developerOptionsModule, Provider<AnalyticsLogger> analyticsLoggerProvider, Provider<Prefs> prefsProvider) {
        this.module = developerOptionsModule;
        this.analyticsLoggerProvider = analyticsLoggerProvider;
        this.prefsProvider = prefsProvider;
    }

    public static DeveloperOptionsInjection_DeveloperOptionsModule_ProvideDeveloperOptionsPresenterFactory create(DeveloperOptionsInjection.DeveloperOptionsModule developerOptionsModule, Provider<AnalyticsLogger> analyticsLoggerProvider, Provider<Prefs> prefsProvider) {
        return new DeveloperOptionsInjection_DeveloperOptionsModule_ProvideDeveloperOptionsPresenterFactory(developerOptionsModule, analyticsLoggerProvider, prefsProvider);
    }

    /**
     * Called by get, and usable directly with values already in hand; it checks the module's
     * result before returning it.
     */
    public static DeveloperOptionsPresenter provideDeveloperOptionsPresenter(DeveloperOptionsInjection.DeveloperOptionsModule developerOptionsModule, AnalyticsLogger analyticsLogger, Prefs prefs) {
        DeveloperOptionsPresenter provideDeveloperOptionsPresenter = developerOptionsModule.provideDeveloperOptionsPresenter(analyticsLogger, prefs);
        // A module that returned null would fail here with NullPointerException carrying this
        // message, not later at the point of use.
        Objects.requireNonNull(provideDeveloperOptionsPresenter, "Cannot return null from a non-@Nullable @Provides method");
        return provideDeveloperOptionsPresenter;
    }

    @Override
    public DeveloperOptionsPresenter get() {
        // Both providers are queried on every call, so a non-caching caller gets a new presenter
        // each time.
        return provideDeveloperOptionsPresenter(this.module, this.analyticsLoggerProvider.get(), this.prefsProvider.get());
    }
}
