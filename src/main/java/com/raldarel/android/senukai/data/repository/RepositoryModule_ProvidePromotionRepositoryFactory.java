/*
 * Acts as a Dagger Provider for PromotionRepository. It keeps providers for the database,
 * MobileAPI and RetryWithDelay, and on each get() resolves them and calls
 * RepositoryModule.providePromotionRepository. The RetryWithDelay it supplies becomes the strategy
 * PromotionRepository attaches with retryWhen to every promotion request.
 */
package com.raldarel.android.senukai.data.repository;

import com.raldarel.android.senukai.services.MobileAPI;
import com.raldarel.android.senukai.services.retry.RetryWithDelay;

import com.squareup.sqlbrite.BriteDatabase;
import javax.inject.Provider;

import java.util.Objects;

public final class RepositoryModule_ProvidePromotionRepositoryFactory implements Provider {
    public final Provider<MobileAPI> apiProvider;
    public final Provider<RetryWithDelay> delayProvider;
    public final Provider<BriteDatabase> dependencyProvider;
    public final RepositoryModule module;

    /**
     * The order (database, API, delay strategy) matches providePromotionRepository, which get()
     * follows.
     */
    public RepositoryModule_ProvidePromotionRepositoryFactory(RepositoryModule repositoryModule, Provider<BriteDatabase> provider, Provider<MobileAPI> provider2, Provider<RetryWithDelay> provider3) {
        this.module = repositoryModule;
        this.dependencyProvider = provider;
        this.apiProvider = provider2;
        this.delayProvider = provider3;
    }

    public static RepositoryModule_ProvidePromotionRepositoryFactory create(RepositoryModule repositoryModule, Provider<BriteDatabase> provider, Provider<MobileAPI> provider2, Provider<RetryWithDelay> provider3) {
        return new RepositoryModule_ProvidePromotionRepositoryFactory(repositoryModule, provider, provider2, provider3);
    }

    /**
     * Callable with concrete values instead of Providers. A null result is rejected with a
     * NullPointerException carrying this message.
     */
    public static PromotionRepository providePromotionRepository(RepositoryModule repositoryModule, BriteDatabase appDatabase, MobileAPI mobileAPI, RetryWithDelay retryWithDelay) {
        return Objects.requireNonNull(repositoryModule.providePromotionRepository(appDatabase, mobileAPI, retryWithDelay), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PromotionRepository get() {
        // Dependencies are resolved only here, so each request builds a new PromotionRepository
        // with whatever the providers return at that moment.
        return providePromotionRepository(this.module, this.dependencyProvider.get(), this.apiProvider.get(), this.delayProvider.get());
    }
}
