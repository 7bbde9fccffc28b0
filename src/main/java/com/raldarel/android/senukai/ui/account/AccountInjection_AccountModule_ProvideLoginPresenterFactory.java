/*
 * Supplies a LoginPresenter by asking five providers for an AnalyticsLogger, a Dispatcher, a
 * UserRepository and the Facebook and Google authenticators, then passing them to
 * AccountInjection.AccountModule.provideLoginPresenter. get() and the static provideLoginPresenter
 * share one path, so whichever is used, a null from the module method ends in a
 * NullPointerException instead of being handed to the caller.
 */
package com.raldarel.android.senukai.ui.account;

import com.raldarel.android.senukai.data.repository.UserRepository;
import com.raldarel.android.senukai.services.authentication.FacebookAuthenticator;
import com.raldarel.android.senukai.services.authentication.GoogleAuthenticator;
import com.raldarel.android.senukai.ui.account.login.LoginPresenter;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;
import java.util.Objects;
import javax.inject.Provider;

/**
 * Factory for the AccountModule binding. Its dependencies are looked up afresh on every get().
 */
public final class AccountInjection_AccountModule_ProvideLoginPresenterFactory implements Provider<LoginPresenter> {
  public final AccountInjection.AccountModule module;

  public final Provider<AnalyticsLogger> analyticsLoggerProvider;

  public final Provider<Dispatcher> dispatcherProvider;

  public final Provider<UserRepository> userRepositoryProvider;

  /**
   * Holds the authenticator binding rather than an instance, so the authenticator is only obtained
   * when get() runs, not when this factory is built.
   */
  public final Provider<FacebookAuthenticator> facebookAuthenticatorProvider;

  public final Provider<GoogleAuthenticator> googleAuthenticatorProvider;

  public AccountInjection_AccountModule_ProvideLoginPresenterFactory(AccountInjection.AccountModule module, Provider<AnalyticsLogger> analyticsLoggerProvider, Provider<Dispatcher> dispatcherProvider, Provider<UserRepository> userRepositoryProvider, Provider<FacebookAuthenticator> facebookAuthenticatorProvider, Provider<GoogleAuthenticator> googleAuthenticatorProvider) {
    this.module = module;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.facebookAuthenticatorProvider = facebookAuthenticatorProvider;
    this.googleAuthenticatorProvider = googleAuthenticatorProvider;
  }

  @Override
  public LoginPresenter get() {
    // The five providers are called left to right in the module method's parameter order; a
    // failure in one, for example the Facebook authenticator provider throwing, stops the chain,
    // so the Google authenticator provider and the module are not called.
    return provideLoginPresenter(module, analyticsLoggerProvider.get(), dispatcherProvider.get(), userRepositoryProvider.get(), facebookAuthenticatorProvider.get(), googleAuthenticatorProvider.get());
  }

  /**
   * Static counterpart of the constructor; none of the six references is checked for null here, so
   * a missing provider only fails later inside get().
   */
  public static AccountInjection_AccountModule_ProvideLoginPresenterFactory create(AccountInjection.AccountModule module, Provider<AnalyticsLogger> analyticsLoggerProvider, Provider<Dispatcher> dispatcherProvider, Provider<UserRepository> userRepositoryProvider, Provider<FacebookAuthenticator> facebookAuthenticatorProvider, Provider<GoogleAuthenticator> googleAuthenticatorProvider) {
    return new AccountInjection_AccountModule_ProvideLoginPresenterFactory(module, analyticsLoggerProvider, dispatcherProvider, userRepositoryProvider, facebookAuthenticatorProvider, googleAuthenticatorProvider);
  }

  public static LoginPresenter provideLoginPresenter(AccountInjection.AccountModule instance, AnalyticsLogger analyticsLogger, Dispatcher dispatcher, UserRepository userRepository, FacebookAuthenticator facebookAuthenticator, GoogleAuthenticator googleAuthenticator) {
    // Only the returned presenter is checked; null arguments are passed to the module unchanged.
    return Objects.requireNonNull(instance.provideLoginPresenter(analyticsLogger, dispatcher, userRepository, facebookAuthenticator, googleAuthenticator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
