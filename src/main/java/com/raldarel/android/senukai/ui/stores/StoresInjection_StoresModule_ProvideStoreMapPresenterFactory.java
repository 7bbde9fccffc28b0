/*
 * Builds a StoreMapPresenter from the stores module with a freshly resolved logger, dispatcher and
 * repository on every get(). The static provideStoreMapPresenter does the module call and the null
 * check, so code already holding the three values can use it without a factory instance. No
 * presenter is kept between calls.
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
public final class StoresInjection_StoresModule_ProvideStoreMapPresenterFactory implements Provider<StoreMapPresenter> {
    public final StoresInjection.StoresModule module;

    public final Provider<AnalyticsLogger> loggerProvider;

    public final Provider<Dispatcher> dispatcherProvider;

    public final Provider<StoreRepository> repositoryProvider;

    public StoresInjection_StoresModule_ProvideStoreMapPresenterFactory(StoresInjection.StoresModule module, Provider<AnalyticsLogger> loggerProvider, Provider<Dispatcher> dispatcherProvider, Provider<StoreRepository> repositoryProvider) {
        this.module = module;
        this.loggerProvider = loggerProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public StoreMapPresenter get() {
        // Same left-to-right order as the argument list: logger, then dispatcher, then repository;
        // if any provider throws, the module is not called.
        return provideStoreMapPresenter(module, loggerProvider.get(), dispatcherProvider.get(), repositoryProvider.get());
    }

    /**
     * Stores the providers as given without checking them.
     */
    public static StoresInjection_StoresModule_ProvideStoreMapPresenterFactory create(StoresInjection.StoresModule module, Provider<AnalyticsLogger> loggerProvider, Provider<Dispatcher> dispatcherProvider, Provider<StoreRepository> repositoryProvider) {
        return new StoresInjection_StoresModule_ProvideStoreMapPresenterFactory(module, loggerProvider, dispatcherProvider, repositoryProvider);
    }

    public static StoreMapPresenter provideStoreMapPresenter(StoresInjection.StoresModule instance, AnalyticsLogger logger, Dispatcher dispatcher, StoreRepository repository) {
        StoreMapPresenter presenter = instance.provideStoreMapPresenter(logger, dispatcher, repository);
        // Throws NullPointerException with this message when the module returns null, so callers
        // never receive a null presenter.
        Objects.requireNonNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
