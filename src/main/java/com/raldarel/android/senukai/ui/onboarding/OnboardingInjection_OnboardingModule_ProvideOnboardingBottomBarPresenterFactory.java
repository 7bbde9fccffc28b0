/*
 * A provider that builds the bottom bar presenter through OnboardingModule. Each get reads a
 * logger, dispatcher and Prefs from their providers and passes them to the module method. The
 * static helper turns a null result into a NullPointerException with a fixed message, because that
 * method is not marked @Nullable. Nothing is cached here, so each get returns a new presenter.
 */
package com.raldarel.android.senukai.ui.onboarding;

import com.raldarel.android.senukai.utils.Prefs;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

import java.util.Objects;

import javax.inject.Provider;

public final class OnboardingInjection_OnboardingModule_ProvideOnboardingBottomBarPresenterFactory implements Provider<OnboardingBottomBarPresenter> {
  public final OnboardingInjection.OnboardingModule module;

  public final Provider<AnalyticsLogger> loggerProvider;

  public final Provider<Dispatcher> dispatcherProvider;

  public final Provider<Prefs> prefsProvider;

  /**
   * The module and the providers are kept unchanged, and resolution waits until get.
   */
  public OnboardingInjection_OnboardingModule_ProvideOnboardingBottomBarPresenterFactory(
      OnboardingInjection.OnboardingModule module,
      Provider<AnalyticsLogger> loggerProvider, Provider<Dispatcher> dispatcherProvider,
      Provider<Prefs> prefsProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public OnboardingBottomBarPresenter get() {
    // The providers are read on every call, in the order logger, dispatcher, Prefs.
    return provideOnboardingBottomBarPresenter(module, loggerProvider.get(), dispatcherProvider.get(), prefsProvider.get());
  }

  public static OnboardingInjection_OnboardingModule_ProvideOnboardingBottomBarPresenterFactory create(
      OnboardingInjection.OnboardingModule module,
      Provider<AnalyticsLogger> loggerProvider, Provider<Dispatcher> dispatcherProvider,
      Provider<Prefs> prefsProvider) {
    return new OnboardingInjection_OnboardingModule_ProvideOnboardingBottomBarPresenterFactory(module, loggerProvider, dispatcherProvider, prefsProvider);
  }

  /**
   * A static form that takes the module instance, usable without creating this factory.
   */
  public static OnboardingBottomBarPresenter provideOnboardingBottomBarPresenter(
      OnboardingInjection.OnboardingModule instance, AnalyticsLogger analyticsLogger,
      Dispatcher dispatcher, Prefs prefs) {
    return Objects.requireNonNull(instance.provideOnboardingBottomBarPresenter(analyticsLogger, dispatcher, prefs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
