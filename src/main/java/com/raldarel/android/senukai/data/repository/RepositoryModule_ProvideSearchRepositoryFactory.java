/*
 * Supplies SearchRepository instances on request by pairing a RepositoryModule with one Provider
 * per dependency. The constructor and create only store the module and the five providers. Each
 * get() pulls a database, a MobileAPI, a RetailApi, a ScannerRetryStrategy and Features from those
 * providers. It hands them to the static provideSearchRepository, which delegates to the module
 * and rejects a null result.
 */
package com.raldarel.android.senukai.data.repository;

import com.raldarel.android.senukai.services.MobileAPI;
import com.raldarel.android.senukai.services.RetailApi;
import com.raldarel.android.senukai.services.retry.ScannerRetryStrategy;
import com.raldarel.android.senukai.utils.Features;

import com.squareup.sqlbrite.BriteDatabase;
import javax.inject.Provider;

import java.util.Objects;

public final class RepositoryModule_ProvideSearchRepositoryFactory implements Provider<SearchRepository> {
  public final RepositoryModule module;

  public final Provider<BriteDatabase> databaseProvider;

  public final Provider<MobileAPI> mobileApiProvider;

  public final Provider<RetailApi> retailApiProvider;

  public final Provider<ScannerRetryStrategy> scannerRetryStrategyProvider;

  public final Provider<Features> featuresProvider;

  public RepositoryModule_ProvideSearchRepositoryFactory(RepositoryModule module,
      Provider<BriteDatabase> databaseProvider, Provider<MobileAPI> mobileApiProvider,
      Provider<RetailApi> retailApiProvider,
      Provider<ScannerRetryStrategy> scannerRetryStrategyProvider,
      Provider<Features> featuresProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.mobileApiProvider = mobileApiProvider;
    this.retailApiProvider = retailApiProvider;
    this.scannerRetryStrategyProvider = scannerRetryStrategyProvider;
    this.featuresProvider = featuresProvider;
  }

  /**
   * Nothing is cached here. Every call asks all five providers again, in argument order from
   * database to features, so whether the result is shared or fresh depends on those providers and
   * on the module.
   */
  @Override
  public SearchRepository get() {
    return provideSearchRepository(module, databaseProvider.get(), mobileApiProvider.get(), retailApiProvider.get(), scannerRetryStrategyProvider.get(), featuresProvider.get());
  }

  public static RepositoryModule_ProvideSearchRepositoryFactory create(
      RepositoryModule module, Provider<BriteDatabase> databaseProvider,
      Provider<MobileAPI> mobileApiProvider, Provider<RetailApi> retailApiProvider,
      Provider<ScannerRetryStrategy> scannerRetryStrategyProvider,
      Provider<Features> featuresProvider) {
    return new RepositoryModule_ProvideSearchRepositoryFactory(module, databaseProvider, mobileApiProvider, retailApiProvider, scannerRetryStrategyProvider, featuresProvider);
  }

  public static SearchRepository provideSearchRepository(RepositoryModule instance,
      BriteDatabase database, MobileAPI mobileApi, RetailApi retailApi,
      ScannerRetryStrategy scannerRetryStrategy, Features features) {
    // A null from the module's method becomes a NullPointerException carrying this message, so
    // callers of get() always receive a non-null repository.
    return Objects.requireNonNull(instance.provideSearchRepository(database, mobileApi, retailApi, scannerRetryStrategy, features), "Cannot return null from a non-@Nullable @Provides method");
  }
}
