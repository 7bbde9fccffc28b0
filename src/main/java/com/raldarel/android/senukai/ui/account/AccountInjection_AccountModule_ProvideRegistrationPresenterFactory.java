/*
 * Supplies a RegistrationPresenter by resolving an AnalyticsLogger, a UserRepository and a
 * Features object and handing them to AccountInjection.AccountModule.provideRegistrationPresenter.
 * get() gathers the three values and the static provideRegistrationPresenter makes the module
 * call, rejecting a null presenter with a NullPointerException, so both paths give the same
 * guarantee.
 */
package com.raldarel.android.senukai.ui.account;

import com.raldarel.android.senukai.data.repository.UserRepository;
import com.raldarel.android.senukai.ui.account.registration.RegistrationPresenter;
import com.raldarel.android.senukai.utils.Features;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import java.util.Objects;
import javax.inject.Provider;

/**
 * Factory for the AccountModule binding. Its dependencies are looked up afresh on every get().
 */
public final class AccountInjection_AccountModule_ProvideRegistrationPresenterFactory implements Provider<RegistrationPresenter> {
  public final AccountInjection.AccountModule module;

  public final Provider<AnalyticsLogger> analyticsLoggerProvider;

  public final Provider<UserRepository> userRepositoryProvider;

  /**
   * Features is resolved on each get() like the other dependencies, so the presenter receives
   * whatever instance the provider returns at that moment.
   */
  public final Provider<Features> featuresProvider;

  public AccountInjection_AccountModule_ProvideRegistrationPresenterFactory(AccountInjection.AccountModule module, Provider<AnalyticsLogger> analyticsLoggerProvider, Provider<UserRepository> userRepositoryProvider, Provider<Features> featuresProvider) {
    this.module = module;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public RegistrationPresenter get() {
    // Lookups run logger, repository, features; an exception from any provider skips the remaining
    // lookups and the module call.
    return provideRegistrationPresenter(module, analyticsLoggerProvider.get(), userRepositoryProvider.get(), featuresProvider.get());
  }

  public static AccountInjection_AccountModule_ProvideRegistrationPresenterFactory create(AccountInjection.AccountModule module, Provider<AnalyticsLogger> analyticsLoggerProvider, Provider<UserRepository> userRepositoryProvider, Provider<Features> featuresProvider) {
    return new AccountInjection_AccountModule_ProvideRegistrationPresenterFactory(module, analyticsLoggerProvider, userRepositoryProvider, featuresProvider);
  }

  /**
   * Usable without the factory when the three objects are already at hand; the returned value is
   * still null-checked.
   */
  public static RegistrationPresenter provideRegistrationPresenter(AccountInjection.AccountModule instance, AnalyticsLogger analyticsLogger, UserRepository userRepository, Features features) {
    return Objects.requireNonNull(instance.provideRegistrationPresenter(analyticsLogger, userRepository, features), "Cannot return null from a non-@Nullable @Provides method");
  }
}
