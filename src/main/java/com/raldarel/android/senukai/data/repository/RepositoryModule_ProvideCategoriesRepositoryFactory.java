/*
 * Acts as a Dagger Provider for CategoriesRepository. It holds the module and providers for the
 * database, MobileAPI and RetryWithDelay, and resolves all three on every get() before calling
 * RepositoryModule.provideCategoriesRepository. Because nothing is cached, each request yields a
 * new repository.
 */
package com.raldarel.android.senukai.data.repository;

import com.raldarel.android.senukai.services.MobileAPI;
import com.raldarel.android.senukai.services.retry.RetryWithDelay;

import com.squareup.sqlbrite.BriteDatabase;
import javax.inject.Provider;

import java.util.Objects;

public final class RepositoryModule_ProvideCategoriesRepositoryFactory implements Provider {
    public final Provider<MobileAPI> apiProvider;
    public final Provider<RetryWithDelay> delayProvider;
    public final Provider<BriteDatabase> dependencyProvider;
    public final RepositoryModule module;

    /**
     * Providers are given in the module method's order (database, API, delay strategy) and stored
     * under their matching field names.
     */
    public RepositoryModule_ProvideCategoriesRepositoryFactory(RepositoryModule repositoryModule, Provider<BriteDatabase> provider, Provider<MobileAPI> provider2, Provider<RetryWithDelay> provider3) {
        this.module = repositoryModule;
        this.dependencyProvider = provider;
        this.apiProvider = provider2;
        this.delayProvider = provider3;
    }

    public static RepositoryModule_ProvideCategoriesRepositoryFactory create(RepositoryModule repositoryModule, Provider<BriteDatabase> provider, Provider<MobileAPI> provider2, Provider<RetryWithDelay> provider3) {
        return new RepositoryModule_ProvideCategoriesRepositoryFactory(repositoryModule, provider, provider2, provider3);
    }

    /**
     * Builds the repository from ready values without a Provider. A null from the module method
     * becomes a NullPointerException with this message.
     */
    public static CategoriesRepository provideCategoriesRepository(RepositoryModule repositoryModule, BriteDatabase appDatabase, MobileAPI mobileAPI, RetryWithDelay retryWithDelay) {
        return Objects.requireNonNull(repositoryModule.provideCategoriesRepository(appDatabase, mobileAPI, retryWithDelay), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public CategoriesRepository get() {
        // Each provider is asked for a value here, at request time, rather than in the
        // constructor.
        return provideCategoriesRepository(this.module, this.dependencyProvider.get(), this.apiProvider.get(), this.delayProvider.get());
    }
}
