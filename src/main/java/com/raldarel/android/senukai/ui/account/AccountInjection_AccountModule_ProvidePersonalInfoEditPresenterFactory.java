/*
 * Supplies a PersonalInfoEditPresenter from
 * AccountInjection.AccountModule.providePersonalInfoEditPresenter, feeding it an AnalyticsLogger,
 * a Dispatcher and a UserRepository taken from three providers. The instance get() and the static
 * providePersonalInfoEditPresenter form one path: get() does the lookups, and the static method
 * calls the module and rejects a null result with a NullPointerException.
 */
package com.raldarel.android.senukai.ui.account;

import com.raldarel.android.senukai.data.repository.UserRepository;
import com.raldarel.android.senukai.ui.account.profile.PersonalInfoEditPresenter;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;
import java.util.Objects;
import javax.inject.Provider;

/**
 * Factory for the AccountModule binding. Its dependencies are looked up afresh on every get().
 */
public final class AccountInjection_AccountModule_ProvidePersonalInfoEditPresenterFactory implements Provider<PersonalInfoEditPresenter> {
  public final AccountInjection.AccountModule module;

  public final Provider<AnalyticsLogger> analyticsLoggerProvider;

  public final Provider<Dispatcher> dispatcherProvider;

  public final Provider<UserRepository> userRepositoryProvider;

  /**
   * Only stores the references; no provider is consulted until get(), so building the factory
   * resolves nothing.
   */
  public AccountInjection_AccountModule_ProvidePersonalInfoEditPresenterFactory(AccountInjection.AccountModule module, Provider<AnalyticsLogger> analyticsLoggerProvider, Provider<Dispatcher> dispatcherProvider, Provider<UserRepository> userRepositoryProvider) {
    this.module = module;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public PersonalInfoEditPresenter get() {
    // Lookups run in the order logger, dispatcher, repository, matching the module method's
    // parameters.
    return providePersonalInfoEditPresenter(module, analyticsLoggerProvider.get(), dispatcherProvider.get(), userRepositoryProvider.get());
  }

  public static AccountInjection_AccountModule_ProvidePersonalInfoEditPresenterFactory create(AccountInjection.AccountModule module, Provider<AnalyticsLogger> analyticsLoggerProvider, Provider<Dispatcher> dispatcherProvider, Provider<UserRepository> userRepositoryProvider) {
    return new AccountInjection_AccountModule_ProvidePersonalInfoEditPresenterFactory(module, analyticsLoggerProvider, dispatcherProvider, userRepositoryProvider);
  }

  /**
   * Callers that already hold the three objects can call this directly and skip the providers; the
   * null check still applies to the result.
   */
  public static PersonalInfoEditPresenter providePersonalInfoEditPresenter(AccountInjection.AccountModule instance, AnalyticsLogger analyticsLogger, Dispatcher dispatcher, UserRepository userRepository) {
    return Objects.requireNonNull(instance.providePersonalInfoEditPresenter(analyticsLogger, dispatcher, userRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
