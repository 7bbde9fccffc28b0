/*
 * Supplies a PrivacyPresenter by resolving an AnalyticsLogger, a Dispatcher and a UserRepository
 * and passing them to AccountInjection.AccountModule.providePrivacyPresenter. get() performs the
 * lookups, and the static providePrivacyPresenter does the module call and its null check, so a
 * module method returning null stops injection with a NullPointerException carrying a fixed
 * message.
 */
package com.raldarel.android.senukai.ui.account;

import com.raldarel.android.senukai.data.repository.UserRepository;
import com.raldarel.android.senukai.ui.account.profile.PrivacyPresenter;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;
import java.util.Objects;
import javax.inject.Provider;

/**
 * Factory for the AccountModule binding. Its dependencies are looked up afresh on every get().
 */
public final class AccountInjection_AccountModule_ProvidePrivacyPresenterFactory implements Provider<PrivacyPresenter> {
  /**
   * The same module instance is used by every get() call; the factory keeps no other state besides
   * the providers.
   */
  public final AccountInjection.AccountModule module;

  public final Provider<AnalyticsLogger> analyticsLoggerProvider;

  public final Provider<Dispatcher> dispatcherProvider;

  public final Provider<UserRepository> userRepositoryProvider;

  public AccountInjection_AccountModule_ProvidePrivacyPresenterFactory(AccountInjection.AccountModule module, Provider<AnalyticsLogger> analyticsLoggerProvider, Provider<Dispatcher> dispatcherProvider, Provider<UserRepository> userRepositoryProvider) {
    this.module = module;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public PrivacyPresenter get() {
    // Three provider lookups per call, in parameter order; if the dispatcher provider throws, the
    // repository provider is never asked.
    return providePrivacyPresenter(module, analyticsLoggerProvider.get(), dispatcherProvider.get(), userRepositoryProvider.get());
  }

  public static AccountInjection_AccountModule_ProvidePrivacyPresenterFactory create(AccountInjection.AccountModule module, Provider<AnalyticsLogger> analyticsLoggerProvider, Provider<Dispatcher> dispatcherProvider, Provider<UserRepository> userRepositoryProvider) {
    return new AccountInjection_AccountModule_ProvidePrivacyPresenterFactory(module, analyticsLoggerProvider, dispatcherProvider, userRepositoryProvider);
  }

  /**
   * Arguments are forwarded unchecked; only the presenter returned by the module must be non-null.
   */
  public static PrivacyPresenter providePrivacyPresenter(AccountInjection.AccountModule instance, AnalyticsLogger analyticsLogger, Dispatcher dispatcher, UserRepository userRepository) {
    return Objects.requireNonNull(instance.providePrivacyPresenter(analyticsLogger, dispatcher, userRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
