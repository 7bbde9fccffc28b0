/*
 * Builds the store screen's presenter through the stores module from a logger and a dispatcher
 * only, with no repository. The result is declared as LocationPresenter, so it is supplied under
 * that type and callers see only its methods. Each get() resolves both providers, then the static
 * provideStorePresenter calls the module and rejects null.
 */
package com.raldarel.android.senukai.ui.stores;

import com.raldarel.android.senukai.base.location.LocationPresenter;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Each get() asks the providers again and calls the module method.
 */
public final class StoresInjection_StoresModule_ProvideStorePresenterFactory implements Provider<LocationPresenter> {
    public final StoresInjection.StoresModule module;

    public final Provider<AnalyticsLogger> loggerProvider;

    public final Provider<Dispatcher> dispatcherProvider;

    public StoresInjection_StoresModule_ProvideStorePresenterFactory(StoresInjection.StoresModule module, Provider<AnalyticsLogger> loggerProvider, Provider<Dispatcher> dispatcherProvider) {
        this.module = module;
        this.loggerProvider = loggerProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public LocationPresenter get() {
        // The logger is resolved before the dispatcher, following argument order; if either
        // provider throws, the module is not called.
        return provideStorePresenter(module, loggerProvider.get(), dispatcherProvider.get());
    }

    public static StoresInjection_StoresModule_ProvideStorePresenterFactory create(StoresInjection.StoresModule module, Provider<AnalyticsLogger> loggerProvider, Provider<Dispatcher> dispatcherProvider) {
        return new StoresInjection_StoresModule_ProvideStorePresenterFactory(module, loggerProvider, dispatcherProvider);
    }

    public static LocationPresenter provideStorePresenter(StoresInjection.StoresModule instance, AnalyticsLogger logger, Dispatcher dispatcher) {
        LocationPresenter presenter = instance.provideStorePresenter(logger, dispatcher);
        // A null presenter from the module throws here with this message.
        Objects.requireNonNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
