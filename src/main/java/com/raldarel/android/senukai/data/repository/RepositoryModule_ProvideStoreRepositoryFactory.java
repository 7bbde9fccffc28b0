/*
 * Produces StoreRepository instances by forwarding a BriteDatabase, a MobileAPI, a RetryWithDelay
 * and a Gson, each taken from its own Provider, to the module's provideStoreRepository. The static
 * create and the constructor only capture the module and the providers; all lookups happen later,
 * inside get().
 */
package com.raldarel.android.senukai.data.repository;

import com.google.gson.Gson;
import com.raldarel.android.senukai.services.MobileAPI;
import com.raldarel.android.senukai.services.retry.RetryWithDelay;

import com.squareup.sqlbrite.BriteDatabase;
import javax.inject.Provider;

import java.util.Objects;

public final class RepositoryModule_ProvideStoreRepositoryFactory implements Provider<StoreRepository> {
  public final RepositoryModule module;

  public final Provider<BriteDatabase> databaseProvider;

  public final Provider<MobileAPI> mobileApiProvider;

  public final Provider<RetryWithDelay> retryWithDelayProvider;

  public final Provider<Gson> gsonProvider;

  public RepositoryModule_ProvideStoreRepositoryFactory(RepositoryModule module,
      Provider<BriteDatabase> databaseProvider, Provider<MobileAPI> mobileApiProvider,
      Provider<RetryWithDelay> retryWithDelayProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.mobileApiProvider = mobileApiProvider;
    this.retryWithDelayProvider = retryWithDelayProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * A fresh round of provider lookups runs on every call, so whether repeated calls share one
   * repository depends on the providers and the module.
   */
  @Override
  public StoreRepository get() {
    return provideStoreRepository(module, databaseProvider.get(), mobileApiProvider.get(), retryWithDelayProvider.get(), gsonProvider.get());
  }

  public static RepositoryModule_ProvideStoreRepositoryFactory create(RepositoryModule module,
      Provider<BriteDatabase> databaseProvider, Provider<MobileAPI> mobileApiProvider,
      Provider<RetryWithDelay> retryWithDelayProvider, Provider<Gson> gsonProvider) {
    return new RepositoryModule_ProvideStoreRepositoryFactory(module, databaseProvider, mobileApiProvider, retryWithDelayProvider, gsonProvider);
  }

  /**
   * Usable without a factory instance. Throws NullPointerException with the message below if the
   * module yields null.
   */
  public static StoreRepository provideStoreRepository(RepositoryModule instance,
      BriteDatabase database, MobileAPI mobileApi, RetryWithDelay retryWithDelay, Gson gson) {
    return Objects.requireNonNull(instance.provideStoreRepository(database, mobileApi, retryWithDelay, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
