/*
 * Acts as a Dagger Provider for OrderRepository. It holds the module plus providers for the
 * database, MobileAPI, Prefs and RetryUnauthorized. Each get() resolves all four and calls
 * RepositoryModule.provideOrderRepository, so a new repository is built on every request and
 * nothing is resolved at construction.
 */
package com.raldarel.android.senukai.data.repository;

import com.raldarel.android.senukai.services.MobileAPI;
import com.raldarel.android.senukai.services.retry.RetryUnauthorized;
import com.raldarel.android.senukai.utils.Prefs;

import com.squareup.sqlbrite.BriteDatabase;
import javax.inject.Provider;

import java.util.Objects;

public final class RepositoryModule_ProvideOrderRepositoryFactory implements Provider {
    public final Provider<MobileAPI> apiProvider;
    public final Provider<BriteDatabase> dependencyProvider;
    public final RepositoryModule module;
    public final Provider<Prefs> prefsProvider;
    public final Provider<RetryUnauthorized> unauthorizedProvider;

    /**
     * The argument order (database, API, Prefs, retry strategy) mirrors provideOrderRepository and
     * is the order get() uses.
     */
    public RepositoryModule_ProvideOrderRepositoryFactory(RepositoryModule repositoryModule, Provider<BriteDatabase> provider, Provider<MobileAPI> provider2, Provider<Prefs> provider3, Provider<RetryUnauthorized> provider4) {
        this.module = repositoryModule;
        this.dependencyProvider = provider;
        this.apiProvider = provider2;
        this.prefsProvider = provider3;
        this.unauthorizedProvider = provider4;
    }

    public static RepositoryModule_ProvideOrderRepositoryFactory create(RepositoryModule repositoryModule, Provider<BriteDatabase> provider, Provider<MobileAPI> provider2, Provider<Prefs> provider3, Provider<RetryUnauthorized> provider4) {
        return new RepositoryModule_ProvideOrderRepositoryFactory(repositoryModule, provider, provider2, provider3, provider4);
    }

    /**
     * Builds the repository from concrete values without Providers. A null from the module throws
     * a NullPointerException with this message.
     */
    public static OrderRepository provideOrderRepository(RepositoryModule repositoryModule, BriteDatabase appDatabase, MobileAPI mobileAPI, Prefs prefs, RetryUnauthorized retryUnauthorized) {
        return Objects.requireNonNull(repositoryModule.provideOrderRepository(appDatabase, mobileAPI, prefs, retryUnauthorized), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public OrderRepository get() {
        // Provider values are fetched here, at request time, so each call may receive fresh
        // dependencies if those bindings are also unscoped.
        return provideOrderRepository(this.module, this.dependencyProvider.get(), this.apiProvider.get(), this.prefsProvider.get(), this.unauthorizedProvider.get());
    }
}
