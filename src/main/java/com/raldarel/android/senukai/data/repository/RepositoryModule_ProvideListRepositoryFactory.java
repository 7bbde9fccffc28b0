/*
 * Acts as a Dagger Provider for ListRepository. It gathers five inputs from their providers
 * (database, MobileAPI, Prefs, ProductRepository and RetryUnauthorized) and passes them to
 * RepositoryModule.provideListRepository. The ProductRepository comes through its own provider, so
 * each get() also requests a product repository before the list repository is built.
 */
package com.raldarel.android.senukai.data.repository;

import com.raldarel.android.senukai.services.MobileAPI;
import com.raldarel.android.senukai.services.retry.RetryUnauthorized;
import com.raldarel.android.senukai.utils.Prefs;

import com.squareup.sqlbrite.BriteDatabase;
import javax.inject.Provider;

import java.util.Objects;

public final class RepositoryModule_ProvideListRepositoryFactory implements Provider {
    public final Provider<MobileAPI> apiProvider;
    public final Provider<BriteDatabase> dependencyProvider;
    public final RepositoryModule module;
    public final Provider<Prefs> prefsProvider;
    /**
     * The ProductRepository binding is unscoped in the module, so every get() here receives a
     * product repository built anew through provideProductRepository.
     */
    public final Provider<ProductRepository> productRepositoryProvider;
    public final Provider<RetryUnauthorized> unauthorizedProvider;

    /**
     * The five providers follow provideListRepository's parameter order, and get() reads them back
     * in that same order.
     */
    public RepositoryModule_ProvideListRepositoryFactory(RepositoryModule repositoryModule, Provider<BriteDatabase> provider, Provider<MobileAPI> provider2, Provider<Prefs> provider3, Provider<ProductRepository> provider4, Provider<RetryUnauthorized> provider5) {
        this.module = repositoryModule;
        this.dependencyProvider = provider;
        this.apiProvider = provider2;
        this.prefsProvider = provider3;
        this.productRepositoryProvider = provider4;
        this.unauthorizedProvider = provider5;
    }

    public static RepositoryModule_ProvideListRepositoryFactory create(RepositoryModule repositoryModule, Provider<BriteDatabase> provider, Provider<MobileAPI> provider2, Provider<Prefs> provider3, Provider<ProductRepository> provider4, Provider<RetryUnauthorized> provider5) {
        return new RepositoryModule_ProvideListRepositoryFactory(repositoryModule, provider, provider2, provider3, provider4, provider5);
    }

    /**
     * Static path for callers holding concrete values. A null result is rejected with a
     * NullPointerException carrying this message.
     */
    public static ListRepository provideListRepository(RepositoryModule repositoryModule, BriteDatabase appDatabase, MobileAPI mobileAPI, Prefs prefs, ProductRepository productRepository, RetryUnauthorized retryUnauthorized) {
        return Objects.requireNonNull(repositoryModule.provideListRepository(appDatabase, mobileAPI, prefs, productRepository, retryUnauthorized), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ListRepository get() {
        // All five providers are resolved left to right before the module call, so an exception in
        // any of them, including the nested product repository build, prevents the list repository
        // from being created.
        return provideListRepository(this.module, this.dependencyProvider.get(), this.apiProvider.get(), this.prefsProvider.get(), this.productRepositoryProvider.get(), this.unauthorizedProvider.get());
    }
}
