/*
 * Creates SupportRepository objects by combining a RepositoryModule with providers for the
 * database, the MobileAPI, Prefs and a RetryWithDelay. Construction only stores these references.
 * get() resolves all four providers at call time and routes the values through
 * provideSupportRepository, which calls the module and refuses to pass on null.
 */
package com.raldarel.android.senukai.data.repository;

import com.raldarel.android.senukai.services.MobileAPI;
import com.raldarel.android.senukai.services.retry.RetryWithDelay;
import com.raldarel.android.senukai.utils.Prefs;

import com.squareup.sqlbrite.BriteDatabase;
import javax.inject.Provider;

import java.util.Objects;

public final class RepositoryModule_ProvideSupportRepositoryFactory implements Provider<SupportRepository> {
  public final RepositoryModule module;

  public final Provider<BriteDatabase> databaseProvider;

  public final Provider<MobileAPI> mobileApiProvider;

  public final Provider<Prefs> prefsProvider;

  public final Provider<RetryWithDelay> retryWithDelayProvider;

  public RepositoryModule_ProvideSupportRepositoryFactory(RepositoryModule module,
      Provider<BriteDatabase> databaseProvider, Provider<MobileAPI> mobileApiProvider,
      Provider<Prefs> prefsProvider, Provider<RetryWithDelay> retryWithDelayProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.mobileApiProvider = mobileApiProvider;
    this.prefsProvider = prefsProvider;
    this.retryWithDelayProvider = retryWithDelayProvider;
  }

  /**
   * Java evaluates arguments left to right, so the providers are asked in the order database, API,
   * prefs, then retry helper. A provider that throws stops the later ones from being asked.
   */
  @Override
  public SupportRepository get() {
    return provideSupportRepository(module, databaseProvider.get(), mobileApiProvider.get(), prefsProvider.get(), retryWithDelayProvider.get());
  }

  public static RepositoryModule_ProvideSupportRepositoryFactory create(RepositoryModule module,
      Provider<BriteDatabase> databaseProvider, Provider<MobileAPI> mobileApiProvider,
      Provider<Prefs> prefsProvider, Provider<RetryWithDelay> retryWithDelayProvider) {
    return new RepositoryModule_ProvideSupportRepositoryFactory(module, databaseProvider, mobileApiProvider, prefsProvider, retryWithDelayProvider);
  }

  public static SupportRepository provideSupportRepository(RepositoryModule instance,
      BriteDatabase database, MobileAPI mobileApi, Prefs prefs, RetryWithDelay retryWithDelay) {
    // The message becomes part of the NullPointerException raised when the module returns null.
    return Objects.requireNonNull(instance.provideSupportRepository(database, mobileApi, prefs, retryWithDelay), "Cannot return null from a non-@Nullable @Provides method");
  }
}
