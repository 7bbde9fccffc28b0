/*
 * Supplies UserRepository instances whose module method takes six dependencies: a BriteDatabase,
 * MobileOAuth, Prefs, a UserRetryStrategy, an UrbanAirshipRetryStrategy and an
 * UrbanAirshipRepository. The constructor and create only record the module and the six providers.
 * get() resolves them all and passes them to provideUserRepository, which forwards to the module
 * and throws NullPointerException if it returns null. Because one input is itself a repository,
 * obtaining a UserRepository also obtains an UrbanAirshipRepository through its provider.
 */
package com.raldarel.android.senukai.data.repository;

import com.raldarel.android.senukai.services.MobileOAuth;
import com.raldarel.android.senukai.services.retry.UrbanAirshipRetryStrategy;
import com.raldarel.android.senukai.services.retry.UserRetryStrategy;
import com.raldarel.android.senukai.utils.Prefs;

import com.squareup.sqlbrite.BriteDatabase;
import javax.inject.Provider;

import java.util.Objects;

public final class RepositoryModule_ProvideUserRepositoryFactory implements Provider<UserRepository> {
  public final RepositoryModule module;

  public final Provider<BriteDatabase> databaseProvider;

  public final Provider<MobileOAuth> mobileOAuthProvider;

  public final Provider<Prefs> prefsProvider;

  public final Provider<UserRetryStrategy> userRetryStrategyProvider;

  public final Provider<UrbanAirshipRetryStrategy> urbanAirshipRetryStrategyProvider;

  /**
   * Building a UserRepository requires this provider to yield an UrbanAirshipRepository, so that
   * repository must be available wherever this factory is wired.
   */
  public final Provider<UrbanAirshipRepository> urbanAirshipRepositoryProvider;

  public RepositoryModule_ProvideUserRepositoryFactory(RepositoryModule module,
      Provider<BriteDatabase> databaseProvider, Provider<MobileOAuth> mobileOAuthProvider,
      Provider<Prefs> prefsProvider, Provider<UserRetryStrategy> userRetryStrategyProvider,
      Provider<UrbanAirshipRetryStrategy> urbanAirshipRetryStrategyProvider,
      Provider<UrbanAirshipRepository> urbanAirshipRepositoryProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.mobileOAuthProvider = mobileOAuthProvider;
    this.prefsProvider = prefsProvider;
    this.userRetryStrategyProvider = userRetryStrategyProvider;
    this.urbanAirshipRetryStrategyProvider = urbanAirshipRetryStrategyProvider;
    this.urbanAirshipRepositoryProvider = urbanAirshipRepositoryProvider;
  }

  /**
   * Makes six provider lookups per call, in parameter order from database to
   * urbanAirshipRepository; nothing is cached between calls.
   */
  @Override
  public UserRepository get() {
    return provideUserRepository(module, databaseProvider.get(), mobileOAuthProvider.get(), prefsProvider.get(), userRetryStrategyProvider.get(), urbanAirshipRetryStrategyProvider.get(), urbanAirshipRepositoryProvider.get());
  }

  public static RepositoryModule_ProvideUserRepositoryFactory create(RepositoryModule module,
      Provider<BriteDatabase> databaseProvider, Provider<MobileOAuth> mobileOAuthProvider,
      Provider<Prefs> prefsProvider, Provider<UserRetryStrategy> userRetryStrategyProvider,
      Provider<UrbanAirshipRetryStrategy> urbanAirshipRetryStrategyProvider,
      Provider<UrbanAirshipRepository> urbanAirshipRepositoryProvider) {
    return new RepositoryModule_ProvideUserRepositoryFactory(module, databaseProvider, mobileOAuthProvider, prefsProvider, userRetryStrategyProvider, urbanAirshipRetryStrategyProvider, urbanAirshipRepositoryProvider);
  }

  /**
   * Static, so callers that already hold the values can skip the providers; the null check below
   * still applies.
   */
  public static UserRepository provideUserRepository(RepositoryModule instance, BriteDatabase database,
      MobileOAuth mobileOAuth, Prefs prefs, UserRetryStrategy userRetryStrategy,
      UrbanAirshipRetryStrategy urbanAirshipRetryStrategy,
      UrbanAirshipRepository urbanAirshipRepository) {
    return Objects.requireNonNull(instance.provideUserRepository(database, mobileOAuth, prefs, userRetryStrategy, urbanAirshipRetryStrategy, urbanAirshipRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
