/*
 * Dagger provider for the city presenter. It holds the module and the providers for the
 * presenter's two dependencies. Each get fetches a logger and an API from those providers and asks
 * the module to build the presenter. The static helper wraps the module call so that a null result
 * is rejected.
 */
package com.raldarel.android.senukai.ui.checkout.city;

import com.raldarel.android.senukai.services.MobileAPI;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;

import java.util.Objects;

import javax.inject.Provider;

public final class CityLayoutInjection_CityLayoutModule_ProvideCitySelectPresenterFactory implements Provider<CitySelectPresenter> {
  public final CityLayoutInjection.CityLayoutModule module;

  public final Provider<AnalyticsLogger> loggerProvider;

  public final Provider<MobileAPI> apiProvider;

  public CityLayoutInjection_CityLayoutModule_ProvideCitySelectPresenterFactory(CityLayoutInjection.CityLayoutModule module,
      Provider<AnalyticsLogger> loggerProvider, Provider<MobileAPI> apiProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public CitySelectPresenter get() {
    // Dependencies are fetched from the providers on each call rather than stored, so every get
    // uses whatever those providers return at that moment.
    return provideCitySelectPresenter(module, loggerProvider.get(), apiProvider.get());
  }

  public static CityLayoutInjection_CityLayoutModule_ProvideCitySelectPresenterFactory create(
      CityLayoutInjection.CityLayoutModule module, Provider<AnalyticsLogger> loggerProvider,
      Provider<MobileAPI> apiProvider) {
    return new CityLayoutInjection_CityLayoutModule_ProvideCitySelectPresenterFactory(module, loggerProvider, apiProvider);
  }

  public static CitySelectPresenter provideCitySelectPresenter(CityLayoutInjection.CityLayoutModule instance,
      AnalyticsLogger analyticsLogger, MobileAPI api) {
    // A null presenter from the module throws NullPointerException with this message instead of
    // being handed out.
    return Objects.requireNonNull(instance.provideCitySelectPresenter(analyticsLogger, api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
