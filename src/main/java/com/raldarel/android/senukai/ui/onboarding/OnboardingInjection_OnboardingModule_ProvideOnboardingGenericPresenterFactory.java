/*
 * A provider that builds the generic content presenter through OnboardingModule from a logger and
 * a dispatcher, read from their providers on each get. The static helper turns a null result into
 * a NullPointerException with a fixed message, because the module method is not marked @Nullable.
 * No caching happens here, which matches the unscoped module method: every get yields a new
 * presenter.
 */
package com.raldarel.android.senukai.ui.onboarding;

import com.raldarel.android.senukai.ui.onboarding.content.OnboardingGenericPresenter;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

import java.util.Objects;

import javax.inject.Provider;

public final class OnboardingInjection_OnboardingModule_ProvideOnboardingGenericPresenterFactory implements Provider<OnboardingGenericPresenter> {
  public final OnboardingInjection.OnboardingModule module;

  public final Provider<AnalyticsLogger> loggerProvider;

  public final Provider<Dispatcher> dispatcherProvider;

  /**
   * The module and both providers are stored as given, and nothing is resolved until get.
   */
  public OnboardingInjection_OnboardingModule_ProvideOnboardingGenericPresenterFactory(
      OnboardingInjection.OnboardingModule module,
      Provider<AnalyticsLogger> loggerProvider, Provider<Dispatcher> dispatcherProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public OnboardingGenericPresenter get() {
    return provideOnboardingGenericPresenter(module, loggerProvider.get(), dispatcherProvider.get());
  }

  public static OnboardingInjection_OnboardingModule_ProvideOnboardingGenericPresenterFactory create(
      OnboardingInjection.OnboardingModule module,
      Provider<AnalyticsLogger> loggerProvider, Provider<Dispatcher> dispatcherProvider) {
    return new OnboardingInjection_OnboardingModule_ProvideOnboardingGenericPresenterFactory(module, loggerProvider, dispatcherProvider);
  }

  /**
   * A static form taking the module instance, so the presenter can be built without this factory.
   */
  public static OnboardingGenericPresenter provideOnboardingGenericPresenter(
      OnboardingInjection.OnboardingModule instance, AnalyticsLogger analyticsLogger,
      Dispatcher dispatcher) {
    return Objects.requireNonNull(instance.provideOnboardingGenericPresenter(analyticsLogger, dispatcher), "Cannot return null from a non-@Nullable @Provides method");
  }
}
