/*
 * Acts as a Dagger Provider that builds an AddressRepository. It pulls a database, a MobileAPI and
 * an AddressRetryStrategy from three providers and passes them to
 * RepositoryModule.provideAddressRepository. The providers are queried only inside get(), so their
 * values are fetched on each request rather than when the factory is created.
 */
package com.raldarel.android.senukai.data.repository;

import com.raldarel.android.senukai.services.MobileAPI;
import com.raldarel.android.senukai.services.retry.AddressRetryStrategy;

import com.squareup.sqlbrite.BriteDatabase;
import javax.inject.Provider;

import java.util.Objects;

/**
 * Each get() builds a new AddressRepository, because neither this class nor the module method
 * caches the result.
 */
public final class RepositoryModule_ProvideAddressRepositoryFactory implements Provider {
    public final RepositoryModule module;
    public final Provider<MobileAPI> apiProvider;
    public final Provider<BriteDatabase> dependencyProvider;
    public final Provider<AddressRetryStrategy> strategyProvider;

    /**
     * The providers arrive in the module method's parameter order (database, API, strategy), which
     * get() follows when it reads them back.
     */
    public RepositoryModule_ProvideAddressRepositoryFactory(RepositoryModule repositoryModule, Provider<BriteDatabase> provider, Provider<MobileAPI> provider2, Provider<AddressRetryStrategy> provider3) {
        this.module = repositoryModule;
        this.dependencyProvider = provider;
        this.apiProvider = provider2;
        this.strategyProvider = provider3;
    }

    public static RepositoryModule_ProvideAddressRepositoryFactory create(RepositoryModule repositoryModule, Provider<BriteDatabase> provider, Provider<MobileAPI> provider2, Provider<AddressRetryStrategy> provider3) {
        return new RepositoryModule_ProvideAddressRepositoryFactory(repositoryModule, provider, provider2, provider3);
    }

    /**
     * Static entry point that lets a caller who already holds the values build the repository
     * without a Provider. A null from the module throws a NullPointerException with this message.
     */
    public static AddressRepository provideAddressRepository(RepositoryModule repositoryModule, BriteDatabase appDatabase, MobileAPI mobileAPI, AddressRetryStrategy addressRetryStrategy) {
        return Objects.requireNonNull(repositoryModule.provideAddressRepository(appDatabase, mobileAPI, addressRetryStrategy), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AddressRepository get() {
        return provideAddressRepository(this.module, this.dependencyProvider.get(), this.apiProvider.get(), this.strategyProvider.get());
    }
}
