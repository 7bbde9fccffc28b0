/*
 * Acts as a Dagger Provider for CartRepository. It keeps the module plus one provider each for the
 * database, MobileAPI, Prefs and CartRetryStrategy. On every get() it asks each provider for a
 * value and passes all four to RepositoryModule.provideCartRepository, so nothing is resolved or
 * cached until a repository is requested.
 */
package com.raldarel.android.senukai.data.repository;

import com.raldarel.android.senukai.services.MobileAPI;
import com.raldarel.android.senukai.services.retry.CartRetryStrategy;
import com.raldarel.android.senukai.utils.Prefs;

import com.squareup.sqlbrite.BriteDatabase;
import javax.inject.Provider;

import java.util.Objects;

public final class RepositoryModule_ProvideCartRepositoryFactory implements Provider {
    public final RepositoryModule module;
    public final Provider<MobileAPI> apiProvider;
    public final Provider<BriteDatabase> dependencyProvider;
    public final Provider<Prefs> prefsProvider;
    public final Provider<CartRetryStrategy> strategyProvider;

    /**
     * Parameter order matches provideCartRepository (database, API, Prefs, strategy); get() passes
     * the fields back in that same order.
     */
    public RepositoryModule_ProvideCartRepositoryFactory(RepositoryModule repositoryModule, Provider<BriteDatabase> provider, Provider<MobileAPI> provider2, Provider<Prefs> provider3, Provider<CartRetryStrategy> provider4) {
        this.module = repositoryModule;
        this.dependencyProvider = provider;
        this.apiProvider = provider2;
        this.prefsProvider = provider3;
        this.strategyProvider = provider4;
    }

    public static RepositoryModule_ProvideCartRepositoryFactory create(RepositoryModule repositoryModule, Provider<BriteDatabase> provider, Provider<MobileAPI> provider2, Provider<Prefs> provider3, Provider<CartRetryStrategy> provider4) {
        return new RepositoryModule_ProvideCartRepositoryFactory(repositoryModule, provider, provider2, provider3, provider4);
    }

    /**
     * Usable directly with concrete values. It enforces the binding's non-null rule by throwing a
     * NullPointerException with this message if the module returns null.
     */
    public static CartRepository provideCartRepository(RepositoryModule repositoryModule, BriteDatabase appDatabase, MobileAPI mobileAPI, Prefs prefs, CartRetryStrategy cartRetryStrategy) {
        return Objects.requireNonNull(repositoryModule.provideCartRepository(appDatabase, mobileAPI, prefs, cartRetryStrategy), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public CartRepository get() {
        // The four provider calls run left to right before the module method runs, so a failure in
        // any provider stops the repository from being built.
        return provideCartRepository(this.module, this.dependencyProvider.get(), this.apiProvider.get(), this.prefsProvider.get(), this.strategyProvider.get());
    }
}
