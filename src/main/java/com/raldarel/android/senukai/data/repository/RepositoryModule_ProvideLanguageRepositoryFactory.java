/*
 * Acts as a Dagger Provider for LanguageRepository, which needs only a MobileAPI and a
 * RetryWithDelay and no database. get() resolves both providers and passes them to
 * RepositoryModule.provideLanguageRepository, returning a new repository on each call.
 */
package com.raldarel.android.senukai.data.repository;

import com.raldarel.android.senukai.services.MobileAPI;
import com.raldarel.android.senukai.services.retry.RetryWithDelay;

import javax.inject.Provider;

import java.util.Objects;

public final class RepositoryModule_ProvideLanguageRepositoryFactory implements Provider {
    public final Provider<MobileAPI> apiProvider;
    public final Provider<RetryWithDelay> delayProvider;
    public final RepositoryModule module;

    /**
     * Order is API first, then the delay strategy, matching provideLanguageRepository.
     */
    public RepositoryModule_ProvideLanguageRepositoryFactory(RepositoryModule repositoryModule, Provider<MobileAPI> provider, Provider<RetryWithDelay> provider2) {
        this.module = repositoryModule;
        this.apiProvider = provider;
        this.delayProvider = provider2;
    }

    public static RepositoryModule_ProvideLanguageRepositoryFactory create(RepositoryModule repositoryModule, Provider<MobileAPI> provider, Provider<RetryWithDelay> provider2) {
        return new RepositoryModule_ProvideLanguageRepositoryFactory(repositoryModule, provider, provider2);
    }

    /**
     * Callable with concrete values. A null from the module method becomes a NullPointerException
     * with this message.
     */
    public static LanguageRepository provideLanguageRepository(RepositoryModule repositoryModule, MobileAPI mobileAPI, RetryWithDelay retryWithDelay) {
        return Objects.requireNonNull(repositoryModule.provideLanguageRepository(mobileAPI, retryWithDelay), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public LanguageRepository get() {
        return provideLanguageRepository(this.module, this.apiProvider.get(), this.delayProvider.get());
    }
}
