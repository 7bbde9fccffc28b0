/*
 * Supplies ARModelRepository instances to Dagger by forwarding a Context from its provider to
 * RepositoryModule.provideARModelRepository. Each get() asks the context provider again and builds
 * a new repository through the module.
 */
package com.raldarel.android.senukai.data.repository;

import android.content.Context;

import javax.inject.Provider;

import java.util.Objects;

public final class RepositoryModule_ProvideARModelRepositoryFactory implements Provider {
    public final RepositoryModule module;
    public final Provider<Context> contextProvider;

    public RepositoryModule_ProvideARModelRepositoryFactory(RepositoryModule module, Provider<Context> provider) {
        this.module = module;
        this.contextProvider = provider;
    }

    public static RepositoryModule_ProvideARModelRepositoryFactory create(RepositoryModule module, Provider<Context> provider) {
        return new RepositoryModule_ProvideARModelRepositoryFactory(module, provider);
    }

    public static ARModelRepository provideARModelRepository(RepositoryModule module, Context context) {
        ARModelRepository repository = module.provideARModelRepository(context);
        // Dagger treats the module method as non-null. A null result fails here with a
        // NullPointerException at injection time, instead of later where the repository is used.
        Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }

    @Override
    public ARModelRepository get() {
        return provideARModelRepository(module, contextProvider.get());
    }
}
