/*
 * Builds SmartNetRepository objects on demand. The module and three providers are kept in final
 * fields, and each get() fetches a BriteDatabase, a MobileAPI and a RetryWithDelay and passes them
 * through provideSmartNetRepository to the module's factory method.
 */
package com.raldarel.android.senukai.data.repository;

import com.raldarel.android.senukai.services.MobileAPI;
import com.raldarel.android.senukai.services.retry.RetryWithDelay;

import com.squareup.sqlbrite.BriteDatabase;
import javax.inject.Provider;

import java.util.Objects;

public final class RepositoryModule_ProvideSmartNetRepositoryFactory implements Provider<SmartNetRepository> {
  public final RepositoryModule module;

  public final Provider<BriteDatabase> databaseProvider;

  public final Provider<MobileAPI> mobileApiProvider;

  public final Provider<RetryWithDelay> retryWithDelayProvider;

  public RepositoryModule_ProvideSmartNetRepositoryFactory(RepositoryModule module,
      Provider<BriteDatabase> databaseProvider, Provider<MobileAPI> mobileApiProvider,
      Provider<RetryWithDelay> retryWithDelayProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.mobileApiProvider = mobileApiProvider;
    this.retryWithDelayProvider = retryWithDelayProvider;
  }

  /**
   * Each call queries the three providers afresh and in declaration order; this class keeps no
   * instance.
   */
  @Override
  public SmartNetRepository get() {
    return provideSmartNetRepository(module, databaseProvider.get(), mobileApiProvider.get(), retryWithDelayProvider.get());
  }

  public static RepositoryModule_ProvideSmartNetRepositoryFactory create(RepositoryModule module,
      Provider<BriteDatabase> databaseProvider, Provider<MobileAPI> mobileApiProvider,
      Provider<RetryWithDelay> retryWithDelayProvider) {
    return new RepositoryModule_ProvideSmartNetRepositoryFactory(module, databaseProvider, mobileApiProvider, retryWithDelayProvider);
  }

  public static SmartNetRepository provideSmartNetRepository(RepositoryModule instance,
      BriteDatabase database, MobileAPI mobileApi, RetryWithDelay retryWithDelay) {
    // requireNonNull turns a null from the module into a NullPointerException with this message
    // instead of returning it.
    return Objects.requireNonNull(instance.provideSmartNetRepository(database, mobileApi, retryWithDelay), "Cannot return null from a non-@Nullable @Provides method");
  }
}
