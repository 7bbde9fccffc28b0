/*
 * Builds a LobbyPresenter for the injection graph from eight dependencies: an analytics logger,
 * two dispatchers, preferences, a Firebase tracker, a feature set, and the user and support
 * repositories. Providers are stored at construction and only resolved in get(), which takes a
 * fresh value from each one on every call. get() then forwards these values, with the module, to
 * the static provideLobbyPresenter helper. That helper calls the module's factory method and
 * refuses a null result, and nothing is cached here.
 */
package com.raldarel.android.senukai.ui.lobby;

import com.raldarel.android.senukai.data.repository.SupportRepository;
import com.raldarel.android.senukai.data.repository.UserRepository;
import com.raldarel.android.senukai.utils.Features;
import com.raldarel.android.senukai.utils.Prefs;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.analytics.FirebaseTracker;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Factory for LobbyPresenter. Two of its sources share the type Provider<Dispatcher>, so only argument
 * position tells them apart.
 */
public final class LobbyInjection_LobbyModule_ProvideLobbyPresenterFactory implements Provider<LobbyPresenter> {
  public final LobbyInjection.LobbyModule module;

  public final Provider<AnalyticsLogger> analyticsLoggerProvider;

  public final Provider<Dispatcher> dispatcherProvider;

  /**
   * Passed one slot after dispatcherProvider. Because both have the same type, swapping them in
   * the constructor, create or get() would still compile and would silently exchange the two
   * dispatchers.
   */
  public final Provider<Dispatcher> secondDispatcherProvider;

  public final Provider<Prefs> prefsProvider;

  public final Provider<FirebaseTracker> firebaseTrackerProvider;

  /**
   * Supplies the feature set that LobbyPresenter.attachView checks for the onboarding switch.
   */
  public final Provider<Features> featuresProvider;

  public final Provider<UserRepository> userRepositoryProvider;

  public final Provider<SupportRepository> supportRepositoryProvider;

  public LobbyInjection_LobbyModule_ProvideLobbyPresenterFactory(LobbyInjection.LobbyModule module,
      Provider<AnalyticsLogger> analyticsLoggerProvider, Provider<Dispatcher> dispatcherProvider,
      Provider<Dispatcher> secondDispatcherProvider, Provider<Prefs> prefsProvider,
      Provider<FirebaseTracker> firebaseTrackerProvider, Provider<Features> featuresProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SupportRepository> supportRepositoryProvider) {
    this.module = module;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.secondDispatcherProvider = secondDispatcherProvider;
    this.prefsProvider = prefsProvider;
    this.firebaseTrackerProvider = firebaseTrackerProvider;
    this.featuresProvider = featuresProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.supportRepositoryProvider = supportRepositoryProvider;
  }

  @Override
  public LobbyPresenter get() {
    // Arguments keep the exact order of the module method's parameters. Every provider is asked on
    // each call, so two get() calls lead to two module invocations.
    return provideLobbyPresenter(module, analyticsLoggerProvider.get(), dispatcherProvider.get(),
        secondDispatcherProvider.get(), prefsProvider.get(), firebaseTrackerProvider.get(),
        featuresProvider.get(), userRepositoryProvider.get(), supportRepositoryProvider.get());
  }

  public static LobbyInjection_LobbyModule_ProvideLobbyPresenterFactory create(
      LobbyInjection.LobbyModule module, Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<Dispatcher> dispatcherProvider, Provider<Dispatcher> secondDispatcherProvider,
      Provider<Prefs> prefsProvider, Provider<FirebaseTracker> firebaseTrackerProvider,
      Provider<Features> featuresProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<SupportRepository> supportRepositoryProvider) {
    // Forwards straight to the constructor; no provider is touched until get().
    return new LobbyInjection_LobbyModule_ProvideLobbyPresenterFactory(module, analyticsLoggerProvider, dispatcherProvider, secondDispatcherProvider, prefsProvider, firebaseTrackerProvider, featuresProvider, userRepositoryProvider, supportRepositoryProvider);
  }

  public static LobbyPresenter provideLobbyPresenter(LobbyInjection.LobbyModule instance,
      AnalyticsLogger analyticsLogger, Dispatcher dispatcher, Dispatcher secondDispatcher,
      Prefs prefs, FirebaseTracker firebaseTracker, Features features,
      UserRepository userRepository, SupportRepository supportRepository) {
    // A null presenter from the module raises a NullPointerException with the fixed message
    // instead of reaching whatever injects it.
    return Objects.requireNonNull(instance.provideLobbyPresenter(analyticsLogger, dispatcher, secondDispatcher, prefs, firebaseTracker, features, userRepository, supportRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
