/*
 * Acts as a Dagger Provider for ProductRepository, the widest binding in this package, with six
 * dependencies: database, MobileAPI, Prefs, Gson, RetryUnauthorized and Features. get() resolves
 * every provider and passes the values to RepositoryModule.provideProductRepository, returning a
 * new repository each time. The list repository factory also calls through this binding whenever
 * it builds a ListRepository.
 */
package com.raldarel.android.senukai.data.repository;

import com.google.gson.Gson;
import com.raldarel.android.senukai.services.MobileAPI;
import com.raldarel.android.senukai.services.retry.RetryUnauthorized;
import com.raldarel.android.senukai.utils.Features;
import com.raldarel.android.senukai.utils.Prefs;

import com.squareup.sqlbrite.BriteDatabase;
import javax.inject.Provider;

import java.util.Objects;

public final class RepositoryModule_ProvideProductRepositoryFactory implements Provider {
    public final Provider<MobileAPI> apiProvider;
    public final Provider<BriteDatabase> dependencyProvider;
    public final Provider<Features> featuresProvider;
    public final Provider<Gson> gsonProvider;
    public final RepositoryModule module;
    public final Provider<Prefs> prefsProvider;
    public final Provider<RetryUnauthorized> unauthorizedProvider;

    /**
     * The six providers arrive in provideProductRepository's parameter order. Several share shapes
     * only through Provider, so the field each one is stored in is what keeps get() passing them
     * in the right order.
     */
    public RepositoryModule_ProvideProductRepositoryFactory(RepositoryModule repositoryModule, Provider<BriteDatabase> provider, Provider<MobileAPI> provider2, Provider<Prefs> provider3, Provider<Gson> provider4, Provider<RetryUnauthorized> provider5, Provider<Features> provider6) {
        this.module = repositoryModule;
        this.dependencyProvider = provider;
        this.apiProvider = provider2;
        this.prefsProvider = provider3;
        this.gsonProvider = provider4;
        this.unauthorizedProvider = provider5;
        this.featuresProvider = provider6;
    }

    public static RepositoryModule_ProvideProductRepositoryFactory create(RepositoryModule repositoryModule, Provider<BriteDatabase> provider, Provider<MobileAPI> provider2, Provider<Prefs> provider3, Provider<Gson> provider4, Provider<RetryUnauthorized> provider5, Provider<Features> provider6) {
        return new RepositoryModule_ProvideProductRepositoryFactory(repositoryModule, provider, provider2, provider3, provider4, provider5, provider6);
    }

    /**
     * Static entry point for concrete values. It turns a null from the module into a
     * NullPointerException with this message, upholding the non-null binding.
     */
    public static ProductRepository provideProductRepository(RepositoryModule repositoryModule, BriteDatabase appDatabase, MobileAPI mobileAPI, Prefs prefs, Gson gson, RetryUnauthorized retryUnauthorized, Features features) {
        return Objects.requireNonNull(repositoryModule.provideProductRepository(appDatabase, mobileAPI, prefs, gson, retryUnauthorized, features), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ProductRepository get() {
        // The six provider calls run left to right before the module method is invoked; an
        // exception in any of them stops construction.
        return provideProductRepository(this.module, this.dependencyProvider.get(), this.apiProvider.get(), this.prefsProvider.get(), this.gsonProvider.get(), this.unauthorizedProvider.get(), this.featuresProvider.get());
    }
}
