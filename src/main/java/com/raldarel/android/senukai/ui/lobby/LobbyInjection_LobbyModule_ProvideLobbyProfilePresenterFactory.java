/*
 * Supplies LobbyProfilePresenter by passing an analytics logger, a dispatcher and the user
 * repository, taken from their providers, to the lobby module's factory method. Providers are
 * stored up front and resolved only when get() runs, and a null from the module is turned into an
 * exception.
 */
package com.raldarel.android.senukai.ui.lobby;

import com.raldarel.android.senukai.data.repository.UserRepository;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

import java.util.Objects;

import javax.inject.Provider;

public final class LobbyInjection_LobbyModule_ProvideLobbyProfilePresenterFactory implements Provider<LobbyProfilePresenter> {
  public final LobbyInjection.LobbyModule module;

  public final Provider<AnalyticsLogger> analyticsLoggerProvider;

  public final Provider<Dispatcher> dispatcherProvider;

  /**
   * Source of the UserRepository handed on as the module method's last argument.
   */
  public final Provider<UserRepository> userRepositoryProvider;

  public LobbyInjection_LobbyModule_ProvideLobbyProfilePresenterFactory(
      LobbyInjection.LobbyModule module, Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<Dispatcher> dispatcherProvider, Provider<UserRepository> userRepositoryProvider) {
    this.module = module;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public LobbyProfilePresenter get() {
    // Arguments follow the module method's order of logger, dispatcher, then repository, and all
    // three are resolved anew on every call.
    return provideLobbyProfilePresenter(module, analyticsLoggerProvider.get(),
        dispatcherProvider.get(), userRepositoryProvider.get());
  }

  public static LobbyInjection_LobbyModule_ProvideLobbyProfilePresenterFactory create(
      LobbyInjection.LobbyModule module, Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<Dispatcher> dispatcherProvider, Provider<UserRepository> userRepositoryProvider) {
    // Same as calling the constructor; nothing is resolved here.
    return new LobbyInjection_LobbyModule_ProvideLobbyProfilePresenterFactory(module, analyticsLoggerProvider, dispatcherProvider, userRepositoryProvider);
  }

  public static LobbyProfilePresenter provideLobbyProfilePresenter(
      LobbyInjection.LobbyModule instance, AnalyticsLogger analyticsLogger, Dispatcher dispatcher,
      UserRepository userRepository) {
    // Throws NullPointerException with the fixed message if the module returns null, so get()
    // never returns null.
    return Objects.requireNonNull(instance.provideLobbyProfilePresenter(analyticsLogger, dispatcher, userRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
