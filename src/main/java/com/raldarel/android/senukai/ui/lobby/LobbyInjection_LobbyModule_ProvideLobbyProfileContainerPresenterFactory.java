/*
 * Supplies LobbyProfileContainerPresenter by taking an analytics logger, a dispatcher and
 * preferences from their providers and passing them to the lobby module's factory method.
 * Resolution happens only in get(), once per call, and a null result from the module is rejected.
 */
package com.raldarel.android.senukai.ui.lobby;

import com.raldarel.android.senukai.utils.Prefs;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

import java.util.Objects;

import javax.inject.Provider;

public final class LobbyInjection_LobbyModule_ProvideLobbyProfileContainerPresenterFactory implements Provider<LobbyProfileContainerPresenter> {
  public final LobbyInjection.LobbyModule module;

  public final Provider<AnalyticsLogger> analyticsLoggerProvider;

  public final Provider<Dispatcher> dispatcherProvider;

  public final Provider<Prefs> prefsProvider;

  public LobbyInjection_LobbyModule_ProvideLobbyProfileContainerPresenterFactory(
      LobbyInjection.LobbyModule module, Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<Dispatcher> dispatcherProvider, Provider<Prefs> prefsProvider) {
    this.module = module;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public LobbyProfileContainerPresenter get() {
    // Each call fetches all three dependencies again and invokes the module again; any caching
    // must come from whoever holds this provider.
    return provideLobbyProfileContainerPresenter(module, analyticsLoggerProvider.get(),
        dispatcherProvider.get(), prefsProvider.get());
  }

  public static LobbyInjection_LobbyModule_ProvideLobbyProfileContainerPresenterFactory create(
      LobbyInjection.LobbyModule module, Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<Dispatcher> dispatcherProvider, Provider<Prefs> prefsProvider) {
    // Stores the providers without checking them, so a null only shows up in get().
    return new LobbyInjection_LobbyModule_ProvideLobbyProfileContainerPresenterFactory(module, analyticsLoggerProvider, dispatcherProvider, prefsProvider);
  }

  public static LobbyProfileContainerPresenter provideLobbyProfileContainerPresenter(
      LobbyInjection.LobbyModule instance, AnalyticsLogger analyticsLogger, Dispatcher dispatcher,
      Prefs prefs) {
    // requireNonNull with the fixed message turns a null from the module into an immediate
    // NullPointerException.
    return Objects.requireNonNull(instance.provideLobbyProfileContainerPresenter(analyticsLogger, dispatcher, prefs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
