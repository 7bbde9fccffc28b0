/*
 * Adapts the module's presenter method to a Provider. Each get pulls a logger, a user repository
 * and a feature set from their providers, passes them to the module and refuses a null result. The
 * component wraps it in DoubleCheck, so it runs once per component; used alone, each get builds a
 * new presenter.
 */
package com.raldarel.android.senukai.ui.consent;

import com.raldarel.android.senukai.data.repository.UserRepository;
import com.raldarel.android.senukai.utils.Features;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;

import java.util.Objects;

import javax.inject.Provider;

public final class ConsentInjection_ConsentModule_ProvideConsentPresenterFactory
    implements Provider<ConsentPresenter>
{

  @Override
  public ConsentPresenter get()
  {
    // The three providers are read in argument order on every call; nothing is cached here.
    return provideConsentPresenter(module, loggerProvider.get(), repositoryProvider.get(), featuresProvider.get());
  }

  public static ConsentPresenter provideConsentPresenter(ConsentInjection.ConsentModule instance,
                                                         AnalyticsLogger logger,
                                                         UserRepository userRepository,
                                                         Features features)
  {
    ConsentPresenter presenter = instance.provideConsentPresenter(logger,
        userRepository, features);
    // A null from the module fails at once with NullPointerException instead of injecting null
    // into the activity.
    Objects.requireNonNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }

  /**
   * Module whose method does the construction; the component builder supplies a default one when
   * none is set.
   */
  public final ConsentInjection.ConsentModule module;
  public final Provider<AnalyticsLogger> loggerProvider;
  public final Provider<UserRepository> repositoryProvider;
  public final Provider<Features> featuresProvider;

  public ConsentInjection_ConsentModule_ProvideConsentPresenterFactory(ConsentInjection.ConsentModule module,
                                                                       Provider<AnalyticsLogger> loggerProvider,
                                                                       Provider<UserRepository> repositoryProvider,
                                                                       Provider<Features> featuresProvider)
  {
    this.module = module;
    this.loggerProvider = loggerProvider;
    this.repositoryProvider = repositoryProvider;
    this.featuresProvider = featuresProvider;
  }

  /**
   * Static creation keeps the four inputs together; the component passes its own module and the
   * providers backed by the application component.
   */
  public static ConsentInjection_ConsentModule_ProvideConsentPresenterFactory create(ConsentInjection.ConsentModule module,
                                                                                     Provider<AnalyticsLogger> loggerProvider,
                                                                                     Provider<UserRepository> repositoryProvider,
                                                                                     Provider<Features> featuresProvider)
  {
    return new ConsentInjection_ConsentModule_ProvideConsentPresenterFactory(module, loggerProvider, repositoryProvider, featuresProvider);
  }

}
