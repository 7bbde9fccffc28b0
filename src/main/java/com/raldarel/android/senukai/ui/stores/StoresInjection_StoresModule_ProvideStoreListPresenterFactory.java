/*
 * Builds a StoreListPresenter through the stores module: get() resolves logger, dispatcher and
 * repository, and the static provideStoreListPresenter calls the module and rejects a null result.
 * Only the module and the three providers are stored and no presenter is kept, so any reuse of one
 * presenter has to come from whatever wraps this factory.
 */
package com.raldarel.android.senukai.ui.stores;

import com.raldarel.android.senukai.data.repository.StoreRepository;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Each get() asks the providers again and calls the module method.
 */
public final class StoresInjection_StoresModule_ProvideStoreListPresenterFactory implements Provider<StoreListPresenter> {
    public final StoresInjection.StoresModule module;

    public final Provider<AnalyticsLogger> loggerProvider;

    public final Provider<Dispatcher> dispatcherProvider;

    public final Provider<StoreRepository> repositoryProvider;

    public StoresInjection_StoresModule_ProvideStoreListPresenterFactory(StoresInjection.StoresModule module, Provider<AnalyticsLogger> loggerProvider, Provider<Dispatcher> dispatcherProvider, Provider<StoreRepository> repositoryProvider) {
        this.module = module;
        this.loggerProvider = loggerProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public StoreListPresenter get() {
        // Arguments are evaluated left to right, so the providers are asked in the order logger,
        // dispatcher, repository, and an exception from one skips the rest.
        return provideStoreListPresenter(module, loggerProvider.get(), dispatcherProvider.get(), repositoryProvider.get());
    }

    /**
     * No null checks here; a null provider fails only when get() calls it.
     */
    public static StoresInjection_StoresModule_ProvideStoreListPresenterFactory create(StoresInjection.StoresModule module, Provider<AnalyticsLogger> loggerProvider, Provider<Dispatcher> dispatcherProvider, Provider<StoreRepository> repositoryProvider) {
        return new StoresInjection_StoresModule_ProvideStoreListPresenterFactory(module, loggerProvider, dispatcherProvider, repositoryProvider);
    }

    public static StoreListPresenter provideStoreListPresenter(StoresInjection.StoresModule instance, AnalyticsLogger logger, Dispatcher dispatcher, StoreRepository repository) {
        StoreListPresenter presenter = instance.provideStoreListPresenter(logger, dispatcher, repository);
        // A null from the module becomes an immediate NullPointerException with this message
        // rather than a null presenter returned to the caller.
        Objects.requireNonNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
