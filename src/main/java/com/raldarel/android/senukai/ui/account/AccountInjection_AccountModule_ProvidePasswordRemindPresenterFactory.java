/*
 * Supplies a PasswordRemindPresenter built by
 * AccountInjection.AccountModule.providePasswordRemindPresenter from an AnalyticsLogger and a
 * UserRepository. get() resolves the two providers and hands the results to the static
 * providePasswordRemindPresenter, whose non-null check means a module method returning null fails
 * at injection time with a NullPointerException.
 */
package com.raldarel.android.senukai.ui.account;

import com.raldarel.android.senukai.data.repository.UserRepository;
import com.raldarel.android.senukai.ui.account.password.PasswordRemindPresenter;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import java.util.Objects;
import javax.inject.Provider;

/**
 * Factory for the AccountModule binding. Its dependencies are looked up afresh on every get().
 */
public final class AccountInjection_AccountModule_ProvidePasswordRemindPresenterFactory implements Provider<PasswordRemindPresenter> {
  public final AccountInjection.AccountModule module;

  /**
   * Held as a provider, so the logger is looked up each time get() runs rather than once at
   * construction.
   */
  public final Provider<AnalyticsLogger> analyticsLoggerProvider;

  public final Provider<UserRepository> userRepositoryProvider;

  public AccountInjection_AccountModule_ProvidePasswordRemindPresenterFactory(AccountInjection.AccountModule module, Provider<AnalyticsLogger> analyticsLoggerProvider, Provider<UserRepository> userRepositoryProvider) {
    this.module = module;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public PasswordRemindPresenter get() {
    // AnalyticsLogger is resolved before UserRepository; an exception from either aborts the call
    // before the module is invoked.
    return providePasswordRemindPresenter(module, analyticsLoggerProvider.get(), userRepositoryProvider.get());
  }

  /**
   * Equivalent to the constructor; the references are stored as given.
   */
  public static AccountInjection_AccountModule_ProvidePasswordRemindPresenterFactory create(AccountInjection.AccountModule module, Provider<AnalyticsLogger> analyticsLoggerProvider, Provider<UserRepository> userRepositoryProvider) {
    return new AccountInjection_AccountModule_ProvidePasswordRemindPresenterFactory(module, analyticsLoggerProvider, userRepositoryProvider);
  }

  public static PasswordRemindPresenter providePasswordRemindPresenter(AccountInjection.AccountModule instance, AnalyticsLogger analyticsLogger, UserRepository userRepository) {
    return Objects.requireNonNull(instance.providePasswordRemindPresenter(analyticsLogger, userRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
