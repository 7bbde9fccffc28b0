/*
 * Provider for StoreDetailsPresenter: each get() pulls a logger and a repository from their
 * providers and runs the module's provideStoreDetailsPresenter. It does this through a static
 * method that any caller holding the module can also use directly.
 */
package com.raldarel.android.senukai.ui.stores;

import com.raldarel.android.senukai.data.repository.StoreRepository;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;

import java.util.Objects;

import javax.inject.Provider;

public final class StoresInjection_StoresModule_ProvideStoreDetailsPresenterFactory implements Provider<StoreDetailsPresenter> {
    public final StoresInjection.StoresModule module;

    public final Provider<AnalyticsLogger> analyticsLoggerProvider;

    public final Provider<StoreRepository> repositoryProvider;

    public StoresInjection_StoresModule_ProvideStoreDetailsPresenterFactory(StoresInjection.StoresModule module, Provider<AnalyticsLogger> analyticsLoggerProvider, Provider<StoreRepository> repositoryProvider) {
        this.module = module;
        this.analyticsLoggerProvider = analyticsLoggerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public StoreDetailsPresenter get() {
        // No caching happens here; each call runs the module method again with freshly provided
        // arguments.
        return provideStoreDetailsPresenter(module, analyticsLoggerProvider.get(), repositoryProvider.get());
    }

    public static StoresInjection_StoresModule_ProvideStoreDetailsPresenterFactory create(StoresInjection.StoresModule module, Provider<AnalyticsLogger> analyticsLoggerProvider, Provider<StoreRepository> repositoryProvider) {
        return new StoresInjection_StoresModule_ProvideStoreDetailsPresenterFactory(module, analyticsLoggerProvider, repositoryProvider);
    }

    public static StoreDetailsPresenter provideStoreDetailsPresenter(StoresInjection.StoresModule instance, AnalyticsLogger logger, StoreRepository repository) {
        StoreDetailsPresenter presenter = instance.provideStoreDetailsPresenter(logger, repository);
        // The module method is not marked @Nullable, so a null result fails right here with a
        // NullPointerException and this message, not later where the presenter is used.
        Objects.requireNonNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
