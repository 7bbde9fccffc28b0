/*
 * Turns the presenter module method into a Provider: it holds providers for the four dependencies,
 * fetches each one on every get and passes them to the module. The component wraps this factory so
 * the module method runs once per component, and the static method lets callers reach the module
 * without creating a factory.
 */
package com.raldarel.android.senukai.ui.smartnet;

import com.raldarel.android.senukai.data.repository.SmartNetRepository;
import com.raldarel.android.senukai.utils.Features;
import com.raldarel.android.senukai.utils.Prefs;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;

import java.util.Objects;

import javax.inject.Provider;

public final class SmartNetInjection_SmartNetModule_ProvideSmartNetPresenterFactory implements Provider<SmartNetPresenter> {
  /**
   * Held so get can call the module's method on the instance that the builder supplied or
   * defaulted.
   */
  public final SmartNetInjection.SmartNetModule module;

  public final Provider<AnalyticsLogger> analyticsLoggerProvider;

  public final Provider<Prefs> prefsProvider;

  public final Provider<SmartNetRepository> repositoryProvider;

  public final Provider<Features> featuresProvider;

  public SmartNetInjection_SmartNetModule_ProvideSmartNetPresenterFactory(
      SmartNetInjection.SmartNetModule module,
      Provider<AnalyticsLogger> analyticsLoggerProvider, Provider<Prefs> prefsProvider,
      Provider<SmartNetRepository> repositoryProvider, Provider<Features> featuresProvider) {
    this.module = module;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.prefsProvider = prefsProvider;
    this.repositoryProvider = repositoryProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public SmartNetPresenter get() {
    // Each get fetches all four dependencies anew and builds a new presenter; any caching comes
    // from the wrapper the caller puts around this factory.
    return provideSmartNetPresenter(module, analyticsLoggerProvider.get(), prefsProvider.get(), repositoryProvider.get(), featuresProvider.get());
  }

  public static SmartNetInjection_SmartNetModule_ProvideSmartNetPresenterFactory create(
      SmartNetInjection.SmartNetModule module,
      Provider<AnalyticsLogger> analyticsLoggerProvider, Provider<Prefs> prefsProvider,
      Provider<SmartNetRepository> repositoryProvider, Provider<Features> featuresProvider) {
    return new SmartNetInjection_SmartNetModule_ProvideSmartNetPresenterFactory(module, analyticsLoggerProvider, prefsProvider, repositoryProvider, featuresProvider);
  }

  public static SmartNetPresenter provideSmartNetPresenter(
      SmartNetInjection.SmartNetModule instance, AnalyticsLogger analyticsLogger, Prefs prefs,
      SmartNetRepository repository, Features features) {
    // A null presenter from the module becomes a NullPointerException with this message rather
    // than a null dependency.
    return Objects.requireNonNull(instance.provideSmartNetPresenter(analyticsLogger, prefs, repository, features), "Cannot return null from a non-@Nullable @Provides method");
  }
}
