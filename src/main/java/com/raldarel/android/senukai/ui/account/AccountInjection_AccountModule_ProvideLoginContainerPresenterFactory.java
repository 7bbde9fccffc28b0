/*
 * Supplies a LoginContainerPresenter built by
 * AccountInjection.AccountModule.provideLoginContainerPresenter from an AnalyticsLogger and a
 * Dispatcher. get() resolves both providers and delegates to the static
 * provideLoginContainerPresenter, which other callers can use directly with instances they already
 * hold; either way a null from the module is rejected with a NullPointerException.
 */
package com.raldarel.android.senukai.ui.account;

import com.raldarel.android.senukai.ui.account.login.LoginContainerPresenter;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;
import java.util.Objects;
import javax.inject.Provider;

/**
 * Factory for the AccountModule binding. Its dependencies are looked up afresh on every get().
 */
public final class AccountInjection_AccountModule_ProvideLoginContainerPresenterFactory implements Provider<LoginContainerPresenter> {
  public final AccountInjection.AccountModule module;

  public final Provider<AnalyticsLogger> analyticsLoggerProvider;

  public final Provider<Dispatcher> dispatcherProvider;

  public AccountInjection_AccountModule_ProvideLoginContainerPresenterFactory(AccountInjection.AccountModule module, Provider<AnalyticsLogger> analyticsLoggerProvider, Provider<Dispatcher> dispatcherProvider) {
    this.module = module;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public LoginContainerPresenter get() {
    // AnalyticsLogger is fetched before Dispatcher, and each provider is asked once per get()
    // call.
    return provideLoginContainerPresenter(module, analyticsLoggerProvider.get(), dispatcherProvider.get());
  }

  public static AccountInjection_AccountModule_ProvideLoginContainerPresenterFactory create(AccountInjection.AccountModule module, Provider<AnalyticsLogger> analyticsLoggerProvider, Provider<Dispatcher> dispatcherProvider) {
    return new AccountInjection_AccountModule_ProvideLoginContainerPresenterFactory(module, analyticsLoggerProvider, dispatcherProvider);
  }

  /**
   * Takes resolved objects rather than providers, so it does no lookup of its own; only the
   * module's return value is null-checked, not the arguments.
   */
  public static LoginContainerPresenter provideLoginContainerPresenter(AccountInjection.AccountModule instance, AnalyticsLogger analyticsLogger, Dispatcher dispatcher) {
    return Objects.requireNonNull(instance.provideLoginContainerPresenter(analyticsLogger, dispatcher), "Cannot return null from a non-@Nullable @Provides method");
  }
}
